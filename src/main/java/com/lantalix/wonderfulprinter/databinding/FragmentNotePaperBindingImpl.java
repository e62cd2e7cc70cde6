/*
 * Binds the note-paper screen. Static tables give each view with an id, and each of the two
 * included layouts, a slot in a 16-slot array, which mapBindings fills from the root view. The
 * second constructor hands those slots to the superclass fields. One dirty-flag word, guarded by
 * synchronizing on this, records what changed: setters and child-change callbacks set bits and
 * request a rebind. executeBindings then takes and clears the word, pushes the font-style listener
 * into the text include when needed, and runs both child bindings. Invalidation, pending checks
 * and the lifecycle owner are passed on to both includes.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

/**
 * 便签纸
 */
public class FragmentNotePaperBindingImpl extends FragmentNotePaperBinding  {

    /**
     * Describes the two includes within 16 slots. The title bar include is slot 2 inside the
     * container in slot 0, and the note text include is slot 3 inside the container in slot 1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingSparseIntArrayHolder;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {// 设置title和布局文件id
        bindingSparseIntArrayHolder = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        bindingSparseIntArrayHolder.setIncludes(0, new String[] {"include_template_title_bar"},
                new int[] {2}, new int[] {R.layout.include_template_title_bar});
        bindingSparseIntArrayHolder.setIncludes(1, new String[] {"layout_note_paper_text"},
                new int[] {3}, new int[] {R.layout.layout_note_paper_text});

        // Gives the plain views found by id slots 4 to 15. Slots 0 to 3 are taken by the two
        // containers and the two includes described above.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.show_paper_width, 4);
        viewIdToIndex.put(R.id.text_view_select_width, 5);
        viewIdToIndex.put(R.id.arrow_down_img, 6);
        viewIdToIndex.put(R.id.all_container, 7);
        viewIdToIndex.put(R.id.img_top, 8);
        viewIdToIndex.put(R.id.edit_text_middle, 9);
        viewIdToIndex.put(R.id.img_bottom, 10);
        viewIdToIndex.put(R.id.view_mask, 11);
        viewIdToIndex.put(R.id.bottom_line, 12);
        viewIdToIndex.put(R.id.bottom_container, 13);
        viewIdToIndex.put(R.id.font_size, 14);
        viewIdToIndex.put(R.id.input_content, 15);
    }

    public FragmentNotePaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 16 must match the tables above, because mapBindings builds an array of
        // that length and the other constructor reads indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, bindingSparseIntArrayHolder, viewIdToIndex));
    }
    public FragmentNotePaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two includes, which are watched as local fields 0 and 1
        // in onFieldChange. Each cast assumes the slot holds the type the layout declares; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[13]
                , (android.view.View) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (com.lantalix.wonderfulprinter.widget.AutoLineEditText) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBinding) bindings[2]
                , (android.view.View) bindings[11]
                );
        // Registering each include as a contained binding is what routes its changes into
        // onFieldChange. The tags on the two containers are cleared once the views have been
        // located.
        setContainedBinding(this.layoutNoteText);
        this.coordinatorLayout.setTag(null);
        this.rlTop.setTag(null);
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer before this body, so invalidateAll replaces the
        // all-ones start value with 0x10.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set while this pass runs stays in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment.FontStyleClickListener fontStyleListener = mFontStyleListener;
        // 24 is 0x8 | 0x10. After setFontStyleClickListener, 0x8 & 24 = 8, and after
        // invalidateAll, 0x10 & 24 = 16, so the listener is pushed in both cases. When only an
        // include changed (0x1 or 0x2), the result is 0 and the listener is left alone.
        if ((dirtyFlags & 24) != 0) {
            this.layoutNoteText.setFontStyleClickListener(fontStyleListener);
        }
        // The children run after the listener is handed over, so the text include binds with the
        // new listener in the same pass.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.layoutNoteText);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 16;
        }
        // Both includes are invalidated too, so a full rebind of this screen also rebinds them.
        this.includeTitleBar.invalidateAll();
        this.layoutNoteText.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so this returns false only when this binding and
        // both includes have no dirty bits.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNoteText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the note text include and 1 is the title bar include; any other
                // id returns false.
                return onChangeNoteTextLayout(((com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBinding) variable), fieldId);
            case 1 :
                return onChangeShareTitleBar(((com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBinding) variable), fieldId);
        }
        return false;
    }
    public final boolean onChangeNoteTextLayout(com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBinding binding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id changes nothing and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = 0x1L | mDirtyFlags;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShareTitleBar(com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBinding ShareTitleBar, int fieldId) {
        // Same rule as for the note text include, but the bit is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = 0x2L | mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public void setIsBold(@Nullable Boolean bold) {

        this.mIsBold = bold;
    }

    @Override
    public void setFontStyleClickListener(@Nullable com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment.FontStyleClickListener fontStyleClickListener) {
        // Storing the listener and setting 0x8 before requesting the rebind lets the next
        // executeBindings pass hand it to the text include.
        this.mFontStyleListener = fontStyleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 99 and 51 are accepted; any other id returns false without storing anything. A
        // value of the wrong class throws ClassCastException from the cast.
        if (99 == variableId) {
            setIsBold((Boolean) variable);
        }
        else if (51 == variableId) {
            setFontStyleClickListener((com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment.FontStyleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to both includes, so anything they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
        this.layoutNoteText.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flags: 0x1 noteTextLayout, 0x2 shareTitleBar, 0x8 fontStyleListener, 0x10 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
