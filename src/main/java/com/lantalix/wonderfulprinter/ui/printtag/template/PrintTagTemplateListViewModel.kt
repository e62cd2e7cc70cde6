/*
 * Pages print-tag templates for one category from PrintTemplateRepository and exposes each page
 * and a NetworkStatus as LiveData. refresh and loadMore set a loading state and call sendRequest,
 * whose response sets the next state; those states gate later calls, so neither method starts a
 * request while one they began is pending. updateCategory must run first, because the recently
 * used category is detected from it once and then read from shared preferences instead of the
 * network.
 */
package com.lantalix.wonderfulprinter.ui.printtag.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommonLabelEntity
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import repository.PrintTemplateRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.min

class PrintTagTemplateListViewModel: BaseViewModel() {
    private val repository = PrintTemplateRepository()
    /**
     * Full page size: a first page shorter than this is treated as the last one.
     */
    private val defaultRequestResultListSize = 20
    private var firstRequestResultListSize = 0
    /**
     * Index of the next page to request; refresh resets it to 0 and each successful response with
     * data advances it.
     */
    private var page = 0
    private lateinit var categoryEntity: CommonLabelEntity
    /**
     * Evaluated once, when updateCategory forces it, so a later category change does not alter it.
     */
    val isLastNewUseHistory by lazy { categoryEntity.id == -1 && categoryEntity.name == StringUtils.getString(R.string.last_new_use) }
    private val templateMutableLiveData = MutableLiveData<List<PrintTagTemplateEntity>>()
    private val requestStatusData = MutableLiveData<NetworkStatus>()
    val requestStatus: LiveData<NetworkStatus> = requestStatusData
    val templateLiveData: LiveData<List<PrintTagTemplateEntity>> = templateMutableLiveData

    private fun sendRequest() {
        autoDispose(
            repository.requestTemplateList(categoryEntity.id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isResult) {
                        var state: NetworkStatus? = null
                        result.data?.let {
                            templateMutableLiveData.value = it
                            // A first page of 20 items gives LOADED; any shorter list, even 8
                            // items, gives INITIAL_EMPTY, which the fragment shows as no more
                            // data.
                            if (page == 0) {//第一页数据
                                state = if (it.size < defaultRequestResultListSize) {
                                    NetworkStatus.INITIAL_EMPTY
                                } else {
                                    NetworkStatus.LOADED
                                }
                                firstRequestResultListSize = it.size
                                page++
                            } else {//非第一页数据
                                page++
                                state = if (it.size >= min(defaultRequestResultListSize, firstRequestResultListSize)) {
                                    NetworkStatus.LOADED
                                } else {
                                    NetworkStatus.COMPLETED
                                }

                            }
                        }

                        //没有返回数据时，第一页为空，否则为已全部加载
                        if (state == null) {
                            // page is still 0 here only if no response has yet carried data.
                            state = if (page == 0) {
                                NetworkStatus.INITIAL_EMPTY
                            } else {
                                NetworkStatus.COMPLETED
                            }
                        }
                        requestStatusData.value = state
                    } else {
                        requestStatusData.value = NetworkStatus.FAILED
                    }
                }, {
                    requestStatusData.value = NetworkStatus.FAILED
                })
        )
    }

    fun loadLastNewUseTemplateList() {
        // Sets no requestStatus value, so none of the status-driven refresh animations run for
        // this list.
        val jsonList = SPUtils.getInstance().getString("RECENT_USE_TEMPLATE_KEY", "")
        templateMutableLiveData.value =  GsonUtils.fromJson(
            jsonList,
            GsonUtils.getListType(PrintTagTemplateEntity::class.java)
        )
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // page 0 means no first page has arrived yet, so there is nothing to continue from.
        if (isLastNewUseHistory || page == 0){
            return
        }
        when (requestStatusData.value) {
            NetworkStatus.LOADED -> {
                // Set before sending, so repeated calls during the request fall through to the
                // else branch.
                requestStatusData.value = NetworkStatus.LOADING
                sendRequest()
            }
            NetworkStatus.FAILED -> {
                requestStatusData.value = NetworkStatus.LOADING
                sendRequest()
            }
            else -> {
                //其他状态时不发起本次请求
            }
        }
    }

    /**
     * 刷新，重新从第一页请求数据
     */
    fun refresh() {
        // Before updateCategory there is no category to request, so the call is ignored.
        if (!::categoryEntity.isInitialized) return
        //正在请求时，阻止请求
        if (requestStatusData.value == NetworkStatus.INITIAL_LOADING || requestStatusData.value == NetworkStatus.LOADING) {
            return
        }
        requestStatusData.value = NetworkStatus.INITIAL_LOADING
        page = 0
        sendRequest()
    }

    fun updateCategory(entity: CommonLabelEntity) {
        categoryEntity = entity
        isLastNewUseHistory
    }

    fun canLoadMore() = !isLastNewUseHistory && requestStatusData.value != null && requestStatusData.value == NetworkStatus.LOADED
    fun getAutoLoadMoreRequestItemPosition(lastPosition: Int, totalCount: Int): Boolean {
        // Half the reference page size is the trigger margin; before any first page,
        // firstRequestResultListSize is 0, the margin is 0, and no valid position reaches
        // totalCount, so the result is false.
        return lastPosition >= totalCount - (min(defaultRequestResultListSize, firstRequestResultListSize) shr 1)
    }
}
