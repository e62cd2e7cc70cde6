/*
 * Binds the table-settings layout's three inputs to its views. Each setter stores its value, ORs
 * its own bit into dirtyFlags under the lock, notifies listeners and requests a rebind.
 * executeBindings later snapshots and clears the flags, then recomputes only the outputs whose
 * input bit or full-refresh bit is set. Font size and line count each become a text plus two
 * enabled states bounded by 1 and 8. The orientation flag becomes the selected state of two
 * labels.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentEditPaperTableBindingImpl extends FragmentEditPaperTableBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id slots start at 9 because slots 1 to 8 are filled from the layout's tags. Those are the
    // views whose tags the second constructor clears.
    sViewsWithIds.put(R.id.view_root_bg, 9);
    sViewsWithIds.put(R.id.view_row_bg, 10);
    sViewsWithIds.put(R.id.view_column_bg, 11);
    sViewsWithIds.put(R.id.view_font_size_bg, 12);
    sViewsWithIds.put(R.id.image_view_font_size_small, 13);
    sViewsWithIds.put(R.id.image_view_font_size_large, 14);
    sViewsWithIds.put(R.id.view_drag, 15);
    sViewsWithIds.put(R.id.iv_font_size_reduce, 16);
    sViewsWithIds.put(R.id.iv_font_size_enlarge, 17);
    sViewsWithIds.put(R.id.view_hide, 18);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from slot 3; executeBindings writes the font size into it.
   */
  @NonNull
  public final TextView fontSizeText;

  /**
   * Filled from slot 6; executeBindings writes the line count into it.
   */
  @NonNull
  public final TextView lineCountText;

  public FragmentEditPaperTableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 19 is the root, 8 tagged slots and 10 id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public FragmentEditPaperTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's parameter order. For example, the large and small
    // font-size images come from slots 14 and 13, in that order. Keep this list and the id table
    // in step when editing either.
    super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[11]
                , (View) bindings[15]
                , (View) bindings[12]
                , (View) bindings[9]
                , (View) bindings[10]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (View) bindings[18]
        );
    // Clearing the tags on slots 1 to 8 removes the markers mapBindings used to find these views,
    // which leaves each view's tag free for other code.
    this.ivColumnAdd.setTag(null);
    this.ivColumnReduce.setTag(null);
    this.ivRowAdd.setTag(null);
    this.ivRowReduce.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.fontSizeText = (TextView) bindings[3];
    this.fontSizeText.setTag(null);
    this.lineCountText = (TextView) bindings[6];
    this.lineCountText.setTag(null);
    this.tvHorizontal.setTag(null);
    this.tvVertical.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // dirty flag bits: 0x1 vertical, 0x2 fontSize, 0x4 lineCount, 0x8 everything
  public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each id both routes here and is the id the matching setter passes to notifyPropertyChanged,
    // for example 95 for fontSize. Unknown ids return false, and a value of the wrong type throws
    // in the cast.
    boolean variableSet = true;
    if (112 == variableId) {
      setVertical((Boolean) variable);
    } else if (95 == variableId) {
      setFontSize((Integer) variable);
    } else if (33 == variableId) {
      setLineCount((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLineCount(@Nullable Integer LineCount) {
    this.mLineCount = LineCount;
    // The bit is set before requestRebind so the scheduled pass sees this change. Several setter
    // calls before that pass merge into one pass, with their bits ORed together.
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setFontSize(@Nullable Integer FontSize) {
    this.mFontSize = FontSize;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setVertical(@Nullable Boolean Vertical) {
    this.mVertical = Vertical;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags in one locked step means a setter running during this pass
    // marks the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The inputs are read after the lock is released. A value set mid-pass may be used now and
    // then bound again on the next pass.
    Boolean vAl = mVertical;
    Integer fontSizeRead = mFontSize;
    Integer lineCountRead = mLineCount;

    boolean visibleUnboxed = false;
    boolean inverseCast = false;
    // 0x9 is the vertical bit plus the full-refresh bit. The same pattern applies to 0xa for
    // fontSize and 0xc for lineCount.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns null into false, so a null vertical binds the same as false. inverseCast
      // is its negation, autoboxed and unboxed again.
      visibleUnboxed = ViewDataBinding.safeUnbox(vAl);
      inverseCast = ViewDataBinding.safeUnbox(!visibleUnboxed);
    }

    String fontSizeString = null;
    boolean fontSizeBelowMax = false;
    boolean fontSizeAboveMin = false;
    if ((dirtyFlags & 0xaL) != 0) {
      // Null unboxes to 0, giving fontSizeBelowMax true and fontSizeAboveMin false while
      // fontSizeString stays null. A value of 8 disables ivRowAdd and enables ivRowReduce; a value
      // of 5 enables both.
      int fontSizeValue = ViewDataBinding.safeUnbox(fontSizeRead);
      if (fontSizeRead != null) {
        fontSizeString = fontSizeRead.toString();
      }
      // the buttons stay usable only inside the range 1..8
      fontSizeBelowMax = fontSizeValue < 8;
      fontSizeAboveMin = fontSizeValue > 1;
    }

    String lineCountString = null;
    boolean lineCountBelowMax = false;
    boolean lineCountAboveMin = false;
    // Same limits as font size. For example, lineCount 1 gives lineCountBelowMax true and
    // lineCountAboveMin false, which disables ivColumnReduce.
    if ((dirtyFlags & 0xcL) != 0) {
      if (lineCountRead != null) {
        lineCountString = lineCountRead.toString();
      }
      int lineCountValue = ViewDataBinding.safeUnbox(lineCountRead);
      lineCountBelowMax = lineCountValue < 8;
      lineCountAboveMin = lineCountValue > 1;
    }

    // Views are written only for dirty groups. On a full refresh (0x8) every mask matches, so all
    // three groups are rebound.
    if ((dirtyFlags & 0xcL) != 0) {
      // lineCount drives the enabled state of ivColumnAdd and ivColumnReduce. fontSize
      // drives ivRowAdd and ivRowReduce.
      bindingadapter.ViewBindingAdapter.setEnabled(this.ivColumnAdd, lineCountBelowMax);
      bindingadapter.ViewBindingAdapter.setEnabled(this.ivColumnReduce, lineCountAboveMin);
      TextViewBindingAdapter.setText(this.lineCountText, lineCountString);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      bindingadapter.ViewBindingAdapter.setEnabled(this.ivRowAdd, fontSizeBelowMax);
      bindingadapter.ViewBindingAdapter.setEnabled(this.ivRowReduce, fontSizeAboveMin);
      TextViewBindingAdapter.setText(this.fontSizeText, fontSizeString);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Exactly one of the two labels is selected. A null vertical selects tvHorizontal.
      bindingadapter.ViewBindingAdapter.setSelected(this.tvHorizontal, inverseCast);
      bindingadapter.ViewBindingAdapter.setSelected(this.tvVertical, visibleUnboxed);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing, but 0x8 alone already makes every group in
      // executeBindings rebind.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (local field count 0), so there is nothing to
    // report.
    return false;
  }
}
