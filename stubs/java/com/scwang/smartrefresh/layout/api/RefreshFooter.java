// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
