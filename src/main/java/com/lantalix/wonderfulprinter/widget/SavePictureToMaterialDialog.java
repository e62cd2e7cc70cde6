package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogSaveToMaterialBinding;
import com.lantalix.wonderfulprinter.entity.UserMaterialGroupEntity;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.SharedMaterialRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom dialog listing the user's material groups. Tapping a group reports its id and closes the
 * dialog; the confirm button asks for a new group instead.
 */
public class SavePictureToMaterialDialog extends Dialog {

    public interface OnGroupClickListener {
        void onConfirm(int groupId);

        void onCreate();
    }

    private OnGroupClickListener onGroupClickListener;
    private DialogSaveToMaterialBinding binding;
    private BaseQuickAdapter<UserMaterialGroupEntity, BaseViewHolder> groupAdapter;
    private Disposable loadDisposable;

    public SavePictureToMaterialDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_save_to_material, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        groupAdapter = new BaseQuickAdapter<UserMaterialGroupEntity, BaseViewHolder>(R.layout.item_new_my_material_group, null) {
            @Override
            protected void convert(BaseViewHolder helper, UserMaterialGroupEntity item) {
                helper.setText(R.id.text_view_name, item.getName());
            }
        };
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserMaterialGroupEntity group = groupAdapter.getItem(position);
            if (group == null) {
                return;
            }
            if (onGroupClickListener != null) {
                onGroupClickListener.onConfirm(group.getId());
            }
            dismiss();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(groupAdapter);
        binding.cancelText.setOnClickListener(v -> dismiss());
        binding.confirmText.setOnClickListener(v -> {
            dismiss();
            if (onGroupClickListener != null) {
                onGroupClickListener.onCreate();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadGroups();
    }

    private void loadGroups() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = SharedMaterialRepository.getMaterialSquareRepository().getUserMaterialGroups(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getData() == null) {
                        return;
                    }
                    binding.setCount(response.getData().size());
                    groupAdapter.setNewData(response.getData());
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }
}
