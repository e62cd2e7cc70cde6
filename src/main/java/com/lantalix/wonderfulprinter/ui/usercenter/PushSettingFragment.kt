/*
 * Turns push messages on or off through the push SDK and keeps the choice in shared preferences
 * under PUSH_SETTING. A local pushEnabled flag is captured by the click listener and by both
 * callbacks. The SDK callback decides whether the preference and the icon change.
 */
package com.lantalix.wonderfulprinter.ui.usercenter

import com.blankj.utilcode.util.SPUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPushSettingBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.umeng.message.IUmengCallback
import com.umeng.message.PushAgent

class PushSettingFragment : BaseFragment<BaseViewModel, FragmentPushSettingBinding>() {

    companion object {
        fun newInstance(): PushSettingFragment {
            return PushSettingFragment()
        }
    }

    private val pushAgent by lazy { PushAgent.getInstance(requireContext()) }

    override fun onInit() {
        // The value defaults to true when the key has never been written. It is the only record of
        // the current state, and each click reads it to pick disable or enable.
        var pushEnabled = SPUtils.getInstance().getBoolean("PUSH_SETTING", true)
        dataBinding.imageViewClose.isSelected = pushEnabled
        dataBinding.textViewClose.setClickListener {
            if (pushEnabled) {
                pushAgent.disable(object : IUmengCallback {
                    override fun onSuccess() {
                        pushEnabled = false
                        applyPushState(pushEnabled)
                    }

                    override fun onFailure(s: String?, s1: String?) {
                        // On failure the flag is reset to its value before the click, so the next
                        // tap tries the same operation again. The preference and the icon stay
                        // unchanged.
                        pushEnabled = true
                    }

                })
            } else {
                pushAgent.enable(object : IUmengCallback {
                    override fun onSuccess() {
                        pushEnabled = true
                        applyPushState(pushEnabled)
                    }

                    override fun onFailure(s: String?, s1: String?) {
                        pushEnabled = false
                    }

                })
            }
        }
    }

    private fun applyPushState(enabled: Boolean) {
        SPUtils.getInstance().put("PUSH_SETTING", enabled)
        // The icon update is posted to the view's UI thread queue. It is skipped when the fragment
        // has no view, while the preference is still written.
        view?.post { dataBinding.imageViewClose.isSelected = enabled }
    }

    override fun layoutResourseId() = R.layout.fragment_push_setting

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
