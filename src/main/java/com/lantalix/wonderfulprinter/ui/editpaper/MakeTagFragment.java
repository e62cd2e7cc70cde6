/*
 * Edits a tag label made of a text field, a theme frame built from three images, and draggable
 * sticker views (emoji, bubble, picture, QR code, barcode, voice) in a frame layout. The height
 * label drives the container height through getContainerHeightByWidht, and picking "50mm" switches
 * on circle mode. The print width and mIsSmall set mL3Scale, which scale() applies to the text and
 * to every sticker. print and saveAsDraft both capture the paper container to a cached bitmap
 * through view2BitmapAndSaveLocal, then open the preview or store a MakeTagDraft. restoreDraft
 * reverses a save, and mIsRestoreDraft stays set while the draft's stickers load asynchronously.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.L3Printer;
import com.lantalix.printersdk.L3Printer2;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterSerials;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.activity.CropActivity;
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentMakeTagBinding;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommonEditPaperDraft;
import com.lantalix.wonderfulprinter.entity.MakeTagDraft;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils;
import com.lantalix.wonderfulprinter.widget.CustomHeightDialog;
import com.lantalix.wonderfulprinter.widget.StickerView;

import com.bigkoo.pickerview.view.OptionsPickerView;

import fileutil.UriUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import clicks.MultiClickListener;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

/**
 * Fields used here but not declared here, such as mFrameLayout, mEditText, mLlPaperWidth,
 * mCenterImg, viewModel, backPressedCallback and mDraftEntity, come from CommonPaperFragment.
 */
public class MakeTagFragment extends CommonPaperFragment<FragmentMakeTagBinding> {

    /**
     * Its text, such as "30mm", is the only record of the chosen height. getCustomTagHeight parses
     * it, so it must be digits followed by exactly two characters.
     */
    private TextView mSelectPaperHeightTv;
    private LinearLayout mSelectPaperHeightLl;
    private OptionsPickerView mPvTagCustomOptions;
    /**
     * Holds the picker rows in display order. The picker callback's first index points into this
     * list, so it must match what setPicker was given.
     */
    private List<String> tagHeigthList;
    private TextSetting mEdtTextSetting = new TextSetting();
    /**
     * Compared against 54 * 12, 72 * 12 and 104 * 12. getContainerHeightByWidht overwrites it with
     * the printer's pixel width whenever a non-L3 printer is connected.
     */
    private int mCurPrintWidth = 54 * 12;
    /**
     * When true, scale() fits the paper to the screen and shrinks content instead. Only
     * restoreDraft changes it.
     */
    private boolean mIsSmall = true;
    /**
     * Multiplier applied to text size and sticker size. It is 1 unless the paper is shown small at
     * a width above 54 * 12.
     */
    private float mL3Scale = 1f;
    /**
     * Set by print to the number shown in the height label, for example 30 for "30mm". This class
     * never reads it.
     */
    public static int CUR_TAG_HEIGHT;
    private boolean mIsFirst = true;//是否为第一次,第一次直接设置margin 完成高度缩放
    private ThemeBean mThemeBean;
    /**
     * True only after choosing "50mm" or restoring a circle draft. It makes the container square
     * and crops a transparent ring off the capture.
     */
    private boolean mIsForCircle = false;
    /**
     * Subtracted in getCustomTagHeight and added back in print and restoreDraft, so "30mm" is
     * stored as 29 and shown again as "30mm".
     */
    private static int BLANK_LENGTH = 1;
    private CustomHeightDialog customTagHeightDialog;

    /**
     * Set from restoreDraft until the last draft sticker is added. While it is set, stickers skip
     * the fresh-sticker scaling and take the draft's scale instead.
     */
    private boolean mIsRestoreDraft;
    private MakeTagDraft mMakeTagDraft;
    /**
     * Container width minus computed height in circle mode. It is the transparent stroke width and
     * the margin cut from each side at capture.
     */
    private int mCircleTransparentWidth;

    public static boolean FROM_FLUTTER_TEMPLATE = false;

    /**
     * Picture sticker whose crop was started, so the crop result in onActivityResult goes back
     * into the same view.
     */
    private StickerView mCurrentSelectedImageView;
    /**
     * Bubble chosen by double click. Only it receives text from the bubble edit box.
     */
    private StickerView mCurrentSelectedBubble;
    /**
     * Arguments are an empty bundle. All state comes from the view model or a restored draft.
     */
    public static MakeTagFragment newInstance() {
        MakeTagFragment editPaperFragment = new MakeTagFragment();
        Bundle args = new Bundle();
        editPaperFragment.setArguments(args);
        return editPaperFragment;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_make_tag;
    }

    /**
     * Setup order matters: the height label is filled before the picker and dialog exist, and
     * checkIfRestoreDraft runs only once the bottom view model signals it is initialised.
     */
    public void onInit() {
        super.onInit();
        hideCountTextView();
        initRootViewTouchListener();
        // Removes every child of mFrameLayout except the one at index 0. With only that child, the
        // count is zero and nothing is removed.
        dataBinding.clearButton.setOnClickListener(new DebouncedClickListener(v -> {
            mFrameLayout.removeViews(1, mFrameLayout.getChildCount() - 1);
        }));
        // These views are looked up in the host activity, not in this fragment's layout, so the
        // activity must contain them.
        mSelectPaperHeightTv = requireActivity().findViewById(R.id.tv_select_paper_Height);
        mSelectPaperHeightLl = requireActivity().findViewById(R.id.ll_select_paper_Height);
        mSelectPaperHeightLl
                .setVisibility(View.VISIBLE);
        LinearLayout llNotePaperWidth = requireActivity().findViewById(R.id.ll_note_paper_width);
        llNotePaperWidth.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
        });
        llNotePaperWidth
                .setVisibility(View.VISIBLE);
        mSelectPaperHeightLl.setOnClickListener(new DebouncedClickListener(v -> {
            // Hides the keyboard first so it does not cover the wheel picker.
            KeyboardUtils.hideSoftInput(getActivity());
            mPvTagCustomOptions.show();
        }));
        observeTextSetting();
        // Text typed in the bottom bubble box reaches only a selected sticker that really is a
        // bubble.
        viewModel.getBubbleText().observe(this, s -> {
            if (mCurrentSelectedBubble != null && mCurrentSelectedBubble.getStickerType() == StickerType.BUBBLE) {
                mCurrentSelectedBubble.setText(s);
                // 重新触发粘性，会会执行 onFocusChangeListener
                mCurrentSelectedBubble.requestFocus();
            }
        });
        viewModel.getStickerStatus().observe(this, this::addStickerView);
        // The theme is also stored so scale() and saveAsDraft can reuse it later.
        viewModel.getThemeBean().observe(this, themeBean -> {
            addTheme(themeBean);
            mThemeBean = themeBean;
        });
        viewModel.setCurrentTextSetting(mEdtTextSetting);
        // Falls back to "30mm" when nothing is stored. onDestroy writes the value back.
        String lastUseHeight = KeyValueStore.getString("PRINT_TAG_HEIGHT", "30mm");
        // 27mm 改为 30mm
        if ("27mm".equals(lastUseHeight)) {
            lastUseHeight = "30mm";
        }
        mSelectPaperHeightTv.setText(lastUseHeight);
        // The height row's click handler calls mPvTagCustomOptions, so the picker has to be built
        // here during init.
        initPickView();
        initCustomHeightDialog();

        initPrintPaperWidth();
        viewModel.setOnBottomViewModelInitCb(this::checkIfRestoreDraft);
    }

    /**
     * Both branches start at width 54 * 12. For non-L3 serials the width row is hidden, and
     * restoreDraft and updateDeviceName later test that visibility.
     */
    public void initPrintPaperWidth() {
        if (PrinterManager.Companion.isL3Serials()) {
            changePaperWidth(54 * 12);
        } else {
            changePaperWidth( 54 * 12);
            mLlPaperWidth.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the character counter and gives the container a 50dp bottom margin. The cast requires
     * the container's parent to supply MarginLayoutParams.
     */
    private void hideCountTextView() {
        requireActivity().findViewById(R.id.tv_text_count).setVisibility(View.GONE);
        FrameLayout layout = requireActivity().findViewById(R.id.fg_container);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        mlp.bottomMargin = SizeUtils.dp2px(50);
        layout.setLayoutParams(mlp);
    }

    private void initCustomHeightDialog() {
        customTagHeightDialog = new CustomHeightDialog(getActivity());
        // A custom height always turns circle mode off. The string it returns must parse in
        // getCustomTagHeight like the preset entries.
        customTagHeightDialog.setOnClickListener(height -> {
            LantalixUtilKt.trackEventWithLabel(requireContext(), "St_打标签编辑_高度", height);
            mSelectPaperHeightTv.setText(height);
            setForCircle(false);
            setFrameLayoutHeight();
        });
    }

    /**
     * Rebuilds the list and picker on every call, from onInit, updateDeviceName and a circle draft
     * restore. Inserting "50mm" at index 2 needs the array to hold at least two entries.
     */
    private void initPickView() {
        final String[] heightStr = getContext().getResources().getStringArray(R.array.make_tag_height);
        tagHeigthList = new ArrayList<>();
        tagHeigthList.addAll(Arrays.asList(heightStr));
        if (isSupport50()) {
            tagHeigthList.add(2, "50mm");
        }
        mPvTagCustomOptions = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            final String tx = tagHeigthList.get(options1);
            // The "custom" row opens the dialog unless it is already showing. Any other row sets
            // the height directly and turns circle mode on only for "50mm".
            if (getString(R.string.custom).equals(tx)) {
                if (customTagHeightDialog != null && !customTagHeightDialog.isShowing()) {
                    customTagHeightDialog.show();
                }
            } else {
                setForCircle("50mm".equals(tx));
                LantalixUtilKt.trackEventWithLabel(requireContext(), "St_打标签编辑_高度", tx);
                mSelectPaperHeightTv.setText(tx);
                setFrameLayoutHeight();
            }
        }).setLayoutRes(R.layout.dialog_make_tag_heigth, v -> {
            View btn_confirm = v.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(view -> {
                // returnData fires the selection callback above before the picker is dismissed.
                mPvTagCustomOptions.returnData();
                mPvTagCustomOptions.dismiss();
            });
            View btn_cancel = v.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(view -> mPvTagCustomOptions.dismiss());
        }).setItemVisibleCount(4).setLineSpacingMultiplier(3)
                .setTextColorCenter(ColorUtils.getColor(R.color.main_color)).isCenterLabel(false).setOutSideCancelable(true).build();
        mPvTagCustomOptions.setPicker(tagHeigthList);
    }

    private boolean isSupport50() {
        PrinterSerials serials = PrinterManager.Companion.getSerialsOrDefault();
        // 返回 是否为 L3 L1 L2 等设备
        return serials == PrinterSerials.L3Serials
                || serials == PrinterSerials.L1Serials
                || serials == PrinterSerials.L2Serials;
    }


    /**
     * Picks a bitmap source by sticker type, then adds the StickerView to flSticker only when that
     * Single succeeds. Each listed type sets createBmpCall.
     */
    @SuppressLint("CheckResult")
    private void addStickerView(StickerStatus stickerStatus) {
        if(stickerStatus == null) {
            return;
        }
        Single<Bitmap> createBmpCall = null;
        final StickerView stickerView = new StickerView(getContext());
        switch (stickerStatus.getStickerType()) {
            case EMOJI:
                createBmpCall = viewModel.createEmojiBmp(this, stickerStatus.getEmoji().getImage_url());
                break;
            case BUBBLE:
                Bubble bubble = stickerStatus.getBubble();
                // Spacing is scaled by density / 3. At density 3 a spacing of 30 stays 30px, and
                // at density 2 it becomes 20px.
                final float dp = getResources().getDisplayMetrics().density / 3;
                stickerView.setBubblePadding(
                        bubble.getLeft_spacing() * dp,
                        bubble.getTop_spacing() * dp,
                        bubble.getRight_spacing() * dp,
                        bubble.getBottom_spacing() * dp
                );
                createBmpCall = viewModel.createBubbleBmp(this, bubble);
                // A double click selects the bubble: its text setting and text go to the bottom
                // view model and the bubble edit box opens. A single click does nothing.
                stickerView.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onDoubleClick(View v) {
                        viewModel.setCurrentTextSetting(stickerView.getTextSetting());
                        viewModel.getEditPaperBottomViewModel().setTextSettingForUi(stickerView.getTextSetting());
                        viewModel.getEditPaperBottomViewModel().setShowBubbleEdt(true);
                        mCurrentSelectedBubble = (StickerView) v;
                        String text = mCurrentSelectedBubble.getText();
                        viewModel.getEditPaperBottomViewModel().setBubbleText(text);
                    }

                    @Override
                    public void onSingleClick(View v) {

                    }
                });
                // A bubble with exactly this id is drawn borderless.
                if(bubble.getId() == 9999999) {
                    stickerView.setBorderlessBubble(true);
                }
                stickerView.setOnRemoveListener(viewModel.getEditPaperBottomViewModel().getOnRemoveBubbuleListener());
                break;
            case PICTURE:
                // Raw bytes win over the file path when both are present.
                if (stickerStatus.getPicBytes() != null) {
                    createBmpCall = viewModel.createBmp(stickerStatus.getPicBytes());
                } else {
                    createBmpCall = viewModel.createBmp(this, stickerStatus.getPicPath());
                }
                // Saves the current bitmap as "toCrop.jpg" and opens CropActivity for it.
                stickerView.setOnCropListener(v -> {
                    mCurrentSelectedImageView = (StickerView) v;
                    final Uri path = BitmapUtils2.saveBitmapAsUri(((StickerView)v).getBitmap(), "toCrop.jpg", false);
                    CropActivity.startAction(MakeTagFragment.this, path);
                });
                break;
            case QRCODE:
                createBmpCall = viewModel.createQRCodeBitmap(this, stickerStatus.getQrCodeStr());
                break;
            case BARCODE:
                createBmpCall = viewModel.createBarCodeBitmap(this, stickerStatus.getBarCode().getCodeRule(), stickerStatus.getBarCode().getFormat());
                break;
            case VOICE:
                // Voice stickers are drawn as a QR code of the voice string.
                createBmpCall = viewModel.createQRCodeBitmap(this, stickerStatus.getVoiceQRCodeStr());
                break;
        }
        stickerView.setStickerStatus(stickerStatus);
        // Fresh stickers take the current scale now. Draft stickers get the draft's scale after
        // they are added.
        if (!mIsRestoreDraft) {
            stickerView.setL3Scale(mL3Scale);
        }
        createBmpCall.subscribe(bitmap -> {
            // Marks the view with the tag true once its bitmap has arrived.
            stickerView.setTag(true);
            // Only fresh stickers are shrunk to fit. With an flSticker height of 600 and SizeUtils.dp2px(24)
            // of 72, a 1056-high bitmap gets scale 528 / 1056 = 0.5.
            if(!mIsRestoreDraft && dataBinding.flSticker.getHeight() > 0 && bitmap.getHeight() > (dataBinding.flSticker.getHeight() - SizeUtils.dp2px(24))) {
                stickerView.setScale((dataBinding.flSticker.getHeight() - SizeUtils.dp2px(24)) * 1.0f / bitmap.getHeight());
            }
            stickerView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            // Uses WRAP_CONTENT for both sides, so the sticker's own scaling sets its size.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            dataBinding.flSticker.addView(stickerView, layoutParams);
            stickerView.postDelayed(() -> {

            }, 100);
            if (mIsRestoreDraft) {
                stickerView.setL3ScaleForDraft(mMakeTagDraft.getL3Scale());
            }
            // Bitmaps can arrive in any order, so restore mode ends only when the number of
            // children, minus one, equals the draft's sticker count. For example, three draft
            // stickers end it at four children.
            if (mIsRestoreDraft && mMakeTagDraft.getStickerStatusList() != null && mMakeTagDraft.getStickerStatusList()
                    .size() == dataBinding.flSticker.getChildCount() - 1) {
                mIsRestoreDraft = false;
            }
            // On focus the sticker records its layer index, becomes editable, moves to the front,
            // pushes its text setting and enables the centre button. Losing focus reverses the
            // editable state and the button.
            stickerView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    v.setTag(R.id.layer_index, mFrameLayout.indexOfChild(v));
                    ((StickerView) v).setEditable(true);
                    v.bringToFront();
                    if(stickerView.getStickerType() == StickerType.BUBBLE) {
                        viewModel.setCurrentTextSetting(stickerView.getTextSetting());
                        viewModel.getEditPaperBottomViewModel().setTextSettingForUi(stickerView.getTextSetting());
                    } else {
                        viewModel.setCurrentTextSetting(stickerView.getTextSetting());
                    }
                    mCenterImg.setEnabled(true);
                } else {
                    ((StickerView) v).setEditable(false);
                    mCenterImg.setEnabled(false);
                }
                updateLayerUi();
            });
            // Focusing the new sticker runs the listener above, so the latest sticker is the
            // selected one.
            stickerView.requestFocus();
        }, throwable -> {
            throwable.printStackTrace();
            // A failed bitmap adds no view and shows the add_failed toast.
            ToastHelper.showToastRes(R.string.add_failed);
        });
    }

    @Override
    public void changePaperWidth(int width) {
        changePaperWidthUi(width);
        //缩放
        scale();
    }

    //更新UI
    private void changePaperWidthUi(int width) {
        // The width is stored even when it matches none of the three cases. In that case the label
        // and selector keep their old state.
        mCurPrintWidth = width;
        switch (width) {
            case 54 * 12:
                mPaperWidthNameTv.setText(R.string.paper_width_setting_small);
                mCustomPaperWidthView.setSelectedIndex(0);
                break;
            case 72 * 12:
                mPaperWidthNameTv.setText(R.string.paper_width_setting_middle);
                mCustomPaperWidthView.setSelectedIndex(1);
                break;
            case 104 * 12:
                mPaperWidthNameTv.setText(R.string.paper_width_setting_large);
                mCustomPaperWidthView.setSelectedIndex(2);
                break;
        }
    }

    private void scale() {
        // In small mode the scale is 54 * 12 / width, for example 648 / 864 = 0.75 for 72 * 12.
        // Otherwise the scale is 1 and the container grows instead.
        if (mIsSmall) {
            mL3Scale = 1f * 54 * 12 / mCurPrintWidth;
            zoomOutUi();
        } else {
            mL3Scale = 1;
            zoomInUi();
        }
        // The font size in px is sp2px of the setting's size times the scale, so the stored
        // setting itself stays unscaled.
        dataBinding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(mEdtTextSetting.getTextSize() * mL3Scale));
        dataBinding.etContent.rescaleTextSizes(mL3Scale);
        for (int i = 0; i < dataBinding.flSticker.getChildCount(); i++) {
            View child = dataBinding.flSticker.getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).scaleSticker(mL3Scale);
            }
        }
        // Posted so addTheme reads the container width after the new layout has been applied.
        if (mThemeBean != null) {
            dataBinding.paperContainer.post(() -> addTheme(mThemeBean));
        }
    }

    // 按当前打印宽度放大纸张区域
    private void zoomInUi() {
        // Screen width minus 20dp, times width / 648. For example, a screen of 1080 minus 60 gives
        // 1020, and at width 864 that becomes 1360.
        int frameLayoutWidth = (int) (1f * (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) * (1f * mCurPrintWidth / (54 * 12)));
        ViewGroup.LayoutParams params = dataBinding.paperContainer.getLayoutParams();
        params.width = frameLayoutWidth;
        // getContainerHeightByWidht may change mCurPrintWidth as a side effect when a non-L3
        // printer is connected.
        params.height = getContainerHeightByWidht(frameLayoutWidth);
        dataBinding.paperContainer.setLayoutParams(params);
        changeMargin(0);
        resetEditTextWidth(frameLayoutWidth - SizeUtils.dp2px(20));
    }

    /**
     * Fits the container to the screen width minus 20dp whatever the print width. scale() then
     * shrinks the content to match.
     */
    private void zoomOutUi() {
        int frameLayoutWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
        ViewGroup.LayoutParams params = dataBinding.paperContainer.getLayoutParams();
        params.width = frameLayoutWidth;
        params.height = getContainerHeightByWidht(frameLayoutWidth);
        dataBinding.paperContainer.setLayoutParams(params);
        changeMargin(0);
        resetEditTextWidth(frameLayoutWidth - SizeUtils.dp2px(20));

    }

    /**
     * The edit text is kept 20dp narrower than the container by both zoom methods.
     */
    private void resetEditTextWidth(int width) {
        ViewGroup.LayoutParams lp = dataBinding.etContent.getLayoutParams();
        lp.width = width;
        dataBinding.etContent.setLayoutParams(lp);
    }


    @Override
    public void print() {
        CUR_TAG_HEIGHT = getCustomTagHeight() + BLANK_LENGTH;
        view2BitmapAndSaveLocal(dataBinding.paperContainer, false, localImgPath -> {
            int printWidth = mCurPrintWidth;
            FROM_FLUTTER_TEMPLATE = false;
            PlayPaperPrintPreviewActivity.startTagPreview(getContext(), localImgPath, printWidth, mIsForCircle);
            LantalixUtilKt.trackEventBasic(requireContext(), "St_打标签编辑_打印预览");
        });
    }

    /**
     * Filled by saveAsDraft with the stickers it saves.
     */
    private List<StickerView> list;

    /**
     * Counts as content when there is text, when flSticker has more than one child, or when a
     * theme other than "blank" is set.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(mEditText.getText()) || dataBinding.flSticker.getChildCount() > 1 ||
                (mThemeBean != null && !mThemeBean.getName().equalsIgnoreCase("blank"));
    }

    @Override
    public void saveAsDraft() {
        if (!hasContent()) {
            return;
        }
        MakeTagDraft draft = new MakeTagDraft();
        draft.setPaperWidth(mCurPrintWidth);
        draft.setSmall(mIsSmall);
        draft.setL3Scale(mL3Scale);
        draft.setForCircle(mIsForCircle);
        draft.setEdtText(dataBinding.etContent.getText().toString());
        draft.setEdtTextSetting(mEdtTextSetting);

        list = new ArrayList<>();
        // Starts at index 1 and stops at the first child that is not a StickerView, so only the
        // run of stickers right after index 0 is saved.
        for (int i = 1; i < mFrameLayout.getChildCount(); i++) {
            View view = mFrameLayout.getChildAt(i);
            if (view instanceof StickerView) {
                list.add(((StickerView) view));
            } else {
                break;
            }
        }
        List<StickerStatus> stickerStatusList = new ArrayList<>();
        for (StickerView v : list) {
            stickerStatusList.add(v.getStickerStatus());
        }
        draft.setStickerStatusList(stickerStatusList);
        draft.setThemeBean(mThemeBean);
        draft.setSpanEntityList(dataBinding.etContent.getAllSpanEntities());
        draft.setTagHeight(getCustomTagHeight());
        draft.setSaveTime(System.currentTimeMillis());
        view2BitmapAndSaveLocal(dataBinding.paperContainer, false, localImgPath -> {
            // A new draft passes id -1. Otherwise the id of the draft being edited is passed.
            DraftUtilKt.saveDraft(mDraftEntity == null ? -1 : mDraftEntity.getId(),
                    viewModel.saveDraftToLocal(draft),
                    Single.just(localImgPath),
                    Integer.parseInt("13"),
                    "2",
                    null);
            // Disables this fragment's back callback first, so the next back press goes on to the
            // activity instead of being handled here again.
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent e) {
        if (mLlPaperWidth.getVisibility() == View.VISIBLE) return;
        initPickView();
    }

    /**
     * Copies drafts stored under "MAKE_TAG_DRAFTS" into the view model's list, then clears only
     * the list it loaded; nothing is written back here.
     */
    public void initDraftData() {
        List<MakeTagDraft> makeTagDraftList = (List<MakeTagDraft>) KeyValueStore.getObjectByType("MAKE_TAG_DRAFTS", new TypeToken<List<MakeTagDraft>>() {
        }.getType());
        if (makeTagDraftList != null) {
            for (MakeTagDraft draft : makeTagDraftList) {
                viewModel.getCommonEditPaperDrafts().add(draft);
            }
            makeTagDraftList.clear();
        }
    }

    @Override
    public void view2BitmapAndSaveLocal(View v, boolean isRotate, CommonCallBack<String> callBack) {
        showCustomProgressDialog(R.string.pic_handling);
        hideOrShowAllTableViewDefaultText(true);
        Single.<String>create(emitter -> {
            Bitmap bitmap = PrintUtils.captureViewBitmap(v);
            if (isRotate) {
                // Rotates the capture by 90 degrees when isRotate is set. Both calls in this class
                // pass false.
                bitmap = ImageUtils.rotate(bitmap, 90, 0, 0, true);
            }
            // Copies the capture into a bitmap 2 * mCircleTransparentWidth smaller on each axis,
            // drawn offset by minus that width. With a width of 110, a 1020 by 1020 capture
            // becomes 800 by 800.
            if (mIsForCircle) {
                Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth() - mCircleTransparentWidth * 2, bitmap.getHeight() - mCircleTransparentWidth * 2, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.WHITE);
                Log.d("==>size:", "width:" + bitmap.getWidth() + "height:" + bitmap.getHeight());
                canvas.drawBitmap(bitmap, -mCircleTransparentWidth, -mCircleTransparentWidth, null);
                bitmap = bmp;
            }
            String path = PrintUtils.saveBitmapToCache(bitmap, "srcPhotos");
            // An empty path ends in an error, so callBack only ever receives a saved path.
            if (!TextUtils.isEmpty(path)) {
                emitter.onSuccess(path);
            } else {
                emitter.onError(new IllegalStateException("saveBitmapToCache returned an empty path"));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    hideOrShowAllTableViewDefaultText(false);
                    dismissCustomProgressDialog();
                    callBack.result(path);
                }, throwable -> {
                    hideOrShowAllTableViewDefaultText(false);
                    dismissCustomProgressDialog();
                    ThrowableExtKt.logError(throwable);
                }).isDisposed();
    }

    /**
     * Returns tag height * paper width * curWidth / mCurPrintWidth. For "30mm" with no non-L3
     * printer, at curWidth 1020 and print width 648, this is 29 * 11.8 * 1.574, which truncates to
     * 538.
     */
    private int getContainerHeightByWidht(int curWidth) {
        float paperWidth;
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        // A null printer or an L3 printer falls through to the fixed paper width below.
        if (printer != null && !(printer instanceof L3Printer) && !(printer instanceof L3Printer2)) {
            mCurPrintWidth = PrinterManager.Companion.getPixelWidth();
            paperWidth = PrinterManager.Companion.getCurrentPrinter().getPaperWidth();
        } else {
            paperWidth = 11.8f;
        }
        float widthRatio = 1f * curWidth / mCurPrintWidth;
        return (int) (((float) getCustomTagHeight() * paperWidth) * widthRatio);
    }

    private int getCustomTagHeight() {
        String height = mSelectPaperHeightTv.getText().toString().trim();
        // Drops the last two characters and subtracts BLANK_LENGTH, so "30mm" gives 29. Text that
        // is not digits followed by two characters throws NumberFormatException.
        return Integer.valueOf(height.substring(0, height.length() - 2)) - BLANK_LENGTH;
    }

    /**
     * The cast requires paperContainer to sit inside a LinearLayout. The width it reads is 0 until
     * the container has been laid out.
     */
    private void setFrameLayoutHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataBinding.paperContainer.getLayoutParams();
        int frameLayoutHeight = getContainerHeightByWidht(dataBinding.paperContainer.getWidth());
        // Circle mode makes the container square. For "50mm" at width 1020 the computed height is
        // 910, so a 110px transparent stroke leaves a circle the label's height across.
        if (mIsForCircle) {
            params.height = dataBinding.paperContainer.getWidth();
            GradientDrawable drawable = (GradientDrawable) getContext().getDrawable(R.drawable.shape_circle_white);
            mCircleTransparentWidth = dataBinding.paperContainer.getWidth() - frameLayoutHeight;
            if (mCircleTransparentWidth > 0) {
                drawable.setStroke(mCircleTransparentWidth, Color.TRANSPARENT);
            }
            dataBinding.paperBackground.setBackground(drawable);
        } else {
            params.height = frameLayoutHeight;
            dataBinding.paperBackground.setBackgroundResource(R.drawable.bg_ffffff_10dp);
        }
        dataBinding.paperContainer.setLayoutParams(params);
        changeMargin(0);
    }

    /**
     * Runs after a layout pass so both heights are measured. The first call sets the top margin
     * directly, and later calls animate from the current margin over 230ms.
     */
    private void changeMargin(int offset) {
        dataBinding.paperWrapper.post(() -> {
            int parentHeight = dataBinding.paperArea.getHeight();
            int curHeight = dataBinding.paperWrapper.getHeight();
            int marginTop = 0;
            // parentHeight 为 子视图可提供的最大尺寸 ，当子视图尺寸 小于 可提供尺寸时 重新设置margin
            if (curHeight < parentHeight) {
                // Centres the wrapper when it is shorter than its parent. A positive offset moves
                // it up by offset - SizeUtils.dp2px(65) + SizeUtils.dp2px(50), and the margin is clamped at 0.
                marginTop = parentHeight / 2 - curHeight / 2;
                if (offset > 0) {
                    // At density 3, an offset of 300 with a centred margin of 450 gives 450 - (300
                    // - 195 + 150) = 195.
                    marginTop = marginTop - (offset - SizeUtils.dp2px(65) + SizeUtils.dp2px(50));
                }
                if (marginTop < 0) {
                    marginTop = 0;
                }
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.paperWrapper.getLayoutParams();
            //已经刷新过了直接返回
            if (params.topMargin == marginTop) return;

            int curMarginTop = params.topMargin;
            if (mIsFirst) {
                params.topMargin = marginTop;
                dataBinding.paperWrapper.setLayoutParams(params);
                mIsFirst = false;
            } else {
                // The animation updates the same params object on each frame and starts after one
                // more layout pass.
                ValueAnimator animator = ValueAnimator.ofInt(curMarginTop, marginTop);
                animator.setDuration(230);
                animator.addUpdateListener(valueAnimator -> {
                    int animValue = (int) valueAnimator.getAnimatedValue();
                    params.topMargin = animValue;
                    dataBinding.paperWrapper.setLayoutParams(params);
                });
                dataBinding.paperWrapper.post(() -> {
                    animator.start();
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The main edit text is made invisible on every resume.
        dataBinding.etContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 2 is handled. The path is resolved from the
        // Uri and the new bitmap goes into the remembered picture sticker.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            String path = UriUtils.getPath(getActivity(), uri);
            viewModel.createBmp(this, path).subscribe(bmp -> mCurrentSelectedImageView.setImageBitamp(bmp), Throwable::printStackTrace);
        }
    }

    public void observe() {
        super.observe();
        // Offsets posted under "make_tag_height_change" recentre the paper, moving it up to make
        // room. Null offsets are ignored.
        LiveEventBus.get("make_tag_height_change", Integer.class).observe(this, offset -> {
            if (offset != null) {
                changeMargin(offset);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus for updateDeviceName. The matching unregister is in
        // onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void restoreDraft(CommonEditPaperDraft commonDraft) {
        if (commonDraft == null) return;
        mMakeTagDraft = (MakeTagDraft) commonDraft;

        if(mMakeTagDraft.isForCircle()) {
            setForCircle(mMakeTagDraft.isForCircle());
            initPickView();
        }

        // Adds BLANK_LENGTH back, so a stored 29 shows as "30mm".
        int height = mMakeTagDraft.getTagHeight() + BLANK_LENGTH;
        mSelectPaperHeightTv.setText(height + "mm");
        // Posted because setFrameLayoutHeight reads the container's laid-out width.
        dataBinding.paperContainer.post(() -> setFrameLayoutHeight());
        mIsRestoreDraft = true;
        mL3Scale = mMakeTagDraft.getL3Scale();
        mIsSmall = mMakeTagDraft.isSmall();
        int paperWidth = mMakeTagDraft.getPaperWidth();
        // When the width row is hidden, the draft's width and scale are ignored and the paper is
        // forced to 54 * 12 at scale 1.
        if (mLlPaperWidth.getVisibility() == View.GONE) {
            mL3Scale = 1;
            mIsSmall = true;
            paperWidth = 54 * 12;
        }
        mCurPrintWidth = paperWidth;
        String text = mMakeTagDraft.getEdtText();
        mEdtTextSetting = mMakeTagDraft.getEdtTextSetting();
        dataBinding.etContent.setText(text);
        dataBinding.etContent.requestFocus();
        setEdtTextSetting(mEdtTextSetting);
        viewModel.setCurrentTextSetting(mEdtTextSetting);
        viewModel.getEditPaperBottomViewModel().setTextSettingForUi(mEdtTextSetting);
        // Moves the cursor to the end of the restored text.
        if (!text.isEmpty()) {
            dataBinding.etContent.setSelection(text.length());
        }
        List<StickerStatus> list = mMakeTagDraft.getStickerStatusList();
        if (list != null && list.size() > 0) {
            for (StickerStatus s : list) {
                addStickerView(s);
            }
        } else {
            // With no stickers to wait for, restore mode ends at once.
            mIsRestoreDraft = false;
        }
        // Updates only the labels, without scale(), so stickers keep their draft scale. The large
        // layout is reapplied only when the draft was not small.
        changePaperWidthUi(mCurPrintWidth);
        if (!mIsSmall) {
            zoomInUi();
        }
        dataBinding.etContent.setAllSpanEntities(mMakeTagDraft.getSpanEntityList());
        // Passes the draft's own scale, even when it was forced to 1 above.
        dataBinding.etContent.setCacheL3Scale(mMakeTagDraft.getL3Scale());

        if (mMakeTagDraft.getThemeBean() != null) {
            addTheme(mMakeTagDraft.getThemeBean());
            mThemeBean = mMakeTagDraft.getThemeBean();
        }
    }

    @Override
    public void addTheme(ThemeBean themeBean) {
        if (themeBean == null) {
            return;
        }
        dataBinding.themeBottom.setBackground(null);
        dataBinding.themeTop.setBackground(null);
        dataBinding.themeCenter.setBackground(null);
        dataBinding.themeCenter.setForeground(null);
        if (themeBean.getName().equalsIgnoreCase("blank")) {
            dataBinding.themeCenter.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
            dataBinding.themeBottom.setVisibility(View.GONE);
            dataBinding.themeTop.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = dataBinding.etContent.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
            dataBinding.etContent.setLayoutParams(layoutParams);
            return;
        } else {
            dataBinding.themeBottom.setVisibility(View.VISIBLE);
            dataBinding.themeTop.setVisibility(View.VISIBLE);
        }
        // Read once before the loads start, so it is 0 if the container has not been laid out. The
        // three image callbacks all use this value.
        int width = dataBinding.paperContainer.getWidth();
        // 添加顶部背景
        com.bumptech.glide.Glide.with(this).load(themeBean.getTop_image_url()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                BitmapUtils.setBackground(dataBinding.themeTop, resource, width);
            }
        });
        // 添加底部背景
        com.bumptech.glide.Glide.with(this).load(themeBean.getBottom_image_url()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                BitmapUtils.setBackground(dataBinding.themeBottom, resource, width);
            }
        });
        // 添加居中背景
        com.bumptech.glide.Glide.with(this).load(this).load(themeBean.getCenter_image_url()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                dataBinding.themeCenter.setForeground(resource);
                // The padding is spacing * 1.5 / image width, times the container width. For
                // example, spacing 40 on a 600px image at width 1020 gives 102px.
                float left = themeBean.getLeft_spacing() * 1f * 1.5f / resource.getIntrinsicWidth();
                float right = themeBean.getRight_spacing() * 1f * 1.5f / resource.getIntrinsicWidth();
                int leftPadding = (int) (left * width);
                int rightPadding = (int) (right * width);
                dataBinding.themeCenter.setPadding(leftPadding, 0, rightPadding, 0);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dataBinding.etContent.getLayoutParams();
                // The text fills the centre strip between the two paddings.
                params.width = dataBinding.themeCenter.getWidth() - leftPadding - rightPadding;
                dataBinding.etContent.setLayoutParams(params);
            }
        });
    }

    /**
     * Compares raw screen coordinates inclusively against a rectangle in screen coordinates.
     */
    private boolean isPointInView(MotionEvent e, Rect rect) {
        return e.getRawY() >= rect.top && e.getRawY() <= rect.bottom && e.getRawX() >= rect.left && e.getRawX() <= rect.right;
    }

    /**
     * Chosen on ACTION_DOWN and reused for every later event of the same gesture.
     */
    public View targetView = null;

    @SuppressLint("ClickableViewAccessibility")
    private void initRootViewTouchListener() {
        Rect rect = new Rect();
        final int[] pos = new int[2];
        dataBinding.touchRoot.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // 判断点击点是否在 子 StickerView 范围内
                targetView = null;
                // Walks from the last child to the first, so the topmost sticker wins when
                // stickers overlap.
                for (int i = mFrameLayout.getChildCount() - 1; i >= 0; i--) {
                    View stickerView = mFrameLayout.getChildAt(i);
                    if (stickerView instanceof StickerView) {
                        stickerView.getGlobalVisibleRect(rect);
                        if (isPointInView(e, rect)) {
                            targetView = stickerView;
                            break;
                        }
                    }
                }
            }
            // 设置 事件作用点
            if (targetView == null) {
                // With no target the event is not consumed and goes to other views.
                return false;
            }
            targetView.getLocationOnScreen(pos);
            // Rewrites the event into the target's local coordinates before handing it to the
            // target's onTouchEvent.
            e.setLocation(e.getRawX() - pos[0], e.getRawY() - pos[1]);
            return targetView.onTouchEvent(e);
        });

    }

    /**
     * Style 1 is bold, 2 is italic and 3 is both; any other value removes both. Every flag is
     * applied or removed, so nothing from the previous setting remains.
     */
    private void setEdtTextSetting(TextSetting textSetting) {
        mEdtTextSetting = textSetting;
        // add and remove
        if (textSetting.getStyle() == 1 || textSetting.getStyle() == 3) {
            dataBinding.etContent.applyBold();
        } else {
            dataBinding.etContent.removeBold();
        }
        if (textSetting.getStyle() == 2 || textSetting.getStyle() == 3) {
            dataBinding.etContent.applyItalic();
        } else {
            dataBinding.etContent.removeItalic();
        }
        if (textSetting.isUnderLine()) {
            dataBinding.etContent.applyUnderline();
        } else {
            dataBinding.etContent.removeUnderline();
        }
        if (textSetting.isStrikeThrough()) {
            dataBinding.etContent.applyStrikethrough();
        } else {
            dataBinding.etContent.removeStrikethrough();
        }

        // The extra line spacing is 10 * spacing * density. A spacing of 0.5 at density 3 gives
        // 15px.
        dataBinding.etContent.setLineSpacing(
                10 * textSetting.getLineSpacing() * getResources().getDisplayMetrics().density,
                1);
        dataBinding.etContent.setTypeface(TypefaceUtils.loadFileTypeface(textSetting.getTypeFacePath()));
        // TOP combined with CENTER is turned into plain CENTER. Any other gravity is used as
        // stored.
        if (textSetting.getGravity() == (Gravity.TOP | Gravity.CENTER)) {
            dataBinding.etContent.setGravity(Gravity.CENTER);
        } else {
            dataBinding.etContent.setGravity(textSetting.getGravity());
        }
        // The size is scaled by mL3Scale, matching scale().
        dataBinding.etContent.setAllTextSize(textSetting.getTextSize() * mL3Scale);
        dataBinding.etContent.setTextColor(textSetting.getTextColor());
    }

    /**
     * A new setting goes to the main text while it has focus. Otherwise it goes to the focused
     * child of mFrameLayout only when that child is a bubble sticker.
     */
    private void observeTextSetting() {
        viewModel.getTextSetting().observe(this, textSetting -> {
            if (textSetting == null) return;
            final boolean focus = dataBinding.etContent.isFocused();
            if (focus) {
                setEdtTextSetting(textSetting);
            } else {
                View v = mFrameLayout.getFocusedChild();
                if (v instanceof StickerView) {
                    StickerView stickerView = (StickerView) v;
                    if (stickerView.getStickerType() == StickerType.BUBBLE) {
                        stickerView.setTextSetting(textSetting);
                    }
                }
            }
        });
    }

    /**
     * Also posts on "hide_frame", so the frame option is hidden in circle mode and shown
     * otherwise.
     */
    private void setForCircle(boolean forCircle) {
        mIsForCircle = forCircle;
        hideFrameOption(forCircle);
    }

    private void hideFrameOption(boolean hide) {
        LiveEventBus.get("hide_frame").post(hide);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mIsForCircle) {
            KeyValueStore.putString("PRINT_TAG_HEIGHT", mSelectPaperHeightTv.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
