/*
 * Keeps, for each of four tag types, the list of available tags and the list the user has
 * selected, as LiveData the screen observes. getWrongBookLabel loads all tags from the repository
 * and sorts them into the four lists. createLabel and deleteLabel send a create or delete request
 * and, once it returns, update both the tag list and the selection of that type. The selection is
 * never updated step by step: saveSelectTag rebuilds it each time from the caller's set of
 * selected positions, so those positions must index the tag list as it is at the moment of the
 * call.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.entity.WrongBookGradesEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import repository.WrongBookRepository

// Tag type codes: 1 = cause, 2 = type, 3 = custom, 4 = from
open class AddWrongBookTagViewModel : BaseViewModel() {

    val repository = WrongBookRepository()


    var wrongBookGradesEntity = MutableLiveData<WrongBookGradesEntity>()

    /**
     * Available tags per type; each change edits the list in place and reassigns it to value so
     * observers are notified.
     */
    val causeTag = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    val typeTag = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    val customTag = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    val fromTag = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    /**
     * Selected tags per type, replaced by a fresh list on each saveSelectTag call.
     */
    val selectCauseList = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    val selectTypeList = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    val selectCustomList = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    val selectFromList = MutableLiveData<MutableList<TagEntity>>(mutableListOf())

    /**
     * Inserts at index 0 so the newest tag appears first; a null tagEntity skips the insert but
     * still reassigns the value, and a type outside 1..4 does nothing.
     */
    fun addTag( type: Int, tagEntity: TagEntity?) {
        when (type) {
            1 -> {
                causeTag.value = causeTag.value?.apply { add(0, tagEntity ?: return@apply) }
            }
            2 -> {
                typeTag.value = typeTag.value?.apply { add(0, tagEntity ?: return@apply) }
            }
            3 -> {
                customTag.value = customTag.value?.apply { add(0, tagEntity ?: return@apply) }
            }
            4 -> {
                fromTag.value = fromTag.value?.apply { add(0, tagEntity ?: return@apply) }
            }
        }
    }

    /**
     * removeAt throws if position is outside the list; called only from dispatchDeleteLabelResult.
     */
    private fun removeTag(type: Int, position: Int) {
        when (type) {
            1 -> {
                causeTag.value = causeTag.value?.apply { removeAt(position) }
            }
            2 -> {
                typeTag.value = typeTag.value?.apply { removeAt(position) }
            }
            3 -> {
                customTag.value = customTag.value?.apply { removeAt(position) }
            }
            4 -> {
                fromTag.value = fromTag.value?.apply { removeAt(position) }
            }
        }
    }

    // Rebuilds the selection from the selected positions; action 1 adds tagEntity in front, any other action removes it
    fun saveSelectTag(action: Int, tagEntity: TagEntity, type: Int, selectList: Set<Int>) {
        val list = arrayListOf<TagEntity>()
        when (type) {
            1 -> {
                // Positions are read in the set's iteration order, and a position past the end of
                // the list throws; e.g. causeTag [A, B, C] with positions iterated as 2 then 0 and
                // action 1 with D gives [D, C, A].
                selectList?.forEach {
                    causeTag.value?.get(it)?.let { it1 -> list.add(it1) }
                }
                if (action == 1) {
                    list.add(0, tagEntity)
                } else {
                    // remove drops only the first equal element, so a tag present twice keeps one
                    // copy.
                    if (list.contains(tagEntity)) {
                        list.remove(tagEntity)
                    }
                }
                selectCauseList.value = list
            }
            2 -> {
                selectList?.forEach {
                    typeTag.value?.get(it)?.let { it1 -> list.add(it1) }
                }
                if (action == 1) {
                    list.add(0, tagEntity)
                } else {
                    if (list.contains(tagEntity)) {
                        list.remove(tagEntity)
                    }
                }
                selectTypeList.value = list
            }
            3 -> {
                selectList?.forEach {
                    customTag.value?.get(it)?.let { it1 -> list.add(it1) }
                }
                if (action == 1) {
                    list.add(0, tagEntity)
                } else {
                    if (list.contains(tagEntity)) {
                        list.remove(tagEntity)
                    }
                }
                selectCustomList.value = list
            }
            4 -> {
                selectList?.forEach {
                    fromTag.value?.get(it)?.let { it1 -> list.add(it1) }
                }
                if (action == 1) {
                    list.add(0, tagEntity)
                } else {
                    if (list.contains(tagEntity)) {
                        list.remove(tagEntity)
                    }
                }
                selectFromList.value = list
            }
        }
    }

    fun createLabel(type: Int, string: String?, selectedList: MutableSet<Int>) {
        // A null or empty name shows a toast and sends no request.
        if (TextUtils.isEmpty(string)) {
            ToastUtils.showShort("标签不能为空")
            return
        }
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // LiveData value may be set.
        autoDispose(repository.getTagInfo(type, string).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
            if (it.isResult) {
                // For type 2 the caller's set is cleared, so the new tag becomes the only selected
                // type tag; other types add it to the existing selection.
                if (type == 2 && selectedList.size > 0) {
                    selectedList.clear()
                }
                // saveSelectTag runs before addTag because selectedList indexes the list before
                // the new tag is inserted at index 0, which shifts every entry down by one.
                saveSelectTag(1, it.data, type, selectedList)
                addTag(type, it.data)
            } else {
                // Error code 1038 gets its own duplicate-tag toast; every other error goes to
                // PrintUtils.handleResponseError.
                if (it.errors.code == 1038) {
                    ToastUtils.showShort("标签不允许重复")
                } else {
                    PrintUtils.handleResponseError(it.errors)
                }
            }
        }, { e ->
            e.printStackTrace()
            ToastUtils.showShort("标签创建失败")
        }))
    }

    /**
     * position and selectedList must index the tag list of the given type as it was when the user
     * acted; they are used only after the request returns.
     */
    fun deleteLabel(id: Int, position: Int, type: Int, selectedList: Set<Int>) {
        performRequestWithoutDialog(repository.isEnabled(id)) { result ->
            dispatchDeleteLabelResult(type, this, position, selectedList, result)
        }
    }


    /**
     * Replaces all four tag lists; the selection lists are left as they are.
     */
    fun getWrongBookLabel() {
        performRequestWithoutDialog(repository.getTagList()) { data: List<TagEntity> ->
            dispatchWrongBookLabels(this, data)
        }
    }

    companion object {
        /**
         * Handler of a successful label delete: the tag at position leaves the selection, then
         * the list.
         */
        @JvmStatic
        fun dispatchDeleteLabelResult(type: Int, model: AddWrongBookTagViewModel, position: Int, selectedList: Set<Int>, result: Boolean?) {
            when (type) {
                1 -> {
                    // The tag is read before removeTag, since after removal the same position
                    // holds the next tag or is out of range.
                    model.causeTag.value?.get(position)?.let { model.saveSelectTag(2, it, type, selectedList) }
                }
                2 -> {
                    model.typeTag.value?.get(position)?.let { model.saveSelectTag(2, it, type, selectedList) }
                }
                3 -> {
                    model.customTag.value?.get(position)?.let { model.saveSelectTag(2, it, type, selectedList) }
                }
                4 -> {
                    model.fromTag.value?.get(position)?.let { model.saveSelectTag(2, it, type, selectedList) }
                }
            }
            model.removeTag(type, position)
        }

        /**
         * Handler of the label list: the tags are split by type into the four tag lists.
         */
        @JvmStatic
        fun dispatchWrongBookLabels(model: AddWrongBookTagViewModel, data: List<TagEntity>) {
            // resultList to resultList3 hold types 1 to 4 in input order; tags of any other type
            // are dropped.
            val resultList = ArrayList<TagEntity>()
            val resultList1 = ArrayList<TagEntity>()
            val resultList2 = ArrayList<TagEntity>()
            val resultList3 = ArrayList<TagEntity>()
            data.forEach {
                when (it.type) {
                    1 -> {
                        resultList.add(it)
                    }
                    2 -> {
                        resultList1.add(it)
                    }
                    3 -> {
                        resultList2.add(it)
                    }
                    4 -> {
                        resultList3.add(it)
                    }
                }
            }
            model.causeTag.value = resultList
            model.typeTag.value = resultList1
            model.customTag.value = resultList2
            model.fromTag.value = resultList3
        }
    }
}
