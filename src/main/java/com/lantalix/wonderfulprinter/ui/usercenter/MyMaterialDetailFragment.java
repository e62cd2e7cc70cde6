/*
 * Shows the materials of one group, read from the launching intent's "name" and "id" extras, as a
 * two-column grid. Pages load through the view model and arrive via LiveData. The page field ties
 * requests to results: refresh, the group-update event and successful moves or deletes reset it to
 * 1, load-more increments it, and the detail observer replaces the list on page 1 and appends
 * otherwise. A batch-edit mode, entered from the options sheet, makes every item editable, lets
 * taps toggle selection, and lets the user move or delete the selected ids as one comma-joined
 * string. Back presses leave edit mode before leaving the screen.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentMyMaterialDetailsBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.EditNameDialog;
import com.lantalix.wonderfulprinter.widget.MoveSeletedMaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的素材分组
 */
public class MyMaterialDetailFragment extends BaseFragment<MyMaterialDetailViewModel, FragmentMyMaterialDetailsBinding> implements View.OnClickListener, OnRefreshLoadMoreListener {


    /**
     * Labels for the options sheet; showOptions relies on this order, with index 0 renaming the
     * group and index 1 entering batch edit.
     */
    private List<String> actionSheetOptionList;
    private List<String> actionSheetDeleteList;
    private EditNameDialog mCreateDialog;
    private ActionSheetDialog mOptionsDialog;
    private EditNameDialog mEditDialog;
    private MoveSeletedMaterialDialog moveSeletedMaterialDialog;
    private MyMaterialDetailAdapter groupAdapter;
    private String groupName;
    int groupId;
    /**
     * Stays -1 until the first refresh, so the detail observer ignores the empty list the LiveData
     * holds when first observed. A value of 1 means the next result replaces the grid, and higher
     * values append.
     */
    int page = -1;
    private ActionSheetDialog deleteDialog;
    /**
     * Registered in onInit against this fragment's lifecycle. While the selectAll flag is set,
     * which changeUI does on entering batch edit, back only leaves edit mode. Otherwise the
     * callback disables itself before re-dispatching, so the activity's own back handling runs
     * instead of this callback again.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dataBinding.getSelectAll()) {
                changeUI(false, true);
            } else {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }

    };

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_my_material_details;
    }


    @Override
    public Class<MyMaterialDetailViewModel> viewModelClass() {
        return MyMaterialDetailViewModel.class;
    }


    /**
     * Recomputes the binding flags after a tap toggles one item. editMode is set only when the
     * number of selected ids equals the adapter's item count, e.g. 3 of 3 selected, and
     * hasSelection is set whenever at least one id is selected.
     */
    private void changeAllSelectTextContent() {
        String ids = getSelectedID();
        if (!TextUtils.isEmpty(ids)) {
            // split drops the trailing empty piece, so "4,7," counts as 2.
            if (ids.split(",").length == groupAdapter.getItemCount()) {
                dataBinding.setEditMode(true);

            } else {
                dataBinding.setEditMode(false);

            }
            dataBinding.setHasSelection(true);

        } else {
            dataBinding.setEditMode(false);
            dataBinding.setHasSelection(false);

        }
    }

    /**
     * Joins the ids of selected items in adapter order, each followed by a comma, e.g. items 4 and
     * 7 give "4,7,"; it returns an empty string when nothing is selected. Delete and move call it
     * when confirmed, so they act on the current selection.
     */
    final String getSelectedID() {
        String ids = "";
        for (MaterialEntity material : groupAdapter.getData()) {
            if (material.isSelected()) {
                ids += material.getId() + ",";
            }
        }

        return ids;
    }


    /**
     * Opened from the move dialog's create action; on confirm, the create request runs through
     * performRequest with a callback bound to this fragment.
     */
    final void gotoCreateGroup() {
        mCreateDialog = new EditNameDialog(requireContext(), getString(R.string.create_a_group), getString(R.string.please_enter_a_group_name), (groupName) -> {
            performRequest(viewModel.createGroup(groupName), new MyMaterialDetailFragmentAltCallback(this));

        });
        mCreateDialog.show();
    }

    @Override
    public void onInit() {
        // Paired with the unregister in onDestroyView; updataMyMaterialGroup only receives events
        // while registered.
        EventBus.getDefault().register(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        groupName = getActivity().getIntent().getStringExtra("name");
        groupId = getActivity().getIntent().getIntExtra("id", 0);
        dataBinding.toolbar.setTitleTxt(groupName);
        // Wraps this fragment's onClick in a debounced listener for the views the layout binds to
        // it.
        dataBinding.setMaterial(new DebouncedClickListener(this));
        dataBinding.setSelectAll(false);
        dataBinding.setHasSelection(false);
        dataBinding.setEditMode(false);
        actionSheetOptionList = new ArrayList<>();
        actionSheetOptionList.add(getString(R.string.rename));
        actionSheetOptionList.add(getString(R.string.the_batch_edito));

        actionSheetDeleteList = new ArrayList<>();
        actionSheetDeleteList.add(getString(R.string.delete));

        dataBinding.emptyView.setOnClickListener(v -> {
        });
        dataBinding.toolbar.setLeftBtnOnclickListener(v -> {
            finish();

        });
        dataBinding.toolbar.setRightTextViewOnclickListener(v -> {
            changeUI(false, true);
        });
        dataBinding.toolbar.setRightImageViewOnclickListener(v -> {
            showOptions();

        });
        dataBinding.smartRefreshLayout.setEnableRefresh(true);
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Two columns with 12dp spacing, outer edges included.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, SizeUtils.dp2px(12f), true);
        dataBinding.rvGroup.addItemDecoration(gridSpacingItemDecoration);
        groupAdapter = new MyMaterialDetailAdapter();
        dataBinding.rvGroup.setAdapter(groupAdapter);
        initListener();
        // Triggers onRefresh, which sets page to 1 and issues the first request.
        dataBinding.smartRefreshLayout.autoRefresh();

    }

    /**
     * 刷新分组内素材
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMyMaterialGroup(Event.UpdataMyMaterialGroupEvent updataMyMaterialEvent) {
        // Reloads page 1 on the main thread whenever another screen posts a group update.
        page = 1;
        viewModel.getGroupDetailData(groupId, page);

    }

    /***
     * 条件变化(编辑模块)
     * @param isEdit 是否编辑
     * @param refresh  是否刷新adapter
     */
    final void changeUI(boolean isEdit, boolean refresh) {
        // Entering edit sets selectAll, disables pull-to-refresh and load-more so the page cannot
        // change under a selection, and swaps the options icon for a complete text button whose
        // tap calls changeUI(false, true). Leaving restores both gestures and clears editMode.
        // With refresh true, every item's edit and selected flags are rewritten and the grid is
        // redrawn.
        if (isEdit) {
            dataBinding.setSelectAll(true);
            //禁用refresh滚动
            dataBinding.smartRefreshLayout.setEnableRefresh(false);
            dataBinding.smartRefreshLayout.setEnableLoadMore(false);

            dataBinding.toolbar.hideRightButton();
            dataBinding.toolbar.setRightTxtBtn(getString(R.string.complete));

        } else {
            dataBinding.toolbar.showRightButton();
            dataBinding.toolbar.setRightTxtBtn(null);
            dataBinding.setSelectAll(false);
            dataBinding.setEditMode(false);
            //开启refresh滚动
            dataBinding.smartRefreshLayout.setEnableRefresh(true);
            dataBinding.smartRefreshLayout.setEnableLoadMore(true);

        }
        if (refresh) {
            setViewInEditState(isEdit, false);

        }


    }

    /**
     * Called from onInit after the adapter is created, because the item click listener is set on
     * it.
     */
    private void initListener() {
        //设置分组名字
        viewModel.getGroupNameData().observe(this, (groupName) -> {
            if (!TextUtils.isEmpty(groupName)) {
                dataBinding.toolbar.setTitleTxt(groupName);
            }

        });
        //设置分组内素材
        viewModel.getGroupDetail().observe(this, (materials) -> {
            if (page < 0) {
                return;
            }
            if (page == 1) {

                // An empty first page clears the grid, shows the no-data layout and sets
                // showDelete.
                if (materials.size() > 0) {
                    dataBinding.setShowDelete(false);
                    groupAdapter.setNewData(materials);
                } else {
                    dataBinding.setShowDelete(true);
                    groupAdapter.setNewData(new ArrayList<MaterialEntity>());
                    groupAdapter.setEmptyView(R.layout.view_no_data, dataBinding.rvGroup);
                }
            } else {
                // Later pages append; an empty page appends nothing, and finishSmartRefreshLayout
                // then marks the end of data.
                groupAdapter.addData(materials);
            }
            finishSmartRefreshLayout(materials.size());

        });
        //设置分组
        viewModel.getGroupList().observe(this, (groups) -> {
            // groupList starts as an empty list, so this check skips the value delivered on first
            // observe, and only a fetched non-empty list opens the move dialog.
            if (groups != null && groups.size() > 0) {
                showMove(groups);
            }
        });
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            MaterialEntity material = groupAdapter.getItem(position);
            // In batch edit a tap toggles that item's selection and updates the flags; otherwise
            // it opens the picture detail screen and records an analytics event.
            if (dataBinding.getSelectAll()) {
                material.setSelected(!material.isSelected());
                adapter.notifyItemChanged(position);
                changeAllSelectTextContent();
            } else {
                MaterialPictureDetailActivity.start(getActivity(), material);
                LantalixUtilKt.trackEvent(getActivity(), "Me_个人中心_我的素材_分组条目_素材条目", 0.0, null);
            }
        });

        // Observed with the view lifecycle, unlike the other observers, which use the fragment.
        // Whenever the view model reports a network operation event, the empty view is hidden and
        // both loading indicators stop.
        viewModel.getNetworkOperationEventMutableLiveData().observe(getViewLifecycleOwner(), new Observer<NetworkOperationEvent>() {
            @Override
            public void onChanged(NetworkOperationEvent networkOperationEvent) {
                if (dataBinding.emptyView.getVisibility() == View.VISIBLE) {
                    dataBinding.emptyView.setVisibility(View.GONE);
                }
                dataBinding.smartRefreshLayout.finishLoadMore();
                dataBinding.smartRefreshLayout.finishRefresh();


            }
        });

    }

    /**
     * Ends a running refresh or load-more only while the layout's state is opening. A result with
     * no items, e.g. an empty page 3, disables further load-more until onRefresh calls
     * resetNoMoreData.
     */
    private void finishSmartRefreshLayout(int count) {
        if (dataBinding.smartRefreshLayout.getState().isOpening) {
            if (count > 0) {
                dataBinding.smartRefreshLayout.finishLoadMore();
            } else {
                dataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            dataBinding.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Applies isSelect as every item's edit flag and isChanged as every item's selected flag, then
     * redraws the whole grid and sets hasSelection to match; e.g. (true, true) selects all items
     * while staying in edit.
     */
    private void setViewInEditState(boolean isSelect, boolean isChanged) {
        for (MaterialEntity material : groupAdapter.getData()) {
            material.setEdit(isSelect);
            material.setSelected(isChanged);
        }
        groupAdapter.notifyDataSetChanged();
        dataBinding.setHasSelection(isChanged);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_move:
                // Because split drops the trailing comma's empty piece, the limit counts selected
                // items: 1001 selected shows a toast and stops.
                if (getSelectedID().split(",").length > 1000) {
                    ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.choose_a_maximum_of_1000));
                    return;
                }
                // The result arrives through the groupList observer, which opens the move dialog.
                viewModel.getGroupListData();
                break;
            case R.id.tv_all_selected:
                // Toggles the all-selected state: editMode flips, then every item is selected or
                // deselected to match.
                dataBinding.setEditMode(!dataBinding.getEditMode());
                setViewInEditState(true, dataBinding.getEditMode());
                break;

            case R.id.tv_delete:
                showDelete();
                break;
        }
    }

    private void showDelete() {
        // Built once; the confirm lambda calls getSelectedID when tapped, so it uses the selection
        // at that moment.
        if (deleteDialog == null) {
            deleteDialog = new ActionSheetDialog(getActivity(), actionSheetDeleteList, (index) -> {
                performRequest(viewModel.deleteMaterial(getSelectedID()), new MyMaterialDetailFragmentCallback(this));
            });
        }
        deleteDialog.show();
    }

    /**
     * 修改分组名字
     */
    private void showEditDialog() {
        if (mEditDialog == null) {
            // Built once, with the groupName field as its initial text. On confirm the view model
            // starts the rename, and an update event is posted at once without waiting for the
            // request. The new title arrives through groupNameData.
            mEditDialog = new EditNameDialog(requireContext(), getString(R.string.modify_a_group), getString(R.string.please_enter_a_group_name), groupName, newName -> {
                viewModel.editCategory(groupId, newName);
                EventBus.getDefault().post(new Event.UpdataMyMaterialEvent());
            });
        }
        mEditDialog.show();
    }

    private void showMove(List<MaterialEntity> list) {
        // A new dialog is built on each call, listing the fetched groups.
        moveSeletedMaterialDialog = MoveSeletedMaterialDialog.newInstance(list, getString(R.string.added_to));

        moveSeletedMaterialDialog.setOnClickListener(new MoveSeletedMaterialDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int id) {

                // Moves every selected material into the chosen group id.
                performRequest(viewModel.editMaterialCategory(id, getSelectedID()),
                        new MyMaterialDetailFragmentInnerCallback(MyMaterialDetailFragment.this));
            }

            @Override
            public void onCreate() {
                gotoCreateGroup();
            }
        });
        moveSeletedMaterialDialog.show(getChildFragmentManager(), "MoveSeletedMaterialDialog");
    }

    private void showOptions() {
        if (mOptionsDialog == null) {
            mOptionsDialog = new ActionSheetDialog(getActivity(), actionSheetOptionList, (index) -> {
                // Index 0 renames; any other index enters batch edit, making every item editable
                // and unselected.
                if (index == 0) {
                    showEditDialog();
                } else {
                    changeUI(true, true);

                }
            });

        }
        mOptionsDialog.show();

    }

    /**
     * Goes through the back dispatcher, so in batch edit the toolbar back button leaves edit mode
     * first.
     */
    public void finish() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (dataBinding.emptyView.getVisibility() == View.VISIBLE) {
            dataBinding.emptyView.setVisibility(View.GONE);
        }
        // Resetting page makes the next result replace the grid; resetNoMoreData re-enables
        // load-more after an earlier empty page.
        page = 1;
        viewModel.getGroupDetailData(groupId, page);
        refreshlayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page, e.g. page 3 after page 2; its results are appended.
        ++page;
        viewModel.getGroupDetailData(groupId, page);

    }

    /**
     * Reloads page 1, shows a toast, notifies other screens and leaves edit mode; item flags are
     * not rewritten here, and the reloaded page 1 replaces the list.
     */
    void onMoveSucceeded(Object ignore) {
        page = 1;
        viewModel.getGroupDetailData(groupId, page);
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.move_success));
        EventBus.getDefault().post(new Event.UpdataMyMaterialEvent());
        changeUI(false, false);
    }

    void onDeleteSucceeded(Object ignore) {
        page = 1;
        viewModel.getGroupDetailData(groupId, page);
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.delete_succ));
        EventBus.getDefault().post(new Event.UpdataMyMaterialEvent());
        changeUI(false, false);
    }

    /**
     * Refetches the group list, so the groupList observer opens a move dialog built from the new
     * list.
     */
    void onCreateGroupSucceeded(Object ignore) {
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.create_success));
        viewModel.getGroupListData();
        EventBus.getDefault().post(new Event.UpdataMyMaterialEvent());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters once the view is gone, matching the register in onInit.
        EventBus.getDefault().unregister(this);
    }
}
