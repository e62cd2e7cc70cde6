/*
 * Binds the rename-course dialog to a ViewClick handler and a text length. Three numbered
 * callbacks attach to the cancel button, the sure button and the back icon, and when clicked call
 * the matching handler method through _internalCallbackOnClick. The text length drives countText's
 * color: setTextLength marks bit 0x1, and executeBindings recomputes the color when that bit or
 * the full-invalidation bit 0x4 is set. The handler bit 0x2 triggers no view update, because each
 * callback reads mViewClick only when clicked.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;

public class DialogChangeCourseNameBindingImpl extends DialogChangeCourseNameBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views found by resource id fill slots 5 to 9 of the ten-slot array; slots 0 to 4
        // hold the root and the four views that get listeners or a color.
        sViewsWithIds.put(R.id.rl_container_title, 5);
        sViewsWithIds.put(R.id.text_view_tips, 6);
        sViewsWithIds.put(R.id.edit_text_name, 7);
        sViewsWithIds.put(R.id.text_view_max_tips, 8);
        sViewsWithIds.put(R.id.view_1, 9);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener sureClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DialogChangeCourseNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogChangeCourseNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.backIcon.setTag(null);
        this.cancelButton.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sureButton.setTag(null);
        setRootTag(root);
        // listeners
        this.sureClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.backClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.cancelClickListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 sets the length and id 6 the handler; any other id returns false.
        if (37 == variableId) {
            setTextLength((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void  setTextLength(@Nullable java.lang.Integer TextLength){
        this.mTextLength = TextLength;
        synchronized(this) {
            // 0x1 falls within the 0x5 mask, so the next pass recomputes the count color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void  setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick ViewClick){
        this.mViewClick = ViewClick;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings; the new handler is used on the next click
            // without any view being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // dispatches the click callbacks created in the constructor by their id
    @Override
    public final  void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0){
		switch(sourceId){
			case 1 : {
							// A click while no handler is set does nothing.
							com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick viewClick = mViewClick;
							boolean viewClickJavaLangObjectNull = false;
							viewClickJavaLangObjectNull = (viewClick) != (null);
							if (viewClickJavaLangObjectNull) {
									viewClick.cancel();
							}
					break;
			}
			case 2 : {
							com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick viewClick = mViewClick;
							boolean viewClickJavaLangObjectNull = false;
							viewClickJavaLangObjectNull = (viewClick) != (null);
							if (viewClickJavaLangObjectNull) {
									viewClick.sure();
							}
					break;
                }
			case 3 : {
							com.lantalix.wonderfulprinter.ui.curriculumtable.ChangeCourseNameDialogFragment.ViewClick viewClick = mViewClick;
							boolean viewClickJavaLangObjectNull = false;
							viewClickJavaLangObjectNull = (viewClick) != (null);
							if (viewClickJavaLangObjectNull) {
									viewClick.back();
							}
					break;
			}
		}
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the listener check (0x4) and the color check (0x5).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textLength = mTextLength;
        // textLength > 8
        boolean maxThisTextLengthIntegerValueInt81 = false;
        int countTextTextColor = 0;

        if (((dirtyFlags & 0x5L) != 0)) {
            // Example: 9 gives true and the color_ff0606 resource; 8 gives false and
            // light_gray_text_color; a null length unboxes to 0 and also gives the gray one.
            maxThisTextLengthIntegerValueInt81 = (safeUnbox(textLength)) > (8);
            if (((dirtyFlags & 0x5L) != 0)) {
                // Records the chosen branch in the local copy of the flags, 0x10 for over 8 and
                // 0x8 otherwise; mDirtyFlags itself is not touched.
                dirtyFlags |= maxThisTextLengthIntegerValueInt81 ? 0x10L : 0x8L;
            }
            // a length over 8 shows the count in the warning color
            countTextTextColor = getColorFromResource(countText, ((maxThisTextLengthIntegerValueInt81) ? (R.color.color_ff0606) : (R.color.light_gray_text_color)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Listeners are set only on a full invalidation; the callback fields are final, so
                // later passes have nothing to replace.
                this.backIcon.setOnClickListener(backClickListener);
                this.cancelButton.setOnClickListener(cancelClickListener);
                this.sureButton.setOnClickListener(sureClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // countText is the only view whose look depends on data, and it changes only when
                // the length or a full invalidation marked it.
                this.countText.setTextColor(countTextTextColor);
        }
    }
}
