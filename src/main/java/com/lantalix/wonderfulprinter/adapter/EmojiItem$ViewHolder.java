/*
 * Minimal RecyclerView holder that wraps the item view and adds nothing else.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmojiItem$ViewHolder extends RecyclerView.ViewHolder {
    protected EmojiItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
