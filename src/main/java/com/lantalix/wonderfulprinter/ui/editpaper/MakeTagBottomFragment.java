/*
 * Builds the bottom tool panel of the tag and paper editor. Each tool turns the user's choice into
 * a StickerStatus (bubble, emoji, picture, barcode, QR code or audio upload) and hands it to the
 * shared EditPaperViewModel through this fragment's own model. A text-editing popup and the
 * textLayout sheet edit one TextSetting: listeners change the shared model's current setting in
 * place and push it back, and an observer mirrors every setting change into both panels. Panel
 * heights go out on the "make_tag_height_change" LiveEventBus channel. The popup's show callback
 * clones the setting and its dismiss callback restores that clone unless OK was pressed.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.GraffitiActivity;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentMakeTagBottomBinding;
import com.lantalix.wonderfulprinter.entity.BarCodeEntity;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.popups.BottomEditTextPopView;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.fontshop.FontFragment;
import com.lantalix.wonderfulprinter.widget.BarCodeDialog;
import com.lantalix.wonderfulprinter.widget.BaseDialog;
import com.lantalix.wonderfulprinter.widget.LinesEditView;
import com.lantalix.wonderfulprinter.widget.RecordVoiceDialog;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.BiFunction;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 标贴
 *
 */
public class MakeTagBottomFragment extends BaseFragment<EditPaperBottomViewModel, FragmentMakeTagBottomBinding> {
    /**
     * Lowest font size on the seek bar. The minus button is disabled at this value and only steps
     * down while progress is above it; the upper bound is the literal 255 in initSeekBar.
     */
    private static final int MIN_TEXT_SIZE = 15;
    /**
     * Request codes matched in onActivityResult; the picture picker uses the literal 188 instead
     * of a constant.
     */
    private static final int MATERIAL_SQUARE_REQUEST = 11;
    private static final int MY_MATERIAL_REQUEST = 12;
    private static final int Graffiti_REQUEST = 13;
    /**
     * Shared editor model chosen in onInit from the intent flags; every text listener reads and
     * mutates its current TextSetting, so onInit must run before any of them fires.
     */
    private EditPaperViewModel mEditPaperViewModel;
    /**
     * Line-space label inside the popup, assigned only when the popup's init lambda runs;
     * lineSpaceListener and the text-setting observer both write to it.
     */
    private TextView mLineSpaceTv;
    /**
     * Created on the first theme-list emission and reused afterwards, so later emissions only
     * replace its data.
     */
    private MakeTagThemeAdapter mThemeAdapter;
    /**
     * Computed in initBottomSheetHeight; used as every sheet's peek height and, plus 50dp, as the
     * height posted when a sheet sits collapsed.
     */
    private int mPeekHeight;
    @Nullable
    private List<String> mPicUrls;
    private BaseDialog mBubbleInputDialog;

    @NonNull
    @Override
    public Class<EditPaperBottomViewModel> viewModelClass() {
        return EditPaperBottomViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_make_tag_bottom;
    }

    /**
     * Wires the data-binding click listeners, picks the shared model, then runs the init steps in
     * a fixed order.
     */
    @Override
    public void onInit() {
        dataBinding.setBottomFuncClickListener(new BottomFuncClickListener());
        dataBinding.setFontStyleClickListener(new FontStyleClickListener());
        dataBinding.setQrCodeClickListener(new QRCodeClickListener());

        boolean isHorizontal = getActivity().getIntent()
                .getBooleanExtra("IS_HORIZONTAL", false);

        // With IS_MAKE_TAG the shared model is scoped to MakeTagFragment; otherwise IS_HORIZONTAL
        // picks the horizontal or portrait edit fragment. Both extras default to false, so an
        // intent without them uses EditPaperFragment.
        if (getActivity().getIntent().getBooleanExtra("IS_MAKE_TAG", false))
            mEditPaperViewModel = getSharedViewModel(MakeTagFragment.class, EditPaperViewModel.class);
        else
            mEditPaperViewModel = getSharedViewModel(isHorizontal ? EditPaperHorizontalFragment.class : EditPaperFragment.class, EditPaperViewModel.class);

        // Hands this fragment's model to the shared model before any sticker or text listener can
        // run.
        mEditPaperViewModel.setEditPaperBottomViewModel(viewModel);

        initBottomSheetHeight();
        initBubble();
        initEmoji();
        initTheme();
        initEditTextSetting();
        initDragViewClick();
        initBottomEditTextPopView();

        // tvTabText is kept hidden while PrinterDatabase.firstLaunch is set.
        dataBinding.tvTabText.setVisibility(PrinterDatabase.firstLaunch ? View.GONE : View.VISIBLE);

        // The textLayout radio groups and line-space buttons share their listener objects with the
        // popup's controls, so both panels edit the same TextSetting.
        dataBinding.textLayout.alignRadioGroup.setOnCheckedChangeListener(alignCheckListener);
        dataBinding.textLayout.colorRadioGroup.setOnCheckedChangeListener(colorCheckListener);
        dataBinding.textLayout.lineSpaceMinusButton.setOnClickListener(lineSpaceListener);
        dataBinding.textLayout.lineSpaceAddButton.setOnClickListener(lineSpaceListener);
    }

    /**
     * Creates the popup. The lambda receives the popup's content view, wires all of its controls
     * and returns null; show and dismiss are handled by getPopupCallback.
     */
    private void initBottomEditTextPopView() {
        mBottomEditTextPopView = new BottomEditTextPopView(requireContext(), view -> {
            mLineSpaceTv = (TextView) view.findCachedViewById(R.id.tv_line_space);
            mLineSpaceTv.setText(dataBinding.textLayout.lineSpaceLabel.getText());

            initFont();

            initSeekBar();

            view.findCachedViewById(R.id.check_tv_horizontal).setSelected(true);

            RadioGroup rgp = (RadioGroup) view.findCachedViewById(R.id.rgp);
            rgp.setOnCheckedChangeListener((group, checkedId) -> {
                // rbtn_font shows the font block and any other checked button shows the paragraph
                // block; INVISIBLE keeps the hidden block's layout space.
                boolean isTextOption = checkedId == R.id.rbtn_font;
                view.findViewById(R.id.block_font).setVisibility(isTextOption ? View.VISIBLE : View.INVISIBLE);
                view.findViewById(R.id.block_paragraph).setVisibility(isTextOption ? View.INVISIBLE : View.VISIBLE);
            });

            // Closing with this button leaves mDismissWithOk false, so onDismiss rolls the text
            // and settings back to the snapshot taken in onShow.
            view.findCachedViewById(R.id.img_close_choose).setOnClickListener(new DebouncedClickListener(v -> mBottomEditTextPopView.dismiss()));

            LinesEditView editView = (LinesEditView) view.findCachedViewById(R.id.edit_view);
            editView.getEditText().setSelectAllOnFocus(false);
            // Limits input to 200 characters, and afterTextChanged pushes every edit to the shared
            // model at once so the sticker updates while typing.
            editView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            editView.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mEditPaperViewModel.setInputComplete(s.toString());
                }
            });

            View layoutFontStyle = view.findCachedViewById(R.id.layout_font_style);

            // onDismiss reads mDismissWithOk to decide whether to roll back, so the flag must be
            // true by the time that callback runs.
            view.findViewById(R.id.img_ok).setOnClickListener(new DebouncedClickListener(v -> {
                mBottomEditTextPopView.dismiss();
                mDismissWithOk = true;
            }));
            View textState = view.findCachedViewById(R.id.tv_edit_text);
            View fontState = view.findCachedViewById(R.id.tv_font_style);
            // The text tab and the font tab act as a pair with one selected; clicking the already
            // selected tab returns early.
            textState.setSelected(true);
            textState.setOnClickListener(new DebouncedClickListener(v1 -> {
                if (textState.isSelected()) {
                    return;
                }
                // Switching back to text shows the keyboard and the edit view again and hides the
                // font-style layout.
                KeyboardUtils.showSoftInput(requireActivity());
                textState.setSelected(true);
                fontState.setSelected(false);
                editView.setVisibility(View.VISIBLE);
                editView.getEditText().requestFocus();
                layoutFontStyle.setVisibility(View.GONE);
            }));

            // Reports the bottom space the editor needs. On keyboard close with the font tab
            // selected and the popup showing, after 200 ms the edit view is hidden, the font
            // layout fades in and 290dp is posted. Any other close posts 100dp while the popup
            // shows, or 0 once it is gone. On open it posts the popup's full height.
            KeyboardUtils.registerSoftInputChangedListener(requireActivity(), keyboardHeight -> {
                if (keyboardHeight <= 0) {
                    //键盘关闭状态
                    if (fontState.isSelected() && mBottomEditTextPopView.isShow()) {
                        layoutFontStyle.postDelayed(() -> {
                            editView.setVisibility(View.INVISIBLE);
                            PrintUtils.setViewVisibilityFade(layoutFontStyle, View.VISIBLE);
                            LiveEventBus.get("make_tag_height_change").post(SizeUtils.dp2px(290));
                        }, 200);
                    } else {
                        int height = mBottomEditTextPopView.isShow() ? SizeUtils.dp2px(100) : 0;
                        LiveEventBus.get("make_tag_height_change").post(height);
                    }
                } else {
                    LiveEventBus.get("make_tag_height_change").post(mBottomEditTextPopView.getPopupImplView().getHeight());
                }
            });

            // If the keyboard is up, this only hides it; the keyboard listener above then swaps in
            // the font layout after its 200 ms delay. With no keyboard the swap happens here at
            // once.
            fontState.setOnClickListener(new DebouncedClickListener(v -> {
                if (fontState.isSelected()) {
                    return;
                }
                fontState.setSelected(true);
                textState.setSelected(false);
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(view);
                } else {
                    editView.setVisibility(View.INVISIBLE);
                    PrintUtils.setViewVisibilityFade(layoutFontStyle, View.VISIBLE);
                }
            }));

            ((RadioGroup) view.findCachedViewById(R.id.radio_group_align)).setOnCheckedChangeListener(alignCheckListener);

            // Debounced wrappers around lineSpaceListener; these ids are the ones that listener
            // compares against to choose add or subtract.
            view.findCachedViewById(R.id.img_line_space_minus).setOnClickListener(new DebouncedClickListener(lineSpaceListener));
            view.findCachedViewById(R.id.img_line_space_add).setOnClickListener(new DebouncedClickListener(lineSpaceListener));

            FontStyleClickListener fontStyleClickListener = new FontStyleClickListener();
            view.findCachedViewById(R.id.check_tv_bold).setOnClickListener(new DebouncedClickListener(fontStyleClickListener));
            view.findCachedViewById(R.id.check_tv_italic).setOnClickListener(new DebouncedClickListener(fontStyleClickListener));
            view.findCachedViewById(R.id.check_tv_underline).setOnClickListener(new DebouncedClickListener(fontStyleClickListener));
            view.findCachedViewById(R.id.check_tv_strike_through).setOnClickListener(new DebouncedClickListener(fontStyleClickListener));

            TextOrientationClickListener orientationClickListener = new TextOrientationClickListener();
            view.findCachedViewById(R.id.check_tv_vertical).setOnClickListener(new DebouncedClickListener(orientationClickListener));
            view.findCachedViewById(R.id.check_tv_horizontal).setOnClickListener(new DebouncedClickListener(orientationClickListener));
            return null;
        }, getPopupCallback());
    }

    /**
     * A picked bubble becomes a BUBBLE sticker; a newly added bubble makes the imgBubble marker
     * visible.
     */
    private void initBubble() {
        BubbleFragment bubbleFragment = (BubbleFragment) getChildFragmentManager().findFragmentById(R.id.fragment_bubble);
        bubbleFragment.setOnBubbleSelectCallback(bubble -> {
            StickerStatus sticker = createStickerStatus(StickerType.BUBBLE);
            sticker.setBubble(bubble);
            viewModel.addSticker(sticker, mEditPaperViewModel);
        });
        bubbleFragment.setOnNewBubbleAddCallback(() -> dataBinding.imgBubble.setVisibility(View.VISIBLE));
    }

    /**
     * A picked emoji becomes an EMOJI sticker; a newly added emoji shows imgText, which the emoji
     * tab hides again when opened.
     */
    private void initEmoji() {
        EmojiFragment emojiFragment = (EmojiFragment) getChildFragmentManager().findFragmentById(R.id.fragment_emoji);
        emojiFragment.setOnEmojiSelectCallback(emoji -> {
            StickerStatus sticker = createStickerStatus(StickerType.EMOJI);
            sticker.setEmoji(emoji);
            viewModel.addSticker(sticker, mEditPaperViewModel);
        });
        emojiFragment.setOnNewEmojiAddCallback(() -> dataBinding.imgText.setVisibility(View.VISIBLE));
    }

    /**
     * Sheet sizes scale with the value from QMUIDisplayHelper.c. With 1080 this gives a content height of 723
     * (1080 * 0.67 = 723.6, truncated) and a peek height of 518.
     */
    private void initBottomSheetHeight() {
        // The value is the screen height despite the variable name. Both sizes are fractions of
        // it, so the peek (0.48) is always lower than the full content height (0.67).
        float screenWidth = QMUIDisplayHelper.getScreenHeight(requireContext());
        int contentHeight = (int) (screenWidth * 0.67F);

        mPeekHeight = (int) (screenWidth * 0.48F);

        // All five sheets get the same content height through their layout params before their
        // behaviours are configured.
        dataBinding.textLayout.rootLayout.getLayoutParams().height = contentHeight;
        dataBinding.layoutTabText.getLayoutParams().height = contentHeight;
        dataBinding.bubbleLayout.bottomSheet.getLayoutParams().height = contentHeight;
        dataBinding.emojiLayout.bottomSheet.getLayoutParams().height = contentHeight;
        dataBinding.qrcodeLayout.rootLayout.getLayoutParams().height = contentHeight;

        // Each sheet is paired with the tab view passed to getBottomSheetCallback; hiding the
        // sheet while that tab is selected, for example by swiping it away, clears every tab
        // through hideAll.
        BottomSheetBehavior.from(dataBinding.textLayout.rootLayout).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.textLayout.rootLayout).addBottomSheetCallback(getBottomSheetCallback(dataBinding.textViewTag));
        BottomSheetBehavior.from(dataBinding.layoutTabText).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.layoutTabText).addBottomSheetCallback(getBottomSheetCallback(dataBinding.textViewVowelBox));
        BottomSheetBehavior.from(dataBinding.bubbleLayout.bottomSheet).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.bubbleLayout.bottomSheet).addBottomSheetCallback(getBottomSheetCallback(dataBinding.textViewBulletBox));
        BottomSheetBehavior.from(dataBinding.emojiLayout.bottomSheet).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.emojiLayout.bottomSheet).addBottomSheetCallback(getBottomSheetCallback(dataBinding.textViewTitle));
        BottomSheetBehavior.from(dataBinding.qrcodeLayout.rootLayout).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.qrcodeLayout.rootLayout).addBottomSheetCallback(getBottomSheetCallback(dataBinding.tvTabTextBold));

        // All sheets start hidden; setBottomSheetCollapsed only opens sheets that are hidden, so
        // this is what lets the tabs open them later.
        setBottomSheetHideAll();
    }

    private BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback(View view) {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // hideAll clears the tab selections before it hides the sheets, so the
                // STATE_HIDDEN events it triggers see an unselected tab and do not call hideAll
                // again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && view.isSelected()) {
                    hideAll();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Positive offsets lie between collapsed and expanded and post nothing, and
                // neither does any offset strictly between -1 and 0. For example, with a peek of
                // 518 px and density 3, dp2px(50) is 150 and a collapsed sheet posts 668.
                if (slideOffset > 0) {
                    return;
                }
                if (slideOffset == -1) {
                    LiveEventBus.get("make_tag_height_change").post(0);
                } else if (slideOffset == 0) {
                    // Peek height plus the SizeUtils.dp2px(50) amount; the qrcode tab posts the same value.
                    LiveEventBus.get("make_tag_height_change").post(mPeekHeight + SizeUtils.dp2px(50));
                }
            }
        };
    }

    /**
     * Tapping any drag handle or view2 closes every sheet and clears every tab.
     */
    private void initDragViewClick() {
        dataBinding.bubbleLayout.dragView.setOnClickListener(v -> hideAll());
        dataBinding.emojiLayout.dragView.setOnClickListener(v -> hideAll());
        dataBinding.textLayout.dragView.setOnClickListener(v -> hideAll());
        dataBinding.view2.setOnClickListener(v -> hideAll());
    }

    private void setBottomSheetHide(View view) {
        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Only moves a hidden sheet to collapsed; a sheet that is already collapsed or expanded keeps
     * its state.
     */
    private void setBottomSheetCollapsed(View view) {
        if (BottomSheetBehavior.from(view).getState() == BottomSheetBehavior.STATE_HIDDEN)
            BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void setBottomSheetHideAll() {
        setBottomSheetHide(dataBinding.bubbleLayout.bottomSheet);
        setBottomSheetHide(dataBinding.textLayout.rootLayout);
        setBottomSheetHide(dataBinding.emojiLayout.bottomSheet);
        setBottomSheetHide(dataBinding.qrcodeLayout.rootLayout);
        setBottomSheetHide(dataBinding.layoutTabText);
    }

    /**
     * Clears all eight tab selections, hides the five sheets and also removes the qrcodeLayout
     * root that handleBottomUi makes visible for every tab.
     */
    private void hideAll() {
        dataBinding.textViewTag.setSelected(false);
        dataBinding.textViewBulletBox.setSelected(false);
        dataBinding.textViewTitle.setSelected(false);
        dataBinding.textViewIdioms.setSelected(false);
        dataBinding.textViewVowelBox.setSelected(false);
        dataBinding.tvTabClear.setSelected(false);
        dataBinding.tvTabText.setSelected(false);
        dataBinding.tvTabTextBold.setSelected(false);
        setBottomSheetHideAll();
        dataBinding.qrcodeLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Observes the UI copy of the text setting and mirrors each field into the textLayout sheet
     * and the popup controls.
     */
    private void initEditTextSetting() {
        viewModel.getTextSettingForUi().observe(this, textSetting -> {
            float lineSpace = textSetting.getLineSpacing();

            dataBinding.textLayout.lineSpaceLabel.setText(Float.toString(lineSpace));

            // Before the popup's content exists the seek bar is null, and only the textLayout
            // line-space label is updated.
            CustomSeekBar seekBar = (CustomSeekBar) mBottomEditTextPopView.findCachedViewById(R.id.seekbar_font_size);
            if (seekBar == null)
                return;
            seekBar.setProgress(textSetting.getTextSize());
            restoreCheckFont(textSetting.getTypeFacePath());
            // Only these three exact gravity values move a radio. Checking a radio fires
            // alignCheckListener, which returns early because the gravity already matches, so
            // mirroring the state does not push the setting again.
            switch (textSetting.getGravity()) {
                case Gravity.LEFT | Gravity.TOP:
                    RadioButton rbtnAlignLeft = (RadioButton) mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_left);
                    rbtnAlignLeft.setChecked(true);
                    break;
                case Gravity.CENTER_HORIZONTAL | Gravity.TOP:
                    RadioButton rbtnAlignCenter = (RadioButton) mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_center);
                    rbtnAlignCenter.setChecked(true);
                    break;
                case Gravity.RIGHT | Gravity.TOP:
                    RadioButton rbtnAlignRight = (RadioButton) mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_right);
                    rbtnAlignRight.setChecked(true);
                    break;
                default:
                    break;
            }

            mLineSpaceTv.setText(Float.toString(lineSpace));

            TextView tvBold = (TextView) mBottomEditTextPopView.findCachedViewById(R.id.check_tv_bold);
            TextView tvItalic = (TextView) mBottomEditTextPopView.findCachedViewById(R.id.check_tv_italic);
            // Maps the Typeface style back onto the two toggles, and any other style clears both;
            // FontStyleClickListener builds the style from the same two toggles.
            switch (textSetting.getStyle()) {
                case Typeface.BOLD:
                    tvBold.setSelected(true);
                    tvItalic.setSelected(false);
                    break;
                case Typeface.ITALIC:
                    tvBold.setSelected(false);
                    tvItalic.setSelected(true);
                    break;
                case Typeface.BOLD_ITALIC:
                    tvBold.setSelected(true);
                    tvItalic.setSelected(true);
                    break;
                default:
                    tvBold.setSelected(false);
                    tvItalic.setSelected(false);
                    break;
            }

            boolean isUnderLine = textSetting.isUnderLine();
            boolean isStrikeThrough = textSetting.isStrikeThrough();
            mBottomEditTextPopView.findCachedViewById(R.id.check_tv_underline).setSelected(isUnderLine);
            mBottomEditTextPopView.findCachedViewById(R.id.check_tv_strike_through).setSelected(isStrikeThrough);

            // Two exact colours map to their buttons. Every other colour checks the deep colour.
            int color = textSetting.getTextColor();
            if (color == ColorUtils.getColor(R.color.text_color_cc333333)) {
                dataBinding.textLayout.colorMiddleRadio.setChecked(true);
            } else if (color == ColorUtils.getColor(R.color.text_color_80333333)) {
                dataBinding.textLayout.colorLightRadio.setChecked(true);
            } else {
                dataBinding.textLayout.colorDeepRadio.setChecked(true);
            }

            // Horizontal and vertical are set as opposites, so exactly one orientation toggle ends
            // up selected.
            mBottomEditTextPopView.findCachedViewById(R.id.check_tv_horizontal).setSelected(!textSetting.isVerticalText());
            mBottomEditTextPopView.findCachedViewById(R.id.check_tv_vertical).setSelected(textSetting.isVerticalText());
        });

        // Initial setting with only the gravity set to centered-top; it goes to the shared model
        // and to the UI model, which triggers the observer above.
        TextSetting ts = new TextSetting();
        ts.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        mEditPaperViewModel.setTextSetting(ts);
        viewModel.setTextSettingForUi(ts);
    }

    /**
     * Looks up the font list in the parent fragment manager, not the child manager, under id
     * fragment_font.
     */
    public void restoreCheckFont(String fontPath) {
        FontFragment fontFragment = (FontFragment) getParentFragmentManager().findFragmentById(R.id.fragment_font);
        fontFragment.checkItemByFontPath(fontPath);
    }

    /**
     * Binds the theme list; clicking a theme sets it on the shared model.
     */
    private void initTheme() {
        viewModel.getThemeList().observe(this, data -> {
            if (mThemeAdapter == null) {
                mThemeAdapter = new MakeTagThemeAdapter(data);
                mThemeAdapter.bindToRecyclerView(dataBinding.recyclerView);
                mThemeAdapter.setOnItemClickListener(theme -> mEditPaperViewModel.setTheme((ThemeBean) theme));
            } else {
                mThemeAdapter.setNewData(data);
            }

            // closeImg shows when the list has more themes than the cached count, kept separately
            // for MakeTagActivity and other hosts. With a cached count of 5, a list of 7 shows it
            // and a list of 5 hides it. A null list or a zero count leaves it unchanged.
            int count = viewModel.getCacheThemeCount(requireActivity() instanceof MakeTagActivity);
            if (data == null || count == 0) {
                return;
            }
            if (data.size() > count) {
                dataBinding.closeImg.setVisibility(View.VISIBLE);
            } else {
                dataBinding.closeImg.setVisibility(View.GONE);
            }
        });
        // The load is keyed on the host activity type, as are getCacheThemeCount and
        // saveThemeCount in onDestroy.
        viewModel.loadThemeData(getActivity() instanceof MakeTagActivity);
    }

    /**
     * Tab toggle. Clicking the selected tab closes everything. Otherwise every panel is reset, the
     * clicked tab is selected (except tv_text, which never stays selected) and the per-tab action
     * runs.
     */
    private void handleBottomUi(View oldView) {
        if (oldView.isSelected()) {
            hideAll();
            return;
        }
        hideAll();
        if (oldView.getId() != R.id.tv_text) {
            oldView.setSelected(!oldView.isSelected());
        }
        dataBinding.qrcodeLayout.getRoot().setVisibility(View.VISIBLE);

        switch (oldView.getId()) {
            case R.id.tv_text:
                // Adds a plain text sticker as a BUBBLE sticker whose Bubble has the fixed id
                // 9999999 instead of one chosen in BubbleFragment.
                StickerStatus sticker = createStickerStatus(StickerType.BUBBLE);
                Bubble bubble = new Bubble();
                bubble.setId(9999999);
                sticker.setBubble(bubble);
                viewModel.addSticker(sticker, mEditPaperViewModel);
                break;
            case R.id.tv_bubble:
                // Most branches log an analytics event with trackEventBasic before acting; the
                // strings are passed as they stand.
                LantalixUtilKt.trackEventBasic(requireContext(), "St_\u6253\u6807\u7b7e\u7f16\u8f91_\u6c14\u6ce1");
                dataBinding.bubbleLayout.getRoot().setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.bubbleLayout.bottomSheet);
                break;
            case R.id.tv_emoji:
                LantalixUtilKt.trackEventBasic(requireContext(), "St_\u6253\u6807\u7b7e\u7f16\u8f91_\u8d34\u7eb8");
                dataBinding.emojiLayout.getRoot().setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.emojiLayout.bottomSheet);
                dataBinding.imgText.setVisibility(View.GONE);
                break;
            case R.id.tv_graffiti:
                LantalixUtilKt.trackEventBasic(requireContext(), "St_\u6253\u6807\u7b7e\u7f16\u8f91_\u624b\u7ed8");
                // Tabs that start an activity rather than a sheet clear their selection at once,
                // so the bar shows no active tab when the user returns.
                oldView.setSelected(false);
                startActivityForResult(new Intent(getActivity(), GraffitiActivity.class), Graffiti_REQUEST);
                break;
            case R.id.tv_my_material:
                LantalixUtilKt.trackEventBasic(requireContext(), "St_\u6253\u6807\u7b7e\u7f16\u8f91_\u6211\u7684\u7d20\u6750");
                oldView.setSelected(false);
                // Without a login the login screen opens with no request code, so nothing is added
                // on return; otherwise the material picker's result arrives as
                // MY_MATERIAL_REQUEST.
                if (!PrinterDatabase.getInstance(null).isLoggedIn())
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                else
                    EditPaperMyMaterialActivity.start(this, MY_MATERIAL_REQUEST);
                break;
            case R.id.tv_material_square:
                oldView.setSelected(false);
                break;
            case R.id.tv_picture:
                oldView.setSelected(false);
                LantalixUtilKt.trackEventBasic(requireContext(), "St_\u6253\u6807\u7b7e\u7f16\u8f91_\u56fe\u7247");
                // If permission is granted the picture picker opens with request code 188; if it
                // is denied a short toast is shown.
                checkPermissions(
                        () -> startActivityForResult(new Intent(getContext(), EditPaperSelectPictureActivity.class), 188),
                        () -> ToastUtils.showShort(R.string.permission_hint),
                        R.string.write_storage_for_picture, LantalixUtilKt.getWriteImagePermission());
                break;
            case R.id.tv_theme:
                LantalixUtilKt.trackEventBasic(requireContext(), " St_\u6253\u6807\u7b7e\u7f16\u8f91_\u8fb9\u6846");
                dataBinding.layoutTabText.setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.layoutTabText);
                dataBinding.closeImg.setVisibility(View.GONE);
                break;
            case R.id.tv_qrcode:
                LantalixUtilKt.trackEventBasic(requireContext(), "St_\u6253\u6807\u7b7e\u7f16\u8f91_\u4e8c\u7ef4\u7801");
                dataBinding.qrcodeLayout.getRoot().setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.qrcodeLayout.rootLayout);
                // Posts the collapsed-sheet height right away, the same value the slide callback
                // posts at offset 0.
                LiveEventBus.get("make_tag_height_change").post(mPeekHeight + SizeUtils.dp2px(50));
                break;
            default:
                break;
        }
    }

    @Override
    public void observe() {
        // panelFrame follows the "hide_frame" flag: true hides it.
        LiveEventBus.get("hide_frame", Boolean.class).observe(this,
                isHidden -> dataBinding.panelFrame.setVisibility(isHidden ? View.GONE : View.VISIBLE));

        // Opening the popup first closes every sheet and tab; false dismisses it, which runs the
        // rollback path in onDismiss.
        viewModel.getShowBubbleEdt().observe(this, isShow -> {
            if (isShow) {
                hideAll();
                mBottomEditTextPopView.showEditDialog();
            } else {
                mBottomEditTextPopView.dismiss();
            }
        });

        viewModel.getBubbleText().observe(this, text -> {
            // Uses findViewById, which can return null before the popup's content exists, hence
            // the null check.
            LinesEditView editView = mBottomEditTextPopView.findViewById(R.id.edit_view);
            if (editView == null)
                return;
            // The placeholder text empties the field and an empty text leaves it unchanged; any
            // other text is set with the cursor moved to the end. The field's content is then
            // cached for the rollback in onDismiss.
            if (getResources().getString(R.string.double_click_text).equals(text))
                editView.setContentText("");
            else if (!TextUtils.isEmpty(text)) {
                editView.setContentText(text);
                EditText et = editView.getEditText();
                et.setSelection(text.length());
            }
            viewModel.setTempCacheText(editView.getContentText());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before data is read.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 188:
                List<LocalMedia> localMedias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                // An empty selection adds nothing; otherwise the pictures are added one at a time.
                if (localMedias.size() == 0)
                    return;
                delayList(localMedias);
                break;
            case MATERIAL_SQUARE_REQUEST:
                // The material codes only store URLs here; onResume, which runs after this
                // callback, adds the stickers and clears the field.
                mPicUrls = data.getStringArrayListExtra("URLS");
                break;
            case MY_MATERIAL_REQUEST:
                mPicUrls = data.getStringArrayListExtra(EditPaperMyMaterialFragment.MY_MATERIAL_URLS_KEY);
                break;
            case Graffiti_REQUEST:
                // Graffiti returns one image path in the Graffiti_URL extra and adds it as a
                // PICTURE sticker at once.
                String url = data.getStringExtra("Graffiti_URL");
                StickerStatus sticker = createStickerStatus(StickerType.PICTURE);
                sticker.setPicPath(url);
                viewModel.addSticker(sticker, mEditPaperViewModel);
                break;
            default:
                break;
        }
    }

    private void delayList(List<LocalMedia> data) {
        // Zipping with a 100 ms interval releases one item per tick, so three pictures are added
        // at about 100, 200 and 300 ms; observeOn moves each addSticker call to the main thread.
        io.reactivex.Observable.zip(
                io.reactivex.Observable.fromIterable(data),
                io.reactivex.Observable.interval(100, TimeUnit.MILLISECONDS),
                new BiFunction<LocalMedia, Long, LocalMedia>() {
                    @Override
                    public LocalMedia apply(LocalMedia item1, Long item2) throws Exception {
                        return item1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<LocalMedia>() {
                    @Override
                    public void accept(LocalMedia item) throws Exception {
                        // An item is added when it is marked compressed or has a non-empty
                        // compress path, and its compress path is always used as the picture path.
                        if (item.isCompressed() || !TextUtils.isEmpty(item.getCompressPath())) {
                            String imageUrl = item.getCompressPath();
                            StickerStatus sticker = createStickerStatus(StickerType.PICTURE);
                            sticker.setPicPath(imageUrl);
                            viewModel.addSticker(sticker, mEditPaperViewModel);
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the intent's material first, then any URLs from onActivityResult; clearing mPicUrls
        // keeps a later resume from adding them again.
        addMaterialSticker();
        addStickerFromMaterial(mPicUrls);
        mPicUrls = null;
    }

    private void addMaterialSticker() {
        // The single URL in the "aroute" extra is added, then removed from the intent, so it is
        // added once per intent even across resumes.
        if (getActivity().getIntent().hasExtra("aroute")) {
            List<String> selected = new ArrayList<>();
            selected.add(getActivity().getIntent().getStringExtra("aroute"));
            addStickerFromMaterial(selected);
            getActivity().getIntent().removeExtra("aroute");
        }
    }

    private void addStickerFromMaterial(@Nullable List<String> picUrls) {
        // Null adds nothing; an empty list completes the zip with no emission. Items are spaced
        // 100 ms apart as in delayList.
        if (picUrls == null)
            return;

        io.reactivex.Observable.zip(
                io.reactivex.Observable.fromIterable(picUrls),
                io.reactivex.Observable.interval(100, TimeUnit.MILLISECONDS),
                new BiFunction<String, Long, String>() {
                    @Override
                    public String apply(String item1, Long item2) throws Exception {
                        return item1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String item) throws Exception {
                        StickerStatus sticker = createStickerStatus(StickerType.PICTURE);
                        sticker.setPicPath(item);
                        viewModel.addSticker(sticker, mEditPaperViewModel);
                    }
                })
                .subscribe();
    }

    /**
     * Handles the bottom tab bar. When the keyboard is up it is hidden first and the tab action
     * waits 150 ms.
     */
    public class BottomFuncClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                handleBottomUi(v);
            } else {
                KeyboardUtils.hideSoftInput(getActivity());
                v.postDelayed(() -> handleBottomUi(v), 150);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private View.OnClickListener lineSpaceListener = v -> {
        TextView tvLineSpace = dataBinding.textLayout.lineSpaceLabel;
        float lineSpace = Float.parseFloat(tvLineSpace.getText().toString());
        if (v.getId() == R.id.img_line_space_add) {
            lineSpace += 0.5;
            dataBinding.textLayout.lineSpaceAddButton.setEnabled(lineSpace != 4.5);
            dataBinding.textLayout.lineSpaceMinusButton.setEnabled(true);
            this.mBottomEditTextPopView.findCachedViewById(R.id.img_line_space_add).setEnabled(lineSpace != 4.5);
            this.mBottomEditTextPopView.findCachedViewById(R.id.img_line_space_minus).setEnabled(true);
        }

        if (v.getId() == R.id.img_line_space_minus) {
            lineSpace -= 0.5;
            dataBinding.textLayout.lineSpaceMinusButton.setEnabled(!(lineSpace == 0.0));
            dataBinding.textLayout.lineSpaceAddButton.setEnabled(true);
            this.mBottomEditTextPopView.findCachedViewById(R.id.img_line_space_minus).setEnabled(!(lineSpace == 0.0));
            this.mBottomEditTextPopView.findCachedViewById(R.id.img_line_space_add).setEnabled(true);
        }

        // Both labels are rewritten even when the clicked id matched neither branch; mLineSpaceTv
        // is set only after the popup's init lambda has run.
        tvLineSpace.setText(Float.toString(lineSpace));
        mLineSpaceTv.setText(Float.toString(lineSpace));

        TextSetting tss = mEditPaperViewModel.getCurrentTextSetting().getValue();
        // Pushes only a real change, mutating the shared model's current TextSetting in place
        // before setting it again.
        if (lineSpace != tss.getLineSpacing()) {
            tss.setLineSpacing(lineSpace);
            mEditPaperViewModel.setTextSetting(tss);
        }
    };

    /**
     * Shared by the data-binding layout and the popup's four style toggles.
     */
    public class FontStyleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The toggle flips first, so the code below reads the new state.
            v.setSelected(!v.isSelected());

            TextSetting tss = mEditPaperViewModel.getCurrentTextSetting().getValue();

            if (v.getId() == R.id.check_tv_underline) {
                tss.setUnderLine(v.isSelected());
                mEditPaperViewModel.setTextSetting(tss);
                return;
            }

            if (v.getId() == R.id.check_tv_strike_through) {
                tss.setStrikeThrough(v.isSelected());
                mEditPaperViewModel.setTextSetting(tss);
                return;
            }

            // Bold and italic are always read from the popup's toggles and combined into one
            // Typeface style: with bold on, selecting italic gives BOLD_ITALIC, and clearing both
            // gives NORMAL.
            TextView tvBold = (TextView) mBottomEditTextPopView.findCachedViewById(R.id.check_tv_bold);
            TextView tvItalic = (TextView) mBottomEditTextPopView.findCachedViewById(R.id.check_tv_italic);

            if (tvBold.isSelected() && !tvItalic.isSelected()) {
                tss.setStyle(Typeface.BOLD);
            } else if (!tvBold.isSelected() && tvItalic.isSelected()) {
                tss.setStyle(Typeface.ITALIC);
            } else if (tvBold.isSelected() && tvItalic.isSelected()) {
                tss.setStyle(Typeface.BOLD_ITALIC);
            } else {
                tss.setStyle(Typeface.NORMAL);
            }
            mEditPaperViewModel.setTextSetting(tss);
        }
    }

    /**
     * Switches between horizontal and vertical text; clicking the already selected option does
     * nothing.
     */
    public class TextOrientationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.isSelected()) {
                return;
            }
            TextSetting tss = mEditPaperViewModel.getCurrentTextSetting().getValue();
            if (v.getId() == R.id.check_tv_horizontal) {  //横向选择
                mBottomEditTextPopView.findCachedViewById(R.id.check_tv_vertical).setSelected(false);
                tss.setVerticalText(false);
                // Only the icons of the three align buttons change; the gravity values they set in
                // alignCheckListener stay LEFT, CENTER_HORIZONTAL and RIGHT with TOP in both
                // orientations.
                mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_left).setBackgroundResource(R.drawable.layer_list_rbtn_align_left);
                mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_center).setBackgroundResource(R.drawable.layer_list_rbtn_align_center);
                mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_right).setBackgroundResource(R.drawable.layer_list_rbtn_align_right);
            } else {  //竖向选择
                mBottomEditTextPopView.findCachedViewById(R.id.check_tv_horizontal).setSelected(false);
                tss.setVerticalText(true);
                mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_left).setBackgroundResource(R.drawable.layer_list_align_top);
                mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_center).setBackgroundResource(R.drawable.layer_list_align_center_vertical);
                mBottomEditTextPopView.findCachedViewById(R.id.rbtn_align_right).setBackgroundResource(R.drawable.layer_list_align_bottom);
            }
            v.setSelected(true);
            mEditPaperViewModel.setTextSetting(tss);
        }
    }

    /**
     * Maps the checked align button to a gravity. When the setting already has that gravity,
     * initFinish skips the push, which covers the observer checking a radio during mirroring.
     */
    private RadioGroup.OnCheckedChangeListener alignCheckListener = (group, checkedId) -> {
        boolean initFinish = false;
        TextSetting tss = mEditPaperViewModel.getCurrentTextSetting().getValue();
        switch (checkedId) {
            case R.id.rbtn_align_left:
                if (tss.getGravity() == (Gravity.LEFT | Gravity.TOP))
                    initFinish = true;
                tss.setGravity(Gravity.LEFT | Gravity.TOP);
                break;
            case R.id.rbtn_align_center:
                if (tss.getGravity() == (Gravity.CENTER_HORIZONTAL | Gravity.TOP))
                    initFinish = true;
                tss.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                break;
            case R.id.rbtn_align_right:
                if (tss.getGravity() == (Gravity.RIGHT | Gravity.TOP))
                    initFinish = true;
                tss.setGravity(Gravity.RIGHT | Gravity.TOP);
                break;
            // Any other id leaves the gravity as it is, but the setting is still pushed.
            default:
                break;
        }
        if (initFinish)
            return;
        mEditPaperViewModel.setTextSetting(tss);
    };

    /**
     * Same pattern for colour: the three buttons map to the deep, middle and light colours, and an
     * unchanged colour is not pushed.
     */
    private RadioGroup.OnCheckedChangeListener colorCheckListener = (group, checkedId) -> {
        boolean initFinish = false;
        TextSetting tss = mEditPaperViewModel.getCurrentTextSetting().getValue();
        switch (checkedId) {
            case R.id.rbtn_color_deep:
                if (tss.getTextColor() == ColorUtils.getColor(R.color.text_color_333333))
                    initFinish = true;
                tss.setTextColor(ColorUtils.getColor(R.color.text_color_333333));
                break;
            case R.id.rbtn_color_middle:
                if (tss.getTextColor() == ColorUtils.getColor(R.color.text_color_cc333333))
                    initFinish = true;
                tss.setTextColor(ColorUtils.getColor(R.color.text_color_cc333333));
                break;
            case R.id.rbtn_color_light:
                if (tss.getTextColor() == ColorUtils.getColor(R.color.text_color_80333333))
                    initFinish = true;
                tss.setTextColor(ColorUtils.getColor(R.color.text_color_80333333));
                break;
            default:
                break;
        }
        if (initFinish)
            return;
        mEditPaperViewModel.setTextSetting(tss);
    };

    /**
     * Connects the font list in the parent fragment manager to fontSelectCallback; called from the
     * popup's init lambda.
     */
    private void initFont() {
        FontFragment fontFragment = (FontFragment) getParentFragmentManager().findFragmentById(R.id.fragment_font);
        fontFragment.setOnFontSelectCallback(fontSelectCallback);
    }

    /**
     * Sets the font path only when it differs from the current one, so reselecting the same font
     * does not push again.
     */
    public Consumer<String> fontSelectCallback = filePath -> {
        TextSetting tss = mEditPaperViewModel.getCurrentTextSetting().getValue();
        if (!tss.getTypeFacePath().equals(filePath)) {
            tss.setTypeFacePath(filePath);
            mEditPaperViewModel.setTextSetting(tss);
        }
    };

    /**
     * Wires the font-size seek bar and its step buttons in the popup.
     */
    private void initSeekBar() {
        ImageView textSizeAdd = mBottomEditTextPopView.findViewById(R.id.img_text_size_add);
        ImageView textSizeMinus = mBottomEditTextPopView.findViewById(R.id.img_text_size_minus);

        CustomSeekBar fontSizeSeekBar = mBottomEditTextPopView.findViewById(R.id.seekbar_font_size);
        fontSizeSeekBar.setForEditPaper(true);
        fontSizeSeekBar.setChangeForRealTime(true);
        fontSizeSeekBar.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                // setFontSize runs for every progress change, even the equal case that returns
                // early below.
                mEditPaperViewModel.setFontSize(progress);
                if (progress == ((TextSetting) mEditPaperViewModel.getCurrentTextSetting().getValue()).getTextSize())
                    return;
                // Progress 16 enables minus and progress 15 disables it; add is disabled only at
                // 255.
                textSizeAdd.setEnabled(progress != 255);
                textSizeMinus.setEnabled(progress != MIN_TEXT_SIZE);
                ((TextSetting) mEditPaperViewModel.getCurrentTextSetting().getValue()).setTextSize(progress);
                mEditPaperViewModel.setTextSetting(((TextSetting) mEditPaperViewModel.getCurrentTextSetting().getValue()));
            }

            @Override
            public void getProgressOnActionUp(CustomSeekBar seekBar, int progress, float progressFloat) {

            }
        });
        // Set after the listener is attached, so this first value of 20 goes through the listener
        // and into the shared setting when it differs.
        fontSizeSeekBar.setProgress(20);
        textSizeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps by one and stays within 15 to 255, routing each step through the seek
                // bar's listener.
                if (fontSizeSeekBar.getProgress() < 255)
                    fontSizeSeekBar.setProgress(fontSizeSeekBar.getProgress() + 1);
            }
        });

        textSizeMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontSizeSeekBar.getProgress() > MIN_TEXT_SIZE)
                    fontSizeSeekBar.setProgress(fontSizeSeekBar.getProgress() - 1);
            }
        });
    }

    /**
     * Returns a new sticker with only its type set; callers fill in the content.
     */
    private StickerStatus createStickerStatus(StickerType stickerType) {
        StickerStatus sticker = new StickerStatus();
        sticker.setStickerType(stickerType);
        return sticker;
    }

    /**
     * Handles the barcode, QR and voice buttons in the qrcode sheet.
     */
    public class QRCodeClickListener implements View.OnClickListener {

        /**
         * Built when the listener is created in onInit, so it is tied to the activity hosting the
         * fragment at that time.
         */
        private com.tbruyelle.rxpermissions2.RxPermissions mRxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(requireActivity());

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_text_bar:
                    // Argument 2 makes a BARCODE sticker holding both text and format; argument 1
                    // below makes a QRCODE sticker from the text alone.
                    BarCodeDialog barCodeDialog = new BarCodeDialog(getActivity(), 2);
                    barCodeDialog.setOnClickListener((text, format) -> {
                        StickerStatus sticker = createStickerStatus(StickerType.BARCODE);
                        sticker.setBarCode(new BarCodeEntity(text, format));
                        viewModel.addSticker(sticker, mEditPaperViewModel);
                    });
                    barCodeDialog.show();
                    break;
                case R.id.tv_text_qr:
                    BarCodeDialog qrCodeDialog = new BarCodeDialog(getActivity(), 1);
                    qrCodeDialog.setOnClickListener(((text, format) -> {
                        StickerStatus sticker = createStickerStatus(StickerType.QRCODE);
                        sticker.setQrCodeStr(text);
                        viewModel.addSticker(sticker, mEditPaperViewModel);
                    }));
                    qrCodeDialog.show();
                    break;
                case R.id.tv_voice_qr:
                    // Recording needs RECORD_AUDIO. If it is granted, the recorded file's path and
                    // duration go to uploadAudio instead of becoming a sticker here; if it is
                    // denied, a toast is shown.
                    mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    RecordVoiceDialog recordVoiceDialog = new RecordVoiceDialog(getActivity());
                                    recordVoiceDialog.setOnClickListener((duration, filePath) -> {
                                        viewModel.uploadAudio(mEditPaperViewModel, duration, filePath);
                                    });
                                    recordVoiceDialog.show();
                                } else {
                                    ToastUtils.showShort(R.string.permission_not_granted);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reset to false on each show and set to true only by the OK button; onDismiss reads it to
     * choose between keeping and rolling back.
     */
    private boolean mDismissWithOk;

    /**
     * Show and dismiss callbacks for the text popup, which keep the shared TextSetting and text
     * consistent with the user's choice.
     */
    private com.lxj.xpopup.interfaces.XPopupCallback getPopupCallback() {
        return new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                if (!mDismissWithOk) {
                    // Rollback path: restores the snapshotted setting and the cached text, so
                    // closing without OK undoes every edit made while the popup was open.
                    mEditPaperViewModel.setTextSetting(viewModel.getTempCacheTextSetting());
                    mEditPaperViewModel.setInputComplete(viewModel.getTempCacheText());
                }
                // The snapshot is cleared either way, the keyboard is hidden and 0 is posted so
                // the editor drops its reserved bottom space.
                viewModel.setTempCacheTextSetting(null);
                KeyboardUtils.hideSoftInput(mBottomEditTextPopView);
                LiveEventBus.get("make_tag_height_change").post(0);
            }

            @Override
            public void onShow(BasePopupView popupView) {
                mDismissWithOk = false;
                // The clone matters because listeners mutate the live TextSetting in place; a
                // shared reference would change along with the edits and leave nothing to restore.
                viewModel.setTempCacheTextSetting(((TextSetting) mEditPaperViewModel.getCurrentTextSetting().getValue()).clone());
                // With the text tab selected the keyboard opens and its listener reports the
                // height; otherwise the font panel's 290dp is posted directly.
                if (mBottomEditTextPopView.findCachedViewById(R.id.tv_edit_text).isSelected()) {
                    KeyboardUtils.showSoftInput(requireActivity());
                } else {
                    LiveEventBus.get("make_tag_height_change").post(SizeUtils.dp2px(290));
                }
            }
        };
    }

    /**
     * EventBus delivers material selections on the main thread and adds them with the same 100 ms
     * spacing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slelctMaterial(Event.SelectMaterialEvent msg) {
        addStickerFromMaterial(msg.getMaterials());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the theme count keyed by host type, which initTheme compares against to show
        // closeImg, then unregisters from EventBus.
        viewModel.saveThemeCount(requireActivity() instanceof MakeTagActivity);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus when the view is created; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Assigned in initBottomEditTextPopView; the text-setting observer and the listeners all read
     * it through findCachedViewById or findViewById.
     */
    private BottomEditTextPopView mBottomEditTextPopView;
}
