/*
 * Loads a user's images page by page and turns them into rows for PersonalImageAdapter: a year
 * header when the year changes, a labelled row when the month changes, then unlabelled rows of at
 * most three images. The last year and month seen persist across pages, so a page that continues
 * the same month adds no new headers. Every row emitted so far is kept in cacheImageGroups. When a
 * page starts inside the month of an unfilled last cached row, its first images fill that row and
 * notifyIndex reports the row's position. Only each page's new rows go out through
 * imageGroupsLiveData, followed by loadMoreStatus.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personalpicture

import androidx.lifecycle.MutableLiveData
import callback.ResponseCallback
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.PersonalImageGroup
import com.lantalix.wonderfulprinter.entity.PostImage
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import app.community.CommunityRepository
import repository.PersonalImageRepository

class PersonalImageViewModel : BaseViewModel() {

    /**
     * Page size, also used to tell whether a page was the last one.
     */
    private val count = 20 //一次拉取数据条数

    private var curPage = 1 //当前分页

    private val personalImageRepository = PersonalImageRepository()
    private val communityRepository = CommunityRepository()

    /**
     * Owner whose images are requested; set it before the first loadMore.
     */
    var uid: Int = 0

    private val imageGroups = mutableListOf<PersonalImageGroup>() //本页图片，不超过三张图一组
    private val cacheImageGroups = mutableListOf<PersonalImageGroup>() //已加载的全部图片分组

    val imageGroupsLiveData = MutableLiveData<List<PersonalImageGroup>>()
    val notifyIndex = MutableLiveData<Int>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    /**
     * Both start at 0, so the first image opens a year header unless its year parses as 0.
     */
    private var curMonth: Int = 0//按时间由新到久，此2值表记录同一时段的最后一次更新的值
    private var curYear: Int = 0//同上

    /**
     * Takes the second "-"-separated field of created_at, so "YYYY-MM-..." gives MM; a value
     * without "-" throws.
     */
    private fun getMonth(created_at: String): Int {
        return created_at.split("-")[1].toInt()
    }

    private fun getYear(created_at: String): Int {
        return created_at.split("-")[0].toInt()
    }

    /**
     * Fetches a post without a loading dialog; cb runs only when the response entity is non-null.
     */
    fun loadDynamicInfo(dynamicId: Int, cb: (CommunityDynamicEntity) -> Unit) {
        performRequestWithoutDialog(communityRepository.getDynamic(dynamicId)) { entity ->
            invokeDynamicInfoCallback(cb, entity)
        }
    }

    //加载更多
    fun loadMore() {
        performRequestWithoutDialog(
            personalImageRepository.getPersonalImages(count, curPage, uid),
            object : ResponseCallback<List<PostImage>> {
                override fun callback(data: List<PostImage>?) {
                    // An empty or null page ends paging without touching the grouping state or the
                    // page number.
                    if (data == null || data.isEmpty()) {
                        loadMoreStatus.value = LoadMoreStatus.NoMoreData
                    } else {
                        // The previous page's rows are already in the cache, so only this page's
                        // rows are rebuilt here.
                        imageGroups.clear()
                        for (item in data) {
                            val year = getYear(item.created_at)
                            val month = getMonth(item.created_at)
                            if (curYear != year) { //年变化
                                curYear = year
                                curMonth = month
                                imageGroups.add(
                                    PersonalImageGroup(
                                        year = curYear.toString(), month = null, list = null
                                    )
                                )
                                // The month row directly follows the header, so the header, whose
                                // list is null, is never the last group when a later image checks
                                // its size.
                                imageGroups.add(
                                    PersonalImageGroup(
                                        year = null,
                                        month = curMonth.toString(),
                                        list = mutableListOf(item),
                                        mark = "${curYear}_${curMonth}"
                                    )
                                )
                            } else {
                                if (curMonth != month) {//在同一年中，月变化
                                    curMonth = month
                                    imageGroups.add(
                                        PersonalImageGroup(
                                            year = null,
                                            month = curMonth.toString(),
                                            list = mutableListOf(item),
                                            mark = "${curYear}_${curMonth}"
                                        )
                                    )
                                } else {//在同一月份中
                                    // The first images of a new page can top up the last group
                                    // cached from the previous page. That row is refreshed in
                                    // place through notifyIndex instead of being appended. Only a
                                    // cached group with the same year and month mark qualifies,
                                    // and only before this page has added any group.
                                    if (imageGroups.isEmpty() && cacheImageGroups.isNotEmpty() && cacheImageGroups.last().mark == "${curYear}_${curMonth}" && cacheImageGroups.last().list != null && cacheImageGroups.last().list!!.size < 3) { //有相同未加满的图片组
                                        cacheImageGroups.last().list!!.add(item)
                                        notifyIndex.value =
                                            cacheImageGroups.lastIndex //直接刷新缓存的窗口即可
                                    } else if (imageGroups.isNotEmpty() && imageGroups.last().list!!.size < 3) { //未加满，再来源数据中加入进去
                                        imageGroups.last().list!!.add(item)
                                    } else {
                                        imageGroups.add(
                                            PersonalImageGroup(
                                                year = null,
                                                month = null,
                                                list = mutableListOf(item),
                                                mark = "${curYear}_${curMonth}"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // The cache is extended after the loop, so the top-up check above only
                        // sees rows from earlier pages.
                        cacheImageGroups.addAll(imageGroups)//与已获取的数据融合
                        imageGroupsLiveData.value = imageGroups
                        // A short page means nothing further is available; a full page lets the
                        // list ask again.
                        if (data.size >= count) {
                            loadMoreStatus.value = LoadMoreStatus.Success
                        } else {
                            loadMoreStatus.value = LoadMoreStatus.NoMoreData
                        }
                        // The page advances only after a non-empty page, so an error repeats the
                        // same page on the next call.
                        curPage += 1
                    }
                }

                override fun errorCallback(error: ResponseError?) {
                    // The grouping state is untouched, so a retry resumes where the last page
                    // ended.
                    loadMoreStatus.value = LoadMoreStatus.Fail
                }
            })
    }

    companion object {
        @JvmStatic
        fun invokeDynamicInfoCallback(cb: (CommunityDynamicEntity) -> Unit, entity: CommunityDynamicEntity?) {
            if (entity != null) {
                cb(entity)
            }
        }
    }
}
