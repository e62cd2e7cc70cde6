package callbacks;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.fragment.RegisterFragment2;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import callback.ResultCallback;

/**
 * Outcome of moving the account to a new phone: the returned meta (with the new phone) replaces
 * the stored one before the fragment closes; a refusal shows the server's error.
 */
public final class UpdatePhoneCallback implements ResultCallback<RegisterResult.Meta> {
    public final RegisterFragment2 fragment;

    public UpdatePhoneCallback(RegisterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result, RegisterResult.Meta meta, ResponseError errors) {
        if (result && meta != null) {
            PrinterDatabase.peekInstance().saveToken(meta.getAccess_token());
            PrinterDatabase.peekInstance().updateUserMeta(meta);
            RegisterFragment2.finishFromMeta(fragment, meta);
        } else if (errors != null) {
            fragment.toastError(errors);
        }
    }
}
