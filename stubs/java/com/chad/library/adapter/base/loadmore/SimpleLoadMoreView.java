// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library), not served by any registry:
// the default load-more footer, built in code (the library's layout is not here).
package com.chad.library.adapter.base.loadmore;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder holder) {
        int status = getLoadMoreStatus();
        holder.setText(android.R.id.text1, status == STATUS_FAIL ? "Load failed, tap to retry"
                : status == STATUS_END ? "" : "Loading...");
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected int getLoadingViewId() {
        return android.R.id.text1;
    }

    @Override
    protected int getLoadFailViewId() {
        return android.R.id.text1;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
