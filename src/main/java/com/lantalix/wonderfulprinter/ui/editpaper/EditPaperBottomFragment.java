/*
 * Runs the paper editor's bottom toolbar: a row of function buttons that open bottom sheets for
 * text style, theme, bubbles, emoji and QR or bar codes, start a table editor, or launch screens
 * that return pictures, material paths or a drawing. Every new sticker goes through this
 * fragment's own view model's addSticker, together with an EditPaperViewModel shared with the
 * host's editing fragment. Text controls read the current TextSetting from that shared model,
 * change it and push it back with setTextSetting, while an observer on getTextSettingForUi copies
 * a setting back into the controls. Opening, sliding and hiding sheets keep the edit area's height
 * in step through changeScrollViewHeight, using mPeekHeight or mTablePeekHeight. onInit has to run
 * first, because every listener it installs reads mEditPaperViewModel. Paths returned from other
 * screens wait in mPicUrls until onResume adds them.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.GraffitiActivity;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperBottomBinding;
import com.lantalix.wonderfulprinter.entity.BarCodeEntity;
import com.lantalix.wonderfulprinter.entity.LantalixTableStatus;
import com.lantalix.wonderfulprinter.entity.StickerStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;
import com.lantalix.wonderfulprinter.entity.TextSetting;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.fontshop.FontFragment;
import com.lantalix.wonderfulprinter.widget.LantalixEditPaperTableView;
import com.lantalix.wonderfulprinter.widget.BaseDialog;
import com.lantalix.wonderfulprinter.widget.BarCodeDialog;
import com.lantalix.wonderfulprinter.widget.RecordVoiceDialog;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.BiFunction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.luck.picture.lib.PictureSelector;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditPaperBottomFragment extends BaseFragment<EditPaperBottomViewModel, FragmentEditPaperBottomBinding> {

    /**
     * Lowest font size the seek bar buttons allow. The minus button stops stepping and is disabled
     * at this value, and the plus button works the same way at the literal 255.
     */
    private static final int MIN_TEXT_SIZE = 15;
    /**
     * Shared with the host's editing fragment and set in onInit. Every click, slide and observer
     * handler below dereferences it, so none of them may fire before onInit.
     */
    private EditPaperViewModel mEditPaperViewModel;
    /**
     * Paths from the material screens are stored here in onActivityResult and turned into stickers
     * in onResume, which Android calls after delivering the result. onResume then sets this back
     * to null.
     */
    private List<String> mPicUrls;
    /**
     * Built on the first theme list emission and reused afterwards through setNewData, so the
     * RecyclerView is bound only once.
     */
    private CommonEditPaperAdapter mThemeAdapter;
    /**
     * Request codes matched in onActivityResult. Picture selection uses the literal 188 in both
     * the launch and the result switch, so the two have to stay equal.
     */
    private static final int MATERIAL_SQUARE_REQUEST = 11;
    private static final int MY_MATERIAL_REQUEST = 12;
    private static final int Graffiti_REQUEST = 13;

    /**
     * Controls the table badge. onInit loads it from SPUtils with a default of true, and the first
     * table tap sets it to false in memory and in SPUtils.
     */
    private boolean mTheTableIsNewFunction = true;
    private static final String TABLE_FUNCTION_KEY = "TABLE_FUNCTION_KEY";

    /**
     * Built in initBubbleInputDialog. The getShowBubbleEdt observer shows and dismisses it, and
     * the bubble remove listener dismisses it as well.
     */
    private BaseDialog mBubbleInputDialog;

    /**
     * Peek height of the text, theme, bubble, emoji and QR code sheets. It is also the amount the
     * edit area gives up while one of those sheets sits collapsed.
     */
    private int mPeekHeight;
    /**
     * Table sheet height, kept separate because the table sheet has its own size and is not
     * covered by the callbacks built for the other sheets.
     */
    private int mTablePeekHeight;


    /**
     * Bound to the toolbar through setBottomFuncClickListener in onInit. When no keyboard is
     * showing, the click goes straight to handleBottomUi.
     */
    public class BottomFuncClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                handleBottomUi(v);
                return;
            }

            // Wait for the soft keyboard to close before showing the panel
            KeyboardUtils.hideSoftInput(getActivity());
            // The lambda holds v and reads its selected state only when it runs. A click made
            // during the 150 ms wait goes through this listener again, so it can post a second
            // call.
            v.postDelayed(() -> {
                handleBottomUi(v);
            }, 150);

        }
    }

    /**
     * Works as a toggle. A tap on the selected button closes every panel. A tap on any other
     * button first closes what is open, then selects that button and opens its panel. Example:
     * with the text sheet open, a tap on tv_text sees isSelected true, calls hideAll and returns,
     * which leaves everything closed.
     */
    private void handleBottomUi(View view) {
        if (view.isSelected()) {
            hideAll();
            return;
        }

        // Sent only when a panel is about to open, never when one closes, so observers on this
        // channel hear about it before the new panel appears.
        LiveEventBus.get("edit_paper_table_lost_focus", Boolean.class).post(true);

        // hideAll clears the selection of the eight function buttons first. After it,
        // !view.isSelected() is true for those buttons, so the tapped button ends up as the only
        // one selected.
        hideAll();
        view.setSelected(!view.isSelected());

        switch (view.getId()) {
            case R.id.tv_text:
                handleTextEvent();
                dataBinding.textLayout.getRoot().setVisibility(View.VISIBLE);
                // Moves the sheet only if it is hidden; see setBottomSheetCollapsed. This branch
                // leaves the edit-area height to the sheet's slide callback.
                setBottomSheetCollapsed(dataBinding.textLayout.bottomSheet);
                break;

            case R.id.tv_theme:
                handleThemeEvent();
                dataBinding.themeLayout.setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.themeLayout);
                dataBinding.themeBadge.setVisibility(View.GONE);
                // Passes -mPeekHeight, the same value the slide callback computes at slideOffset 0
                // (round(-mPeekHeight * 1.0)), so a collapsed theme sheet leaves the same space as
                // one that was dragged into place.
                mEditPaperViewModel.changeScrollViewHeight(-mPeekHeight);
                break;

            case R.id.tv_bubble:
                handleBubbleEvent();
                dataBinding.bubbleLayout.getRoot().setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.bubbleLayout.bottomSheet);
                mEditPaperViewModel.changeScrollViewHeight(-mPeekHeight);
                break;

            case R.id.tv_emoji:
                handleEmojiEvent();
                dataBinding.emojiLayout.getRoot().setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.emojiLayout.bottomSheet);
                mEditPaperViewModel.changeScrollViewHeight(-mPeekHeight);
                dataBinding.emojiBadge.setVisibility(View.GONE);
                break;

            case R.id.tv_qrcode:
                handleQRcodeEvent();
                dataBinding.qrcodeLayout.getRoot().setVisibility(View.VISIBLE);
                setBottomSheetCollapsed(dataBinding.qrcodeLayout.bottomSheet);
                mEditPaperViewModel.changeScrollViewHeight(-mPeekHeight);
                break;

            // Opens no sheet. The button is deselected at once, so every tap adds another table
            // sticker instead of toggling a panel. Editing that table later arrives through the
            // "edit_paper_table_edit_the_table" channel in observe.
            case R.id.tv_table:
                handleTableEvent();
                view.setSelected(false);
                dataBinding.coordinatorLayout.setVisibility(View.VISIBLE);

                // The "new function" badge is shown only until the table is first used
                if (mTheTableIsNewFunction) {
                    mTheTableIsNewFunction = false;
                    dataBinding.tableBadge.setVisibility(View.GONE);
                    SPUtils.getInstance().put(TABLE_FUNCTION_KEY, false);
                }
                createTable();
                break;

            case R.id.tv_material_square:
                // This button only shows a message and never stays selected.
                MessageHelper.showMessage(getContext(), ".wanzhitiao.sucaiguangchang");
                view.setSelected(false);
                break;

            case R.id.tv_my_material:

                // Tracking runs before the login check, so the event is recorded even when the
                // login screen opens instead of the material screen.
                handleMyMaterialEvent();

                view.setSelected(false);
                if (!PrinterDatabase.getInstance(null).isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // The paths the screen returns come back under MY_MATERIAL_REQUEST and are kept in
                // mPicUrls until onResume.
                EditPaperMyMaterialActivity.start(this, MY_MATERIAL_REQUEST);
                break;

            case R.id.tv_picture:
                view.setSelected(false);
                // The first callback runs once the permission is granted: it tracks the tap and
                // opens the picture selection screen. The second callback only shows a toast. The
                // chosen pictures come back to onActivityResult under 188.
                checkPermissions(
                        () -> {
                            handlePictureEvent();
                            startActivityForResult(
                                    new Intent(getContext(), EditPaperSelectPictureActivity.class),
                                    188
                            );
                        },
                        () -> ToastUtils.showShort(R.string.permission_hint),
                        R.string.write_storage_for_picture,
                        LantalixUtilKt.getWriteImagePermission()
                );
                break;

            case R.id.tv_graffiti:
                handleGraffitiEvent();
                view.setSelected(false);
                Intent intent = new Intent(getActivity(), GraffitiActivity.class);
                // The returned drawing path is turned into a PICTURE sticker right away in
                // onActivityResult, not put off until onResume.
                startActivityForResult(intent, Graffiti_REQUEST);
                break;
            default:
                break;
        }

    }

    /**
     * Uses LantalixTableStatus rather than a plain StickerStatus, so the sticker carries the row,
     * column, orientation and font-size fields that initTable later reads through getMTableStatus.
     */
    private void createTable() {
        StickerStatus status = new LantalixTableStatus();
        status.setStickerType(StickerType.TABLE);

        viewModel.addSticker(status, mEditPaperViewModel);
    }

    /**
     * Closes every panel. The edit-area height is reset with -1 only when the coordinator layout
     * has a measured height; a zero height means it was never laid out or has no size. After that
     * it deselects the eight function buttons, hides the table layout root and puts all five
     * sheets into STATE_HIDDEN.
     */
    private void hideAll() {

        if (dataBinding.coordinatorLayout.getHeight() != 0) {
            mEditPaperViewModel.changeScrollViewHeight(-1);
        }

        dataBinding.funcText5.setSelected(false);
        dataBinding.funcText1.setSelected(false);
        dataBinding.funcText2.setSelected(false);
        dataBinding.funcText6.setSelected(false);
        dataBinding.funcText10.setSelected(false);
        dataBinding.funcText4.setSelected(false);
        dataBinding.funcText9.setSelected(false);
        dataBinding.funcText7.setSelected(false);
        dataBinding.tableLayout.getRoot().setVisibility(View.GONE);

        setBottomSheetHideAll();
    }

    /**
     * Changes the edit-area height before sliding the block. Coordinator GONE with VISIBLE
     * requested passes -mPeekHeight. Coordinator VISIBLE with GONE requested passes +mPeekHeight.
     * VISIBLE to VISIBLE changes no height. GONE with GONE requested still passes +mPeekHeight.
     */
    private void showOrHideBottomBlock(int visibility) {
        if (dataBinding.coordinatorLayout.getVisibility() == View.GONE) {
            mEditPaperViewModel.changeScrollViewHeight(visibility == View.GONE ? mPeekHeight : -mPeekHeight);
        } else if (dataBinding.coordinatorLayout.getVisibility() == View.VISIBLE
                && visibility != View.VISIBLE) {
            mEditPaperViewModel.changeScrollViewHeight(visibility == View.GONE ? mPeekHeight : -mPeekHeight);
        }
        PrintUtils.setViewVisibilitySlide(dataBinding.coordinatorLayout, visibility);
    }

    /**
     * Analytics only, and every handle*Event method below has this shape. It returns quietly
     * unless the host is an EditPaperActivity with a non-null mScene, then records one fixed event
     * name for that scene. Scenes with no case record nothing.
     */
    private void handleTextEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        // The event names are fixed literals for each scene, so editing them changes what is
        // recorded.
        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u6587\u672c");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u6587\u672c");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(), "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u6587\u672c");
                break;
            default:
                break;
        }

    }

    /**
     * Same pattern as handleTextEvent, with its own event names for the bubble button.
     */
    private void handleBubbleEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u6c14\u6ce1");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u6c14\u6ce1");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(), "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u6c14\u6ce1");
                break;
            default:
                break;
        }


    }

    /**
     * Same pattern, with event names for the emoji button.
     */
    private void handleEmojiEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u8868\u60c5");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u8868\u60c5");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(), "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u8868\u60c5");
                break;
            default:
                break;
        }


    }

    /**
     * Same pattern, with event names for the theme button.
     */
    private void handleThemeEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u4e3b\u9898");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u4e3b\u9898");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(), "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u4e3b\u9898");
                break;
            default:
                break;
        }
    }

    /**
     * Has no SENDPAPER case, so a table tap in that scene records nothing.
     */
    private void handleTableEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u8868\u683c");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u8868\u683c");
                break;
            default:
                break;
        }
    }

    /**
     * Called from the keyboard button before the keyboard toggles, so a single event name covers
     * both opening and closing it.
     */
    private void handleKeyboardEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(),
                        "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u547c\u51fa/\u6536\u8d77\u952e\u76d8");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(),
                        "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u547c\u51fa/\u6536\u8d77\u952e\u76d8");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(),
                        "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u547c\u51fa/\u6536\u8d77\u952e\u76d8");
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern, with event names for the QR code button.
     */
    private void handleQRcodeEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u4e8c\u7ef4\u7801");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u4e8c\u7ef4\u7801");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(),
                        "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u4e8c\u7ef4\u7801");
                break;
            default:
                break;
        }
    }

    /**
     * Records only for SENDPAPER. Every other scene falls through to default.
     */
    private void handleMyMaterialEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(),
                        "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u6211\u7684\u7d20\u6750");
                break;
            default:
                break;
        }
    }

    /**
     * Called only inside the permission-granted callback, so a denied permission records nothing.
     */
    private void handlePictureEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u56fe\u7247");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u56fe\u7247");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(), "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u56fe\u7247");
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern, with event names for the graffiti button.
     */
    private void handleGraffitiEvent() {
        if (!(getActivity() instanceof EditPaperActivity)) {
            return;
        }
        if (((EditPaperActivity) getActivity()).mScene == null) {
            return;
        }

        switch (((EditPaperActivity) getActivity()).mScene) {
            case VERTICAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u7ad6\u6253_\u624b\u7ed8");
                break;
            case HORIZONTAL:
                LantalixUtilKt.trackEventBasic(requireContext(), "N_\u73a9\u7eb8\u6761_\u6a2a\u6253_\u624b\u7ed8");
                break;
            case SENDPAPER:
                LantalixUtilKt.trackEventBasic(requireContext(), "Pa_\u4f20\u7eb8\u6761_\u5185\u5bb9\u7f16\u8f91_\u624b\u7ed8");
                break;
            default:
                break;
        }
    }


    @Override
    public Class<EditPaperBottomViewModel> viewModelClass() {
        return EditPaperBottomViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_edit_paper_bottom;
    }

    @Override
    public void onInit() {
        boolean isHorizontal = getActivity().getIntent().getBooleanExtra("IS_HORIZONTAL", false);
        boolean isMarkTag = getActivity().getIntent().getBooleanExtra("IS_MAKE_TAG", false);
        // IS_MAKE_TAG wins over IS_HORIZONTAL. If both extras are true, the model comes from
        // MakeTagFragment. Otherwise IS_HORIZONTAL picks between EditPaperHorizontalFragment and
        // EditPaperFragment. Picking a class that does not host this editor would give a model
        // nobody else reads.
        if (isMarkTag) {
            mEditPaperViewModel = getSharedViewModel(MakeTagFragment.class, EditPaperViewModel.class);
        } else {
            mEditPaperViewModel = getSharedViewModel(isHorizontal ? EditPaperHorizontalFragment.class : EditPaperFragment.class, EditPaperViewModel.class);
        }
        // Links the shared model back to this fragment's view model, so the two can reach each
        // other.
        mEditPaperViewModel.setEditPaperBottomViewModel(viewModel);

        mTheTableIsNewFunction = SPUtils.getInstance().getBoolean(TABLE_FUNCTION_KEY, true);
        // The badge reflects the stored flag. It stays hidden once a table has been created in any
        // earlier session.
        dataBinding.tableBadge.setVisibility(
                mTheTableIsNewFunction ? View.VISIBLE : View.GONE);

        // Has to come before the observers and listeners below, since it sets heights and peek
        // heights, attaches the slide callbacks and starts every sheet hidden.
        initBottomSheetHeight();
        // initFont, initBubble and initEmoji look up child fragments by id from the inflated
        // layout, so they need the child views to exist here.
        initFont();
        initBubble();
        initEmoji();
        initTheme();

        initEditTextSetting();
        // Follows initEditTextSetting, because the progress listener reads
        // getCurrentTextSetting().getValue(), which is non-null only after that call has set a
        // TextSetting.
        initSeekBar();
        initBubbleInputDialog();
        initDragViewClick();

        // When PrinterDatabase.firstLaunch is true, funcText9 is GONE for the whole life of this
        // view.
        dataBinding.funcText9.setVisibility(PrinterDatabase.firstLaunch ? View.GONE : View.VISIBLE);

        viewModel.getShowBubbleEdt().observe(this, visible -> {
            if (visible) {
                // Panels are closed before the dialog opens, so a sheet and the input dialog never
                // show together.
                hideAll();
                mBubbleInputDialog.show();
            } else {
                mBubbleInputDialog.dismiss();
            }
        });

        viewModel.getBubbleText().observe(this, text -> {
            EditText editText = mBubbleInputDialog.findViewById(R.id.edit_text_bubble);
            if (editText == null) {
                return;
            }

            // The stored text fills the field. When it equals R.string.double_click_text the field
            // is cleared instead. An empty or null text leaves the field as it was. Example: ""
            // returns early, while the placeholder text sets "".
            if (!getResources().getString(R.string.double_click_text).equals(text)) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                editText.setText(text);
                // Places the caret after the last character so typing continues from the end.
                editText.setSelection(text.length());
            } else {

                editText.setText("");
            }

        });

        // When a bubble is removed, any open text dialog closes, so it does not write into a
        // sticker that is gone.
        viewModel.setOnBubbleRemoveListener(() -> {
            mBubbleInputDialog.dismiss();
        });

        dataBinding.textLayout.alignGroup.setOnCheckedChangeListener(alignCheckListener);

        // The layout reads these listeners through data binding. QRCodeClickListener is built
        // here, when requireActivity is already valid for its RxPermissions field.
        dataBinding.setBottomFuncClickListener(new BottomFuncClickListener());
        dataBinding.setFontStyleClickListener(new FontStyleClickListener());
        dataBinding.setQrCodeClickListener(new QRCodeClickListener());

        dataBinding.textLayout.colorGroup.setOnCheckedChangeListener(colorCheckListener);
        dataBinding.textLayout.lineSpaceMinusButton.setOnClickListener(lineSpaceListener);
        dataBinding.textLayout.lineSpaceAddButton.setOnClickListener(lineSpaceListener);
        KeyboardUtils.hideSoftInput(getActivity());

        dataBinding.keyboardImage.setSelected(false);
        // The button flips its own selection before toggling the keyboard. The soft-input listener
        // below then sets the selection to match the real keyboard state, so the two cannot drift
        // apart for long.
        dataBinding.keyboardImage.setOnClickListener(v -> {

            handleKeyboardEvent();

            dataBinding.keyboardImage.setSelected(!dataBinding.keyboardImage.isSelected());
            if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                KeyboardUtils.hideSoftInput(getActivity());
            } else {
                KeyboardUtils.showSoftInput(getActivity());
            }
        });

        // A keyboard height above zero means it opened, and every panel is closed so a sheet never
        // sits under the keyboard. Zero only clears the button selection.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                hideAll();
                dataBinding.keyboardImage.setSelected(true);
            } else {
                dataBinding.keyboardImage.setSelected(false);
            }
        });
    }

    /**
     * The observer is registered before loadThemeData, so the first list it delivers reaches it.
     * The badge compares the list size with the cached count. Example: cached 10 and 12 themes
     * show the badge, while cached 10 and 10 themes hide it. A cached count of 0 or a null list
     * leaves the badge untouched.
     */
    private void initTheme() {
        viewModel.getThemeList().observe(this, list -> {
            if (mThemeAdapter == null) {
                mThemeAdapter = new CommonEditPaperAdapter<ThemeBean>(list);
                mThemeAdapter.bindToRecyclerView(dataBinding.themeRecyclerView);
                mThemeAdapter.setOnItemClickListener((Consumer<ThemeBean>) bean -> {
                    // Taps only set the theme on the shared model, and the editing fragment
                    // applies it from there.
                    mEditPaperViewModel.setTheme(bean);
                });
            } else {
                mThemeAdapter.setNewData(list);
            }

            // This flag, the one passed to loadThemeData and the one passed to saveThemeCount in
            // onDestroy all come from the same MakeTagActivity check, so each host keeps its own
            // count.
            int mTagCount = viewModel.getCacheThemeCount(requireActivity() instanceof MakeTagActivity);

            if (list == null || mTagCount == 0) {
                return;
            }

            // Show the badge when new themes were added since the last cached count
            if (list.size() > mTagCount) {
                dataBinding.themeBadge.setVisibility(View.VISIBLE);
            } else {
                dataBinding.themeBadge.setVisibility(View.GONE);
            }

        });

        viewModel.loadThemeData(getActivity() instanceof MakeTagActivity);
    }

    private void initBubble() {
        // The child fragment is declared in the layout, so findFragmentById returns it once the
        // view is inflated. Each selected bubble becomes a new BUBBLE sticker.
        BubbleFragment bubbleFragment = (BubbleFragment) getChildFragmentManager().findFragmentById(R.id.fragment_bubble);
        bubbleFragment.setOnBubbleSelectCallback(bubble -> {
            StickerStatus status = createStickerStatus(StickerType.BUBBLE);
            status.setBubble(bubble);
            viewModel.addSticker(status, mEditPaperViewModel);
        });
        bubbleFragment.setOnNewBubbleAddCallback(() -> {
            // Shows the bubble badge when the child reports a new bubble. handleBottomUi does not
            // hide this badge when the bubble panel opens.
            dataBinding.bubbleBadge.setVisibility(View.VISIBLE);
        });
    }

    private void initEmoji() {
        // Works like initBubble. The emoji badge shown here is hidden again when the emoji panel
        // opens in handleBottomUi.
        EmojiFragment emojiFragment = (EmojiFragment) getChildFragmentManager().findFragmentById(R.id.fragment_emoji);
        emojiFragment.setOnEmojiSelectCallback(emoji -> {
            StickerStatus status = createStickerStatus(StickerType.EMOJI);
            status.setEmoji(emoji);
            viewModel.addSticker(status, mEditPaperViewModel);
        });

        emojiFragment.setOnNewEmojiAddCallback(() -> {
            dataBinding.emojiBadge.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Only sets the type. Callers add the type-specific payload, such as a bubble, emoji, code
     * string or picture path, before calling addSticker.
     */
    private StickerStatus createStickerStatus(StickerType type) {
        StickerStatus status = new StickerStatus();
        status.setStickerType(type);
        return status;
    }

    private void initFont() {
        FontFragment fontFragment = (FontFragment) getChildFragmentManager().findFragmentById(R.id.fragment_font);
        fontFragment.setOnFontSelectCallback(fontSelectCallback);
    }

    /**
     * Pushes a setting only when the path differs from the current one, so choosing the font
     * already in use does nothing. It changes the shared TextSetting in place before handing it to
     * setTextSetting.
     */
    public Consumer<String> fontSelectCallback = new Consumer<String>() {
        @Override
        public void accept(String fontPath) {
            TextSetting textSetting = mEditPaperViewModel.getCurrentTextSetting().getValue();
            if (!textSetting.getTypeFacePath().equals(fontPath)) {
                textSetting.setTypeFacePath(fontPath);
                mEditPaperViewModel.setTextSetting(textSetting);
            }

        }
    };

    /**
     * Only moves the check mark in the child FontFragment. It does not change the TextSetting, so
     * setting a font still has to go through fontSelectCallback or setTextSetting.
     */
    public void restoreCheckFont(String fontPath) {
        FontFragment fontFragment = (FontFragment) getChildFragmentManager().findFragmentById(R.id.fragment_font);
        fontFragment.checkItemByFontPath(fontPath);
    }

    private void initSeekBar() {
        final CustomSeekBar seekBar = dataBinding.textLayout.seekBar;
        // The two setters configure CustomSeekBar for this screen. With real-time change on, the
        // listener below fires while dragging and not only when the finger lifts.
        seekBar.setForEditPaper(true);
        seekBar.setChangeForRealTime(true);
        seekBar.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                // Runs on every progress change, before the equality check, so setFontSize also
                // receives values equal to the size already stored.
                mEditPaperViewModel.setFontSize(progress);
                float textSize = progress;
                // Stops here when the progress equals the stored size. That happens when the UI
                // observer sets the progress from a TextSetting, so that setting is not pushed
                // back again.
                if (textSize == mEditPaperViewModel.getCurrentTextSetting().getValue().getTextSize()) {
                    return;
                }
                // Button states change only when the size actually changes. Example: reaching 255
                // disables plus, and dropping from 16 to 15 disables minus.
                dataBinding.textLayout.fontAddButton.setEnabled(progress != 255);
                dataBinding.textLayout.fontMinusButton.setEnabled(progress != MIN_TEXT_SIZE);

                mEditPaperViewModel.getCurrentTextSetting().getValue().setTextSize(textSize);
                mEditPaperViewModel.setTextSetting(mEditPaperViewModel.getCurrentTextSetting().getValue());
            }

            @Override
            public void getProgressOnActionUp(CustomSeekBar seekBar, int progress, float progressFloat) {
            }

        });

        // Starting progress of 24 before initEditTextSetting's observer sets the seek bar to the
        // setting's own size.
        seekBar.setProgress(24.0F);
        dataBinding.textLayout.fontAddButton.setOnClickListener(v -> {
            // Steps of 1, capped at 255, matching the limit used to enable the button.
            if (seekBar.getProgress() < 255) {
                seekBar.setProgress(seekBar.getProgress() + 1);
            }
        });
        dataBinding.textLayout.fontMinusButton.setOnClickListener(v -> {
            if (seekBar.getProgress() > MIN_TEXT_SIZE) {
                seekBar.setProgress(seekBar.getProgress() - 1);
            }
        });

    }

    /**
     * Maps each radio id to TOP combined with LEFT, CENTER_HORIZONTAL or RIGHT. needIgnore is true
     * when the gravity already matches, for example when the UI observer checks the radio to
     * mirror a stored setting, so nothing is pushed. An unknown id keeps needIgnore false and
     * pushes the setting unchanged.
     */
    private RadioGroup.OnCheckedChangeListener alignCheckListener = (group, checkedId) -> {
        TextSetting textSetting = mEditPaperViewModel.getCurrentTextSetting().getValue();
        boolean needIgnore = false;
        switch (checkedId) {
            case R.id.rbtn_align_left:
                needIgnore = textSetting.getGravity() == (Gravity.TOP | Gravity.LEFT);
                textSetting.setGravity(Gravity.TOP | Gravity.LEFT);
                break;
            case R.id.rbtn_align_center:
                needIgnore = textSetting.getGravity() == (Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                textSetting.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.rbtn_align_right:
                needIgnore = textSetting.getGravity() == (Gravity.TOP | Gravity.RIGHT);
                textSetting.setGravity(Gravity.TOP | Gravity.RIGHT);
                break;
            default:
                break;
        }
        if (!needIgnore) {
            mEditPaperViewModel.setTextSetting(textSetting);
        }
    };

    /**
     * Same pattern as the alignment listener, for three colors resolved through
     * ColorUtils.getColor. Color ints are compared exactly, so only these three resources count as
     * a match.
     */
    private RadioGroup.OnCheckedChangeListener colorCheckListener = (group, checkedId) -> {
        TextSetting textSetting = mEditPaperViewModel.getCurrentTextSetting().getValue();
        boolean needIgnore = false;
        switch (checkedId) {
            case R.id.rbtn_color_deep:
                needIgnore = textSetting.getTextColor() == ColorUtils.getColor(R.color.text_color_333333);
                textSetting.setTextColor(ColorUtils.getColor(R.color.text_color_333333));
                break;
            case R.id.rbtn_color_middle:
                needIgnore = textSetting.getTextColor() == ColorUtils.getColor(R.color.text_color_cc333333);
                textSetting.setTextColor(ColorUtils.getColor(R.color.text_color_cc333333));
                break;
            case R.id.rbtn_color_light:
                needIgnore = textSetting.getTextColor() == ColorUtils.getColor(R.color.text_color_80333333);
                textSetting.setTextColor(ColorUtils.getColor(R.color.text_color_80333333));
                break;
            default:
                break;
        }

        if (!needIgnore) {
            mEditPaperViewModel.setTextSetting(textSetting);
        }
    };

    /**
     * Tapping the drag handle of any panel closes every panel, the same as tapping the selected
     * function button.
     */
    private void initDragViewClick() {
        dataBinding.bubbleLayout.dragView.setOnClickListener(v -> {
            hideAll();
        });
        dataBinding.emojiLayout.dragView.setOnClickListener(v -> {
            hideAll();
        });
        dataBinding.textLayout.dragView.setOnClickListener(v -> {
            hideAll();
        });
        dataBinding.qrcodeLayout.dragView.setOnClickListener(v -> {
            hideAll();
        });
        dataBinding.dragView.setOnClickListener(v -> {
            hideAll();
        });
    }

    private void initEditTextSetting() {
        // Copies a TextSetting into the controls. A gravity other than the three handled leaves
        // the radios unchanged. A color other than the middle or light resource checks the deep
        // button. The style int sets the bold and italic views, and any value outside the three
        // cases clears both.
        viewModel.getTextSettingForUi().observe(this, new Observer<TextSetting>() {
            @Override
            public void onChanged(TextSetting textSetting) {
                dataBinding.textLayout.seekBar.setProgress(textSetting.getTextSize());

                switch (textSetting.getGravity()) {
                    case Gravity.TOP | Gravity.LEFT:
                        dataBinding.textLayout.alignLeft.setChecked(true);
                        break;

                    case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                        dataBinding.textLayout.alignCenter.setChecked(true);
                        break;

                    case Gravity.TOP | Gravity.RIGHT:
                        dataBinding.textLayout.alignRight.setChecked(true);
                        break;
                }

                float lineSpace = textSetting.getLineSpacing();
                // For example 1.5 shows as "1.5". lineSpaceListener parses this label back, so the
                // label holds the current spacing the buttons step from.
                dataBinding.textLayout.lineSpaceText.setText(Float.toString(lineSpace));

                int style = textSetting.getStyle();
                TextView boldView = dataBinding.textLayout.boldText;
                TextView italicView = dataBinding.textLayout.italicText;
                switch (style) {
                    case Typeface.BOLD:
                        boldView.setSelected(true);
                        italicView.setSelected(false);
                        break;

                    case Typeface.ITALIC:
                        boldView.setSelected(false);
                        italicView.setSelected(true);
                        break;

                    case Typeface.BOLD_ITALIC:
                        boldView.setSelected(true);
                        italicView.setSelected(true);
                        break;

                    default:
                        boldView.setSelected(false);
                        italicView.setSelected(false);
                        break;

                }

                boolean underLine = textSetting.isUnderLine();
                dataBinding.textLayout.underlineButton.setSelected(underLine);
                dataBinding.textLayout.strikeThroughButton.setSelected(textSetting.isStrikeThrough());


                int textColor = textSetting.getTextColor();
                if (textColor == ColorUtils.getColor(R.color.text_color_cc333333)) {
                    dataBinding.textLayout.colorMiddle.setChecked(true);
                } else if (textColor == ColorUtils.getColor(R.color.text_color_80333333)) {
                    dataBinding.textLayout.colorLight.setChecked(true);
                } else {
                    dataBinding.textLayout.colorDeep.setChecked(true);
                }

            }
        });
        // The same new TextSetting goes to both models. Listeners later change the object returned
        // by getCurrentTextSetting and push it again with setTextSetting.
        TextSetting textSetting = new TextSetting();
        mEditPaperViewModel.setTextSetting(textSetting);
        viewModel.setTextSettingForUi(textSetting);
    }


    /**
     * The clicked view is toggled first, and its new state decides the change. Underline and
     * strike-through return on their own branches. Bold and italic share one style derived from
     * both views. Example: bold already selected and italic tapped gives BOLD_ITALIC, and tapping
     * bold again then gives ITALIC.
     */
    public class FontStyleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            TextSetting textSetting = mEditPaperViewModel.getCurrentTextSetting().getValue();
            if (v.getId() == R.id.check_tv_underline) {
                textSetting.setUnderLine(v.isSelected());
                mEditPaperViewModel.setTextSetting(textSetting);
                return;
            }

            if (v.getId() == R.id.check_tv_strike_through) {
                textSetting.setStrikeThrough(v.isSelected());
                mEditPaperViewModel.setTextSetting(textSetting);
                return;
            }

            TextView boldView = dataBinding.textLayout.boldText;
            TextView italicView = dataBinding.textLayout.italicText;

            if (boldView.isSelected() && !italicView.isSelected()) {
                textSetting.setStyle(Typeface.BOLD);
            } else if (!boldView.isSelected() && italicView.isSelected()) {
                textSetting.setStyle(Typeface.ITALIC);
            } else if (boldView.isSelected() && italicView.isSelected()) {
                textSetting.setStyle(Typeface.BOLD_ITALIC);
            } else {
                textSetting.setStyle(Typeface.NORMAL);
            }

            mEditPaperViewModel.setTextSetting(textSetting);
        }
    }

    /**
     * Steps spacing by 0.5. Plus is disabled on reaching 4.5 and minus on reaching 0. Example:
     * "4.0" plus gives 4.5 and disables plus. The range is kept by disabling the button at a bound
     * rather than by clamping space.
     */
    private View.OnClickListener lineSpaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView lineSpaceText = dataBinding.textLayout.lineSpaceText;
            // Parses the label with Float.valueOf, which expects the number format Float.toString
            // writes.
            float space = Float.valueOf(lineSpaceText.getText().toString());

            if (v.getId() == R.id.img_line_space_add) {
                space += 0.5;
                dataBinding.textLayout.lineSpaceAddButton.setEnabled(space != 4.5F);
                dataBinding.textLayout.lineSpaceMinusButton.setEnabled(true);
            }

            if (v.getId() == R.id.img_line_space_minus) {
                space -= 0.5;
                dataBinding.textLayout.lineSpaceMinusButton.setEnabled(space != 0F);
                dataBinding.textLayout.lineSpaceAddButton.setEnabled(true);
            }


            lineSpaceText.setText(Float.toString(space));

            TextSetting setting = mEditPaperViewModel.getCurrentTextSetting().getValue();
            // Skips the push when the spacing is unchanged, so only a real change reaches the
            // shared model.
            if (space != setting.getLineSpacing()) {
                setting.setLineSpacing(space);
                mEditPaperViewModel.setTextSetting(setting);
            }

        }
    };


    /**
     * Handles the three code buttons. Text QR opens BarCodeDialog in mode 1 and adds a QRCODE
     * sticker from the entered string. Text bar code opens mode 2 and wraps the string and format
     * in a BarCodeEntity. Voice asks for RECORD_AUDIO first.
     */
    public class QRCodeClickListener implements View.OnClickListener {

        /**
         * Built when the listener is constructed in onInit, because requireActivity needs the
         * fragment attached at that moment.
         */
        private RxPermissions mRxPermissions = new RxPermissions(requireActivity());

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_text_qr:
                    BarCodeDialog dialog = new BarCodeDialog(getActivity(), 1);
                    dialog.setOnClickListener((str, format) -> {
                        StickerStatus status = createStickerStatus(StickerType.QRCODE);
                        status.setQrCodeStr(str);
                        viewModel.addSticker(status, mEditPaperViewModel);
                    });
                    dialog.show();
                    break;

                case R.id.tv_text_bar:
                    dialog = new BarCodeDialog(getActivity(), 2);
                    dialog.setOnClickListener((str, format) -> {
                        StickerStatus status = createStickerStatus(StickerType.BARCODE);
                        BarCodeEntity entity = new BarCodeEntity(str, format);
                        status.setBarCode(entity);
                        viewModel.addSticker(status, mEditPaperViewModel);
                    });
                    dialog.show();
                    break;

                case R.id.tv_voice_qr:
                    mRxPermissions
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(granted -> {
                                if (granted) {
                                    RecordVoiceDialog recordDialog = new RecordVoiceDialog(getActivity());
                                    recordDialog.setOnClickListener((duration, path) -> {
                                        viewModel.uploadAudio(mEditPaperViewModel, duration, path);
                                    });
                                    recordDialog.show();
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
     * Covers the five sheets only. The table layout is hidden through its root visibility in
     * hideAll instead.
     */
    private void setBottomSheetHideAll() {

        setBottomSheetHide(dataBinding.bubbleLayout.bottomSheet);
        setBottomSheetHide(dataBinding.textLayout.bottomSheet);
        setBottomSheetHide(dataBinding.emojiLayout.bottomSheet);
        setBottomSheetHide(dataBinding.qrcodeLayout.bottomSheet);
        setBottomSheetHide(dataBinding.themeLayout);
    }


    /**
     * Acts only on a hidden sheet, so a sheet already collapsed or expanded keeps its state.
     */
    private void setBottomSheetCollapsed(View view) {
        if (BottomSheetBehavior.from(view).getState() == BottomSheetBehavior.STATE_HIDDEN) {
            BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setBottomSheetHide(View view) {
        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Worked example on a 2000 px screen: bottomUsedHeight = 1340 and mPeekHeight = 960. The table
     * sheet gets 0.4512 × 2000 = 902, then the smaller of that and dp2px(270), which is 810 at
     * density 3. The height is read from QMUIDisplayHelper for the common sheets and from
     * ScreenUtils for the table.
     */
    private void initBottomSheetHeight() {

        float screenHeight = QMUIDisplayHelper.getScreenHeight(requireContext());
        int bottomUsedHeight = (int) (screenHeight * 0.67f);
        mPeekHeight = (int) (screenHeight * 0.48f);
        // The table sheet has its own height, and SizeUtils.dp2px(270F) caps it. It is used both as the
        // sheet height and as its peek height, so the table sheet shows whole when collapsed.
        mTablePeekHeight = (int) (ScreenUtils.getScreenHeight() * 0.4512f);
        mTablePeekHeight = Math.min(mTablePeekHeight, SizeUtils.dp2px(270F));

        dataBinding.textLayout.bottomSheet.getLayoutParams().height = bottomUsedHeight;
        dataBinding.themeLayout.getLayoutParams().height = bottomUsedHeight;
        dataBinding.bubbleLayout.bottomSheet.getLayoutParams().height = bottomUsedHeight;
        dataBinding.emojiLayout.bottomSheet.getLayoutParams().height = bottomUsedHeight;
        dataBinding.tableLayout.bottomSheet.getLayoutParams().height = mTablePeekHeight;
        dataBinding.qrcodeLayout.bottomSheet.getLayoutParams().height = bottomUsedHeight;

        // The peek heights use animate set to true. Each callback ties one sheet to one button:
        // text to funcText5, theme to funcText10, bubble to funcText1, emoji to funcText2 and QR
        // code to funcText7. The table sheet gets no callback.
        BottomSheetBehavior.from(dataBinding.textLayout.bottomSheet).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.textLayout.bottomSheet).addBottomSheetCallback(
                getBottomSheetCallback(dataBinding.funcText5));

        BottomSheetBehavior.from(dataBinding.themeLayout).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.themeLayout).addBottomSheetCallback(
                getBottomSheetCallback(dataBinding.funcText10));

        BottomSheetBehavior.from(dataBinding.bubbleLayout.bottomSheet).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.bubbleLayout.bottomSheet).addBottomSheetCallback(
                getBottomSheetCallback(dataBinding.funcText1));

        BottomSheetBehavior.from(dataBinding.emojiLayout.bottomSheet).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.emojiLayout.bottomSheet).addBottomSheetCallback(
                getBottomSheetCallback(dataBinding.funcText2));

        BottomSheetBehavior.from(dataBinding.tableLayout.bottomSheet).setPeekHeight(mTablePeekHeight, true);
        BottomSheetBehavior.from(dataBinding.qrcodeLayout.bottomSheet).setPeekHeight(mPeekHeight, true);
        BottomSheetBehavior.from(dataBinding.qrcodeLayout.bottomSheet).addBottomSheetCallback(
                getBottomSheetCallback(dataBinding.funcText7));

        // Every sheet starts hidden, so setBottomSheetCollapsed can later open one from that
        // state.
        setBottomSheetHideAll();

    }

    @NonNull
    private BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback(View view) {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Shrink the edit area by the visible part of the sheet while it slides down
                if (slideOffset > 0) {
                    return;
                } else if (slideOffset == -1) {
                    mEditPaperViewModel.changeScrollViewHeight(-1);
                } else if (slideOffset <= 0) {
                    int value = Math.round(-mPeekHeight * (slideOffset + 1.0f));
                    if (value != -1) {
                        mEditPaperViewModel.changeScrollViewHeight(value);
                    }
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hidden by dragging while its button is still selected, the sheet closes
                // everything through hideAll. When hideAll itself hides the sheet, it has already
                // deselected the button, so this check stops hideAll from running again inside
                // itself.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (view.isSelected()) {
                        hideAll();
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        addMaterialSticker();
        addStickerFromMaterial(mPicUrls);
        mPicUrls = null;
    }

    private void initBubbleInputDialog() {
        // The complete button sends the typed text to setInputComplete and then dismisses. Cancel
        // and tapping outside only dismiss, so nothing typed is sent.
        mBubbleInputDialog = new BaseDialog.DialogBuilder(requireContext())
                .setLayout(R.layout.dialog_edit_paper_bottom_input)
                .setOnClickListener(R.id.img_cancel_edit_bottom, v -> {
                    mBubbleInputDialog.dismiss();
                })
                .setOnClickListener(R.id.img_complete_edit_bottom, v -> {
                    EditText editText = (EditText) mBubbleInputDialog.findView(R.id.edit_text_bubble);
                    String text = editText.getText().toString();
                    mEditPaperViewModel.setInputComplete(text);
                    mBubbleInputDialog.dismiss();
                })
                .setWidth(ScreenUtils.getScreenWidth())
                .setGravity(Gravity.BOTTOM)
                .setCancelableOnTouchOutside(true)
                .build();

        // The keyboard is shown and hidden 100 ms after the dialog shows or dismisses, posted on
        // the dialog's EditText.
        mBubbleInputDialog.setOnShowListener(dialog -> {
            mBubbleInputDialog.findView(R.id.edit_text_bubble)
                    .postDelayed(() -> KeyboardUtils.showSoftInput(requireActivity()), 100L);
        });

        mBubbleInputDialog.setDismissCallback(() -> {
            mBubbleInputDialog.findView(R.id.edit_text_bubble)
                    .postDelayed(() -> KeyboardUtils.hideSoftInput(requireActivity()), 100L);
        });
    }

    @Override
    public void observe() {
        super.observe();

        LiveEventBus.get("edit_paper_table_edit_the_table", LantalixEditPaperTableView.class)
                .observe(getViewLifecycleOwner(), tableView -> {

                    // A null table view ends table editing: panels close, the table edit row hides
                    // and the normal bottom row returns.
                    if (tableView == null) {
                        hideAll();
                        dataBinding.tableEditLayout.setVisibility(View.GONE);
                        dataBinding.bottomLayout.setVisibility(View.VISIBLE);

                        return;
                    }

                    boolean needWaitForKeyboardClose = KeyboardUtils.isSoftInputVisible(requireActivity());
                    if (needWaitForKeyboardClose) {
                        // The keyboard was just checked as visible, so toggling here closes it.
                        // The delay below then waits 100 ms for it to go.
                        KeyboardUtils.toggleSoftInput();
                    }

                    // Repeat events while the table panel is already open return here, so the
                    // table fragment is not rebound and the height is not reduced a second time.
                    if (dataBinding.tableLayout.getRoot().getVisibility() == View.VISIBLE) {
                        return;
                    }

                    View editTableView = dataBinding.tableLayout.getRoot();
                    editTableView.postDelayed(() -> {
                        // hideAll sets the table layout root to GONE, so it has to run before the
                        // root is made VISIBLE just below.
                        hideAll();
                        initTable(tableView);

                        dataBinding.tableLayout.getRoot().setVisibility(View.VISIBLE);
                        dataBinding.tableEditLayout.setVisibility(View.VISIBLE);
                        dataBinding.bottomLayout.setVisibility(View.INVISIBLE);

                        // The edit area shrinks by the table sheet height less SizeUtils.dp2px(17F), not by
                        // mPeekHeight, because the table sheet has its own height.
                        mEditPaperViewModel.changeScrollViewHeight(-mTablePeekHeight + SizeUtils.dp2px(17F));
                    }, needWaitForKeyboardClose ? 100L : 0L);

                });

        LiveEventBus.get("edit_paper_hide_bottom_all", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    dataBinding.bubbleLayout.getRoot().setVisibility(View.GONE);
                    dataBinding.textLayout.getRoot().setVisibility(View.GONE);
                    dataBinding.emojiLayout.getRoot().setVisibility(View.GONE);
                    dataBinding.tableLayout.getRoot().setVisibility(View.GONE);
                    dataBinding.themeLayout.setVisibility(View.GONE);
                    dataBinding.qrcodeLayout.getRoot().setVisibility(View.GONE);

                    dataBinding.funcText5.setSelected(false);
                    dataBinding.funcText1.setSelected(false);
                    dataBinding.funcText2.setSelected(false);
                    dataBinding.funcText6.setSelected(false);
                    dataBinding.funcText10.setSelected(false);
                    dataBinding.funcText4.setSelected(false);
                    dataBinding.funcText9.setSelected(false);
                    dataBinding.funcText7.setSelected(false);

                    dataBinding.tableEditLayout.setVisibility(View.GONE);
                    dataBinding.bottomLayout.setVisibility(View.VISIBLE);

                    if (dataBinding.coordinatorLayout.getHeight() != 0) {
                        mEditPaperViewModel.changeScrollViewHeight(-1);
                    }
                });
    }

    /**
     * Seeds the child table fragment with the table's current row, column, orientation and font
     * values. Each update listener then writes both the stored status and the view, so a change
     * shows on screen and is kept with the sticker. The hide listener ends editing the same way a
     * null table event does.
     */
    private void initTable(LantalixEditPaperTableView tableView) {

        EditPaperTableFragment tableFragment = (EditPaperTableFragment) getChildFragmentManager().findFragmentById(R.id.fragment_table);

        tableFragment.updateArguments(
                tableView.getMTableStatus().getRowCount(),
                tableView.getMTableStatus().getColumnCount(),
                tableView.getMTableStatus().getTableOrientationIsVertical(),
                tableView.getMTableStatus().getTextFontSize()
        );

        tableFragment.setUpdateColumnCountListener(integer -> {
            tableView.getMTableStatus().setColumnCount(integer);
            tableView.updateColumnCount(integer);
        });

        tableFragment.setUpdateRowCountListener(integer -> {
            tableView.getMTableStatus().setRowCount(integer);
            tableView.updateRowCount(integer);
        });

        tableFragment.setUpdateTableFontSizeListener(integer -> {
            tableView.getMTableStatus().setTextFontSize(integer);
            tableView.updateTextFontSize(integer);
        });

        tableFragment.setUpdateTableOrientationListener(integer -> {
            tableView.getMTableStatus().setTableOrientationIsVertical(integer);
            tableView.updateOrientation(integer);
        });

        tableFragment.setHideListener(aBoolean -> {
            hideAll();

            dataBinding.tableEditLayout.setVisibility(View.GONE);
            dataBinding.bottomLayout.setVisibility(View.VISIBLE);

        });
    }

    // Adds the selected pictures one by one, spaced by a short interval
    private void delayList(List<LocalMedia> selectList) {
        // zip pairs each item with one interval tick, so items are released 100 ms apart, the
        // first after 100 ms, and the stream ends when the list runs out. observeOn moves each
        // item to the main thread before addSticker runs.
        Observable.zip(Observable.fromIterable(selectList), Observable.interval(100L, TimeUnit.MILLISECONDS), new BiFunction<LocalMedia, Long, LocalMedia>() {
            @Override
            public LocalMedia apply(LocalMedia localMedia, Long aLong) throws Exception {
                return localMedia;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.functions.Consumer<LocalMedia>() {
            @Override
            public void accept(LocalMedia media) throws Exception {

                // Only compressed pictures are added as stickers
                if (media.isCompressed() || !TextUtils.isEmpty(media.getCompressPath())) {
                    // The sticker uses the compressed path, never the original file path.
                    String picPath = media.getCompressPath();
                    StickerStatus status = createStickerStatus(StickerType.PICTURE);
                    status.setPicPath(picPath);
                    viewModel.addSticker(status, mEditPaperViewModel);
                }
            }
        }).subscribe();
    }

    /**
     * A single "aroute" extra is used ahead of "arouteList". Each extra is removed once used, so
     * the next onResume does not add the same stickers again.
     */
    private void addMaterialSticker() {
        if (getActivity().getIntent().hasExtra("aroute")) {
            List<String> stickerArr = new ArrayList<>();
            stickerArr.add(getActivity().getIntent().getStringExtra("aroute"));
            addStickerFromMaterial(stickerArr);
            getActivity().getIntent().removeExtra("aroute");
        } else if (getActivity().getIntent().hasExtra("arouteList")) {
            addStickerFromMaterial(getActivity().getIntent().getStringArrayListExtra("arouteList"));
            getActivity().getIntent().removeExtra("arouteList");
        }
    }

    /**
     * A null list does nothing, and an empty list ends without adding anything. Each path becomes
     * a PICTURE sticker, 150 ms apart, on the main thread.
     */
    private void addStickerFromMaterial(List<String> urls) {
        if (urls == null) {
            return;
        }

        Observable.zip(Observable.fromIterable(urls), Observable.interval(150L, TimeUnit.MILLISECONDS), new BiFunction<String, Long, String>() {
            @Override
            public String apply(String s, Long aLong) throws Exception {
                return s;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String picPath) throws Exception {

                StickerStatus status = createStickerStatus(StickerType.PICTURE);
                status.setPicPath(picPath);
                viewModel.addSticker(status, mEditPaperViewModel);
            }
        }).subscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so none of the cases below runs for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection adds nothing. Otherwise the pictures are added one after
                // another through delayList.
                if (selectList.size() == 0) {
                    return;
                }
                delayList(selectList);
                break;
            case MATERIAL_SQUARE_REQUEST:
                // Both material results are only stored here. onResume turns them into stickers
                // once the fragment is active again.
                mPicUrls = data.getStringArrayListExtra("URLS");
                break;

            case MY_MATERIAL_REQUEST:
                mPicUrls = data.getStringArrayListExtra(EditPaperMyMaterialFragment.MY_MATERIAL_URLS_KEY);
                break;

            case Graffiti_REQUEST:
                String graffitiPicPath = data.getStringExtra("Graffiti_URL");
                StickerStatus status = createStickerStatus(StickerType.PICTURE);
                status.setPicPath(graffitiPicPath);
                viewModel.addSticker(status, mEditPaperViewModel);
                break;

            default:
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so slelctMaterial receives events for the
        // fragment's whole life from view creation onward.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.saveThemeCount(requireActivity() instanceof MakeTagActivity);
        EventBus.getDefault().unregister(this);
        EditPaperActivity.IS_HORIZONTAL = false;
    }

    /**
     * Delivered on the main thread. Materials from the event are added through the same 150 ms
     * spacing as intent materials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slelctMaterial(Event.SelectMaterialEvent event) {
        addStickerFromMaterial(event.getMaterials());
    }

}
