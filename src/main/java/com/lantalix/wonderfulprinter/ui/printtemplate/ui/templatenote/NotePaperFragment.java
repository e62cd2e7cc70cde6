/*
 * Drives a sticky-note editor screen: it lays out template images around an editable note, applies
 * text styling from the view model, and hands off to print preview, image download or draft
 * saving. Startup runs onInit, then initData, then initViews. initViews loads the template
 * pictures, builds the popups and listeners, and then restores a draft if the launching intent
 * carries one. Every styling control edits the TextSetting held in the view model and republishes
 * it, and one observer applies it to etNote. Paper width sets mL3FontSizeScale, which multiplies
 * the on-screen text size and is stored with each draft.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.activity.NotePrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentNotePaperBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.entity.NoteDraftContent;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.FileUtils;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.NoteDraft;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity;
import com.lantalix.wonderfulprinter.ui.fontshop.FontFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.PrintTemplateActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.CustomPaperWidthView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import java.io.Serializable;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class NotePaperFragment extends BaseFragment<NotePaperViewModel, FragmentNotePaperBinding> {

    /**
     * Lower bound of the font size seek bar. The add button stops at 255, and the minus button at
     * this value.
     */
    private static int MIN_TEXT_SIZE = 15;

    private QMUIPopup mPopup;

    private QMUIPopup mPaperWidthPopup;

    private QMUIPopup mL3TipPopup;

    /**
     * Template whose top, bottom and center images frame the note. It comes from the intent in
     * initData, or from a downloaded draft before restoreDraft runs. It may stay null, and
     * setMiddlePadding and initViews check for that.
     */
    private Template mTemplate;

    /**
     * Width picker shown inside mPaperWidthPopup. changePaperWidth calls selectWidth on it, so
     * initPaperWidthPopup must run before any changePaperWidth call.
     */
    private CustomPaperWidthView mCustomPaperWidthView;

    /**
     * Local draft history read from KeyValueStore by initDraft. Each content entry becomes one row
     * in the history popup.
     */
    private NoteDraft saveDraft;

    /**
     * Unscaled font size in sp taken from the seek bar. The size on screen is this value times
     * mL3FontSizeScale, and saveDraft stores this value unscaled.
     */
    private float mCurrentTextSize;

    private float mDefaultTextSize;

    /**
     * Counts finished picture loads, whether they succeed or fail. hideLoading compares it with 3.
     */
    private int loadingPictureCount;

    /**
     * Called by FontFragment with a typeface path. It republishes the setting only when the path
     * differs, so the observer does not reapply an unchanged font. It assumes the view model
     * already holds a TextSetting.
     */
    public Consumer<String> fontSelectCallback = s -> {
        TextSetting textSetting = viewModel.getTextSetting().getValue();
        if (!textSetting.getTypeFacePath().equals(s)) {
            textSetting.setTypeFacePath(s);
            viewModel.setTextSetting(textSetting);
        }
    };

    /**
     * Equals 648 divided by the chosen paper width: 648→1, 864→0.75, 1248→0.5192308. restoreDraft
     * and the preview click map it back to a width with exact float equality, so only these three
     * literals round-trip.
     */
    private float mL3FontSizeScale = 1; //默认为小号字体

    /**
     * Draft chosen from the draft box or passed in the intent. Its id becomes the target of
     * saveDraft (-1 when null). Its presence changes the exit rule and the dialog text in
     * saveDraftConfirm.
     */
    private DraftEntity draftEntity;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_note_paper;
    }

    @Override
    public void observe() {
        //普通草稿恢复
        LiveEventBus.get("on_draft_select", DraftEntity.class)
                .observe(this, draftEntity -> {
                    NotePaperFragment.this.draftEntity = draftEntity;
                    DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), new Consumer<NoteDraftContent>() {
                        @Override
                        public void accept(NoteDraftContent noteDraftContent) {
                            mTemplate = noteDraftContent.getTemplate();
                            restoreDraft(noteDraftContent);
                        }
                    });
                });
    }

    /*
      返回事件拦截
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            saveDraftConfirm();
        }
    };

    /**
     * Maps a paper width in dots to a scale, a label and a picker index, then resizes the editor
     * text. Any other width leaves everything unchanged. Example: 1248 with mCurrentTextSize 20
     * sets scale 0.5192308, so the editor gets about 10.38 sp.
     */
    private void changePaperWidth(int paperSize) {
        switch (paperSize) {
            case 648: {
                mL3FontSizeScale = 1;
                changeEditTextSize();
                dataBinding.tvFont.setText(R.string.paper_width_setting_small);
                mCustomPaperWidthView.selectWidth(0);
            }
            break;
            case 864: {
                mL3FontSizeScale = 0.75f;
                changeEditTextSize();
                dataBinding.tvFont.setText(R.string.paper_width_setting_middle);
                mCustomPaperWidthView.selectWidth(1);
            }
            break;
            case 1248: {
                mL3FontSizeScale = 0.5192308f;
                changeEditTextSize();
                dataBinding.tvFont.setText(R.string.paper_width_setting_large);
                mCustomPaperWidthView.selectWidth(2);
            }
            break;
        }
    }

    /**
     * Restores only when the intent holds a DRAFT_ENTITY with a non-empty file URL. The entity is
     * stored even when it has no URL, so saveDraft can still use its id.
     */
    private void checkIfRestoreDraft() {
        draftEntity = requireActivity().getIntent().getParcelableExtra("DRAFT_ENTITY");
        if (draftEntity != null && !TextUtils.isEmpty(draftEntity.getFile_url())) {
            DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), new Consumer<NoteDraftContent>() {
                @Override
                public void accept(NoteDraftContent noteDraftContent) {
                    mTemplate = noteDraftContent.getTemplate();
                    restoreDraft(noteDraftContent);
                }
            });
        }
    }

    /**
     * Saves a JPEG of startView into the gallery path after the write-storage permission is
     * granted. The bitmap is captured on the calling thread before the Single starts, and only the
     * file write runs on the io scheduler. The result is handled on the main thread.
     */
    private void doDownload(View startView) {
        checkPermissions(() -> {
                    final String filePath = FileUtils.generateImagePath();
                    final Bitmap captured = BitmapUtils2.captureView(startView);
                    Single.<Boolean>create(emitter -> emitter.onSuccess(ImageUtils.save(captured, filePath, Bitmap.CompressFormat.JPEG)))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    autoDispose(d);
                                }

                                @Override
                                public void onSuccess(Boolean t) {
                                    if (t) {
                                        // Scans the new file so media apps can list it without a
                                        // rescan.
                                        MediaScannerConnection.scanFile(getActivity(), new String[]{filePath}, null, null);
                                        ToastUtils.showShort(R.string.download_success);
                                    } else {
                                        ToastUtils.showShort(R.string.download_failed);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors thrown by the save call land here, while a false
                                    // return is handled in onSuccess. Both paths show the same
                                    // failure toast.
                                    LogUtils.e(e.toString());
                                    ToastUtils.showShort(R.string.download_failed);
                                }
                            });
                }, () -> ToastUtils.showShort(R.string.permission_hint), R.string.write_storage_for_save_pic,
                LantalixUtilKt.getWriteImagePermission());
    }

    private void hideLoading() {
        // Three is the number of loadPicture calls per template (top, bottom and center image).
        // Failed loads count too, and the counter is never reset. After a draft restore it
        // passes 3, and the call just repeats the hide.
        if (loadingPictureCount >= 3) {
            dataBinding.viewBottom.setVisibility(View.GONE);
            dismissCustomProgressDialog();
        }
    }

    /**
     * Sizes the text-settings bottom sheet from the screen height. Example: on a 2000 px screen
     * the sheet is 1340 px tall and peeks at 960 px.
     */
    private void initBottomSheetHeight() {
        float screenHeight = QMUIDisplayHelper.getScreenHeight(requireContext());
        dataBinding.layoutNoteText.rootLayout.getLayoutParams().height = (int) (screenHeight * 0.67f);
        BottomSheetBehavior.from(dataBinding.layoutNoteText.rootLayout).setPeekHeight((int) (screenHeight * 0.48f), true);
    }

    private void initClickListener() {
        // The llBottom bar is hidden while the soft keyboard has a height and shown again when it
        // closes.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                viewVisibleAnimate(dataBinding.llBottom, 0, View.GONE);
            } else {
                viewVisibleAnimate(dataBinding.llBottom, 1, View.VISIBLE);
            }
        });
        // Hides the cursor before the capture, so the cursor does not appear in the saved image.
        // onResume shows it again.
        dataBinding.includeTitleBar.ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getActivity());
            dataBinding.etNote.setCursorVisible(false);
            doDownload(dataBinding.llToolbar);
        });

        dataBinding.includeTitleBar.llBottom.setOnClickListener(v -> {
            // The connection check runs first, and the preview starts only inside the callback.
            // Preview width 0 goes with a hidden font bar. Otherwise the width comes from the
            // scale: 1 gives 648, 0.75 gives 864, and any other value gives 1248.
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LantalixUtilKt.trackEvent(requireContext(), "T_便利贴_便利贴_打印预览", 0.0, null);
                    dataBinding.etNote.setCursorVisible(false);
                    if (dataBinding.llFontBar.getVisibility() == View.GONE) {
                        view2BitmapSavePath(data -> NotePrintPreviewActivity.start(requireContext(), data, 0));
                    } else {
                        int paperWidth = mL3FontSizeScale == 1 ? 648 : (mL3FontSizeScale == 0.75f ? 864 : 1248);
                        view2BitmapSavePath(data -> NotePrintPreviewActivity.start(requireContext(), data, paperWidth));
                    }
                    return null;
                }
            });

        });

        // Opens the draft box with type "4", the same literal that saveDraft passes as the draft
        // type. initDraft disables this button when there is no local history.
        dataBinding.includeTitleBar.layoutNoteText.setOnClickListener(v -> DraftBoxActivity.Companion.start(requireActivity(), "4", ""));
        dataBinding.includeTitleBar.llToolbar.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getActivity());
            // Goes through the dispatcher, so backPressedCallback runs and may show the save
            // dialog.
            getActivity().onBackPressed();
        });

        dataBinding.layoutNoteText.alignRadioGroup.setOnCheckedChangeListener(alignCheckListener);
        dataBinding.setFontStyleClickListener(new FontStyleClickListener());

        // Seeds the label that lineSpaceListener parses back as a float, so it must always hold a
        // parseable number.
        dataBinding.layoutNoteText.lineSpaceLabel.setText(Float.toString(0.5F));
        dataBinding.layoutNoteText.lineSpaceMinusButton.setOnClickListener(lineSpaceListener);
        dataBinding.layoutNoteText.lineSpaceAddButton.setOnClickListener(lineSpaceListener);

        dataBinding.llFontBar.setOnClickListener(v -> {
            // Flips the arrow between 0 and -180 degrees. The popup's dismiss handlers rotate it
            // back to 0.
            dataBinding.ivBack.animate().rotation(dataBinding.ivBack.getRotation() == 0 ? -180 : 0).start();
            mPaperWidthPopup.show(dataBinding.ivBack);
        });

        // Closes the text panel if it is open, then focuses the note and puts the cursor at the
        // end. The keyboard request is posted so it runs after the focus change is processed.
        dataBinding.tvSave.setOnClickListener(v -> {
            if (dataBinding.tvTitle.isSelected()) {
                viewVisibleAnimate(dataBinding.layoutNoteText.getRoot(), 0, View.GONE);
                dataBinding.tvTitle.setSelected(false);
            }
            dataBinding.etNote.requestFocus();
            dataBinding.etNote.setSelection(dataBinding.etNote.getText().length());
            dataBinding.etNote.post(() -> {
                //输入框的长度永远 >= 0
                if (dataBinding.etNote.getText().length() >= 0) {
                    //显示软键盘
                    KeyboardUtils.showSoftInput(dataBinding.etNote);
                }
            });
        });

        // Toggles the text-settings panel. The selected state of tvTitle tracks whether the panel
        // is shown, and the tvSave handler reads that state.
        dataBinding.tvTitle.setOnClickListener(v -> {
            if (dataBinding.layoutNoteText.getRoot().getVisibility() == View.GONE) {
                viewVisibleAnimate(dataBinding.layoutNoteText.getRoot(), 1, View.VISIBLE);
                dataBinding.tvTitle.setSelected(true);
            } else {
                viewVisibleAnimate(dataBinding.layoutNoteText.getRoot(), 0, View.GONE);
                dataBinding.tvTitle.setSelected(false);
            }
        });
    }

    private void initData() {
        // Reads the template passed by the list screen. It must run before initViews, which reads
        // mTemplate.
        Serializable serializable = requireActivity().getIntent().getSerializableExtra("LIST_BACKGROUND_DATA");
        if (serializable != null) {
            mTemplate = (Template) serializable;
        }
    }

    /**
     * Loads the stored local history. With no stored object, an empty placeholder is created and
     * the draft box button is disabled. With a non-empty history the popup rows are built.
     */
    private void initDraft() {
        saveDraft = KeyValueStore.getObjectByClass("NOTE_DRAFT_KEY", NoteDraft.class);
        if (saveDraft == null) {
            dataBinding.includeTitleBar.layoutNoteText.setEnabled(false);
            saveDraft = new NoteDraft();
        } else {
            if (saveDraft.getContentSize() == 0) {
                dataBinding.includeTitleBar.layoutNoteText.setEnabled(false);
            } else {
                initHistoryPopWindow(saveDraft.getContentSize());
            }
        }
    }

    /**
     * Mirrors a TextSetting onto the panel controls, then publishes it so the observer restyles
     * etNote. Gravity values other than the three top-aligned ones leave the radio group
     * unchanged. Style 1 is bold, 2 italic, 3 both, and anything else clears both.
     */
    private void initEditTextSetting(TextSetting textSetting) {
        //UI
        dataBinding.layoutNoteText.fontSizeSeekBar.setProgress(textSetting.getTextSize());
        switch (textSetting.getGravity()) {
            case Gravity.TOP | Gravity.LEFT:
                dataBinding.layoutNoteText.alignLeftRadio.setChecked(true);
                break;
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                dataBinding.layoutNoteText.alignCenterRadio.setChecked(true);
                break;
            case Gravity.TOP | Gravity.RIGHT:
                dataBinding.layoutNoteText.alignRightRadio.setChecked(true);
                break;
            default:
                break;
        }
        float lineSpacing = textSetting.getLineSpacing();
        dataBinding.layoutNoteText.lineSpaceLabel.setText(Float.toString(lineSpacing));
        switch (textSetting.getStyle()) {
            case 1:
                dataBinding.layoutNoteText.styleBoldText.setSelected(true);
                dataBinding.layoutNoteText.styleItalicText.setSelected(false);
                break;
            case 2:
                dataBinding.layoutNoteText.styleBoldText.setSelected(false);
                dataBinding.layoutNoteText.styleItalicText.setSelected(true);
                break;
            case 3:
                dataBinding.layoutNoteText.styleBoldText.setSelected(true);
                dataBinding.layoutNoteText.styleItalicText.setSelected(true);
                break;
            default:
                dataBinding.layoutNoteText.styleBoldText.setSelected(false);
                dataBinding.layoutNoteText.styleItalicText.setSelected(false);
                break;
        }
        boolean isUnderline = textSetting.isUnderLine();
        dataBinding.layoutNoteText.styleUnderlineText.setSelected(isUnderline);
        boolean isStrikeThrough = textSetting.isStrikeThrough();
        dataBinding.layoutNoteText.styleStrikeText.setSelected(isStrikeThrough);
        viewModel.setTextSetting(textSetting);
    }

    private void initFont() {
        FontFragment fontFragment = (FontFragment) getChildFragmentManager().findFragmentById(R.id.fragment_font);
        fontFragment.setOnFontSelectCallback(fontSelectCallback);
    }

    /**
     * Builds one row per saved entry, showing the relative save time and the paper width name, and
     * appends a footer tip. When PrinterDatabase.firstLaunch is set, the width label is hidden and
     * the popup is 150 dp wide instead of 180 dp. Tapping a row restores that entry and closes the
     * popup.
     */
    private void initHistoryPopWindow(int size) {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < size; i++) {
            NoteDraftContent noteDraftContent = saveDraft.getContent(i);
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_paper_draft, linearLayout, false);
            TextView textView = view.findViewById(R.id.tv_save_time);
            textView.setText(DateTimeUtils.formatTimeWithRelative(noteDraftContent.getTime()));
            TextView textViewPaperWidth = view.findViewById(R.id.tv_paper_width_name);
            textViewPaperWidth.setText(getString(R.string.paper_width) + noteDraftContent.getWidthName());
            // The row's click lambda captures noteDraftContent by index, so each row restores its
            // own entry.
            textViewPaperWidth.setVisibility(PrinterDatabase.firstLaunch ? View.GONE : View.VISIBLE);
            view.setOnClickListener(v -> {
                restoreDraft(noteDraftContent);
                mPopup.dismiss();
            });
            linearLayout.addView(view);
        }
        TextView bottomTips = new TextView(requireContext());
        bottomTips.setText(getString(R.string.save_last_5_draft_tip));
        bottomTips.setTextColor(getResources().getColor(R.color.text_color_999999));
        bottomTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bottomTips.setGravity(Gravity.LEFT);
        bottomTips.setPadding(SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13), SizeUtils.dp2px(13));
        linearLayout.addView(bottomTips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(PrinterDatabase.firstLaunch ? 150 : 180))
                .preferredDirection(1)
                .view(linearLayout)
                .radius(SizeUtils.dp2px(4))
                .offsetYIfBottom(SizeUtils.dp2px(14))
                .shadow(true)
                .arrow(true)
                .edgeProtection(SizeUtils.dp2px(12))
                .animStyle(3)
                .onDismiss(() -> {
                });
    }

    /**
     * On L3-series printers the width bar is shown and the stored width is applied, with 1248 as
     * the default. Otherwise width 648 forces scale 1. It must run after initPaperWidthPopup and
     * initL3TipPopup, because both are used here.
     */
    private void initL3SettingBlock() {
        if (PrinterManager.Companion.isL3Serials()) {
            dataBinding.llFontBar.setVisibility(View.VISIBLE);
            int paperWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            changePaperWidth(paperWidth);
            showL3TipPopup();
        } else {
            changePaperWidth(648);
            dataBinding.llFontBar.setVisibility(View.GONE);
        }
    }

    private void initL3TipPopup() {
        TextView textView = new TextView(requireContext());
        textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(20), SizeUtils.dp2px(16), SizeUtils.dp2px(20));
        textView.setText(R.string.l3_tip);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.WHITE);
        mL3TipPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(129))
                .preferredDirection(1)
                .view(textView)
                .bgColor(getResources().getColor(R.color.text_color_333333))
                .radius(SizeUtils.dp2px(4))
                .offsetX(SizeUtils.dp2px(-18))
                .offsetYIfBottom(SizeUtils.dp2px(10))
                .shadow(true)
                .edgeProtection(SizeUtils.dp2px(12))
                .arrow(true)
                .animStyle(3)
                .onDismiss(() -> {
                });
    }

    /**
     * Builds the width picker popup. Picker index 0, 1 or 2 maps to 648, 864 or 1248 dots. Picking
     * the current width again only closes the popup and resets the arrow.
     */
    private void initPaperWidthPopup() {
        mCustomPaperWidthView = new CustomPaperWidthView(requireContext());
        mCustomPaperWidthView.setOnSelectRepeat(() -> {
            mPaperWidthPopup.dismiss();
            dataBinding.ivBack.animate().rotation(0).start();
        });
        mCustomPaperWidthView.setOnSelectListener((Integer paperWidthSize) -> {
            KeyboardUtils.hideSoftInput(getActivity());
            switch (paperWidthSize) {
                case 0: {
                    changePaperWidth(648);
                }
                break;
                case 1: {
                    changePaperWidth(864);
                }
                break;
                case 2: {
                    changePaperWidth(1248);
                }
                break;
            }
            mPaperWidthPopup.dismiss();
            dataBinding.ivBack.animate().rotation(0).start();
        });
        mPaperWidthPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(121))
                .preferredDirection(1)
                .view(mCustomPaperWidthView)
                .radius(SizeUtils.dp2px(4))
                .offsetX(SizeUtils.dp2px(-26))
                .offsetYIfBottom(SizeUtils.dp2px(10))
                .shadow(false)
                .edgeProtection(SizeUtils.dp2px(12))
                .arrow(true)
                .animStyle(3)
                .onDismiss(() -> {
                    // Rotates the arrow back without calling start(). Because the other handlers
                    // also reset the rotation, the arrow returns to 0 however the popup closes.
                    dataBinding.ivBack.animate().rotation(0);
                });
    }

    /**
     * Seeds both sizes from the layout's editor text size converted to sp. The listener is
     * attached before setProgress, so that first call can already publish the size.
     */
    private void initTextSize() {
        float defaultEditTextSize = SizeUtils.px2sp(dataBinding.etNote.getTextSize());
        mCurrentTextSize = defaultEditTextSize;
        mDefaultTextSize = defaultEditTextSize;
        final CustomSeekBar seekBar = dataBinding.layoutNoteText.fontSizeSeekBar;
        seekBar.setForEditPaper(true);
        seekBar.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(CustomSeekBar bar, int level, float percent, boolean isFromUser) {
                // A change is published only when it differs from the stored size. The add and
                // minus buttons disable at 255 and MIN_TEXT_SIZE, which keeps both buttons inside
                // the seek bar range.
                float textSize = (float) level;
                mCurrentTextSize = textSize;
                if (textSize != viewModel.getTextSetting().getValue().getTextSize()) {
                    dataBinding.layoutNoteText.textSizeAddButton.setEnabled(level != 255);
                    dataBinding.layoutNoteText.textSizeMinusButton.setEnabled(level != MIN_TEXT_SIZE);
                    viewModel.getTextSetting().getValue().setTextSize(textSize);
                    viewModel.setTextSetting(viewModel.getTextSetting().getValue());
                }
            }

            @Override
            public void getProgressOnActionUp(CustomSeekBar bar, int level, float percent) {

            }

            @Override
            public void getProgressOnFinally(CustomSeekBar bar, int progress, float progressFloat, boolean fromUser) {
                CustomSeekBar.OnProgressChangeListener.super.getProgressOnFinally(bar, progress, progressFloat, fromUser);
            }
        });
        seekBar.setProgress(mCurrentTextSize);

        dataBinding.layoutNoteText.textSizeAddButton.setOnClickListener(v -> {
            // Steps by 1 sp within [MIN_TEXT_SIZE, 255]. The listener then updates the setting and
            // the button states.
            if (seekBar.getProgress() < 255) {
                seekBar.setProgress(seekBar.getProgress() + 1);
            }
        });
        dataBinding.layoutNoteText.textSizeMinusButton.setOnClickListener(v -> {
            if (seekBar.getProgress() > MIN_TEXT_SIZE) {
                seekBar.setProgress(seekBar.getProgress() - 1);
            }
        });
    }

    /**
     * The loading cover and dialog are shown before the three picture loads start, and hideLoading
     * removes them. The rest of the setup order matters: the popups exist before
     * initL3SettingBlock uses them, and the observer is attached before any draft restore
     * publishes a setting.
     */
    private void initViews() {
        if (PrinterDatabase.autoLogin) {
            // Under autoLogin the editor starts at 20 sp, and initTextSize then reads this as the
            // default size.
            dataBinding.etNote.setTextSize(20f);
        }
        PrintUtils.setSimheiTypeface(getActivity().getAssets(), dataBinding.etNote);
        dataBinding.viewBottom.setVisibility(View.VISIBLE);
        showCustomProgressDialog(R.string.loading, false);

        // With no template, no images are requested here, so the loading dialog is closed and
        // the cover stays until a restored draft loads three.
        if (mTemplate != null) {
            loadPicture(dataBinding.ivStyle, mTemplate.getTop_img());
            loadPicture(dataBinding.ivAlign, mTemplate.getBottom_img());
            loadPicture(dataBinding.etNote, mTemplate.getCenter_img());
            setMiddlePadding();
        } else {
            dismissCustomProgressDialog();
        }
        dataBinding.etNote.requestFocus();
        initBottomSheetHeight();
        initFont();
        initTextSize();
        initClickListener();
        initPaperWidthPopup();
        initL3TipPopup();
        initL3SettingBlock();
        observeTextSetting();
        // Posted so the tap runs after layout: it focuses the note and opens the keyboard, as a
        // user tap would.
        dataBinding.tvSave.post(() -> dataBinding.tvSave.performClick());
        // Registers for updateDeviceName. onDestroyView unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        checkIfRestoreDraft();
    }

    /**
     * Applies a saved entry: padding from the current mTemplate, the text with the cursor at its
     * end, the paper scale, the text setting (a fresh TextSetting if none was saved), and the
     * template images. When the width bar is hidden the stored scale is ignored and 1 is used.
     * Stored scales outside the three known literals fall back to width 648.
     */
    private void restoreDraft(NoteDraftContent noteDraftContent) {
        if (noteDraftContent == null) {
            return;
        }
        setMiddlePadding();
        String text = noteDraftContent.getContent();
        dataBinding.etNote.setText(text);
        if (!TextUtils.isEmpty(text)) {
            dataBinding.etNote.setSelection(text.length());
        }
        if (dataBinding.llFontBar.getVisibility() == View.GONE) {
            mL3FontSizeScale = 1;
        } else {
            mL3FontSizeScale = noteDraftContent.getScale();
            int paperSize = 648;
            if (mL3FontSizeScale == 1) {
                paperSize = 648;
            } else if (mL3FontSizeScale == 0.75f) {
                paperSize = 864;
            } else if (mL3FontSizeScale == 0.5192308f) {
                paperSize = 1248;
            }
            changePaperWidth(paperSize);
        }
        initEditTextSetting(noteDraftContent.getTextSetting() == null ? new TextSetting() : noteDraftContent.getTextSetting());
        if (noteDraftContent.getTemplate() != null) {
            loadPicture(dataBinding.ivStyle, noteDraftContent.getTemplate().getTop_img());
            loadPicture(dataBinding.ivAlign, noteDraftContent.getTemplate().getBottom_img());
            loadPicture(dataBinding.etNote, noteDraftContent.getTemplate().getCenter_img());
        }
    }

    /**
     * Nothing is saved for empty text. The bitmap of llToolbar is captured right away. The write
     * to the cache file happens only when DraftUtilKt subscribes to the capture Single. A null
     * draftEntity gives id -1, otherwise the draft with that id is the target.
     */
    private void saveDraft() {
        String text = dataBinding.etNote.getText().toString();
        if (TextUtils.isEmpty(text)) return;
        NoteDraftContent noteDraftContent = new NoteDraftContent();
        noteDraftContent.setContent(text);
        noteDraftContent.setScale(mL3FontSizeScale);
        noteDraftContent.setTemplate(mTemplate);
        noteDraftContent.setTime(TimeUtils.getNowMills());
        noteDraftContent.setFontSize(mCurrentTextSize);
        noteDraftContent.setTextSetting(viewModel.getTextSetting().getValue());
        Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.llToolbar);
        Single<String> capture = Single.create(emitter ->
                emitter.onSuccess(PrintUtils.saveBitmapToCache(bitmap, "draftCapture")));
        DraftUtilKt.saveDraft(draftEntity == null ? -1 : draftEntity.getId(),
                DraftUtilKt.createDraftFileSingle(noteDraftContent), capture, Integer.parseInt("4"),
                "",
                null);
    }

    /**
     * Leaves at once when the note is empty, or when a draft opened from the draft box has not
     * been changed according to PrintTemplateActivity.hasOperate. In every other case it asks
     * whether to save. A dialog with the same tag is removed first, so repeated back presses do
     * not stack dialogs.
     */
    private void saveDraftConfirm() {
        String content = dataBinding.etNote.getText().toString();
        boolean hasOperate = ((PrintTemplateActivity) requireActivity()).hasOperate();
        if (TextUtils.isEmpty(content) || (!hasOperate && draftEntity != null)) {
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
            return;
        }
        Fragment existingDialog = getChildFragmentManager().findFragmentByTag("confirmDialog");
        if (existingDialog != null) {
            getChildFragmentManager().beginTransaction().remove(existingDialog).commitAllowingStateLoss();
        }
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        fragment.setOnViewCreateListener(view -> {
            TextView textViewCancel = view.findViewById(R.id.text_view_cancel);
            TextView textViewSave = view.findViewById(R.id.tv_ok);
            TextView textViewHint = view.findViewById(R.id.text_view_content);
            textViewCancel.setText(R.string.no);
            textViewSave.setText(R.string.yes);
            textViewHint.setText(draftEntity == null ? R.string.if_save_to_draft : R.string.update_draft);

            // Both buttons disable the callback before calling onBackPressed, so the press leaves
            // the screen instead of reopening this dialog.
            textViewSave.setOnClickListener(v -> {
                saveDraft();
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            });
            textViewCancel.setOnClickListener(v -> {
                fragment.dismissDialog();
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            });
        });
        fragment.show(getChildFragmentManager(), "confirmDialog");
    }

    /**
     * Sets a bitmap as the view's background and resizes the view's height to keep the bitmap's
     * aspect ratio at the screen width minus 40 dp. The result is in pixels. Example: widthPixels
     * 1080, density 3, bitmap 600×300 gives (1080−120)×0.5 = 480 px.
     */
    private void setBackground(View view, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float preHeightDp = (displayMetrics.widthPixels - 40 * density) * ((float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) preHeightDp;
        view.setLayoutParams(layoutParams);
        view.setBackground(drawable);
    }

    /**
     * Applies a published TextSetting to etNote. Style codes match Typeface: BOLD is 1, ITALIC is
     * 2 and BOLD_ITALIC is 3. Extra line spacing is the setting times 10 dp, so 0.5 at density 3
     * adds 15 px. The text size is scaled by mL3FontSizeScale, the same factor used by
     * changeEditTextSize.
     */
    private void setEdtTextSetting(TextSetting textSetting) {
        if (textSetting.getStyle() == Typeface.BOLD || textSetting.getStyle() == Typeface.BOLD_ITALIC) {
            dataBinding.etNote.applyBold();
        } else {
            dataBinding.etNote.removeBold();
        }

        if (textSetting.getStyle() == Typeface.ITALIC || textSetting.getStyle() == Typeface.BOLD_ITALIC) {
            dataBinding.etNote.applyItalic();
        } else {
            dataBinding.etNote.removeItalic();
        }

        if (textSetting.isUnderLine()) {
            dataBinding.etNote.applyUnderline();
        } else {
            dataBinding.etNote.removeUnderline();
        }

        if (textSetting.isStrikeThrough()) {
            dataBinding.etNote.applyStrikethrough();
        } else {
            dataBinding.etNote.removeStrikethrough();
        }
        dataBinding.etNote.setGravity(textSetting.getGravity());
        float density = getResources().getDisplayMetrics().density;
        float lineSpace = textSetting.getLineSpacing() * 10 * density;
        dataBinding.etNote.setLineSpacing(lineSpace, 1.0f);
        dataBinding.etNote.setTypeface(TypefaceUtils.loadFileTypeface(textSetting.getTypeFacePath()));
        dataBinding.etNote.setAllTextSize(textSetting.getTextSize() * mL3FontSizeScale);
        dataBinding.etNote.setTextColor(textSetting.getTextColor());
    }

    /**
     * Measures with unspecified constraints, then keeps one line fewer than fit. Example: a
     * measured height of 400 px with a 50 px line height allows 7 lines.
     */
    private void setMaxLines(EditText edittext) {
        edittext.measure(0, 0);
        int lines = edittext.getMeasuredHeight() / dataBinding.etNote.getLineHeight() - 1;
        edittext.setMaxLines(lines);
    }

    /**
     * Writes the new gravity into the shared setting object in place, but republishes only when
     * the gravity changed. This avoids restyling the note for a repeated check.
     */
    private RadioGroup.OnCheckedChangeListener alignCheckListener = (group, checkedId) -> {
        TextSetting textSetting = viewModel.getTextSetting().getValue();
        boolean isSame = false;
        switch (checkedId) {
            case R.id.rbtn_align_left:
                isSame = textSetting.getGravity() == (Gravity.TOP | Gravity.LEFT);
                textSetting.setGravity(Gravity.TOP | Gravity.LEFT);
                break;
            case R.id.rbtn_align_center:
                isSame = textSetting.getGravity() == (Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                textSetting.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.rbtn_align_right:
                isSame = textSetting.getGravity() == (Gravity.TOP | Gravity.RIGHT);
                textSetting.setGravity(Gravity.TOP | Gravity.RIGHT);
                break;
            default:
                break;
        }
        if (!isSame) {
            viewModel.setTextSetting(textSetting);
        }
    };

    /**
     * Steps the spacing by 0.5 between 0.0 and 4.5 and disables the button at each end. Half steps
     * are exact in float, so the != tests and the equality with the stored value are reliable. The
     * label text is the running value, so it must stay numeric.
     */
    private View.OnClickListener lineSpaceListener = (v) -> {
        TextView tvLineSpace = dataBinding.layoutNoteText.lineSpaceLabel;
        float lineSpace = Float.valueOf(tvLineSpace.getText().toString());
        if (v.getId() == R.id.img_line_space_add) {
            lineSpace = lineSpace + 0.5f;
            dataBinding.layoutNoteText.lineSpaceAddButton.setEnabled(lineSpace != 4.5f);
            dataBinding.layoutNoteText.lineSpaceMinusButton.setEnabled(true);
        }
        if (v.getId() == R.id.img_line_space_minus) {
            lineSpace = lineSpace - 0.5f;
            dataBinding.layoutNoteText.lineSpaceMinusButton.setEnabled(lineSpace != 0.0f);
            dataBinding.layoutNoteText.lineSpaceAddButton.setEnabled(true);
        }
        tvLineSpace.setText(Float.toString(lineSpace));
        TextSetting textSetting = viewModel.getTextSetting().getValue();
        boolean isSame = lineSpace == textSetting.getLineSpacing();
        if (!isSame) {
            textSetting.setLineSpacing(lineSpace);
            viewModel.setTextSetting(textSetting);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cursor again after the print-preview and download paths hide it.
        dataBinding.etNote.setCursorVisible(true);
    }

    /**
     * Sets the editor's horizontal padding to the template margins times half the density.
     * Example: margin 40 at density 3 gives 60 px. Nothing changes when there is no template.
     */
    public void setMiddlePadding() {
        if (mTemplate == null) return;
        float density = getResources().getDisplayMetrics().density;
        density = density / 2;
        int left = (int) (mTemplate.getMargin_left() * density);
        int right = (int) (mTemplate.getMargin_right() * density);
        dataBinding.etNote.setPadding(left, 0, right, 0);
    }

    /**
     * Runs on the main thread when the device name changes. It applies only while the width bar is
     * hidden and the current printer reports L3. It then shows the bar, applies the stored width
     * (default 1248) and flashes the tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceName(Event.UpdateDeviceNameEvent updateDeviceNameEvent) {
        if (dataBinding.llFontBar.getVisibility() == View.VISIBLE) return;
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer != null) {
            if (printer.isL3()) {
                int paperWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
                dataBinding.llFontBar.setVisibility(View.VISIBLE);
                changePaperWidth(paperWidth);
                showL3TipPopup();
            }
        }
    }

    /**
     * Captures llToolbar on the calling thread and writes it to the cache on the io scheduler. The
     * callback gets the path on the main thread. An empty path becomes an error, which only closes
     * the dialog and logs, so the callback is skipped.
     */
    public void view2BitmapSavePath(CommonCallBack<String> commonCallBack) {
        showCustomProgressDialog(R.string.pic_handling);
        final Bitmap srcBitmap = PrintUtils.captureViewBitmap(dataBinding.llToolbar);
        Single<String> single = Single.<String>create(emitter -> {
            // The thumbnail source is llToolbar. A non-empty path is emitted, otherwise an error.
            String srcPhotosPath = PrintUtils.saveBitmapToCache(srcBitmap, "srcPhotos");
            if (!TextUtils.isEmpty(srcPhotosPath)) {
                emitter.onSuccess(srcPhotosPath);
            } else {
                emitter.onError(new IllegalStateException("empty path"));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        autoDispose(single.subscribe(s -> {
            dismissCustomProgressDialog();
            commonCallBack.result(s);
        }, e -> {
            dismissCustomProgressDialog();
            ThrowableExtKt.logError(e);
        }));
    }

    /**
     * Resizes without republishing the TextSetting. The width switch changes the size on screen
     * while the stored size stays unscaled.
     */
    private void changeEditTextSize() {
        dataBinding.etNote.setTextSize(mCurrentTextSize * mL3FontSizeScale);
    }

    /**
     * Posted so the anchor has been laid out before the popup attaches to it. The tip closes
     * itself after 2000 ms.
     */
    private void showL3TipPopup() {
        dataBinding.ivBack.post(() -> {
            mL3TipPopup.show(dataBinding.ivBack);
            dataBinding.llFontBar.postDelayed(() -> mL3TipPopup.dismiss(), 2000);
        });
    }

    /**
     * Success and failure both advance loadingPictureCount, so a missing image does not leave the
     * loading dialog open. On success the view also gets the image as a background sized to the
     * screen width.
     */
    private void loadPicture(View view, String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        loadingPictureCount++;
                        setBackground(view, resource);
                        hideLoading();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        loadingPictureCount++;
                        hideLoading();
                    }
                });
    }

    /**
     * Each republished setting is applied to etNote while this fragment is active. Every styling
     * control depends on this observer to show its change.
     */
    private void observeTextSetting() {
        viewModel.getTextSetting().observe(this, textSetting -> {
            setEdtTextSetting(textSetting);
        });
    }

    /**
     * Toggles the tapped style button and rebuilds the matching setting field. For bold or italic,
     * the style code is derived from the selected state of both buttons. Example: bold selected
     * with italic already selected gives Typeface.BOLD_ITALIC (3).
     */
    public class FontStyleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            TextSetting textSetting = viewModel.getTextSetting().getValue();
            if (v.getId() == R.id.check_tv_underline) {
                textSetting.setUnderLine(v.isSelected());
                viewModel.setTextSetting(textSetting);
            } else if (v.getId() == R.id.check_tv_strike_through) {
                textSetting.setStrikeThrough(v.isSelected());
                viewModel.setTextSetting(textSetting);
            } else {
                TextView tvBold = dataBinding.layoutNoteText.styleBoldText;
                TextView tvItalic = dataBinding.layoutNoteText.styleItalicText;
                if (tvBold.isSelected() && !tvItalic.isSelected()) {
                    textSetting.setStyle(1);
                } else if (!tvBold.isSelected() && tvItalic.isSelected()) {
                    textSetting.setStyle(2);
                } else if (tvBold.isSelected() && tvItalic.isSelected()) {
                    textSetting.setStyle(Typeface.BOLD_ITALIC);
                } else {
                    textSetting.setStyle(0);
                }
                viewModel.setTextSetting(textSetting);
            }
        }
    }

    /**
     * Starts a 200 ms fade to the given alpha, but sets the visibility right away rather than when
     * the fade ends.
     */
    private void viewVisibleAnimate(View view, int alpha, int visible) {
        view.animate().alpha(alpha).setDuration(200).start();
        view.setVisibility(visible);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The back callback is tied to this fragment's lifecycle. initData must come before initViews,
     * because initViews reads mTemplate.
     */
    @Override
    public void onInit() {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        initData();
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, so the fragment stops receiving device-name
        // events after its view is gone.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public Class<NotePaperViewModel> viewModelClass() {
        return NotePaperViewModel.class;
    }
}
