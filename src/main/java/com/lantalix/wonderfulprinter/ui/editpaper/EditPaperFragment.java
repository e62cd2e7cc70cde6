/*
 * Runs a paper editor that holds a text field and a container of stickers (bubbles, emoji,
 * pictures, QR codes, barcodes, voice codes) and tables, on a paper whose print width is labelled
 * small, middle or large for 648, 864 and 1248 px. Input arrives through viewModel LiveData
 * observed in onInit: new stickers, themes, text settings, bubble text and scroll height changes.
 * Each sticker's bitmap comes from an RxJava Single, and the view is added only when that bitmap
 * arrives. A shared scale, mL3Scale, comes from mCurPrintWidth and mIsSmall and is pushed to the
 * text and to the container's children whenever the width or the zoom changes. restoreDraft
 * rebuilds a saved draft while mIsRestoreDraft is set, and saveAsDraft walks the children to write
 * one; the rendered paper bitmap goes to the print preview or, in convey-paper mode, to a friend's
 * message thread.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.activity.CropActivity;
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperBinding;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.CommonEditPaperDraft;
import com.lantalix.wonderfulprinter.entity.EditPaperDraft;
import com.lantalix.wonderfulprinter.entity.LantalixTableStatus;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.fragment.ChangePaperWidthDialog;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils;
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.ConveyPaperDialog;
import com.lantalix.wonderfulprinter.widget.LantalixEditPaperTableView;
import com.lantalix.wonderfulprinter.widget.StickerView;

import fileutil.UriUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import clicks.MultiClickListener;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

public class EditPaperFragment extends CommonPaperFragment<FragmentEditPaperBinding> {

    /**
     * Bubble sticker that was last double-clicked; the getBubbleText observer in onInit writes
     * edited text into it, but only while its type is BUBBLE.
     */
    private StickerView mCurrentSelectedBubble;
    /**
     * Picture sticker whose crop was last requested; onActivityResult puts the returned image into
     * it when the request code is 2.
     */
    private StickerView mCurrentSelectedImageView;
    /**
     * Zoom toggle found in the host activity in onInit; changePaperWidthUi hides it at width 648
     * and restoreDraft hides it when the draft is small with scale 1.
     */
    private ImageView mScaleImg;

    /**
     * Read from the activity intent in onInit; when true, the width view and the print and draft
     * icons are hidden, saveAsDraft does nothing and the width setup is skipped.
     */
    private boolean isConveyPaper;

    /**
     * Created lazily by sendPaperToFriend and dismissed on upload completion, on PNG save failure
     * or on capture failure.
     */
    private ConveyPaperDialog loadingDialog = null;

    /**
     * Recipient id read from the intent in initTitleBar in convey mode only (default 0), then used
     * for the upload and for opening the message screen.
     */
    private int userId;

    /**
     * Passed unchanged, together with userFrameAvater, to FriendMessageActvity.start after a
     * successful upload.
     */
    private String userAvater;

    private String userFrameAvater;

    // 当前页宽，用px来表示
    private int mCurPrintWidth = 648;
    /**
     * True shows the paper at screen width with content scaled down by 648/width; false shows it
     * widened by width/648 with content at scale 1.
     */
    private boolean mIsSmall = true;
    /**
     * Set by scale() to 648f / mCurPrintWidth in small mode, else to 1; for width 1248 that is
     * about 0.519. It scales the text size, the spans, the stickers and the tables.
     */
    private float mL3Scale = 1f;
    /**
     * Scroll view height measured once after the first layout; the getScrollViewHeightDy observer
     * resizes the scroll view relative to it.
     */
    public int scrollViewHeight;
    /**
     * Draft being restored; isLastOneDraftRestore reads its list sizes, and restored stickers take
     * their scale from it.
     */
    private EditPaperDraft mEditPaperDraft;
    /**
     * Set by restoreDraft and cleared once the last sticker or table of the draft is in the
     * container; while it is true, new children keep the draft's scale instead of mL3Scale.
     */
    private boolean mIsRestoreDraft;
    private CommonDialogFragment hasContentTipDialog;
    private ChangePaperWidthDialog mChangePaperDialog = null;
    /**
     * Current theme; scale() reapplies it, saveAsDraft stores it, and hasContent counts it unless
     * it is named blank.
     */
    private ThemeBean mThemeBean;



    /**
     * Builds a StickerView for the status, picks a bitmap Single by sticker type, and adds the
     * view to the container only when a non-null bitmap arrives, so a null bitmap drops the
     * sticker with no message. Table statuses are sent to createTable with hasAtOnce true, which
     * opens the table edit dialog at once.
     */
    @SuppressLint("CheckResult")
    private void addStickerView(StickerStatus sticker) {
        if (sticker == null) return;
        // 处理表格
        if (sticker.getStickerType() == StickerType.TABLE && sticker instanceof LantalixTableStatus) {
            createTable((LantalixTableStatus) sticker, true);
            return;
        }
        // The view is created before the switch so each case can attach type-specific listeners;
        // it does not enter the layout until the subscription below adds it.
        final StickerView stickerView = new StickerView(getContext());

        Single<Bitmap> bmpObservable = null;
        switch (sticker.getStickerType()) {
            case BUBBLE:
                final Bubble bubble = sticker.getBubble();

                // Bubble spacings are multiplied by density / 3: at density 3 a left spacing of 12
                // gives 12 px of padding, and at density 2 it gives 8 px.
                float limit = getResources().getDisplayMetrics().density /3;
                stickerView.setBubblePadding(bubble.getLeft_spacing() * limit,
                        bubble.getTop_spacing() * limit,
                        bubble.getRight_spacing() * limit,
                        bubble.getBottom_spacing() * limit);
                bmpObservable = viewModel.createBubbleBmp(this, bubble);
                // A double click opens the bubble text field in the bottom view model, marks this
                // bubble as selected and loads its current text; a single click has no extra
                // action.
                stickerView.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onDoubleClick(View v) {
                        viewModel.getEditPaperBottomViewModel().setShowBubbleEdt(true);
                        EditPaperFragment.this.mCurrentSelectedBubble = (StickerView) v;
                        String textStr = EditPaperFragment.this.mCurrentSelectedBubble.getText();
                        viewModel.getEditPaperBottomViewModel().setBubbleText(textStr);
                    }

                    @Override
                    public void onSingleClick(View v) {

                    }
                });

                // 无边框气泡
                if (bubble.getId() == 9999999) {
                    stickerView.setBorderlessBubble(true);
                }

                // Removal of bubbles goes through the bottom view model's listener, so it can
                // react when a bubble is deleted.
                stickerView.setOnRemoveListener(viewModel.getEditPaperBottomViewModel().getOnRemoveBubbuleListener());
                break;
            case EMOJI:
                bmpObservable = viewModel.createEmojiBmp(this, sticker.getEmoji().getImage_url());
                break;
            case PICTURE:
                if(sticker.getPicBytes() != null){
                    bmpObservable = viewModel.createBmp(sticker.getPicBytes());
                }else {
                    bmpObservable = viewModel.createBmp(this, sticker.getPicPath());
                }
                // Cropping saves the sticker's current bitmap as toCrop.jpg and remembers the
                // sticker, so onActivityResult knows which view gets the cropped image.
                stickerView.setOnCropListener(cropView -> {
                    // 处理裁剪
                    mCurrentSelectedImageView = (StickerView) cropView;
                    CropActivity.startAction(this,
                            BitmapUtils2.saveBitmapAsUri(mCurrentSelectedImageView.getBitmap(), "toCrop.jpg", false));
                });
                break;

            case QRCODE:
                bmpObservable = viewModel.createQRCodeBitmap(this, sticker.getQrCodeStr());
                break;

            case BARCODE:
                // The barcode bitmap is built from the status's code rule and format.
                bmpObservable = viewModel.createBarCodeBitmap(this, sticker.getBarCode().getCodeRule(),
                        sticker.getBarCode().getFormat());
                break;
            // Voice stickers are drawn as a QR code of the voice string, with the same generator
            // as QRCODE.
            case VOICE:
                bmpObservable = viewModel.createQRCodeBitmap(this, sticker.getVoiceQRCodeStr());
                break;
            default:
                break;
        }

        // The status is set before subscribing, so the focus listener can read the sticker type
        // and text setting when the view is focused.
        stickerView.setStickerStatus(sticker);

        // Restored stickers skip the current scale here; the draft's scale is applied through
        // setL3ScaleForDraft after the bitmap arrives.
        if (!mIsRestoreDraft) {
            stickerView.setL3Scale(mL3Scale);
        }


        // On success the view is added with wrap-content size, scrolled into sight, given a focus
        // listener and focused; on error a toast reports the failure and nothing is added.
        bmpObservable
                .subscribe((Bitmap bmp) -> {
                    if (bmp == null) return;
                    stickerView.setImageDrawable(new BitmapDrawable(getResources(), bmp));
                    final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    dataBinding.stickerContainer.addView(stickerView, lp);

                    // The 100 ms delay lets the new child be laid out before the scroll view
                    // scrolls.
                    stickerView.postDelayed(() -> {
                        dataBinding.scrollView.fullScroll(130);
                    }, 100);

                    // Each restored sticker takes the draft-wide scale, not a value stored per
                    // sticker.
                    if (mIsRestoreDraft)
                        stickerView.setL3ScaleForDraft(mEditPaperDraft.getL3Scale());

                    // Bitmaps arrive asynchronously, so completion of the restore is checked as
                    // each child is added rather than after the loop in restoreDraft; once the
                    // count matches, later stickers use the current scale.
                    if (isLastOneDraftRestore()) {
                        mIsRestoreDraft = false;
                    }

                    // On focus gain the edit text loses the viewModel's focus flag, the sticker
                    // becomes editable and comes to the front, and its text setting becomes
                    // current (bubbles also push it to the bottom UI). On focus loss it only stops
                    // being editable; either way the layer UI is refreshed.
                    stickerView.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                        if (hasFocus) {
                            viewModel.setEdtFocus(false);
                            ((StickerView) v).setEditable(true);
                            v.bringToFront();
                            if (stickerView.getStickerType() == StickerType.BUBBLE) {
                                viewModel.setCurrentTextSetting(stickerView.getTextSetting());
                                viewModel.getEditPaperBottomViewModel().setTextSettingForUi(stickerView.getTextSetting());
                            } else {
                                viewModel.setCurrentTextSetting(stickerView.getTextSetting());
                            }
                        } else {
                            ((StickerView) v).setEditable(false);
                        }
                        updateLayerUi();
                    });
                    // Requesting focus fires the listener above, so a newly added sticker becomes
                    // the selected one.
                    stickerView.requestFocus();
                }, e -> {
                    e.printStackTrace();
                    ToastHelper.showToastRes(R.string.add_failed);
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the cursor, which sendPaperToFriend hides while capturing the paper.
        dataBinding.etContent.setCursorVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        if(requestCode == 2){
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The uri is turned into a file path because this createBmp overload takes a path.
            String imgPath = UriUtils.getPath(getActivity(), uri);
            viewModel.createBmp(this, imgPath).subscribe(bitmap -> {
                if (bitmap == null) return;
                mCurrentSelectedImageView.setImageBitamp(bitmap);
            }, e -> {
                e.printStackTrace();
                ToastHelper.showToastRes(R.string.add_failed);
            });

        }
    }

    @Override
    public void addTheme(ThemeBean themeBean) {
        if (themeBean == null) return;
        // 先清除远来的背景
        dataBinding.themeBottom.setBackground(null);
        dataBinding.themeTop.setBackground(null);
        dataBinding.contentLayout.setBackground(null);
        if (themeBean.getName().equalsIgnoreCase("blank")) {
            // The blank theme uses 10 dp side padding, hides the top and bottom strips, and sets
            // the edit text width to screen width minus 40 dp.
            dataBinding.contentLayout.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0);
            dataBinding.themeBottom.setVisibility(View.GONE);
            dataBinding.themeTop.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = dataBinding.etContent.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f);
            dataBinding.etContent.setLayoutParams(lp);
            return;
        } else {
            dataBinding.themeBottom.setVisibility(View.VISIBLE);
            dataBinding.themeTop.setVisibility(View.VISIBLE);
        }

        // The paper width is read once, before the asynchronous loads, so all three images are
        // fitted to the same width; before the first layout getWidth returns 0, which is why
        // scale() posts addTheme.
        final int requestWidth = dataBinding.paperLayout.getWidth();
        Glide.with(this)
                .load(themeBean.getTop_image_url())
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        BitmapUtils.setBackground(dataBinding.themeTop, resource, requestWidth);
                    }
                });
        Glide.with(this)
                .load(themeBean.getBottom_image_url())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        BitmapUtils.setBackground(dataBinding.themeBottom, resource, requestWidth);
                    }
                });
        Glide.with(this).load(this)
                .load(themeBean.getCenter_image_url())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        dataBinding.contentLayout.setBackground(resource);
                        // Side padding is the theme spacing times 1.5, divided by the image's
                        // intrinsic width, times the paper width. For example, left spacing 40,
                        // intrinsic width 600 and paper width 1000 give 40 * 1.5 / 600 = 0.1, so
                        // 100 px.
                        float left = themeBean.getLeft_spacing() * 1.0f * 1.5f / resource.getIntrinsicWidth();
                        float right = themeBean.getRight_spacing() * 1.0f * 1.5f / resource.getIntrinsicWidth();
                        int leftPadding = (int) (left * requestWidth);
                        int rightPadding = (int) (right * requestWidth);
                        dataBinding.contentLayout.setPadding(leftPadding, 0,
                                rightPadding, 0);
                        // The edit text is narrowed to the content width minus both paddings so
                        // the text stays inside the theme's margins; the cast expects FrameLayout
                        // params.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dataBinding.etContent.getLayoutParams();
                        lp.width = dataBinding.contentLayout.getWidth() - leftPadding - rightPadding;
                        dataBinding.etContent.setLayoutParams(lp);
                    }
                });
    }

    @Override
    @Deprecated
    public void initDraftData() {
        if (getActivity().getIntent().getBooleanExtra("isConveyPaper", false)) {
            return;
        }
        Type draftListType = new TypeToken<List<EditPaperDraft>>() {
        }.getType();
        List<EditPaperDraft> drafts = (List<EditPaperDraft>) KeyValueStore.getObjectByType("EDIT_PAPER_DRAFTS", draftListType);
        if (drafts != null) {
            for (EditPaperDraft d : drafts) {
                viewModel.getCommonEditPaperDrafts().add(d);
            }

            drafts.clear();
        }
    }

    /**
     * L3-series printers get the width selector and the stored L3_PRINT_WIDTH (default 1248);
     * other printers get a fixed 648 with the selector hidden. The selector's visibility then
     * serves as the device check in restoreDraft, print and updateDeviceName.
     */
    public void initPrintPaperWidth() {
        if (isConveyPaper) {
            return;
        }
        if (PrinterManager.Companion.isL3Serials()) {
            mLlPaperWidth.setVisibility(View.VISIBLE);
            changePaperWidth(KeyValueStore.getInt("L3_PRINT_WIDTH", 1248));
            showL3TipPopup();
        } else {
            changePaperWidth(648);
            mLlPaperWidth.setVisibility(View.GONE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits updateDeviceName events to
        // the time the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Posted so the height is read after the scroll view has been laid out.
        dataBinding.scrollView.post(() -> scrollViewHeight = dataBinding.scrollView.getHeight());
        mScaleImg = getActivity().findViewById(R.id.img_scale);
        mScaleImg.setPadding(0, SizeUtils.dp2px(2f), 0, 0);
        // The toggle flips both its selected state and mIsSmall, then scale() recomputes the scale
        // and the layout widths.
        mScaleImg.setOnClickListener(v -> {
            mScaleImg.setSelected(!mScaleImg.isSelected());
            mIsSmall = !mIsSmall;
            scale();
        });
        // The initial text width is screen width minus 46 dp, until a theme or zoom sets it again.
        resetEditTextWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46f));

        isConveyPaper = getActivity().getIntent().getBooleanExtra("isConveyPaper", false);
        if (isConveyPaper) {
            dataBinding.paperWidthView.setVisibility(View.INVISIBLE);
        }
        observeTextSetting();
        TextView tvTextCount = requireActivity().findViewById(R.id.tv_text_count);
        tvTextCount.setText("0"+StringUtils.getString(R.string.words));
        dataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces and newlines are left out of the word count: "ab c\nd" counts 4.
                int count = s.toString().replaceAll(" ", "").replaceAll("\n", "").length();
                tvTextCount.setText(String.valueOf(count) + StringUtils.getString(R.string.words));
            }
        });

        // Text from the bubble edit field goes to the selected bubble, and requesting focus keeps
        // that bubble selected.
        viewModel.getBubbleText().observe(this, text -> {
            if (mCurrentSelectedBubble != null && mCurrentSelectedBubble.getStickerType() == StickerType.BUBBLE) {
                mCurrentSelectedBubble.setText(text);
                mCurrentSelectedBubble.requestFocus();
            }
        });

        // Each new sticker status from the viewModel becomes a view through addStickerView.
        viewModel.getStickerStatus().observe(this, stickerStatus -> {
            addStickerView(stickerStatus);
        });

        viewModel.getThemeBean().observe(this, themeBean -> {
            addTheme(themeBean);
            mThemeBean = themeBean;
        });
        // The edit text's own setting becomes the current one at start, so the bottom controls
        // begin with it.
        viewModel.setCurrentTextSetting(mEdtTextSetting);
        final ViewGroup.LayoutParams lp = dataBinding.scrollView.getLayoutParams();
        // A dy of -1 hands -1 to setViewHeight. Otherwise, a dy whose magnitude is under 43 dp
        // restores the measured height, and a larger one sets the height to base + dy + 43 dp. For
        // example, with threshold 129 px and base 1500, dy -600 gives 1029 and dy -100 gives 1500.
        // lp is the scroll view's own params, captured once.
        viewModel.getScrollViewHeightDy().observe(this, (Integer dy) -> {
            dataBinding.scrollView.post(() -> {
                if (dy == -1) {
                    PrintUtils.setViewHeight(dataBinding.scrollView, -1);
                } else {
                    int threshold = SizeUtils.dp2px(43);
                    if (-dy < threshold) {
                        lp.height = scrollViewHeight;
                    } else {
                        ViewGroup.LayoutParams params = lp;
                        params.height = scrollViewHeight + dy + threshold;
                    }
                    dataBinding.scrollView.requestLayout();
                }
            });
        });
        initData();

        initTitleBar();

        initPrintPaperWidth();

        viewModel.setOnBottomViewModelInitCb(this::checkIfRestoreDraft);
    }

    /**
     * Acts only in convey mode: it hides the print and draft icons and the dividers, shows the
     * send icon with a debounced click, and reads the recipient's id and avatars from the intent.
     */
    private void initTitleBar() {
        if (isConveyPaper) {
            mPrintImg.setVisibility(View.GONE);
            mDraftImg.setVisibility(View.GONE);
            requireActivity().findViewById(R.id.view_divider).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.view_divider_left).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.view_divider_right).setVisibility(View.GONE);
            mConveyPaperImg.setVisibility(View.VISIBLE);
            mConveyPaperImg.setOnClickListener(new DebouncedClickListener((v) -> sendPaperToFriend()));


            userId = getActivity().getIntent().getIntExtra("userId", 0);
            userAvater = getActivity().getIntent().getStringExtra("userAvater");
            userFrameAvater = getActivity().getIntent().getStringExtra("userFrameAvater");

        }
    }

    /**
     * SHARE_TEXT is applied first and INSERT_TEXT second, so when both exist the inserted text
     * wins; the cursor moves to the end only for inserted text.
     */
    private void initData() {
        Intent intent = getActivity().getIntent();
        String content = intent.getStringExtra("SHARE_TEXT");
        if (!TextUtils.isEmpty(content)) {
            dataBinding.etContent.setText(content);
        }

        String insetText = intent.getStringExtra("INSERT_TEXT");

        if (!TextUtils.isEmpty(insetText)) {
            dataBinding.etContent.setText(insetText);
            dataBinding.etContent.setSelection(insetText.length());
        }
    }

    /**
     * 恢复草稿
     *
     * @param draft
     */
    @Override
    public void restoreDraft(CommonEditPaperDraft draft) {
        if (draft == null) return;
        this.mEditPaperDraft = (EditPaperDraft) draft;
        mIsRestoreDraft = true;

        mCurPrintWidth = mEditPaperDraft.getPaperWidth();
        mIsSmall = mEditPaperDraft.isSmall();
        mL3Scale = mEditPaperDraft.getL3Scale();
        // A hidden width selector means a non-L3 device, so the saved width, zoom and scale are
        // replaced by 648, small and 1.
        if (mLlPaperWidth.getVisibility() == View.GONE) {
            // 不是高级设备不接受高级设定。
            mCurPrintWidth = 648;
            mIsSmall = true;
            mL3Scale = 1;
        }
        // The zoom toggle is hidden only for small mode at scale 1.
        mScaleImg.setVisibility(mIsSmall && mL3Scale == 1 ? View.GONE : View.VISIBLE);

        String edtText = mEditPaperDraft.getEdtText();
        mEdtTextSetting = mEditPaperDraft.getEdtTextSetting();
        dataBinding.etContent.setText(edtText);
        dataBinding.etContent.requestFocus();
        // The saved setting is applied to the edit text, the viewModel and the bottom UI so all
        // three agree.
        setEdtTextSetting(mEdtTextSetting);
        viewModel.setCurrentTextSetting(mEdtTextSetting);
        viewModel.getEditPaperBottomViewModel().setTextSettingForUi(mEdtTextSetting);
        if (!edtText.isEmpty()) {
            dataBinding.etContent.setSelection(edtText.length());
        }

        List<StickerStatus> stickers = mEditPaperDraft.getStickerStatusList();
        // Tables are deep-copied through Gson, so the table views work on copies, while
        // isLastOneDraftRestore still counts the draft's own lists.
        List<LantalixTableStatus> tables = CloneUtils.deepClone(mEditPaperDraft.getTableStatusList(), GsonUtils.getListType(LantalixTableStatus.class));


        // With no stickers and no tables, no child addition would clear the flag, so it is cleared
        // here.
        if ((stickers != null && stickers.size() > 0) || (tables != null && tables.size() > 0)) {
            if (stickers != null && stickers.size() > 0) {
                for (StickerStatus s : stickers) {
                    addStickerView(s);
                }
            }

            if ((tables != null && tables.size() > 0)) {
                for (LantalixTableStatus t : tables) {
                    createTable(t, false);
                }
            }
        } else {
            mIsRestoreDraft = false;
        }

        // changePaperWidthUi is used instead of changePaperWidth so scale() does not run again and
        // the restored children keep the draft's scale; zoomInUi widens the paper only when the
        // draft was not small.
        changePaperWidthUi(mCurPrintWidth);

        if (!mIsSmall) {
            zoomInUi();
        }

        // Spans and the cached scale are set after the text, so the span positions refer to the
        // restored text.
        dataBinding.etContent.setAllSpanEntities(mEditPaperDraft.getSpanEntityList());
        //恢复草稿时调用，为了更改edittext中字体大小发生他的缩放而服务
        dataBinding.etContent.setCacheL3Scale(mEditPaperDraft.getL3Scale());
        if (mEditPaperDraft.getThemeBean() != null) {
            addTheme(mEditPaperDraft.getThemeBean());
            mThemeBean = mEditPaperDraft.getThemeBean();
        }
        // The bottom fragment is looked up by its container id and told the draft's typeface path
        // so its font choice matches.
        EditPaperBottomFragment fragment = (EditPaperBottomFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.fg_container_bottom);
        fragment.restoreCheckFont(mEdtTextSetting.getTypeFacePath());

    }

    @Override
    public void saveAsDraft() {
        if(!hasContent()) return;
        if(isConveyPaper){
            return;
        }
        EditPaperDraft draftEntity = new EditPaperDraft();
        draftEntity.setPaperWidth(mCurPrintWidth);
        draftEntity.setSmall(mIsSmall);
        draftEntity.setL3Scale(mL3Scale);
        draftEntity.setEdtText(dataBinding.etContent.getText().toString());
        draftEntity.setEdtTextSetting(mEdtTextSetting);
        List<StickerStatus> stickerStatusList = new ArrayList<>();
        List<LantalixTableStatus> tableStatuses = new ArrayList<>();
        // Index 0 is skipped; hasContent and isLastOneDraftRestore likewise treat one child as no
        // stickers or tables.
        for (int i = 1; i < mFrameLayout.getChildCount(); i++) {
            View child = mFrameLayout.getChildAt(i);
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                stickerStatusList.add(stickerView.getStickerStatus());
            } else if(child instanceof LantalixEditPaperTableView){// 保存表格草稿
                tableStatuses.add(((LantalixEditPaperTableView) child).getTableStatus());
            }
        }
        draftEntity.setStickerStatusList(stickerStatusList);
        draftEntity.setTableStatusList(tableStatuses);
        draftEntity.setThemeBean(mThemeBean);
        draftEntity.setSpanEntityList(dataBinding.etContent.getAllSpanEntities());
        draftEntity.setSaveTime(System.currentTimeMillis());
        // 草稿图片
        view2BitmapAndSaveLocal(dataBinding.paperLayout, false, s -> {
                    int id = -1;
                    if (mDraftEntity != null) {
                        id = mDraftEntity.getId();
                    }
                    int finalId = id;
                    Single<String> editPaperDraft = viewModel.saveDraftToLocal(draftEntity);
                    DraftUtilKt.saveDraft(finalId, editPaperDraft, Single.just(s), Integer.parseInt("1"), "0", null);
                    backPressedCallback.setEnabled(false);
                    requireActivity().onBackPressed();
                }
        );
    }

    /**
     * True while restoring when the draft has at least one list and the stickers plus tables equal
     * the container's child count minus one. For example, 2 stickers and 1 table with 4 children
     * gives true.
     */
    private boolean isLastOneDraftRestore() {
        if (mIsRestoreDraft
                && (mEditPaperDraft.getStickerStatusList() != null || mEditPaperDraft.getTableStatusList() != null)
                && ((mEditPaperDraft.getStickerStatusList() == null ? 0 : mEditPaperDraft.getStickerStatusList().size()) + (mEditPaperDraft.getTableStatusList() == null ? 0 : mEditPaperDraft.getTableStatusList().size())) == dataBinding.stickerContainer.getChildCount() - 1) {
            return true;
        }

        return false;
    }

    private void resetEditTextWidth(int maxWidth) {
        ViewGroup.LayoutParams lp = dataBinding.etContent.getLayoutParams();
        lp.width = maxWidth;
        dataBinding.etContent.setLayoutParams(lp);
    }

    /**
     * Small mode sets the scale to 648 / width (864 gives 0.75) and fits the paper to the screen;
     * large mode sets it to 1 and widens the paper. The text size becomes sp2px(size * scale) px,
     * then spans, stickers and tables are rescaled, and the theme is reapplied after layout
     * because the paper width changed.
     */
    private void scale() {
        if (mIsSmall) {
            mL3Scale = 648f / mCurPrintWidth;
            zoomOutUi();
        } else {
            mL3Scale = 1f;
            zoomInUi();
        }
        dataBinding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                SizeUtils.sp2px(mEdtTextSetting.getTextSize() * mL3Scale));
        dataBinding.etContent.rescaleTextSizes(mL3Scale);
        for (int i = 0; i < dataBinding.stickerContainer.getChildCount(); i++) {
            View child = dataBinding.stickerContainer.getChildAt(i);
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                stickerView.scaleSticker(mL3Scale);
            }else if(child instanceof LantalixEditPaperTableView){
                LantalixEditPaperTableView table = (LantalixEditPaperTableView) child;
                table.updateScale(mL3Scale);
            }
        }

        if(mThemeBean != null){
            dataBinding.paperLayout.post(() -> addTheme(mThemeBean));
        }
    }

    /**
     * The paper container takes screen width minus 26 dp whatever the print width is, with 10 dp
     * side padding; the edit text and width view follow that width.
     */
    private void zoomOutUi() {
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        ViewGroup.LayoutParams lp = dataBinding.paperContainer.getLayoutParams();
        lp.width = width;
        dataBinding.paperContainer.setLayoutParams(lp);

        int padding = SizeUtils.dp2px(10f);
        dataBinding.contentLayout.setPadding(padding, 0, padding, 0);

        resetEditTextWidth(width - padding * 2);

        dataBinding.paperWidthView.setEdtPaperWidth(width);
    }

    /**
     * 计算放大后的用于展示的宽度
     */
    private void zoomInUi() {
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        float scale = mCurPrintWidth * 1.0f / 648;
        width = (int) (width * scale);
        ViewGroup.LayoutParams lp = dataBinding.paperContainer.getLayoutParams();
        lp.width = width;
        dataBinding.paperContainer.setLayoutParams(lp);

        int padding = SizeUtils.dp2px(10f);
        padding = Math.round(padding * scale);
        dataBinding.contentLayout.setPadding(padding, 0, padding, 0);

        resetEditTextWidth(width - padding * 2);

        dataBinding.paperWidthView.setEdtPaperWidth(width);
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_edit_paper;
    }

    /**
     * Style 1 is bold, 2 is italic, 3 is both, and any other value removes both. Extra line
     * spacing is lineSpacing * 10 * density px, so 2 at density 3 gives 60 px, and the text size
     * is multiplied by the current scale.
     */
    private void setEdtTextSetting(TextSetting setting) {
        mEdtTextSetting = setting;

        if (setting.getStyle() == 1 || setting.getStyle() == 3) {
            dataBinding.etContent.applyBold();
        } else {
            dataBinding.etContent.removeBold();
        }

        if (setting.getStyle() == 2 || setting.getStyle() == 3) {
            dataBinding.etContent.applyItalic();
        } else {
            dataBinding.etContent.removeItalic();
        }

        if (setting.isUnderLine()) {
            dataBinding.etContent.applyUnderline();
        } else {
            dataBinding.etContent.removeUnderline();
        }

        if (setting.isStrikeThrough()) {
            dataBinding.etContent.applyStrikethrough();
        } else {
            dataBinding.etContent.removeStrikethrough();
        }

        dataBinding.etContent.setGravity(setting.getGravity());
        dataBinding.etContent.setLineSpacing(setting.getLineSpacing() * 10 * getResources().getDisplayMetrics().density, 1);

        dataBinding.etContent.setTypeface(TypefaceUtils.loadFileTypeface(setting.getTypeFacePath()));
        dataBinding.etContent.setAllTextSize(setting.getTextSize() * mL3Scale);
        dataBinding.etContent.setTextColor(setting.getTextColor());

    }

    /********* 表格部分 start ********/

    private void createTable(LantalixTableStatus lantalixTableStatus, boolean hasAtOnce) {
        LantalixEditPaperTableView tableView = new LantalixEditPaperTableView(requireContext(), null, 0, lantalixTableStatus.getTableOrientationIsVertical(), true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tableView.applyTableStatus(lantalixTableStatus);
        // Restored tables are marked as restored and not centered in the parent, and the current
        // scale is applied only outside a restore.
        if (mIsRestoreDraft) {
            tableView.setRestoreTableView(true);
            tableView.setHandlerFirstAddViewInParentCenter(false);
        }

        if (!mIsRestoreDraft)
            tableView.setML3Scale(mL3Scale);
        dataBinding.stickerContainer.addView(tableView, lp);
        tableView.postDelayed(() -> dataBinding.scrollView.fullScroll(130), 100);
        // Like addStickerView, this ends the restore once the last listed child is added; tables
        // are added synchronously, so the check runs right after addView.
        if (isLastOneDraftRestore()) {
            mIsRestoreDraft = false;
        }

        // On focus gain the edit text loses the viewModel's focus flag and the table comes to the
        // front; on focus loss its selection is cleared. Either way the bottom panels are told to
        // hide, the table redraws its active state and the layer UI is refreshed.
        tableView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                viewModel.setEdtFocus(false);
                v.bringToFront();
            } else {
                tableView.clearSelection();
            }
            LiveEventBus.get("edit_paper_hide_bottom_all", Boolean.class).post(true);
            ((LantalixEditPaperTableView) v).setActiveAndRedraw(hasFocus);
            updateLayerUi();
        });

        // A cell click opens the cell input dialog, and the edit action opens the table edit
        // dialog.
        tableView.setMOnTableItemClickListener(this::showTableInputDialog);
        tableView.setMOnTableEditListener(this::showEditTableDialog);
        tableView.requestFocus();
        // Both restore flags are reset after the view is added and wired, so the values set above
        // hold only up to this point.
        tableView.setHandlerFirstAddViewInParentCenter(false);
        tableView.setRestoreTableView(false);
        if (hasAtOnce) {
            showEditTableDialog(tableView, lantalixTableStatus);
        }

    }

    /********* 表格部分 end ********/

    @Override
    public void print() {
        view2BitmapAndSaveLocal(dataBinding.paperLayout, false, s -> {
            int realPrintWidth = mCurPrintWidth;
            if (mLlPaperWidth.getVisibility() == View.GONE) {
                realPrintWidth = 0;
            }
            PlayPaperPrintPreviewActivity.startVerticalPreview(getContext(), s, realPrintWidth);
        });
    }

    /**
     * The paper is captured on the io scheduler and delivered on the main thread; a null or
     * recycled bitmap becomes an error. On error, the cursor and the tables' default text come
     * back, the dialog is dismissed and a toast is shown; autoDispose holds the subscription.
     */
    private void buildBmpSendFriend(final CreateBitmapSccess sccess) {
        autoDispose(Single.<Bitmap>create(emitter -> {
            Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.paperLayout);
            if (bitmap == null || bitmap.isRecycled()) {
                emitter.onError(new IllegalStateException("capture failed"));
                return;
            }
            emitter.onSuccess(bitmap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> {
                            sccess.result(bitmap);
                        },
                        throwable -> {
                            dataBinding.etContent.setCursorVisible(true);
                            hideOrShowAllTableViewDefaultText(false);
                            loadingDialog.dismiss();
                            ToastUtils.showShort(R.string.get_bitmap_failed);
                        }
                ));
    }

    /**
     * Callback that receives the captured paper bitmap from buildBmpSendFriend.
     */
    public static interface CreateBitmapSccess {
        public void result(Bitmap bitmap);
    }

    public interface SengPaperToFreintCallBack {
        void result();
    }

    /**
     * An empty paper only shows a toast. Otherwise the cursor and the tables' default text are
     * hidden so they stay out of the captured image, and both come back once the bitmap arrives.
     * The image is saved as a PNG in the lantalix cache folder, named by the current milliseconds,
     * and uploaded for userId.
     */
    public void sendPaperToFriend() {
        if (!hasContent()) {
            ToastUtils.showShort(R.string.paper_is_empty);
            return;
        }
        LantalixUtilKt.trackEventBasic(requireContext(), "Pa_传纸条_内容编辑_发送");
        if (loadingDialog == null) {
            loadingDialog = new ConveyPaperDialog(getContext());
        }
        dataBinding.etContent.setSelection(dataBinding.etContent.length());
        String userName = getActivity().getIntent().getStringExtra("userName");
        loadingDialog.show();
        dataBinding.etContent.requestFocus();
        dataBinding.etContent.setCursorVisible(false);
        hideOrShowAllTableViewDefaultText(true);
        buildBmpSendFriend(bitmap -> {
            if (bitmap != null) {
                dataBinding.etContent.setCursorVisible(true);
                hideOrShowAllTableViewDefaultText(false);
                String savePath = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/lantalix/";
                String fileName = savePath + TimeUtils.getNowMills() + ".png";
                if (ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.PNG)) {
                    viewModel.uploadImageToFreindMsg(fileName, userId, () -> {
                        FileUtils.delete(fileName);
                        loadingDialog.dismiss();
                        // After the upload, any open message screen is finished before a new one
                        // is started for the recipient, and the temporary PNG is deleted.
                        if (ActivityUtils.isActivityExistsInStack(FriendMessageActvity.class)) {
                            ActivityUtils.finishActivity(FriendMessageActvity.class);
                        }
                        FriendMessageActvity.start(getContext(), userId, userAvater, userFrameAvater, userName);
                    });
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showShort(R.string.get_bitmap_failed);
                }
            }
        });
    }

    /**
     * The paper counts as empty only when the text is empty, the container has at most one child,
     * and the theme is null or named blank.
     */
    public boolean hasContent() {
        return !(TextUtils.isEmpty(mEditText.getText()) && dataBinding.stickerContainer.getChildCount() <= 1 && (mThemeBean == null || mThemeBean.getName().equalsIgnoreCase("blank")));
    }

    public boolean isConveyPaper() {
        return isConveyPaper;
    }

    /**
     * Registers a non-recursive lifecycle callback that, on the first view creation reported while
     * mEditText is non-null, sets the given text and unregisters itself; the reporting fragment f
     * is not checked.
     */
    public void setText(String activityName) {
        this.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                if (EditPaperFragment.this.mEditText != null) {
                    EditPaperFragment.this.mEditText.setText(activityName);
                    EditPaperFragment.this.getFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
    }

    /**
     * Runs on the main thread after a device-name update, except in convey mode, when the selector
     * is already shown, or when no printer is current. An L3 printer gets the selector and the
     * stored width; any other printer gets the width from PrinterStateManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent updateDeviceNameEvent) {
        if (isConveyPaper) return;
        if (mLlPaperWidth.getVisibility() == View.VISIBLE) return;
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer == null) return;
        if (PrinterManager.Companion.isL3Serials()) {
            int width = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            mLlPaperWidth.setVisibility(View.VISIBLE);
            changePaperWidth(width);
            showL3TipPopup();
        } else {
            dataBinding.paperWidthView.setPrintWidth(PrinterStateManager.getPrintWidth());
        }
    }

    /**
     * A new text setting goes to the edit text when it has focus; otherwise it goes to the focused
     * child of mFrameLayout only when that child is a bubble sticker, and any other case ignores
     * it.
     */
    private void observeTextSetting() {
        viewModel.getTextSetting().observe(this, textSetting -> {
            if (dataBinding.etContent.isFocused()) {
                setEdtTextSetting(textSetting);
            } else {
                View focusedChild = mFrameLayout.getFocusedChild();
                if (focusedChild instanceof StickerView) {
                    StickerView stickerView = (StickerView) focusedChild;
                    if (stickerView.getStickerType() == StickerType.BUBBLE) {
                        stickerView.setTextSetting(textSetting);
                    }
                }
            }
        });
    }


    /**
     * Walks the tree recursively and clears focus on every non-group view; ViewGroups themselves
     * are only descended into.
     */
    private void clearViewGroupFocuse(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                clearViewGroupFocuse((ViewGroup) viewGroup.getChildAt(i));
            } else {
                View view = viewGroup.getChildAt(i);
                if (view != null) {
                    view.clearFocus();
                }
            }
        }
    }

    /**
     * Updates the width UI, then rescales with the current mIsSmall, so the zoom mode survives a
     * width change.
     */
    @Override
    public void changePaperWidth(int width) {
        changePaperWidthUi(width);
        scale();
    }

    /**
     * Each of the three known widths sets its label and selector index; any other width leaves
     * both as they were, and the zoom toggle shows whenever the width is not 648.
     */
    private void changePaperWidthUi(int width) {
        mCurPrintWidth = width;
        dataBinding.paperWidthView.setPrintWidth(mCurPrintWidth);
        boolean isSmallPaper = width == 648;
        mScaleImg.setVisibility(isSmallPaper ? View.GONE : View.VISIBLE);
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
}
