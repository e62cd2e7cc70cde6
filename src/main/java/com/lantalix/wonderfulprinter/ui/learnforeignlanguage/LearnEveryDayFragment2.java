/*
 * Shows the words planned for one day of a word-book study plan, starting on today, and lets the
 * user pick another day from a year calendar or open a print page for the shown day. onInit sets
 * today's date, builds the toolbar and list, then initData asks the view model for the book's
 * plan. When the plan arrives, the fragment derives the plan's start and end days and the day
 * count, then requests the selected day's words, whose arrival fills the list. Day values are kept
 * as int seconds since the epoch. A picked calendar day arrives over EventBus, so the fragment
 * registers in onCreate and unregisters in onDestroy.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentEverydayLearn2Binding;
import com.lantalix.wonderfulprinter.entity.EveryDayWordsEntity;
import com.lantalix.wonderfulprinter.entity.EveryLearnWordModel;
import com.lantalix.wonderfulprinter.entity.WordBookEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.widget.EnglishWrodDetailDialog;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class LearnEveryDayFragment2 extends BaseFragment<LearnEveryDayViewModel, FragmentEverydayLearn2Binding> {

    private int bookId;
    private LearnEveryDayAdapter mAdapter;
    private String mCurrentBookName;
    private int month;//当前的时间
    private int year;
    private int day;
    private int progressDay;//当前进行的天数
    /**
     * Plan start and end, the selected day and today are all seconds since the epoch, as produced
     * by string2Millis or calculationPlanedFinishDay; the selected day starts equal to today.
     */
    private int mStartDayMillis;
    private int mEndDayMillis;
    private int mCurrentDayMillis;//当前选中的日期
    private int mToDayMillis;
    /**
     * Stops the completion footer being added a second time when today's words load again.
     */
    private boolean isAddFootView;
    private int mStudyCount;


    /**
     * 计算计划结束的日期
     */
    private int calculationPlanedFinishDay(WordBookEntity entity) {
        // Returns the plan end in seconds: the stored finish date when present, otherwise now plus
        // the days still needed at the daily rate, rounded up. For example, total 100, count 30
        // and daily 20 leave 70 words; 70/20 is 3 remainder 10, so 4 days from now. daily_count
        // must be non-zero or the division throws ArithmeticException.
        long finishDate;
        if (!TextUtils.isEmpty(entity.getFinish_date())) {
            String endString = entity.getFinish_date();
            finishDate = TimeUtils.string2Millis(endString, "yyyy-MM-dd") / 1000;
        } else {
            int preDay = (entity.getTotal() - entity.getCount()) / entity.getDaily_count();
            boolean real_days = ((entity.getTotal() - entity.getCount()) % entity.getDaily_count()) > 0;
            if (real_days) {
                preDay = preDay + 1;
            }
            finishDate = (preDay * 24L * 3600 * 1000 + TimeUtils.getNowMills()) / 1000;
        }
        return (int) finishDate;
    }

    private void initData() {
        viewModel.getBookPlanedStatus(bookId);
        viewModel.getWrodBookEntity().observe(this, new Observer<WordBookEntity>() {
            @Override
            public void onChanged(@Nullable WordBookEntity entity) {
                if (null == entity) {
                    return;
                }
                // The daily count is reused later, as the first argument of every words request
                // and as the count handed to the print page.
                mStudyCount = entity.getDaily_count();
                mCurrentBookName = entity.getBook_name();
                // A plan whose finish date is before today counts as complete; that sets the
                // binding's loading flag and hides the print button.
                dataBinding.setLoading(LearnEveryDayFragment2.this.isComplete(entity.getFinish_date()));
                dataBinding.toolbar.titleRight.setVisibility(isComplete(entity.getFinish_date()) ? View.GONE : View.VISIBLE);
                mEndDayMillis = calculationPlanedFinishDay(entity);
                //求出当前学到第几天
                long startTime = TimeUtils.string2Millis(entity.getCreated_at().substring(0, 10), "yyyy-MM-dd");
                // Ceiling division of the time since the plan's start day by one day. For example,
                // 10 hours gives 0 whole days plus a remainder, so 1.
                long period = System.currentTimeMillis() - startTime;
                long timepoor = period / (24 * 60 * 60 * 1000);
                progressDay = (int) timepoor;
                boolean oday = (period % (24 * 60 * 60 * 1000)) > 0;
                if (oday)
                    progressDay = progressDay + 1;
                dataBinding.toolbar.titleMiddle.setText(getString(R.string.monty_day_total_day, month, day, progressDay));
                //created_at 以 yyyy-MM-dd 开头
                String yearS = entity.getCreated_at().substring(0, 4);
                String monthS = entity.getCreated_at().substring(5, 7);
                String dayS = entity.getCreated_at().substring(8, 10);
                // The start day is midnight of the creation date in seconds, the same form as
                // mToDayMillis, and it is passed to the calendar as its lower bound.
                mStartDayMillis = string2Millis(Integer.valueOf(yearS), Integer.valueOf(monthS), Integer.valueOf(dayS));
                // Words are requested only after the plan arrives because the request needs
                // mStudyCount; the day is today on first load, or whatever the calendar last
                // chose.
                getDayPlanedWords(mStudyCount, bookId, mCurrentDayMillis);
            }
        });
        viewModel.getEveryDayWrod().observe(this, new Observer<List<EveryDayWordsEntity>>() {
            @Override
            public void onChanged(@Nullable List<EveryDayWordsEntity> everyDayWordsEntities) {
                if (everyDayWordsEntities == null) {
                    return;
                }
                // Every item is tagged with the everyday-word model before the adapter receives
                // the list.
                for (EveryDayWordsEntity entity : everyDayWordsEntities) {
                    entity.setModel(EveryLearnWordModel.EveryDayWord);
                }
                mAdapter.setNewData(everyDayWordsEntities);
                // The footer is re-evaluated after each load because it depends on which day is
                // shown.
                scrollListener();
            }
        });
    }

    private void initToolbar() {
        // progressDay is still 0 at this point; the plan observer rewrites this title once the
        // plan arrives.
        dataBinding.toolbar.titleMiddle.setText(getString(R.string.monty_day_total_day, month, day, progressDay));
        dataBinding.toolbar.titleLeftBtn.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        dataBinding.toolbar.titleMiddle.setOnClickListener(v -> {
            // The calendar receives the plan range and the selected day; a newly picked day comes
            // back to this fragment as ItemYearParentClickEvent.
            Bundle args = new Bundle();
            args.putInt("bookId", bookId);
            args.putInt("mStartDayMillis", mStartDayMillis);
            args.putInt("endDayMillis", mEndDayMillis);
            args.putInt("mSelectedDayMillis", mCurrentDayMillis);
            // Seconds are scaled back to milliseconds, and the year is read as the first four
            // characters of TimeUtils' default date format.
            int max_year = Integer.parseInt(TimeUtils.millis2String(mEndDayMillis * 1000L).substring(0, 4));
            int min_year = Integer.parseInt(TimeUtils.millis2String(mStartDayMillis * 1000L).substring(0, 4));
            args.putInt("maxYear", max_year);
            args.putInt("minYear", min_year);
            addNewFragment(YearCalendarFragment.newInstance(args), R.id.fg_container);
        });
        dataBinding.toolbar.titleRight.setOnClickListener(v -> {
            MessageHelper.showMessage(getContext(), ".xuewaiyu.dayin");
            Bundle args = new Bundle();
            // The print page gets the selected day, so it works on whichever day the list
            // currently shows.
            args.putInt("type", SelfTestPrintsFragment.EVERYDAY_WORD);
            args.putInt("count", mStudyCount);
            args.putInt("studyId", bookId);
            args.putInt("timeStamp", mCurrentDayMillis);
            addNewFragment(SelfTestPrintsFragment.newInstance(args), R.id.fg_container);
        });
    }

    private boolean isComplete(String finishDate) {
        // A null or empty finish date means not complete. Otherwise the plan is complete only when
        // today is strictly after the finish date, so on the finish day itself this returns false.
        if (TextUtils.isEmpty(finishDate))
            return false;
        boolean isComplete = false;
        String toDayString = year + "-" + month + "-" + day;
        if (TimeUtils.string2Millis(toDayString, "yyyy-MM-dd") > TimeUtils.string2Millis(finishDate, "yyyy-MM-dd"))
            isComplete = true;
        return isComplete;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getItemYearParentClickEvent(Event.ItemYearParentClickEvent event) {
        mCurrentDayMillis = string2Millis(event.getYear(), event.getMonth(), event.getPosition());
        dataBinding.toolbar.titleMiddle.setText(getString(R.string.monty_day_total_day, event.getMonth(), event.getPosition(), progressDay));
        getDayPlanedWords(mStudyCount, bookId, mCurrentDayMillis);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void scrollListener() {
        // The completion footer appears only while today is the selected day; any other day
        // removes it.
        if (mToDayMillis == mCurrentDayMillis) {
            if (isAddFootView)
                return;
            final View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_complete_study, null);
            mAdapter.addFooterView(footView);
            isAddFootView = true;
        } else {
            mAdapter.removeAllFooterView();
            isAddFootView = false;
        }
    }


    @Override
    public Class<LearnEveryDayViewModel> viewModelClass() {
        return LearnEveryDayViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_everyday_learn_2;
    }


    @Override
    public void onInit() {
        if (getArguments() != null) {
            bookId = getArguments().getInt("bookId", 0);
        }
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Today's midnight in seconds; the list opens on today.
        mToDayMillis = string2Millis(year, month, day);
        mCurrentDayMillis = mToDayMillis;
        // The toolbar listeners read fields only when clicked, so they see values the plan
        // observer fills in later.
        initToolbar();
        mAdapter = new LearnEveryDayAdapter();
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(mAdapter);
        // Tapping a word opens a detail dialog for that word.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EveryDayWordsEntity everyDayWordsEntity = (EveryDayWordsEntity) adapter.getItem(position);
            EnglishWrodDetailDialog dialog = new EnglishWrodDetailDialog(getActivity(), everyDayWordsEntity.getWord());
            dialog.show();
        });
        // initData runs last so the adapter exists before its observers can fire.
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving this screen asks LearnForeginLanguageWebFragment to reload its page, through the
        // event that fragment subscribes to.
        EventBus.getDefault().post(new Event.NotifyLearLanguageWebFragmentReloadEvent());
    }

    private int string2Millis(int year, int month, int day) {
        // Returns midnight of the given date in seconds.
        return string2Millis(year, month, day, 0, 0, 0);
    }

    private int string2Millis(int year, int month, int day, int hour, int minute, int seconde) {
        // Builds an unpadded year-month-day hour:minute:second string and parses it with
        // TimeUtils' default pattern; the millisecond result is divided by 1000 and cast to int.
        long total_millis = TimeUtils.string2Millis(year + "-" + month + "-" + day
                + " " + hour + ":" + minute + ":" + seconde);
        return (int) (total_millis / 1000);
    }

    private void getDayPlanedWords(int page, int study_id, int count) {
        viewModel.getDayPlanedWords(page, study_id, count);
    }

}
