/*
 * Wires the note-paper text panel's style texts to a NotePaperFragment font-style listener. One
 * constructor maps the hierarchy into 28 slots by id; the other casts them into the parent's
 * fields and schedules the first bind. A lock-guarded dirty mask records changes: the setter ORs
 * in 0x1 and invalidateAll sets 0x2. executeBindings then takes the mask and attaches one reused
 * handler wrapping the listener to the four style views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment;

public class LayoutNotePaperTextBindingImpl extends LayoutNotePaperTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 4, the root LinearLayout and the bold, strike, italic and underline texts, are
     * missing from this id table and are located by tag. This is why those five tags, and no
     * others, are nulled in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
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
    public com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBindingImpl.FontStyleClickHandler mFontStyleClickListenerSetOnClickAndroidViewViewOnClickListener;

    public LayoutNotePaperTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 through 27, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public LayoutNotePaperTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds and the parent's parameter order. For
        // instance, slot 27, id seekbar_font_size, becomes fontSizeSeekBar.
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
        this.styleBoldText.setTag(null);
        this.styleItalicText.setTag(null);
        this.styleUnderlineText.setTag(null);
        this.styleStrikeText.setTag(null);
        this.rootLayout.setTag(null);
        // Comes after all fields are assigned. invalidateAll sets the mask to 0x2 and requests a
        // bind, so the style texts pick up whatever listener is set by then.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: a mask of 0x1 from the setter or 0x2 from invalidateAll each passes the 0x3 test,
     * so the handler is refreshed and reattached. A mask of 0 leaves the views as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside one synchronized block keeps a flag set concurrently
        // after the block for the next bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotePaperFragment.FontStyleClickListener fontStyleClickListener = this.fontStyleClickListener;
        com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBindingImpl.FontStyleClickHandler fontStyleClickListenerSetOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener keeps the local null, which clears the click listeners on the
                // four views below.
                if (fontStyleClickListener != null) {
                    // reuse the cached handler, creating it on first use
                    fontStyleClickListenerSetOnClickAndroidViewViewOnClickListener = (((mFontStyleClickListenerSetOnClickAndroidViewViewOnClickListener == null) ? (mFontStyleClickListenerSetOnClickAndroidViewViewOnClickListener = new com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBindingImpl.FontStyleClickHandler()) : mFontStyleClickListenerSetOnClickAndroidViewViewOnClickListener).setValue(fontStyleClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One handler serves all four views, and the clicked view is forwarded, so the
            // listener must distinguish styles by that view.
            this.styleBoldText.setOnClickListener(fontStyleClickListenerSetOnClickAndroidViewViewOnClickListener);
            this.styleItalicText.setOnClickListener(fontStyleClickListenerSetOnClickAndroidViewViewOnClickListener);
            this.styleUnderlineText.setOnClickListener(fontStyleClickListenerSetOnClickAndroidViewViewOnClickListener);
            this.styleStrikeText.setOnClickListener(fontStyleClickListenerSetOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FontStyleClickHandler implements android.view.View.OnClickListener{
        public NotePaperFragment.FontStyleClickListener mValue;

        /**
         * Returns null for a null value so the caller can pass the result directly to
         * setOnClickListener. The value is stored either way.
         */
        public FontStyleClickHandler setValue(NotePaperFragment.FontStyleClickListener value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        /**
         * Reached only after setValue stored a non-null listener, because that is the only path
         * that attaches this handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.mValue.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Reports true from construction until the first executeBindings, because the mask starts at
     * -1 and is then set to 0x2.
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 51 is the id this binding accepts for the listener, matching notifyPropertyChanged in the
     * setter. Other ids return false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setFontStyleClickListener((NotePaperFragment.FontStyleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is assigned before the flag is raised, so the next bind sees it. The views
     * update only when executeBindings runs, even if the same listener is set again.
     */
    @Override
    public void setFontStyleClickListener(@Nullable NotePaperFragment.FontStyleClickListener FontStyleClickListener) {
        this.fontStyleClickListener = FontStyleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Replaces the mask rather than ORing into it. A pending 0x1 is dropped, but executeBindings
     * treats 0x1 and 0x2 the same.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
