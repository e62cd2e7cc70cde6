/*
 * Shows a scrolling calendar of month pages between two years and marks a study plan and studied
 * days on it. initView reads the year bounds, selected day, plan start and end and an id from the
 * arguments, then requests study records for the whole span; on a 200 response initCalendarData
 * builds one ItemYearParent per month, fills the adapter and items, and the list scrolls to the
 * current month. Every day value is whole epoch seconds from string2Millis, so arguments and
 * server records are compared in that unit. A scroll listener shows the first visible page's value
 * as the title, and the back button or an EventBus click event leaves the screen.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import repository.StudyPlanRepository;

import com.blankj.utilcode.util.TimeUtils;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.ItemYearParent;
import com.lantalix.wonderfulprinter.databinding.FragmentYearCalendarBinding;
import com.lantalix.wonderfulprinter.entity.LearnPlanedModel;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.YearCalendarEntity;
import com.lantalix.wonderfulprinter.foundation.utils.DateUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class YearCalendarFragment extends BaseFragment {



    /**
     * Root view and binding are cached so a recreated view hierarchy reuses them instead of
     * inflating again.
     */
    private View view;
    private FragmentYearCalendarBinding mBinding;


    /**
     * Last string written to the title; onScrolled compares against it to skip repeated updates.
     */
    private String year = "";
    /**
     * Selected day, plan end and plan start, in epoch seconds as string2Millis produces them; each
     * stays 0 when there are no arguments or its key is absent.
     */
    private int mSeletctDayMillis;

    private int mEndDayMillis;
    private int mStartDayMillis;

    /**
     * Inclusive year bounds of the calendar; the id is sent with the study record request.
     */
    private int mMaxYear;
    private int mMinYear;
    private int mStudyId;
    private StudyPlanRepository repository;
    /**
     * Kept from onSubscribe so onDestroy can cancel the request if it is still running.
     */
    private Disposable mStudyRecordsDisposable;

    private FastItemAdapter<ItemYearParent> yearParentAdapter = new FastItemAdapter<>();

    private StringBuilder stringBuilder;

    /**
     * Holds the same pages as the adapter, so an adapter position indexes straight into it for the
     * title and the initial scroll.
     */
    private List<ItemYearParent> items = new ArrayList<>();

    public static YearCalendarFragment newInstance(Bundle arguments) {
        YearCalendarFragment yearCalendarFragment = new YearCalendarFragment();
        yearCalendarFragment.setArguments(arguments);
        return yearCalendarFragment;
    }

    /**
     * Midnight of the given day, in seconds.
     */
    private int string2Millis(int year, int month, int day) {
        return string2Millis(year, month, day, 0, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (repository == null) {
            repository = new StudyPlanRepository();
        }

        // Registered here and unregistered in onDestroy, so click events reach this fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and initView run only for the first view; later calls detach the cached root
        // from its old parent first, because Android refuses to add a view that already has a
        // parent.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_year_calendar, container, false);
            view = mBinding.getRoot();
            initView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return mBinding.getRoot();
    }

    /**
     * 根据当前日期想要选中那一天即是那一页
     */
    private int getCurrentDayPosition(List<ItemYearParent> itemYearParents, int year, int month) {
        // Returns the index of the first page holding any cell with that year and month, or -1.
        // Pages run month by month from mMinYear, so with mMinYear 2018, March 2019 is found at 12
        // + 2 = 14.
        for (int i = 0; i < itemYearParents.size(); i++) {
            ItemYearParent itemYearParent = itemYearParents.get(i);
            List<YearCalendarEntity> entities = itemYearParent.getEntities();
            for (YearCalendarEntity entity : entities) {
                if (entity.getYear() == year && entity.getMonth() == month) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 初始化日历
     */
    private void initCalendarData(int minYear, int maxYear, Response<List<Integer>> response) {
        List<ItemYearParent> itemYearParents = new ArrayList<>();
        // minYear itself is the loop variable, giving twelve pages per year; bounds 2018 and 2020
        // yield 36 pages.
        for (; minYear <= maxYear; minYear++) {
            for (int i = 1; i <= 12; i++) {
                List<YearCalendarEntity> entities = new ArrayList<>();
                stringBuilder = new StringBuilder();
                stringBuilder.append(minYear + "-").append(String.valueOf(i)).append("-1");
                //显示几号就是有多少空,一号有一个空，二号有两个空，以此类推..
                int dayOfWeek = DateUtils.getDayOfWeek(stringBuilder.toString());
                int daysInMonth = DateUtils.getDaysInMonth(minYear, i);
                // Example: if getDayOfWeek returns 3 for the 1st, three empty cells lead the page
                // and needVisible is 4, so days 1 to 4 get needInVisible true and later days
                // false.
                int needVisible = 7 - dayOfWeek;
                for (int j = 1; j <= dayOfWeek; j++) {
                    YearCalendarEntity entity = new YearCalendarEntity();
                    entity.setEmpty(true);
                    entities.add(entity);
                }
                for (int k = 1; k <= daysInMonth; k++) {
                    // Midnight of the day in seconds; the day is selected only when the selected
                    // value equals it exactly.
                    int dayMillis = string2Millis(minYear, i, k);
                    YearCalendarEntity entity = new YearCalendarEntity();
                    entity.setYear(minYear);
                    entity.setEmpty(false);
                    entity.setMonth(i);
                    entity.setDay(k);
                    entity.setNeedInVisible(k > needVisible ? false : true);
                    entity.setCurrentDay(TimeUtils.isToday(minYear + "-" + i + "-" + k + " 00:00:00"));
                    entity.setSelectedDay(mSeletctDayMillis == dayMillis ? true : false);
                    entities.add(entity);
                }
                //设置学习计划--开始
                for (YearCalendarEntity entity : entities) {
                    // This pass also visits the leading empty cells. Each day's window runs from
                    // 00:00:00 to 23:59:59, and a cell is flagged start or end when the plan's
                    // start or end value falls inside it, so plan bounds need not be at midnight.
                    int intStartDay = string2Millis(entity.getYear(), entity.getMonth(),
                            entity.getDay(), 0, 0, 0);
                    int intEndDay = string2Millis(entity.getYear(), entity.getMonth(),
                            entity.getDay(), 23, 59, 59);
                    entity.setStart(mStartDayMillis >= intStartDay && mStartDayMillis <= intEndDay ?
                            true : false);
                    //标识学习计划终点
                    entity.setEnd(mEndDayMillis >= intStartDay && mEndDayMillis <= intEndDay ?
                            true : false);

                    boolean isInPlan = false;
                    int startDayMillis = string2Millis(entity.getYear(), entity.getMonth(),
                            entity.getDay());
                    // A day is in the plan when its midnight lies between plan start and end
                    // inclusive; a start at noon on the 5th leaves the 5th outplan, though it is
                    // still flagged as start.
                    if (startDayMillis >= mStartDayMillis && startDayMillis <= mEndDayMillis) {
                        isInPlan = true;
                    }

                    if (isInPlan) {
                        entity.setModel(LearnPlanedModel.inplan);
                    } else {
                        entity.setModel(LearnPlanedModel.outplan);
                    }

                    //查询学习库中改天是否进行过学习
                    for (Integer item : response.getData()) {
                        // Any record second inside the day's window marks it complete; further
                        // matches change nothing.
                        if (item >= intStartDay && item <= intEndDay) {
                            entity.setComplete(true);
                        }
                    }
                }
                //设置学习计划--尾
                itemYearParents.add(new ItemYearParent().setData(entities, minYear));
            }
        }
        // items receives the same pages, keeping its indexes aligned with adapter positions for
        // the scroll listener and getCurrentDayPosition.
        yearParentAdapter.set(itemYearParents);
        items.addAll(itemYearParents);
    }

    private void initView() {

        mBinding.titleBar.setLeftBtnOnclickListener(v -> {
            requireActivity().onBackPressed();
        });

        mBinding.titleBar.showLeftViews();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(yearParentAdapter);

        // Arguments must be read before the request below, which uses the bounds and id.
        if (getArguments() != null) {
            mMinYear = getArguments().getInt("minYear", 2018);
            mMaxYear = getArguments().getInt("maxYear", 2020);
            mSeletctDayMillis = getArguments().getInt("mSelectedDayMillis", 0);
            mEndDayMillis = getArguments().getInt("endDayMillis", 0);
            mStartDayMillis = getArguments().getInt("mStartDayMillis", 0);
            mStudyId = getArguments().getInt("bookId", 0);
        }

        //基于服务器数据进行展示

        //查询已学习记录的...

        repository.getStudyRecords(mStudyId, string2Millis(mMinYear, 1, 1, 0, 0, 1), string2Millis(mMaxYear, 12, 31, 23, 59, 59))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<Integer>>>() {
                    // Runs on the main thread because of observeOn; the request spans 00:00:01 on
                    // 1 January of mMinYear to 23:59:59 on 31 December of mMaxYear, in seconds.
                    @Override
                    public void onSuccess(Response<List<Integer>> response) {
                        // Only code 200 builds the calendar; any other code closes the dialog and
                        // hands the errors to PrintUtils. Calendar.MONTH is zero-based, hence the
                        // + 1 below.
                        if (response.getErrors().getCode() == 200) {
                            initCalendarData(mMinYear, mMaxYear, response);
                            dismissCustomProgressDialog();
                            //设置初始化位置
                            Calendar cd = Calendar.getInstance();
                            mBinding.recyclerView.scrollToPosition(
                                    getCurrentDayPosition(items, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH) + 1));
                        } else {
                            dismissCustomProgressDialog();
                            PrintUtils.handleResponseError(response.getErrors());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog shown here is dismissed on success, error code and
                        // failure alike.
                        mStudyRecordsDisposable = d;
                        showCustomProgressDialog(R.string.loading);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog; the calendar stays empty.
                        dismissCustomProgressDialog();
                    }
                });


        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title takes getPosition of the page at the first visible adapter position,
                // looked up in items, and is set only when that string changes.
                if (year.equals(String.valueOf(items.get(layoutManager.findFirstVisibleItemPosition()).getPosition()))) {
                    return;
                }
                year = String.valueOf(items.get(layoutManager.findFirstVisibleItemPosition()).getPosition());
                mBinding.titleBar.setTitleTxt(year);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * Builds a date-time string, parses it with TimeUtils and divides the milliseconds by 1000,
     * truncating to int seconds; 23:59:59 of a day is 86399 seconds after its midnight.
     */
    private int string2Millis(int minYear, int month, int day, int hour, int min, int sec) {
        return (int) (TimeUtils.string2Millis(minYear + "-" + month + "-" + day + " " + hour + ":" + min +
                ":" + sec) / 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getItemYearParentClickEvent(Event.ItemYearParentClickEvent event) {
        // Any ItemYearParentClickEvent closes this screen through the activity's back handling,
        // delivered on the main thread.
        requireActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing keeps a pending record request from touching the destroyed view.
        if (mStudyRecordsDisposable != null) {
            mStudyRecordsDisposable.dispose();
        }
        super.onDestroy();
    }
}
