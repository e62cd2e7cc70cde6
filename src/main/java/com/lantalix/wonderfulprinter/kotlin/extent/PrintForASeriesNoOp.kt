/*
 * Does nothing when invoked and fits any () -> Unit parameter, such as finishCallback.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

object PrintForASeriesNoOp : () -> Unit {
    override fun invoke() {
    }
}
