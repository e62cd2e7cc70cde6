/*
 * Forwards log calls to a settable printer; while the printer is null, each message is dropped.
 */
package logging

object Logger {

    var printer: LogPrinter? = null

    fun print(tag:String, msg:String){
        printer?.log(tag, msg)
    }
}
