package com.lantalix.wonderfulprinter.entity

import com.lantalix.printersdk.PrinterManager

/**
 * 打印参数模型
 * 封装了打印时直接用的参数
 *
 * @param copies 打印份数
 * @param density 打印浓度
 * @param printMode 打印模式
 * @param printWidth 打印纸张的宽度
 * @param enableRipPaper 是否裁纸
 * @param paperType 纸张类型
 */
data class PrintArg(
    var copies: Int = 1,
    var density: Int = 0x2,
    var printMode: PrintMode = PrintMode.Halftone,
    var printWidth: Int = PrinterManager.getPixelWidth(),
    var enableRipPaper: Boolean = true,
    var paperType: Int = 0x0
) {
    val densityForPSeries: PrintDensity
        get() {
            // Only 1, 2 and 3 map directly; any other value, including 0, falls back to MODERATE,
            // the same as the default density of 2.
            return when (density){
                1 -> PrintDensity.LIGHT
                2 -> PrintDensity.MODERATE
                3 -> PrintDensity.HEAVY
                else -> PrintDensity.MODERATE
            }
        }
}
