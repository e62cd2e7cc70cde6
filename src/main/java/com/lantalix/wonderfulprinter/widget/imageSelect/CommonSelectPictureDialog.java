/*
 * A picture-picker dialog: once the image-read permission is granted, it loads media folders into
 * a one-column list. Tapping a folder switches the same RecyclerView to a three-column grid of
 * that folder's images. In single-select mode, tapping an image compresses it and returns it at
 * once. In multi-select mode, a confirm button shows the running count and compresses the whole
 * selection. Results go to resultCallback and cancellations to cancelCallback; both are optional
 * and checked for null before each call.
 */
package com.lantalix.wonderfulprinter.widget.imageSelect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogCommonSelectPictureBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PermissionHelper;
import com.lantalix.wonderfulprinter.widget.imageSelect.adapter.PictureFolderAdapter;
import com.lantalix.wonderfulprinter.widget.imageSelect.adapter.SelectPictureAdapter;
import com.lantalix.wonderfulprinter.widget.LoadingDialog;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;

import java.util.ArrayList;
import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.jetbrains.annotations.NotNull;

public class CommonSelectPictureDialog extends BaseDialogFragment<BaseViewModel, DialogCommonSelectPictureBinding> {

    /**
     * Defaults are overwritten in onInit from the fragment arguments, so only the factory methods
     * decide the mode.
     */
    public boolean isSingleSelect = true;
    /**
     * Passed to SelectPictureAdapter and shown as the upper bound in the confirm text.
     */
    public int maxSize = 9;
    public RxPermissions selectHelper;
    public SelectPictureAdapter pictureAdapter;
    public PictureFolderAdapter folderAdapter;
    public CommonCallBack<List<LocalMedia>> resultCallback;
    public CommonCallBack<Boolean> cancelCallback;
    public LocalMediaFolderLoader folderLoader;
    /**
     * Replaced in onInit by the argument list, which is null for dialogs built with newInstance
     * because that key is never put.
     */
    public List<LocalMedia> prevSelectList = new ArrayList<>();
    public GridLayoutManager gridLayoutManager;
    public LoadingDialog loadingDialog;

    /**
     * Multi-select factory: SELECT_PICTURE_TYPE false means multi-select, and the given list is
     * reapplied as the selection each time a folder is opened.
     */
    public static CommonSelectPictureDialog newInstanceWithSelection(ArrayList<LocalMedia> list,int maxSize) {
        CommonSelectPictureDialog dialog = new CommonSelectPictureDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("MAX_SIZE", maxSize);
        bundle.putBoolean("SELECT_PICTURE_TYPE", false);
        bundle.putParcelableArrayList("SELECT_PICTURE_PREV_SELECT_LIST", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Single-select factory with a limit of 9 and no prior selection.
     */
    public static CommonSelectPictureDialog newInstance() {
        CommonSelectPictureDialog dialog = new CommonSelectPictureDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("MAX_SIZE", 9);
        bundle.putBoolean("SELECT_PICTURE_TYPE", true);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Closes the dialog without calling cancelCallback.
     */
    private void showPermissionDenied() {
        ToastUtils.showShort(R.string.picture_jurisdiction);
        dismissDialog();
    }

    /**
     * Receives the folder list from LocalMediaFolderLoader and shows it in the folder adapter.
     */
    private void setFolderData(List list) {
        folderAdapter.setNewData(list);
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * The loader is created once and reused if folders are loaded again.
     */
    public final void loadFolders() {
        if (folderLoader == null) {
            folderLoader = new LocalMediaFolderLoader(requireActivity());
        }
        folderLoader.loadAllFolders(this::setFolderData);
    }

    /**
     * The loading dialog is hidden first; the fragment's dialog is only dismissed while its
     * activity exists and is not finishing.
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (getDialog() != null && getDialog().isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                KeyboardUtils.hideSoftInput(getActivity());
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void onInit() {
        loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.setMessageRes(R.string.pic_handling);
        // Arguments must be read before the adapters are built, because SelectPictureAdapter takes
        // isSingleSelect and maxSize.
        isSingleSelect = requireArguments().getBoolean("SELECT_PICTURE_TYPE", true);
        prevSelectList = requireArguments().getParcelableArrayList("SELECT_PICTURE_PREV_SELECT_LIST");
        maxSize = requireArguments().getInt("MAX_SIZE", 9);
        selectHelper = new RxPermissions(requireActivity());
        // Both adapters start empty; folders arrive after the permission callback, and images
        // arrive when a folder is tapped.
        pictureAdapter = new SelectPictureAdapter(R.layout.item_picture_single, null, isSingleSelect, maxSize);
        folderAdapter = new PictureFolderAdapter(R.layout.item_select_picture_album, null);
        folderAdapter.openLoadAnimation();
        pictureAdapter.openLoadAnimation();
        // One layout manager is shared by both adapters, and switchAdapter changes its span count.
        gridLayoutManager = new GridLayoutManager(requireContext(), 1);
        dataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        dataBinding.recyclerView.setAdapter(folderAdapter);
        dataBinding.setText(StringUtils.getString(R.string.picture_camera_roll));
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // toggleSelect returns the current selection count; in single-select mode a count of
            // zero shows a toast and returns nothing.
            int selectCount = pictureAdapter.toggleSelect(position);
            if (isSingleSelect) {
                if (selectCount == 0) {
                    ToastUtils.showShort(R.string.get_bitmap_failed);
                    return;
                }
                compressAndReturn(pictureAdapter.getSelectedList());
            } else {
                // For example, after picking 2 images with maxSize 9, the button text is formatted
                // with 2 and 9.
                dataBinding.sureText.setText(StringUtils.getString(R.string.sure_select_image, selectCount, maxSize));
            }
        });
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening a folder loads its images and title and switches to the grid.
            pictureAdapter.setNewData(folderAdapter.getData().get(position).getImages());
            dataBinding.setText(folderAdapter.getData().get(position).getName());
            switchAdapter(true);
            // In multi-select mode, the counter is first reset to 0 and then, if a previous
            // selection exists, that selection is applied and its size shown.
            if (!isSingleSelect) {
                dataBinding.sureText.setText(StringUtils.getString(R.string.sure_select_image, 0, maxSize));
            }
            if (hasPrevSelected() && !isSingleSelect) {
                pictureAdapter.setSelectedList(prevSelectList);
                dataBinding.sureText.setText(StringUtils.getString(R.string.sure_select_image, prevSelectList.size(), maxSize));
            }
        });
        dataBinding.cancelImage.setOnClickListener(v -> {
            // Inside a folder: go back to the folder list; otherwise cancel the dialog
            if (dataBinding.recyclerView.getAdapter() instanceof SelectPictureAdapter) {
                switchAdapter(false);
                // Leaving a folder clears the selection, so picks do not carry over into another
                // folder.
                pictureAdapter.clearSelected();
                dataBinding.setText(StringUtils.getString(R.string.picture_camera_roll));
            } else {
                if(cancelCallback!=null){
                    cancelCallback.result(true);
                }
                dismissDialog();
            }
        });
        dataBinding.sureText.setOnClickListener(view -> {
            // Confirming with nothing selected reports an empty list through resultCallback rather
            // than a cancel.
            if(pictureAdapter.getSelectedList().size() == 0){
                if(resultCallback !=null){
                    resultCallback.result(new ArrayList<>());
                }
                dismissDialog();
                return;
            }
            compressAndReturn(pictureAdapter.getSelectedList());
        });
        dataBinding.cancelView.setOnClickListener(view -> {
            if(cancelCallback !=null){
                cancelCallback.result(true);
            }
            dismissDialog();
        });
        // When granted, this loads the folders; when denied, it shows a toast and closes the
        // dialog.
        PermissionHelper.INSTANCE.requestPermission(getView(), this::onPermissionGranted, this::showPermissionDenied, R.string.write_storage_for_picture, LantalixUtilKt.getReadImagePermission());
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checking only ACTION_UP calls cancelCallback once per back press; returning
                // false lets the dialog still handle back itself.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if(cancelCallback !=null){
                        cancelCallback.result(true);
                    }
                }
                return false;
            }
        });
    }


    // Shows either the pictures of a folder (3 columns) or the folder list (1 column)
    public final void switchAdapter(final boolean toPictureAdapter) {
        // The span count is set together with the adapter so folders stay one per row and images
        // three per row.
        gridLayoutManager.setSpanCount(toPictureAdapter ? 3 : 1);
        dataBinding.recyclerView.setAdapter(toPictureAdapter ? pictureAdapter : folderAdapter);
        // The confirm button only exists in multi-select mode and is visible only while the image
        // grid is shown.
        if (!isSingleSelect) {
            PrintUtils.setViewVisibilityFade(dataBinding.sureText, toPictureAdapter ? View.VISIBLE : View.GONE);
        }
    }

    public final void compressAndReturn(List<LocalMedia> medias) {
        // Makes sure the target cache directory exists before the compressor writes into it.
        FileUtils.createOrExistsDir(PathUtils.getCachePathExternalFirst() + "/lantalixCompressImage/");
        Luban.with(requireContext())
                .ignoreBy(500)
                .loadMediaData(medias)
                .setTargetDir(PathUtils.getCachePathExternalFirst() + "/lantalixCompressImage/")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Only shows the loading dialog if it is not already visible.
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        if (resultCallback != null) {
                            // On success the caller receives the list produced by the compressor,
                            // not the input list.
                            resultCallback.result(list);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fall back to the original files when compression fails
                        for (LocalMedia media : medias) {
                            // Only entries without a compressPath are filled, so callers can
                            // always read getCompressPath.
                            if (TextUtils.isEmpty(media.getCompressPath())) {
                                media.setCompressPath(media.getPath());
                            }
                        }
                        if (resultCallback != null) {
                            // The original list is returned, so the result still reaches the
                            // caller after a failure.
                            resultCallback.result(medias);
                        }
                        dismissDialog();
                    }
                }).launch();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.dialog_common_select_picture;
    }


    /**
     * Must be set before a selection finishes, or results are dropped.
     */
    public void setResultCallback(CommonCallBack<List<LocalMedia>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @NotNull
    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Called with true on the close button, outside tap and back key, but not when permission is
     * denied.
     */
    public void setCancelCallback(CommonCallBack<Boolean> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public boolean hasPrevSelected() {
        // True only for a non-null, non-empty previous selection.
        return prevSelectList != null && prevSelectList.size() > 0;
    }

    /**
     * Runs as the permission-granted callback set up in onInit.
     */
    private void onPermissionGranted() {
        loadFolders();
    }
}
