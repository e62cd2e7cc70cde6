/*
 * Backs the paper-editing screen with LiveData holders for font size, bubble text, sticker, theme,
 * text settings and scroll offset. It also has builders that turn file paths or URLs, bytes,
 * bubbles, barcode and QR contents into Bitmaps wrapped in RxJava Singles. The print helpers draw
 * bubble text and EditText text into bitmaps. restoreLocation draws a sticker bitmap at its saved
 * centre, rotation and scale in dpi-scaled space. Drafts are serialized to a file after picture
 * bytes are embedded, and images can be uploaded and posted as a friend message. A bottom-panel
 * view model is attached later, and an optional callback runs when it arrives.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.zxing.BarcodeFormat;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.CommonEditPaperDraft;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.BarcodeBitmapUtils;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.widget.StickerView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import repository.DraftRepository;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.bumptech.glide.request.transition.Transition;

import image.ImageRepository;

import repository.ConveyPaperRepository;

import com.bumptech.glide.signature.ObjectKey;

import io.reactivex.schedulers.Schedulers;

public class EditPaperViewModel extends BaseViewModel {

    /**
     * Font size as published by setFontSize.
     */
    private MutableLiveData<Integer> mFontSize = new MutableLiveData<>();
    /**
     * Text entered for a bubble, published by setInputComplete.
     */
    private MutableLiveData<String> mBubbleText = new MutableLiveData<>();
    private MutableLiveData<StickerStatus> mStickerStatus = new MutableLiveData<>();
    private MutableLiveData<ThemeBean> mThemeBean = new MutableLiveData<>();
    private MutableLiveData<TextSetting> mTextSetting = new MutableLiveData<>();
    private MutableLiveData<TextSetting> mCurrentTextSetting = new MutableLiveData<>();
    private EditPaperBottomViewModel mEditPaperBottomViewModel;
    /**
     * Plain flag, not LiveData, so nothing is notified when setEdtFocus changes it.
     */
    private boolean mEdtFocus;

    /**
     * Stays null until the first uploadImageToFreindMsg call creates it.
     */
    private ConveyPaperRepository conveyPaperRepository = null;
    private ImageRepository imageRepository = new ImageRepository();
    private DraftRepository mDraftBoxRepository = new DraftRepository();
    /**
     * The four span lists are only cleared, in onCleared, within this class.
     */
    private ArrayList<StyleSpan> mBoldSpans = new ArrayList<>();
    private ArrayList<StyleSpan> mItalicSpans = new ArrayList<>();
    private ArrayList<UnderlineSpan> mUnderlineSpans = new ArrayList<>();
    private ArrayList<StyleSpan> mBoldItalicSpans = new ArrayList<>();
    /**
     * The getter hands out this same list, so callers share and change it directly.
     */
    private ArrayList<CommonEditPaperDraft> mCommonEditPaperDrafts = new ArrayList<>();

    /**
     * Scroll height change pushed through changeScrollViewHeight.
     */
    private MutableLiveData<Integer> mScrollViewHeightDy = new MutableLiveData<>();

    /**
     * Text size is SizeUtils.sp2px(size) scaled by density, so callers pass 1f when they scale the paint
     * themselves. Underline is set through the paint flags. Style is combined with the typeface
     * loaded from the setting's file path.
     */
    private TextPaint createTextPaint(TextSetting textSetting, float density) {
        TextPaint txtPaint = new TextPaint();
        txtPaint.setTextSize(SizeUtils.sp2px(textSetting.getTextSize()) * density);
        txtPaint.setAntiAlias(true);
        txtPaint.setSubpixelText(true);
        txtPaint.setFlags(textSetting.isUnderLine() ? Paint.ANTI_ALIAS_FLAG
                | Paint.UNDERLINE_TEXT_FLAG : Paint.ANTI_ALIAS_FLAG);
        txtPaint.setTypeface(Typeface.create(TypefaceUtils.loadFileTypeface(textSetting.getTypeFacePath()), textSetting.getStyle()));
        return txtPaint;
    }

    /**
     * Overwrites the target's font path, size, underline, style, line spacing and gravity with the
     * reference's values. Any other field of target keeps its value.
     */
    public void copyTextSetting(TextSetting target, TextSetting reference) {
        target.setTypeFacePath(reference.getTypeFacePath());
        target.setTextSize(reference.getTextSize());
        target.setUnderLine(reference.isUnderLine());
        target.setStyle(reference.getStyle());
        target.setLineSpacing(reference.getLineSpacing());
        target.setGravity(reference.getGravity());
    }

    /**
     * Loading starts only on subscription, because the Glide call sits inside Single.create.
     * Glide.with(fragment) ties the request to that fragment's lifecycle.
     */
    public Single<Bitmap> createBmp(Fragment fragment, String imgPath) {
        final File file = new File(imgPath);
        com.bumptech.glide.request.RequestOptions options = null;
        // Local paths accepted by FileUtils.H get options keyed by a ObjectKey of FileUtils.getFileLastModified(file), so a
        // different value loads as a new Glide entry. "http" URLs and other paths use default
        // options.
        if (!imgPath.startsWith("http")) {
            if (FileUtils.isFileExists(imgPath)) {
                long fileLimit = FileUtils.getFileLastModified(file);
                options = com.bumptech.glide.request.RequestOptions.signatureOf(new ObjectKey(fileLimit));
            } else {
                options = new com.bumptech.glide.request.RequestOptions();
            }
        } else {
            options = new com.bumptech.glide.request.RequestOptions();
        }
        // A final copy is needed because the lambda can only capture effectively final variables,
        // and options is assigned in several branches.
        final com.bumptech.glide.request.RequestOptions gOptions = options;
        return Single.create(emitter -> com.bumptech.glide.Glide.with(fragment)
                .asBitmap()
                .load(imgPath)
                .apply(gOptions)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        // Scales so the output width is 0.8 × ScreenUtils.getScreenWidth(), with height scaled by the
                        // same factor. For example, if ScreenUtils.getScreenWidth() is 1080 and the image is 1728 wide,
                        // the scale is 0.5 and the result is 864 wide.
                        float scale = ScreenUtils.getScreenWidth() * 0.8f / resource.getWidth();
                        // Passing false keeps the Glide-owned source bitmap from being recycled.
                        // Only the scaled copy is emitted.
                        Bitmap bmp = ImageUtils.scale(resource, scale, scale, false);
                        emitter.onSuccess(bmp);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        emitter.onError(new IllegalStateException("Image load failed: " + imgPath));
                    }
                }));
    }

    /**
     * Both branches defer their work until subscription.
     */
    public Single<Bitmap> createBubbleBmp(Fragment fragment, Bubble bubble) {
        // Id 9999999 downloads nothing. It yields a new ARGB_8888 bitmap of SizeUtils.dp2px(240) ×
        // SizeUtils.dp2px(120), which starts fully transparent.
        if (bubble.getId() == 9999999) {
            return Single.create(emitter -> {
                Bitmap bmp = Bitmap.createBitmap(SizeUtils.dp2px(240), SizeUtils.dp2px(120), Bitmap.Config.ARGB_8888);
                emitter.onSuccess(bmp);
            });
        } else {
            return Single.create(emitter -> com.bumptech.glide.Glide.with(fragment)
                    .asBitmap()
                    .load(bubble.getImage_url())
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Tags the bitmap as 480 dpi, so drawing it onto a canvas of another
                            // density scales it by the ratio of the two.
                            resource.setDensity(480);
                            emitter.onSuccess(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            emitter.onError(new IllegalStateException("Bubble image load failed"));
                        }
                    }));
        }
    }

    /**
     * Applies two passes on the GPU. Brightness 0.8 goes on first, then contrast 0.5 on the
     * brightened result; in GPUImage, 0 is neutral for brightness and 1 for contrast. The gpuImage
     * is left holding the brightened image and the contrast filter.
     */
    public Bitmap getFilteredBitmap(GPUImage gpuImage, Bitmap resultBitmap) {
        gpuImage.setImage(resultBitmap);
        gpuImage.setFilter(new GPUImageBrightnessFilter(0.8f));
        gpuImage.setImage(gpuImage.getBitmapWithFilterApplied());
        gpuImage.setFilter(new GPUImageContrastFilter(0.5f));
        resultBitmap = gpuImage.getBitmapWithFilterApplied();
        return resultBitmap;
    }

    @SuppressLint("CheckResult")
    public Single<Bitmap> getPrintBubbleBmp(
            BaseFragment fragment,
            StickerView stickerView,
            float density) {

        StickerStatus stickerStatus = stickerView.getStickerStatus();
        Bubble bubble = stickerStatus.getBubble();
        // The bubble image is scaled by density / 3. At density 3.0 the scale is 1 and the size is
        // kept; at density 2.0 a 720 px wide bubble becomes 480 px.
        return createBubbleBmp(fragment, bubble).map(src -> {
            float mScale = fragment.getResources().getDisplayMetrics().density / 3.0f;
            Bitmap outbitmap = ImageUtils.scale(src, mScale, mScale, false);
            outbitmap.setDensity(fragment.getResources().getDisplayMetrics().densityDpi);
            //创建画布
            Canvas resBuffer = new Canvas(outbitmap);
            // Draws bitmaps with filtering so scaled bubble pixels are smoothed.
            resBuffer.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
            // save and restore bracket the clip and translate, so they apply only to the text
            // drawn in between.
            resBuffer.save();
            // Clips to the inner area left after removing the four scaled spacings, so text that
            // is too long is cut at the bubble's margins.
            resBuffer.clipRect(bubble.getLeft_spacing() * mScale,
                    bubble.getTop_spacing() * mScale,
                    outbitmap.getWidth() - (bubble.getRight_spacing() * mScale),
                    outbitmap.getHeight() - (bubble.getBottom_spacing() * mScale));
            // Moves the origin to the inner top-left, so the layout drawn at (0,0) begins inside
            // the margins.
            resBuffer.translate(bubble.getLeft_spacing() * mScale, bubble.getTop_spacing() * mScale);
            // Density 1f here because the size is multiplied by mScale on the next line instead.
            // The final size is sp2px(size) × mScale.
            TextPaint txtPaint = createTextPaint(stickerStatus.getTextSetting(), 1f);

            txtPaint.setTextSize(txtPaint.getTextSize() * mScale);
            Layout.Alignment align = stickerStatus.getTextSetting().getTextAligment();
            // Layout width equals the clip width: the bitmap width minus the scaled left and right
            // spacing. Extra line spacing is lineSpacing × 10 × the view's density, not scaled by
            // mScale. For example, lineSpacing 2 at density 3 adds 60 px per line.
            StaticLayout mTxtLayout = new StaticLayout(stickerStatus.getText(), txtPaint, (int) (outbitmap.getWidth() - bubble.getLeft_spacing() * mScale - (bubble.getRight_spacing() * mScale)), align, 1.0f,
                    stickerStatus.getTextSetting().getLineSpacing() * 10 * stickerView.getResources().getDisplayMetrics().density, false);
            mTxtLayout.draw(resBuffer);
            resBuffer.restore();
            return outbitmap;
        });
    }

    /**
     * Output size is the EditText size times dpi, rounded. A 300×100 view at dpi 2.5 gives
     * 750×250. RGB_565 has no alpha, so the white fill makes the background opaque. Text size is
     * sp2px(size) × dpi × sale, and the extra line spacing is also multiplied by dpi. The layout
     * uses the full bitmap width, with no inset for the view's padding.
     */
    public Bitmap getPrintEdtBmp(EditText edt, TextSetting txtSetting, float dpi, float sale) {
        int edtW = Math.round(edt.getWidth() * dpi);
        int edtH = Math.round(edt.getHeight() * dpi);
        Bitmap edtBmp = Bitmap.createBitmap(edtW, edtH, Bitmap.Config.RGB_565);
        Canvas edtBuffer = new Canvas(edtBmp);
        edtBuffer.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        edtBuffer.drawColor(Color.WHITE);
        TextPaint txtPaint = createTextPaint(txtSetting, dpi);
        txtPaint.setTextSize(txtPaint.getTextSize() * sale);
        Layout.Alignment align = txtSetting.getTextAligment();
        StaticLayout mTxtLayout = new StaticLayout(edt.getText(), txtPaint, edtW, align, 1.0f, txtSetting.getLineSpacing() * 10 * edt.getResources().getDisplayMetrics().density * dpi, false);
        mTxtLayout.draw(edtBuffer);
        return edtBmp;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mBoldSpans.clear();
        mItalicSpans.clear();
        mUnderlineSpans.clear();
        mBoldItalicSpans.clear();
    }

    /**
     * Rotates by the sticker's degree around its dpi-scaled centre, moves the origin there, then
     * scales by dpi × the sticker's scale. The bitmap is drawn into a rect centred on the origin,
     * so its centre lands on the point. For example, a 200×100 bitmap with dpi 2, scale 1.5 and
     * centre (100,50) is drawn 600×300, centred at (200,100). With odd sizes, the integer halves
     * make the destination one pixel smaller than the source.
     */
    public void restoreLocation(Canvas canvas, StickerStatus stickerStatus, float dpi, Bitmap bmp) {
        canvas.save();
        float x = stickerStatus.getCenterPoint().x * dpi;
        float y = stickerStatus.getCenterPoint().y * dpi;
        canvas.rotate(stickerStatus.getDegree(), x, y);
        canvas.translate(x, y);
        float scale = dpi * stickerStatus.getScale();
        canvas.scale(scale, scale);

        Rect srctReact = new Rect(-bmp.getWidth() / 2, -bmp.getHeight() / 2, bmp.getWidth() / 2, bmp.getHeight() / 2);
        canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), srctReact, null);
        // Restoring undoes rotate, translate and scale, so the next sticker drawn on this canvas
        // starts from the caller's transform.
        canvas.restore();
    }

    public Single<String> saveDraftToLocal(CommonEditPaperDraft commonEditPaperDraft) {
        // The path is fixed when this method is called, not when the Single is subscribed.
        String path = DraftUtilKt.getDraftDir() + "/draft" + System.currentTimeMillis();
        return Single.create(emitter -> {
            List<StickerStatus> stickers = commonEditPaperDraft.getStickerStatusList();
            if (stickers != null && stickers.size() > 0) {
                // Each picture sticker gets its image embedded as PNG bytes, so the draft file
                // does not depend on the picture path. createBmp(byte[]) decodes such bytes.
                for (StickerStatus sticker : stickers) {
                    if (sticker.getStickerType() == StickerType.PICTURE) {
                        try {
                            // Glide's blocking get() must not run on the main thread. A load
                            // failure is only printed, and that sticker keeps whatever bytes it
                            // had.
                            Bitmap bmp = (Bitmap) com.bumptech.glide.Glide.with(WonderfulPrinterApplication.getInstance())
                                    .asBitmap()
                                    .load(sticker.getPicPath())
                                    .submit()
                                    .get();
                            byte[] lastBytes = ImageUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.PNG, 100);
                            sticker.setPicBytes(lastBytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            File file = new File(path);
            // Deletes any existing file at the path and creates an empty one before writing.
            FileUtils.createFileByDeleteOldFile(file);
            try {
                // Uses Java serialization, so the draft and everything it reaches must be
                // Serializable. Otherwise the NotSerializableException, an IOException, goes to
                // the error branch below. The finally block closes the stream even when
                // writeObject throws.
                ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
                try {
                    oos.writeObject(commonEditPaperDraft);
                } finally {
                    oos.close();
                }
                emitter.onSuccess(file.getPath());
            } catch (IOException e) {
                ToastUtils.showShort(R.string.draft_save_failed);
                ThrowableExtKt.logError(e);
                emitter.onError(e);
            }

        });
    }

    /**
     * The callback runs on every later set as well. It must be registered before this call to fire
     * for this model.
     */
    public void setEditPaperBottomViewModel(EditPaperBottomViewModel model) {
        this.mEditPaperBottomViewModel = model;
        if (onBottomViewModelInitCb != null) {
            onBottomViewModelInitCb.run();
        }
    }

    private Runnable onBottomViewModelInitCb;

    public void setOnBottomViewModelInitCb(Runnable callBack) {
        onBottomViewModelInitCb = callBack;
    }

    /**
     * Creates either repository if it is null. The upload result string is passed to
     * sendFriendMessage with isTop and type 4. Because both subscribeOn and observeOn use
     * Schedulers.io, the observer methods and callBack.result() run on a background thread.
     */
    public void uploadImageToFreindMsg(String imgPath, int isTop, EditPaperFragment.SengPaperToFreintCallBack callBack) {
        if (conveyPaperRepository == null) {
            conveyPaperRepository = new ConveyPaperRepository();
        }
        if (imageRepository == null) {
            imageRepository = new ImageRepository();
        }
        String twittBgImgUrl = CommonUtils.buildFileName("uploads/friend_message/", imgPath);

        imageRepository.uploadImage(twittBgImgUrl, imgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(str -> conveyPaperRepository.sendFriendMessage(str, isTop, 4))
                .subscribe(new SingleObserver<Response<FriendMessageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(Response<FriendMessageEntity> freindRes) {
                        // Counts as sent only when the result flag is true and the error code is
                        // 200. Any other response goes to PrintUtils.handleResponseError.
                        if (freindRes.isResult() && freindRes.getErrors().getCode() == 200) {
                            callBack.result();
                        } else {
                            PrintUtils.handleResponseError(freindRes.getErrors());
                        }
                    }
                });
    }

    public Single<Bitmap> createBmp(byte[] picBytes) {

        return Single.create(emitter -> {
            // decodeByteArray gives null for undecodable bytes. The getWidth call then throws
            // inside Single.create, which RxJava turns into onError.
            Bitmap bmp = BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length);
            // Same width rule as the path-based createBmp: the output width is 0.8 × ScreenUtils.getScreenWidth().
            float scale = ScreenUtils.getScreenWidth() * 0.8f / bmp.getWidth();
            // Here true recycles the decoded original, since only the scaled copy is emitted.
            bmp = ImageUtils.scale(bmp, scale, scale, true);
            emitter.onSuccess(bmp);
        });
    }

    public void changeScrollViewHeight(int dyY) {
        mScrollViewHeightDy.setValue(dyY);
    }

    public MutableLiveData<String> getBubbleText() {
        return mBubbleText;
    }

    public ArrayList<CommonEditPaperDraft> getCommonEditPaperDrafts() {
        return mCommonEditPaperDrafts;
    }

    public MutableLiveData<TextSetting> getCurrentTextSetting() {
        return mCurrentTextSetting;
    }

    public EditPaperBottomViewModel getEditPaperBottomViewModel() {
        return mEditPaperBottomViewModel;
    }

    public MutableLiveData<Integer> getFontSize() {
        return mFontSize;
    }

    public MutableLiveData<Integer> getScrollViewHeightDy() {
        return mScrollViewHeightDy;
    }

    public MutableLiveData<StickerStatus> getStickerStatus() {
        return mStickerStatus;
    }

    public MutableLiveData<TextSetting> getTextSetting() {
        return mTextSetting;
    }

    public MutableLiveData<ThemeBean> getThemeBean() {
        return mThemeBean;
    }

    public boolean isEdtFocus() {
        return mEdtFocus;
    }

    public Single<Bitmap> createBarCodeBitmap(Fragment fragment, String content, BarcodeFormat format) {
        // The bitmap is built on whichever thread subscribes.
        return Single.create(emitter -> {
            // Width is 0.8 × ScreenUtils.getScreenWidth(), truncated to int, and height is SizeUtils.dp2px(130).
            Bitmap bitmap = BarcodeBitmapUtils.createQrWithText(content, (int) (ScreenUtils.getScreenWidth() * 0.8), SizeUtils.dp2px(130), format);
            emitter.onSuccess(bitmap);
        });
    }

    public Single<Bitmap> createEmojiBmp(Fragment fragment, String path) {
        return Single.create(emitter -> com.bumptech.glide.Glide.with(fragment)
                .asBitmap()
                .load(path)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {

                        // Same 480 dpi tag as bubble images, so emoji scale the same way when
                        // drawn.
                        resource.setDensity(480);
                        emitter.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        emitter.onError(new IllegalStateException("Emoji image load failed: " + path));
                    }
                }));
    }

    public Single<Bitmap> createQRCodeBitmap(Fragment fragment, String content) {
        return Single.create(emitter -> {
            // fragment.getContext() must be non-null when this runs, so the fragment has to be
            // attached at subscription time.
            Bitmap logBitmap = BitmapFactory.decodeResource(fragment.getContext().getResources(), R.drawable.ic_qrcode_logo);
            // Makes a 120 dp square QR image with the logo bitmap passed in for overlay.
            Bitmap bitmap = com.uuzuche.lib_zxing.activity.CodeUtils.createImage(content, SizeUtils.dp2px(120), SizeUtils.dp2px(120), logBitmap);
            emitter.onSuccess(bitmap);
        });
    }

    public void setCurrentTextSetting(TextSetting textSetting) {
        // Like the other setters except setTextSetting, this uses setValue, which must be called
        // on the main thread.
        mCurrentTextSetting.setValue(textSetting);
    }

    public void setEdtFocus(boolean edtFocus) {
        mEdtFocus = edtFocus;
    }

    public void setFontSize(int fontSize) {
        mFontSize.setValue(fontSize);
    }

    public void setInputComplete(String string) {
        mBubbleText.setValue(string);
    }

    public void setStickerStatus(StickerStatus stickerStatus) {
        mStickerStatus.setValue(stickerStatus);
    }

    public void setTextSetting(TextSetting textSetting) {
        // postValue may be called from any thread. Observers get the value later on the main
        // thread, and several posts before delivery collapse into the last one.
        mTextSetting.postValue(textSetting);
    }

    public void setTheme(ThemeBean themeBean) {
        mThemeBean.setValue(themeBean);
    }
}
