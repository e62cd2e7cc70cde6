/*
 * Delivers an FTStatus value to the implementer through one method.
 */
package app.callback

import com.evbelor.lib_ft800.data.FTStatus

interface StatusCallback {
    fun onStatus(status: FTStatus)
}
