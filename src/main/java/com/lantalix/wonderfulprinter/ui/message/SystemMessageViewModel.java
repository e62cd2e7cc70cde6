/*
 * Loads system-message pages from MessageRepository and publishes each result through a LiveData
 * list. It also sends read confirmations whose responses are discarded.
 */
package com.lantalix.wonderfulprinter.ui.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.SystemMessageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import repository.MessageRepository;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageViewModel extends BaseViewModel {

    /**
     * Starts with an empty list, so observers get one empty delivery before any request completes.
     */
    private MutableLiveData<List<SystemMessageEntity>> systemMessageList = new MutableLiveData<>(new ArrayList<>());
    private MessageRepository repository = new MessageRepository();

    public static void ignoreResult(Object result) {
    }

    public static void postSystemMessages(SystemMessageViewModel model, List list) {
        model.postSystemMessagesInternal(list);
    }

    public void confirmMessageRead(int id) {
        performRequest(repository.confirmMessageRead(id), NoOpCallback.INSTANCE);
    }

    // 50 messages per page
    public void getSystemMessage(int page) {
        // Each result replaces the LiveData value rather than accumulating; the observing fragment
        // decides whether to replace or append.
        performRequestWithoutDialog(repository.getSystemMessages(page, 50), new SystemMessageListCallback(this));
    }

    private void postSystemMessagesInternal(List result) {
        // LiveData.setValue must be called on the main thread, so the request callback has to run
        // there.
        systemMessageList.setValue(result);
    }

    public LiveData<List<SystemMessageEntity>> getSystemMessageList() {
        return systemMessageList;
    }
}
