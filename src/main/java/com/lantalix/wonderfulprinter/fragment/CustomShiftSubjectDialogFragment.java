/*
 * Shows a non-cancelable dialog where the user picks a destination wrong-question book and moves a
 * set of question ids into it. When the view is built it fetches the book list and splits it into
 * pages of six for a ViewPager, with one indicator dot per page. Two EventBus subscriptions fill
 * the shared state. A sticky event delivers the question ids and the source id (read from
 * getBookName), and a page event sets the chosen target id and clears the page selections. Confirm
 * posts the source, target and question ids, then broadcasts a ShiftDialogEvent and dismisses.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.BookIconItem;
import com.lantalix.wonderfulprinter.entity.WrongBookBean;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.zalrorix.ApiRequests;
import org.greenrobot.eventbus.EventBus;

//自定义错题本换错题本弹窗
public class CustomShiftSubjectDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Inflated once and kept, so onCreateView can hand the same view back on later calls.
     */
    public View contentView;
    public ViewPager viewPager;
    public LinearLayout linearLayout;
    public TextView btnAddChapter;
    public WrongBookViewPagerAdapter adapter;
    public TextView confirmTv;
    public BookIconItem selectBookIcon = null;
    //总页数
    public int totalPage = 0;
    /**
     * Target book id; it stays empty until a ShiftWrongBookFragmentEvent arrives, and confirm
     * rejects it while empty.
     */
    public String mBookId = "";
    /**
     * Source book id from the sticky event; confirm refuses to proceed when it equals mBookId.
     */
    public String mOldBookId = "";
    //当前选中的题目id
    public List<Integer> checkId = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };
    //列表展示的错题本集合
    public List<WrongBookBean.DataBean> list = new ArrayList<>();
    //每页的错题本集合
    public HashMap<Integer, List<WrongBookBean.DataBean>> map = new HashMap<>();

    /**
     * Checks isShowing, so calling this twice, or after the dialog has closed, does nothing.
     */
    public final void dismissDialog() {
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    /**
     * 监听想要移动到的错题本id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBookIconFragmenEvent(Event.ShiftWrongBookFragmentEvent event) {
        // The event id becomes a String so it can be compared with mOldBookId and sent as a
        // request parameter.
        mBookId = String.valueOf(event.getBookId());
        // refreshPages walks the adapter's fragments, so it relies on the book list having loaded
        // and the adapter existing.
        refreshPages();
    }

    /**
     * 粘性监听来自详情页面的移动题目集合event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getFromSubjectDetailsEvent(Event.ShiftToOtherBookEvent event) {
        // Replaces the list rather than merging, so the most recent sticky event wins.
        checkId = event.getSubjectIds();
        mOldBookId = event.getBookName();
        // Removing the sticky event stops it from being delivered again to a later dialog that
        // registers with the bus.
        EventBus.getDefault().removeStickyEvent(event);
    }


    public final void initViews(View contentView) {
        // Back and confirm are the only ways to close: back calls dismissDialog, and a successful
        // move dismisses too.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmTv = contentView.findViewById(R.id.tv_confirm);
        viewPager = contentView.findViewById(R.id.view_pager_content);
        contentView.findViewById(R.id.back).setOnClickListener(this);
        linearLayout = contentView.findViewById(R.id.linear_layout_dot);
        btnAddChapter = contentView.findViewById(R.id.start_btn);
        confirmTv.setOnClickListener(this);
        //获取错题本列表
        HttpClientManager.get(ApiRequests.baseUrlV2 + "wrongbook/subject", new HttpClientManager.ResultCallback<WrongBookBean>() {
            @Override
            public void onResponse(WrongBookBean response) {
                // A null data field leaves the pager without an adapter and creates no dots.
                if (response.getData() != null) {
                    list = response.getData();
                    // Number of full pages. Example: 14 books give totalPage 2 here.
                    totalPage = list.size() / 6;
                    // With six or fewer books the else branch puts them all on one page; an empty
                    // list still gives one empty page.
                    if (list.size() > 6) {
                        for (int i = 0; i < totalPage; i++) {
                            List<WrongBookBean.DataBean> pageList = new ArrayList<>();
                            //6分页
                            for (int j = 0; j < 6; j++) {
                                // Always reads indexes 0–5, because the previous page's items were
                                // removed from the front of list below.
                                pageList.add(list.get(j));
                            }
                            map.put(i, pageList);
                            for (int k = 0; k < pageList.size(); k++) {
                                // Removes the copied items so the next pass starts at the next
                                // six; after the loop list holds only the remainder.
                                list.remove(pageList.get(k));
                            }
                        }
                        //余数部分再开一页
                        if (list.size() > 0 && list.size() < 6) {
                            // The remainder page is the list object itself, not a copy.
                            map.put(totalPage, list);
                            totalPage += 1;
                        }
                    } else {
                        map.put(0, list);
                        totalPage = 1;
                    }
                    // Dots are created before the adapter is set, so onPageSelected finds one
                    // child per page.
                    createDots(totalPage);
                    adapter = new WrongBookViewPagerAdapter(getChildFragmentManager(), map);
                    viewPager.setAdapter(adapter);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //遍历所有的点
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    linearLayout.getChildAt(j).setBackgroundResource(R.drawable.shape_dot_bg_normal);
                }
                linearLayout.getChildAt(position).setBackgroundResource(R.drawable.shape_dot_bg_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 动态创建指示器的小圆点
     */
    public final void createDots(int count) {
        // Measuring with an unspecified size gives the button's natural width even before layout
        // has run.
        btnAddChapter.measure(0, 0);
        int width = btnAddChapter.getMeasuredWidth();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);
        // Gap derived from the button width. Example: a width of 100 px and 8 px dots give (140 −
        // 32) / 3 = 36 px; the int cast applies before the division by 3.
        int leftMargin = (int) (width * 1.4 - px * 4) / 3;
        params.rightMargin = leftMargin;
        for (int i = 0; i < count; i++) {
            View view = new View(viewPager.getContext());
            // The first dot starts selected to match the pager's initial page 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.shape_dot_bg_selected);
            } else {
                view.setBackgroundResource(R.drawable.shape_dot_bg_normal);
            }
            // The last dot gets a zero right margin so no gap trails the row.
            if (i == count - 1) {
                LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(px, px);
                lastParams.rightMargin = 0;
                view.setLayoutParams(lastParams);
            } else {
                view.setLayoutParams(params);
            }
            linearLayout.addView(view, i);
        }
    }

    /**
     * 清除每页选择的item
     */
    public void refreshPages() {
        // Casts each page to ShiftBookFragment, so the adapter must hold only that type.
        for (int i = 0; i < adapter.getFragments().size(); i++) {
            ((ShiftBookFragment) adapter.getFragments().get(i)).clearSelection();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            //确定移动题目到错题本
            //组装书本数据
            if (checkId.isEmpty() || mBookId.isEmpty()) {
                ToastHelper.showToast("请选择移动的错题本");
                return;
            }
            if (mOldBookId.equals(mBookId)) {
                ToastHelper.showToast("请不要选择当前科目");
                return;
            }
            // IdentityHashMap compares keys by reference, so each new String("questionId") below
            // is a separate entry and every id is sent under the same name.
            Map<String, String> params = new IdentityHashMap<>();
            params.put("oldSubjectId", mOldBookId);//旧错题本id
            params.put("newSubjectId", mBookId);//新错题本id
            // Example: ids 3 and 7 give "3,7," with a trailing comma.
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < checkId.size(); i++) {
                params.put(new String("questionId"), checkId.get(i).toString());//题目id
                temp.append(checkId.get(i).toString() + ",");
            }
            //选中的id以逗号隔开
            params.put("questionIds", temp.toString());//题目id

            // Only onResponse is handled here; the dialog stays open until it runs.
            HttpClientManager.post(ApiRequests.baseUrlV2 + "wrongbook/edit_question", params, new HttpClientManager.ResultCallback() {
                @Override
                public void onResponse(Object response) {
                    ToastHelper.showToast("移动成功");
                    EventBus.getDefault().post(new Event.ShiftDialogEvent(true));
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before the view exists, lets the sticky ShiftToOtherBookEvent
        // arrive first; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.dialog_shift_wrong_subject, container, false);
            initViews(contentView);
        } else {
            // A View can have only one parent, so the retained view is detached from its previous
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending messages so none run after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
