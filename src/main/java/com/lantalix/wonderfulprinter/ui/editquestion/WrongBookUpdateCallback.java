/*
 * Shared callback for the question-edit request: on success it casts the payload to
 * WrongBookEntityNew and triggers the EventBus update broadcast, while error and network-failure
 * notifications go to the shared default handlers.
 */
package com.lantalix.wonderfulprinter.ui.editquestion;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class WrongBookUpdateCallback implements ResponseCallback {
   /**
    * Has no fields, so every edit request reuses this one instance.
    */
   public static final WrongBookUpdateCallback INSTANCE = new WrongBookUpdateCallback();

   @Override
   public final void callback(Object data) {
      // The cast entity is passed on but not read, because the event that gets posted carries no
      // data from it.
      EditQuestionViewModel.postUpdateWrongBookEvent((WrongBookEntityNew)data);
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
