package templatecalendar;

import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecalender.TemplateCalendarViewModel;

import java.util.List;

import callback.ResponseCallback;

/**
 * Hands a loaded page of calendar templates to the view model, which appends it to the list.
 */
public final class CalendarLoadMoreCallback implements ResponseCallback<List<TemplateCalendarEntity>> {
    public final TemplateCalendarViewModel viewModel;

    public CalendarLoadMoreCallback(TemplateCalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callback(List<TemplateCalendarEntity> list) {
        TemplateCalendarViewModel.handleLoadMoreResult(viewModel, list);
    }
}
