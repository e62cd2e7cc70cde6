/*
 * Lists the user's friends page by page with refresh and load-more. Tapping a friend opens the
 * paper editor for them, or, when forwarding, sends them a paper and opens their chat. Each list
 * posted by SelectFriendActvityViewModel is appended to userFollowItems and the whole list is set
 * on the adapter, and refresh clears both before reloading. When the very first load is empty, a
 * stub view replaces the list, with a block that leads to the community screen.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.SelectFriendActvityFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.FriendEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.conveypaper.adapter.MutualFollowItem;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendActvityFragment extends BaseFragment<SelectFriendActvityViewModel, SelectFriendActvityFragmentBinding> implements OnRefreshLoadMoreListener {

    private FastItemAdapter<MutualFollowItem> fastItemAdapter = new FastItemAdapter<MutualFollowItem> ();
    private int firstIndex;
    /**
     * Gathers every page delivered since the last refresh; the adapter is always set from it.
     */
    private List<MutualFollowItem> userFollowItems = new ArrayList<> ();
    /**
     * Read from the intent extra written by SelectFriendActvity.start.
     */
    private boolean isForward = false;

    /**
     * Closes any PaperDetailActivity and this activity, then posts GotoCommunityEvent for
     * whichever subscriber handles the switch.
     */
    private void gotoCommunity () {
        if (ActivityUtils.isActivityExistsInStack (PaperDetailActivity.class)) {
            ActivityUtils.finishActivity (PaperDetailActivity.class);
        }
        requireActivity ().finish ();
        EventBus.getDefault ().post (new Event.GotoCommunityEvent ());
    }

    @Override
    public void onInit () {
        dataBinding.recycleView.setAdapter (fastItemAdapter);
        dataBinding.recycleView.setItemAnimator (new MyDefaultItemAnimator ());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager (getContext ());
        dataBinding.recycleView.setLayoutManager (linearLayoutManager);
        // Captured before observing. observe replays the value the view model already holds, and
        // the identity check skips that replay, so a list from before the view was recreated is
        // not appended again.
        final Object retainedPage = viewModel.getFriendListData ().getValue ();
        viewModel.getFriendListData ().observe (getViewLifecycleOwner (), friendEntities -> {
            if (retainedPage != null && friendEntities == retainedPage) {
                return;
            }
            // Appends when items are already shown or the page has entries. Example: a first page
            // of 15 fills the list, and a later empty page appends nothing and only ends the
            // spinners. Only an empty page arriving at an empty adapter reaches the stub branch.
            if (fastItemAdapter.getItemCount () > 0 || friendEntities.size () > 0 ) {
                for (FriendEntity user : friendEntities) {
                    userFollowItems.add (new MutualFollowItem ().withData (user));
                }
                fastItemAdapter.set (userFollowItems);
                dismissCustomProgressDialog ();
                dataBinding.refreshLayout.finishRefresh ();
                dataBinding.refreshLayout.finishLoadMore ();
            } else {
                // The binding's ViewStub is null once inflated, so a second empty result does not
                // inflate it again.
                if (dataBinding.emptyView.getViewStub () == null){
                    return;
                }
                View emptyView = dataBinding.emptyView.getViewStub ().inflate ();
                emptyView.findViewById (R.id.image_view_friend).setBackgroundResource (friendEntities.size () > 0 ? R.drawable.quanju_xuanze_select :R.drawable.quanju_xuanze_normal);
                // Hides the list so the inflated empty view takes its place.
                dataBinding.refreshLayout.setVisibility (View.GONE);
                emptyView.findViewById (R.id.friend_block).setOnClickListener (view -> gotoCommunity ());
                dismissCustomProgressDialog ();
                dataBinding.refreshLayout.finishRefresh ();
                dataBinding.refreshLayout.finishLoadMore ();
            }
        });
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener (this);
        viewModel.getCanLoadMore ().observe (getViewLifecycleOwner (),aBoolean -> {
            // True enables load-more, and false disables it.
            dataBinding.refreshLayout.setEnableLoadMore (aBoolean);
        });
        fastItemAdapter.withOnClickListener ((view, adapter, item, position) -> {
            if (isForward){
                // SelectFriendActvity hosts this fragment. After sending, PaperDetailActivity and
                // FriendMessageActvity are cleared, the friend's chat is opened, and
                // getActivity().finish() closes the selection screen.
                viewModel.sendMsgToFriend (getActivity ().getIntent ().getStringExtra ("paperPath"), item.getUserId (), new EditPaperFragment.SengPaperToFreintCallBack () {
                    @Override
                    public void result () {
                        if (ActivityUtils.isActivityExistsInStack (PaperDetailActivity.class)) {
                            ActivityUtils.finishActivity (PaperDetailActivity.class);
                        }
                        if (ActivityUtils.isActivityExistsInStack (FriendMessageActvity.class)) {
                            ActivityUtils.finishActivity (FriendMessageActvity.class);
                        }
                        FriendMessageActvity.start (getContext (),item.getUserId (),item.getUserAvater (),item.getUserFrameAvater (),item.getUserName ());
                        getActivity ().finish ();
                    }
                });
            }else {
                BannedInfoSingle.Companion.getInstance ().getUserIsAdopt (() -> {
                    EditPaperActivity.start (getContext (), true, item.getUserName (), item.getUserId (), item.getUserAvater (), item.getUserFrameAvater ());
                }, BannedInfoSingle.BannedType.ConveyPaper, R.string.banned_use_function_tips);
                // Logs a fixed analytics event for a friend tap in the editor branch.
                LantalixUtilKt.trackEventBasic (requireContext (), "Pa_传纸条_好友条目");
            }
            // Returning true marks the click as handled.
            return true;});
        // The first load passes true, and refresh passes false.
        viewModel.loadInitUserFriend (true);
        // isForward is read after the load starts; clicks can only come once items are shown.
        isForward = getActivity ().getIntent ().getBooleanExtra ("isForward",false);
    }

    @Override
    public void onRefresh (@NonNull RefreshLayout refreshLayout) {
        // Clears the shown items and the gathered list first, so the reloaded first page is not
        // appended after the old pages.
        fastItemAdapter.clear ();
        userFollowItems.clear ();
        viewModel.loadInitUserFriend (false);
    }

    public static SelectFriendActvityFragment newInstance () {
        return new SelectFriendActvityFragment ();
    }

    @Override
    public int layoutResourseId () {
        return R.layout.select_friend_actvity_fragment;
    }

    @Override
    public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
        // The next page arrives through the friend list observer and is appended.
        viewModel.loadMoreUserFriend ();
    }

    @Override
    public Class<SelectFriendActvityViewModel> viewModelClass () {
        return SelectFriendActvityViewModel.class;
    }
}
