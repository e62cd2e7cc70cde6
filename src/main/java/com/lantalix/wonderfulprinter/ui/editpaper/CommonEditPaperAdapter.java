/*
 * Shows preview images of EditPaperPreviewBean items in a four-column vertical grid, loading each
 * cell's image with Glide into the item_theme layout. bindToRecyclerView installs the grid layout
 * manager, a column-offset decoration and the load animation before it hands the view to the base
 * adapter. setOnItemClickListener turns the base adapter's position-based click into a callback
 * that receives the clicked item itself.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.EditPaperPreviewBean;

import java.util.List;

public class CommonEditPaperAdapter<T extends EditPaperPreviewBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CommonEditPaperAdapter(@Nullable List<T> data) {
        super(R.layout.item_theme, data);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The span count of 4 must match the modulo 4 in the decoration below, or the offsets land
        // on the wrong columns.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.VERTICAL, false));
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // shift each column to the right by the difference between a 3-column and a 4-column share of the free width
                int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(334.0F);
                // Integer division is used, so with 360 px of free width this gives 360/3 - 360/4
                // = 120 - 90 = 30, and columns 0 to 3 get left offsets of 0, 30, 60 and 90 px.
                int spacing = screenWidth / 3 - screenWidth / 4;
                int position = parent.getChildAdapterPosition(view) % 4;
                outRect.left = position * spacing;
            }
        };
        recyclerView.addItemDecoration(decoration);
        openLoadAnimation();

        super.bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        com.bumptech.glide.Glide.with(mContext).load(item.getPreviewImgUrl()).into((ImageView) helper.getView(R.id.img_theme));
    }

    public void setOnItemClickListener(Consumer<T> listener) {
        super.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's current data list at click time. A null listener
            // makes the click do nothing.
            T data = (T) ((EditPaperPreviewBean) (adapter.getData().get(position)));
            if (listener != null) {
                listener.accept(data);
            }
        });
    }
}
