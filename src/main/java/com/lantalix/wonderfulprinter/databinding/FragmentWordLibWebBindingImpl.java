/*
 * Maps the title bar and web view of the word-library web layout by id and stores the fragment
 * variable. setFragment only assigns the field and does not mark the binding dirty or schedule a
 * rebind. executeBindings just clears the flag.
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
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.WordLibWebFragment;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public class FragmentWordLibWebBindingImpl extends FragmentWordLibWebBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the root, so these two ids take slots 1 and 2. The constructor casts those
    // slots to CommonTitleBar and CommonWebView.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.common_web_view, 2);
  }

  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentWordLibWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 3 slots: the root, the title bar and the web view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
	    root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentWordLibWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CommonWebView) bindings[2],
	    (CommonTitleBar) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
	return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 2 only needs to be nonzero, so that hasPendingBindings reports true until
      // executeBindings runs.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 8 routes to setFragment. Any other id returns false, which tells the caller that the
    // value was not taken.
    if (8 == variableId) {
      setFragment((WordLibWebFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable WordLibWebFragment fragment) {
    this.fragment = fragment;
  }
}
