/*
 * Delivers a MileageModel value to the implementer through one method.
 */
package app.callback

import com.evbelor.lib_ft800.data.MileageModel

interface MileageCallback {
    fun onMileage(mileage: MileageModel)
}
