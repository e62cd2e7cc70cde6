/*
 * Runs user keyword searches through FollowService and publishes each result list through a
 * LiveData that SelectUserFragment observes. Every response replaces the previous list.
 */
package com.lantalix.wonderfulprinter.ui.community.selectuser

import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import follow.FollowService

class SelectUserViewModel : BaseViewModel() {

    val repository: FollowService = FollowService()

    /**
     * This holds the latest search result, which starts as null until the first response arrives.
     */
    private val userListLiveData = MutableLiveData<List<FollowAndFanEntity>>()

    fun getUserListLiveData(): MutableLiveData<List<FollowAndFanEntity>> {
        return userListLiveData
    }

    fun searchUser(keyWord: String) {
        // The returned list is passed to setUserList, which writes it into the LiveData.
        performRequestWithoutDialog(repository.searchUsers(keyWord)) { list ->
            setUserList(this, list)
        }
    }

    companion object {
        @JvmStatic
        fun setUserList(viewModel: SelectUserViewModel, list: List<FollowAndFanEntity>) {
            viewModel.userListLiveData.value = list
        }
    }
}
