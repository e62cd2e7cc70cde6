/*
 * Shows system messages in a pull-to-refresh list backed by SystemMessageViewModel. A refresh
 * resets page to 1, and load-more increments it, before that page is requested. The LiveData
 * observer replaces the adapter data for page 1, appends for other pages, and then closes the
 * running refresh or load-more animation. The first onResume starts an automatic refresh. An
 * update event makes the next page-1 result confirm its first item as read.
 */
package com.lantalix.wonderfulprinter.ui.message;

import androidx.annotation.NonNull;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentFriendMessageBinding;
import com.lantalix.wonderfulprinter.entity.SystemMessageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageFragment extends BaseFragment<SystemMessageViewModel, FragmentFriendMessageBinding>
        implements OnRefreshLoadMoreListener {

    private SystemMessageAdapter adapter;
    // -1 until the first refresh has been triggered
    private int page = -1;
    /**
     * Makes onResume start the automatic refresh only once per fragment instance, not on every
     * return to the screen.
     */
    private boolean hasLoad = false;
    private boolean unread;

    @Override
    public Class<SystemMessageViewModel> viewModelClass() {
        return SystemMessageViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_friend_message;
    }

    @Override
    public void onInit() {
        // Registered here and unregistered in onDestroyView, so adapeterChange receives events
        // only while the view exists.
        EventBus.getDefault().register(this);

        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new SystemMessageAdapter();
        dataBinding.messageList.setAdapter(adapter);

        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!hasLoad) {
            hasLoad = true;
            dataBinding.refreshLayout.autoRefresh();
        }
    }


    private void initData() {
        viewModel.getSystemMessageList().observe(this, messages -> {
            // Results are ignored until onRefresh sets page, which drops the empty list the
            // LiveData delivers on first observe.
            if(page < 0) return;

            if(page == 1) {
                if(messages.size() <= 0) {
                    adapter.setNewData(messages);
                    adapter.setEmptyView(R.layout.view_no_data, dataBinding.messageList);
                } else {
                    adapter.setNewData(messages);
                }
                // Runs only for page 1, so a pending read confirmation always uses the top item of
                // a freshly loaded list.
                setMessageReaded();
            } else {
                adapter.addData(messages);
            }

            // Any non-empty page, even one shorter than the 50 requested, leaves load-more
            // enabled; only an empty result marks no more data.
            finishSmartRefreshLayout(messages.size());
        });
    }

    private void initListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SystemMessageEntity msg = this.adapter.getItem(position);
            if(msg == null) return;

            PrintUtils.handleJumpAction(false, msg.getAction(), msg.getAction_param());
        });
    }

    private void setMessageReaded() {
        if(unread && adapter.getData().size() > 0) {
            SystemMessageEntity msg = adapter.getItem(0);
            viewModel.confirmMessageRead(msg.getId());
            unread = false;
        }
    }

    private void finishSmartRefreshLayout(int count) {
        // Both finish calls are made because the result itself does not record whether a refresh
        // or a load-more requested it.
        if (dataBinding.refreshLayout.getState().isOpening) {
            if (count > 0) {
                dataBinding.refreshLayout.finishLoadMore();
            } else {
                dataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            dataBinding.refreshLayout.finishRefresh();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increments, so after a refresh of page 1 the first load-more requests page 2.
        viewModel.getSystemMessage(++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        viewModel.getSystemMessage(page);
        // Re-enables load-more after an earlier empty page switched it to no-more-data.
        refreshLayout.resetNoMoreData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adapeterChange(Event.UpdataSystemMessageEvent event) {
        unread = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
