/*
 * Base dialog fragment that inflates a data-binding layout, binds a lazily created view model to
 * it and sets up the window, RxJava subscriptions and bottom navigation-bar spacing. onCreateView
 * styles the dialog window and inflates the binding. onActivityCreated binds the view model,
 * optionally applies ImmersionBar, then calls onInit and observer in that order. onStart registers
 * the navigation-bar layout listener again and sets the window size. Dismissing the dialog
 * disposes everything passed to autoDispose and hides a visible soft keyboard.
 */
package com.lantalix.wonderfulprinter.foundation.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.lantalix.beautifulprinter.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.content.DialogInterface

abstract class BaseDialogFragment<ViewModelT : BaseViewModel, ViewBindingT : ViewDataBinding>
    : DialogFragment() {

    /**
     * Created on first access and scoped to this fragment, not to the host activity.
     */
    open val viewModel: ViewModelT by lazy { ViewModelProvider(this)[viewModelClass()] }

    lateinit var dataBinding: ViewBindingT

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    abstract fun viewModelClass(): Class<ViewModelT>

    open fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @LayoutRes
    abstract fun layoutResourseId(): Int

    open fun observer() {

    }

    var mWidth = ViewGroup.LayoutParams.MATCH_PARENT

    var mHeight = ViewGroup.LayoutParams.MATCH_PARENT
    var mGravity = Gravity.BOTTOM

    /**
     * Becomes true only after the root's first posted runnable, so the navigation-bar listener
     * ignores layout passes before that point.
     */
    var firstLayoutIsBuildCompleted = false

    /**
     * Caches the bar height once it has been read; the next field holds the margin currently
     * applied, where 0 means none.
     */
    var bottomNavigationBarHeight = 0
    var marginBottomNavigationBarHeight = 0

    private var navBarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun adapterNavBar() {
        val observer = dialog?.window?.decorView?.viewTreeObserver
        // Removes the listener added by an earlier onStart, so listeners do not pile up.
        navBarLayoutListener?.let { observer?.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Checks that activity is not null before calling requireActivity, which would throw
            // if the fragment were detached.
            if (firstLayoutIsBuildCompleted && BarUtils.isSupportNavBar() && activity != null && !requireActivity().isFinishing) {
                if (BarUtils.isNavBarVisible(requireActivity())) {
                    if (bottomNavigationBarHeight == 0) bottomNavigationBarHeight = BarUtils.getNavBarHeight()
                    // The margin changes only when moving from 0 to the bar height, or back to 0,
                    // so setting layoutParams, which triggers another layout, does not loop. For
                    // example, with a visible 48 px bar the margin is set to 48 once, and later
                    // passes skip it; when the bar hides, the margin is reset to 0.
                    if (marginBottomNavigationBarHeight == 0) {
                        // Assumes the root's layout params are MarginLayoutParams; any other type
                        // throws ClassCastException.
                        val layoutParams = dataBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                        marginBottomNavigationBarHeight = bottomNavigationBarHeight
                        layoutParams.bottomMargin = marginBottomNavigationBarHeight
                        dataBinding.root.layoutParams = layoutParams
                    }
                } else {
                    if (marginBottomNavigationBarHeight != 0) {
                        val layoutParams = dataBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                        marginBottomNavigationBarHeight = 0
                        layoutParams.bottomMargin = marginBottomNavigationBarHeight
                        dataBinding.root.layoutParams = layoutParams
                    }
                }
            }
        }
        navBarLayoutListener = listener
        observer?.addOnGlobalLayoutListener(listener)
    }


    /**
     * Makes the dialog window match its parent in both directions; subclasses override this to
     * size it another way.
     */
    open fun initWindowAttributes() {

        dialog?.window?.let {
            val wlp = it.attributes
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = wlp
        }
    }


    open fun initImmersionBar(){

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    open fun isImmersionBarEnabled() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated( savedInstanceState)
        // 116 is the binding variable id that receives the view model
        dataBinding.setVariable(116, viewModel)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        onInit()
        observer()
    }


    abstract fun onInit()

    open fun windowAnimations(): Int {
        return R.style.popupwindow_anim_style
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.let {
            // requestWindowFeature only takes effect before the dialog's content view is set.
            it.requestWindowFeature(STYLE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setWindowAnimations(windowAnimations())
        }

        // The root is not attached to container; the dialog adds it itself.
        dataBinding = DataBindingUtil.inflate(inflater,layoutResourseId(),container,false)
        dataBinding.lifecycleOwner = this
        // The posted runnable runs after the view is attached, which enables the navigation-bar
        // listener.
        dataBinding.root.post{ firstLayoutIsBuildCompleted =true }
        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels every subscription registered through autoDispose.
        compositeDisposable.dispose()
        activity?.let {
            // toggleSoftInput flips the keyboard state, so it is called only while the keyboard is
            // visible, which hides it.
            if(!it.isFinishing && KeyboardUtils.isSoftInputVisible(it))
           KeyboardUtils.toggleSoftInput()
        }
    }


    override fun onStart() {
        super.onStart()
        adapterNavBar()
        initWindowAttributes()
    }


}
