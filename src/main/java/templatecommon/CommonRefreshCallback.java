package templatecommon;

import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecommon.TemplateCommonViewModel;

import java.util.List;

import callback.ResponseCallback;

/**
 * Hands the first page of common templates to the view model, which replaces the list with it.
 */
public final class CommonRefreshCallback implements ResponseCallback<List<TemplateCommonEntity>> {
    public final TemplateCommonViewModel viewModel;

    public CommonRefreshCallback(TemplateCommonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callback(List<TemplateCommonEntity> list) {
        TemplateCommonViewModel.handleRefreshResult(viewModel, list);
    }
}
