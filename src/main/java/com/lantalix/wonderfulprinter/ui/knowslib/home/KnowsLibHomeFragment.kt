/*
 * Shows the user's grade and its subjects, and lets the user pick a grade from a two-column picker
 * (school level, then grade). onInit starts two requests at once: the full grade list, which
 * builds the picker columns, and the user's current grade, which the observer uses to choose which
 * view stub to inflate. Either reply may come first, so mLoadedUserGrade defers restoring the
 * picker positions until the columns exist. Confirming a pick calls updateUserGrades. Its reply
 * pushes the new grade back through userGradesMutableLiveData, which reloads the subject grid.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.home

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentKnowsLibHomeBinding
import com.lantalix.wonderfulprinter.entity.KnowsLibGradesEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.isNull
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.knowslib.PaperLibHomeActivity
import com.lantalix.wonderfulprinter.ui.knowslib.adapter.KnowsLibSubjectListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import com.bigkoo.pickerview.view.OptionsPickerView

import com.scwang.smartrefresh.layout.api.RefreshLayout

class KnowsLibHomeFragment : BaseFragment<KnowsLibHomeViewModel, FragmentKnowsLibHomeBinding>(),
    OnRefreshListener {

    private var mUserNoGradesView: View? = null
    private var mUserHasGradesView: View? = null

    /**
     * A tapped subject opens PaperLibHomeActivity with the current grade's id and name, falling
     * back to 0 and an empty name when no grade is set.
     */
    private val mSubjectListAdapter by lazy {
        KnowsLibSubjectListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                getItem(position)?.let {
                    PaperLibHomeActivity.startActivity(
                        requireActivity(),
                        viewModel.userGradesMutableLiveData.value?.grade_id ?: 0,
                        it.subject_id, viewModel.userGradesMutableLiveData.value?.name ?: "",
                        it.subject_name
                    )
                }
            }
        }
    }

    /**
     * Column one is the school level, cat_id - 1. Column two is the grade's index within that
     * level's list in mOptions2Items. Both are reapplied before the picker is shown.
     */
    private var mGradeOption1SelectPosition = 0
    private var mGradeOption2SelectPosition = 0
    /**
     * Set when the user's grade reached the has-grades branch before the grade options were built,
     * so initGradeOptionData must restore the positions itself.
     */
    private var mLoadedUserGrade = false

    /**
     * The select callback is ignored until the options are built. For example, option1 = 1 and
     * option2 = 2 pick mOptions2Items[1][2], the third middle school grade, which is sent to
     * updateUserGrades.
     */
    private val mGradeOptionPick: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(requireContext()) { option1, option2, _, _ ->
            if (::mOptions2Items.isInitialized) {
                mGradeOption1SelectPosition = option1
                mGradeOption2SelectPosition = option2
                viewModel.updateUserGrades(mOptions2Items[option1][option2])

            }

        }.setLayoutRes(R.layout.dialog_make_tag_heigth) {
            it.findViewById<TextView>(R.id.tv_title)
                .setText(R.string.select_grade)
            it.findViewById<View>(R.id.btn_confirm).setClickListener {
                mGradeOptionPick.returnData()
                mGradeOptionPick.dismiss()
            }
            it.findViewById<View>(R.id.btn_cancel).setClickListener {
                mGradeOptionPick.dismiss()
            }

        }.isDialog(false).setLineSpacingMultiplier(2f)
            .setTextColorCenter(ColorUtils.getColor(R.color.main_color)).setOutSideCancelable(true)
            .isCenterLabel(true).build<String>()
    }

    /**
     * Holds three lists, indexes 0 to 2, for cat_id 1 to 3. It is lateinit because it only exists
     * once the grade list has loaded, which is why every reader checks isInitialized first.
     */
    private lateinit var mOptions2Items: List<MutableList<KnowsLibGradesEntity>>

    override fun layoutResourseId(): Int {
        return R.layout.fragment_knows_lib_home
    }

    override fun viewModelClass(): Class<KnowsLibHomeViewModel> =
        KnowsLibHomeViewModel::class.java

    override fun observe() {
        super.observe()
        // Each stub is inflated at most once, guarded by its view field. The branch that inflates
        // a stub also hides the other stub's view if that one already exists.
        viewModel.userGradesMutableLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                if (mUserNoGradesView == null) {
                    mUserNoGradesView =
                        dataBinding.noGradesContainer.viewStub?.inflate()?.apply {
                            // The select-grade text is looked up from the fragment's root view
                            // rather than from the inflated stub, and tapping it opens the picker
                            // with no positions preset.
                            this@KnowsLibHomeFragment.requireView()
                                .findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_select_grade)
                                .setOnClickListener {
                                    mGradeOptionPick.show()
                                }
                        }

                    mUserHasGradesView?.isVisible = false
                }
                // With no grade there is no label to show.
                dataBinding.textViewGrades.isVisible = false
            } else {
                if (mUserHasGradesView == null) {
                    mUserHasGradesView =
                        dataBinding.hasGradesContainer.viewStub?.inflate()?.apply {
                            if (::mOptions2Items.isInitialized) {
                                // For example, a user grade with cat_id 2 selects column 1; the
                                // loop then scans that column for the entry matching both grade_id
                                // and cat_id. The last match wins, and if none matches, column two
                                // keeps its old value.
                                mGradeOption1SelectPosition = it.cat_id - 1

                                mOptions2Items[mGradeOption1SelectPosition].forEachIndexed { index, knowsLibGradesEntity ->
                                    if (knowsLibGradesEntity.grade_id == it.grade_id
                                        && knowsLibGradesEntity.cat_id == it.cat_id
                                    ) {
                                        mGradeOption2SelectPosition = index
                                    }

                                }
                            } else {
                                // Grade options are not loaded yet; the selection is restored once they are
                                mLoadedUserGrade = true

                            }

                            // Pulling to refresh calls onRefresh; load-more is off because the
                            // subject list comes back in one reply.
                            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).apply {
                                this.setOnRefreshListener(this@KnowsLibHomeFragment)
                                setEnableLoadMore(false)
                            }
                            // Subjects are shown two per row.
                            findViewById<RecyclerView>(R.id.recycle_view_subject).apply {
                                adapter = mSubjectListAdapter
                                layoutManager = GridLayoutManager(requireContext(), 2)
                            }
                        }
                    // Only runs on first inflation, because it sits inside the null check.
                    mUserNoGradesView?.isVisible = false
                }
                dataBinding.textViewGrades.text = it.name
                dataBinding.textViewGrades.isVisible = true
                // Runs on every non-null emission, including the one that follows a successful
                // picker change, so the grid always matches the displayed grade.
                viewModel.loadSubject(it.grade_id)
            }
        }

        // Each reply replaces the adapter's data and closes the refresh header, which also ends a
        // pull started in onRefresh.
        viewModel.subjectList.observe(viewLifecycleOwner) {
            mSubjectListAdapter.setNewData(it)
            requireView()
                .findViewById<SmartRefreshLayout>(com.lantalix.wonderfulprinter.R.id.smart_refresh_layout)
                .closeHeaderOrFooter()
        }
    }

    /**
     * Both loads are started here without waiting for each other; the order of their replies is
     * handled by mLoadedUserGrade.
     */
    override fun onInit() {
        viewModel.loadGrades {
            initGradeOptionData()
        }
        dataBinding.textViewGrades.setOnClickListener {
            // Preselects the stored positions so the picker opens on the current grade.
            mGradeOptionPick.setSelectOptions(mGradeOption1SelectPosition, mGradeOption2SelectPosition)
            mGradeOptionPick.show()

        }
        dataBinding.imageViewBack.setOnClickListener {
            requireActivity().onBackPressed()
        }


        viewModel.loadUserGrades()

    }

    /**
     * Splits the loaded grades into the three school levels by cat_id, building the picker's
     * second column per level. Any entry with a cat_id other than 1, 2 or 3 is left out of both
     * lists. mOptions2Items is replaced on each call.
     */
    private fun initGradeOptionData() {
        val option1List = listOf(
            StringUtils.getString(R.string.primary_school),
            StringUtils.getString(R.string.middle_school),
            StringUtils.getString(R.string.high_school)
        )
        mOptions2Items =
            listOf(arrayListOf(), arrayListOf(), arrayListOf())

        val option2List =
            listOf(arrayListOf<String>(), arrayListOf<String>(), arrayListOf<String>())

        // cat_id 1, 2 and 3 map to the primary, middle and high school columns
        viewModel.gradesList.forEach {
            when (it.cat_id) {
                1 -> {
                    mOptions2Items[0].add(it)
                    option2List[0].add(it.name)
                }
                2 -> {
                    mOptions2Items[1].add(it)
                    option2List[1].add(it.name)

                }
                3 -> {
                    mOptions2Items[2].add(it)
                    option2List[2].add(it.name)

                }
            }
        }

        // option2List[i] becomes the second column shown when level i is chosen, so its order must
        // match mOptions2Items[i] for index lookups to agree.
        mGradeOptionPick.setPicker(option1List, option2List)

        // Restores the picker positions that the observer could not set, using the same cat_id - 1
        // and grade match lookup as the has-grades branch.
        if (mLoadedUserGrade) {
            viewModel.userGradesMutableLiveData.value?.let {
                mGradeOption1SelectPosition = it.cat_id - 1

                mOptions2Items[mGradeOption1SelectPosition].forEachIndexed { index, knowsLibGradesEntity ->
                    if (knowsLibGradesEntity.grade_id == it.grade_id &&
                        knowsLibGradesEntity.cat_id == it.cat_id
                    ) {
                        mGradeOption2SelectPosition = index
                    }

                }


            }
        }
    }

    /**
     * With no grade there is nothing to reload, so the refresh is ended at once. Otherwise the
     * subjectList observer closes the header when the new list arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (viewModel.userGradesMutableLiveData.value.isNull()) {
            refreshLayout.finishRefresh()
        } else {
            viewModel.loadSubject(viewModel.userGradesMutableLiveData.value?.grade_id ?: 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all of its data is loaded in onInit.
         */
        fun newInstance() = KnowsLibHomeFragment()
    }

}
