/*
 * Bottom-sheet print settings panel whose visible options, defaults and summary text depend on a
 * preview mode enum. applyMode shows and preselects the controls for that mode, and
 * bindClickListeners then attaches a handler to every control. Each handler updates shared fields
 * such as paper width, counts, direction, length and selection flags, reports the change to a
 * listener the owner installs, and calls refreshPreview. refreshPreview rebuilds the title from
 * the selected views after a short delay, and the bottom note from expectedLength, printCount and
 * copies. Printer state comes from PrinterManager and PrinterStateManager, choices persist through
 * KeyValueStore, and EventBus events feed back print counts and paper width decisions. The custom
 * length dialog hides this sheet while it is open, and its dismiss listener, like the print count
 * dialog's, shows the sheet again.
 */
package com.lantalix.wonderfulprinter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.databinding.DialogPrintPreviewBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.LantalixL3PrintOrientation;
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDensityMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintDirectionMode;
import com.lantalix.wonderfulprinter.entity.LantalixPrintMode;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.StringUtils;
import com.lantalix.wonderfulprinter.fragment.PrintCountDialogFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class PrintPreviewBottomSheetDialog extends BottomSheetDialog {
    /**
     * Receives the slider's float progress on every change; it may stay null, in which case the
     * change is only applied locally.
     */
    public CommonCallBack<Float> fontSizeCallback;

    /**
     * Called by onCustomClick with the stored customLength; onCreate installs one that opens the
     * custom length dialog.
     */
    public interface CustomLengthListener {
        void onCustomLength(int length);
    }

    public interface PrintCountClickListener {
    }

    /**
     * The count click listener the dialog installs on itself; it keeps the dialog it belongs to.
     */
    public static class PrintCountClickHandler implements PrintCountClickListener {
        public final PrintPreviewBottomSheetDialog dialog;

        public PrintCountClickHandler(PrintPreviewBottomSheetDialog dialog) {
            this.dialog = dialog;
        }
    }

    public interface MattCountClickListener {
    }

    public PopupWindow mPopWindow;
    /**
     * Width as it stood when updateL3Visibility last ran. shouldBlockWidthChange compares a new
     * choice against it, and getEffectivePaperWidth prefers it when it is nonzero.
     */
    public int savedPaperWidth;
    public MutableLiveData<Integer> printCountDataLive = new MutableLiveData<>();

    /**
     * Print mode choice handed to trackModel to pick an event name.
     */
    public enum PrintModel {
        Text(0), Picture(1), Hd(2);

        private int modelCode;

        PrintModel(int code) {
            this.modelCode = code;
        }
    }

    /**
     * The modelCode values 0, 1 and 2 are the density codes that checkDensityRadio compares with
     * PrintUtils.getPreviewDensity; the constants also pick the event family in trackDensity.
     */
    public enum PrintDensity {
        DensityLite(0),
        DensityModerate(1),
        PrintPictureStrong(2);

        private int modelCode;

        PrintDensity(int modelCode) {
            this.modelCode = modelCode;
        }
    }

    public DialogPrintPreviewBinding binding;
    public LantalixPrinPreviewtMode previewMode;
    /**
     * Copies chosen with the add and delete buttons; their handlers keep it between 1 and
     * maxPrintCount, and it multiplies expectedLength in the summary.
     */
    public int printCount = 1;
    public int maxPrintCount = 10;
    /**
     * Second counter, reported through mattsCountChangeListener; it starts at 3, and the add and
     * delete handlers keep it between 1 and maxChineseCount.
     */
    public int chineseCount = 3;
    public int maxChineseCount = 100;
    // 界面是否已初始化
    public boolean isInitialized = false;
    /**
     * Current slider value, clamped to 50..300 by the step buttons. setFontSize only stores it; it
     * reaches the slider when applyMode runs the printWrongDetail branch with fontSizeEnabled set.
     */
    public float fontSize = 0.0F;
    public float defaultFontSize = 0.0F;
    /**
     * The four enabled flags are read only in the printWrongDetail branch of applyMode. Setting
     * them after the sheet is built has no visible effect until applyMode runs again.
     */
    public boolean analysisEnabled = true;
    public boolean answerEnabled = true;
    public boolean ideaEnabled = true;
    public boolean knowsEnabled = true;
    public boolean fontSizeEnabled;
    /**
     * Whether the wrong-detail preview shows the tag option.
     */
    public boolean tagOptionVisible = true;
    /**
     * Mirror of the six content toggles in index order: question, answer, analysis, tag, idea,
     * knows. isSelectionBlocked counts these slots in printWrongDetail and PrintBatch, so each
     * toggle handler writes its slot right after flipping the view.
     */
    public boolean[] selectedStates = {
            true,  // 题目
            true,  // 答案
            true,  // 解析
            false, // 标签
            true,  // 想法
            true   // 知识点
    };
    /**
     * Selected L3 width, one of 1248, 864 or 648. It is 0 until setPaperWidth sets it or
     * updateL3Visibility loads it from KeyValueStore.
     */
    public int paperWidth;

    /**
     * Only an Activity context becomes the owner activity. showCustomLengthDialog later casts the
     * owner to FragmentActivity, and onPrintClick falls back to the top activity when there is no
     * owner.
     */
    public PrintPreviewBottomSheetDialog(@NonNull Context context, LantalixPrinPreviewtMode mode) {
        super(context);
        previewMode = mode;
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public boolean showDocOptions;
    /**
     * Length of one copy as given to setExpectedLength; the summary shows it multiplied by
     * printCount and copies.
     */
    public int expectedLength;
    public boolean lengthSumVisible;
    /**
     * Stored choice read in applyMode: 120 selects A5, 160 selects B5, 100 selects custom, and any
     * other value selects no length option.
     */
    public int lastLength;
    /**
     * Label of the checked print mode radio. updatePictureRadioState compares it with the HD
     * button's text to tell whether HD is the current mode.
     */
    public String currentModeText = "";
    /**
     * Last accepted custom length. applyMode may load it from KeyValueStore, and setCustomLength
     * replaces it with a value accepted by the dialog.
     */
    public int customLength;
    /**
     * Page multiplier for the summary, set through setCopies or setSelectedCount; the default of 1
     * leaves the product unchanged for a single page.
     */
    public int copies = 1;
    /**
     * Cached by updateL3Visibility; onConfirmClick and onPrintClick read it to choose the L3
     * listener path.
     */
    public boolean l3Connected;

    public boolean directionVertical;
    public CommonDialogFragment customLengthDialog;
    /**
     * Built by setPageRange and copied into the page label only while applyMode runs, so it has to
     * be set before applyMode for the label to show it.
     */
    public String pageRangeText;

    public CustomLengthListener customLengthListener;

    public DensityChangeListener densityChangeListener;
    public PrintCountChangeListener printCountChangeListener;
    public DirectionChangeListener directionChangeListener;
    public ModeChangeListener modeChangeListener;
    public PrintListener printListener;
    public MatchingListener matchingListener;
    public L3PrintListener l3PrintListener;
    public L3PrintOrientationChangeListener l3PrintOrientationChangeListener;
    public WidthChangeListener widthChangeListener;
    public PrintCountDialogFragment printCountDialog;

    public PrintCountClickListener printCountClickListener;

    public MattsCountChangeListener mattsCountChangeListener;
    public MattCountClickListener mattCountClickListener;
    public WrongIssueQuestionChangeListener wrongIssueQuestionChangeListener;
    public WrongIssueAnswerChangeListener wrongIssueAnswerChangeListener;
    public WrongIssueAnalysisChangeListener wrongIssueAnalysisChangeListener;
    public WrongDetailTagChangeListener wrongDetailTagChangeListener;
    public WrongDetailIdeaChangeListener wrongDetailIdeaChangeListener;
    public WrongDetailKnowsChangeListener wrongDetailKnowsChangeListener;
    public KnowsMaterialChangeListener knowsMaterialChangeListener;
    public DocContentSelectListener docContentSelectListener;
    public ChineseContentSelectListener chineseContentSelectListener;
    public WebCropListener webCropListener;
    public WordContentChangeListener wordContentChangeListener;
    public RippedPaperChangeListener rippedPaperChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated first because bindClickListeners, the lifecycle callbacks and the EventBus
        // subscribers all read binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_print_preview, null, false);

        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        // Runs applyMode and then attaches the handlers. Radio checks that applyMode makes
        // synchronously therefore reach no handler, while the checks it posts run later and do
        // fire them.
        bindClickListeners();
        // Registers only once, because EventBus rejects a second registration of the same
        // subscriber. A sticky UpdatePreviewPrintCount event is delivered during this call, which
        // is another reason binding must already exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The HD option depends on the connected printer, which can change between shows, so the
        // option is checked again every time the sheet appears.
        setOnShowListener(dialog -> {// 每次窗口显示时刷新状态
            refreshPictureRadio();
        });
        // 初始化自定义长度对话框
        initCustomLengthDialog();
        // From now on, tapping the custom length option opens the custom length dialog.
        setCustomLengthListener(customLength -> showCustomLengthDialog(customLength));
        // 初始化打印份数设置对话框
        printCountDialog = new PrintCountDialogFragment();
        // 设置打印份数设置对话框的回调
        printCountDialog.setDismissListener(this::show);
        setPrintCountClickListener(new PrintCountClickHandler(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the sheet fully open. It cannot be hidden by swiping, and any drag start is
        // answered by setting the expanded state again.
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);  // 禁止下滑隐藏
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 拖动时保持展开
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void onStop() {
        // The hide is posted to customLengthEdit, so it runs after onStop has returned.
        hideKeyboardLater();
        super.onStop();
    }

    public static void showKeyboard(EditText mEditText) {
        KeyboardUtils.showSoftInput(mEditText);
    }

    /**
     * toggleSoftInput would open a closed keyboard, so it is called only when the top activity
     * reports the keyboard as visible.
     */
    public static void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(com.blankj.utilcode.util.ActivityUtils.getTopActivity())) {
            KeyboardUtils.toggleSoftInput();
        }
    }

    @SuppressLint("ResourceType")
    public void refreshPictureRadio() {
        RadioButton hdRadio = binding.hdRadioButton;
        // 延迟检查状态
        hdRadio.postDelayed(() -> updatePictureRadioState(hdRadio), 200L);
    }

    /**
     * Enabled and selected always move together, so a disabled count button also loses its
     * selected look.
     */
    public final void setEnabledAndSelected(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setSelected(enabled);
    }

    public final void setVisibleState(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Used by applyMode to keep customLengthEdit from taking focus whenever the A5 option is
     * visible.
     */
    public final void setFocusableState(View view, boolean focusable) {
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
    }

    /**
     * Each selection change schedules its own delayed title rebuild. When several calls happen in
     * a row, the last rebuild to run shows the final state.
     */
    public final void setSelectedAndRefresh(View view, boolean selected) {
        view.setSelected(selected);
        refreshPreview();
    }

    /**
     * Shows the font size block and ties the slider, reset, smaller and bigger controls to
     * fontSize. The bounds 50 and 300 and the step of 5 are fixed here.
     */
    public final void setupFontSizeSlider() {
        setVisibleState(binding.fontSizeBlock, true);
        setVisibleState(binding.fontSizeDividerView, true);
        setVisibleState(binding.fontSizeTitleTextView, true);

        CustomSeekBar seekBar = binding.fontSizeSeekBar;
        seekBar.setForEditPaper(true);
        seekBar.setProgress(fontSize);

        // Handle slider value changes
        seekBar.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
          @Override
          public void onProgressChanged(CustomSeekBar seekBar1, int progress, float progressFloat, boolean fromUser) {
            // fontSize takes the integer progress while the callback gets the float value. The
            // checks below compare exact floats, so a button is disabled only when the value lands
            // exactly on 50 or 300.
            fontSize = progress;
            if (fontSizeCallback != null) {
                fontSizeCallback.result(progressFloat);
            }

            // Update button states
            if (fontSize == 300.0F) {
                binding.biggerFontIcon.setEnabled(false);
                binding.smallerFontIcon.setEnabled(true);
            } else if (fontSize == 50.0F) {
                binding.smallerFontIcon.setEnabled(false);
                binding.biggerFontIcon.setEnabled(true);
            } else {
                binding.biggerFontIcon.setEnabled(true);
                binding.smallerFontIcon.setEnabled(true);
            }
          }
        });

        // Reset font size
        binding.resetBlock.setOnClickListener(v -> {
            fontSize = defaultFontSize;
            seekBar.setProgress(fontSize);
        });

        // Decrease font size
        binding.smallerFontIcon.setOnClickListener(v -> {
            // Example: from 52, subtracting 5 gives 47, which is below 50, so the size stops at 50
            // instead of 47; the bigger button likewise turns 297 into 300.
            if (fontSize - 5.0F < 50.0F) {
                fontSize = 50.0F;
            } else {
                fontSize -= 5.0F;
            }
            seekBar.setProgress(fontSize);
        });

        // Increase font size
        binding.biggerFontIcon.setOnClickListener(v -> {
            if (fontSize + 5.0F > 300.0F) {
                fontSize = 300.0F;
            } else {
                fontSize += 5.0F;
            }
            seekBar.setProgress(fontSize);
        });
    }

    /**
     * The popup is inflated once and reused. Each call either closes it or shows it right-aligned
     * just above the HD tip text.
     */
    public final void togglePopup() {
        if (mPopWindow == null) {
            View popupView = getLayoutInflater().inflate(R.layout.dialog_pop_high_gray, null);
            // measure(0, 0) measures with unspecified sizes, so the height is known before the
            // popup is first shown.
            popupView.measure(0, 0);
            mPopWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopWindow.setOutsideTouchable(true);
        }
        if (mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else {
            int[] location = new int[2];
            binding.highGrayTipTextView.getLocationOnScreen(location);
            int popupHeight = mPopWindow.getContentView().getMeasuredHeight();
            // y is the tip's top on screen minus the popup height. For example, a tip at 1500 and
            // a popup 200 tall place the popup at 1300, so its bottom meets the tip.
            mPopWindow.showAtLocation(binding.highGrayTipTextView, Gravity.TOP | Gravity.RIGHT, 0, location[1] - popupHeight);
        }
    }

    /**
     * Shows or hides the L3 orientation row; only updateL3Visibility calls it, and only for
     * PrintWrongIssueHoriPreview.
     */
    public final void setL3Visibility(boolean visible) {
        setVisibleState(binding.l3PrintOrientationTextView, visible);
        setVisibleState(binding.l3OrientationRadioGroup, visible);
        setVisibleState(binding.l3OrientationDividerView, visible);
    }

    /**
     * Makes the same layout change as the wrong issue branch of applyMode: A5 moves to the left
     * edge, B5 moves to the centre, and the vertical option is preselected.
     */
    public final void showLengthSumLayout() {
        setVisibleState(binding.printMulitContentDividerView, true);
        setVisibleState(binding.printOrientationContainer, true);
        setVisibleState(binding.orientationDividerView, true);
        setVisibleState(binding.horizontalPrintOriginTextView, false);
        binding.printLengthTextView.setText(R.string.printing_length_sum);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.a5TextView.getLayoutParams();
        lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp1.removeRule(RelativeLayout.CENTER_IN_PARENT);
        binding.a5TextView.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.b5TextView.getLayoutParams();
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.b5TextView.setLayoutParams(lp2);

        setSelectedAndRefresh(binding.originTextView, true);
    }

    /**
     * A value of -1 or below means the dialog was cancelled. In that case the custom option is
     * unselected and the option matching printDirectionMode is selected again, with no listener
     * call. Any other value becomes the custom length: the custom option is relabelled and
     * selected, A5, B5 and vertical are cleared, and Custom is reported with that length.
     */
    public void setCustomLength(int mCustomLength) {
        if (mCustomLength <= -1) {
            binding.customLengthTextView.setSelected(false);
            switch (printDirectionMode) {
                case A5:
                    setSelectedAndRefresh(binding.a5TextView, true);
                    break;
                case B5:
                    setSelectedAndRefresh(binding.b5TextView, true);
                    break;
                case Origin:
                    setSelectedAndRefresh(binding.horizontalPrintOriginTextView, true);
                    break;
                case Custom:
                    setSelectedAndRefresh(binding.customLengthTextView, true);
                    break;
                default:
                    break;
            }
            return;
        }

        printDirectionMode = LantalixPrintDirectionMode.Custom;
        customLength = mCustomLength;
        binding.customLengthTextView.setText(
                com.blankj.utilcode.util.StringUtils.getString(R.string.custom_length_text, String.valueOf(mCustomLength))
        );

        setSelectedAndRefresh(binding.customLengthTextView, true);
        setSelectedAndRefresh(binding.a5TextView, false);
        setSelectedAndRefresh(binding.originTextView, false);
        setSelectedAndRefresh(binding.b5TextView, false);

        // The int length widens to the listener's float parameter, so 150 arrives as 150.0.
        directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Custom, mCustomLength);
    }

    /**
     * Posted from applyMode. It selects all four language options and switches the content label
     * to its multi form, and each selection also schedules a title rebuild.
     */
    private void selectLanguageDefaults() {
        setSelectedAndRefresh(binding.wordTextView, true);
        setSelectedAndRefresh(binding.phoneticTextView, true);
        setSelectedAndRefresh(binding.translationTextView, true);
        setSelectedAndRefresh(binding.exampleTextView, true);
        binding.printContentTextView.setText(R.string.printing_content_multi);
    }

    /**
     * Looks the id up in the whole dialog and returns the view's text followed by the separator
     * used in the title. When the lookup yields no TextView, it returns an empty string.
     */
    public final String getCheckedRadioText(@IdRes int checkedRadioButtonId) {
        View radioButton = findViewById(checkedRadioButtonId);
        if (radioButton instanceof TextView) {
            return ((TextView) radioButton).getText().toString() + "丨";
        }
        return "";
    }

    /**
     * Builds the custom length dialog once; its view callback wires the field and buttons each
     * time the dialog's view is created. The dialog cannot be cancelled with back or an outside
     * tap, so cancel and OK are the only ways out.
     */
    public final void initCustomLengthDialog() {
        customLengthDialog = CommonDialogFragment.newNormalInstance(R.layout.dialog_print_wrong_book_custom_length);
        customLengthDialog.setCancelable(false);
        customLengthDialog.setOnViewCreateListener(view -> {
            final EditText customLengthEdit = view.findViewById(R.id.edit_text);
            final TextView okBtn = view.findViewById(R.id.ok);
            final TextView cancelBtn = view.findViewById(R.id.text_view_cancel);
            final TextView wrongLengthTips = view.findViewById(R.id.text_view_wrong_length_tips);
            view.post(() -> showKeyboard(customLengthEdit));
            // 设置预设值
            if (customLength > 0) {
                customLengthEdit.setText("" + customLength);
                customLengthEdit.setSelection(customLengthEdit.getText().toString().length());
            }
            KeyboardUtils.showSoftInput(customLengthEdit);
            cancelBtn.setOnClickListener(clickView -> {
                // Cancel restores the previous length option through setCustomLength(-1) before
                // closing.
                setCustomLength(-1);
                customLengthDialog.dismissDialog();
            });
            okBtn.setOnClickListener(clickView -> {
                if (TextUtils.isEmpty(customLengthEdit.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.custom_length_isEmpty);
                    return;
                }
                int length = Integer.parseInt(customLengthEdit.getText().toString().trim());
                // The confirm and print buttons clamp an out-of-range value, but this dialog
                // refuses it and only shows the tip. For example, entering 30 keeps the dialog
                // open with the tip visible.
                if (length < 50 || length > 500) {
                    if (wrongLengthTips.getVisibility() == View.GONE) {
                        wrongLengthTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    wrongLengthTips.setVisibility(View.GONE);
                    setCustomLength(length);
                    customLengthDialog.dismissDialog();
                }
            });
        });
        // Closing the dialog by either button shows the bottom sheet again, which
        // showCustomLengthDialog had hidden.
        customLengthDialog.setOnDismissListener(() -> dismissSelf());
    }

    private void dismissSelf() {
        // Shows this sheet again; it serves as the custom length dialog's dismiss action.
        show();
    }

    /**
     * A stored 1, which is also the default, checks the on button; any other value checks off.
     * onRippedPaperChanged writes 1 or 2.
     */
    private void syncRippedPaperRadio() {
        int savedRadio = KeyValueStore.getInt("PRINT_PREVIEW_RIPPED_PAPER", 1);
        binding.rippedPaperRadioGroup.check((savedRadio == 1) ? R.id.ripped_paper_on : R.id.ripped_paper_off);
    }

    /**
     * Posted from applyMode as the default density. applySavedDensity posts its own check after
     * this one, so the saved density replaces it.
     */
    private void checkModerateRadio() {
        binding.moderateRadioButton.setChecked(true);
    }

    /**
     * Maps a density code to its radio: 0 is light, 1 is moderate, and anything else is heavy.
     * Checking a different radio fires onDensityChanged, which reports the density and logs it.
     */
    private void checkDensityRadio(int densityCode) {
        if (densityCode == PrintDensity.DensityLite.modelCode) {
            binding.densityRadioGroup.check(R.id.radio_button_light);
        } else if (densityCode == PrintDensity.DensityModerate.modelCode) {
            binding.densityRadioGroup.check(R.id.radio_button_moderate);
        } else {
            binding.densityRadioGroup.check(R.id.radio_button_heavy);
        }
    }

    /**
     * Checks the radio that matches the current paperWidth; any width other than the three known
     * values, including 0, leaves the group unchanged.
     */
    private void syncPaperWidthRadio() {
        if (paperWidth == 1248) {
            binding.paperWidthRadioGroup.check(R.id.rbtn_paper_width_large);
        } else if (paperWidth == 864) {
            binding.paperWidthRadioGroup.check(R.id.rbtn_paper_width_middle);
        } else if (paperWidth == 648) {
            binding.paperWidthRadioGroup.check(R.id.rbtn_paper_width_small);
        }
    }

    /**
     * Without an L3 printer, the HD option is disabled and greyed out. If HD was the current mode,
     * the picture radio is checked, and onPrintModeChanged then reports Picture mode. With an L3
     * printer, the selector colours and the enabled state come back.
     */
    private void updatePictureRadioState(RadioButton hdRadio) {
        if (!PrinterManager.Companion.isL3Serials()) {
            hdRadio.setEnabled(false);
            hdRadio.setTextColor(0xFF979797);
            if (currentModeText.equals(binding.hdRadioButton.getText().toString())) {
                binding.pictureRadioButton.setChecked(true);
            }
        } else {
            hdRadio.setTextColor(getContext().getResources().getColorStateList(R.drawable.selector_line_space_text_color));
            hdRadio.setEnabled(true);
        }
    }

    /**
     * Uses the same width-to-radio mapping as syncPaperWidthRadio, followed by a title rebuild;
     * updateL3Visibility posts it.
     */
    private void syncPaperWidthAndRefresh() {
        if (paperWidth == 1248) {
            binding.paperWidthRadioGroup.check(R.id.rbtn_paper_width_large);
        } else if (paperWidth == 864) {
            binding.paperWidthRadioGroup.check(R.id.rbtn_paper_width_middle);
        } else if (paperWidth == 648) {
            binding.paperWidthRadioGroup.check(R.id.rbtn_paper_width_small);
        }
        refreshPreview();
    }

    /**
     * Confirm first saves a visible nonzero width and reports it. With an L3 printer, a preview
     * accepted by isChinesePreview and an L3 listener set, it calls onPrintL3 with 0 when no
     * custom length field is shown, or with the clamped field value otherwise. In all other cases
     * a visible custom length field is clamped and reported as a Custom direction. Both paths
     * close the sheet, except when the field is empty, where a toast appears and the sheet stays
     * open.
     */
    private void onConfirmClick(View clickedView) {
        if (binding.paperWidthRadioGroup.getVisibility() == View.VISIBLE) {
            if (paperWidth != 0) {
                if (widthChangeListener != null) {
                    widthChangeListener.onWidthChanged(paperWidth);
                }
                // Saving the width here makes it the value updateL3Visibility loads the next time
                // paperWidth is 0.
                KeyValueStore.putInt("L3_PRINT_WIDTH", paperWidth);
            }
        }
        if (l3Connected && isChinesePreview() && l3PrintListener != null) {
            if (binding.customLengthContainer.getVisibility() == View.GONE) {
                l3PrintListener.onPrintL3(0, paperWidth);
            } else {
                if (StringUtils.isEmpty(binding.customLengthEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.custom_length_isEmpty);
                    return;
                }
                int length;
                length = Integer.parseInt(binding.customLengthEdit.getText().toString());
                // Out-of-range input is clamped rather than refused, and the field is rewritten.
                // For example, 30 becomes 50 and 800 becomes 500, and the clamped value is what
                // gets passed on.
                if (length < 50 || length > 500) {
                    if (length < 50) {
                        length = 50;
                    } else {
                        length = 500;
                    }
                    binding.customLengthEdit.setText(String.valueOf(length));
                }
                l3PrintListener.onPrintL3(length, paperWidth);
            }
            PrintPreviewBottomSheetDialog.this.dismiss();
        } else {
            if (binding.customLengthContainer.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(binding.customLengthEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.custom_length_isEmpty);
                    return;
                }
                int length = Integer.parseInt(binding.customLengthEdit.getText().toString());
                if (length < 50 || length > 500) {
                    if (length < 50) {
                        length = 50;
                    } else {
                        length = 500;
                    }
                    binding.customLengthEdit.setText(String.valueOf(length));
                    directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Custom, length);
                } else {
                    directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Custom, length);
                }
            }
            PrintPreviewBottomSheetDialog.this.dismiss();
        }
    }

    public LantalixPrintDirectionMode printDirectionMode;

    /**
     * Attached through DebouncedClickListener. Mirrors onConfirmClick but ends in preview and
     * print calls: onPreviewL3 on the L3 path; otherwise printListener.onPrint, with true and the
     * clamped length when the custom field is visible, or with false and 0 when it is not.
     */
    private void onPrintClick(View clickedView) {
        // 未连接打印机时跳转到连接页
        if (PrinterStateManager.isNoPrinterConnected()) {
            // With no printer connected, the sheet stays open and the connect screen starts from
            // the owner activity, or from the top activity when the dialog has no owner.
            if (getOwnerActivity() != null) {
                ConnectDeviceActivity.Companion.startActivity(getOwnerActivity());
            } else {
                ConnectDeviceActivity.Companion.startActivity(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            }
            return;
        }

        // 处理纸张宽度
        if (binding.paperWidthRadioGroup.getVisibility() == View.VISIBLE) {
            if (paperWidth != 0) {
                if (widthChangeListener != null) {
                    widthChangeListener.onWidthChanged(paperWidth);
                }
                KeyValueStore.putInt("L3_PRINT_WIDTH", paperWidth);
            }
        }

        // 处理L3打印逻辑
        if (l3Connected && isChinesePreview() && l3PrintListener != null) {
            if (binding.customLengthContainer.getVisibility() == View.GONE) {
                l3PrintListener.onPreviewL3(0, paperWidth);
            } else {
                if (StringUtils.isEmpty(binding.customLengthEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.custom_length_isEmpty);
                    return;
                }
                int length;
                length = Integer.parseInt(binding.customLengthEdit.getText().toString());
                if (length < 50 || length > 500) {
                    if (length < 50) {
                        length = 50;
                    } else {
                        length = 500;
                    }
                    binding.customLengthEdit.setText(String.valueOf(length));
                }
                l3PrintListener.onPreviewL3(length, paperWidth);
            }
            dismiss();
            return;
        }

        // 处理自定义长度
        if (binding.customLengthContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.customLengthEdit.getText().toString())) {
                ToastUtils.showShort(R.string.custom_length_isEmpty);
                return;
            }

            int length = Integer.parseInt(binding.customLengthEdit.getText().toString());
            if (length < 50 || length > 500) {
                if (length < 50) {
                    length = 50;
                } else {
                    length = 500;
                }
                binding.customLengthEdit.setText(String.valueOf(length));
            }
            printListener.onPrint(true, length);
            dismiss();
        } else {
            printListener.onPrint(false, 0);
            dismiss();
        }
    }

    /**
     * Reaching the maximum disables add and shows the limit tip; with maxPrintCount at 10, a tap
     * at 9 gives 10 and disables add. Delete is enabled again in every case, because the count is
     * now at least 2.
     */
    private void onIncreasePrintCount(View clickedView) {
        if (printCount + 1 >= maxPrintCount) {
            printCount = maxPrintCount;
            setEnabledAndSelected(binding.addImage, false);
            setVisibleState(binding.maxPrintCountTipTextView, true);
        } else {
            printCount += 1;
            setEnabledAndSelected(binding.addImage, true);
        }

        setEnabledAndSelected(binding.deleteImage, true);
        binding.countTextView.setText(String.valueOf(printCount));
        printCountChangeListener.onPrintCountChanged(printCount);
        refreshPreview();
        updatePreviewSummary();
    }

    /**
     * At 2 or below, the count settles on 1 and delete is disabled. Any decrease leaves room to
     * add again, so add is re-enabled and the limit tip is hidden.
     */
    private void onDecreasePrintCount(View clickedView) {
        if (printCount - 1 <= 1) {
            printCount = 1;
            setEnabledAndSelected(binding.deleteImage, false);
        } else {
            printCount -= 1;
            setEnabledAndSelected(binding.deleteImage, true);
        }

        if (binding.maxPrintCountTipTextView.getVisibility() == View.VISIBLE) {
            binding.maxPrintCountTipTextView.setVisibility(View.GONE);
        }

        setEnabledAndSelected(binding.addImage, true);
        binding.countTextView.setText(String.valueOf(printCount));
        printCountChangeListener.onPrintCountChanged(printCount);
        refreshPreview();
        updatePreviewSummary();
    }

    /**
     * Same pattern for chineseCount with the limit maxChineseCount, which is 100, but there is no
     * limit tip and the change goes to mattsCountChangeListener.
     */
    private void onIncreaseChineseCount(View clickedView) {
        if (chineseCount + 1 >= maxChineseCount) {
            chineseCount = maxChineseCount;
            setEnabledAndSelected(binding.addChineseImage, false);
        } else {
            chineseCount += 1;
            setEnabledAndSelected(binding.addChineseImage, true);
        }

        setEnabledAndSelected(binding.deleteChineseImage, true);
        binding.countChineseTextView.setText(String.valueOf(chineseCount));
        mattsCountChangeListener.onMattsCountChanged(chineseCount);
        refreshPreview();
        updatePreviewSummary();
    }

    private void onDecreaseChineseCount(View clickedView) {
        if (chineseCount - 1 <= 1) {
            chineseCount = 1;
            setEnabledAndSelected(binding.deleteChineseImage, false);
        } else {
            chineseCount -= 1;
            setEnabledAndSelected(binding.deleteChineseImage, true);
        }

        setEnabledAndSelected(binding.addChineseImage, true);
        binding.countChineseTextView.setText(String.valueOf(chineseCount));
        mattsCountChangeListener.onMattsCountChanged(chineseCount);
        refreshPreview();
        updatePreviewSummary();
    }

    /**
     * Records the checked label for updatePictureRadioState, reports and logs the mode, shows the
     * HD tip only for HD, and rebuilds the title. The tip's click handler is set again on every
     * change, replacing the earlier one.
     */
    private void onPrintModeChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton checkedRadio = (RadioButton) radioGroup.findViewById(checkedId);
        currentModeText = checkedRadio.getText().toString();
        switch (checkedId) {
            case R.id.radio_button_text:
                modeChangeListener.onModeChanged(LantalixPrintMode.Text);
                trackModel(PrintModel.Text);
                break;
            case R.id.radio_button_picture:
                modeChangeListener.onModeChanged(LantalixPrintMode.Picture);
                trackModel(PrintModel.Picture);
                break;
            case R.id.radio_button_hd:
                modeChangeListener.onModeChanged(LantalixPrintMode.HD);
                trackModel(PrintModel.Hd);
                break;
            default:
                break;
        }

        binding.highGrayTipTextView.setVisibility(checkedId == R.id.radio_button_hd ? View.VISIBLE : View.GONE);
        binding.highGrayTipTextView.setOnClickListener(this::onPreviewPopupClick);
        refreshPreview();
    }

    /**
     * In the list previews, a width that differs from savedPaperWidth is not applied here.
     * matchingListener is told which radio was picked, and the method returns with paperWidth
     * unchanged and no title rebuild. updateSeleteWitdh applies a width from such a radio id, and
     * updateCancelSeleteWitdh moves the radio back to paperWidth.
     */
    private void onPaperWidthChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_paper_width_large:
                if (shouldBlockWidthChange(1248)) {
                    matchingListener.onMatchingViewSelected(R.id.rbtn_paper_width_large);
                    return;
                }
                paperWidth = 1248;
                widthChangeListener.onWidthChanged(1248);
                break;
            case R.id.rbtn_paper_width_middle:
                if (shouldBlockWidthChange(864)) {
                    matchingListener.onMatchingViewSelected(R.id.rbtn_paper_width_middle);
                    return;
                }
                paperWidth = 864;
                widthChangeListener.onWidthChanged(864);
                break;
            case R.id.rbtn_paper_width_small:
                if (shouldBlockWidthChange(648)) {
                    matchingListener.onMatchingViewSelected(R.id.rbtn_paper_width_small);
                    return;
                }
                paperWidth = 648;
                widthChangeListener.onWidthChanged(648);
                break;
            default:
                break;
        }

        refreshPreview();
    }

    /**
     * True only for the paper, tag, note list and to-do list previews, and only when the target
     * differs from savedPaperWidth and a matching listener exists; without a listener the change
     * goes through. For example, with 1248 saved, a target of 864 in the tag preview with a
     * listener gives true.
     */
    public final boolean shouldBlockWidthChange(int targetWidth) {
        return (previewMode == LantalixPrinPreviewtMode.PrintPapersPreview
                || previewMode == LantalixPrinPreviewtMode.PrintTagPreview
                || previewMode == LantalixPrinPreviewtMode.PrintNoteListPreview
                || previewMode == LantalixPrinPreviewtMode.PrintToDoListPreview)
                && savedPaperWidth != targetWidth && matchingListener != null;
    }

    /**
     * Every check fires this handler, including the posted default and saved density checks from
     * applyMode, so each one reports to densityChangeListener and logs the density.
     */
    private void onDensityChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_button_light:
                densityChangeListener.onDensityChanged(LantalixPrintDensityMode.Light);
                trackDensity(PrintDensity.DensityLite);
                break;
            case R.id.radio_button_moderate:
                trackDensity(PrintDensity.DensityModerate);
                densityChangeListener.onDensityChanged(LantalixPrintDensityMode.Moderate);
                break;
            case R.id.radio_button_heavy:
                trackDensity(PrintDensity.PrintPictureStrong);
                densityChangeListener.onDensityChanged(LantalixPrintDensityMode.Heavy);
                break;
            default:
                break;
        }

        refreshPreview();
    }

    /**
     * Logs the tap before the early return, so tapping the already selected vertical option only
     * logs. Otherwise it switches to the Origin direction, hides the length row, clears the
     * horizontal options and the custom length field, and hides ripped paper for
     * PrintWrongIssuePreview and printKnowsPreview.
     */
    private void onOriginClick(View clickedView) {
        logEvent(".dacuoti.dayin.zongxiang");

        if (isVisibleAndSelected(binding.originTextView)) {
            return;
        }

        printDirectionMode = LantalixPrintDirectionMode.Origin;
        directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Origin, 0.0F);

        setVisibleState(binding.printLengthBlock, false);
        setVisibleState(binding.lengthDividerView, false);
        setSelectedAndRefresh(binding.originTextView, true);
        setSelectedAndRefresh(binding.horizontalPrintOriginTextView, false);
        setSelectedAndRefresh(binding.horizontalTextView, false);
        binding.customLengthEdit.setText("");

        // 处理特殊预览模式
        if (previewMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview
                || previewMode == LantalixPrinPreviewtMode.printKnowsPreview) {
            setVisibleState(binding.rippedPaperContainer, false);
        }
    }

    /**
     * Selects A5 and clears the other length options and vertical, leaving horizontalTextView as
     * it is. onHorizontalClick also reaches this through performClick, so that path logs and
     * reports too.
     */
    private void onA5Click(View clickedView) {
        logEvent(".dacuoti.dayin.A5");
        printDirectionMode = LantalixPrintDirectionMode.A5;
        directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.A5, 0.0F);
        setSelectedAndRefresh(binding.a5TextView, true);
        setSelectedAndRefresh(binding.originTextView, false);
        setSelectedAndRefresh(binding.b5TextView, false);
        setSelectedAndRefresh(binding.horizontalPrintOriginTextView, false);
        setSelectedAndRefresh(binding.customLengthTextView, false);
    }

    /**
     * Selects B5 in the same way that onA5Click selects A5, and reports B5 with a length of 0.
     */
    private void onB5Click(View clickedView) {
        logEvent(".dacuoti.dayin.B5");
        printDirectionMode = LantalixPrintDirectionMode.B5;
        directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.B5, 0.0F);
        setSelectedAndRefresh(binding.b5TextView, true);
        setSelectedAndRefresh(binding.originTextView, false);
        setSelectedAndRefresh(binding.a5TextView, false);
        setSelectedAndRefresh(binding.customLengthTextView, false);
        setSelectedAndRefresh(binding.horizontalPrintOriginTextView, false);
    }

    /**
     * Selects the custom option at once but leaves printDirectionMode unchanged. The direction
     * changes only when setCustomLength accepts a value, and a cancel puts the previous option
     * back.
     */
    private void onCustomClick(View clickedView) {
        logEvent(".dacuoti.dayin.zidingyi");
        setSelectedAndRefresh(binding.b5TextView, false);
        setSelectedAndRefresh(binding.originTextView, false);
        setSelectedAndRefresh(binding.a5TextView, false);
        setSelectedAndRefresh(binding.horizontalPrintOriginTextView, false);
        setSelectedAndRefresh(binding.customLengthTextView, true);
        if (customLengthListener != null) {
            customLengthListener.onCustomLength(customLength);
        }
    }

    private void onHorizontalOriginClick(View clickedView) {
        setSelectedAndRefresh(binding.b5TextView, false);
        setSelectedAndRefresh(binding.originTextView, false);
        setSelectedAndRefresh(binding.horizontalPrintOriginTextView, true);
        setSelectedAndRefresh(binding.a5TextView, false);
        setSelectedAndRefresh(binding.customLengthTextView, false);
        // 埋点
        logEvent(".dacuoti.dayin.B5");
        printDirectionMode = LantalixPrintDirectionMode.Origin;
        directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Origin, 0.0F);
    }

    /**
     * Does nothing if horizontal is already selected. In the doc preview with showDocOptions, it
     * only reports A5. Otherwise it shows the length row and replays the remembered length by
     * clicking it, so the A5 or B5 handler logs and reports just as on a direct tap. A selected
     * custom option with a customLength of 0 or more is reported directly, a negative one opens
     * the dialog, and with nothing selected A5 is chosen.
     */
    private void onHorizontalClick(View clickedView) {
        if (isVisibleAndSelected(binding.horizontalTextView)) {
            return;
        }

        setSelectedAndRefresh(binding.horizontalTextView, true);
        setSelectedAndRefresh(binding.originTextView, false);

        if (previewMode == LantalixPrinPreviewtMode.PrintDocPreview && showDocOptions) {
            directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.A5, 0.0F);
            return;
        }

        if (!isVisible(binding.printLengthBlock)) {
            setVisibleState(binding.printLengthBlock, true);
            setVisibleState(binding.lengthDividerView, true);
        }

        if (isVisibleAndSelected(binding.a5TextView)) {
            binding.a5TextView.performClick();
        } else if (isVisibleAndSelected(binding.b5TextView)) {
            binding.b5TextView.performClick();
        } else if (isVisibleAndSelected(binding.customLengthTextView)) {
            if (customLength >= 0) {
                directionChangeListener.onDirectionChanged(
                        LantalixPrintDirectionMode.Custom, customLength);
            } else {
                binding.customLengthTextView.performClick();
            }
        } else {
            binding.a5TextView.performClick();
        }

        // Ripped paper options come back with horizontal printing for these two previews, matching
        // onOriginClick, which hides them.
        if (previewMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview
                || previewMode == LantalixPrinPreviewtMode.printKnowsPreview) {
            setVisibleState(binding.rippedPaperContainer, true);
        }
    }

    /**
     * Pattern shared by the content toggles below. If isSelectionBlocked refuses the tap, a toast
     * is shown and nothing changes. Otherwise the view flips, its listener gets the new state, and
     * the state is copied into its selectedStates slot, which is slot 0 for the question.
     */
    private void onQuestionClick(View clickedView) {
        if (isSelectionBlocked(binding.questionTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.questionTextView, !binding.questionTextView.isSelected());
        wrongIssueQuestionChangeListener.onQuestionChanged(binding.questionTextView.isSelected());
        selectedStates[0] = binding.questionTextView.isSelected();
        logEvent(".dacuoti.dayin.timu");
    }

    private void onAnswerClick(View clickedView) {
        if (isSelectionBlocked(binding.answerTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.answerTextView, !binding.answerTextView.isSelected());
        wrongIssueAnswerChangeListener.onAnswerChanged(binding.answerTextView.isSelected());
        selectedStates[1] = binding.answerTextView.isSelected();
        logEvent(".dacuoti.dayin.jieda");
    }

    private void onAnalysisClick(View clickedView) {
        if (isSelectionBlocked(binding.analysisTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.analysisTextView, !binding.analysisTextView.isSelected());
        wrongIssueAnalysisChangeListener.onAnalysisChanged(binding.analysisTextView.isSelected());
        selectedStates[2] = binding.analysisTextView.isSelected();
        logEvent(".dacuoti.dayin.fenxi");
    }

    private void onMaterialClick(View clickedView) {
        if (isSelectionBlocked(binding.materialTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.materialTextView, !binding.materialTextView.isSelected());
        // The material option has no slot in selectedStates. It is guarded through the view
        // checks in isSelectionBlocked.
        if (knowsMaterialChangeListener != null) {
            knowsMaterialChangeListener.onMaterialChanged(binding.materialTextView.isSelected());
        }
    }

    /**
     * Same toggle pattern; the tag state goes to slot 3, which starts as false in selectedStates.
     */
    private void onTagClick(View clickedView) {
        if (isSelectionBlocked(binding.tagTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.tagTextView, !binding.tagTextView.isSelected());
        wrongDetailTagChangeListener.onTagChanged(binding.tagTextView.isSelected());
        selectedStates[3] = binding.tagTextView.isSelected();
    }

    /**
     * Same toggle pattern; the idea state goes to slot 4.
     */
    private void onIdeaClick(View clickedView) {
        if (isSelectionBlocked(binding.ideaTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.ideaTextView, !binding.ideaTextView.isSelected());
        wrongDetailIdeaChangeListener.onIdeaChanged(binding.ideaTextView.isSelected());
        selectedStates[4] = binding.ideaTextView.isSelected();
    }

    /**
     * Same toggle pattern; the knows state goes to slot 5.
     */
    private void onKnowsClick(View clickedView) {
        if (isSelectionBlocked(binding.knowsTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.knowsTextView, !binding.knowsTextView.isSelected());
        wrongDetailKnowsChangeListener.onKnowsChanged(binding.knowsTextView.isSelected());
        selectedStates[5] = binding.knowsTextView.isSelected();
    }

    /**
     * Without a listener nothing happens, including the length row change. When a listener is set,
     * the length row is shown for the vertical id and hidden for any other checked id.
     */
    private void onL3OrientationChanged(RadioGroup radioGroup, int checkedId) {
        if (l3PrintOrientationChangeListener == null) {
            return;
        }

        if (checkedId == R.id.rbtn_l3_vertical) {
            l3PrintOrientationChangeListener.onL3OrientationChanged(LantalixL3PrintOrientation.L3_Vertical);
            setVisibleState(binding.printLengthBlock, true);
            setVisibleState(binding.lengthDividerView, true);
        } else {
            l3PrintOrientationChangeListener.onL3OrientationChanged(LantalixL3PrintOrientation.L3_Horizontal);
            setVisibleState(binding.printLengthBlock, false);
            setVisibleState(binding.lengthDividerView, false);
        }
    }

    /**
     * The language toggles report all four states together through notifyWordContent. The example
     * handler logs before notifying, while the other three notify first.
     */
    private void onExampleClick(View clickedView) {
        if (isSelectionBlocked(binding.exampleTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.exampleTextView, !binding.exampleTextView.isSelected());
        logEvent(".xuewaiyu.dayin.lizi");
        notifyWordContent();
    }

    private void onWordClick(View clickedView) {
        if (isSelectionBlocked(binding.wordTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.wordTextView, !binding.wordTextView.isSelected());
        notifyWordContent();
        logEvent(".xuewaiyu.dayin.danci");
    }

    private void onTranslationClick(View clickedView) {
        if (isSelectionBlocked(binding.translationTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.translationTextView, !binding.translationTextView.isSelected());
        notifyWordContent();
        logEvent(".xuewaiyu.dayin.fanyi");
    }

    private void onPhoneticClick(View clickedView) {
        if (isSelectionBlocked(binding.phoneticTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.phoneticTextView, !binding.phoneticTextView.isSelected());
        notifyWordContent();
        logEvent(".xuewaiyu.xuewaiyudayin.yinbiao");
    }

    /**
     * Tells the owner first, then marks the all option and clears the current and custom page
     * choices before rebuilding the title.
     */
    private void onSelectAllPages(View clickedView) {
        logEvent(".dawendang.dayin.suoyouye");
        docContentSelectListener.selectAll();
        binding.allPageTextView.setSelected(true);
        binding.currentPageTextView.setSelected(false);
        setPageTextSelected(false);
        refreshPreview();
    }

    private void onSelectCurrentPage(View clickedView) {
        logEvent(".dawendang.dayin.dangqianye");
        docContentSelectListener.selectCurret();
        binding.allPageTextView.setSelected(false);
        binding.currentPageTextView.setSelected(true);
        setPageTextSelected(false);
        refreshPreview();
    }

    /**
     * Only tells the owner and rebuilds the title; the selected look of the custom page option is
     * set later by setPageSelection.
     */
    private void onSelectCustomPages(View clickedView) {
        logEvent(".dawendang.dayin.zidingyi");
        docContentSelectListener.selectCustom();
        refreshPreview();
    }

    private void onCropClick(View clickedView) {
        webCropListener.onWebCrop();
        logEvent(".dawangye.dayin.caijian");
    }

    /**
     * Reports to the optional listener, then stores 1 for on and 2 for off, the values that
     * syncRippedPaperRadio reads back.
     */
    private void onRippedPaperChanged(RadioGroup radioGroup, int checkedId) {
        if (rippedPaperChangeListener != null) {
            rippedPaperChangeListener.onRippedPaperChanged(checkedId == R.id.ripped_paper_on);
        }
        KeyValueStore.putInt("PRINT_PREVIEW_RIPPED_PAPER",
                checkedId == R.id.ripped_paper_on ? 1 : 2);
        refreshPreview();
    }

    private void onPreviewPopupClick(View clickedView) {
        togglePopup();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The owner must call this, directly or through release. Nothing in the dialog unregisters on
     * its own, so a dismissed sheet keeps receiving events until this runs.
     */
    public void onDestroyRegistration() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called once from onCreate. applyMode runs before any handler is attached, and isInitialized
     * then lets setPreviewMode, setExpectedLength, setSelectedCount and setPageSelection act
     * immediately. Delete starts disabled because printCount starts at 1.
     */
    public final void bindClickListeners() {
        // 初始化打印模式
        applyMode(previewMode);
        isInitialized = true;
        binding.countTextView.setText(String.valueOf(printCount));
        setEnabledAndSelected(binding.deleteImage, false);
        setEnabledAndSelected(binding.addImage, true);

        // Both Chinese count buttons start enabled, which fits chineseCount's starting value of 3.
        setEnabledAndSelected(binding.deleteChineseImage, true);
        setEnabledAndSelected(binding.addChineseImage, true);

        // 关闭按钮
        binding.imageViewCancel.setOnClickListener(v -> {
            PrintPreviewBottomSheetDialog.this.dismiss();
        });
        // 点击容器空白处关闭弹窗
        binding.bottomContainer.setOnClickListener(v -> {
            PrintPreviewBottomSheetDialog.this.dismiss();
        });
        // 确定按钮
        binding.imageViewConfirm.setOnClickListener(this::onConfirmClick);

        binding.confirmButton.setOnClickListener(new DebouncedClickListener(this::onPrintClick));

        // 增加打印数量
        binding.addImage.setOnClickListener(this::onIncreasePrintCount);

        // 减少打印数量
        binding.deleteImage.setOnClickListener(this::onDecreasePrintCount);
        // 增加
        binding.addChineseImage.setOnClickListener(this::onIncreaseChineseCount);
        // 减少
        binding.deleteChineseImage.setOnClickListener(this::onDecreaseChineseCount);

        binding.printModeRadioGroup.setOnCheckedChangeListener(this::onPrintModeChanged);

        binding.paperWidthRadioGroup.setOnCheckedChangeListener(this::onPaperWidthChanged);

        binding.densityRadioGroup.setOnCheckedChangeListener(this::onDensityChanged);

        // 纵向
        binding.originTextView.setOnClickListener(this::onOriginClick);

        // A5
        binding.a5TextView.setOnClickListener(this::onA5Click);

        // B5
        binding.b5TextView.setOnClickListener(this::onB5Click);

        // 自定义
        binding.customLengthTextView.setOnClickListener(this::onCustomClick);

        binding.horizontalPrintOriginTextView.setOnClickListener(this::onHorizontalOriginClick);

        binding.horizontalTextView.setOnClickListener(this::onHorizontalClick);

        // 错题纸选择
        binding.questionTextView.setOnClickListener(this::onQuestionClick);
        binding.answerTextView.setOnClickListener(this::onAnswerClick);
        binding.analysisTextView.setOnClickListener(this::onAnalysisClick);
        binding.materialTextView.setOnClickListener(this::onMaterialClick);
        binding.tagTextView.setOnClickListener(this::onTagClick);
        binding.ideaTextView.setOnClickListener(this::onIdeaClick);
        binding.knowsTextView.setOnClickListener(this::onKnowsClick);

        // L3打印方向选择监听
        binding.l3OrientationRadioGroup.setOnCheckedChangeListener(this::onL3OrientationChanged);

        binding.exampleTextView.setOnClickListener(this::onExampleClick);
        binding.wordTextView.setOnClickListener(this::onWordClick);
        binding.translationTextView.setOnClickListener(this::onTranslationClick);
        binding.phoneticTextView.setOnClickListener(this::onPhoneticClick);
        // 全部页
        binding.allPageTextView.setOnClickListener(this::onSelectAllPages);
        // 当前页
        binding.currentPageTextView.setOnClickListener(this::onSelectCurrentPage);
        // 自定义页
        binding.customPageContainer.setOnClickListener(this::onSelectCustomPages);
        // 网页裁剪
        binding.cropTextView.setOnClickListener(this::onCropClick);

        // 设置裁边按钮监听器
        binding.rippedPaperRadioGroup.setOnCheckedChangeListener(this::onRippedPaperChanged);

        binding.chinesePrintLeftTextView.setOnClickListener(this::onChinesePrintLeftClick);
        binding.chinesePrintCenterTextView.setOnClickListener(this::onChinesePrintCenterClick);
        binding.chinesePrintRightTextView.setOnClickListener(this::onChinesePrintRightClick);
        // Builds the first title after every handler is in place.
        refreshPreview();
    }

    /**
     * Shows and preselects the controls for one preview mode, then applies the defaults shared by
     * all modes: custom length label, moderate and then saved density, text or picture mode,
     * ripped paper state, summary and L3 width. Most branches only make views visible, so running
     * it again for another mode leaves earlier views showing unless a branch hides them.
     */
    public final void applyMode(LantalixPrinPreviewtMode printMode) {
        switch (printMode) {
            case PrintWrongIssuePreview:
            case printKnowsPreview:
                setVisibleState(binding.printContentMultiContainer, true);
                setVisibleState(binding.questionTextView, true);
                setVisibleState(binding.answerTextView, true);
                if (printMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview) {
                    setVisibleState(binding.analysisTextView, true);
                    setSelectedAndRefresh(binding.analysisTextView, true);
                }
                setVisibleState(binding.printMulitContentDividerView, true);
                setVisibleState(binding.printOrientationContainer, true);
                setVisibleState(binding.orientationDividerView, true);
                setVisibleState(binding.horizontalPrintOriginTextView, false);
                setSelectedAndRefresh(binding.questionTextView, true);
                setSelectedAndRefresh(binding.answerTextView, true);
                binding.printLengthTextView.setText(R.string.printing_length_sum);
                // Moves A5 to the left edge and B5 to the centre of the length row;
                // showLengthSumLayout makes the same change.
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.a5TextView.getLayoutParams();
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp1.removeRule(RelativeLayout.CENTER_IN_PARENT);
                binding.a5TextView.setLayoutParams(lp1);

                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.b5TextView.getLayoutParams();
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                lp2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                binding.b5TextView.setLayoutParams(lp2);

                // Each of the two previews keeps its own stored custom length, direction and last
                // length, with defaults of 0, vertical and 0.
                if (printMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview) {
                    customLength = KeyValueStore.getInt("SEARCH_QUESTION_CUSTOM_LENGTH", 0);
                    directionVertical = KeyValueStore.getBoolean("SEARCH_QUESTION_DIRECTION_VERTICAL", true);
                    lastLength = KeyValueStore.getInt("SEARCH_QUESTION_LAST_LENGTH", 0);
                } else {
                    customLength = KeyValueStore.getInt("KNOWS_QUESTION_CUSTOM_LENGTH", 0);
                    directionVertical = KeyValueStore.getBoolean("KNOWS_QUESTION_DIRECTION_VERTICAL", true);
                    lastLength = KeyValueStore.getInt("KNOWS_QUESTION_LAST_LENGTH", 0);
                }
                // A stored vertical direction selects vertical and reports Origin. Otherwise
                // horizontal is selected with its length row, and lastLength picks the length: 120
                // for A5, 160 for B5, 100 for custom. For example, 160 selects B5 and reports B5.
                if (directionVertical) {
                    setSelectedAndRefresh(binding.originTextView, true);
                    printDirectionMode = LantalixPrintDirectionMode.Origin;
                    // The null checks let this branch run from onCreate before any direction
                    // listener has been set.
                    if (directionChangeListener != null) {
                        directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Origin, 0.0F);
                    }
                } else {
                    setSelectedAndRefresh(binding.horizontalTextView, true);
                    if (!isVisible(binding.printLengthBlock)) {
                        setVisibleState(binding.printLengthBlock, true);
                        setVisibleState(binding.lengthDividerView, true);
                    }

                    if (lastLength == 120) {
                        setSelectedAndRefresh(binding.a5TextView, true);
                        printDirectionMode = LantalixPrintDirectionMode.A5;
                        if (directionChangeListener != null) {
                            directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.A5, 0.0F);
                        }
                    } else if (lastLength == 160) {
                        setSelectedAndRefresh(binding.b5TextView, true);
                        printDirectionMode = LantalixPrintDirectionMode.B5;
                        if (directionChangeListener != null) {
                            directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.B5, 0.0F);
                        }
                    } else if (lastLength == 100) {
                        setSelectedAndRefresh(binding.customLengthTextView, true);
                        printDirectionMode = LantalixPrintDirectionMode.Custom;
                        if (directionChangeListener != null) {
                            directionChangeListener.onDirectionChanged(LantalixPrintDirectionMode.Custom, customLength);
                        }
                    }
                }
                break;
            case PrintCalendarTemplate:
            case PrintPicturePreview:
            case PrintPapersPreview:
            case PrintTagPreview:
            case PrintPictureHasRippedPaperPreview:
                setVisibleState(binding.printModeTextView, true);
                setVisibleState(binding.printModeBlock, true);
                setVisibleState(binding.printModeRadioGroup, true);
                setVisibleState(binding.printModeDividerView, true);
                if (printMode == LantalixPrinPreviewtMode.PrintPictureHasRippedPaperPreview) {
                    setVisibleState(binding.rippedPaperContainer, true);
                } else {
                    setVisibleState(binding.rippedPaperContainer, false);
                }
                break;
            // The horizontal issue preview starts on its own origin option with the length row
            // open and Origin as the direction, without reporting that to any listener.
            case PrintWrongIssueHoriPreview:
                setVisibleState(binding.printModeDividerView, false);
                setVisibleState(binding.printLengthBlock, true);
                setVisibleState(binding.lengthDividerView, true);
                setSelectedAndRefresh(binding.originTextView, false);
                setSelectedAndRefresh(binding.horizontalPrintOriginTextView, true);
                printDirectionMode = LantalixPrintDirectionMode.Origin;
                break;
            case PrintWebPreview:
                // 网页的布局和图片预览的布局一样
                setVisibleState(binding.printModeTextView, true);
                setVisibleState(binding.printModeBlock, true);
                setVisibleState(binding.printModeRadioGroup, true);
                setVisibleState(binding.printModeDividerView, true);
                break;
            case PrintLanguageSelectContentPreview:
                setVisibleState(binding.printContentMultiContainer, true);
                setVisibleState(binding.wordTextView, true);
                setVisibleState(binding.phoneticTextView, true);
                setVisibleState(binding.translationTextView, true);
                setVisibleState(binding.exampleTextView, true);
                setVisibleState(binding.printMulitContentDividerView, true);

                // Posted, so the language defaults are selected only after applyMode and the rest
                // of bindClickListeners have finished.
                binding.wordTextView.post(this::selectLanguageDefaults);
                break;
            case PrintScanPapersPreview:
            case PrintDocPreview:
                setVisibleState(binding.printModeTextView, true);
                setVisibleState(binding.printModeBlock, true);
                setVisibleState(binding.printModeRadioGroup, true);
                setVisibleState(binding.printModeDividerView, true);
                setVisibleState(binding.printContentMultiContainer, true);
                setVisibleState(binding.printContentTextView, true);
                setVisibleState(binding.allPageTextView, true);
                setVisibleState(binding.currentPageTextView, true);
                setVisibleState(binding.customPageContainer, true);
                setVisibleState(binding.printMulitContentDividerView, true);
                setSelectedAndRefresh(binding.allPageTextView, true);
                // Ripped paper is offered for the doc preview only, not for the scan preview.
                setVisibleState(binding.rippedPaperContainer, printMode == LantalixPrinPreviewtMode.PrintDocPreview);
                if (!TextUtils.isEmpty(pageRangeText)) {
                    binding.pageTextView.setText(pageRangeText);
                }

                // showDocOptions has to be set before applyMode runs for the orientation row to
                // appear here.
                if (showDocOptions) {
                    setVisibleState(binding.printOrientationContainer, true);
                    setVisibleState(binding.orientationDividerView, true);
                    setSelectedAndRefresh(binding.originTextView, true);
                }
                break;
            case PrintScanPapersPreviewMulti:
                setVisibleState(binding.printModeTextView, true);
                setVisibleState(binding.printModeBlock, true);
                setVisibleState(binding.printModeRadioGroup, true);
                setVisibleState(binding.printModeDividerView, true);
                if (!TextUtils.isEmpty(pageRangeText)) {
                    binding.pageTextView.setText(pageRangeText);
                }
                break;
            // The Chinese previews reuse the left, centre and right options with their own labels,
            // and each starts with left and centre selected. The right option stays hidden even in
            // the terms preview, which gives it a label.
            case PrintChinesePomePreview:
                setVisibleState(binding.chinesePomesLayout, true);
                binding.chinesePrintLeftTextView.setText(getContext().getString(R.string.chinese_original));
                setVisibleState(binding.chinesePrintLeftTextView, true);
                binding.chinesePrintCenterTextView.setText(getContext().getString(R.string.chinese_translations));
                setVisibleState(binding.chinesePrintCenterTextView, true);
                setVisibleState(binding.chinesePrintRightTextView, false);
                setVisibleState(binding.chinesePomeDividerView, true);
                // 默认选择
                setSelectedAndRefresh(binding.chinesePrintLeftTextView, true);
                setSelectedAndRefresh(binding.chinesePrintCenterTextView, true);
                break;
            case PrintChineseCompositionPreview:
                setVisibleState(binding.chinesePomesLayout, true);
                binding.chinesePrintLeftTextView.setText(getContext().getString(R.string.chinese_composition));
                setVisibleState(binding.chinesePrintLeftTextView, true);
                binding.chinesePrintCenterTextView.setText(getContext().getString(R.string.chinese_teacher_reviews));
                setVisibleState(binding.chinesePrintCenterTextView, true);
                setVisibleState(binding.chinesePrintRightTextView, false);
                setVisibleState(binding.chinesePomeDividerView, true);
                // 默认选择
                setSelectedAndRefresh(binding.chinesePrintLeftTextView, true);
                setSelectedAndRefresh(binding.chinesePrintCenterTextView, true);
                break;
            case PrintChineseTermsPreview:
                setVisibleState(binding.chinesePomesLayout, true);
                binding.chinesePrintLeftTextView.setText(getContext().getString(R.string.chinese_practise));
                setVisibleState(binding.chinesePrintLeftTextView, true);
                binding.chinesePrintCenterTextView.setText(getContext().getString(R.string.chinese_interpretation));
                setVisibleState(binding.chinesePrintCenterTextView, true);
                binding.chinesePrintRightTextView.setText(getContext().getString(R.string.chinese_detailed_interpretation));
                setVisibleState(binding.chinesePrintRightTextView, false);
                setVisibleState(binding.printChineseContainer, true);
                setVisibleState(binding.chinesePomeDividerView, true);
                setVisibleState(binding.chineseDividerView, true);

                // 默认选择
                setSelectedAndRefresh(binding.chinesePrintLeftTextView, true);
                setSelectedAndRefresh(binding.chinesePrintCenterTextView, true);
                break;
            case printWrongDetail:
                setVisibleState(binding.printContentMultiContainer, true);
                // Disabled options are also left unselected and their selectedStates slots set to
                // false, so isSelectionBlocked counts only enabled options.
                binding.analysisTextView.setEnabled(isAnalysisEnabled());
                setVisibleState(binding.analysisTextView, true); // 默认可见
                setVisibleState(binding.questionTextView, true);
                binding.answerTextView.setEnabled(isAnswerEnabled());
                setVisibleState(binding.answerTextView, true); // 默认可见
                setVisibleState(binding.tagTextView, tagOptionVisible);
                setVisibleState(binding.ideaTextView, true);
                binding.ideaTextView.setEnabled(isIdeaEnabled());
                setVisibleState(binding.knowsTextView, true);
                binding.knowsTextView.setEnabled(isKnowsEnabled());
                setSelectedAndRefresh(binding.questionTextView, true);
                setSelectedAndRefresh(binding.analysisTextView, isAnalysisEnabled());
                setSelectedAndRefresh(binding.answerTextView, isAnswerEnabled());
                setSelectedAndRefresh(binding.tagTextView, false);
                setSelectedAndRefresh(binding.ideaTextView, isIdeaEnabled());
                setSelectedAndRefresh(binding.knowsTextView, isKnowsEnabled());
                selectedStates[1] = isAnswerEnabled(); // 答案可选
                selectedStates[2] = isAnalysisEnabled(); // 解析可选
                selectedStates[4] = isIdeaEnabled();
                selectedStates[5] = isKnowsEnabled();
                if (lengthSumVisible) {
                    showLengthSumLayout();
                }

                // Setup font size slider
                if (fontSizeEnabled) {
                    setupFontSizeSlider();
                    binding.fontSizeSeekBar.setProgress(fontSize);
                }
                break;
            case PrintBatch:
                setVisibleState(binding.rippedPaperContainer, true);
                // Ripped paper is forced on here. When applyMode runs from onCreate, this
                // synchronous check comes before onRippedPaperChanged is attached, so nothing is
                // reported or stored.
                binding.rippedPaperRadioGroup.check(R.id.ripped_paper_on);
                setVisibleState(binding.printContentMultiContainer, true);
                setVisibleState(binding.analysisTextView, true);
                setVisibleState(binding.questionTextView, true);
                setVisibleState(binding.answerTextView, true);
                setVisibleState(binding.tagTextView, true);
                setVisibleState(binding.ideaTextView, true);
                setVisibleState(binding.knowsTextView, true);
                setSelectedAndRefresh(binding.questionTextView, true);
                setSelectedAndRefresh(binding.analysisTextView, true);
                setSelectedAndRefresh(binding.answerTextView, true);
                setSelectedAndRefresh(binding.tagTextView, false);
                setSelectedAndRefresh(binding.ideaTextView, true);
                setSelectedAndRefresh(binding.knowsTextView, true);
                break;
            case printKnowsPaperPreview:
                binding.answerTextView.setText("答案解析");
                setVisibleState(binding.printContentMultiContainer, true);
                setVisibleState(binding.rippedPaperContainer, true);
                binding.rippedPaperRadioGroup.check(R.id.ripped_paper_on);
                setVisibleState(binding.answerTextView, true);
                setVisibleState(binding.questionTextView, true);
                setVisibleState(binding.materialTextView, true);
                setSelectedAndRefresh(binding.questionTextView, true);
                setSelectedAndRefresh(binding.answerTextView, true);
                setSelectedAndRefresh(binding.materialTextView, true);
                break;
            default:
                break;
        }

        // Only a positive length relabels the custom option; for example, 150 fills the
        // custom_length_text format with 150.
        if (customLength > 0) {
            binding.customLengthTextView.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.custom_length_text, String.valueOf(customLength)));
        }

        // 默认选中中等浓度
        binding.densityRadioGroup.post(this::checkModerateRadio);

        // Depends on the visibility the switch above has just set. Modes without the mode row
        // default to text and the others to picture, and currentModeText follows the choice so
        // updatePictureRadioState can compare labels.
        if (binding.printModeRadioGroup.getVisibility() == View.GONE) {
            binding.textRadioButton.setChecked(true);
            currentModeText = getContext().getString(R.string.new_halftone_text);
        } else {
            binding.pictureRadioButton.setChecked(true);
            currentModeText = getContext().getString(R.string.picture);
        }
        // These five previews restore the stored ripped paper choice. The check is posted, so it
        // runs after onRippedPaperChanged is attached, and that handler stores the same value
        // back.
        if (printMode == LantalixPrinPreviewtMode.PrintScanPapersPreview ||
                printMode == LantalixPrinPreviewtMode.PrintDocPreview ||
                printMode == LantalixPrinPreviewtMode.PrintPictureHasRippedPaperPreview ||
                printMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview ||
                printMode == LantalixPrinPreviewtMode.printKnowsPreview) {
            // 加载保存的裁边设置并更新RadioGroup
            binding.rippedPaperRadioGroup.post(this::syncRippedPaperRadio);
        }
        // 更新预览统计信息
        binding.bottomNoteTextView.post(this::updatePreviewSummary);
        // 禁止自定义长度EditText获取焦点
        if (binding.a5TextView.getVisibility() == View.VISIBLE) {
            // While A5 is showing, the custom length field cannot take focus.
            setFocusableState(binding.customLengthEdit, false);
        }
        // Runs near the end so the L3 width row reflects the current printer and the final
        // previewMode.
        updateL3Visibility();
        // applySavedDensity posts its check after checkModerateRadio's check, so the saved density
        // code wins over the moderate default.
        applySavedDensity();
    }

    public final void hideKeyboardLater() {
        binding.customLengthEdit.post(() -> {
            hideKeyboard();
        });
    }

    public final boolean isVisibleAndSelected(View view) {
        return view.getVisibility() == View.VISIBLE && view.isSelected();
    }

    public final boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Delays the rebuild by 100 ms so radio checks and selection changes posted without delay run
     * first and the title reads their result.
     */
    public final void refreshPreview() {
        binding.titleTextView.postDelayed(this::updatePreviewTitle, 100L);
    }

    /**
     * Joins the labels of the visible, selected options, each followed by the separator, in a
     * fixed order: width, orientation and length, the horizontal issue preview's lengths, density,
     * mode, pages and content, then the Chinese options. Text longer than ten characters is cut
     * and an ellipsis added, and a trailing separator is removed only when no cut happened.
     */
    public final void updatePreviewTitle() {
        StringBuilder title = new StringBuilder();

        if (isVisible(binding.paperWidthRadioGroup)) {
            switch (binding.paperWidthRadioGroup.getCheckedRadioButtonId()) {
                case R.id.rbtn_paper_width_large:
                    title.append(com.blankj.utilcode.util.StringUtils.getString(R.string.large));
                    break;
                case R.id.rbtn_paper_width_middle:
                    title.append(com.blankj.utilcode.util.StringUtils.getString(R.string.middle));
                    break;
                case R.id.rbtn_paper_width_small:
                    title.append(com.blankj.utilcode.util.StringUtils.getString(R.string.small));
                    break;
                default:
                    break;
            }
            title.append("丨");
        }

        if (isVisible(binding.printOrientationContainer)) {
            if (isVisibleAndSelected(binding.originTextView)) {
                title.append(binding.originTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.horizontalTextView)) {
                title.append(binding.horizontalTextView.getText().toString());
                title.append("丨");

                if (isVisibleAndSelected(binding.horizontalPrintOriginTextView)) {
                    title.append(binding.horizontalPrintOriginTextView.getText().toString());
                    title.append("丨");
                }

                if (isVisibleAndSelected(binding.a5TextView)) {
                    title.append(binding.a5TextView.getText().toString());
                    title.append("丨");
                }

                if (isVisibleAndSelected(binding.b5TextView)) {
                    title.append(binding.b5TextView.getText().toString());
                    title.append("丨");
                }

                if (isVisibleAndSelected(binding.customLengthTextView)) {
                    title.append(binding.customLengthTextView.getText().toString());
                    title.append("丨");
                }
            }
        }

        if (previewMode == LantalixPrinPreviewtMode.PrintWrongIssueHoriPreview) {
            if (isVisibleAndSelected(binding.horizontalPrintOriginTextView)) {
                title.append(binding.horizontalPrintOriginTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.a5TextView)) {
                title.append(binding.a5TextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.b5TextView)) {
                title.append(binding.b5TextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.customLengthTextView)) {
                title.append(binding.customLengthTextView.getText().toString());
                title.append("丨");
            }
        }

        if (isVisible(binding.densityRadioGroup)) {
            title.append(getCheckedRadioText(binding.densityRadioGroup.getCheckedRadioButtonId()));
        }

        if (isVisible(binding.printModeRadioGroup)) {
            title.append(getCheckedRadioText(binding.printModeRadioGroup.getCheckedRadioButtonId()));
        }

        if (isVisible(binding.printContentMultiContainer)) {
            if (isVisibleAndSelected(binding.allPageTextView)) {
                title.append(binding.allPageTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.currentPageTextView)) {
                title.append(binding.currentPageTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.customPageContainer)) {
                title.append(binding.pageTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.wordTextView)) {
                title.append(binding.wordTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.phoneticTextView)) {
                title.append(binding.phoneticTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.translationTextView)) {
                title.append(binding.translationTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.exampleTextView)) {
                title.append(binding.exampleTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.questionTextView)) {
                title.append(binding.questionTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.answerTextView)) {
                title.append(binding.answerTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.analysisTextView)) {
                title.append(binding.analysisTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.materialTextView)) {
                title.append(binding.materialTextView.getText().toString());
                title.append("丨");
            }
        }

        if (isVisible(binding.chinesePomesLayout)) {
            if (isVisibleAndSelected(binding.chinesePrintLeftTextView)) {
                title.append(binding.chinesePrintLeftTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.chinesePrintCenterTextView)) {
                title.append(binding.chinesePrintCenterTextView.getText().toString());
                title.append("丨");
            }

            if (isVisibleAndSelected(binding.chinesePrintRightTextView)) {
                title.append(binding.chinesePrintRightTextView.getText().toString());
                title.append("丨");
            }
        }

        // Example: a 14 character title keeps its first ten characters and ends in "...", so the
        // trailing separator check below no longer matches.
        if (title.length() > 10) {
            title.delete(10, title.length());
            title.append("...");
        }

        if (title.lastIndexOf("丨") == title.length() - 1) {
            title.delete(title.lastIndexOf("丨"), title.length());
        }
        binding.titleTextView.setText(title.toString());

        // 同步到底部预览
        String previewInfo = com.blankj.utilcode.util.StringUtils.getString(R.string.preview_title,
                binding.countTextView.getText().toString()) +
                "丨" +
                com.blankj.utilcode.util.StringUtils.getString(R.string.expected_length_s,
                        String.valueOf(expectedLength * printCount * copies));
        // This note multiplies expectedLength by printCount and copies without the positive check
        // that updatePreviewSummary makes; for example, 120, 2 and 3 give 720.
        binding.bottomNoteTextView.setText(previewInfo);
    }

    /**
     * Sticky, so an event posted before this sheet registered is delivered during registration in
     * onCreate. It is removed after use so that later registrations do not replay it. A page count
     * of 1 sends the value to the Chinese count, and any other page count sends it to the print
     * count.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatePrintCount(Event.UpdatePreviewPrintCount countEvent) {
        if (countEvent != null) {
            if (countEvent.getPageCount() == 1) {
                updateChineseCount(countEvent.getPrintCount());
            } else {
                updatePrintCount(countEvent.getPrintCount());
            }
            EventBus.getDefault().removeStickyEvent(countEvent);
        }
    }

    /**
     * The event carries a radio button id, not a width. Checking the id moves the radio, and the
     * id maps to 1248 for large, 864 for middle and 648 for anything else, which is then reported
     * and titled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSeleteWitdh(Event.ChangePaperWidthSureEvent widthEvent) {
        if (widthEvent != null) {
            binding.paperWidthRadioGroup.check(widthEvent.getPaperWidth());
            paperWidth = widthEvent.getPaperWidth() == R.id.rbtn_paper_width_large ? 1248 : widthEvent.getPaperWidth() == R.id.rbtn_paper_width_middle ? 864 : 648;
            widthChangeListener.onWidthChanged(paperWidth);
            refreshPreview();
        }
    }

    /**
     * On cancel, the radio is moved back to the current paperWidth on a posted runnable, and the
     * title is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCancelSeleteWitdh(Event.ChangePaperWidthCancelEvent widthEvent) {
        if (widthEvent != null) {
            binding.paperWidthRadioGroup.post(this::syncPaperWidthRadio);
            refreshPreview();
        }
    }

    /**
     * A device change recomputes the L3 rows and sends the current width to widthChangeListener
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showL3PrintWidthSetting(Event.UpdateDeviceNameEvent updateDeviceNameEvent) {
        updateL3Visibility();
        widthChangeListener.onWidthChanged(paperWidth);
        refreshPreview();
    }

    /**
     * Shows the width row only for an L3 printer. A width of 0 is filled from KeyValueStore with
     * 1248 as the default, and savedPaperWidth is set to the current width, making it the
     * reference for shouldBlockWidthChange. The radio sync is posted only when an L3 printer is
     * present.
     */
    public final void updateL3Visibility() {
        l3Connected = PrinterManager.Companion.isL3Serials();
        setVisibleState(binding.printWidthTextView, l3Connected);
        setVisibleState(binding.paperWidthRadioGroup, l3Connected);
        setVisibleState(binding.paperWidthDividerView, l3Connected);

        if (previewMode == LantalixPrinPreviewtMode.PrintWrongIssueHoriPreview) {
            setL3Visibility(l3Connected);
        }

        if (l3Connected) {
            if (paperWidth == 0) {
                paperWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            }
            savedPaperWidth = paperWidth;
            binding.paperWidthRadioGroup.post(this::syncPaperWidthAndRefresh);
        }
    }

    /**
     * Reads the saved density code for this preview and checks it on a posted runnable, which
     * fires onDensityChanged when it differs from the radio already checked.
     */
    public final void applySavedDensity() {
        int densityCode = PrintUtils.getPreviewDensity(previewMode);
        binding.densityRadioGroup.post(() -> checkDensityRadio(densityCode));
        refreshPreview();
    }

    // 事件名按预览模式的序号区分
    public final void trackDensity(PrintDensity density) {
        // The three switches below share one ordinal table, one switch per density family, so a
        // change to the table has to be repeated in all three.
        if (density == PrintDensity.DensityLite) {
            // The switch keys on previewMode.ordinal(), so these cases depend on the declaration
            // order of LantalixPrinPreviewtMode. Inserting or reordering a constant there moves
            // events to other previews. Ordinals 0 and 12, 7 and 8, and 10 and 13 share one event
            // name. Any ordinal without a case logs nothing.
            switch (previewMode.ordinal()) {
                case 0:
                case 12:
                    logEvent(".dacuoti.dayin.qian");
                    break;
                case 1:
                    logEvent(".wanzhitiao.dayin.qian");
                    break;
                case 2:
                    logEvent(".datupian.dayin.qian");
                    break;
                case 3:
                    logEvent(".bianlitie.dayin.qian");
                    break;
                case 4:
                    logEvent(".xieqingdan.dayin.qian");
                    break;
                case 5:
                    logEvent(".dawangye.dayin.qian");
                    break;
                case 6:
                    logEvent(".dahengfu.dayin.qian");
                    break;
                case 7:
                case 8:
                    logEvent(".xuewaiyu.dayin.qian");
                    break;
                case 9:
                    logEvent(".dawendang.dayin.qian");
                    break;
                case 10:
                case 13:
                    logEvent(".saimiaowendang.dayin.qian");
                    break;
                case 11:
                    logEvent(".kechengbiao.dayin.qian");
                    break;
                default:
                    break;
            }
        } else if (density == PrintDensity.DensityModerate) {
            switch (previewMode.ordinal()) {
                case 0:
                case 12:
                    logEvent(".dacuoti.dayin.shizhong");
                    break;
                case 1:
                    logEvent(".wanzhitiao.dayin.shizhong");
                    break;
                case 2:
                    logEvent(".datupian.dayin.shizhong");
                    break;
                case 3:
                    logEvent(".bianlitie.dayin.shizhong");
                    break;
                case 4:
                    logEvent(".xieqingdan.dayin.shizhong");
                    break;
                case 5:
                    logEvent(".dawangye.dayin.shizhong");
                    break;
                case 6:
                    logEvent(".dahengfu.dayin.shizhong");
                    break;
                case 7:
                case 8:
                    logEvent(".xuewaiyu.dayin.shizhong");
                    break;
                case 9:
                    logEvent(".dawendang.dayin.shizhong");
                    break;
                case 10:
                case 13:
                    logEvent(".saimiaowendang.dayin.shizhong");
                    break;
                case 11:
                    logEvent(".kechengbiao.dayin.shizhong");
                    break;
                default:
                    break;
            }
        } else {
            switch (previewMode.ordinal()) {
                case 0:
                case 12:
                    logEvent(".dacuoti.dayin.nong");
                    break;
                case 1:
                    logEvent(".wanzhitiao.dayin.nong");
                    break;
                case 2:
                    logEvent(".datupian.dayin.nong");
                    break;
                case 3:
                    logEvent(".bianlitie.dayin.nong");
                    break;
                case 4:
                    logEvent(".xieqingdan.dayin.nong");
                    break;
                case 5:
                    logEvent(".dawangye.dayin.nong");
                    break;
                case 6:
                    logEvent(".dahengfu.dayin.nong");
                    break;
                case 7:
                case 8:
                    logEvent(".xuewaiyu.dayin.nong");
                    break;
                case 9:
                    logEvent(".dawendang.dayin.nong");
                    break;
                case 10:
                case 13:
                    logEvent(".saimiaowendang.dayin.nong");
                    break;
                case 11:
                    logEvent(".kechengbiao.dayin.nong");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only ordinals 1, 2, 5, 9, 10 and 13 log a mode event, and 10 and 13 share a name. Like
     * trackDensity, it depends on the declaration order of the preview mode enum.
     */
    public final void trackModel(PrintModel model) {
        if (model == PrintModel.Text) {
            switch (previewMode.ordinal()) {
                case 1:
                    logEvent(".wanzhitiao.dayin.wenben");
                    break;
                case 2:
                    logEvent(".datupian.dayin.wenben");
                    break;
                case 5:
                    logEvent(".dawangye.dayin.wenben");
                    break;
                case 9:
                    logEvent(".dawendang.dayin.wenben");
                    break;
                case 10:
                case 13:
                    logEvent(".saimiaowendang.dayin.wenben");
                    break;
                default:
                    break;
            }
        } else if (model == PrintModel.Picture) {
            switch (previewMode.ordinal()) {
                case 1:
                    logEvent(".wanzhitiao.dayin.tupian");
                    break;
                case 2:
                    logEvent(".datupian.dayin.tupian");
                    break;
                case 5:
                    logEvent(".dawangye.dayin.tupian");
                    break;
                case 9:
                    logEvent(".dawendang.dayin.tupian");
                    break;
                case 10:
                case 13:
                    logEvent(".saimiaowendang.dayin.tupian");
                    break;
                default:
                    break;
            }
        } else {
            switch (previewMode.ordinal()) {
                case 1:
                    logEvent(".wanzhitiao.dayin.gaoqinghuijie");
                    break;
                case 2:
                    logEvent(".datupian.dayin.gaoqinghuijie");
                    break;
                case 5:
                    logEvent(".dawangye.dayin.gaoqinghuijie");
                    break;
                case 9:
                    logEvent(".dawendang.dayin.gaoqinghuijie");
                    break;
                case 10:
                case 13:
                    logEvent(".saimiaowendang.dayin.gaoqinghuijie");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 是，阻止执行操作
     */
    public final boolean isSelectionBlocked(View currentView) {
        // True means the tap is refused. In the knows paper preview this is true only when the
        // tapped view is selected and it is the last of material, question and answer still on.
        if (previewMode == LantalixPrinPreviewtMode.printKnowsPaperPreview) {
            if (!currentView.isSelected()) return false;
            int selectedCount = 0;
            if (binding.materialTextView.isSelected()) selectedCount++;
            if (binding.questionTextView.isSelected()) selectedCount++;
            if (binding.answerTextView.isSelected()) selectedCount++;
            return selectedCount <= 1;
        } else if (previewMode == LantalixPrinPreviewtMode.printWrongDetail
                || previewMode == LantalixPrinPreviewtMode.PrintBatch) {
            // Here the count comes from selectedStates rather than from the views. It therefore
            // relies on every toggle handler and on the printWrongDetail branch of applyMode
            // keeping the slots in step.
            if (!currentView.isSelected()) return false;
            int count = 0;
            for (boolean state : selectedStates) {
                if (state) count++;
            }
            // 仅剩一个选中项时不可再取消
            return count <= 1;
        } else if (previewMode == LantalixPrinPreviewtMode.PrintLanguageSelectContentPreview) {
            // In the language preview, a tap on one of the four options is refused when none of
            // the other three is both visible and selected; the tapped view's own state is not
            // checked.
            if (currentView == binding.wordTextView) {
                return !isVisibleAndSelected(binding.phoneticTextView) &&
                        !isVisibleAndSelected(binding.exampleTextView) &&
                        !isVisibleAndSelected(binding.translationTextView);
            }

            if (currentView == binding.phoneticTextView) {
                return !isVisibleAndSelected(binding.wordTextView) &&
                        !isVisibleAndSelected(binding.exampleTextView) &&
                        !isVisibleAndSelected(binding.translationTextView);
            }

            if (currentView == binding.exampleTextView) {
                return !isVisibleAndSelected(binding.phoneticTextView) &&
                        !isVisibleAndSelected(binding.wordTextView) &&
                        !isVisibleAndSelected(binding.translationTextView);
            }

            if (currentView == binding.translationTextView) {
                return !isVisibleAndSelected(binding.phoneticTextView) &&
                        !isVisibleAndSelected(binding.wordTextView) &&
                        !isVisibleAndSelected(binding.exampleTextView);
            }
        } else if (previewMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview
                || previewMode == LantalixPrinPreviewtMode.printKnowsPreview) {
            // For the wrong issue and knows previews, the same rule covers question, answer and
            // analysis.
            if (currentView == binding.questionTextView) {
                return !isVisibleAndSelected(binding.analysisTextView) &&
                        !isVisibleAndSelected(binding.answerTextView);
            }

            if (currentView == binding.analysisTextView) {
                return !isVisibleAndSelected(binding.questionTextView) &&
                        !isVisibleAndSelected(binding.answerTextView);
            }

            if (currentView == binding.answerTextView) {
                return !isVisibleAndSelected(binding.analysisTextView) &&
                        !isVisibleAndSelected(binding.questionTextView);
            }
        } else if (previewMode == LantalixPrinPreviewtMode.PrintChinesePomePreview
                || previewMode == LantalixPrinPreviewtMode.PrintChineseCompositionPreview) {
            // The pome and composition previews use only left and centre, and each of the two is
            // blocked when the other is off.
            if (currentView == binding.chinesePrintLeftTextView) return !isVisibleAndSelected(binding.chinesePrintCenterTextView);
            if (currentView == binding.chinesePrintCenterTextView) return !isVisibleAndSelected(binding.chinesePrintLeftTextView);
        } else if (previewMode == LantalixPrinPreviewtMode.PrintChineseTermsPreview) {
            if (currentView == binding.chinesePrintLeftTextView) {
                return !isVisibleAndSelected(binding.chinesePrintCenterTextView) &&
                        !isVisibleAndSelected(binding.chinesePrintRightTextView);
            }

            if (currentView == binding.chinesePrintCenterTextView) {
                return !isVisibleAndSelected(binding.chinesePrintLeftTextView) &&
                        !isVisibleAndSelected(binding.chinesePrintRightTextView);
            }

            if (currentView == binding.chinesePrintRightTextView) {
                return !isVisibleAndSelected(binding.chinesePrintCenterTextView) &&
                        !isVisibleAndSelected(binding.chinesePrintLeftTextView);
            }
        }
        // Any other mode, or a view not listed for the current mode, is never blocked.
        return false;
    }

    // 自定义长度对话框
    private void showCustomLengthDialog(int customLength) {
        // Requires the owner activity set in the constructor to be a FragmentActivity. The sheet
        // is hidden rather than dismissed, so its state is kept and the dialog's dismiss listener
        // can show it again.
        customLengthDialog.show(((FragmentActivity) getOwnerActivity()).getSupportFragmentManager(), "customLengthDialog");
        hide();
    }

    /**
     * 设置文档页码范围文本
     */
    public void setPageRange(int startPage, int pageCount) {
        // Only pageCount is used; for example, 12 pages give the text 1-12.
        pageRangeText = "1-" + pageCount;
    }

    public void setExpectedLength(int expectedLength) {
        this.expectedLength = expectedLength;
        // Before the sheet is built, the value is only kept, and the summary that applyMode posts
        // shows it later.
        if (isInitialized) {
            updatePreviewSummary();
        }
    }

    /**
     * Ignored before the sheet is built. All pages selected wins, so a one-page document with its
     * page selected shows all rather than current. Exactly one selected page shows current, and
     * any other count selects the custom page option. A comma-separated list is shortened to its
     * first item, so 1,3,5 becomes 1...
     */
    public void setPageSelection(@NonNull String pageText, int selectedCount, int pageCount) {
        if (!isInitialized) {
            return;
        }
        if (selectedCount == pageCount) {
            setSelectedAndRefresh(binding.allPageTextView, true);
            setSelectedAndRefresh(binding.currentPageTextView, false);
            setPageTextSelected(false);
        } else if (selectedCount == 1) {
            setSelectedAndRefresh(binding.allPageTextView, false);
            setSelectedAndRefresh(binding.currentPageTextView, true);
            setPageTextSelected(false);
        } else {
            setSelectedAndRefresh(binding.allPageTextView, false);
            setSelectedAndRefresh(binding.currentPageTextView, false);
            setPageTextSelected(true);
        }
        if (pageText.contains(",")) {
            binding.pageTextView.setText(pageText.substring(0, pageText.indexOf(",")) + "...");
        } else {
            binding.pageTextView.setText(pageText);
        }
        refreshPreview();
    }

    /**
     * Same as the three-argument form, except that one selected page counts as current only when
     * isCurrentPage is true; otherwise it is shown as a custom range.
     */
    public void setPageSelection(@NonNull String pageText, int selectedCount, int pageCount, boolean isCurrentPage) {
        if (!isInitialized) {
            return;
        }
        if (selectedCount == pageCount) {
            setSelectedAndRefresh(binding.allPageTextView, true);
            setSelectedAndRefresh(binding.currentPageTextView, false);
            setPageTextSelected(false);
        } else if (selectedCount == 1 && isCurrentPage) {
            setSelectedAndRefresh(binding.allPageTextView, false);
            setSelectedAndRefresh(binding.currentPageTextView, true);
            setPageTextSelected(false);
        } else {
            setSelectedAndRefresh(binding.allPageTextView, false);
            setSelectedAndRefresh(binding.currentPageTextView, false);
            setPageTextSelected(true);
        }
        if (pageText.contains(",")) {
            binding.pageTextView.setText(pageText.substring(0, pageText.indexOf(",")) + "...");
        } else {
            binding.pageTextView.setText(pageText);
        }
        refreshPreview();
    }

    /**
     * Repeating the same mode does nothing. Before onCreate, only the field changes and
     * bindClickListeners applies the mode later. Afterwards applyMode runs at once, and because
     * the handlers now exist, its radio checks can fire them.
     */
    public void setPreviewMode(LantalixPrinPreviewtMode mode) {
        if (previewMode != null && previewMode == mode) {
            return;
        }
        previewMode = mode;
        if (isInitialized) {
            applyMode(mode);
        }
    }

    /**
     * 设置是否启用解析选项
     */
    public void setAnalysisEnabled(boolean enabled) {
        this.analysisEnabled = enabled;
    }

    public boolean isAnalysisEnabled() {
        return analysisEnabled;
    }

    public void setAnswerEnabled(boolean enabled) {
        this.answerEnabled = enabled;
    }

    public boolean isAnswerEnabled() {
        return answerEnabled;
    }

    public void setIdeaEnabled(boolean enabled) {
        this.ideaEnabled = enabled;
    }

    public boolean isIdeaEnabled() {
        return ideaEnabled;
    }

    public void setKnowsEnabled(boolean enabled) {
        this.knowsEnabled = enabled;
    }

    public boolean isKnowsEnabled() {
        return knowsEnabled;
    }

    /**
     * Takes effect at the next applyMode run for printWrongDetail.
     */
    public void setFontSizeEnabled(boolean enabled) {
        this.fontSizeEnabled = enabled;
    }

    public void setFontSize(float size) {
        this.fontSize = size;
    }

    public void setShowDocOptions(boolean showDocOptions) {
        this.showDocOptions = showDocOptions;
    }

    /**
     * 设置默认字号
     */
    public void setDefaultFontSize(float defaultFontSize) {
        this.defaultFontSize = defaultFontSize;
    }

    /**
     * 设置是否显示长度总和
     */
    public void setLengthSumVisible(boolean lengthSumVisible) {
        this.lengthSumVisible = lengthSumVisible;
    }

    /**
     * A nonzero width set before updateL3Visibility runs is kept instead of the stored width.
     */
    public void setPaperWidth(int width) {
        this.paperWidth = width;
    }

    public void setFontSizeCallback(CommonCallBack<Float> callback) {
        this.fontSizeCallback = callback;
    }

    /**
     * hasCustomLength is true when the custom length field was visible, and then comes with the
     * clamped length; false always comes with 0.
     */
    public interface PrintListener {
        void onPrint(boolean hasCustomLength, int customLength);
    }

    public void setModeChangeListener(ModeChangeListener listener) {
        this.modeChangeListener = listener;
    }

    public interface ModeChangeListener {
        void onModeChanged(LantalixPrintMode mode);
    }

    public interface TipDialogChangeListener {
    }

    public void setPrintCountChangeListener(PrintCountChangeListener listener) {
        this.printCountChangeListener = listener;
    }

    public interface PrintCountChangeListener {
        void onPrintCountChanged(final int copies);
    }

    // 设置方向变化监听器
    public void setDirectionChangeListener(DirectionChangeListener listener) {
        this.directionChangeListener = listener;
    }

    /**
     * customLength is 0 for Origin, A5 and B5, and carries the length for Custom.
     */
    public interface DirectionChangeListener {
        void onDirectionChanged(LantalixPrintDirectionMode direction, float customLength);
    }

    public void setMattCountClickListener(MattCountClickListener listener) {
        this.mattCountClickListener = listener;
    }

    public void setPrintCountClickListener(PrintCountClickListener listener) {
        this.printCountClickListener = listener;
    }

    public void setMattsCountChangeListener(MattsCountChangeListener listener) {
        this.mattsCountChangeListener = listener;
    }

    public interface MattsCountChangeListener {
        void onMattsCountChanged(final int mattsCopies);
    }

    /**
     * Takes the count as given, without clamping, and then sets the buttons by range: at or above
     * maxChineseCount only delete works, at or below 1 only add works, and in between both work.
     */
    public final void updateChineseCount(int count) {
        chineseCount = count;
        binding.countChineseTextView.setText(String.valueOf(count));
        mattsCountChangeListener.onMattsCountChanged(count);
        refreshPreview();
        updatePreviewSummary();

        if (chineseCount >= maxChineseCount) {
            setEnabledAndSelected(binding.addChineseImage, false);
            setEnabledAndSelected(binding.deleteChineseImage, true);
        } else if (chineseCount <= 1) {
            setEnabledAndSelected(binding.addChineseImage, true);
            setEnabledAndSelected(binding.deleteChineseImage, false);
        } else {
            setEnabledAndSelected(binding.addChineseImage, true);
            setEnabledAndSelected(binding.deleteChineseImage, true);
        }
    }

    /**
     * Same as updateChineseCount, but for printCount and maxPrintCount. The limit tip is left
     * alone, so a count of 10 disables add without showing the tip.
     */
    public final void updatePrintCount(int count) {
        printCount = count;
        binding.countTextView.setText(String.valueOf(count));
        printCountChangeListener.onPrintCountChanged(count);
        refreshPreview();
        updatePreviewSummary();

        if (printCount >= maxPrintCount) {
            setEnabledAndSelected(binding.addImage, false);
            setEnabledAndSelected(binding.deleteImage, true);
        } else if (printCount <= 1) {
            setEnabledAndSelected(binding.addImage, true);
            setEnabledAndSelected(binding.deleteImage, false);
        } else {
            setEnabledAndSelected(binding.addImage, true);
            setEnabledAndSelected(binding.deleteImage, true);
        }
    }

    /**
     * Selecting the custom page option also recolours the page label: white when selected,
     * 0xFF333333 otherwise.
     */
    public final void setPageTextSelected(boolean selected) {
        binding.pageTextView.setTextColor(selected ? Color.WHITE : 0xFF333333);
        binding.customPageContainer.setSelected(selected);
    }

    /**
     * Skipped while expectedLength is 0 or less, which leaves the old note in place. Example: a
     * length of 120 with copies 2 and count 3 shows 720 after the count label.
     */
    public final void updatePreviewSummary() {
        if (expectedLength <= 0) return;
        String previewInfo = com.blankj.utilcode.util.StringUtils.getString(R.string.preview_title,
                binding.countTextView.getText().toString()) +
                "丨" +
                com.blankj.utilcode.util.StringUtils.getString(R.string.expected_length_s,
                        String.valueOf(expectedLength * copies * printCount));

        binding.bottomNoteTextView.setText(previewInfo);
    }

    /**
     * 判断当前是否为清单类预览
     */
    public boolean isListPreview() {
        // Covers the same four modes for which shouldBlockWidthChange can block a width change.
        return previewMode == LantalixPrinPreviewtMode.PrintToDoListPreview || previewMode == LantalixPrinPreviewtMode.PrintTagPreview || previewMode == LantalixPrinPreviewtMode.PrintNoteListPreview || previewMode == LantalixPrinPreviewtMode.PrintPapersPreview;
    }

    public void setWebCropListener(WebCropListener listener) {
        this.webCropListener = listener;
    }

    /**
     * Passes the event name to MessageHelper.showMessage together with the dialog's context.
     */
    public final void logEvent(String eventName) {
        MessageHelper.showMessage(getContext(), eventName);
    }

    /**
     * Sends all four language selections at once, read from the views after the toggle has
     * flipped.
     */
    public final void notifyWordContent() {
        wordContentChangeListener.onWordContentChanged(
                binding.wordTextView.isSelected(),
                binding.phoneticTextView.isSelected(),
                binding.translationTextView.isSelected(),
                binding.exampleTextView.isSelected()
        );
    }

    /**
     * Sends the three Chinese option states at once, read from the views after the toggle.
     */
    public final void notifyChineseContent() {
        chineseContentSelectListener.onChineseContentSelected(
                binding.chinesePrintLeftTextView.isSelected(),
                binding.chinesePrintCenterTextView.isSelected(),
                binding.chinesePrintRightTextView.isSelected()
        );
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    /**
     * Prefers the width captured by updateL3Visibility; for example, 1248 saved and 864 current
     * give 1248. It falls back to paperWidth while nothing has been saved.
     */
    public int getEffectivePaperWidth() {
        return savedPaperWidth == 0 ? paperWidth : savedPaperWidth;
    }

    /**
     * Decides the L3 print and preview path in onConfirmClick and onPrintClick;
     * PrintWrongIssuePreview is included alongside the language and Chinese previews.
     */
    public boolean isChinesePreview() {
        return previewMode == LantalixPrinPreviewtMode.PrintLanguageDefaultPreview || previewMode == LantalixPrinPreviewtMode.PrintLanguageSelectContentPreview || previewMode == LantalixPrinPreviewtMode.PrintChinesePomePreview || previewMode == LantalixPrinPreviewtMode.PrintChineseCompositionPreview || previewMode == LantalixPrinPreviewtMode.PrintChineseStrokePreview || previewMode == LantalixPrinPreviewtMode.PrintChineseTermsPreview || previewMode == LantalixPrinPreviewtMode.PrintWrongIssuePreview;
    }

    /**
     * Returns the settings title, while the similarly named getPreviewTitle returns the count and
     * length note.
     */
    public String getPreviewTotal() {
        return binding.titleTextView.getText().toString();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public String getPreviewTitle() {
        return binding.bottomNoteTextView.getText().toString();
    }

    /**
     * The settings summary line (title view) shown on the screen's bottom bar.
     */
    public String getPrintTagText() {
        return getPreviewTotal();
    }

    public String getPrintSettingsText() {
        return getPreviewTotal();
    }

    public String getBottomTitle() {
        return getPreviewTotal();
    }

    public String getTitleText() {
        return getPreviewTotal();
    }

    /**
     * The count and expected length line (bottom note) shown on the screen's bottom bar.
     */
    public String getPreviewTitleText() {
        return getPreviewTitle();
    }

    public String getPreviewInfoText() {
        return getPreviewTitle();
    }

    public String getBottomContent() {
        return getPreviewTitle();
    }

    public String getCountText() {
        return getPreviewTitle();
    }

    /**
     * Per-copy length in the same unit as setExpectedLength.
     */
    public void updatePrintLength(int length) {
        setExpectedLength(length);
    }

    /**
     * Treats a height as the per-copy length, so the summary multiplies it the same way as a value
     * passed to setExpectedLength.
     */
    public void setBitmapHeight(int height) {
        setExpectedLength(height);
    }

    /**
     * The number of selected pages multiplies the per-page length in the summary.
     */
    public void setSelectedCount(int count) {
        setCopies(count);
        if (isInitialized) {
            updatePreviewSummary();
        }
    }

    public void updateInfo(@NonNull String pageText, int selectedCount, int pageCount, boolean isCurrentPage) {
        setPageSelection(pageText, selectedCount, pageCount, isCurrentPage);
    }

    /**
     * The PDF preview offers the orientation options.
     */
    public void setPdfMode(boolean isPdf) {
        setShowDocOptions(isPdf);
    }

    /**
     * Drops the event registration; the owner calls this when it is destroyed.
     */
    public void release() {
        onDestroyRegistration();
    }

    /**
     * The visibility setters below only set the enabled flags that applyMode reads for
     * printWrongDetail; they do not change any view directly.
     */
    public void setAnswerOptionVisible(boolean visible) {
        setAnswerEnabled(visible);
    }

    public void setIdeaOptionVisible(boolean visible) {
        setIdeaEnabled(visible);
    }

    public void setKnowsOptionVisible(boolean visible) {
        setKnowsEnabled(visible);
    }

    public void setIssueOptionsVisible(boolean visible) {
        setAnalysisEnabled(visible);
    }

    /**
     * Read only in the printWrongDetail branch of applyMode; PrintBatch always shows the tag
     * option.
     */
    public void setTagOptionVisible(boolean visible) {
        this.tagOptionVisible = visible;
    }

    public void setFontSizeVisible(boolean visible) {
        setFontSizeEnabled(visible);
    }

    public void setFontSizeChangeListener(CommonCallBack<Float> listener) {
        setFontSizeCallback(listener);
    }

    public void setChineseContentSelectListener(ChineseContentSelectListener listener) {
        this.chineseContentSelectListener = listener;
    }

    public void setWidthChangeListener(WidthChangeListener listener) {
        this.widthChangeListener = listener;
    }

    public void setDocContentSelectListener(DocContentSelectListener listener) {
        this.docContentSelectListener = listener;
    }

    public void setPrintListener(PrintListener listener) {
        this.printListener = listener;
    }

    public void setCustomLengthListener(CustomLengthListener customLengthListener) {
        this.customLengthListener = customLengthListener;
    }

    public void setDensityChangeListener(DensityChangeListener listener) {
        this.densityChangeListener = listener;
    }

    public void setL3PrintListener(L3PrintListener listener) {
        this.l3PrintListener = listener;
    }

    public void setL3PrintOrientationChangeListener(L3PrintOrientationChangeListener listener) {
        this.l3PrintOrientationChangeListener = listener;
    }

    public void setMatchingListener(MatchingListener listener) {
        this.matchingListener = listener;
    }

    public interface MatchingListener {
        void onMatchingViewSelected(int viewIdRes);
    }

    public interface DensityChangeListener {
        void onDensityChanged(LantalixPrintDensityMode density);
    }

    public interface WidthChangeListener {
        void onWidthChanged(int width);
    }

    public interface L3PrintListener {
        void onPrintL3(int length, int paperWidth);

        void onPreviewL3(int length, int paperWidth);
    }

    public interface L3PrintOrientationChangeListener {
        void onL3OrientationChanged(LantalixL3PrintOrientation orientation);
    }

    public interface DocContentSelectListener {
        void selectAll();

        void selectCurret();

        void selectCustom();
    }

    public interface ChineseContentSelectListener {
        void onChineseContentSelected(boolean isLeftSelected, boolean isCenterSelected, boolean isRightSelected);
    }

    public interface WordContentChangeListener {
        void onWordContentChanged(boolean isWordSelected, boolean isPhoneticSelected, boolean isTranslationSelected, boolean isExampleSelected);
    }

    public interface WebCropListener {
        void onWebCrop();
    }

    public interface RippedPaperChangeListener {
        void onRippedPaperChanged(boolean isEnabled);
    }

    public void setWordContentChangeListener(WordContentChangeListener listener) {
        this.wordContentChangeListener = listener;
    }

    /**
     * Same pattern as the content toggles, but all three Chinese states are reported through
     * notifyChineseContent.
     */
    private void onChinesePrintLeftClick(View v) {
        if (isSelectionBlocked(binding.chinesePrintLeftTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.chinesePrintLeftTextView, !binding.chinesePrintLeftTextView.isSelected());
        notifyChineseContent();
    }

    private void onChinesePrintCenterClick(View v) {
        if (isSelectionBlocked(binding.chinesePrintCenterTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.chinesePrintCenterTextView, !binding.chinesePrintCenterTextView.isSelected());
        notifyChineseContent();
    }

    private void onChinesePrintRightClick(View v) {
        if (isSelectionBlocked(binding.chinesePrintRightTextView)) {
            ToastUtils.showShort(R.string.atlast_select_one);
            return;
        }
        setSelectedAndRefresh(binding.chinesePrintRightTextView, !binding.chinesePrintRightTextView.isSelected());
        notifyChineseContent();
    }

    // 设置裁边监听器
    public void setRippedPaperChangeListener(RippedPaperChangeListener listener) {
        this.rippedPaperChangeListener = listener;
    }

    public void setTipDialogChangeListener(TipDialogChangeListener listener) {
    }

    public void setKnowsMaterialChangeListener(KnowsMaterialChangeListener listener) {
        this.knowsMaterialChangeListener = listener;
    }

    public interface KnowsMaterialChangeListener {
        void onMaterialChanged(boolean isSelected);
    }

    // 题目监听
    public void setWrongIssueQuestionChangeListener(WrongIssueQuestionChangeListener listener) {
        this.wrongIssueQuestionChangeListener = listener;
    }

    public interface WrongIssueQuestionChangeListener {
        void onQuestionChanged(boolean isSelected);
    }

    // 答案监听
    public void setWrongIssueAnswerChangeListener(WrongIssueAnswerChangeListener listener) {
        this.wrongIssueAnswerChangeListener = listener;
    }

    public interface WrongIssueAnswerChangeListener {
        void onAnswerChanged(boolean checked);
    }

    // 解析监听
    public void setWrongIssueAnalysisChangeListener(WrongIssueAnalysisChangeListener listener) {
        this.wrongIssueAnalysisChangeListener = listener;
    }

    public interface WrongIssueAnalysisChangeListener {
        void onAnalysisChanged(boolean checked);
    }

    // 标签监听
    public void setWrongDetailTagChangeListener(WrongDetailTagChangeListener listener) {
        this.wrongDetailTagChangeListener = listener;
    }

    public interface WrongDetailTagChangeListener {
        void onTagChanged(boolean checked);
    }

    // 想法监听
    public void setWrongDetailIdeaChangeListener(WrongDetailIdeaChangeListener listener) {
        this.wrongDetailIdeaChangeListener = listener;
    }

    public interface WrongDetailIdeaChangeListener {
        void onIdeaChanged(boolean checked);
    }

    // 知识点监听
    public void setWrongDetailKnowsChangeListener(WrongDetailKnowsChangeListener listener) {
        this.wrongDetailKnowsChangeListener = listener;
    }

    public interface WrongDetailKnowsChangeListener {
        void onKnowsChanged(boolean checked);
    }
}
