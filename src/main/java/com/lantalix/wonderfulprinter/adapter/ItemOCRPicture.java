package com.lantalix.wonderfulprinter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One recognised picture in the OCR result list. It shows the compressed file when the picker
 * made one, otherwise the original.
 */
public class ItemOCRPicture extends AbstractItem<ItemOCRPicture, ItemOCRPicture.ViewHolder> {

    public LocalMedia media;

    public ItemOCRPicture setMedia(LocalMedia media) {
        this.media = media;
        return this;
    }

    public LocalMedia getMedia() {
        return media;
    }

    @Override
    public int getType() {
        return R.id.image_view_picture;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ocr_picture;
    }

    @Override
    public ItemOCRPicture.ViewHolder getViewHolder(View v) {
        return new ItemOCRPicture.ViewHolder(v);
    }

    @Override
    public void bindView(@NonNull ItemOCRPicture.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        if (media == null) {
            holder.imageView.setImageDrawable(null);
            return;
        }
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(holder.imageView.getContext()).load(path).into(holder.imageView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view_picture);
        }
    }
}
