/*
 * Binds each WrongBookEntityNew to one row of the adapter_dialog_wrong_book layout: its name goes
 * into the name text view, and Glide loads its icon URL into the subject logo image.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;

public class DialogWrongBookAdapter extends BaseQuickAdapter<WrongBookEntityNew, BaseViewHolder> {

    public DialogWrongBookAdapter() {
        super(R.layout.adapter_dialog_wrong_book);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WrongBookEntityNew wrongBookEntity) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        // A null name is swapped for an empty string before it is set, so the row never shows
        // stale or null text.
        tvName.setText(wrongBookEntity.getName() == null ? "" : wrongBookEntity.getName());

        ImageView subject_logo = baseViewHolder.getView(R.id.subject_logo);
        // String.valueOf turns a null icon URL into the literal text "null", and Glide is then
        // asked to load that string.
        Glide.with(mContext).load(String.valueOf(wrongBookEntity.getIcon_url())).into(subject_logo);

    }
}
