/*
 * Binds one list row to four variables: an entity object and three Boolean flags. Each setter
 * stores its value in a base-class field, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the views whose inputs
 * changed. The bit 0x10 that invalidateAll sets makes every view group refresh. The entity drives
 * the icon's visibility and background, and each Boolean picks one of two start drawables for one
 * text view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterWrongBookListBindingImpl extends AdapterWrongBookListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 5 to 11 of the bindings array that mapBindings fills. These
        // views are exposed through the base constructor, and executeBindings never updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_img, 5);
        sViewsWithIds.put(R.id.iv_subject, 6);
        sViewsWithIds.put(com.youth.banner.R.id.line1, 7);
        sViewsWithIds.put(R.id.ll_degree, 8);
        sViewsWithIds.put(R.id.tv_difficulty_degree, 9);
        sViewsWithIds.put(R.id.tv_mastery_degree, 10);
        sViewsWithIds.put(R.id.tv_create_time, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AdapterWrongBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots. Slot 0 holds the root RelativeLayout. Slots 1 to 4 hold the views
        // that executeBindings updates; they are not in sViewsWithIds, so mapBindings finds them
        // by their layout tags. Slots 5 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AdapterWrongBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, which is why
        // onFieldChange always returns false. The casts must follow the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The tags that located these views are cleared only after the super call, which is where
        // the icon, title, count and tag fields get assigned.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.count.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the default state (false flags, null
        // entity) before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the four variable bits (0x1 to 0x8). Every mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18) includes it, so one pass refreshes all
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because the layout includes no other
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setWrongBookEntity((com.lantalix.wonderfulprinter.entity.WrongBookEntityNew) variable);
        }
        else if (94 == variableId) {
            setEditMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value into `checked` and sets bit 0x1, so the next pass recomputes only the start
     * drawable of `count`.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.checked = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Stores the value into `selected` and sets bit 0x2, which refreshes only the start drawable
     * of `title`.
     */
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.selected = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Stores the reference in `item` and sets bit 0x4 for the icon. Later changes inside the
     * entity are not observed, because no listener is registered, so the setter must be called
     * again to show them.
     */
    public void setWrongBookEntity(@Nullable com.lantalix.wonderfulprinter.entity.WrongBookEntityNew WrongBookEntity) {
        this.item = WrongBookEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the value into `expanded` and sets bit 0x8, which refreshes only the start drawable
     * of `tag`.
     */
    public void setEditMode(@Nullable java.lang.Boolean EditMode) {
        this.expanded = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter that runs during this pass sets its
        // bit again and gets its own rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once gives all blocks below the same values, even if a setter
        // replaces a field mid-pass.
        java.lang.Boolean checked = this.checked;
        java.lang.Boolean selected = this.selected;
        com.lantalix.wonderfulprinter.entity.WrongBookEntityNew wrongBookEntity = this.item;
        java.lang.Boolean editMode = this.expanded;

        // These defaults are used only under the same masks that compute them, so a group that is
        // not dirty is never written.
        boolean checkedBoolean = false;
        boolean selectedBoolean = false;
        boolean wrongBookEntityEdit = false;
        boolean wrongBookEntitySelected = false;
        android.graphics.drawable.Drawable checkedBooleanCountAndroidDrawableIcAnswerValueCountAndroidDrawableIcAnswerNull = null;
        android.graphics.drawable.Drawable selectedBooleanTitleAndroidDrawableIcAnswerValueTitleAndroidDrawableIcAnswerNull = null;
        boolean editModeBoolean = false;
        android.graphics.drawable.Drawable editModeBooleanTagAndroidDrawableIcAnswerValueTagAndroidDrawableIcAnswerNull = null;
        android.graphics.drawable.Drawable wrongBookEntitySelectedBooleanIconAndroidDrawableGongyongXuanzeSelectedIconAndroidDrawableGongyongXuanzeNormal = null;

        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false. For example, after setSelected(null)
                // the dirty value is 0x1, 0x1 & 0x11 is nonzero, checkedBoolean is false, and
                // count gets ic_answer_null.
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x11L) != 0) {
                if(checkedBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // checked ? ic_answer_value : ic_answer_null
                checkedBooleanCountAndroidDrawableIcAnswerValueCountAndroidDrawableIcAnswerNull = checkedBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(count.getContext(), R.drawable.ic_answer_value) : androidx.appcompat.content.res.AppCompatResources.getDrawable(count.getContext(), R.drawable.ic_answer_null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x12L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // selected ? ic_answer_value : ic_answer_null
                selectedBooleanTitleAndroidDrawableIcAnswerValueTitleAndroidDrawableIcAnswerNull = selectedBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(title.getContext(), R.drawable.ic_answer_value) : androidx.appcompat.content.res.AppCompatResources.getDrawable(title.getContext(), R.drawable.ic_answer_null);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null entity both values stay false, so the icon gets false for visibility
                // and the gongyong_xuanze_normal background.
                if (wrongBookEntity != null) {
                    wrongBookEntityEdit = wrongBookEntity.isEdit();
                    wrongBookEntitySelected = wrongBookEntity.isSelect();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(wrongBookEntitySelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // wrongBookEntity.isSelect() ? gongyong_xuanze_selected : gongyong_xuanze_normal
                wrongBookEntitySelectedBooleanIconAndroidDrawableGongyongXuanzeSelectedIconAndroidDrawableGongyongXuanzeNormal = wrongBookEntitySelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.gongyong_xuanze_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.gongyong_xuanze_normal);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                editModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editMode);
            if((dirtyFlags & 0x18L) != 0) {
                if(editModeBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // editMode ? ic_answer_value : ic_answer_null
                editModeBooleanTagAndroidDrawableIcAnswerValueTagAndroidDrawableIcAnswerNull = editModeBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tag.getContext(), R.drawable.ic_answer_value) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tag.getContext(), R.drawable.ic_answer_null);
        }
        // Views are written only after every drawable is computed, each under its own mask. A pass
        // with only 0x4 dirty touches the icon and leaves the three text views alone.
        if ((dirtyFlags & 0x14L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.icon, wrongBookEntityEdit);
            ViewBindingAdapter.setBackground(this.icon, wrongBookEntitySelectedBooleanIconAndroidDrawableGongyongXuanzeSelectedIconAndroidDrawableGongyongXuanzeNormal);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.title, selectedBooleanTitleAndroidDrawableIcAnswerValueTitleAndroidDrawableIcAnswerNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.count, checkedBooleanCountAndroidDrawableIcAnswerValueCountAndroidDrawableIcAnswerNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tag, editModeBooleanTagAndroidDrawableIcAnswerValueTagAndroidDrawableIcAnswerNull);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and nothing is observed.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
