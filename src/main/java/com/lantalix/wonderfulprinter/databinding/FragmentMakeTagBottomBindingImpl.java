/*
 * Binds the make-tag bottom panel layout. It maps the inflated view tree into typed fields, nests
 * four included sub-layout bindings, and routes the fragment's listeners into the views and
 * sub-bindings. Each setter stores a listener, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock and applies only the
 * parts whose bits are set. Lifecycle owner, invalidation and pending-binding checks are forwarded
 * to all four included bindings, whose own bindings run at the end of every pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentMakeTagBottomBindingImpl extends FragmentMakeTagBottomBinding {

    /**
     * Describes the included layouts. The binding array has 30 slots, and the four includes sit
     * under the view in slot 1 (the coordinator layout). They land in slots 13 to 16 in the order
     * text, bubble, emoji, qrcode, matching the casts in the array constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_make_tag_text", "layout_edit_paper_bubble", "layout_edit_paper_emoji", "layout_make_tag_qrcode"},
            new int[] {13, 14, 15, 16},
            new int[] {R.layout.layout_make_tag_text, R.layout.layout_edit_paper_bubble, R.layout.layout_edit_paper_emoji, R.layout.layout_make_tag_qrcode});
        // Maps view ids to binding slots 12 and 17 to 29. Slots 0 to 11 have no entry here, and
        // the constructor clears their tags once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.ll_theme, 17);
        sViewsWithIds.put(R.id.view_drag, 18);
        sViewsWithIds.put(R.id.rclv_theme, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.radio_group_bottom_func, 21);
        sViewsWithIds.put(R.id.flFrame, 22);
        sViewsWithIds.put(R.id.img_theme_badge, 23);
        sViewsWithIds.put(R.id.img_emoji_badge, 24);
        sViewsWithIds.put(R.id.img_bubble_badge, 25);
        sViewsWithIds.put(R.id.img_keyboard, 26);
        sViewsWithIds.put(R.id.ll_edit_text, 27);
        sViewsWithIds.put(R.id.edit_text_bubble, 28);
        sViewsWithIds.put(R.id.img_complete, 29);
    }
    /**
     * Shared click forwarder for the bottom tabs. It is created lazily on the first pass that has
     * a bottom listener and is reused afterwards, so later passes swap its listener instead of
     * allocating a new one.
     */
    public FragmentMakeTagBottomBindingImpl.ClickForwarder clickForwarder;

    /**
     * Fills a 30-slot binding array from the root view and hands it to the array constructor.
     */
    public FragmentMakeTagBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observed local fields, one per included binding, matching
     * the ids 0 to 3 that onFieldChange dispatches. Each cast reads the slot that mapBindings
     * filled for that view.
     */
    public FragmentMakeTagBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBinding) bindings[14]
            , (com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBinding) bindings[15]
            , (com.lantalix.wonderfulprinter.databinding.LayoutMakeTagTextBinding) bindings[13]
            , (com.lantalix.wonderfulprinter.databinding.LayoutMakeTagQrcodeBinding) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[28]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            );
        // Registers each included binding as a child of this one before any pass runs.
        setContainedBinding(bubbleLayout);
        setContainedBinding(emojiLayout);
        setContainedBinding(textLayout);
        setContainedBinding(qrcodeLayout);
        // Clears the tags on the twelve views that have no id entry in sViewsWithIds, now that
        // they are held in fields.
        this.constraintLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.textViewBulletBox.setTag(null);
        this.textViewTitle.setTag(null);
        this.tvTabBoxBold.setTag(null);
        this.tvTabClear.setTag(null);
        this.tvTabText.setTag(null);
        this.textViewIdioms.setTag(null);
        this.tvTabTextBold.setTag(null);
        this.textViewTag.setTag(null);
        this.textViewVowelBox.setTag(null);
        // Marks the root, then invalidateAll sets the rebind-all bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than ORing into them. That bit is part of every mask in
     * executeBindings, so the next pass reapplies all three listeners. The included bindings are
     * invalidated too, so their own views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        textLayout.invalidateAll();
        bubbleLayout.invalidateAll();
        emojiLayout.invalidateAll();
        qrcodeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any included binding has pending work.
     * The lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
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
        if (qrcodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a known variable id to its setter and returns false for any other id, so a caller can
     * tell the variable was not taken. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomViewModel) variable);
        }
        else if (51 == variableId) {
            setFontStyleClickListener((com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.FontStyleClickListener) variable);
        }
        else if (18 == variableId) {
            setBottomFuncClickListener((com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.BottomFuncClickListener) variable);
        }
        else if (28 == variableId) {
            setTextWatcherListener((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else if (91 == variableId) {
            setQrCodeClickListener((com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.QRCodeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner to each included binding after this one, so all five observe the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textLayout.setLifecycleOwner(lifecycleOwner);
        bubbleLayout.setLifecycleOwner(lifecycleOwner);
        emojiLayout.setLifecycleOwner(lifecycleOwner);
        qrcodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model only; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomViewModel Variable) {
        this.mViewModel = Variable;
    }
    /**
     * Sets bit 0x20 and requests a rebind. In the next pass 0x20 & 0x220 is non-zero, so the text
     * sub-layout receives the listener, while 0x20 & 0x240 is zero, so the tab listeners stay as
     * they were.
     */
    @Override
    public void setFontStyleClickListener(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.FontStyleClickListener Variable) {
        this.mFontStyleClickListener = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40. The next pass matches mask 0x240 and rewires all nine tab text views, either
     * to the forwarder or to null.
     */
    @Override
    public void setBottomFuncClickListener(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.BottomFuncClickListener Variable) {
        this.mBottomFuncClickListener = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Stores the listener only; no dirty bit is set and no rebind is requested.
     */
    public void setTextWatcherListener(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener Variable) {
        this.mDebouncedClickListener = Variable;
    }
    /**
     * Sets bit 0x100, which mask 0x300 picks up to push the listener into the qrcode sub-layout.
     */
    @Override
    public void setQrCodeClickListener(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.QRCodeClickListener Variable) {
        this.mQrCodeClickListener = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Maps the local field id to the included binding that changed: 0 bubble, 1 emoji, 2 text, 3
     * qrcode. Any other id returns false, meaning no rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBubbleBinding((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBinding) object, fieldId);
            case 1 :
                return onChangeEmojiBinding((com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBinding) object, fieldId);
            case 2 :
                return onChangeTextBinding((com.lantalix.wonderfulprinter.databinding.LayoutMakeTagTextBinding) object, fieldId);
            case 3 :
                return onChangeQrcodeBinding((com.lantalix.wonderfulprinter.databinding.LayoutMakeTagQrcodeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 this sets bit 0x1 and returns true so a rebind is scheduled; other field ids
     * are ignored. No mask in executeBindings tests bits 0x1 to 0x8, so they only keep
     * hasPendingBindings true until the next pass clears them.
     */
    public final boolean onChangeBubbleBinding(com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBinding BubbleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the bubble handler, using bit 0x2.
     */
    public final boolean onChangeEmojiBinding(com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBinding EmojiBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the bubble handler, using bit 0x4.
     */
    public final boolean onChangeTextBinding(com.lantalix.wonderfulprinter.databinding.LayoutMakeTagTextBinding TextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the bubble handler, using bit 0x8.
     */
    public final boolean onChangeQrcodeBinding(com.lantalix.wonderfulprinter.databinding.LayoutMakeTagQrcodeBinding QrcodeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A setter that runs during this pass therefore
     * sets fresh bits and causes another pass instead of being lost. The listener fields are read
     * once into locals before use.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.FontStyleClickListener fontStyleClickListener = this.mFontStyleClickListener;
        com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.BottomFuncClickListener bottomFuncClickListener = this.mBottomFuncClickListener;
        com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.QRCodeClickListener qRCodeClickListener = this.mQrCodeClickListener;
        FragmentMakeTagBottomBindingImpl.ClickForwarder bottomFuncClickListenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x240 means rebind-all or the bottom listener changed. With a null listener the
        // local stays null, so the tabs below have their click listeners removed.
        if ((dirtyFlags & 0x240L) != 0) {
            if (bottomFuncClickListener != null) {
                // reuse one forwarder for all bottom function tabs
                if (clickForwarder == null) {
                    clickForwarder = new FragmentMakeTagBottomBindingImpl.ClickForwarder();
                }
                bottomFuncClickListenerOnClickAndroidViewViewOnClickListener = clickForwarder.setListener(bottomFuncClickListener);
            }
        }
        // Mask 0x220 means rebind-all or the font-style listener changed.
        if ((dirtyFlags & 0x220L) != 0) {
            this.textLayout.setFontStyleClickListener(fontStyleClickListener);
        }
        // Mask 0x300 means rebind-all or the QR listener changed.
        if ((dirtyFlags & 0x300L) != 0) {
            this.qrcodeLayout.setQrCodeClickListener(qRCodeClickListener);
        }
        // Uses the same mask as the forwarder step, so the tabs change only when the forwarder
        // local was just computed. All nine tabs share one listener, which receives the clicked
        // view and has to tell the tabs apart itself.
        if ((dirtyFlags & 0x240L) != 0) {
            this.textViewBulletBox.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.textViewTitle.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTabBoxBold.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTabClear.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTabText.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.textViewIdioms.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTabTextBold.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.textViewTag.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
            this.textViewVowelBox.setOnClickListener(bottomFuncClickListenerOnClickAndroidViewViewOnClickListener);
        }
        // Included bindings run last, after their listeners were set above, so a listener set in
        // this pass is applied by the child within the same pass.
        ViewDataBinding.executeBindingsOn(textLayout);
        ViewDataBinding.executeBindingsOn(bubbleLayout);
        ViewDataBinding.executeBindingsOn(emojiLayout);
        ViewDataBinding.executeBindingsOn(qrcodeLayout);
    }
    /**
     * Adapts the fragment's bottom-function listener to View.OnClickListener by passing each click
     * straight through to the stored listener.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener{
        public com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.BottomFuncClickListener listener;

        /**
         * Stores the listener and returns this forwarder, or null when the listener is null. This
         * lets the caller clear a view's click listener with the same assignment.
         */
        public ClickForwarder setListener(com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment.BottomFuncClickListener value){
            this.listener = value;
            return (value == null) ? null : this;
        }

        /**
         * Calls whichever listener was stored last, passing the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0); 
        }
    }
    // bits 0x1-0x8: included layouts changed; 0x20, 0x40, 0x100: listeners set; 0x200: rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
