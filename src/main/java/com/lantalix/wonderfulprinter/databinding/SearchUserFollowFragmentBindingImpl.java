/*
 * Concrete binding for the follow-list search screen whose only live binding is a click listener
 * on the cancel text. Each click is forwarded to SearchUserFollowFragment.ViewClick.cancel(). The
 * constructor's full-rebind request is what attaches that listener. The view model is stored but
 * drives no view here. Dirty bit 2 marks a new click handler and bit 4 a full rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.conveypaper.SearchUserFollowFragment;
import com.lantalix.wonderfulprinter.ui.conveypaper.SearchUserFollowViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class SearchUserFollowFragmentBindingImpl extends SearchUserFollowFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 are found through these ids; slot 0 (the root) and slot 1 (the cancel text) are
    // not listed here.
    sViewsWithIds.put(R.id.no_content_container, 2);
    sViewsWithIds.put(R.id.searchuserfollow, 3);
    sViewsWithIds.put(R.id.search_block, 4);
    sViewsWithIds.put(R.id.edit_text_search, 5);
    sViewsWithIds.put(R.id.smart_refresh_layout, 6);
    sViewsWithIds.put(R.id.recycle_view_search_friend, 7);
  }

  public long mDirtyFlags = -1;
  @NonNull
  public final LinearLayout rootLayout;
  // listeners
  @Nullable
  public final View.OnClickListener cancelClickListener;

  public SearchUserFollowFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight view slots, indices 0 to 7 as cast in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public SearchUserFollowFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (EditText) bindings[5]
        , (View) bindings[2]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[3]
        , (SmartRefreshLayout) bindings[6]
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelText.setTag(null);
    setRootTag(root);
    // listeners
    cancelClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 116 goes to setViewModel and 25 to setViewClick; other ids return false.
    if (116 == variableId) {
      setViewModel((SearchUserFollowViewModel) variable);
    } else if (25 == variableId) {
      setViewClick((SearchUserFollowFragment.ViewClick) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is the flag executeBindings tests before attaching the cancel listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
    return false;
  }

  /**
   * Only stores the field; executeBindings reads no view-model value.
   */
  public void setViewModel(@Nullable SearchUserFollowViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setViewClick(@Nullable SearchUserFollowFragment.ViewClick ViewClick) {
    this.mViewClick = ViewClick;
    synchronized (this) {
      // Bit 2 is not tested in executeBindings; the new handler is used because clicks read
      // mViewClick when they happen.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind attaches the listener; a pass caused by setViewClick alone leaves the
    // existing listener in place.
    if ((dirtyFlags & 4L) != 0) {
      this.cancelText.setOnClickListener(cancelClickListener);
    }
  }

  // the only click source is the cancel text
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Read once into a local; with no handler set, the click is dropped.
    SearchUserFollowFragment.ViewClick viewClick = mViewClick;
    boolean viewClickNotE = (viewClick != null);
    if (viewClickNotE) {
      viewClick.cancel();
    }
  }
}
