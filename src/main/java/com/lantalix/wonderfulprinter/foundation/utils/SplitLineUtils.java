package com.lantalix.wonderfulprinter.foundation.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Where to cut a tall page into printed sections: near each multiple of the section height, the
 * nearest blank (all light) row above it, so no line of text is cut; the plain multiple when none
 * is found within half a section.
 */
public class SplitLineUtils {
    private static final int LIGHT = 0xF0;

    public static float[] findSplitLines(Bitmap bitmap, int sectionHeight) {
        List<Float> lines = new ArrayList<>();
        if (sectionHeight <= 0) {
            return new float[0];
        }
        int height = bitmap.getHeight();
        int start = 0;
        while (start + sectionHeight < height) {
            int target = start + sectionHeight;
            int cut = target;
            for (int y = target; y > target - sectionHeight / 2; y--) {
                if (isBlankRow(bitmap, y)) {
                    cut = y;
                    break;
                }
            }
            lines.add((float) cut);
            start = cut;
        }
        float[] result = new float[lines.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = lines.get(i);
        }
        return result;
    }

    private static boolean isBlankRow(Bitmap bitmap, int y) {
        int width = bitmap.getWidth();
        int[] row = new int[width];
        bitmap.getPixels(row, 0, width, 0, y, width, 1);
        for (int pixel : row) {
            if (Color.red(pixel) < LIGHT || Color.green(pixel) < LIGHT || Color.blue(pixel) < LIGHT) {
                return false;
            }
        }
        return true;
    }
}
