package ui.calendar.callbacks;

import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecalender.TemplateCalendarViewModel;

import java.util.List;

import callback.ResponseCallback;

/**
 * Hands the first page of calendar templates to the view model, which replaces the list with it.
 */
public final class CalendarRefreshCallback implements ResponseCallback<List<TemplateCalendarEntity>> {
    public final TemplateCalendarViewModel viewModel;

    public CalendarRefreshCallback(TemplateCalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callback(List<TemplateCalendarEntity> list) {
        TemplateCalendarViewModel.handleRefreshResult(viewModel, list);
    }
}
