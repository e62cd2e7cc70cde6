/*
 * Lets the user choose export options and starts the export. onInit wires the listeners, then sets
 * the defaults: title and analysis selected, analysis at the end, time order checked. Toggling
 * analysis or changing the radio group re-runs changePreview. The export button reads the current
 * choices plus the activity's DATA and NAME extras and passes them to the view model, whose
 * callback shares the downloaded file.
 */
package com.lantalix.wonderfulprinter.ui.exportquestions

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentExportWordBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.shareFile
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener

class ExportQuestionsFragment : BaseFragment<ExportQuestionsViewModel, FragmentExportWordBinding>() {
    /**
     * 根据题目、解析的选择切换预览图
     */
    private fun changePreview() {
        // There are three cases: when both are selected, the radio picks the center or end image;
        // with analysis alone, the analysis image is shown; anything else, including title alone,
        // shows the title image.
        if (dataBinding.btnTitle.isSelected && dataBinding.btnAnalyze.isSelected) {
            if (dataBinding.rbtnAnalyzeCenter.isChecked) {
                dataBinding.imgPreview.setImageResource(R.drawable.ic_export_title_analyse_center)
            } else {
                dataBinding.imgPreview.setImageResource(R.drawable.ic_export_title_analyse_end)
            }
        } else if (!dataBinding.btnTitle.isSelected && dataBinding.btnAnalyze.isSelected) {
            dataBinding.imgPreview.setImageResource(R.drawable.ic_export_analyse)
        } else {
            dataBinding.imgPreview.setImageResource(R.drawable.ic_export_title)
        }
    }



    private fun export() {

        val subjectName = requireActivity().intent.getStringExtra("NAME")?:""
        // This throws if the activity was started without DATA; ExportQuestionsActivity.start
        // always puts it.
        val questionId = requireActivity().intent.getStringExtra("DATA")!!
        val content = dataBinding.btnAnalyze.isSelected
        val time = if(dataBinding.rbtnTimeOrder.isChecked) 1 else 0
        // Sends 1 only when "center" is checked, matching the preview. When analysis is off, the
        // group is cleared, so 0 is sent.
        val typeSetting = if(dataBinding.rbtnAnalyzeCenter.isChecked) 1 else 0
        viewModel.export(subjectName, questionId, content, time, typeSetting.toString(),
            callback = { path ->
                activity?.runOnUiThread{
                    context?.let { shareFile(it, path, "application/msword") }
                }
            })
    }

    private fun initClick(){
        dataBinding.btnTitle.setClickListener {
            // This listener never changes the title button's selection, so the button stays
            // selected from onInit and a tap only shows the required-item toast.
            if (it.isSelected) {
                ToastUtils.showShort("题目为必选项")
            }
        }
        dataBinding.btnAnalyze.setClickListener {
            it.isSelected = it.isSelected.not()
            // Clearing the check also fires the group's listener, which calls changePreview before
            // the call below.
            if (it.isSelected.not()) dataBinding.rgpLayout.clearCheck()
            dataBinding.rbtnAnalyzeCenter.isEnabled = it.isSelected
            dataBinding.rbtnAnalyzeEnd.isEnabled = it.isSelected
            changePreview()
        }
        dataBinding.rgpLayout.setOnCheckedChangeListener { _, _ ->
            changePreview()
        }
        dataBinding.btnExport.setClickListener {
            export()
        }

    }

    override fun onInit() {
        initClick()
        dataBinding.btnTitle.isSelected = true
        dataBinding.btnAnalyze.isSelected = true
        dataBinding.rbtnAnalyzeEnd.isChecked = true
        dataBinding.rbtnTimeOrder.isChecked = true
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_export_word
    }

    override fun viewModelClass(): Class<ExportQuestionsViewModel> {
        return ExportQuestionsViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
