package com.lantalix.wonderfulprinter.widget;

import com.lantalix.beautifulprinter.R;

/**
 * Returns this layout's resource id and the ids of its loading, load-failed and no-more-data
 * views.
 */
public final class LoadMoreView extends e3.a_2 {
    @Override
    public int b() {
        return R.layout.layout_load_more;
    }

    @Override
    public int f() {
        return R.id.img_loading;
    }

    @Override
    public int d() {
        return R.id.tv_load_fail;
    }

    @Override
    public int c() {
        return R.id.tv_no_more_data;
    }
}
