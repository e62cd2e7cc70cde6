/*
 * Decides whether a logged-in user may run an action, based on ban data fetched from the server.
 * The lookup is cached in this singleton. A first call queries the repository and answers through
 * a callback. Later calls answer from the cached entity and a computed uptime deadline. Users who
 * are not logged in always pass.
 */
package com.lantalix.wonderfulprinter.entity

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import repository.Repository

/**
 * <pre>
 *     desc   : 封禁状态工具类
 * </pre>
 */
class BannedInfoSingle private constructor() {

    /**
     * Created on first use only, so building this singleton does no repository work.
     */
    private val repository: Repository by lazy { Repository() }
    /**
     * Stays false until a successful response, so a failed or pending query makes the next check
     * query again.
     */
    private var hasRequested = false
    /**
     * Deadline on the SystemClock.uptimeMillis scale; 0 means no ban is known.
     */
    private var bannedStopTime: Long = 0
    private var entity: BannedInfoEntity? = null

    /**
     * A field equal to 0 means that function is not banned. Otherwise the call is allowed only
     * once the deadline has passed.
     */
    private fun getUserCanUseFunction(type: BannedType): Boolean {
        if (bannedStopTime == 0L) {
            return true
        }
        return when (type) {
            BannedType.ConveyPaper -> entity?.send_paper == 0 || bannedIsStopNow
            BannedType.PublishDynamic -> entity?.post == 0 || bannedIsStopNow
            BannedType.DynamicComment -> entity?.post_comment == 0 || bannedIsStopNow
            BannedType.SendMessage -> entity?.send_friend_message == 0 || bannedIsStopNow
            BannedType.Feedback -> entity?.feedback == 0 || bannedIsStopNow
            else -> bannedIsStopNow
        }
    }

    /**
     * 在执行前判断是否可以进行操作
     */
    fun getUserIsAdopt(
        runnable: Runnable,
        type: BannedType,
        @StringRes i: Int = R.string.banned_use_function_tips
    ) {
        // Logged-out users skip the check and never trigger a query.
        if (!PrinterDatabase.peekInstance().isLoggedIn()) {
            runnable.run()
            return
        }
        if (hasRequested) {
            if (getUserCanUseFunction(type)) {
                runnable.run()
            } else if (i != -1) {
                // Passing -1 as the message id suppresses the toast on refusal.
                ToastUtils.showShort(i)
            }
        } else {
            queryBannedInfo(CommonCallBack {
                if (it) {
                    runnable.run()
                } else if (i != -1) {
                    ToastUtils.showShort(i)
                }
            }, type)
        }
    }

    /**
     * 查询用户封禁状态
     */
    @SuppressLint("CheckResult")
    fun queryBannedInfo(back: CommonCallBack<Boolean>? = null, type: BannedType? = null) {
        // Clears the cached state first, so calls made while this query is pending start their own
        // query.
        hasRequested = false
        bannedStopTime = 0
        this.repository.getBannedInfo()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isResult) {
                    hasRequested = true
                    entity = response.data
                    if (entity == null) {
                        back?.result(true)
                    } else {
                        // Uses the server's own gap between stop_at and current_time, so the
                        // device wall clock does not matter. For example, a gap of 3,600,000 ms at
                        // uptime 5,000 gives a deadline of 3,605,000.
                        bannedStopTime =
                            TimeUtils.string2Millis(entity!!.stop_at.replace("T", " ")) - TimeUtils.string2Millis(entity!!.current_time.replace(
                                "T",
                                " "
                            )) + SystemClock.uptimeMillis()
                        // With no type given, the callback only reports whether the ban has ended.
                        if (type == null) {
                            back?.result(bannedIsStopNow)
                        } else {
                            back?.result(getUserCanUseFunction(type))
                        }
                    }
                } else {
                    // An unsuccessful response refuses the action but leaves hasRequested false,
                    // so the next check retries.
                    back?.result(false)
                }
            }, {
                it.printStackTrace()
                hasRequested = false
                back?.result(false)
            })
    }

    /**
     * 判断用户的封禁到期时间与当前时间的关系，如果当前时间已经处于封禁结束时间后则返回 true
     */
    private val bannedIsStopNow: Boolean get() = bannedStopTime <= SystemClock.uptimeMillis()

    /**
     * The lazy SYNCHRONIZED delegate creates the single instance once, even under concurrent
     * access.
     */
    companion object {
        /**
         * 获取单例
         */
        val instance: BannedInfoSingle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BannedInfoSingle()
        }
    }

    enum class BannedType {
        /** 寄纸*/
        ConveyPaper,

        /** 动态*/
        PublishDynamic,

        /** 评论*/
        DynamicComment,

        /** 私信*/
        SendMessage,

        /** 提交意见*/
        Feedback
    }

}
