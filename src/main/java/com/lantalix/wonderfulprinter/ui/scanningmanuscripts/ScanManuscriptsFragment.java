/*
 * Shows a paged, pull-to-refresh list of scanned manuscripts that can switch into an edit mode for
 * multi-select, batch delete and rename. The view model owns the data, the page and the edit flag,
 * and this fragment observes its LiveData to rebuild the adapter items and the header texts.
 * `items` mirrors the adapter contents and `ids` holds the ids of the selected items; both are
 * reset whenever edit mode changes. EventBus events from other screens are forwarded to the view
 * model so the list is updated in place. Tapping an item outside edit mode posts a sticky event
 * and opens the multi-page screen.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.adapter.ManuscriptListItem;
import com.lantalix.wonderfulprinter.databinding.FragmentScanManuscriptsBinding;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.LantalixRefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanManuscriptsFragment extends BaseFragment<ScanManuscriptViewModel, FragmentScanManuscriptsBinding> implements OnRefreshLoadMoreListener {

    private FastItemAdapter<ManuscriptListItem> itemAdapter = new FastItemAdapter<>();

    /**
     * Mirror of the adapter contents, rebuilt on every data emission, so edit and select flags can
     * be applied to every row.
     */
    public List<ManuscriptListItem> items = new ArrayList<>();

    /**
     * Ids of the rows selected in edit mode; the count drives the secondValue binding and the
     * select-all text.
     */
    public List<Integer> ids = new ArrayList<>();

    private CommonDialogFragment mDeleteDialogFragment;

    /**
     * Position of the last item opened outside edit mode, or -1 when none; reset in onDestroy.
     */
    public static int static_selected_position = -1;

    public class ViewClick {

        public void allSelect() {

            LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_管理_全选");

            // True unless every row is already selected, so the button toggles: 2 of 5 selected
            // selects all, 5 of 5 clears all.
            boolean status = ids.size() != itemAdapter.getItemCount();

            setAllSelectStatus(status);
        }

        public void delete() {

            // With nothing selected the delete dialog is not shown, so the id string built later
            // is never started from an empty list here.
            if (ids.size() <= 0) return;
            LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_管理_删除");
            showDeleteDialog();
        }

        public void gotoVideo() {

            // Hides the one-time video hint bubble if it is still showing when the user opens the
            // video.
            if (dataBinding.actionText.getVisibility() == View.VISIBLE) {

                PrintUtils.setViewVisibilityFade(dataBinding.actionText, View.GONE);
            }

            VideoWebViewActivity.start(requireActivity(), "文稿扫描");
        }

        public void manager() {

            LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_管理");

            // The title reads "complete" only while in edit mode, so this flips the mode: complete
            // shown means leave edit mode.
            boolean isComplete = StringUtils.getString(R.string.complete).equals(dataBinding.titleText.getText().toString());

            viewModel.setIsEditStatus(!isComplete);

            // Resets the selection and the select-all label because each mode change starts with
            // nothing selected.
            ids.clear();

            dataBinding.setSecondValue(ids.size());

            dataBinding.leftText.setText(R.string.all_selected);
        }

        public void scanManuscripts() {

            LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_开始扫描");
            ManuscriptsCameraActivity.start(getContext());

        }

        public void back() { requireActivity().onBackPressed(); }

        public void login() {
            LoginActivity.startLoginIfNeeded(requireContext(), () -> {

            });
        }

    }


    /**
     * Intercepts back while the fragment is alive: in edit mode back acts like tapping the title,
     * which leaves edit mode.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            if (dataBinding.titleText.getText().toString().equals(StringUtils.getString(R.string.complete)))
            {

                dataBinding.titleText.performClick();
            }
            else
            {

                // Disabled first, otherwise onBackPressed would dispatch to this same callback
                // again and never reach the activity.
                backPressedCallback.setEnabled(false);

                requireActivity().onBackPressed();
            }
        }
    };

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_scan_manuscripts;
    }

    @Override
    public Class<ScanManuscriptViewModel> viewModelClass() {
        return ScanManuscriptViewModel.class;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(dataBinding.contentFrame)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onInit() {

        dataBinding.setViewClick(new ViewClick());

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.refreshLayout.setEnableAutoLoadMore(true);
        dataBinding.refreshLayout.setRefreshFooter(new LantalixRefreshFooter(requireContext()));

        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(itemAdapter);

        // Login state is read once at init from the database singleton.
        viewModel.setUserHasLogin(PrinterDatabase.peekInstance().isLoggedIn());

        viewModel.getManusDataLists().observe(getViewLifecycleOwner(), datas -> {

            items.clear();

            for (ManuscriptEntity manuscriptEntity : datas) {

                ManuscriptListItem item = new ManuscriptListItem().setManuscript(manuscriptEntity);

                // Rows take the current edit flag so a reload during edit mode keeps the
                // checkboxes showing.
                item.setEditStatus(viewModel.getEditStatus());

                items.add(item);
            }

            itemAdapter.set(items);

            // firstValue is the item count shown in the header.
            dataBinding.setFirstValue(itemAdapter.getAdapterItemCount());

            itemAdapter.notifyAdapterDataSetChanged();
        });

        // Each mode change clears the selection, refreshes every row and blocks pull-to-refresh
        // and load-more while editing.
        viewModel.getIsEditStatus().observe(getViewLifecycleOwner(), status -> {

            ids.clear();

            for (ManuscriptListItem item : items) {

                item.setEditStatus(status);

                item.setSelectStatus(!status);
            }

            itemAdapter.notifyAdapterDataSetChanged();

            dataBinding.refreshLayout.setEnableRefresh(!status);
            dataBinding.refreshLayout.setEnableLoadMore(!status);

            dataBinding.titleText.setText(status ? R.string.complete : R.string.editText);
        });

        // Each new remaining count closes the load-more footer in finishRefrshLoadmore.
        viewModel.getRemainingCount().observe(getViewLifecycleOwner(), this::finishRefrshLoadmore);

        // Triggers onRefresh, which resets to page one and loads the first batch.
        dataBinding.refreshLayout.autoRefresh();

        // Starts outside edit mode, which also sets the title to the edit text through the
        // observer above.
        viewModel.setIsEditStatus(false);

        // In edit mode a tap toggles selection and returns true to consume the click; otherwise it
        // opens the manuscript.
        itemAdapter.withOnClickListener((v, adapter, item, position) -> {

            if (viewModel.getEditStatus()) {

                boolean selectStatus = item.isSelectStatus();

                int id = item.getId();

                item.setSelectStatus(!selectStatus);

                // The Integer cast selects List.remove(Object) by value; a plain int would call
                // remove(int) and delete by index.
                if (selectStatus && ids.contains(id)) ids.remove((Integer) id);
                else ids.add(id);

                dataBinding.setSecondValue(ids.size());
                itemAdapter.notifyAdapterItemChanged(position);
                changeAllSelectTextContent();

                return true;

            } else {

                LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_文稿条目");

                // Position and entity are stored in statics so the opened screens can read them
                // without arguments.
                static_selected_position = position;

                ScanEditActivity.static_manuscriptEntity= item.getManuscript();

                // Posted sticky so a subscriber that registers only after ScanMultiActivity starts
                // still receives the manuscript and position.
                EventBus.getDefault().postSticky(new Event.SendDataToScanMultiActivityEvent(item.getManuscript(), position));
                ScanMultiActivity.start(getContext());
            }

            return false;
        });

        // Click hook on the title text: in edit mode it opens the rename dialog with the paper id,
        // position and name; otherwise it opens the manuscript.
        itemAdapter.withEventHook(new ClickEventHook<ManuscriptListItem>() {
            @Override
            public void onClick(View v, int position, FastAdapter<ManuscriptListItem> adapter, ManuscriptListItem item) {
                if (viewModel.getEditStatus())
                {
                    LantalixUtilKt.trackEventBasic(requireContext(), "S_文稿扫描_管理_修改名称");

                    Bundle args = new Bundle();
                    args.putString("paperId", String.valueOf(item.getManuscriptId()));
                    args.putInt("position", position);
                    args.putString("name", item.getName());

                    // Looks up a rename dialog already attached under the same tag and removes it
                    // before a new one is shown.
                    ChangeMuansciptsDialogFragment dialog = (ChangeMuansciptsDialogFragment) getChildFragmentManager().findFragmentByTag("ChangeMuansciptsDialogFragment");

                    if (dialog != null) getChildFragmentManager().beginTransaction().remove(dialog).commit();
                    if (dialog == null) dialog = new ChangeMuansciptsDialogFragment();

                    if (!dialog.isAdded())
                    {
                        dialog.setArguments(args);
                        dialog.show(getChildFragmentManager(), "ChangeMuansciptsDialogFragment");
                    }
                }

                else
                {
                    EventBus.getDefault().postSticky(new Event.SendDataToScanMultiActivityEvent(item.getManuscript(), position));
                    ScanMultiActivity.start(getContext());
                }
            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                return ((ManuscriptListItem.ViewHolder) viewHolder).binding.textViewTitleName;
            }
        });

        // Same behaviour as the hook above, bound to the rename icon instead of the title and
        // without the tracking event.
        itemAdapter.withEventHook(new ClickEventHook<ManuscriptListItem>() {
            @Override
            public void onClick(View v, int position, FastAdapter<ManuscriptListItem> adapter, ManuscriptListItem item) {

                if (viewModel.getEditStatus())
                {

                    Bundle args = new Bundle();
                    args.putString("paperId", String.valueOf(item.getManuscriptId()));
                    args.putInt("position", position);
                    args.putString("name", item.getName());

                    ChangeMuansciptsDialogFragment dialog = (ChangeMuansciptsDialogFragment) getChildFragmentManager().findFragmentByTag("ChangeMuansciptsDialogFragment");

                    if (dialog != null) getChildFragmentManager().beginTransaction().remove(dialog).commit();
                    if (dialog == null) dialog = new ChangeMuansciptsDialogFragment();

                    if (!dialog.isAdded())
                    {
                        dialog.setArguments(args);
                        dialog.show(getChildFragmentManager(), "ChangeMuansciptsDialogFragment");
                    }
                }

                else
                    {
                    EventBus.getDefault().postSticky(new Event.SendDataToScanMultiActivityEvent(item.getManuscript(), position));
                    ScanMultiActivity.start(getContext());
                }

            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                return ((ManuscriptListItem.ViewHolder) viewHolder).binding.imageViewChangeName;
            }
        });

        // Bound to this fragment's lifecycle, so the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        showTip();
    }

    private void showTip() {

        // Both blocks run only when this is not the first app launch: the bottom text gains a
        // video icon on its right.
        if (!PrinterDatabase.firstLaunch) {

            dataBinding.bottomText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_video), null);
            dataBinding.bottomText.setCompoundDrawablePadding(2);
        }

        if (!PrinterDatabase.firstLaunch) {

            // The preference flag makes the bubble appear once: the first time it is shown the
            // flag is stored as true.
            boolean showBubble = PrinterDatabase.peekInstance().getPreferences().getBoolean("BUBBLE_VIDEO_SCAN_DOC", false);

            if (!showBubble)
            {
                PrintUtils.setViewVisibilityFade(dataBinding.actionText, View.VISIBLE);
                PrinterDatabase.peekInstance().getPreferences().edit().putBoolean("BUBBLE_VIDEO_SCAN_DOC", true).commit();

                // Hides the bubble again after 3000 ms.
                new Handler().postDelayed(() -> PrintUtils.setViewVisibilityFade(dataBinding.actionText, View.GONE), 3000);
            }

        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadManuscriptDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.resetPageToOne();
        // The header closes at once; the footer is closed later, when the remaining count arrives.
        dataBinding.refreshLayout.finishRefresh(false);
        viewModel.loadManuscriptDataList();
    }

    /**
     * With 5 remaining the footer finishes normally; with 0 it shows the no-more-data state and
     * load-more stops.
     */
    private void finishRefrshLoadmore(int remainingCount) {

        // Only acts while a header or footer is open, so a count emitted without a pending refresh
        // or load is ignored.
        if (dataBinding.refreshLayout.getState().isOpening) {
            if (remainingCount > 0) dataBinding.refreshLayout.finishLoadMore();
            else dataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            dataBinding.refreshLayout.closeHeaderOrFooter();
        }
    }

    /**
     * Selects or clears every row and rebuilds ids to match, then updates the count and the
     * select-all label.
     */
    private void setAllSelectStatus(boolean status) {

        ids.clear();

        for (ManuscriptListItem item : items) {

            item.setSelectStatus(status);

            if (status) ids.add(item.getId());
        }

        itemAdapter.notifyAdapterDataSetChanged();

        dataBinding.setSecondValue(ids.size());

        changeAllSelectTextContent();
    }

    private void changeAllSelectTextContent() {
        // With 3 rows and 3 ids the label becomes cancel-all; any other count shows select-all.
        if (ids.size() == itemAdapter.getItemCount()) dataBinding.leftText.setText(R.string.all_cancel);
        else dataBinding.leftText.setText(R.string.all_selected);
    }

    /**
     * Builds the confirm dialog once and keeps it in mDeleteDialogFragment until cancel or OK
     * clears it.
     */
    private void showDeleteDialog() {

        if (mDeleteDialogFragment == null) {

            // Dialog width is 70% of the screen, e.g. 1080 px gives 756 px.
            mDeleteDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout,
                    (int) (ScreenUtils.getScreenWidth() * 0.7), 0);
            mDeleteDialogFragment.setOnViewCreateListener(view -> {
                TextView textViewCancel = view.findViewById(R.id.text_view_cancel);
                textViewCancel.setOnClickListener(v -> {
                    mDeleteDialogFragment.dismissDialog();
                    removeDialogFragment("mDeleteDialogFragment", mDeleteDialogFragment);
                    mDeleteDialogFragment = null;
                });
                TextView textViewContent = view.findViewById(R.id.text_view_content);
                textViewContent.setText(R.string.no_data_after_deletion);
                View textViewOk = view.findViewById(R.id.tv_ok);

                textViewOk.setOnClickListener(v -> {

                    // Joins the selected ids with commas and drops the trailing one: [3, 7]
                    // becomes "3,7,", then "3,7".
                    StringBuilder sb = new StringBuilder();
                    for(Integer id: ids){
                        sb.append(id);
                        sb.append(",");
                    }
                    sb.delete(sb.length()-1,sb.length());


                    viewModel.batchDeletePaper(ids, sb.toString(), new UpdateCallBack<Object>() {
                        @Override
                        public void success(Object o) {
                            // On success the list leaves edit mode and the selection, count and
                            // label are reset.
                            viewModel.setIsEditStatus(false);

                            ids.clear();
                            dataBinding.setSecondValue(ids.size());
                            dataBinding.leftText.setText(R.string.all_selected);
                            ToastUtils.showShort(R.string.delete_succ);
                        }

                        @Override
                        public void failed(int status) {
                            ToastUtils.showShort(R.string.delete_failed);
                        }
                    });
                    // The dialog closes right after the request is sent, without waiting for the
                    // success or failure callback.
                    mDeleteDialogFragment.dismissDialog();
                    removeDialogFragment("mDeleteDialogFragment", mDeleteDialogFragment);
                    mDeleteDialogFragment = null;
                });
            });

            mDeleteDialogFragment.show(getChildFragmentManager(), "mDeleteDialogFragment");
        }
        else
            {
            mDeleteDialogFragment.show(getChildFragmentManager(), "mDeleteDialogFragment");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so events are delivered even while the view is
        // hidden behind another screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();



        // Clears the cropped and source photo folders under external storage when the fragment is
        // destroyed.
        FileUtils.deleteAllInDir(PathUtils.getExternalStoragePath() + "/cropPhotos");
        FileUtils.deleteAllInDir(PathUtils.getExternalStoragePath() + "/srcPhotos");


        // Resets the shared static selection so a later screen does not see a stale manuscript.
        ScanEditActivity.static_manuscriptEntity = null;
        static_selected_position = -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getScanMulitManuscriptDeleteEvent(Event.ScanMulitManuscriptDeleteEvent deleteEvent) {
        if (null != deleteEvent) {
            // Removes the manuscript at the event's position from the view model's list.
            viewModel.deletePaper(deleteEvent.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyManuscriptesEvent(Event.ModifyManuscriptsNameEvent modifieEvent) {
        if (null != modifieEvent) {
            viewModel.replacePositionData(modifieEvent.getId(), modifieEvent.getManuscript());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNofityManuscriptHomePageUpdata(Event.NofityManuscriptHomePageUpdata nofityManuscriptHomePageUpdata) {
        if (null == nofityManuscriptHomePageUpdata) return;

        // A refresh event removes empty entries using index and total; otherwise the manuscript is
        // added when its id is not yet listed, or replaces the entry at the event's index.
        if(nofityManuscriptHomePageUpdata.getRefresh()){
            viewModel.deleteEmptyData(nofityManuscriptHomePageUpdata.getIndex(),nofityManuscriptHomePageUpdata.getTotal());
        }else {
            if(!viewModel.checkListHasData(nofityManuscriptHomePageUpdata.getManuscript().getId())){
                viewModel.addData(nofityManuscriptHomePageUpdata.getManuscript());
            }else {
                viewModel.replacePositionData(nofityManuscriptHomePageUpdata.getIndex(),nofityManuscriptHomePageUpdata.getManuscript());
            }
        }


    }

    private void removeDialogFragment(String tag, CommonDialogFragment dialogFragment) {

        // Null does nothing; otherwise the dialog is removed from the child fragment manager.
        if (dialogFragment == null) return;

        getChildFragmentManager().beginTransaction().remove(dialogFragment).commit();
    }
}
