package com.lantalix.wonderfulprinter.ui.followandfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.ui.followandfan.myfollows.MyFriendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** J54: my fans list (Me, fans) shows who follows me, and "follow" there follows them back. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobsTest extends AccountJobsSupport {

    @After
    public void closeActivities() {
        Screens.closeAll();
    }

    @Test
    public void fansListShowsAFanAndFollowsBack() throws Exception {
        Store.User me = logIn("13900000054", "Reader54");
        Store.User fan = otherUser("13900000154", "Fan54");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", fan.id);
        follow.put("followed_uid", me.id);
        server.store.add("follows", follow);
        for (int i = 10; i < 70; i++) {
            server.store.add("follows", new LinkedHashMap<>(Map.of("uid", otherUser("139000002" + i, "Fan" + i).id, "followed_uid", me.id)));
        }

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

        // a drag down on the scrolled list scrolls it back, not a refresh
        RecyclerView list = fans.findViewById(R.id.recycle_view_fans);
        Screens.drag(fans, list, -1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the fling ends
        int scrolled = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        Screens.drag(fans, list, 400);
        int back = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(back + " of " + scrolled, back > 0 && back < scrolled);
    }

    /**
     * J54: my friends list (Me, follows) shows whom I follow, still when every friend is starred; a pull on the
     * empty list after a follow lists the friend; a Chinese name stands under its pinyin's letter.
     */
    @Test
    public void myFriendsListShowsWhomIFollow() throws Exception {
        Store.User me = logIn("13900000354", "Reader354");
        Store.User friend = otherUser("13900000454", "Bob354");
        Store.User lei = otherUser("13900000854", "李雷");
        // As MyFriendActivity.start(context, myId) builds it.
        MyFriendActivity friends = show(MyFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFriendActivity.class).putExtra("USERID", me.id));
        waitFor(() -> friends.findViewById(R.id.recycle_view_friend).getVisibility() == View.GONE);
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", me.id);
        follow.put("followed_uid", friend.id);
        server.store.add("follows", follow);
        server.store.add("follows", new LinkedHashMap<>(Map.of("uid", me.id, "followed_uid", lei.id)));

        // A pull down from the no-friends words, as a finger does it through the window.
        View none = friends.findViewById(R.id.tv_note);
        assertTrue(Screens.shows(friends, none));
        Screens.drag(friends, none, 900);
        waitFor(() -> shownText(friends, "Bob354") != null, () -> tree(friends.getWindow().getDecorView()));
        RecyclerView rows = friends.findViewById(R.id.recycle_view_friend);
        assertEquals("L", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_group)).getText().toString());
        assertNotNull(shownText(rows.findViewHolderForAdapterPosition(1).itemView, "李雷"));
        followOf(me.id, friend.id).put("star_mark", true);
        MyFriendActivity starred = show(MyFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFriendActivity.class).putExtra("USERID", me.id));
        waitFor(() -> shownText(starred, "Bob354") != null, () -> tree(starred.getWindow().getDecorView()));
    }

    /**
     * J54: add friends (Me, follows, "add friends") lists the recommended users; a search by part of a name
     * lists the matching users and none other, and a row's button follows one; a search that matches no one
     * shows the no-user view.
     */
    @Test
    public void addFriendsRecommendsSearchesAndFollows() throws Exception {
        Store.User me = logIn("13900000554", "Reader554");
        Store.User bob = otherUser("13900000654", "Bob554");
        Store.User ann = otherUser("13900000754", "Ann554");
        // each followed once, so they are recommended before the fans of the other tests, who are not followed
        server.store.add("follows", new LinkedHashMap<>(Map.of("uid", ann.id, "followed_uid", bob.id)));
        server.store.add("follows", new LinkedHashMap<>(Map.of("uid", bob.id, "followed_uid", ann.id)));
        FragmentActivity main = Screens.startApp();
        main.findViewById(R.id.image_view_usercenter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        main.findViewById(R.id.tv_follow).performClick();
        Activity friends = Screens.start(FollowAndFanActivity.class, nextStarted());
        friends.findViewById(R.id.title_right_area).performClick();
        Activity search = Screens.start(FollowAndFanSearchActivity.class, nextStarted());
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor(() -> names(list).containsAll(List.of("Bob554", "Ann554")), () -> names(list).toString());
        assertNotNull(shownText(search, search.getString(R.string.recommend_users)));

        ((EditText) search.findViewById(R.id.et_search)).setText("Bob");
        waitFor(() -> names(list).contains("Bob554") && names(list).stream().allMatch(name -> name.contains("Bob")), () -> names(list).toString());
        int row = names(list).indexOf("Bob554");
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> followOf(me.id, bob.id) != null);

        ((EditText) search.findViewById(R.id.et_search)).setText("Nobody554");
        waitFor(() -> shownText(Screens.layOut(search), search.getString(R.string.no_search_user)) != null, () -> names(list).toString());
    }

    /** The nicknames of the list's rows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (FollowAndFanEntity row : ((FollowAndFanAdapter) list.getAdapter()).getData()) {
            names.add(row.getUser().getNickname());
        }
        return names;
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
