package com.lantalix.wonderfulprinter.ui.followandfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.ui.followandfan.myfollows.MyFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/** J54: my fans list (Me, fans) shows who follows me, and "follow" there follows them back. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobsTest extends AccountJobsSupport {

    @Test
    public void fansListShowsAFanAndFollowsBack() throws Exception {
        Store.User me = logIn("13900000054", "Reader54");
        Store.User fan = otherUser("13900000154", "Fan54");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", fan.id);
        follow.put("followed_uid", me.id);
        server.store.add("follows", follow);

        // As the Me tab's fans entry opens it: FollowAndFanActivity.start(context, myId, false, true).
        FollowAndFanActivity fans = show(FollowAndFanActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowAndFanActivity.class)
                .putExtra("uid", me.id).putExtra("isOther", false).putExtra("isFan", true));
        waitFor(() -> shownText(fans, "Fan54") != null, () -> tree(fans.getWindow().getDecorView()));
        TextView followBack = fans.findViewById(R.id.tv_follow);
        assertEquals(View.VISIBLE, followBack.getVisibility());
        assertEquals(fans.getString(R.string.follwo_other), followBack.getText().toString());

        followBack.performClick();
        waitFor(() -> followOf(me.id, fan.id) != null);
        idle();
        assertNotNull(shownText(fans, fans.getString(R.string.focus_on_each_other)));
    }

    /** J54: my friends list (Me, follows) shows whom I follow. */
    @Test
    public void myFriendsListShowsWhomIFollow() throws Exception {
        Store.User me = logIn("13900000354", "Reader354");
        Store.User friend = otherUser("13900000454", "Bob354");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", me.id);
        follow.put("followed_uid", friend.id);
        server.store.add("follows", follow);

        // As MyFriendActivity.start(context, myId) builds it.
        MyFriendActivity friends = show(MyFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFriendActivity.class).putExtra("USERID", me.id));
        waitFor(() -> shownText(friends, "Bob354") != null, () -> tree(friends.getWindow().getDecorView()));
    }

    private static Map<String, Object> followOf(int uid, int followedUid) {
        synchronized (server.store.list("follows")) {
            for (Map<String, Object> follow : server.store.list("follows")) {
                if (Integer.valueOf(uid).equals(follow.get("uid")) && Integer.valueOf(followedUid).equals(follow.get("followed_uid"))) {
                    return follow;
                }
            }
        }
        return null;
    }
}
