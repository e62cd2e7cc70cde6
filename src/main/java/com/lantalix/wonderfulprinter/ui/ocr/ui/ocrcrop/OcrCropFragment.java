/*
 * Shows the image file named by the host activity's "path" intent extra in a crop view, where the
 * user can rotate it, toggle a line-wrap flag and crop it before text recognition. onInit checks
 * the path, binds the click handlers and gives the file's Uri to the crop view. ocr() takes the
 * cropped bitmap, writes it to the cache on an IO thread and wraps it in a one-item LocalMedia
 * list. Back on the main thread it records the first result to history and starts OcrActivity with
 * the wrap flag. The path field is set in onInit and checked again in ocr().
 */
package com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.OcrActivity;
import com.lantalix.wonderfulprinter.databinding.OcrCropFragmentBinding;
import com.lantalix.wonderfulprinter.entity.OcrHistoryEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A simple {@link Fragment} subclass.
 * 截取图片文字
 */
public class OcrCropFragment extends BaseFragment<OcrCropViewModel, OcrCropFragmentBinding> {
    /**
     * Image path read from the activity intent in onInit; ocr() checks that it still exists before
     * cropping.
     */
    private String path;

    /**
     * 是否将获取的图片文字保存到历史记录
     */
    private boolean saveToHistoryFlag = true;

    public OcrCropFragment() {
    }

    /**
     * Adds one history item with the given path and the current time, then clears the flag. Only
     * the first successful recognition of a fragment instance is recorded, and later calls do
     * nothing.
     */
    private void saveToHistory(String photoSrc) {
        if (saveToHistoryFlag) {
            final OcrHistoryEntity.OcrHistoryItemEntity historyItemEntity =
                    new OcrHistoryEntity.
                            OcrHistoryItemEntity(photoSrc,System.currentTimeMillis());
            new OcrHistoryEntity().addNewHistory(historyItemEntity);
            saveToHistoryFlag = false;
        }
    }

    @Override
    public void initImmersionBar() {
        // Uses ImmersionBar to make the status bar transparent, with the crop view passed as the
        // title bar view.
        ImmersionBar.with(this).titleBar(dataBinding.cropImageView, false).transparentStatusBar().init();
    }

    @Override
    public void onInit() {
        // When the path is empty or the file is missing, a toast is shown and the method returns
        // before setViewClick. The click handlers are then never bound, and the crop view gets no
        // image.
        path = requireActivity().getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort(R.string.picture_not_exist);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showShort(R.string.picture_not_exist);
            return;
        }
        dataBinding.setViewClick(new ViewClick());

        // The image view's selected state is the line-wrap flag that goes to OcrActivity; it
        // starts out on.
        dataBinding.imageView.setSelected(true);
        dataBinding.cropImageView.setImageUriAsync(Uri.fromFile(file));
    }

    public static OcrCropFragment newInstance() {
        return new OcrCropFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.ocr_crop_fragment;
    }

    @Override
    public Class<OcrCropViewModel> viewModelClass() {
        return OcrCropViewModel.class;
    }

    /**
     * Click handlers that the layout reaches through the binding set in onInit.
     */
    @SuppressWarnings("unused")
    public class ViewClick {

        public void cancel() {
            LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别框选_关闭");
            requireActivity().finish();
        }

        @SuppressLint("CheckResult")
        public void ocr() {
            LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别框选_识别");

            // The file may have been deleted since onInit, so the check is made again; if it is
            // gone, the activity closes instead of cropping.
            if (!FileUtils.isFileExists(path)) {
                ToastUtils.showShort(R.string.current_picture_deleted);
                requireActivity().finish();
                return;
            }
            dataBinding.progressBar.setVisibility(View.VISIBLE);
            // The crop is taken on the main thread before the Single runs, so the background work
            // only writes the bitmap to a file.
            final Bitmap croppedImage = dataBinding.cropImageView.getCroppedImage();
            Single<ArrayList<LocalMedia>> single = Single.<ArrayList<LocalMedia>>create(emitter -> {
                // The saved cache path is used as both the compress path and the plain path of the
                // single media item.
                String filePath = PrintUtils.saveBitmapToCache(croppedImage, "srcPhotos");
                final ArrayList<LocalMedia> medias = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setCompressPath(filePath);
                media.setPath(filePath);
                medias.add(media);
                if (medias.size() > 0) {
                    emitter.onSuccess(medias);
                } else {
                    emitter.onError(new Throwable());
                }
            });
            // Saving runs on the IO scheduler, and results come back on the main thread so the
            // views can be updated.
            Disposable disposable = single
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(medias -> {
                        // The bitmap is recycled on both success and failure; from here on only
                        // the cached file is used.
                        if (croppedImage != null && !croppedImage.isRecycled()) {
                            croppedImage.recycle();
                        }
                        //开始导航页面
                        saveToHistory(medias.get(0).getCompressPath());

                        // Passes the one-item list and the current wrap flag; the progress bar is
                        // hidden only after the start call returns.
                        OcrActivity.start(getContext(), medias, dataBinding.imageView.isSelected());
                        dataBinding.progressBar.setVisibility(View.GONE);

                    }, e -> {
                        dataBinding.progressBar.setVisibility(View.GONE);
                        if (croppedImage != null && !croppedImage.isRecycled()) {
                            croppedImage.recycle();
                        }
                        ToastUtils.showShort("图片截取失败");
                    });
            // Registers the subscription with BaseFragment's autoDispose rather than leaving it
            // unmanaged.
            autoDispose(disposable);
        }

        public void warpLine() {
            LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别框选_换行");
            // Flips the wrap flag that ocr() reads when it starts OcrActivity.
            dataBinding.imageView.setSelected(!dataBinding.imageView.isSelected());
        }

        public void rotate() {
            // Each tap turns the image a quarter turn, and the crop taken in ocr() follows the new
            // orientation.
            dataBinding.cropImageView.rotateImage(-90);
        }

    }

}
