/*
 * Shows a post's images full screen in a swipeable pager with a page counter and actions for the
 * current picture: print, collect into a material group, download, insert into the paper editor,
 * and close. The image list, starting page and post id arrive in the fragment arguments written by
 * newInstance. onInit reads them, fills the adapter and hands the post id and page count to
 * CommunityPicturePreviewViewModel. The page listener keeps the view model's position in step with
 * the pager, and the print, download and insert handlers read that position to pick the image.
 * Collecting goes through login, then a group picker dialog whose confirm sends the update
 * request.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.CommunityPicturePreviewFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.adapter.CommunityPicturePreviewAdapter;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialSaveGroupDialog;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.SharedMaterialRepository;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityPicturePreviewFragment extends BaseFragment<CommunityPicturePreviewViewModel, CommunityPicturePreviewFragmentBinding> {

    public CommunityPicturePreviewAdapter previewAdapter;
    private List<CommunityImagesBean> imagesBeans;
    private int selectPosition = 0;
    private CommonDialogFragment createGroupDialog;

    /**
     * The keys written here are the ones onInit reads back, and the list must be a Parcelable
     * ArrayList so it can be stored in the arguments Bundle.
     */
    public static CommunityPicturePreviewFragment newInstance(int postId, int selectPosition, ArrayList<CommunityImagesBean> list) {
        CommunityPicturePreviewFragment fragment = new CommunityPicturePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DYNAMIC_POST_ID", postId);
        bundle.putInt("DYNAMIC_PREVIEW_SELECT_POSITION", selectPosition);
        bundle.putParcelableArrayList("DYNAMIC_IMAGE_BEAN_LIST", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // Black status bar with light icons; keyboardEnable(true) has ImmersionBar handle the soft
        // keyboard for inputs on this screen.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).fitsSystemWindows(true).keyboardEnable(true).init();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.community_picture_preview_fragment;
    }

    @Override
    public Class<CommunityPicturePreviewViewModel> viewModelClass() {
        return CommunityPicturePreviewViewModel.class;
    }

    @Override
    public void onInit() {
        // With a null or empty list nothing else is set up: no adapter, counter or click
        // listeners, so the screen shows only the toast.
        imagesBeans = requireArguments().getParcelableArrayList("DYNAMIC_IMAGE_BEAN_LIST");
        if (imagesBeans == null || imagesBeans.size() == 0) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        // The post id is kept in the view model because the arguments are read only here, and the
        // print, download and collection requests need it later.
        viewModel.setPostId(requireArguments().getInt("DYNAMIC_POST_ID"));
        previewAdapter = new CommunityPicturePreviewAdapter();
        previewAdapter.setImgPreviewBean(imagesBeans);
        previewAdapter.notifyDataSetChanged();
        dataBinding.viewPager.setAdapter(previewAdapter);
        // The page count stored here is the N in the counter text i/N.
        viewModel.setMaxCount(imagesBeans.size());
        selectPosition = requireArguments().getInt("DYNAMIC_PREVIEW_SELECT_POSITION");
        previewAdapter.setCloseCallBack(v -> {
            if (getActivity() != null) {
                requireActivity().finish();
            }
        });
        // This listener is registered before setCurrentItem below, so the jump to the starting
        // page reaches onPageSelected. For example, selectPosition 2 of 5 sets the view model
        // position to 2 and the counter to 3/5. selectPosition 0 changes no page, so the position
        // stays at its default 0 and the counter stays at 1/5.
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The print, download and insert handlers use this stored position to index
                // imagesBeans.
                viewModel.setPosition(position);
                dataBinding.textViewIndex.setText((position + 1) + "/" + viewModel.getMaxCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        dataBinding.textViewIndex.setText("1/" + viewModel.getMaxCount());
        dataBinding.viewPager.setCurrentItem(selectPosition);
        // When PrinterDatabase.firstLaunch is set, the text print button and the collection icon
        // are hidden and a separate print icon is shown. That icon prints the same image but skips
        // the scale animation and the tracking event.
        if (PrinterDatabase.firstLaunch) {
            dataBinding.textViewPrint.setVisibility(View.GONE);
            dataBinding.imageViewPrintOverseas.setVisibility(View.VISIBLE);
            dataBinding.imageViewCollection.setVisibility(View.GONE);
        }
        dataBinding.textViewPrint.setOnClickListener(new DebouncedClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.textViewPrint);
            viewModel.gotoPrint(imagesBeans.get(viewModel.getPosition()));
            LantalixUtilKt.trackEvent(requireContext(),"De_发现_条目_图片_打印",0d,null);
        }));
        dataBinding.imageViewPrintOverseas.setOnClickListener(new DebouncedClickListener(v -> {
            viewModel.gotoPrint(imagesBeans.get(viewModel.getPosition()));
        }));
        dataBinding.imageViewCollection.setOnClickListener(new DebouncedClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.imageViewCollection);
            // showCollectionDialog is passed to LoginActivity.startLoginIfNeeded as the follow-up
            // action, so the group picker opens through that call rather than directly from the
            // tap.
            LoginActivity.startLoginIfNeeded(requireContext(), this::showCollectionDialog);
            LantalixUtilKt.trackEvent(requireContext(),"De_发现_条目_图片_收藏",0d,null);
        }));
        dataBinding.imageViewDownload.setOnClickListener(new DebouncedClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.imageViewDownload);
            viewModel.downloadImgToLocal(imagesBeans.get(viewModel.getPosition()));
            LantalixUtilKt.trackEvent(requireContext(),"De_发现_条目_图片_下载",0d,null);
        }));
        dataBinding.imageViewInsert.setOnClickListener(new DebouncedClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.imageViewInsert);
            // Only the image URL is passed to the editor, not the whole bean.
            EditPaperActivity.startAction(requireContext(), imagesBeans.get(viewModel.getPosition()).getUrl());
            LantalixUtilKt.trackEvent(requireContext(),"De_发现_条目_图片_插入玩纸条",0d,null);
        }));
        // Back uses a plain listener rather than a DebouncedClickListener, and finishes the host
        // activity just as the adapter's close callback does.
        dataBinding.imageViewBack.setOnClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.imageViewBack);
            requireActivity().finish();
        });
    }

    private void showCollectionDialog() {
        // Any dialog left under the same tag is removed first, so at most one group picker is
        // attached. commitAllowingStateLoss lets this run even after the fragment state has been
        // saved, but the removal is then not kept in that saved state.
        MaterialSaveGroupDialog oldDialog = (MaterialSaveGroupDialog) requireFragmentManager().findFragmentByTag("MaterialSaveGroupDialog");
        if (oldDialog != null) {
            requireFragmentManager().beginTransaction()
                    .remove(oldDialog).commitAllowingStateLoss();
        }
        MaterialSaveGroupDialog commonDialogFragment = new MaterialSaveGroupDialog();
        // The dialog's result is passed straight to updateMaterial as the chosen group. The image
        // is the pager's current item at the moment of confirm, read from the ViewPager rather
        // than the view model, and its numeric id is sent as a string along with the post id.
        commonDialogFragment.setOnConfirmCallback((result) -> {
            String materialId = String.valueOf(imagesBeans.get(dataBinding.viewPager.getCurrentItem()).getId());
            // The request runs on the io scheduler, and its outcome is delivered on the main
            // thread, where the toasts and the dialog dismissal take place.
            SharedMaterialRepository.getMaterialSquareRepository().updateMaterial(result, materialId, viewModel.getPostId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        // The dialog is dismissed only on success. On error the message is shown
                        // and the dialog stays open.
                        ToastUtils.showShort(R.string.collect_success);
                        commonDialogFragment.dismissDialog();
                    }, (throwable) -> {
                        throwable.printStackTrace();
                        ToastUtils.showShort(throwable.getLocalizedMessage());
                    });
        });
        commonDialogFragment.show(requireFragmentManager(), "MaterialSaveGroupDialog");

    }

    /**
     * Asks for a new group name of at most 12 characters. Once the group is created, it reopens
     * the collection picker so the new group can be chosen.
     */
    private void showCreateGroupDialog() {
        if (createGroupDialog != null) {
            requireFragmentManager().beginTransaction()
                    .remove(createGroupDialog);
            createGroupDialog = null;
        }
        // The dialog is sized to the full screen width, and its content is wired up in the
        // view-create callback below.
        createGroupDialog = CommonDialogFragment.newInstance(R.layout.dialog_change_course_name, ScreenUtils.getScreenWidth(), 0);
        createGroupDialog.setOnViewCreateListener((view) -> {
            TextView headerTextView = view.findViewById(R.id.text_view_tips);
            headerTextView.setText(R.string.add_category);
            EditText groupNameEditText = view.findViewById(R.id.edit_text_name);
            // Posting delays the keyboard request until the just-inflated EditText has been
            // attached and laid out.
            groupNameEditText.post(() -> KeyboardUtils.showSoftInput(groupNameEditText));
            TextView remaindeTextView = view.findViewById(R.id.text_view_remaining);
            TextView maxCountTipsTextView = view.findViewById(R.id.text_view_max_tips);
            TextView cancelTextView = view.findViewById(R.id.text_view_cancel);
            cancelTextView.setOnClickListener((v1) -> {
                KeyboardUtils.hideSoftInput(groupNameEditText);
                createGroupDialog.dismissDialog();
            });
            TextView sureTextView = view.findViewById(R.id.text_view_sure);
            // The counter starts at 0/12, and afterTextChanged rewrites it after each edit.
            remaindeTextView.setText(StringUtils.getString(R.string.edittext_remainde_count_and_max_count, 0, 12));
            groupNameEditText.setHint(R.string.input_name);
            groupNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    remaindeTextView.setText(StringUtils.getString(R.string.edittext_remainde_count_and_max_count, s.length(), 12));
                    // The count turns red once it passes the limit, so 13 characters shows 13/12
                    // in red. The counter only warns; the confirm handler below is what blocks a
                    // long name.
                    remaindeTextView.setTextColor(ColorUtils.getColor(s.length() <= 12 ? R.color.light_gray_text_color : R.color.text_color_FF0606));
                }
            });
            sureTextView.setOnClickListener((v12) -> {
                // An empty name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(groupNameEditText.getText())) {
                    ToastUtils.showShort(R.string.input_group_name);
                } else {
                    // The too-long tip is both shown to the user and read back as the flag. With
                    // 13 characters it becomes visible and the click returns without a request.
                    // With 12 or fewer it is hidden again and the request goes out.
                    maxCountTipsTextView.setVisibility(groupNameEditText.getText().length() > 12 ? View.VISIBLE : View.GONE);
                    if (maxCountTipsTextView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // On success the keyboard is hidden, a fresh collection picker is shown
                    // (replacing any old one by tag), and then this dialog is dismissed.
                    viewModel.createMaterialGroup(groupNameEditText.getText().toString(), (result) -> {
                        KeyboardUtils.hideSoftInput(groupNameEditText);
                        showCollectionDialog();
                        createGroupDialog.dismissDialog();
                    });
                }
            });
        });
        createGroupDialog.show(requireFragmentManager(), "CreateGroupDialog");
    }
}
