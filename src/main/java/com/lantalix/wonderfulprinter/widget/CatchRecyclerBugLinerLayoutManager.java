/*
 * A LinearLayoutManager whose child layout is wrapped in a try-catch. Any Exception thrown during
 * a layout pass is printed and swallowed, leaving that pass wherever it stopped instead of letting
 * the exception propagate.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchRecyclerBugLinerLayoutManager extends LinearLayoutManager {

    public CatchRecyclerBugLinerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
