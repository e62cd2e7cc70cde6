/*
 * Holds app-wide executors: each single-thread executor runs its tasks one at a time in submission
 * order, poolExecutor runs up to three at once, and mainThreadExecutor posts to the Android main
 * thread.
 */
package com.evbelor.lib_ft800.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPools {
    val wifiSendExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val wifiReadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val bluetoothReadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val bluetoothParseExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val poolExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    val mainThreadExecutor = MainThreadExecutor()

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        // A null command is silently dropped.
        override fun execute(command: Runnable?) {
            command?.let {
                handler.post(it)
            }
        }
    }
}
