/*
 * Sends the words chosen for one day of a book unit to the study-plan repository for printing on
 * an IO thread. Back on the main thread, it posts a calendar-update event for that day's year,
 * month and day.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage.print

import android.annotation.SuppressLint

import io.reactivex.schedulers.Schedulers

import com.blankj.utilcode.util.TimeUtils
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.repository.legacy.db.Event

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat

import app.rxandroid.MainThreadSchedulers

import repository.StudyPlanRepository

class LearnEnglishPrintPreviewViewModel : BaseViewModel() {
    private val repository = StudyPlanRepository()

    /**
     * The lint warning is suppressed because the formatter below is built without an explicit
     * Locale.
     */
    @SuppressLint("SimpleDateFormat")
    fun printDayWords(bookId: Int, unitId: Int, dayMillis: Int, printWords: String) {
        // Only success posts the calendar event. A failure is just logged, so the calendar is not
        // refreshed.
        autoDispose(
            repository.printDayWords(bookId, unitId, dayMillis, printWords)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({
                    // dayMillis holds seconds, so it is scaled to milliseconds here
                    val date = TimeUtils.millis2String(dayMillis * 1000L, SimpleDateFormat("yyyy-MM-dd"))
                    // Because 1000L is a Long, the scaling cannot overflow Int; 1,700,000,000
                    // seconds times 1000 would exceed 2,147,483,647. The yyyy-MM-dd pattern gives
                    // three fields, with month and day kept zero-padded, such as 03.
                    val strings = date.split("-").toTypedArray()
                    val year = strings[0]
                    val month = strings[1]
                    val day = strings[2]
                    EventBus.getDefault().post(Event.UpdateCalendarStatues(year, month, day))
                }, { it.logError() })
        )
    }
}
