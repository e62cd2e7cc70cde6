/*
 * A bottom-anchored dialog lets the user narrow a subject's questions by question type, area and
 * difficulty, then passes a query address built from those choices to mConfirmClickListener. It
 * has three pages, FILTER, AREA and QUESTION_TYPE, and changeViewStatus switches between them. On
 * a sub-page the user toggles items in an adapter's list. Confirm copies that list into
 * mPreviousAreaList or mPreviousQuestionTypeList, and the state icon rebuilds the adapter from
 * that copy. Confirm on FILTER commits the pending lists and difficulty into FilterDialogStatus,
 * and hintText restores them from it. Every hand-off deep-clones the lists, so the adapter,
 * pending and recorded copies do not share item objects.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogFilterSubjectListBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.KnowsLibAreaEntity
import com.lantalix.wonderfulprinter.entity.KnowsLibQuestionTypeEntity
import com.lantalix.wonderfulprinter.entity.SubjectFilterDialogPageState
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.knowslib.adapter.SubjectFilterAreaListAdapter
import com.lantalix.wonderfulprinter.ui.knowslib.adapter.SubjectFilterQuestionListAdapter
import repository.KnowsLibRepository

/**
 * A plain Dialog that takes grade and subject ids in its constructor; initView copies them into
 * mGradesId and mSubjectId, which the load request and filteredURL read.
 */
@Suppress("unused")
class FilterSubjectListDialogFragment(val ctx: Context, private val gradesId: Int, private val subjectId: Int) :
    Dialog(ctx) {
    /**
     * Inflated in onCreate, so every method that touches the binding must run after onCreate;
     * initView is called from there for that reason.
     */
    private lateinit var dataBinding: DialogFilterSubjectListBinding

    private var respository: KnowsLibRepository = KnowsLibRepository()

    /**
     * Copied from gradesId in initView; stays 0 until then.
     */
    private var mGradesId = 0

    private var mSubjectId = 0

    /**
     * Set when a list fails to load. A true flag stops its page from opening, keeps its ids out of
     * the address and makes the reset check treat it as "all".
     */
    private var areaLoadDataFialed: Boolean = false



    private var questionTypeDataFialed: Boolean = false

    /**
     * Pending area selection: confirmed on the AREA page but not yet committed.
     * changeAreaBlockViewStatus builds the summary text from it.
     */
    private var mPreviousAreaList: MutableList<KnowsLibAreaEntity> = ArrayList()

    private var mPreviousQuestionTypeList: MutableList<KnowsLibQuestionTypeEntity> = ArrayList()

    /**
     * Difficulty filter; 0 means no filter, and the rating bar stores score + 1, so a zero-based
     * score of 2 becomes 3.
     */
    private var mDifficulty = 0

    /**
     * Number of selected areas. Item clicks move it by one, and changeAreaBlockViewStatus recounts
     * it from the pending list.
     */
    private var mSelectAreaTotalCount = 0

    private var mSelectQuestionTotalCount = 0

    /**
     * Replaced by fresh instances in initView before being bound to the recycler views.
     */
    private var mAreaAdapter: SubjectFilterAreaListAdapter = SubjectFilterAreaListAdapter()

    private var mQuestionAdapter: SubjectFilterQuestionListAdapter = SubjectFilterQuestionListAdapter()

    /**
     * 当前的筛选项状态的 STATUS ，方便于 复原/清空 等操作，定义为 内部类
     */
    private var mRecordUserOperationStatus: FilterDialogStatus = FilterDialogStatus()



    /**
     * Receives filteredURL when confirm is pressed on the FILTER page.
     */
    var mConfirmClickListener:CommonCallBack<String>?=null

    /**
     * 改变区域事件块新航的状态显示
     */
    private fun changeAreaBlockViewStatus() {
        // Recounts from the pending list and keeps only the first two selected names. For example,
        // with A, B and C selected it builds "A,B,", drops the last comma and adds "..." because 3
        // > 2, giving "A,B...".
        mSelectAreaTotalCount = 0
        var areaStr = ""
        var i = 0
        for (item in mPreviousAreaList) {
            if (item.isSelect) {
                if (i < 2) {
                    i++
                    areaStr += item.name + ","
                }
                mSelectAreaTotalCount++
            }
        }
        if (mSelectAreaTotalCount == 0) {
            dataBinding.secondaryText = StringUtils.getString(R.string.area_all_select)
            dataBinding.secondaryTextView.setTextColor(ColorUtils.getColor(R.color.text_color_9b9b9b))
        } else {
            // Safe to trim one character here, because a count above zero means at least one name
            // and its comma were appended.
            areaStr = areaStr.substring(0, areaStr.length - 1) + if (mSelectAreaTotalCount > i) "..." else ""
            dataBinding.secondaryText = areaStr
            dataBinding.secondaryTextView.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
        }
        // The all-select block is selected exactly when no area is selected.
        setAreaAllSelectBlockStatus(mSelectAreaTotalCount == 0)
    }

    /**
     * 改变题型事件块新航的状态显示
     */
    private fun changeQuestionTypeBlockViewStatus() {
        // Same counting and two-name summary as the area block, using ques_type for the text.
        mSelectQuestionTotalCount = 0
        var questionType = ""
        var i = 0
        for (item in mPreviousQuestionTypeList) {
            if (item.isSelect) {
                mSelectQuestionTotalCount++
                if (i < 2) {
                    i++
                    questionType += item.ques_type + ","
                }
            }
        }
        if (mSelectQuestionTotalCount == 0) {
            dataBinding.primaryText = StringUtils.getString(R.string.question_type_all_select)
            dataBinding.primaryTextView.setTextColor(ColorUtils.getColor(R.color.text_color_9b9b9b))
        } else {
            questionType = (questionType.substring(0, questionType.length - 1)
                    + if (mSelectQuestionTotalCount > i) "..." else "")
            dataBinding.primaryText = questionType
            dataBinding.primaryTextView.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
        }
        setQuestionAllSelectBlockStatus(mSelectQuestionTotalCount == 0)
    }

    /**
     * reset view 的可用状态信息
     */
    private fun changeResetViewEnableStatus() {
        // Reset stays enabled unless all three sections are at "all"; a list that failed to load
        // counts as "all".
        val isSelectAllArea = areaLoadDataFialed || mSelectAreaTotalCount == 0
        val isSelectAllQuestionType = questionTypeDataFialed || mSelectQuestionTotalCount == 0
        dataBinding.statusText.isEnabled =
            !(isSelectAllArea && isSelectAllQuestionType && dataBinding.difficultyAllText.isSelected)
    }

    /**
     * 改变页面状态
     *
     * @param state
     */
    private fun changeViewStatus(state: SubjectFilterDialogPageState) {
        // The state is kept in the binding as well as shown in the title, and the confirm,
        // state-icon and back-key handlers branch on it.
        dataBinding.pageState = state
        when (state) {
            SubjectFilterDialogPageState.FILTER -> dataBinding.titleText.text =
                StringUtils.getString(R.string.filter_subject_list)
            SubjectFilterDialogPageState.AREA -> dataBinding.titleText.text = StringUtils.getString(R.string.area)
            SubjectFilterDialogPageState.QUESTION_TYPE -> dataBinding.titleText.text =
                StringUtils.getString(R.string.question_type)
            else -> {}
        }
        // Every page change rechecks whether reset should be enabled.
        changeResetViewEnableStatus()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mGradesId = gradesId
        mSubjectId = subjectId
        // The dialog opens on the FILTER page with difficulty "all" and reset disabled, which
        // matches mDifficulty = 0.
        changeViewStatus(SubjectFilterDialogPageState.FILTER)
        dataBinding.masteryRatingBar.setStartDistance(112)
        mQuestionAdapter = SubjectFilterQuestionListAdapter()
        mAreaAdapter = SubjectFilterAreaListAdapter()
        val questionTypeRecycler: RecyclerView = dataBinding.questionTypeRecycler
        questionTypeRecycler.layoutManager = LinearLayoutManager(questionTypeRecycler.context)
        mQuestionAdapter!!.bindToRecyclerView(questionTypeRecycler)
        val areaRecycler: RecyclerView = dataBinding.areaRecycler
        areaRecycler.layoutManager = LinearLayoutManager(areaRecycler.context)
        mAreaAdapter!!.bindToRecyclerView(areaRecycler)
        dataBinding.difficultyAllText.isSelected = true
        dataBinding.statusText.isEnabled = false
        dataBinding.secondaryText = StringUtils.getString(R.string.area_all_select)
        dataBinding.primaryText = StringUtils.getString(R.string.question_type_all_select)
        // The results are observed on the main thread, so they arrive after this call returns and
        // after the click listeners below are attached.
        loadQuestionTypeData()
        loadAreaData()
        initViewAndAdapterClickEvent()
        interceptOnBackKeyPress()
    }

    /**
     * 初始化控件/adapter 的点击事件
     */
    private fun initViewAndAdapterClickEvent() {
        // The rating bar reports a zero-based score; choosing any star clears the "all" difficulty
        // and enables reset directly.
        dataBinding.masteryRatingBar.setmOnStarChangeListener { _: Float, score: Int ->
            mDifficulty = score + 1
            dataBinding.difficultyAllText.isSelected = false
            dataBinding.statusText.isEnabled =true
        }
        // Ignored when already selected. Otherwise it clears every item in the adapter list only;
        // the pending list changes when the page is confirmed.
        dataBinding.questionAllSelectBlock.setClickListener {
            if (dataBinding.questionAllSelectBlock.isSelected) {
                return@setClickListener
            }
            dataBinding.questionAllSelectBlock.isSelected = true
            val data = mQuestionAdapter!!.data
            for (item in data) {
                item.isSelect = false
            }
            mSelectQuestionTotalCount = 0
            mQuestionAdapter!!.notifyDataSetChanged()
            setQuestionAllSelectBlockStatus(true)
        }
        // Clears area selections in the adapter only; setAreaAllSelectBlockStatus then marks the
        // block selected and shows its icon.
        dataBinding.areaAllSelectBlock.setClickListener {
            if (dataBinding.areaAllSelectBlock.isSelected) {
                return@setClickListener
            }
            val data = mAreaAdapter!!.data
            for (item in data) {
                item.isSelect = false
            }
            mSelectAreaTotalCount = 0
            mAreaAdapter!!.notifyDataSetChanged()
            setAreaAllSelectBlockStatus(true)
        }
        // Difficulty back to "all"; the rating bar is cleared with 0 as well.
        dataBinding.difficultyAllText.setClickListener {
            mDifficulty = 0
            dataBinding.difficultyAllText.isSelected = true
            dataBinding.masteryRatingBar.setSelectedNumber(0)
            changeResetViewEnableStatus()
        }
        // Discards uncommitted changes: restores difficulty, both pending lists and both adapters
        // from the recorded status, then hides the dialog.
        dataBinding.hintText.setClickListener {
            mDifficulty = mRecordUserOperationStatus.difficulty
            if (mDifficulty == 0) {
                dataBinding.difficultyAllText.isSelected = true
            } else {
                dataBinding.difficultyAllText.isSelected = false
            }
            dataBinding.masteryRatingBar.setSelectedNumber(mDifficulty)
            // A list is only restored if it loaded and has items, so a failed list keeps its empty
            // adapter.
            if (!areaLoadDataFialed && mAreaAdapter!!.data.size > 0) {
                mPreviousAreaList.clear()
                // getAreaList already returns a clone, and the adapter gets a second clone, so the
                // pending list and the adapter never hold the same objects.
                mPreviousAreaList = mRecordUserOperationStatus.getAreaList()
                mAreaAdapter!!.data.clear()
                mAreaAdapter!!.notifyDataSetChanged()
                mAreaAdapter!!.addData(deepCloneAreaList(mPreviousAreaList))
                changeAreaBlockViewStatus()
            }
            if (!questionTypeDataFialed && mQuestionAdapter!!.data.size > 0) {
                mPreviousQuestionTypeList.clear()
                mPreviousQuestionTypeList = mRecordUserOperationStatus.getQuestionList()
                mQuestionAdapter!!.data.clear()
                mQuestionAdapter!!.notifyDataSetChanged()
                mQuestionAdapter!!.addData(deepCloneQuestionList(mPreviousQuestionTypeList))
                changeQuestionTypeBlockViewStatus()
            }
            changeResetViewEnableStatus()
            hide()
        }
        // Resets all three sections to "all" and copies the cleared adapters into the pending
        // lists; nothing is committed until confirm on the FILTER page.
        dataBinding.statusText.setClickListener {
            mDifficulty = 0
            dataBinding.difficultyAllText.isSelected = true
            dataBinding.masteryRatingBar.setSelectedNumber(0)
            if (!dataBinding.questionAllSelectBlock.isSelected) {
                // The copy below relies on the all-select click handler having cleared the
                // adapter's selections.
                dataBinding.questionAllSelectBlock.performClick()
                mPreviousQuestionTypeList.clear()
                val data = mQuestionAdapter!!.data
                mPreviousQuestionTypeList = deepCloneQuestionList(data)
                changeQuestionTypeBlockViewStatus()
            }
            if (!dataBinding.areaAllSelectBlock.isSelected) {
                dataBinding.areaAllSelectBlock.performClick()
                mPreviousAreaList.clear()
                val data = mAreaAdapter!!.data
                mPreviousAreaList = deepCloneAreaList(data)
                changeAreaBlockViewStatus()
            }
            it.isEnabled = false
        }
        // Confirm on a sub-page saves that page's adapter list as pending and returns to FILTER.
        // Confirm on FILTER commits everything and reports the address.
        dataBinding.confirmText.setClickListener {
            when (dataBinding.pageState!!) {
                SubjectFilterDialogPageState.AREA -> {
                    mPreviousAreaList.clear()
                    mPreviousAreaList = deepCloneAreaList(mAreaAdapter!!.data)
                    changeAreaBlockViewStatus()
                    changeViewStatus(SubjectFilterDialogPageState.FILTER)
                }
                SubjectFilterDialogPageState.QUESTION_TYPE -> {
                    mPreviousQuestionTypeList.clear()
                    mPreviousQuestionTypeList = deepCloneQuestionList(mQuestionAdapter!!.data)
                    changeQuestionTypeBlockViewStatus()
                    changeViewStatus(SubjectFilterDialogPageState.FILTER)
                }
                SubjectFilterDialogPageState.FILTER -> {
                    // The update methods ignore empty lists, so a list that never loaded keeps its
                    // recorded state.
                    mRecordUserOperationStatus.updateQuestionTypeList(mPreviousQuestionTypeList)
                    mRecordUserOperationStatus.updateAreaList(mPreviousAreaList)
                    mRecordUserOperationStatus.difficulty = mDifficulty
                    mConfirmClickListener?.result(mRecordUserOperationStatus.filteredURL)
                    hide()
                }
                else -> {}
            }
        }
        // Backs out of a sub-page without saving by rebuilding the adapter from the pending copy.
        // The else branch handles every state other than AREA.
        dataBinding.stateIcon.setClickListener {
            if (dataBinding.pageState == SubjectFilterDialogPageState.AREA) {
                mAreaAdapter!!.data.clear()
                mAreaAdapter!!.notifyDataSetChanged()
                mAreaAdapter!!.setNewData(deepCloneAreaList(mPreviousAreaList))
                changeAreaBlockViewStatus()
            } else {
                mQuestionAdapter!!.data.clear()
                mQuestionAdapter!!.notifyDataSetChanged()
                mQuestionAdapter!!.setNewData(deepCloneQuestionList(mPreviousQuestionTypeList))
                changeQuestionTypeBlockViewStatus()
            }
            changeViewStatus(SubjectFilterDialogPageState.FILTER)
        }
        // A page whose data failed to load cannot be opened.
        dataBinding.questionTypeBlock.setClickListener {
            if (questionTypeDataFialed) {
                return@setClickListener
            }
            changeViewStatus(SubjectFilterDialogPageState.QUESTION_TYPE)
        }
        dataBinding.areaBlock.setClickListener {
            if (areaLoadDataFialed) {
                return@setClickListener
            }
            changeViewStatus(SubjectFilterDialogPageState.AREA)
        }
        // Toggles one item and moves the count by one, for example from 2 to 3 when selecting. Any
        // change clears the all-select block; it only turns back on when the summary is recomputed
        // with a count of 0.
        mQuestionAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val item =
                mQuestionAdapter!!.getItem(position)
            if (item != null) {
                item.isSelect = !item.isSelect
                val temp = mSelectQuestionTotalCount
                mSelectQuestionTotalCount = if (item.isSelect) temp + 1 else temp - 1
                mQuestionAdapter!!.notifyItemChanged(position)
                if (dataBinding.questionAllSelectBlock.isSelected) {
                    setQuestionAllSelectBlockStatus(false)
                }
            }
        }
        mAreaAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val item =
                mAreaAdapter!!.getItem(position)
            if (item != null) {
                item.isSelect = !item.isSelect
                val temp = mSelectAreaTotalCount
                mSelectAreaTotalCount = if (item.isSelect) temp + 1 else temp - 1
                mAreaAdapter!!.notifyItemChanged(position)
                if (dataBinding.areaAllSelectBlock.isSelected) {
                    setAreaAllSelectBlockStatus(false)
                }
            }
        }
    }

    /**
     * 拦截返回后的处理
     */
    private fun interceptOnBackKeyPress() {
        // Back acts on key-up only. On a sub-page it discards that page's changes; on FILTER it
        // reverts everything and hides the dialog. Returning true consumes every key event, so the
        // default back-dismiss never runs.
        setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                val pageState = dataBinding.pageState
                if (pageState == SubjectFilterDialogPageState.AREA || pageState == SubjectFilterDialogPageState.QUESTION_TYPE) {
                    dataBinding.stateIcon.performClick()
                } else {
                    dataBinding.hintText.performClick()
                }
            }
            true
        }
    }

    /**
     * 加载题型数据
     */
    @SuppressLint("CheckResult")
    private fun loadQuestionTypeData() {
        // The request runs on the io scheduler and its result is handled on the Android main
        // thread.
        respository.getQuestionTypeList(mGradesId, mSubjectId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                if (it.isResult) {
                    questionTypeDataFialed = false
                    // The adapter gets the response list itself, and the pending list gets a deep
                    // clone with every selection cleared. The recorded status then stores a clone
                    // of that cleared list as its baseline.
                    mQuestionAdapter!!.setNewData(it.data)
                    mPreviousQuestionTypeList.addAll(CloneUtils.deepClone(it.data, GsonUtils.getListType(KnowsLibQuestionTypeEntity::class.java)))
                    // Marks the all-select block and clears the adapter's selections, unless the
                    // block is already selected.
                    dataBinding.questionAllSelectBlock.performClick()
                    for (item in mPreviousQuestionTypeList) {
                        item.isSelect = false
                    }
                    mRecordUserOperationStatus.updateQuestionTypeList(mPreviousQuestionTypeList)
                } else {
                    questionTypeDataFialed = true
                }
            }, {
                it.printStackTrace()
                // An error keeps the question-type page blocked until
                // requestAreaAndQuestionDataIfLoadFialed retries.
                questionTypeDataFialed = true
            })
    }

    @SuppressLint("CheckResult")
    private fun loadAreaData() {

    }

    /**
     * Sets the block's selected state and fades its check icon in or out to match.
     */
    private fun setAreaAllSelectBlockStatus(selected: Boolean) {
        val view = dataBinding.areaAllSelectBlock
        view.isSelected = selected
        PrintUtils.setViewVisibilityFade(dataBinding.areaSelectedIcon, if (selected) View.VISIBLE else View.GONE)
    }

    private fun setQuestionAllSelectBlockStatus(selected: Boolean) {
        val view = dataBinding.questionAllSelectBlock
        view.isSelected = selected
        PrintUtils.setViewVisibilityFade(dataBinding.questionSelectedIcon, if (selected) View.VISIBLE else View.GONE)
    }


    /**
     * The title feature is requested before setContentView, as Android requires. The binding is
     * inflated with no parent and then set as the content, and initView runs last because it needs
     * the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.popupwindow_anim_style)
        }
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_filter_subject_list,
            null,
            false
        )
        setContentView(dataBinding.root)
        initView()
    }

    /**
     * Applied on every start: full width, content height, pinned to the bottom, with decor padding
     * removed so the sheet reaches the screen edges.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Reloads only the lists whose last load failed, and returns this dialog so the caller can
     * chain a call such as show().
     */
    fun requestAreaAndQuestionDataIfLoadFialed(): Dialog?{
        if (areaLoadDataFialed) {
            loadAreaData()
        }
        if (questionTypeDataFialed) {
            loadQuestionTypeData()
        }
        return this
    }

    /**
     * 深度复制对象-区域信息
     */
    fun deepCloneAreaList(@NonNull areaList: MutableList<KnowsLibAreaEntity>): MutableList<KnowsLibAreaEntity> {
        // Deep copy using the list type from GsonUtils so the element class is known; isSelect
        // flags are copied, and later edits to either list do not affect the other.
        return CloneUtils.deepClone(areaList, GsonUtils.getListType(KnowsLibAreaEntity::class.java))
    }

    /**
     * 深度复制对象-题型信息
     */
    fun deepCloneQuestionList(@NonNull questionList: MutableList<KnowsLibQuestionTypeEntity>): MutableList<KnowsLibQuestionTypeEntity> {
        // The question-type counterpart of deepCloneAreaList, with the same copy behaviour.
        return CloneUtils.deepClone(questionList, GsonUtils.getListType(KnowsLibQuestionTypeEntity::class.java))
    }


    /**
     * IS_SELECT_ALL is the difficulty value meaning no difficulty filter, and it is
     * FilterDialogStatus's default.
     */
    companion object {
        /**
         * 是否选择了所有
         */
        const val IS_SELECT_ALL = 0
    }

    /**
     * dialog 的状态记录
     */
    inner class FilterDialogStatus
    /**
     * @param difficulty SubjectId 和 GradesId 是 类外部的变量，因此，只需要记录 difficulty/quesTypeIds/areaIds 三个要素
     */(
        /**
         * 难度
         */
        var difficulty: Int = IS_SELECT_ALL,
        /**
         * 题型列表
         */
        private var questionTypeList: MutableList<KnowsLibQuestionTypeEntity> = ArrayList(),
        /**
         * 区域列表
         */
        private var areaList: MutableList<KnowsLibAreaEntity> = ArrayList()
    ) {


        /**
         * 获取筛选后的地址
         */
        val filteredURL: String
            get() {
                // Grade, subject and difficulty come from the dialog's fields, and the dialog's
                // counts decide whether each id list is added. The ids themselves come from this
                // status's stored lists.
                val url = StringBuilder()
                url.append("https://oversea-api.printer.example/api/v2_0/")
                url.append("knowl/html/questions?page=1&grade=" + mGradesId + "&subjectId=" + mSubjectId)
                url.append("&difficult=$mDifficulty")
                // append question_type id
                if (!questionTypeDataFialed && mSelectQuestionTotalCount > 0) {
                    url.append("&quesTypeIds=")
                    for (item in questionTypeList) {
                        if (item.isSelect) {
                            url.append(item.id)
                            url.append(",")
                        }
                    }
                    // Drops the trailing comma. For example, selected ids 3 and 7 first give
                    // "&quesTypeIds=3,7," and end as "&quesTypeIds=3,7".
                    url.replace(url.length - 1, url.length, "")
                }
                // append area id
                if (!areaLoadDataFialed && mSelectAreaTotalCount > 0) {
                    url.append("&areaIds=")
                    for (item in areaList) {
                        if (item.isSelect) {
                            url.append(item.id)
                            url.append(",")
                        }
                    }
                    // Trailing comma removal for area ids, the same as above.
                    url.replace(url.length - 1, url.length, "")
                }
                return url.toString()
            }

        /**
         * 更新区域列表
         */
        fun updateAreaList(areaList: MutableList<KnowsLibAreaEntity>) {
            // An empty list is ignored and the previous record is kept; any other list is stored
            // as a clone, so later edits to the caller's list do not change the record.
            if (areaList.size == 0) {
                return
            }
            this.areaList.clear()
            this.areaList = deepCloneAreaList(areaList)
        }

        /**
         * 更新题型列表
         */
        fun updateQuestionTypeList(questionList: MutableList<KnowsLibQuestionTypeEntity>) {
            if (questionList.size == 0) {
                return
            }
            questionTypeList.clear()
            questionTypeList = deepCloneQuestionList(questionList)
        }

        // Returns a clone so callers can modify the result without altering the record.
        fun getAreaList():MutableList<KnowsLibAreaEntity>{
            return deepCloneAreaList(areaList)
        }

        fun getQuestionList():MutableList<KnowsLibQuestionTypeEntity>{
            return deepCloneQuestionList(questionTypeList)
        }

    }
}
