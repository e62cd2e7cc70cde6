/*
 * Shows a bottom-anchored list of strings and reports which row was tapped. onCreate inflates the
 * layout, binds the list to a RecyclerView through ActionSheetAdapter, and then styles the window.
 * Tapping a row sends its position to the ItemConfirmListener and closes the dialog. The cancel
 * view only closes it. The listener can come from the constructor or from setOnClickListener, but
 * it must be set before a row is tapped.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.ActionSheetAdapter;

import java.util.List;

public class ActionSheetDialog extends Dialog {

    /**
     * items is read once, in initViews, to build the adapter.
     */
    public List<String> items;
    public ActionSheetAdapter adapter;
    public ItemConfirmListener listener;

    /**
     * With this constructor, row taps do nothing until setOnClickListener supplies a listener.
     */
    public ActionSheetDialog(@NonNull Context context, @NonNull List<String> items) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog(@NonNull Context context, @NonNull List<String> items, @NonNull ItemConfirmListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action_sheet);
        // initViews must run after setContentView, because its findViewById calls search the
        // layout installed on the line above.
        initViews();
        applyWindowStyle();
    }

    /**
     * 应用Window相关属性
     */
    public final void applyWindowStyle() {
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span the
        // screen width and only as tall as its rows. The transparent background replaces the
        // default window background.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.popupwindow_anim_style);
    }

    /**
     * 初始化View并设置监听
     */
    public final void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new ActionSheetAdapter(items);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter argument shadows the field and is passed straight through to
        // onItemClick.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 动作栏点击监听
     *
     * @param adapter  adapter
     * @param view     点击view
     * @param position 选择的位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener the tap is ignored and the dialog stays open.
        if (listener != null) {
            listener.onConfirm(position);
            dismiss();
        }
    }

    /**
     * 点击listener
     *
     * @param listener listener
     */
    public void setOnClickListener(ItemConfirmListener listener) {
        this.listener = listener;
    }

    public interface ItemConfirmListener {
        void onConfirm(int position);
    }
}
