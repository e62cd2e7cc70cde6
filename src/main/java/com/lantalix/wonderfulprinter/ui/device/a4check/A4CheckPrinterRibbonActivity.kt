/*
 * Scans a code with a ZXing capture fragment and sends the scanned text to the printer manager
 * when an A4 printer is connected. onCreate places a CaptureFragment with a custom layout and the
 * shared analyze callback. Non-empty scan text goes to authMileage, which checks printer state,
 * shows a progress dialog and calls registerListener on the IO dispatcher. The printer's result
 * returns to the main thread, where it dismisses the dialog, shows a toast, posts a success event
 * on code 1 and closes the screen.
 */
package com.lantalix.wonderfulprinter.ui.device.a4check

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ActivityA4CheckPrinterRibbonBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import printer.PrinterManager2
import com.gyf.immersionbar.ImmersionBar

class A4CheckPrinterRibbonActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityA4CheckPrinterRibbonBinding

    /**
     * The lazy delegate builds one callback instance on first access in onCreate.
     */
    private val analyzeCallback: CodeUtils.AnalyzeCallback by lazy {
        object : CodeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(bitmap: Bitmap?, result: String?) {
                // The check `true ==` treats a null result the same as an empty one, so neither is
                // passed on and no toast is shown.
                if (true == result?.isNotEmpty()) authMileage(result)
            }

            override fun onAnalyzeFailed() {
                ToastUtils.showShort(R.string.parse_failed)
            }

        }
    }

    private fun authMileage(mileage: String) {
        // When no printer is connected, or the printer is not A4, the method returns without
        // feedback and the screen stays open.
        if (PrinterStateManager.isNoPrinterConnected()) return
        if (!PrinterStateManager.isA4Printer()) return
        showCustomProgressDialog(R.string.processing)
        lifecycleScope.launch(Dispatchers.IO) {
            PrinterManager2.sharedInstance.registerListener(
                mileage) { code, _ ->
                    lifecycleScope.launch {
                        dismissCustomProgressDialog()
                        // 1 means the printer accepted the scanned code
                        if (1 == code) {
                            ToastUtils.showShort(R.string.bind_success)
                            // Subscribers to "auth_mileage_success" receive the Int 0, which only
                            // signals success and carries no data.
                            LiveEventBus.get("auth_mileage_success", Int::class.java)
                                .post(0)
                        } else {
                            ToastUtils.showShort(R.string.bind_failed)
                        }
                        // finish runs on both outcomes, so each launch handles one accepted scan.
                        finish()
                    }
                }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
            .fitsSystemWindows(false).keyboardEnable(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_a4_check_printer_ribbon
        )
        val captureFragment = CaptureFragment()
        // This gives the fragment the custom scanner layout in place of the library default.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_a4_check_printer_ribbon)
        captureFragment.setAnalyzeCallback(analyzeCallback)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_zxing_container,
                captureFragment
            ).commitAllowingStateLoss()
        dataBinding.imageViewBack.setClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        trackPageEnd(
            this@A4CheckPrinterRibbonActivity,
            A4CheckPrinterRibbonActivity::class.java.name
        )
    }

    override fun onResume() {
        super.onResume()
        trackPageStart(
            this@A4CheckPrinterRibbonActivity,
            A4CheckPrinterRibbonActivity::class.java.name
        )
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, A4CheckPrinterRibbonActivity::class.java)

            context.startActivity(starter)
        }
    }
}
