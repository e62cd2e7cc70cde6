/*
 * Adds a launch helper to any Fragment that starts a coroutine in the fragment's lifecycleScope,
 * so the work is cancelled with that lifecycle. An uncaught exception is logged and passed to
 * onError by a per-call exception handler. onComplete runs in a finally block after success,
 * failure or cancellation.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T : Fragment> T.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
): Job {
    // Declared locally so that each call's handler captures that call's onError.
    class FragmentLaunchExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.logError()
            onError(exception)
        }
    }
    return lifecycleScope.launch(FragmentLaunchExceptionHandler()) {
        try {
            block()
        } finally {
            // Runs before the exception reaches the handler, so onComplete comes before onError on
            // failure.
            onComplete()
        }
    }
}
