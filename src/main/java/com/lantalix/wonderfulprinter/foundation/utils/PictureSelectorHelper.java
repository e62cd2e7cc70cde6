/*
 * Builds PictureSelector gallery setups for images, loaded through GlideEngine and styled with
 * picture_default_style. buildImagePicker is the multi-select base, and buildNoCompressPicker and
 * createPicker reuse it. buildSinglePicker and buildSelectPicker each build their own
 * single-select chain.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import androidx.fragment.app.Fragment;

import com.lantalix.beautifulprinter.R;

/**
 * 图片选择器的统一配置入口。
 */
public class PictureSelectorHelper {

    /**
     * 构建图片选择器的公共配置，maxCount 为可选数量。
     */
    public static com.luck.picture.lib.PictureSelectionModel buildImagePicker(Fragment fragment, int maxCount) {
        return com.luck.picture.lib.PictureSelector.create(fragment)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(2)
                .previewImage(true)
                .compress(true)
                .maxSelectNum(maxCount);
    }

    /**
     * 在 buildImagePicker 的配置基础上再调整部分选项。
     */
    public static com.luck.picture.lib.PictureSelectionModel buildNoCompressPicker(Fragment fragment, int maxCount) {
        return buildImagePicker(fragment, maxCount)
                .previewImage(false)
                .isCamera(false)
                .isOriginalImageControl(true);
    }

    /**
     * 构建图片选择器（与 buildSelectPicker 相比多设置了 i(true)）。
     */
    public static com.luck.picture.lib.PictureSelectionModel buildSinglePicker(Fragment fragment) {
        // Its only difference from buildSelectPicker is isSingleDirectReturn(true), which returns
        // the image as soon as it is tapped.
        return com.luck.picture.lib.PictureSelector.create(fragment)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(1)
                .imageSpanCount(3)
                .isSingleDirectReturn(true)
                .openClickSound(false)
                .previewImage(false)
                .compress(true);
    }

    public static com.luck.picture.lib.PictureSelectionModel buildSelectPicker(Fragment fragment) {
        return com.luck.picture.lib.PictureSelector.create(fragment)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(1)
                .imageSpanCount(3)
                .openClickSound(false)
                .previewImage(false)
                .compress(true);
    }

    public static com.luck.picture.lib.PictureSelectionModel createPicker(Fragment fragment, int maxCount) {
        return buildImagePicker(fragment, maxCount);
    }
}
