/*
 * Runs the text-recognition camera screen. It takes a photo from the CameraView or picks one from
 * the gallery, and either way ends with one picture path in the view model. A camera shot goes
 * from onPictureTaken to a bitmap, is saved to the cache on an io thread, then compressed with
 * Luban before the path is set. A gallery pick arrives in onActivityResult and sets the path
 * directly. The picturePath observer closes the progress dialog and opens OcrCropActivity. Device
 * orientation changes rotate the control icons through the shared mLastOrientation.
 */
package com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.otaliastudios.cameraview.controls.Flash;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.OcrCameraFragmentBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.ocr.OcrCropActivity;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrhistory.OcrHistoryActivity;
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

public class OcrCameraFragment extends BaseFragment<OcrCameraViewModel, OcrCameraFragmentBinding> {

    /**
     * Rotation in degrees last applied to the control icons. For 180 and 270 the sign of the
     * previous value decides which of two angles is stored.
     */
    private int mLastOrientation = 0;

    public static OcrCameraFragment newInstance() {
        return new OcrCameraFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.ocr_camera_fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Class<OcrCameraViewModel> viewModelClass() {
        return OcrCameraViewModel.class;
    }


    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(dataBinding.toolbar,false).transparentStatusBar().init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code passed to the picker in openGallery.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Reads the picker's result from the returned intent.
            List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            // An empty selection returns without setting any path, so the crop screen is not
            // opened.
            if (selectList.size() == 0) return;
            // Only the first item is used, and its compress path is passed on, so the picker is
            // expected to have produced one.
            viewModel.setPicturePath(selectList.get(0).getCompressPath());
        }
    }

    @Override
    public void onInit() {
        dataBinding.setViewClick(new ViewClick());
        // Binds the camera to the fragment's lifecycle, so the camera opens and closes with it.
        dataBinding.cameraView.setLifecycleOwner(this);
        addViewLine();
        dataBinding.cameraView.addCameraListener(new com.otaliastudios.cameraview.CameraListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                // Trace: 90 stores -90. A following 180 then stores 180, because the previous
                // value was negative. Starting from 0, 180 stores -180 instead. 270 stores -270
                // after a negative value and 90 otherwise. Every other value, including 0, resets
                // to 0.
                switch (orientation) {
                    case 90:
                        mLastOrientation = -90;
                        break;
                    case 180:
                        if (mLastOrientation < 0) {
                            mLastOrientation = 180;
                        } else {
                            mLastOrientation = -180;
                        }
                        break;
                    case 270:
                        if (mLastOrientation < 0) {
                            mLastOrientation = -270;
                        } else {
                            mLastOrientation = 90;
                        }
                        break;
                    default:
                        mLastOrientation = 0;
                        break;
                }
                setRotation(mLastOrientation);
            }

            @Override
            public void onPictureTaken(@NonNull com.otaliastudios.cameraview.PictureResult result) {
                super.onPictureTaken(result);
                // Dismissed by the picturePath observer once a path is set, or when saving or
                // compressing the picture fails.
                showCustomProgressDialog(R.string.picture_getting);
                // The decoded bitmap is capped at 2000 by 3000 pixels before it is saved.
                result.toBitmap(2000, 3000, bitmap -> {
                    // Writing the file runs on the io scheduler, and the result is delivered on
                    // the main thread, where Luban is started.
                    io.reactivex.Single.<List<LocalMedia>>create(emitter -> {
                        String picPath = PrintUtils.saveBitmapToCache(bitmap, "srcPhotos");
                        LocalMedia media = new LocalMedia();
                        media.setPath(picPath);
                        List<LocalMedia> medias = new ArrayList<>();
                        medias.add(media);
                        emitter.onSuccess(medias);
                    })
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<List<LocalMedia>>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                }

                                @Override
                                public void onSuccess(List<LocalMedia> localMedias) {
                                    // Luban skips compressing files under 500 KB and writes its
                                    // output to the srcPhotos folder in the cache.
                                    Luban.with(getContext())
                                            .ignoreBy(500)
                                            .loadMediaData(localMedias)
                                            .setTargetDir(PathUtils.getCachePathExternalFirst() + "/srcPhotos")
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onSuccess(List<LocalMedia> list) {
                                                    // Only a non-empty compress path for the first item
                                                    // is forwarded to the view model.
                                                    if (list != null
                                                            && list.size() > 0
                                                            && !TextUtils.isEmpty(list.get(0).getCompressPath())
                                                    ) {
                                                        viewModel.setPicturePath(list.get(0).getCompressPath());
                                                    }
                                                }

                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    dismissCustomProgressDialog();
                                                }
                                            })
                                            .launch();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissCustomProgressDialog();
                                }
                            });
                });
            }
        });
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        // Every value dismisses the dialog, but only a non-empty path opens the crop screen.
        viewModel.getPicturePath().observe(getViewLifecycleOwner(), picPath -> {
            dismissCustomProgressDialog();
            if (!TextUtils.isEmpty(picPath)) {
                OcrCropActivity.start(getContext(), picPath);
            }
        });
        showTip();
    }

    // Draws the 3x3 guide grid over the camera preview
    private void addViewLine() {
        // Thirds of the screen size: a 1080-pixel width puts the two 1-pixel vertical lines at 360
        // and 720.
        int lineDisX = ScreenUtils.getScreenWidth() / 3;
        int lineDisY = ScreenUtils.getScreenHeight() / 3;
        RelativeLayout.LayoutParams lineLayoutParams1 = new RelativeLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        View line1 = new View(getContext());
        line1.setBackgroundColor(0xFFE5E5E5);
        lineLayoutParams1.leftMargin = lineDisX;
        line1.setLayoutParams(lineLayoutParams1);
        RelativeLayout.LayoutParams lineLayoutParams2 = new RelativeLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        View line2 = new View(getContext());
        line2.setBackgroundColor(0xFFE5E5E5);
        lineLayoutParams2.leftMargin = lineDisX * 2;
        line2.setLayoutParams(lineLayoutParams2);
        dataBinding.frameLayout.addView(line1);
        dataBinding.frameLayout.addView(line2);

        RelativeLayout.LayoutParams lineLayoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View line3 = new View(getContext());
        line3.setBackgroundColor(0xFFE5E5E5);
        lineLayoutParams3.topMargin = lineDisY;
        line3.setLayoutParams(lineLayoutParams3);
        RelativeLayout.LayoutParams lineLayoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View line4 = new View(getContext());
        line4.setBackgroundColor(0xFFE5E5E5);
        lineLayoutParams4.topMargin = lineDisY * 2;
        line4.setLayoutParams(lineLayoutParams4);
        dataBinding.frameLayout.addView(line3);
        dataBinding.frameLayout.addView(line4);
    }

    /**
     * The video icon is hidden on first launch. Otherwise the bubble shows only while
     * BUBBLE_VIDEO_OCR is false. The flag is written with a synchronous commit, and the bubble
     * fades out after 3000 ms.
     */
    public void showTip() {
        dataBinding.imageViewVideo.setVisibility(PrinterDatabase.firstLaunch ? View.GONE : View.VISIBLE);
        if (!PrinterDatabase.firstLaunch &&
                !PrinterDatabase.peekInstance().getPreferences().getBoolean("BUBBLE_VIDEO_OCR", false)) {
            PrintUtils.setViewVisibilityFade(dataBinding.textViewVideo, View.VISIBLE);
            PrinterDatabase.peekInstance().getPreferences().edit().putBoolean("BUBBLE_VIDEO_OCR", true).commit();
            new Handler().postDelayed(() -> {
                PrintUtils.setViewVisibilityFade(dataBinding.textViewVideo, View.GONE);
            }, 3000);
        }
    }

    /**
     * The parameter shadows the field of the same name. It rotates the five control icons over 200
     * ms.
     */
    private void setRotation(int mLastOrientation) {
        PrintUtils.animateRotation(dataBinding.imageViewFlash, mLastOrientation, 200);
        PrintUtils.animateRotation(dataBinding.imageViewHistory, mLastOrientation, 200);
        PrintUtils.animateRotation(dataBinding.imageViewCancel, mLastOrientation, 200);
        PrintUtils.animateRotation(dataBinding.imageViewGallery, mLastOrientation, 200);
        PrintUtils.animateRotation(dataBinding.imageViewTake, mLastOrientation, 200);
    }


    /**
     * Click handlers bound through data binding in onInit. All but gotoVideo log a tracking event
     * before acting.
     */
    public class ViewClick {
        public void flash() {
            LantalixUtilKt.trackEvent(requireContext(), "I_文本识别_闪光灯", 0d, null);
            // The icon's selected state flips together with the flash. TORCH turns into OFF, and
            // any other mode turns into TORCH.
            dataBinding.imageViewFlash.setSelected(!dataBinding.imageViewFlash.isSelected());
            Flash flash =
                    dataBinding.cameraView.getFlash() == Flash.TORCH ?
                            Flash.OFF : Flash.TORCH;
            dataBinding.cameraView.setFlash(flash);
        }

        public void take() {
            LantalixUtilKt.trackEvent(requireContext(), "I_文本识别_拍照", 0d, null);
            // The captured picture is delivered to onPictureTaken in the camera listener.
            dataBinding.cameraView.takePicture();
        }

        public void cancel() {
            LantalixUtilKt.trackEvent(requireContext(), "I_文本识别_关闭", 0d, null);
            getActivity().finish();
        }

        public void openGallery() {
            LantalixUtilKt.trackEvent(requireContext(), "I_文本识别_相册", 0d, null);
            // The first lambda runs when the permission is granted, the second when it is denied.
            // The picker hides its camera option, and its result returns to onActivityResult under
            // CHOOSE_REQUEST.
            checkPermissions(() -> {
                        PictureSelectorHelper.buildSelectPicker(OcrCameraFragment.this)
                                .isCamera(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    },
                    () -> {
                        ToastUtils.showShort(R.string.permission_hint);
                    },
                    R.string.write_storage_for_picture, LantalixUtilKt.getWriteImagePermission());
        }


        public void history() {
            LantalixUtilKt.trackEvent(requireContext(), "I_文本识别_历史", 0d, null);
            OcrHistoryActivity.Companion.start(requireContext());
        }

        public void gotoVideo() {
            // Hides the bubble if it is still showing before the video page opens.
            if (dataBinding.textViewVideo.getVisibility() == View.VISIBLE) {
                PrintUtils.setViewVisibilityFade(dataBinding.textViewVideo, View.GONE);
            }
            VideoWebViewActivity.start(requireActivity(), "文本识别");
        }
    }
}
