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
    public static d5.a_2 buildImagePicker(Fragment fragment, int maxCount) {
        return d5.b_2.a(fragment)
                .g(g5.a_2.n())
                .r(R.style.picture_default_style)
                .q(2)
                .n(true)
                .a(true)
                .j(maxCount);
    }

    /**
     * 在 buildImagePicker 的配置基础上再调整部分选项。
     */
    public static d5.a_2 buildNoCompressPicker(Fragment fragment, int maxCount) {
        // Starts from the shared configuration, so maxCount and the options set there carry over.
        // The calls below come later in the chain.
        return buildImagePicker(fragment, maxCount)
                .n(false)
                .f(false)
                .g(true);
    }

    /**
     * 构建图片选择器（与 buildSelectPicker 相比多设置了 i(true)）。
     */
    public static d5.a_2 buildSinglePicker(Fragment fragment) {
        return d5.b_2.a(fragment)
                .g(g5.a_2.n())
                .r(R.style.picture_default_style)
                .q(1)
                .e(3)
                .i(true)
                .m(false)
                .n(false)
                .a(true);
    }

    /**
     * Same chain as buildSinglePicker without the i(true) call.
     */
    public static d5.a_2 buildSelectPicker(Fragment fragment) {
        return d5.b_2.a(fragment)
                .g(g5.a_2.n())
                .r(R.style.picture_default_style)
                .q(1)
                .e(3)
                .m(false)
                .n(false)
                .a(true);
    }

    /**
     * Gives the same result as buildImagePicker.
     */
    public static d5.a_2 createPicker(Fragment fragment, int maxCount) {
        return buildImagePicker(fragment, maxCount);
    }
}
