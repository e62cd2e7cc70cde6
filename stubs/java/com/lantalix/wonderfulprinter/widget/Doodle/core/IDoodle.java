// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle.core;

import android.graphics.Bitmap;

import java.util.List;

/** A picture with strokes drawn over it. */
public interface IDoodle {
    Bitmap getBitmap();

    float getSize();

    void setSize(float paintSize);

    IDoodleColor getColor();

    void setColor(IDoodleColor color);

    IDoodlePen getPen();

    void setPen(IDoodlePen pen);

    IDoodleShape getShape();

    void setShape(IDoodleShape shape);

    boolean isEditMode();

    void setEditMode(boolean editMode);

    void addItem(IDoodleItem item);

    void removeItem(IDoodleItem item);

    List<IDoodleItem> getAllItem();

    /** View x to picture x. */
    float toX(float touchX);

    /** View y to picture y. */
    float toY(float touchY);

    float getDoodleScale();

    void setDoodleScale(float scale, float pivotX, float pivotY);

    void setDoodleTranslation(float transX, float transY);

    float getDoodleTranslationX();

    float getDoodleTranslationY();

    void refresh();
}
