/*
 * Edits a sideways paper layout: a styled edit text plus stickers and tables placed in a frame,
 * with an optional theme frame around the content, and turns it into a draft or a print preview
 * image. View-model LiveData for sticker status, text settings, bubble text and theme drive
 * changes to the views, and the scale in mL3Scale is shared by text, stickers, tables and
 * container sizes. onInit posts the measuring steps, so layoutContainers runs after layout and
 * then sets up the paper width. Draft restore starts from the bottom view model's init callback,
 * and mIsRestoreDraft stays set until every restored sticker and table is in the frame.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.activity.CropActivity;
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperHorizontalBinding;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.CommonEditPaperDraft;
import com.lantalix.wonderfulprinter.entity.EditPaperHorizontalDraft;
import com.lantalix.wonderfulprinter.entity.LantalixTableStatus;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils;
import com.lantalix.wonderfulprinter.widget.LantalixEditPaperTableView;
import com.lantalix.wonderfulprinter.widget.StickerView;


import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import clicks.MultiClickListener;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import enhance.BitmapEnhancer;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.schedulers.Schedulers;

public class EditPaperHorizontalFragment extends CommonPaperFragment<FragmentEditPaperHorizontalBinding> {
    /**
     * Style of the main edit text; it is replaced by a restored draft's setting or by each setting
     * applied while the edit text has focus.
     */
    private TextSetting mEdtTextSetting = new TextSetting();
    private ImageView mScaleImg;
    /**
     * True while the paper is shown shrunk to the small width; it is toggled by the scale icon and
     * decides the branch taken in scale().
     */
    private boolean mIsSmall = true;
    /**
     * Factor applied to text, stickers and tables; it is 648 divided by the print width while
     * small and 1 when zoomed in, so it is never above 1 for the widths handled here.
     */
    private float mL3Scale = 1f;
    /**
     * Height in pixels of the paper area at scale 1, set once in layoutContainers and used as the
     * base for zooming in and out.
     */
    private int mContainerHeight;
    private ThemeBean mThemeBean;
    private int mMaxLines;
    /**
     * Picture sticker whose crop was last requested; the crop result bitmap is written back into
     * it.
     */
    private StickerView mCurrentSelectedImageView;
    /**
     * Bubble that was last double-clicked; bubble text from the view model only goes to this
     * sticker.
     */
    private StickerView mCurrentSelectedBubble;
    private EditPaperHorizontalDraft mEditPaperHorizontalDraft;
    /**
     * Set while a draft's stickers and tables are being rebuilt; new views then take the draft's
     * scale instead of the current one.
     */
    private boolean mIsRestoreDraft;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_edit_paper_horizontal;
    }

    /**
     * Builds a sticker view for the status and starts the bitmap source that fits its type; the
     * view is only added to the frame once the bitmap arrives. Table statuses are sent to
     * createTable with its settings dialog opened.
     */
    @SuppressLint("CheckResult")
    private void addStickerView(StickerStatus status) {
        if (status == null) return;
        if (status.getStickerType() == StickerType.TABLE && status instanceof LantalixTableStatus) {
            createTable((LantalixTableStatus) status, true);
            return;
        }
        StickerView stickerView = new StickerView(getContext());
        Single<Bitmap> createBmpObsrvable = null;
        switch (status.getStickerType()) {
            case EMOJI:
                createBmpObsrvable = viewModel.createEmojiBmp(this, status.getEmoji().getImage_url());
                break;
            case BUBBLE:
                Bubble bubble = status.getBubble();
                // Bubble spacing is scaled by density divided by 3, e.g. density 2 makes a spacing
                // of 30 into 20 pixels.
                float ratio = getResources().getDisplayMetrics().density / 3;
                stickerView.setBubblePadding(bubble.getLeft_spacing() * ratio, bubble.getTop_spacing() * ratio, bubble.getRight_spacing() * ratio, bubble.getBottom_spacing() * ratio);
                createBmpObsrvable = viewModel.createBubbleBmp(this, bubble);
                stickerView.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                    }

                    @Override
                    public void onDoubleClick(View v) {
                        viewModel.getEditPaperBottomViewModel().setShowBubbleEdt(true);
                        mCurrentSelectedBubble = (StickerView) v;
                        String text = mCurrentSelectedBubble.getText();
                        viewModel.getEditPaperBottomViewModel().setBubbleText(text);
                    }
                });
                // A bubble with id 9999999 is drawn without a border.
                if (bubble.getId() == 9999999) {
                    stickerView.setBorderlessBubble(true);
                }
                stickerView.setOnRemoveListener(viewModel.getEditPaperBottomViewModel().getOnRemoveBubbuleListener());
                break;
            case PICTURE:
                if (status.getPicBytes() != null) {
                    createBmpObsrvable = viewModel.createBmp(status.getPicBytes());
                } else {
                    createBmpObsrvable = viewModel.createBmp(this, status.getPicPath());
                }
                stickerView.setOnCropListener(v -> cropStickerImage(v));
                break;
            case QRCODE:
                createBmpObsrvable = viewModel.createQRCodeBitmap(this, status.getQrCodeStr());
                break;
            case BARCODE:
                createBmpObsrvable = viewModel.createBarCodeBitmap(this, status.getBarCode().getCodeRule(), status.getBarCode().getFormat());
                break;
            case VOICE:
                createBmpObsrvable = viewModel.createQRCodeBitmap(this, status.getVoiceQRCodeStr());
                break;
        }
        stickerView.setStickerStatus(status);
        // During draft restore the scale is applied later from the draft, in
        // onStickerBitmapLoaded.
        if (!mIsRestoreDraft) {
            stickerView.setL3Scale(mL3Scale);
        }
        createBmpObsrvable.subscribe(bmp -> {
                    onStickerBitmapLoaded(stickerView, bmp);
                },
                e -> onAddStickerFailed(e));
    }

    /**
     * Places the loaded bitmap into the sticker, adds it to the frame, scrolls to the end after
     * 100 ms, and clears the restore flag once this was the last restored child.
     */
    private void onStickerBitmapLoaded(StickerView stickerView, Bitmap bmp) throws Exception {
        stickerView.setImageDrawable(new BitmapDrawable(getResources(), bmp));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        dataBinding.frameBottom.addView(stickerView, params);
        stickerView.postDelayed(() -> scrollToBottomAfterAdd(), 100);
        if (mIsRestoreDraft) {
            // The draft's saved scale is used here because mL3Scale may have been reset to 1 by
            // restoreDraft for printers without the width selector.
            stickerView.setL3ScaleForDraft(mEditPaperHorizontalDraft.getL3Scale());
        }
        if (isLastOneDraftRestore()) mIsRestoreDraft = false;
        // Focus drives the sticker's edit state and stacking, so it is wired before focus is
        // requested on the next line.
        stickerView.setOnFocusChangeListener((v, hasFocus) -> onStickerFocusChanged(stickerView, v, hasFocus));
        stickerView.requestFocus();
    }

    private static void onAddStickerFailed(Throwable e) throws Exception {
        e.printStackTrace();
        ToastHelper.showToastRes(R.string.add_failed);
    }

    /**
     * Saves the sticker's current bitmap to a JPEG uri and opens the crop screen with it; the
     * sticker is remembered so onActivityResult can put the cropped image back.
     */
    private void cropStickerImage(View v) {
        mCurrentSelectedImageView = (StickerView) v;
        Bitmap bitmap = mCurrentSelectedImageView.getBitmap();
        Uri uri = BitmapUtils2.saveBitmapAsUri(bitmap, "toCrop.jpg", false);
        CropActivity.startAction(this, uri);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The scale icon lives in the activity layout, not in this fragment's binding.
        mScaleImg = getActivity().findViewById(R.id.img_scale);
        mScaleImg.setOnClickListener(this::onScaleToggleClick);

        // Posted so the frame has its real height when the line count is computed.
        dataBinding.frameBottom.post(() -> updateMaxLines());

        // Posted because container sizes come from the right container's measured height, which is
        // zero before layout.
        dataBinding.rightContainer.post(() -> layoutContainers());

        // The counter in the activity is reset to no margins, a light background and a count of
        // zero.
        TextView textCountTv = requireActivity().findViewById(R.id.tv_text_count);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textCountTv.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        textCountTv.setLayoutParams(layoutParams);
        textCountTv.setBackgroundColor(Color.parseColor("#fafafa"));
        textCountTv.setText("0".concat(StringUtils.getString(R.string.words)));
        dataBinding.italicEditText.addTextChangedListener(new TextWatcher() {    //统计字数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces and line breaks are not counted, e.g. "ab c\nd" counts as 4.
                String text = s.toString().replaceAll(" ", "").replaceAll("\n", "");
                int words = text.length();
                textCountTv.setText(String.valueOf(words).concat(StringUtils.getString(R.string.words)));
            }
        });

        observeTextSetting();

        viewModel.getBubbleText().observe(this, text -> onBubbleTextChanged(text));

        viewModel.getStickerStatus().observe(this, stickerStatus -> onStickerStatusChanged(stickerStatus));

        viewModel.getThemeBean().observe(EditPaperHorizontalFragment.this, entity -> onThemeChanged(entity));

        // The edit text's setting is made the current one at start so the bottom controls act on
        // it first.
        viewModel.setCurrentTextSetting(mEdtTextSetting);

        initData();

        // Draft restore waits until the bottom view model exists, because restoreDraft pushes the
        // text setting into it.
        viewModel.setOnBottomViewModelInitCb(() -> checkIfRestoreDraft());
    }

    @Override
    public void onResume() {
        super.onResume();
        dataBinding.italicEditText.setCursorVisible(true);
    }

    /**
     * Text passed in the activity intent under INSERT_TEXT is placed in the edit text with the
     * cursor at its end; an empty or missing extra leaves the edit text alone.
     */
    private void initData() {
        String edtText = getActivity().getIntent().getStringExtra("INSERT_TEXT");
        if (!TextUtils.isEmpty(edtText)) {
            dataBinding.italicEditText.setText(edtText);
            dataBinding.italicEditText.setSelection(edtText.length());
        }
    }

    private void onStickerStatusChanged(StickerStatus stickerStatus) {
        addStickerView(stickerStatus);
    }

    private void onThemeChanged(ThemeBean entity) {
        addTheme(entity);
        mThemeBean = entity;
    }

    /**
     * Ignored until a bubble has been double-clicked; refocusing the bubble keeps it selected
     * after the text edit.
     */
    private void onBubbleTextChanged(String text) {
        if (mCurrentSelectedBubble != null && mCurrentSelectedBubble.getStickerType() == StickerType.BUBBLE) {
            mCurrentSelectedBubble.setText(text);
            mCurrentSelectedBubble.requestFocus();
        }
    }

    private void observeTextSetting() {
        viewModel.getTextSetting().observe(this, textSetting -> applyTextSettingFromViewModel(textSetting));
    }

    private void applyTextSettingFromViewModel(TextSetting textSetting) {
        //输入框有焦点时说明是作用到输入框，否则是作用到气泡
        if (dataBinding.italicEditText.isFocused()) {
            setEdtTextSetting(textSetting);
        } else {
            // A focused sticker that is not a bubble gets no text setting.
            View focusedChild = mFrameLayout.getFocusedChild();
            if (focusedChild instanceof StickerView) {
                StickerView stickerView = (StickerView) focusedChild;
                if (stickerView.getStickerType() == StickerType.BUBBLE) {
                    stickerView.setTextSetting(textSetting);
                }
            }
        }
    }

    /**
     * Runs on the main thread for device name events and sets up the paper width for the connected
     * printer, unless the width selector is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent nameEvent) {
        if (mLlPaperWidth.getVisibility() == View.VISIBLE) return;
        PrinterManager.Companion printerManager = PrinterManager.Companion;
        if (printerManager.getCurrentPrinter() != null) {
            // A ready L3-series printer gets the width selector and the last stored width, 1248 if
            // none was stored.
            if (printerManager.isCurrentReady() && printerManager.isL3Serials()) {
                int lastWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
                mLlPaperWidth.setVisibility(View.VISIBLE);
                changePaperWidth(lastWidth);
                showL3TipPopup();
            } else {
                // Other printers only update the ruler to the printer's own width; the selector
                // stays hidden.
                dataBinding.horizontalRuler.setPrintWidth(PrinterStateManager.getPrinterWidth());
            }
        }
    }

    /**
     * Called at the end of layoutContainers; L3-series printers start at the stored width, all
     * others are fixed at 648 with the selector hidden.
     */
    public void initPrintPaperWidth() {
        boolean isL3Series = PrinterManager.Companion.isL3Serials();
        if (isL3Series) {
            mLlPaperWidth.setVisibility(View.VISIBLE);
            changePaperWidth(KeyValueStore.getInt("L3_PRINT_WIDTH", 1248));
            showL3TipPopup();
        } else {
            changePaperWidth(648);
            mLlPaperWidth.setVisibility(View.GONE);
        }
    }


    /**
     * Flips both the icon state and mIsSmall, then rescales everything through scale().
     */
    private void onScaleToggleClick(View v) {
        mScaleImg.setSelected(!mScaleImg.isSelected());
        mIsSmall = !mIsSmall;
        scale();
    }

    /**
     * Fits as many lines as whole text rows fit in the frame height, e.g. 600 px over 40 px text
     * plus 10 px spacing gives 12 lines.
     */
    private void updateMaxLines() {
        float lineSpacingExtra = dataBinding.italicEditText.getLineSpacingExtra();
        float textHeight = dataBinding.italicEditText.getTextSize();
        int maxLines = (int) (dataBinding.frameBottom.getHeight() / (lineSpacingExtra + textHeight));
        mMaxLines = maxLines;
        dataBinding.italicEditText.setMostLines(maxLines);
    }

    /**
     * Splits the measured right container height into paper and title areas: with 1066 px and 22
     * dp equal to 66 px, the outer height is 1000, the title gets 384 and the paper card gets 615,
     * less 13 dp (39 px) for mContainerHeight of 576.
     */
    private void layoutContainers() {
        int rightParentHeight = dataBinding.rightContainer.getHeight();
        int outerMaxHeight = rightParentHeight - SizeUtils.dp2px(22.0f);
        float titleMaxHeight = outerMaxHeight / 2.6f;
        int outerPapHeight = (int) (titleMaxHeight * 1.6f);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.outerContainer.getLayoutParams();
        lp.height = outerPapHeight;
        mContainerHeight = outerPapHeight - SizeUtils.dp2px(13);
        dataBinding.outerContainer.setLayoutParams(lp);

        LinearLayout.LayoutParams rulerLp = (LinearLayout.LayoutParams) dataBinding.titleText.getLayoutParams();
        rulerLp.height = (int) titleMaxHeight;
        dataBinding.titleText.setLayoutParams(rulerLp);

        // The ruler shows the paper at its base, unzoomed height.
        dataBinding.horizontalRuler.setEdtPaperWidth(mContainerHeight);

        // Paper width is only set up after mContainerHeight is known, since zooming uses it.
        initPrintPaperWidth();
    }

    /**
     * Restores scale, width, text, text setting, stickers, tables, span styles and theme from a
     * draft. Stickers appear later as their bitmaps load, and tables appear at once.
     */
    @Override
    public void restoreDraft(CommonEditPaperDraft draft) {
        if (draft == null) return;
        mEditPaperHorizontalDraft = (EditPaperHorizontalDraft) draft;
        mIsRestoreDraft = true;
        mIsSmall = mEditPaperHorizontalDraft.isSmall();
        mL3Scale = mEditPaperHorizontalDraft.getL3Scale();
        mCurPrintWidth = mEditPaperHorizontalDraft.getPaperWidth();
        // Without the width selector the draft's wide-paper values are dropped and the small 648
        // width is used.
        if (mLlPaperWidth.getVisibility() == View.GONE) {
            mL3Scale = 1f;
            mIsSmall = true;
            mCurPrintWidth = 648;
        }
        // The scale icon is hidden only when the paper is small and unscaled, matching 648 width.
        mScaleImg.setVisibility(mIsSmall && mL3Scale == 1f ? View.GONE : View.VISIBLE);
        String text = mEditPaperHorizontalDraft.getEdtText();

        mEdtTextSetting = mEditPaperHorizontalDraft.getEdtTextSetting();
        dataBinding.italicEditText.setText(text);
        dataBinding.italicEditText.requestFocus();
        setEdtTextSetting(mEdtTextSetting);
        // The setting goes both to the view model and to the bottom controls so they show the
        // restored style.
        viewModel.setCurrentTextSetting(mEdtTextSetting);
        viewModel.getEditPaperBottomViewModel().setTextSettingForUi(mEdtTextSetting);
        if (!text.isEmpty()) {
            dataBinding.italicEditText.setSelection(text.length());
        }

        List<StickerStatus> stickerStatusList = mEditPaperHorizontalDraft.getStickerStatusList();
        // Table statuses are deep-cloned, so the views do not share status objects with the stored
        // draft.
        List<LantalixTableStatus> tableStatuses = CloneUtils.deepClone(mEditPaperHorizontalDraft.getTableStatusList(), GsonUtils.getListType(LantalixTableStatus.class));
        // With nothing to rebuild no child will clear the restore flag, so it is cleared here.
        if ((stickerStatusList == null || stickerStatusList.size() <= 0)
                && (tableStatuses == null || tableStatuses.size() <= 0)) {
            mIsRestoreDraft = false;
        } else {
            if (stickerStatusList != null && stickerStatusList.size() > 0) {
                for (StickerStatus stickerStatus : stickerStatusList) {
                    addStickerView(stickerStatus);
                }
            }
            if (tableStatuses != null && tableStatuses.size() > 0) {
                for (LantalixTableStatus tableStatus : tableStatuses) {
                    createTable(tableStatus, false);
                }
            }
        }

        // Only the UI is updated here; scale() is not run, because restored views take their scale
        // from the draft.
        changePaperWidthUi(mCurPrintWidth);

        if (!mIsSmall) {
            zoomInUi();
        }

        // Span styles and the cached scale let the edit text rebuild per-span sizes from the
        // draft's scale.
        dataBinding.italicEditText.setAllSpanEntities(mEditPaperHorizontalDraft.getSpanEntityList());
        dataBinding.italicEditText.setCacheL3Scale(mEditPaperHorizontalDraft.getL3Scale());

        if (mEditPaperHorizontalDraft.getThemeBean() != null) {
            addTheme(mEditPaperHorizontalDraft.getThemeBean());
            mThemeBean = mEditPaperHorizontalDraft.getThemeBean();
        }
    }

    /**
     * True once the frame holds one child more than the draft's stickers and tables combined, e.g.
     * 2 stickers and 1 table match a child count of 4; null lists count as zero.
     */
    private boolean isLastOneDraftRestore() {
        return mIsRestoreDraft
                && (mEditPaperHorizontalDraft.getStickerStatusList() != null
                || mEditPaperHorizontalDraft.getTableStatusList() != null)
                && (((mEditPaperHorizontalDraft.getStickerStatusList() == null ? 0 : mEditPaperHorizontalDraft.getStickerStatusList().size())
                + (mEditPaperHorizontalDraft.getTableStatusList() == null ? 0 : mEditPaperHorizontalDraft.getTableStatusList().size()))
                == (dataBinding.frameBottom.getChildCount() - 1));
    }


    /**
     * Collects text, setting, width, scale, stickers, tables, theme and span styles into a new
     * draft, then renders the left container to an image and saves both.
     */
    @Override
    public void saveAsDraft() {
        if (!hasContent()) return;//没内容就不保存
        EditPaperHorizontalDraft draft = new EditPaperHorizontalDraft();
        draft.setEdtText(dataBinding.italicEditText.getText().toString());
        draft.setEdtTextSetting(mEdtTextSetting);
        draft.setPaperWidth(mCurPrintWidth);
        draft.setL3Scale(mL3Scale);
        draft.setSmall(mIsSmall);
        List<StickerStatus> stickerStatusList = new ArrayList<>();
        List<LantalixTableStatus> tableStatusList = new ArrayList<>();
        // Index 0 is skipped; stickers and tables are collected in their current stacking order.
        for (int i = 1; i < mFrameLayout.getChildCount(); i++) {
            View child = mFrameLayout.getChildAt(i);
            if (child instanceof StickerView) {
                StickerStatus stickerStatus = ((StickerView) child).getStickerStatus();
                stickerStatusList.add(stickerStatus);
            } else if (child instanceof LantalixEditPaperTableView) {
                LantalixTableStatus tableStatus = ((LantalixEditPaperTableView) child).getTableStatus();
                tableStatusList.add(tableStatus);
            }
        }
        draft.setStickerStatusList(stickerStatusList);
        draft.setTableStatusList(tableStatusList);
        draft.setThemeBean(mThemeBean);
        draft.setSpanEntityList(dataBinding.italicEditText.getAllSpanEntities());
        draft.setSaveTime(System.currentTimeMillis());
        view2BitmapAndSaveLocal(dataBinding.leftContainer, false, copperPath -> {
            saveDraftWithContent(draft, copperPath);
        });
    }

    /**
     * Saves the draft with the rendered image path, using id -1 when no draft entity is being
     * edited, then leaves the screen.
     */
    private void saveDraftWithContent(EditPaperHorizontalDraft draft, String copperPath) {
        int drafId = mDraftEntity == null ? -1 : mDraftEntity.getId();

        DraftUtilKt.saveDraft(drafId,
                viewModel.saveDraftToLocal(draft),
                Single.just(copperPath),
                Integer.parseInt("1"),
                "1", null);
        // The back callback is disabled first, so the back press below is handled by the activity
        // and not caught again by this fragment.
        backPressedCallback.setEnabled(false);
        requireActivity().onBackPressed();
    }

    /**
     * Emoji bitmaps are shrunk by density divided by 3 before being placed, e.g. to two thirds at
     * density 2, then the walk moves to the next view.
     */
    private void restoreScaledSticker(Canvas canvas, StickerStatus stickerStatus, float targetRatio, List<View> views, int increasedCount, Runnable finishCallback, Bitmap bitmap) throws Exception {

        float ratio = getResources().getDisplayMetrics().density / 3f;
        bitmap = ImageUtils.scale(bitmap, ratio, ratio, false);
        viewModel.restoreLocation(canvas, stickerStatus, targetRatio, bitmap);
        imageEnhance(canvas, targetRatio, views, increasedCount + 1, finishCallback);
    }

    /**
     * Places a sticker bitmap at its saved location on the canvas at its own size and moves to the
     * next view.
     */
    private void restoreStickerAt(Canvas canvas, StickerStatus stickerStatus, float targetRatio, List<View> views, int increasedCount, Runnable finishCallback, Bitmap bitmap) throws Exception {
        viewModel.restoreLocation(canvas, stickerStatus, targetRatio, bitmap);
        imageEnhance(canvas, targetRatio, views, increasedCount + 1, finishCallback);
    }

    /**
     * The enhanced text bitmap covers the canvas from its top-left corner.
     */
    private void drawAndContinue(Canvas canvas, Bitmap[] rBmp, float targetRatio, List<View> views, int increasedCount, Runnable finishCallback) {
        canvas.drawBitmap(rBmp[0], 0, 0, null);
        imageEnhance(canvas, targetRatio, views, increasedCount + 1, finishCallback);
    }

    /**
     * Draws the views one at a time onto the canvas, in list order starting at the given index;
     * each step is asynchronous and starts the next step when its bitmap is drawn, so the order of
     * the list decides stacking. finishCallback runs once the index passes the end.
     */
    private void imageEnhance(Canvas canvas, float targetRatio, List<View> views, int increasedCount, Runnable finishCallback) {
        if (increasedCount >= views.size()) {
            //递归完成
            finishCallback.run();
        } else {
            View child = views.get(increasedCount);
            if (child instanceof EditText) {
                Bitmap bitmap = viewModel.getPrintEdtBmp(dataBinding.italicEditText, mEdtTextSetting, targetRatio, mL3Scale);
                // The output bitmap matches the text bitmap's size and uses RGB_565, so it has no
                // alpha channel.
                final Bitmap[] rBmp = {Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565)};
                BitmapEnhancer.enhance(getActivity(), bitmap,
                        rBmp[0],
                        bmp -> filterBitmap(bmp),
                        () -> drawAndContinue(canvas, rBmp, targetRatio, views, increasedCount, finishCallback));
            } else if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                StickerStatus stickerStatus = stickerView.getStickerStatus();
                switch (stickerView.getStickerType()) {
                    case EMOJI:
                        viewModel.createEmojiBmp(this, stickerStatus.getEmoji().getImage_url())
                                .subscribe(bitmap -> restoreScaledSticker(canvas, stickerStatus, targetRatio, views, increasedCount, finishCallback, bitmap),
                                        e -> {
                                            e.printStackTrace();
                                            // A failed emoji load still moves on to the next view.
                                            imageEnhance(canvas, targetRatio, views, increasedCount + 1, finishCallback);
                                        });

                        break;
                    case BUBBLE:
                        viewModel.getPrintBubbleBmp(this, stickerView, targetRatio).subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Exception {
                                bitmap = viewModel.getFilteredBitmap(mGpuImage, bitmap);
                                //获取到bmp后，先滤镜
                                viewModel.restoreLocation(canvas, stickerStatus, targetRatio, bitmap);
                                imageEnhance(canvas, targetRatio, views, increasedCount + 1, finishCallback);
                            }
                        }, e -> e.printStackTrace());
                        break;
                    // Stored bytes take priority over the file path, the same order used when the
                    // sticker was first added.
                    case PICTURE:
                        (stickerStatus.getPicBytes() != null ? viewModel.createBmp(stickerStatus.getPicBytes()) : viewModel.createBmp(this, stickerStatus.getPicPath()))
                                .subscribe(bitmap -> restoreStickerAt(canvas, stickerStatus, targetRatio, views, increasedCount, finishCallback, bitmap),
                                        e -> e.printStackTrace());
                        break;
                    case QRCODE:
                        viewModel.createQRCodeBitmap(this, stickerStatus.getQrCodeStr())
                                .subscribe(bitmap -> restoreStickerAt(canvas, stickerStatus, targetRatio, views, increasedCount, finishCallback, bitmap),
                                        e -> e.printStackTrace());
                        break;
                    case BARCODE:
                        viewModel.createBarCodeBitmap(this, stickerStatus.getBarCode().getCodeRule(), stickerStatus.getBarCode().getFormat())
                                .subscribe(bitmap -> restoreStickerAt(canvas, stickerStatus, targetRatio, views, increasedCount, finishCallback, bitmap),
                                        e -> e.printStackTrace());
                        break;
                    case VOICE:
                        viewModel.createQRCodeBitmap(this, stickerStatus.getVoiceQRCodeStr())
                                .subscribe(bitmap -> restoreStickerAt(canvas, stickerStatus, targetRatio, views, increasedCount, finishCallback, bitmap),
                                        e -> e.printStackTrace());
                        break;
                }
            }
        }
    }

    /**
     * Runs the bitmap through the GPU image filter; the returned bitmap is not used here.
     */
    private void filterBitmap(Bitmap bitmap) {
        viewModel.getFilteredBitmap(mGpuImage, bitmap);
    }


    /**
     * Content means non-empty text, more than the one base child in the frame, or a theme other
     * than "blank".
     */
    public boolean hasContent() {
        return (!TextUtils.isEmpty(mEditText.getText()) || dataBinding.frameBottom.getChildCount() > 1)
                || !(mThemeBean == null || mThemeBean.getName().equalsIgnoreCase("blank"));
    }

    /**
     * Clears old backgrounds, then either hides the theme views for "blank" or loads top and
     * bottom images sized to the left container height and pads the content between them.
     */
    @Override
    public void addTheme(ThemeBean bean) {
        if (bean == null) return;
        dataBinding.themeBottomView.setBackground(null);
        dataBinding.themeTopView.setBackground(null);
        dataBinding.themeContentLayout.setBackground(null);
        if (bean.getName().equalsIgnoreCase("blank")) {
            dataBinding.themeContentLayout.setPadding(0, 0, 0, 0);
            dataBinding.themeBottomView.setVisibility(View.GONE);
            dataBinding.themeTopView.setVisibility(View.GONE);
            return;
        }
        dataBinding.themeBottomView.setVisibility(View.VISIBLE);
        dataBinding.themeTopView.setVisibility(View.VISIBLE);
        // Read once before the loads, so both images use the same height even if layout changes
        // while they load.
        int requestHeight = dataBinding.leftContainer.getHeight();
        // One-element arrays let both Glide callbacks share paddings; whichever finishes last sets
        // both, and the first one leaves the other side at 0 until then.
        int[] topPadding = {0};
        int[] bottomPadding = {0};
        // the paper lies sideways, so the theme's left/right spacing becomes top/bottom padding
        float curDensityTopPadding = bean.getLeft_spacing();
        float curDensityBottomPadding = bean.getRight_spacing();
        Glide.with(this).load(bean.getTop_image_url()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                BitmapUtils.setBackgroundByHeight(dataBinding.themeTopView, resource, requestHeight);
                // Top padding is the spacing times 1.5 over the image height, scaled to the
                // request height, e.g. spacing 40, image 300 and height 1000 give 200 px.
                float ratio = curDensityTopPadding * 1.5f / resource.getIntrinsicHeight();
                topPadding[0] = (int) (requestHeight * ratio);
                dataBinding.themeContentLayout.setPadding(0, topPadding[0], 0, bottomPadding[0]);
            }
        });
        Glide.with(this).load(bean.getBottom_image_url()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The bottom padding uses half the screen density instead of the fixed 1.5 used
                // for the top.
                float density = getResources().getDisplayMetrics().density / 2f;
                BitmapUtils.setBackgroundByHeight(dataBinding.themeBottomView, resource, requestHeight);
                float ratio = curDensityBottomPadding * density / resource.getIntrinsicHeight();
                bottomPadding[0] = (int) (requestHeight * ratio);
                dataBinding.themeContentLayout.setPadding(0, topPadding[0], 0, bottomPadding[0]);
            }
        });
    }

    /**
     * Updates the width UI and then rescales all content for the new width.
     */
    @Override
    public void changePaperWidth(int width) {
        changePaperWidthUi(width);
        scale();
    }

    /**
     * Sets the width and ruler, hides the scale icon at 648, and selects the matching label and
     * selector index; widths other than 648, 864 and 1248 leave label and index unchanged.
     */
    private void changePaperWidthUi(int width) {
        mCurPrintWidth = width;
        dataBinding.horizontalRuler.setPrintWidth(width);
        mScaleImg.setVisibility(width == 648 ? View.GONE : View.VISIBLE);
        switch (width) {
            case 648:
                mPaperWidthNameTv.setText(R.string.paper_width_setting_small);
                mCustomPaperWidthView.setSelectedIndex(0);
                break;
            case 864:
                mPaperWidthNameTv.setText(R.string.paper_width_setting_middle);
                mCustomPaperWidthView.setSelectedIndex(1);
                break;
            case 1248:
                mPaperWidthNameTv.setText(R.string.paper_width_setting_large);
                mCustomPaperWidthView.setSelectedIndex(2);
                break;
        }
    }

    /**
     * Creates a table view for the status and adds it to the frame at once; showSetting opens the
     * table edit dialog for tables that were just added.
     */
    private void createTable(LantalixTableStatus tableStatus, boolean showSetting) {

        // Tables on this screen always lie on sideways paper.
        tableStatus.setPaperOrientationIsVertical(false);
        LantalixEditPaperTableView pTable = new LantalixEditPaperTableView(requireContext(), null, 0, tableStatus.getTableOrientationIsVertical(), false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        pTable.applyTableStatus(tableStatus);
        // Restored tables keep their saved position instead of being centered on first add.
        if (mIsRestoreDraft) {
            pTable.setRestoreTableView(true);
            pTable.setHandlerFirstAddViewInParentCenter(false);
        }

        if (!mIsRestoreDraft) {
            pTable.setML3Scale(mL3Scale);
        }
        dataBinding.frameBottom.addView(pTable, params);
        pTable.postDelayed(() -> scrollToBottomAfterTable(), 100);

        // Tables are added synchronously, so this check may end the restore as soon as the last
        // table lands.
        if (isLastOneDraftRestore()) mIsRestoreDraft = false;

        pTable.setOnFocusChangeListener((view1, hasFocus1) -> onTableFocusChanged(pTable, view1, hasFocus1));
        pTable.setMOnTableItemClickListener((pTable1, entity) -> showTableInputDialog(pTable1, entity));
        pTable.setMOnTableEditListener((pTable1, tableStatus1) -> showEditTableDialog(pTable1, tableStatus1));

        pTable.requestFocus();
        // Both restore flags are reset after focus, so later changes to this table act as on a new
        // table.
        pTable.setHandlerFirstAddViewInParentCenter(false);
        pTable.setRestoreTableView(false);
        if (showSetting) showEditTableDialog(pTable, tableStatus);
    }

    /**
     * On focus the edit text gives up focus in the view model and the table comes to the front; on
     * focus loss the table is deactivated. In both cases the bottom panels are hidden and the
     * layer UI is refreshed.
     */
    private void onTableFocusChanged(LantalixEditPaperTableView tableView, View view, boolean hasFocus) {
        if (hasFocus) {
            viewModel.setEdtFocus(false);
            //点击编辑表格
            view.bringToFront();
        } else {
            tableView.deactivate();
        }
        LiveEventBus.get("edit_paper_hide_bottom_all", Boolean.class).post(true);
        ((LantalixEditPaperTableView) view).setActiveAndRedraw(hasFocus);
        updateLayerUi();
    }

    /**
     * A focused sticker becomes editable and moves to the top, and its text setting becomes
     * current; only bubbles also push the setting to the bottom controls.
     */
    private void onStickerFocusChanged(StickerView stickerView, View view, boolean hasFocus) {
        if (hasFocus) {
            ((StickerView) view).setEditable(true);
            //当前view置顶
            view.bringToFront();
            if (stickerView.getStickerType() == StickerType.BUBBLE) {
                viewModel.setCurrentTextSetting(stickerView.getTextSetting());
                viewModel.getEditPaperBottomViewModel().setTextSettingForUi(stickerView.getTextSetting());
            } else {
                viewModel.setCurrentTextSetting(stickerView.getTextSetting());
            }
        } else {
            ((StickerView) view).setEditable(false);
        }
        updateLayerUi();
    }

    /**
     * Scrolls the sideways scroll view to its far right end, where new content appears.
     */
    private void scrollToBottomAfterAdd() {
        dataBinding.scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    private void scrollToBottomAfterTable() {
        dataBinding.scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Enlarges the paper card by width over 648, e.g. 1248 gives about 1.93 times mContainerHeight
     * plus the 13 dp margin, and updates the ruler to match.
     */
    private void zoomInUi() {
        float ratio = (mCurPrintWidth * 1f) / 648;
        int newCardHeight = (int) (mContainerHeight * ratio + SizeUtils.dp2px(13));
        ViewGroup.LayoutParams lp = dataBinding.outerContainer.getLayoutParams();
        lp.height = newCardHeight;
        dataBinding.outerContainer.setLayoutParams(lp);

        dataBinding.horizontalRuler.setEdtPaperWidth((int) (mContainerHeight * ratio));
    }

    /**
     * Returns the card and ruler to the base height; the 13 dp margin is not added back here.
     */
    private void zoomOutUi() {
        ViewGroup.LayoutParams lp = dataBinding.outerContainer.getLayoutParams();
        lp.height = mContainerHeight;
        dataBinding.outerContainer.setLayoutParams(lp);

        dataBinding.horizontalRuler.setEdtPaperWidth(mContainerHeight);
    }

    /**
     * Small mode shrinks content by 648 over the width, e.g. 864 gives 0.75, while zoom mode keeps
     * scale 1 and enlarges the card instead. Text, spans, stickers and tables are all rescaled to
     * the new factor.
     */
    private void scale() {
        if (mIsSmall) {
            mL3Scale = 648f / mCurPrintWidth;
            zoomOutUi();
        } else {
            mL3Scale = 1f;
            zoomInUi();
        }
        // The setting size is in sp and multiplied by the scale, e.g. 16 at 0.75 becomes 12 sp
        // converted to pixels.
        dataBinding.italicEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(mEdtTextSetting.getTextSize() * mL3Scale));
        dataBinding.italicEditText.rescaleTextSizes(mL3Scale);

        for (int i = 0; i < dataBinding.frameBottom.getChildCount(); i++) {
            View child = dataBinding.frameBottom.getChildAt(i);
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                stickerView.scaleSticker(mL3Scale);
            } else if (child instanceof LantalixEditPaperTableView) {
                ((LantalixEditPaperTableView) child).scaleTo(mL3Scale);
            }
        }

        // The theme is reapplied after layout, because its paddings depend on the left container's
        // new height.
        if (mThemeBean != null) {
            dataBinding.leftContainer.post(() -> reapplyTheme());
        }
    }

    private void reapplyTheme() {
        addTheme(mThemeBean);
    }

    /**
     * Applies a text setting to the edit text: style 1 is bold, 2 is italic and 3 is both,
     * followed by underline, strikethrough, spacing, font, size, gravity, line limit and color.
     */
    private void setEdtTextSetting(TextSetting textSetting) {
        mEdtTextSetting = textSetting;
        if (mEdtTextSetting.getStyle() == 1 || mEdtTextSetting.getStyle() == 3) {
            dataBinding.italicEditText.applyBold();
        } else {
            dataBinding.italicEditText.removeBold();
        }
        if (mEdtTextSetting.getStyle() == 2 || mEdtTextSetting.getStyle() == 3) {
            dataBinding.italicEditText.applyItalic();
        } else {
            dataBinding.italicEditText.removeItalic();
        }

        if (mEdtTextSetting.isUnderLine()) {
            dataBinding.italicEditText.applyUnderline();
        } else {
            dataBinding.italicEditText.removeUnderline();
        }

        if (mEdtTextSetting.isStrikeThrough()) {
            dataBinding.italicEditText.applyStrikethrough();
        } else {
            dataBinding.italicEditText.removeStrikethrough();
        }

        // Line spacing is the setting times 10 dp, e.g. 1.5 at density 3 adds 45 px.
        float density = getResources().getDisplayMetrics().density;
        dataBinding.italicEditText.setLineSpacing(mEdtTextSetting.getLineSpacing() * 10 * density, 1);

        Typeface typeface = TypefaceUtils.loadFileTypeface(mEdtTextSetting.getTypeFacePath());
        dataBinding.italicEditText.setTypeface(typeface);

        // Sizes are scaled by the current factor, so text keeps its printed size when the paper is
        // shrunk.
        dataBinding.italicEditText.setAllTextSize(mEdtTextSetting.getTextSize() * mL3Scale);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataBinding.italicEditText.getLayoutParams();
        layoutParams.gravity = mEdtTextSetting.getGravity();
        dataBinding.italicEditText.setLayoutParams(layoutParams);

        // The line limit is recomputed because size and spacing changed, with the same formula as
        // updateMaxLines.
        float lineSpacingExtra = dataBinding.italicEditText.getLineSpacingExtra();
        float textHeight = dataBinding.italicEditText.getTextSize();
        int maxLines = (int) (dataBinding.frameBottom.getHeight() / (lineSpacingExtra + textHeight));
        mMaxLines = maxLines;
        dataBinding.italicEditText.setMostLines(maxLines);

        dataBinding.italicEditText.setTextColor(mEdtTextSetting.getTextColor());
    }

    /**
     * Renders the left container to an image and opens the preview with its path.
     */
    @Override
    public void print() {
        view2BitmapAndSaveLocal(dataBinding.leftContainer, true, s -> openPrintPreview(s));
    }

    private void openPrintPreview(String copperPath) {
        int codeWidth = mCurPrintWidth;
        // Printers without the width selector pass width 0 to the preview.
        if (mLlPaperWidth.getVisibility() == View.GONE) codeWidth = 0;
        PlayPaperPrintPreviewActivity.startHorizontalPreview(getContext(), copperPath, codeWidth);
    }

    /**
     * Blocks until Glide has downloaded the file, so it has to be called off the main thread.
     */
    private File loadNetPicFile(String u, String s) throws Exception {
        return Glide.with(EditPaperHorizontalFragment.this).downloadOnly().load(u).submit().get().getAbsoluteFile();
    }

    /**
     * Downloads a network picture on the io scheduler and opens the crop screen on the main
     * thread; errors are only logged.
     */
    public void netPicGotoCrop(String url) {
        Single.just(url).map(s -> loadNetPicFile(url, s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to autoDispose so it does not outlive the fragment.
                autoDispose(d);
            }

            @Override
            public void onSuccess(File file) {
                Uri uri = UriUtils.file2Uri(file);
                CropActivity.startAction(EditPaperHorizontalFragment.this, uri);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 2 turns the returned uri into a file path, loads it, and puts the
                // bitmap into the sticker remembered by cropStickerImage.
                case 2:
                    Uri imgUri = data.getData();
                    if (imgUri == null) return;
                    String image = fileutil.UriUtils.getPath(getActivity(), imgUri);
                    viewModel.createBmp(this, image).subscribe(bmp -> applyCroppedBitmap(bmp), e -> e.printStackTrace());
                    break;
            }
        }
    }

    private void applyCroppedBitmap(Bitmap bmp) throws Exception {
        mCurrentSelectedImageView.setImageBitamp(bmp);
    }

    /**
     * Registers for EventBus events before the view is created, so device name updates can reach
     * updateDeviceName.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Unregisters from EventBus after the view is destroyed, so events stop reaching views that no
     * longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads stored drafts saved under EDIT_PAPER_HORIZONTAL_DRAFTS and appends each one to the
     * view model's draft list; nothing is added when the stored list is null.
     */
    @Override
    public void initDraftData() {
        Type type = new TypeToken<List<EditPaperHorizontalDraft>>() {
        }.getType();
        List<EditPaperHorizontalDraft> drafts = (List<EditPaperHorizontalDraft>) KeyValueStore.getObjectByType("EDIT_PAPER_HORIZONTAL_DRAFTS", type);
        if (drafts != null) {
            for (EditPaperHorizontalDraft draft : drafts) {
                viewModel.getCommonEditPaperDrafts().add(draft);
            }
            drafts.clear();
        }
    }
}
