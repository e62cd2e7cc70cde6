/*
 * Waits up to about 5 seconds, checking every 10 ms, until the printer's authKey size reaches 10,
 * then authorizes once with it and the mileage.
 */
package com.evbelor.lib_ft800.operator.wifi

class AuthMileageCallback(private val printer: WifiPrinter, private val mileage: Int) :
    () -> Unit {

    override fun invoke() {
        // 先等待所有应答返回，再进行授权
        for (i in 0 until 5000 step 10) {
            if (printer.authKey.size == 5 * 2) {
                printer.authorize(printer.authKey, mileage)
                break
            }
            Thread.sleep(10)
        }
    }
}
