/*
 * Holds final references to two clickable containers, a title bar and a phone text view, plus the
 * bindable userInfo click handler. Changing the handler through setUserInfo lets the implementing
 * binding attach it to both containers on its next rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentAccountMgrBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerFirst;

    @NonNull
    public final ConstraintLayout containerSecond;

    @NonNull
    public final CommonTitleBar titleBar;

    // 手机号
    @NonNull
    public final TextView phoneText;

    /**
     * Writing this field directly updates no view. Only setUserInfo marks the binding dirty.
     */
    @Bindable
    public DebouncedClickListener userInfo;

    /**
     * Views are stored as given. The subclass passes slot 2 as containerFirst and slot 1 as
     * containerSecond.
     */
    public FragmentAccountMgrBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerFirst, ConstraintLayout containerSecond, CommonTitleBar titleBar, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.titleBar = titleBar;
        this.phoneText = phoneText;
    }

    public abstract void setUserInfo(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener userInfo);

}
