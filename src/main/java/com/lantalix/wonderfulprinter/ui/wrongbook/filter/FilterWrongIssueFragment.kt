/*
 * Holds the draft state of a wrong-question filter panel and keeps it in step with a
 * WrongBookListActivityViewModel shared through the activity. Difficulty and grasp choices live in
 * two int lists, and the print choice is a radio group tracked by id. The date choice lives in the
 * view model's status, and tag choices sit in four label adapters whose "more" labels hand a
 * cloned tag list to the view model and switch it to pages 2 to 5. Picks from those pages come
 * back through updateAdapterData. confirmSaveData writes clones of the draft into the view model,
 * reStoryPrevData reloads part of it and resetData clears it. Each change ends in
 * notifyCheckResetButtonEnable, which reports whether the draft matches the untouched state.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.filter

import android.widget.TextView
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProvider
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentFilterWrongIssueBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookListActivityViewModel
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongBookLabelFilterAdapter

/**
 * BaseViewModel only fills the base type's required view model; all filter state goes through
 * commonViewModel.
 */
class FilterWrongIssueFragment : BaseFragment<BaseViewModel, FragmentFilterWrongIssueBinding>() {

    /**
     * Taken from the activity's store, so the same instance is shared with the activity and
     * anything else scoped to it; it is created on first access, which needs the fragment to be
     * attached.
     */
    private val commonViewModel: WrongBookListActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WrongBookListActivityViewModel::class.java)
    }

    companion object {
        fun newInstance(): FilterWrongIssueFragment {
            return FilterWrongIssueFragment()
        }

        /**
         * Date filter statuses kept in the view model; CUSTOM_DATE_ALL means no date filter, and a
         * second tap on a selected date option sets it.
         */
        const val CUSTOM_DATE_ALL = 0
        const val CUSTOM_DATE_WEEK = 1
        const val CUSTOM_DATE_MONTH = 2
        const val CUSTOM_DATE_HALF_YEAR = 3
        const val CUSTOM_DATE_CUSTOM = 4
    }

    /**
     * Id of the checked print radio button, or -1 when none; it is kept apart from the group so
     * that tapping the checked button again can uncheck it.
     */
    private var mPrintCheckedId = -1

    /**
     * Selected grasp levels, drawn from 1, 3 and 5 by the three grasp buttons; an empty list means
     * no grasp filter.
     */
    private var mGraspValue = mutableListOf<Int>()

    /**
     * Selected difficulty levels, drawn from 1, 3 and 5 by the three difficulty buttons; an empty
     * list means no difficulty filter.
     */
    private var mDiffValue = mutableListOf<Int>()

    /**
     * True when none of the four date options is selected; it reads view state, which the date
     * status observer sets.
     */
    private fun customDateIsInitStatus() =
        !(dataBinding.textDateHalfYear.isSelected || dataBinding.textDateCustom.isSelected || dataBinding.textDateMonth.isSelected || dataBinding.textDateWeek.isSelected)

    /**
     * Each adapter's listener puts the text it reports onto its "more" label and refreshes the
     * reset state; the four adapters differ only in which label they write.
     */
    private val mReasonAdapter: WrongBookLabelFilterAdapter by lazy {
        WrongBookLabelFilterAdapter(requireContext()).apply {
            changeNotifyListener = CommonCallBack {
                dataBinding.textIssueReasonMore.text = it
                notifyCheckResetButtonEnable()
            }
        }
    }
    private val mCustomAdapter: WrongBookLabelFilterAdapter by lazy {
        WrongBookLabelFilterAdapter(
            requireContext()
        ).apply {
            changeNotifyListener = CommonCallBack {
                dataBinding.textIssueCustomMore.text = it
                notifyCheckResetButtonEnable()
            }
        }
    }
    private val mTypeAdapter: WrongBookLabelFilterAdapter by lazy {
        WrongBookLabelFilterAdapter(
            requireContext()
        ).apply {
            changeNotifyListener = CommonCallBack {
                dataBinding.textIssueTypeMore.text = it
                notifyCheckResetButtonEnable()
            }
        }
    }
    private val mSourceAdapter: WrongBookLabelFilterAdapter by lazy {
        WrongBookLabelFilterAdapter(
            requireContext()
        ).apply {
            changeNotifyListener = CommonCallBack {
                dataBinding.textIssueSourceMore.text = it
                notifyCheckResetButtonEnable()
            }
        }
    }

    /**
     * Wires every filter control; onInit calls it once, after the print id has been restored.
     */
    private fun initViewClick() {
        dataBinding.textIssueReasonMore.setClickListener {
            // An empty adapter has nothing to pick from, so the picker page is not opened.
            if (mReasonAdapter.getCount() == 0) {
                return@setClickListener
            }

            // The picker gets a deep clone, so edits there leave this adapter alone until
            // updateAdapterData brings them back with the same page number, 2 here.
            commonViewModel.mLabelsList.clear()
            commonViewModel.mLabelsList = commonViewModel.deepCloneTagEntityList(
                mReasonAdapter.data
            )
            commonViewModel.setPageLiveData(2)
        }

        // Same flow as the reason label, with the type adapter and page 3.
        dataBinding.textIssueTypeMore.setClickListener {
            if (mTypeAdapter.getCount() == 0) {
                return@setClickListener
            }

            commonViewModel.mLabelsList.clear()
            commonViewModel.mLabelsList = commonViewModel.deepCloneTagEntityList(
                mTypeAdapter.data
            )
            commonViewModel.setPageLiveData(3)
        }

        // Same flow with the source adapter and page 4.
        dataBinding.textIssueSourceMore.setClickListener {
            if (mSourceAdapter.getCount() == 0) {
                return@setClickListener
            }

            commonViewModel.mLabelsList.clear()
            commonViewModel.mLabelsList = commonViewModel.deepCloneTagEntityList(
                mSourceAdapter.data
            )
            commonViewModel.setPageLiveData(4)
        }

        // Same flow with the custom adapter and page 5.
        dataBinding.textIssueCustomMore.setClickListener {
            if (mCustomAdapter.getCount() == 0) {
                return@setClickListener
            }

            commonViewModel.mLabelsList.clear()
            commonViewModel.mLabelsList = commonViewModel.deepCloneTagEntityList(
                mCustomAdapter.data
            )
            commonViewModel.setPageLiveData(5)
        }

        // Custom range: a second tap clears the date status and the calendars; otherwise page 6
        // opens to pick a range, and this handler does not change the status.
        dataBinding.textDateCustom.setClickListener {
            if (this.isSelected) {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_ALL)
                commonViewModel.setCalendars(null)
            } else {
                commonViewModel.setPageLiveData(6)
            }
        }

        // Selection is not toggled here; the status change reaches the customDateStatusLiveData
        // observer, which selects one option or none. The clearing branch skips
        // notifyCheckResetButtonEnable because that observer calls it.
        dataBinding.textDateHalfYear.setClickListener {
            if (this.isSelected) {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_ALL)
            } else {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_HALF_YEAR)
                commonViewModel.setCalendars()
                notifyCheckResetButtonEnable()
            }

        }

        dataBinding.textDateMonth.setClickListener {
            if (this.isSelected) {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_ALL)
            } else {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_MONTH)
                commonViewModel.setCalendars()
                notifyCheckResetButtonEnable()
            }

        }

        dataBinding.textDateWeek.setClickListener {
            if (this.isSelected) {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_ALL)
            } else {
                commonViewModel.updateCustomDataStatus(CUSTOM_DATE_WEEK)
                commonViewModel.setCalendars()
                notifyCheckResetButtonEnable()
            }
        }

        // Difficulty and grasp buttons toggle themselves and then add or remove their value;
        // Kotlin's remove takes the element, not an index, so remove(1) drops the value 1.
        dataBinding.textDiffEasy.setClickListener {
            this.isSelected = !this.isSelected
            if (this.isSelected) {
                mDiffValue.add(1)
            } else {
                mDiffValue.remove(1)
            }
            notifyCheckResetButtonEnable()
        }

        dataBinding.textDiffMiddle.setClickListener {
            this.isSelected = !this.isSelected
            if (this.isSelected) {
                mDiffValue.add(3)
            } else {
                mDiffValue.remove(3)
            }
            notifyCheckResetButtonEnable()
        }

        dataBinding.textDiffHard.setClickListener {
            this.isSelected = !this.isSelected
            if (this.isSelected) {
                mDiffValue.add(5)
            } else {
                mDiffValue.remove(5)
            }
            notifyCheckResetButtonEnable()
        }

        dataBinding.textGraspEasy.setClickListener {
            this.isSelected = !this.isSelected
            if (this.isSelected) {
                mGraspValue.add(1)
            } else {
                mGraspValue.remove(1)
            }
            notifyCheckResetButtonEnable()
        }

        dataBinding.textGraspHard.setClickListener {
            this.isSelected = !this.isSelected
            if (this.isSelected) {
                mGraspValue.add(5)
            } else {
                mGraspValue.remove(5)
            }
            notifyCheckResetButtonEnable()
        }

        dataBinding.textGraspMiddle.setClickListener {
            this.isSelected = !this.isSelected
            if (this.isSelected) {
                mGraspValue.add(3)
            } else {
                mGraspValue.remove(3)
            }
            notifyCheckResetButtonEnable()
        }

        // Each child of the print group gets a listener. Tapping the already checked button clears
        // the group and resets the id to -1; tapping another button checks it and records its id.
        dataBinding.rgpPrint.forEach {
            it.setClickListener {
                if (this.id == mPrintCheckedId) {
                    // 取消选中
                    dataBinding.rgpPrint.clearCheck()
                    mPrintCheckedId = -1
                } else {
                    when (this.id) {
                        R.id.rbtn_all -> {
                            dataBinding.rbtnAll.isChecked = true
                        }
                        R.id.rbtn_has_printed -> {
                            dataBinding.rbtnHasPrinted.isChecked = true
                        }
                        R.id.rbtn_not_print -> {
                            dataBinding.rbtnNotPrint.isChecked = true
                        }
                    }
                    mPrintCheckedId = this.id
                }
                notifyCheckResetButtonEnable()
            }
        }

    }
    /**
     * True only when nothing is chosen: both lists are empty, no date option is selected, every
     * adapter is in its initial state and no print button is checked.
     */
    private fun isInitData(): Boolean {
        return mGraspValue.size == 0 && mDiffValue.size == 0 && customDateIsInitStatus()
                && mReasonAdapter.isInitStatus && mSourceAdapter.isInitStatus && mTypeAdapter.isInitStatus && mCustomAdapter.isInitStatus && mPrintCheckedId == -1
    }

    /**
     * Sets the six button states from the lists; it runs after the lists are replaced or cleared.
     */
    private fun updateDiffAndGraspTextViewStatus() {
        dataBinding.textDiffEasy.isSelected = mDiffValue.contains(1)
        dataBinding.textDiffMiddle.isSelected = mDiffValue.contains(3)
        dataBinding.textDiffHard.isSelected = mDiffValue.contains(5)
        dataBinding.textGraspEasy.isSelected = mGraspValue.contains(1)
        dataBinding.textGraspMiddle.isSelected = mGraspValue.contains(3)
        dataBinding.textGraspHard.isSelected = mGraspValue.contains(5)
    }

    /**
     * Commits the draft; each tag list and int list is deep-cloned so the view model's copies stay
     * apart from the lists still being edited.
     */
    fun confirmSaveData() {
        commonViewModel.updateReasonTagLiveData(
            commonViewModel.deepCloneTagEntityList(
                mReasonAdapter.data
            )
        )
        commonViewModel.updateTypeTagLiveData(
            commonViewModel.deepCloneTagEntityList(
                mTypeAdapter.data
            )
        )
        commonViewModel.updateSourceTagLiveData(
            commonViewModel.deepCloneTagEntityList(
                mSourceAdapter.data
            )
        )
        commonViewModel.updateCustomTagLiveData(
            commonViewModel.deepCloneTagEntityList(
                mCustomAdapter.data
            )
        )

        commonViewModel.updateDifficultyLiveData(
            commonViewModel.deepCloneIntEntityList(
                list = mDiffValue
            )
        )
        commonViewModel.updateGraspLiveData(
            commonViewModel.deepCloneIntEntityList(
                list = mGraspValue
            )
        )
        // Maps the checked button to the stored print code: all is 0, printed is 2, not printed is
        // 1 and none is -1. onInit and reStoryPrevData map these codes back.
        when (mPrintCheckedId) {
            R.id.rbtn_all -> {
                commonViewModel.printed = 0
            }
            R.id.rbtn_has_printed -> {
                commonViewModel.printed = 2
            }
            R.id.rbtn_not_print -> {
                commonViewModel.printed = 1
            }
            else -> commonViewModel.printed = -1
        }

        notifyCheckResetButtonEnable()
    }

    /**
     * Each tag observer replaces its adapter's list with a clone and stores that adapter's count
     * in a binding variable.
     */
    override fun observe() {
        super.observe()
        commonViewModel.issueReasonTagLiveData().observe(viewLifecycleOwner) {
            mReasonAdapter.setList(commonViewModel.deepCloneTagEntityList(it))
            dataBinding.customSelected = mReasonAdapter.getCount()
        }
        commonViewModel.issueTypeTagLiveData().observe(viewLifecycleOwner) {
            mTypeAdapter.setList(commonViewModel.deepCloneTagEntityList(it))
            dataBinding.diffSelected = mTypeAdapter.getCount()
        }
        commonViewModel.issueSourceTagLiveData().observe(viewLifecycleOwner) {
            mSourceAdapter.setList(commonViewModel.deepCloneTagEntityList(it))
            dataBinding.reasonSelected = mSourceAdapter.getCount()
        }
        commonViewModel.issueCustomTagLiveData().observe(viewLifecycleOwner) {
            mCustomAdapter.setList(commonViewModel.deepCloneTagEntityList(it))
            dataBinding.sourceSelected = mCustomAdapter.getCount()
        }

        // A new difficulty list replaces the draft list, then the buttons and the reset state
        // follow.
        commonViewModel.difficultyLiveData().observe(viewLifecycleOwner) {
            mDiffValue.clear()
            mDiffValue = commonViewModel.deepCloneIntEntityList(it)
            updateDiffAndGraspTextViewStatus()
            notifyCheckResetButtonEnable()
        }

        commonViewModel.graspLiveData().observe(viewLifecycleOwner) {
            mGraspValue.clear()
            mGraspValue = commonViewModel.deepCloneIntEntityList(it)
            updateDiffAndGraspTextViewStatus()
            notifyCheckResetButtonEnable()
        }

        // Exactly one date option matches a status from 1 to 4; CUSTOM_DATE_ALL or any other value
        // leaves all four unselected.
        commonViewModel.customDateStatusLiveData().observe(viewLifecycleOwner) {
            dataBinding.textDateCustom.isSelected = it == CUSTOM_DATE_CUSTOM
            dataBinding.textDateHalfYear.isSelected = it == CUSTOM_DATE_HALF_YEAR
            dataBinding.textDateMonth.isSelected = it == CUSTOM_DATE_MONTH
            dataBinding.textDateWeek.isSelected = it == CUSTOM_DATE_WEEK
            notifyCheckResetButtonEnable()
        }
    }

    /**
     * Attaches the four adapters to the flow layouts, restores the print choice from the view
     * model's code, then wires the clicks.
     */
    override fun onInit() {
        dataBinding.diffFlowLayout.adapter = mReasonAdapter

        dataBinding.typeFlowLayout.adapter = mCustomAdapter

        dataBinding.graspFlowLayout.adapter = mSourceAdapter

        dataBinding.sourceFlowLayout.adapter = mTypeAdapter

        val id = when (commonViewModel.printed) {
            0 -> {
                dataBinding.rbtnAll.id
            }
            2 -> {
                dataBinding.rbtnHasPrinted.id
            }
            1 -> {
                dataBinding.rbtnNotPrint.id
            }
            else -> -1
        }
        mPrintCheckedId = id
        // Any code other than 0, 1 or 2 leaves the group unchecked.
        if (mPrintCheckedId == -1) {
            dataBinding.rgpPrint.clearCheck()
        } else {
            dataBinding.rgpPrint.check(id)
        }
        initViewClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Drops unsaved difficulty, grasp and print edits by reloading them from the view model; both
     * live data values must be non-null, or !! throws. Tag adapters and the date status are not
     * touched here.
     */
    fun reStoryPrevData() {
        mDiffValue =
            commonViewModel.deepCloneIntEntityList(commonViewModel.difficultyLiveData().value!!)
        mGraspValue =
            commonViewModel.deepCloneIntEntityList(commonViewModel.graspLiveData().value!!)

        val id = when (commonViewModel.printed) {
            0 -> {
                dataBinding.rbtnAll.id
            }
            2 -> {
                dataBinding.rbtnHasPrinted.id
            }
            1 -> {
                dataBinding.rbtnNotPrint.id
            }
            else -> -1
        }
        mPrintCheckedId = id
        if (mPrintCheckedId == -1) {
            dataBinding.rgpPrint.clearCheck()
        } else {
            dataBinding.rgpPrint.check(id)
        }
        updateDiffAndGraspTextViewStatus()
        notifyCheckResetButtonEnable()

    }

    /**
     * Clears the draft lists, tags and print choice without committing them. The date status is
     * the exception: it is written to the view model at once, and its observer deselects the date
     * options.
     */
    fun resetData() {
        mDiffValue.clear()
        mGraspValue.clear()

        updateDiffAndGraspTextViewStatus()

        commonViewModel.updateCustomDataStatus(CUSTOM_DATE_ALL)

        // Only adapters that differ from their initial state are reset.
        if (!mReasonAdapter.isInitStatus) {
            resetTagAdapterData(mReasonAdapter)
        }
        if (!mCustomAdapter.isInitStatus) {
            resetTagAdapterData(mCustomAdapter)
        }
        if (!mSourceAdapter.isInitStatus) {
            resetTagAdapterData(mSourceAdapter)
        }
        if (!mTypeAdapter.isInitStatus) {
            resetTagAdapterData(mTypeAdapter)
        }
        if (mPrintCheckedId != -1) {
            dataBinding.rgpPrint.clearCheck()
            mPrintCheckedId = -1
        }
        notifyCheckResetButtonEnable()
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_filter_wrong_issue


    /**
     * Applies a list picked on a page to that page's adapter: 2 is reason, 3 type, 4 source and 5
     * custom. Any other page changes nothing.
     */
    fun updateAdapterData(data: List<TagEntity>, page: Int) {
        var adapter: WrongBookLabelFilterAdapter? = null
        var textView: TextView? = null
        when (page) {
            2 -> {
                adapter = mReasonAdapter
                textView = dataBinding.textIssueReasonMore
            }
            4 -> {
                adapter = mSourceAdapter
                textView = dataBinding.textIssueSourceMore
            }
            3 -> {
                adapter = mTypeAdapter
                textView = dataBinding.textIssueTypeMore
            }

            5 -> {
                adapter = mCustomAdapter
                textView = dataBinding.textIssueCustomMore
            }
            else -> {}
        }

        // isInitStatus, read after setList, decides between the plain "more" label and a summary
        // of the selected tags.
        adapter?.let {
            it.setList(data)
            if (it.isInitStatus) {
                textView?.setText(R.string.more)
            } else {
                // Selected names are joined with commas; for example tags A and B give "A,B,",
                // which becomes "A,B" once the trailing comma is removed.
                val selects = StringBuilder()
                data.forEach { tag ->
                    if (tag.isLabelIsSelect) {
                        selects.append(tag.name)
                        selects.append(",")
                    }
                }
                // Past ten characters, only the first ten are kept, followed by "..." and the
                // adapter's selectCount; for example "Fractions,Algebra," (18 characters) with
                // selectCount 2 becomes "Fractions,...2".
                val text = if (selects.length > 10) {
                    val sub = selects.removeRange(10, selects.length)
                    sub.toString() + "..." + it.selectCount
                } else {
                    selects.deleteCharAt(selects.length - 1).toString()
                }
                textView?.text = text
            }
            notifyCheckResetButtonEnable()
        }
    }
        /**
         * Publishes isInitData to the view model; it is called after every change to the draft.
         */
        private fun notifyCheckResetButtonEnable() {
            commonViewModel.updateInitDataStatusLiveData(isInitData())
        }

        /**
         * Returns the adapter to its initial state through the adapter's own resetData.
         */
        private fun resetTagAdapterData(adapter: WrongBookLabelFilterAdapter) {
            adapter.resetData()
        }


    }
