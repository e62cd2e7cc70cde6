/*
 * Turns strings into barcode or QR images with ZXing, renders text onto white bitmaps, and stacks
 * and scales bitmaps on an Android canvas. createQrWithText chains the other methods: it encodes
 * the content into an image 34 px shorter than requested, renders the same text into a 34 px
 * strip, and stacks the strip under the code through concatVertical. concatVertical rescales the
 * strip whenever its width differs from the code's. No state is shared between calls, and each
 * method returns a newly created bitmap.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码、条形码生成和位图拼接相关的独立工具方法。
 */
public class BarcodeBitmapUtils {

    /**
     * 生成二维码、条形码位图。
     * @param content 需要编码的字符串
     * @param width 期望的宽度
     * @param height 期望的高度
     * @param formatEnum 编码类型{@link BarcodeFormat}
     * @return 生成失败时返回 null
     */
    public static Bitmap encodeQrCode(String content, int width, int height, BarcodeFormat formatEnum) {
        // content must not be null, because trim runs outside the try and a null throws instead of
        // giving null; whitespace at either end is never encoded.
        String contentStr = content.trim();
        Bitmap ret = null;
        try {
            BitMatrix bitMatrix;
            Map<EncodeHintType, Object> hs = new EnumMap<>(EncodeHintType.class);
            // UTF-8 character set, the highest error correction level and a quiet zone of one
            // module are requested for every format.
            hs.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hs.put(EncodeHintType.MARGIN, 1);
            try {
                // Content or a format the writer cannot handle surfaces as
                // IllegalArgumentException and becomes null; any other failure reaches the outer
                // catch and is also null.
                bitMatrix = new MultiFormatWriter().encode(contentStr, formatEnum, width, height, hs);
            } catch (IllegalArgumentException e1) {
                return null;
            }
            // Sizes are read from the matrix rather than taken from width and height, since the
            // writer may return a larger matrix when the content needs more modules, so callers
            // should not assume an exact size.
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // The pixel array is row-major with index y * matrixWidth + x, which matches the
            // stride of matrixWidth passed to setPixels.
            ret = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            ret.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        } catch (Exception e) {
            return null;
        }
        return ret;
    }

    /**
     * 垂直拼接上下两个bitmap，下方的图宽度不同时按上方的图宽度等比缩放
     */
    public static Bitmap concatVertical(Bitmap words, Bitmap qr) {
        int width = words.getWidth();
        int qrHeight = qr.getHeight();
        Bitmap ret;
        // The first bitmap fixes the output width and the second is scaled to it with its aspect
        // ratio kept; for example, a 384-wide top and a 200x100 bottom give actualHeight = 100 *
        // 384 / 200 = 192, with integer division truncating.
        if (qr.getWidth() != width) {
            //校准qr width
            int actualWidth = width;
            int actualHeight = qrHeight * actualWidth / qr.getWidth();
            ret = Bitmap.createBitmap(actualWidth, words.getHeight() + actualHeight, Bitmap.Config.ARGB_8888);
            Canvas retCanvas = new Canvas(ret);
            Bitmap qrActual = scaleBitmap(qr, actualWidth, actualHeight);
            retCanvas.drawBitmap(words, 0, 0, null);
            // The second image is drawn at y = height of the first, so the two never overlap.
            retCanvas.drawBitmap(qrActual, 0, words.getHeight(), null);
        } else {
            ret = Bitmap.createBitmap(width, words.getHeight() + qrHeight, Bitmap.Config.ARGB_8888);
            Canvas retCanvas = new Canvas(ret);
            retCanvas.drawBitmap(words, 0, 0, null);
            retCanvas.drawBitmap(qr, 0, words.getHeight(), null);
        }
        return ret;
    }

    /**
     * 把字符串显示为文字纸的图片，字体24，文字居中对齐，显示区域为 bitmapWidth、bitmapHeight
     */
    public static Bitmap createTextBitmap(String text, int bitmapWidth, int bitmapHeight) {
        Bitmap bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(bm, 0, 0, null);
        // 创建画笔并设置
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(24.0f);
        textPaint.setColor(Color.BLACK);
        // 创建StaticLayout用于绘制多行文本
        StaticLayout staticLayout = new StaticLayout(text, textPaint, bm.getWidth() - 8, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        // 文本向下偏移固定的10px
        int y = 10;
        // drawColor fills the whole canvas regardless of the translation, so the top 10 px are
        // white too.
        canvas.translate(0, y);
        // 设置背景颜色并绘制StaticLayout
        canvas.drawColor(Color.WHITE);
        staticLayout.draw(canvas);
        return bm;
    }

    /**
     * 伸缩Bitmap位图到指定大小
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        // Each axis gets its own factor, so the aspect ratio is kept only if the caller keeps it;
        // for example, 200x100 to 384x192 gives 1.92 on both axes, with filtering on.
        float scaleWidth = 1.0f * newWidth / width;
        float scaleHeight = 1.0f * newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * 生成条形码和文字纸的拼图，上方为条形码，下方为高度34px的文字图，width为两者的宽度
     */
    public static Bitmap createQrWithText(String text, int width, int height, BarcodeFormat formatEnum) {
        // 24 (text size) plus 10 (offset) is taken off so the stacked result is height tall when
        // the code comes out at the requested width; for example, width 384 and height 300 give a
        // code of 384x266 and a strip of 384x34.
        Bitmap qr = encodeQrCode(text, width, height - 24 - 10, formatEnum);
        if (qr == null) {
            return null;
        }
        Bitmap words = createTextBitmap(text, width, 34);
        // The code is passed first, so its width wins and the text strip is the image that gets
        // rescaled.
        return concatVertical(qr, words);
    }

}
