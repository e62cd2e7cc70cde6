/*
 * Lets the user type banner text, preview it in a BannerTextView laid out horizontally or
 * vertically, in italic or upright style and in a chosen font file, then render it to a bitmap for
 * a print preview screen or save it as a draft. Typed text flows from inputEdit through
 * mInputTextWatcher into bannerText. The toggle buttons update the shared fields isHorizontal,
 * isTilt, mTypeFaceStyle, mTypeface and mFontPath; saveBannerContent writes these into a
 * PrintBannerModel and restorePrintBannerData reads them back. Drafts come from the launching
 * intent or from an "on_draft_select" event, are downloaded, then restored. Back presses go
 * through saveDraftConfirm, which may ask about saving before it disables its callback and lets
 * the activity go back.
 */
package com.lantalix.wonderfulprinter.ui.printbanner;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentBannerBinding;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity;
import com.lantalix.wonderfulprinter.ui.fontshop.FontFragment;
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity;
import com.lantalix.wonderfulprinter.widget.BannerTextView;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import popup.DraftPopup;

import io.reactivex.Single;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * The generic arguments bind the view model class returned by viewModelClass and the data binding
 * generated for the fragment_banner layout that layoutResourseId returns.
 */
public class PrintBannerFragment extends BaseFragment<PrintBannerViewModel, FragmentBannerBinding> {

    /**
     * Orientation written into drafts; the style, height and restore paths keep it in step with
     * bannerText.setHorizontal.
     */
    private boolean isHorizontal = true;
    private DraftPopup mDraftPopup;
    private ImageView mDraftImageView;
    /**
     * True exactly when mTypeFaceStyle is Typeface.ITALIC; both are changed together. While true,
     * horizontal text gets a trailing space.
     */
    private boolean isTilt;
    private int mTypeFaceStyle;
    private Typeface mTypeface;
    /**
     * Set in onInit to 20 when PrinterDatabase.autoLogin, else 50. Exceeding it only shows a
     * warning and does not truncate the input.
     */
    private int mMaxLength;
    private int mPos;
    private boolean isRestore = false;
    /**
     * Matches the font loaded by default in onInit. It changes on font selection, and on restore
     * only when the draft's font file is available.
     */
    private String mFontPath =  "simheis.ttf";
    /**
     * Non-null while editing an existing draft. Its id goes to saveDraft, with -1 otherwise, and
     * it picks the dialog's save or update wording.
     */
    private DraftEntity draftEntity;

    /**
     * Returns without restoring when the intent has no draft or the draft has an empty file URL.
     * Otherwise the file is downloaded and restorePrintBannerData is called back with the parsed
     * model.
     */
    private void checkIfRestoreDraft() {
        draftEntity = requireActivity().getIntent().getParcelableExtra("DRAFT_ENTITY");
        if (draftEntity == null || TextUtils.isEmpty(draftEntity.getFile_url())) {
            return;
        }
        DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), this::restorePrintBannerData);
    }


    /**
     * Starts enabled. Every exit path in saveDraftConfirm disables it before calling
     * onBackPressed, so that second call reaches the activity's own handling instead of coming
     * back here.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            saveDraftConfirm();
        }
    };

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_banner;
    }

    @Override
    public void observe() {
        // Replacing draftEntity before restoring makes a later save update the draft that was
        // picked rather than create a new one.
        LiveEventBus.get("on_draft_select", DraftEntity.class).observe(this, draftEntity -> {
            this.draftEntity = draftEntity;
            DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), this::restorePrintBannerData);
        });
    }

    @Override
    public Class<PrintBannerViewModel> viewModelClass() {
        return PrintBannerViewModel.class;
    }

    public TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // For example, with a limit of 20 and 23 characters the counter reads "23/20" in red and
        // the hint fades in; the preview button refuses to proceed while that hint is visible.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > mMaxLength) {
                dataBinding.fontSizeText.setTextColor(getResources().getColor(R.color.red));//变红
                PrintUtils.setViewVisibilityFade(dataBinding.hintText, View.VISIBLE);
            } else {
                dataBinding.fontSizeText.setTextColor(0xFF737373);
                PrintUtils.setViewVisibilityFade(dataBinding.hintText, View.GONE);
            }
            dataBinding.fontSizeText.setText(s.length() + "/" + mMaxLength);

            BannerTextView textView = dataBinding.bannerText;
            if (dataBinding.bannerText.isHorizontal()) {
                String pringString = s.toString();
                // spacingText is the italic toggle; the extra space mirrors the one added in its
                // click handler.
                if (dataBinding.spacingText.isSelected()) {
                    pringString = s + " ";
                }
                textView.setText(pringString);
            } else {
                // Vertical text is rebuilt from inputEdit rather than from s, with one character
                // per line.
                textView.setText(getVerticalStr());
            }

            // Posted so the scroll position is updated after the view has processed the new text.
            textView.post(() -> textView.updateScrollPosition());
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Puts each character on its own line with no trailing newline: "abc" gives "a\nb\nc", and
     * empty input gives "".
     */
    private String getVerticalStr() {
        Editable s = dataBinding.inputEdit.getText();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == s.length() - 1) {
                sb.append(s.charAt(i));
            } else {
                sb.append(s.charAt(i) + "\n");
            }
        }
        return sb.toString();
    }

    /**
     * Runs its work inside the block given to ConnectDeviceActivity.doWithCheckConnect. The block
     * renders the banner to a bitmap, caches it as a file and opens BannerPrintPreviewActivity
     * with the cached path; the progress dialog is dismissed on both success and error.
     */
    private void gotoPrintPreview() {
        if (dataBinding.hintText.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.word_too_much);
            return;
        }
        ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, () -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "B_打横幅_打印预览");
            Bitmap bitmap = dataBinding.bannerText.getBitmap();
            showCustomProgressDialog(R.string.pic_handling);
            autoDispose(
                    Single.<String>create(emitter -> {
                        // A null bitmap means nothing to print. The toast is shown here, and the
                        // error branch still dismisses the progress dialog.
                        if (bitmap == null) {
                            ToastUtils.showShort(R.string.empty_print_content);
                            emitter.onError(new Throwable("内容为空"));
                            return;
                        }
                        // Horizontal banners are rotated 90 degrees about their centre before
                        // caching, so they are stored in the same orientation as vertical ones.
                        // The final true lets ImageUtils recycle the source, which is why the
                        // later recycle calls check isRecycled first.
                        if (dataBinding.bannerText.isHorizontal()) {
                            emitter.onSuccess(
                                    PrintUtils.saveBitmapToCache(
                                            ImageUtils.rotate(bitmap, 90, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true),
                                            "srcPhotos"));
                        } else {
                            emitter.onSuccess(PrintUtils.saveBitmapToCache(bitmap, "srcPhotos"));
                        }
                    })
                            .subscribe(s -> {
                                dismissCustomProgressDialog();
                                BannerPrintPreviewActivity.start(requireContext(), s);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }, e -> {
                                dismissCustomProgressDialog();
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }));
            return null;
        });
    }

    /**
     * Sizes the bottom sheet from the screen height. For example, a 2000 px screen gives a 1340 px
     * sheet with a 960 px collapsed peek height.
     */
    private void initBottomSheetHeight() {
        float height = QMUIDisplayHelper.getScreenHeight(requireContext());//获取屏幕的高度
        //重置Bottom的Sheep的高度
        ViewGroup.LayoutParams layoutParams = dataBinding.bottomLayout.getLayoutParams();
        layoutParams.height = (int) (height * 0.67f);
        //设置BottomSheetBehavior的折叠高度
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(dataBinding.bottomLayout);
        bottomSheetBehavior.setPeekHeight((int) (height * 0.48f), true);
    }

    /**
     * Restoring a draft comes last so that restored font and style values replace the defaults set
     * just above, not the other way round.
     */
    @Override
    public void onInit() {

        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        initBottomSheetHeight();

        // Must match mMaxLength, which is set further down from the same autoLogin flag.
        dataBinding.fontSizeText.setText(PrinterDatabase.autoLogin ? "0/20" : "0/50");
        dataBinding.styleText.setSelected(true);

        // Marquee scrolling needs a fixed width, a single line and the selected state; -1 repeats
        // it without end.
        if (PrinterDatabase.firstLaunch) {
            TextView titleMiddle = (TextView) dataBinding.titleBar.findTitleView(R.id.title_middle);
            titleMiddle.setWidth(SizeUtils.dp2px(140f));
            titleMiddle.setEllipsize((TextUtils.TruncateAt.MARQUEE));
            titleMiddle.setSingleLine();
            titleMiddle.setMarqueeRepeatLimit(-1);
            titleMiddle.setSelected(true);
        }

        // 左侧返回
        dataBinding.titleBar.setLeftBtnOnclickListener(view -> requireActivity().onBackPressed());
        // 标题教程
        dataBinding.titleBar.setTitleTxtOnclickListener(v -> {
                    // Opening the tutorial from the title also hides the one-time tip bubble if it
                    // is still showing.
                    if (dataBinding.wordCountText.getVisibility() == View.VISIBLE) {
                        PrintUtils.setViewVisibilityFade(dataBinding.wordCountText, View.GONE);
                    }
                    VideoWebViewActivity.start(requireActivity(), "打横幅");
                }
        );

        mMaxLength = PrinterDatabase.autoLogin ? 20 : 50;

        dataBinding.inputEdit.addTextChangedListener(mInputTextWatcher);
        dataBinding.inputEdit.requestFocus();
        mDraftImageView = dataBinding.titleBar.findViewById(R.id.title_right_btn);
        mDraftImageView.setBackgroundResource(R.drawable.selector_draft);
        mDraftImageView.setVisibility(View.VISIBLE);
        mDraftImageView.setOnClickListener(view -> {
            // Uses the same type value, "8", that saveBannerContent passes to saveDraft.
            DraftBoxActivity.Companion.start(requireActivity(), "8", "");
            LantalixUtilKt.trackEventBasic(requireContext(), "B_打横幅_历史");
        });
        dataBinding.backgroundImage.setSelected(true);
        // The selected state set here is then overwritten by the soft-input listener below, which
        // sets it from the keyboard height.
        dataBinding.backgroundImage.setOnClickListener(view -> {
            dataBinding.backgroundImage.setSelected(!dataBinding.backgroundImage.isSelected());
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.hideSoftInput(requireActivity());//隐藏软件盘
            } else {
                KeyboardUtils.showSoftInput(requireActivity());//显示软件盘
            }
        });
        // 软键盘弹出或收起时同步按钮状态与布局
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), height -> {
            // The top layout hides while the keyboard is up. The style sheet is hidden whenever
            // the keyboard opens or closes and comes back only through colorText.
            dataBinding.backgroundImage.setSelected(height > 0);
            dataBinding.topLayout.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            dataBinding.bottomLayout.setVisibility(View.INVISIBLE);
        });

        // The debounced listener keeps repeated taps from starting several previews.
        dataBinding.titleBar.setRightBtnOnclickListener(new DebouncedClickListener(view -> gotoPrintPreview()));
        dataBinding.colorText.setOnClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "B_打横幅_文字样式");
            // Switches the style sheet between VISIBLE and INVISIBLE. The button's selected flag
            // is flipped separately, so the keyboard listener can leave the two out of step.
            dataBinding.bottomLayout.setVisibility(dataBinding.bottomLayout.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
            dataBinding.colorText.setSelected(!dataBinding.colorText.isSelected());
        });


        dataBinding.spacingText.setOnClickListener(new DebouncedClickListener(v -> {

            LantalixUtilKt.trackEventBasic(requireContext(), "B_打横幅_斜体");

            dataBinding.spacingText.setSelected(!dataBinding.spacingText.isSelected());
            // Switches between 0 (normal) and Typeface.ITALIC, then re-renders using the current
            // orientation's text form.
            mTypeFaceStyle = mTypeFaceStyle == 0 ? Typeface.ITALIC : 0;//斜体样式设置
            isTilt = mTypeFaceStyle == Typeface.ITALIC;//同步是否倾斜状态
            dataBinding.bannerText.setTypeface(mTypeface, mTypeFaceStyle);//重置部分更改内容样式
            if (dataBinding.bannerText.isHorizontal()) {
                if (isTilt)
                    dataBinding.bannerText.setText(dataBinding.inputEdit.getText() + " ");
                else
                    dataBinding.bannerText.setText(dataBinding.inputEdit.getText());
            } else {
                dataBinding.bannerText.setText(getVerticalStr());
            }
        }));


        // Tapping the already-active orientation returns early, so nothing is re-rendered or
        // tracked twice.
        dataBinding.styleText.setOnClickListener(new DebouncedClickListener(v -> {
            if (dataBinding.styleText.isSelected()) {
                return;
            }

            LantalixUtilKt.trackEventBasic(requireContext(), "B_打横幅_横向");

            dataBinding.heightText.setSelected(false);
            dataBinding.styleText.setSelected(true);
            dataBinding.bannerText.setHorizontal(true);
            dataBinding.bannerText.setText(isTilt ? dataBinding.inputEdit.getText() + " " : dataBinding.inputEdit.getText());
            isHorizontal = true;
        }));

        // Vertical mode shows one character per line, using getVerticalStr.
        dataBinding.heightText.setOnClickListener(new DebouncedClickListener(v -> {
            if (dataBinding.heightText.isSelected()) {
                return;
            }

            LantalixUtilKt.trackEventBasic(requireContext(), "B_打横幅_竖向");

            dataBinding.styleText.setSelected(false);
            dataBinding.heightText.setSelected(true);
            dataBinding.bannerText.setHorizontal(false);
            dataBinding.bannerText.setText(getVerticalStr());
            isHorizontal = false;
        }));
        ((FontFragment) getChildFragmentManager().findFragmentById(R.id.fragment_font)).setOnFontSelectCallback(fontName -> {
            mFontPath = fontName;
            mTypeface = TypefaceUtils.loadFileTypeface(fontName);
            dataBinding.bannerText.setTypeface(mTypeface, mTypeFaceStyle);
        });
        mTypeFaceStyle = 0;
        mTypeface = TypefaceUtils.loadFileTypeface("simheis.ttf");
        dataBinding.bannerText.setTypeface(mTypeface, mTypeFaceStyle);
        showTip();
        checkIfRestoreDraft();
    }

    /**
     * Setting inputEdit's text fires the watcher, which renders with the old orientation. The
     * orientation branch below then sets bannerText again with the restored settings.
     */
    private void restorePrintBannerData(PrintBannerModel draft) {
        isRestore = true;
        String bannerContent = draft.getBannerContent();
        dataBinding.inputEdit.setText(bannerContent);
        if (!TextUtils.isEmpty(bannerContent)) {
            dataBinding.inputEdit.setSelection(bannerContent.length());
        }
        mTypeFaceStyle = draft.isTilt() ? Typeface.ITALIC : 0;
        isTilt = draft.isTilt();
        String selectedFontPath = draft.getSelectedFontPath();
        // If the font file is missing, the current typeface and mFontPath are kept and only a
        // toast is shown; the font list still tries to check the draft's path.
        if (!TextUtils.isEmpty(selectedFontPath) && TypefaceUtils.isTypefaceAvailable(selectedFontPath)) {
            mTypeface = TypefaceUtils.loadFileTypeface(selectedFontPath);
            mFontPath = selectedFontPath;
            dataBinding.bannerText.setTypeface(mTypeface, mTypeFaceStyle);
        } else {
            ToastUtils.showLong("字体不存在,请重新下载");
        }
        ((FontFragment) getChildFragmentManager().findFragmentById(R.id.fragment_font)).checkItemByFontPath(selectedFontPath);
        dataBinding.spacingText.setSelected(draft.isTilt());
        if (draft.isHorizontal()) {
            dataBinding.heightText.setSelected(false);
            dataBinding.styleText.setSelected(true);
            dataBinding.bannerText.setHorizontal(true);
            dataBinding.bannerText.setText(draft.isTilt() ? dataBinding.inputEdit.getText() + " " : dataBinding.inputEdit.getText());
            isHorizontal = true;
        } else {
            dataBinding.styleText.setSelected(false);
            dataBinding.heightText.setSelected(true);
            dataBinding.bannerText.setHorizontal(false);
            Editable s = dataBinding.inputEdit.getText();
            StringBuilder sb = new StringBuilder();
            // Like getVerticalStr, this loop adds no newline after the last character:
            // "ab" gives "a\nb".
            for (int i = 0; i < s.length(); i++) {
                sb.append(s.charAt(i) + (i == s.length() - 1 ? "" : "\n"));
            }
            dataBinding.bannerText.setText(sb.toString());
            isHorizontal = false;
        }
    }

    /**
     * Empty input saves nothing. The bitmap is captured now, while the file write is deferred
     * inside captureCall for saveDraft to run. An id of -1 marks a new draft.
     */
    private void saveBannerContent() {
        if (!TextUtils.isEmpty(dataBinding.inputEdit.getText())) {
            PrintBannerModel draft = new PrintBannerModel();
            draft.setBannerContent(dataBinding.inputEdit.getText().toString());
            draft.setTilt(isTilt);
            draft.setSelectedFontPath(mFontPath);
            draft.setSaveTime(System.currentTimeMillis());
            draft.setHorizontal(isHorizontal);
            Bitmap bitmap = dataBinding.bannerText.getBitmap();
            Single<String> captureCall = Single.create(e -> e.onSuccess(PrintUtils.saveBitmapToCache(bitmap, "draftCapture")));
            DraftUtilKt.saveDraft(draftEntity == null ? -1 : draftEntity.getId(), DraftUtilKt.createDraftFileSingle(draft), captureCall, Integer.parseInt("8"), "", null);
        }
    }


    /**
     * 保存进入草稿
     */
    private void saveDraftConfirm() {
        boolean isOperation = ((PrintBannerActivity) requireActivity()).hasOperate();
        // Leaves straight away, with no dialog, when the text is empty or the activity reports no
        // edits.
        if (TextUtils.isEmpty(dataBinding.inputEdit.getText()) || !isOperation) {
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
            return;
        }


        // Removes any dialog left under the same tag so that only one confirm dialog is shown.
        Fragment confirmFragment = getChildFragmentManager().findFragmentByTag("confirmDialog");
        if (confirmFragment != null) {
            getChildFragmentManager().beginTransaction().remove(confirmFragment).commitAllowingStateLoss();
        }

        CommonDialogFragment confirmDialog = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        confirmDialog.setOnViewCreateListener(view -> {
            TextView tvCancel = view.findViewById(R.id.text_view_cancel);
            TextView tvOk = view.findViewById(R.id.tv_ok);
            TextView tvTip = view.findViewById(R.id.text_view_content);
            tvCancel.setText(R.string.no);
            tvOk.setText(R.string.yes);
            tvTip.setText(draftEntity == null ? R.string.if_save_to_draft : R.string.update_draft);
            // Yes saves and then leaves. No dismisses and leaves without saving. Both disable the
            // callback first so onBackPressed does not reopen the dialog.
            tvOk.setOnClickListener(v -> {
                saveBannerContent();
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            });
            tvCancel.setOnClickListener(v -> {
                confirmDialog.dismissDialog();
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            });
        });
        confirmDialog.show(getChildFragmentManager(), "confirmDialog");
    }

    private void showTip() {
        dataBinding.titleBar.setDoubtVisibility(!PrinterDatabase.firstLaunch);
        // 仅首次显示视频教程提示，3秒后隐藏
        final String KEY_TIP_TITLE = "BUBBLE_VIDEO_PRINT_BANNER";
        // The preference is set to true as soon as the bubble is shown, so later visits skip it.
        // commit writes it synchronously, and the bubble fades out after 3000 ms.
        if (PrinterDatabase.firstLaunch || PrinterDatabase.peekInstance().getPreferences().getBoolean(KEY_TIP_TITLE, false)) {
            return;
        }
        PrintUtils.setViewVisibilityFade(dataBinding.wordCountText, View.VISIBLE);
        PrinterDatabase.peekInstance().getPreferences().edit().putBoolean(KEY_TIP_TITLE, true).commit();
        new Handler().postDelayed(() -> PrintUtils.setViewVisibilityFade(dataBinding.wordCountText, View.GONE), 3000);
    }
}
