/*
 * Binds liked, collected and count to a list item's bottom bar. liked and collected set the
 * activated state of the like and collect images. count fills countText and decides whether
 * commentBlock is visible. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings takes and clears the mask, then touches only the views whose bit, or the
 * invalidate-all bit 0x8, is set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.lantalix.wonderfulprinter.widget.MarkedImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncludeDynamicListBottomContainerBindingImpl extends IncludeDynamicListBottomContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views fill slots 4 to 10. Slots 0 to 3 hold commentBlock, countText, likeIcon
        // and collectImage, the views that executeBindings updates.
        sViewsWithIds.put(R.id.like_block, 4);
        sViewsWithIds.put(R.id.avatar_one, 5);
        sViewsWithIds.put(R.id.avatar_two, 6);
        sViewsWithIds.put(R.id.avatar_three, 7);
        sViewsWithIds.put(R.id.bottom_controller_container, 8);
        sViewsWithIds.put(R.id.image_view_common, 9);
        sViewsWithIds.put(R.id.image_view_forward, 10);
    }

    // 0x1 liked, 0x2 collected, 0x4 count, 0x8 invalidate all
    public long dirtyFlags = -1;


    public IncludeDynamicListBottomContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, matching the highest index read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public IncludeDynamicListBottomContainerBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false and only
        // the setters trigger rebinds.
        super(bindingComponent, root, 0
                , (CircleBorderImageView) bindings[5]
                , (CircleBorderImageView) bindings[7]
                , (CircleBorderImageView) bindings[6]
                , (LinearLayout) bindings[8]
                , (MarkedImageView) bindings[3]
                , (MarkedImageView) bindings[9]
                , (MarkedImageView) bindings[10]
                , (MarkedImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.collectImage.setTag(null);
        this.likeIcon.setTag(null);
        this.commentBlock.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 55, 53 and 71 match the setters' notifyPropertyChanged calls; a value of the wrong
        // type under one of these ids throws ClassCastException at the cast.
        if (55 == variableId) {
            setLiked((Boolean) variable);
        } else if (53 == variableId) {
            setCollected((Boolean) variable);
        } else if (71 == variableId) {
            setCount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiked(@Nullable Boolean Liked) {
        this.liked = Liked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setCollected(@Nullable Boolean Collected) {
        this.collected = Collected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setCount(@Nullable String Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void
    executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a setter during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Liked = this.liked;
        Boolean Collected = this.collected;
        String Count = this.count;
        boolean LikedBoolean = false;
        boolean CollectedBoolean = false;
        boolean countJavaLangObjectNullBoolean = false;

        // 0x9 = 0x1 | 0x8; safeUnbox turns a null liked into false.
        if ((dirtyFlags & 0x9L) != 0) {

            // read safeUnbox(liked)
            LikedBoolean = ViewDataBinding.safeUnbox(Liked);
        }
        // 0xa = 0x2 | 0x8; a null collected also becomes false.
        if ((dirtyFlags & 0xaL) != 0) {

            // read safeUnbox(collected)
            CollectedBoolean = ViewDataBinding.safeUnbox(Collected);
        }
        // 0xc = 0x4 | 0x8: count is re-read when it changed or on full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {


            // read count == null
            countJavaLangObjectNullBoolean = Count == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (countJavaLangObjectNullBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // a missing count is shown as "0"
            if (countJavaLangObjectNullBoolean) {
                // Only the local copy is replaced, so the count field stays null and later passes
                // still treat it as missing.
                Count = String.valueOf(0);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            bindingadapter.ViewBindingAdapter.setActivated(this.collectImage, CollectedBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            bindingadapter.ViewBindingAdapter.setActivated(this.likeIcon, LikedBoolean);
        }
        // For example, count "12" makes commentBlock visible with text 12, while a null count
        // hides commentBlock but still sets countText to "0".
        if ((dirtyFlags & 0xcL) != 0) {

            bindingadapter.ViewBindingAdapter.setVisible(this.commentBlock, !countJavaLangObjectNullBoolean);
            TextViewBindingAdapter.setText(this.countText, Count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every test above, so the next pass updates all four bound views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
