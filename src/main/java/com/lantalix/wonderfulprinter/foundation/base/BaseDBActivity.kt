/*
 * Base activity that sets a data-binding layout as its content, gets its view model and links the
 * view model's loading-dialog LiveData to mLoadingDialog. onCreate runs these steps in a fixed
 * order: bind the content, create vm, start the dialog observers, then call initView, so initView
 * can use both vm and dataBinding.
 */
package com.lantalix.wonderfulprinter.foundation.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Activity基类
 *
 * DBActivity with ViewModal
 *
 */
abstract class BaseDBActivity<DataBindingT : ViewDataBinding, ViewModelT : BaseViewModel> : BaseActivity() {

    /**
     * Subclasses must set this before super.onCreate runs, because onCreate passes it straight to
     * setContentView.
     */
    var layoutId = 0

    lateinit var vm: ViewModelT

    lateinit var dataBinding: DataBindingT

    /**
     * Needs vm to be set first, because reading the lateinit vm before initViewModel throws; the
     * observers follow this activity's lifecycle.
     */
    fun observeLoadingDialog() {
        vm.dialogStrId.observe(this) { resid -> mLoadingDialog.setMessageRes(resid) }
        vm.dialogStr.observe(this) { str -> mLoadingDialog.setMessage(str) }
        vm.isShowProgressDialog.observe(
            this
        ) { show ->
            if (show) {
                // The listener and the outside-touch setting are applied on each show, so changes
                // made in vm take effect the next time the dialog shows.
                mLoadingDialog.setOnDismissListener(vm.dismissListener)
                mLoadingDialog.setCanceledOnTouchOutside(vm.canceledOnTouchOutside)
                showCustomProgressDialog()
            } else {
                dismissCustomProgressDialog()
            }
        }
    }


    abstract fun viewModelClass(): Class<ViewModelT>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView<DataBindingT>(this, layoutId).apply {
            // Without a lifecycle owner, LiveData used in layout expressions would not update the
            // views.
            lifecycleOwner = this@BaseDBActivity
        }
        initViewModel()
        observeLoadingDialog() // Dialog
        initView()
    }

    abstract fun initView()

    fun initViewModel() {
        // Scoped to this activity, so the provider returns the same instance after a configuration
        // change.
        vm = ViewModelProvider(this)[viewModelClass()]
    }
}
