/*
 * Connects one detail screen layout to its data: it locates the layout's views and three included
 * layouts, holds five bindable values, and writes them into views when a rebind runs. Setters and
 * LiveData change callbacks only record bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and uses masks to update just the views whose inputs
 * changed. The view model's three Boolean LiveData fields are observed through local field slots
 * 2, 3 and 4, and the includes use slots 0, 1 and 5. Each pass ends by running the pending
 * bindings of the three included layouts.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DynamicDetailFragmentBindingImpl extends DynamicDetailFragmentBinding {

    /**
     * Tells mapBindings which included layouts sit inside which tagged views; the 35 must match
     * the size of the bindings array passed to mapBindings in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Includes inside the view at slot 1 are stored at slots 11 and 12 of the bindings array,
        // and the include inside slot 2 at slot 13; each entry pairs a layout name with its array
        // slot and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"include_dynamic_list_header", "include_dynamic_list_pictures"},
            new int[] {11, 12},
            new int[] {R.layout.include_dynamic_list_header, R.layout.include_dynamic_list_pictures});
        sIncludes.setIncludes(2, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {13},
            new int[] {R.layout.common_dynamic_no_comment});
        // Maps view ids to array slots for views found by id rather than by binding tag; with the
        // tagged slots 0 to 9 and the include slots 11 to 13, this fills all of slots 0 to 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_block, 10);
        sViewsWithIds.put(R.id.image_view_back, 14);
        sViewsWithIds.put(R.id.text_view_title, 15);
        sViewsWithIds.put(R.id.image_view_more_setting, 16);
        sViewsWithIds.put(R.id.smart_refresh_layout, 17);
        sViewsWithIds.put(R.id.nest_scroll_view, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.content_block, 20);
        sViewsWithIds.put(R.id.text_view_content, 21);
        sViewsWithIds.put(R.id.text_view_label, 22);
        sViewsWithIds.put(R.id.text_view_like_count, 23);
        sViewsWithIds.put(R.id.like_user_block, 24);
        sViewsWithIds.put(R.id.show_tip_container, 25);
        sViewsWithIds.put(R.id.view_divider, 26);
        sViewsWithIds.put(R.id.new_comment, 27);
        sViewsWithIds.put(R.id.tv_sort_comment, 28);
        sViewsWithIds.put(R.id.recycler_view_comment, 29);
        sViewsWithIds.put(R.id.ll_shared, 30);
        sViewsWithIds.put(R.id.ll_collection, 31);
        sViewsWithIds.put(R.id.ll_comment, 32);
        sViewsWithIds.put(R.id.ll_like, 33);
        sViewsWithIds.put(R.id.view_inject_click, 34);
    }
    // views
    // The bound strings, in the slots the setters below write.
    @Nullable
    public java.lang.String mContentText;
    @Nullable
    public java.lang.String mDateText;
    @Nullable
    public java.lang.String mUserName;
    @Nullable
    public java.lang.String mAvatarUrl;
    /**
     * Views in tagged slots 0 to 8, each assigned once in the array constructor and never
     * reassigned.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.FrameLayout bottomBlock;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.ImageView imageViewCollection;
    @NonNull
    public final android.widget.TextView textViewLabel;
    @NonNull
    public final android.widget.TextView textViewContent;
    @NonNull
    public final android.widget.ImageView imageViewLike;
    @NonNull
    public final android.widget.TextView textViewLikeCount;

    /**
     * Builds the bindings array by walking root with the two static tables, then delegates to the
     * array constructor; the array must have 35 slots because slots up to 34 are read.
     */
    public DynamicDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the array slots to the base constructor in the order its parameters expect, not in
     * slot order, and declares 6 local field slots (ids 0 to 5, as handled in onFieldChange); then
     * it keeps the tagged views locally.
     */
    public DynamicDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[19]
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[13]
            , (com.lantalix.wonderfulprinter.databinding.IncludeDynamicListHeaderBinding) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (com.lantalix.wonderfulprinter.databinding.IncludeDynamicListPicturesBinding) bindings[12]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[34]
            );
        // Registers each include as contained by this binding so that a rebind the include
        // requests goes through this one; picturesInclude is registered further down, after the
        // tagged views.
        setContainedBinding(this.noCommentLayout);
        setContainedBinding(this.headerInclude);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, which leaves the view's
        // tag free for other use.
        this.rootFrame.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[1];
        this.titleBar.setTag(null);
        this.bottomBlock = (android.widget.FrameLayout) bindings[2];
        this.bottomBlock.setTag(null);
        this.textViewTitle = (android.widget.TextView) bindings[3];
        this.textViewTitle.setTag(null);
        this.imageViewCollection = (android.widget.ImageView) bindings[4];
        this.imageViewCollection.setTag(null);
        this.textViewLabel = (android.widget.TextView) bindings[5];
        this.textViewLabel.setTag(null);
        this.textViewContent = (android.widget.TextView) bindings[6];
        this.textViewContent.setTag(null);
        this.imageViewLike = (android.widget.ImageView) bindings[7];
        this.imageViewLike.setTag(null);
        this.textViewLikeCount = (android.widget.TextView) bindings[8];
        this.textViewLikeCount.setTag(null);
        setContainedBinding(this.picturesInclude);
        this.loadingProgress.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll touches the include
        // bindings; it replaces the all-ones initial flags with the invalidate-all bit and
        // schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800, which every mask in executeBindings contains, so the next pass rewrites
     * every bound view; the three includes are invalidated too, so they rebind fully when
     * executeBindingsOn runs them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        this.headerInclude.invalidateAll();
        this.picturesInclude.invalidateAll();
        this.noCommentLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or any include has its own pending bindings;
     * the lock is held only while the local flags are read, and the include checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.picturesInclude.hasPendingBindings()) {
            return true;
        }
        if (this.noCommentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter after casting the value. A value of the wrong
     * type throws ClassCastException, and an unknown id returns false so the caller can tell that
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setLikeCount((java.lang.String) variable);
        }
        else if (100 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.community.DynamicDetailViewModel) variable);
        }
        else if (34 == variableId) {
            setDateText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets a dirty bit under the lock, notifies observers of the
     * property id and schedules a rebind; the view itself is written later in executeBindings, not
     * here.
     */
    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mContentText = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Example: with no other bits pending, mDirtyFlags becomes 0x400. In executeBindings, 0x400 &
     * 0xa1c is 0, so no view-model LiveData is read, and only the 0xc00 test passes, so a single
     * text view is rewritten.
     */
    @Override
    public void setDateText(@Nullable java.lang.String DateText) {
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setLikeCount(@Nullable java.lang.String UserNameText) {
        this.mUserName = UserNameText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setContentText(@Nullable java.lang.String ContentText) {
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200, which is part of all three view-model masks (0xa04, 0xa08, 0xa10), so the
     * next pass re-reads every LiveData from the new model and moves the observers onto it.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.community.DynamicDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * Called with the local field slot whose observed object changed: slots 0, 1 and 5 are the
     * include bindings, and slots 2 to 4 are the view-model LiveData fields registered in
     * executeBindings. Returning true marks the change as needing a rebind, and an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDynamicDetailHeader((com.lantalix.wonderfulprinter.databinding.IncludeDynamicListHeaderBinding) object, fieldId);
            case 1 :
                return onChangeIncludePicturesInfo((com.lantalix.wonderfulprinter.databinding.IncludeDynamicListPicturesBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserHasLike((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserHasCollection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIncludeDynamicDetailCommentNoData((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to field id 0 and sets its slot's bit: 0x20 here, and 0x1 and
     * 0x2 for the header and pictures includes. No mask in executeBindings tests these include
     * bits; they keep hasPendingBindings true until the pass clears them, and executeBindingsOn
     * runs the includes on every pass.
     */
    public final boolean onChangeIncludeDynamicDetailCommentNoData(com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding IncludeDynamicDetailCommentNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeDynamicDetailHeader(com.lantalix.wonderfulprinter.databinding.IncludeDynamicListHeaderBinding IncludeDynamicDetailHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludePicturesInfo(com.lantalix.wonderfulprinter.databinding.IncludeDynamicListPicturesBinding IncludePicturesInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 alone passes only the 0xa1c and 0xa10 tests, so a change in loading state re-reads
     * loadingData and updates only loadingProgress.
     */
    public final boolean onChangeViewModelLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 alone passes only 0xa1c and 0xa08, so userHasCollection is re-read and only
     * imageViewCollection is updated.
     */
    public final boolean onChangeViewModelUserHasCollection(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserHasCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 alone passes only 0xa1c and 0xa04, so userHasLike is re-read and only imageViewLike
     * is updated.
     */
    public final boolean onChangeViewModelUserHasLike(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserHasLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the includes after the base call, so LiveData observed inside them
     * follows the same lifecycle as this binding's own LiveData registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.picturesInclude.setLifecycleOwner(lifecycleOwner);
        this.noCommentLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Applies the dirty bits gathered since the last pass; each view update is guarded by a mask
     * that joins its input's bit with 0x800, so invalidateAll updates everything while a single
     * setter updates only its view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter or LiveData change that arrives
        // during this pass sets a new bit and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        com.lantalix.wonderfulprinter.ui.community.DynamicDetailViewModel viewModel = this.viewModel;
        java.lang.String dateText = mDateText;
        java.lang.String contentText = mContentText;
        java.lang.String userName = mUserName;
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.Boolean viewModelLoadingData = null;
        java.lang.Boolean viewModelUserHasCollection = null;
        java.lang.Boolean viewModelUserHasLike = null;
        boolean viewModelUserHasCollectionGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserHasCollection1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserHasLike1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingData1 = null;
        boolean viewModelUserHasLikeGetValue = false;
        boolean viewModelLoadingDataGetValue = false;

        // 0xa1c is the union of the three view-model masks below; when none of those inputs
        // changed, no LiveData is read or re-registered.
        if ((dirtyFlags & 0xa1cL) != 0) {


            if ((dirtyFlags & 0xa04L) != 0) {

                    // A null view model leaves the LiveData null, so the registration in slot 2 is
                    // dropped and the unboxed value stays false.
                    if (viewModel != null) {
                        // read viewModel.userHasLike
                        viewModelUserHasLike1 = viewModel.getUserHasLike();
                    }
                    // Moves the observer in local slot 2 onto the current LiveData; later changes
                    // to that LiveData come back through onFieldChange as slot 2.
                    updateLiveDataRegistration(2, viewModelUserHasLike1);


                    if (viewModelUserHasLike1 != null) {
                        // read viewModel.userHasLike.getValue()
                        viewModelUserHasLike = viewModelUserHasLike1.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so an unset LiveData value passes
                    // false instead of throwing when unboxed.
                    viewModelUserHasLikeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserHasLike);
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userHasCollection
                        viewModelUserHasCollection1 = viewModel.getUserHasCollection();
                    }
                    // Same pattern as slot 2: the observer in slot 3 follows the current
                    // userHasCollection, and a null model or value yields false.
                    updateLiveDataRegistration(3, viewModelUserHasCollection1);


                    if (viewModelUserHasCollection1 != null) {
                        // read viewModel.userHasCollection.getValue()
                        viewModelUserHasCollection = viewModelUserHasCollection1.getValue();
                    }
                    viewModelUserHasCollectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserHasCollection);
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingData
                        viewModelLoadingData1 = viewModel.loadingData;
                    }
                    // Slot 4 follows loadingData in the same way; its changes arrive as slot 4 and
                    // set bit 0x10.
                    updateLiveDataRegistration(4, viewModelLoadingData1);


                    if (viewModelLoadingData1 != null) {
                        // read viewModel.loadingData.getValue()
                        viewModelLoadingData = viewModelLoadingData1.getValue();
                    }
                    viewModelLoadingDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingData);
            }
        }
        // Each remaining text test pairs one string's bit with 0x800; for example, 0x840 passes
        // when the bit 0x40 setters ran or when invalidateAll ran.
        if ((dirtyFlags & 0x900L) != 0) {

            TextViewBindingAdapter.setText(this.textViewTitle, avatarUrl);
        }
        // Shares mask 0xa08 with the read above, so the boolean passed here is always computed in
        // this same pass.
        if ((dirtyFlags & 0xa08L) != 0) {

            bindingadapter.ViewBindingAdapter.setSelected(this.imageViewCollection, viewModelUserHasCollectionGetValue);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            TextViewBindingAdapter.setText(this.textViewLabel, contentText);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            TextViewBindingAdapter.setText(this.textViewContent, dateText);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            bindingadapter.ViewBindingAdapter.setSelected(this.imageViewLike, viewModelUserHasLikeGetValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            TextViewBindingAdapter.setText(this.textViewLikeCount, userName);
        }
        // Shares mask 0xa10 with the loadingData read; loadingProgress is the slot 9 view handed
        // to the base constructor.
        if ((dirtyFlags & 0xa10L) != 0) {

            bindingadapter.ViewBindingAdapter.setVisible(this.loadingProgress, viewModelLoadingDataGetValue);
        }
        // The includes run their own bindings after this layout's views, on every pass, whichever
        // bits were set.
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.picturesInclude);
        executeBindingsOn(this.noCommentLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this.headerInclude
        flag 1 (0x2L): this.picturesInclude
        flag 2 (0x4L): viewModel.userHasLike
        flag 3 (0x8L): viewModel.userHasCollection
        flag 4 (0x10L): viewModel.loadingData
        flag 5 (0x20L): this.noCommentLayout
        flag 6 (0x40L): contentText
        flag 7 (0x80L): userName
        flag 8 (0x100L): avatarUrl
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): dateText
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
