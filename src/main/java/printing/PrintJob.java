/*
 * Turns a supplied bitmap, or a capture of the first given view, into printer output and then
 * reports the finished job to a server. A Builder collects the options, and the constructor maps
 * its integer levels to PrintDensity and PrintMode, prepares a loading dialog and a GPUImage on
 * the context, and saves the density preference. printAsync shows the dialog on the main thread,
 * runs printViews on the io scheduler and calls onPrintFinished back on the main thread.
 * printViews scales and filters the image, then sends it once per copy through one of three print
 * routines. The raster routine stores each copy's start code in results, which uploadPrintHistory
 * later counts to report printed pages.
 */
package printing;

import HPRTAndroidSDK.HPRTPrinterHelper;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.imaging.BitmapProcessor;
import app.rxandroid.MainThreadSchedulers;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.L10Printer;
import com.lantalix.printersdk.L1ProPrinter;
import com.lantalix.printersdk.L5Printer2;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterModel;
import com.lantalix.printersdk.base.CPCLPrinter;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.entity.PrintDensity;
import com.lantalix.wonderfulprinter.entity.PrintMode;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.ProgressListener;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import net.zalrorix.ApiRequests;
import net.zalrorix.SecurityUtils;

import api.PrintRecordApi;

import device.DeviceCodeGenerator;

import image.ImageRepository;

import io.reactivex.schedulers.Schedulers;

/**
 * 打印间接类。
 */
public class PrintJob {
    public ProgressListener progressListener;
    /**
     * Written by the grayscale callbacks and polled by the wait loop in printRasterBitmap;
     * volatile so the loop sees the callback's write.
     */
    public volatile boolean printing;
    public Runnable onFinish;
    /**
     * One slot per copy. Only printRasterBitmap fills it, with the start code of that copy;
     * uploadPrintHistory counts slots equal to 1 as printed pages, so on the legacy and CPCL
     * routes every slot stays 0.
     */
    public int[] results;
    /**
     * Sizes results and bounds every print loop; zero gives an empty array and no output, and a
     * negative value makes the constructor throw NegativeArraySizeException.
     */
    public int copies;
    public int densityLevel = 1;
    /**
     * Added to the reported fee once for each copy whose start code was 1.
     */
    public int labelCount;
    public String deviceCode;
    public PrintMode mode;
    public String templateId;
    public PrintDensity density;
    /**
     * Takes priority over capturing a view in printViews.
     */
    public Bitmap sourceBitmap;
    /**
     * Unscaled, unfiltered copy kept for the history upload; uploadPrintHistory recycles it.
     */
    public Bitmap printBitmap;
    public GPUImage gpuImage;
    public boolean thick;
    public boolean stretch;
    public boolean lightText;
    public boolean enhanceText;
    public boolean compress;
    public boolean enhance;
    /**
     * Copied from Builder.mode. In configurePaper, 0 selects a feed command and any other value
     * selects a form length.
     */
    public int formType = 0;
    public boolean autoFeed;
    public boolean useDialog;
    public boolean cancelable = true;

    /**
     * Held weakly so the job does not keep the Context alive; the dialog and GPUImage are created
     * only if it is still present during construction.
     */
    public WeakReference<Context> contextRef;
    public LoadingDialog progressDialog;

    /**
     * Runs in order. cancelable is read for setCancelableFlag before it is assigned from the
     * builder, so at that point it still holds its default true; showDialog applies the builder's
     * value later.
     */
    public PrintJob(Builder builder) {
        contextRef = new WeakReference<>(builder.context);
        useDialog = builder.useDialog;
        compress = builder.compress;
        enhance = builder.enhance;
        if (contextRef.get() != null) {
            progressDialog = new LoadingDialog(contextRef.get());
            progressDialog.setCancelableFlag(cancelable);

            // The "printing" message is used on the legacy route or for a 384-dot printer width;
            // every other case shows the data-transmission message.
            if (PrinterDatabase.autoLogin || PrinterStateManager.getPrinterWidth() == 384) {
                progressDialog.setMessageRes(R.string.printing);
            } else {
                progressDialog.setMessageRes(R.string.data_transimission);
            }
        }
        sourceBitmap = builder.bitmap;
        copies = builder.copies;
        results = new int[copies];
        densityLevel = builder.densityLevel;
        // 0 maps to LIGHT, 1 to MODERATE and any other value to HEAVY, so the Builder default of 2
        // gives HEAVY; modeIndex likewise maps 0 to Text, 1 to Halftone and any other value to
        // Grayscale.
        density = builder.densityLevel == 0 ? PrintDensity.LIGHT :
                builder.densityLevel == 1 ? PrintDensity.MODERATE : PrintDensity.HEAVY;
        mode = builder.modeIndex == 0 ? PrintMode.Text :
                builder.modeIndex == 1 ? PrintMode.Halftone : PrintMode.Grayscale;
        deviceCode = builder.deviceCode;
        enhanceText = builder.enhanceText;
        thick = builder.thick;
        templateId = builder.templateId;
        stretch = builder.stretch;
        lightText = builder.lightText;
        autoFeed = builder.autoFeed;
        labelCount = builder.labelCount;
        onFinish = builder.onFinish;
        progressListener = builder.progressListener;
        formType = builder.mode;
        cancelable = builder.cancelable;
        // If the context is already gone, gpuImage stays null and any call to applyEffects throws,
        // which printViews catches.
        if (contextRef.get() != null)
            gpuImage = new GPUImage(contextRef.get());
        // Stores the chosen density level under this template id.
        PrintUtils.saveDensityPreference(templateId, densityLevel);
    }

    /**
     * Returns "" when no bitmap can be obtained and null otherwise, including after a caught
     * error, so the result does not tell success from failure. views[0] is read only when no
     * source bitmap was given.
     */
    public String printViews(View... views) {
        try {
            // 优先使用传入的位图，否则截取第一个视图
            Bitmap bitmap = sourceBitmap == null ? BitmapUtils2.captureView(views[0]) : sourceBitmap;
            if (bitmap == null) return "";
            // The copy is taken before any scaling, so the uploaded history image keeps the
            // original size while the working bitmap is recycled at the end.
            printBitmap = bitmap.copy(bitmap.getConfig(), true);
            int width = bitmap.getWidth(), height = bitmap.getHeight();

            int printWidth = PrinterStateManager.getPrintWidth();
            // The helper's print width is set only while a printer is ready. A width of 864
            // becomes 912 when PrintUtils.isVersionGreater("1.0.7", firmware) returns false.
            if (PrinterManager.Companion.isCurrentReady()) {
                if (printWidth == 864
                        && !PrintUtils.isVersionGreater("1.0.7", PrinterManager.Companion.getCurrentPrinter().getStateInfo().getFirmwareVersion()))
                    printWidth = 912;
                HPRTPrinterHelper.setPrintWidth(printWidth);
            }


            // Keeps the aspect ratio by integer arithmetic: 1152x600 at a print width of 576
            // becomes 576x300.
            if (width > printWidth) {
                // 过宽则按比例缩小到打印宽度
                Bitmap scaledCropped = ImageUtils.scale(bitmap, printWidth, height * printWidth / width, !stretch);
                bitmap = scaledCropped;
            } else if (width < printWidth) {
                // 变大
                float rate = bitmap.getWidth() * 1.0f / printWidth;
                int hh = (int) (bitmap.getHeight() / rate);
                Bitmap scaledCropped = ImageUtils.scale(bitmap, printWidth, hh, !stretch);
                bitmap = scaledCropped;
            }
            // Round-trips the image through BMP bytes; decoding can yield null, which the next
            // check turns into an early "" return.
            if (compress) {
                byte[] bmTyp = PrintUtils.bitmapToBmpBytes(bitmap);
                bitmap = BitmapFactory.decodeByteArray(bmTyp, 0, bmTyp.length);
            }
            if (bitmap == null) return "";

            // Each applyEffects call filters the current result, so in Text mode thick and
            // lightText stack on top of the enhance pass, for example gamma 2.3 and brightness 0.8
            // applied twice before a contrast of 0.5.
            if (enhanceText || enhance) {
                bitmap = applyEffects(bitmap, 2.3f, 0.8f, 0.0f);
            }

            if (thick && mode == PrintMode.Text)
                bitmap = applyEffects(bitmap, 2.3f, 0.8f, 0.5f);
            if (lightText && mode == PrintMode.Text)
                bitmap = applyEffects(bitmap, 2.3f, 0.8f, 0.2f);

            // The legacy route wins whenever autoLogin is set, regardless of the printer type;
            // otherwise a CPCLPrinter gets the CPCL route and every other printer the raster
            // route.
            Printer printer = PrinterManager.Companion.getCurrentPrinter();
            if (PrinterDatabase.autoLogin) {
                printLegacyBitmap(bitmap);
            } else if (printer instanceof CPCLPrinter) {
                printCpclBitmap(bitmap);
            } else {
                printRasterBitmap(bitmap);
            }

            // Released only after the chosen routine has returned for all copies.
            bitmap.recycle();
        } catch (Throwable e) {
            dismissDialog();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets density and page type once, then for each copy reports 1-based progress and picks one
     * of three encodings. A copy that throws is logged, its results slot stays 0, and the loop
     * moves on to the next copy.
     */
    public final void printRasterBitmap(final Bitmap bmToCut) {
        HPRTPrinterHelper.setPrintDensity(PrintUtils.getPrintDensityValue(templateId, density, mode));
        PrinterStateManager.setPageType(formType);
        for (int i = 0; i < copies; i++) {
            if (progressListener != null)
                progressListener.onProgress(i + 1);
            try {
                int startCode;
                // Grayscale needs a connected printer. A grayscale job without one falls to the
                // else branch, and since its mode is not Text it takes the dithered binary path.
                if (mode == PrintMode.Grayscale && PrinterManager.Companion.isCurrentConnected()) {
                    printing=true;
                    // 如果是灰度模式。
                    Bitmap toPrint=bmToCut;
                    // Only the height is stretched, without filtering: 576x400 becomes 576x600.
                    if(PrinterManager.Companion.getCurrentPrinter() instanceof L1ProPrinter){
                        // 高度放大一半。
                        toPrint=Bitmap.createScaledBitmap(bmToCut,bmToCut.getWidth(), (int) (bmToCut.getHeight()* 1.5),false);
                    }
                    startCode = HPRTPrinterHelper.printLantalixGrayData(BitmapProcessor.toGrayBytes(toPrint, toPrint.getWidth(), toPrint.getHeight()), toPrint.getWidth(), toPrint.getHeight(), new ImageView(contextRef.get()), new HPRTPrinterHelper.PrintProgressCallback() {
                        @Override
                        public void onProgress(int progress) {
                            LogUtils.i("progress  ===" + progress);
                            if (progressDialog != null && contextRef.get() != null) {
                                progressDialog.setMessage(StringUtils.getString(R.string.printing_wait, progress));
                            }
                        }

                        @Override
                        public void onFailure() {
                            dismissDialog();
                            printing=false;
                        }

                        // On the gray path, paper is configured from callback onFinish(). The other paths
                        // do it when progress reaches 100.
                        @Override
                        public void onFinish() {
                            configurePaper();
                            printing=false;
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // 等待回调结束本次打印
                    while (printing){}
                } else {
                    // Text mode sends the bitmap with its mode code. The helper does the
                    // conversion, and paper is configured once progress reaches 100.
                    if (mode == PrintMode.Text) {
                        startCode = HPRTPrinterHelper.printPoliBitmap(bmToCut,
                                mode.getCode(),
                                new HPRTPrinterHelper.PrintProgressCallback() {
                                    @Override
                                    public void onProgress(int progress) {
                                        LogUtils.i("progress  ===" + progress);
                                        if (progressDialog != null && contextRef.get() != null) {
                                            progressDialog.setMessage(StringUtils.getString(R.string.printing_wait, progress));
                                        }
                                        if (progress >= 100) {
                                            configurePaper();
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        dismissDialog();
                                    }

                                    @Override
                                    public void onFinish() {
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        // Other modes are converted here: pixels are dithered, then packed to
                        // binary bytes of the same width and height before sending.
                        int[] pixels = BitmapProcessor.toPixels(bmToCut);
                        int[] pix = BitmapProcessor.ditherPixels(pixels, bmToCut.getWidth(), bmToCut.getHeight());
                        byte[] datas = BitmapProcessor.toBinaryBytes(pix, bmToCut.getWidth(), bmToCut.getHeight());
                        startCode = HPRTPrinterHelper.printImageWithBinaryData(bmToCut.getWidth(), bmToCut.getHeight(), datas, new HPRTPrinterHelper.PrintProgressCallback() {
                            @Override
                            public void onProgress(int progress) {
                                LogUtils.i("progress  ===" + progress);
                                if (progressDialog != null && contextRef.get() != null) {
                                    progressDialog.setMessage(StringUtils.getString(R.string.printing_wait, progress));
                                }
                                if (progress >= 100) {
                                    configurePaper();
                                }
                            }

                            @Override
                            public void onFailure() {
                                dismissDialog();
                            }

                            @Override
                            public void onFinish() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }

                }
                results[i] = startCode;
            } catch (Throwable e) {
                dismissDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * Chains three GPUImage passes, each rendering the previous pass's output: gamma(tone), then
     * brightness, then contrast. It needs a non-null gpuImage, so it relies on a context having
     * been present at construction.
     */
    public final Bitmap applyEffects(Bitmap mRawBitmap, float tone, float brightness, float contrast) {
        gpuImage.setImage(mRawBitmap);
        gpuImage.setFilter(new GPUImageGammaFilter(tone));
        gpuImage.setImage(gpuImage.getBitmapWithFilterApplied());
        gpuImage.setFilter(new GPUImageBrightnessFilter(brightness));
        gpuImage.setImage(gpuImage.getBitmapWithFilterApplied());
        gpuImage.setFilter(new GPUImageContrastFilter(contrast));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * An L10Printer gets a fixed feed command string and nothing else. Otherwise, formType 0 feeds
     * speedLevel × bytesPerLine, and any other formType sets a form of tag height × bytesPerLine.
     * For example, a height of 40 with 72 bytes per line gives 2880, doubled to 5760 on an
     * L5Printer2.
     */
    public final void configurePaper(){
        if (PrinterManager.Companion.getCurrentPrinter() instanceof L10Printer) {
            try {
                HPRTPrinterHelper.WriteData("! U1 FEED 80\r\n".getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (formType == 0) {
            int feedNum = PrinterManager.Companion.getSpeedLevel() * PrinterManager.Companion.getBytesPerLine();
            HPRTPrinterHelper.setPrintFeed(feedNum);
        } else {
            int commandVal = MakeTagFragment.CUR_TAG_HEIGHT * PrinterManager.Companion.getBytesPerLine();
            if (PrinterManager.Companion.getCurrentPrinter() instanceof L5Printer2)
                commandVal *= 2;
            HPRTPrinterHelper.setForm(commandVal);
        }
    }

    /**
     * The density comes from the LantalixL10 table whatever the current model is. subscribe() does
     * not wait for the result. Every copy is followed by the same feed command.
     */
    public final void printLegacyBitmap(Bitmap printBitmap) {
        PrinterManager.Companion.getCurrentPrinter().setDensity(density.getDensityValueOf(PrinterModel.LantalixL10)).subscribe();
        // Errors are logged per copy and the loop continues. results is never written here, so the
        // history report counts no pages for this route.
        for (int i = 0; i < copies; i++) {
            try {
                HPRTPrinterHelper.PrintBitmap(printBitmap, (byte)mode.getCode(), (byte) 0, 1, 203, true);
                String feed = "! U1 FEED 80\r\n";
                HPRTPrinterHelper.WriteData(feed.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same sequence as printLegacyBitmap: the density comes from the LantalixL10 table
     * without waiting for the result, then each copy is a PrintBitmap call followed by the same
     * feed command.
     */
    public final void printCpclBitmap(final Bitmap printBitmap) {
        PrinterManager.Companion.getCurrentPrinter().setDensity(density.getDensityValueOf(PrinterModel.LantalixL10)).subscribe();
        for (int i = 0; i < copies; i++) {
            try {
                HPRTPrinterHelper.PrintBitmap(printBitmap, (byte) mode.getCode(), (byte) 0, 1, 203, true);
                String feed = "! U1 FEED 80\r\n";
                HPRTPrinterHelper.WriteData(feed.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses only while the dialog is showing and its owner activity is alive; with no owner
     * activity the dialog is left as it is.
     */
    public final void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()
                && progressDialog.getOwnerActivity() != null
                && !progressDialog.getOwnerActivity().isFinishing()
                && !progressDialog.getOwnerActivity().isDestroyed())
            progressDialog.dismiss();
    }

    /**
     * Runs only once per job, because it recycles printBitmap and a second call fails the
     * isRecycled check. The JPEG is written on the calling thread, and the upload and report run
     * on the io scheduler.
     */
    public final void uploadPrintHistory() {
        if (printBitmap != null && !printBitmap.isRecycled() && PrinterDatabase.peekInstance().isLoggedIn()
                && !PrinterDatabase.autoLogin) {
            String path = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/printhistory.jpg";
            ImageUtils.save(printBitmap, path, Bitmap.CompressFormat.JPEG);
            // Size is read before the recycle on the next line, since a recycled bitmap cannot be
            // used.
            int viewWidth = printBitmap.getWidth();
            int viewHeight = printBitmap.getHeight();
            printBitmap.recycle();
            String remotePath = CommonUtils.buildFileName("uploads/print/", path);
            Printer device = PrinterManager.Companion.getCurrentPrinter();
            new ImageRepository().uploadFile(remotePath, path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // s is the uploaded file's remote path; an empty value or no current
                        // printer ends the report here.
                        @Override
                        public void onSuccess(String s) {
                            if (s.isEmpty()) return;
                            if (device == null) return;
                            String firmware = "";
                            if (device != null && device.getStateInfo() != null) {
                                firmware = device.getStateInfo().getFirmwareVersion();
                            }
                            // With copies 3, results [1, 0, 1] and labelCount 2, this gives
                            // totalFee 4 and pagesCount 2.
                            int totalFee = 0;
                            int pagesCount = 0;
                            for (int i = 0; i < results.length; i++) {
                                if (results[i] == 1) {
                                    totalFee += labelCount;
                                    pagesCount++;
                                }
                            }
                            // A generated code is stored on the field, so later use by this job
                            // reuses it.
                            if (TextUtils.isEmpty(deviceCode))
                                deviceCode = DeviceCodeGenerator.generate();
                            String templateStr = PictureFragment.labelStr;
                            // templateId must parse as an int here, and the fee and path are
                            // signed together for the report.
                            new PrintRecordApi()
                                    .report(viewHeight, viewWidth, Integer.parseInt(templateId), firmware, totalFee, s,
                                            device.getModel().getModelCode(), deviceCode, SecurityUtils.sign(totalFee, s),
                                            templateStr, pagesCount)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(new SingleObserver<Response<Object>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onSuccess(Response<Object> objectResponse) {
                                            // A 200 code in the response's error block triggers a
                                            // refresh of the user info.
                                            if (objectResponse.getErrors().getCode() == 200) {
                                                ApiRequests.fetchUserInfo();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Requires a dialog that is not already showing and a context that is still an unfinished
     * Activity; a non-Activity context never shows it.
     */
    public final boolean canShowDialog() {
        return progressDialog != null && !progressDialog.isShowing()
                && contextRef.get() instanceof Activity
                && !((Activity) contextRef.get()).isFinishing();
    }

    /**
     * Hops threads in order: dialog on the main thread, printing on io, completion on the main
     * thread. printViews catches its own throwables, so finishStep still runs after a failed
     * print.
     */
    public void printAsync(final View view) {
        Single.just(1)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .map(this::showDialogStep)
                .observeOn(Schedulers.io())
                .map((integer) -> printViewStep(view, integer))
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .map(this::finishStep)
                .doOnError(PrintJob::logError)
                .subscribe();
    }

    /**
     * Adapter that lets showDialog run as a map step, passing the value through.
     */
    private Integer showDialogStep(Integer integer) throws Exception {
        showDialog();
        return integer;
    }

    /**
     * Adapter that runs printViews on the io thread; its return value is dropped.
     */
    private Integer printViewStep(View view, Integer integer) throws Exception {
        printViews(view);
        return integer;
    }

    /**
     * Adapter that calls onPrintFinished with no file name.
     */
    private Integer finishStep(Integer integer) throws Exception {
        onPrintFinished(null);
        return integer;
    }

    public static void logError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
    }

    /**
     * The login check is repeated inside uploadPrintHistory. After the upload starts, the dialog
     * is dismissed and the onFinish callback runs, in that order.
     */
    public void onPrintFinished(final String fileName) {
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            uploadPrintHistory();
        }
        dismissDialog();
        // 打印完成事件。
        if (onFinish != null)
            onFinish.run();
    }

    /**
     * Applies the builder's cancelable flag right before showing.
     */
    public void showDialog() {
        if (canShowDialog()) {
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }
    }

    /**
     * Defaults give one copy, HEAVY density (level 2), Text mode (modeIndex 0) and the feed paper
     * path (mode 0). thick and enhance have no setter and are set through their public fields.
     */
    public static final class Builder {
        public Context context;
        public Bitmap bitmap;
        public ProgressListener progressListener;
        public int copies = 1;
        /**
         * Becomes PrintJob.formType, which chooses the paper command; modeIndex is the field that
         * chooses PrintMode.
         */
        public int mode;
        public int modeIndex;
        public int densityLevel = 2;
        public boolean compress;
        public boolean enhance;
        public String deviceCode;
        public boolean enhanceText;
        public String templateId;
        public boolean lightText;
        public boolean stretch;
        public boolean thick;
        public boolean autoFeed;
        public int labelCount;
        public Runnable onFinish;
        public boolean cancelable = true;
        public boolean useDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnFinish(Runnable onFinish) {
            this.onFinish = onFinish;
            return this;
        }

        public Builder setModeIndex(int modeIndex) {
            this.modeIndex = modeIndex;
            return this;
        }

        public Builder setAutoFeed(boolean autoFeed) {
            this.autoFeed = autoFeed;
            return this;
        }

        public Builder setLightText(boolean lightText) {
            this.lightText = lightText;
            return this;
        }

        public Builder setUseDialog(boolean useDialog) {
            this.useDialog = useDialog;
            return this;
        }

        public Builder setStretch(boolean stretch) {
            this.stretch = stretch;
            return this;
        }

        public Builder setLabelCount(int labelCount) {
            this.labelCount = labelCount;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder setEnhanceText(boolean enhanceText) {
            this.enhanceText = enhanceText;
            return this;
        }

        public Builder setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        public PrintJob build() {
            return new PrintJob(this);
        }

        public PrintJob.Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public PrintJob.Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public PrintJob.Builder setCopies(int copies) {
            this.copies = copies;
            return this;
        }

        public Builder setDensityLevel(int densityLevel) {
            this.densityLevel = densityLevel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
