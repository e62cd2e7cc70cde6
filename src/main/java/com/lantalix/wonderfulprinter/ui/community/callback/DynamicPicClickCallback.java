/*
 * Callback for a tapped picture, giving the item and its position.
 */
package com.lantalix.wonderfulprinter.ui.community.callback;

public interface DynamicPicClickCallback<T> {

    void onClick(T t, int position);
}
