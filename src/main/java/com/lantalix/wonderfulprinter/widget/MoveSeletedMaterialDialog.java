/*
 * Dialog fragment that lists material entities from its arguments under a title. Tapping a row
 * reports that row's id through onConfirm and closes the dialog. The confirm button calls onCreate
 * and closes it, and cancel only closes it. newInstance sets the "titleStr" and "data" arguments
 * that onInit reads, so instances are expected to come from it. With no listener set, row taps and
 * confirm do nothing and the dialog stays open.
 */
package com.lantalix.wonderfulprinter.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.MaterialGroupMoveAdapetr;
import com.lantalix.wonderfulprinter.databinding.DialogMoveSelectedMaterialBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MoveSeletedMaterialDialog extends BaseDialogFragment<BaseViewModel, DialogMoveSelectedMaterialBinding> {

    public List<MaterialEntity> materials;
    public String title;
    /**
     * Held only in this field, not in the arguments bundle.
     */
    public OnConfirmListener confirmListener;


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
        materials = (List<MaterialEntity>) getArguments().getSerializable("data");
        // A null or empty title is shown as an empty string.
        dataBinding.textViewTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        MaterialGroupMoveAdapetr materialAdapter = new MaterialGroupMoveAdapetr();
        dataBinding.recyclerView.setAdapter(materialAdapter);
        materialAdapter.setNewData(materials);
        // The typed adapter is captured so the tapped row comes back as a MaterialEntity.
        materialAdapter.setOnItemClickListener((adapter, view, position) -> onMaterialItemClick(materialAdapter, adapter, view, position));
        dataBinding.textViewCancel.setOnClickListener(v -> {
            dismiss();
        });
        dataBinding.textViewConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onCreate();
                // Dismissal sits inside the null check, so without a listener confirm leaves the
                // dialog open.
                dismiss();
            }
        });
    }

    private void onMaterialItemClick(MaterialGroupMoveAdapetr materialAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (confirmListener != null){
            MaterialEntity data = materialAdapter.getItem(position);
            // The material's id is what the listener receives as groupId.
            confirmListener.onConfirm(data.getId());
            dismiss();
        }
    }


    public static MoveSeletedMaterialDialog newInstance(List<MaterialEntity> data, String title) {
        MoveSeletedMaterialDialog materialGroupManageDialog = new MoveSeletedMaterialDialog();
        Bundle bundle = new Bundle();
        bundle.putString("titleStr", title);
        // The cast needs a serializable list implementation such as ArrayList, or it throws
        // ClassCastException.
        bundle.putSerializable("data", (Serializable) data);
        materialGroupManageDialog.setArguments(bundle);
        return materialGroupManageDialog;
    }

    public void setOnClickListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onCreate();

        void onConfirm(int groupId);
    }

}
