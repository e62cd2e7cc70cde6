/*
 * Holds the filter state for a wrong-question list screen and turns it into a request parameter
 * map. Tag lists come from the repository once, are split by type into four LiveData, and are read
 * back when buildFilterResultCallBack builds the map. Difficulty, grasp, print status and a
 * date-range mode feed the same map. confirmSaveData snapshots the calendar selection and date
 * mode, and reStoryPrevData writes that snapshot back. Every setter assigns LiveData.value
 * directly, so callers must be on the main thread.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.Calendar
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import repository.WrongBookRepository

class WrongBookListActivityViewModel : BaseViewModel() {
    private val repository = WrongBookRepository()
    /**
     * -1 means no print filter, and buildFilterResultCallBack then sends 0; any other value is
     * passed through unchanged.
     */
    var printed = -1
    var mLabelsList: MutableList<TagEntity> = arrayListOf()
    private val isInitDataStatusMutableLiveData = MutableLiveData(true)

    //选中的日期列表
    private val mCalendarMutableLiveData = MutableLiveData<MutableList<Calendar>?>(null)
    /**
     * Calling it with no argument clears the selection, and a null selection adds no time bounds
     * in mode 4.
     */
    fun setCalendars(calendars:MutableList<Calendar>?=null) {
        this.mCalendarMutableLiveData.value = calendars
    }
    /**
     * Snapshot written only by confirmSaveData and read only by reStoryPrevData, so the last
     * confirmed state survives later edits.
     */
    var mCalendarList: MutableList<Calendar>? = null
    private var mCustomDateSelectStatus = 0

    /**
     * Date mode read by buildFilterResultCallBack: 1, 2 and 3 are fixed windows ending now, 4 uses
     * the calendar selection, and any other value adds no time bounds.
     */
    private var mCustomDateStatusMutableLiveData = MutableLiveData(0)
    private val mPageMutableLiveData = MutableLiveData(1)
    fun setPageLiveData(page:Int){
        mPageMutableLiveData.value = page
    }

    fun pageMutableLiveData(): LiveData<Int> {
        return mPageMutableLiveData
    }

    private val mIssueReasonTagMutableLiveData = MutableLiveData<List<TagEntity>>()
    private val mIssueTypeTagMutableLiveData = MutableLiveData<List<TagEntity>>()
    private val mIssueSourceTagMutableLiveData = MutableLiveData<List<TagEntity>>()
    private val mIssueCustomTagMutableLiveData = MutableLiveData<List<TagEntity>>()
    private val mDifficultyMutableLiveData = MutableLiveData<List<Int>>(arrayListOf())
    private val mGraspMutableLiveData = MutableLiveData<List<Int>>(arrayListOf())
    /**
     * Set inside applyIssueLabels, not when the request starts, so a second call made before the
     * first response arrives still sends another request.
     */
    private var loadedLabels = false

    fun loadIssueLabel() {
        if (loadedLabels){
            return
        }
        performRequestWithoutDialog(repository.getTagList()) { datas ->
            applyIssueLabels(this, datas)
        }
    }

    /**
     * 构建筛选条件返回结果
     */
    fun buildFilterResultCallBack(): HashMap<String, Any> {
        // One builder is shared by every section, so each section must clear it after use or its
        // ids would leak into the next key.
        val params = HashMap<String, Any>()
        val sb = StringBuilder()
        //拼接打印状态
        if (printed!=-1){
            params["printed"] = printed
        } else {
            //全部
            params["printed"] = 0
        }
        //拼接掌握
        params["proficient"] = "0"
        // For example, grasp [1, 3] gives "1,3", while a null or empty list leaves the default
        // "0".
        graspLiveData().value?.let { itGrasps ->
            if (itGrasps.isNotEmpty()) {
                itGrasps.forEach {
                    sb.append(it).append(",")
                }
                // Drops the trailing comma left by the loop.
                sb.deleteCharAt(sb.length - 1)
                params["proficient"] = sb.toString()
                sb.clear()
            }
        }
        //拼接难易
        params["difficulty"] = "0"
        difficultyLiveData().value?.let { itDifficulty ->
            if (itDifficulty.isNotEmpty()) {
                itDifficulty.forEach {
                    sb.append(it).append(",")
                }
                sb.deleteCharAt(sb.length - 1)
                params["difficulty"] = sb.toString()
                sb.clear()
            }
        }
        //拼接自定义
        val currentTimeStamp =TimeUtils.getNowMills()/1000
        when(customDateStatusLiveData().value ?: 0){
            1->{
                // 604800 is 7 × 86400, the seconds in seven days.
                params["startTime"] = currentTimeStamp-604800
                params["stopTime"] = currentTimeStamp
            }
            2->{
                // 2592000 is 30 × 86400, the seconds in thirty days.
                params["startTime"] = currentTimeStamp-2592000
                params["stopTime"] = currentTimeStamp
            }
            3->{
                // 15552000 is 180 × 86400, the seconds in one hundred eighty days.
                params["startTime"] = currentTimeStamp-15552000
                params["stopTime"] = currentTimeStamp
            }
            4->{
                // The else branch calls first(), so a non-null selection must hold at least one
                // day.
                calendarLiveData().value?.let {
                    if (it.size==1){
                        // A single day spans 00:00:01 to 23:59:59 of that day, parsed from an
                        // unpadded "year-month-day time" string.
                        params["startTime"] = TimeUtils.string2Millis("${it.first().year}-${it.first().month}-${it.first().day} 00:00:01")/1000
                        params["stopTime"] = TimeUtils.string2Millis("${it.first().year}-${it.first().month}-${it.first().day} 23:59:59")/1000
                    } else {
                        // A range starts at the first entry's own timestamp and ends at 23:59:59
                        // of the last entry, so the list is expected to run from earliest to
                        // latest.
                        params["startTime"] = it.first().timeInMillis/1000
                        params["stopTime"] = TimeUtils.string2Millis("${it.last().year}-${it.last().month}-${it.last().day} 23:59:59")/1000
                    }
                }
            }
        }
        //拼接questionSource
        mIssueSourceTagMutableLiveData.value?.let {
            // Only tags with isLabelIsSelect set contribute ids, and the key is left out entirely
            // when none are selected, unlike proficient and difficulty, which default to "0".
            it.forEach { tagEntity ->
                if (tagEntity.isLabelIsSelect){
                    sb.append(tagEntity.id).append(",")
                }
            }
        }
        // This check relies on the builder being empty before the loop, which the earlier clears
        // guarantee.
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
            params["quesFromLabelIds"] = sb.toString()
            sb.clear()
        }

        //拼接customizeLabel
        mIssueCustomTagMutableLiveData.value?.let {
            it.forEach { tagEntity ->
                if (tagEntity.isLabelIsSelect){
                    sb.append(tagEntity.id).append(",")
                }
            }
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
            params["customLabelIds"] = sb.toString()
            sb.clear()
        }

        //拼接questionTypeLabel
        mIssueTypeTagMutableLiveData.value?.let {
            it.forEach { tagEntity ->
                if (tagEntity.isLabelIsSelect){
                    sb.append(tagEntity.id).append(",")
                }
            }
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
            params["questionTypeLabelIds"] = sb.toString()
            sb.clear()
        }

        //拼接reasonLabel
        mIssueReasonTagMutableLiveData.value?.let {
            it.forEach { tagEntity ->
                if (tagEntity.isLabelIsSelect){
                    sb.append(tagEntity.id).append(",")
                }
            }
        }

        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
            params["reasonLabelIds"] = sb.toString()
            sb.clear()
        }

        return params
    }

    //点击确定保存选中数据供恢复使用
    fun confirmSaveData() {
        mCalendarList = mCalendarMutableLiveData.value
        // The !! cannot fail here: the LiveData starts at 0 and its only setter takes a non-null
        // Int.
        mCustomDateSelectStatus = mCustomDateStatusMutableLiveData.value!!
    }

    //点击重置恢复之前数据供恢复使用
    fun reStoryPrevData() {
        // Both values come from the last confirmSaveData; if it never ran, the calendar becomes
        // null and the mode 0.
        mCalendarMutableLiveData.value = mCalendarList
        updateCustomDataStatus(mCustomDateSelectStatus)
    }


    fun updateInitDataStatusLiveData(isInit: Boolean) {
        isInitDataStatusMutableLiveData.value = isInit
    }

    /**
     * Round-trips the list through Gson with a TagEntity list type, so the copy can have its
     * selection flags edited without changing the lists held in the LiveData.
     */
    fun deepCloneTagEntityList(list: List<TagEntity>): MutableList<TagEntity> {
        val tagEntityList: MutableList<TagEntity> =
            CloneUtils.deepClone(list, GsonUtils.getListType(TagEntity::class.java)) as MutableList<TagEntity>
        return tagEntityList
    }

    /**
     * Copies into a new list; Ints are immutable, so this is enough to separate the copy from the
     * source.
     */
    fun deepCloneIntEntityList(list: List<Int>): MutableList<Int> {
        val intList:MutableList<Int> = arrayListOf()
        list.forEach {
            intList.add(it)
        }
        return intList
    }

    fun isInitDataStatusLiveData(): LiveData<Boolean> {
        return isInitDataStatusMutableLiveData
    }

    fun calendarLiveData(): LiveData<MutableList<Calendar>?> {
        return mCalendarMutableLiveData
    }

    fun updateCustomDataStatus(customDate: Int) {
        this.mCustomDateStatusMutableLiveData.value = customDate
    }

    fun customDateStatusLiveData(): LiveData<Int> {
        return mCustomDateStatusMutableLiveData
    }

    fun difficultyLiveData(): LiveData<List<Int>> {
        return mDifficultyMutableLiveData
    }

    fun updateDifficultyLiveData(difficulty: List<Int>) {
        mDifficultyMutableLiveData.value = difficulty
    }

    fun graspLiveData(): LiveData<List<Int>> {
        return mGraspMutableLiveData
    }

    fun updateGraspLiveData(grasp: List<Int>) {
        mGraspMutableLiveData.value = grasp
    }

    fun updateReasonTagLiveData(datas: List<TagEntity>) {
        mIssueReasonTagMutableLiveData.value = datas
    }

    fun issueReasonTagLiveData(): LiveData<List<TagEntity>> {
        return mIssueReasonTagMutableLiveData
    }

    fun updateTypeTagLiveData(datas: List<TagEntity>) {
        mIssueTypeTagMutableLiveData.value = datas
    }

    fun issueTypeTagLiveData(): LiveData<List<TagEntity>> {
        return mIssueTypeTagMutableLiveData
    }

    fun updateSourceTagLiveData(datas: List<TagEntity>) {
        mIssueSourceTagMutableLiveData.value = datas
    }

    fun issueSourceTagLiveData(): LiveData<List<TagEntity>> {
        return mIssueSourceTagMutableLiveData
    }

    fun updateCustomTagLiveData(datas: List<TagEntity>) {
        mIssueCustomTagMutableLiveData.value = datas
    }

    fun issueCustomTagLiveData(): LiveData<List<TagEntity>> {
        return mIssueCustomTagMutableLiveData
    }

    //按类型将标签分组
    private fun applyIssueLabels(
        model: WrongBookListActivityViewModel,
        datas: List<TagEntity>
    ) {
        // Type 1 goes to reason, 2 to question type, 3 to custom and 4 to source; any other type
        // is dropped.
        val reasonList = mutableListOf<TagEntity>()
        val typeList = mutableListOf<TagEntity>()
        val customList = mutableListOf<TagEntity>()
        val sourceList = mutableListOf<TagEntity>()
        // Set before grouping, so even an empty response stops loadIssueLabel from requesting
        // again.
        loadedLabels = true
        for (data in datas) {
            when (data.type) {
                1 -> reasonList.add(data)
                2 -> typeList.add(data)
                3 -> customList.add(data)
                4 -> sourceList.add(data)
            }
        }
        model.updateReasonTagLiveData(reasonList)
        model.updateTypeTagLiveData(typeList)
        model.updateCustomTagLiveData(customList)
        model.updateSourceTagLiveData(sourceList)
    }

    /**
     * True once a tag response has been grouped on this instance.
     */
    fun hasLoadedLabels(): Boolean = loadedLabels

    companion object {
        /**
         * Same as the label response handler in loadIssueLabel: groups the labels by type into
         * the four label LiveData.
         */
        @JvmStatic
        fun dispatchIssueLabels(model: WrongBookListActivityViewModel, datas: List<TagEntity>) {
            // Passes model both as receiver and as argument, so the loaded flag and all four lists
            // are updated on that one instance.
            model.applyIssueLabels(model, datas)
        }
    }
}
