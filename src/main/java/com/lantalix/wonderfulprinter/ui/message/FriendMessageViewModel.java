package com.lantalix.wonderfulprinter.ui.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.FriendMessageDetailBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the friend messages shown by FriendMessageFragment. A loaded page replaces the list.
 */
public class FriendMessageViewModel extends BaseViewModel {

    private final MutableLiveData<List<FriendMessageDetailBean>> friendMessageList = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<FriendMessageDetailBean>> getFriendMessageList() {
        return friendMessageList;
    }

    public static void updateFriendMessageList(FriendMessageViewModel viewModel, List<FriendMessageDetailBean> list) {
        viewModel.friendMessageList.setValue(list == null ? new ArrayList<>() : list);
    }
}
