/*
 * Implements the list screen binding. It maps the inflated layout into 27 slots, builds five click
 * callbacks and forwards a click listener to an included layout. Each callback wraps this binding
 * and a numeric id. _internalCallbackOnClick turns an id into a call on the current ViewClick
 * receiver. The setters for viewState and viewClick set dirty bits and request a rebind.
 * executeBindings snapshots and clears mDirtyFlags, attaches the click listeners only on a full
 * rebind, and passes viewState to the include when that listener's bit or the full bit is set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;


import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookListFragment;
import com.lantalix.wonderfulprinter.widget.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentWrongBookListBindingImpl extends FragmentWrongBookListBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 27 slots are laid out as follows: 0 is the root, 1 to 5 are tagged views that
        // receive click listeners, 6 holds the include, and 7 to 26 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The view_all_move_delete include sits directly in the root (slot 0), and its binding is
        // stored at slot 6.
        sIncludes.setIncludes(0, new String[] {"view_all_move_delete"}, new int[] {6}, new int[] {R.layout.view_all_move_delete});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title_middle, 8);
        sViewsWithIds.put(R.id.toolbar_line, 9);
        sViewsWithIds.put(R.id.smart_refresh_layout, 10);
        sViewsWithIds.put(R.id.default_container, 11);
        sViewsWithIds.put(R.id.image_view, 12);
        sViewsWithIds.put(R.id.recycler_view_wrong_book, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.btn_scan, 15);
        sViewsWithIds.put(R.id.btn_print, 16);
        sViewsWithIds.put(R.id.show_tip_container, 17);
        sViewsWithIds.put(R.id.container_filter, 18);
        sViewsWithIds.put(R.id.ll_content_filter, 19);
        sViewsWithIds.put(R.id.tv_mastery_degree_all, 20);
        sViewsWithIds.put(R.id.ratingbar_mastery_degree, 21);
        sViewsWithIds.put(R.id.tv_difficulty_degree_all, 22);
        sViewsWithIds.put(R.id.ratingbar_difficulty_degree, 23);
        sViewsWithIds.put(R.id.tv_cancel, 24);
        sViewsWithIds.put(R.id.tv_ok, 25);
        sViewsWithIds.put(R.id.view_outside, 26);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    /**
     * There is one listener per clickable view. The digit in each name is the id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;

    public FragmentWrongBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentWrongBookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local observed field, used by viewAllMoveDelete as localFieldId 0.
        super(bindingComponent, root, 1
            , (ViewAllMoveDeleteBinding) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[12]
            , (View) bindings[14]
            , (LinearLayout) bindings[19]
            , (RatingBar) bindings[23]
            , (RatingBar) bindings[21]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[17]
            , (SmartRefreshLayout) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (RadioButton) bindings[2]
            , (RelativeLayout) bindings[7]
            , (View) bindings[9]
            , (TextView) bindings[24]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[20]
            , (TextView) bindings[25]
            , (View) bindings[26]
            );
        // Registers the include so that its changes reach onFieldChange.
        setContainedBinding(this.viewAllMoveDelete);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Slots 1, 3 and 2 went to the parent as btnBack, btnMore and btnFilter. Their mapping
        // tags are cleared here, as was done for slots 0, 4 and 5.
        this.btnBack.setTag(null);
        this.btnMore.setTag(null);
        this.btnFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        // Sets only the full-rebind bit 0x40, which is what the first executeBindings needs in
        // order to attach the callbacks created above.
        invalidateAll();
    }

    /**
     * Only fieldId 0 from the include sets bit 0x1. No branch in executeBindings tests 0x1 alone,
     * so the result is a pending pass that just executes the include.
     */
    public final boolean onViewAllMoveDeleteChanged(ViewAllMoveDeleteBinding ViewAllMoveDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewAllMoveDeleteChanged((ViewAllMoveDeleteBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the owner on to the include so it observes under the same lifecycle.
        super.setLifecycleOwner(owner);
        viewAllMoveDelete.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the flags under the lock, so bits set while this pass runs
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This value is read after the snapshot. If setViewState runs after the lock is released,
        // it sets 0x2 again and triggers another pass.
        DebouncedClickListener viewState = mViewState;

        // 0x42 combines the viewState bit 0x2 and the full bit 0x40. Example: after setViewState
        // alone, dirtyFlags is 0x2, and 0x2 & 0x42 is nonzero, so the listener is passed on. The
        // click listeners below are left as they are.
        if ((dirtyFlags & 0x42L) != 0) {
            viewAllMoveDelete.setClickListener(viewState);
        }
        // Only a full rebind attaches the callbacks. Setting viewClick (bit 0x10) needs no
        // reattachment, because the callbacks read mViewClick when a click happens.
        if ((dirtyFlags & 0x40L) != 0) {
            // full rebind: attach the click listeners
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.btnBack.setOnClickListener(mCallback1);
            this.btnMore.setOnClickListener(mCallback3);
            this.btnFilter.setOnClickListener(mCallback2);
        }
        // The include is executed last, after it has received viewState.
        executeBindingsOn(viewAllMoveDelete);
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if a local bit is set or if the include has pending work; the lock
        // is released before the include is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewAllMoveDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40, which by itself satisfies both checks in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        viewAllMoveDelete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each listed id routes to its matching setter, and an unknown id returns false. A value
        // of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setViewState((DebouncedClickListener) variable);
        }
        else if (19 == variableId) {
            setFilterVisible((Boolean) variable);
        }
        else if (10 == variableId) {
            setEditMode((Boolean) variable);
        }
        else if (6 == variableId) {
            setViewClick((WrongBookListFragment.ViewClick) variable);
        }
        else if (47 == variableId) {
            setSelectAll((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable DebouncedClickListener ViewState) {
        // Stores the value first, then sets bit 0x2, notifies id 28 (the id setVariable uses for
        // this variable) and schedules executeBindings.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Only stores the value; setEditMode and setSelectAll behave the same way. None of the three
     * sets a dirty bit or schedules a rebind.
     */
    public void setFilterVisible(@Nullable Boolean FilterVisible) {
        this.mFilterVisible = FilterVisible;
    }
    public void setEditMode(@Nullable Boolean EditMode) {
        this.mEditMode = EditMode;
    }
    @Override
    public void setViewClick(@Nullable WrongBookListFragment.ViewClick ViewClick) {
        // Sets bit 0x10 and requests a rebind. The callbacks take the new receiver on the next
        // click.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSelectAll(@Nullable Boolean SelectAll) {
        this.mSelectAll = SelectAll;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The ids match the callbacks built in the constructor: 1 is btnBack, 2 is btnFilter, 3 is
        // btnMore, and 4 and 5 are the bars at slots 4 and 5. Each case copies mViewClick into a
        // local and does nothing when it is null.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                WrongBookListFragment.ViewClick viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.gotoScan();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WrongBookListFragment.ViewClick viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.showFilter();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WrongBookListFragment.ViewClick viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.batchPrint();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                WrongBookListFragment.ViewClick viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.goBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WrongBookListFragment.ViewClick viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.showMoreDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewAllMoveDelete
        flag 1 (0x2L): viewState
        flag 4 (0x10L): viewClick
        flag 6 (0x40L): null
    flag mapping end*/
}
