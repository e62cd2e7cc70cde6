/*
 * Paints a white background and then a frame image from an asset over it, stretching the frame's
 * top band, side strips and bottom band to the view's size, with insets taken from the asset's
 * name. The bitmap is loaded in each constructor, recycled on detach and reloaded on attach.
 * onDraw also saves scaled side margins and raw top and bottom insets in the cached fields. The
 * margin getters prefer these, so the values they return can differ before and after the first
 * draw.
 */
package com.lantalix.wonderfulprinter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import java.io.IOException;
import java.io.InputStream;

public class ExtImageBackgroundViewGroup extends View {



    /**
     * Null when decoding failed or after detach; onDraw then paints only white. The fallback
     * branches of getLeftMargin and getRightMargin read its width.
     */
    public Bitmap bitmap = null;

    // 帧图片指定边缘内边距相关配置
    public int leftInset = 0;
    public int topInset = 0;
    public int rightInset = 0;
    public int bottomInset = 0;
    /**
     * Set by onDraw; zero means not drawn yet, and the getters then fall back to the insets.
     */
    public int cachedLeftMargin = 0;
    public int cachedTopMargin = 0;
    public int cachedRightMargin = 0;
    public int cachedBottomMargin = 0;

    /**
     * 字体大小参考值
     */
    public int fontSizeSp = 20;

    /**
     * Taken off the bitmap width in the fallback side margins.
     */
    public int contentWidthOffset = 0;

    // 文字的长度
    public int textLength = 0;

    /**
     * Reloads only if detach recycled the bitmap, since the constructor has already loaded it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bitmap == null) {
            loadBackground();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // After detach the bitmap is null until the view is attached again.
        if (bitmap != null) {
            // Frees the pixel memory; setting the field to null keeps onDraw from drawing a
            // recycled bitmap.
            bitmap.recycle();
            bitmap = null;
        }
        super.onDetachedFromWindow();
    }


    public ExtImageBackgroundViewGroup(Context context) {
        super(context);
        loadBackground();
    }

    public ExtImageBackgroundViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadBackground();
    }

    @SuppressLint("NewApi")
    public ExtImageBackgroundViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBackground();
    }

    /**
     * Any failure, including running out of memory, is logged and leaves bitmap null. The stream
     * is closed in finally whichever path is taken.
     */
    public void loadBackground() {
        InputStream is = null;
        try {
            is = getContext().getResources().getAssets()
                    .open("a543482_67_240_67_249.png");


            // 按照 名称_左_上_右_下 的顺序解析边距
            try {
                // Must match the opened asset name without its extension; e.g. "x_10_20_30_40"
                // would give insets 10, 20, 30 and 40. The fields are assigned only after all four
                // numbers parse, so a bad part leaves every inset unchanged.
                String assetName = "a543482_67_240_67_249";
                String[] items = assetName.split("_");
                if (items.length == 5) {
                    int l = Integer.parseInt(items[1]);
                    int t = Integer.parseInt(items[2]);
                    int r = Integer.parseInt(items[3]);
                    int b = Integer.parseInt(items[4]);
                    leftInset = l;
                    topInset = t;
                    rightInset = r;
                    bottomInset = b;
                    fontSizeSp = 25;
                    contentWidthOffset = 0;
                    textLength = 0;
                }
            } catch (Exception e) {
            }


            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Ceiling division; e.g. a length of 51 at size 25 gives (51 + 24) / 25 = 3. It is 0 when
     * either value is not positive.
     */
    public int getLineCount() {
        int textLength = this.textLength;
        int fontSize = this.fontSizeSp;

        if (textLength > 0 && fontSize > 0) {
            return (textLength + fontSize - 1) / fontSize;
        } else {
            return 0;
        }
    }

    /**
     * Without a cached value or inset, the frame is scaled to the view width less 10 and the
     * margin centres the content; e.g. view 510, bitmap 250, offset 50 gives scale 2 and 10 + 200
     * = 210.
     */
    public int getLeftMargin() {
        if (cachedLeftMargin == 0) {
            if (leftInset == 0) {
                int bitmapWidth = bitmap.getWidth();
                int margin = getWidth() - 10;
                float scale = margin * 1.0f / bitmapWidth;
                return 10 + (int) (scale * (bitmapWidth - contentWidthOffset) / 2);
            } else {
                return leftInset + 5;
            }
        } else {
            return cachedLeftMargin + 5;
        }
    }

    public int getRightMargin() {
        if (cachedRightMargin == 0) {
            if (rightInset == 0) {
                int bitmapWidth = bitmap.getWidth();
                int margin = getWidth() - 10;
                float scale = margin * 1.0f / bitmapWidth;
                return 10 + (int) (scale * (bitmapWidth - contentWidthOffset) / 2);
            } else {
                return rightInset + 5;
            }
        } else {
            return cachedRightMargin + 5;
        }
    }

    /**
     * The cached top margin equals topInset, so this is topInset + 5 either way once topInset is
     * set.
     */
    public int getTopMargin() {
        if (cachedTopMargin == 0) {
            return topInset + 5;
        } else {
            return cachedTopMargin + 5;
        }
    }

    public int getBottomMargin() {
        if (cachedBottomMargin == 0) {
            return bottomInset + 5;
        } else {
            return cachedBottomMargin + 5;
        }
    }

    /**
     * Passes fontSizeSp to PrintUtils.pxToSp and adds 2.
     */
    public int getFontSize() {
        return PrintUtils.pxToSp(getContext(), fontSizeSp) + 2;
    }

    /**
     * Allocates a new Paint and Rects on every draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 刷默认白色背景
        final Paint savePaint = new Paint();
        savePaint.setAntiAlias(true);
        savePaint.setColor(Color.WHITE);
        savePaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), savePaint);

        Rect src = null;
        Rect dest = null;

        if (bitmap != null) {
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();

            // Draws the frame in slices only when the view is taller than the unscaled top inset;
            // otherwise the whole bitmap is stretched over the view.
            if (getHeight() > topInset) {
                int margin = getWidth() - 10;
                // Factor mapping bitmap width to view width less 10; e.g. a 510 px view and a 250
                // px bitmap give 2.0, so a 100-row top band becomes 200 px tall.
                float scale = margin * 1.0f / bitmapWidth;

                src = new Rect(0, 0, bitmap.getWidth(), topInset);
                dest = new Rect(5, 5, margin, (int)(topInset * scale));
                canvas.drawBitmap(bitmap, src, dest, savePaint);

                // Integer maths; e.g. leftInset 30, view width 510, bitmap width 260 gives 30 *
                // 510 / 250 = 61.
                cachedLeftMargin = leftInset * getWidth() / (bitmapWidth - 10);
                cachedTopMargin = topInset;
                cachedRightMargin = rightInset * getWidth() / (bitmapWidth - 10);
                // dx is the height left under the scaled top band and bb the scaled bottom band
                // height; they decide which layout follows.
                float dx = getHeight() - (topInset * scale);
                cachedBottomMargin = bottomInset;
                int bb = (int)(bottomInset * scale);
                // If the bottom band at full scale does not fit below the top band, only the
                // bottom band is drawn, squeezed into that space.
                if (dx < bb) {
                    src = new Rect(0, bitmapHeight - bottomInset, bitmapWidth, bitmapHeight);
                    dest = new Rect(5, (int)(5f + topInset * scale), getWidth() - 5, getHeight() - 5);
                    canvas.drawBitmap(bitmap, src, dest, savePaint);
                } else {
                    // Redraws the top band, this time out to getWidth() − 5 rather than getWidth()
                    // − 10.
                    src = new Rect(0, 0, bitmap.getWidth(), topInset);
                    dest = new Rect(5, 5, getWidth() - 5, (int)(topInset * scale));
                    canvas.drawBitmap(bitmap, src, dest, savePaint);

                    // Uses the scaled top and bottom insets.
                    int middleHeight = getHeight() - (int)(topInset * scale) - bb;
                    // Side strips are drawn only when both insets are positive. They are stretched
                    // down the middle, from x = 5 out to the cached side margins.
                    if (leftInset > 0 && rightInset > 0) {
                        src = new Rect(0, topInset, leftInset, bitmapHeight - bottomInset);
                        dest = new Rect(5, (int)(topInset * scale), cachedLeftMargin, (int)(topInset * scale) + middleHeight);
                        canvas.drawBitmap(bitmap, src, dest, savePaint);

                        src = new Rect(bitmapWidth - rightInset, topInset, bitmapWidth, bitmapHeight - bottomInset);
                        dest = new Rect(getWidth() - cachedRightMargin, (int)(topInset * scale), getWidth() - 5, (int)(topInset * scale) + middleHeight);
                        canvas.drawBitmap(bitmap, src, dest, savePaint);
                    }

                    // With no bottom inset, the bitmap rows from topInset + 5 down to the end are
                    // stretched over everything below the top band.
                    if (bottomInset == 0) {
                        int sideBottom = 5;
                        int dynamicSrcTop = bitmapHeight - topInset - sideBottom;
                        src = new Rect(0, bitmapHeight - dynamicSrcTop, bitmapWidth, bitmapHeight);
                        dest = new Rect(5, (int)(topInset * scale), getWidth() - 5, getHeight() - 5);
                        canvas.drawBitmap(bitmap, src, dest, savePaint);
                    } else {
                        // The bottom band keeps its scaled height bb and ends 5 px above the
                        // view's bottom.
                        src = new Rect(0, bitmapHeight - bottomInset, bitmapWidth, bitmapHeight);
                        dest = new Rect(5, getHeight() - bb, getWidth() - 5, getHeight() - 5);
                        canvas.drawBitmap(bitmap, src, dest, savePaint);
                    }
                }
            } else {
                src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                dest = new Rect(0, 0, getWidth(), getHeight());
                canvas.drawBitmap(bitmap, src, dest, savePaint);
            }
        }
    }
}
