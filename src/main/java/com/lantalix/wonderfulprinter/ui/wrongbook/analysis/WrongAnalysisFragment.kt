/*
 * Shows a breakdown of the user's wrong questions for a grade, one subject at a time, from
 * LiveData that WrongAnalysisViewModel fills. onInit sets up the subject list and asks the view
 * model for the grade's subjects and rank, using the grade id that newInstance put in the
 * arguments. When subjects arrive, the first is selected and updateAnalysis either shows the empty
 * layout or requests that subject's analysis. The analysis comes back through wrongCauseDataList,
 * which feeds the pie chart and up to four legend rows, and sealedAnalysisList, which feeds up to
 * three bars. The selected subject index lives in the adapter's curSelection; the click handler,
 * the subjects observer and gotoWrongBookDetail all read it.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.analysis

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentWrongAnalysisBinding
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.kotlin.extent.setRelativeClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookListActivity
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class WrongAnalysisFragment : BaseFragment<WrongAnalysisViewModel, FragmentWrongAnalysisBinding>() {
    /**
     * Assigned only in initHelpPopup, which onInit calls before wiring the help icon. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tipPopup: QMUIPopup
    /**
     * Its curSelection and lastSelectPosition hold the selected and previously selected subject
     * positions used across this fragment.
     */
    private var subjectAdapter: AnalysisSubjectAdapter = AnalysisSubjectAdapter()

    /**
     * Asks for the camera permission through RxPermissions and shows a short toast when it is
     * denied. Errors and completion are ignored.
     */
    private fun checkCameraPermission(permission: String) {
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity()).request("android.permission.CAMERA").subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(aBoolean: Boolean) {
                if (!aBoolean) {
                    ToastUtils.showShort(R.string.picture_camera)
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Uses the subject at the adapter's current selection, not at index, together with the entry
     * at index in sealedAnalysisList. It then opens the list screen filtered by that entry's
     * difficulty and proficient values.
     */
    private fun gotoWrongBookDetail(index: Int) {
        viewModel.userSubjects.value?.get(subjectAdapter.curSelection)?.let { subject ->
            if (viewModel.sealedAnalysisList.value!!.size > index) {
                var analysis = viewModel.sealedAnalysisList.value!![index]
                WrongBookListActivity.start(
                    requireContext(),
                    subject,
                    analysis.difficulty,
                    analysis.proficient
                )
            }
        }
    }

    override fun layoutResourseId(): Int = R.layout.fragment_wrong_analysis

    override fun observe() {
        // The adapter gets the new data first. A non-empty list then hides linearLayout2, resets
        // the selection to the first subject and loads that subject's analysis. A null or empty
        // list shows linearLayout2 instead.
        viewModel.userSubjects.observe(this) {
            subjectAdapter.setNewData(it)
            if (it != null && !it.isEmpty()) {
                dataBinding.linearLayout2.visibility = View.GONE
                subjectAdapter.curSelection = 0
                subjectAdapter.notifyDataSetChanged()
                val userSubjectInfo = viewModel.userSubjects.value?.get(0)
                updateAnalysis(userSubjectInfo)
            } else {
                dataBinding.linearLayout2.visibility = View.VISIBLE
            }
        }

        viewModel.rank.observe(this) {
            // Ranks of 1000 and above are shown as "1000+", so 42 shows as 42 and 1500 as "1000+".
            dataBinding.textView12.setText("排名第${if (it >= 1000) "1000+" else it.toString()}")
        }

        viewModel.totalIssueCount.observe(this) {
        }

        // All four legend rows are hidden first, so a shorter list for a newly selected subject
        // leaves no stale rows from the previous one.
        viewModel.wrongCauseDataList.observe(this) { list ->
            dataBinding.linearLayout4.visibility = View.GONE
            dataBinding.linearLayout6.visibility = View.GONE
            dataBinding.linearLayout5.visibility = View.GONE
            dataBinding.linearLayout3.visibility = View.GONE
            if (list.isEmpty()) {
                // INVISIBLE rather than GONE keeps the chart's space in the layout.
                dataBinding.pieView.visibility = View.INVISIBLE
            } else {
                dataBinding.pieView.visibility = View.VISIBLE
                // Every count goes to the pie in list order, even past the fourth entry. Legend
                // rows exist only for indices 0 to 3.
                val dataList: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
                for (index in list.indices) {
                    dataList.add(list[index].count)
                    if (index == 0) {
                        dataBinding.linearLayout4.visibility = View.VISIBLE
                        dataBinding.textView2.setText(list[index].labelName)
                        dataBinding.textView6.setText("${list[index].count}")
                        // getColorByIndex can swap this default color when this entry is the last
                        // one and has the fixed label.
                        dataBinding.circleView2.setCircleColor(
                            getColorByIndex(
                                list, index, "#F4C83F"
                            )
                        )
                    }
                    if (index == 1) {
                        dataBinding.linearLayout6.visibility = View.VISIBLE
                        dataBinding.textView4.setText(list[index].labelName)
                        dataBinding.textView8.setText("${list[index].count}")
                        dataBinding.circleView4.setCircleColor(
                            getColorByIndex(
                                list, index, "#FF978D"
                            )
                        )
                    }
                    if (index == 2) {
                        dataBinding.linearLayout5.visibility = View.VISIBLE
                        dataBinding.textView3.setText(list[index].labelName)
                        dataBinding.textView7.setText("${list[index].count}")
                        dataBinding.circleView3.setCircleColor(
                            getColorByIndex(list, index, "#45B7FF")
                        )
                    }
                    // The fourth row sets no circle color here, so its dot keeps whatever color it
                    // already has.
                    if (index == 3) {
                        dataBinding.linearLayout3.visibility = View.VISIBLE
                        dataBinding.textView1.setText(list[index].labelName)
                        dataBinding.textView5.setText("${list[index].count}")
                    }
                }
                // The pie is given its data only after the loop has collected all counts.
                dataBinding.pieView.setData(dataList.toIntArray())
            }
        }

        // An empty list hides the whole analysis section. Otherwise all three rows are reset, and
        // one row is shown per entry, up to three.
        viewModel.sealedAnalysisList.observe(this) { list ->
            if (list.isEmpty()) {
                dataBinding.analysisLayout.root.visibility = View.GONE
            } else {
                dataBinding.analysisLayout.root.visibility = View.VISIBLE
                dataBinding.analysisLayout.llAnalysisOne.visibility = View.GONE
                dataBinding.analysisLayout.llAnalysisTwo.visibility = View.GONE
                dataBinding.analysisLayout.llAnalysisThree.visibility = View.GONE
                // Colors are picked by index modulo the array size. For indices 0 to 2 this is the
                // same as a direct lookup.
                var colors = arrayOf("#5BB43B", "#F4C83F", "#FF988F")
                for (index in list.indices) {
                        if (index == 0) {
                            dataBinding.analysisLayout.llAnalysisOne.visibility = View.VISIBLE
                            // The first bar is the reference, so it is full (1f) whenever its
                            // count is non-zero.
                            dataBinding.analysisLayout.progressViewOne.proportion = if (list[0].count == 0) 0f else 1f
                            dataBinding.analysisLayout.progressViewOne.setColor(
                                Color.parseColor(
                                    colors.get(
                                        index % colors.size
                                    )
                                )
                            )
                            dataBinding.analysisLayout.tvLevelNameOne.text = list[0].levelName
                        }
                        if (index == 1) {
                            dataBinding.analysisLayout.llAnalysisTwo.visibility = View.VISIBLE
                            // The length is relative to the first entry; counts of 20 and 5 give
                            // 0.25. A first count of 0 gives 0f, so the bar never gets the
                            // Infinity or NaN that float division by zero would produce.
                            dataBinding.analysisLayout.progressViewTwo.proportion = if (list[0].count == 0) 0f else list[1].count * 1f / list[0].count
                            dataBinding.analysisLayout.progressViewTwo.setColor(
                                Color.parseColor(
                                    colors.get(
                                        index % colors.size
                                    )
                                )
                            )
                            dataBinding.analysisLayout.tvLevelNameTwo.text = list[1].levelName
                        }
                        if (index == 2) {
                            dataBinding.analysisLayout.llAnalysisThree.visibility = View.VISIBLE
                            // Scaled the same way as the second bar; counts of 20 and 30 give 1.5.
                            dataBinding.analysisLayout.progressViewThree.proportion = if (list[0].count == 0) 0f else list[2].count * 1f / list[0].count
                            dataBinding.analysisLayout.progressViewThree.setColor(
                                Color.parseColor(
                                    colors.get(
                                        index % colors.size
                                    )
                                )
                            )
                            dataBinding.analysisLayout.tvLevelNameThree.text = list[2].levelName
                        }
                }
            }
        }
    }

    override fun onInit() {
        subjectAdapter.openLoadAnimation()
        dataBinding.recyclerView.setAdapter(subjectAdapter)
        // Tapping the subject that is already selected is ignored. Otherwise the new and old rows
        // are redrawn, lastSelectPosition moves to the new position, and the tapped subject's
        // analysis is loaded.
        subjectAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, index ->
            if (subjectAdapter.curSelection == index) {
                return@OnItemClickListener
            }
            subjectAdapter.curSelection = index
            subjectAdapter.notifyItemChanged(index)
            subjectAdapter.notifyItemChanged(subjectAdapter.lastSelectPosition)
            subjectAdapter.lastSelectPosition = index
            updateAnalysis(viewModel.userSubjects.value?.get(index))
        })
        // The id comes from newInstance; the !! throws if the fragment was created without it.
        val gid = arguments?.getInt(GRADE_ID)
        viewModel.requestGradeSubjectRank(gid!!)
        // Must run before the help icon listener can fire, because it initialises tipPopup.
        initHelpPopup()
        dataBinding.analysisLayout.imgHelp.setClickListener {
            tipPopup.show(this)
        }
        dataBinding.button.setClickListener {
            showShareDialog()
        }

        dataBinding.emptyLayout.flTakeIssue.setClickListener {
        }

        dataBinding.emptyLayout.flSearchIssue.setClickListener {
        }

        // Each analysis row opens the detail for the sealedAnalysisList entry at the same
        // position.
        dataBinding.analysisLayout.llAnalysisOne.setRelativeClickListener {
            gotoWrongBookDetail(0)
        }

        dataBinding.analysisLayout.llAnalysisTwo.setRelativeClickListener {
            gotoWrongBookDetail(1)
        }

        dataBinding.analysisLayout.llAnalysisThree.setRelativeClickListener {
            gotoWrongBookDetail(2)
        }
    }

    /**
     * Builds the help text view and wraps it in a QMUI popup 180dp wide. The popup has an arrow, a
     * dark background and 10dp edge protection.
     */
    private fun initHelpPopup() {
        val tipView = TextView(requireContext())
        // Adds 21 pixels of extra spacing per line, not dp, on top of the normal line height.
        tipView.setLineSpacing(21f, 1f)
        tipView.setPadding(
            SizeUtils.dp2px(13F),
            SizeUtils.dp2px(16F),
            SizeUtils.dp2px(13F),
            SizeUtils.dp2px(16F)
        )
        tipView.text = "系统会根据错题原因和掌握情况帮助你整理错题"
        tipView.gravity = Gravity.CENTER
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        tipView.setTextColor(Color.WHITE)
        tipPopup = QMUIPopups.popup(
            requireContext(),
            SizeUtils.dp2px(180F)
        )
            .preferredDirection(1)
            .view(tipView)
            .bgColor(resources.getColor(R.color.text_color_333333))
            .radius(SizeUtils.dp2px(4F))
            .offsetX(SizeUtils.dp2px(-26F))
            .offsetYIfBottom(SizeUtils.dp2px(10F))
            .shadow(false)
            .edgeProtection(SizeUtils.dp2px(10F))
            .arrow(true)
            // animation style: grow from center
            .animStyle(3)
    }
    /**
     * A null subject does nothing. Below 15 wrong questions, the empty layout shows the count, so
     * 14 shows "14". At 15 or more the main layout is shown and the view model is asked for the
     * analysis.
     */
    private fun updateAnalysis(subject: UserWrongBookEntity?) {
        subject?.let {
            if (subject.number < 15) {
                dataBinding.emptyLayout.root.visibility = View.VISIBLE
                dataBinding.rootLayout.visibility = View.GONE
                dataBinding.emptyLayout.tvWrongCount.text = subject.number.toString()
            } else {
                dataBinding.emptyLayout.root.visibility = View.GONE
                dataBinding.rootLayout.visibility = View.VISIBLE
                // curSelection has already been set to this subject's position by both callers, so
                // the index sent matches the subject.
                viewModel.requestSubjetAnalysis(
                    it,
                    subjectAdapter.curSelection
                )
            }
        }
    }

    /**
     * Builds a ColorStateList with a single empty state set, so its one color applies in every
     * view state. The special color is used only when the entry is the last in the list and its
     * label equals the fixed text compared here. For example, with three causes whose third has
     * that label, index 2 gets #5BB43B and indices 0 and 1 keep their defaults.
     */
    private fun getColorByIndex(list: List<WrongAnalysisViewModel.SealedWrongCause>, index: Int, defaultColor: String): ColorStateList = ColorStateList(
        arrayOf(IntArray(0)), intArrayOf(
            if (index == list.size - 1 && "其他" == list[index].labelName) {
                Color.parseColor("#5BB43B")
            } else {
                Color.parseColor(defaultColor)
            }
        )
    )

    private fun showShareDialog() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<WrongAnalysisViewModel> = WrongAnalysisViewModel::class.java

    companion object {
        private const val GRADE_ID = "GRADE_ID"
        /**
         * Stores the grade id under GRADE_ID; onInit reads it back to request the grade's subject
         * ranking.
         */
        fun newInstance(gradeId: Int) = WrongAnalysisFragment().apply {
            arguments = Bundle().apply {
                putInt(GRADE_ID, gradeId)
            }
        }
    }
}
