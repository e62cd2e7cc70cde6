/*
 * Runs a picture editing screen: it loads a photo through the view model, shows the processed
 * bitmap in a DoodleView the user can draw white strokes on or erase, and returns the result to
 * the calling activity. Changes to mode, sliders or reverse send a new processing request to the
 * view model, whose handledBitmap LiveData either creates the DoodleView on the first result or
 * swaps its bitmap later. Strokes and slider values are kept in the static sEditPictureDraft on
 * save and replayed when the screen opens again. ClickPresenter holds the data-bound click
 * handlers, which share mCurrentSelectViewId and the views' selected flags to decide which panel
 * shows and how far the drawing area is padded.
 */
package com.lantalix.wonderfulprinter.ui.editpicture;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.EditPictureFragmentBinding;
import com.lantalix.wonderfulprinter.entity.EditPictureDraft;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleColor;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleItem;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodlePen;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleShape;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleView;

import com.lantalix.wonderfulprinter.widget.Doodle.DoodleOnTouchGestureListener;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodle;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleListener;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleSelectableItem;

import java.util.Iterator;
import java.util.Map;

public class EditPictureFragment extends BaseFragment<EditPictureViewModel, EditPictureFragmentBinding> {

    /**
     * Static, so it outlives this fragment: onInit and onReady read it to restore the last
     * session, and saveEditPictureDraft creates or overwrites it when a result is saved. onInit
     * sets it to null when notes are being cleared.
     */
    public static EditPictureDraft sEditPictureDraft;
    // 如果当前mCurrentSelectViewId = -1表示没有选中
    private int mCurrentSelectViewId = -1;
    private OrientationEventListener mOrientationEventListener;
    /**
     * Last snapped screen rotation in degrees (0, 90, 180 or 270), starting at 0; compared with
     * each sensor reading to decide whether the controls must rotate.
     */
    private int mLastOrientation = 0;
    /**
     * With unsaved edits, back shows the abandon dialog instead of leaving. With none, the
     * callback disables itself before calling onBackPressed again; otherwise the dispatcher would
     * route that call straight back here and never reach the default handling.
     */
    public OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (judgeIsEdited()) {
                mTipDialogFragment.show(getFragmentManager(), "");
            } else {
                mOnBackPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };
    /**
     * True when the caller asks to clear notes. Saved strokes are then not restored, and saving
     * does not write a draft.
     */
    private boolean mEnableClearNote;
    private DoodleView mDoodleView;
    private CommonDialogFragment mTipDialogFragment;
    /**
     * Eraser-only mode from the intent. The mode and bottom bars are hidden, and the eraser is
     * switched on as soon as the DoodleView exists.
     */
    private boolean mIsOnlyEraser;

    /**
     * Builds the exit confirmation dialog once in onInit so the back callback can just show it.
     * Its confirm button finishes the activity without setting a result.
     */
    private void initDialog() {
        mTipDialogFragment = CommonDialogFragment.newNormalInstance(R.layout.dialog_edit_picture_exit);
        mTipDialogFragment.setOnViewCreateListener(view -> {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.quit_edit_picture_tip);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            tvSure.setText(R.string.abandon);
            tvSure.setOnClickListener(v -> getActivity().finish());
        });
    }

    /**
     * Builds the drawing view around the given bitmap and inserts it into flContainer. A null or
     * recycled bitmap cannot be drawn, so a toast is shown and the screen goes back instead.
     * onReady starts the orientation listener, so rotation only tracks once the view is ready.
     * onSaved writes the result bitmap to the cache and returns its path and the chosen mode to
     * the caller.
     */
    private void initDoodleView(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            ToastUtils.showShort(R.string.common_network_error_pls_exit);
            requireActivity().onBackPressed();
            return;
        }
        mDoodleView = new DoodleView(getContext(), bitmap, new IDoodleListener() {
            @Override
            public void onReady(IDoodle doodle) {
                initOrientationEventListener();

                //当选择不是清空备注的时候，才会从缓存中读取触摸点
                if (sEditPictureDraft != null && !mEnableClearNote) {
                    restoreDoodle();
                }
            }

            @Override
            public void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback) {
                // A null result bitmap leaves the screen open with no result set.
                if (doodleBitmap == null) {
                    return;
                }

                String path = PrintUtils.saveBitmapToCache(doodleBitmap, "doodle");
                Intent intent = new Intent();
                intent.putExtra("Result_Photo_Path", path);
                intent.putExtra("selectMode", dataBinding.radioGroup.getCheckedRadioButtonId() == R.id.rbtn_black_white ? PicMode.BlackWhite : PicMode.Gray);
                if (!mEnableClearNote) {
                    saveEditPictureDraft();
                }

                // The fragment can be detached by the time saving completes; requireActivity would
                // throw then, so the result and finish are skipped.
                if (getActivity() == null) {
                    return;
                }
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }
        });
        // Both selection callbacks are empty, so the gesture listener is used here only for
        // drawing and zooming, not for picking items.
        DoodleOnTouchGestureListener doodleSelector = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onCreateSelectableItem(IDoodle doodle, float v, float v1) {
            }

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean b) {

            }
        });
        com.lantalix.wonderfulprinter.widget.Doodle.DoodleTouchDetector doodleTouchDetector = new com.lantalix.wonderfulprinter.widget.Doodle.DoodleTouchDetector(getContext(), doodleSelector);
        mDoodleView.setDefaultTouchDetector(doodleTouchDetector);
        // Initial pen is a white freehand brush with eraser off. A minimum scale of 1 keeps the
        // picture from being zoomed out below its fitted size, and the magnifier is turned off.
        mDoodleView.setPen(DoodlePen.BRUSH);
        mDoodleView.setShape(DoodleShape.HAND_WRITE);
        mDoodleView.setColor(new DoodleColor(Color.WHITE));
        mDoodleView.setDoodleMinScale(1f);
        mDoodleView.setEraserMode(false);
        mDoodleView.setZoomerScale(1.5f);
        mDoodleView.setZoomerEnabled(false);
        mDoodleView.setIsDrawableOutside(false);
        mDoodleView.setEditMode(true);
        mDoodleView.setForEditPicture(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        dataBinding.flContainer.addView(mDoodleView, layoutParams);
        // The enabled state of ivSure and ivUnrevoke is also what judgeIsEdited reads as "there are
        // edits", so these listeners keep it in step with the strokes.
        mDoodleView.setOnPathAddListener(() -> dataBinding.ivSure.setEnabled(true));
        // Once the redo stack is cleared by a new path there is nothing to redo, so the redo
        // button is disabled.
        mDoodleView.setOnGoPathClearListener(() -> dataBinding.ivUnrevoke.setEnabled(false));
        mDoodleView.setOnClearListener(() -> {
            dataBinding.ivUnrevoke.setEnabled(false);
            dataBinding.ivSure.setEnabled(false);
        });
    }

    /**
     * Snaps raw sensor angles to the nearest multiple of 90 and rotates the controls only on a
     * clear change. The angular distance from the last snapped value is folded into 0..180, and a
     * change of 60 degrees or less is ignored to avoid jitter near a boundary. Example with
     * mLastOrientation 0: a reading of 100 differs by 100, (100+45)/90*90 = 90, so rotateUi(90); a
     * reading of 350 differs by 350, folded to 10, and is ignored.
     */
    private void initOrientationEventListener() {

        mOrientationEventListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int originalRotation) {
                int orientation = Math.abs(originalRotation - mLastOrientation);
                if (orientation > 180) {
                    orientation = 360 - orientation;
                }

                if (orientation > 60) {
                    // 取最接近的90度倍数
                    int rotationZone = originalRotation + 45;
                    // Integer division truncates, so adding 45 first rounds to the nearest quarter
                    // turn; the % 360 maps 315..359 to 0, e.g. 330+45 = 375 gives 360, which
                    // becomes 0.
                    int newRotation = rotationZone / 90 * 90 % 360;
                    if (newRotation == mLastOrientation) {
                        return;
                    }

                    mLastOrientation = newRotation;
                    // 0 and 180 both use the upright layout, and 90 and 270 both use the sideways
                    // one, so rotateUi only ever gets 0 or 90.
                    if (newRotation == 0 || newRotation == 180) {
                        rotateUi(0);
                    } else {
                        rotateUi(90);
                    }
                }
            }
        };

        mOrientationEventListener.enable();
    }

    /**
     * All three sliders apply their value only when the finger lifts. Each bitmap reprocessing
     * runs once per gesture and not on every progress tick. A request is sent only when the
     * slider's tool is selected and its value differs from the one in the view model.
     */
    private void initSeekBarListener() {
        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dataBinding.tvAdjustDetail.isSelected() && viewModel.getEnhanceProgress() != seekBar.getProgress()) {
                    viewModel.setEnhanceProgress(seekBar.getProgress());
                    // The mode comes from the checked radio button so the new enhancement is
                    // applied to the picture in the mode on screen.
                    viewModel.handleBitmap(getActivity(), dataBinding.rbtnBlackWhite.isChecked() ? PicMode.BlackWhite : PicMode.Gray);
                }
            }
        });

        dataBinding.seekBarClearBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dataBinding.tvClearRedAndBlue.isSelected() && viewModel.getBlueProgressStatus().getProgress() != seekBar.getProgress()) {
                    viewModel.getBlueProgressStatus().setProgress(seekBar.getProgress());
                    // A zero value also turns the blue clearing off, so the flag tracks whether
                    // the slider is above 0. The red slider below works the same way.
                    viewModel.getBlueProgressStatus().setEnable(seekBar.getProgress() != 0);
                    viewModel.handleBitmap(getActivity(), dataBinding.rbtnBlackWhite.isChecked() ? PicMode.BlackWhite : PicMode.Gray);
                }
            }
        });

        dataBinding.seekBarClearRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dataBinding.tvClearRedAndBlue.isSelected() && viewModel.getRedProgressStatus().getProgress() != seekBar.getProgress()) {
                    viewModel.getRedProgressStatus().setProgress(seekBar.getProgress());
                    viewModel.getRedProgressStatus().setEnable(seekBar.getProgress() != 0);
                    viewModel.handleBitmap(getActivity(), dataBinding.rbtnBlackWhite.isChecked() ? PicMode.BlackWhite : PicMode.Gray);
                }
            }
        });
    }


    /**
     * Copies the draft's slider and reverse settings into the view model and requests one
     * reprocessing. onInit calls retstoreUi first, so the checked radio button already reflects
     * the draft's mode when it is read here.
     */
    private void restoreBitmapHandle() {
        viewModel.getBlueProgressStatus().setProgress(sEditPictureDraft.getBlueProgressStatus().getProgress());
        viewModel.getBlueProgressStatus().setEnable(sEditPictureDraft.getBlueProgressStatus().isEnable());
        viewModel.getRedProgressStatus().setProgress(sEditPictureDraft.getRedProgressStatus().getProgress());
        viewModel.getRedProgressStatus().setEnable(sEditPictureDraft.getRedProgressStatus().isEnable());
        viewModel.setEnhanceProgress(sEditPictureDraft.getEnhanceProgress());
        viewModel.setReverseEnable(sEditPictureDraft.isReverseEnable());
        viewModel.handleBitmap(requireActivity(), dataBinding.rbtnBlackWhite.isChecked() ? PicMode.BlackWhite : PicMode.Gray);
    }

    /**
     * Replays each saved path as a new item. The view's size is set to the path's saved stroke
     * size before the item is created from it. Afterwards the size is set back to 7.
     */
    private void restoreDoodle() {
        if (sEditPictureDraft.getPaths().size() > 0) {
            Iterator<Map.Entry<Path, Float>> iterator = sEditPictureDraft.getPaths().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Path, Float> next = iterator.next();
                mDoodleView.setSize(next.getValue());
                DoodleItem doodleItem = DoodleItem.create(mDoodleView, next.getKey());
                mDoodleView.addItem(doodleItem);
            }
            mDoodleView.setSize(7);
        }
    }

    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColor(R.color.color_242424)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Only black-and-white needs checking; otherwise the radio group keeps its layout default.
     * Runs before the radio listener is attached in onInit, so the check here does not trigger its
     * processing request.
     */
    private void retstoreUi() {
        if (sEditPictureDraft.getPicMode() == PicMode.BlackWhite) {
            dataBinding.radioGroup.check(R.id.rbtn_black_white);
        }

        dataBinding.tvReverseBlackWhite.setSelected(sEditPictureDraft.isReverseEnable());
    }

    @Override
    public int layoutResourseId() {
        return R.layout.edit_picture_fragment;
    }

    @Override
    public Class<EditPictureViewModel> viewModelClass() {
        return EditPictureViewModel.class;
    }

    /**
     * Reads the intent flags and photo path, loads the original bitmap, and disables undo-redo and
     * confirm until there is something to act on. Eraser-only with clear-note returns early: the
     * draft is dropped, the view is built on the unprocessed original, and neither the LiveData
     * observer nor the radio or slider listeners are attached. Other paths wait for the first
     * processed bitmap before the view exists.
     */
    @Override
    public void onInit() {
        dataBinding.setClickPresenter(new ClickPresenter());
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
        mIsOnlyEraser = requireActivity().getIntent().getBooleanExtra("ONLY_ERASER", false);
        mEnableClearNote = requireActivity().getIntent().getBooleanExtra("ENABLE_CLEAR_NOTE", false);
        String photoPath = requireActivity().getIntent().getStringExtra("PHOTO_PATH");
        viewModel.initOriginBmp(photoPath);
        dataBinding.ivUnrevoke.setEnabled(false);
        dataBinding.ivSure.setEnabled(false);
        // The largest stroke indicator starts selected, matching the stroke size of 7 set after a
        // restore.
        dataBinding.circleSizeHuge.setSelected(true);
        initDialog();
        if (mIsOnlyEraser) {
            dataBinding.modeContainer.setVisibility(View.GONE);
            dataBinding.llBottom.setVisibility(View.GONE);
            if (mEnableClearNote) {
                sEditPictureDraft = null;
                initDoodleView(viewModel.getOriginBmp());
                dataBinding.getClickPresenter().eraser();
                return;
            }
        }
        // The first processed bitmap creates the drawing view; later ones only replace its bitmap,
        // so strokes and zoom are kept across reprocessing.
        viewModel.getHandledBitmap().observe(this, handledBitmap -> {
            if (mDoodleView != null) {
                mDoodleView.setBitmap(handledBitmap);
            } else if (mDoodleView == null) {
                initDoodleView(handledBitmap);
                if (mIsOnlyEraser) {
                    dataBinding.getClickPresenter().eraser();
                }
            }
        });

        // With a draft, UI and processing settings are restored and that request produces the
        // first bitmap; without one, a plain gray request does.
        if (sEditPictureDraft != null) {
            retstoreUi();
            restoreBitmapHandle();
        } else {
            viewModel.handleBitmap(getActivity(), PicMode.Gray);
        }


        // The doodle view check drops mode changes made before the first bitmap arrives.
        // Black-and-white shows the three extra tools and reopens whichever of their panels was
        // still selected; gray hides the tools and panels without clearing their selection, so
        // switching back restores them.
        dataBinding.radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (mDoodleView == null) {
                return;
            }

            if (id == R.id.rbtn_black_white) {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_图片编辑_图片模式", "黑白");


                dataBinding.tvAdjustDetail.setVisibility(View.VISIBLE);
                dataBinding.tvClearRedAndBlue.setVisibility(View.VISIBLE);
                dataBinding.tvReverseBlackWhite.setVisibility(View.VISIBLE);
                viewModel.handleBitmap(requireActivity(), PicMode.BlackWhite);
                if (dataBinding.tvAdjustDetail.isSelected()) {
                    PrintUtils.setViewVisibilityFade(dataBinding.flSeekbarContainer, View.VISIBLE);
                }

                if (dataBinding.tvClearRedAndBlue.isSelected()) {
                    dataBinding.groupClearRedAndBlue.setVisibility(View.VISIBLE);
                }
            } else {
                LantalixUtilKt.trackEventWithLabel(requireContext(), "W_打错题_拍题_编辑_图片编辑_图片模式", "原图");
                dataBinding.tvAdjustDetail.setVisibility(View.GONE);
                dataBinding.tvClearRedAndBlue.setVisibility(View.GONE);
                dataBinding.tvReverseBlackWhite.setVisibility(View.GONE);
                viewModel.handleBitmap(requireActivity(), PicMode.Gray);
                PrintUtils.setViewVisibilityFade(dataBinding.flSeekbarContainer, View.INVISIBLE);
                dataBinding.groupClearRedAndBlue.setVisibility(View.INVISIBLE);
            }
        });
        initSeekBarListener();
    }

    /**
     * The sensor listener is paused while the screen is not in front and re-enabled on resume. It
     * is null until the drawing view reports ready, hence the null checks.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOrientationEventListener != null) {
            mOrientationEventListener.enable();
        }
    }

    /**
     * Counts as edited when any slider is above 0 or when confirm or redo is enabled. The path,
     * undo, redo and clear listeners keep those two buttons in step with the strokes. Example: one
     * stroke then an undo leaves ivSure disabled but ivUnrevoke enabled, so back still asks before
     * leaving.
     */
    private boolean judgeIsEdited() {
        return viewModel.getEnhanceProgress() != 0
                || viewModel.getRedProgressStatus().getProgress() != 0
                || viewModel.getBlueProgressStatus().getProgress() != 0
                || dataBinding.ivSure.isEnabled()
                || dataBinding.ivUnrevoke.isEnabled();
    }

    /**
     * Animates each control to the given angle over 200 ms. It also stacks the two-character
     * labels vertically when sideways, so the text reads top to bottom after rotation.
     */
    private void rotateUi(int rotationAngle) {
        PrintUtils.animateRotation(dataBinding.ivBack, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.ivRevoke, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.tvAdjustDetail, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.ivUnrevoke, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.tvEraser, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.tvClearRedAndBlue, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.tvBlackWhite, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.tvReset, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.ivSure, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.ivUnrevoke, rotationAngle, 200);
        PrintUtils.animateRotation(dataBinding.tvReverseBlackWhite, rotationAngle, 200);
        dataBinding.tvBlackWhite.setText(rotationAngle == 90 ? "文\n本" : "文本");
        dataBinding.tvReset.setText(rotationAngle == 90 ? "图\n文" : "图文");
    }

    /**
     * Replaces the draft's paths with the current items, keyed by each item's Path with its stroke
     * size as the value. Every item is cast to DoodleItem, the only item type this screen creates.
     * Then it copies the adjustment settings and the checked mode for the next restore.
     */
    private void saveEditPictureDraft() {
        if (sEditPictureDraft == null) {
            sEditPictureDraft = new EditPictureDraft();
        }

        sEditPictureDraft.getPaths().clear();
        for (com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleItem allItem : mDoodleView.getAllItem()) {
            DoodleItem item = (DoodleItem) allItem;
            Path sourcePath = item.getPath();
            sEditPictureDraft.getPaths().put(sourcePath, item.getSize());
        }

        sEditPictureDraft.setRedProgressStatus(viewModel.getRedProgressStatus());
        sEditPictureDraft.setBlueProgressStatus(viewModel.getBlueProgressStatus());
        sEditPictureDraft.setEnhanceProgress(viewModel.getEnhanceProgress());
        sEditPictureDraft.setReverseEnable(viewModel.isReverseEnable());
        if (dataBinding.rbtnBlackWhite.isChecked()) {
            sEditPictureDraft.setPicMode(PicMode.BlackWhite);
        } else {
            sEditPictureDraft.setPicMode(PicMode.Gray);
        }
    }

    /**
     * Click targets bound through data binding in onInit. The three tool toggles (adjust, clear
     * red and blue, eraser) are mutually exclusive. Their selected flags, together with
     * mCurrentSelectViewId, decide which panel is visible and how much bottom padding the drawing
     * area gets.
     */
    public class ClickPresenter {

        /**
         * Shared tail for the adjust and clear-color toggles: leaves eraser mode, clears the other
         * tools, hides the eraser size panel and flips this view's selection. Each panel is shown
         * only when mCurrentSelectViewId matches this view; callers set it to -1 when the view was
         * already selected, so a second tap hides the panel.
         */
        private void handleUi(View view) {
            if (mDoodleView != null) {
                mDoodleView.setEraserMode(false);
                mDoodleView.setEditMode(true);
            }
            unSelectOtherTv(view);
            PrintUtils.setViewVisibilityFade(dataBinding.rlvEraserSize, View.INVISIBLE);

            view.setSelected(!view.isSelected());
            PrintUtils.setViewVisibilityFade(dataBinding.flSeekbarContainer, mCurrentSelectViewId == view.getId() && view == dataBinding.tvAdjustDetail ? View.VISIBLE : View.INVISIBLE);
            PrintUtils.setViewVisibilityFade(dataBinding.groupClearRedAndBlue, mCurrentSelectViewId != view.getId() || view != dataBinding.tvClearRedAndBlue ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * 调节图片细节
         */
        public void adjustDetail(View view) {
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_降噪", 0.0, null);
            // Must be computed before handleUi flips the selection. A tap on an already selected
            // tool yields -1, which means nothing is selected and the padding shrinks back to 0.
            mCurrentSelectViewId = view.isSelected() ? -1 : view.getId();
            zoomDoodleView(view.isSelected());
            dataBinding.seekBar.setSelected(true);
            // The slider is loaded from the view model so it shows the current value; setting it
            // in code does not fire onStopTrackingTouch, so no reprocessing happens here.
            dataBinding.seekBar.setProgress(viewModel.getEnhanceProgress());
            handleUi(view);
        }

        /**
         * onBackPressed goes through mOnBackPressedCallback, so this button also asks before
         * leaving when there are edits.
         */
        public void back() {
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_关闭", 0.0, null);
            try {
                requireActivity().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 去红去蓝
         */
        public void clearRedAndBlue(View view) {
            // Same toggle rule as adjustDetail: selected becomes -1, otherwise this view's id;
            // both sliders are then loaded from the view model.
            mCurrentSelectViewId = view.isSelected() ? -1 : view.getId();
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_去红", 0.0, null);
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_去蓝", 0.0, null);
            dataBinding.seekBarClearBlue.setSelected(true);
            dataBinding.seekBarClearBlue.setProgress(viewModel.getBlueProgressStatus().getProgress());

            dataBinding.seekBarClearRed.setSelected(true);
            dataBinding.seekBarClearRed.setProgress(viewModel.getRedProgressStatus().getProgress());

            zoomDoodleView(view.isSelected());
            handleUi(view);
        }

        /**
         * 橡皮擦
         */
        public void eraser() {
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_橡皮擦", 0.0, null);
            if (mDoodleView == null) return;


            // The eraser's selected state lives on flEraserContainer, while its id for padding
            // purposes is R.id.fl_eraser.
            boolean selected = dataBinding.flEraserContainer.isSelected();

            // The eraser toggle does not use handleUi. It clears the other tools and both slider
            // panels, shows its own size panel and switches the doodle view between eraser and
            // edit mode.
            mCurrentSelectViewId = selected ? -1 : R.id.fl_eraser;
            zoomDoodleView(dataBinding.flEraserContainer.isSelected());

            unSelectOtherTv(dataBinding.flEraserContainer);
            PrintUtils.setViewVisibilityFade(dataBinding.flSeekbarContainer, View.INVISIBLE);
            dataBinding.groupClearRedAndBlue.setVisibility(View.INVISIBLE);

            dataBinding.flEraserContainer.setSelected(!dataBinding.flEraserContainer.isSelected());
            dataBinding.tvClearRedAndBlue.setSelected(false);
            PrintUtils.setViewVisibilityFade(dataBinding.rlvEraserSize, dataBinding.flEraserContainer.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mDoodleView.setEraserMode(dataBinding.flEraserContainer.isSelected());
            mDoodleView.setEditMode(!dataBinding.flEraserContainer.isSelected());
        }

        /**
         * Undoes one item; ivSure stays enabled only if revokeItems reports true. A redo is then
         * possible, so ivUnrevoke is enabled.
         */
        public void revoke() {
            if (mDoodleView == null) return;
            boolean revokeItems = mDoodleView.revokeItems(1);
            dataBinding.ivSure.setEnabled(revokeItems);
            dataBinding.ivUnrevoke.setEnabled(true);
        }

        /**
         * ivUnrevoke stays enabled only while redo reports more steps. ivSure is enabled whenever
         * any item remains on the canvas.
         */
        public void unrevoke() {
            if (mDoodleView == null) return;
            boolean canRedo = mDoodleView.redo();
            dataBinding.ivSure.setEnabled(!mDoodleView.getAllItem().isEmpty());
            dataBinding.ivUnrevoke.setEnabled(canRedo);
        }

        /**
         * Returns every adjustment to 0 and reverse to off, resets the three sliders to match,
         * then reprocesses once with the current mode. The slider calls are programmatic and do
         * not fire the stop-tracking handlers.
         */
        public void reset() {
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_重置", 0.0, null);
            if (mDoodleView == null) return;
            // clearAll fires the clear listener, which disables ivSure and ivUnrevoke.
            mDoodleView.clearAll();

            viewModel.setEnhanceProgress(0);
            viewModel.getBlueProgressStatus().setProgress(0);
            viewModel.getBlueProgressStatus().setEnable(false);
            viewModel.getRedProgressStatus().setProgress(0);
            viewModel.getRedProgressStatus().setEnable(false);
            dataBinding.tvReverseBlackWhite.setSelected(false);
            viewModel.setReverseEnable(false);

            dataBinding.seekBar.setProgress(0);
            dataBinding.seekBarClearRed.setProgress(0);
            dataBinding.seekBarClearBlue.setProgress(0);

            viewModel.handleBitmap(requireActivity(), dataBinding.rbtnBlackWhite.isChecked() ? PicMode.BlackWhite : PicMode.Gray);
        }

        /**
         * Only the doodle view is asked to confirm; the result is returned in onSaved, not here.
         */
        public void sure() {
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_确定", 0.0, null);
            if (mDoodleView == null) return;
            mDoodleView.confirm();
        }

        /**
         * Flips reverse in both the view model and the button's selected state so the two stay in
         * step; a restored draft sets the button from isReverseEnable.
         */
        public void reverseBlackWhite(View view) {
            LantalixUtilKt.trackEvent(requireContext(), "W_打错题_拍题_编辑_图片编辑_黑板反色", 0.0, null);
            viewModel.setReverseEnable(!viewModel.isReverseEnable());
            view.setSelected(!view.isSelected());
            viewModel.handleBitmap(getActivity(), dataBinding.rbtnBlackWhite.isChecked() ? PicMode.BlackWhite : PicMode.Gray);
        }

        /**
         * Stroke size is one dp in pixels divided by the view's center scale, times the step of
         * the tapped circle. Example: if dp2px(1) is 3 and getCenterScale returns 0.5, circle_10
         * gives 3 / 0.5 * 10 = 60. Unknown ids leave the size unchanged but all indicators
         * cleared.
         */
        public void setSize(View view) {
            if (mDoodleView == null) return;
            unSelectAllCircle();
            float drawableSize = SizeUtils.dp2px(1);

            float size = drawableSize / mDoodleView.getCenterScale();

            switch (view.getId()) {
                case R.id.circle_7:
                    dataBinding.circleSizeHuge.setSelected(true);
                    mDoodleView.setSize(size * 7);
                    break;
                case R.id.circle_10:
                    dataBinding.circleSizeSmall.setSelected(true);
                    mDoodleView.setSize(size * 10);
                    break;
                case R.id.circle_13:
                    dataBinding.circleSizeMedium.setSelected(true);
                    mDoodleView.setSize(size * 13);
                    break;
                case R.id.circle_18:
                    dataBinding.circleSizeLarge.setSelected(true);
                    mDoodleView.setSize(size * 18);
                    break;
                case R.id.circle_24:
                    dataBinding.circleSizeXLarge.setSelected(true);
                    mDoodleView.setSize(size * 21);
                    break;
                default:
                    break;
            }
        }

        private void unSelectAllCircle() {
            dataBinding.circleSizeHuge.setSelected(false);
            dataBinding.circleSizeSmall.setSelected(false);
            dataBinding.circleSizeMedium.setSelected(false);
            dataBinding.circleSizeLarge.setSelected(false);
            dataBinding.circleSizeXLarge.setSelected(false);
        }

        /**
         * 去其他两个tv：橡皮擦和调节
         */
        private void unSelectOtherTv(View view) {
            boolean hasSelect = view.isSelected();

            dataBinding.tvClearRedAndBlue.setSelected(false);
            dataBinding.tvAdjustDetail.setSelected(false);
            dataBinding.flEraserContainer.setSelected(false);
            view.setSelected(hasSelect);
        }

        /**
         * doodle view的缩放动画
         */
        private void zoomDoodleView(boolean isSelected) {
            int fromPadding = dataBinding.flContainer.getPaddingBottom();
            int paddingBottom = 0;
            switch (mCurrentSelectViewId) {
                //橡皮擦
                case R.id.fl_eraser:
                // 图片调节
                case R.id.tv_adjust:
                    paddingBottom = SizeUtils.dp2px(80);
                    break;
                // 色彩调节
                case R.id.tv_clear_red_and_blue:
                    paddingBottom = SizeUtils.dp2px(105);
                    break;
            }
            if (fromPadding == paddingBottom) {
                return;
            }

            ValueAnimator valueAnimator = ValueAnimator.ofInt(fromPadding, paddingBottom);
            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(animation -> {
                int currentPadding = (int) animation.getAnimatedValue();
                // The 20 dp side padding is set on every frame because setPadding replaces all
                // four sides at once.
                dataBinding.flContainer.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20),
                        currentPadding);
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the padding settles, a sideways doodle view gets a width equal to the
                    // container's inner height, so it fits the space that remains when turned.
                    if (mDoodleView != null && mDoodleView.getRotation() == 90) {
                        mDoodleView.getLayoutParams().width = dataBinding.flContainer.getHeight() - dataBinding.flContainer
                                .getPaddingBottom() - dataBinding.flContainer.getPaddingTop();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnimator.start();
        }
    }

    /**
     * Takes no arguments; the photo path and mode flags are read from the host activity's intent
     * in onInit.
     */
    public static EditPictureFragment newInstance() {
        return new EditPictureFragment();
    }
}
