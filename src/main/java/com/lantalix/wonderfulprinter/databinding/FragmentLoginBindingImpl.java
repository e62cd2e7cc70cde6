/*
 * Binds the login layout and evaluates one expression: when either length variable changes, it
 * tests whether each length is above zero and passes both results to ViewBindingAdapter.applyState
 * for the login button. Each setter stores its value, sets its dirty bit, notifies its property id
 * and requests a rebind, and executeBindings snapshots and clears the flags under the lock before
 * it evaluates.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the tagged login button, so the ids run from slot 2 to
        // slot 10, which gives 11 slots.
        sViewsWithIds.put(R.id.toolbar_top, 2);
        sViewsWithIds.put(R.id.scroll_view_login, 3);
        sViewsWithIds.put(R.id.logo_block, 4);
        sViewsWithIds.put(R.id.mobile, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.reset_block, 7);
        sViewsWithIds.put(R.id.forget_password, 8);
        sViewsWithIds.put(R.id.register, 9);
        sViewsWithIds.put(R.id.tv_protocol, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.PasswordEditText) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ScrollView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.loginButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits, 0x1 for the mobile length and 0x2 for the
                // password length, so the mask 0x7 in executeBindings sees any of the three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 89 selects the mobile length and 87 the password length, and any other id returns false;
        // a value that is not an Integer fails the cast.
        if (89 == variableId) {
            setMobileLength((java.lang.Integer) variable);
        }
        else if (87 == variableId) {
            setPasswordLength((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPasswordLength(@Nullable Integer PasswordLength) {
        this.mPasswordLength = PasswordLength;
        // The bit is set under the lock so that executeBindings reads and clears it together with
        // the other bits.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setMobileLength(@Nullable Integer MobileLength) {
        this.mMobileLength = MobileLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and then clearing them means that bits set after the lock is released
        // wait for the next pass rather than being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mobileLength = mMobileLength;
        boolean mobileLengthPasswordLengthBooleanTypeSafeUnbox = false;
        boolean mobileLengthPasswordLengthBooleanTypeSafeUnbox1 = false;
        java.lang.Integer passwordLength = mPasswordLength;

        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns null into 0, so an unset length gives false; for example, a
                // mobile length of 11 and a null password length give true and false.
                mobileLengthPasswordLengthBooleanTypeSafeUnbox = (androidx.databinding.ViewDataBinding.safeUnbox(mobileLength)) > (0);
                mobileLengthPasswordLengthBooleanTypeSafeUnbox1 = (androidx.databinding.ViewDataBinding.safeUnbox(passwordLength)) > (0);
        }
        // Any of the three bits reapplies both flags together, so the example above calls
        // applyState(loginButton, true, false, true).
        if ((dirtyFlags & 0x7L) != 0) {
            bindingadapter.ViewBindingAdapter.applyState(this.loginButton, mobileLengthPasswordLengthBooleanTypeSafeUnbox, mobileLengthPasswordLengthBooleanTypeSafeUnbox1, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
