/*
 * Runs the feedback form screen: a two-column grid of feedback tags, a five-column grid of
 * pictures that ends in an "Add" tile, and a printer model picker. Tag clicks and picker choices
 * are written straight into the FeedbackViewModel fields selectedThemeList and deviceType. The
 * pictures are kept only in picAdapter's data. onInit sets up all three, requests the tags (which
 * arrive through the feedbackTags observer) and makes the title bar's right button submit the
 * form.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterModel
import com.lantalix.wonderfulprinter.databinding.FragmentFeedbackBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.helpfeedback.adapter.FeedbackTagAdapter
import com.lantalix.wonderfulprinter.ui.helpfeedback.adapter.PictureAdapter
import com.lantalix.wonderfulprinter.widget.imageSelect.CommonSelectPictureDialog
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class FeedbackFragment : BaseFragment<FeedbackViewModel, FragmentFeedbackBinding>() {
    /** 最多上传填写图片数量 */
    val maxPicSize = 6

    /**
     * Path that marks the placeholder tile; it must equal the path set on viewModel.addLocalMedia.
     */
    val addTag = "Add"
    /**
     * Assigned in initPickerView, which onInit runs before the click listener that shows the
     * picker is set.
     */
    lateinit var pickerView: OptionsPickerView<String>
    val tagAdapter = FeedbackTagAdapter()
    val picAdapter = PictureAdapter()

    private fun initFeedbackTypeRclv() {
        dataBinding.typeRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        tagAdapter.bindToRecyclerView(dataBinding.typeRecycler)
        tagAdapter.openLoadAnimation()
        tagAdapter.setOnItemClickListener { adapter, view, position ->

            view.isSelected = !view.isSelected
            val themeId = tagAdapter.getItem(position)!!.theme_id
            if (view.isSelected) {
                viewModel.selectedThemeList.add(themeId)
            } else {
                viewModel.selectedThemeList.remove(themeId)
            }
        }
    }

    private fun initPickerView() {
        // Models with modelCode 0 are left out, and the order of the remaining models fixes each
        // row index.
        val candidateList =
            PrinterModel.values().filterNot { it.modelCode == 0 }.toList()
        val printerModels = candidateList.map {
            getString(it.printerNameResId)
        }


        pickerView = OptionsPickerBuilder(requireContext()) { option1, _, _, _ ->
            viewModel.deviceType = PrinterModel.fromName(printerModels[option1]).modelCode
            dataBinding.chooseProductText.text = printerModels[option1]
        }
            .setLayoutRes(R.layout.layout_printermodel_picker) { v ->
                v.findViewById<View>(R.id.btn_cancel).setClickListener {
                    pickerView.dismiss()
                }
                v.findViewById<View>(R.id.btn_confirm).setClickListener {
                    // returnData sends the current row to the builder's select callback above, so
                    // deviceType and the label are updated before the picker closes.
                    pickerView.returnData()
                    pickerView.dismiss()
                }

            }
            .setSelectOptions(0)
            .build()
        pickerView.setPicker(printerModels)

    }

    private fun initPictureRclv() {
        dataBinding.picRecycler.layoutManager = GridLayoutManager(requireContext(), 5)
        picAdapter.bindToRecyclerView(dataBinding.picRecycler)
        picAdapter.openLoadAnimation()
        picAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.img_delete) {

                picAdapter.remove(position)
                // the "Add" placeholder always sits at the end of the list
                val last = picAdapter.data.last()
                // If the tile was dropped because the list was full, deleting a picture brings it
                // back: 6 pictures minus one leaves 5, and the tile is added.
                if (last.path != addTag) {
                    picAdapter.addData(viewModel.addLocalMedia)
                }
            } else {
                val localMedia = picAdapter.getItem(position)!!
                // Only the placeholder tile opens the chooser; tapping a real picture does
                // nothing.
                if (localMedia.path == addTag) {
                    showSelectPictureDialog()
                }
            }
        }
        picAdapter.addData(viewModel.addLocalMedia)
    }

    private fun showSelectPictureDialog() {
        val oldDialog =
            childFragmentManager.findFragmentByTag("SingleSelectPictureDialog")
        oldDialog?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        // The real pictures, without the tile, are handed to the dialog so the chooser starts from
        // the current selection.
        val currentLocalMediaList =
            picAdapter.data.filterNot { it.path == addTag }.toCollection(arrayListOf())



        val selectPictureDialog =
            CommonSelectPictureDialog.newInstanceWithSelection(
                currentLocalMediaList,
                maxPicSize
            )

        selectPictureDialog.setResultCallback {
            // A null result leaves the list as it is; otherwise the list is replaced, e.g. 4
            // pictures give 5 items with the tile and 6 give 6.
            it ?: return@setResultCallback
            picAdapter.data.clear()
            picAdapter.addData(it)
            if (it.size < maxPicSize) {
                picAdapter.addData(viewModel.addLocalMedia)
            }
        }
        selectPictureDialog.setCancelCallback {

        }
        selectPictureDialog.show(
            childFragmentManager,
            "SingleSelectPictureDialog"
        )
    }

    override fun onInit() {
        initFeedbackTypeRclv()
        initPictureRclv()
        initPickerView()
        viewModel.requestFeedbackTypes()
        dataBinding.chooseProductText.setClickListener { pickerView.show() }
        dataBinding.titleBar.setRightBtnOnclickListener {
            val content = dataBinding.linesEdit.getContentText()
            // The list still holds the placeholder, which submitFeedback skips by its "Add" path.
            val localMediaList = picAdapter.data
            viewModel.submitFeedback(content, localMediaList) {
                // The callback fires after an asynchronous upload and request, so the activity is
                // finished only while the fragment is still added.
                if (isAdded) {
                    requireActivity().finish()
                }
            }
        }

    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_feedback
    }

    override fun observe() {
        viewModel.feedbackTags.observe(this) {
            tagAdapter.setNewData(it)
        }
    }

    override fun viewModelClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
