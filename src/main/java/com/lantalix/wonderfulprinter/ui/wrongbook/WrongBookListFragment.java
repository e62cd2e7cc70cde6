/*
 * Shows the questions of one wrong book as a paged list grouped under time headers, and drives an
 * edit mode for selecting questions to move, delete, tag, export or print. onInit reads the book
 * from the arguments, registers LiveData observers and only then requests page one, so results
 * flow from the view model through grouping into the adapter. Refresh, load-more, the filter
 * dialog, LiveEventBus messages and EventBus events all rebuild requestParams through getParameter
 * and ask the view model again. Selection lives both in mSelectWrongBookIds and in each item's
 * select flag, and changeUI, setViewInEditState and changeBottomMenuViewStatus must run together
 * to keep the bottom menu consistent with them.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentWrongBookListBinding;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.exportquestions.ExportQuestionsActivity;
import com.lantalix.wonderfulprinter.ui.question.QuestionCameraActivity;
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.IWrongBookMultiTypeInterface;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.BatchAddTagFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookIconListDialogFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookMoveIssueDialogFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.filter.FilterWrongIssueDialogFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.print.BatchPrintFragment;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2;
import com.lantalix.wonderfulprinter.widget.MoveSeletedWrongBookDialog;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Acts as the pull-to-refresh and load-more listener of the refresh layout and as the click
 * handler behind the debounced bottom-menu listener.
 */
public class WrongBookListFragment extends BaseFragment<WrongBookListViewModel, FragmentWrongBookListBinding>
        implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Ids of the selected questions in the order they were tapped; getSelectedID joins them into
     * the comma list sent to the server, and operation results clear it.
     */
    public List<Integer> mSelectWrongBookIds = new ArrayList<>();
    private WrongBookListAdapter wrongBookAdapter;
    /**
     * isEdit is true while the list shows selection boxes and the bottom menu; isAllSelected
     * tracks the select-all toggle and is reset whenever edit mode is left.
     */
    private boolean isAllSelected, isEdit;
    private int subjectId;
    /**
     * Request map reused across pages; getParameter creates it on first use and later only
     * overwrites paging keys, so filter keys put in by the filter dialog survive.
     */
    private HashMap<String, Object> requestParams;
    private UserWrongBookEntity mWrongBookEntity;
    private String subjectName;
    /**
     * Scratch map rebuilt on each move confirmation before it is passed to editQuestion.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private int difficulty = 0;
    private int proficient = 0;
    /**
     * Values picked in the inline filter panel; they are copied into difficulty and proficient
     * only when the panel's OK is tapped, and 0 means no level chosen.
     */
    private int tempDifficulty;
    private int tempProficient;
    /**
     * Current page, 1-based: refresh and filtering reset it to 1, load-more adds one, and the list
     * observer treats page 1 as a full replacement.
     */
    private int page = 1;
    private ActionSheetDialog moreDialog;

    private TimePickerView selectTimePicker;
    private WrongBookCommonViewModel commonViewModel;
    private boolean isBatchPrint;
    /**
     * While in edit mode Back only leaves edit mode; otherwise the callback disables itself before
     * re-dispatching Back, because while enabled it would receive that same Back again and loop
     * instead of letting the activity close.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isEdit) {
                showEdit();
            } else {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    /**
     * Arguments "Difficulty" and "Grasp" seed the difficulty and proficient request keys in
     * getParameter; the one-argument overload leaves them out, so both read as 0.
     */
    public static WrongBookListFragment newInstance(UserWrongBookEntity wrongBookEntity, int difficulty, int proficient) {
        WrongBookListFragment fragment = new WrongBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("wrongBookEntity", wrongBookEntity);
        bundle.putInt("Difficulty", difficulty);
        bundle.putInt("Grasp", proficient);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WrongBookListFragment newInstance(UserWrongBookEntity wrongBookEntity) {
        WrongBookListFragment fragment = new WrongBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("wrongBookEntity", wrongBookEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A true init-data status from the activity view model shows the filter button as unselected,
     * and false shows it as active; a posted refresh message reloads page one through onRefresh.
     */
    @Override
    public void observe() {
        super.observe();
        WrongBookListActivityViewModel viewModel = new ViewModelProvider(requireActivity()).get(WrongBookListActivityViewModel.class);
        LiveData<Boolean> initData = viewModel.isInitDataStatusLiveData();
        initData.observe(getViewLifecycleOwner(), b -> {
            dataBinding.btnFilter.setSelected(!b);
            dataBinding.btnFilter.setBackgroundResource(b ? R.drawable.wrongbook_filter_unselected : R.drawable.wrongbook_filter_selected);
        });
        LiveEventBus.get("notify_refresh_wrong_book_list_data", Integer.class)
                .observe(getViewLifecycleOwner(), integer -> onRefresh(dataBinding.smartRefreshLayout));
    }

    /**
     * The item count includes time headers, so any header or question counts as content and hides
     * the empty placeholder.
     */
    public void dynamicShowOrHide(int dataSize) {
        if (dataSize > 0) {
            dataBinding.defaultContainer.setVisibility(View.GONE);
            dataBinding.recyclerViewWrongBook.setVisibility(View.VISIBLE);
        } else {
            dataBinding.defaultContainer.setVisibility(View.VISIBLE);
            dataBinding.recyclerViewWrongBook.setVisibility(View.GONE);
        }
    }


    /**
     * The order matters: subjectId must be read before getParameter puts it into the request, and
     * initData must register its observers before the first request so page one reaches grouping.
     */
    @Override
    public void onInit() {
        Bundle arguments = getArguments();
        mWrongBookEntity = arguments.getParcelable("wrongBookEntity");
        showOldWrongBookBindIfNeed(mWrongBookEntity);
        subjectId = mWrongBookEntity.getId();
        subjectName = mWrongBookEntity.getName();
        initToolBar();
        initView();
        initData();
        getParameter();
        if (commonViewModel == null) {
            commonViewModel = new ViewModelProvider(requireActivity()).get(WrongBookCommonViewModel.class);
        }
        viewModel.getFilterWrongBookListData(requestParams);
        showTip();
    }

    private void initToolBar() {
        // Names shorter than 8 characters show in full; any longer name keeps its first 8
        // characters plus "...", e.g. a 10-character name shows 8 characters and the ellipsis.
        dataBinding.titleMiddle.setText(subjectName.length() < 8 ? subjectName : subjectName.substring(0, 8) + "...");
    }

    /**
     * Asks the view model whether this book is bound to a subject; only when it is not does a
     * prompt appear that names the book in a highlight color and offers to pick a subject.
     */
    private void showOldWrongBookBindIfNeed(UserWrongBookEntity wrongBookEntity) {
        if (wrongBookEntity == null) {
            return;
        }

        viewModel.checkBindingSubject(wrongBookEntity.getId(), isExist -> {
            if (isExist) return;
            final CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_wrong_book_bind_subject, 0.72F, 0F);
            dialogFragment.setOnViewCreateListener(rootView -> {
                // Opens the subject binding dialog first and then dismisses the prompt.
                rootView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
                    showBindWrongBookDialog(wrongBookEntity);

                    dialogFragment.dismissDialog();
                });
                rootView.findViewById(R.id.text_view_cancel).setOnClickListener(v -> dialogFragment.dismissDialog());
                SpanUtils.with((TextView) rootView.findViewById(R.id.text_view_content))
                        .append("小印发现您的“").setForegroundColor(ColorUtils.getColor(R.color.text_color_2d2d2d)).setBold()
                        .append(wrongBookEntity.getName()).setForegroundColor(ColorUtils.getColor(R.color.text_color_ff3b30)).setBold()
                        .append("”错题本还没有选择学科，是否要选择学科？")
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_2d2d2d)).setBold().create();
            });
            dialogFragment.show(getChildFragmentManager(), "CommonDialogFragment");
        });
    }

    /**
     * Wires data binding clicks, the refresh listener and the adapter, then sets the initial
     * disabled state of the bottom menu.
     */
    private void initView() {
        dataBinding.setViewClick(new ViewClick());
        dataBinding.smartRefreshLayout.setEnableRefresh(true);
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.setViewState(new DebouncedClickListener(this));
        wrongBookAdapter = new WrongBookListAdapter();

        dataBinding.recyclerViewWrongBook.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerViewWrongBook.setAdapter(wrongBookAdapter);
        changeBottomMenuViewStatus();
        // Header rows are ignored; question rows either toggle selection in edit mode or open the
        // question detail screen.
        wrongBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            IWrongBookMultiTypeInterface originData = wrongBookAdapter.getItem(position);
            if (!(originData instanceof WrongBookEntityNew)) return;
            WrongBookEntityNew wrongEntity = (WrongBookEntityNew) originData;
            if (isEdit) {
                boolean isSelect = wrongEntity.isSelect();
                int id = wrongEntity.getId();
                // Trace: an unselected row with id 12 gets 12 added and its flag set; tapping
                // again removes 12 and clears the flag, so the list and the flags stay in step.
                if (isSelect) {
                    if (mSelectWrongBookIds.contains(id)) {
                        // The Integer cast selects remove(Object); remove(int) would treat the id
                        // as a list position.
                        mSelectWrongBookIds.remove((Integer) id);

                    } else {
                        mSelectWrongBookIds.add(id);
                    }

                } else {
                    mSelectWrongBookIds.add(id);
                }
                // The menu state depends only on the id list, so it can be refreshed before the
                // item's flag is flipped.
                changeBottomMenuViewStatus();
                wrongEntity.setSelect(!isSelect);
                adapter.notifyItemChanged(position);
            } else {
                QuestionDetailActivity.start(getActivity(), wrongEntity, mWrongBookEntity);
                LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_错题条目");
            }
        });
        // Registering with this fragment as owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        initFilterView();
    }

    /**
     * Sets up the inline filter panel, whose values are staged in the temp fields until OK commits
     * them.
     */
    private void initFilterView() {
        dataBinding.ratingBarMastery.setStartDistance(135);
        dataBinding.ratingBarDifficulty.setStartDistance(135);

        // Checking "All" resets the staged level to 0 and clears the stars.
        dataBinding.rbMasteryAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tempProficient = 0;
                dataBinding.ratingBarMastery.setSelectedNumber(tempProficient);

            }
        });
        dataBinding.rbDifficultyAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tempDifficulty = 0;
                dataBinding.ratingBarDifficulty.setSelectedNumber(tempDifficulty);

            }
        });

        // The star listener reports a 0-based rating, so one is added to get the level: tapping
        // the third star gives rating 2 and a stored value of 3. Choosing a star also unchecks
        // "All".
        dataBinding.ratingBarMastery.setmOnStarChangeListener((RatingBar, rating) -> {
            tempProficient = (int) rating + 1;
            dataBinding.rbMasteryAll.setChecked(false);
        });
        dataBinding.ratingBarDifficulty.setmOnStarChangeListener((RatingBar, rating) -> {
            tempDifficulty = (int) rating + 1;
            dataBinding.rbDifficultyAll.setChecked(false);
        });
        dataBinding.tvCancel.setOnClickListener(v -> {
            dataBinding.containerFilter.setVisibility(View.GONE);
            dataBinding.btnMore.setEnabled(true);
        });
        // Commits the staged levels, shows the filter button as active when either is above 0, and
        // triggers autoRefresh, which reaches onRefresh and reloads page one.
        dataBinding.tvOk.setOnClickListener(v -> {
            proficient = tempProficient;
            difficulty = tempDifficulty;
            if (tempProficient > 0 || tempDifficulty > 0) {
                dataBinding.btnFilter.setBackgroundResource(R.drawable.wrongbook_filter_selected);
            } else {
                dataBinding.btnFilter.setBackgroundResource(R.drawable.wrongbook_filter_unselected);
            }
            dataBinding.containerFilter.setVisibility(View.GONE);
            dataBinding.smartRefreshLayout.autoRefresh();
            dataBinding.btnMore.setEnabled(true);
        });
        // Empty click listeners make these views clickable, so taps on them are consumed instead
        // of reaching views underneath.
        dataBinding.viewOutside.setOnClickListener(v -> {
        });
        dataBinding.llContentFilter.setOnClickListener(v -> {
        });
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_wrong_book_list;
    }

    @Override
    public Class viewModelClass() {
        return WrongBookListViewModel.class;
    }

    private void initData() {
        // A page of results: page 1 rebuilds the adapter, later pages are merged in, and an empty
        // page marks the footer as having no more data.
        viewModel.getWrongBookDetailList().observe(this, list -> {
            if (page < 0) return;
            grouping(list, page == 1);
            dynamicShowOrHide(wrongBookAdapter.getItemCount());
            finishSmartRefreshLayout(list.size());
            // New rows get the current edit flag reapplied, and every select flag is cleared.
            setViewInEditState(isEdit);
        });

        // A non-empty list of wrong books opens the move dialog, whose confirm sends the old and
        // new book ids with the comma list of selected question ids.
        viewModel.getWrongBookList().observe(this, list -> {
            if (list != null && list.size() > 0) {
                MoveSeletedWrongBookDialog dialog = MoveSeletedWrongBookDialog.newInstance(list, getString(R.string.add_wrong_book_new_2));
                dialog.setOnClickListener(new MoveSeletedWrongBookDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int newsubjectId) {
                        map.clear();
                        map.put("newSubjectId", newsubjectId);
                        map.put("oldSubjectId", subjectId);
                        map.put("questionIds", getSelectedID());
                        viewModel.editQuestion(map);
                    }

                    @Override
                    public void onCreate() {
                        // Creating a new book from inside the move dialog opens the book creation
                        // dialog.
                        gotoCreateWrongBook();
                    }
                });
                dialog.show(getChildFragmentManager(), "MoveSeletedMaterialDialog");
            }
        });
        // Result of a move (1) or delete (2); 0 means nothing happened and is skipped.
        viewModel.getOperationType().observe(this, operationType -> {
            if (operationType == 0) {
                return;
            }
            // 1: 移动成功, 2: 删除成功
            if (operationType == 1) {
                ToastHelper.showToast(getString(R.string.move_success));
                mSelectWrongBookIds.clear();
            } else if (operationType == 2) {
                // The count is lowered before the ids are cleared, since the ids are what is
                // subtracted: a book of 30 questions with 4 deleted becomes 26 and is broadcast to
                // other screens.
                mWrongBookEntity.setNumber(mWrongBookEntity.getNumber() - mSelectWrongBookIds.size());
                LiveEventBus.get("notify_wrong_book_entity_change", UserWrongBookEntity.class)
                        .post(mWrongBookEntity);
                ToastHelper.showToast(getString(R.string.delete_succ));
                mSelectWrongBookIds.clear();
            }
            // After either operation other subscribers are told to reload and edit mode is left.
            org.greenrobot.eventbus.EventBus.getDefault().post(new Event.UpdateWrongBookEvent());
            isEdit = false;
            changeUI(isEdit);
        });

    }


    /**
     * Turns a flat page of questions into header rows and question rows and numbers questions by
     * arrival order through questionIndex.
     */
    private void grouping(List<WrongBookEntityNew> wrongBookEntities, boolean isRefresh) {
        if (wrongBookEntities == null || wrongBookEntities.isEmpty()) {
            if (isRefresh) {
                wrongBookAdapter.setNewData(new ArrayList<>());
            }
            return;
        }

        List<IWrongBookMultiTypeInterface> pendingInsert = new ArrayList<>();
        // Rebuild path: each question is appended at the end of the list after its header is found
        // or created, so questions sit under the right header only when equal time groups arrive
        // next to each other, e.g. groups A,A,B give [A,a1,a2,B,b1].
        if (isRefresh) {
            int count = 0;
            for (WrongBookEntityNew entity : wrongBookEntities) {
                String timeGroup = entity.getTimeGroup();
                // The first question seeds its own header, which the scan below then finds.
                if (pendingInsert.isEmpty()) {
                    pendingInsert.add(new WrongBookListTime(timeGroup));
                }

                entity.questionIndex = ++count;
                boolean isNew = true;
                for (int i = 0; i < pendingInsert.size(); i++) {
                    IWrongBookMultiTypeInterface wrongBookData = pendingInsert.get(i);
                    if (wrongBookData instanceof WrongBookListTime) {
                        WrongBookListTime dateEntity = (WrongBookListTime) wrongBookData;
                        if (dateEntity.create_time.equals(timeGroup)) {
                            isNew = false;
                            pendingInsert.add(entity);
                            break;
                        }
                    }
                }

                if (isNew) {
                    pendingInsert.add(new WrongBookListTime(timeGroup));
                    pendingInsert.add(entity);
                }
            }

            wrongBookAdapter.setNewData(pendingInsert);
            return;
        }

        // Append path: numbering continues from the last row, or restarts at 0 when the last row
        // is a header or the list is empty.
        List<IWrongBookMultiTypeInterface> existsDataList = wrongBookAdapter.getData();
        int indexRecord = 0;
        if (existsDataList.size() > 0) {
            IWrongBookMultiTypeInterface lastWrongBookData = existsDataList.get(existsDataList.size() - 1);
            indexRecord = lastWrongBookData instanceof WrongBookEntityNew ?
                    ((WrongBookEntityNew) lastWrongBookData).questionIndex : 0;
        }

        for (WrongBookEntityNew entity : wrongBookEntities) {
            String timeGroup = entity.getTimeGroup();
            int lastTimeIndex = -1, addBeforeIndex = -1;
            // Finds the header of this question's group, lastTimeIndex, and the next header after
            // it, addBeforeIndex, which is where the group ends.
            for (int i = 0; i < existsDataList.size(); i++) {
                IWrongBookMultiTypeInterface wrongBookData = existsDataList.get(i);
                if (wrongBookData instanceof WrongBookListTime) {
                    WrongBookListTime dateEntity = (WrongBookListTime) wrongBookData;
                    if (dateEntity.create_time.equals(timeGroup)) {
                        lastTimeIndex = i;
                        continue;
                    }

                    if (lastTimeIndex != -1) {
                        addBeforeIndex = i;
                        break;
                    }
                }
            }

            entity.questionIndex = ++indexRecord;
            // With no matching header a new header and the question go at the end; otherwise the
            // question is inserted before the next group's header, e.g. [A,a1,B,b1] plus a2 gives
            // [A,a1,a2,B,b1], or appended when its group is last.
            if (lastTimeIndex == -1) {
                wrongBookAdapter.addData(new WrongBookListTime(entity.getTimeGroup()));
                wrongBookAdapter.addData(entity);
            } else {
                if (addBeforeIndex != -1) {
                    wrongBookAdapter.addData(addBeforeIndex, entity);
                } else {
                    wrongBookAdapter.addData(entity);
                }
            }
        }
    }

    /**
     * Shows the batch-print hint bubble once: the flag is committed synchronously before it fades
     * in, and the bubble fades out after 3000 ms or on tap.
     */
    private void showTip() {
        SharedPreferences prefs = PrinterDatabase.peekInstance().getPreferences();
        boolean showed = prefs.getBoolean("BUBBLE_WRONG_BOOK_BATCH_PRINT", false);
        if (!showed) {
            PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.VISIBLE);
            prefs.edit().putBoolean("BUBBLE_WRONG_BOOK_BATCH_PRINT", true).commit();
            new Handler().postDelayed(() -> PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE), 3000L);
            dataBinding.showTipContainer.setOnClickListener(view -> PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE));
        }
    }

    /**
     * The first call builds the full request with printed 0 and the difficulty and proficient
     * levels from the arguments; later calls update only page, book id and the page size of 20,
     * keeping whatever filter keys the map already holds.
     */
    private void getParameter() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("page", page);
            requestParams.put("wrongbookId", subjectId);
            requestParams.put("pageSize", 20);
            requestParams.put("printed", 0);
            requestParams.put("difficulty", requireArguments().getInt("Difficulty", 0));
            requestParams.put("proficient", requireArguments().getInt("Grasp", 0));

        } else {
            requestParams.put("page", page);
            requestParams.put("wrongbookId", subjectId);
            requestParams.put("pageSize", 20);
        }
    }

    @Override
    public void onClick(View v) {

        // Bottom-menu actions, routed here through the debounced listener bound to viewState.
        switch (v.getId()) {
            case R.id.tv_all_selected:
                isAllSelected = !isAllSelected;
                // Ids are cleared before select-all adds every id again, so no id is listed twice.
                mSelectWrongBookIds.clear();
                setViewAllState(isAllSelected);
                break;
            case R.id.tv_batch_export:
                // 导出
                ExportQuestionsActivity.Companion.start(requireActivity(), getSelectedID(), subjectName);
                mSelectWrongBookIds.clear();
                changeUI(false);
                isEdit = false;
                break;
            case R.id.tv_print_now:
                // 现在打印
                ArrayList<WrongBookEntityNew> selectedData = getSelectedData();
                if (selectedData.isEmpty()) {
                    return;
                }
                mSelectWrongBookIds.clear();
                changeUI(false);
                isEdit = false;
                addNewFragment(BatchPrintFragment.Companion.newInstance(selectedData), R.id.container);
                break;
            case R.id.tv_add_tag:
                // 加标签
                addNewFragment(BatchAddTagFragment.Companion.newInstance(getSelectedID()), R.id.container);
                mSelectWrongBookIds.clear();
                changeUI(false);
                isEdit = false;
                break;
            case R.id.tv_move:
                LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_更多操作_移动错题本");
                showWrongBookList();
                break;
            case R.id.tv_delete:
                LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_更多操作_删除错题本");
                showDelete();
                break;
        }
    }

    private void gotoCreateWrongBook() {
        showDialogFragment(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        getParameter();
        viewModel.getFilterWrongBookListData(requestParams);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.resetNoMoreData();
        getParameter();
        viewModel.getFilterWrongBookListData(requestParams);
    }


    /**
     * Only runs while the layout is refreshing or loading; a non-empty page ends loading normally,
     * an empty one ends it with the no-more-data state.
     */
    private void finishSmartRefreshLayout(int dataListSize) {
        if (dataBinding.smartRefreshLayout.getState().isOpening) {
            if (dataListSize > 0) {
                dataBinding.smartRefreshLayout.finishLoadMore();
            } else {
                dataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            dataBinding.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Click handlers bound in the layout through setViewClick.
     */
    public class ViewClick {
        public void goBack() {
            requireActivity().onBackPressed();
        }

        @SuppressLint("CheckResult")
        public void gotoScan() {
            com.tbruyelle.rxpermissions2.RxPermissions pr = new com.tbruyelle.rxpermissions2.RxPermissions(requireActivity());
            pr.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_添加错题");
                            AddQuestionActivity.ADD_WRONGBOOK_SUBJECT_ID = subjectId;
                            QuestionCameraActivity.Companion.start(requireActivity());
                        } else {
                            ToastUtils.showShort(R.string.picture_camera);
                        }
                    });
        }

        public void showFilter() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_筛选");
            FilterWrongIssueDialogFragment fragment = new FilterWrongIssueDialogFragment();
            // The dialog's map replaces requestParams, page is reset first, and getParameter then
            // adds page, book id and page size to that same map before it is sent.
            fragment.setMConfirmFilterCallback(params -> {
                page = 1;
                requestParams = params;
                getParameter();
                viewModel.getFilterWrongBookListData(params);
            });
            fragment.show(getChildFragmentManager(), "FilterWrongIssueDialogFragment");
        }

        public void showMoreDialog() {
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_更多操作");
            showEdit();
        }

        /**
         * Hides the hint bubble if it is still showing, and sets isBatchPrint before entering edit
         * mode so changeUI shows only the print action.
         */
        public void batchPrint() {
            if (dataBinding.showTipContainer.getVisibility() == View.VISIBLE) {
                PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE);
            }
            LantalixUtilKt.trackEventBasic(requireContext(), "W_打错题_错题本详情_批量打印");
            isBatchPrint = true;
            showEdit();
        }


    }

    /**
     * 切换编辑状态
     */
    public void showEdit() {
        // The new state is read from btnMore's text: if it already shows the OK label the list is
        // in edit mode and this call leaves it, otherwise it enters it. An empty list can only
        // leave edit mode, never enter it.
        if (wrongBookAdapter != null && wrongBookAdapter.getData().size() != 0) {
            if (isEdit && mSelectWrongBookIds.size() > 0) {
                mSelectWrongBookIds.clear();
            }
            isEdit = !StringUtils.getString(R.string.ok).equals(dataBinding.btnMore.getText().toString());
            changeUI(isEdit);
            dataBinding.containerFilter.setVisibility(View.GONE);

        } else {
            if (StringUtils.getString(R.string.ok).equals(dataBinding.btnMore.getText().toString())) {
                changeUI(false);
                dataBinding.containerFilter.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 对View变化
     *
     * @param isEdit
     */
    private void changeUI(boolean isEdit) {
        // In batch print btnMore is hidden, so edit mode is left through Back, printing or the
        // other actions.
        if (isEdit && isBatchPrint) {
            dataBinding.btnMore.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.btnMore.setVisibility(View.VISIBLE);
        }
        // Edit mode turns btnMore into an OK text button, picks the bottom actions by mode, hides
        // scan and filter and disables refresh and load-more so paging cannot replace rows during
        // selection.
        if (isEdit) {
            dataBinding.btnMore.setBackgroundResource(0);
            dataBinding.btnMore.setText(getString(R.string.ok));
            dataBinding.viewAllMoveDelete.bottomMenuContainer.setVisibility(View.VISIBLE);
            dataBinding.viewAllMoveDelete.tvPrintNow.setVisibility(isBatchPrint ? View.VISIBLE : View.GONE);
            dataBinding.viewAllMoveDelete.tvDelete.setVisibility(isBatchPrint ? View.GONE : View.VISIBLE);
            dataBinding.viewAllMoveDelete.tvMove.setVisibility(isBatchPrint ? View.GONE : View.VISIBLE);
            dataBinding.viewAllMoveDelete.tvAddTag.setVisibility(isBatchPrint ? View.GONE : View.VISIBLE);
            dataBinding.viewAllMoveDelete.tvBatchExport.setVisibility(isBatchPrint ? View.GONE : View.VISIBLE);
            dataBinding.btnScan.setVisibility(View.GONE);
            dataBinding.smartRefreshLayout.setEnableRefresh(false);
            dataBinding.smartRefreshLayout.setEnableLoadMore(false);
            dataBinding.btnFilter.setVisibility(View.INVISIBLE);
        } else {
            // Leaving edit mode restores the icon and the default controls and resets the
            // select-all and batch-print flags.
            dataBinding.btnMore.setBackgroundResource(R.drawable.ripple_icon_wrong_book_list_more);
            dataBinding.btnMore.setText("");
            dataBinding.viewAllMoveDelete.bottomMenuContainer.setVisibility(View.GONE);
            dataBinding.btnScan.setVisibility(View.VISIBLE);
            isAllSelected = false;
            dataBinding.viewAllMoveDelete.tvAllSelected.setText(getString(R.string.select_all));
            dataBinding.smartRefreshLayout.setEnableRefresh(true);
            dataBinding.smartRefreshLayout.setEnableLoadMore(true);
            dataBinding.btnFilter.setVisibility(View.VISIBLE);
            isBatchPrint = false;
        }
        // Reapplies the edit flag to every row, clears the select flags, then refreshes the menu.
        setViewInEditState(isEdit);
        changeBottomMenuViewStatus();
    }

    /**
     * 底部操作菜单的状态
     */
    private void changeBottomMenuViewStatus() {
        // Counts only question rows, so headers do not stop an all-selected match.
        int listSize = 0;
        List<IWrongBookMultiTypeInterface> dataList = wrongBookAdapter.getData();
        for (IWrongBookMultiTypeInterface wrongBookData : dataList) {
            if (wrongBookData instanceof WrongBookEntityNew) {
                ++listSize;
            }
        }
        // With nothing selected the label reverts and the four actions are disabled; tvMove's
        // enabled state stands for the whole group, so they are switched only when it differs.
        if (wrongBookAdapter == null || mSelectWrongBookIds.size() == 0) {
            if (!dataBinding.viewAllMoveDelete.tvAllSelected.getText().equals(StringUtils.getString(R.string.all_selected))) {
                dataBinding.viewAllMoveDelete.tvAllSelected.setText(R.string.all_selected);
            }

            if (dataBinding.viewAllMoveDelete.tvMove.isEnabled()) {
                dataBinding.viewAllMoveDelete.tvDelete.setEnabled(false);
                dataBinding.viewAllMoveDelete.tvMove.setEnabled(false);
                dataBinding.viewAllMoveDelete.tvAddTag.setEnabled(false);
                dataBinding.viewAllMoveDelete.tvBatchExport.setEnabled(false);
            }
        } else {
            // When every question is selected the label switches to the cancel text; e.g. 5
            // questions and 5 ids.
            if (mSelectWrongBookIds.size() == listSize) {
                if (dataBinding.viewAllMoveDelete.tvAllSelected.getText().equals(StringUtils.getString(R.string.all_selected))) {
                    dataBinding.viewAllMoveDelete.tvAllSelected.setText(R.string.all_cancel);

                }
                if (!dataBinding.viewAllMoveDelete.tvMove.isEnabled()) {
                    dataBinding.viewAllMoveDelete.tvDelete.setEnabled(true);
                    dataBinding.viewAllMoveDelete.tvMove.setEnabled(true);
                    dataBinding.viewAllMoveDelete.tvAddTag.setEnabled(true);
                    dataBinding.viewAllMoveDelete.tvBatchExport.setEnabled(true);
                }
            } else {
                if (!dataBinding.viewAllMoveDelete.tvAllSelected.getText().equals(StringUtils.getString(R.string.all_selected))) {
                    dataBinding.viewAllMoveDelete.tvAllSelected.setText(R.string.all_selected);
                }
                if (!dataBinding.viewAllMoveDelete.tvMove.isEnabled()) {
                    dataBinding.viewAllMoveDelete.tvDelete.setEnabled(true);
                    dataBinding.viewAllMoveDelete.tvMove.setEnabled(true);
                    dataBinding.viewAllMoveDelete.tvAddTag.setEnabled(true);
                    dataBinding.viewAllMoveDelete.tvBatchExport.setEnabled(true);
                }
            }
        }
        // Print-now follows the selection size on its own, outside the tvMove group check.
        dataBinding.viewAllMoveDelete.tvPrintNow.setEnabled(wrongBookAdapter != null && mSelectWrongBookIds.size() != 0);
    }

    /**
     * 将view 设置全部选择 或者 取消 来改变子menu的状态
     *
     * @param isAll
     */
    private void setViewAllState(boolean isAll) {
        // Selecting all marks every question row and adds its id; deselecting only clears flags
        // because the caller has already emptied the id list.
        List<IWrongBookMultiTypeInterface> dataList = wrongBookAdapter.getData();
        if (isAll) {
            for (IWrongBookMultiTypeInterface wrongBookData : dataList) {
                if (wrongBookData instanceof WrongBookEntityNew) {
                    WrongBookEntityNew wrongBookEntity = (WrongBookEntityNew) wrongBookData;
                    wrongBookEntity.setSelect(true);
                    mSelectWrongBookIds.add(wrongBookEntity.getId());
                }
            }
        } else {
            for (IWrongBookMultiTypeInterface wrongBookData : dataList) {
                if (wrongBookData instanceof WrongBookEntityNew) {
                    WrongBookEntityNew wrongBookEntity = (WrongBookEntityNew) wrongBookData;
                    wrongBookEntity.setSelect(false);
                }
            }
        }
        wrongBookAdapter.notifyDataSetChanged();
        changeBottomMenuViewStatus();
    }

    /**
     * Builds the picker once and reuses it on later calls.
     */
    public void showTimePickerView() {
        if (selectTimePicker != null) {
            selectTimePicker.show();
            return;
        }
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Dates from 1930-01-01 up to now can be picked, defaulting to the current time.
        startDate.setTime(TimeUtils.string2Date("1930-01-01 01:01:01"));
        endDate.setTime(TimeUtils.getNowDate());
        selectTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(requireContext(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtils.eTag("showTimePickerView", "showTimePickerView  " + date.toString());
            }
        })
                // 时间选择范围
                .setRangDate(startDate, endDate)
                // 默认时间
                .setDate(selectedDate)
                // 确认、取消按钮点击事件监听
                .setLayoutRes(R.layout.pickerview_custom_time_wrong_book_list, v -> {
                    // Confirm pushes the chosen date to onTimeSelect through returnData before
                    // closing.
                    v.findViewById(R.id.tv_confirm).setOnClickListener(constKey -> {
                        selectTimePicker.returnData();
                        selectTimePicker.dismiss();
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(
                            constKey -> selectTimePicker.dismiss());
                })
                .setContentTextSize(20)
                // 选择模式
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(StringUtils.getString(R.string.year_title), StringUtils.getString(R.string.month_title), "", "", "", "")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFF979797)
                .build();
        selectTimePicker.show();
    }

    /**
     * 显示选择错题本 View
     */
    private void showWrongBookList() {
        // An empty id string means no selection and only shows a toast.
        String ids = getSelectedID();
        if (TextUtils.isEmpty(ids)) {
            ToastHelper.showToast(getString(R.string.pls_select_subject_you_move_first));
        } else {
            WrongBookMoveIssueDialogFragment fragment = WrongBookMoveIssueDialogFragment.Companion.newInstance(mWrongBookEntity.getId(), ids);
            // After a move the selection is cleared, Back leaves edit mode through
            // backPressedCallback, and the refresh message reloads page one through the observer
            // in observe.
            fragment.setMoveCallback(isActivityBack -> {
                mSelectWrongBookIds.clear();
                requireActivity().onBackPressed();
                page = 1;
                getParameter();
                LiveEventBus.get("notify_refresh_wrong_book_list_data", Integer.class).post(1);
            });
            fragment.show(getChildFragmentManager(), "WrongBookMoveIssueDialogFragment");
        }
    }

    private void showDelete() {
        String ids = getSelectedID();
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showShort(R.string.please_select_wan_to_delete_item_firest);
        } else {
            // On confirm the view model deletes the joined ids from this book; the result comes
            // back as operation type 2.
            new ConfirmDialog2(getActivity(), getString(R.string.are_you_sure_delete), "", "",
                    () -> viewModel.deleteQuestion(ids, String.valueOf(subjectId)))
                    .show();
        }
    }

    private void showDialogFragment(Bundle bundle) {
        // Any dialog already shown under the same tag is removed first, so only one instance
        // exists.
        LantalixWrongBookDialogFragment preDialogFragment = (LantalixWrongBookDialogFragment) getChildFragmentManager().findFragmentByTag("LantalixWrongBookDialogFragment");
        if (preDialogFragment != null) {
            // 说明存在则删除
            getChildFragmentManager().beginTransaction().remove(preDialogFragment).commit();
        }
        LantalixWrongBookDialogFragment dialogFragment = new LantalixWrongBookDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "LantalixWrongBookDialogFragment");
        dialogFragment.setResultListerner(new LantalixWrongBookDialogFragment.LantalixWrongBookListener() {
            @Override
            public void updateResult(int ranking, int classId, String schoolName, String cityCode) {
            }

            @Override
            public void createResult(WrongBookEntityNew wrongBookEntity) {
                // A newly created book is passed to the view model.
                viewModel.addSubjectData(wrongBookEntity);
            }
        });
    }

    /**
     * Sets the edit flag on every question row and clears all select flags, then redraws the list.
     */
    private void setViewInEditState(boolean isEdit) {
        List<IWrongBookMultiTypeInterface> dataList = wrongBookAdapter.getData();
        for (IWrongBookMultiTypeInterface wrongBookData : dataList) {
            if (wrongBookData instanceof WrongBookEntityNew) {
                WrongBookEntityNew wrongBookEntity = (WrongBookEntityNew) wrongBookData;
                wrongBookEntity.setEdit(isEdit);
                wrongBookEntity.setSelect(false);
            }
        }

        wrongBookAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread and skips events whose updated flag is set; others reload page one.
     * It also receives the event this fragment posts after a move or delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWrongBook(Event.UpdateWrongBookEvent event) {
        if (event.getUpdated()) return;
        page = 1;
        getParameter();
        viewModel.getFilterWrongBookListData(requestParams);
    }

    private void showBindWrongBookDialog(UserWrongBookEntity wrongBookEntity) {
        WrongBookIconListDialogFragment createWrongBookDialogFragment
                = WrongBookIconListDialogFragment.Companion.onInstance(wrongBookEntity);
        // Deleting the book from this dialog asks other lists to refresh and closes this screen.
        createWrongBookDialogFragment.setDeleteCallback(ignored -> {
            LiveEventBus.get("notify_refresh_wrong_book_list_data", Integer.class).post(1);
            requireActivity().onBackPressed();
        });
        // A successful bind replaces the held book and broadcasts the new entity.
        createWrongBookDialogFragment.setSuccessCallback(entity -> {
            mWrongBookEntity = entity;
            LiveEventBus.get("notify_wrong_book_entity_change", UserWrongBookEntity.class)
                    .post(mWrongBookEntity);
        });
        createWrongBookDialogFragment.show(getChildFragmentManager(), "WrongBookIconListDialogFragment");
    }

    private void showCreateWrongBookDialogFragment() {
        WrongBookIconListDialogFragment createWrongBookDialogFragment
                = WrongBookIconListDialogFragment.Companion.onInstance(mWrongBookEntity.getGrade_id(), mWrongBookEntity);
        createWrongBookDialogFragment.setSuccessCallback(entity -> {
            mWrongBookEntity = entity;
            // The title here is set to the full name, without the truncation used in initToolBar.
            dataBinding.titleMiddle.setText(entity.getName());
            LiveEventBus.get("notify_wrong_book_entity_change", UserWrongBookEntity.class)
                    .post(mWrongBookEntity);
        });
        createWrongBookDialogFragment.show(getChildFragmentManager(), "WrongBookIconListDialogFragment");
    }

    /**
     * Collects question rows by their select flag, skipping headers; an empty adapter gives an
     * empty list.
     */
    private ArrayList<WrongBookEntityNew> getSelectedData() {
        ArrayList<WrongBookEntityNew> selectedData = new ArrayList<>();
        List<IWrongBookMultiTypeInterface> dataList = wrongBookAdapter.getData();
        if (dataList == null || dataList.size() == 0) {
            return selectedData;
        }

        for (IWrongBookMultiTypeInterface wrongBookData : dataList) {
            if (!(wrongBookData instanceof WrongBookEntityNew)) continue;

            WrongBookEntityNew wrongBookEntity = (WrongBookEntityNew) wrongBookData;
            if (wrongBookEntity.isSelect()) selectedData.add(wrongBookEntity);
        }

        return selectedData;
    }


    /**
     * Joins ids in selection order with commas, e.g. [12, 7, 30] gives "12,7,30"; with no
     * selection it returns an empty string, which callers test with TextUtils.isEmpty.
     */
    private String getSelectedID() {
        if (mSelectWrongBookIds == null || mSelectWrongBookIds.size() == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSelectWrongBookIds.size(); i++) {
            sb.append(mSelectWrongBookIds.get(i));
            if (i != mSelectWrongBookIds.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static book id set by gotoScan, then unregisters from EventBus.
        AddQuestionActivity.ADD_WRONGBOOK_SUBJECT_ID = 0;
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }
}
