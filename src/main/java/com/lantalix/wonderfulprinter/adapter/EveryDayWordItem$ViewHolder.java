/*
 * RecyclerView holder with no fields; it just passes the item view up.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EveryDayWordItem$ViewHolder extends RecyclerView.ViewHolder {
    protected EveryDayWordItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
