/*
 * Base screen for print previews: it turns a static preview view or bitmap into a bitmap scaled to
 * the on-screen content width, shows a filtered and dithered version, estimates the printed length
 * and hands the bitmap to a PrintJob. onCreate only loads the layout, the paper width and a
 * GPUImage; initView runs on the first window focus, wires the controls, calls the subclass
 * initLayout and starts refreshPreview, whose main-thread result picks the gray or the threshold
 * pipeline from printMode. Large bitmaps are written as JPEG to a fixed temp.jpg in the external
 * app cache and read back in strips with BitmapRegionDecoder; each strip is filtered and drawn
 * onto an RGB_565 canvas, one after another, through the shared gpuImage. The paper width flows
 * through widthLiveData into the static printWidth, which computeLength and the tag note read.
 * previewView, previewBitmap and printWidth are static, so they are shared with every other
 * instance until onDestroy recycles and clears them.
 */
package com.lantalix.wonderfulprinter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDensityMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDirectionMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintMode;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.fragment.ChangePaperWidthDialog;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.FenceView;
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog;
import com.lantalix.wonderfulprinter.widget.SelectView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import app.imaging.BitmapProcessor;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import tips.TipDialogListeners;

import printing.PrintJob;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleEmitter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import processing.GpuTileProcessor;
import processing.TileProcessor;

/**
 * Subclasses must supply initLayout and can override the empty hooks (onProgressDone,
 * onPrintWidthSet, onPrintDirectionReset, printL3, the wrong-issue callbacks) and the listener
 * methods, which do nothing here.
 */
public abstract class CommonPrintPreviewActivity extends BaseActivity implements View.OnClickListener, TextWatcher, SelectView.SelectListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Preview type code. parsePreviewMode maps it to a preview mode, PrintUtils reads the saved
     * density by it, and it becomes the print job's template id. The value "3" changes the title
     * bar text and what the crop button does.
     */
    public String previewType;

    /**
     * Static, so a view set by one instance is seen by all of them. captureView renders it when
     * there is no previewBitmap, and onDestroy sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    public static View previewView;
    /**
     * Static source bitmap for both the preview and printing. refreshPreview rescales it to
     * contentWidth on each call, onSaveInstanceState writes it to a JPEG that
     * onRestoreInstanceState decodes again, and onDestroy recycles it.
     */
    public static Bitmap previewBitmap;
    public ImageView imageView;
    public View maskView;
    public LinearLayout contentLayout;
    public RadioGroup densityGroup;

    public RadioGroup halftoneGroup;
    public LinearLayout lengthLayout;
    public RadioGroup lengthGroup;

    public EditText lengthEdit;

    public TextView predictLengthView;
    public SelectView densitySelect;
    public SelectView halftoneSelect;
    public SelectView lengthSelect;
    public SelectView contentSelect;
    public TextView addView;
    public TextView minusView;
    public EditText countEdit;

    public CommonTitleBar titleBar;

    public TextView printView;

    /**
     * Density code; updateDensity replaces this default with the saved value for previewType. Code
     * 1 sets the mask alpha to 0.3, code 0 to 0.5, and any other code to 0.
     */
    public int densityMode = 1;
    /**
     * Print mode code: 0 uses the threshold pipeline in refreshPreview, while 1 and 2 use the
     * grayscale one. In print, only mode 1 goes through the extra tile pass of printBitmapAsync.
     * updateGrayEnabled drops mode 2 back to 1 when no printer is connected.
     */
    public int printMode = 1;
    /**
     * Copies per print; onPrintPressed multiplies it by predictedLength to decide whether the
     * length tip is shown first.
     */
    public int copies = 1;
    public FenceView fenceView;
    public PrintPreviewBottomSheetDialog bottomSheet;
    /**
     * Estimated length from computeLength; every place that shows it or sends it as a label count
     * adds 10.
     */
    public int predictedLength;
    public TextView cropView;
    public boolean hasCrop;
    public boolean hasAdjust;
    public boolean hasPreviewFilter;
    public GPUImage gpuImage;
    public CommonDialogFragment tipDialog;
    /**
     * True until the first onWindowFocusChanged, so initView runs at most once per instance.
     */
    public boolean needInit = true;
    /**
     * When true, refreshPreview shows previewBitmap as it is, with no filtering or dithering.
     */
    public boolean showOriginal;
    public boolean enhanceText = false;
    public boolean cropped = false;
    /**
     * Threshold-processed copy of previewBitmap built by showColorPreview. It is not recycled on
     * display: later mode 0 refreshes reuse it, and doPrint prints it in mode 0 when the image was
     * adjusted, cropped or filtered.
     */
    public Bitmap grayBitmap;
    public Bitmap pendingBitmap;
    public Bitmap pendingBitmap2;
    public boolean pictureRipped = false;
    public int extraLength=0;
    public LantalixPrinPreviewtMode previewMode;
    public boolean hasRippedPaper;
    public boolean autoFeed;
    public boolean useDialog;
    public boolean hasChanged = false;
    public FrameLayout bottomContainer;
    /**
     * Static paper width read by computeLength and the tag note. The widthLiveData observer keeps
     * it in step; initPrintWidth and updateDeviceName set it directly only when the printer is not
     * ready.
     */
    public static int printWidth;
    /**
     * Target width for the preview bitmap: the screen width minus 50 dp, set in initPrintWidth.
     */
    public int contentWidth;
    /**
     * Paper width chosen in the UI. For a value of 0 the observer falls back to the L3PrintWidth
     * extra, then to the stored L3_PRINT_WIDTH value, default 1248.
     */
    public MutableLiveData<Integer> widthLiveData = new MutableLiveData<>();
    public LantalixPrintDirectionMode directionMode = LantalixPrintDirectionMode.Origin;
    /**
     * Width from the last direction change, truncated to int.
     */
    public int directionValue;
    public abstract void initLayout();

    /**
     * Writes the bitmap as JPEG to temp.jpg in the external app cache and emits that path.
     * saveTempJpg and grayPictureTiles write the same file, and each pipeline opens its region
     * decoder on it right after writing.
     */
    public static void compressToTemp(Bitmap bitmap, SingleEmitter emitter) throws Exception {
        String tempPath = PathUtils.getExternalAppCachePath() + "/temp.jpg";
        ImageUtils.save(bitmap, tempPath, Bitmap.CompressFormat.JPEG);
        // The path goes to the main-thread consumer in processBitmapAsync, which opens the decoder
        // on it.
        emitter.onSuccess(tempPath);
    }

    /**
     * 按条带解码临时图片，并绘制到目标图上
     * @param grayBitmap 绘制目标
     * @param rgb 原图，用于切分条带
     * @param l 全部绘制完成后的回调
     * @param path 临时图片路径
     */
    private void decodeAndDraw(Bitmap grayBitmap, Bitmap rgb, Runnable l, String path) throws Exception {
        // Strips are cut by rgb's size, which matches the JPEG written from rgb. Every strip
        // rectangle therefore lies inside the decoded file and inside grayBitmap, which the caller
        // creates at the same size.
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);
        List<Rect> tiles = BitmapUtils2.splitIntoStrips(rgb, 2000);
        // The decoder is recycled only in the completion callback, after the last strip; recycling
        // it sooner would make decodeRegion fail for the strips still queued.
        drawTilesRecursive(new Canvas(grayBitmap), decoder, tiles, 0, () -> {
            decoder.recycle();
            if (l != null) {
                l.run();
            }
        });
    }

    /**
     * 分块处理失败时关闭进度框并提示
     */
    private void onDecodeError(Throwable v) throws Exception {
        dismissProgress();
        ToastHelper.showToastRes(R.string.binary_bitmap_handle_error);
    }

    /**
     * 将图片存为临时文件后分块处理，结果绘制到 grayBitmap 上
     * @param rgb 原图
     * @param grayBitmap 绘制目标
     * @param l 处理完成后的回调
     */
    public void processBitmapAsync(Bitmap rgb, Bitmap grayBitmap, Runnable l) {
        // JPEG compression runs on the io scheduler and strip drawing starts on the main thread. A
        // failure while compressing reaches onDecodeError, which closes the progress dialog and
        // shows a toast without calling l.
        io.reactivex.Single.<String>create(emitter -> {
                    compressToTemp(rgb, emitter);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    decodeAndDraw(grayBitmap,rgb,l,path);
                },Throwable -> {
                    onDecodeError(Throwable);
                }).isDisposed();
    }

    /*用于刷新预览图片*/
    public void refreshPreview() {
        // Bitmap work runs on the computation scheduler and emits only onComplete, so the UI
        // update happens in onComplete on the main thread. Each call rescales previewBitmap again:
        // 1080x2160 with contentWidth 930 becomes 930x(930*2160/1080) = 930x1860.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // A view capture is used only while there is no bitmap yet; an existing bitmap is
                // rescaled instead.
                if (previewBitmap == null && previewView != null) {
                    previewBitmap = captureView();
                } else if (previewBitmap != null) {
                    int height = previewBitmap.getHeight();
                    int width = previewBitmap.getWidth();
                    previewBitmap = PrintUtils.scaleBitmap(previewBitmap, contentWidth, contentWidth * height / width);
                }
                // Still null when the first capture failed or there was no view; captureView then
                // tries once more and returns null again if there is no view.
                if (previewBitmap == null) {
                    previewBitmap = captureView();
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.errorWithThrowable("处理图片出错:", e);
                    }

                    @Override
                    public void onComplete() {
                        // The shown length is predictedLength + 10, so a computed 120 is shown and
                        // sent to the sheet as 130.
                        predictedLength = computeLength(previewBitmap);
                        String info = StringUtils.getString(R.string.preview_title,
                                String.valueOf(copies)) + "丨" + getString(R.string.expected_length_s, String.valueOf(predictedLength
                                + 10));
                        ((TextView) bottomContainer.findViewById(R.id.tv_bottom_note)).setText(info);
                        if(bottomSheet!=null){
                            bottomSheet.setExpectedLength(predictedLength+10);
                        }
                        // Mode 1 or 2 takes the grayscale strips and mode 0 the threshold strips;
                        // with any other mode code the image view is left unchanged.
                        if (showOriginal) {
                            imageView.setImageBitmap(previewBitmap);
                        } else {
                            if (printMode == 1 || printMode == 2) {
                                runGrayPipeline(CommonPrintPreviewActivity.this);
                            }
                            if (printMode == 0) {
                                runColorPipeline(CommonPrintPreviewActivity.this);
                            }
                        }
                    }
                });
    }

    /**
     * Returns null when there is no previewView, when BitmapUtils2 returns null, or when anything
     * throws. A zero-width capture makes the integer division throw ArithmeticException, which is
     * caught and logged the same way.
     */
    public Bitmap captureView() {
        Bitmap bitmap = null;

        try {
            if (previewView != null) {
                bitmap = BitmapUtils2.captureView(previewView);
                if (bitmap == null) {
                    return null;
                }
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                bitmap = PrintUtils.scaleBitmap(bitmap, contentWidth, contentWidth * height / width);
            }
        } catch (Throwable v) {
            ThrowableExtKt.logError(v);
            return null;
        }
        return bitmap;
    }

    /**
     * Skips the dismiss only when the activity is both finishing and destroyed.
     */
    public void dismissProgress() {
        if (!isFinishing() || !isDestroyed()) {
            dismissCustomProgressDialog();
        }
    }

    /**
     * The current paper width is pushed to PrinterStateManager before either path. Mode 1 first
     * runs the tile pass of printBitmapAsync, and the other modes print at once. The job gets its
     * own immutable copy, so later recycling of the preview bitmaps does not touch it. The label
     * count is predictedLength + 10, and the paper type comes from the PAPER_PRINT_TYPE extra,
     * default 0.
     */
    public void print(Bitmap bitmap) {
        if (widthLiveData != null && widthLiveData.getValue() != null) {
            PrinterStateManager.setPageWidth(widthLiveData.getValue());
        }
        if(printMode==1){
            printBitmapAsync(bitmap);
        }else{
            new PrintJob.Builder(this)
                    .setModeIndex(printMode)
                    .setCopies(copies)
                    .setDensityLevel(densityMode)
                    .setCompress(hasRippedPaper)
                    .setAutoFeed(autoFeed)
                    .setEnhanceText(enhanceText)
                    .setUseDialog(useDialog)
                    .setMode(getIntent().getIntExtra("PAPER_PRINT_TYPE", 0))
                    .setLabelCount(predictedLength+10)
                    .setTemplateId(previewType)
                    .setBitmap(bitmap.copy(bitmap.getConfig(), false))
                    .setOnFinish(() -> {
                        onPrintAgain();
                    })
                    .build().printAsync(null);
        }
    }

    /**
     * Finishing a direct print ends in the same hook as the tile-pass print.
     */
    private void onPrintAgain() {
        onProgressDone();
    }

    /**
     * Called after a print job finishes; it does nothing unless a subclass overrides it.
     */
    public void onProgressDone() {

    }

    /**
     * 将一块区域转为灰度后绘制到画布上
     */
    public final void drawRegion(BitmapRegionDecoder decoder, Canvas canvas, Rect region) {
        // Decodes one strip from the temp JPEG, grays it through the same gpuImage that
        // drawTilesRecursive uses, and draws it back into the same rectangle. It runs on the
        // worker thread of showGrayPicture.
        Bitmap input = decoder.decodeRegion(region, null);
        gpuImage.setImage(input);
        gpuImage.setFilter(new GPUImageGrayscaleFilter());
        Bitmap gray = gpuImage.getBitmapWithFilterApplied();
        canvas.drawBitmap(gray, null, region, null);
        // Only the filtered copy is recycled after it is drawn.
        gray.recycle();
    }

    /**
     * Without a connected printer the gray option is disabled and its text greyed out, and a
     * selected mode 2 falls back to picture mode 1. With a printer it is re-enabled with its
     * selector colours.
     */
    @SuppressLint("ResourceType")
    public final void updateGrayEnabled() {
        RadioButton radioButton = halftoneGroup.findViewById(R.id.radio_button_gray);
        if (!PrinterManager.Companion.isCurrentConnected()) {
            radioButton.setEnabled(false);
            radioButton.setTextColor(0xff979797);
            if (printMode == 2) {
                halftoneGroup.check(R.id.radio_button_picture);
                printMode = 1;
            }
        } else {
            radioButton.setTextColor(this.getResources().getColorStateList(R.drawable.selector_text_color_select));
            radioButton.setEnabled(true);
        }
    }

    /**
     * Processes one strip, then recurses from inside the GpuTileProcessor callback, so strips run
     * one after another and the shared gpuImage holds one strip at a time. Each strip gets a
     * luminance threshold of 0.8 and is drawn into its own rectangle. Once index passes the last
     * strip, l is posted to the UI thread; an empty list posts it at once.
     */
    public void drawTilesRecursive(Canvas canvas, BitmapRegionDecoder decoder, List<Rect> tiles, int index, Runnable l) {
        if (index >= tiles.size()) {
            if (l != null) {
                runOnUiThread(() -> runOnMain(l));
            }
            return;
        }

        Rect rect = tiles.get(index);
        Bitmap input = decoder.decodeRegion(rect, null);
        GpuTileProcessor.process(this,input, 10, bitmap -> {
            getGpuImage(CommonPrintPreviewActivity.this).setImage(bitmap);
            getGpuImage(CommonPrintPreviewActivity.this).setFilter(new GPUImageLuminanceThresholdFilter(0.8f));
            Bitmap filtered = getGpuImage(CommonPrintPreviewActivity.this).getBitmapWithFilterApplied();
            // deleteImage clears the strip from gpuImage before the next strip is set.
            getGpuImage(CommonPrintPreviewActivity.this).deleteImage();
            canvas.drawBitmap(filtered, null, rect, null);
            filtered.recycle();
            bitmap.recycle();
            drawTilesRecursive(canvas, decoder, tiles, index + 1, l);
        });
    }

    /**
     * Runs l directly on the calling thread; drawTilesRecursive reaches it through runOnUiThread.
     */
    public static void runOnMain(Runnable l) {
        l.run();
    }

    /**
     * Unknown codes and "2" both give the to-do list mode, and "6" depends on pictureRipped at
     * call time. A null type makes the String switch throw NullPointerException.
     */
    public LantalixPrinPreviewtMode parsePreviewMode(String type) {
        LantalixPrinPreviewtMode mode = LantalixPrinPreviewtMode.PrintToDoListPreview;
        switch (type) {
            case "1":
                mode = LantalixPrinPreviewtMode.PrintPapersPreview;
                break;
            case "2":
                break;
            case "11":
                mode = LantalixPrinPreviewtMode.PrintCurriculumTablePreview;
                break;
            case "4":
                mode = LantalixPrinPreviewtMode.PrintNoteListPreview;
                break;
            case "8":
                mode = LantalixPrinPreviewtMode.PrintHoriBannerPreview;
                break;
            case "3":
                mode = LantalixPrinPreviewtMode.PrintWebPreview;
                break;
            case "6":
                if (pictureRipped) {
                    mode = LantalixPrinPreviewtMode.PrintPictureHasRippedPaperPreview;
                } else {
                    mode = LantalixPrinPreviewtMode.PrintPicturePreview;
                }
                break;
            case "13":
                mode = LantalixPrinPreviewtMode.PrintTagPreview;
                break;
            case "14":
                mode = LantalixPrinPreviewtMode.PrintSigleStrokePreview;
                break;
            case "5":
                mode = LantalixPrinPreviewtMode.PrintWrongIssuePreview;
                break;
        }
        return mode;
    }

    /**
     * 逐块处理图片并绘制到画布上，全部完成后回调
     */
    public void drawTilesWithPrinter(Canvas canvas, BitmapRegionDecoder decoder, List<Rect> tiles, int index, Runnable l) {
        // Same sequential strip recursion as drawTilesRecursive, but through TileProcessor with
        // contrast, sharpen and highlight/shadow filters. Here l runs directly on the current
        // thread, so it must not be null; an empty list runs it immediately.
        if (index >= tiles.size()) {
            l.run();
            return;
        }

        Rect rect = tiles.get(index);
        Bitmap input = decoder.decodeRegion(rect, null);
        TileProcessor.process(this, input, new TileProcessor.Callback() {
            @Override
            public void onResult(Bitmap bitmap) {
                canvas.drawBitmap(bitmap, null, rect, null);
                bitmap.recycle();
                drawTilesWithPrinter(canvas, decoder, tiles, index + 1, l);
            }
        }, new GPUImageContrastFilter(1.0f), new GPUImageSharpenFilter(0.9f), new GPUImageHighlightShadowFilter(0.0f, 0.1f));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The temp JPEG is saved on the io scheduler while the progress dialog, opened on subscribe,
     * is shown. On completion, on the main thread, the strips are processed into a fresh bitmap,
     * which is then printed.
     */
    public void printBitmapAsync(Bitmap bitmap) {
        Observable.create(emitter -> saveTempJpg(bitmap, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showCustomProgressDialog(R.string.pic_handling, false);
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        Logger.errorWithThrowable("处理图片出错:", e);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(PathUtils.getExternalAppCachePath() + "/temp.jpg", false);
                            // RGB_565 target of the same size as bitmap, so each strip rectangle
                            // maps one to one.
                            Bitmap cache = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(cache);
                            List<Rect> tiles = BitmapUtils2.splitIntoStrips(bitmap, 2000);
                            drawTilesWithPrinter(canvas, decoder, tiles, 0, () -> {
                                decoder.recycle();
                                dismissProgress();
                                // The dialog closes before the job starts. The job gets an
                                // immutable copy because cache is recycled right after the job is
                                // built.
                                new PrintJob.Builder(CommonPrintPreviewActivity.this)
                                        .setModeIndex(printMode)
                                        .setCopies(copies)
                                        .setDensityLevel(densityMode)
                                        .setCompress(hasRippedPaper)
                                        .setAutoFeed(autoFeed)
                                        .setEnhanceText(enhanceText)
                                        .setUseDialog(useDialog)
                                        .setMode(getIntent().getIntExtra("PAPER_PRINT_TYPE", 0))
                                        .setLabelCount(predictedLength+10)
                                        .setTemplateId(previewType)
                                        .setOnFinish(() -> {
                                            finishPrint();
                                        })
                                        .setBitmap(cache.copy(cache.getConfig(), false))
                                        .build().printAsync(null);
                                cache.recycle();
                            });
                        } catch (IOException e) {
                            dismissProgress();
                            e.printStackTrace();
                            ToastHelper.showToastRes(R.string.handle_picture_failed);
                            Logger.error("图片处理错误：" + e);
                        }
                    }

                    private void finishPrint() {
                        onProgressDone();

                    }
                });
    }


    /**
     * Each call adds another PaperLengthWatcher that forwards non-empty text to emitter; initView
     * subscribes only once.
     */
    private void watchLengthInput(ObservableEmitter emitter) throws Exception {
        lengthEdit.addTextChangedListener(new PaperLengthWatcher(this, emitter));
    }

    private void onLengthInput(String text) throws Exception {
        // The length is clamped to 10..100. Rewriting the text fires the watcher again, so the
        // clamped value comes back through this method. Empty text is ignored; other text that is
        // not an int makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Integer.valueOf(text) < 10) {
            lengthEdit.setText("10");
        } else if (Integer.valueOf(text) > 100) {
            lengthEdit.setText("100");
        } else {
            // The length in the field is turned into a width: text "25" gives 25*10-10 = 240, so
            // the range 10..100 maps to 90..990.
            onPrintWidthSet(Integer.valueOf(text)*10-10);
            lengthSelect.setRightText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are not wired here; initView waits for the first window focus. The EventBus
        // registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        needInit = true;
        setContentView(R.layout.activity_print_preview);
        initPrintWidth();
        gpuImage = new GPUImage(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }


    public final void updateDensity() {
        // Reads the saved density for this preview type and mirrors it in the mask: 1 gives alpha
        // 0.3, 0 gives 0.5, and any other value 0.
        int density = PrintUtils.getSavedDensity(previewType);
        densityMode=density;
        float alpha=0f;
        switch (densityMode){
            case 1:
                alpha=0.3f;
                break;
            case 0:
                alpha=0.5f;
                break;
        }
        maskView.setAlpha(alpha);
    }

    /**
     * Builds the label from the density, preview type, mode and the static printWidth as they are
     * at the moment it runs.
     */
    private void updateTagNote() {
        ((TextView)bottomContainer.findViewById(R.id.tv_tag_note)).setText(PrintUtils.buildPrintLabelWithWidth(densityMode,previewType,printMode,false,false,false,printWidth));
    }

    /**
     * 设置标签备注信息
     */

    public final void setupTagNote() {
        // The text is filled 500 ms later, so it reflects the values at that time; the style and
        // bold face apply at once.
        bottomContainer.postDelayed(() -> updateTagNote(),500);
        ((TextView) bottomContainer.findViewById(R.id.tv_tag_note)).setTextAppearance(this,R.style.text_666666_17sp);
        ((TextView) bottomContainer.findViewById(R.id.tv_tag_note)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The dialog is built once and reused. It is shown again only when it is not already added, so
     * the same fragment is never added twice.
     */
    public void showMaxLengthTip() {
        if (tipDialog == null) {
            tipDialog = CommonDialogFragment.newNormalInstance(R.layout.dialog_print_max_length_tip);
            tipDialog.setOnViewCreateListener(v -> bindTipDialogButtons(v)
            );
            tipDialog.show(getSupportFragmentManager(), "printLengthMaxTipDialog");
        } else {
            if (!tipDialog.isAdded()) {
                tipDialog.show(getSupportFragmentManager(), "printLengthMaxTipDialog");
            }
        }
    }

    private void bindTipDialogButtons(View v) {
        // OK prints through doPrint without repeating the length check, then closes; cancel only
        // closes.
        v.findViewById(R.id.text_view_ok).setOnClickListener(v1 -> onOkClick(v1));
        v.findViewById(R.id.text_view_cancel).setOnClickListener(v1 -> onCancelClick(v1));
    }

    /**
     * 初始化打印宽度和预览内容宽度
     */

    public void initPrintWidth() {
        // With a ready printer the width comes from the L3PrintWidth extra, else the stored
        // L3_PRINT_WIDTH, else 1248, and goes into widthLiveData. The local variable hides the
        // static field, so printWidth itself is set later by the observer. Otherwise the static
        // field takes the printer's width.
        if (PrinterManager.Companion.isCurrentReady()) {
            int printWidth = getIntent().getIntExtra("L3PrintWidth", 0);
            if (printWidth == 0) {
                printWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            }
            widthLiveData.setValue(printWidth);
        } else {
            printWidth = PrinterStateManager.getPrinterWidth();
        }
        // For example, a 1080 px screen with a 150 px margin gives 930.
        contentWidth=getResources().getDisplayMetrics().widthPixels-PrintUtils.dpToPx(this,50);
    }

    @SuppressLint("CheckResult")
    public void setupBottomSheet() {
        // Parsed first because the sheet is constructed with this mode.
        previewMode = parsePreviewMode(previewType);
        bottomSheet = new PrintPreviewBottomSheetDialog(this,previewMode);
        bottomSheet.setModeChangeListener(this::onModeChanged);
        bottomSheet.setPrintCountChangeListener(this::onCopiesChanged);
        bottomSheet.setDensityChangeListener(this::onDensityChanged);
        bottomSheet.setWidthChangeListener(this::onWidthChanged);
        bottomSheet.setPrintListener((need, width) -> {
            onPrintClick(need, width);
        });
        bottomSheet.setOnDismissListener(dialog -> onBottomSheetDismiss(dialog));
        bottomSheet.setWrongIssueAnalysisChangeListener(b -> onWrongIssueAnalysisChanged(b));
        bottomSheet.setWrongIssueQuestionChangeListener(b -> onWrongIssueQuestionChanged(b));
        bottomSheet.setWrongIssueAnswerChangeListener(b -> onWrongIssueAnswerChanged(b));
        bottomSheet.setDirectionChangeListener((direction, printWidth) -> onDirectionChanged(direction, printWidth));
        bottomSheet.setWebCropListener(() -> onWebCrop());
        // The expected length prefers predictedLength; before the first refresh has finished, it
        // is computed from previewBitmap if that bitmap is still usable.
        if (predictedLength > 0) {
            bottomSheet.setExpectedLength(predictedLength+10);
        } else if (previewBitmap != null && !previewBitmap.isRecycled()) {
            bottomSheet.setExpectedLength(computeLength(previewBitmap)+10);
        }

        // Only to-do, note and paper previews receive the paper width.
        if (previewMode == LantalixPrinPreviewtMode.PrintToDoListPreview
                || previewMode == LantalixPrinPreviewtMode.PrintNoteListPreview
                || previewMode == LantalixPrinPreviewtMode.PrintPapersPreview) {
            bottomSheet.setPaperWidth(widthLiveData.getValue());
        }

        bottomSheet.setMatchingListener(new PrintPreviewBottomSheetDialog.MatchingListener() {
            @Override
            public void onMatchingViewSelected(int rbtnId) {
                // One dialog per tag. An added dialog is removed with commitNow, which is
                // synchronous, so isAdded is already false at the next check and the same instance
                // is shown again with the new rbtnId.
                ChangePaperWidthDialog changeWidthDialog = (ChangePaperWidthDialog) getSupportFragmentManager().findFragmentByTag("changePaperWidthDialog");
                if (changeWidthDialog != null && changeWidthDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(changeWidthDialog).commitNow();
                }
                if (changeWidthDialog == null) {
                    changeWidthDialog = ChangePaperWidthDialog.newInstanceWithTips(R.layout.dialog_change_paper_width, R.string.change_paper_illegal);
                }
                if (!changeWidthDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("rbtnId", rbtnId);
                    changeWidthDialog.setArguments(bundle);
                    changeWidthDialog.show(getSupportFragmentManager(), "changePaperWidthDialog");
                    changeWidthDialog.setDismissListener(() -> {

                    });
                }
            }
        });
        // Print and preview both end in the printL3 hook, which is empty here; the flag tells them
        // apart.
        bottomSheet.setL3PrintListener(new PrintPreviewBottomSheetDialog.L3PrintListener() {

            @Override
            public void onPrintL3(int rbtnId, int paperWidth) {
                printL3(true, rbtnId, paperWidth);
            }

            @Override
            public void onPreviewL3(int rbtnId, int paperWidth) {
                printL3(false, rbtnId, paperWidth);
            }
        });
        bottomSheet.setTipDialogChangeListener(TipDialogListeners.INSTANCE);
    }

    public void onWrongIssueQuestionChanged(boolean b) {
    }

    public void onWrongIssueAnswerChanged(boolean b) {
    }

    public void onWrongIssueAnalysisChanged(boolean b) {

    }

    private void onWebCrop() {
        MessageHelper.showMessage(this, ".dawangye.dayin.jiancai");
        openWebCrop();
    }

    public void openWebCrop(){
        parsePreviewMode(previewType);
        LantalixPrinPreviewtMode webMode = LantalixPrinPreviewtMode.PrintWebPreview;
    }

    /**
     * setValue runs the observer at once, so the static printWidth is updated before anything
     * below reads it. With a ready printer and an initialized sheet, the subclass re-previews
     * through printL3; otherwise a non-zero width only refreshes the length text.
     */
    private void onWidthChanged(int width) {
        widthLiveData.setValue(width);
        if (bottomSheet != null && PrinterManager.Companion.isCurrentReady()
                && bottomSheet.isInitialized){
            printL3(false, 0, widthLiveData.getValue());
        }else{
            if(width!=0){
                // The local shadows the field, so predictedLength itself is not updated here. The
                // +10 is added before display, so 200 shows as 210.
                int predictedLength= computeLength(previewBitmap);
                predictedLength+=10;
                if(bottomSheet!=null){
                    bottomSheet.setExpectedLength(predictedLength);
                }
                String info = StringUtils.getString(R.string.preview_title, String.valueOf(copies)) +
                        "丨" +
                        getString(R.string.expected_length_s, String.valueOf(predictedLength));
                ((TextView)bottomContainer.findViewById(R.id.tv_bottom_note)).setText(info);
            }
        }
    }

    /**
     * Keeps the static printWidth in step. With a ready printer it takes the value, or for 0 the
     * extra, the stored value or 1248; otherwise it takes the printer's width whatever the value.
     */
    private void onWidthLiveChanged(Integer value) {
        if (PrinterManager.Companion.isCurrentReady()) {
            if (value == 0) {
                int printWidth = getIntent().getIntExtra("L3PrintWidth", 0);
                if (printWidth == 0) {
                    printWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
                }
                CommonPrintPreviewActivity.printWidth = printWidth;
            } else {
                CommonPrintPreviewActivity.printWidth = value;
            }
        } else {
            CommonPrintPreviewActivity.printWidth = PrinterStateManager.getPrinterWidth();
        }
    }
    private void onCopiesChanged(int copiesTemp) {
        this.copies = copiesTemp;
    }

    /**
     * Moderate shows the mask at 0.3 and Light at 0.5; every other mode hides it at 0. densityMode
     * stores the mode's code.
     */
    private void onDensityChanged(LantalixPrintDensityMode mode) {
        float alpha=0f;
        switch (mode){
            case Moderate:
                alpha=0.3f;
                break;
            case Light:
                alpha=0.5f;
                break;
            default:
                break;
        }
        this.densityMode = mode.getModelCode();
        maskView.setAlpha(alpha);
    }

    private void onModeChanged(LantalixPrintMode mode) {
        if (mode != LantalixPrintMode.Text) {
            LantalixPrintMode pictureMode = LantalixPrintMode.Picture;
        }
        // A mode change rebuilds the preview, which picks the pipeline from the new code.
        printMode = mode.getModelCode();
        refreshPreview();
    }

    /**
     * On dismiss the bottom bar copies the sheet's tag text and title text.
     */
    private void onBottomSheetDismiss(DialogInterface dialog) {
        ((TextView)bottomContainer.findViewById(R.id.tv_tag_note)).setText(bottomSheet.getPrintTagText());
        ((TextView)bottomContainer.findViewById(R.id.tv_bottom_note)).setText(bottomSheet.getPreviewTitleText());
    }

    public void initView() {
        // The observer is registered before any setValue below, so each width change reaches the
        // static printWidth. It is tied to this activity's lifecycle.
        widthLiveData.observe(this, value -> {
            onWidthLiveChanged(value);
        });
        titleBar = (CommonTitleBar) findViewById(R.id.toolbar_top);
        if (!PrinterDatabase.firstLaunch) {
            titleBar.setTitleTxt(getString(R.string.print_preview_title));
        }
        titleBar.setLeftBtnOnclickListener(this::onClick);
        titleBar.setRightBtnOnclickListener(this::onClick);
        // This second title assignment decides the final title: empty on first launch, the preview
        // title otherwise.
        if (PrinterDatabase.firstLaunch) {
            titleBar.setTitleTxt("");
        } else {
            titleBar.setTitleTxt(R.string.print_preview_title);
        }
        // Replaces the value from initPrintWidth with the raw extra; the observer resolves 0.
        widthLiveData.setValue(getIntent().getIntExtra("L3PrintWidth", 0));
        countEdit = findViewById(R.id.edit_text_count);
        countEdit.setOnClickListener(this);
        minusView = findViewById(R.id.text_view_minus);
        addView = findViewById(R.id.text_view_add);
        addView.setSelected(true);
        minusView.setOnClickListener(this);
        addView.setOnClickListener(this);
        countEdit.addTextChangedListener(this);
        // setSelection(1) needs at least one character in countEdit, or it throws
        // IndexOutOfBoundsException.
        countEdit.setSelection(1);
        printView = findViewById(R.id.text_view_print);
        printView.setOnClickListener(new DebouncedClickListener(this));
        imageView = findViewById(R.id.image_view);
        maskView = findViewById(R.id.view_mask_view);
        fenceView = findViewById(R.id.fence_view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        predictLengthView = findViewById(R.id.text_view_predict_length);
        densitySelect = findViewById(R.id.select_view_density);
        densitySelect.setOnSelectListener(this);
        halftoneSelect = findViewById(R.id.select_view_halftone);
        halftoneSelect.setRightText(R.string.halftone_picture);
        halftoneSelect.setOnSelectListener(this);
        lengthSelect = findViewById(R.id.select_view_length);
        lengthSelect.setOnSelectListener(this);
        lengthSelect.setRightText(getString(R.string.vertical));
        contentSelect = findViewById(R.id.select_view_content);
        contentSelect.setOnSelectListener(this);
        halftoneGroup = findViewById(R.id.radio_group_halftone);
        halftoneGroup.setOnCheckedChangeListener(this);
        densityGroup = findViewById(R.id.radio_group_density);
        densityGroup.setOnCheckedChangeListener(this);
        lengthGroup = findViewById(R.id.radio_group_length);
        lengthGroup.setOnCheckedChangeListener(this);
        contentLayout = findViewById(R.id.linear_layout_content);
        lengthLayout = findViewById(R.id.linear_layout_length);
        cropView = findViewById(R.id.tv_crop);
        cropView.setOnClickListener(this);
        predictLengthView = findViewById(R.id.text_view_predict_length);
        lengthEdit = (EditText) findViewById(R.id.edit_text_length);
        // Only text that stays unchanged for 1000 ms reaches onLengthInput, on the main thread.
        Observable.<String>create(emitter -> watchLengthInput(emitter))
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> onLengthInput(text));
        PrinterManager.Companion printerManager = PrinterManager.Companion;
        Printer printer = printerManager.getCurrentPrinter();
        // The subclass layout hook runs after the common views are found and before the density
        // and preview are loaded.
        initLayout();
        updateDensity();
        // With no current printer, an auto-connect to the last one starts, and the title shows
        // add-device for type "3" and searching for other types. With a printer, its firmware
        // version is shown.
        if (printer==null) {
            printerManager.autoConnectLastPrinter().subscribe();
            if("3".equals(previewType)){
                titleBar.setRightTxtBtn(R.string.add_device);
            }else{
                titleBar.setRightTxtBtn(R.string.searching_device);
            }
        } else {
            titleBar.setRightTxtBtn(printer.getFirmwareVersion());
        }
        // bottomContainer is assigned only below, but refreshPreview delivers its result through a
        // main-thread post that runs after initView returns, so it is set by then.
        refreshPreview();
        updateGrayEnabled();
        bottomContainer = findViewById(R.id.bottom_container);
        setupTagNote();
        setupBottomSheet();
        // Same checks as onPrintClick. With a ready printer, a non-zero width is stored as
        // L3_PRINT_WIDTH, and a zero width is replaced by the stored one before printing.
        bottomContainer.findViewById(R.id.btn_confirm).setOnClickListener(new DebouncedClickListener(v -> {
            if (printerManager.getCurrentPrinter() == null) {
                ConnectDeviceActivity.Companion.startActivity(this);
                return;
            }
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth);
                return;
            }
            updateGrayEnabled();
            if (printerManager.isCurrentReady()) {
                if(widthLiveData.getValue()!=0){
                    KeyValueStore.putInt("L3_PRINT_WIDTH",widthLiveData.getValue());
                }else{
                    widthLiveData.setValue(KeyValueStore.getInt("L3_PRINT_WIDTH",1248));
                }
                onPrintPressed();
            } else {
                onPrintPressed();
            }
        }));
        // Tapping the bottom bar opens the settings sheet.
        bottomContainer.setOnClickListener(v->{
            if(bottomSheet!=null){
                bottomSheet.show();
            }
        });
    }

    public void onPrintPressed() {
        // Prints at once unless copies times the length exceeds 1000: 3 copies of 400 give 1200,
        // which opens the tip first, and its OK button prints anyway.
        if (copies * predictedLength > 1000) {
            showMaxLengthTip();
        } else {
            doPrint();
        }
    }

    public void doPrint() {
        // Without a source bitmap nothing is printed and a toast is shown.
        if (previewBitmap == null) {
            ToastHelper.showToastRes(R.string.no_content_print);
            return;
        }
        /*图片经过调整时，文字模式打印处理后的图*/
        if(hasAdjust||hasCrop||hasPreviewFilter){
            // Mode 0 prints the threshold result, which exists only after showColorPreview has
            // run; other modes print the source.
            if(printMode==0){
                if(grayBitmap==null){
                    ToastHelper.showToastRes(R.string.no_content_print);
                    return;
                }
                print(grayBitmap);
            }else{
                print(previewBitmap);
            }
        }else{
            print(previewBitmap);
        }
        // Sends an analytics event only when the from extra equals that banner literal.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("from")) && getIntent().getStringExtra("from").equals("打横幅")){
            LantalixUtilKt.trackEvent(this,"B_打横幅_立即打印",0.0,null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_area: {
                finish();
                break;
            }
            case R.id.title_right_area:
                ConnectDeviceActivity.Companion.startActivity(this);
                break;
            case R.id.text_view_add: {
                String countText = countEdit.getText().toString();
                // Empty text counts as 0, so the first tap gives 1; there is no upper bound.
                int count = TextUtils.isEmpty(countText) ? 0 : Integer.valueOf(countText);
                count++;
                countEdit.setText(String.valueOf(count));
                break;
            }
            case R.id.text_view_minus: {
                int count = Integer.valueOf(countEdit.getText().toString());
                // The count never goes below 0. Empty or non-numeric text makes Integer.valueOf
                // throw here.
                if (count >= 1) {
                    count--;
                    countEdit.setText(String.valueOf(count));
                }
                break;
            }
            case R.id.tv_crop: {
                // Marks the crop button selected; only type "3" also posts the crop message.
                cropView.setSelected(true);
                if("3".equals(previewType)){
                    MessageHelper.showMessage(this,".dawangye.dayin.jiancai");
                }
                break;
            }
        }
    }

    /**
     * 打印宽度变化时调用，默认不处理
     *
     * @param value 宽度值
     */
    public void onPrintWidthSet(float value) {

    }

    private void onDirectionChanged(LantalixPrintDirectionMode mode, float printWidth) {
        // Origin calls the reset hook, Custom passes the given width, and any other mode passes
        // its own code as the width.
        directionMode = mode;
        directionValue = (int) printWidth;
        if (directionMode == LantalixPrintDirectionMode.Origin) {
            onPrintDirectionReset();
        } else if (directionMode == LantalixPrintDirectionMode.Custom) {
            onPrintWidthSet(printWidth);
        } else {
            onPrintWidthSet(directionMode.getModelCode());
        }
    }

    public void onPrintDirectionReset() {

    }

    private void onPrintClick(boolean isPrintL3, int printWidth) {
        // Needs a current printer and a Bluetooth adapter; otherwise it opens the device screen or
        // shows a toast. On the L3 path the width hook runs before the length check and the print.
        if (PrinterManager.Companion.getCurrentPrinter() == null) {
            ConnectDeviceActivity.Companion.startActivity(this);
            return;
        }
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth);
            return;
        }
        updateGrayEnabled();
        if (isPrintL3) {
            onPrintWidthSet(printWidth);
            onPrintPressed();
        } else {
            onPrintPressed();
        }
    }

    private void onCancelClick(View v) {
        tipDialog.dismissDialog();
    }

    private void onOkClick(View v) {
        doPrint();
        tipDialog.dismissDialog();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the bitmap saved as JPEG; an empty or missing path leaves previewBitmap
        // unchanged.
        String bitmapPath = (String) savedInstanceState.get("bitmap");
        if (!TextUtils.isEmpty(bitmapPath)) {
            previewBitmap = BitmapFactory.decodeFile(bitmapPath);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a live bitmap is saved, and each save overwrites cache.jpg.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            String bitmapPath = PathUtils.getCachePathExternalFirst() + "/" + "cache" + ".jpg";
            ImageUtils.save(previewBitmap, bitmapPath, Bitmap.CompressFormat.JPEG);
            outState.putString("bitmap", bitmapPath);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // needInit is cleared after any call, so initView runs only if the first focus change
        // reports focus.
        if (hasFocus && needInit) {
            initView();
        }
        needInit = false;
    }

    @Override
    public void onDestroy() {
        // The sheet is released before super. The image view drops its drawable before the bitmaps
        // are recycled, and the statics are cleared so the next instance starts with no shared
        // view or bitmap.
        if (bottomSheet != null) {
            bottomSheet.release();
        }
        super.onDestroy();
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        if (pendingBitmap != null) {
            pendingBitmap.recycle();
        }
        if (pendingBitmap2 != null) {
            pendingBitmap2.recycle();
        }
        if (grayBitmap != null) {
            grayBitmap.recycle();
        }
        grayBitmap = null;
        previewBitmap = null;
        pendingBitmap = null;
        pendingBitmap2 = null;
        previewView = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextEvent(Event.ChangePaperWidthSureEvent event) {
        // Only events without a radio id (paperWidth 0) are handled here.
        if (event.getPaperWidth() != 0) {
            return;
        }
        // A width confirmed as changed goes through the length check and the print.
        if (event.getWidthChanged()) {
            onPrintPressed();
        }
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * 打印份数更新事件，默认不处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePrintCount(Event.UpdatePrintCount event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent event) {
        // Refreshes the title with the printer's firmware version, or add-device when there is
        // none. While the sheet is open, a width mismatch with a ready printer, or any width other
        // than 648 with another printer, opens the width dialog with isNeedPrint false. Finally
        // the width is resolved again as in initPrintWidth.
        PrinterManager.Companion printerManager = PrinterManager.Companion;
        Printer printer = printerManager.getCurrentPrinter();
        if (printer == null) {
            titleBar.setRightTxtBtn(R.string.add_device);
        } else {
            titleBar.setRightTxtBtn(printer.getFirmwareVersion());
            updateGrayEnabled();
        }
        if (bottomSheet != null && bottomSheet.isShowing()) {
            if (printerManager.isCurrentReady() && bottomSheet.getEffectivePaperWidth() != widthLiveData.getValue()) {
                ChangePaperWidthDialog changeWidthDialog = (ChangePaperWidthDialog) getSupportFragmentManager().findFragmentByTag("changePaperWidthDialog");
                if (changeWidthDialog != null && changeWidthDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(changeWidthDialog);
                }
                if (changeWidthDialog == null) {
                    changeWidthDialog = ChangePaperWidthDialog.newInstance(R.layout.dialog_change_paper_width);
                }
                if (!changeWidthDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isNeedPrint", false);
                    changeWidthDialog.setArguments(bundle);
                    changeWidthDialog.show(getSupportFragmentManager(), "changePaperWidthDialog");
                    changeWidthDialog.setDismissListener(() -> {

                    });
                }
            } else {
                if (printer == null) {
                    return;
                }
                if (widthLiveData.getValue() != 648) {
                    ChangePaperWidthDialog changeWidthDialog = (ChangePaperWidthDialog) getSupportFragmentManager().findFragmentByTag("changePaperWidthDialog");
                    if (changeWidthDialog != null && changeWidthDialog.isAdded()) {
                        getSupportFragmentManager().beginTransaction().remove(changeWidthDialog);
                    }
                    if (changeWidthDialog == null) {
                        changeWidthDialog = ChangePaperWidthDialog.newInstance(R.layout.dialog_change_paper_width);
                    }
                    if (!changeWidthDialog.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isNeedPrint", false);
                        changeWidthDialog.setArguments(bundle);
                        changeWidthDialog.show(getSupportFragmentManager(), "changePaperWidthDialog");
                        changeWidthDialog.setDismissListener(() -> {

                        });
                    }
                }

            }
        }
        if (printerManager.isCurrentReady()) {
            // The local hides the static field here; only the branch below sets printWidth
            // directly.
            int printWidth = getIntent().getIntExtra("L3PrintWidth", 0);
            if (printWidth == 0) {
                printWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            }
            widthLiveData.setValue(printWidth);
        } else {
            printWidth = PrinterStateManager.getPrinterWidth();
        }
    }

    public int computeLength(Bitmap bitmap) {
        // A null bitmap gives 0.
        if (bitmap == null) {
            return 0;
        }
        int bitmapWidth = (WonderfulPrinterApplication.getInstance().getResources().getDisplayMetrics().widthPixels
                - PrintUtils.dpToPx(WonderfulPrinterApplication.getInstance(), 50));
        int bitmapHeight = bitmap.getHeight();
        // The bitmap width cancels out, so the result is height * printWidth / screen content
        // width / bytes per line, rounded. Height 1860, printWidth 384, content width 930 and 48
        // bytes per line give 1860*384/930/48 = 16.
        return Math.round(bitmapHeight * (printWidth * ((float) bitmap.getWidth() / bitmapWidth)) / (float) bitmap.getWidth() / PrinterManager.Companion.getBytesPerLine());
    }

    @Override
    public void onSelect(View view) {

    }

    @Override
    public void onUnSelect(View view) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * Hook for L3 printing and previewing; it does nothing here.
     */
    public void printL3(boolean isPrintWithDialog, int checkId, int paperWidth) {

    }

    /**
     * Shown when the dither stage of showGrayPreview fails.
     */
    public static void onImageError(Throwable v) throws Exception{
        ToastUtils.showShort(R.string.handle_pic_failde);
    }
    /**
     * Mode 1 and 2 path of refreshPreview.
     */
    public static void runGrayPipeline(CommonPrintPreviewActivity previewActivity) {
        previewActivity.showGrayPicture();
    }

    /**
     * Mode 0 path of refreshPreview.
     */
    public static void runColorPipeline(CommonPrintPreviewActivity previewActivity) {
        previewActivity.showColorPreview();
    }

    private void grayPictureTiles(ObservableEmitter emitter) throws Exception {
        // Runs on a new thread. If the JPEG cannot be saved, a toast is shown and the stream
        // completes with no bitmap. Strips are grayed one by one into a same-size RGB_565 bitmap,
        // which is emitted. On an exception the stream is neither completed nor failed, so the
        // catch block closes the dialog itself.
        try {
            if (!ImageUtils.save(previewBitmap, PathUtils.getExternalAppCachePath() + "/temp.jpg", Bitmap.CompressFormat.JPEG)) {
                ToastUtils.showShort(R.string.too_large_picture);
                emitter.onComplete();
                return;
            }
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(PathUtils.getExternalAppCachePath() + "/temp.jpg", false);
            Bitmap cache = Bitmap.createBitmap(previewBitmap.getWidth(), previewBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(cache);
            List<Rect> tiles = BitmapUtils2.splitIntoStrips(previewBitmap, 2000);
            for (int i = 0; i < tiles.size(); i++) {
                Rect rect = tiles.get(i);
                drawRegion(decoder, canvas, rect);
            }
            decoder.recycle();
            emitter.onNext(cache);
            emitter.onComplete();
        } catch (Exception e) {
            ToastHelper.showToastRes(R.string.gray_bitmap_handle_error);
            dismissProgress();
            e.printStackTrace();
        }
    }

    /**
     * Gives static helpers and lambdas the instance's GPUImage.
     */
    public static GPUImage getGpuImage(CommonPrintPreviewActivity activity) {
        return activity.gpuImage;
    }

    /**
     * The last flag is passed on as showGrayPreview's third argument, which makes applyImage
     * recycle bitmap after the dithered result replaces it.
     */
    public static void showPreviewImage(CommonPrintPreviewActivity activity, Bitmap bitmap, ImageView view, boolean recycleSource) {
        activity.showGrayPreview(bitmap, view, recycleSource);
    }

    public final void showColorPreview() {
        // Once grayBitmap is built, only the dither runs again, so later mode 0 refreshes keep the
        // first threshold result. Otherwise the strip pass fills a new RGB_565 bitmap, which
        // becomes grayBitmap and is kept, not recycled, after display.
        if (previewBitmap == null) {
            dismissProgress();
            return;
        }
        if (grayBitmap != null) {
            showGrayPreview(grayBitmap, imageView, false);
        } else {
            showCustomProgressDialog(R.string.pic_handling,false);
            Bitmap bitmap = Bitmap.createBitmap(previewBitmap.getWidth(), previewBitmap.getHeight(),Bitmap.Config.RGB_565);
            processBitmapAsync(previewBitmap, bitmap, new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    grayBitmap=bitmap;
                    showPreviewImage(CommonPrintPreviewActivity.this, grayBitmap, imageView, false);
                }
            });
        }
    }

    public final void showGrayPicture() {
        if (previewBitmap == null) {
            dismissProgress();
            return;
        }
        // The grayed strip bitmap is shown with recycling on, since it is not kept.
        Observable.<Bitmap>create(emitter -> grayPictureTiles(emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showCustomProgressDialog(R.string.pic_handling,false);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        showPreviewImage(CommonPrintPreviewActivity.this, bitmap, imageView, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastRes(R.string.gray_bitmap_handle_error);
                        dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        dismissProgress();
                    }
                });
    }

    public final void showGrayPreview(Bitmap lastBitmap, ImageView view, boolean showProgress) {
        // Dithering runs on the computation scheduler, and the subscription is handed to
        // autoDispose. When the third flag is true, the input bitmap is recycled after the new one
        // is shown.
        autoDispose(io.reactivex.Single.<Bitmap>create(emitter -> grayscaleAsync(lastBitmap, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    applyImage(view, showProgress, lastBitmap, bitmap);
                }, Throwable -> {
                    onImageError(Throwable);
                }));
    }

    public static void grayscaleAsync(Bitmap input, SingleEmitter<Bitmap> emitter) throws Exception {
        // A null or recycled dither result returns without emitting, so the Single never ends and
        // the old image stays.
        Bitmap bitmap = BitmapProcessor.dither(input);
        if (bitmap == null||bitmap.isRecycled()) {
            return;
        }
        emitter.onSuccess(bitmap);
    }

    public static void applyImage(ImageView image, boolean showProgress , Bitmap oldBitmap, Bitmap newBitmap) throws Exception{
        // The new bitmap is set before the old one is recycled.
        PrintUtils.replaceImageBitmap(image, newBitmap);
        if (showProgress) {
            oldBitmap.recycle();
        }
    }

    /**
     * Returns the flag it stores.
     */
    public static boolean setHasChanged(CommonPrintPreviewActivity activity, boolean hasChanged) {
        activity.hasChanged = hasChanged;
        return hasChanged;
    }

    public static EditText getLengthEdit(CommonPrintPreviewActivity activity) {
        return activity.lengthEdit;
    }

    public static void saveTempJpg(Bitmap input, ObservableEmitter emitter) throws Exception {
        // Writes to the shared temp.jpg and signals only completion; printBitmapAsync then opens
        // the file.
        String savePath = PathUtils.getExternalAppCachePath() + "/temp.jpg";
        ImageUtils.save(input, savePath, Bitmap.CompressFormat.JPEG);
        emitter.onComplete();
    }

}
