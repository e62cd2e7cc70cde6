/*
 * Binds two nullable Integer positions to a pair of arrow images and to the visibility of the
 * root. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * takes and clears the bits, then makes three choices. The left drawable depends on whether the
 * left position is 0, the right drawable on whether both positions are equal, and the root is
 * shown only when the right position is above 0. Nothing is observed, so only the setters or
 * invalidateAll trigger updates.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

import java.util.Objects;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class IncludeDocSlideLeftAndRightBindingImpl extends IncludeDocSlideLeftAndRightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout rootLayout;

    // 0x1 left position, 0x2 right position, 0x4 invalidate all
    public long dirtyFlags = -1;


    public IncludeDocSlideLeftAndRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the left arrow at 1 and the right arrow at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IncludeDocSlideLeftAndRightBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Local field count 0: no LiveData is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Ids 39 and 75 match those the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (39 == variableId) {
            setLeftPosition((Integer) variable);
        } else if (75 == variableId) {
            setRightPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeftPosition(@Nullable Integer LeftPosition) {
        this.leftPosition = LeftPosition;
        synchronized (this) {
            // Bit 0x1 also redraws the right arrow, because the right drawable depends on equality
            // with the left position.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setRightPosition(@Nullable Integer RightPosition) {
        this.rightPosition = RightPosition;
        synchronized (this) {
            // Bit 0x2 affects the right drawable and root visibility, but not the left drawable,
            // which tests 0x5.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void
    executeBindings() {
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer LeftPosition = this.leftPosition;
        Integer RightPosition = this.rightPosition;
        Drawable leftArrowAndroidAttrsrcLeftPositionValueJavaLangObjectNullQuanjuZuohuadongDisableQuanjuZuohuadongNormal = null;
        Drawable rightArrowAndroidAttrsrcRightPositionValueJavaLangObjectNullQuanjuYouhuadongDisableQuanjuYouhuadongNormal = null;
        boolean rightPositionValueJavaLangObjectSizeIntInt00Boolean = false;
        boolean positionValueViewModelRightPositionValueBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 = 0x1 | 0x4. A null left position unboxes to 0, so it also selects the disabled
            // drawable. For example, left 0 gives quanju_zuohuadong_disable and left 2 gives
            // quanju_zuohuadong_normal.
            if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(LeftPosition) == 0
                boolean positionValueJavaLangObjectNullBoolean = ViewDataBinding.safeUnbox(LeftPosition) == 0;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (positionValueJavaLangObjectNullBoolean) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }

                // read ImageView.getContext()
                Context leftArrowAndroidContext = leftArrow.getContext();
                // the left arrow is disabled on the first position
                leftArrowAndroidAttrsrcLeftPositionValueJavaLangObjectNullQuanjuZuohuadongDisableQuanjuZuohuadongNormal = AppCompatResources.getDrawable(leftArrowAndroidContext,
                        positionValueJavaLangObjectNullBoolean ? R.drawable.quanju_zuohuadong_disable : R.drawable.quanju_zuohuadong_normal);
            }

            // read safeUnbox(RightPosition) > 0
            rightPositionValueJavaLangObjectSizeIntInt00Boolean = (dirtyFlags & 0x6L) != 0 && ViewDataBinding.safeUnbox(RightPosition) > 0;

            // read LeftPosition == RightPosition
            positionValueViewModelRightPositionValueBoolean = Objects.equals(LeftPosition, RightPosition);
            // The equality uses Objects.equals on the boxed values, so two nulls count as equal
            // and choose the disabled right drawable. For example, left 3 and right 3 give
            // disabled, while left 2 and right 3 give normal.
            if ((dirtyFlags & 0x7L) != 0) {
                if (positionValueViewModelRightPositionValueBoolean) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // read ImageView.getContext()
            Context rightArrowAndroidContext = rightArrow.getContext();
            // the right arrow is disabled on the last position
            rightArrowAndroidAttrsrcRightPositionValueJavaLangObjectNullQuanjuYouhuadongDisableQuanjuYouhuadongNormal = AppCompatResources.getDrawable(rightArrowAndroidContext,
                    positionValueViewModelRightPositionValueBoolean ? R.drawable.quanju_youhuadong_disable : R.drawable.quanju_youhuadong_normal);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.leftArrow, leftArrowAndroidAttrsrcLeftPositionValueJavaLangObjectNullQuanjuZuohuadongDisableQuanjuZuohuadongNormal);
        }
        // Applied on any position change, since a change to either side can flip the equality.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.rightArrow, rightArrowAndroidAttrsrcRightPositionValueJavaLangObjectNullQuanjuYouhuadongDisableQuanjuYouhuadongNormal);
        }
        // 0x6 covers only the right position and invalidate-all. For example, right 3 shows the
        // root, and right 0 or null hides it.
        if ((dirtyFlags & 0x6L) != 0) {

            bindingadapter.ViewBindingAdapter.setVisible(this.rootLayout, rightPositionValueJavaLangObjectSizeIntInt00Boolean);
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
            // 0x4 is part of every test above, so the next pass redraws both arrows and resets
            // visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
