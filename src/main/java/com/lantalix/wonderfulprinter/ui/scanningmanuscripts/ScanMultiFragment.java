/*
 * Shows the pages of one scanned manuscript in a three-column grid and lets the user preview,
 * reorder, multi-select, delete, recognise text from, print, rename or delete the whole
 * manuscript. The manuscript arrives as a sticky EventBus event and is stored in the view model's
 * entity LiveData. Its observer rebuilds `items`, the adapter list and the `orginIdList` snapshot.
 * The `isLongPress` LiveData switches every item into selection mode, and `ids` collects the
 * selected image ids. When edit status is left or the screen is closed, the adapter order is
 * compared with the snapshot, and only a changed order is sent to the view model.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.OcrActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.wonderfulprinter.adapter.ManuScriptDetailItem;
import com.lantalix.wonderfulprinter.databinding.ScanMultiFragmentBinding;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.LantalixScanMultiItemModel;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print.ScanMuansciptsChoosePageFragment;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemDragListener;

public class ScanMultiFragment extends BaseFragment<ScanMultiViewModel, ScanMultiFragmentBinding> {
    public static final int TAKE_AGAIN = 10;
    /**
     * Shown list for the grid; `items` is kept in the same order, so preview, print and
     * order-saving code that reads `items` sees what is on screen.
     */
    private FastItemAdapter<ManuScriptDetailItem> detailItemAdapter = new FastItemAdapter<>();

    @Override
    public void onInit() {
        // The binding receives a ViewClick whose public methods handle the screen's buttons.
        dataBinding.setViewClick(new ViewClick());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        dataBinding.recycleViewManuscripts.setLayoutManager(gridLayoutManager);
        dataBinding.recycleViewManuscripts.setAdapter(detailItemAdapter);
        dataBinding.recycleViewManuscripts.setItemAnimator(new MyDefaultItemAnimator());
        // Created before the long-click listener and the entity observer, because both call
        // setLongPressDrag on it.
        itemCallBack
                = new ItemTouchHelperCallBack(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int postion) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Moves the adapter item, then copies the adapter order back into `items`;
                // dragging position 0 to 2 in [A,B,C] leaves both lists as [B,C,A].
                detailItemAdapter.move(from, to);
                items.clear();
                items.addAll(detailItemAdapter.getAdapterItems());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int postion) {

            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemCallBack);
        itemTouchHelper.attachToRecyclerView(dataBinding.recycleViewManuscripts);

        // A long press on an item already in edit status enables drag and returns false, leaving
        // the gesture unconsumed; otherwise it vibrates, turns on selection mode through
        // isLongPress and consumes the event.
        detailItemAdapter.withOnLongClickListener((v, adapter, item, position) -> {
            if (item.isEditStatus()) {
                itemCallBack.setLongPressDrag(true);
                return false;
            }
            VibrateUtils.vibrate(100L);
            viewModel.setIsLongPress(true);
            return true;
        });
        detailItemAdapter.withOnClickListener((v, adapter, item, position) -> {
            // Selection mode holds only when the LiveData and its value are non-null and the value
            // is true; any other state opens the preview.
            if (viewModel.getIsLongPress() != null && viewModel.getIsLongPress().getValue() != null && viewModel.getIsLongPress().getValue()) {
                //多选工具条逻辑
                boolean isSelect = item.isSelectStatus();
                int id = item.getImageId();
                // Toggles the tapped id in `ids`; the Integer cast makes this List.remove(Object)
                // rather than remove-by-index.
                if (isSelect && ids.contains(id)) {
                    ids.remove((Integer) id);
                } else {
                    ids.add(id);
                }
                // Flips the item after `ids` is updated, redraws only that cell, then recomputes
                // the select-all label and the delete button.
                item.setSelectStatus(!isSelect);
                detailItemAdapter.notifyAdapterItemChanged(position);
                changeAllSelectTextContentAndDeleteEnabled();
            } else {
                //预览进入
                ArrayList<String> originUrls = new ArrayList<>();
                // Original URLs come from `items` in on-screen order, while handled URLs follow
                // the entity's image_list order.
                for (ManuScriptDetailItem detailItem :
                        items) {
                    originUrls.add(detailItem.getImageUrl());
                }

                ArrayList<String> handleUrls = new ArrayList<>();
                for (ManuscriptEntity.ImageListBean image_list :
                        viewModel.getEntityMutableLiveData().getValue().getImage_list()) {
                    handleUrls.add(image_list.getUrl());
                }
                // The entity is passed to ScanEditActivity through a static field, and any running
                // ScanEditActivity is finished first so only the new one remains.
                ScanEditActivity.static_manuscriptEntity
                        = viewModel.getEntityMutableLiveData().getValue();
                if (ActivityUtils.isActivityExistsInStack(ScanEditActivity.class)) {
                    ActivityUtils.finishActivity(ScanEditActivity.class);
                }
                ScanEditActivity.start(getContext(), originUrls, handleUrls, position);
            }
            return false;
        });
        // Each change of selection mode sets that edit status on every item and redraws the whole
        // grid.
        viewModel.getIsLongPress().observe(getViewLifecycleOwner(), aBoolean -> {
            for (
                    ManuScriptDetailItem item : items) {
                item.setEditStatus(aBoolean);
            }
            detailItemAdapter.notifyAdapterDataSetChanged();
        });
        viewModel.getEntityMutableLiveData().observe(getViewLifecycleOwner(), entity -> {
            if (entity == null)
                return;
            // A null preview list counts as zero pages; the title is the manuscript name followed
            // by the formatted page count.
            int previewCount = entity.getPreview_image_list() == null ? 0 : entity.getPreview_image_list().size();
            dataBinding.titleText.setText(entity.getName() + StringUtils.getString(R.string.how_mony_picture, String.valueOf(previewCount)));
            orginIdList.clear();
            items.clear();
            for (int i = 0; i < previewCount; i++) {
                ManuScriptDetailItem manuScriptDetailItem = new ManuScriptDetailItem();
                // The loop stops at the shorter of the preview and image lists; with 5 previews
                // and 4 images, 4 cells are built while the title still says 5.
                if (i > entity.getPreview_image_list().size() - 1 || i > entity.getImage_list().size() - 1) {
                    break;
                }
                manuScriptDetailItem.setImages(
                        entity.getPreview_image_list().get(i),
                        entity.getImage_list().get(i));
                manuScriptDetailItem.setEditStatus(false);
                // Snapshot of the loaded id order, which checkHasNeedUpdatePosition later compares
                // against.
                orginIdList.add(manuScriptDetailItem.getImageId());
                items.add(manuScriptDetailItem);
            }
            detailItemAdapter.setNewList(items);
            // Every reload leaves selection mode and turns long-press drag off.
            viewModel.setIsLongPress(false);
            itemCallBack.setLongPressDrag(false);
            // An empty manuscript posts the update event with its id and a true flag, then closes
            // the activity; otherwise the whole entity is posted with false. paperPos tells the
            // receiver which row to update.
            if (entity.getPreview_image_list() == null || entity.getPreview_image_list().size() == 0) {
                EventBus.getDefault().post(new Event.NofityManuscriptHomePageUpdata(paperPos, entity.getId(), true));
                //finish
                requireActivity().finish();
            } else {
                EventBus.getDefault().post(new Event.NofityManuscriptHomePageUpdata(paperPos, entity, false));
            }

        });
        //删除按钮的默认可用性
        dataBinding.deleteButton.setEnabled(false);
        // Setting false here runs the isLongPress observer, clearing edit status on any items
        // already built.
        viewModel.setIsLongPress(false);
        // Tied to this fragment's lifecycle, so the callback stops handling back presses once the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Registered last so that a pending sticky manuscript event, which EventBus delivers on
        // registration, reaches the observers set up above.
        EventBus.getDefault().register(this);
    }

    public static ScanMultiFragment newInstance() {
        return new ScanMultiFragment();
    }

    @Override
    public Class<ScanMultiViewModel> viewModelClass() {
        return ScanMultiViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.scan_multi_fragment;
    }

    //可以选择的全选按钮
    private void changeAllSelectTextContentAndDeleteEnabled() {
        // When every cell is selected the button shows the cancel-all text; otherwise it shows the
        // select text. For example, 3 of 3 selected shows cancel-all, and 2 of 3 shows select.
        // Delete is enabled for one or more selections.
        if (ids.size() == detailItemAdapter.getItemCount()) {
            dataBinding.selectAllButton.setText(
                    viewModel.getCancelAll());
        } else {
            dataBinding.selectAllButton.setText(
                    viewModel.getAddSelect());
        }
        dataBinding.deleteButton.setEnabled(ids.size() > 0);
    }

    /**
     * Cached confirm dialog; the cancel and confirm buttons reset it to null, so the next call
     * builds a fresh one.
     */
    private CommonDialogFragment mDeleteDialogFragment;
    private void showDeleteDialog() {
        if (mDeleteDialogFragment == null) {
            mDeleteDialogFragment = CommonDialogFragment.newNormalInstance(
                    R.layout.dialog_common_layout);

            mDeleteDialogFragment.setOnViewCreateListener(mDeleteViewParent -> {
                TextView textView = mDeleteViewParent.findViewById(R.id.text_view_content);
                textView.setText(R.string.scan_manuscripts_delete_tip);

                View cancelTextView = mDeleteViewParent.findViewById(R.id.text_view_cancel);
                cancelTextView.setOnClickListener(v -> {
                    mDeleteDialogFragment.dismissDialog();
                    removeDialogFragment("mDeleteDialogFragment", mDeleteDialogFragment);
                    mDeleteDialogFragment = null;
                });

                View confirmTextView = mDeleteViewParent.findViewById(R.id.tv_ok);
                confirmTextView.setOnClickListener(v -> {
                    // Joins the selected ids and trims the trailing comma; ids [12, 7] become
                    // "12,7".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (Integer id : ids) {
                        stringBuilder.append(id);
                        stringBuilder.append(",");
                    }
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    // On success the selection is emptied and the toolbar recomputed; on failure
                    // the selection is kept so the user can retry.
                    viewModel.batchDeletePapersImages(stringBuilder.toString(), new UpdateCallBack<Object>() {
                        @Override
                        public void success(Object data) {
                            ids.clear();
                            changeAllSelectTextContentAndDeleteEnabled();
                            ToastUtils.showShort(R.string.delete_succ);
                        }

                        @Override
                        public void failed(int stringRefId) {
                            ToastUtils.showShort(R.string.delete_failed);
                        }
                    });
                    // The dialog closes straight away without waiting for the delete request to
                    // finish.
                    mDeleteDialogFragment.dismissDialog();
                    removeDialogFragment("mDeleteDialogFragment", mDeleteDialogFragment);
                    mDeleteDialogFragment = null;
                });
            });

            mDeleteDialogFragment.show(this.getChildFragmentManager(), "mDeleteDialogFragment") ;
        } else {
            mDeleteDialogFragment.show(this.getChildFragmentManager(), "mDeleteDialogFragment") ;
        }
    }
    private CommonDialogFragment mDeleteFolderDialogFragment;
    private void showDeleteFolderDialog(){
        if (mDeleteFolderDialogFragment == null) {
            // Dialog width is 70% of the screen; on a 1080-pixel-wide screen that is 756.
            int width = (int) (ScreenUtils.getScreenWidth() * 0.7);
            mDeleteFolderDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, width, 0);

            mDeleteFolderDialogFragment.setOnViewCreateListener(mView -> {
                View cancelTextView = mView.findViewById(R.id.text_view_cancel);
                cancelTextView.setOnClickListener(v -> {
                    mDeleteFolderDialogFragment.dismissDialog();
                    removeDialogFragment("mDeleteFolderDialogFragment", mDeleteFolderDialogFragment);
                    mDeleteFolderDialogFragment = null;
                });

                TextView contentTextView = mView.findViewById(R.id.text_view_content);
                contentTextView.setText(R.string.no_data_after_deletion);

                View confirmTextView = mView.findViewById(R.id.tv_ok);
                confirmTextView.setOnClickListener(v -> {
                    // Asks the receiver to delete the current manuscript by id, then closes the
                    // activity.
                    EventBus.getDefault().post(new Event.ScanMulitManuscriptDeleteEvent(viewModel.getCurrentEntityId()));
                    //销毁
                    mDeleteFolderDialogFragment.dismissDialog();
                    //finish
                    requireActivity().finish();
                });
            });

            mDeleteFolderDialogFragment.show(this.getChildFragmentManager(), "mDeleteFolderDialogFragment") ;
        } else {
            mDeleteFolderDialogFragment.show(this.getChildFragmentManager(), "mDeleteFolderDialogFragment") ;
        }
    }

    private CommonDialogFragment mMoreActionsDialogFragment;
    private void showMoreActionsDialog() {
        if (mMoreActionsDialogFragment == null) {
            // Full width less 18dp, anchored to the bottom; at density 3 on a 1080-pixel screen
            // that is 1080 - 54 = 1026.
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18.0F);
            mMoreActionsDialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_scan_multi_setting, width, 0, Gravity.BOTTOM);

            mMoreActionsDialogFragment.setOnViewCreateListener(mView -> {
                View cancelTextView = mView.findViewById(R.id.text_view_cancel);
                cancelTextView.setOnClickListener(v -> {
                    mMoreActionsDialogFragment.dismissDialog();
                    removeDialogFragment("mMoreActionsDialogFragment", mMoreActionsDialogFragment);
                    mMoreActionsDialogFragment = null;
                    // Calls trackEvent with this fixed event name when the menu is cancelled.
                    LantalixUtilKt.trackEvent(requireContext(), "S_文稿扫描_管理_取消", 0.0, null);
                });

                // Both menu options dismiss, remove and reset the menu before opening their own
                // dialog, so only one dialog is on screen.
                View deleteTextView = mView.findViewById(R.id.text_view_delete);
                deleteTextView.setOnClickListener(v -> {
                    mMoreActionsDialogFragment.dismissDialog();
                    removeDialogFragment("mMoreActionsDialogFragment", mMoreActionsDialogFragment);
                    mMoreActionsDialogFragment = null;

                    showDeleteFolderDialog();
                });

                View renameTextView = mView.findViewById(R.id.text_view_rename);
                renameTextView.setOnClickListener(v -> {
                    mMoreActionsDialogFragment.dismissDialog();
                    removeDialogFragment("mMoreActionsDialogFragment", mMoreActionsDialogFragment);
                    mMoreActionsDialogFragment = null;

                    showChangeNameDialog();
                });
            });

            mMoreActionsDialogFragment.show(this.getChildFragmentManager(), "mMoreActionsDialogFragment") ;
        } else {
            mMoreActionsDialogFragment.show(this.getChildFragmentManager(), "mMoreActionsDialogFragment") ;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //接口回调
    public class ViewClick {
        /**
         * Saves a changed page order before leaving. finish() calls the activity's onBackPressed,
         * which reaches backPressedCallback first, and in edit status that callback only leaves
         * edit status.
         */
        public void back() {
            if (checkHasNeedUpdatePosition()) {
                modifyPaperImageOrder();
            }
            finish();
        }

        public void batchOcr() {
            LantalixUtilKt.trackEvent(requireContext(), "S_文稿扫描_文稿详情_批量识别", 0.0, null);
            //图片下载到本地
            showCustomProgressDialog(R.string.pic_handling);
            // A progress dialog covers the download. On error it is closed and the given string
            // resource is shown. On success each returned path is cast to String, wrapped as a
            // LocalMedia and passed to OcrActivity.
            viewModel.downloadImgToUrl(getContext(), new LoadBitmapCallBack() {
                @Override
                public void error(int stringRefId) {
                    dismissCustomProgressDialog();
                    ToastUtils.showShort(stringRefId);
                }

                @Override
                public void success(List data) {
                    dismissCustomProgressDialog();
                    ArrayList<LocalMedia> images = new ArrayList<>();
                    for (Object path : data) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath((String) path);
                        images.add(localMedia);
                    }
                    OcrActivity.start(getContext(), images);
                }
            });
        }

        public void edit() {
            // Both checks run before toggleEditStatus, so they see the status being left. Leaving
            // edit status saves any reorder and then clears every selection.
            if (viewModel.getEditStatus()) {
                if (checkHasNeedUpdatePosition()) {
                    modifyPaperImageOrder();
                }
            }
            //更新recycle
            if (viewModel.getEditStatus()) {
                changeItemSelectStatu(false);
            }
            viewModel.toggleEditStatus();
        }

        /**
         * In edit status, clicking editButton is also how the back handler leaves edit status.
         */
        public void more() {
            // The menu is shown first; clicking editButton then runs edit(), which saves the order
            // and clears the selection if edit status was on.
            showMoreActionsDialog();
            if (viewModel.getEditStatus()) {
                dataBinding.editButton.performClick();
            }
        }

        public void retake() {
            // Calls trackEvent with this fixed event name, then opens the camera in take-again
            // mode.
            LantalixUtilKt.trackEvent(requireContext(), "S_文稿扫描_文稿详情_再拍一张", 0.0, null);
            //起拍摄页面
            ManuscriptsCameraActivity.startForTakeAgain(getContext());

        }

        public void allSelect() {
            // The action depends on the button's current label. If it reads all_selected, every
            // item is selected; any other label clears the selection.
            boolean isSelected =
                    dataBinding.selectAllButton.getText().toString().equals(StringUtils.getString(R.string.all_selected));
            changeItemSelectStatu(isSelected);
        }

        public void delete() {
            //删除当前选中item
            showDeleteDialog();
        }

        public void print() {
            //去打印界面，预览
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, () -> {
                LantalixUtilKt.trackEvent(requireContext(), "S_文稿扫描_文稿详情_打印预览", 0.0, null);
                ArrayList<String> printImages = new ArrayList<>();
                for (ManuScriptDetailItem detailItem :
                        items) {
                    printImages.add(detailItem.getImageUrl());
                }
                addNewFragment(ScanMuansciptsChoosePageFragment.Companion.newInstance(printImages), R.id.fg_container);
                //check status去关状态
                if (viewModel.getEditStatus()) {
                    dataBinding.editButton.performClick();
                }
                return null;
            });
        }
    }

    /**
     * Row index of this manuscript in the caller's list. It is set from the sticky event only when
     * that event is not marked selected, and is passed to the update events and the rename dialog.
     */
    private int paperPos;

    //list项目
    private List<ManuScriptDetailItem> items = new ArrayList<>();
    /**
     * Ids of the selected images in tap order. They are rebuilt by changeItemSelectStatu and
     * cleared after a successful delete.
     */
    private List<Integer> ids = new ArrayList<>();
    private ItemTouchHelperCallBack itemCallBack;
    /**
     * Called with the dragged cell's position, or -1 when a drag ends. With 3 cells and position 1
     * the models become Normal, Select, Normal, and delete and select-all are disabled and greyed.
     * With -1 every cell returns to EditStatus and the toolbar is re-enabled.
     */
    private void changeItemModel(int currentPos) {
        //刷新当前item和删除工具条
        List<ManuScriptDetailItem> needRefreshItemList = detailItemAdapter.getAdapterItems();
        // A null or empty adapter list leaves models and toolbar untouched.
        if (needRefreshItemList == null || needRefreshItemList.size() == 0) {
            return;
        }
        for (int i = 0; i < needRefreshItemList.size(); i++) {
            if (currentPos == -1) {
                needRefreshItemList.get(i).setItemModel(LantalixScanMultiItemModel.EditStatus);
            } else if (currentPos == i) {
                needRefreshItemList.get(i).setItemModel(LantalixScanMultiItemModel.SelectEditMoveStatus);
            } else {
                needRefreshItemList.get(i).setItemModel(LantalixScanMultiItemModel.NormalEditMoveStatus);
            }
        }
        if (currentPos == -1) {
            dataBinding.deleteButton.setEnabled(ids.size() > 0);
            dataBinding.selectAllButton.setEnabled(true);
            dataBinding.selectAllButton.setTextColor(ColorUtils.getColor(R.color.black));
        } else {
            dataBinding.deleteButton.setEnabled(false);
            dataBinding.selectAllButton.setEnabled(false);
            dataBinding.selectAllButton.setTextColor(0xFF9B9B9B);
        }
        detailItemAdapter.notifyAdapterDataSetChanged();
    }

    /**
     * Rebuilds `ids` from scratch, either with every adapter item's id or with none, then redraws
     * and updates the toolbar.
     */
    private void changeItemSelectStatu(boolean isSelected) {
        ids.clear();
        for (ManuScriptDetailItem manuScriptDetailItem :
                detailItemAdapter.getAdapterItems()) {
            manuScriptDetailItem.setSelectStatus(isSelected);
            if (isSelected) {
                ids.add(manuScriptDetailItem.getImageId());
            }
        }
        detailItemAdapter.notifyAdapterDataSetChanged();
        changeAllSelectTextContentAndDeleteEnabled();
    }

    /**
     * In edit status a back press only clicks editButton, leaving edit status and saving any
     * reorder. Otherwise the callback disables itself before re-dispatching, so the press falls
     * through to the next handler instead of returning here.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (viewModel.getEditStatus()) {
                dataBinding.editButton.performClick();
            } else {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    /**
     * Lets cells be dragged in any of four directions with no swipe. Drag starts on long press
     * only after setLongPressDrag(true), and each start and end of a drag restyles the grid
     * through changeItemModel.
     */
    public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {
        private OnItemDragListener listener;
        private boolean longPressDrag;

        public ItemTouchHelperCallBack(OnItemDragListener listener) {
            this.listener = listener;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // All four directions are needed because cells move across rows and columns of the
            // grid.
            int dragDirs = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragDirs, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDrag;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // A null holder means the drag was released, so the grid goes back to plain edit
            // styling.
            if (viewHolder != null) {
                changeItemModel(viewHolder.getAdapterPosition());
            } else {
                changeItemModel(-1);
            }

        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Forwards the current adapter positions to the listener, which moves the item;
            // returning true tells ItemTouchHelper the move took place.
            if (listener != null) {
                listener.onItemDragMoving(viewHolder, viewHolder.getAdapterPosition(),
                        target, target.getAdapterPosition());
                return true;
            }
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        public void setLongPressDrag(boolean longPressDrag) {
            this.longPressDrag = longPressDrag;
        }
    }

    private void finish() {
        // Skips the back press when the fragment is detached or the activity is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Sends the current `items` order as comma-joined ids; [3, 9, 4] becomes "3,9,4". Edit status
     * is cleared on each item first, and with no items nothing is sent.
     */
    private void modifyPaperImageOrder() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ManuScriptDetailItem manuScriptDetailItem : items) {
            manuScriptDetailItem.setEditStatus(false);
            stringBuilder.append(manuScriptDetailItem.getImageId());
            stringBuilder.append(",");
        }
        if (TextUtils.isEmpty(stringBuilder)) {
            return;
        }
        String toString = stringBuilder.substring(0, stringBuilder.length() - 1);
        detailItemAdapter.notifyAdapterDataSetChanged();
        viewModel.modifyPaperImageOrder(toString);
    }

    private List<Integer> orginIdList = new ArrayList<>();
    /**
     * Compares the adapter order with the load-time snapshot position by position and reports true
     * at the first differing id. For example, snapshot [3,9,4] and current [9,3,4] differ at index
     * 0. An empty list on either side gives false, and indexes past the current list's end are
     * skipped.
     */
    private boolean checkHasNeedUpdatePosition() {
        //比较id顺序
        List<ManuScriptDetailItem> nowModelList = detailItemAdapter.getAdapterItems();
        if (orginIdList.size() == 0 || nowModelList.size()==0) {
            return false;
        }
        for (int i = 0; i < orginIdList.size(); i++) {
            // getImageId() returns an int, so the Integer from the snapshot is unboxed and the ids
            // are compared by value.
            if (i < nowModelList.size() && nowModelList.get(i).getImageId() != orginIdList.get(i)) {
                return true;
            }
        }
        return false;
    }

    private void showChangeNameDialog() {
        // The rename dialog receives the manuscript id as a string, its row position and its
        // current name.
        Bundle bundle = new Bundle();
        bundle.putString("paperId", String.valueOf(viewModel.getCurrentEntityId()));
        bundle.putInt("position", paperPos);
        bundle.putString("name", viewModel.getCurrentEntityName());
        ChangeMuansciptsDialogFragment changeMuansciptsDialogFragment
                = (ChangeMuansciptsDialogFragment) getChildFragmentManager()
                .findFragmentByTag("ChangeMuansciptsDialogFragment");
        // Any rename dialog already held under this tag is removed; a new one is created only when
        // none was found, and it is shown only if not already added.
        if (changeMuansciptsDialogFragment != null) {
            getChildFragmentManager().beginTransaction().remove(changeMuansciptsDialogFragment).commit();
        }
        if (changeMuansciptsDialogFragment == null) {
            changeMuansciptsDialogFragment = new ChangeMuansciptsDialogFragment();
        }
        if (!changeMuansciptsDialogFragment.isAdded()) {
            changeMuansciptsDialogFragment.setArguments(bundle);
            changeMuansciptsDialogFragment.show(getChildFragmentManager(),
                    "ChangeMuansciptsDialogFragment");
        }
    }

    private void removeDialogFragment(String tag, CommonDialogFragment mmDlgTimedEvent) {
        // A null dialog is ignored; otherwise it is removed from the child fragment manager.
        if (mmDlgTimedEvent == null)
            return;
        getChildFragmentManager().beginTransaction().remove(mmDlgTimedEvent).commit();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSendDataToScanMultiActivityEvent(Event.SendDataToScanMultiActivityEvent event) {
        // Setting the entity triggers the observer that rebuilds the grid. The sticky event is
        // removed afterwards so a later registration does not receive it again.
        if (event != null &&
                event.getManuscript() != null) {
            viewModel.setEntityMutableLiveData(event.getManuscript());
            if (!event.getSelected()) {
                paperPos = event.getPosition();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyManuscriptesEvent(Event.ModifyManuscriptsNameEvent event) {
        if (event != null) {
            viewModel.setEntityMutableLiveData(event.getManuscript());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onInit registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
