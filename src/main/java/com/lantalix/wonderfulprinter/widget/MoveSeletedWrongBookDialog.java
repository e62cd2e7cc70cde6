package com.lantalix.wonderfulprinter.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogMoveSelectedMaterialBinding;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Lists wrong books (or word books) to move the selection into. Tapping a book reports its id
 * through onConfirm; the confirm button asks for a new book through onCreate.
 */
public class MoveSeletedWrongBookDialog extends BaseDialogFragment<BaseViewModel, DialogMoveSelectedMaterialBinding> {

    public List<WrongBookEntityNew> books;
    public String title;
    public WrongBookSelectListener confirmListener;

    @Override
    public int layoutResourseId() {
        return R.layout.dialog_move_selected_material;
    }

    @NotNull
    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void onInit() {
        title = getArguments().getString("titleStr");
        books = getArguments().getParcelableArrayList("data");
        dataBinding.textViewTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        BookAdapter bookAdapter = new BookAdapter();
        dataBinding.recyclerView.setAdapter(bookAdapter);
        bookAdapter.setNewData(books);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (confirmListener != null) {
                WrongBookEntityNew book = bookAdapter.getItem(position);
                if (book != null) {
                    confirmListener.onConfirm(book.getId());
                }
                dismiss();
            }
        });
        dataBinding.textViewCancel.setOnClickListener(v -> dismiss());
        dataBinding.textViewConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onCreate();
                dismiss();
            }
        });
    }

    public static MoveSeletedWrongBookDialog newInstance(List<WrongBookEntityNew> data, String title) {
        MoveSeletedWrongBookDialog dialog = new MoveSeletedWrongBookDialog();
        Bundle bundle = new Bundle();
        bundle.putString("titleStr", title);
        bundle.putParcelableArrayList("data", data == null ? new ArrayList<>() : new ArrayList<>(data));
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Sets the listener for both the book taps and the confirm (create) button.
     */
    public void setOnClickListener(WrongBookSelectListener listener) {
        this.confirmListener = listener;
    }

    public interface WrongBookSelectListener {
        void onConfirm(int bookId);

        void onCreate();
    }

    public interface ConfirmListener extends WrongBookSelectListener {
    }

    /** One row per book: its icon and name. */
    static class BookAdapter extends BaseQuickAdapter<WrongBookEntityNew, BaseViewHolder> {

        BookAdapter() {
            super(R.layout.item_shift_wrong_book);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, WrongBookEntityNew item) {
            holder.setText(R.id.tv_wrong_book_name, item.getName());
            ImageView icon = holder.getView(R.id.img_view_wrong_book_icon);
            Glide.with(mContext).load(item.getIcon_url()).into(icon);
        }
    }
}
