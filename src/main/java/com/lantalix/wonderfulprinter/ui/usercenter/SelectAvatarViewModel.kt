/*
 * Loads avatar frames from UserRepository into avatarFrameLiveData and asks the repository to
 * switch the user to a chosen frame, both through BaseViewModel's request helpers. When the change
 * callback runs, onAvatarFrameChanged shows a toast, posts the frame on the
 * change_user_avatar_frame bus and copies it onto the user held by PrinterDatabase.
 */
package com.lantalix.wonderfulprinter.ui.usercenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.UserAvatarFrameEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import repository.UserRepository

class SelectAvatarViewModel : BaseViewModel() {

    private val repository = UserRepository()

    val avatarFrameLiveData: LiveData<List<UserAvatarFrameEntity>>
        get() = avatarFrameMutableLiveData
    private val avatarFrameMutableLiveData = MutableLiveData<List<UserAvatarFrameEntity>>()

    fun loadAvatarFrames() {
        performRequest(repository.avatarFrames, avatarFrameMutableLiveData)
    }

    fun changeUserAvatarFrames(entity: UserAvatarFrameEntity?) {
        // A null entity does nothing: no request, no toast and no event.
        entity?.let {
            performRequestWithoutDialog(repository.changeAvatarFrame(entity.id)) {
                onAvatarFrameChanged(entity, it)
            }
        }
    }

    companion object {
        /**
         * Static for Java callers; the callback's result argument is not used.
         */
        @JvmStatic
        fun onAvatarFrameChanged(entity: UserAvatarFrameEntity, result: Any?) {
            ToastUtils.showShort(R.string.selected_success)
            LiveEventBus.get<String>("change_user_avatar_frame")
                .post(entity.avatar_frame)
            val database = PrinterDatabase.peekInstance()
            database.userMeta.user.avatar_frame = entity.avatar_frame
        }
    }
}
