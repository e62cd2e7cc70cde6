/*
 * Shows one print type's history as a two-column staggered grid with pull-to-refresh and load-more
 * paging, and opens an item's image in a print preview. onRefresh and onLoadMore ask the view
 * model for a page, and the LiveData observer replaces or appends the adapter's data depending on
 * the page it last asked for. While a load runs, the parent fragment's edit view is disabled, and
 * it is re-enabled when the load finishes. Edit mode arrives as an EventBus event, items are
 * selected by tapping, and deleting goes through a confirm dialog, DeletePrintCallback and a
 * reload of page 1.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintHistory2Binding;
import com.lantalix.wonderfulprinter.entity.PrintHistoryEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.printhistory.print.PrintHistoryPreviewActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PrintHistoryFragment2 extends BaseFragment<PrintHistoryViewModel, FragmentPrintHistory2Binding> implements OnRefreshLoadMoreListener,View.OnClickListener {
    private PrintHistoryAdapter adapters;
    /**
     * Last requested page, or -1 while no view is loading; 1 after a refresh, and each load-more
     * increments it before the request.
     */
    private int page=-1;
    private int printTypeId;
    /**
     * Makes only the first onResume of each view call B; later resumes just re-enable the parent's
     * edit view.
     */
    private boolean hasLoad=false;
    /**
     * Created on the first delete attempt and reused afterwards.
     */
    private CommonDialogFragment mDeleteDialogFragment;
    @Override
    public int layoutResourseId() {
        return R.layout.fragment_print_history_2;
    }

    @Override
    public Class<PrintHistoryViewModel> viewModelClass() {
        return PrintHistoryViewModel.class;
    }

    @Override
    public void onInit() {
        ((PrintHistoryFragment)getParentFragment()).setEditViewEnabled(false);
        // Must be paired with the unregister in onDestroyView, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        dataBinding.setSelectedItem(new DebouncedClickListener(this));
        dataBinding.setAllChecked(false);
        dataBinding.setEditMode(false);
        dataBinding.setDeleteEnabled(false);
        // Requires the arguments Bundle that newInstance sets; a fragment built any other way has
        // none.
        printTypeId=getArguments().getInt("printTypeId");
        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the first page arrives, which enables it in the observer.
        dataBinding.refreshLayout.setEnableLoadMore(false);
        // Span 0 gets 14dp on the left and 7dp on the right, and span 1 gets the reverse, so the
        // gap between the columns (7+7) matches each outer edge (14).
        final int divider = SizeUtils.dp2px(14f);
        dataBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

                outRect.top = divider;
                if (position == 0) {
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    outRect.right = divider;
                    outRect.left = divider / 2;

                }
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        adapters=new PrintHistoryAdapter();
        dataBinding.recyclerView.setAdapter(adapters);
        initClickEvent();
        // A new observer immediately receives any value the LiveData already holds. Because page
        // is -1 until onRefresh runs, that old list is skipped rather than shown.
        viewModel.getPrintHistoryData().observe(getViewLifecycleOwner(),data->{
            if (page<0)return;
            // Page 1 replaces the whole list; any other page is appended.
            if (page==1){
                dataBinding.refreshLayout.setEnableLoadMore(true);
                if (data.size()<=0){
                    dataBinding.setShowBottomBar(true);
                    adapters.setNewData(data);
                    // The empty view is set only when the first page comes back empty.
                    adapters.setEmptyView(R.layout.layout_empty_history,dataBinding.recyclerView);
                }else{
                    adapters.setNewData(data);
                }
            }else{
                adapters.addData(data);
            }
            finishSmartRefreshLayout(data.size());

        });
    }
    private void finishSmartRefreshLayout(int dataSize) {
        // Only finishes when a refresh or load is actually in progress. An empty page marks the
        // list as having no more data, so load-more stops asking.
        if (dataBinding.refreshLayout.getState().isOpening) {
            if (dataSize > 0) {
                dataBinding.refreshLayout.finishLoadMore();
            } else {
                dataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            dataBinding.refreshLayout.finishRefresh();
            ((PrintHistoryFragment)getParentFragment()).setEditViewEnabled(true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The first resume of each view triggers autoRefresh, which calls onRefresh; onDestroyView
        // resets the flag for the next view.
        if (!hasLoad){
            hasLoad=true;
            dataBinding.refreshLayout.autoRefresh();
        }else{
            ((PrintHistoryFragment)getParentFragment()).setEditViewEnabled(true);
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        ((PrintHistoryFragment)getParentFragment()).setEditViewEnabled(false);
        // Pre-increment: after a refresh (page 1) the first load-more requests page 2.
        viewModel.getPrintList(++page,printTypeId);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        ((PrintHistoryFragment)getParentFragment()).setEditViewEnabled(false);
        page=1;
        viewModel.getPrintList(page,printTypeId);
        // Clears an earlier no-more-data state so load-more works again after the list is reloaded
        // from page 1.
        refreshlayout.resetNoMoreData();
    }

    private void initClickEvent(){
        adapters.setOnItemClickListener((adapter, view, position) -> {
            PrintHistoryEntity item= ((PrintHistoryAdapter) adapter).getItem(position);
            // allChecked is the flag changeUI sets in edit mode. Outside edit mode a tap opens the
            // print preview; inside it, a tap toggles the item's selection.
            if (!dataBinding.getAllChecked()){
                gotoPrint(item);
            }else{
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
                changeAllSelectTextContent();
            }
        });
    }

    private void gotoPrint(PrintHistoryEntity item) {
        showCustomProgressDialog(R.string.loading);
        // Downloads the image to a local File instead of into a view. The progress dialog is
        // dismissed on both failure and success, and the preview receives the file path and type
        // id.
        Glide.with(this)
                .downloadOnly()
                .load(item.getImage_url())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        dismissCustomProgressDialog();
                        com.blankj.utilcode.util.ToastUtils.showShort(R.string.get_bitmap_failed);
                        // Returning false lets Glide go on to notify the request's target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        dismissCustomProgressDialog();
                        PrintHistoryPreviewActivity.Companion.start(requireContext(),resource.getPath(),String.valueOf(item.getType_id()));
                        return false;
                    }

                }).submit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_all_select:
                // Flips the editMode flag, which here tracks whether every item is selected, and
                // then selects or clears every item to match.
                dataBinding.setEditMode(!dataBinding.getEditMode());
                setViewInEditState(true,dataBinding.getEditMode());
                break;
            case R.id.text_view_delete:
                showDelete();
                break;
        }
    }
    private void showDelete() {
        // The selected ids string is empty only when no item is selected.
        if (TextUtils.isEmpty(getSelectedID())) {
            ToastHelper.showToast(getString(R.string.please_select_wan_to_delete_item_firest));
            return;
        }
        if (mDeleteDialogFragment == null) {
            // The dialog is 70% of the screen width; the view callback styles it and wires its
            // buttons once, when it is created.
            mDeleteDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, (int) (ScreenUtils.getScreenWidth() * 0.7),0);
            mDeleteDialogFragment.setOnViewCreateListener(view -> {
                view.findViewById(R.id.root_view_container).setBackgroundResource(R.drawable.bg_ffffff_12dp);
                TextView cancelButton = view.findViewById(R.id.text_view_cancel);
                TextView okButton=view.findViewById(R.id.tv_ok);
                TextView contentTextView = view.findViewById(R.id.text_view_content);
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                contentTextView.setTextColor(0xff030303);
                cancelButton.setTextColor(0xff2d2d2d);
                okButton.setTextColor(0xfffe453a);
                contentTextView.setText(R.string.do_you_want_to_delete_this_print_history);
                okButton.setOnClickListener(v -> {
                    mDeleteDialogFragment.dismissDialog();
                    // Sends the comma-joined ids, such as "3,7,". The result arrives in
                    // DeletePrintCallback, which calls onDeleteSuccess.
                    performRequest(viewModel.deletePrint(getSelectedID()),new DeletePrintCallback(this));
                });
                cancelButton.setOnClickListener(view1 -> mDeleteDialogFragment.dismissDialog());
            });

        }
        // showNow commits the dialog transaction synchronously under the child fragment manager.
        mDeleteDialogFragment.showNow(getChildFragmentManager(), "PrintHistoryDeleteDialogFragment");
    }
    private void onDeleteSuccess(Object data) {
        // Resets to page 1 so the observer replaces the list instead of appending to it.
        page=1;
        viewModel.getPrintList(page,printTypeId);
        ((PrintHistoryFragment)getParentFragment()).changeUI();
    }
    // Called by DeletePrintCallback once the delete request succeeds.
    public static void handleDeleteResult(PrintHistoryFragment2 fragment, Object data) {
        fragment.onDeleteSuccess(data);
    }
    private void changeAllSelectTextContent(){
        String ids=getSelectedID();
        if (!TextUtils.isEmpty(ids)) {
            // Counts the selected ids. split drops the trailing empty string, so "3,7," gives 2
            // ids; with 2 items in the adapter that marks everything as selected.
            if (ids.split(",").length==adapters.getItemCount()){
                dataBinding.setEditMode(true);
            }else{
                dataBinding.setEditMode(false);
            }
            dataBinding.setDeleteEnabled(true);
        }else {
            dataBinding.setEditMode(false);
            dataBinding.setDeleteEnabled(false);
        }
    }

    /**
     * Builds the selection as ids each followed by a comma, such as "3,7,", or returns an empty
     * string when nothing is selected.
     */
    private String getSelectedID(){
        String ids="";
        for (PrintHistoryEntity entity:adapters.getData()){
            if (entity.isSelected()){
                ids+=entity.getId()+",";
            }
        }
        return ids;
    }
    /**
     * Stores printTypeId in the arguments, which onInit reads back.
     */
    public static PrintHistoryFragment2 newInstance(int printTypeId) {
        PrintHistoryFragment2 fragment=new PrintHistoryFragment2();
        Bundle bundle=new Bundle();
        bundle.putInt("printTypeId",printTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Entering edit mode sets allChecked and turns off refresh and load-more so the list is not
     * reloaded while items are being picked. Leaving edit mode clears both flags and turns paging
     * back on.
     */
    private void changeUI(boolean editMode,boolean parentChange) {
        if (editMode){
            dataBinding.setAllChecked(true);
            dataBinding.refreshLayout.setEnableRefresh(false);
            dataBinding.refreshLayout.setEnableLoadMore(false);
        }else{
            dataBinding.setAllChecked(false);
            dataBinding.setEditMode(false);
            dataBinding.refreshLayout.setEnableRefresh(true);
            dataBinding.refreshLayout.setEnableLoadMore(true);
        }
        if (parentChange){
            // Flags each item's edit state and clears every selection, which also disables delete.
            setViewInEditState(editMode,false);
        }
    }
    private void setViewInEditState(boolean editState,boolean selectState) {
        for (PrintHistoryEntity entity:adapters.getData()){
            entity.setEdit(editState);
            entity.setSelected(selectState);
        }
        // Redraws all rows, because every item's edit and selection flags may have changed.
        adapters.notifyDataSetChanged();
        dataBinding.setDeleteEnabled(selectState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickAndAvatar(Event.PrintHistoryEditSatusEvent event) {
        changeUI(event.getEditStatus(),true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Resetting page makes the next view's observer ignore old data until it refreshes, and
        // resetting hasLoad makes its first resume refresh again.
        page=-1;
        hasLoad=false;
    }
}
