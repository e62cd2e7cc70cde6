/*
 * Supplies the layout and view ids for the adapter library's load-more footer: loading, failed and
 * no-more-data states, one resource id per getter.
 */
package com.lantalix.wonderfulprinter.widget;

import com.lantalix.beautifulprinter.R;

public final class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.img_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.tv_load_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.tv_no_more_data;
    }
}
