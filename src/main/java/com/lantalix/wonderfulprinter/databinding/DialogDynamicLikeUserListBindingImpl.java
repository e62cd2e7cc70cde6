/*
 * Fills the parent's five view fields from the inflated tree and keeps the FrameLayout root. The
 * two-argument constructor has mapBindings put the root at slot 0 and the listed ids at slots 1 to
 * 5. The three-argument constructor casts those slots, clears the root's tag and links this
 * binding to the root so it can be found from that view. mDirtyFlags is the only state;
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings sets it back to 0.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogDynamicLikeUserListBindingImpl extends DialogDynamicLikeUserListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slot numbers must agree with the super call's casts: text_view_close at slot 1 becomes
    // closeText, and recycle_view_like_user at slot 5 becomes recycleViewLikeUser.
    sViewsWithIds.put(R.id.text_view_close, 1);
    sViewsWithIds.put(R.id.text_view_title, 2);
    sViewsWithIds.put(R.id.view_line, 3);
    sViewsWithIds.put(R.id.smart_refresh_layout, 4);
    sViewsWithIds.put(R.id.recycle_view_like_user, 5);
  }

  /**
   * Taken from slot 0 and held here because the parent has no FrameLayout field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public DialogDynamicLikeUserListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogDynamicLikeUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[3]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
