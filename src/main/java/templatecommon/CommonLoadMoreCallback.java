package templatecommon;

import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecommon.TemplateCommonViewModel;

import java.util.List;

import callback.ResponseCallback;

/**
 * Hands a loaded page of common templates to the view model, which appends it to the list.
 */
public final class CommonLoadMoreCallback implements ResponseCallback<List<TemplateCommonEntity>> {
    public final TemplateCommonViewModel viewModel;

    public CommonLoadMoreCallback(TemplateCommonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callback(List<TemplateCommonEntity> list) {
        TemplateCommonViewModel.handleLoadMoreResult(viewModel, list);
    }
}
