/*
 * Binds a material card from a MaterialSquareListEntity. setItem stores the item, sets bit 0x2 and
 * requests a rebind. executeBindings then shows the author's nickname and a marker that is visible
 * only when the item has more than one image. Bit 0x4 is the full refresh set by invalidateAll, so
 * mask 0x6 covers both an item change and the first pass. setCount only stores its value, and the
 * binding pass never reads it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMaterialTypeDetialBindingImpl extends ItemMaterialTypeDetialBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four children are found by id into slots 3 to 6. Slots 0 to 2 (the card, multiImageView
        // and nicknameView) come from layout tags.
        sViewsWithIds.put(R.id.image_view_material, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.image_view_icon, 5);
        sViewsWithIds.put(R.id.text_view_print_count, 6);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView nicknameView;

    public ItemMaterialTypeDetialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMaterialTypeDetialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.multiImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Id 83 routes to setCount and id 43 to setItem. setItem also notifies id 43, while setCount
     * notifies nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setCount((Integer) variable);
        }
        else if (43 == variableId) {
            setItem((com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity item = mItem;
        java.lang.String itemUserNickname = null;
        boolean itemImagesSizeGT1 = false;
        java.util.List<com.lantalix.wonderfulprinter.entity.CommunityImagesBean> itemImages = null;
        int itemImagesSize = 0;
        com.lantalix.wonderfulprinter.entity.CommunityUserEntity itemUser = null;

        // Each step guards against null. A null item yields null images and a null user, which in
        // turn yield an image count of 0 and a null nickname.
        if ((dirtyFlags & 0x6L) != 0) {


                    // read item != null ? item.images : null
                    itemImages = ((item != null) ? (item.getImages()) : (null));


                    // read item != null ? item.user : null
                    itemUser = ((item != null) ? (item.getUser()) : (null));
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemImages != null) {
                        // read item.images.size()
                        itemImagesSize = itemImages.size();
                    }
                    else {
                        itemImagesSize = 0;
                    }
                    if(itemUser != null) {
                        // read item.user.nickname
                        itemUserNickname = itemUser.getNickname();
                    }
                    else {
                        itemUserNickname = null;
                    }
                }


                    // read item.images.size() > 1
                    itemImagesSizeGT1 = itemImagesSize > 1;
        }
        // Both views are updated together on an item change or a full refresh. For an item without
        // a user, the text adapter receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, itemUserNickname);
            bindingadapter.ViewBindingAdapter.setVisible(this.multiImageView, itemImagesSizeGT1);
        }
    }

    /**
     * Stores the value without a dirty bit, a notification or a rebind request, so a new count on
     * its own never changes the displayed views.
     */
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
