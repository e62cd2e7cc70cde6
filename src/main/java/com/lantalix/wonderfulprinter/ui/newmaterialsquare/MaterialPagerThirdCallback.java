/*
 * Routes a successful pager response to MaterialViewPagerViewModel.onOffsetLoadMore with the view
 * model captured at construction, casting the payload to a raw List. Errors and network failures
 * use the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MaterialPagerThirdCallback implements ResponseCallback {
    public final MaterialViewPagerViewModel viewModel;

    public MaterialPagerThirdCallback(MaterialViewPagerViewModel materialViewPagerViewModel) {
        this.viewModel = materialViewPagerViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // Only the target method differs from the other three MaterialPager callbacks, and the
        // payload must be a List or null.
        MaterialViewPagerViewModel.onOffsetLoadMore(this.viewModel, (List) obj);
    }

    @Override public void errorCallback(ResponseError error) {
        CallbackDefaults.defaultErrorCallback(this, error);
    }

    @Override public void netErrorCallback() {
        CallbackDefaults.defaultNetErrorCallback(this);
    }
}
