package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpecialFirstItem$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses only; they hand the base holder their item view.
     */
    protected SpecialFirstItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
