/*
 * Lets the user search the people they follow and pick one, either to forward a paper to them or
 * to open the paper editor addressed to them. Text typed into the search box is debounced and sent
 * to SearchUserFollowViewModel. Its query results replace the list, and its load-more results are
 * appended to it. The fragment keeps searcrUserList in step with the adapter. It tracks the last
 * visible row so that a drag near the end asks for the next page, while the view model's
 * canLoadMore flag turns load-more on and off.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.SearchUserFollowFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.FriendEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.ui.conveypaper.adapter.MutualFollowItem;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment;

import app.rxandroid.MainThreadSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchUserFollowFragment extends BaseFragment<SearchUserFollowViewModel, SearchUserFollowFragmentBinding> implements OnRefreshLoadMoreListener {

    /**
     * Holds the same items as searcrUserList; a query result replaces its contents, and a
     * load-more result is appended to both.
     */
    private FastItemAdapter<MutualFollowItem> searchAdapter = new FastItemAdapter<>();
    private List<MutualFollowItem> searcrUserList = new ArrayList<> ();

    /**
     * Last visible adapter position, updated only while scrolling down and read when a drag
     * starts.
     */
    private int lastPosition;
    /**
     * Read from the host activity's intent extra "isForward", false when absent; it picks which
     * click branch runs.
     */
    private boolean isForward;
    /**
     * Subscription to the debounced search-text stream, disposed in onDestroyView.
     */
    private Disposable searchDisposable;

    /**
     * Acts only while the refresh layout is in an opening state, so a result that arrives with no
     * spinner running changes nothing; both finish calls are made because either one may be the
     * one in progress.
     */
    private void finishLoadMoreAndRefresh () {
        if (dataBinding.refreshLayout.getState ().isOpening) {
            dataBinding.refreshLayout.finishRefresh ();
            dataBinding.refreshLayout.finishLoadMore ();
        }
    }

    @Override
    public void onInit () {
        dataBinding.setViewClick (new ViewClick ());
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener (this);
        // Pull-to-refresh is off, so data comes only from the search box and load-more.
        dataBinding.refreshLayout.setEnableRefresh (false);
        dataBinding.recycleViewSearchFriend.setAdapter (searchAdapter);
        dataBinding.recycleViewSearchFriend.setItemAnimator (new MyDefaultItemAnimator ());
        LinearLayoutManager layoutManager = new LinearLayoutManager (getContext ());
        dataBinding.recycleViewSearchFriend.setLayoutManager (layoutManager);
        isForward = getActivity ().getIntent ().getBooleanExtra ("isForward",false);
        viewModel.getLoadMoreFriendList ().observe (getViewLifecycleOwner (), list -> {
            // An empty page adds nothing, but the load-more spinner is still finished below.
            if (list.size () > 0) {
                List<MutualFollowItem> items = new ArrayList<> ();
                for (FriendEntity friendEntity : list) {
                    items.add (new MutualFollowItem ().withData (friendEntity));
                }
                searcrUserList.addAll (items);
                searchAdapter.add (items);
            }
            finishLoadMoreAndRefresh ();
        });
        // The flag maps directly: true enables load-more on the layout, and false disables it.
        viewModel.getCanLoadMore ().observe (getViewLifecycleOwner (), aBoolean -> {
            dataBinding.refreshLayout.setEnableLoadMore (aBoolean);
        });
        viewModel.getQueryFriendList ().observe (getViewLifecycleOwner (), list -> {
            // An empty result shows the no-content view. A non-empty one hides it and rebuilds
            // searcrUserList from scratch before handing it to the adapter, so results for an
            // earlier key are dropped.
            if (list.size () == 0) {
                dataBinding.noContentView.setVisibility (View.VISIBLE);
            } else {
                dataBinding.noContentView.setVisibility (View.GONE);
                searcrUserList.clear ();
                for (FriendEntity friendEntity : list) {
                    searcrUserList.add (new MutualFollowItem ().withData (friendEntity));
                }
                searchAdapter.set (searcrUserList);
            }
            finishLoadMoreAndRefresh ();
        });
        dataBinding.recycleViewSearchFriend.addOnScrollListener (new RecyclerView.OnScrollListener () {
            @Override
            public void onScrollStateChanged (@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged (recyclerView, newState);
                // Load the next page once the user drags close to the end of the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Example: with 40 items, a drag that starts while lastPosition is 30 or more
                    // requests the next page; at 29 nothing happens.
                    if (lastPosition >= searchAdapter.getItemCount () - 10) {
                        dataBinding.refreshLayout.autoLoadMore ();
                    }
                }
            }

            @Override
            public void onScrolled (@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled (recyclerView, dx, dy);
                // Only downward scrolls move lastPosition, so scrolling back up keeps the furthest
                // position reached.
                if (dy > 0) {
                    lastPosition = layoutManager.findLastVisibleItemPosition ();
                }
            }
        });
        searchAdapter.withOnClickListener ((view, adapter, item, position) -> {
            // Forwarding sends the paper at the intent's "paperPath" to the tapped user. Once it
            // is sent, any open PaperDetailActivity, FriendMessageActvity and SelectFriendActvity
            // are closed, the chat with that user is opened and the host activity finishes.
            if (isForward){
               viewModel.sendMsgToFriend (getActivity ().getIntent ().getStringExtra ("paperPath"), item.getUserId (), new EditPaperFragment.SengPaperToFreintCallBack () {
                   @Override
                   public void result () {
                       if (ActivityUtils.isActivityExistsInStack (PaperDetailActivity.class)) {
                           ActivityUtils.finishActivity (PaperDetailActivity.class);
                       }
                       if (ActivityUtils.isActivityExistsInStack (FriendMessageActvity.class)) {
                           ActivityUtils.finishActivity (FriendMessageActvity.class);
                       }
                       if (ActivityUtils.isActivityExistsInStack (SelectFriendActvity.class)){
                           ActivityUtils.finishActivity (SelectFriendActvity.class);
                       }
                       FriendMessageActvity.start (getContext (),item.getUserId (),item.getUserAvater (),item.getUserFrameAvater (),item.getUserName ());
                       getActivity ().finish ();
                   }
               });
            } else {
                // Otherwise the editor addressed to the tapped user is opened from a callback
                // given to getUserIsAdopt, along with the ConveyPaper banned type and a tip
                // string.
                BannedInfoSingle.Companion.getInstance ().getUserIsAdopt (() -> {
                    EditPaperActivity.start (getContext (), true, item.getUserName (), item.getUserId (), item.getUserAvater (), item.getUserFrameAvater ());
                }, BannedInfoSingle.BannedType.ConveyPaper, R.string.banned_use_function_tips);
            }
            // Returning true marks the click as handled.
            return true;
        });
        // Wraps the search box's TextWatcher in an Observable, and empty text is not emitted, so
        // clearing the box sends no query. debounce waits for one second without typing: typing
        // "ab" and then "abc" within a second queries only "abc". observeOn returns to the main
        // thread, because debounce without a scheduler argument emits on RxJava's computation
        // scheduler. The view model then drops any key equal to the last one already answered.
        searchDisposable = Observable.<String>create (emitter -> {
            dataBinding.searchEditText.addTextChangedListener (new TextWatcher () {
                @Override
                public void beforeTextChanged (CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged (CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged (Editable s) {
                    String text = s.toString ();
                    if (!TextUtils.isEmpty (text)) {
                        emitter.onNext (text);
                    }
                }
            });
        }).debounce (1000, TimeUnit.MILLISECONDS)
                .observeOn (MainThreadSchedulers.getMainScheduler ())
                .subscribe (s -> {
                    viewModel.queryUserFollow (1, s);
                });
    }

    @Override
    public void onDestroyView () {
        // Disposing stops text changes from sending queries once the view is gone, and clearing
        // the field keeps a second call from disposing again.
        if (searchDisposable != null) {
            searchDisposable.dispose ();
            searchDisposable = null;
        }
        super.onDestroyView ();
    }

    @Override
    public void onPause () {
        super.onPause ();
        // Posted to the edit text so the keyboard call runs after the current lifecycle callback
        // returns.
        dataBinding.searchEditText.post (() -> KeyboardUtils.hideSoftInput (dataBinding.searchEditText));
    }

    @Override
    public void onResume () {
        super.onResume ();
        // Shows the keyboard on return so the user can type at once; it is posted for the same
        // reason as in onPause.
        dataBinding.searchEditText.post (() -> KeyboardUtils.showSoftInput (dataBinding.searchEditText));
    }

    public static SearchUserFollowFragment newInstance () {
        return new SearchUserFollowFragment ();
    }

    @Override
    public int layoutResourseId () {
        return R.layout.search_user_follow_fragment;
    }

    @Override
    public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
        // Passes the current text. The view model ignores empty text and starts a fresh first-page
        // query when the text differs from the last answered key.
        viewModel.loadMoreData (dataBinding.searchEditText.getText ().toString ());
    }

    @Override
    public void onRefresh (@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public Class<SearchUserFollowViewModel> viewModelClass () {
        return SearchUserFollowViewModel.class;
    }

    /**
     * Click handler bound through data binding; cancel finishes the host activity.
     */
    public class ViewClick {
        public void cancel () {
            ActivityUtils.finishActivity (getActivity ());
        }
    }
}
