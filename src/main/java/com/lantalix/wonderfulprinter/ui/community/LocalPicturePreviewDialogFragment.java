/*
 * Full-screen dialog that pages through a list of local media in a ViewPager, shows a
 * current/total index, and lets the user remove the shown item. newInstance stores the list and
 * start index in the arguments. onCreateView inflates the binding and calls initView, which reads
 * the arguments back, builds the adapter and wires the page, remove, back and close listeners.
 * currentPosition follows the selected page and is the index that gets removed. removeCallback
 * receives that index, and cancelCallback is invoked whenever dismissDialog runs.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogLocalPicturePreviewBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.community.adapter.LocalPicturePreviewAdapter;

import java.util.ArrayList;

public class LocalPicturePreviewDialogFragment extends DialogFragment {

    private DialogLocalPicturePreviewBinding databinding;
    private LocalPicturePreviewAdapter localPicturePreviewAdapter;
    private ArrayList<LocalMedia> localMedia;
    private CommonCallBack<Boolean> cancelCallback;
    private CommonCallBack<Integer> removeCallback;
    /**
     * Read from the arguments in initView.
     */
    private int selectPosition = 0;//初始选中的位置
    private int currentPosition = 0;//当前显示的位置

    public static LocalPicturePreviewDialogFragment newInstance(ArrayList<LocalMedia> localMedias,
                                                                int selectPosition) {
        // Values are passed through arguments rather than constructor parameters so they are kept
        // when the framework recreates the fragment.
        LocalPicturePreviewDialogFragment newFragment = new LocalPicturePreviewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DYNAMIC_LOCAL_PICTURE_PREVIEW", localMedias);
        bundle.putInt("DYNAMIC_PREVIEW_SELECT_POSITION", selectPosition);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    private void initView() {
        localMedia = requireArguments().getParcelableArrayList("DYNAMIC_LOCAL_PICTURE_PREVIEW");
        // With no media, initView returns before creating an adapter or listeners, so the dialog
        // shows an empty pager and only this toast reports the problem.
        if (localMedia == null || localMedia.size() == 0) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }

        localPicturePreviewAdapter = new LocalPicturePreviewAdapter();
        localPicturePreviewAdapter.setImgPreviewBean(localMedia);
        localPicturePreviewAdapter.notifyDataSetChanged();
        selectPosition = requireArguments().getInt("DYNAMIC_PREVIEW_SELECT_POSITION");
        databinding.viewPager.setAdapter(localPicturePreviewAdapter);

        databinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Shown one-based: position 0 of 3 items reads 1/3.
                databinding.textViewIndex.setText((position + 1) + "/" + localMedia.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //从哪张图开始，currentPosition也从哪张图的位置开始给到
        currentPosition = selectPosition = requireArguments().getInt("DYNAMIC_PREVIEW_SELECT_POSITION");
        databinding.viewPager.setCurrentItem(selectPosition);

        databinding.imageViewRemove.setOnClickListener(view -> {//删除功能
            PrintUtils.animateScaleDefault(databinding.imageViewRemove);
            // The index text and the empty check below read localMedia.size(), so they reflect the
            // removal only if the adapter shares this list.
            localPicturePreviewAdapter.removePositon(currentPosition);
            databinding.textViewIndex.setText((currentPosition + 1) + "/" + localMedia.size());
            if (removeCallback != null) {
                // Passes the index that was just removed.
                removeCallback.result(currentPosition);
            }
            if (localMedia.size() == 0) {
                // Closes the preview once the last item has been removed.
                dismissDialog();
            }
        });

        databinding.imageViewBack.setOnClickListener(view -> {
            dismissDialog();
        });

        localPicturePreviewAdapter.setCloseCallBack(CloseCallback -> {
            dismissDialog();
        });

    }

    public void setCancelCallback(CommonCallBack<Boolean> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setRemoveCallback(CommonCallBack<Integer> removeCallback) {
        this.removeCallback = removeCallback;
    }

    public void dismissDialog() {
        // cancelCallback fires first, even when the dialog is not showing or the activity is
        // finishing and nothing is dismissed.
        if (cancelCallback != null) {
            cancelCallback.result(true);
        }
        if (getDialog() != null && getDialog().isShowing()) {
            // Skips dismissal while there is no activity or it is finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            KeyboardUtils.hideSoftInput(getActivity());
            getDialog().dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is attached. The transparent
        // background removes the default dialog frame behind the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_local_picture_preview, parent, false);
        initView();
        return databinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, after the dialog window exists. Clearing the decor padding and using
        // MATCH_PARENT makes the dialog cover the whole screen.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
