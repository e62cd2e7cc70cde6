/*
 * Response callback that passes a successful result, cast to a List, to the view model's category
 * handler, and hands error and network-failure notifications to the shared default handlers.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialListLoadCallback implements ResponseCallback {
   public final EditPaperMyMaterialViewModel viewModel;

   public MyMaterialListLoadCallback(EditPaperMyMaterialViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void callback(Object data) {
      // The cast is unchecked: a null payload passes through unchanged, and a non-List payload
      // throws ClassCastException here.
      EditPaperMyMaterialViewModel.acceptCategoryData(this.viewModel, (List)data);
   }

   @Override
   public void errorCallback(ResponseError error) {
      CallbackDefaults.errorCallback(this, error);
   }

   @Override
   public void netErrorCallback() {
      CallbackDefaults.netErrorCallback(this);
   }
}
