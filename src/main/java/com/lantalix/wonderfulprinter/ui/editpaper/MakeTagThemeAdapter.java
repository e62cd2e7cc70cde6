/*
 * Shows theme previews for tag making in a two-column vertical grid, loading each preview image by
 * URL, and reports taps as the tapped item rather than as a position.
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

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.EditPaperPreviewBean;

import java.util.List;

class MakeTagThemeAdapter<T extends EditPaperPreviewBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    public MakeTagThemeAdapter(@Nullable List<T> data) {
        super(R.layout.item_theme_for_make_tag, data);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The grid layout and spacing are set before the base class binds, so binding happens on
        // an already configured RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, in either column, gets 14dp of space on its right.
                outRect.right = SizeUtils.dp2px(14.f);
            }
        });
        openLoadAnimation();
        super.bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {

        ImageView imgTheme = helper.getView(R.id.img_theme);
        Glide.with(mContext).load(item.getPreviewImgUrl()).into(imgTheme);

    }

    /**
     * Wraps the base position listener: the position is looked up in the adapter's data and cast
     * to T before the callback, which may be null.
     */
    public void setOnItemClickListener(Consumer<T> callback) {
        super.setOnItemClickListener((adapter, view, position) -> {
            T clickItem = (T) adapter.getData().get(position);
            if (callback != null) {
                callback.accept(clickItem);
            }
        });
    }
}
