/*
 * Binds the picture filter panel to a PictureFragment.ViewClick, routing taps on the graphic tab,
 * text tab, smart-filter tip and smart-filter switch to four handler methods. mapBindings fills a
 * ten-slot array, finding slots 5 to 9 through sViewsWithIds and the rest by tag. The constructor
 * hands the slots to the base class, builds four numbered listeners and calls invalidateAll, so
 * the first executeBindings attaches them. The view model is only stored, while the click handler
 * is read from mViewClick at every tap.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureViewModel;


public class LayoutPrintPictureFilterBindingImpl extends LayoutPrintPictureFilterBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots map as follows: 5 is smartFilterLayout, 6 filterLine, 7 graphicTabIndicator, 8
        // textTabIndicator and 9 filterRecyclerView. Slots 0 to 4 have no entry here and are found
        // by tag.
        sViewsWithIds.put(R.id.view_show_arrow, 5);
        sViewsWithIds.put(R.id.view_filter_line, 6);
        sViewsWithIds.put(R.id.text_view_graphic_line, 7);
        sViewsWithIds.put(R.id.text_view_text_line, 8);
        sViewsWithIds.put(R.id.recycle_view_filter, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * There are four listeners, numbered 1 to 4. tab1Listener goes on graphicTab, tab2Listener on
     * textTab, smartFilterTipListener (3) on the tip text and openOrCloseSmartFilterListener (4)
     * on the switch.
     */
    @Nullable
    public final android.view.View.OnClickListener openOrCloseSmartFilterListener;
    @Nullable
    public final android.view.View.OnClickListener tab2Listener;
    @Nullable
    public final android.view.View.OnClickListener smartFilterTipListener;
    @Nullable
    public final android.view.View.OnClickListener tab1Listener;

    public LayoutPrintPictureFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9: the root RelativeLayout at 0, tagged views at 1 to 4 and
        // id-mapped views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutPrintPictureFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order. For example, graphicTab is slot 1, textTab is slot
        // 2, smartFilterTip is slot 3 and smartFilterSwitch is slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Only the views found by tag, slots 0 to 4, have their tags cleared. The id-mapped views
        // keep theirs.
        this.smartFilterSwitch.setTag(null);
        // The root is kept in this class's own field because the base class has none for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.graphicTab.setTag(null);
        this.smartFilterTip.setTag(null);
        this.textTab.setTag(null);
        setRootTag(root);
        // listeners
        this.openOrCloseSmartFilterListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.tab2Listener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.smartFilterTipListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.tab1Listener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Rebind-all is bit 0x4 here, not 0x2. Bit 0x2 belongs to viewClick, and bit 0x1
                // is not used by this class.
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
        // Id 116 goes to setViewModel and id 88 to setViewClick. Any other id returns false.
        if (116 == variableId) {
            setViewModel((PrintPictureViewModel) variable);
        }
        else if (88 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // This sets bit 0x2, which executeBindings never tests. Taps still reach the new
            // handler, because the callback reads mViewClick directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4, so 0x4 & 0x4 is nonzero and all four listeners are
        // attached. A setViewClick alone leaves 0x2, and 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.smartFilterSwitch.setOnClickListener(openOrCloseSmartFilterListener);
            this.graphicTab.setOnClickListener(tab1Listener);
            this.smartFilterTip.setOnClickListener(smartFilterTipListener);
            this.textTab.setOnClickListener(tab2Listener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;

        viewClickJavaLangObjectNull = (viewClick) != (null);
        // Without a handler, taps on all four views do nothing.
        if (viewClickJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    viewClick.onBottomTab1Click();
                    break;
                }
                case 2: {
                    viewClick.onBottomTab2Click();
                    break;
                }
                case 3: {
                    viewClick.showSmartFilterTip();
                    break;
                }
                case 4: {
                    viewClick.openOrCloseSmartFilter();
                    break;
                }
            }
        }
    }

    @Override
    public void setViewModel(@Nullable PrintPictureViewModel viewModel) {
        // This only stores the model. It sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mViewModel = viewModel;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
