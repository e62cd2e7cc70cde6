/*
 * Maps product line codes 1, 2 and 3 to L, A and FT; fromCode returns null otherwise.
 */
package com.lantalix.printersdk

enum class PrinterProductLine(val code: Int) {
    L(1),
    A(2),
    FT(3);
    companion object {
        fun fromCode(code: Int): PrinterProductLine? {
            return when (code) {
                1 -> L
                2 -> A
                3 -> FT
                else -> null
            }
        }
    }
}
