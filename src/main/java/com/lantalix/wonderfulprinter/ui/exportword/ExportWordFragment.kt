package com.lantalix.wonderfulprinter.ui.exportword

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentExportWordBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.shareFile
import com.blankj.utilcode.util.ClickUtils

class ExportWordFragment : BaseFragment<ExportWordViewModel, FragmentExportWordBinding>() {

    // Preview image depends on whether title/analysis are included and where the analysis is placed
    private fun changePreview() {
        // btnTitle is always selected, so the else branch is the case where btnAnalyze is deselected: the
        // title-only preview.
        when {
            dataBinding.btnTitle.isSelected && dataBinding.btnAnalyze.isSelected -> {
                if (dataBinding.rbtnAnalyzeCenter.isChecked) {
                    dataBinding.imgPreview.setImageResource(R.drawable.ic_export_title_analyse_center)
                } else {
                    dataBinding.imgPreview.setImageResource(R.drawable.ic_export_title_analyse_end)
                }
            }
            !dataBinding.btnTitle.isSelected && dataBinding.btnAnalyze.isSelected -> dataBinding.imgPreview.setImageResource(R.drawable.ic_export_analyse)
            else -> dataBinding.imgPreview.setImageResource(R.drawable.ic_export_title)
        }
    }

    private fun export() {
        val subjectName = requireActivity().intent.getStringExtra("NAME") ?: ""
        // The "DATA" extra is required and export throws without it, while a missing "NAME"
        // becomes an empty string in the file name.
        val questionId = requireActivity().intent.getStringExtra("DATA")!!
        val content = dataBinding.btnAnalyze.isSelected
        val time = if (dataBinding.rbtnTimeReverse.isChecked) 1 else 0
        // Typesetting is "1" only when rbtnAnalyzeCenter is checked and "0" otherwise, matching the preview.
        val typeSetting = if (dataBinding.rbtnAnalyzeCenter.isChecked) 1 else 0
        viewModel.export(subjectName, questionId, content, time, typeSetting.toString()) { localPath ->
            activity?.runOnUiThread {
                if (isAdded) shareFile(requireContext(), localPath, "application/msword")
            }
        }
    }

    private fun initClick() {
        // btnTitle is never toggled, so the title stays included and a click only shows the required-item
        // toast.
        ClickUtils.applySingleDebouncing(dataBinding.btnTitle) { view ->
            if (view.isSelected) {
                ToastUtils.showShort("题目为必选项")
            }
        }
        ClickUtils.applySingleDebouncing(dataBinding.btnAnalyze) { view ->
            view.isSelected = !view.isSelected
            if (!view.isSelected) {
                // With analysis excluded, no placement radio stays checked, and both placement radios are
                // disabled below.
                dataBinding.rgpLayout.clearCheck()
            }
            dataBinding.rbtnAnalyzeCenter.isEnabled = view.isSelected
            dataBinding.rbtnAnalyzeEnd.isEnabled = view.isSelected
            changePreview()
        }
        dataBinding.rgpLayout.setOnCheckedChangeListener { _, _ ->
            changePreview()
        }
        ClickUtils.applySingleDebouncing(dataBinding.btnExport) {
            export()
        }
    }

    override fun onInit() {
        initClick()
        // Defaults: title and analysis included, rbtnAnalyzeEnd and rbtnTimeReverse checked.
        dataBinding.btnTitle.isSelected = true
        dataBinding.btnAnalyze.isSelected = true
        dataBinding.rbtnAnalyzeEnd.isChecked = true
        dataBinding.rbtnTimeReverse.isChecked = true
    }

    override fun viewModelClass(): Class<ExportWordViewModel> {
        return ExportWordViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_export_word
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
