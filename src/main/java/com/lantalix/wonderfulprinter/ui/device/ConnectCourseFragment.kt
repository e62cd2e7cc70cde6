/*
 * Shows a printer-connection tutorial made of two parts. One is a video thumbnail that opens a web
 * video chosen by printer type. The other is one long styled text built with SpanUtils, holding
 * headings, highlighted steps and guide images. BaseViewModel is used only to satisfy the base
 * class.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentConnectCourseBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity
import kotlin.math.roundToInt

class ConnectCourseFragment : BaseFragment<BaseViewModel, FragmentConnectCourseBinding>() {

    companion object {
        fun newInstance() = ConnectCourseFragment()
    }

    override fun layoutResourseId(): Int = R.layout.fragment_connect_course

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onInit() {
        // On first launch the video entry is hidden, but the click listener and height below are
        // still set.
        if (PrinterDatabase.firstLaunch) {
            dataBinding.imageViewVideo.visibility = View.GONE
        }
        dataBinding.imageViewVideo.setClickListener {
            // Printer type is checked in order, L1 first and then A4, and any other printer gets
            // the FT title that is passed to the video screen.
            val title = if (PrinterStateManager.isL1Printer()) "设备连接"
                else if (PrinterStateManager.isA4Printer()) "设备连接A4"
                else "设备连接FT"
            VideoWebViewActivity.start(requireActivity(), title)
        }

        dataBinding.imageViewVideo.layoutParams = dataBinding.imageViewVideo.layoutParams.apply {
            // Keeps a width-to-height ratio of 1.8186529 for a thumbnail spanning the screen minus
            // 24dp of margin. For example, on a 1080px screen at density 3, 24dp is 72px, and 1008
            // / 1.8186529 ≈ 554.3, which rounds to 554px.
            val scaledHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)) / 1.8186529f
            // roundToInt throws on NaN, so that case falls back to wrap_content.
            height = if (scaledHeight.isNaN()) ViewGroup.LayoutParams.WRAP_CONTENT else scaledHeight.roundToInt()
        }
        // Each append starts a new segment, and the following setters style only that segment.
        // setFontSize with true takes sp units. The four sections cover Bluetooth, printer power,
        // connecting in the app and a not-found checklist. Each has a 16sp bold heading and 15sp
        // steps, with one part in the main colour, followed by a guide image, except the
        // checklist.
        val spannableStringBuilder = SpanUtils()
            .append(StringUtils.getString(R.string.turn_on_your_phone_Bluetooth)).setFontSize(16, true).setBold().appendLine().appendLine()
            .append(StringUtils.getString(R.string.bluetooth_operate_1)).setFontSize(15, true).setForegroundColor(ColorUtils.getColor(R.color.main_color))
            .append(StringUtils.getString(R.string.bluetooth_operate_2)).setFontSize(15, true).appendLine().appendLine()
            .appendImage(R.drawable.connect_device_guide_1).appendLine().appendLine()

            .append(StringUtils.getString(R.string.turn_on_the_printer)).setFontSize(16, true).setBold().appendLine().appendLine()
            .append(StringUtils.getString(R.string.printer_operate_1)).setFontSize(15, true).setForegroundColor(ColorUtils.getColor(R.color.main_color))
            .append(StringUtils.getString(R.string.printer_operate_2)).setFontSize(15, true).appendLine().appendLine()
            .appendImage(R.drawable.connect_device_guide_2).appendLine().appendLine()

            .append(StringUtils.getString(R.string.connect_the_device_in_the_app)).setFontSize(16, true).setBold().appendLine().appendLine()
            .append(StringUtils.getString(R.string.app_operate_1)).setFontSize(15, true)
            .append(StringUtils.getString(R.string.app_operate_2)).setFontSize(15, true).setForegroundColor(ColorUtils.getColor(R.color.main_color))
            .append(StringUtils.getString(R.string.app_operate_3)).setFontSize(15, true).appendLine().appendLine()
            .appendImage(R.drawable.connect_device_guide_3).appendLine().appendLine()

            .append(StringUtils.getString(R.string.printer_not_found_when_connecting)).setFontSize(16, true).appendLine().appendLine()
            .append(StringUtils.getString(R.string.printer_not_found_check_1)).setFontSize(15, true).appendLine().appendLine()
            .append(StringUtils.getString(R.string.printer_not_found_check_2)).setFontSize(15, true).appendLine().appendLine()
            .append(StringUtils.getString(R.string.printer_not_found_check_3)).setFontSize(15, true).appendLine().appendLine()
            .append(StringUtils.getString(R.string.printer_not_found_check_4)).setFontSize(15, true).appendLine().appendLine()

        // LinkMovementMethod lets clickable spans in the text react to taps.
        dataBinding.textViewCourse.setMovementMethod(LinkMovementMethod.getInstance())
        // create returns the finished SpannableStringBuilder, which keeps all the spans and
        // images.
        dataBinding.textViewCourse.setText(spannableStringBuilder.create())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
