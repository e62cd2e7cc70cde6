/*
 * Empty RecyclerView holder subclass; it keeps the item view and defines nothing more.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FoundRecommendHeaderAdapter$viewHolder extends RecyclerView.ViewHolder {
    protected FoundRecommendHeaderAdapter$viewHolder(View itemView) {
        super(itemView);
    }
}
