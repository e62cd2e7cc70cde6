/*
 * Shows a photographed bitmap in an image view and prints that view. The bitmap comes from a
 * static field, and the view is sized to stand for the printed length. A bottom-sheet dialog
 * reports length, orientation, copies, density and width choices. Each length or orientation
 * change resizes the view and asks the view model to recalculate the print length, and the length
 * observer feeds the result back into the dialog. Width changes come from the dialog or from
 * device-name events and, through the width observer, repeat the last layout.
 */
package com.lantalix.wonderfulprinter.ui.photographprint;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewBinding;
import com.lantalix.wonderfulprinter.entity.LantalixL3PrintOrientation;
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDensityMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDirectionMode;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintLengthChecker;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import printing.PrintJob;

public class PrintPreviewFragment extends BaseFragment<PrintPreviewViewModel, FragmentPrintPreviewBinding> {
    public static PrintPreviewFragment newInstance() {
        return new PrintPreviewFragment();
    }

    /**
     * Set by the activity's start() before launch. Grayscale mode replaces it, and onDestroy
     * recycles it and sets it to null.
     */
    public static Bitmap sBitmap;
    private int pictureMode = 1;      //1：单色拍题，2：灰阶拍题
    /**
     * Read only when the initial bottom label text is built.
     */
    public int mHalftone = 0;
    /**
     * Number of copies to print; starts at 1 and is changed by the dialog's count listener.
     */
    public int mCount = 1;

    /**
     * Density model code from the dialog; the default of 1 gives the mask an alpha of 0.3.
     */
    private int mDensity = 1;

    /**
     * Screen width less 50dp, the pixel width that every preview height is calculated against.
     */
    private int mContentWidth;

    /**
     * Lets only the first print-length result write the bottom title; later titles come from the
     * dialog when it is dismissed.
     */
    private boolean mIsFirst = true;

    /**
     * Whether the vertical layout uses the measured initial height rather than a chosen length;
     * this decides what orientation and width changes restore.
     */
    private boolean mIsOriginSelected = true;
    /**
     * Set only by resizeLength, so it stays 0 until a non-origin length is picked, and while it is
     * 0, width changes do not redo the layout.
     */
    private float mCurrentPrintLength;
    /**
     * Height measured after the first layout in showBitmap; resetToOrigin restores it, and
     * resizeLength uses it to choose the scale type.
     */
    private int mInitImgViewHeight;

    /**
     * Rotated copy, built on the first horizontal switch and reused after that.
     */
    private Bitmap mRotatedBmp;
    private LantalixL3PrintOrientation mL3PrintOrientation = LantalixL3PrintOrientation.L3_Vertical;

    private LantalixPrintDirectionMode lantalixPrintDirectionMode = LantalixPrintDirectionMode.Origin;

    /**
     * Dialog length value truncated to int; savePrintDirection stores it only when custom mode is
     * current.
     */
    private int lastLength;

    @Override
    public void onInit() {
        // Registered here and unregistered in onDestroy, so updateDeviceName receives events only
        // while the fragment exists.
        EventBus.getDefault().register(this);
        mContentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50);

        viewModel.initGpuImage(requireContext());
        viewModel.initPrintWidth();

        initPrintPreviewDialog();
        initBottomContainer();
        initComonTitleBar();

        // Applies the default density's mask before the dialog changes it.
        updateMaskViewAlpha();

        viewModel.getPrintLength().observe(this, r -> {
            if (mIsFirst) {
                mIsFirst = false;
                // Adds 10 to the calculated length for display, e.g. a result of 60 is shown as
                // 70; the dialog and the print job use the same offset.
                String text = StringUtils.getString(R.string.preview_title, String.valueOf(mCount)) + "丨" + getString(R.string.expected_length_s, String.valueOf(r + 10));
                dataBinding.bottomBinding.tvPreviewTitle.setText(text);
            }
            mPreviewDialog.setExpectedLength(r + 10);

        });

        // Redoes the layout only once mCurrentPrintLength is set. Horizontal takes precedence;
        // otherwise the last vertical choice is replayed so the height follows the new width.
        viewModel.getPrintWidth().observe(this, w -> {
            if (mCurrentPrintLength != 0) {
                if (mL3PrintOrientation == LantalixL3PrintOrientation.L3_Horizontal)
                    switchToHorizontal();
                else {
                    if (mIsOriginSelected){
                        resetToOrigin();
                    }
                    else {
                        resizeLength(mCurrentPrintLength);
                    }
                }
            }
        });

        // Runs last, so the observers and the dialog exist before the first length result arrives.
        showBitmap();
    }


    private void resetToOrigin() {
        mIsOriginSelected = true;

        dataBinding.previewImage.setImageBitmap(sBitmap);
        dataBinding.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams layoutParams = dataBinding.previewImage.getLayoutParams();
        // Restores the height measured on first layout, so the origin length equals the initial
        // preview's length.
        layoutParams.height = mInitImgViewHeight;
        dataBinding.previewImage.setLayoutParams(layoutParams);

        viewModel.calculatePrintLength(mContentWidth, mInitImgViewHeight);
    }

    private void resizeLength(float len) {
        mIsOriginSelected = false;
        mCurrentPrintLength = len;

        dataBinding.previewImage.setImageBitmap(sBitmap);
        // Converts the chosen length to view pixels as length times bytes per line, scaled by
        // content width over print width, e.g. 50 × 8 × (1030 / 1248) ≈ 330.1, stored as 330.
        int totalBytes = (int) (len * PrinterManager.Companion.getBytesPerLine() * (mContentWidth * 1.0f / viewModel.getPrintWidth().getValue()));
        // Centres the image when the new height fits within the initial height; otherwise it is
        // pinned to the top of the taller view.
        ImageView.ScaleType type = totalBytes <= mInitImgViewHeight ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_START;
        dataBinding.previewImage.setScaleType(type);
        ViewGroup.LayoutParams layoutParams = dataBinding.previewImage.getLayoutParams();
        layoutParams.height = totalBytes;
        dataBinding.previewImage.setLayoutParams(layoutParams);

        viewModel.calculatePrintLength(mContentWidth, totalBytes);
    }

    private void initPrintPreviewDialog() {
        mPreviewDialog = new PrintPreviewBottomSheetDialog(requireContext(), LantalixPrinPreviewtMode.PrintWrongIssueHoriPreview);
        // Records the mode and raw value for savePrintDirection, then lays out the preview: origin
        // restores the measured height, custom uses the dialog value, and preset modes use their
        // model code as the length.
        mPreviewDialog.setDirectionChangeListener((mode, val) -> {
            lantalixPrintDirectionMode = mode;
            lastLength = (int) val;
            if (mode == LantalixPrintDirectionMode.Origin) {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_打印预览_长度", "原始长度");
                resetToOrigin();
            } else if (mode == LantalixPrintDirectionMode.Custom) {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_打印预览_自定义长度", String.valueOf(val));
                resizeLength(val);
            } else {
                // The tracking label shows the preset code plus 10 mm, the same offset added to
                // displayed lengths.
                LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_打印预览_长度", mode.getModelCode() + 10 + "mm");
                resizeLength(mode.getModelCode());
            }
        });

        mPreviewDialog.setL3PrintOrientationChangeListener(orientation -> {
            mL3PrintOrientation = orientation;
            // Vertical returns to whichever length choice was last active, and horizontal shows
            // the rotated bitmap.
            if (orientation == LantalixL3PrintOrientation.L3_Vertical) {
                if (mIsOriginSelected) {
                    resetToOrigin();
                } else {
                    resizeLength(mCurrentPrintLength);
                }
            } else {
                switchToHorizontal();
            }
        });

        mPreviewDialog.setPrintCountChangeListener(count -> {
            mCount = count;
            LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_打印预览_份数", String.valueOf(count));
        });

        mPreviewDialog.setDensityChangeListener(mode -> {
            mDensity = mode.getModelCode();
            updateMaskViewAlpha();
            // Starts from the strong label, so any mode other than Light or Moderate is tracked as
            // strong.
            String label = "浓";
            if (mode == LantalixPrintDensityMode.Light) {
                label = "淡";
            } else if (mode == LantalixPrintDensityMode.Moderate) {
                label = "适中";
            }

            LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_打印预览_浓度", label);
        });

        mPreviewDialog.setOnDismissListener(dialog -> {
            // Refreshes the bottom bar from the dialog's settings when it closes, replacing the
            // title set by the first length result.
            dataBinding.bottomBinding.tvPrintTag.setText(mPreviewDialog.getPrintSettingsText());
            dataBinding.bottomBinding.tvPreviewTitle.setText(mPreviewDialog.getPreviewTitle());
        });

        mPreviewDialog.setPrintListener((z, j) -> {
            print();
        });

        mPreviewDialog.setWidthChangeListener(w -> {
            // A zero width is ignored and an equal one is not written, so the width observer fires
            // only on a real change.
            if (w == 0) return;
            if (viewModel.getPrintWidth().getValue() != w) {
                viewModel.getPrintWidth().setValue(w);
            }
        });
    }

    private void initBottomContainer() {
        // Template id "16" is the same one set on the print job.
        dataBinding.bottomBinding.tvPrintTag.setText(PrintUtils.buildPrintLabel(mDensity, "16", mHalftone, true, false, false));
        dataBinding.bottomBinding.tvPrintTag.setTextAppearance(requireContext(), R.style.text_666666_17sp);
        dataBinding.bottomBinding.tvPrintTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        dataBinding.frameLayout.setOnClickListener(new DebouncedClickListener(v -> mPreviewDialog.show()));

        dataBinding.bottomBinding.btnPrint.setOnClickListener(new DebouncedClickListener(v -> print()));
    }

    private void initComonTitleBar() {
        // On first launch the title is left empty.
        if (!PrinterDatabase.firstLaunch) {
            dataBinding.toolbar.setTitleTxt(R.string.print_preview_title);
        } else {
            dataBinding.toolbar.setTitleTxt("");
        }

        dataBinding.toolbar.setRightBtnOnclickListener(new DebouncedClickListener(
                v -> ConnectDeviceActivity.Companion.startActivity(requireActivity())
        ));
        dataBinding.toolbar.setLeftBtnOnclickListener(v -> requireActivity().finish());

        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer == null) {
            // With no current printer, tries to reconnect the last one and shows a searching label
            // until updateDeviceName replaces it.
            PrinterManager.Companion.autoConnectLastPrinter().subscribe();

            dataBinding.toolbar.setRightTxtBtn(getString(R.string.searching_device));
        } else {
            dataBinding.toolbar.setRightTxtBtn(printer.getFirmwareVersion());
        }
    }

    private void switchToHorizontal() {
        // Rotates 90 degrees about the bitmap's centre only once; the cached result is reused
        // after that.
        if (mRotatedBmp == null) {
            mRotatedBmp = ImageUtils.rotate(
                    sBitmap, 90,
                    sBitmap.getWidth() * 1f / 2f,
                    sBitmap.getHeight() * 1f / 2f, false);
        }

        int h = mRotatedBmp.getHeight();
        // Scales the height by the width ratio when the rotated image is wider than the content
        // area, e.g. 2000×1000 into a width of 1030 gives 515.
        if (mRotatedBmp.getWidth() > mContentWidth) {
            h = (int) (mContentWidth * 1.0f / mRotatedBmp.getWidth() * mRotatedBmp.getHeight());
        }

        dataBinding.previewImage.setScaleType(ImageView.ScaleType.FIT_END);

        ViewGroup.LayoutParams layoutParams = dataBinding.previewImage.getLayoutParams();
        layoutParams.height = h;
        dataBinding.previewImage.setLayoutParams(layoutParams);
        dataBinding.previewImage.setImageBitmap(mRotatedBmp);

        viewModel.calculatePrintLength(mContentWidth, h);
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_print_preview;
    }

    @Override
    public Class<PrintPreviewViewModel> viewModelClass() {
        return PrintPreviewViewModel.class;
    }

    @SuppressLint("CheckResult")
    private void showBitmap() {
        // The mode comes from the activity intent with 1 as the default; only 2 takes the
        // grayscale path.
        pictureMode = requireActivity().getIntent().getIntExtra("PICTURE_MODE", 1);
        if (pictureMode == 2) {
            viewModel.getGrayscaleBitmap(sBitmap, true)
                    .subscribe(bitmap -> {
                        // Replaces the shared bitmap, so later resets, rotation and printing use
                        // the grayscale version.
                        sBitmap = bitmap;
                        dataBinding.previewImage.setImageBitmap(bitmap);
                        // Posted so the view has been laid out with the new bitmap before its
                        // height is read as the initial height.
                        dataBinding.previewImage.post(() -> {
                            int h = mInitImgViewHeight = dataBinding.previewImage.getHeight();
                            viewModel.calculatePrintLength(mContentWidth, h);
                        });
                    }, e -> {
                        ToastHelper.showToastRes(R.string.gray_bitmap_handle_error);
                        e.printStackTrace();
                    });
        } else {
            dataBinding.previewImage.setImageBitmap(sBitmap);
            dataBinding.previewImage.post(() -> {
                int h = mInitImgViewHeight = dataBinding.previewImage.getHeight();
                viewModel.calculatePrintLength(mContentWidth, h);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Recycles the shared bitmap and clears the static reference, so the next launch must
        // supply a new one.
        if (sBitmap != null) {
            sBitmap.recycle();
            sBitmap = null;
        }
        mPreviewDialog.release();
    }

    private void print() {
        LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_拍题_编辑_打印预览_立即打印");
        PrintLengthChecker checker = new PrintLengthChecker(getFragmentManager(), mCount,
                viewModel.getPrintLength().getValue(),
                viewModel.getPrintWidth().getValue(),
                () -> {
                    // Picture mode 1 maps to mode index 0 and every other mode to 1. The label
                    // count uses the same +10 offset as the displayed length, and the job renders
                    // the preview view itself, so its current size and bitmap are what gets
                    // printed.
                    int printMode = pictureMode == 1 ? 0 : 1;
                    new PrintJob.Builder(requireContext())
                            .setModeIndex(printMode)
                            .setDensityLevel(mDensity)
                            .setCopies(mCount)
                            .setLabelCount(viewModel.getPrintLength().getValue() + 10)
                            .setLightText(true)
                            .setTemplateId("16")
                            .setOnFinish(() -> requireActivity().finish())
                            .build()
                            .printAsync(dataBinding.previewImage);
                }

        );
        // The job is built inside the callback given to the checker, so it runs only when the
        // checker calls that callback.
        checker.checkAndPrint();
    }

    public PrintPreviewBottomSheetDialog mPreviewDialog;

    /**
     * Runs on the main thread because it updates the toolbar and sets the LiveData value directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent event) {
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer == null) {
            dataBinding.toolbar.setRightTxtBtn(getString(R.string.add_device));
        } else {
            dataBinding.toolbar.setRightTxtBtn(printer.getFirmwareVersion());
        }

        int newPrintWidth = 0;
        if (PrinterManager.Companion.isCurrentReady()) {
            // A ready printer uses the stored width, defaulting to 1248; otherwise the state
            // manager's width is used. A width of 0 is ignored.
            newPrintWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
        } else {
            newPrintWidth = PrinterStateManager.getPrinterWidth();
        }

        if (newPrintWidth == 0) {
            return;
        }

        if (viewModel.getPrintWidth().getValue() != newPrintWidth) {
            viewModel.getPrintWidth().setValue(newPrintWidth);
        }
    }

    private void updateMaskViewAlpha() {
        float alpha = 0f;
        // Lower density codes get a more opaque mask: 0 gives 0.5, 1 gives 0.3 and 2 gives 0.1,
        // and any other code leaves the mask clear.
        switch (mDensity) {
            case 0:
                alpha = 0.5f;
                break;
            case 1:
                alpha = 0.3f;
                break;
            case 2:
                alpha = 0.1f;
                break;
        }

        dataBinding.maskView.setAlpha(alpha);
    }

    public void savePrintDirection() {
        // Stores the mode code, and stores the custom length only in custom mode; other modes
        // leave the stored custom length unchanged.
        KeyValueStore.putInt("TAKE_QUESTION_LAST_LENGTH", lantalixPrintDirectionMode.getModelCode());
        if (lantalixPrintDirectionMode == LantalixPrintDirectionMode.Custom)
            KeyValueStore.putInt("TAKE_QUESTION_CUSTOMLENGTH", lastLength);
    }
}
