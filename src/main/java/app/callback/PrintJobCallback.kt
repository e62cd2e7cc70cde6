/*
 * Reports a print job to its implementer: integer progress, separate hooks for general, write,
 * connection and print failures, and distinct complete and finish signals.
 */
package app.callback

import com.evbelor.lib_ft800.exception.PrintException

interface PrintJobCallback {
    /**
     * 错误
     */
    fun onError(exception: Exception)

    /**
     * 写入失败
     */
    fun onWriteError(exception: Exception)

    /**
     * 打印失败
     */
    fun onPrintError(exception: PrintException)

    /**
     * 进度
     */
    fun onProgress(progress: Int)

    /**
     * 连接失败
     */
    fun onConnectError(exception: Exception)

    /**
     * 完成
     */
    fun onComplete()

    /**
     * 执行完毕
     */
    fun onFinish()
}
