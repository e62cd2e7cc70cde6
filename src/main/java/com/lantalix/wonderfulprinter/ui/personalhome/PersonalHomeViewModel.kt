/*
 * Backs a user's home page. getUserInfo loads the profile into userInfo and caches the fans count,
 * block state and follow state for the screen. Follow and block actions call the community
 * repository. Avatar and background changes first upload the file, then send the returned URL to
 * the user repository, then update the locally stored user and broadcast "on_user_info_updated".
 * Rx subscriptions go to autoDispose, and blockUser and unblockUser require userInfo to be loaded
 * first.
 */
package com.lantalix.wonderfulprinter.ui.personalhome

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import callback.ExtraResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.entity.UserHomeBean
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import app.community.CommunityRepository
import image.ImageRepository
import repository.UserRepository

class PersonalHomeViewModel: BaseViewModel() {

    private val imageRepository = ImageRepository()
    private val communityRepository = CommunityRepository()
    private val userRepository = UserRepository()
    val userInfo = MutableLiveData<UserHomeBean>()
    var curFansCount = 0
    var isFollowed = false
    var hasFollowUnregister = false
    var isBlocked = false // 是否拉黑

    @SuppressLint("CheckResult")
    fun followUser(hasFollow: Boolean, userId: Int, resultCallback: CommonCallBack<Boolean>) {
        // Works on the io scheduler and delivers results on the main thread, so the toast and
        // callback touch the UI safely. Errors from the stream itself are only printed.
        communityRepository.setFollowed(hasFollow, userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // A response counts as success only when its errors code is 200. Any other code is
                // shown to the user through PrintUtils.
                if (it != null && it.errors.code == 200) {
                    ToastUtils.showShort(if (hasFollow) R.string.follow_cancel else R.string.follow_success)
                    // 全局发通知,改变关注数
                    LiveEventBus.get("on_follow_count_change", Int::class.java)
                        .post(if (hasFollow) -1 else 1)
                    // Passes the new follow state, so a call with hasFollow = true reports false.
                    resultCallback.result(!hasFollow)
                } else {
                    PrintUtils.showResponseError(it!!.errors)
                }
            }, { e ->
                e.printStackTrace()
            })
            .let { autoDispose(it) }
    }

    /**
     * Sends false as the first setBlocked argument, while unblockUser sends true. Both ignore the
     * response and only run cb.
     */
    fun blockUser(cb: () -> Unit) {
        performRequestWithoutDialog(
            communityRepository.setBlocked(false, userInfo.value!!.id)
        ) { invokeBlockCallback(cb, it) }
    }

    fun unblockUser(cb: () -> Unit) {
        performRequestWithoutDialog(
            communityRepository.setBlocked(true, userInfo.value!!.id)
        ) { invokeUnblockCallback(cb, it) }
    }

    fun getUserInfo(userId: Int) {
        performRequestWithoutDialog(
            communityRepository.getUserHome(userId),
            object :
                ExtraResultCallback<UserHomeBean, Boolean> {
                override fun callback(data: UserHomeBean?, extra: Boolean?) {
                    if (data != null) {
                        userInfo.value = data
                        // Seeds the local count from follows_count, so later follow changes can
                        // adjust it without a reload.
                        curFansCount = data.follows_count
                        isBlocked = data.isBlocked
                        // Any follow_id above 0 means followed; 0 or a negative id means not
                        // followed.
                        isFollowed = (data.follow_id > 0)
                    }
                }

                override fun errorCallback(error: ResponseError?, extra: Boolean?) {
                    // Only code 1080 changes state. It stores the extra flag, treating null as
                    // false, and sets userInfo to null so observers see a missing profile. Other
                    // errors leave all fields untouched.
                    if (error != null && error.code == 1080) {
                        hasFollowUnregister = extra ?: false
                        userInfo.value = null
                    }
                }
            })
    }

    fun updateAvatar(filePath: String) {
        val filename: String =
            CommonUtils.buildFileName("uploads/user/avater/", filePath)
        // The URL emitted by the upload is fed straight into the profile update. If the upload
        // fails, the error is only printed and no update request is sent.
        imageRepository.uploadImage(filename, filePath)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ imageUrl ->
                performRequest(
                    userRepository.updateAvatar(imageUrl)
                ) {
                    handleAvatarUpdated(imageUrl, it)
                }
            }, { e ->
                e.printStackTrace()
            })
            .let { autoDispose(it) }
    }

    fun updateBackground(filePath: String) {
        val fileName = CommonUtils.buildFileName(
            "uploads/user/background/",
            filePath
        )
        imageRepository.uploadImage(fileName, filePath)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { imageUrl ->
                    performRequest(
                        userRepository.updateBackground(imageUrl)
                    ) {
                        handleBackgroundUpdated(imageUrl, it)
                    }
                },
                { e -> e.printStackTrace() }
            )
            .let { autoDispose(it) }
    }

    companion object {
        @JvmStatic
        fun invokeBlockCallback(cb: () -> Unit, result: Any?) {
            cb.invoke()
        }

        @JvmStatic
        fun invokeUnblockCallback(cb: () -> Unit, result: Any?) {
            cb.invoke()
        }

        @JvmStatic
        fun handleAvatarUpdated(imageUrl: String, result: Any?) {
            // Writes the new URL onto the user object held by PrinterDatabase's userMeta, so later
            // reads of that object see the new avatar.
            val user = PrinterDatabase
                .peekInstance()
                .userMeta
                .user
            user.avatar = imageUrl
            ToastUtils.showShort(R.string.update_avatar_success)
            // Posts true on this key so listeners know to refresh user info.
            LiveEventBus.get<Boolean>("on_user_info_updated").post(true)
        }

        @JvmStatic
        fun handleBackgroundUpdated(imageUrl: String, result: Any?) {
            val user = PrinterDatabase
                .peekInstance()
                .userMeta
                .user
            // Mirrors handleAvatarUpdated, but sets the background field and shows the background
            // toast.
            user.background = imageUrl
            ToastUtils.showShort(R.string.upload_back_success)
            LiveEventBus.get<Boolean>("on_user_info_updated").post(true)
        }
    }
}
