/*
 * Shows the exam papers for one grade and subject, with a drop-down filter menu whose only tab
 * holds an area list above a refreshable paper list. newInstance stores the ids and names in the
 * arguments; onInit reads them back into the title and the view model's paramMap, builds the menu,
 * then calls loadAreas. Every list is filled by observing LiveData on the view model with the
 * fragment as lifecycle owner. The paper panel maps the view model's refresh state, empty flag and
 * network status onto the SmartRefreshLayout.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.adapter.PaperAdapter
import com.lantalix.wonderfulprinter.databinding.FragmentPaperLibHomeBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

class PaperLibHomeFragment :
    BaseFragment<PaperLibHomeViewModel, FragmentPaperLibHomeBinding>() {
    companion object {
        const val GRADE_ID = "GRADE_ID"
        const val SUBJECT_ID = "SUBJECT_ID"
        const val GRADE_NAME = "GRADE_NAME"
        const val SUBJECT_NAME = "SUBJECT_NAME"

        fun newInstance(
            gradeId: Int,
            subjectId: Int,
            gradeName: String,
            subjectName: String
        ): PaperLibHomeFragment {
            return PaperLibHomeFragment().apply {
                arguments = Bundle().apply {
                    // Ids are stored as strings because onInit reads them back with getString and
                    // puts them straight into paramMap; a gradeId of 7 becomes "7".
                    putString(GRADE_ID, gradeId.toString())
                    putString(SUBJECT_ID, subjectId.toString())
                    putString(GRADE_NAME, gradeName)
                    putString(SUBJECT_NAME, subjectName)
                }
            }
        }
    }

    /**
     * 筛选栏：学科、地区、年份选中位置
     */
    var mSubjectSelectedPosition = -1
    /**
     * These positions start at -1, which is not a valid adapter index.
     */
    var mAreaSelectedPosition = -1
    var mYearSelectedPosition = -1

    private fun getAreaRclv(): RecyclerView {
        val rclv = RecyclerView(requireContext())
        rclv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is seeded with the current areaList value, so areas that are already loaded
        // show at once; later emissions replace the data through setNewData.
        val adapter = AreaAdapter(this, viewModel.areaList.value)
        rclv.addItemDecoration(divider)
        adapter.bindToRecyclerView(rclv)
        viewModel.areaList.observe(this) {
            adapter.setNewData(it)
        }
        return rclv
    }

    private val divider: DividerItemDecoration
        /**
         * A new DividerItemDecoration is built on every access, so each list gets its own
         * instance.
         */
        private get() {
            val divider =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(
                resources.getDrawable(
                    R.drawable.shape_rclv_divider_1_color_eeeeee,
                    null
                )
            )
            return divider
        }

    private fun getPaperView(): View {
        val view = layoutInflater.inflate(
            R.layout.layout_paper_lib_rclv,
            dataBinding.dropDownMenu,
            false
        )
        val rclv: RecyclerView = view.findViewById(R.id.rclv_paper)
        val emptyView = view.findViewById<View>(R.id.empty_view)
        val adapter = PaperAdapter(viewModel)
        viewModel.pagerList.observe(this) {
            adapter.submitList(it)
        }
        rclv.setAdapter(adapter)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh_paper)
        // Starts the refresh header animation on first display, before any pull by the user.
        refreshLayout.autoRefreshAnimationOnly()
        refreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads by invalidating the view model's data source.
            viewModel.invalidateDataSource()
        }
        viewModel.refreshState.observe(this) {
            // RefreshFinish ends a pull-refresh, None marks that no more pages exist, and
            // RefreshReleased ends a load-more; every other state is ignored.
            when (it) {
                RefreshState.RefreshFinish -> refreshLayout.finishRefresh()
                RefreshState.None -> refreshLayout.finishLoadMoreWithNoMoreData()
                RefreshState.RefreshReleased -> refreshLayout.finishLoadMore()
                else -> {
                }
            }
        }

        viewModel.isShowEmptyView.observe(this) {
            emptyView.visibility = if (it) View.VISIBLE else View.GONE
            // Load-more is switched off while the empty view is showing.
            refreshLayout.setEnableLoadMore(!it)
        }
        viewModel.networkStatus.observe(this) {
            adapter.updateNetworkStatus(it)
            // Load-more is enabled only in the LOADED state. This observer and the empty-view
            // observer both set the flag, so whichever fires last decides it.
            refreshLayout.setEnableLoadMore(it == NetworkStatus.LOADED)
        }
        return view
    }

    private fun getSubjectRclv(): RecyclerView {
        val rclv = RecyclerView(requireContext())
        rclv.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SubjectAdapter(this, viewModel.subjectList.value)
        rclv.addItemDecoration(divider)
        adapter.bindToRecyclerView(rclv)
        viewModel.subjectList.observe(this) {
            adapter.setNewData(it)
        }
        return rclv
    }

    private fun getYearRclv(): RecyclerView {
        val rclv = RecyclerView(requireContext())
        rclv.layoutManager = LinearLayoutManager(requireContext())
        // Unlike the area and subject lists, this adapter gets no initial data and stays empty
        // until yearList emits.
        val adapter = YearAdapter(this)
        rclv.addItemDecoration(divider)
        adapter.bindToRecyclerView(rclv)
        viewModel.yearList.observe(this) {
            adapter.setNewData(it)
        }
        return rclv
    }

    private fun initDropDownMenu() {
        // Tab titles and panel views are paired by index, so the single title "地区" belongs to the
        // area list; the paper view is the content below the menu.
        dataBinding.dropDownMenu.setDropDownMenu(
            listOf("地区"),
            listOf(getAreaRclv()),
            getPaperView()
        )
        dataBinding.dropDownMenu.closeMenu()
    }

    override fun onInit() {
        (dataBinding.titleBar.findTitleView(R.id.title_middle) as TextView).maxEms = 15
        // A missing argument is concatenated as "null". For example, "Grade 7" and "Math" give the
        // title "Grade 7Math试卷".
        dataBinding.titleBar.setTitleTxt("" + arguments?.getString(GRADE_NAME) + arguments?.getString(
            SUBJECT_NAME
        ) + "试卷")
        viewModel.paramMap["grade"] = arguments?.getString(GRADE_ID)
        viewModel.paramMap["subjectId"] = arguments?.getString(SUBJECT_ID)
        initDropDownMenu()
        viewModel.loadAreas()
        // Tapping the area label flips its selected state and toggles menu tab 0, which is the
        // area list.
        dataBinding.areaText.setClickListener {
            it.isSelected = !it.isSelected
            dataBinding.dropDownMenu.switchMenu(0)
        }
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_paper_lib_home
    }

    override fun viewModelClass(): Class<PaperLibHomeViewModel> {
        return PaperLibHomeViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
