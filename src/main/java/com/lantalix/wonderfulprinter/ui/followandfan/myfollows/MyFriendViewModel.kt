/*
 * Loads a user's follow list page by page with RxJava and gives it to the UI through LiveData,
 * along with paging status and star-mark changes. getMyFollows picks the own-user or other-user
 * endpoint, runs the request on the io scheduler and handles the result on the main thread, where
 * each entry gets an index letter and the list is rebuilt. For the signed-in user's first page,
 * star-marked follows come from the response extra into starMarkList, which is placed ahead of the
 * page data. refresh resets that list and the page counter before reloading. changeStarMark
 * updates starMarkList once the server confirms a change.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.myfollows

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.ExtraResponse
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import follow.FollowService
import callback.ResponseCallback
import app.rxandroid.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import pinyin.PinyinConverter
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

class MyFriendViewModel : BaseViewModel() {
    val repository = FollowService()
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives and is
     * reset by refresh.
     */
    var curPage = 1
    /**
     * Page size; a page with at least this many items is taken to mean more may follow.
     */
    private val count = 20
    val followsLiveData = MutableLiveData<MutableList<FollowAndFanEntity>>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    /**
     * Star-marked follows of the current user, placed at the head of the first page;
     * insertPosition and removePosition report index changes within it.
     */
    val starMarkList = mutableListOf<FollowAndFanEntity>()
    val insertPosition = MutableLiveData<Int>()
    val removePosition = MutableLiveData<Int>()

    /**
     * When true, the first-page star-marked extras are not collected.
     */
    var isFromAt = false

    /**
     * Uses the first character of the pinyin name: a Latin letter becomes upper case, while
     * anything else, or a null or empty name, gives "#". For example, "zhang" gives "Z" and "3d"
     * gives "#".
     */
    private fun getGroupName(preGroupName: String?): String {
        return if (!TextUtils.isEmpty(preGroupName)) {
            val grourName = preGroupName!!.substring(0, 1)
            val pattern = Pattern.compile("[a-zA-Z]")
            val matcher = pattern.matcher(grourName)
            if (matcher.matches()) {
                grourName.uppercase(Locale.getDefault())
            } else "#"
        } else "#"
    }

    private fun getPreGroupName(nickname: String?): String {
        if (TextUtils.isEmpty(nickname)) {
            return ""
        }
        return PinyinConverter.toPinyin(nickname!!, ",").split(",").joinToString("")
    }

    fun getMyFollows(userId: Int) {
        val request = if (userId == PrinterDatabase.peekInstance().getUserId()) repository.getMyFollows(
            curPage, count
        )
        else repository.fetchFollows("/api/v2_0/userIn/userFollows", userId, curPage, count)
        autoDispose(
            request.subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({ response ->
                    if (response.isResult) {
                        val data = response.data
                        // Own first page: star-marked entries arrive in the response extra
                        if (!isFromAt && userId == PrinterDatabase.peekInstance().getUserId() && curPage == 1) {
                            val responseEx =
                                response as ExtraResponse<List<FollowAndFanEntity>, List<FollowAndFanEntity>>
                            responseEx.extra?.let { starMarkList.addAll(it) }
                        }
                        if (!data.isNullOrEmpty()) {
                            data.forEach {
                                it.groupName = getGroupName(it.user?.nickname_pinyin)
                            }
                            // The existing list is reused and cleared, so each emission holds the
                            // star-marked entries (on page 1 only) followed by just this page's
                            // items.
                            val list = followsLiveData.value
                                ?: arrayListOf<FollowAndFanEntity>()
                            list.clear()
                            if (starMarkList.isNotEmpty() && curPage == 1) {
                                list.addAll(starMarkList)
                            }
                            list.addAll(data)
                            followsLiveData.value = list
                            // For example, 20 items gives Success and page 2 is next, while 7
                            // items gives NoMoreData.
                            if (data.size >= count) {
                                loadMoreStatus.value = LoadMoreStatus.Success
                            } else {
                                loadMoreStatus.value = LoadMoreStatus.NoMoreData
                            }
                            curPage++
                        } else {
                            if (curPage == 1) {
                                // An empty first page still shows the star-marked entries, as a
                                // copy so later changes to starMarkList do not alter the published
                                // list.
                                followsLiveData.value = starMarkList.toMutableList()
                            }
                            loadMoreStatus.value = LoadMoreStatus.NoMoreData
                        }
                    } else {
                        loadMoreStatus.value = LoadMoreStatus.Fail
                    }
                }, {
                    // Every error marks the load as failed; only network errors show a toast.
                    loadMoreStatus.value = LoadMoreStatus.Fail
                    if (it is IOException) {
                        ToastUtils.showShort(StringUtils.getString(R.string.NET_WORK_ERROR))
                    }
                })
        )
    }

    fun refresh(userId: Int) {
        // Cleared first because the page-1 load adds the extra entries again; without this they
        // would be duplicated.
        starMarkList.clear()
        curPage = 1
        getMyFollows(userId)
    }

    fun changeStarMark(starMark: Boolean, targetUser: FollowAndFanEntity) {
        performRequestWithoutDialog(
            repository.setStarMark(starMark, targetUser.user.id),
            object : ResponseCallback<Any> {
                override fun callback(t: Any?) {
                    // When unmarking, an entry not found in starMarkList is left unchanged;
                    // otherwise the flag is cleared on both objects, the entry is removed and its
                    // former index is posted.
                    if (!starMark) {
                        val index = starMarkList.indexOfFirst { it.user.id == targetUser.user.id }
                        if (index == -1) return
                        targetUser.star_mark = false
                        starMarkList[index].star_mark = false
                        starMarkList.removeAt(index)
                        removePosition.value = index
                    } else {
                        // Marking appends, so the posted index is the new last one, for example 3
                        // when three were already starred.
                        targetUser.star_mark = true
                        starMarkList.add(targetUser)
                        insertPosition.value = starMarkList.size - 1
                    }
                }

            })
    }
}
