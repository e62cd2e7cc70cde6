/*
 * Page selection modes where All and Current carry no set and only Custom passes intSet through.
 */
package com.lantalix.wonderfulprinter.entity

sealed class PageChooseType(val intSet: Set<Int>?) {
    class All : PageChooseType(null)
    class Current : PageChooseType(null)
    class Custom(intSet: Set<Int>?) : PageChooseType(intSet)
}
