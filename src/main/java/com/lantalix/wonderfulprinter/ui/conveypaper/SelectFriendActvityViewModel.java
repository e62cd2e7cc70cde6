/*
 * Loads friends page by page from the convey-paper repository, drops the current user (from the
 * database's user metadata) from each page, and publishes the page plus a flag for whether more
 * may follow. loadInitUserFriend resets to page 1, and loadMoreUserFriend continues only while the
 * flag is true; both call loadData, whose response returns through SelectFriendListCallbackAdapter
 * to handleFriendList, which advances the page. A friend message can also be sent, with completion
 * reported through a fragment callback.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FriendEntity;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import repository.ConveyPaperRepository;

public class SelectFriendActvityViewModel extends BaseViewModel {

    /**
     * Holds only the latest page, because handleFriendList replaces the value rather than
     * appending.
     */
    private MutableLiveData<List<FriendEntity>> friendListData = new MutableLiveData<>();


    private List<FriendEntity> friendEntityList = Collections.synchronizedList(new ArrayList<>());

    private ConveyPaperRepository repository = new ConveyPaperRepository();

    private MutableLiveData<Boolean> canLoadMore = new MutableLiveData<>();

    private int page = 1;

    /**
     * Page size of each request and the threshold for canLoadMore.
     */
    private int maxRequestCount = 50;

    /**
     * Removes in place every entry whose user id matches the metadata's user, or its sns user when
     * that user is null, and returns the same list.
     */
    private List<FriendEntity> deleteMyself(List<FriendEntity> friendEntityList) {
        Iterator<FriendEntity> it = friendEntityList.iterator();
        while (it.hasNext()) {
            // Each branch calls it.next() exactly once, so the iterator advances one entry per
            // loop.
            if (PrinterDatabase.peekInstance().getUserMeta().getUser() != null) {
                if (it.next().getUser().getId() == PrinterDatabase.peekInstance().getUserMeta().getUser().getId()) {
                    it.remove();
                }

            } else {
                if (it.next().getUser().getId() == PrinterDatabase.peekInstance().getUserMeta().getSns().getUser().getId()) {
                    it.remove();
                }
            }

        }
        return friendEntityList;
    }

    void handleFriendList(List<FriendEntity> friendEntityList) {
        // Counted before removal so a full page still counts as full: 50 received with the current
        // user among them shows 49 yet keeps canLoadMore true.
        int receivedCount = friendEntityList.size();
        deleteMyself(friendEntityList);
        friendListData.setValue(friendEntityList);
        this.canLoadMore.setValue(receivedCount >= maxRequestCount);
        page++;
    }

    public void loadInitUserFriend(boolean showDialog) {
        if (showDialog) {
            showProgressDialog(R.string.loading_friend_list);
        }
        // Resetting page here makes the next request fetch page 1 even after later pages were
        // loaded.
        page = 1;
        canLoadMore.setValue(true);
        loadData();
    }

    public void loadMoreUserFriend() {
        // getValue is unboxed, so the flag must already be set, as loadInitUserFriend does.
        if (!canLoadMore.getValue())
            return;
        loadData();
    }

    public void setPage(int page) {
        this.canLoadMore.setValue(true);
        loadInitUserFriend(false);
    }

    private void loadData() {
        // Requests the current page with size 50; the page counter moves only once
        // handleFriendList runs.
        performRequestWithoutDialog(repository.getFriendList(page, maxRequestCount), new SelectFriendListCallbackAdapter(this));
    }

    public LiveData<Boolean> getCanLoadMore() {
        return this.canLoadMore;
    }


    public LiveData<List<FriendEntity>> getFriendListData() {
        return friendListData;
    }

    public void sendMsgToFriend(String content, int userId, EditPaperFragment.SengPaperToFreintCallBack callback) {
        performRequest(repository.sendFriendMessage(content, userId, 4), new SelectFriendPaperCallbackAdapter(callback));
    }

    /**
     * The sent message entity is ignored; the callback gets only its result() signal.
     */
    static void notifyFriendMessageSent(EditPaperFragment.SengPaperToFreintCallBack callback, FriendMessageEntity friendMessageEntity) {
        callback.result();
    }
}
