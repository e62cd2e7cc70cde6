/*
 * Binds the register form layout, which has a ConstraintLayout root, and wires its submit button
 * and hint text to a DebouncedClickListener. mapBindings fills 16 slots: 0 to 2 come from tagged
 * views (root, hint text and submit button) and 3 to 15 from ids. setVariable dispatches ids 89,
 * 29, 28 and 87 to the four setters. setClickHandler sets bit 0x4 and invalidateAll sets 0x10.
 * Either bit makes executeBindings install a shared ClickDelegate on both views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.PasswordEditText;

public class FragmentRegister2BindingImpl extends FragmentRegister2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 3 to 15, while slots 0 to 2 come from binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_top, 3);
        viewsWithIds.put(R.id.tv_type, 4);
        viewsWithIds.put(R.id.et_password, 5);
        viewsWithIds.put(R.id.line_password, 6);
        viewsWithIds.put(R.id.et_mobile, 7);
        viewsWithIds.put(R.id.line_2, 8);
        viewsWithIds.put(R.id.et_code, 9);
        viewsWithIds.put(R.id.line_3, 10);
        viewsWithIds.put(R.id.et_new_password, 11);
        viewsWithIds.put(R.id.line_new_password, 12);
        viewsWithIds.put(R.id.tv_password_condition, 13);
        viewsWithIds.put(R.id.et_affirm_password, 14);
        viewsWithIds.put(R.id.line_affirm_password, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // listener
    public ClickDelegate clickListener;

    public FragmentRegister2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot, which is 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    public FragmentRegister2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: bindings[2] is the submit button,
        // bindings[1] the hint text and bindings[4] the type text.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (PasswordEditText) bindings[14]
            , (EditText) bindings[9]
            , (EditText) bindings[7]
            , (PasswordEditText) bindings[11]
            , (PasswordEditText) bindings[5]
            , (View) bindings[8]
            , (View) bindings[10]
            , (View) bindings[15]
            , (View) bindings[12]
            , (View) bindings[6]
            , (CommonTitleBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            );
        // Clears the tags of the three tagged views once they are mapped.
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. executeBindings tests 0x14, so this bit alone rewires
                // the click listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException before
        // anything is stored.
        if (89 == variableId) {
            setFirstValue((Integer) variable);
        }
        else if (29 == variableId) {
            setSecondValue((Integer) variable);
        }
        else if (28 == variableId) {
            setClickHandler((DebouncedClickListener) variable);
        }
        else if (87 == variableId) {
            setThirdValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondValue(@Nullable Integer SecondValue) {
        this.secondValue = SecondValue;
    }
    public void setThirdValue(@Nullable Integer ThirdValue) {
        this.thirdValue = ThirdValue;
    }
    public void setFirstValue(@Nullable Integer FirstValue) {
        this.firstValue = FirstValue;
    }
    @Override
    public void setClickHandler(@Nullable DebouncedClickListener ClickHandler) {
        // The handler is stored before bit 0x4 is set and the rebind is requested, so the next
        // pass reads the new value.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs mid-pass
        // does not lose its bit.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DebouncedClickListener clickHandler = this.clickHandler;
        ClickDelegate clickHandlerClickListener = null;

        // Example: after setClickHandler alone the bits are 0x4, 0x4 & 0x14 is nonzero and the
        // handler is non-null. The single delegate is then created once and reattached on later
        // passes.
        if ((dirtyFlags & 0x14L) != 0 && clickHandler != null) {
            clickHandlerClickListener = clickListener;
            if (clickHandlerClickListener == null) {
                clickHandlerClickListener = new ClickDelegate();
                clickListener = clickHandlerClickListener;
            }
            clickHandlerClickListener = clickHandlerClickListener.attach(clickHandler);
        }
        // With a null handler the delegate stays null, which removes the click listeners from both
        // views.
        if ((dirtyFlags & 0x14L) != 0) {
            this.submitButton.setOnClickListener(clickHandlerClickListener);
            this.hintText.setOnClickListener(clickHandlerClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener {
        public DebouncedClickListener value;

        /**
         * Returns null for a null value so the result can go straight to setOnClickListener.
         */
        public ClickDelegate attach(DebouncedClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) { 
            // Calls whichever handler was attached last.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
