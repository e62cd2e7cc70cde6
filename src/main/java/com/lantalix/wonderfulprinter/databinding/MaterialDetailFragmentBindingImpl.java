/*
 * Binds the material detail fragment layout and keeps the progress bar's visibility in step with
 * the view model's loadingData LiveData. setViewModel stores the model, marks bit 0x2 and requests
 * a rebind. executeBindings then takes and clears the flags under the lock and reads
 * viewModel.loadingData. It registers loadingData as observed field 0, unboxes its value and
 * passes the result to ViewBindingAdapter.setVisible. A later change of that LiveData comes back
 * through onFieldChange to onChangeLoadingData, which sets bit 0x1 so the next pass reruns.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.hjq.shape.view.ShapeTextView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialDetailViewModel;

public class MaterialDetailFragmentBindingImpl extends MaterialDetailFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // progress_bar is not listed here. It fills slot 1, found by mapBindings through the
        // binding tag that data binding gives views with expressions, and the constructor clears
        // that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.text_view_title, 3);
        sViewsWithIds.put(R.id.tv_look_choosy, 4);
        sViewsWithIds.put(R.id.content_block, 5);
    }

    public MaterialDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MaterialDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which is used for loadingData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[3]
            , (ShapeTextView) bindings[4]
            );
        this.rootFrameLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty bits: 0x1 loadingData, 0x2 viewModel, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the 0x4 bit, which the 0x7 mask in executeBindings includes. So the first pass
            // runs even with no view model: loadingData stays null, safeUnbox(null) gives false,
            // and setVisible receives false.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object value)  {
        boolean variableSet = true;
        // Only id 116 is handled; any other id returns false and nothing is stored.
        if (116 == variableId) {
            setViewModel((MaterialDetailViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MaterialDetailViewModel viewModel) {
        // The field is written before the flags are marked, so the rebind requested below reads
        // the new model. notifyPropertyChanged informs property listeners on this binding.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingData(MutableLiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change landing mid-pass sets fresh bits
            // and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingDataGetValue = null;
        boolean isTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loadingData = null;
        com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialDetailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingData
                    loadingData = viewModel.loadingData;
                }
                // Called even with null, so replacing or clearing the view model moves the field 0
                // registration off the old LiveData.
                updateLiveDataRegistration(0, loadingData);


                if (loadingData != null) {
                    // read viewModel.loadingData.getValue()
                    loadingDataGetValue = loadingData.getValue();
                }


                // read safeUnbox(viewModel.loadingData.getValue())
                isTrue = ViewDataBinding.safeUnbox(loadingDataGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after loadingData posts true, onChangeLoadingData sets 0x1 and the
            // masked check passes. getValue then yields true, and setVisible gets true.
            bindingadapter.ViewBindingAdapter.setVisible(this.progressBar, isTrue);
        }
        return;
    }
}
