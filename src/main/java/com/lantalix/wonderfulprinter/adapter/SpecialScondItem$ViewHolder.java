package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpecialScondItem$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses only; they hand the base holder their item view.
     */
    protected SpecialScondItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
