/*
 * Connects the banner fragment layout to typed view fields. The first constructor has mapBindings
 * scan the root view into a 19-slot array using the id-to-slot table, and the second casts each
 * slot into the superclass's view fields, keeps slot 0 as the root RelativeLayout, then
 * invalidates everything. One dirty-flag long records whether a binding pass is pending, and the
 * methods here touch it only inside synchronized(this). invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it. The print-banner view model is the one variable
 * setVariable accepts.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentBannerBindingImpl extends FragmentBannerBinding  {

    /**
     * Null means this layout includes no other layouts, so mapBindings resolves views only through
     * sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where the view with that id lands. For
        // example, edt_input goes to slot 10, and the constructor passes bindings[10] to the
        // superclass as its EditText, so a changed number here needs the matching cast changed
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_top, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_preview, 3);
        sViewsWithIds.put(R.id.sawtooth_left, 4);
        sViewsWithIds.put(R.id.tv_banner_preview, 5);
        sViewsWithIds.put(R.id.sawtooth_right, 6);
        sViewsWithIds.put(R.id.tv_edit_region, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.text_view_tips, 9);
        sViewsWithIds.put(R.id.edt_input, 10);
        sViewsWithIds.put(R.id.ll_font, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_font, 13);
        sViewsWithIds.put(R.id.tv_italic, 14);
        sViewsWithIds.put(R.id.tv_horizontal, 15);
        sViewsWithIds.put(R.id.tv_vertical, 16);
        sViewsWithIds.put(R.id.img_keyboard, 17);
        sViewsWithIds.put(R.id.show_tip_container, 18);
    }
    /**
     * -1L sets every bit, so a new binding counts as pending; the constructor's invalidateAll then
     * replaces it with 0x2L.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus slots 1 to 18 from sViewsWithIds, so it
        // must stay above the largest slot number in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.lantalix.wonderfulprinter.widget.VSawtoothView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.VSawtoothView) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.BannerTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so the
        // binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The layout has no binding expressions to evaluate, so a pass only clears the
                // flags, after which hasPendingBindings returns false.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Stores the view model in the superclass field; it neither sets dirty flags nor requests a
     * rebind.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.printbanner.PrintBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 116 is accepted and cast to PrintBannerViewModel; any other id returns
        // false, so the caller can tell the variable was not set.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.printbanner.PrintBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
