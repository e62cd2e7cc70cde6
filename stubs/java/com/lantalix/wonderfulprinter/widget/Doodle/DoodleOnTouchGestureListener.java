// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
// What touches do to a doodle: outside edit mode a drag draws a stroke with the current pen;
// in edit mode a drag moves the picture, a pinch zooms it and a tap picks a stroke.
package com.lantalix.wonderfulprinter.widget.Doodle;

import android.graphics.Path;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodle;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleItem;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleSelectableItem;

import java.util.List;

public class DoodleOnTouchGestureListener {
    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    private Path mPath;
    private float mLastX, mLastY;
    private IDoodleSelectableItem mSelectedItem;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    void onScrollBegin(MotionEvent e) {
        mLastX = e.getX();
        mLastY = e.getY();
        if (mDoodle.isEditMode()) return;
        mPath = new Path();
        mPath.moveTo(mDoodle.toX(e.getX()), mDoodle.toY(e.getY()));
        mDoodle.setDrawingItem(DoodleItem.create(mDoodle, mPath));
    }

    void onScroll(MotionEvent e) {
        if (mDoodle.isEditMode()) {
            mDoodle.setDoodleTranslation(mDoodle.getDoodleTranslationX() + e.getX() - mLastX,
                    mDoodle.getDoodleTranslationY() + e.getY() - mLastY);
        } else if (mPath != null) {
            float x0 = mDoodle.toX(mLastX), y0 = mDoodle.toY(mLastY);
            mPath.quadTo(x0, y0, (x0 + mDoodle.toX(e.getX())) / 2, (y0 + mDoodle.toY(e.getY())) / 2);
            mDoodle.setDrawingItem(DoodleItem.create(mDoodle, mPath));
        }
        mLastX = e.getX();
        mLastY = e.getY();
    }

    void onScrollEnd(MotionEvent e) {
        if (mPath != null && !mDoodle.isEditMode()) {
            mPath.lineTo(mDoodle.toX(e.getX()), mDoodle.toY(e.getY()));
            IDoodleItem item = DoodleItem.create(mDoodle, mPath);
            mDoodle.setDrawingItem(null);
            mDoodle.addItem(item);
        }
        mPath = null;
    }

    boolean onScale(ScaleGestureDetector detector) {
        if (!mDoodle.isEditMode()) return false;
        mDoodle.setDoodleScale(mDoodle.getDoodleScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    void onSingleTapUp(MotionEvent e) {
        float x = mDoodle.toX(e.getX()), y = mDoodle.toY(e.getY());
        if (!mDoodle.isEditMode()) return;
        List<IDoodleItem> items = mDoodle.getAllItem();
        for (int i = items.size() - 1; i >= 0; i--) {
            IDoodleItem item = items.get(i);
            if (item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).contains(x, y)) {
                IDoodleSelectableItem picked = (IDoodleSelectableItem) item;
                boolean already = picked == mSelectedItem;
                if (mSelectedItem != null) mSelectedItem.setSelected(false);
                mSelectedItem = picked;
                picked.setSelected(true);
                if (mSelectionListener != null) mSelectionListener.onSelectedItem(mDoodle, picked, already);
                mDoodle.refresh();
                return;
            }
        }
        if (mSelectedItem != null) {
            mSelectedItem.setSelected(false);
            mSelectedItem = null;
        }
        if (mSelectionListener != null) mSelectionListener.onCreateSelectableItem(mDoodle, x, y);
    }

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
