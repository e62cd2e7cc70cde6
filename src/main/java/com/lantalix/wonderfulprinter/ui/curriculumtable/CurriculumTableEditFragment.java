/*
 * Shows a course schedule sheet drawn over a template image, lets the user pick a course group and
 * a course from two lists, and then prints, downloads or saves the sheet as a draft. The view
 * model's LiveData feeds the screen: curriculum data fills the group list, the course list fills
 * the grid, the current selection sets the table text, and the edit flag switches the grid between
 * picking and deleting. Click listeners on both adapters write back into the view model, which
 * closes that loop. The template comes from the fragment arguments or from a draft, which arrives
 * either as an intent extra or on a LiveEventBus channel, and initTableView then loads its image.
 * Pressing back first closes open panels and only then offers to save a draft before leaving.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.CoursePrintPreviewActivity;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.CurriculumTableEditFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.entity.ScheduleTableDraft;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.FileUtils;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * BaseFragment supplies viewModel and dataBinding, typed by the two generic parameters and built
 * from viewModelClass and layoutResourseId.
 */
public class CurriculumTableEditFragment extends BaseFragment<CurriculumTableEditViewModel, CurriculumTableEditFragmentBinding> {
    private FastItemAdapter<ItemCurriculumTableGroup> mItemCurriculumTableGroupAdapter = new FastItemAdapter<>();//课程列表
    private FastItemAdapter<ItemCurriculumTableDetail> mItemCurriculumTableDetailAdapter = new FastItemAdapter<>();//周列表
    /**
     * These lists are kept next to the adapters so click handlers and observers can reset
     * selection flags on every item. Each LiveData emission clears and refills them.
     */
    private List<ItemCurriculumTableGroup> mGroupItems = new ArrayList<>();//列表数据
    private List<ItemCurriculumTableDetail> mDetailItems = new ArrayList<>();//列表数据
    /**
     * 课程表模板信息
     */
    private CurricumTableTemplateEntity mTableTemplateEntity;
    /**
     * Set from the activity intent or from the draft bus event. Its id is passed to saveDraft, or
     * -1 when it is null, and it picks the wording of the exit dialog.
     */
    private DraftEntity draftEntity;


    public static CurriculumTableEditFragment newInstance() {
        return new CurriculumTableEditFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.curriculum_table_edit_fragment;
    }

    @Override
    public Class<CurriculumTableEditViewModel> viewModelClass() {
        return CurriculumTableEditViewModel.class;
    }

    /**
     * An instance is bound to the layout in onInit through setViewClick, and the layout calls its
     * methods.
     */
    public class ViewClick {
        public void back() {
            requireActivity().onBackPressed();
        }

        /**
         * 打印
         */
        public void print() {
            // The callback runs through doWithCheckConnect. Inside it, the event is tracked, the
            // table view is captured to a cache file, and the preview opens with that path. It
            // returns null because Function0<Unit> is implemented from Java.
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LantalixUtilKt.trackEventBasic(requireContext(), "T_便利贴_课程表_打印预览");
                    view2BitmapSavePath(path -> {
                        CoursePrintPreviewActivity.start(requireContext(), path);

                    });
                    return null;
                }
            });
        }

        /**
         * 完成
         */
        public void complate() {
            changeItemEditStatus(false);
        }

        public void download() {
            // The target path is generated on the main thread. The capture and JPEG save run on
            // the io scheduler, and the boolean result is handled back on the main thread.
            String filePath = FileUtils.generateImagePath();
            Single.create((SingleEmitter<Boolean> emitter) ->
                            emitter.onSuccess(ImageUtils.save(BitmapUtils2.captureView(dataBinding.scheduleTableView), filePath, Bitmap.CompressFormat.JPEG))).
                    subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NonNull Boolean aBoolean) {
                            if (aBoolean) {
                                // Passes the new file to the media scanner so that other apps can
                                // list the saved image.
                                MediaScannerConnection.scanFile(getActivity(), new String[]{filePath}, null, null);
                                ToastUtils.showShort(R.string.download_success);
                            } else {
                                ToastUtils.showShort(R.string.download_failed);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failure is only logged, and no toast is shown.
                            LogUtils.e(e.toString());
                        }
                    });

        }

        /**
         * 添加
         */
        public void add() {
            MessageHelper.showMessage(getContext(), ".kechengbiao.bianji.tianjiakecheng");
            Bundle bundle = new Bundle();
            //区分是创建还是修改
            bundle.putBoolean("isCreateOrModify", true);
            // The paperId is the current group id of the last entry in mGroupItems, sent as a
            // string together with the create flag.
            bundle.putString("paperId", String.valueOf(mGroupItems.get(mGroupItems.size() - 1).getCurrentGroupId()));
            // If a dialog with this tag exists, that same instance is removed and then shown again
            // with the new arguments; otherwise a new one is created. commitAllowingStateLoss
            // keeps the removal from throwing after state is saved, and the isAdded check avoids a
            // second show.
            ChangeCourseNameDialogFragment changeCourseNameDialogFragment = (ChangeCourseNameDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("ChangeCourseNameDialogFragment");
            if (changeCourseNameDialogFragment != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(changeCourseNameDialogFragment).commitAllowingStateLoss();
            }
            if (null == changeCourseNameDialogFragment) {
                changeCourseNameDialogFragment = new ChangeCourseNameDialogFragment();
            }
            if (!changeCourseNameDialogFragment.isAdded()) {
                changeCourseNameDialogFragment.setArguments(bundle);
                changeCourseNameDialogFragment.show(getActivity().getSupportFragmentManager(), "ChangeCourseNameDialogFragment");
            }
        }

        /**
         * 删除
         */
        public void delete() {
            // Acts only once a course list has been emitted, and then calls the view model's
            // no-argument deleteCourse.
            if (viewModel.getCourseListData() != null && viewModel.getCourseListData().getValue() != null) {
                viewModel.deleteCourse();
            }
        }

        /**
         * 编辑
         */
        public void edit() {
            // Edit mode is refused while the course grid is empty, so there is nothing to delete.
            if (mItemCurriculumTableDetailAdapter.getItemCount() <= 0) {
                return;
            }
            changeItemEditStatus(true);
        }

        public void openDraftListPage() {
            DraftBoxActivity.Companion.start(requireActivity(), "11", "");
        }
    }


    @Override
    public void onInit() {
        // The callback is registered with this fragment as owner, so the dispatcher drops it when
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        dataBinding.setViewClick(new ViewClick());

        setTopPaperImageView();
        if (getArguments() != null) {
            // mTableTemplateEntity is assigned even when this is null. In that case saveDraft and
            // saveDraftConfirm skip drafts until a draft supplies a template.
            CurricumTableTemplateEntity templateData = getArguments().getParcelable("templateData");
            mTableTemplateEntity = templateData;
            if (templateData != null) {
                initTableView(templateData);
            }
        }
        LinearLayoutManager groupManager = new LinearLayoutManager(getContext());
        groupManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerViewCourse.setLayoutManager(groupManager);

        // Courses appear in a vertical grid of 4 columns, while groups scroll horizontally.
        LinearLayoutManager itemManager = new GridLayoutManager(getContext(), 4);
        itemManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerViewWeek.setLayoutManager(itemManager);

        // Both lists select their first entry through the adapter (select(0, ...)), which the
        // adapter only does with selection switched on.
        mItemCurriculumTableGroupAdapter.withSelectable(true);
        mItemCurriculumTableDetailAdapter.withSelectable(true);
        dataBinding.recyclerViewCourse.setAdapter(mItemCurriculumTableGroupAdapter);
        dataBinding.recyclerViewWeek.setAdapter(mItemCurriculumTableDetailAdapter);
        dataBinding.recyclerViewWeek.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerViewCourse.setItemAnimator(new MyDefaultItemAnimator());
        // This observer uses the fragment as owner, while the others use the view lifecycle. A
        // null value clears the table text. Otherwise only the item whose data id matches the bean
        // id stays flagged, and the grid scrolls to it.
        viewModel.getCurrentSelect().observe(this, new Observer<CurriculumTableDataiEntity.TimetableCourseListBean>() {
            @Override
            public void onChanged(CurriculumTableDataiEntity.TimetableCourseListBean bean) {
                if (bean == null) {
                    dataBinding.scheduleTableView.setText("");
                    return;
                }
                for (ItemCurriculumTableDetail itemCurriculumTableDetail : mDetailItems) {
                    itemCurriculumTableDetail.setSelectStatus(false);
                    if (itemCurriculumTableDetail.getData().getId() == bean.getId()) {
                        itemCurriculumTableDetail.setSelectStatus(true);
                        int position = mItemCurriculumTableDetailAdapter.getAdapterPosition(itemCurriculumTableDetail);
                        // The scroll is posted so it runs after the pending layout, for example
                        // right after adapter.set in the course list observer.
                        dataBinding.recyclerViewWeek.post(() -> {
                            dataBinding.recyclerViewWeek.scrollToPosition(position);

                        });
                    }

                }
                dataBinding.scheduleTableView.setText(bean.getName());
                mItemCurriculumTableGroupAdapter.notifyAdapterDataSetChanged();

            }
        });
        // Entering edit mode clears the table text. Leaving it shows the current selection's name,
        // or clears the text when nothing is selected. The first branch ends in the same result as
        // the second when the week label is visible.
        viewModel.isEditStatus().observe(getViewLifecycleOwner(), status -> {
            if (dataBinding.textViewWeek.getVisibility() == View.VISIBLE && status) {
                dataBinding.scheduleTableView.setText("");
                return;
            }
            if (status) {
                dataBinding.scheduleTableView.setText("");
            } else {
                if (viewModel.getCurrentSelect() != null && viewModel.getCurrentSelect().getValue() != null) {
                    dataBinding.scheduleTableView.setText(viewModel.getCurrentSelect().getValue().getName());
                } else {
                    dataBinding.scheduleTableView.setText("");
                }
            }
        });
        // Rebuilds the grid items with the current edit flag, then selects the first one. Events
        // fire only outside edit mode, so the detail click listener, which deletes in edit mode,
        // is not triggered. intValue receives the course count.
        viewModel.getCourseListData().observe(getViewLifecycleOwner(), listBeans -> {
            mDetailItems.clear();
            for (CurriculumTableDataiEntity.TimetableCourseListBean bean : listBeans) {
                ItemCurriculumTableDetail curriculumTableDetail = new ItemCurriculumTableDetail();
                curriculumTableDetail.withData(bean);
                curriculumTableDetail.setSelectStatus(false);
                curriculumTableDetail.setEditStatus(viewModel.isEditStatus().getValue());
                mDetailItems.add(curriculumTableDetail);
            }
            mItemCurriculumTableDetailAdapter.set(mDetailItems);
            if (mDetailItems.size() > 0) {
                mItemCurriculumTableDetailAdapter.select(0, !mDetailItems.get(0).isEditStatus());
            }
            dataBinding.setIntValue(mDetailItems.size());
        });
        // Rebuilds the group items and selects the first one with events on, which runs the group
        // click listener below. That listener pushes the first group's courses into the view
        // model.
        viewModel.getCurriculumData().observe(getViewLifecycleOwner(), listBeans -> {
            mGroupItems.clear();
            for (CurriculumTableDataiEntity dataiEntity : listBeans) {
                ItemCurriculumTableGroup curriculumTableGroup = new ItemCurriculumTableGroup().withData(dataiEntity);
                mGroupItems.add(curriculumTableGroup);
            }
            mItemCurriculumTableGroupAdapter.set(mGroupItems);
            mItemCurriculumTableGroupAdapter.select(0, true);

        });
        // Loading starts after all observers are registered, so the first emission reaches them.
        viewModel.loadCurriculumTableData();

        // Every tap clears the current course first. A group whose icon name and group name both
        // equal the literal opens LoginActivity and consumes the tap. Tapping the already selected
        // group deselects it and fades out the main panel.
        mItemCurriculumTableGroupAdapter.withOnClickListener((v, adapter, item, position) -> {
            String resourceZiDingYIString = getString(R.string.custom_curriculum);
            viewModel.setCurrentSelect(null);
            if (item.getIconName() != null && item.getIconName().toString().equals("自定义") && item.getGroupName().equals("自定义")) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                return true;
            }
            if (item.isSelectStatus()) {
                item.setSelectStatus(!item.isSelectStatus());
                mItemCurriculumTableGroupAdapter.notifyAdapterItemChanged(position);
                viewAnimateVisible(dataBinding.linearLayoutMain, View.GONE);
                return true;
            } else {
                // Switching groups leaves edit mode. Only the tapped group stays flagged, and the
                // main panel fades in if it was gone. The week panel shows only for the group
                // named by R.string.custom_curriculum. setCourseListData then drives the course
                // list observer.
                if (viewModel.isEditStatus().getValue()) {
                    viewModel.setEditStatus(false);
                }
                for (ItemCurriculumTableGroup itemCurriculumTableGroup : mGroupItems) {
                    itemCurriculumTableGroup.setSelectStatus(false);
                }
                item.setSelectStatus(true);

                if (dataBinding.linearLayoutMain.getVisibility() == View.GONE) {
                    viewAnimateVisible(dataBinding.linearLayoutMain, View.VISIBLE);
                }
                dataBinding.setIntValue(item.getCourseListBeans().size());
                viewAnimateVisible(dataBinding.linearLayoutWeek, (item.getGroupName().equals(resourceZiDingYIString) ? View.VISIBLE : View.GONE));
                mItemCurriculumTableGroupAdapter.notifyAdapterDataSetChanged();
                viewModel.setCourseListData(item.getCourseListBeans());
            }
            // Returning false lets the adapter go on with its own click handling, whereas the
            // branches above return true to consume the tap.
            return false;
        });

        // In edit mode, a tap deletes that course through the view model. Otherwise the tapped
        // course becomes the only flagged item and the current selection, and the selection
        // observer then updates the table text.
        mItemCurriculumTableDetailAdapter.withOnClickListener((v, adapter, item, position) -> {
            if (viewModel.isEditStatus().getValue()) {
                viewModel.deleteCourse(item.getData());

            } else {
                for (ItemCurriculumTableDetail itemCurriculumTableGroup : mDetailItems) {
                    itemCurriculumTableGroup.setSelectStatus(false);
                }
                item.setSelectStatus(true);
                mItemCurriculumTableDetailAdapter.notifyAdapterDataSetChanged();
                viewModel.setCurrentSelect(item.getData());

            }
            return false;
        });
        // Draft restore runs last, after the adapters, observers and template from the arguments
        // are set up.
        checkIfRestoreDraft();
    }

    /**
     * 加载其他页面保存的草稿
     * 通过bus
     */
    @Override
    public void observe() {
        // A draft picked on another page arrives here. It is stored so that a later save updates
        // it instead of creating a new one, then its file is downloaded and restored into the
        // table.
        LiveEventBus.get("on_draft_select", DraftEntity.class).observe(this, new Observer<DraftEntity>() {
            @Override
            public void onChanged(@Nullable DraftEntity draftEntity) {
                CurriculumTableEditFragment.this.draftEntity = draftEntity;
                DraftUtilKt.downloadDraft(CurriculumTableEditFragment.this, draftEntity.getFile_url(), new Consumer<ScheduleTableDraft>() {
                    @Override
                    public void accept(ScheduleTableDraft draft) {
                        restoreDraftTableData(draft);

                    }
                });

            }
        });
    }

    /**
     * Shows a progress dialog, then captures the table view and writes it to the cache off the
     * main thread. An empty path becomes an error. The callback runs on the main thread, and only
     * on success; on error the dialog is dismissed and the throwable logged. The subscription is
     * handed to autoDispose.
     */
    public void view2BitmapSavePath(CommonCallBack<String> back) {
        showCustomProgressDialog(R.string.pic_handling);
        autoDispose(
                Single.create((SingleEmitter<String> emitter) -> {
                            Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.scheduleTableView);
                            String path = PrintUtils.saveBitmapToCache(bitmap, "srcPhotos");
                            if (!TextUtils.isEmpty(path)) {
                                emitter.onSuccess(path);
                            } else {
                                emitter.onError(new IllegalStateException("empty cache path"));
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            dismissCustomProgressDialog();
                            back.result(path);

                        }, throwable -> {
                            dismissCustomProgressDialog();
                            ThrowableExtKt.logError(throwable);

                        })
        );

    }

    /**
     * Delivered on the main thread. The view model reloads the user's custom courses only when the
     * event flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoRefresh(Event.PlayPaperGotoMyMaterial material) {
        if (material.getFromPlayPaper()) {
            //更新数据
            viewModel.updataUserCustomCourse();
        }
    }

    /**
     * An added course goes to addNewCourse. A rename is applied only when a course list has
     * already been emitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeEvent(Event.AddOrChangeCourseEvent addOrChangeCourseEvent) {
        if (addOrChangeCourseEvent.getAdded()) {
            viewModel.addNewCourse(addOrChangeCourseEvent.getCourse());
        } else {
            if (viewModel.getCourseListData() != null && viewModel.getCourseListData().getValue() != null) {
                viewModel.modifyCourseName(addOrChangeCourseEvent.getCourseName());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistering in onDestroy, so both @Subscribe methods
        // receive events for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 检查是否需要恢复草稿
     * 根据页面传参
     */
    private void checkIfRestoreDraft() {
        // Reads the draft from the hosting activity's intent. A download happens only when the
        // draft has a non-empty file url.
        Intent intent = requireActivity().getIntent();
        draftEntity = intent.getParcelableExtra("DRAFT_ENTITY");
        if (draftEntity != null && !TextUtils.isEmpty(draftEntity.getFile_url())) {
            DraftUtilKt.downloadDraft(this, draftEntity.getFile_url(), new Consumer<ScheduleTableDraft>() {
                @Override
                public void accept(ScheduleTableDraft draft) {
                    restoreDraftTableData(draft);

                }
            });
        }
    }

    /**
     * 恢复草稿和数据
     */
    private void restoreDraftTableData(ScheduleTableDraft draft) {
        // A null draft leaves the table untouched. The template is replaced first, and the data
        // map is set at once, while the template image loads later through Glide.
        if (draft != null) {
            mTableTemplateEntity = draft.getCurricumTableTemplateEntity();
            initTableView(mTableTemplateEntity);
            HashMap<RectF, String> dataMap = draft.getTableDataMap();
            dataBinding.scheduleTableView.setDataMap(dataMap);
        }
    }

    /**
     * 更新草稿
     */
    private void saveDraft() {
        // Saves nothing when the table has no entries or no template is known. The id is -1 when
        // the screen did not start from a draft.
        HashMap<RectF, String> tableDataMap = dataBinding.scheduleTableView.getDataMap();
        if (tableDataMap.isEmpty()) {
            return;
        }
        if (mTableTemplateEntity == null) {
            return;
        }
        ScheduleTableDraft tableDraft = new ScheduleTableDraft(tableDataMap, mTableTemplateEntity);
        // The bitmap is captured right away on the calling thread, and only the cache write is
        // deferred inside the Single.
        Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.scheduleTableView);
        Single<String> capturePathCall = Single.create((SingleEmitter<String> emitter) ->
                emitter.onSuccess(PrintUtils.saveBitmapToCache(bitmap, "draftCapture")));
        DraftUtilKt.saveDraft(draftEntity == null ? -1 : draftEntity.getId(), DraftUtilKt.createDraftFileSingle(tableDraft), capturePathCall, Integer.parseInt("11"), "", null);
    }

    /**
     * A null template is ignored. The image is loaded as a bitmap, and the view gets the bitmap,
     * start point and cell size only once loading succeeds.
     */
    private void initTableView(CurricumTableTemplateEntity templateData) {
        if (templateData == null){
            return;
        }
        String image = templateData.getImage();
        Glide.with(this).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dataBinding.scheduleTableView.setTemplateBmp(resource);
                dataBinding.scheduleTableView.setStartPoint(new Point(templateData.getPointx(), templateData.getPointy()));
                dataBinding.scheduleTableView.setCellSize(templateData.getWidth(), templateData.getHeight());
            }
        });
    }

    /**
     * Back is handled in order: a visible week label is clicked, then a visible main panel is
     * faded out with every group deselected, and only after that the draft dialog is offered.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dataBinding.textViewWeek.getVisibility() == View.VISIBLE) {
                dataBinding.textViewWeek.performClick();
            } else if (dataBinding.linearLayoutMain.getVisibility() == View.VISIBLE) {
                //隐藏 已选中
                viewAnimateVisible(dataBinding.linearLayoutMain, View.GONE);
                //列表所有都改为未选中
                for (ItemCurriculumTableGroup itemCurriculumTableGroup : mItemCurriculumTableGroupAdapter.getAdapterItems()) {
                    if (itemCurriculumTableGroup.isSelectStatus()) {
                        itemCurriculumTableGroup.setSelectStatus(false);
                    }
                }
                //刷新数据
                mItemCurriculumTableGroupAdapter.notifyAdapterDataSetChanged();
            } else {
                saveDraftConfirm();
            }

        }
    };

    /**
     * Leaves without a dialog when the table is empty, no template is known, or the activity
     * reports no changes. The callback is disabled before onBackPressed so the dispatcher passes
     * the press on instead of calling back into this method.
     */
    private void saveDraftConfirm() {
        HashMap<RectF, String> dataMap = dataBinding.scheduleTableView.getDataMap();
        boolean hasOperate = ((CurriculumTableEditActivity) requireActivity()).hasOperate();
        if (dataMap.isEmpty() || mTableTemplateEntity == null || !hasOperate) {
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
            return;
        }
        // Any earlier confirm dialog is removed first, so only one is shown.
        Fragment fragmentById = getChildFragmentManager().findFragmentByTag("confirmDialog");
        if (fragmentById != null) {
            getChildFragmentManager().beginTransaction().remove(fragmentById).commitAllowingStateLoss();
        }
        // The dialog is built from the shared layout at 0.72 of the width. Its text asks to save a
        // new draft or to update the current one, depending on draftEntity.
        CommonDialogFragment dialog = CommonDialogFragment.newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        dialog.setOnViewCreateListener(view -> {
            TextView cancelText = view.findViewById(R.id.text_view_cancel);
            TextView okText = view.findViewById(R.id.tv_ok);
            TextView content = view.findViewById(R.id.text_view_content);
            cancelText.setText(R.string.no);
            okText.setText(R.string.yes);
            content.setText(draftEntity == null ? R.string.if_save_to_draft : R.string.update_draft);
            // Yes saves the draft and leaves. No dismisses the dialog and leaves without saving.
            okText.setOnClickListener(v -> {
                saveDraft();
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            });
            cancelText.setOnClickListener(v -> {
                dialog.dismissDialog();
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            });
        });
        dialog.show(getChildFragmentManager(), "confirmDialog");
    }


    /**
     * Sizes the top paper image to the screen width minus 20 dp and keeps the drawable's aspect
     * ratio. For example, if the screen is 1080 px wide and the padding is 60 px, the width is
     * 1020. A 400×100 drawable gives a ratio of 0.25, so the height is 255.
     */
    private void setTopPaperImageView() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int paddingOffset = PrintUtils.dpToPx(getContext(), 20);

        int targetWidth = screenWidth - paddingOffset;

        Drawable drawable = getResources().getDrawable(R.drawable.icon_paper_top);
        float aspectRatio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();

        ViewGroup.LayoutParams layoutParams = dataBinding.imageViewBack.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = Math.round(targetWidth * aspectRatio);

        dataBinding.imageViewBack.setLayoutParams(layoutParams);

        dataBinding.imageViewBack.setBackgroundResource(R.drawable.icon_paper_top);
    }

    /**
     * The flag is set on every grid item and in the view model, and then the grid is redrawn so
     * each item shows its new state.
     */
    private void changeItemEditStatus(boolean status) {
        for (ItemCurriculumTableDetail itemCurriculumTableDetail : mItemCurriculumTableDetailAdapter.getAdapterItems()) {
            itemCurriculumTableDetail.setEditStatus(status);
        }
        viewModel.setEditStatus(status);
        mItemCurriculumTableDetailAdapter.notifyAdapterDataSetChanged();
    }

    /**
     * Fades the alpha to 1 or 0 over 150 ms and applies the visibility when the fade ends. A
     * hidden view therefore appears only after the animation finishes, and a view being hidden
     * stays laid out until then.
     */
    private void viewAnimateVisible(View view, int visibility) {
        view.animate()
                .alpha(visibility == View.VISIBLE ? 1.0f : 0.0f)
                .setDuration(150)
                .withEndAction(() -> view.setVisibility(visibility))
                .start();
    }
}
