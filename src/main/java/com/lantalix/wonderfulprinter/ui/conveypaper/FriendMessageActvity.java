/*
 * Hosts a conversation with one user. start puts the user id into the "userId" extra, and onCreate
 * sets the layout and adds FriendMessageActvityFragment on first creation. Touch dispatch hides
 * the soft keyboard when a finger lifts outside the focused text field. A back press and a
 * completed slide-back both finish the screen and post an EventBus event so a list can refresh its
 * data.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.SlideBackActivity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.EventBus;

public class FriendMessageActvity extends SlideBackActivity {
    /**
     * The three name arguments are ignored; only the id reaches the intent.
     */
    @Deprecated
    public static void start(Context context, int id, String name, String fromName, String toName) {
        start(context, id);
    }

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, FriendMessageActvity.class);
        starter.putExtra("userId", id);
        context.startActivity(starter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP) {
            View currentFocus = getCurrentFocus();
            // Hides only when the focused view is a text field touched outside its bounds and the
            // keyboard is showing; the event is still dispatched normally afterwards.
            if (this.isShouldHideKeyboard(currentFocus, ev) && KeyboardUtils.isSoftInputVisible(this)) {
                currentFocus.clearFocus();
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Bounds are strict, so a touch exactly on an edge counts as outside. For example, a field at
     * left 10, top 100, sized 200 by 50, keeps the keyboard only for 10 < x < 210 and 100 < y <
     * 150.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l =  {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // 通知列表数据已变化
        EventBus.getDefault().post(new Event.NotifyAdapterDataChange());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_message_actvity);
        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FriendMessageActvityFragment.newInstance())
                    .commitNow();
        }
        setSlideBackDirection(FriendMessageActvity.LEFT);
    }

    @Override
    public void slideBackSuccess() {
        // Routing through onBackPressed makes a slide-back post the same refresh event.
        onBackPressed();
    }
}
