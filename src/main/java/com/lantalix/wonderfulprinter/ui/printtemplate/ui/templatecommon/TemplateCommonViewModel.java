/*
 * Keeps the paged list of common templates for one category and publishes it through a LiveData
 * that the fragment observes. refreshTemplateData resets paging and requests page 1 with 20 items
 * per page, and loadMoreCalendarTemplate requests the next page unless a short page has been seen.
 * Both static handlers set hasMoreData from the page size, advance the page counter, publish the
 * list and move mRecentUseTemplate to the front.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecommon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import repository.TemplateRepository;
import templatecommon.CommonLoadMoreCallback;
import templatecommon.CommonRefreshCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateCommonViewModel extends BaseViewModel {

    private MutableLiveData<List<TemplateCommonEntity>> templateLiveData = new MutableLiveData<>();

    public TemplateCommonEntity mRecentUseTemplate;

    private TemplateRepository templateRepository = new TemplateRepository();

    /**
     * Page numbering starts at 1 here: refresh asks for page 1 and its handler advances the
     * counter to 2, which the first load-more then requests.
     */
    private int calendarTemplateLoadPage = 1;
    /**
     * This must be set through setCategoryId before any request is built.
     */
    private Integer categoryId;

    private int coutPerPage = 20;
    private boolean hasMoreData = true;

    public void loadMoreCalendarTemplate(Runnable finishTask) {
        if (!hasMoreData) {
            finishTask.run();
            return;
        }
        performRequestWithoutDialog(templateRepository.getCommonTemplateList(categoryId, calendarTemplateLoadPage, coutPerPage), new CommonLoadMoreCallback(this));
    }

    public void refreshTemplateData() {
        hasMoreData = true;
        calendarTemplateLoadPage = 1;
        performRequestWithoutDialog(templateRepository.getCommonTemplateList(categoryId, 1, coutPerPage), new CommonRefreshCallback(this));
    }

    public static void handleLoadMoreResult(TemplateCommonViewModel viewModel, List<TemplateCommonEntity> templateCalendarEntities) {
        // A full page of 20 keeps paging on; a page of 7 means the end was reached, so the next
        // load-more runs its task without sending a request.
        viewModel.hasMoreData = templateCalendarEntities.size() >= viewModel.coutPerPage;
        viewModel.calendarTemplateLoadPage++;
        // No list may have been published yet if no refresh result has arrived.
        final List<TemplateCommonEntity> currentEntities = viewModel.templateLiveData.getValue() != null ? viewModel.templateLiveData.getValue() : new ArrayList<TemplateCommonEntity>();
        // Builds a new list, so observers receive a fresh value instead of a mutated one.
        final ArrayList<TemplateCommonEntity> calendarEntities = new ArrayList<>(currentEntities.size() + templateCalendarEntities.size());
        calendarEntities.addAll(currentEntities);
        calendarEntities.addAll(templateCalendarEntities);
        // Move the recently used template to the top of the list
        if (viewModel.mRecentUseTemplate != null) {
            final Iterator<TemplateCommonEntity> iterator = calendarEntities.iterator();
            while (iterator.hasNext()) {
                // Removes every entry with the recent template's id, including the one the
                // previous publish put first, then reinserts it at index 0; [A, B, C] with B
                // recent becomes [B, A, C].
                if (iterator.next().getId() == viewModel.mRecentUseTemplate.getId()) {
                    iterator.remove();
                }
            }
            calendarEntities.add(0, (TemplateCommonEntity) viewModel.mRecentUseTemplate);
        }
        viewModel.templateLiveData.setValue(calendarEntities);
    }

    public static void handleRefreshResult(TemplateCommonViewModel viewModel, List<TemplateCommonEntity> templateCalendarEntities) {
        // A first page shorter than 20 turns load-more off at once, and the fragment's observer
        // then shows the footer as finished.
        viewModel.hasMoreData = templateCalendarEntities.size() >= viewModel.coutPerPage;
        viewModel.calendarTemplateLoadPage++;
        // Move the recently used template to the top of the list
        if (viewModel.mRecentUseTemplate != null) {
            final Iterator<TemplateCommonEntity> iterator = templateCalendarEntities.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == viewModel.mRecentUseTemplate.getId()) {
                    iterator.remove();
                }
            }
            templateCalendarEntities.add(0, (TemplateCommonEntity) viewModel.mRecentUseTemplate);
        }
        // Publishes the received list itself, edited in place, replacing whatever was shown
        // before.
        viewModel.templateLiveData.setValue(templateCalendarEntities);
    }

    public boolean calendarTemplateHasData() {
        return (templateLiveData != null) &&
                templateLiveData.getValue() != null &&
                templateLiveData.getValue().size() > 0;
    }

    public LiveData<List<TemplateCommonEntity>> getCalendarLiveData() {
        return templateLiveData;
    }

    public boolean getCanLoadMoreCalendarTemplate() {
        return hasMoreData;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
