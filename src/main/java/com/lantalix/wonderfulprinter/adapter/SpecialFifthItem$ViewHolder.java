package com.lantalix.wonderfulprinter.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class SpecialFifthItem$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses only; the base holder gets a null item view here.
     */
    protected SpecialFifthItem$ViewHolder() {
        super(null);
    }
}
