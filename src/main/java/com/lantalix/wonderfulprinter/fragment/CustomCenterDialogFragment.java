/*
 * Dialog for creating or editing a subject in the wrong-question book, with a name field and a
 * paged grid of icons. initViews finds the views, requests the icon list from the server and
 * registers on EventBus. IconPageSplitter then cuts the list into pages keyed by page index, and
 * message 4097 makes pageHandler draw the page dots and install the AddBookViewPagerAdapter.
 * Picking an icon arrives as a CustomDialogFragmentEvent that sets iconId, and a sticky
 * editWrongBookIconOrName event switches to edit mode with the existing name. Confirm requires a
 * name and an icon, then posts to create_subject or edit_subject and, on a response, closes.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.AddBookViewPagerAdapter;
import com.lantalix.wonderfulprinter.adapter.BookIconItem;
import com.lantalix.wonderfulprinter.entity.WrongBookIcon;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;

import net.zalrorix.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增错题本dialog
 **/
public class CustomCenterDialogFragment extends DialogFragment implements View.OnClickListener {
    public View rootView;
    public TextView confirmView;
    public TextView titleView;
    public EditText bookNameInput;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public TextView startButton;
    /**
     * Stays null until an icon event arrives, which the confirm check relies on.
     */
    public String iconId;

    //是否在编辑状态
    public boolean isEditMode;

    /**
     * Sent only with the edit request.
     */
    public int subjectId;

    public BookIconItem selectedIcon = null;
    /**
     * Null until the icon pages are built, and refreshIconFragments needs it.
     */
    public AddBookViewPagerAdapter pagerAdapter;
    //页数，用来记录获得数据一共有多少页
    public int pageCount = 0;

    //这个list用来存所有从服务器获得的，然后拆份 放进pagedIcons中，以便分好份的数据进行分页
    public List<WrongBookIcon.DataBean> iconList = new ArrayList<>();
    /**
     * Maps a page index to that page's icons; IconPageSplitter fills it and the adapter receives
     * it.
     */
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, List<WrongBookIcon.DataBean>> pagedIcons = new HashMap<>();

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so view work from
     * the splitter is posted to that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler pageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 4097:
                    drawDots(pageCount);
                    // Built only after splitting, so the adapter receives the complete page map.
                    pagerAdapter = new AddBookViewPagerAdapter(getChildFragmentManager(), pagedIcons);
                    viewPager.setAdapter(pagerAdapter);
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The view is inflated once; when it is reused, it is first detached from its old parent,
        // since a view that already has a parent cannot be added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_add_wrongbook, container, false);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending 4097 message so the handler does not touch views after destruction, and
        // the unregister pairs with the register in initViews.
        pageHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(CustomCenterDialogFragment.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard is shown for the name field on each start and hidden again on each stop.
        KeyboardUtils.showSoftInput(bookNameInput);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * 关闭对话框
     */
    public final void dismissDialog() {
        if (getDialog() == null) {
            return;
        }
        if (!getDialog().isShowing()) {
            return;
        }
        getDialog().dismiss();
    }

    /**
     * 设置对话框属性：不可取消、去掉标题
     */
    public final void setupDialog() {
        // Runs from initViews inside onCreateView, before the view becomes the dialog content,
        // which requestWindowFeature requires.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBookIconFragmenEvent(Event.CustomDialogFragmentEvent event) {
        // Only events whose getCancelable() is true count. The event type becomes iconId, then
        // every page's icons are deselected, which needs pagerAdapter and so assumes the pages are
        // already built.
        if (event.getCancelable()) {
            iconId = String.valueOf(event.getType());
            refreshIconFragments();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getFromWronBookFgEvent(Event.editWrongBookIconOrName event) {
        // Sticky, so an event posted before this dialog registered is delivered on register;
        // removing it afterwards keeps a later dialog from receiving it again. subjectId comes
        // from getIcon and edit mode from getIconChanged.
        subjectId = event.getIcon();
        isEditMode=event.getIconChanged();
        bookNameInput.setText(event.getName());
        int length = event.getName().length();
        bookNameInput.setSelection(length);
        titleView.setText("修改科目");
        EventBus.getDefault().removeStickyEvent(event);
    }

    public final void initViews(View rootView) {
        setupDialog();

        confirmView = rootView.findViewById(R.id.tv_confirm);
        titleView = rootView.findViewById(R.id.tv_title);
        bookNameInput = rootView.findViewById(R.id.edit_input_book_name);
        viewPager = rootView.findViewById(R.id.view_pager_content);
        ImageView closeView = rootView.findViewById(R.id.iv_add_wrong_close);
        dotsLayout = rootView.findViewById(R.id.linear_layout_dot);
        startButton = rootView.findViewById(R.id.start_btn);

        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        //获取所有icon
        HttpClientManager.get(ApiRequests.BASE_URL_V2 + "wrongbook/icon", new HttpClientManager.ResultCallback<WrongBookIcon>() {
            @Override
            public void onResponse(WrongBookIcon response) {
                // A dialog closed before the answer came is detached; its pages are not built.
                if (response.getData() != null && isAdded()) {
                    iconList = response.getData();
                    //分页
                    IconPageSplitter iconPageSplitterTread = new IconPageSplitter();
                    // run() is called directly, so splitting happens on the callback's own thread;
                    // the result reaches the views through pageHandler.
                    iconPageSplitterTread.run();
                }
            }
        });
        //添加监听，变化选中状态的
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then highlights the one for the new page, so there must be a
                // dot for each page position.
                for (int i = 0; i < dotsLayout.getChildCount(); i++) {
                    dotsLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_dot_bg_normal);
                }
                dotsLayout.getChildAt(position).setBackgroundResource(R.drawable.shape_dot_bg_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Registered last, because the sticky event is delivered during register and writes to
        // bookNameInput and titleView, which must already be found.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_wrong_close:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                // A name made only of spaces is rejected, but an accepted name is sent untrimmed.
                if (bookNameInput.getText().toString().trim().isEmpty()) {
                    ToastHelper.showToast("请输入科目名");
                    return;
                }
                if (iconId == null) {
                    ToastHelper.showToast("请选择图标");
                    return;
                }
                // Both requests send the name and iconId, and only edit adds subjectId. In either
                // case onResponse shows a toast, posts wrongBookFragmentEvent(true) and dismisses.
                if (!isEditMode){
                    HashMap<String, String> params = new HashMap<>();
                    params.put("subjectName", bookNameInput.getText().toString());
                    params.put("iconId",iconId);
                    HttpClientManager.post(ApiRequests.BASE_URL_V2 + "wrongbook/create_subject", params, new HttpClientManager.ResultCallback() {
                        @Override
                        public void onResponse(Object response) {
                            ToastHelper.showToast("创建成功");
                            EventBus.getDefault().post(new Event.wrongBookFragmentEvent(true));//成功就更新下列表
                            dismissDialog();
                        }
                    });
                }else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("subjectName", bookNameInput.getText().toString());
                    params.put("iconId",iconId);
                    params.put("subjectId",String.valueOf(subjectId));
                    HttpClientManager.post(ApiRequests.BASE_URL_V2 + "wrongbook/edit_subject", params, new HttpClientManager.ResultCallback() {
                        @Override
                        public void onResponse(Object response) {
                            ToastHelper.showToastRes(R.string.success_modified);
                            EventBus.getDefault().post(new Event.wrongBookFragmentEvent(true));//成功就更新下列表
                            dismissDialog();
                        }
                    });

                }

        }
    }
    /**
     * 添加指示图标的点
     *
     * @param length 点的数量
     */
    public final void drawDots(int length) {
        if (startButton == null) {
            return;
        }
        // measure(0, 0) measures with an unspecified size, giving the button's natural width even
        // before layout.
        startButton.measure(0, 0);
        int width = startButton.getMeasuredWidth();
        // Dots are 8 dp across, for example 24 px at density 3.
        int diameter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(diameter, diameter);
        // Spacing scales with the button width: for a width of 300 px and a diameter of 24 px the
        // margin is (420 - 96) / 3 = 108 px.
        params.rightMargin = (int) (width * 1.4 - diameter * 4) / 3;
        for (int i = 0; i < length; i++) {
            View view = new View(viewPager.getContext());
            // The first dot starts selected to match page 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.shape_dot_bg_selected);
            } else {
                view.setBackgroundResource(R.drawable.shape_dot_bg_normal);
            }
            // The last dot gets no right margin, so the row ends at its edge.
            if (i == length - 1) {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(diameter, diameter);
                p.rightMargin = 0;
                view.setLayoutParams(p);
            } else {
                view.setLayoutParams(params);
            }
            dotsLayout.addView(view, i);
        }
    }

    /**
     * 取消所有item的选中状态
     */
    public final void refreshIconFragments() {
        // Clears the selection in every page fragment; the adapter's fragments must be
        // BookIconFragment instances.
        for (int i = 0; i < pagerAdapter.getFragments().size(); i++) {
            BookIconFragment fragment = (BookIconFragment) pagerAdapter.getFragments().get(i);
            fragment.deselectAll();
        }
    }
    /**
     * 处理viewpager分页
     */
    public class IconPageSplitter implements Runnable{

        @Override
        public void run() {
            // With 19 icons, 19 / 8 = 2 full pages are cut, the 3 left over become page 2, and
            // pageCount becomes 3. With 16 icons nothing is left over and pageCount stays 2.
            if (iconList.size()>8){//如果集合里数据大于子页面允许数据量，开始拆分
                pageCount = iconList.size()/8;//页面数量
                for (int i = 0; i<pageCount;i++){ //做循环做拆分
                    List<WrongBookIcon.DataBean> newPage = new ArrayList<>();//暂存拆分的部分
                    for (int j= 0;j<8;j++){
                        // Always copies the first 8, because the previous page's icons were
                        // already removed from the front.
                        newPage.add(iconList.get(j));
                    }
                    pagedIcons.put(i,newPage);//存入mapping
                    for (WrongBookIcon.DataBean dataBean : newPage){//剪切已存的数据
                        // remove(Object) drops the first equal element, so each copied icon leaves
                        // iconList.
                        iconList.remove(dataBean);
                    }
                    iconList.size();
                }
                //剪完之后,iconList如果还有数据而且数量小于8，那就直接丢入mapping的另一页
                if (iconList.size()>0&&iconList.size()<8){
                    // The leftover page holds iconList itself rather than a copy.
                    pagedIcons.put(pageCount,iconList);
                    pageCount++;//页面增加了
                }
                //下一步执行的操作是将数据放到viewpager中
            }else {//如果数据不够8，那么只有一个page而已
                // With 8 or fewer icons the whole list becomes page 0 and pageCount is not
                // changed.
                pagedIcons.put(0,iconList);
            }
            // 4097 is the only message code pageHandler acts on.
            Message message = new Message();
            message.what = 4097;
            pageHandler.sendMessage(message);
        }
    }
}
