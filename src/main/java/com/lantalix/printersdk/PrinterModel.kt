package com.lantalix.printersdk

import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R

/**
 * Codes do not follow declaration order; for example, LantalixL10 is 11 but is declared after
 * LantalixL9S at 18. Several entries share one name resource.
 */
enum class PrinterModel(val modelCode: Int, val serial: PrinterSerials, val printerNameResId: Int) {
    Unknown(0, PrinterSerials.L1Serials,R.string.lantalix_l1),
    LantalixL1(2, PrinterSerials.L1Serials,R.string.lantalix_l1),
    LantalixL1Pro(4, PrinterSerials.L1Serials,R.string.lantalix_l1pro),
    LantalixL2(5, PrinterSerials.L2Serials,R.string.lantalix_l2),
    LantalixL2Pro(6, PrinterSerials.L2Serials,R.string.lantalix_l2pro),
    LantalixL3(7, PrinterSerials.L3Serials,R.string.lantalix_l3),
    LantalixL5(9, PrinterSerials.L5Serials,R.string.lantalix_l5),
    LantalixL5S(10, PrinterSerials.L5Serials,R.string.lantalix_l5s),
    LantalixL8(14, PrinterSerials.L8Serials,R.string.lantalix_l8),
    LantalixL9S(18, PrinterSerials.L9Serials,R.string.lantalix_l9s),
    LantalixL10(11, PrinterSerials.L10Serials,R.string.lantalix_l10),
    A4(8, PrinterSerials.ASerials,R.string.lantalix_A4),
    A5(12, PrinterSerials.ASerials,R.string.lantalix_A5),
    FT800(13, PrinterSerials.FTSerials,R.string.lantalix_FT800),
    T260(15, PrinterSerials.T260,R.string.lantalix_T260),
    M5(19, PrinterSerials.M5,R.string.hy_m5),
    HprtL1(210, PrinterSerials.L1Serials,R.string.lantalix_l1),
    HprtL2(220, PrinterSerials.L2Serials,R.string.lantalix_l2),
    HprtL3(230, PrinterSerials.L3Serials,R.string.lantalix_l3),
    HprtL5(250, PrinterSerials.L5Serials,R.string.lantalix_l5),
    HprtL5S(251, PrinterSerials.L5Serials,R.string.lantalix_l5s),
    HprtL8(280, PrinterSerials.L8Serials,R.string.lantalix_l8),
    HprtL8S(281, PrinterSerials.L8Serials,R.string.lantalix_l8s);

    companion object {
        /**
         * Compares against the localized display name, so the result follows the current locale.
         * The first match in declaration order wins: the L2 name gives LantalixL2, never HprtL2. No
         * match gives Unknown.
         */
        fun fromName(name: String): PrinterModel {
            return enumValues<PrinterModel>().find { it != Unknown && StringUtils.getString(it.printerNameResId) == name } ?: Unknown
        }
    }
}
