/*
 * Lets the user pick one day or a day range on a calendar that refuses any day after today. Each
 * pick from the calendar's range listener is stored in mCurrentSelectCalendar and posted as a
 * Boolean on a LiveEventBus channel, so a confirm button elsewhere is enabled only while something
 * is chosen. The activity-scoped WrongBookListActivityViewModel supplies an earlier saved list,
 * which restores the selection. saveCalendar writes the current choice back to that view model.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.filter

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentWrongIssueCustomDateBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.isNull
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookListActivityViewModel

class FilterWrongIssueCustomDateFragment :
    BaseFragment<BaseViewModel, FragmentWrongIssueCustomDateBinding>() {
    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of FilterWrongIssueCustomDateFragment.
         */
        fun newInstance() = FilterWrongIssueCustomDateFragment()
    }

    /**
     * Scoped to the activity, so the saved calendar list is shared with any other holder of this
     * view model class from the same activity.
     */
    private val commonViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WrongBookListActivityViewModel::class.java)
    }

    private val monthTitle = StringUtils.getString(R.string.month_title)

    /**
     * Start of the chosen range, or the single chosen day. It is null until the user taps a day or
     * a saved list is restored, and it gates both the confirm button and saveCalendar.
     */
    private var mCurrentSelectCalendar: Calendar? = null

    override fun layoutResourseId() = R.layout.fragment_wrong_issue_custom_date

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private fun initViewClick() {
        dataBinding.imageViewNextMonth.setClickListener { dataBinding.calendarView.scrollToNext(true) }
        dataBinding.imageViewPrevMonth.setClickListener { dataBinding.calendarView.scrollToPre(true) }

        // The header shows the year, four spaces, then the month number followed by the
        // month_title string.
        dataBinding.calendarView.setOnMonthChangeListener { year, month ->
            dataBinding.textViewDate.text = "${year}    ${month}${monthTitle}"
        }

        dataBinding.calendarView.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            // Blocks empty calendars and dates after today
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                if (calendar.isNull()) {
                    return true
                }

                val year = dataBinding.calendarView.curYear
                val month = dataBinding.calendarView.curMonth
                val day = dataBinding.calendarView.curDay

                // With today as year Y, month 6, day 15, the days Y/6/16 and Y/7/1 are
                // intercepted. Y/6/15 and every day of earlier years stay selectable.
                if (calendar.year > year || calendar.year == year && (calendar.month > month ||
                        calendar.month == month && calendar.day > day)
                ) {
                    return true
                }

                return false
            }

            override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {

            }
        })

        dataBinding.calendarView.setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

            }

            override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
                // Runs for both the start and the end tap, so this keeps whichever end came last.
                // Only whether it is null matters to the button.
                mCurrentSelectCalendar = calendar

                LiveEventBus
                    .get(
                        "notify_filter_wrong_issue_dialog_confirm_button_enable",
                        Boolean::class.java
                    )
                    .post(mCurrentSelectCalendar != null)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun observe() {
        super.observe()

        commonViewModel.calendarLiveData().observe(viewLifecycleOwner, {
            it?.apply {
                // A one-element list is restored as a lone start day. A longer list is treated as
                // a range bounded by its first and last entries.
                if (this.size == 1) {
                    dataBinding.calendarView.setSelectStartCalendar(it.first())
                    mCurrentSelectCalendar = it.first()
                } else {
                    dataBinding.calendarView.setSelectCalendarRange(it.first(), it.last())
                    mCurrentSelectCalendar = it.first()
                }
            }

            // Posted even when the list is null, so the button reflects whether any selection
            // exists.
            LiveEventBus
                .get(
                    "notify_filter_wrong_issue_dialog_confirm_button_enable", Boolean::class.java
                )
                .post(mCurrentSelectCalendar != null)
        })
    }

    override fun onInit() {
        initViewClick()

        dataBinding.textViewDate.text =
            "${dataBinding.calendarView.curYear}    ${dataBinding.calendarView.curMonth}${monthTitle}"
    }

    fun saveCalendar() {
        if (mCurrentSelectCalendar.isNull()) {
            return
        }

        // The range list is empty when only a start day was tapped. Saving a single-element list
        // then matches the size-one branch used when restoring.
        if (dataBinding.calendarView.selectCalendarRange.size == 0) {
            commonViewModel.setCalendars(mutableListOf(mCurrentSelectCalendar!!))
        } else {
            commonViewModel.setCalendars(dataBinding.calendarView.selectCalendarRange)
        }

        commonViewModel.updateCustomDataStatus(4)
    }
}
