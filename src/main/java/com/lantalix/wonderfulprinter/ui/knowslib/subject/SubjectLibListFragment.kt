/*
 * Shows a web page of questions for one grade and subject, with a title bar whose right button
 * opens a filter dialog. newInstance stores both ids in the arguments, and onInit reads them back
 * (0 when absent), registers a JavaScript bridge and loads the first page. A confirmed filter
 * reloads the web view with the string the dialog passes back. The dialog is created once and
 * reused, and both it and the web view are torn down in onDestroy.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.subject

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.SubjectLibListFragmentBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibWeViewBridge
import com.lantalix.wonderfulprinter.ui.knowslib.dialog.FilterSubjectListDialogFragment

class SubjectLibListFragment : BaseFragment<SubjectLibListViewModel, SubjectLibListFragmentBinding>() {
    companion object {
        fun newInstance(gradesId: Int, subjectId: Int): SubjectLibListFragment {
            val fragment = SubjectLibListFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onInit.
            bundle.putInt("KNOWSLIB_SUBJECT_ID", subjectId)
            bundle.putInt("KNOWSLIB_GRADES_ID", gradesId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mFilterDialog: FilterSubjectListDialogFragment? = null

    private fun showFilterDialog(gradesId: Int, subjectId: Int){
        if (mFilterDialog == null){
            mFilterDialog = FilterSubjectListDialogFragment(requireContext(), gradesId, subjectId)
        }
        // The dialog is shown only when this call returns a non-null value.
        mFilterDialog!!.requestAreaAndQuestionDataIfLoadFialed()?.run {
            show()
        }
        // The listener is reassigned on every open, replacing the previous one.
        mFilterDialog!!.mConfirmClickListener = CommonCallBack {
            dataBinding.webView.loadUrl(it)
        }
    }

    override fun onDestroy() {
        mFilterDialog?.dismiss()
        dataBinding.webView.destroyWebView()
        super.onDestroy()
    }

    override fun layoutResourseId() = R.layout.subject_lib_list_fragment
    override fun viewModelClass() = SubjectLibListViewModel::class.java;
    override fun onInit() {
        val subjectId = requireArguments().getInt("KNOWSLIB_SUBJECT_ID", 0)
        val gradesId = requireArguments().getInt("KNOWSLIB_GRADES_ID", 0)

        dataBinding.titleBar.apply {
            setLeftBtnOnclickListener {
                requireActivity().onBackPressed()
            }
            setTitleTextBold(true)
            setRightBtnOnclickListener {
                showFilterDialog(gradesId, subjectId)
            }
        }

        // The bridge is added before the first load, so that page can reach it under the name
        // lantalixApp.
        dataBinding.webView.webView.addJavascriptInterface(KnowsLibWeViewBridge(requireActivity()), "lantalixApp")
        // The query asks for page 1 with the grade and subject ids from the arguments.
        dataBinding.webView.loadUrl("https://api.example/api/v2_0/knowl/html/questions?page=1&grade=$gradesId&subjectId=$subjectId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
