/*
 * Records the full state of one sticker so it can be saved and restored through Java
 * serialization. It holds the sticker's type and content (bubble, emoji, text, picture path or
 * bytes, bar code, QR strings), its text style, and its placement as four corner points, a center
 * point, rotation, scale, offsets and margins. The corner and center points live in serializable
 * holder objects: setters copy coordinates into them, and getters build new Point or PointF
 * values. The text style is created lazily on first read and its defaults depend on the sticker
 * type, so the type should be set first.
 */
package com.lantalix.wonderfulprinter.entity;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.Gravity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;

import java.io.Serializable;

public class StickerStatus implements Serializable {

    /**
     * Fixed so that serialized stickers stay readable after compatible changes to the class;
     * changing it makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8585917423293255890L;

    private StickerType mStickerType;

    private Bubble mBubble;

    /**
     * The default text is read from the application's string resources when the object is
     * constructed, so the application instance must exist by then; deserialization does not rerun
     * this initializer and keeps the saved text.
     */
    private String mText = WonderfulPrinterApplication.getInstance().getResources().getString(R.string.double_click_text);

    private TextSetting mTextSetting;

    private Emoji mEmoji;

    // 如果貼圖類型是圖片：
    private String mPicPath;
    private byte[] mPicBytes;

    // 貼圖的頂點座標。
    private SerializablePoint mLTPoint = new SerializablePoint();
    /**
     * Each corner holder is created once and never replaced; the point setters only overwrite its
     * coordinates.
     */
    private SerializablePoint mRTPoint = new SerializablePoint();
    private SerializablePoint mRBPoint = new SerializablePoint();
    private SerializablePoint mLBPoint = new SerializablePoint();

    // 貼圖中心點。
    private SerializablePointF mCenterPoint = new SerializablePointF();

    // 貼圖超出剪裁線的上邊距
    private int mTopMargin;

    // 貼圖超出剪裁線的左邊距
    private int mLeftMargin;

    /**
     * Rotation and scale start at identity values, 0 degrees and factor 1, so a new sticker
     * records no rotation or scaling.
     */
    private float mDegree = 0;

    private float mScale = 1;

    private int mOffsetX;
    private int mOffsetY;

    private BarCodeEntity barCode;

    private String qrCodeStr;

    private String voiceQRCodeStr;

    /**
     * Builds the style on the first call and caches it: a BUBBLE sticker gets center-top gravity
     * and size 20, and any other type keeps TextSetting's defaults of left-top and 24. Because the
     * choice is made only once, calling setStickerType after the first read leaves the cached
     * style unchanged; setTextSetting(null) makes the next call build a fresh one.
     */
    public TextSetting getTextSetting() {
        if (mTextSetting == null) {
            mTextSetting = new TextSetting();
            if (mStickerType == StickerType.BUBBLE) {
                mTextSetting.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                mTextSetting.setTextSize(20);
            }
        }
        return mTextSetting;
    }

    public void setCenterPoint(PointF centerPoint) {
        mCenterPoint.setX(centerPoint.x);
        mCenterPoint.setY(centerPoint.y);
    }

    public void setLBPoint(Point lbPoint) {
        mLBPoint.setX(lbPoint.x);
        mLBPoint.setY(lbPoint.y);
    }

    public void setLTPoint(Point ltPoint) {
        mLTPoint.setX(ltPoint.x);
        mLTPoint.setY(ltPoint.y);
    }

    public void setRBPoint(Point rbPoint) {
        mRBPoint.setX(rbPoint.x);
        mRBPoint.setY(rbPoint.y);
    }

    public void setRTPoint(Point rtPoint) {
        mRTPoint.setX(rtPoint.x);
        mRTPoint.setY(rtPoint.y);
    }

    public BarCodeEntity getBarCode() {
        return barCode;
    }

    public Bubble getBubble() {
        return mBubble;
    }

    /**
     * Returns a new PointF on each call, so changing it leaves the stored center as it was; call
     * setCenterPoint to store a change.
     */
    public PointF getCenterPoint() {
        return new PointF(mCenterPoint.getX(), mCenterPoint.getY());
    }

    public float getDegree() {
        return mDegree;
    }

    public Emoji getEmoji() {
        return mEmoji;
    }

    public Point getLBPoint() {
        return new Point(mLBPoint.getX(), mLBPoint.getY());
    }

    public Point getLTPoint() {
        return new Point(mLTPoint.getX(), mLTPoint.getY());
    }

    public int getLeftMargin() {
        return mLeftMargin;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    /**
     * Returns the stored array itself, not a copy, so edits to it change this sticker's picture
     * data.
     */
    public byte[] getPicBytes() {
        return mPicBytes;
    }

    public String getPicPath() {
        return mPicPath;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public Point getRBPoint() {
        return new Point(mRBPoint.getX(), mRBPoint.getY());
    }

    public Point getRTPoint() {
        return new Point(mRTPoint.getX(), mRTPoint.getY());
    }

    public float getScale() {
        return mScale;
    }

    public StickerType getStickerType() {
        return mStickerType;
    }

    public String getText() {
        return mText;
    }

    public int getTopMargin() {
        return mTopMargin;
    }

    public String getVoiceQRCodeStr() {
        return voiceQRCodeStr;
    }

    public void setBarCode(BarCodeEntity barCode) {
        this.barCode = barCode;
    }

    public void setBubble(Bubble bubble) {
        mBubble = bubble;
    }

    public void setDegree(float degree) {
        mDegree = degree;
    }

    public void setEmoji(Emoji emoji) {
        mEmoji = emoji;
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public void setPicBytes(byte[] picBytes) {
        mPicBytes = picBytes;
    }

    public void setPicPath(String picPath) {
        mPicPath = picPath;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setStickerType(StickerType stickerType) {
        mStickerType = stickerType;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextSetting(TextSetting textSetting) {
        mTextSetting = textSetting;
    }

    public void setTopMargin(int topMargin) {
        mTopMargin = topMargin;
    }

    public void setVoiceQRCodeStr(String voiceQRCodeStr) {
        this.voiceQRCodeStr = voiceQRCodeStr;
    }

}
