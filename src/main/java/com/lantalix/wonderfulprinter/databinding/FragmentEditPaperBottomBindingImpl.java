/*
 * Implements the edit-paper bottom panel binding. A static include table and an id table give
 * every view, and each of five included layouts, a slot in a 34-slot array; mapBindings fills it
 * from the inflated root, and the constructor hands the slots to the superclass and then registers
 * the included bindings. Listener setters record a dirty bit and request a rebind. executeBindings
 * takes a snapshot of the bits and clears them, pushes each changed listener to its target views
 * or included binding, and finally lets the included bindings run their own. hasPendingBindings,
 * invalidateAll and setLifecycleOwner all pass on from this binding to the same five children.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomViewModel;

public class FragmentEditPaperBottomBindingImpl extends FragmentEditPaperBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per slot, 34, matching the count given to mapBindings.
        // setIncludes(1, ...) places the five layouts inside the view in slot 1, the coordinator
        // layout, and gives them slots 14 to 18 in the order of the names.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1
            , new String[] {"layout_edit_paper_text", "layout_edit_paper_bubble", "layout_edit_paper_emoji", "layout_edit_paper_table", "layout_edit_paper_qrcode"}
            , new int[] {14, 15, 16, 17, 18}
            , new int[] {com.lantalix.beautifulprinter.R.layout.layout_edit_paper_text,
                com.lantalix.beautifulprinter.R.layout.layout_edit_paper_bubble,
                com.lantalix.beautifulprinter.R.layout.layout_edit_paper_emoji,
                com.lantalix.beautifulprinter.R.layout.layout_edit_paper_table,
                com.lantalix.beautifulprinter.R.layout.layout_edit_paper_qrcode});
        // Slots 13 and 19 to 33 are found by view id. Slots 0 to 12 (the root, the coordinator,
        // the frame layout and the ten function texts) are found through binding tags instead,
        // which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.ll_theme, 19);
        sViewsWithIds.put(R.id.view_drag, 20);
        sViewsWithIds.put(R.id.rclv_theme, 21);
        sViewsWithIds.put(R.id.ll_bottom, 22);
        sViewsWithIds.put(R.id.radio_group_bottom_func, 23);
        sViewsWithIds.put(R.id.img_table_badge, 24);
        sViewsWithIds.put(R.id.img_theme_badge, 25);
        sViewsWithIds.put(R.id.img_emoji_badge, 26);
        sViewsWithIds.put(R.id.img_bubble_badge, 27);
        sViewsWithIds.put(R.id.img_keyboard, 28);
        sViewsWithIds.put(R.id.ll_edit_text, 29);
        sViewsWithIds.put(R.id.edit_text_bubble, 30);
        sViewsWithIds.put(R.id.img_complete, 31);
        sViewsWithIds.put(R.id.view_boring_bottom, 32);
        sViewsWithIds.put(R.id.ll_table_edit, 33);
    }
    public FragmentEditPaperBottomBindingImpl.BottomFuncClickHandler mBottomFuncClickHandler;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentEditPaperBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentEditPaperBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 makes the included bindings observable local fields 0 to 4. The casts take slots
        // out of layout order: for example, funcText1 is slot 9 and funcText2 is slot 8, so any
        // change to the layout indices must be mirrored here.
        super(bindingComponent, root, 5
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBinding) bindings[15]
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBinding) bindings[16]
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTextBinding) bindings[14]
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperQrcodeBinding) bindings[18]
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTableBinding) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[30]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            );
        // Registering each included binding as contained makes this binding its container, so a
        // rebind request from a child is routed through this parent.
        this.setContainedBinding(this.bubbleLayout);
        this.setContainedBinding(this.emojiLayout);
        this.setContainedBinding(this.textLayout);
        this.setContainedBinding(this.qrcodeLayout);
        this.setContainedBinding(this.tableLayout);
        // These views were found by their binding tags, so the tags are cleared once mapping is
        // done and do not stay on the views.
        this.coordinatorLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.funcText1.setTag(null);
        this.funcText2.setTag(null);
        this.funcText3.setTag(null);
        this.funcText4.setTag(null);
        this.funcText5.setTag(null);
        this.funcText6.setTag(null);
        this.funcText7.setTag(null);
        this.funcText8.setTag(null);
        this.funcText9.setTag(null);
        this.funcText10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty bits: 0x1 bubble, 0x2 table, 0x4 emoji, 0x8 text, 0x10 qrcode layout,
    // 0x40 font style listener, 0x80 bottom func listener, 0x200 QR code listener, 0x400 everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the included binding that changed: 0 bubble, 1 table, 2 emoji, 3
        // text, 4 qrcode; any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBubbleLayout((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBinding) object, fieldId);
            case 1 :
                return onChangeTableLayout((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTableBinding) object, fieldId);
            case 2 :
                return onChangeEmojiLayout((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBinding) object, fieldId);
            case 3 :
                return onChangeTextLayout((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTextBinding) object, fieldId);
            case 4 :
                return onChangeQrcodeLayout((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperQrcodeBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBubbleLayout(LayoutEditPaperBubbleBinding binding, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes ViewDataBinding request a
        // rebind; any other property id of the child returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmojiLayout(LayoutEditPaperEmojiBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTextLayout(LayoutEditPaperTextBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeQrcodeLayout(LayoutEditPaperQrcodeBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTableLayout(LayoutEditPaperTableBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during the rest
        // of this method sets a fresh bit that the next pass picks up instead of losing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each listener is read once into a local, so every view in this pass sees the same
        // instance even if a setter replaces one midway.
        EditPaperBottomFragment.FontStyleClickListener fontStyleClickListener = mFontStyleClickListener;
        EditPaperBottomFragment.BottomFuncClickListener bottomFuncClickListener = mBottomFuncClickListener;
        EditPaperBottomFragment.QRCodeClickListener qrCodeClickListener = mQrCodeClickListener;
        FragmentEditPaperBottomBindingImpl.BottomFuncClickHandler bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener = null;

        // 0x480 combines the bottom func bit 0x80 with the full-invalidate bit 0x400. Example:
        // after only setBottomFuncClickListener, dirtyFlags is 0x80, so this block runs while the
        // 0x440 and 0x600 checks below are skipped. When the listener is null the local stays
        // null, and the ten views below have their click listener cleared.
        if (((dirtyFlags & 0x480L) != 0) && (bottomFuncClickListener != null)) {
            // one shared handler serves all bottom function buttons
            FragmentEditPaperBottomBindingImpl.BottomFuncClickHandler handler = mBottomFuncClickHandler;
            // The handler is created once, lazily, and then reused, so a rebind swaps the listener
            // it forwards to rather than allocating a new wrapper.
            if (handler == null) {
                handler = new FragmentEditPaperBottomBindingImpl.BottomFuncClickHandler();
                mBottomFuncClickHandler = handler;
            }
            // setListener returns the handler itself here, because the outer check has already
            // ruled out null.
            bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener = handler.setListener(bottomFuncClickListener);
        }

        // 0x440 is the font style bit 0x40 or the full invalidate; the listener, null included, is
        // handed to the included text layout binding.
        if ((dirtyFlags & 0x440L) != 0) {
            this.textLayout.setFontStyleListener(fontStyleClickListener);
        }
        // 0x600 is the QR code bit 0x200 or the full invalidate; it passes the listener to the
        // included QR code layout binding.
        if ((dirtyFlags & 0x600L) != 0) {
            this.qrcodeLayout.setQrCodeClickListener(qrCodeClickListener);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // All ten buttons share one handler, which forwards the clicked view, so the listener
            // must tell the buttons apart by that view.
            this.funcText1.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText2.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText3.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText4.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText5.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText6.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText7.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText8.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText9.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
            this.funcText10.setOnClickListener(bottomFuncClickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
        }
        // run the included layouts' bindings
        executeBindingsOn(this.textLayout);
        // Each child is run on every pass, not only when its bit is set; inside executeBindingsOn,
        // a child with nothing pending returns early.
        executeBindingsOn(this.bubbleLayout);
        executeBindingsOn(this.emojiLayout);
        executeBindingsOn(this.tableLayout);
        executeBindingsOn(this.qrcodeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or if any included binding still has
        // pending work, checking in a fixed order and stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textLayout.hasPendingBindings()) {
            return true;
        }
        if (bubbleLayout.hasPendingBindings()) {
            return true;
        }
        if (emojiLayout.hasPendingBindings()) {
            return true;
        }
        if (tableLayout.hasPendingBindings()) {
            return true;
        }
        if (qrcodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, since 0x400 alone already passes every mask
            // in executeBindings; each child is invalidated too, so the next pass rebinds the
            // whole panel.
            mDirtyFlags = 0x400L;
        }
        textLayout.invalidateAll();
        bubbleLayout.invalidateAll();
        emojiLayout.invalidateAll();
        tableLayout.invalidateAll();
        qrcodeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also handed to every included binding, so their observation follows the
        // same lifecycle as this panel.
        super.setLifecycleOwner(lifecycleOwner);
        this.textLayout.setLifecycleOwner(lifecycleOwner);
        this.bubbleLayout.setLifecycleOwner(lifecycleOwner);
        this.emojiLayout.setLifecycleOwner(lifecycleOwner);
        this.tableLayout.setLifecycleOwner(lifecycleOwner);
        this.qrcodeLayout.setLifecycleOwner(lifecycleOwner);
    }
    // Listener Stub Implementations
    public static class BottomFuncClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the listener each click is forwarded to; onClick calls it without a null check, so
         * it must be set before the handler is attached to a view.
         */
        public EditPaperBottomFragment.BottomFuncClickListener value;
        public BottomFuncClickHandler setListener(EditPaperBottomFragment.BottomFuncClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear a view's click listener
            // instead of attaching a handler that would fail on click.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 116, 51, 18, 28 and 91 route to their setters, and any other id returns false;
            // each listener's id matches the one its setter passes to notifyPropertyChanged.
            if (116 == variableId) {
                setViewModel((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomViewModel) variable);
            }
            else if (51 == variableId) {
                setFontStyleClickListener((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment.FontStyleClickListener) variable);
            }
            else if (18 == variableId) {
                setBottomFuncClickListener((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment.BottomFuncClickListener) variable);
            }
            else if (28 == variableId) {
                setPresenter((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
            }
            else if (91 == variableId) {
                setQrCodeClickListener((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment.QRCodeClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

        /**
         * Only stores the view model: no dirty bit or rebind follows, and executeBindings does not
         * read it.
         */
        public void setViewModel(@Nullable EditPaperBottomViewModel ViewModel) {
            this.mViewModel = ViewModel;
        }
        @Override
        public void setFontStyleClickListener(@Nullable EditPaperBottomFragment.FontStyleClickListener FontStyleClickListener) {
            // The steps run in order: store the field, set the bit under the lock, notify
            // observers of property 51, then request a rebind that picks up the new value.
            this.mFontStyleClickListener = FontStyleClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        @Override
        public void setBottomFuncClickListener(@Nullable EditPaperBottomFragment.BottomFuncClickListener BottomFuncClickListener) {
            this.mBottomFuncClickListener = BottomFuncClickListener;
            synchronized(this) {
                // Bit 0x80 is later tested through the 0x480 mask, which reinstalls the shared
                // handler on all ten buttons.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        /**
         * Like setViewModel, this stores the reference without a dirty bit, so no rebind is
         * scheduled.
         */
        public void setPresenter(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener Presenter) {
            this.mPresenter = Presenter;
        }
        @Override
        public void setQrCodeClickListener(@Nullable EditPaperBottomFragment.QRCodeClickListener QRCodeClickListener) {
            this.mQrCodeClickListener = QRCodeClickListener;
            synchronized(this) {
                // Bit 0x200 feeds only the 0x600 check, so on the next pass only the included QR
                // code layout is updated.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(91);
            super.requestRebind();
        }
}
