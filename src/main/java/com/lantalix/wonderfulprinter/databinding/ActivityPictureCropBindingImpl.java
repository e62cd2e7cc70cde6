/*
 * Binds the cropping screen's views and routes their clicks to a DebouncedClickListener.
 * setHandler, or setVariable with id 28, stores the handler and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the lock, and if
 * either was set it points a single cached HandlerClickListener at the handler and attaches it to
 * the title and both buttons. The crop view and the bottom bar are only assigned at construction
 * and not touched afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ActivityPictureCropBindingImpl extends ActivityPictureCropBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two slots are filled by id, 4 and 5. Slots 1 to 3 have no entry here, so
        // mapBindings finds those views by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.crop_img_view, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Cached listener that forwards clicks to the bound handler
    public HandlerClickListener mHandlerClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full invalidate. The starting -1 sets
     * every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public ActivityPictureCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged views at 1 to 3, and the id views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityPictureCropBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CropImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            );
        // The views found by tag have had their tags consumed by mapBindings, so the tags are
        // reset to null here.
        this.title.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setHandler call arriving during
        // this pass sets its bit again for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DebouncedClickListener handler = mHandler;
        HandlerClickListener handlerClickListener = null;

        // Example: after setHandler(h), the flags are 0x1, and 0x1 & 0x3 is nonzero, so the cached
        // wrapper is retargeted to h and returned. The wrapper is created only on the first such
        // pass and reused after that.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            HandlerClickListener cachedListener = this.mHandlerClickListener;
            if (cachedListener == null) {
                cachedListener = new HandlerClickListener();
                this.mHandlerClickListener = cachedListener;
            }
            handlerClickListener = cachedListener.withHandler(handler);
        }
        // This runs even when the handler is null. handlerClickListener then stays null, so all
        // three views lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setOnClickListener(handlerClickListener);
            this.btnLeft.setOnClickListener(handlerClickListener);
            this.btnRight.setOnClickListener(handlerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 is the invalidate bit. It is separate from the handler bit 0x1, and the
            // 0x3 mask in executeBindings catches either one.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the only variable this binding accepts. Any other id leaves the views unchanged
        // and returns false.
        if (28 == variableId) {
            setHandler((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DebouncedClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 28 are told first, then a rebind is scheduled to push the new
        // handler to the views.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Adapts View.OnClickListener to the handler. One instance lives in mHandlerClickListener and
     * is retargeted by withHandler rather than replaced.
     */
    public static class HandlerClickListener implements View.OnClickListener {
        public DebouncedClickListener value;
        public HandlerClickListener withHandler(DebouncedClickListener value) {
            this.value = value;
            // Returning null for a null handler makes executeBindings attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the handler last passed to withHandler. The one instance is shared by
            // the title and both buttons, so arg0 identifies which view was clicked.
            this.value.onClick(arg0);
        }
    }

}
