/*
 * Finds where to cut a tall bitmap into pages so each cut falls on a near-blank row, and also
 * trims blank margins, rotates, and tests whether an image is blank. Every scan uses the same
 * pixel test, isWhitePixel, and the same tolerance, MAX_NO_NULL, so a row or an image counts as
 * empty while it holds at most five non-white pixels. The split methods start a candidate cut one
 * page down and move it upward past rows with content. Once the candidate would leave a page
 * shorter than half a page, getSplitRatio gives up and getSplitPositions cuts at a full page
 * instead; both report cuts as fractions of the bitmap height.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * 位图切割、空白裁切和内容感知分页计算。
 * 这些方法不依赖蓝牙连接和打印机状态，只面对 Bitmap 和偏移值。
 */
public class BitmapImageUtils {

    /**
     * 获取当前打印内容在指定高度的切断位置
     *
     * @param bitmap   原始位图
     * @param oneLineHeight   一页的高度（px）
     * @return 切割位置占位图高度的比例，不切割时为 1
     */
    public static float getSplitRatio(Bitmap bitmap, int oneLineHeight) {
        // line is the highest row the cut may climb to, half a page down; for pages of 100 px or
        // less it is 0, so the cut may climb to the top.
        int line = oneLineHeight / 2;

        //切片高度不超过100时，切割位置可以一直上移到顶部。
        if (oneLineHeight <= 100) {
            line = 0;
        }

        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        // A bitmap shorter than one page is not cut; one exactly a page tall still goes through
        // the scan.
        if (bitmapHeight < oneLineHeight) {
            return 1;
        }

        // x is the candidate cut row and the loop variable y walks columns; the row tested is x -
        // 1, the last row that stays above the cut.
        int x = oneLineHeight;
        int count = 0;
        for (int y = 0; y < bitmapWidth; y++) {
            //切割位置上移到下限时不再切割。
            if (x <= line) {
                return 1;
            }

            // 当前行非空白像素超过阈值，切割位置上移一行后从第一列重新检查
            if(!isWhitePixel(bitmap.getPixel(y, x - 1)) && ++count > MAX_NO_NULL){
                --x;
                y = -1;
                count = 0;
            }
        }
        // Example: page 200, bitmap 500, content in rows 150 to 199 and row 149 blank gives x =
        // 150 and 0.3; if the content reached row 100, x would hit line and 1 would be returned.
        return x * 1.0f / bitmapHeight;
    }

    /**
     * 判断位图是否基本空白（非空白像素不超过 MAX_NO_NULL 个）
     * @param bitmap 位图
     * @return 是否是空白图片
     */
    public static boolean isBlankBitmap(Bitmap bitmap) {
        // 如果位图中有超过MAX_NO_NULL个的非空白像素，则认为是非空白图片。
        int count = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The count runs over the whole image rather than per row and stops at the sixth
                // non-white pixel found.
                if (!isWhitePixel(bitmap.getPixel(x, y)) && ++count > MAX_NO_NULL) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns every cut as an increasing fraction of the height, or an empty array when the bitmap
     * fits one page; unlike getSplitRatio, it tests row y itself and never gives up.
     */
    public static float[] getSplitPositions(Bitmap bitmap, int oneLineHeight) {
        // oneLineHeight 即一页的高度，不一定是行高
        int line = oneLineHeight / 2;
        List<Float> ratios = new ArrayList<>();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        // 判断是否总的数据量不超过一页，如果是，则图片无须分割，整页打印
        if (bitmapHeight <= oneLineHeight) {
            return new float[0];
        }
        // 开始分割图形，超出一页后分多页打印
        int y = oneLineHeight;      // 当前候选切割位置
        int prevY = 0;      // 上一次切割的位置
        // Each pass either moves the candidate up one row (continue jumps to the while test, and y
        // is still inside the bitmap) or records a cut and moves the candidate a page below it.
        do {
            int x = 0;
            int count = 0;
            boolean moveUp = false;
            for (x = 0; x < bitmapWidth; x++) {
                // 候选位置已上移到本页一半以内，改为按整页高度切割。
                if (y <= prevY + line) {
                    y = prevY + oneLineHeight;
                    break;
                }
                // 当前行非空白像素超过阈值，候选位置上移一行后重新检查。
                if(!isWhitePixel(bitmap.getPixel(x, y)) && ++count > MAX_NO_NULL){
                    y--;
                    moveUp = true;
                    break;
                }
            }
            if (moveUp) {
                continue;
            }
            // 候选位置在本页下半部分则在此切割，否则按整页高度切割
            if (y > prevY + line) {
                prevY = y;
            } else {
                prevY += oneLineHeight;
            }
            // 计算切割点占比，用于给打印机做切割位
            float ratio = prevY * 1.0f / bitmapHeight;
            ratios.add(ratio);
            // The loop stops once a full page below the last cut reaches the bottom, so the final
            // page is at most one page tall.
            y = prevY + oneLineHeight;
        } while (y < bitmapHeight);
        float[] ratioArray = new float[ratios.size()];
        for (int i = 0; i < ratios.size(); i++) {
            ratioArray[i] = ratios.get(i);
        }
        return ratioArray;
    }

    /**
     * 裁掉位图四周的空白边，isHorizontal 裁左右两侧，isVertical 裁上下两侧。
     * 发生裁切时会回收原位图。
     * @param bitmap 原始位图
     * @param isHorizontal 是否裁切左右的空白列
     * @param isVertical 是否裁切上下的空白行
     * @return 裁切后的位图，无需裁切时返回原位图
     */
    public static Bitmap trimBlankEdges(Bitmap bitmap, boolean isHorizontal, boolean isVertical) {
        // 如果不需要裁切直接返回原来的图
        if (!isHorizontal && !isVertical) {
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 从图像边缘向内查找含非空白像素的列（行），找到后即停止查找。

        // 初始化剪切的图像边界
        int left = 0;               // 图像最左侧的非空白列
        int right = width - 1;      // 图像最右侧的非空白列
        int top = 0;                // 图像最上侧的非空白行
        int bottom = height - 1;    // 图像最下侧的非空白行

        // 如果需要裁剪空白的列，则查找图像左右两侧的非空白列
        if (isHorizontal) {
            // 下面进行从左到右的循环查找，找到第一个非空白像素，
            // 下面进行从右到左的循环查找，找到第一个非空白像素，
            for (left = 0; left < width; left++) {
                boolean blank = true;       // 当前列是否全为空白
                for (int y = 0; y < height; y++) {
                    int color = bitmap.getPixel(left, y);
                    if (!isWhitePixel(color)) { // 当前列存在非空白像素，跳出循环。
                        blank = false;
                        break;
                    }
                }
                if (!blank) {
                    break;
                }
            }
            // 所有列都是空白时，左边界保持为第一列
            if (left >= width) {
                left = 0;
            }

            // When only the last column holds content, right keeps its start value of width - 1.
            if (left != width - 1) {        // 如果 left 不是最后一列，则从右到左查找非空白列。
                for (right = width - 1; right >= 0; right--) {
                    boolean blank = true;       // 当前列是否全为空白
                    for (int y = 0; y < height; y++) {
                        int color = bitmap.getPixel(right, y);
                        if (!isWhitePixel(color)) { // 当前列存在非空白像素，跳出循环。
                            blank = false;
                            break;
                        }
                    }
                    if (!blank) {
                        break;
                    }
                }
                // 没有找到非空白列时，右边界保持为最后一列
                if (right < 0) {
                    right = width - 1;
                }
            }
        }

        // 如果需要裁剪空白的行，则查找图像上下两侧的非空白行
        if (isVertical) {
            // 上面进行从上到下的循环查找，找到第一个非空白像素，
            for (top = 0; top < height; top++) {
                boolean blank = true;       // 当前行是否全为空白
                // Only columns left to right are read; columns outside that range are already
                // known to be blank, so the result is the same with fewer reads.
                for (int x = left; x <= right; x++) {
                    int color = bitmap.getPixel(x, top);
                    if (!isWhitePixel(color)) { // 当前行存在非空白像素，跳出当前行循环
                        blank = false;
                        break;
                    }
                }
                if (!blank) {       // 找到了有效行，跳出循环。
                    break;
                }
            }
            // 所有行都是空白时，上边界保持为第一行
            if (top >= height) {
                top = 0;
            }

            if (top != height - 1) {        // 如果 top 不是最后一行，则从下到上查找非空白行。
                for (bottom = height - 1; bottom >= 0; bottom--) {
                    boolean blank = true;       // 当前行是否全为空白
                    for (int x = left; x <= right; x++) {
                        int color = bitmap.getPixel(x, bottom);
                        if (!isWhitePixel(color)) { // 当前行存在非空白像素，跳出循环。
                            blank = false;
                            break;
                        }
                    }
                    if (!blank) {
                        break;
                    }
                }
                // 没有找到非空白行时，下边界保持为最后一行
                if (bottom < 0) {
                    bottom = height - 1;
                }
            }
        }

        // A fully blank bitmap falls back to every edge, so it is returned whole and not recycled.
        if (left == 0 && right == (width - 1) && top == 0 && bottom == (height - 1)) {
             return bitmap;      // 如果四个方向都不需要裁剪，就不做位图的生成和拷贝了。
        }
        // Example: a 100x50 bitmap with content in columns 10 to 89 and rows 5 to 44 becomes an
        // 80x40 copy taken from (10, 5).
        Bitmap trimBitmap = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        // 回收原位图的内存空间
        bitmap.recycle();
        return trimBitmap;
    }

    /**
     * 旋转位图
     */
    public static Bitmap rotateBitmap(final int angle, Bitmap rotateBitmap) {
        Matrix matrix = new Matrix();
        // createBitmap with the rotation matrix sizes the result to the rotated bounds, so 90
        // degrees turns 300x200 into 200x300.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(rotateBitmap, 0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight(), matrix, true);
    }

    /**
     * 非空白像素阈值，非空白像素超过该值时，本行（本图）就不是无有效内容的。
     */
    private static final int MAX_NO_NULL = 5;

    /**
     * 亮度加权系数和白色阈值
     */
    private static final double KB_W_RED = 0.2126;
    private static final double KB_W_GREEN = 0.7152;
    private static final double KB_W_BLUE = 0.0722;

    private static final double WHITE = 250.0;

    /**
     * The weights sum to 1, so the weighted value lies between 0 and 255; alpha is ignored, so
     * transparent 0x00000000 counts as non-white, 0xFFFFFFFF (255) is white and 0xFFF0F0F0 (240)
     * is not.
     */
    public static boolean isWhitePixel(int pixel) {
        int red = (pixel & 0x00ff0000) >> 16;
        int green = (pixel & 0x0000ff00) >> 8;
        int blue = (pixel & 0x000000ff);
        // 加权重得到亮度值，总亮度大于阈值即为白色
        return (red * KB_W_RED + green * KB_W_GREEN + blue * KB_W_BLUE) > WHITE;
    }
}
