package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpecialFourItem$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses only; they hand the base holder their item view.
     */
    protected SpecialFourItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
