/*
 * Holds the state of the material search screen: label search results, hot labels, a history of up
 * to four labels read from KeyValueStore at start, and paged materials for the selected label.
 * Each request goes through performRequestWithoutDialog, and its result is applied by a static
 * companion handler that changes the held list in place and reassigns it so observers fire.
 * refresh must run before loadMoreMaterials, since it sets curSelectLabelId and resets curPage.
 * materialList holds only the latest page, while allLoadedMaterialList gathers every page and
 * backs getNextFourMaterials.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity
import com.lantalix.wonderfulprinter.entity.SearchMaterialLabel
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.LoadRecommentMaterialCallback
import app.material.MaterialRepository

/**
 * Cap on history entries; at this size the last entry is dropped before a new one is inserted at
 * the front.
 */
private const val MAX_HISTORY_LABEL_COUNT = 4

class SearchMaterialViewModel : BaseViewModel() {
    private val materialSquareRepository = MaterialRepository()

    val searchResult = MutableLiveData<ArrayList<SearchMaterialLabel>>()
    val materialList = MutableLiveData<ArrayList<MaterialSquareListEntity>>()
    /**
     * Gathers every page since the last refresh, unlike materialList, which the load handlers
     * refill with just the latest page.
     */
    private val allLoadedMaterialList = MutableLiveData<ArrayList<MaterialSquareListEntity>>()
    var hasMoreData = MutableLiveData<Boolean>()
    /**
     * Index of the last page loaded; refresh resets it to 0 and onLoadMoreLoaded raises it only
     * when a page has content.
     */
    var curPage = 0
    var curSelectLabelId: Int = 0
    /**
     * Compared with the loaded count to set hasMoreData; e.g. 20 loaded of 35 leaves more to load.
     */
    var curSelectTotalCount: Int = 0

    var historyLabelList = MutableLiveData<ArrayList<SearchMaterialLabel>>()
    var hotLabelList = MutableLiveData<ArrayList<SearchMaterialLabel>>()

    init {
        materialList.value = ArrayList()
        searchResult.value = ArrayList()
        allLoadedMaterialList.value = ArrayList()
        // Falls back to an empty list when nothing is stored under the key, so later !! reads of
        // the value hold.
        historyLabelList.value =
            (KeyValueStore.getObjectByType(
                "MATERIAL_HISTORY_LABEL",
                object : TypeToken<ArrayList<SearchMaterialLabel>>() {}.type
            ) as ArrayList<SearchMaterialLabel>?) ?: ArrayList()
        hotLabelList.value = ArrayList()
    }

    fun searchLabel(keyword: String) {
        performRequestWithoutDialog(
            materialSquareRepository.searchMaterialLabels(keyword)
        ) { list ->
            onSearchLabelLoaded(this, list)
        }
    }

    fun loadHotMaterialLabels() {
        performRequestWithoutDialog(
            materialSquareRepository.getMaterialLabels()
        ) { list ->
            onHotLabelsLoaded(this, list)
        }
    }

    fun addHistoryLabel(label: SearchMaterialLabel) {
        val list = historyLabelList.value!!
        var isDuplicated = false
        // return@forEach ends only the current lambda call, not the loop, so iteration goes on;
        // the flag is still set correctly.
        list.forEach {
            if (it.id == label.id) {
                isDuplicated = true
                return@forEach
            }
        }
        if (!isDuplicated) {
            // E.g. history [A,B,C,D] plus new E: index 3 (D) is removed, then E goes first, giving
            // [E,A,B,C].
            if (list.size >= MAX_HISTORY_LABEL_COUNT) {
                list.removeAt(MAX_HISTORY_LABEL_COUNT - 1)
            }
            list.add(0, label)
            // Reassigning the same list instance notifies observers of the in-place change.
            historyLabelList.value = list
        }
    }

    fun clearHistory() {
        val list = historyLabelList.value!!
        list.clear()
        historyLabelList.value = list
    }

    /**
     * Delivers up to four materials after entity in load order, loading further pages and calling
     * itself again until four are available or no more pages remain.
     */
    fun getNextFourMaterials(entity: MaterialSquareListEntity, result: LoadRecommentMaterialCallback<List<MaterialSquareListEntity>>) {
        val index = getMaterialPosition(entity)
        if (index == -1) {
            result.empty()
            return
        }

        // entity is the last loaded item, so nothing follows it yet.
        if (index + 1 >= allLoadedMaterialList.value!!.size ) {
            if (hasMoreData.value!!) {
                loadMoreMaterials { getNextFourMaterials(entity, result) }
            } else {
                result.empty()
            }
        } else if (allLoadedMaterialList.value!!.size - 1 >= index + 4) {
            val list = allLoadedMaterialList.value!!.subList(index + 1, index + 5)
            result.success(list)
        } else {
            if (hasMoreData.value!!) {
                loadMoreMaterials { getNextFourMaterials(entity, result) }
            } else {
                // Fewer than four remain and nothing more will load, so the remaining tail is
                // returned.
                val list = allLoadedMaterialList.value!!.subList(index + 1, allLoadedMaterialList.value!!.size)
                result.success(list)
            }
        }
    }

    /**
     * indexOf compares with equals and gives -1 when the entity is not among the loaded items.
     */
    private fun getMaterialPosition(entity: MaterialSquareListEntity): Int {
        return allLoadedMaterialList.value!!.indexOf(entity)
    }

    /**
     * needIndex is sent only with page 0; loadMoreMaterials passes 0 in its place.
     */
    fun refresh(labelid: Int, needIndex: Int) {
        curSelectLabelId = labelid
        curPage = 0
        performRequestWithoutDialog(
            materialSquareRepository.getMaterialSquare(
                labelid,
                needIndex,
                0
            )
        ) { content ->
            onRefreshLoaded(this, content)
        }
    }

    fun loadMoreMaterials(callback: (() -> Unit)? = null) {
        performRequestWithoutDialog(
            materialSquareRepository.getMaterialSquare(curSelectLabelId, 0, curPage + 1)
        ) { content ->
            onLoadMoreLoaded(this, callback, content)
        }
    }

    companion object {
        @JvmStatic
        fun onSearchLabelLoaded(viewModel: SearchMaterialViewModel, list: ArrayList<SearchMaterialLabel>) = with(viewModel) {
            val curList = searchResult.value!!
            curList.clear()
            curList.addAll(list)
            searchResult.value = curList
        }

        @JvmStatic
        fun onHotLabelsLoaded(viewModel: SearchMaterialViewModel, list: ArrayList<SearchMaterialLabel>?) = with(viewModel) {
            // A null response leaves the current hot labels unchanged.
            if (list != null) {
                val curList = hotLabelList.value!!
                curList.clear()
                curList.addAll(list)
                hotLabelList.value = curList
            }
        }

        @JvmStatic
        fun onRefreshLoaded(viewModel: SearchMaterialViewModel, content: List<MaterialSquareListEntity>?) = with(viewModel) {
            // A null or empty first page clears both lists and marks that no more data exists.
            if (content == null || content.isEmpty()) {
                val emptyList = materialList.value!!
                emptyList.clear()
                allLoadedMaterialList.value!!.clear()
                materialList.value = emptyList
                hasMoreData.value = false
            } else {
                val list = materialList.value!!
                list.clear()
                list.addAll(content)

                allLoadedMaterialList.value!!.clear()
                allLoadedMaterialList.value!!.addAll(content)

                materialList.value = list
                // Only the first page is loaded here, so its size is the whole loaded count.
                hasMoreData.value = content.size < curSelectTotalCount
            }
        }

        @JvmStatic
        fun onLoadMoreLoaded(viewModel: SearchMaterialViewModel, callback: (() -> Unit)?, content: List<MaterialSquareListEntity>?) = with(viewModel) {
            // The callback still runs, so a waiting getNextFourMaterials call checks again with
            // hasMoreData now false and returns what it has.
            if (content == null || content.isEmpty()) {
                hasMoreData.value = false
                callback?.invoke()
            } else {
                // The counter advances only on a non-empty page, so after an empty response the
                // next call asks for the same page number.
                curPage++
                val list = materialList.value!!
                list.clear()
                list.addAll(content)
                allLoadedMaterialList.value!!.addAll(content)
                materialList.value = list
                // Here the gathered total, not the page size, is compared with
                // curSelectTotalCount.
                hasMoreData.value = allLoadedMaterialList.value!!.size < curSelectTotalCount
                callback?.invoke()
            }
        }
    }
}
