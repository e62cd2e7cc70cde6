package com.lantalix.wonderfulprinter.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lantalix.wonderfulprinter.widget.FlowLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags built by a TagAdapter. A tap asks the OnTagClickListener first; unless it
 * returns false the tag's selection toggles (at most app:max_select tags, unlimited by default).
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLantalixSelectListener<T> {
        void onSelected(int position, T data);

        void onUnslelected(int position, T data);
    }

    public interface OnLantalixTagLongClickListener {
        void onLongClick(int position);
    }

    public interface OnMaxSelectListener {
        void onMaxSelect(View view);
    }

    private TagAdapter tagAdapter;
    private int maxSelect;
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnLantalixSelectListener onLantalixSelectListener;
    private OnLantalixTagLongClickListener onLantalixTagLongClickListener;
    private OnMaxSelectListener maxSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxSelect = attrs == null ? -1
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this::changeAdapter);
        selectedPositions.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selectedPositions.clear();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tagView.setDuplicateParentStateEnabled(false);
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            tagView.setOnLongClickListener(v -> {
                if (onLantalixTagLongClickListener == null) {
                    return false;
                }
                onLantalixTagLongClickListener.onLongClick(position);
                return true;
            });
            addView(tagView);
            if (preChecked.contains(i)) {
                selectedPositions.add(i);
            }
            tagView.setSelected(selectedPositions.contains(i));
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClicked(View view, int position) {
        if (onTagClickListener != null && !onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            view.setSelected(false);
            if (onLantalixSelectListener != null) {
                onLantalixSelectListener.onUnslelected(position, tagAdapter.getItem(position));
            }
            return;
        }
        if (maxSelect == 1 && !selectedPositions.isEmpty()) {
            int previous = selectedPositions.iterator().next();
            selectedPositions.clear();
            getChildAt(previous).setSelected(false);
            if (onLantalixSelectListener != null) {
                onLantalixSelectListener.onUnslelected(previous, tagAdapter.getItem(previous));
            }
        } else if (maxSelect > 0 && selectedPositions.size() >= maxSelect) {
            if (maxSelectListener != null) {
                maxSelectListener.onMaxSelect(view);
            }
            return;
        }
        selectedPositions.add(position);
        view.setSelected(true);
        if (onLantalixSelectListener != null) {
            onLantalixSelectListener.onSelected(position, tagAdapter.getItem(position));
        }
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selectedPositions);
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public <T> void setmOnLantalixSelectListener(OnLantalixSelectListener<T> listener) {
        onLantalixSelectListener = listener;
    }

    public void setmOnLantalixTagLongClickListener(OnLantalixTagLongClickListener listener) {
        onLantalixTagLongClickListener = listener;
    }

    public void setmMaxSelectListener(OnMaxSelectListener listener) {
        maxSelectListener = listener;
    }
}
