package com.lantalix.wonderfulprinter.widget.maxlineflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lantalix.wonderfulprinter.widget.FlowLayout;

import layoutadapter.BaseLayoutAdapter;

/**
 * A FlowLayout whose children come from a BaseLayoutAdapter, rebuilt whenever its data changes.
 */
public class LineFlowLayout extends FlowLayout {
    private BaseLayoutAdapter<?> adapter;

    public LineFlowLayout(Context context) {
        super(context);
    }

    public LineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseLayoutAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public BaseLayoutAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = inflater.inflate(adapter.generateLayout(i), this, false);
            ((BaseLayoutAdapter) adapter).getView(adapter.getItem(i), view);
            addView(view);
        }
    }
}
