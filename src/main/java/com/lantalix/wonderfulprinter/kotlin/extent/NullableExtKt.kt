/*
 * Null test on any nullable receiver, true exactly when it is null.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

fun <T> T?.isNull() = this == null
