/*
 * A FastAdapter grid item that shows one wrong book or, when isAddWrongBook is set, the fixed "add
 * wrong book" tile. withData supplies the activity, context and book data before binding. The
 * isAddWrongBook, isEdit, isSelector and isPicked flags are read on each bindView, so a caller
 * changes a flag and rebinds to update the tile. bindView also keeps the holder it last bound in
 * the public holder field.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.WrongBookBean;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class WrongBookItem extends AbstractItem<WrongBookItem, WrongBookItem.ViewHolder> {

    public Activity mAct;
    public Context mCtx;

    public WrongBookBean.DataBean data;

    public ViewHolder holder;

    /**
     * When true, the item is the add tile. It ignores data and cannot enter selector mode.
     */
    public boolean isAddWrongBook = false;
    public boolean isEdit;
    public boolean isSelector = false;
    /**
     * isPicked controls whether the pick icon shows at all. isSelector only chooses which icon it
     * shows.
     */
    public boolean isPicked = false;

    /**
     * @param isSelector 是否在选中模式
     */
    public void setSelector(boolean isSelector) {
        // The add tile never takes selector mode, so calls on it leave isSelector unchanged.
        if (!isAddWrongBook) {
            this.isSelector = isSelector;
        }

    }

    public WrongBookItem() {
    }

    /**
     * Must run before bindView on a normal item, because bindView reads data and mCtx directly.
     * Returns this so creation and setup can be chained.
     */
    public WrongBookItem withData(Activity act, WrongBookBean.DataBean item, Context context) {
        mAct = act;
        mCtx = context;
        data = item;
        return this;
    }

    //The ID for this type of item
    @Override
    public int getType() {
        return 0;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.item_wrong_book;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Keeps the most recently bound holder, so outside code can reach the views of the item's
        // current row.
        this.holder = holder;
        // Runs before the branch, but the add-tile branch hides the pick icon again, so isPicked
        // only shows on normal items.
        holder.mIvWrongBookPick.setVisibility(isPicked ? View.VISIBLE : View.GONE);
        if (!isAddWrongBook) {
            // A name longer than four characters is cut to its first four. For example,
            // "Mathematics" becomes "Math", and a four-character name is shown whole. getName()
            // must not return null, because length() is called on it.
            if (data.getName().length() > 4) {
                String name = data.getName().substring(0, 4);
                holder.mTvWrongBookName.setText(new SpanUtils().append(name).create());
            } else {
                holder.mTvWrongBookName.setText(new SpanUtils().append(data.getName()).create());
            }
            holder.mTvWrongBookCount.setVisibility(View.VISIBLE);
            // The count is formatted into the total_count string resource. The count view is made
            // visible again because the add branch hides it, and a recycled holder may have come
            // from an add tile.
            holder.mTvWrongBookCount.setText(new SpanUtils().append(mCtx.getString(R.string.total_count, String.valueOf(data.getNumber()))).create());
            Glide.with(mCtx).load(String.valueOf(data.getIcon_url())).into(holder.mIvWrongBookIcon);
            // With selector mode off the pick icon shows the plain image, and with it on it shows
            // the selected image.
            if (!isSelector) {
                holder.mIvWrongBookPick.setImageResource(R.drawable.icon_book_pike);
            } else {
                holder.mIvWrongBookPick.setImageResource(R.drawable.icon_book_selected);
            }
            // INVISIBLE rather than GONE keeps the edit icon's space in the layout, so tiles stay
            // the same size whether or not edit mode is on.
            if (isEdit) {
                holder.mIvEdit.setVisibility(View.VISIBLE);
            } else {
                holder.mIvEdit.setVisibility(View.INVISIBLE);
            }
        } else if (isAddWrongBook) {
            // The add tile sets a fixed label and icon and hides the count, pick and edit views,
            // so nothing is left over from a recycled normal item.
            holder.mTvWrongBookName.setText("添加错题本");
            holder.mIvWrongBookIcon.setImageResource(R.drawable.icon_add_wrong_book);
            holder.mTvWrongBookCount.setVisibility(View.GONE);
            holder.mIvWrongBookPick.setVisibility(View.GONE);
            holder.mIvEdit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public boolean isAddWrongBook() {
        return isAddWrongBook;
    }

    public void setAddWrongBook(boolean addWrongBook) {
        isAddWrongBook = addWrongBook;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvEdit;
        public RelativeLayout mRlBottom;
        public ImageView mIvWrongBookIcon;
        public TextView mTvWrongBookName;
        public TextView mTvWrongBookCount;
        public ImageView mIvWrongBookPick;

        /**
         * Looks up each child view once when the holder is created, so bindView does not search
         * the view tree on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            mIvEdit = view.findViewById(R.id.iv_edit);
            mRlBottom = view.findViewById(R.id.relative_layout_bottom);
            mIvWrongBookIcon = view.findViewById(R.id.img_view_wrong_book_icon);
            mTvWrongBookName = view.findViewById(R.id.tv_wrong_book_name);
            mTvWrongBookCount = view.findViewById(R.id.tv_wrong_book_count);
            mIvWrongBookPick = view.findViewById(R.id.iv_selector);
        }
    }
}
