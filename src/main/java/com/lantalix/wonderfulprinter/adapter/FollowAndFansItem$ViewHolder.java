/*
 * RecyclerView holder that holds only the item view passed to it.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FollowAndFansItem$ViewHolder extends RecyclerView.ViewHolder {
    protected FollowAndFansItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
