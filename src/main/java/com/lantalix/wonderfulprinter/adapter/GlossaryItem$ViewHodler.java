/*
 * RecyclerView holder that simply wraps the item view it is given.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GlossaryItem$ViewHodler extends RecyclerView.ViewHolder {
    protected GlossaryItem$ViewHodler(View itemView) {
        super(itemView);
    }
}
