/*
 * Fills the text-editing sheet's view fields from a 28-slot array and keeps the click listeners of
 * four style views in step with the bound FontStyleClickListener. Views with ids are found through
 * sViewsWithIds and the rest by tag; the constructor then clears those tags and calls
 * invalidateAll. setFontStyleListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock, wraps the listener in
 * one reused FontStyleClickHandler and installs it on the bold, italic, underline and
 * strike-through views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment;

public class LayoutEditPaperTextBindingImpl extends LayoutEditPaperTextBinding  {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array, covering slots 5 to 27. Slots 0 to 4 are
   * not listed; those are the five views whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_drag, 5);
    sViewsWithIds.put(R.id.align, 6);
    sViewsWithIds.put(R.id.block_align, 7);
    sViewsWithIds.put(R.id.radio_group_align, 8);
    sViewsWithIds.put(R.id.rbtn_align_left, 9);
    sViewsWithIds.put(R.id.rbtn_align_center, 10);
    sViewsWithIds.put(R.id.rbtn_align_right, 11);
    sViewsWithIds.put(R.id.space, 12);
    sViewsWithIds.put(R.id.block_space, 13);
    sViewsWithIds.put(R.id.img_line_space_minus, 14);
    sViewsWithIds.put(R.id.tv_line_space, 15);
    sViewsWithIds.put(R.id.img_line_space_add, 16);
    sViewsWithIds.put(R.id.style, 17);
    sViewsWithIds.put(R.id.block_style, 18);
    sViewsWithIds.put(R.id.color, 19);
    sViewsWithIds.put(R.id.block_color, 20);
    sViewsWithIds.put(R.id.radio_group_color, 21);
    sViewsWithIds.put(R.id.rbtn_color_deep, 22);
    sViewsWithIds.put(R.id.rbtn_color_middle, 23);
    sViewsWithIds.put(R.id.rbtn_color_light, 24);
    sViewsWithIds.put(R.id.img_text_size_minus, 25);
    sViewsWithIds.put(R.id.img_text_size_add, 26);
    sViewsWithIds.put(R.id.seekbar_font_size, 27);
  }
  // variables
  public FontStyleClickHandler clickHandler;

  public LayoutEditPaperTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the size of the bindings array, slots 0 to 27, and must cover the highest slot used,
    // 27 for the seek bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  public LayoutEditPaperTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // alignText comes from slot 6 (R.id.align), colorLight from slot 24 and colorMiddle from slot
    // 23.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[6]
      , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[7]
      , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[20]
      , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[13]
      , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[18]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[19]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.RadioGroup) bindings[8]
      , (android.widget.RadioGroup) bindings[21]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.RadioButton) bindings[9]
      , (android.widget.RadioButton) bindings[11]
      , (android.widget.RadioButton) bindings[22]
      , (android.widget.RadioButton) bindings[24]
      , (android.widget.RadioButton) bindings[23]
      , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[27]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[15]
      , (android.view.View) bindings[5]
      );
    // Clears the tags of the five views found by tag (slots 0 to 4), after mapBindings has used
    // them.
    this.boldText.setTag(null);
    this.italicText.setTag(null);
    this.underlineButton.setTag(null);
    this.strikeThroughButton.setTag(null);
    this.bottomSheet.setTag(null);
    setRootTag(root);
    // Queues the first binding pass, which installs the listeners, or null if none has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the one the flag mapping below lists as null. It still falls inside
        // the 0x3 mask, so the next executeBindings re-applies the listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, from invalidateAll or from the listener setter, means a binding pass is
        // still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observed fields (a local field count of 0 was passed), so
    // a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 51 is the same id this class passes to notifyPropertyChanged for the font-style listener;
    // any other id is reported as not handled.
    if (51 == variableId) {
      setFontStyleListener((EditPaperBottomFragment.FontStyleClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFontStyleListener(@Nullable EditPaperBottomFragment.FontStyleClickListener FontStyleListener) {
    this.mFontStyleListener = FontStyleListener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. OR-ing keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    // Only schedules binding; the views are updated later in executeBindings, not within this
    // call.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock. A listener set while binding is running
    // then sets a fresh bit and gets its own pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditPaperBottomFragment.FontStyleClickListener fontStyleListener = mFontStyleListener;
    FontStyleClickHandler fontStyleListenerOnClickAndroidViewViewOnClickListener = null;

    // The 0x3 mask covers both bits. Right after construction, for example, the flags are 0x2, and
    // 0x2 & 0x3 = 2, so the listeners are applied.
    if ((dirtyFlags & 0x3L) != 0) {

        // The field clickHandler is created on first use and then reused, and bind points it at
        // the current listener. With a null listener the local stays null.
        if (fontStyleListener != null) {
          // read fontStyleListener::onClick
          fontStyleListenerOnClickAndroidViewViewOnClickListener = ((clickHandler == null) ? (clickHandler = new FontStyleClickHandler()) : clickHandler).bind(fontStyleListener);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // All four style views share one handler; a null handler removes any earlier click listener.
      this.boldText.setOnClickListener(fontStyleListenerOnClickAndroidViewViewOnClickListener);
      this.italicText.setOnClickListener(fontStyleListenerOnClickAndroidViewViewOnClickListener);
      this.underlineButton.setOnClickListener(fontStyleListenerOnClickAndroidViewViewOnClickListener);
      this.strikeThroughButton.setOnClickListener(fontStyleListenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class FontStyleClickHandler implements android.view.View.OnClickListener{
    /**
     * The listener that clicks are forwarded to; bind writes it.
     */
    public EditPaperBottomFragment.FontStyleClickListener value;
    /**
     * Returns this handler for a non-null listener and null otherwise, so executeBindings never
     * installs a handler without a target.
     */
    public FontStyleClickHandler bind(EditPaperBottomFragment.FontStyleClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    /**
     * Passes the clicked view through, so one listener can tell the four style views apart.
     */
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fontStyleListener
      flag 1 (0x2L): null
    flag mapping end*/
}
