/*
 * Backs the editor's bottom panel. It loads theme lists into LiveData, caches the theme count in
 * the key-value store, and uploads a recorded voice clip that it turns into a voice sticker. It
 * also holds bubble, text-setting and temporary text state for the fragments to observe. Theme
 * loading, count saving and count reading branch the same way: the my-footer case first, then the
 * static EditPaperActivity.IS_HORIZONTAL flag. Stickers reach the editor only through the
 * EditPaperViewModel passed into each call, never through a field here.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.entity.BubbleBean;
import com.lantalix.wonderfulprinter.entity.EmojiBean;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.entity.VoiceEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.widget.StickerView;

import image.ImageRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EditPaperRepository;

import io.reactivex.SingleObserver;

import io.reactivex.schedulers.Schedulers;

public class EditPaperBottomViewModel extends BaseViewModel {
    private EditPaperRepository mEditPaperRepository = new EditPaperRepository();

    //字体列表
    private MutableLiveData<List<FontEntity>> mFontEntityList = new MutableLiveData<>();

    private MutableLiveData<List<BubbleBean>> mBubbleList = new MutableLiveData<>();

    private MutableLiveData<List<ThemeBean>> mThemeList = new MutableLiveData<>();

    private MutableLiveData<List<EmojiBean>> mEmojiList = new MutableLiveData<>();

    /**
     * Only stored here and handed out by its getter.
     */
    private StickerView.OnRemoveListener mOnBubbleRemoveListener;

    private MutableLiveData<Boolean> mShowBubbleEdt = new MutableLiveData<>();

    private MutableLiveData<String> mBubbleText = new MutableLiveData<>();

    private String tempCacheText; //临时切换文本
    private TextSetting tempCacheTextSetting; //临时切换文本样式

    private MutableLiveData<TextSetting> mTextSettingForUi = new MutableLiveData<>();
    private ImageRepository imageRepository = null;

    /**
     * Reads the count that saveThemeCount stored under the same key choice, or 0 if nothing was
     * saved. For example, with isMyFooter false in a horizontal editor it reads
     * HORIZONTAL_THEME_COUNT.
     */
    public int getCacheThemeCount(boolean isMyFooter) {
        if (isMyFooter) {
            return KeyValueStore.getInt("MAKE_TAG_THEME_COUNT", 0);
        } else if (EditPaperActivity.IS_HORIZONTAL) {
            return KeyValueStore.getInt("HORIZONTAL_THEME_COUNT", 0);
        } else {
            return KeyValueStore.getInt("VERTICAL_THEME_COUNT", 0);
        }
    }

    public void loadThemeData(boolean isMyFooter) {
        if (isMyFooter) {
            performRequestWithoutDialog(mEditPaperRepository.getMakeTagThemes(), mThemeList);
        } else {
            // Horizontal editors request theme type 2 and vertical ones type 1. In both cases, and
            // for the my-footer case, mThemeList is passed as the destination.
            performRequestWithoutDialog(mEditPaperRepository.getThemes(EditPaperActivity.IS_HORIZONTAL ? 2 : 1), mThemeList);
        }
    }

    public void saveThemeCount(boolean isMyFooter) {
        // Counts whatever mThemeList holds at call time, or 0 if it was never set. Calling this
        // before a load completes therefore stores an old or zero count.
        int count = mThemeList.getValue() == null ? 0 : mThemeList.getValue().size();
        if (isMyFooter) {
            KeyValueStore.putInt("MAKE_TAG_THEME_COUNT", count);
        } else if (EditPaperActivity.IS_HORIZONTAL) {
            KeyValueStore.putInt("HORIZONTAL_THEME_COUNT", count);
        } else {
            KeyValueStore.putInt("VERTICAL_THEME_COUNT", count);
        }
    }

    @SuppressLint("CheckResult")
    public void uploadAudio(EditPaperViewModel editPaperViewModel, int second, String pth) {
        // Created on the first upload and reused after that.
        if (imageRepository == null) {
            imageRepository = new ImageRepository();
        }
        // Files go under uploads/voice/<user id>/, and CommonUtils.buildFileName derives the final
        // name from this prefix and the local path.
        String bucketName = "uploads/voice/" + PrinterDatabase.peekInstance().getUserId() + "/";
        String fileName = CommonUtils.buildFileName(bucketName, pth);
        // Chains two steps: the file upload yields its remote URL, then flatMap sends that URL
        // with the duration in seconds to the voice endpoint. A failure in either step ends in
        // onError.
        imageRepository.upload(fileName, pth).flatMap(url -> {
            return mEditPaperRepository.uploadVoice(second, url).subscribeOn(Schedulers.io());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<VoiceEntity>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        LogUtils.e(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(Response<VoiceEntity> response) {
                        // A response with result false is not an Rx error, so it is reported
                        // through PrintUtils instead of onError.
                        if (response.isResult()) {
                            StickerStatus status = new StickerStatus();
                            status.setStickerType(StickerType.VOICE);
                            // The returned voice URL becomes the sticker's QR code string.
                            status.setVoiceQRCodeStr(response.getData().getUrl());
                            editPaperViewModel.setStickerStatus(status);
                        } else {
                            PrintUtils.handleResponseError(response.getErrors());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        autoDispose(disposable);
                    }
                });
    }

    /**
     * Passes the sticker straight through, with no copy or check.
     */
    public void addSticker(StickerStatus status, EditPaperViewModel editPaperViewModel) {
        editPaperViewModel.setStickerStatus(status);
    }

    public MutableLiveData<String> getBubbleText() {
        return mBubbleText;
    }

    public MutableLiveData<List<FontEntity>> getFontEntityList() {
        return mFontEntityList;
    }

    public StickerView.OnRemoveListener getOnRemoveBubbuleListener() {
        return mOnBubbleRemoveListener;
    }

    public MutableLiveData<Boolean> getShowBubbleEdt() {
        return mShowBubbleEdt;
    }

    public String getTempCacheText() {
        return tempCacheText;
    }

    public TextSetting getTempCacheTextSetting() {
        return tempCacheTextSetting;
    }

    public MutableLiveData<TextSetting> getTextSettingForUi() {
        return mTextSettingForUi;
    }

    public MutableLiveData<List<ThemeBean>> getThemeList() {
        return mThemeList;
    }

    /**
     * Uses setValue, so this setter and the other LiveData setters below must be called on the
     * main thread.
     */
    public void setBubbleText(String bubbleText) {
        mBubbleText.setValue(bubbleText);
    }

    public void setOnBubbleRemoveListener(StickerView.OnRemoveListener onRemoveBubbuleListener) {
        mOnBubbleRemoveListener = onRemoveBubbuleListener;
    }

    public void setShowBubbleEdt(boolean isShow) {
        mShowBubbleEdt.setValue(isShow);
    }

    public void setTempCacheText(String tempCacheText) {
        this.tempCacheText = tempCacheText;
    }

    public void setTempCacheTextSetting(TextSetting tempCacheTextSetting) {
        this.tempCacheTextSetting = tempCacheTextSetting;
    }

    public void setTextSettingForUi(TextSetting textSetting) {
        mTextSettingForUi.setValue(textSetting);
    }
}
