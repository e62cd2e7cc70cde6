/*
 * Subscribes a lifecycle-bound observer to the bus channel keyed by the event's string form and
 * value type.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import printing.EventKeys

fun <T> LifecycleOwner.observeEvent(event: EventKeys<T>, observer: Observer<T>) {
    LiveEventBus.get(event.toString(), event.type)
        .observe(this, observer)
}
