/*
 * Runs paged searches over the user's follows through ConveyPaperRepository and posts the results
 * to LiveData that SearchUserFollowFragment observes. queryFriendList carries the first page for a
 * new key, loadMoreFriendList carries later pages, and canLoadMore drives the load-more switch.
 * The static result methods take the view model as a parameter and update its page, first-page
 * size and current key before posting. Entries for the signed-in user are removed from each page,
 * and the class also sends a paper to a chosen user and fires a callback on success.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.FriendEntity;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment;

import repository.ConveyPaperRepository;

import java.util.Iterator;
import java.util.List;

public class SearchUserFollowViewModel extends BaseViewModel {
    private ConveyPaperRepository repository = new ConveyPaperRepository ();

    private MutableLiveData<Boolean> canLoadMore = new MutableLiveData<> ();
    /**
     * Last key whose first page was delivered. It is set only in onQueryUserFollowResult, so a new
     * key counts as queried only once its result arrives.
     */
    private String currentSearchKey = "";
    private MutableLiveData<List<FriendEntity>> queryFriendList = new MutableLiveData<> ();
    private MutableLiveData<List<FriendEntity>> loadMoreFriendList = new MutableLiveData<> ();

    /**
     * Next page to request for currentSearchKey: 2 after the first page, then one more after each
     * full page.
     */
    private int page = 1;
    /**
     * Size of the first page, taken before the signed-in user is removed, and used as the
     * full-page size.
     */
    private int maxDataSize = 0;

    /**
     * Edits the given list in place and returns it. The signed-in user's id comes from
     * UserMeta.getUser, or from getSns().getUser when that is null; next() is called once per pass
     * in either branch.
     */
    private List<FriendEntity> deleteMyself (List<FriendEntity> list) {
        Iterator<FriendEntity> iterator = list.iterator ();
        while (iterator.hasNext ()) {
            if (PrinterDatabase.peekInstance ().getUserMeta ().getUser () != null) {
                if (iterator.next ().getUser ().getId () == PrinterDatabase.peekInstance ().getUserMeta ().getUser ().getId ()) {
                    iterator.remove ();
                }
            } else {
                if (iterator.next ().getUser ().getId () == PrinterDatabase.peekInstance ().getUserMeta ().getSns ().getUser ().getId ()) {
                    iterator.remove ();
                }
            }
        }
        return list;
    }

    public void loadMoreData (String keyword) {
        if (TextUtils.isEmpty (keyword))
            return;
        // A changed key restarts from page 1, while the same key asks for the stored page.
        // Example: after "ab" returns its first page, page is 2, so load-more for "ab" fetches
        // page 2.
        if (!keyword.equals (currentSearchKey)) {
            queryUserFollow (1, keyword);
        } else {
            performRequestWithoutDialog (repository.searchUserFollow (page, keyword), new SearchFollowListCallbackAdapter (this));
        }
    }


    public void queryUserFollow (int page, String keyword) {
        if (keyword.equals (currentSearchKey)) {
            // Skip a key that was already queried
            return;
        }
        performRequestWithoutDialog (repository.searchUserFollow (page, keyword), new SearchFollowKeywordCallbackAdapter (this,keyword));
    }

    public static void onQueryUserFollowResult (SearchUserFollowViewModel searchUserFollowViewModel, String keyword, List<FriendEntity> friendEntities) {
        // Page 1 has just arrived, so load-more continues from 2.
        searchUserFollowViewModel.page = 2;
        searchUserFollowViewModel.maxDataSize = friendEntities.size ();
        searchUserFollowViewModel.queryFriendList.setValue (searchUserFollowViewModel.deleteMyself (friendEntities));
        searchUserFollowViewModel.currentSearchKey = keyword;
        // Any results turn load-more on; an empty first page turns it off.
        searchUserFollowViewModel.canLoadMore.setValue (friendEntities.size () > 0);

    }


    /**
     * Pages are judged against the first page's size. With a size of 20, a page of 20 or more
     * appends and moves page to the next number. A page of 7 appends and stops load-more. An empty
     * page posts the empty list and stops load-more.
     */
    public static void onLoadMoreResult (SearchUserFollowViewModel searchUserFollowViewModel, List<FriendEntity> friendEntities) {
        if (friendEntities.size () == 0) {
            searchUserFollowViewModel.canLoadMore.setValue (false);
            searchUserFollowViewModel.loadMoreFriendList.setValue (friendEntities);
            return;
        }
        if (friendEntities.size () < searchUserFollowViewModel.maxDataSize) {
            searchUserFollowViewModel.canLoadMore.setValue (false);
            searchUserFollowViewModel.loadMoreFriendList.setValue (searchUserFollowViewModel.deleteMyself (friendEntities));
        } else {
            searchUserFollowViewModel.canLoadMore.setValue (true);
            searchUserFollowViewModel.loadMoreFriendList.setValue (searchUserFollowViewModel.deleteMyself (friendEntities));
            searchUserFollowViewModel.page++;
        }
    }

    public MutableLiveData<Boolean> getCanLoadMore () {
        return canLoadMore;
    }

    public MutableLiveData<List<FriendEntity>> getLoadMoreFriendList () {
        return loadMoreFriendList;
    }

    public LiveData<List<FriendEntity>> getQueryFriendList () {
        return queryFriendList;
    }

    public void sendMsgToFriend (String paperPath, int toUserId, EditPaperFragment.SengPaperToFreintCallBack sengPaperToFreintCallBack) {
        performRequest (repository.sendPaperToFriend (paperPath,toUserId,4),new SearchFollowPaperCallbackAdapter (sengPaperToFreintCallBack));
    }

    /**
     * The returned message entity is not used; only the callback is fired.
     */
    public static void onSendMsgResult (EditPaperFragment.SengPaperToFreintCallBack sengPaperToFreintCallBack, FriendMessageEntity friendMessageEntity) {
        sengPaperToFreintCallBack.result ();
    }
}
