/*
 * Gives BaseViewModel the same launch helper as the Fragment extension, but bound to
 * viewModelScope, so the coroutine is cancelled when the view model is cleared.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import androidx.lifecycle.viewModelScope
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in the view model's scope.
 * Uncaught errors are logged and passed to [onError]; [onComplete] runs once the block ends.
 */
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
): Job {
    // A local class, so each launch gets a handler that captures that call's onError.
    class ViewModelLaunchExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.logError()
            onError(exception)
        }
    }
    // The handler is installed on this top-level coroutine of the scope, so it receives exceptions
    // thrown by block. Cancellation exceptions are not passed to it.
    return viewModelScope.launch(ViewModelLaunchExceptionHandler()) {
        try {
            block()
        } finally {
            // Runs during unwinding, before the handler sees a failure, so onComplete always comes
            // before onError, including on cancellation, where onError is not called.
            onComplete()
        }
    }
}
