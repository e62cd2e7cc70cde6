package com.lantalix.wonderfulprinter.fragment;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import callback.ResultCallback;

/**
 * Outcome of the log-in request: a logged-in user's token and meta are kept in PrinterDatabase
 * before the fragment moves on; a refused log-in shows the server's error.
 */
public final class LoginCallback implements ResultCallback<RegisterResult.Meta> {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result, RegisterResult.Meta meta, ResponseError errors) {
        if (result && meta != null) {
            PrinterDatabase.peekInstance().saveToken(meta.getAccess_token());
            PrinterDatabase.peekInstance().updateUserMeta(meta);
            LoginFragment.handleLoginSuccess(fragment, meta);
        } else if (errors != null) {
            fragment.toastError(errors);
        }
    }
}
