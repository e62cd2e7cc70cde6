/*
 * Provides the shared editing screen for paper layouts: a focusable StyleEditText plus a
 * FrameLayout of stickers and table views, wired to toolbar views that live in the host activity
 * (layer up/down, center, print, back, paper width, draft). Subclasses supply width changes,
 * printing, theme insertion and draft save/restore, and this class calls them from popups, click
 * handling and LiveEventBus events. onInit must run first because it assigns the view fields and
 * builds the popups that later methods dereference. Back presses pass through saveDraftConfirm,
 * which may offer to save a draft before disabling the callback and dispatching back again.
 * Printing and draft saving first call beforeCapture, and view2BitmapAndSaveLocal captures a view
 * on an io thread and hands the cached file path back on the main thread.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.core.util.Consumer;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommonEditPaperDraft;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.entity.LantalixTableSingleItemEntity;
import com.lantalix.wonderfulprinter.entity.LantalixTableStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity;
import com.lantalix.wonderfulprinter.widget.BaseDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.CustomPaperWidthView;
import com.lantalix.wonderfulprinter.widget.LantalixEditPaperTableView;
import com.lantalix.wonderfulprinter.widget.StickerView;
import com.lantalix.wonderfulprinter.widget.StyleEditText;

import kotlin.jvm.functions.Function0;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.Unit;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.schedulers.Schedulers;

/**
 * The data-binding type parameter is passed straight to BaseFragment, which owns dataBinding and
 * viewModel; onInit reads the content views from dataBinding's root.
 */
public abstract class CommonPaperFragment<DataBindingT extends ViewDataBinding> extends BaseFragment<EditPaperViewModel, DataBindingT>
        implements View.OnClickListener {

    public ImageView mLayerDownImg;
    public ImageView mLayerUpImg;
    public ImageView mCenterImg;
    public ImageView mDraftImg;
    public TextView mPrintImg;
    public ImageView mConveyPaperImg;
    public LinearLayout mLlPaperWidth;
    private ImageView mArrowImg;
    public StyleEditText mEditText;
    public TextView mPaperWidthNameTv;
    public FrameLayout mFrameLayout;
    public DraftEntity mDraftEntity;
    public LinearLayout mLlOuter;
    public GPUImage mGpuImage;
    /**
     * Text style of the main edit text; it is pushed into the view model each time the edit text
     * gains focus, so the bottom style panel reflects it.
     */
    public TextSetting mEdtTextSetting = new TextSetting();
    /**
     * Starts at 648, which is the width chosen by option 0 of the paper-width popup; the other
     * options are 864 and 1248.
     */
    public int mCurPrintWidth = 648;

    /**
     * Cleared with removeCallbacksAndMessages(null) when the user confirms saving a draft, which
     * drops anything still queued on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Built lazily on the first showTableInputDialog call and reused afterwards; only its contents
     * and its complete-button listener change per call.
     */
    public BaseDialog mTableSingleItemInputDialog;

    public ImageView mBackImg;


    private QMUIPopup mPaperWidthPopup;
    private QMUIPopup mDraftPopup;
    private QMUIPopup mL3TipPopup;

    public abstract void initDraftData();

    public abstract void addTheme(ThemeBean themeBean);

    /**
     * Set when the paste dialog is shown; showL3TipPopup reads it to postpone the paper-width tip
     * until that dialog closes.
     */
    private boolean mHasShowPasteDialog;
    private PlayPaperPasteDialogFragment mPlayPaperPasteDialogFragment;

    public CustomPaperWidthView mCustomPaperWidthView;

    /**
     * Enabled from construction, so every back press reaches saveDraftConfirm; that method
     * disables it before calling onBackPressed again, so the second dispatch goes to the default
     * handling instead of looping back here.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            saveDraftConfirm();
        }
    };

    /**
     * Marked CallSuper: a subclass override that skips this call leaves every view field and popup
     * null. The callback is registered with this fragment as lifecycle owner, so it is removed
     * when the fragment is destroyed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    @CallSuper
    public void onInit() {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        mGpuImage = new GPUImage(getContext());
        mLayerDownImg = requireActivity().findViewById(R.id.img_layer_down);
        mLayerDownImg.setOnClickListener(this);
        // Layer and center buttons start disabled and are re-enabled only by the focus listener
        // below, by the layer clicks or by updateLayerUi.
        mLayerDownImg.setEnabled(false);
        mLayerUpImg = requireActivity().findViewById(R.id.img_layer_up);
        mLayerUpImg.setOnClickListener(this);
        mLayerUpImg.setEnabled(false);

        mCenterImg = requireActivity().findViewById(R.id.img_center);
        // The icon choice uses instanceof, while the center click in onClick tests the exact class
        // EditPaperFragment to choose horizontal or vertical centering.
        mCenterImg.setImageResource(this instanceof EditPaperFragment ?
                R.drawable.selector_edit_paper_center_horizontal :
                R.drawable.selector_edit_paper_center_vertical);
        mCenterImg.setOnClickListener(this);
        mCenterImg.setEnabled(false);

        mDraftImg = requireActivity().findViewById(R.id.img_draft);

        mPrintImg = requireActivity().findViewById(R.id.img_print);
        mPrintImg.setOnClickListener(this);

        mConveyPaperImg = requireActivity().findViewById(R.id.convey_paper);

        mBackImg = requireActivity().findViewById(R.id.img_back);
        mBackImg.setOnClickListener(this);

        mLlPaperWidth = requireActivity().findViewById(R.id.ll_paper_width);
        mLlPaperWidth.setOnClickListener(this);
        mPaperWidthNameTv = mLlPaperWidth.findViewById(R.id.tv_paper_width_name);

        mArrowImg = requireActivity().findViewById(R.id.img_arrow);

        mFrameLayout = dataBinding.getRoot().findViewById(R.id.frame_layout_content);
        mLlOuter = dataBinding.getRoot().findViewById(R.id.ll_outer);
        mEditText = dataBinding.getRoot().findViewById(R.id.edit_text);
        mEditText.requestFocus();
        // While the edit text holds focus the layer and center buttons are disabled, since they
        // act on a focused sticker or table; gaining focus also makes mEdtTextSetting the current
        // setting in the view model and in the bottom panel.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            mLayerUpImg.setEnabled(!hasFocus);
            mLayerDownImg.setEnabled(!hasFocus);
            mCenterImg.setEnabled(!hasFocus);

            if (hasFocus) {
                viewModel.setEdtFocus(true);
                viewModel.setCurrentTextSetting(mEdtTextSetting);
                viewModel.getEditPaperBottomViewModel().setTextSettingForUi(mEdtTextSetting);
            }
        });

        // When RomUtils.isMeizu() holds or DeviceUtils.getSDKVersionCode() is below 23, the style menu comes from a context-menu
        // listener that starts its own action mode. Otherwise the style items are inflated into
        // the text-selection action mode.
        if (RomUtils.isMeizu() || DeviceUtils.getSDKVersionCode() < 23) {
            mEditText.setOnCreateContextMenuListener(onCreateContextMenuListener);
        } else {
            mEditText.setCustomSelectionActionModeCallback(callBack);
        }

        // A tap on the empty content area moves focus to the edit text and opens the keyboard;
        // MakeTagFragment does not get this behaviour.
        View.OnClickListener onClickListener = v -> {
            mEditText.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
        };
        if (!(this instanceof MakeTagFragment)) {
            mFrameLayout.setOnClickListener(onClickListener);
            mLlOuter.setOnClickListener(onClickListener);
        }

        // Each touch on the container is moved to the edit text's right edge at y = 0 and replayed
        // on the edit text; returning true consumes it, so the container's own onTouchEvent does
        // not see it.
        View.OnTouchListener onTouchListener = (v, event) -> {
            event.setLocation(mEditText.getWidth(), 0);
            mEditText.onTouchEvent(event);
            return true;
        };
        if (!(this instanceof MakeTagFragment)) {
            mFrameLayout.setOnTouchListener(onTouchListener);
            mLlOuter.setOnTouchListener(onTouchListener);
        }

        // The clipboard check runs before the popups are built; it may show the paste dialog and
        // set mHasShowPasteDialog, which showL3TipPopup relies on later.
        checkClipManagerContent();

        initPaperWidthPopup();

        initL3TipPopup();

        // This lambda replaces any click listener on the draft button, so tapping it opens the
        // draft box page.
        mDraftImg.setOnClickListener(v -> gotoDraftPage());

        // On this event, focus is taken from a table view or a non-bubble sticker and handed to an
        // EditText child. getFocusedChild is the direct child that holds or contains focus, and
        // findFocus is the view actually focused. When nothing in the frame has focus both are
        // null, the first branch runs and nothing happens.
        LiveEventBus.get("edit_paper_table_lost_focus", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    View focusChild = mFrameLayout.getFocusedChild();

                    View currentFocus = mFrameLayout.findFocus();

                    int childCount = mFrameLayout.getChildCount();

                    // The direct child itself is focused: after clearing it, only the first
                    // EditText child asks for focus.
                    if (focusChild == currentFocus) {
                        if (focusChild instanceof LantalixEditPaperTableView || (focusChild instanceof StickerView && ((StickerView) focusChild).getStickerType() != StickerType.BUBBLE)) {
                            focusChild.clearFocus();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = mFrameLayout.getChildAt(i);
                                if (childAt instanceof EditText) {
                                    childAt.requestFocus();
                                    break;
                                }
                            }
                        }
                    } else {
                        // Focus sits on a view nested inside a direct child; whichever of the two
                        // matches is cleared, and the focused view itself is cleared when a
                        // sticker matches.
                        boolean needClearEdtFocus = false;
                        if (focusChild instanceof LantalixEditPaperTableView) {
                            focusChild.clearFocus();
                            needClearEdtFocus = true;
                        } else if (currentFocus instanceof LantalixEditPaperTableView) {
                            currentFocus.clearFocus();
                            needClearEdtFocus = true;
                        } else if (focusChild instanceof StickerView && ((StickerView) focusChild).getStickerType() != StickerType.BUBBLE) {
                            currentFocus.clearFocus();
                            needClearEdtFocus = true;
                        } else if (currentFocus instanceof StickerView && ((StickerView) currentFocus).getStickerType() != StickerType.BUBBLE) {
                            currentFocus.clearFocus();
                            needClearEdtFocus = true;
                        }

                        if (needClearEdtFocus) {
                            // Every EditText child asks for focus in turn without a break, so the
                            // last one in child order ends up focused.
                            for (int i = 0; i < childCount; i++) {
                                View childAt = mFrameLayout.getChildAt(i);
                                if (childAt instanceof EditText) {
                                    childAt.requestFocus();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the paper-width popup. Selection types 0, 1 and 2 map to widths 648, 864 and 1248;
     * any other type only hides the keyboard and closes the popup. Re-selecting the current width
     * closes the popup and turns the arrow back. Closing the popup by any path also turns the
     * arrow back to 0 through onDismiss.
     */
    private void initPaperWidthPopup() {
        mCustomPaperWidthView = new CustomPaperWidthView(requireContext());
        mCustomPaperWidthView.setOnSelectRepeat(() -> {
            mPaperWidthPopup.dismiss();
            mArrowImg.animate().rotation(0f).start();
        });
        mCustomPaperWidthView.setOnSelectListener(type -> {
            KeyboardUtils.hideSoftInput(getActivity());

            switch (type) {
                case 0:
                    changePaperWidth(648);
                    break;
                case 1:
                    changePaperWidth(864);
                    break;
                case 2:
                    changePaperWidth(1248);
                    break;
            }

            mPaperWidthPopup.dismiss();
        });
        mPaperWidthPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(130))
                .preferredDirection(1)
                .view(mCustomPaperWidthView)
                .radius(SizeUtils.dp2px(4))
                .offsetX(SizeUtils.dp2px(-26))
                .offsetYIfBottom(SizeUtils.dp2px(10))
                .shadow(false)
                .edgeProtection(SizeUtils.dp2px(12))
                .arrow(true)
                .animStyle(3)
                .onDismiss(() -> mArrowImg.animate().rotation(0f).start());
    }

    /**
     * Builds one row per draft held by the view model, showing its relative save time and
     * paper-width name, then a hint line at the bottom. Tapping a row clears stickers and tables,
     * adds the blank theme, restores that draft and closes the popup.
     */
    @Deprecated
    private void initDraftPopup() {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        List<CommonEditPaperDraft> commonEditPaperDrafts = viewModel.getCommonEditPaperDrafts();
        for (CommonEditPaperDraft editPaperDraft : commonEditPaperDrafts) {
            View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_paper_draft, linearLayout, false);
            TextView tvSaveTime = itemView.findViewById(R.id.tv_save_time);
            tvSaveTime.setText(DateTimeUtils.formatTimeWithRelative(editPaperDraft.getSaveTime()));
            TextView tvPaperWidthName = itemView.findViewById(R.id.tv_paper_width_name);
            tvPaperWidthName.setText(editPaperDraft.getPaperWidthName());

            itemView.setOnClickListener(v -> {
                resetAll();
                restoreDraft(editPaperDraft);
                mDraftPopup.dismiss();
            });

            linearLayout.addView(itemView);
        }

        TextView hintTv = new TextView(requireContext());
        hintTv.setText(getString(R.string.save_last_5_draft_tip));
        hintTv.setTextColor(getResources().getColor(R.color.text_color_999999));
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintTv.setGravity(Gravity.LEFT);
        hintTv.setPadding(SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13), SizeUtils.dp2px(13));
        linearLayout.addView(hintTv, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mDraftPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(180))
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
     * Builds the tip popup as white 14sp text on a dark background; showL3Tip anchors it to the
     * paper-width arrow.
     */
    private void initL3TipPopup() {
        TextView tipTv = new TextView(requireContext());
        tipTv.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(20), SizeUtils.dp2px(16), SizeUtils.dp2px(20));
        tipTv.setText(R.string.l3_tip);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipTv.setTextColor(Color.WHITE);

        mL3TipPopup = QMUIPopups.popup(requireContext(), SizeUtils.dp2px(129))
                .preferredDirection(1)
                .view(tipTv)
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
     * Prepares the screen for capture: the edit text is made visible and focused with the caret at
     * the end, the caret is hidden and the keyboard is closed. It runs right before print and
     * before saveAsDraft.
     */
    private void beforeCapture() {
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setSelection(mEditText.length());
        mEditText.requestFocus();
        mEditText.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Used on Meizu ROMs and below SDK 23: opening the context menu starts a separate action mode
     * carrying the style menu, with five of its items forced onto the bar.
     */
    public View.OnCreateContextMenuListener onCreateContextMenuListener = (menu, v, menuInfo) -> {
        mEditText.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.menu_edit_paper_style, menu);
                menu.findItem(R.id.item_font_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.findItem(R.id.item_font_minus).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.findItem(R.id.item_underline).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.findItem(R.id.item_italic).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.findItem(R.id.item_bold).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed on prepare.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                menuItemClick(mode, item);
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    };

    /**
     * Used on the other devices: the style items are inflated into the text-selection action mode
     * next to the system items, with their show-as-action placement left to the menu resource.
     */
    public ActionMode.Callback callBack = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.menu_edit_paper_style, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
            menuItemClick(actionMode, item);
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {

        }
    };

    /**
     * Maps style item ids to StyleEditText calls; font add and minus call adjustTextSize with true
     * and false. Ids not listed here are ignored.
     */
    private void menuItemClick(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_bold:
                mEditText.toggleBold();
                break;
            case R.id.item_italic:
                mEditText.toggleItalic();
                break;
            case R.id.item_underline:
                mEditText.toggleUnderline();
                break;
            case R.id.item_strikethrough:
                mEditText.toggleStrikethrough();
                break;
            case R.id.item_font_add:
                mEditText.adjustTextSize(true);
                break;
            case R.id.item_font_minus:
                mEditText.adjustTextSize(false);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the source and scene codes passed to the draft box by fragment type. For example,
     * EditPaperHorizontalFragment sends "1" and "1", and any type other than the two edit
     * fragments, such as MakeTagFragment, sends "13" and "2".
     */
    private void gotoDraftPage() {
        String source;
        String scene;

        if (this instanceof EditPaperFragment) {
            source = "1";
            scene = "0";
        } else if (this instanceof EditPaperHorizontalFragment) {
            source = "1";
            scene = "1";
        } else {
            source = "13";
            scene = "2";
        }

        DraftBoxActivity.Companion.start(requireActivity(), source, scene);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Offers to paste whenever the clipboard has any primary clip, including one without text. On
     * confirm only the first item's text is used; it replaces the edit text content and moves the
     * caret to the end. If that text is null the dialog still closes, but if the clip is null or
     * has no items the dialog stays open.
     */
    public void checkClipManagerContent() {
        if (this instanceof MakeTagFragment) return;

        ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager.hasPrimaryClip()) {
            mPlayPaperPasteDialogFragment = new PlayPaperPasteDialogFragment();
            mPlayPaperPasteDialogFragment.setClickAction(() -> {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence content = item.getText();
                    if (content != null) {
                        mEditText.setText(content.toString());
                        mEditText.setSelection(content.length());
                    }
                    mPlayPaperPasteDialogFragment.dismissAllowingStateLoss();
                }
            });
            mPlayPaperPasteDialogFragment.show(getChildFragmentManager(), "PasteTipBaseDialogFragment");
            mHasShowPasteDialog = true;
        }
    }

    /**
     * Shows the tip now if no paste dialog was shown. Otherwise it clears the flag and shows the
     * tip when the paste dialog closes, so a later call shows the tip at once.
     */
    public void showL3TipPopup() {
        if (!mHasShowPasteDialog) {
            showL3Tip();
        } else if (mPlayPaperPasteDialogFragment != null) {
            mHasShowPasteDialog = false;
            mPlayPaperPasteDialogFragment.setOnDismissListener(this::showL3Tip);
        }
    }

    @Override
    public Class<EditPaperViewModel> viewModelClass() {
        return EditPaperViewModel.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_draft:
                handleHistoryEvent();
                mDraftPopup.show(mDraftImg);
                break;
            case R.id.ll_paper_width:
                // The arrow flips between 0 and -180 degrees; the popup's dismiss handler turns it
                // back to 0.
                mArrowImg.animate().rotation(mArrowImg.getRotation() == 0 ? -180 : 0).start();
                mPaperWidthPopup.show(mArrowImg);
                break;
            case R.id.img_center:
                // The event is recorded first, then the focused sticker or table is centered. The
                // exact class EditPaperFragment centers horizontally and every other class centers
                // vertically.
                handleCenterEvent();

                View focusedChildCenter = mFrameLayout.getFocusedChild();
                if (focusedChildCenter instanceof StickerView) {
                    if (getClass().equals(EditPaperFragment.class)) {
                        ((StickerView) focusedChildCenter).centerHorizontal();
                    } else {
                        ((StickerView) focusedChildCenter).centerVertical();
                    }
                } else if (focusedChildCenter instanceof LantalixEditPaperTableView) {
                    if (getClass().equals(EditPaperFragment.class)) {
                        ((LantalixEditPaperTableView) focusedChildCenter).snapToHorizontalEdge();
                    } else {
                        ((LantalixEditPaperTableView) focusedChildCenter).snapToVerticalEdge();
                    }
                }
                break;
            case R.id.img_layer_down:
                handleDownLayerEvent();
                // The view just below the focused one is moved into the focused view's slot, which
                // moves the focused view down one. Example: children [c0, A, B] with B focused at
                // 2; A is removed and re-added at 2, giving [c0, B, A]. The button states use the
                // computed index because the move is posted and has not happened yet; index 1 is
                // treated as the lowest layer.
                View focusedChildDown = mFrameLayout.getFocusedChild();
                if (focusedChildDown instanceof StickerView || focusedChildDown instanceof LantalixEditPaperTableView) {
                    int index = mFrameLayout.indexOfChild(focusedChildDown);
                    bringToIndex(mFrameLayout.getChildAt(index - 1), index);
                    if (index - 1 < mFrameLayout.getChildCount() - 1) {
                        mLayerUpImg.setEnabled(true);
                    }
                    if (index - 1 == 1) {
                        mLayerDownImg.setEnabled(false);
                    }
                }
                break;
            case R.id.img_layer_up:
                handleUpLayerEvent();
                // Mirror of layer-down: the view just above the focused one is moved into its
                // slot. Example: [c0, A, B, C] with A focused at 1; B is re-added at 1, giving
                // [c0, B, A, C], so down is enabled (2 > 1) and up stays as it was (2 is not 3).
                View focusedChildUp = mFrameLayout.getFocusedChild();
                if (focusedChildUp instanceof StickerView || focusedChildUp instanceof LantalixEditPaperTableView) {
                    int index = mFrameLayout.indexOfChild(focusedChildUp);
                    bringToIndex(mFrameLayout.getChildAt(index + 1), index);
                    if (index + 1 > 1) {
                        mLayerDownImg.setEnabled(true);
                    }
                    if (index + 1 == mFrameLayout.getChildCount() - 1) {
                        mLayerUpImg.setEnabled(false);
                    }
                }
                break;
            case R.id.img_back:
                requireActivity().onBackPressed();
                break;
            case R.id.img_print:
                // Printing needs content and goes through the connection check first; the callback
                // runs beforeCapture and then the subclass's print.
                if (hasContent()) {
                    ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            beforeCapture();
                            print();
                            return null;
                        }
                    });
                } else {
                    ToastUtils.showShort(R.string.empty_print_content);
                }
                break;
        }
    }

    /**
     * Records an analytics event for the history action by host screen. An EditPaperActivity with
     * a null scene records nothing, and other activities also record nothing. The three methods
     * below follow the same pattern for layer-up, layer-down and center.
     */
    private void handleHistoryEvent() {
        if (getActivity() instanceof EditPaperActivity) {
            if (((EditPaperActivity) getActivity()).mScene == null) return;
            switch (((EditPaperActivity) getActivity()).mScene) {
                case VERTICAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_竖打_历史记录");
                    break;
                case HORIZONTAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_横打_历史记录");
                    break;
            }
        } else if (getActivity() instanceof MakeTagActivity) {
            LantalixUtilKt.trackEventBasic(requireContext(), "St_打标签编辑_历史");
        }
    }

    private void handleUpLayerEvent() {
        if (getActivity() instanceof EditPaperActivity) {
            if (((EditPaperActivity) getActivity()).mScene == null) return;
            switch (((EditPaperActivity) getActivity()).mScene) {
                case VERTICAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_竖打_上移一层");
                    break;
                case HORIZONTAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_横打_上移一层");
                    break;
            }
        } else if (getActivity() instanceof MakeTagActivity) {
            LantalixUtilKt.trackEventBasic(requireContext(), "St_打标签编辑_上移一层");
        }
    }

    private void handleDownLayerEvent() {
        if (getActivity() instanceof EditPaperActivity) {
            if (((EditPaperActivity) getActivity()).mScene == null) return;
            switch (((EditPaperActivity) getActivity()).mScene) {
                case VERTICAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_竖打_下移一层");
                    break;
                case HORIZONTAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_横打_下移一层");
                    break;
            }
        } else if (getActivity() instanceof MakeTagActivity) {
            LantalixUtilKt.trackEventBasic(requireContext(), "St_打标签编辑_下移一层");
        }
    }

    private void handleCenterEvent() {
        if (getActivity() instanceof EditPaperActivity) {
            if (((EditPaperActivity) getActivity()).mScene == null) return;
            switch (((EditPaperActivity) getActivity()).mScene) {
                case VERTICAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_竖打_居中对齐");
                    break;
                case HORIZONTAL:
                    LantalixUtilKt.trackEventBasic(requireContext(), "N_玩纸条_横打_居中对齐");
                    break;
            }
        } else if (getActivity() instanceof MakeTagActivity) {
            LantalixUtilKt.trackEventBasic(requireContext(), "St_打标签编辑_居中对齐");
        }
    }

    /**
     * Dispatches to the subclass's own hasContent by instanceof. Any other subclass gets false,
     * which blocks printing and skips the save prompt on back.
     */
    private boolean hasContent() {
        boolean hasContent = false;
        if (this instanceof EditPaperFragment) {
            hasContent = ((EditPaperFragment) this).hasContent();
        } else if (this instanceof EditPaperHorizontalFragment) {
            hasContent = ((EditPaperHorizontalFragment) this).hasContent();
        } else if (this instanceof MakeTagFragment) {
            hasContent = ((MakeTagFragment) this).hasContent();
        }
        return hasContent;
    }

    /**
     * Called from the paper-width popup with 648, 864 or 1248.
     */
    public abstract void changePaperWidth(final int width);

    /**
     * Called only after hasContent passed, the connection check ran and beforeCapture prepared the
     * edit text.
     */
    public abstract void print();

    /**
     * 渲染草稿
     *
     * @param commonEditPaperDraft 草稿
     */
    public abstract void restoreDraft(final CommonEditPaperDraft commonEditPaperDraft);

    //将当前页面生成草稿保存
    public abstract void saveAsDraft();

    /**
     * A negative index is ignored. The remove and re-add are posted to the frame's queue, so they
     * run after the current click handling; removing first is what lets addView put the view at
     * the given index.
     */
    public void bringToIndex(final View view, final int index) {
        if (index < 0) return;
        this.mFrameLayout.post(() -> {
            mFrameLayout.removeView(view);
            mFrameLayout.addView(view, index);
        });
    }

    /**
     * Loops from the last child down so removing a child does not shift the indices still to be
     * visited. Every sticker and table is removed, then the subclass adds a theme named "blank".
     */
    private void resetAll() {
        for (int i = this.mFrameLayout.getChildCount() - 1; i >= 0; i--) {
            if (this.mFrameLayout.getChildAt(i) instanceof StickerView
                    || this.mFrameLayout.getChildAt(i) instanceof LantalixEditPaperTableView) {
                this.mFrameLayout.removeView(this.mFrameLayout.getChildAt(i));
            }
        }

        ThemeBean themeBean = new ThemeBean();
        themeBean.setName("blank");
        addTheme(themeBean);
    }

    /**
     * Asks to save only when there is content, not for a conveyPaper launch, and when the user
     * changed something or no draft is loaded. Example: a loaded draft left unchanged has
     * hasOperate false and a non-null mDraftEntity, so back leaves directly. The prompt reads
     * "save" for a new layout and "update" for a loaded draft.
     */
    private void saveDraftConfirm() {
        boolean hasOperate = false;
        boolean hasContent = hasContent();

        if (requireActivity() instanceof EditPaperActivity) {
            hasOperate = ((EditPaperActivity) requireActivity()).hasOperate();
        } else if (requireActivity() instanceof MakeTagActivity) {
            hasOperate = ((MakeTagActivity) requireActivity()).hasOperate();
        }

        boolean isConveyPaper = getActivity().getIntent().getBooleanExtra("isConveyPaper", false);

        if (hasContent && (hasOperate || mDraftEntity == null) && !isConveyPaper) {
            // Any dialog still showing under the same tag is removed first, so repeated back
            // presses never stack two prompts.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("quickDeleteCommentFragment");
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
            CommonDialogFragment commentCommonDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72F, 0);
            commentCommonDialogFragment.setOnViewCreateListener(view -> {
                TextView cancelView = view.findViewById(R.id.text_view_cancel);
                TextView saveView = view.findViewById(R.id.tv_ok);
                TextView contentView = view.findViewById(R.id.text_view_content);
                cancelView.setText(R.string.no);
                saveView.setText(R.string.yes);
                contentView.setText(mDraftEntity == null ? R.string.if_save_to_draft : R.string.update_draft);
                // Yes captures and saves through the subclass; this listener does not close the
                // dialog or leave the screen.
                saveView.setOnClickListener(v -> {
                    mHandler.removeCallbacksAndMessages(null);
                    beforeCapture();
                    saveAsDraft();
                });
                // No closes the dialog and leaves through the default back handling, with this
                // callback disabled so it is not asked again.
                cancelView.setOnClickListener(v -> {
                    commentCommonDialogFragment.dismissDialog();
                    backPressedCallback.setEnabled(false);
                    requireActivity().onBackPressed();
                });
            });
            commentCommonDialogFragment.show(getChildFragmentManager(), "quickDeleteCommentFragment");
        } else {
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        }
    }

    /**
     * When a draft is picked in the draft box, its entity is remembered so a later back press
     * offers to update it, stickers and tables are cleared, and the downloaded draft is restored.
     * The observer is tied to the fragment's lifecycle, not to its view's.
     */
    @Override
    public void observe() {
        LiveEventBus.get("on_draft_select", DraftEntity.class)
                .observe(this, draftEntity -> {
                    mDraftEntity = draftEntity;

                    resetAll();
                    DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), new Consumer<CommonEditPaperDraft>() {
                        @Override
                        public void accept(CommonEditPaperDraft commonEditPaperDraft) {
                            restoreDraft(commonEditPaperDraft);
                        }
                    });
                });
    }

    /**
     * The intent's draft is stored in mDraftEntity even when null, which makes the back prompt
     * treat the layout as new. The download and restore happen only when the file URL is
     * non-empty.
     */
    public void checkIfRestoreDraft() {
        DraftEntity draftEntity = requireActivity().getIntent().getParcelableExtra("DRAFT_ENTITY");
        mDraftEntity = draftEntity;
        if (draftEntity != null && !TextUtils.isEmpty(draftEntity.getFile_url())) {
            DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), new Consumer<CommonEditPaperDraft>() {
                @Override
                public void accept(CommonEditPaperDraft commonEditPaperDraft) {
                    restoreDraft(commonEditPaperDraft);
                }
            });
        }
    }

    /**
     * Posting to the arrow defers showing the tip until the arrow has been laid out; a Handler
     * created inside that runnable closes the tip after 2000 ms.
     */
    private void showL3Tip() {
        mArrowImg.post(() -> {
            mL3TipPopup.show(mArrowImg);

            new Handler().postDelayed(() -> {
                mL3TipPopup.dismiss();
            }, 2000);
        });
    }

    /**
     * Posts null on the same event that showEditTableDialog posts a table to, before opening the
     * single-cell input sheet.
     */
    public void showTableInputDialog(LantalixEditPaperTableView lantalixEditPaperTableView, LantalixTableSingleItemEntity entity) {
        LiveEventBus.get("edit_paper_table_edit_the_table", LantalixEditPaperTableView.class).post(null);

        if (mTableSingleItemInputDialog == null) {
            mTableSingleItemInputDialog = new BaseDialog.DialogBuilder(requireContext())
                    .setLayout(R.layout.dialog_edit_paper_bottom_input)
                    .setOnClickListener(R.id.img_cancel_edit_bottom, view -> mTableSingleItemInputDialog.dismiss())
                    .setWidth(ScreenUtils.getScreenWidth())
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOnTouchOutside(true)
                    .build();

            // The keyboard is opened or closed 100 ms after the sheet shows or closes.
            mTableSingleItemInputDialog.setOnShowListener(dialog -> {
                mTableSingleItemInputDialog.findView(R.id.edit_text_bubble).postDelayed(() -> KeyboardUtils.showSoftInput(requireActivity()), 100);
            });

            mTableSingleItemInputDialog.setDismissCallback(() -> {
                mTableSingleItemInputDialog.findView(R.id.edit_text_bubble).postDelayed(() -> KeyboardUtils.hideSoftInput(requireActivity()), 100);
            });
        }

        EditText editText = (EditText) mTableSingleItemInputDialog.findView(R.id.edit_text_bubble);
        if (editText == null) return;

        // A cell whose text was never updated starts empty with a hint; otherwise it shows the
        // cell's text, and either way the caret goes to the end.
        if (!entity.getMItemTextUpdated()) {
            editText.setHint(R.string.pls_input_sign);
            editText.setText("");
        } else {
            editText.setText(entity.getText());
        }

        editText.setSelection(editText.length());

        // The complete listener is replaced on each call, so it writes into this call's cell and
        // redraws this call's table before closing.
        mTableSingleItemInputDialog.findView(R.id.img_complete_edit_bottom).setOnClickListener(v -> {
            entity.setText(editText.getText().toString());
            lantalixEditPaperTableView.invalidate();
            mTableSingleItemInputDialog.dismiss();
        });

        mTableSingleItemInputDialog.show();
    }

    /**
     * Only forwards the table view on the LiveEventBus event; the status argument is not used
     * here.
     */
    public void showEditTableDialog(LantalixEditPaperTableView lantalixEditPaperTableView, LantalixTableStatus lantalixTableStatus) {
        LiveEventBus.get("edit_paper_table_edit_the_table", LantalixEditPaperTableView.class).post(lantalixEditPaperTableView);
    }

    /**
     * Sets the layer buttons from the focused child's position: the top child disables up, and
     * index 1 disables down. With no focused child the index is -1, so up is enabled whenever the
     * frame has children and down is left as it was. Example: 3 children with the focus at 2
     * disables up and enables down.
     */
    public void updateLayerUi() {
        int indexOfStickerView = mFrameLayout.indexOfChild(mFrameLayout.getFocusedChild());
        if (indexOfStickerView == mFrameLayout.getChildCount() - 1) {
            mLayerUpImg.setEnabled(false);
        } else if (indexOfStickerView < mFrameLayout.getChildCount() - 1) {
            mLayerUpImg.setEnabled(true);
        }
        if (indexOfStickerView == 1) {
            mLayerDownImg.setEnabled(false);
        } else if (indexOfStickerView > 1) {
            mLayerDownImg.setEnabled(true);
        }
    }

    /**
     * Sets the print flag on every table view and redraws it; it is set to true before capture and
     * back to false after it, on both success and error.
     */
    public void hideOrShowAllTableViewDefaultText(boolean isBeforeGotoPrint) {
        int childCount = mFrameLayout.getChildCount();
        if (childCount == 0) return;

        for (int i = 0; i < childCount; i++) {
            View childAt = mFrameLayout.getChildAt(i);
            if (childAt instanceof LantalixEditPaperTableView) {
                ((LantalixEditPaperTableView) childAt).setMIsGotoPrintBefore(isBeforeGotoPrint);
                childAt.invalidate();
            }
        }
    }

    /**
     * Shows a progress dialog and switches tables to their print drawing, then captures and caches
     * the bitmap on an io thread. Back on the main thread, success restores the tables, closes the
     * dialog and delivers the path. Failure does the same restore and close but only logs the
     * error, so the callback is not called.
     */
    public void view2BitmapAndSaveLocal(View view, boolean needCompress, CommonCallBack<String> callBack) {
        showCustomProgressDialog(R.string.pic_handling);

        hideOrShowAllTableViewDefaultText(true);

        autoDispose(Single.create((SingleEmitter<String> emitter) -> {
                    Bitmap bitmap;

                    bitmap = PrintUtils.captureViewBitmap(view);

                    // rotate the capture by 90 degrees when requested
                    String path = PrintUtils.saveBitmapToCache(needCompress ? ImageUtils.rotate(bitmap, 90, 0, 0, true) : bitmap, "srcPhotos");
                    // Only a non-empty path is delivered; otherwise an error is emitted.
                    if (!TextUtils.isEmpty(path)) {
                        emitter.onSuccess(path);
                    } else {
                        emitter.tryOnError(new IllegalStateException("Saving bitmap to cache returned an empty path"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    hideOrShowAllTableViewDefaultText(false);
                    dismissCustomProgressDialog();
                    callBack.result(path);
                }, throwable -> {
                    hideOrShowAllTableViewDefaultText(false);
                    dismissCustomProgressDialog();
                    ThrowableExtKt.logError(throwable);
                }));
    }
}
