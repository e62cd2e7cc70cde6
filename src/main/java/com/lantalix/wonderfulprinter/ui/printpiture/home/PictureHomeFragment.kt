/*
 * Offers two tiles that open a media picker, one for a single picture and one for several. Each
 * tile's request code decides which screen receives the picked media once the picker returns.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.home

import android.app.Activity
import android.content.Intent
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPictureHomeBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.kotlin.extent.setRelativeClickListener
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureActivity
import com.lantalix.wonderfulprinter.ui.printpiture.multiple.MultiPictureActivity

class PictureHomeFragment : BaseFragment<PictureHomeViewModel, FragmentPictureHomeBinding>() {

    override fun viewModelClass(): Class<PictureHomeViewModel> = PictureHomeViewModel::class.java

    override fun onInit() {
        // Request code 188 must match the single-picture branch in onActivityResult.
        dataBinding.singlePicLayout.setRelativeClickListener { PictureSelectorHelper.buildSinglePicker(this@PictureHomeFragment).forResult(188) }
        // At least two items must be picked, and request code 2 must match the multi-picture
        // branch in onActivityResult.
        dataBinding.multiPicLayout.setRelativeClickListener { PictureSelectorHelper.buildNoCompressPicker(this@PictureHomeFragment, 5).minSelectNum(2).forResult(2) }
    }

    override fun layoutResourseId() = R.layout.fragment_picture_home

    /**
     * The picker's answer goes on to the screen of the tile that opened it (both screens read the
     * picked media from their intent).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data opens nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val screen = when (requestCode) {
            188 -> PrintPictureActivity::class.java
            2 -> MultiPictureActivity::class.java
            else -> return
        }
        // All extras of the picker's result intent are copied into the intent that starts the
        // target screen.
        startActivity(Intent(requireContext(), screen).putExtras(data))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PictureHomeFragment = PictureHomeFragment()
    }
}
