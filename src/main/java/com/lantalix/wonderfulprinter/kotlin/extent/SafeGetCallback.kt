/*
 * Accepts any value, null included, and ignores it.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

object SafeGetCallback : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
    }
}
