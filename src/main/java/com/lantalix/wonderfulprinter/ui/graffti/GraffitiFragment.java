/*
 * Runs a drawing screen over a grid background and returns the finished picture to the calling
 * activity. After the container is laid out, initDoodleView asks the view model for a grid bitmap
 * the size of the container, wraps it in a DoodleView and attaches listeners that keep the undo,
 * redo, clear and insert buttons in step with the drawing's history. ClickPresenter handles tool,
 * colour and stroke-size taps; the brush and eraser size choices are kept separately in the view
 * model and reapplied by restoreSize. While undo or redo is available, the back key and the back
 * button both show a confirm dialog instead of leaving.
 */
package com.lantalix.wonderfulprinter.ui.graffti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentGraffitiBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleColor;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodlePen;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleShape;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleView;

import java.util.List;

import com.lantalix.wonderfulprinter.widget.Doodle.DoodleOnTouchGestureListener;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleTouchDetector;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodle;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleListener;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleItem;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleSelectableItem;

public class GraffitiFragment extends BaseFragment<GraffitiViewModel, FragmentGraffitiBinding> {

    /**
     * Assigned only inside initDoodleView, which runs from a runnable posted after layout, so
     * every presenter handler and listener relies on the view having been created by then.
     */
    private DoodleView mDoodleView;

    /**
     * Built once in onInit and shared by the back-key callback and ClickPresenter.back, so both
     * exit paths show the same confirm dialog.
     */
    private CommonDialogFragment mTipDialogFragment;

    /**
     * 创建一个OnBackPressedCallback，只有当依赖的lifecycle至少处于STARTED状态下才会进行回调
     */
    public OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The dialog is shown only when undo or redo is enabled and at least one of those two
            // icons is not INVISIBLE; otherwise back proceeds normally.
            if ((dataBinding.imageThree.isEnabled() || dataBinding.imageFour.isEnabled()) && (dataBinding.imageThree.getVisibility() != View.INVISIBLE || dataBinding.imageFour.getVisibility() != View.INVISIBLE)) {
                mTipDialogFragment.show(getFragmentManager(), "");
            } else {
                // The callback disables itself first, so the dispatcher skips it and falls through
                // to the activity's default back handling instead of calling this method again.
                mOnBackPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    public static GraffitiFragment newInstance() {
        return new GraffitiFragment();
    }


    @Override
    public int layoutResourseId() {
        return R.layout.fragment_graffiti;
    }

    @Override
    public Class<GraffitiViewModel> viewModelClass() {
        return GraffitiViewModel.class;
    }

    /**
     * Passing the fragment as lifecycle owner ties the callback to the fragment's lifecycle, so it
     * stops receiving back presses once the fragment is gone.
     */
    @Override
    public void onInit() {

        // 有可撤销或反撤销的内容时，返回键先弹出提示
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                mOnBackPressedCallback);

        // The binding receives the handler object whose methods (back, revoke, setColor and the
        // rest) serve the layout's taps.
        dataBinding.setPresenter(new ClickPresenter());

        // 界面加载以后
        dataBinding.frameContainer.post(() -> initDoodleView(dataBinding.frameContainer.getWidth(), dataBinding.frameContainer.getHeight()));

        // 默认反撤销不可用
        dataBinding.imageFour.setEnabled(false);
        // 默认撤销也不可用
        dataBinding.imageThree.setEnabled(false);
        // 默认清除不可用
        dataBinding.imageTwo.setEnabled(false);
        // 默认笔刷被选中
        dataBinding.textOne.setSelected(true);
        // 默认7号点被选中
        dataBinding.circleSeven.setSelected(true);
        // 默认插入不可用
        dataBinding.textFour.setEnabled(false);

        // 初始化要返回提示的时候的dialog
        mTipDialogFragment = CommonDialogFragment.newNormalInstance(R.layout.dialog_change_paper_width);
        // Only the yes button gets a listener here; it finishes the host activity directly,
        // without setting a result.
        mTipDialogFragment.setOnViewCreateListener(view -> {
            TextView textView = view.findViewById(R.id.text_view_tips);
            textView.setText(R.string.quit_graffiti_tip);
            TextView sure = view.findViewById(R.id.sure);
            TextView cancel = view.findViewById(R.id.cancel);
            sure.setText(R.string.yes);
            cancel.setText(R.string.no);
            sure.setOnClickListener(view1 -> {
                getActivity().finish();
            });
        });

    }

    /**
     * The width and height are the container's measured size, so the grid bitmap exactly covers
     * it. The pen, shape, colour and eraser defaults set below match the tab and colour selections
     * made in onInit.
     */
    private void initDoodleView(int width, int height) {

        // 制作背景网格
        Bitmap bgBitmap = viewModel.createGridBmp(width, height);

        mDoodleView = new DoodleView(getContext(), bgBitmap, new IDoodleListener() {

            @Override
            public void onReady(IDoodle doodle) {
            }

            // Writes the bitmap to the cache under the name "doodle" and returns its path in the
            // "Graffiti_URL" extra with RESULT_OK. The result is set and the activity finished
            // only while it is still attached and not already finishing.
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {
                String pathName = PrintUtils.saveBitmapToCache(bitmap, "doodle");
                Intent intent = new Intent();
                intent.putExtra("Graffiti_URL", pathName);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        mDoodleView.setForEditPaper(true);


        // 选择器
        DoodleOnTouchGestureListener doodleSelector = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {

            // Both selection callbacks are empty, so selecting or creating an item has no effect
            // on the fragment's UI.
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean alreadySelected) {
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
            }
        });

        // 触笔检测器
        DoodleTouchDetector touchDetector = new DoodleTouchDetector(getContext(), doodleSelector);
        // Touch gestures on the view are routed to doodleSelector through this detector.
        mDoodleView.setDefaultTouchDetector(touchDetector);

        // 默认使用笔刷
        mDoodleView.setPen(DoodlePen.BRUSH);
        // 默认使用手绘
        mDoodleView.setShape(DoodleShape.HAND_WRITE);
        // 默认黑色
        mDoodleView.setColor(new DoodleColor(Color.BLACK));
        // 缩放的最小尺寸
        mDoodleView.setDoodleMinScale(1f);
        // 不是橡皮模式
        mDoodleView.setEraserMode(false);
        mDoodleView.setZoomerScale(2);
        // 是否能够绘制到边界外面
        mDoodleView.setIsDrawableOutside(false);
        // 不可编辑图片
        mDoodleView.setEditMode(false);

        // Both -1 values are MATCH_PARENT, so the view fills the container.
        dataBinding.frameContainer.addView(mDoodleView, -1, -1);

        // Every new path enables undo and clear. Insert is enabled only when at least one item was
        // drawn with the BRUSH pen, so strokes made with the eraser alone do not enable it.
        mDoodleView.setOnPathAddListener(() -> {
            dataBinding.textFour.setEnabled(hasBlackBrush());
            dataBinding.imageThree.setEnabled(true);
            dataBinding.imageTwo.setEnabled(true);
        });

        // Only the redo icon reacts when the view reports this event.
        mDoodleView.setOnGoPathClearListener(() -> {
            dataBinding.imageFour.setEnabled(false);
        });

        // After a clear, all four action buttons are disabled, and the pen goes back to a normal
        // brush with eraser mode off.
        mDoodleView.setOnClearListener(() -> {
            dataBinding.imageTwo.setEnabled(false);
            dataBinding.imageFour.setEnabled(false);
            dataBinding.imageThree.setEnabled(false);
            dataBinding.textFour.setEnabled(false);

            mDoodleView.setPen(DoodlePen.BRUSH);
            mDoodleView.setEraserMode(false);

            // Moving the selection from the eraser tab to the brush tab before restoreSize makes
            // it reapply the stored brush size rather than the eraser size. If the colour tab is
            // selected it stays selected, and restoreSize also uses the brush size for it.
            if (dataBinding.textThree.isSelected()) {
                dataBinding.textThree.setSelected(false);
                dataBinding.textOne.setSelected(true);
            }

            restoreSize();

        });
    }

    /**
     * Stops at the first item whose pen is BRUSH and returns false for an empty drawing. Only the
     * pen type is checked, not the colour.
     */
    private boolean hasBlackBrush() {
        boolean ret = false;

        List<IDoodleItem> allElement = mDoodleView.getAllItem();

        for (IDoodleItem doodleElement : allElement) {
            if (doodleElement.getPen() == DoodlePen.BRUSH) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * Reselects the size dot and stroke width for the active tool: the brush size when the brush
     * or colour tab is selected, and the eraser size otherwise, including when no tab is selected.
     */
    private void restoreSize() {
        unSelectAll();

        int sizeType = 0;

        // One dp in pixels divided by the view's center scale. For example, at a density of 3 with
        // a center scale of 1.5, scale is 2, so size type 7 gives a stroke of 14.
        float scale = SizeUtils.dp2px(1f) / mDoodleView.getCenterScale();

        if (dataBinding.textOne.isSelected() || dataBinding.textTwo.isSelected()) {
            sizeType = viewModel.getBrushSizeType();
        } else { // 橡皮
            sizeType = viewModel.getEraserSizeType();
        }

        // The dot fields are not named in size order (5 maps to circleSix, 10 to circleOne), so
        // this mapping must match the one in ClickPresenter.setSize. An unlisted type leaves every
        // dot cleared and the size unchanged.
        switch (sizeType) {
            case 5:
                dataBinding.circleSix.setSelected(true);
                mDoodleView.setSize(scale * 5);
                break;
            case 7:
                dataBinding.circleSeven.setSelected(true);
                mDoodleView.setSize(scale * 7);
                break;
            case 10:
                dataBinding.circleOne.setSelected(true);
                mDoodleView.setSize(scale * 10);
                break;
            case 12:
                dataBinding.circleTwo.setSelected(true);
                mDoodleView.setSize(scale * 12);
                break;
            case 14:
                dataBinding.circleThree.setSelected(true);
                mDoodleView.setSize(scale * 14);
                break;
            case 18:
                dataBinding.circleFour.setSelected(true);
                mDoodleView.setSize(scale * 18);
                break;
            case 21:
                dataBinding.circleFive.setSelected(true);
                mDoodleView.setSize(scale * 21);
                break;
            default:
                break;
        }

    }

    /**
     * Clears all seven size dots so that exactly one ends up selected after a listed size is
     * applied.
     */
    private void unSelectAll() {

        dataBinding.circleSix.setSelected(false);
        dataBinding.circleSeven.setSelected(false);
        dataBinding.circleOne.setSelected(false);
        dataBinding.circleTwo.setSelected(false);
        dataBinding.circleThree.setSelected(false);
        dataBinding.circleFour.setSelected(false);
        dataBinding.circleFive.setSelected(false);
    }

    /**
     * Clears all five colour rings before one is reselected in setColor.
     */
    private void unSelectColorAll() {

        dataBinding.ringOne.setSelected(false);
        dataBinding.ringTwo.setSelected(false);
        dataBinding.ringThree.setSelected(false);
        dataBinding.ringFour.setSelected(false);
        dataBinding.ringFive.setSelected(false);
    }

    /**
     * Inner class, so its handlers read and change the fragment's binding, doodle view and view
     * model directly.
     */
    public class ClickPresenter {


        /**
         * 返回按钮点击监听
         */
        public void back() {

            // Uses the same test as the back-key callback, but on the plain path it finishes the
            // activity directly instead of going through the dispatcher.
            if ((dataBinding.imageThree.isEnabled() || dataBinding.imageFour.isEnabled()) && (dataBinding.imageThree.getVisibility() != View.INVISIBLE || dataBinding.imageFour.getVisibility() != View.INVISIBLE)) {
                mTipDialogFragment.show(getFragmentManager(), "");
            } else {
                getActivity().finish();
            }

        }

        /**
         * 撤销
         */
        public void revoke() {

            // The boolean returned by undo(1) decides whether the undo icon stays enabled; when it
            // is false, insert is disabled as well. Redo is enabled unconditionally afterward.
            boolean ret = mDoodleView.undo(1);
            dataBinding.imageThree.setEnabled(ret);
            if (!ret) {
                dataBinding.textFour.setEnabled(ret);
            }
            dataBinding.imageFour.setEnabled(true);

        }

        /**
         * 选择笔刷
         */
        public void selectBrush() {
            dataBinding.linearOne.setVisibility(View.GONE);
            dataBinding.linearTwo.setVisibility(View.VISIBLE);

            dataBinding.textThree.setSelected(false);
            dataBinding.textTwo.setSelected(false);
            // Tapping the brush tab toggles it. Only turning it on changes the pen and restores
            // the brush size; turning it off just fades the size panel out. The tab must be
            // selected before restoreSize runs, because restoreSize reads the tab state to pick a
            // size.
            boolean selected = dataBinding.textOne.isSelected();
            dataBinding.textOne.setSelected(!selected);

            if (!selected) {
                mDoodleView.setPen(DoodlePen.BRUSH);
                restoreSize();
                mDoodleView.setEraserMode(false);
            }

            // The size panel fades to VISIBLE when the tab was just turned on, and to INVISIBLE
            // when it was turned off.
            PrintUtils.setViewVisibilityFade(dataBinding.linearTwo, !selected ? View.VISIBLE : View.INVISIBLE);

        }

        /**
         * 选择橡皮
         */
        public void selectEraser() {
            dataBinding.linearOne.setVisibility(View.GONE);
            dataBinding.linearTwo.setVisibility(View.VISIBLE);

            dataBinding.textOne.setSelected(false);
            dataBinding.textTwo.setSelected(false);
            boolean selected = dataBinding.textThree.isSelected();
            dataBinding.textThree.setSelected(!selected);

            // With only the eraser tab selected at this point, restoreSize takes its eraser branch
            // and applies the stored eraser size.
            if (!selected) {
                mDoodleView.setPen(DoodlePen.ERASER);
                restoreSize();
                mDoodleView.setEraserMode(true);
            }

            PrintUtils.setViewVisibilityFade(dataBinding.linearTwo, !selected ? View.VISIBLE : View.INVISIBLE);

        }

        /**
         * 设置笔刷颜色
         */
        public void setBrushColor() {
            dataBinding.linearOne.setVisibility(View.INVISIBLE);
            dataBinding.linearTwo.setVisibility(View.GONE);

            dataBinding.textThree.setSelected(false);
            dataBinding.textOne.setSelected(false);
            // The colour tab shows the colour panel instead of the size panel. Turning it on also
            // switches back to a normal brush, and restoreSize applies the brush size because it
            // treats this tab like the brush tab.
            boolean selected = dataBinding.textTwo.isSelected();
            dataBinding.textTwo.setSelected(!selected);

            if (!selected) {
                mDoodleView.setPen(DoodlePen.BRUSH);
                restoreSize();
                mDoodleView.setEraserMode(false);
            }

            PrintUtils.setViewVisibilityFade(dataBinding.linearOne, !selected ? View.VISIBLE : View.INVISIBLE);

        }

        /**
         * Maps the tapped swatch's id to a colour resource and the matching ring; the rings are
         * wired in reverse order, so color_ff selects ringFive. An unknown id clears every ring
         * and leaves the colour unchanged.
         */
        public void setColor(View view) {
            unSelectColorAll();

            switch (view.getId()) {
                case R.id.color_ff:
                    mDoodleView.setColor(new DoodleColor(ColorUtils.getColor(R.color.black)));
                    dataBinding.ringFive.setSelected(true);
                    break;
                case R.id.color_bf:
                    mDoodleView.setColor(new DoodleColor(ColorUtils.getColor(R.color.text_color_3d3d3d)));
                    dataBinding.ringFour.setSelected(true);
                    break;
                case R.id.color_99:
                    mDoodleView.setColor(new DoodleColor(ColorUtils.getColor(R.color.text_color_626262)));
                    dataBinding.ringThree.setSelected(true);
                    break;
                case R.id.color_66:
                    mDoodleView.setColor(new DoodleColor(ColorUtils.getColor(R.color.text_color_939393)));
                    dataBinding.ringTwo.setSelected(true);
                    break;
                case R.id.color_33:
                    mDoodleView.setColor(new DoodleColor(ColorUtils.getColor(R.color.text_color_c4c4c4)));
                    dataBinding.ringOne.setSelected(true);
                    break;
                default:
                    break;
            }

        }

        public void setSize(View view) {
            unSelectAll();

            int sizeType = 0;

            // Computed the same way as in restoreSize, so a listed size value gives the same
            // stroke width along both paths.
            float scale = SizeUtils.dp2px(1f) / mDoodleView.getCenterScale();

            switch (view.getId()) {
                case R.id.circle_10:
                    dataBinding.circleOne.setSelected(true);
                    mDoodleView.setSize(scale * 10);
                    sizeType = 10;
                    break;
                case R.id.circle_12:
                    dataBinding.circleTwo.setSelected(true);
                    mDoodleView.setSize(scale * 12);
                    sizeType = 12;
                    break;
                case R.id.circle_14:
                    dataBinding.circleThree.setSelected(true);
                    mDoodleView.setSize(scale * 14);
                    sizeType = 14;
                    break;
                case R.id.circle_18:
                    dataBinding.circleFour.setSelected(true);
                    mDoodleView.setSize(scale * 18);
                    sizeType = 18;
                    break;
                case R.id.circle_21:
                    dataBinding.circleFive.setSelected(true);
                    mDoodleView.setSize(scale * 21);
                    sizeType = 21;
                    break;
                case R.id.circle_5:
                    dataBinding.circleSix.setSelected(true);
                    mDoodleView.setSize(scale * 5);
                    sizeType = 5;
                    break;
                case R.id.circle_7:
                    dataBinding.circleSeven.setSelected(true);
                    mDoodleView.setSize(scale * 7);
                    sizeType = 7;
                    break;
                default:
                    break;
            }

            // The choice is stored as the brush size only when the brush tab is selected; in every
            // other case, including the colour tab, it goes to the eraser slot. For example,
            // tapping circle_12 on the brush tab stores 12, and a later restoreSize reselects
            // circleTwo. An unknown id stores 0, which restoreSize's switch ignores.
            if (dataBinding.textOne.isSelected()) {
                viewModel.setBrushSizeType(sizeType);
            } else {
                viewModel.setEraserSizeType(sizeType);
            }
        }

        /**
         * 反撤销
         */
        public void unRevoke() {

            // Redo's return value alone decides whether the redo icon stays enabled, and insert is
            // re-evaluated from the items now present. The undo icon is not changed here.
            boolean ret = mDoodleView.redo();
            dataBinding.textFour.setEnabled(hasBlackBrush());
            dataBinding.imageFour.setEnabled(ret);
        }

        /**
         * 清除
         */
        public void clear() {
            // The button states and tool selection are reset by the OnClearListener set in
            // initDoodleView, not here.
            mDoodleView.clearAll();
        }


        /**
         * 插入
         */
        public void insert() {

            // Delegates entirely to the doodle view.
            mDoodleView.insertImage();
        }
    }
}
