/*
 * A bare RecyclerView view holder that passes its item view to the base class; its protected
 * constructor limits creation to this package and subclasses.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ReportItem$ViewHolder extends RecyclerView.ViewHolder {
    protected ReportItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
