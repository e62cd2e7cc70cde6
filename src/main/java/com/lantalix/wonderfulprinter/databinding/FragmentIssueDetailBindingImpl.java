/*
 * Implements the issue-detail binding by mapping 24 view slots from the inflated root into the
 * fields declared by its parent, and adds the root ConstraintLayout as its own field. No
 * expression is evaluated and no field is observed, so executeBindings only clears the dirty flags
 * and onFieldChange never reports a change. setVariable accepts the viewModel variable under id
 * 116 and stores it without scheduling a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class FragmentIssueDetailBindingImpl extends FragmentIssueDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23 are filled by view id. Slot 0 is absent because the root is found through
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.web_view_for_collect, 3);
        sViewsWithIds.put(R.id.common_webview, 4);
        sViewsWithIds.put(R.id.coordinator_layout, 5);
        sViewsWithIds.put(R.id.scroll_view_material, 6);
        sViewsWithIds.put(R.id.common_webview_material, 7);
        sViewsWithIds.put(R.id.fl_question, 8);
        sViewsWithIds.put(R.id.img_half_circle, 9);
        sViewsWithIds.put(R.id.rclv_question, 10);
        sViewsWithIds.put(R.id.common_webview_question, 11);
        sViewsWithIds.put(R.id.img_left, 12);
        sViewsWithIds.put(R.id.img_right, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.font_size_block, 15);
        sViewsWithIds.put(R.id.reset_block, 16);
        sViewsWithIds.put(R.id.smaller_font, 17);
        sViewsWithIds.put(R.id.seekbar_font_size, 18);
        sViewsWithIds.put(R.id.bigger_font, 19);
        sViewsWithIds.put(R.id.ll, 20);
        sViewsWithIds.put(R.id.font_size, 21);
        sViewsWithIds.put(R.id.tv_collect, 22);
        sViewsWithIds.put(R.id.tv_feedback, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentIssueDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root in slot 0 plus the 23 views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentIssueDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to dispatch. The
        // argument order follows the parent constructor, not slot order. For example, resetText
        // receives slot 16, the view with id reset_block, and fontSizeText receives slot 21, id
        // font_size.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.lantalix.wonderfulprinter.widget.SpringScrollView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads any state, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit used here; executeBindings clears it without reading it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 116 is the id of the viewModel variable; any other id returns false.
            if (116 == variableId) {
                setViewModel((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set, no property change is notified and no
        // rebind is requested, so this call changes nothing in the views.
        this.viewModel = ViewModel;
    }

}
