// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle.core;

/** An item that can be picked in edit mode. */
public interface IDoodleSelectableItem extends IDoodleItem {
    boolean isSelected();

    void setSelected(boolean selected);

    /** Whether the picture point lies on the item. */
    boolean contains(float x, float y);
}
