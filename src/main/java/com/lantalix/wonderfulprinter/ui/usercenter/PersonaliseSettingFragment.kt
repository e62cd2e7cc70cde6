/*
 * Provides a single toggle row that turns personalised recommendations on or off. The row starts
 * from the user record's flag. A tap flips the icon at once and sends the matching request through
 * performRequest. The companion functions then write the new value back to that same user record.
 */
package com.lantalix.wonderfulprinter.ui.usercenter

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPushSettingBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.umeng.message.PushAgent
import repository.UserRepository

class PersonaliseSettingFragment :
    BaseFragment<BaseViewModel, FragmentPushSettingBinding>() {

    companion object {
        fun newInstance(): PersonaliseSettingFragment {
            return PersonaliseSettingFragment()
        }

        @JvmStatic
        fun enablePersonalizedPush(result: Any?) {
            PrinterDatabase.peekInstance().userMeta.getUser().isAllow_personalized_push = true
        }

        @JvmStatic
        fun disablePersonalizedPush(result: Any?) {
            PrinterDatabase.peekInstance().userMeta.getUser().isAllow_personalized_push = false
        }
    }

    private val pushAgent by lazy { PushAgent.getInstance(requireContext()) }

    override fun onInit() {
        dataBinding.textViewClose.text = "允许个性化推荐"
        dataBinding.imageViewClose.isSelected = PrinterDatabase.peekInstance().userMeta.getUser().isAllow_personalized_push
        dataBinding.textViewClose.setClickListener {
            // The icon is flipped before the request is sent, so the branch below reads the new
            // state. For example, a row shown as off turns on and sends the enable request.
            dataBinding.imageViewClose.isSelected = !dataBinding.imageViewClose.isSelected
            if (dataBinding.imageViewClose.isSelected) {
                performRequest(UserRepository().enablePersonalizedPush()) {
                    enablePersonalizedPush(it)
                }
            } else {
                performRequest(UserRepository().disablePersonalizedPush()) {
                    disablePersonalizedPush(it)
                }
            }
        }
    }

    override fun layoutResourseId() = R.layout.fragment_push_setting

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
