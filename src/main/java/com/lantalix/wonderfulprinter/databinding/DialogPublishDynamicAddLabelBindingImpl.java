/*
 * Binds the add-label dialog's layout to two variables: a nullable Boolean label-enabled flag and
 * a ViewClick handler. It also routes four view clicks to that handler. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and does only the work those bits ask for. All four listeners share one
 * dispatcher, _internalCallbackOnClick, which switches on the source id each listener was built
 * with and reads mViewClick when the click arrives.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogPublishDynamicAddLabelBindingImpl extends DialogPublishDynamicAddLabelBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 7 to 11 of the 12-slot bindings array; slots 0 to 6 are not looked up
        // by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 7);
        sViewsWithIds.put(R.id.recomment_label, 8);
        sViewsWithIds.put(R.id.search_edit_text, 9);
        sViewsWithIds.put(R.id.text_view_count, 10);
        sViewsWithIds.put(R.id.recycler_view_search_result, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView labelView;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public DialogPublishDynamicAddLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 through 11 as read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogPublishDynamicAddLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.EnablePasteEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Only views taken from slots 0 to 6 have their tags cleared; the views mapped by id at
        // slots 7 to 11 keep theirs.
        this.backgroundView.setTag(null);
        this.closeImage.setTag(null);
        this.confirmImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[5];
        this.labelView.setTag(null);
        this.inputContainer.setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with bit 0x4, so the first pass
        // attaches the listeners and applies labelEnabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; assigning it instead of OR-ing is enough, since
                // both the 0x5 and 0x4 masks in executeBindings match it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 63 and 25 select the two variables; any other id changes nothing and returns false,
        // and a value of the wrong type fails its cast with ClassCastException.
        if (63 == variableId) {
            setLabelEnabled((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x2 marks the handler; executeBindings has no step keyed to it alone, because
            // the click methods read mViewClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLabelEnabled(@Nullable java.lang.Boolean LabelEnabled) {
        this.mLabelEnabled = LabelEnabled;
        synchronized(this) {
            // Bit 0x1 marks labelEnabled and, like a full rebind, satisfies the 0x5 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs after this
            // point sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean labelEnabled = mLabelEnabled;
        // A null labelEnabled unboxes to false. Example: true gives inputContainer enabled and
        // confirmImage and bottomContainer disabled, while false or null gives the reverse.
        boolean labelEnabledBoolean = ((dirtyFlags & 0x5L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(labelEnabled) : false;
        boolean labelEnabledBooleanFalse = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read labelEnabled == false
            labelEnabledBooleanFalse = labelEnabledBoolean == false;
        }
        // Listeners are attached only on a full rebind, since the four listener fields never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backgroundView.setOnClickListener(mCallback10);
            this.closeImage.setOnClickListener(mCallback11);
            this.confirmImage.setOnClickListener(mCallback12);
            this.labelView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            bindingadapter.ViewBindingAdapter.setEnabled(this.confirmImage, labelEnabledBooleanFalse);
            bindingadapter.ViewBindingAdapter.setEnabled(this.inputContainer, labelEnabledBoolean);
            bindingadapter.ViewBindingAdapter.setEnabled(this.bottomContainer, labelEnabledBooleanFalse);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick.back()
        com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // Source id 1, the background view, ends here; with no handler set the click is dropped.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {


            viewClick.back();
        }
    }
    /**
     * Runs for source id 4, the label view, despite the suffix 1, and calls goSearch when a
     * handler is set.
     */
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick.goSearch()
        com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {


            viewClick.goSearch();
        }
    }
    /**
     * Runs for source id 2, the close image, and calls back() just as the background click does.
     */
    public final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick.back()
        com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {


            viewClick.back();
        }
    }
    /**
     * Runs for source id 3, the confirm image, and calls sure().
     */
    public final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick.sure()
        com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {


            viewClick.sure();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                this._internalCallbackOnClick0( sourceId , callbackArg_0 );
                break;
            }
            case 4: {
                this._internalCallbackOnClick1( sourceId , callbackArg_0 );
                break;
            }
            case 2: {
                this._internalCallbackOnClick2( sourceId , callbackArg_0 );
                break;
            }
            case 3: {
                this._internalCallbackOnClick3( sourceId , callbackArg_0 );
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
