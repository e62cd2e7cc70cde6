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
        // y is always selected, so the else branch is the case where w is deselected: the
        // title-only preview.
        when {
            dataBinding.y.isSelected && dataBinding.w.isSelected -> {
                if (dataBinding.J.isChecked) {
                    dataBinding.z.setImageResource(R.drawable.ic_export_title_analyse_center)
                } else {
                    dataBinding.z.setImageResource(R.drawable.ic_export_title_analyse_end)
                }
            }
            !dataBinding.y.isSelected && dataBinding.w.isSelected -> dataBinding.z.setImageResource(R.drawable.ic_export_analyse)
            else -> dataBinding.z.setImageResource(R.drawable.ic_export_title)
        }
    }

    private fun export() {
        val subjectName = requireActivity().intent.getStringExtra("NAME") ?: ""
        // The "DATA" extra is required and export throws without it, while a missing "NAME"
        // becomes an empty string in the file name.
        val questionId = requireActivity().intent.getStringExtra("DATA")!!
        val content = dataBinding.w.isSelected
        val time = if (dataBinding.e0.isChecked) 1 else 0
        // The flag is inverted: typesetting is "1" when O is unchecked and "0" when checked.
        val typeSetting = if (!dataBinding.O.isChecked) 1 else 0
        viewModel.export(subjectName, questionId, content, time, typeSetting.toString()) { localPath ->
            requireActivity().runOnUiThread {
                shareFile(requireContext(), localPath, "application/msword")
            }
        }
    }

    private fun initClick() {
        // y is never toggled, so the title stays included and a click only shows the required-item
        // toast.
        ClickUtils.applySingleDebouncing(dataBinding.y) { view ->
            if (view.isSelected) {
                ToastUtils.showShort("题目为必选项")
            }
        }
        ClickUtils.applySingleDebouncing(dataBinding.w) { view ->
            view.isSelected = !view.isSelected
            if (!view.isSelected) {
                // With analysis excluded, no placement radio stays checked, and J and O are
                // disabled below.
                dataBinding.f0.clearCheck()
            }
            dataBinding.J.isEnabled = view.isSelected
            dataBinding.O.isEnabled = view.isSelected
            changePreview()
        }
        dataBinding.f0.setOnCheckedChangeListener { _, _ ->
            changePreview()
        }
        ClickUtils.applySingleDebouncing(dataBinding.x) {
            export()
        }
    }

    override fun onInit() {
        initClick()
        // Defaults: title and analysis included, O and e0 checked.
        dataBinding.y.isSelected = true
        dataBinding.w.isSelected = true
        dataBinding.O.isChecked = true
        dataBinding.e0.isChecked = true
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
