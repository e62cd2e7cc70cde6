/*
 * Queries drafts one page at a time and deletes drafts by id through DraftRepository, publishing
 * results through LiveData. getDrafts sends maxCount, curPage, printFunType and extraInfo, posts
 * each non-empty page to draftLiveData and advances curPage, while loadMoreStatus tells observers
 * whether another page can follow. Nothing here resets curPage, so reloading from the start needs
 * it set back to 1.
 */
package com.lantalix.wonderfulprinter.ui.draftbox

import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.DraftEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import repository.DraftRepository
import callback.ResponseCallback

class DraftViewModel : BaseViewModel() {

    var printFunType = -1

    var extraInfo: String? = ""

    val repository = DraftRepository()

    val maxCount = 20
    var curPage = 1

    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    val draftLiveData = MutableLiveData<MutableList<DraftEntity>>()


    /**
     * Joins the ids with commas, so ids 3, 7 and 9 become "3,7,9", and sends a single delete
     * request; a null or empty list sends nothing and cb never runs.
     */
    fun deleteDraft(draftList: List<DraftEntity>?, cb: Runnable) {
        draftList?.let {
            if (!it.isNullOrEmpty()) {
                val idStr = StringBuilder()
                it.forEachIndexed { i, draft ->
                    idStr.append(draft.id)
                    if (i != it.size - 1) {
                        idStr.append(",")
                    }
                }
                performRequestWithoutDialog(repository.deleteDrafts(idStr.toString())) {
                    onDeleteDone(cb, it)
                }
            }
        }
    }

    fun getDrafts() {
        performRequestWithoutDialog(repository.queryDrafts(maxCount, curPage,
                printFunType, extraInfo),
                object : ResponseCallback<MutableList<DraftEntity>> {
                    override fun callback(draftList: MutableList<DraftEntity>?) {
                        // A full page of 20 gives Success and moves curPage from 1 to 2, while 12
                        // items give NoMoreData; an empty or null reply ends paging and leaves
                        // draftLiveData and curPage unchanged.
                        if (!draftList.isNullOrEmpty()) {
                            draftLiveData.value = draftList
                            //如果当次页加载的数量>=maxCount，那么可以加载下一页
                            curPage++
                            if (draftList.size >= maxCount) {
                                loadMoreStatus.value = LoadMoreStatus.Success
                            } else {
                                loadMoreStatus.value = LoadMoreStatus.NoMoreData
                            }
                        } else {
                            loadMoreStatus.value = LoadMoreStatus.NoMoreData
                        }
                    }

                    // Both failure paths keep curPage as it is, so a retry asks for the same page
                    // again.
                    override fun errorCallback(error: ResponseError?) {
                        loadMoreStatus.value = LoadMoreStatus.Fail
                    }

                    override fun netErrorCallback() {
                        loadMoreStatus.value = LoadMoreStatus.Fail
                    }
                })
    }

    companion object {
        @JvmStatic
        fun onDeleteDone(cb: Runnable, result: Any?) {
            cb.run()
        }
    }
}
