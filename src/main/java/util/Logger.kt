package util

/** The printer drivers' log calls; lines go to logging.Logger's printer under one tag. */
object Logger {
    private const val TAG = "Printer"

    @JvmStatic
    fun log(msg: String) = logging.Logger.print(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = logging.Logger.print(tag, msg)
}
