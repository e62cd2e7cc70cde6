package callbacks;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.fragment.RegisterFragment2;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import callback.ResultCallback;

/**
 * Outcome of the registration request: the new user's token and meta are kept in PrinterDatabase
 * (the user is logged in) and the fragment goes on to the guide; a refusal shows the server's error.
 */
public final class RegisterCallback implements ResultCallback<RegisterResult.Meta> {
    public final RegisterFragment2 fragment;

    public RegisterCallback(RegisterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result, RegisterResult.Meta meta, ResponseError errors) {
        if (result && meta != null) {
            PrinterDatabase.peekInstance().saveToken(meta.getAccess_token());
            PrinterDatabase.peekInstance().updateUserMeta(meta);
            RegisterFragment2.gotoGuideFromMeta(fragment, meta);
        } else if (errors != null) {
            fragment.toastError(errors);
        }
    }
}
