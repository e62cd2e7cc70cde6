/*
 * Output sink for tagged log messages, set on Logger as its printer.
 */
package logging

interface LogPrinter {
    fun log(tag:String, msg:String);
}
