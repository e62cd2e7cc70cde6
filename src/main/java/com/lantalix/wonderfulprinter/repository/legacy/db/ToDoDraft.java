/*
 * Holds an ordered list of items. getItem returns null when the list is empty and throws for
 * out-of-range positions otherwise.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import java.util.LinkedList;

public class ToDoDraft {

    public LinkedList<ToDoItemData> items = new LinkedList<>();

    public ToDoItemData getItem(int position) {
        if (items.isEmpty()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    public int getItemCount() {
        return items.size();
    }
}
