/*
 * Lists the known printer series, pairing each with a numeric code, a product line, and a name
 * string and icon for display.
 */
package com.lantalix.printersdk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lantalix.beautifulprinter.R

enum class PrinterSerials(
    val code: Int,
    val productLine: PrinterProductLine,
    @StringRes
    val serialNameRes: Int,
    @DrawableRes
    val serialIconRes: Int,
) {
    /**
     * Codes do not follow declaration order (L10Serials is 11 but comes after 18), so a lookup by
     * code must search the entries and cannot rely on ordinal. Each code shown appears only once.
     */
    L1Serials(2, PrinterProductLine.L, R.string.boli_l1, R.drawable.boli_l1),
    L2Serials(5, PrinterProductLine.L, R.string.boli_l2, R.drawable.boli_l2),
    L3Serials(7, PrinterProductLine.L, R.string.boli_l3, R.drawable.boli_l3),
    L5Serials(9, PrinterProductLine.L, R.string.boli_l5, R.drawable.boli_l5),
    L8Serials(14, PrinterProductLine.L, R.string.boli_l8, R.drawable.boli_l8),
    L9Serials(18, PrinterProductLine.L, R.string.boli_l9, R.drawable.boli_l9),
    L10Serials(11, PrinterProductLine.L, R.string.boli_l10, R.drawable.boli_l10),
    ASerials(8, PrinterProductLine.A, R.string.boli_a4, R.drawable.boli_a4),
    FTSerials(13, PrinterProductLine.FT, R.string.hy_ft800, R.drawable.hy_ft800),
    T260(15, PrinterProductLine.L, R.string.hy_t260, R.drawable.ic_hy_t260),
    M5(19, PrinterProductLine.L, R.string.hy_m5, R.drawable.boli_l5),
}
