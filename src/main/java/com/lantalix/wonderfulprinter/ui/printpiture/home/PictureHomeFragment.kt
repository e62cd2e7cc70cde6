package com.lantalix.wonderfulprinter.ui.printpiture.home

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPictureHomeBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.kotlin.extent.setRelativeClickListener

class PictureHomeFragment : BaseFragment<PictureHomeViewModel, FragmentPictureHomeBinding>() {

    override fun viewModelClass(): Class<PictureHomeViewModel> = PictureHomeViewModel::class.java

    override fun onInit() {
        // Both tiles build their picker with this fragment. The multi-picture tile uses the
        // no-compress picker with 5.
        dataBinding.singlePicLayout.setRelativeClickListener { PictureSelectorHelper.buildSinglePicker(this@PictureHomeFragment).forResult(188) }
        dataBinding.multiPicLayout.setRelativeClickListener { PictureSelectorHelper.buildNoCompressPicker(this@PictureHomeFragment, 5).minSelectNum(2).forResult(2) }
    }

    override fun layoutResourseId() = R.layout.fragment_picture_home

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PictureHomeFragment = PictureHomeFragment()
    }
}
