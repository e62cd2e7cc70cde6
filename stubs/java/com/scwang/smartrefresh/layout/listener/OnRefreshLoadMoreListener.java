// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
