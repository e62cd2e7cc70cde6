/*
 * Plain RecyclerView holder around the item view, with a protected constructor.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FoundRecommendContentPicItem$viewHolder extends RecyclerView.ViewHolder {
    protected FoundRecommendContentPicItem$viewHolder(View itemView) {
        super(itemView);
    }
}
