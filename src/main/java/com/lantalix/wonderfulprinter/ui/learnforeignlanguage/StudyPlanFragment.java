/*
 * Shows the user's current word-study plan as a card, with pages of word-library categories below
 * it, and lets the user set, change, replace or drop the plan's daily word count. initData asks
 * StudyPlanViewModel for the current plan and the categories, then renders whatever their LiveData
 * emit. An EventBus event starts adding a plan for a chosen library. A single option picker is
 * built once and shared: isEdit, pickViewData and options decide what it shows and whether its
 * confirm updates the existing plan or creates a new one. Picker choices and successful deletions
 * post a reload event on the EventBus.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentStudyPlanBinding;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserLearnPlanedEntity;
import com.lantalix.wonderfulprinter.entity.WordLibCategoryBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.widget.BaseDialog;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.SingleObserver;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

public class StudyPlanFragment extends BaseFragment<StudyPlanViewModel, FragmentStudyPlanBinding>
        implements View.OnClickListener {

    /**
     * Built once by createOptionView at the end of initData; showPickView and the picker's own
     * buttons use it, so it must exist before anything opens the picker.
     */
    private OptionsPickerView mPvCustomOptionsView;
    /**
     * Picker index last chosen or derived from the plan's daily count; iv_edit opens the picker at
     * it.
     */
    private int options;
    private BaseDialog dialog;
    private List<String> pickViewData;
    /**
     * Decides what a picker confirm does: true updates the daily count of learnPlanedEntity, false
     * creates a plan for workLibEntity. Delete and edit clicks set it true, and the add-plan event
     * sets it false.
     */
    private boolean isEdit = true;
    /**
     * Plan shown in the card; null when the user has none, and then delete and edit clicks do not
     * act on it.
     */
    private UserLearnPlanedEntity learnPlanedEntity;
    /**
     * Library chosen through the add-plan event; its count sizes the picker in changePlan and its
     * type is sent when creating the plan.
     */
    private OfficialWorkLibEntity workLibEntity;

    /**
     * Fills the picker for the library in workLibEntity and opens it at the first entry;
     * workLibEntity must be set before this runs.
     */
    private void changePlan() {
        pickViewData = viewModel.getPickViewData(workLibEntity.getNum());
        options = 0;
        showPickView(pickViewData, 0);
    }

    private void createOptionView() {
        // The select callback runs when returnData is called from the confirm button. It reads the
        // daily number from the chosen entry, updates or creates the plan depending on isEdit, and
        // then posts the reload event.
        mPvCustomOptionsView = new OptionsPickerBuilder(getContext(), (options1, option2, options3,
                                                                        v) -> {
            //返回的分别是三个级别的选中位置
            int daily_num = viewModel.getDailyNum(pickViewData.get(options1));
            // Remembered so that a later edit with no plan present reopens the picker at this
            // entry.
            this.options = options1;
            if (isEdit) {
                updateBookPlanedDailyCount(daily_num);
            } else {
                createUserLearnPlaned(daily_num);
            }
            EventBus.getDefault().post(new Event.NotifyLearLanguageWebFragmentReloadEvent());
        }).setLayoutRes(R.layout.pickview_study_plan, v -> {
            v.findViewById(R.id.tv_cancel).setOnClickListener(view -> mPvCustomOptionsView.dismiss());
            v.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                mPvCustomOptionsView.returnData();
                mPvCustomOptionsView.dismiss();
            });
        }).isCenterLabel(false).setOptionsSelectChangeListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置

        }).setDividerColor(0xffe9e9e9).setLineSpacingMultiplier(2).setOutSideCancelable(false).build();
    }

    /**
     * Asks for confirmation in a bottom dialog before acting on the current plan. With isDelete
     * true the plan with bookId is deleted; otherwise the picker opens for the library in
     * workLibEntity. The confirming action is attached to the tv_title view, and tv_cancel or a
     * touch outside only closes the dialog.
     */
    private void deleteCurrentPlan(boolean isDelete, int bookId) {
        dialog = new BaseDialog.DialogBuilder(getActivity()).setLayout(R.layout.dialog_reconfirm_item)
                .setGravity(Gravity.BOTTOM)
                .setText(R.id.tv_title, isDelete ? getString(R.string
                        .are_you_sure_to_abandon_current_study_plan) : getString(R.string
                        .are_you_sure_to_replace_current_study_plan)).setOnClickListener(R.id.tv_title, view -> {
                    if (isDelete) {
                        deleteUserPlan(bookId);
                    } else {
                        changePlan();
                    }
                    // The dialog closes as soon as the action starts; the delete itself finishes
                    // later.
                    dialog.dismiss();
                }).setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss()).setCancelableOnTouchOutside(true).build();
        dialog.show();
    }

    private void deleteUserPlan(int bookId) {
        // The Single runs on the io scheduler and reports on the main thread, so the view and
        // EventBus updates below happen on the UI thread.
        viewModel.deleteUserPlan(bookId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to autoDispose from BaseFragment.
                autoDispose(d);
            }

            @Override
            public void onSuccess(Response<Boolean> booleanResponse) {
                // Only a true result clears the card and the cached plan; a false one shows the
                // response's errors and leaves both as they were.
                if (booleanResponse.isResult()) {
                    dataBinding.relativeLayout.setVisibility(View.GONE);
                    learnPlanedEntity = null;
                    EventBus.getDefault().post(new Event.NotifyLearLanguageWebFragmentReloadEvent());
                } else {
                    PrintUtils.handleResponseError(booleanResponse.getErrors());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, and the card stays as it was.
                LogUtils.e(e.getMessage());
            }
        });
    }

    /**
     * Starts both requests and observes their results with this fragment as lifecycle owner; each
     * new plan or category list re-renders the matching part of the screen.
     */
    private void initData() {
        viewModel.getUserCurrentStudy();
        viewModel.getCurrentPlan().observe(this, (planedEntity) -> {
            if (planedEntity != null) {
                // While a plan is present, picker confirms update it unless an add-plan event
                // changes isEdit.
                isEdit = true;
                dataBinding.relativeLayout.setVisibility(View.VISIBLE);
                learnPlanedEntity = planedEntity;
                if (!TextUtils.isEmpty(planedEntity.getIcon())) {
                    Glide.with(getActivity()).load(learnPlanedEntity.getIcon()).into(dataBinding.wordLibBinding.icon);
                }
                dataBinding.wordLibBinding.name.setText(learnPlanedEntity.getBook_name());
                dataBinding.wordLibBinding.count.setText(learnPlanedEntity.getTotal() + getString(R.string.word));
                // Completion percent in integer arithmetic, rounded down: 45 of 300 words gives
                // 4500 / 300 = 15, and 2 of 3 gives 200 / 3 = 66.
                int percent = learnPlanedEntity.getCount() * 100 / learnPlanedEntity.getTotal();
                dataBinding.wordLibBinding.state.setText(getString(R.string.complete) + percent + "%");
                dataBinding.wordLibBinding.state.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                dataBinding.wordLibBinding.stateIcon.setVisibility(View.GONE);
                dataBinding.wordLibBinding.state.setVisibility(View.VISIBLE);
                // Picker entries and start index are prepared now so that iv_edit can open at the
                // plan's current daily count.
                pickViewData = viewModel.getPickViewData(learnPlanedEntity.getTotal());
                options = viewModel.getPickViewIndex(pickViewData, learnPlanedEntity.getDaily_count());
                dataBinding.wordLibBinding.line.setVisibility(View.GONE);
                dataBinding.officialLayout.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            } else {
                // With no plan the card is hidden, and the official layout takes the background
                // color instead of white.
                dataBinding.relativeLayout.setVisibility(View.GONE);
                dataBinding.officialLayout.setBackgroundColor(getResources().getColor(R.color.background_color));
            }
        });
        viewModel.getWordCategoriesData();
        viewModel.getWordCategories().observe(this, (wordLibCategoryBeans) -> {
            // The category LiveData starts with an empty list, so this runs first with no pages
            // and again when the request answers, building a new adapter and indicator each time.
            WordLibFragmentAdapter wordLibFragmentAdapter = new WordLibFragmentAdapter(getChildFragmentManager(), wordLibCategoryBeans);
            dataBinding.viewPager.setAdapter(wordLibFragmentAdapter);
            dataBinding.viewPager.setScroll(false);
            initIndicator(wordLibCategoryBeans);
        });
        // Built last, before any picker can be shown.
        createOptionView();
    }

    /**
     * Builds one tab title per category and binds the tabs to the pager, so tab selection and page
     * position follow each other.
     */
    private void initIndicator(List<WordLibCategoryBean> data) {
        MagicIndicator magicIndicator = dataBinding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView =
                        new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout
                        .simple_pager_title_layout, null);
                TextView titleText = customLayout.findViewById(R.id.title_text);
                titleText.setText(data.get(index).getName());
                commonPagerTitleView.setContentView(customLayout);
                // A selected tab gets white text on the main-color background, and the others get
                // dark text on a gray background. The enter and leave hooks are empty, so colors
                // change only on selection, not during swipes.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                        titleText.setBackground(getResources().getDrawable(R.drawable.bg_main_color_6dp));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.text_color_333333));
                        titleText.setBackground(getResources().getDrawable(R.drawable.bg_dadada_6dp));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                });
                // Tapping a tab switches the pager to that category.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dataBinding.viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // Null means no indicator line is drawn; the title backgrounds alone mark the
                // selection.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, dataBinding.viewPager);
    }

    private void initView() {
        // Wraps this fragment's onClick in DebouncedClickListener before giving it to the layout
        // as click handler.
        dataBinding.setClickHandler(new DebouncedClickListener(this));
        dataBinding.titleBar.showLeftViews();
        dataBinding.titleBar.setLeftBtnOnclickListener(view1 -> getActivity().finish());
    }

    /**
     * Delivered on the main thread because it may open a dialog or the picker. It sets up creating
     * a plan for the event's library: with an existing plan the user first confirms in the dialog,
     * otherwise the picker opens at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserAddPlanedEvent(Event.IncreaseUserStudyPlanedEvent event) {
        workLibEntity = event.getWorkLib();
        isEdit = false;
        if (learnPlanedEntity != null) {
            deleteCurrentPlan(false, learnPlanedEntity.getId());
        } else {
            changePlan();
        }
    }

    @Override
    public void onClick(View v) {
        // Both actions work on the existing plan, so they reset isEdit to true even after an
        // add-plan event.
        switch (v.getId()) {
            case R.id.iv_delete:
                isEdit = true;
                if (learnPlanedEntity != null) {
                    deleteCurrentPlan(true, learnPlanedEntity.getId());
                }
                break;
            case R.id.iv_edit:
                isEdit = true;
                if (learnPlanedEntity != null) {
                    // Recomputed from the plan, because an earlier add-plan flow may have left
                    // picker data for another library.
                    pickViewData = viewModel.getPickViewData(learnPlanedEntity.getTotal());
                    options = viewModel.getPickViewIndex(pickViewData, learnPlanedEntity.getDaily_count());
                }
                // With no plan this reopens whatever picker data is left, or shows nothing if none
                // was ever built.
                showPickView(pickViewData, options);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so add-plan events reach the fragment for
        // its whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onInit() {
        initView();
        initData();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_study_plan;
    }

    /**
     * Sends the chosen library's type with the daily count; the resulting plan reaches the card
     * through the currentPlan LiveData.
     */
    private void createUserLearnPlaned(int daily_num) {
        viewModel.createUserLearnPlaned(workLibEntity.getType(), daily_num);
    }

    public static StudyPlanFragment newInstance() {
        return new StudyPlanFragment();
    }

    /**
     * Does nothing when there are no entries; otherwise it loads them as a single-level list and
     * preselects index.
     */
    private void showPickView(List<String> pickViewData, int index) {
        if (pickViewData == null) {
            return;
        }
        mPvCustomOptionsView.setPicker(pickViewData, null, null);
        mPvCustomOptionsView.setSelectOptions(index);
        mPvCustomOptionsView.show();
    }

    /**
     * Uses the id of the shown plan; the updated plan comes back through currentPlan.
     */
    private void updateBookPlanedDailyCount(int daliyCount) {
        viewModel.updateBookPlanedDailyCount(learnPlanedEntity.getId(), daliyCount);
    }

    @Override
    public Class<StudyPlanViewModel> viewModelClass() {
        return StudyPlanViewModel.class;
    }

    /**
     * Supplies one OfficialWordFragment per category, created on demand by
     * FragmentStatePagerAdapter.
     */
    public class WordLibFragmentAdapter extends FragmentStatePagerAdapter {

        private List<WordLibCategoryBean> mWordLibCategoryBeans;

        public WordLibFragmentAdapter(FragmentManager fm, List<WordLibCategoryBean> mWordLibCategoryBeans) {
            super(fm);
            this.mWordLibCategoryBeans = mWordLibCategoryBeans;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new OfficialWordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("CAT_ID", mWordLibCategoryBeans.get(position).getId());
            // Read when the page is created, so a page that already exists keeps the card
            // visibility it saw then.
            bundle.putBoolean("havePlane", dataBinding.relativeLayout.getVisibility() == View.VISIBLE);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mWordLibCategoryBeans.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the MagicIndicator, not from this adapter.
            return super.getPageTitle(position);
        }
    }
}
