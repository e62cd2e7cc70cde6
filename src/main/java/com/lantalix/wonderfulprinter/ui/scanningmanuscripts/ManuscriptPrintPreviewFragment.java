/*
 * Shows scanned or text-recognised document pages in a ViewPager, lets the user pick which pages
 * to print and with what density, halftone mode, copy count and width, and sends the picked pages
 * to the current printer one after another. Page bitmaps come from the fragment arguments, either
 * decoded from local paths or loaded from a Glide-backed cache, and land in mBitmapList before
 * initData builds the adapter, the bottom-sheet dialog and the range picker. The selection lives
 * in bitmapHashMap; the checkbox, the range picker and the select-all or select-current actions
 * all rewrite it and then recompute mCurrentPrintHeight as the average per-page length, pushing
 * expected lengths to the dialog and the bottom bar. Printing copies the selected pages in page
 * order into needPrintBitmap, checks the total length against a limit and then chains doPrint
 * through each job's finish callback.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.adapter.PapersAdapter;
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer;
import com.lantalix.wonderfulprinter.databinding.FragmentManuscriptPrintPreviewBinding;
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDensityMode;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.fragment.PrintCountDialogFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog;
import com.lantalix.wonderfulprinter.widget.CustomDialog;
import com.lantalix.wonderfulprinter.widget.DialogBuilder;

import app.imaging.BitmapProcessor;

import printing.PrintJob;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import io.reactivex.disposables.Disposable;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rxandroid.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ManuscriptPrintPreviewFragment extends BaseFragment {
    /**
     * Inflated in onCreateView; every view in this fragment is reached through it.
     */
    private FragmentManuscriptPrintPreviewBinding dataBinding;
    /**
     * Title-bar label for the connected printer; tapping it opens the device connection screen,
     * and updateDeviceName rewrites it.
     */
    private TextView mPrinterName;
    /**
     * Start/end page picker built in initPickView; confirming it replaces the whole selection with
     * one continuous range.
     */
    private CustomDialog mPvCustomOptions;
    //已选中页：key 与 value 均为页下标
    private HashMap<Integer, Integer> bitmapHashMap = new HashMap<>();

    /**
     * Created in onInit; its dismiss listener reopens previewDialog.
     */
    private PrintCountDialogFragment countDialog;

    /**
     * First picker column of 1-based start pages. For 3 pages initData fills it with [1, 2]; a
     * single page gives [1].
     */
    private ArrayList<Integer> initlyData = new ArrayList<>();
    /**
     * Second picker column, one list per start page holding the 1-based end pages after it. For 3
     * pages it is [[2, 3], [3]], so start 1 can end at 2 or 3 and start 2 only at 3.
     */
    private ArrayList<ArrayList<Integer>> finallyData = new ArrayList<>();

    private PapersAdapter mDocAdapter;

    //底部选择打印文稿Dialog
    private PrintPreviewBottomSheetDialog previewDialog;
    //文稿当前张数
    private int mPosition = 0;

    //浓淡 0 1 2
    private int mDensity = 1;

    //算法 0 1 2
    private int mHalftone = 1;

    //文档图片bitmap资源集合
    private List<Bitmap> mBitmapList = new ArrayList<>();
    //打印份数
    private int printCount = 1;

    /**
     * Read from the "isMulti" argument; true loads pages through loadBitmaps and picks
     * PrintScanPapersPreview as the dialog mode, false decodes local paths directly and picks
     * PrintScanPapersPreviewMulti.
     */
    private boolean isMulti = true;

    //当前选择打印bitmap
    private List<Bitmap> needPrintBitmap;

    /**
     * Read from the "isOcrPrint" argument; it forces mHalftone to 0, hides the bottom layout,
     * skips the preview filters and selects template "9" when printing.
     */
    private boolean isOcr;
    private View view;
    /**
     * One GPUImage reused for every grayscale strip, so strips are filtered one after another on
     * the worker thread.
     */
    private GPUImage mGpuImage;

    //多个bitmap打印长度
    private int mCurrentPrintHeight;
    /**
     * Width passed to PrinterStateManager before each job and used for scaling on legacy printers,
     * where it is read from KeyValueStore key "L3_PRINT_WIDTH" with default 1248 or set by the
     * width listener.
     */
    private int mL3PrintWidth;

    /**
     * Index doPrint starts from when the length check passes; the only assignment is a reset to 0.
     */
    private int mCurrentPrintIndex = 0;
    /**
     * Created lazily on the first over-limit print and re-shown afterwards; its OK button restarts
     * printing at page 0.
     */
    public CommonDialogFragment printLengthMaxTipDialog;


    /**
     * 批量文本滤镜
     */
    private void batchTextFilter() {
        autoDispose(Single.create(new SingleOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(SingleEmitter<List<Bitmap>> emitter) throws Exception {
                showCustomProgressDialog(R.string.pic_handling);
                // Each page is copied to a mutable bitmap before thresholding, so the pages in
                // mBitmapList are not passed to the filter themselves.
                List<Bitmap> list = new ArrayList<>(mBitmapList.size());
                for (Bitmap bitmap : mBitmapList) {
                    Bitmap tmp = bitmap.copy(bitmap.getConfig(), true);
                    // The value 30 is passed as is to BitmapProcessor.adaptiveThreshold; the
                    // temporary copy is recycled once its result is in the list.
                    list.add(BitmapProcessor.adaptiveThreshold(tmp, 30));
                    tmp.recycle();
                }
                emitter.onSuccess(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(it -> {
            // Back on the main thread the progress dialog closes first; an empty result keeps the
            // adapter's current pages, and an error only closes the dialog.
            dismissCustomProgressDialog();
            if (it != null && it.size() > 0) {
                mDocAdapter.setBitmaps(it);
            }
        }, error -> dismissCustomProgressDialog()));
    }

    //根据绑定的数据index，计算当前选择打印内容 如："1-3,5-6,8"
    private String calculationCurrentPickCounts(HashMap<Integer, Integer> bitmapHashMap) {
        // An empty selection returns early, which keeps the trailing-comma strip below from
        // running on a result that has no comma.
        if (bitmapHashMap.size() <= 0) {
            return "";
        }
        List<Integer> list = new ArrayList<Integer>();
        Iterator<Map.Entry<Integer, Integer>> iterator = bitmapHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            // Keys are 0-based page indices; adding 1 gives the page numbers the user sees.
            list.add(entry.getKey() + 1);
        }
        // HashMap order is arbitrary, so the numbers must be sorted before convert can find
        // consecutive runs.
        Collections.sort(list);
        Integer[] pages = new Integer[list.size()];
        list.toArray(pages);
        // Keys {0,1,2,4,5,7} become 1,2,3,5,6,8 and convert returns "1-3,5-6,8,"; the substring
        // then drops the final comma.
        String result = convert(pages, 0);

        return result.substring(0, result.length() - 1);

    }


    public void checkingShowMaxLengthTipDialog() {
        // Product of copies, average per-page length and page count; 2 copies × 78 × 7 pages =
        // 1092, which exceeds 1000 and opens the tip dialog instead of printing.
        int totalLength = printCount * mCurrentPrintHeight * needPrintBitmap.size();
        if (totalLength > 1000) {
            initPintLengthMaxTipDialog();
        } else {
            // Reads needPrintBitmap, so callers fill it through getNeedPrintBitmapList before
            // calling this.
            doPrint(needPrintBitmap, mCurrentPrintIndex);
        }

    }

    //把已排序的页码从start起合并为连续区间，每段以","结尾
    private String convert(Integer[] pages, int start) {
        // Base case: once start passes the last page the recursion ends with an empty tail.
        if (pages.length == start) {
            return "";
        }
        //当前连续区间最后一项的下标
        int end = start;
        // The loop leaves end on the last index of the run that begins at start; while neighbours
        // are consecutive, end trails at the current index.
        for (int index = start; index < pages.length; index++) {
            if (index < pages.length - 1) {
                int cur = pages[index] + 1;
                int next = pages[index + 1];
                if (cur != next) {
                    // A gap after index closes the run at index, except right at start, where the
                    // page stands alone and end stays at start. With pages 1,2,3,5 from start 0
                    // the gap shows at index 2, so end becomes 2 and the run is 1-3.
                    if (index > start) {
                        end++;
                    }
                    break;
                }
                end = index;
            } else if (end == pages.length - 2) {
                end = pages.length - 1;
                break;
            }
        }

        // A one-page run is written without a dash, e.g. "8,".
        if (start == end) {
            return String.valueOf(pages[start]) + "," + convert(pages, end + 1);
        }

        // Every run ends with a comma and the rest is formatted from end+1, so any non-empty
        // result carries exactly one trailing comma for the caller to strip.
        return String.valueOf(pages[start]) + "-" + String.valueOf(pages[end]) + "," + convert(pages, end + 1);

    }

    private int calculatePrintLength(int count, int length) {
        return count * length;
    }

    private int calculatePrintLength(int count, int length, int f) {
        return count;
    }


    /**
     * Prints list[index] and, through the job's finish callback, calls itself with index + 1, so
     * pages go out strictly one after another. Once index reaches the list size the activity is
     * sent back, which also happens at once for an empty list.
     */
    private void doPrint(final List<Bitmap> list, final int index) {
        if (index >= list.size()) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }

        // Set before every page from mL3PrintWidth, whichever printer type is in use.
        PrinterStateManager.setPageWidth(mL3PrintWidth);

        // Mode, copies and density come from the fields the dialog listeners update; the label
        // count is the average per-page length plus 10.
        PrintJob.Builder builder = new PrintJob.Builder(getContext())
                .setModeIndex(mHalftone)
                .setCopies(printCount)
                .setDensityLevel(mDensity)
                .setStretch(true)
                .setLabelCount(mCurrentPrintHeight + 10);
        // Template "17" is used for scanned pages and "9" for text-recognition prints.
        String templateId = "17";
        if (isOcr) {
            templateId = "9";
        }
        builder.setTemplateId(templateId)
                .setOnFinish(() -> {
                    doPrint(list, index + 1);
                }).setBitmap(list.get(index))
                .build().printAsync(null);

        // Runs on every step of the chain, so one tracking event is sent per page.
        if (isOcr) {
            LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别打印_立即打印");
        } else {
            LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_立即打印");
        }

    }


    /**
     * Decodes one region of the saved JPEG, turns it gray with the shared mGpuImage and draws the
     * result into the same rectangle of the output canvas, so the strips together rebuild the full
     * page.
     */
    private void drawGrayscaleBitmap(BitmapRegionDecoder regionDecoder, Canvas newBitmapCanvas, Rect rect) {
        Bitmap stripBitmap = regionDecoder.decodeRegion(rect, null);

        mGpuImage.setImage(stripBitmap);
        mGpuImage.setFilter(new GPUImageGrayscaleFilter());
        Bitmap newStripBitmap = mGpuImage.getBitmapWithFilterApplied();

        newBitmapCanvas.drawBitmap(newStripBitmap, null, rect, null);
        // Only the filtered strip is recycled here, after it has been drawn onto the canvas.
        newStripBitmap.recycle();
    }


    //按页序复制已选中的bitmap，用于打印
    private List<Bitmap> getNeedPrintBitmapList(List<Bitmap> bitmapList, HashMap<Integer, Integer> bitmapHashMap) {
        // Collects the selected indices; returning null for an empty selection lets callers show
        // the missing-picture toast.
        List<Integer> list = new ArrayList<Integer>();
        Iterator<Map.Entry<Integer, Integer>> iterator = bitmapHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            list.add(entry.getKey());
        }

        if (list.size() <= 0) {
            return null;
        }
        // Sorted so pages print in page order rather than HashMap order.
        Collections.sort(list);
        List<Bitmap> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            Bitmap b = bitmapList.get(list.get(i));
            // Mutable copies are handed out so releaseBitmap can recycle them without touching the
            // pages in mBitmapList.
            Bitmap tmp = b.copy(b.getConfig(), true);
            newList.add(tmp);
        }
        return newList;
    }


    private void initBottomContainer() {
        // The label reflects density, halftone and mode flags at the time this runs;
        // previewDialog's dismiss listener later replaces it with the dialog's own tag text.
        TextView bottomTipsTv = dataBinding.pageFrame.findViewById(R.id.tv_tag_note);
        bottomTipsTv.setText(PrintUtils.buildPrintLabelWithFlags(mDensity, "9", mHalftone, false, false, isMulti, isOcr));

        ((TextView) dataBinding.pageFrame.findViewById(R.id.tv_tag_note)).setTextAppearance(getContext(), R.style.text_666666_17sp);
        ((TextView) dataBinding.pageFrame.findViewById(R.id.tv_tag_note)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initData() {
        // The adapter exists only for a non-empty list; later code checks mDocAdapter for null
        // before reading its count.
        if (mBitmapList.size() > 0) {
            mDocAdapter = new PapersAdapter(mBitmapList);
            dataBinding.viewPager.setAdapter(mDocAdapter);
        }
        // Called again from onInit as well, so whichever call runs last leaves the dialog in use.
        initPrintPreviewDialog(mBitmapList);

        // OCR pages are shown unfiltered; scanned pages get the filter chosen by mHalftone.
        if (!isOcr) {
            updatePreviewBitmap();
        }

        needPrintBitmap = new ArrayList<>(mBitmapList.size());

        // Starts with every page selected and fills the picker columns; the loop stops before the
        // last page, whose selection is added below.
        if (mBitmapList.size() == 1) {
            bitmapHashMap.put(0, 0);
            initlyData.add(1);
            ArrayList<Integer> list = new ArrayList<>();
            list.add(1);
            finallyData.add(list);
        } else {
            for (int i = 0; i < mBitmapList.size() - 1; i++) {
                bitmapHashMap.put(i, i);
                initlyData.add(i + 1);
                ArrayList<Integer> list = new ArrayList<>();
                for (int j = i + 1; j < mBitmapList.size(); j++) {
                    list.add(j + 1);
                }
                finallyData.add(list);
            }

        }

        dataBinding.setPosition(mBitmapList.size());
        // Selects the last page, completing the all-selected start state for lists longer than one
        // page.
        bitmapHashMap.put(mBitmapList.size() - 1, mBitmapList.size() - 1);

        // Average per-page length is the total over the selection divided by its size; both
        // calculators return 0 for an empty selection, and a zero total skips the division.
        if (mBitmapList != null && mBitmapList.size() > 0) {
            if (PrinterStateManager.isLegacyPrinter()) {
                // Legacy printers scale against a stored width, falling back to 1248.
                mL3PrintWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);

                int length = calculateL3BitmapLength(mL3PrintWidth);
                mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
            } else {
                int length = calculateBitmapLength();
                mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;

            }

            setPreviewLength();
        }

        // Refreshes the checkbox text and recomputes lengths from the initial selection.
        setPickPagerCountAndPrintLengthTips();


        // Built after initlyData and finallyData are filled, because setPicker receives them here.
        initPickView();

        // Recomputed once more so mCurrentPrintHeight matches the final selection and width.
        int length = PrinterStateManager.isLegacyPrinter() ? calculateL3BitmapLength(mL3PrintWidth) : calculateBitmapLength();
        mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;

    }

    private void initDensity() {
        // Restores the density stored for the current preview mode and updates the mask; isMulti
        // true maps to PrintScanPapersPreview and false to PrintScanPapersPreviewMulti, as for the
        // dialog.
        mDensity = PrintUtils.getPreviewDensity(isOcr ? LantalixPrinPreviewtMode.PrintOCRPreview :
                isMulti ? LantalixPrinPreviewtMode.PrintScanPapersPreview :
                        LantalixPrinPreviewtMode.PrintScanPapersPreviewMulti);
        updateMaskViewAlpha();
    }

    private void initPickView() {
        // On confirm, the chosen start and end replace the selection with one continuous range.
        // Example with 3 pages: options1 = 0 (start 1) and options2 = 1 (end 3) put indices 0, 1
        // and 2.
        mPvCustomOptions = new DialogBuilder(getContext(), (options1, options2, options3, v1) -> {

            bitmapHashMap.clear();
            for (int i = initlyData.get(options1) - 1; i < finallyData.get(options1).get(options2); i++) {
                bitmapHashMap.put(i, i);
            }
            setPickPagerCountAndPrintLengthTips();

            // Checkbox, dialog range text and length tips are all refreshed from the new
            // selection.
            dataBinding.selectCheckBox.setChecked(bitmapHashMap.containsKey(mPosition));
            if (previewDialog != null) {
                previewDialog.setPageSelection(calculationCurrentPickCounts(bitmapHashMap), bitmapHashMap.size(),
                        mDocAdapter == null ? 0 : mDocAdapter.getCount());
            }

            setPreviewLength();
        }).setPositionAndListener(R.layout.doc_preview_pickerview_custom_options, view -> {
            TextView ivFinish = view.findViewById(R.id.tv_finish);
            // Finish applies the picked range and closes the picker; cancel only closes it.
            ivFinish.setOnClickListener(v -> {
                mPvCustomOptions.returnData();
                mPvCustomOptions.onDismiss();
            });

            TextView ivCancel = view.findViewById(R.id.tv_cancel);
            ivCancel.setOnClickListener(v -> {
                mPvCustomOptions.onDismiss();
            });

        }).setCancelable(false).setCanceledOnTouchOutside(true).build();

        //监听取消隐藏事件
        mPvCustomOptions.setDissmissListener(() -> {
            // When the picker closes, the bottom-sheet dialog hidden by selectCustom is shown
            // again.
            previewDialog.show();

        });

        mPvCustomOptions.setPicker(initlyData, finallyData);
    }

    private void initPrintPreviewDialog(List<Bitmap> bitmapList) {
        // Called from both initData and onInit, so an existing dialog is released before a new one
        // replaces it.
        if (previewDialog != null) {
            previewDialog.release();
        }
        if (isOcr) {
            previewDialog = new PrintPreviewBottomSheetDialog(requireContext(), LantalixPrinPreviewtMode.PrintOCRPreview);

        } else {
            previewDialog = new PrintPreviewBottomSheetDialog(requireContext(),
                    isMulti ? LantalixPrinPreviewtMode.PrintScanPapersPreview :
                            LantalixPrinPreviewtMode.PrintScanPapersPreviewMulti);
        }


        //浓淡监听
        previewDialog.setDensityChangeListener((mode) -> {
            String name = "";
            // The readable label is only used for the OCR tracking event; the stored value is the
            // mode's model code.
            if (mode == LantalixPrintDensityMode.Light) {
                name = "淡";
            } else if (mode == LantalixPrintDensityMode.Moderate) {
                name = "适中";
            } else {
                name = "浓";
            }
            if (isOcr) {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "I_文本识别打印_浓度", name);
            }
            mDensity = mode.getModelCode();
            updateMaskViewAlpha();
        });

        //算法监听
        previewDialog.setModeChangeListener((mode) -> {
            // A new halftone mode re-filters the preview pages of scanned documents.
            mHalftone = mode.getModelCode();
            if (!isOcr) {
                updatePreviewBitmap();
            }
        });

        // When the sheet closes, the bottom bar takes the dialog's tag and title texts, replacing
        // what initBottomContainer and setPreviewLength wrote.
        previewDialog.setOnDismissListener((dialog) -> {
            ((TextView) dataBinding.pageFrame.findViewById(R.id.tv_tag_note)).setText(previewDialog.getPrintTagText());
            ((TextView) dataBinding.pageFrame.findViewById(R.id.tv_bottom_note)).setText(previewDialog.getPreviewTitleText());
        });

        //打印
        previewDialog.setPrintListener((densityLevel, templateId) -> {

            // Same checks as the confirm button: no printer opens the connection screen, and a
            // missing Bluetooth adapter or empty selection shows a toast. doPrint reads density
            // and template from the fragment's fields, not from these arguments.
            Printer mPrinter = PrinterManager.Companion.getCurrentPrinter();
            if (mPrinter == null) {
                ConnectDeviceActivity.Companion.startActivity(requireActivity());
                return;
            }

            //设备不支持蓝牙
            BluetoothAdapter bfAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bfAdapter == null) {
                ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth);
                return;
            }

            if (bitmapHashMap == null || bitmapHashMap.size() < 1) {
                ToastHelper.showToastRes(R.string.please_select_what_you_want_to_print);
                return;
            }

            // Copies from an earlier print are recycled before new ones replace them.
            if (needPrintBitmap != null) {
                releaseBitmap();
            }

            needPrintBitmap = getNeedPrintBitmapList(mBitmapList, bitmapHashMap);
            if (needPrintBitmap == null || needPrintBitmap.size() <= 0) {
                ToastHelper.showToastRes(R.string.printed_picture_is_missing);
                return;
            }
            checkingShowMaxLengthTipDialog();

        });

        //份数变化监听
        previewDialog.setPrintCountChangeListener((count) -> {
            if (isOcr) {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "I_文本识别打印_份数", String.valueOf(count));
            }
            // Only the field changes; printing and the next length recompute read it.
            printCount = count;
        });
        //选择打印文稿监听
        previewDialog.setDocContentSelectListener(new PrintPreviewBottomSheetDialog.DocContentSelectListener() {
            @Override
            public void selectAll() {
                // Selects every adapter page; without an adapter or with no pages only a toast
                // appears, and the selection stays empty because it was cleared first.
                bitmapHashMap.clear();
                if (mDocAdapter != null && mDocAdapter.getCount() > 0) {
                    for (int i = 0; i < mDocAdapter.getCount(); i++) {
                        bitmapHashMap.put(i, i);
                    }

                    dataBinding.selectCheckBox.setChecked(bitmapHashMap.containsKey(mPosition));

                    setPickPagerCountAndPrintLengthTips();

                    setPreviewLength();

                } else {
                    ToastHelper.showToast("选择错误");
                }

            }

            @Override
            public void selectCurret() {
                // Replaces the selection with the page currently on screen.
                bitmapHashMap.clear();
                bitmapHashMap.put(mPosition, mPosition);

                dataBinding.selectCheckBox.setChecked(bitmapHashMap.containsKey(mPosition));

                setPickPagerCountAndPrintLengthTips();

                setPreviewLength();
            }

            @Override
            public void selectCustom() {
                // Hides the sheet while the range picker is open; the picker's dismiss listener
                // shows it again.
                previewDialog.hide();
                mPvCustomOptions.show();
            }
        });

        previewDialog.setWidthChangeListener((value) -> {
            // Only legacy printers take the new width, and 0 resets it to 1248; other printers
            // keep scaling against PrinterStateManager.getPrinterWidth() and ignore the value.
            if (PrinterStateManager.isLegacyPrinter()) {
                if (value != 0) {
                    mL3PrintWidth = value;
                } else {
                    mL3PrintWidth = 1248;
                }
                int length = calculateL3BitmapLength(mL3PrintWidth);
                mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
            } else {
                int length = calculateBitmapLength();
                mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;

            }

            setPreviewLength();
        });

        // In the isMulti path onInit reaches this before loading finishes, so the count is 0;
        // initData later rebuilds the dialog with the real count.
        previewDialog.setPageRange(1, mBitmapList.size());


    }

    /**
     * Recycles the print copies and empties the list, keeping the list object for the next print.
     */
    private void releaseBitmap() {
        if (needPrintBitmap != null) {
            for (int i = 0; i < needPrintBitmap.size(); i++) {
                if (needPrintBitmap.get(i) != null && !needPrintBitmap.get(i).isRecycled()) {
                    needPrintBitmap.get(i).recycle();
                }
            }

            needPrintBitmap.clear();
        }

    }

    //更新选中张数提示与打印长度
    private void setPickPagerCountAndPrintLengthTips() {
        // Checkbox text: current page (1-based), total pages and selected count, e.g. page 2 of 5
        // with 3 selected.
        dataBinding.selectCheckBox.setText(String.format(getString(R.string.current_pick_paper_count), String.valueOf(mPosition + 1), String.valueOf(mDocAdapter == null ? 0 : mDocAdapter.getCount()), String.valueOf(bitmapHashMap.size())));

        // Average per-page length as in initData; integer division drops the remainder, so pages
        // of 77 and 80 give 78.
        if (PrinterStateManager.isLegacyPrinter()) {
            int length = calculateL3BitmapLength(mL3PrintWidth);
            mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
        } else {
            int length = calculateBitmapLength();
            mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;

        }

        setPreviewLength();
    }

    private void setPreviewLength() {
        if (previewDialog != null) {
            // The dialog gets average × count, which can fall short of the true sum by the dropped
            // remainder: 78 × 2 = 156 against 157.
            previewDialog.setExpectedLength(mCurrentPrintHeight * bitmapHashMap.size());
        }

        //底部预览文案：份数与预计长度
        int totalLength = 0;
        // The bottom note instead sums each selected page's own length and multiplies by copies;
        // pages of 77 and 80 with 2 copies show 314.
        for (Map.Entry<Integer, Integer> entry : bitmapHashMap.entrySet()) {
            int length;
            if (PrinterStateManager.isLegacyPrinter()) {
                length = calculateBitmapLength(mBitmapList.get(entry.getKey()), mL3PrintWidth);
            } else {
                length = calculateBitmapLength(mBitmapList.get(entry.getKey()));
            }
            totalLength += length;
        }
        final String text = StringUtils.getString(R.string.preview_title, String.valueOf(printCount)) +
                "丨" +
                getString(R.string.expected_length_s, String.valueOf(totalLength * printCount));


        ((TextView) dataBinding.pageFrame.findViewById(R.id.tv_bottom_note)).setText(text);
    }

    /**
     * Scales the page to the printer width and converts the scaled height as height / 8 + 10. A
     * 2480×3508 page at width 384 scales by 6.458 to 543, giving 543 / 8 + 10 = 77. Null gives 0.
     */
    private int calculateBitmapLength(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }

        int width = bitmap.getWidth();
        float sacle = width * 1.0f / PrinterStateManager.getPrinterWidth();
        int height = (int) (bitmap.getHeight() / sacle);

        return height / 8 + 10;
    }

    /**
     * Same formula with an explicit width, used for legacy printers.
     */
    public int calculateBitmapLength(Bitmap bitmap, int printerWidth) {
        if (bitmap == null) {
            return 0;
        }

        int width = bitmap.getWidth();
        float sacle = width * 1.0f / printerWidth;
        int height = (int) (bitmap.getHeight() / sacle);

        return height / 8 + 10;
    }

    /**
     * Sums the per-page length over the selection; scaling uses the field mL3PrintWidth, which
     * every caller also passes as printerWidth. A null or empty selection gives 0.
     */
    public int calculateL3BitmapLength(int printerWidth) {
        int totalHeight = 0;
        if (bitmapHashMap != null && bitmapHashMap.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : bitmapHashMap.entrySet()) {
                int width = mBitmapList.get(entry.getKey()).getWidth();
                float sacle = width * 1.0f / mL3PrintWidth;
                int height = (int) (mBitmapList.get(entry.getKey()).getHeight() / sacle);
                totalHeight += height / 8 + 10;
            }
        }

        return totalHeight;
    }

    //图片置灰
    private void showGrayscaleBitmap() {
        // Each page is saved as a temporary JPEG in the external app cache and read back region by
        // region through BitmapRegionDecoder, so GPUImage filters one region at a time; the gray
        // regions are drawn into a new full-size ARGB_8888 bitmap.
        autoDispose(Single.create(new SingleOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(SingleEmitter<List<Bitmap>> emitter) throws Exception {
                showCustomProgressDialog(R.string.pic_handling);
                List<Bitmap> list = new ArrayList<>(mBitmapList.size());
                for (Bitmap bitmap : mBitmapList) {
                    Bitmap tmp = bitmap.copy(bitmap.getConfig(), true);
                    // The name joins wall-clock and uptime milliseconds so each copy gets its own
                    // path.
                    String filePath = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/" + System.currentTimeMillis() + SystemClock.uptimeMillis() + "temp.jpg";
                    // A page that cannot be saved ends the whole batch: the toast is shown and
                    // onError closes the progress dialog, leaving the adapter as it was.
                    if (!ImageUtils.save(tmp, filePath, Bitmap.CompressFormat.JPEG)) {
                        ToastUtils.showShort(R.string.too_large_picture);
                        emitter.onError(new IOException("Unable to save " + filePath));
                        return;
                    }
                    BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(filePath, false);

                    Bitmap newBitmap = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas newBitmapCanvas = new Canvas(newBitmap);

                    // Regions come from BitmapUtils2.splitIntoStrips with 2000 passed as the strip
                    // size.
                    List<Rect> regionList = BitmapUtils2.splitIntoStrips(tmp, 2000);
                    for (int i = 0; i < regionList.size(); i++) {
                        drawGrayscaleBitmap(regionDecoder, newBitmapCanvas, regionList.get(i));
                    }
                    regionDecoder.recycle();

                    tmp.recycle();
                    list.add(newBitmap);
                }
                emitter.onSuccess(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(it -> {
            // As in batchTextFilter, only a non-empty result replaces the adapter's pages.
            dismissCustomProgressDialog();
            if (it != null && it.size() > 0) {
                mDocAdapter.setBitmaps(it);
            }
        }, error -> {
            error.printStackTrace();
            dismissCustomProgressDialog();
        }));
    }

    /**
     * Mask alpha per density code: 0 gives 0.5, 1 gives 0.3 and any other code 0, so lower codes
     * get a more opaque overlay.
     */
    private void updateMaskViewAlpha() {
        float alpha = 0f;
        if (mDensity == 0) {

            alpha = 0.5f;
        } else if (mDensity == 1) {

            alpha = 0.3f;
        }
        dataBinding.maskView.setAlpha(alpha);
    }

    private void updatePreviewBitmap() {
        // Halftone 0 uses adaptive thresholding; any other mode uses grayscale.
        if (mHalftone == 0) {
            batchTextFilter();

        } else {
            showGrayscaleBitmap();
        }
    }

    public void handleEvents() {
        // nextButton moves back one page and previousButton forward one; onPageSelected disables
        // each at the matching end.
        dataBinding.nextButton.setOnClickListener(v -> {
            dataBinding.viewPager.setCurrentItem(mPosition - 1);
        });

        dataBinding.previousButton.setOnClickListener(v -> {
            dataBinding.viewPager.setCurrentItem(mPosition + 1);
        });

        // Adds or removes the page on screen, then refreshes the dialog's range text and the
        // length tips.
        dataBinding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                bitmapHashMap.remove(mPosition);
            } else {
                bitmapHashMap.put(mPosition, mPosition);
            }

            if (previewDialog != null) {
                previewDialog.setPageSelection(calculationCurrentPickCounts(bitmapHashMap), bitmapHashMap.size(),
                        mDocAdapter == null ? 0 : mDocAdapter.getCount());
            }

            setPickPagerCountAndPrintLengthTips();
        });

        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //positionOffsetPixels：偏移值
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // setChecked mirrors the map; if it changes the checked state, the listener above
                // writes the same membership back, so the selection is unchanged.
                dataBinding.selectCheckBox.setChecked(bitmapHashMap.containsKey(mPosition));
                setPickPagerCountAndPrintLengthTips();
                dataBinding.nextButton.setEnabled(true);
                dataBinding.previousButton.setEnabled(true);
                // Both buttons are re-enabled first, then nextButton is disabled on the first page
                // and previousButton on the last; a single page hits only the first case.
                if (position == 0) {
                    dataBinding.nextButton.setEnabled(false);
                } else if (mPosition >= mBitmapList.size() - 1) {
                    dataBinding.previousButton.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Tapping the bottom bar reopens the sheet in the current mode with a fresh selection
        // count, page total and expected length.
        dataBinding.pageFrame.setOnClickListener(v -> {
            if (previewDialog != null) {

                if (isOcr) {
                    previewDialog.setPreviewMode( LantalixPrinPreviewtMode.PrintOCRPreview);
                } else {
                    previewDialog.setPreviewMode( isMulti ? LantalixPrinPreviewtMode.PrintScanPapersPreview :
                            LantalixPrinPreviewtMode.PrintScanPapersPreviewMulti);
                }

                previewDialog.show();
                previewDialog.setPageRange(bitmapHashMap.size(), mDocAdapter == null ? 0 : mDocAdapter.getCount());
                if (PrinterStateManager.isLegacyPrinter()) {
                    int length = calculateL3BitmapLength(mL3PrintWidth);
                    mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
                } else {
                    int length = calculateBitmapLength();
                    mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
                }
                previewDialog.setExpectedLength(mCurrentPrintHeight * bitmapHashMap.size());
            }
        });

        // Same checks and copy step as the dialog's print listener, ending in the length check.
        dataBinding.pageFrame.findViewById(R.id.btn_confirm).setOnClickListener(new DebouncedClickListener(v -> {
            Printer mPrinter = PrinterManager.Companion.getCurrentPrinter();
            if (mPrinter == null) {
                ConnectDeviceActivity.Companion.startActivity(requireActivity());
                return;
            }

            //设备不支持蓝牙
            BluetoothAdapter bfAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bfAdapter == null) {
                ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth);
                return;
            }

            if (bitmapHashMap == null || bitmapHashMap.size() < 1) {
                ToastHelper.showToastRes(R.string.please_select_what_you_want_to_print);
                return;
            }

            if (needPrintBitmap != null) {
                releaseBitmap();
            }

            needPrintBitmap = getNeedPrintBitmapList(mBitmapList, bitmapHashMap);

            if (needPrintBitmap == null || needPrintBitmap.size() <= 0) {
                ToastHelper.showToastRes(R.string.printed_picture_is_missing);
                return;
            }
            checkingShowMaxLengthTipDialog();
        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only while mRootView is null; otherwise the
        // existing root is detached from its old parent. The binding's root is returned in both
        // cases.
        if (mRootView == null) {
            dataBinding = (FragmentManuscriptPrintPreviewBinding) DataBindingUtil
                    .inflate(inflater,R.layout.fragment_manuscript_print_preview,container,false);
            onInit();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases the dialog, recycles every source page and removes the EventBus registration
        // made in onInit.
        if (previewDialog != null) {
            previewDialog.release();
        }
        for (Bitmap bitmap : mBitmapList) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onInit() {
        // Created before anything can start the grayscale filter.
        mGpuImage = new GPUImage(requireContext());

        handleEvents();

        countDialog = new PrintCountDialogFragment();
        countDialog.setDismissListener(() -> {
            if (previewDialog != null) {
                previewDialog.show();
            }
        });

        //翻页缩放动画
        dataBinding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Everything below needs arguments; without them no pages load and no EventBus
        // registration happens.
        if (this.getArguments() != null) {
            showCustomProgressDialog(R.string.pic_handling);
            isMulti = this.getArguments().getBoolean("isMulti");
            isOcr = getArguments().getBoolean("isOcrPrint", false);
            if (isOcr) {
                mHalftone = 0;
                dataBinding.bottomLayout.setVisibility(View.GONE);
            }
            // isMulti pages load asynchronously and initData runs in the success callback;
            // otherwise each path is decoded here and initData runs at once.
            if (isMulti) {
                loadBitmaps(this.getArguments().getStringArrayList("urlList"), new LoadBitmapCallBack() {
                    @Override
                    public void error(int msgId) {
                        dismissCustomProgressDialog();
                        ToastUtils.showShort(msgId);
                    }

                    @Override
                    public void success(List list) {
                        mBitmapList.addAll(list);
                        dismissCustomProgressDialog();
                        initData();
                    }
                });
            } else {
                List<String> urlLists = getArguments().getStringArrayList("urlList");
                for (String str : urlLists) {
                    mBitmapList.add(ImageUtils.getBitmap(str));
                }

                dismissCustomProgressDialog();
                initData();

            }

            PrinterManager.Companion companion = PrinterManager.Companion;
            Printer mPrinter = companion.getCurrentPrinter();


            // Runs after a synchronous initData but before an asynchronous one completes; it only
            // reads the stored density and sets the mask.
            initDensity();
            dataBinding.titleBar.findViewById(R.id.img_rigth).setVisibility(View.GONE);
            TextView titleTv = dataBinding.titleBar.findViewById(R.id.tv_title);
            mPrinterName = (TextView) dataBinding.titleBar.findViewById(R.id.tv_right);
            // The title is blank while PrinterDatabase.firstLaunch is true.
            boolean firstLaunch = PrinterDatabase.firstLaunch;
            if (!firstLaunch) {
                titleTv.setText(R.string.print_preview_title);
            } else {
                titleTv.setText("");
            }
            dataBinding.titleBar.findViewById(R.id.back).setOnClickListener(v -> getActivity().onBackPressed());
            mPrinterName.setOnClickListener(v -> ConnectDeviceActivity.Companion.startActivity(requireActivity()));
            // With no current printer an auto-connect to the last one starts and the label shows
            // the searching text until updateDeviceName rewrites it.
            if (mPrinter == null) {
                companion.autoConnectLastPrinter().subscribe();
                mPrinterName.setText(R.string.searching_device);
            } else {

                mPrinterName.setText(PrintUtils.getPrinterShortName(mPrinter.getFirmwareVersion()));
            }
            initBottomContainer();
            // Rebuilds the dialog; in the synchronous path this replaces the one initData just
            // made.
            initPrintPreviewDialog(mBitmapList);
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent event) {
        Printer mPrinter = PrinterManager.Companion.getCurrentPrinter();
        if (mPrinter == null) {
            mPrinterName.setText(R.string.add_device);
        } else {
            mPrinterName.setText(mPrinter.getFirmwareVersion());
        }

        if (mBitmapList != null && mBitmapList.size() > 0) {
            if (PrinterStateManager.isLegacyPrinter()) {
                mL3PrintWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
                int length = calculateL3BitmapLength(mL3PrintWidth);
                mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
            } else {
                int length = calculateBitmapLength();
                mCurrentPrintHeight = length != 0 ? length / bitmapHashMap.size() : 0;
            }

            setPreviewLength();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePrintCount(Event.UpdatePrintCount count) {
    }

    /**
     * Non-legacy total: each selected page is scaled to PrinterStateManager.getPrinterWidth() and
     * contributes height / 8 + 10; an empty or null selection gives 0.
     */
    private int calculateBitmapLength() {
        int totalHeight = 0;
        if (bitmapHashMap != null && bitmapHashMap.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : bitmapHashMap.entrySet()) {
                int width = mBitmapList.get(entry.getKey()).getWidth();
                float sacle = width * 1.0f / PrinterStateManager.getPrinterWidth();
                int height = (int) (mBitmapList.get(entry.getKey()).getHeight() / sacle);
                totalHeight += height / 8 + 10;
            }
        }

        return totalHeight;
    }


    /**
     * Loads each URL from a cache file named by the MD5 of the URL under printPhotos, downloading
     * through Glide when the file is missing. With a null or empty list no callback runs.
     */
    private void loadBitmaps(List<String> url, LoadBitmapCallBack callBack) {
        String appPathDir = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/printPhotos/";
        if (url != null && url.size() > 0) {
            // Result list filled on the io thread; the stream emits it once when non-empty and
            // never calls onComplete.
            List<Bitmap> list = new ArrayList<>();
            Observable.<List<Bitmap>>create(emitter -> {

                for (String str : url) {
                    String filePath = appPathDir + com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(str) + ".jpg";
                    if (com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
                        list.add(ImageUtils.getBitmap(filePath));
                    } else {
                        // get() blocks until Glide finishes, which is allowed because this runs on
                        // Schedulers. A downloaded page is kept only if writing it to the cache
                        // succeeds. A failed or interrupted get() ends the stream through onError
                        // unless it has already been disposed.
                        Future<Bitmap> futureTarget = Glide.with(getContext()).asBitmap().load(str).submit();
                        Bitmap bitmap;
                        try {
                            bitmap = futureTarget.get();
                        } catch (Exception e) {
                            emitter.tryOnError(e);
                            return;
                        }
                        if (bitmap != null) {

                            // A downloaded page whose cache write fails is left out of the result.
                            boolean save = ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
                            if (save) {
                                list.add(bitmap);
                            }
                        }
                    }
                }
                if (list.size() > 0) {
                    emitter.onNext(list);
                } else {
                    // If no page could be loaded the stream fails; the observer turns any error
                    // into the generic ERROR_NORMAL_ERROR message.
                    emitter.tryOnError(null);
                }

            }).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Observer<List<Bitmap>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The subscription is handed to autoDispose like the other async work here.
                    autoDispose(d);
                }

                @Override
                public void onNext(List<Bitmap> bitmaps) {
                    // In onInit this appends the pages to mBitmapList and runs initData.
                    callBack.success(bitmaps);
                }

                @Override
                public void onError(Throwable e) {
                    callBack.error(R.string.ERROR_NORMAL_ERROR);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Shows the over-length warning instead of printing. The dialog is built once; OK resets
     * mCurrentPrintIndex and prints needPrintBitmap from page 0, cancel only closes it, and later
     * calls re-show it unless it is already added.
     */
    public void initPintLengthMaxTipDialog() {
        if (printLengthMaxTipDialog == null) {
            printLengthMaxTipDialog = CommonDialogFragment.newNormalInstance(R.layout.dialog_print_max_length_tip);
            printLengthMaxTipDialog.setOnViewCreateListener(view -> {
                view.findViewById(R.id.text_view_ok).setOnClickListener(v -> {
                    mCurrentPrintIndex = 0;
                    doPrint(needPrintBitmap, 0);
                    printLengthMaxTipDialog.dismissDialog();
                });
                view.findViewById(R.id.text_view_cancel).setOnClickListener(v -> {
                    printLengthMaxTipDialog.dismissDialog();
                });
            });
            printLengthMaxTipDialog.show(getChildFragmentManager(), "printLengthMaxTipDialog");
        } else if (!printLengthMaxTipDialog.isAdded()) {
            printLengthMaxTipDialog.show(getChildFragmentManager(), "printLengthMaxTipDialog");

        }
    }
}
