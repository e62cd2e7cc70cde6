/*
 * Resumes the continuation only while active, skipping cancelled or finished ones.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}
