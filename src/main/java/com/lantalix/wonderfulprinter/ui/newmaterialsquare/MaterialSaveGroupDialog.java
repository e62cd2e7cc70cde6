/*
 * Lists the user's material groups in a dialog and reports the id of the group the user taps
 * through onConfirmCallback. onInit builds a one-line adapter showing each group name, then loads
 * the groups from the material square repository on an IO thread and delivers them on the main
 * thread to the adapter and the bound count. The confirm button opens a name dialog that creates a
 * group, and the list reloads once the server answers with code 200. The load subscription is kept
 * so that onDestroyView can dispose it, and dismissDialog closes the dialog while hiding the
 * keyboard.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogNewSaveToMaterialBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserMaterialGroupEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.widget.EditNameDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.SingleObserver;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MaterialSaveGroupDialog extends BaseDialogFragment<BaseViewModel, DialogNewSaveToMaterialBinding> {

    /**
     * Set by the host through setOnConfirmCallback and given the tapped group's id; while it is
     * null, tapping a group does nothing.
     */
    private CommonCallBack<Integer> onConfirmCallback;
    private BaseQuickAdapter<UserMaterialGroupEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * Subscription of the latest group load; each load overwrites it, and onDestroyView disposes
     * whichever one is current.
     */
    private Disposable groupDisposable;


    @Override
    public int layoutResourseId() {
        return R.layout.dialog_new_save_to_material;
    }

    public void dismissDialog(){
        // Dismisses only when the dialog is showing and its activity is still attached and not
        // finishing; otherwise the call is ignored, keyboard included.
        if (getDialog() != null && getDialog().isShowing() && (getActivity() != null && !getActivity().isFinishing())) {
            KeyboardUtils.hideSoftInput(getActivity());
            getDialog().dismiss();
        }
    }

    @Override
    public void onInit() {
        // Starts with no data; loadUserMaterialGroup later replaces the whole list through
        // setNewData.
        baseQuickAdapter = new BaseQuickAdapter<UserMaterialGroupEntity, BaseViewHolder>(R.layout.item_new_my_material_group, null) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, UserMaterialGroupEntity item) {
                helper.setText(R.id.text_view_name, item.getName());
            }
        };
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());

        dataBinding.recyclerView.setAdapter(baseQuickAdapter);
        loadUserMaterialGroup();
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The instanceof check guards the cast and also skips a null item at that position; a
            // tap reports the group id without closing the dialog.
            if (adapter.getItem(position) instanceof UserMaterialGroupEntity) {
                if (onConfirmCallback != null) {
                    onConfirmCallback.result(((UserMaterialGroupEntity) adapter.getItem(position)).getId());
                }
            }
        });

        dataBinding.cancelView.setOnClickListener(v -> dismissDialog());
        // The confirm button does not confirm a selection: it opens the create-group dialog, while
        // a selection is made by tapping a row.
        dataBinding.confirmView.setOnClickListener(v->{
            PrintUtils.animateScaleDefault(dataBinding.confirmView);
            showCreateMaterialGroupDialog();
        });

    }

    private void loadUserMaterialGroup() {
        // Each call starts a new request, and its result replaces the whole list instead of
        // merging with the one already shown.
        SharedMaterialRepository.getMaterialSquareRepository().getUserMaterialGroups(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<UserMaterialGroupEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        groupDisposable = d;
                    }

                    @Override
                    public void onSuccess(Response<List<UserMaterialGroupEntity>> t) {
                        // The count bound to the layout equals the list size, so both update
                        // together. Errors show a message and leave the current list shown.
                        dataBinding.setCount(t.getData().size());
                        baseQuickAdapter.setNewData(t.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the throwable has no message, so the toast
                        // always has text.
                        ToastUtils.showShort(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                });
    }

    @NotNull
    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void onDestroyView() {
        // Disposing before the superclass call stops a pending load from updating dataBinding and
        // the adapter after the view is gone.
        if (groupDisposable != null) {
            groupDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The latest callback set is the one used, so it can be replaced while the dialog is open.
     */
    public void setOnConfirmCallback(CommonCallBack<Integer> onConfirmCallback) {
        this.onConfirmCallback = onConfirmCallback;
    }

    private void showCreateMaterialGroupDialog() {
        // Title and hint come from string resources, and the lambda receives the name the user
        // entered.
        EditNameDialog dialog = new EditNameDialog(requireContext(), getString(R.string.create_a_group), getString(R.string.please_enter_a_group_name),
                name -> {
                    // Creation runs on the IO scheduler and its result is handled on the main
                    // thread, where the list reload can update the adapter; errors are only
                    // printed as a stack trace, with no message shown.
                    SharedMaterialRepository.getMaterialSquareRepository().createMaterialGroup(name)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entityResponse -> {
                                        // reload the group list once the server confirms creation
                                        if (entityResponse.getErrors().getCode() == 200) {
                                            loadUserMaterialGroup();

                                        }
                                    },
                                    Throwable::printStackTrace);
                }
        );
        dialog.show();
    }

}
