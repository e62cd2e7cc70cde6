/*
 * Binds the to-do list layout, whose root RelativeLayout contains the included title bar, and
 * exposes nine more views found by id. The view tree is mapped into eleven slots, which are passed
 * to the superclass by index. The one variable, mToDoFlag, is stored by setToDoFlag without
 * touching mDirtyFlags. executeBindings only clears the flags and runs titleBar's bindings.
 * Lifecycle owner, pending checks and invalidation are forwarded to titleBar, whose changes reach
 * this binding through onFieldChange as bit 0x1.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentToDoListBindingImpl extends FragmentToDoListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Here the include sits inside the root at index 0, and the title bar binding is stored at
        // index 1.
        sIncludes.setIncludes(0, new String[]{"include_template_title_bar"}, new int[]{1}, new int[]{R.layout.include_template_title_bar});
        // Views found only by id take indexes 2 to 10, in the order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_paper_width, 2);
        sViewsWithIds.put(R.id.text_view_select_width, 3);
        sViewsWithIds.put(R.id.arrow_down_img, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.all_container, 6);
        sViewsWithIds.put(R.id.img_top, 7);
        sViewsWithIds.put(R.id.linear_layout_middle, 8);
        sViewsWithIds.put(R.id.img_bottom, 9);
        sViewsWithIds.put(R.id.input_content, 10);
    }

    public FragmentToDoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentToDoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, titleBar, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBinding) bindings[1]
            );
        // Only the root carried a binding marker; the views found by id are not bound, so their
        // tags are left alone.
        this.rootRelativeLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 99 is the only accepted id, and any other id returns false.
        if (99 == variableId) {
            setToDoFlag((java.lang.Boolean) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToDoFlag(@Nullable Boolean ToDoFlag) {
        // Stores the value only: no dirty bit and no rebind request, and executeBindings does not
        // read it.
        this.mToDoFlag = ToDoFlag;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first and then runs the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x4, and also invalidates the child so both rebind on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the title bar binding changed as a whole: it sets 0x1 and returns true, and
     * other field ids return false.
     */
    public final boolean onChangeTitleBar(com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    // dirty flag values
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
