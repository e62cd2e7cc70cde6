/*
 * Builds the web-screen binding from an inflated root view. It finds the views by id and hands
 * them to the parent constructor by array slot. The layout has no bound variables or expressions,
 * so executeBindings only clears the dirty flag and onFieldChange ignores every change. The flag
 * set by invalidateAll makes hasPendingBindings report true until the first executeBindings run.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.SearchEditText;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public class FragmentWebBindingImpl extends FragmentWebBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the bindings array read by the second constructor.
    // For example, web_view goes to slot 7, and the constructor casts slot 7 to HybridWebView for
    // webView. Slot 0 is left for the root. If a slot changes here but the matching cast does not,
    // a view lands in the wrong field or the cast fails with ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.search_edit_text,
	    2);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.back, 3);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.img_collect, 4);
    sViewsWithIds
	    .put(com.lantalix.beautifulprinter.R.id.image_view_go_old, 5);
    sViewsWithIds.put(
	    com.lantalix.beautifulprinter.R.id.frame_layout_container, 6);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.web_view, 7);
    sViewsWithIds
	    .put(com.lantalix.beautifulprinter.R.id.progress_bar_loading, 8);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.bottom_bar, 9);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.bottom_bar_divider,
	    10);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.nav_back, 11);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.nav_go, 12);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.nav_home, 13);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.web_font, 14);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.nav_print, 15);
    sViewsWithIds
	    .put(com.lantalix.beautifulprinter.R.id.img_print_for_oversea, 16);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.font_size_block,
	    17);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.reset_block, 18);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.smaller_font, 19);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.seekbar_font_size,
	    20);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.bigger_font, 21);
    sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.show_tip_container, 22);
  }

  /**
   * The field starts at -1, but the invalidateAll call in the constructor replaces it with 1
   * during construction.
   */
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 23 slots: the root at 0 plus the 22 id-mapped views at slots 1 to 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
	    root, 23, sIncludes, sViewsWithIds));
  }

  public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1],
	    (ImageView) bindings[3], (ImageView) bindings[21],
	    (RelativeLayout) bindings[9], (View) bindings[10],
	    (RelativeLayout) bindings[17], (FrameLayout) bindings[6],
	    (ImageView) bindings[5], (ImageView) bindings[4],
	    (ImageView) bindings[16], (TextView) bindings[11],
	    (TextView) bindings[12], (TextView) bindings[13],
	    (TextView) bindings[15], (ProgressBar) bindings[8],
	    (TextView) bindings[18], (SearchEditText) bindings[2],
	    (CustomSeekBar) bindings[20], (TextView) bindings[22],
	    (ImageView) bindings[19], (CheckBox) bindings[14],
	    (HybridWebView) bindings[7]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag now that the views have been mapped. setRootTag then attaches this
    // binding to the root view, so the binding can be found from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true when construction
    // ends.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so running the bindings only resets the flag, after which
    // hasPendingBindings returns false.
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
      this.dirtyFlags = 1;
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
    return variableSet;
  }
}
