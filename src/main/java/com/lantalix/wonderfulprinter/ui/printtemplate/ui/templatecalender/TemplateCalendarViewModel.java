/*
 * Holds the paged calendar-template results for the calendar fragment and publishes them through a
 * single LiveData. refreshTemplateData resets paging and requests page 0, and
 * loadMoreCalendarTemplate requests the current page unless the last page has already been seen.
 * handleRefreshResult publishes a page as the new list, and handleLoadMoreResult appends a page to
 * the published list. Both handlers advance the page counter and move mRecentUseTemplate to index
 * 0.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecalender;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import repository.TemplateRepository;
import curriculum.CurriculumRepository;
import templatecalendar.CalendarLoadMoreCallback;
import ui.calendar.callbacks.CalendarRefreshCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateCalendarViewModel extends BaseViewModel {

    private MutableLiveData<List<TemplateCalendarEntity>> calendarMutableLiveData = new MutableLiveData<>();

    /**
     * The fragment sets this from storage before the first request; while it is null, each list
     * keeps the server order.
     */
    public TemplateCalendarEntity mRecentUseTemplate;

    private TemplateRepository templateRepository = new TemplateRepository();

    private CurriculumRepository curricumTableRepository = new CurriculumRepository();
    /**
     * Next page to request: refresh asks for page 0 and each handled result adds one, so the first
     * load-more asks for page 1.
     */
    private int calendarTemplateLoadPage = 0;
    private boolean calendarHasMoreData = true;
    private int calendarDefaultRequestResultSize = 20;
    /**
     * Size of the last refresh result; handleLoadMoreResult compares each later page against the
     * larger of this value and 20.
     */
    private int calendarFirstRequestResultSize = 0;

    public void loadMoreCalendarTemplate(Runnable finishTask) {
        // Skips the request after a short page; the fragment's task then closes the footer and
        // marks it finished.
        if (!calendarHasMoreData) {
            finishTask.run();
            return;
        }
        performRequestWithoutDialog(templateRepository.getCalendarTemplateList(calendarTemplateLoadPage), new CalendarLoadMoreCallback(this));
    }

    public void refreshTemplateData() {
        calendarHasMoreData = true;
        calendarTemplateLoadPage = 0;
        performRequestWithoutDialog(templateRepository.getCalendarTemplateList(calendarTemplateLoadPage), new CalendarRefreshCallback(this));
    }

    public static void handleLoadMoreResult(TemplateCalendarViewModel viewModel, List<TemplateCalendarEntity> templateCalendarEntities) {
        // Example: if refresh returned 25 items, a later page of 20 gives max(20, 25) = 25, and
        // since 20 < 25 paging ends; a page of 25 or more keeps it going.
        viewModel.calendarHasMoreData = templateCalendarEntities.size() >= Math.max(viewModel.calendarDefaultRequestResultSize, viewModel.calendarFirstRequestResultSize);
        viewModel.calendarTemplateLoadPage++;
        // This appends to the list already published, if any.
        final List<TemplateCalendarEntity> publishedEntities = viewModel.calendarMutableLiveData.getValue();
        // Copies into a new list instead of changing the published one, so setValue hands
        // observers a distinct list; a value not yet published counts as empty.
        final ArrayList<TemplateCalendarEntity> calendarEntities = new ArrayList<>((publishedEntities == null ? 0 : publishedEntities.size()) + templateCalendarEntities.size());
        if (publishedEntities != null) {
            calendarEntities.addAll(publishedEntities);
        }
        calendarEntities.addAll(templateCalendarEntities);
        // Move the recently used template to the top of the list
        if (viewModel.mRecentUseTemplate != null) {
            final Iterator<TemplateCalendarEntity> iterator = calendarEntities.iterator();
            while (iterator.hasNext()) {
                // Drops every entry with the recent template's id, including the copy an earlier
                // publish put at index 0, so the template appears only once; [A, B, C] with B
                // recent becomes [B, A, C].
                if (iterator.next().getId() == viewModel.mRecentUseTemplate.getId()) {
                    iterator.remove();
                }
            }
            calendarEntities.add(0, (TemplateCalendarEntity) viewModel.mRecentUseTemplate);
        }
        viewModel.calendarMutableLiveData.setValue(calendarEntities);
    }

    public static void handleRefreshResult(TemplateCalendarViewModel viewModel, List<TemplateCalendarEntity> templateCalendarEntities) {
        viewModel.calendarFirstRequestResultSize = templateCalendarEntities.size();
        viewModel.calendarTemplateLoadPage++;
        // Move the recently used template to the top of the list
        if (viewModel.mRecentUseTemplate != null) {
            // Unlike the load-more path, this edits the received list in place before publishing
            // it.
            final Iterator<TemplateCalendarEntity> iterator = templateCalendarEntities.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == viewModel.mRecentUseTemplate.getId()) {
                    iterator.remove();
                }
            }
            templateCalendarEntities.add(0, (TemplateCalendarEntity) viewModel.mRecentUseTemplate);
        }
        viewModel.calendarMutableLiveData.setValue(templateCalendarEntities);
    }

    public boolean calendarTemplateHasData() {
        // Returns true only after a non-empty list has been published.
        return (calendarMutableLiveData != null) &&
                calendarMutableLiveData.getValue() != null &&
                calendarMutableLiveData.getValue().size() > 0;
    }

    public LiveData<List<TemplateCalendarEntity>> getCalendarLiveData() {
        return calendarMutableLiveData;
    }

    public boolean getCanLoadMoreCalendarTemplate() {
        return calendarHasMoreData;
    }
}
