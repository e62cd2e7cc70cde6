/*
 * Shows two lists, a recent-additions strip and a grid of material groups, fed by
 * MyMaterialViewModel's LiveData, and lets the user create groups, select several groups and
 * delete them. Pull-to-refresh, the first autoRefresh and two EventBus events all call the view
 * model's two load methods, and each list observer stops the refresh header when its result
 * arrives. Edit state lives in data-binding flags: hasSelection means edit mode is on, editMode
 * tracks whether any group is selected, and selectAll tracks whether all are. Each group entity's
 * own edit and selected flags drive how its row is drawn.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentMyMaterialNewBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.EditNameDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class MyMaterialFragment extends BaseFragment<MyMaterialViewModel, FragmentMyMaterialNewBinding> implements View.OnClickListener, OnRefreshListener {
    private RecentlyAddMaTerialAdapter recentlyAddAdapter;
    private MyMaTerialAdapter groupAdapter;
    private EditNameDialog mCreateDialog;
    private ActionSheetDialog actionSheetDialog;
    /**
     * Entries for the delete action sheet; it holds only the delete label, so any chosen index
     * means delete.
     */
    private List<String> actionSheetList;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_my_material_new;
    }

    @Override
    public Class<MyMaterialViewModel> viewModelClass() {
        return MyMaterialViewModel.class;
    }

    @Override
    public void onInit() {
        // Paired with the unregister in onDestroyView, so the two @Subscribe handlers below
        // receive events between those two calls.
        EventBus.getDefault().register(this);
        // Layout click bindings go through this wrapper and then reach onClick below.
        dataBinding.setMaterial(new DebouncedClickListener(this));
        // All three flags start false: not in edit mode, nothing selected, select-all off.
        dataBinding.setHasSelection(false);
        dataBinding.setEditMode(false);
        dataBinding.setSelectAll(false);
        actionSheetList = new ArrayList<>();
        actionSheetList.add(getString(R.string.delete));
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> {
            getActivity().finish();
        });
        // Swallow clicks so they do not reach the views underneath
        dataBinding.bottomView.setOnClickListener(v -> {

        });
        // Load-more is off for the refresh layout and for both adapters, so pull-down refresh is
        // the only gesture that reloads.
        dataBinding.smartRefreshLayout.setEnableLoadMore(false);
        dataBinding.smartRefreshLayout.setOnRefreshListener(this);
        //最近添加
        recentlyAddAdapter = new RecentlyAddMaTerialAdapter();
        dataBinding.rvGroup.setAdapter(recentlyAddAdapter);
        recentlyAddAdapter.setEnableLoadMore(false);
        // The decoration assumes two columns with 10dp gaps, converted to pixels for the screen
        // density.
        GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(2, SizeUtils.dp2px(10f), true);
        dataBinding.rvMaterial.addItemDecoration(spacing);
        //按组显示
        groupAdapter = new MyMaTerialAdapter();
        dataBinding.rvMaterial.setAdapter(groupAdapter);
        groupAdapter.setEnableLoadMore(false);
        // Observers and click listeners must exist before autoRefresh below triggers onRefresh and
        // the first loads.
        initListener();
        // Shows the refresh header and calls onRefresh, which sends both initial requests.
        dataBinding.smartRefreshLayout.autoRefresh();

    }

    private void initListener() {
        // Both LiveData start as empty lists, so this observer first receives size 0 and shows the
        // empty view until a load delivers items.
        viewModel.getRecently().observe(this, materialEntities -> {
            if (materialEntities.size() > 0) {
                recentlyAddAdapter.setNewData(materialEntities);
            } else {
                // An empty result clears the adapter data and sets an empty view built from the
                // same layout as the items.
                recentlyAddAdapter.setNewData(new ArrayList<MaterialEntity>());
                recentlyAddAdapter.setEmptyView(R.layout.adapter_material_recently_add, dataBinding.rvGroup);
            }
            finishSmartRefreshLayout(materialEntities.size());

        });
        viewModel.getGroup().observe(this, materialEntities -> {
            if (materialEntities.size() > 0) {
                groupAdapter.setNewData(materialEntities);
            } else {
                groupAdapter.setNewData(new ArrayList<MaterialEntity>());
            }
            finishSmartRefreshLayout(materialEntities.size());

        });
        // A recent item opens the picture detail page for that one material, whether or not edit
        // mode is on.
        recentlyAddAdapter.setOnItemClickListener((adapter, v, position) -> {
            MaterialEntity materialEntity = recentlyAddAdapter.getItem(position);
            MaterialPictureDetailActivity.start(getActivity(), materialEntity);

        });

        groupAdapter.setOnItemClickListener((adapter, v, position) -> {
            MaterialEntity materialEntity = groupAdapter.getItem(position);
            // While the hasSelection binding (edit mode) is true, a tap toggles that group's
            // selection and recounts; otherwise it opens the group's detail page.
            if (dataBinding.getHasSelection()) {
                materialEntity.setSelected(!materialEntity.isSelected());
                // Redraws only the tapped row, then recounts the selection to update the selectAll
                // and editMode flags.
                adapter.notifyItemChanged(position);
                changeAllSelectTextContent();
            } else {
                MyMaterialDetailActivity.start(getActivity(), materialEntity.getId(), materialEntity.getName());
                // Records a tracking event for the group tap after starting the detail page.
                LantalixUtilKt.trackEvent(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u6211\u7684\u7d20\u6750_\u5206\u7ec4\u6761\u76ee", 0.0, null);

            }

        });
        // Tied to the view's lifecycle; each network operation event hides the bottom bar and
        // stops a refresh that is still open.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), new Observer<NetworkOperationEvent>() {
            @Override
            public void onChanged(NetworkOperationEvent networkOperationEvent) {
                if (dataBinding.bottomView.getVisibility() == View.VISIBLE) {
                    dataBinding.bottomView.setVisibility(View.GONE);
                }
                finishSmartRefreshLayout(0);
            }
        });
    }

    /**
     * Finishes the refresh only while the header is opening, so when both list results arrive the
     * second call does nothing.
     */
    private void finishSmartRefreshLayout(int list) {
        if (dataBinding.smartRefreshLayout.getState().isOpening) {
            dataBinding.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_all_select:
                // The new select-all value is the inverse of editMode: with nothing selected
                // editMode is false, so every group gets selected and editMode turns true; a
                // second tap inverts that and clears every group.
                dataBinding.setSelectAll(!dataBinding.getEditMode());
                setViewInEditState(true, dataBinding.getSelectAll());
                break;
            case R.id.text_view_delete:
                showDelete();
                break;
            // The edit icon turns edit mode on and resets every group to unselected.
            case R.id.iv_edit:
                changeUI(true, true);
                break;
            // Done turns edit mode off, turns pull-to-refresh back on and clears every group's
            // edit and selected flags.
            case R.id.tv_complete:
                changeUI(false, true);
                break;
            case R.id.iv_create:
                showCreate();
                LantalixUtilKt.trackEvent(getActivity(), "Me_\u4e2a\u4eba\u4e2d\u5fc3_\u6211\u7684\u7d20\u6750_\u521b\u5efa", 0.0, null);

                break;
            default:
                break;
        }

    }

    /**
     * Gives every group the same edit and selected flags, redraws the whole list and copies
     * selectAll into editMode, so select-all true also counts as having a selection.
     */
    private void setViewInEditState(boolean editMode, boolean selectAll) {
        for (MaterialEntity material : groupAdapter.getData()) {
            material.setEdit(editMode);
            material.setSelected(selectAll);
        }
        groupAdapter.notifyDataSetChanged();
        dataBinding.setEditMode(selectAll);
    }

    /**
     * Pull-to-refresh is disabled while editing and re-enabled on exit. With isAll false the
     * per-group flags are left as they are.
     */
    private void changeUI(boolean editMode, boolean isAll) {
        if (editMode) {
            dataBinding.setHasSelection(true);
            dataBinding.smartRefreshLayout.setEnableRefresh(false);
        } else {
            dataBinding.setHasSelection(false);
            dataBinding.setSelectAll(false);
            dataBinding.smartRefreshLayout.setEnableRefresh(true);
        }

        if (isAll)
            setViewInEditState(editMode, false);
    }

    /**
     * Counts the selected groups from the id string. For example, "12,15," splits into 2 because
     * split drops the trailing empty piece. With 2 of 2 groups selected selectAll turns on, with 2
     * of 3 it turns off, and with none selected both flags are cleared.
     */
    private void changeAllSelectTextContent() {
        String ids = getSelectedID();
        if (!TextUtils.isEmpty(ids)) {

            int length = ids.split(",").length;
            if (length == groupAdapter.getItemCount()) {
                //全选
                dataBinding.setSelectAll(true);

            } else {

                dataBinding.setSelectAll(false);
            }
            dataBinding.setEditMode(true);

        } else {

            dataBinding.setSelectAll(false);
            dataBinding.setEditMode(false);


        }

    }

    /**
     * Builds a comma-terminated list of selected group ids: ids 12 and 15 give "12,15,". With
     * nothing selected the result is an empty string.
     */
    private String getSelectedID() {
        String ids = "";
        for (MaterialEntity item : groupAdapter.getData()) {
            if (item.isSelected()) {
                ids += item.getId() + ",";
            }
        }
        return ids;
    }

    /**
     * The dialog is built once and reused. The chosen ids are sent for deletion, and edit mode is
     * then left without resetting item flags, because isAll is false.
     */
    private void showDelete() {
        if (actionSheetDialog == null) {
            actionSheetDialog = new ActionSheetDialog(getActivity(), actionSheetList, (index) -> {

                viewModel.deleteCategory(getSelectedID());
                changeUI(false, false);

            });

        }
        actionSheetDialog.show();
    }

    /**
     * Builds a new dialog on each tap and replaces the previous reference; the entered name goes
     * straight to createGroup.
     */
    private void showCreate() {
        mCreateDialog = new EditNameDialog(requireContext(),
                getString(R.string.create_a_group),
                getString(R.string.please_enter_a_group_name),
                (s) -> {
                    viewModel.createGroup(s);

                });
        mCreateDialog.show();

    }

    /**
     * Like onRefresh, both events reload both lists on the main thread, but without opening the
     * refresh header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMyMaterialGroup(Event.UpdataMyMaterialGroupEvent event) {
        viewModel.getRecentlyData();
        viewModel.getGroupData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Event.UpdataMyMaterialEvent event) {
        viewModel.getRecentlyData();
        viewModel.getGroupData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register made in onInit.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Hides the bottom bar before reloading, the same way a network operation event does.
        if (dataBinding.bottomView.getVisibility() == View.VISIBLE) {
            dataBinding.bottomView.setVisibility(View.GONE);
        }
        viewModel.getRecentlyData();
        viewModel.getGroupData();
        // Closes the header at once instead of waiting for results; the observers' later
        // finishSmartRefreshLayout calls then find it no longer opening.
        refreshLayout.finishRefresh();
    }
}
