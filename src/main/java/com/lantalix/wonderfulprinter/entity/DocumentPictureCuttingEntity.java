/*
 * Holds the working state while a document photo is cut out: three sets of corner points, the
 * current bitmap with horizontal and vertical variants, a whole-image flag with its image path,
 * and a rotation count. The setters store the arrays and bitmaps they are given without copying,
 * so changing a Point array after setting it also changes what the getter returns.
 */
package com.lantalix.wonderfulprinter.entity;

import android.graphics.Bitmap;
import android.graphics.Point;

public class DocumentPictureCuttingEntity {
    private Point[] autoPoints;//自动识别出的四边
    private Point[] allPoints;//图片四边
    private Point[] points;//当前四边
    private Bitmap bitmap;//当前图片
    private Bitmap horizontalBitmap;//横着的图片
    private Bitmap verticalBitmap;//竖着的图片
    private boolean isAll;//是否全图
    private String imgPath;//全图操作图片路径
    /**
     * Public as well as wrapped by a getter and setter, so it can change without going through
     * setRotateCount. Nothing here wraps the value: four turns give 4 × 90 = 360 degrees but leave
     * the count at 4.
     */
    public int rotateCount;//旋转次数（旋转一次90度）

    public Point[] getAllPoints() {
        return allPoints;
    }

    public Point[] getAutoPoints() {
        return autoPoints;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getHorizontalBitmap() {
        return horizontalBitmap;
    }

    public String getImgPath() {
        return imgPath;
    }

    public Point[] getPoints() {
        return points;
    }

    public int getRotateCount() {
        return rotateCount;
    }

    public Bitmap getVerticalBitmap() {
        return verticalBitmap;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setAllPoints(Point[] allPoints) {
        this.allPoints = allPoints;
    }

    public void setAutoPoints(Point[] autoPoints) {
        this.autoPoints = autoPoints;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setHorizontalBitmap(Bitmap horizontalBitmap) {
        this.horizontalBitmap = horizontalBitmap;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPoints(Point[] points) {
        this.points = points;
    }

    public void setRotateCount(int rotateCount) {
        this.rotateCount = rotateCount;
    }

    public void setVerticalBitmap(Bitmap verticalBitmap) {
        this.verticalBitmap = verticalBitmap;
    }
}
