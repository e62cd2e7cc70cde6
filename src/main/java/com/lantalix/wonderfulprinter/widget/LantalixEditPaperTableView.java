package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.LantalixTableSingleItemEntity;
import com.lantalix.wonderfulprinter.entity.LantalixTableStatus;
import com.lantalix.wonderfulprinter.entity.StickerType;

import java.util.HashMap;

/**
 * Table sticker of the paper editors: a grid of rowCount x columnCount cells drawn from a
 * {@link LantalixTableStatus}. The view is placed in its FrameLayout by margins and can be dragged.
 * While active, tapping a cell selects it and reports it (to type its text) and the edit handle at
 * the top right reports the table (to change rows, columns, direction and font size). Empty cells
 * show a hint that is hidden while the paper is captured for printing.
 */
public class LantalixEditPaperTableView extends View {

    public interface OnTableItemClickListener {
        void onItemClick(LantalixEditPaperTableView tableView, LantalixTableSingleItemEntity entity);
    }

    public interface OnTableEditListener {
        void onEdit(LantalixEditPaperTableView tableView, LantalixTableStatus tableStatus);
    }

    private static final float CELL_WIDTH_IN_CHARS = 4f;
    private static final float CELL_HEIGHT_IN_CHARS = 2f;

    private LantalixTableStatus mTableStatus = new LantalixTableStatus();
    private OnTableItemClickListener mOnTableItemClickListener;
    private OnTableEditListener mOnTableEditListener;
    private boolean mIsGotoPrintBefore = false;
    private boolean restoreTableView = false;
    private boolean handlerFirstAddViewInParentCenter = true;
    private float mL3Scale = 1f;
    private boolean active = false;
    private LantalixTableSingleItemEntity selectedItem;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int handleRadius = SizeUtils.dp2px(10f);
    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private int downLeftMargin;
    private int downTopMargin;
    private boolean dragging;

    public LantalixEditPaperTableView(Context context) {
        this(context, null, 0, false, true);
    }

    public LantalixEditPaperTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                      boolean tableOrientationIsVertical, boolean paperOrientationIsVertical) {
        super(context, attrs, defStyleAttr);
        mTableStatus.setTableOrientationIsVertical(tableOrientationIsVertical);
        mTableStatus.setPaperOrientationIsVertical(paperOrientationIsVertical);
        mTableStatus.setStickerType(StickerType.TABLE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFocusable(true);
        setFocusableInTouchMode(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1f));
        framePaint.setColor(0xFF3D8BFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(SizeUtils.dp2px(1f));
        selectPaint.setColor(0x333D8BFF);
        selectPaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(0xFF3D8BFF);
        handlePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        hintPaint.setColor(0xFFAAAAAA);
    }

    // ---- status ----

    public LantalixTableStatus getMTableStatus() {
        return mTableStatus;
    }

    /**
     * The status with the current position and size written into it, for drafts.
     */
    public LantalixTableStatus getTableStatus() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mTableStatus.setLeftMargin(((ViewGroup.MarginLayoutParams) lp).leftMargin);
            mTableStatus.setTopMargin(((ViewGroup.MarginLayoutParams) lp).topMargin);
        }
        mTableStatus.setViewWidth(getWidth());
        mTableStatus.setViewHeight(getHeight());
        mTableStatus.setScale(mL3Scale);
        return mTableStatus;
    }

    /**
     * Takes over a stored or freshly created status; its scale becomes the table's scale.
     */
    public void applyTableStatus(LantalixTableStatus tableStatus) {
        boolean paperVertical = mTableStatus.getPaperOrientationIsVertical();
        mTableStatus = tableStatus;
        mTableStatus.setStickerType(StickerType.TABLE);
        if (tableStatus.getScale() > 0) {
            mL3Scale = tableStatus.getScale();
        }
        if (!paperVertical) {
            mTableStatus.setPaperOrientationIsVertical(false);
        }
        rebuildItems();
    }

    public void updateRowCount(int rowCount) {
        mTableStatus.setRowCount(rowCount);
        rebuildItems();
    }

    public void updateColumnCount(int columnCount) {
        mTableStatus.setColumnCount(columnCount);
        rebuildItems();
    }

    public void updateTextFontSize(float textFontSize) {
        mTableStatus.setTextFontSize(textFontSize);
        rebuildItems();
    }

    public void updateOrientation(boolean tableOrientationIsVertical) {
        mTableStatus.setTableOrientationIsVertical(tableOrientationIsVertical);
        rebuildItems();
    }

    // ---- flags ----

    public boolean getMIsGotoPrintBefore() {
        return mIsGotoPrintBefore;
    }

    public void setMIsGotoPrintBefore(boolean isGotoPrintBefore) {
        this.mIsGotoPrintBefore = isGotoPrintBefore;
        invalidate();
    }

    public void setRestoreTableView(boolean restoreTableView) {
        this.restoreTableView = restoreTableView;
    }

    public void setHandlerFirstAddViewInParentCenter(boolean handlerFirstAddViewInParentCenter) {
        this.handlerFirstAddViewInParentCenter = handlerFirstAddViewInParentCenter;
    }

    public void setMOnTableItemClickListener(OnTableItemClickListener listener) {
        this.mOnTableItemClickListener = listener;
    }

    public void setMOnTableEditListener(OnTableEditListener listener) {
        this.mOnTableEditListener = listener;
    }

    // ---- scale ----

    public float getML3Scale() {
        return mL3Scale;
    }

    /**
     * Sets the scale of a new table before it is laid out.
     */
    public void setML3Scale(float l3Scale) {
        this.mL3Scale = l3Scale;
        rebuildItems();
    }

    /**
     * Rescales the table and its position from the previous scale to the new one.
     */
    public void updateScale(float l3Scale) {
        if (l3Scale <= 0 || l3Scale == mL3Scale) {
            return;
        }
        float ratio = l3Scale / mL3Scale;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = Math.round(mlp.leftMargin * ratio);
            mlp.topMargin = Math.round(mlp.topMargin * ratio);
            setLayoutParams(mlp);
        }
        mL3Scale = l3Scale;
        rebuildItems();
    }

    public void scaleTo(float l3Scale) {
        updateScale(l3Scale);
    }

    // ---- activation ----

    public void setActiveAndRedraw(boolean active) {
        this.active = active;
        if (!active) {
            selectedItem = null;
        }
        invalidate();
    }

    public void deactivate() {
        setActiveAndRedraw(false);
    }

    public void clearSelection() {
        selectedItem = null;
        invalidate();
    }

    // ---- position ----

    /**
     * Centres the table horizontally in its parent.
     */
    public void snapToHorizontalEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (parent == null || !(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) lp).leftMargin = Math.max(0, (parent.getWidth() - getWidth()) / 2);
        setLayoutParams(lp);
    }

    /**
     * Centres the table vertically in its parent.
     */
    public void snapToVerticalEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (parent == null || !(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) lp).topMargin = Math.max(0, (parent.getHeight() - getHeight()) / 2);
        setLayoutParams(lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final boolean restore = restoreTableView;
        final boolean center = handlerFirstAddViewInParentCenter;
        post(() -> {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
                return;
            }
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).gravity = android.view.Gravity.TOP | android.view.Gravity.START;
            }
            if (restore) {
                mlp.leftMargin = mTableStatus.getLeftMargin();
                mlp.topMargin = mTableStatus.getTopMargin();
            } else if (center && getParent() instanceof View) {
                View parent = (View) getParent();
                mlp.leftMargin = Math.max(0, (parent.getWidth() - getMeasuredWidth()) / 2);
                mlp.topMargin = Math.max(0, (parent.getHeight() - getMeasuredHeight()) / 2);
            }
            setLayoutParams(mlp);
        });
    }

    // ---- layout of the cells ----

    private float cellWidth() {
        float font = mTableStatus.getTextFontSize() * mL3Scale;
        return mTableStatus.getTableOrientationIsVertical() ? font * CELL_HEIGHT_IN_CHARS : font * CELL_WIDTH_IN_CHARS;
    }

    private float cellHeight() {
        float font = mTableStatus.getTextFontSize() * mL3Scale;
        return mTableStatus.getTableOrientationIsVertical() ? font * CELL_WIDTH_IN_CHARS : font * CELL_HEIGHT_IN_CHARS;
    }

    /**
     * Recomputes every cell's region, keeps the text of cells that still exist and drops the
     * others, then asks for a new layout.
     */
    private void rebuildItems() {
        int rows = Math.max(1, mTableStatus.getRowCount());
        int columns = Math.max(1, mTableStatus.getColumnCount());
        float w = cellWidth();
        float h = cellHeight();
        mTableStatus.setMCurrentTableItemWidth(Math.round(w));
        mTableStatus.setMCurrentTableItemHeight(Math.round(h));
        HashMap<Integer, LantalixTableSingleItemEntity> oldMap = mTableStatus.getMEntityMap();
        HashMap<Integer, LantalixTableSingleItemEntity> newMap = new HashMap<>();
        for (int row = 1; row <= rows; row++) {
            for (int column = 1; column <= columns; column++) {
                RectF region = new RectF(handleRadius + (column - 1) * w, handleRadius + (row - 1) * h,
                        handleRadius + column * w, handleRadius + row * h);
                int key = itemKey(row, column);
                LantalixTableSingleItemEntity entity = findItem(oldMap, row, column);
                if (entity == null) {
                    entity = new LantalixTableSingleItemEntity(region, "", row, column, false);
                } else {
                    entity.setRegion(region);
                }
                newMap.put(key, entity);
            }
        }
        mTableStatus.setMEntityMap(newMap);
        if (selectedItem != null && !newMap.containsValue(selectedItem)) {
            selectedItem = null;
        }
        textPaint.setTextSize(mTableStatus.getTextFontSize() * mL3Scale);
        hintPaint.setTextSize(mTableStatus.getTextFontSize() * mL3Scale * 0.8f);
        requestLayout();
        invalidate();
    }

    private static int itemKey(int row, int column) {
        return row * 1000 + column;
    }

    @Nullable
    private static LantalixTableSingleItemEntity findItem(HashMap<Integer, LantalixTableSingleItemEntity> map, int row, int column) {
        if (map == null) {
            return null;
        }
        for (LantalixTableSingleItemEntity entity : map.values()) {
            if (entity.getRow() == row && entity.getColumn() == column) {
                return entity;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(Math.max(1, mTableStatus.getColumnCount()) * cellWidth()) + handleRadius * 2;
        int height = Math.round(Math.max(1, mTableStatus.getRowCount()) * cellHeight()) + handleRadius * 2;
        setMeasuredDimension(width, height);
        mTableStatus.setViewWidth(width);
        mTableStatus.setViewHeight(height);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        HashMap<Integer, LantalixTableSingleItemEntity> map = mTableStatus.getMEntityMap();
        if (map == null) {
            return;
        }
        String hint = StringUtils.getString(R.string.pls_input_sign);
        for (LantalixTableSingleItemEntity entity : map.values()) {
            RectF region = entity.getRegion();
            if (active && entity == selectedItem) {
                canvas.drawRect(region, selectPaint);
            }
            canvas.drawRect(region, linePaint);
            String text = entity.getText();
            if (!TextUtils.isEmpty(text)) {
                drawCellText(canvas, region, text, textPaint);
            } else if (!mIsGotoPrintBefore && entity.isTheTableFirstItem()) {
                drawCellText(canvas, region, hint, hintPaint);
            }
        }
        if (active && !mIsGotoPrintBefore) {
            float inset = handleRadius / 2f;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, framePaint);
            canvas.drawCircle(getWidth() - handleRadius, handleRadius, handleRadius, handlePaint);
        }
    }

    /**
     * Horizontal tables write the text centred on one line; vertical tables write one character
     * per line, centred in the cell. Text that does not fit is clipped to the cell.
     */
    private void drawCellText(Canvas canvas, RectF region, String text, TextPaint paint) {
        canvas.save();
        canvas.clipRect(region);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        if (mTableStatus.getTableOrientationIsVertical()) {
            float totalHeight = lineHeight * text.length();
            float y = region.centerY() - totalHeight / 2 - fm.ascent;
            for (int i = 0; i < text.length(); i++) {
                String c = String.valueOf(text.charAt(i));
                canvas.drawText(c, region.centerX() - paint.measureText(c) / 2, y, paint);
                y += lineHeight;
            }
        } else {
            float x = region.centerX() - paint.measureText(text) / 2;
            float y = region.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, Math.max(region.left, x), y, paint);
        }
        canvas.restore();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragging = false;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    downLeftMargin = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                    downTopMargin = ((ViewGroup.MarginLayoutParams) lp).topMargin;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    mlp.leftMargin = Math.max(0, downLeftMargin + Math.round(dx));
                    mlp.topMargin = Math.max(0, downTopMargin + Math.round(dy));
                    setLayoutParams(mlp);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (!dragging) {
                    handleTap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A tap on an inactive table only focuses it. On an active table the edit handle opens the
     * table settings and a cell is selected and handed to the item listener.
     */
    private void handleTap(float x, float y) {
        if (!hasFocus() || !active) {
            requestFocus();
            return;
        }
        if (Math.hypot(x - (getWidth() - handleRadius), y - handleRadius) <= handleRadius * 1.5f) {
            if (mOnTableEditListener != null) {
                mOnTableEditListener.onEdit(this, mTableStatus);
            }
            return;
        }
        HashMap<Integer, LantalixTableSingleItemEntity> map = mTableStatus.getMEntityMap();
        if (map == null) {
            return;
        }
        for (LantalixTableSingleItemEntity entity : map.values()) {
            if (entity.getRegion().contains(x, y)) {
                selectedItem = entity;
                invalidate();
                if (mOnTableItemClickListener != null) {
                    mOnTableItemClickListener.onItemClick(this, entity);
                }
                return;
            }
        }
    }
}
