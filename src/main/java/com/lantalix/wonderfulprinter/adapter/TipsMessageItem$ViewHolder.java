package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TipsMessageItem$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses only; they hand the base holder their item view.
     */
    protected TipsMessageItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
