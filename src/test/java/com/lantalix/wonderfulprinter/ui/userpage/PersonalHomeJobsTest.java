package com.lantalix.wonderfulprinter.ui.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.entity.PostImage;
import com.lantalix.wonderfulprinter.ui.personalhome.personalpicture.PersonalImageAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.lantalix.wonderfulprinter.databinding.LayoutPersonalInfoBinding;
import com.lantalix.wonderfulprinter.ui.community.DynamicPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.Store;

/**
 * J53: another user's home page, opened from an avatar, shows that user's profile, fans and follows from the
 * server, its posts tab that user's posts and its pictures tab their posts' pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeJobsTest extends AccountJobsSupport {

    @Test
    public void otherUsersHomeShowsTheirProfile() throws Exception {
        Store.User me = logIn("13900000053", "Reader53");
        Store.User writer = otherUser("13900000153", "Writer53");
        Store.User other = otherUser("13900000253", "Other53");
        writer.declaration = "I print every day";
        add("follows", "uid", me.id, "followed_uid", writer.id);
        add("follows", "uid", other.id, "followed_uid", writer.id);
        add("follows", "uid", writer.id, "followed_uid", other.id);
        for (String picture : new String[]{"first", "second"}) {
            add("posts", "uid", writer.id, "content", picture, "images", List.of(Map.of("url", server.host() + "/" + picture + ".png",
                    "preview_url", server.host() + "/" + picture + ".png")), "status", 1);
        }
        add("posts", "uid", writer.id, "content", "my label shelf", "images", new ArrayList<>(), "status", 1);
        add("posts", "uid", other.id, "content", "not the writer's", "images", new ArrayList<>(), "status", 1);

        // As PersonalHomeActivity.start(context, uid) builds it.
        PersonalHomeActivity home = show(PersonalHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("uid", writer.id));
        waitFor(() -> shownText(home, "I print every day") != null);

        assertNotNull(shownText(home, "Writer53"));
        assertNotNull(shownText(home, "ID: " + writer.lantalix_id));
        LayoutPersonalInfoBinding info = DataBindingUtil.findBinding(home.findViewById(R.id.tv_name));
        assertEquals("2", info.followingLabel.getText().toString()); // fans
        assertEquals("1", info.levelLabel.getText().toString()); // follows
        waitFor(() -> shownText(home, "my label shelf") != null);
        assertNull(shownText(home, "not the writer's"));

        // the Pictures tab: the pictures of the writer's posts, the newest first
        Screens.tap(home, shownText(home, "图片"));
        ViewPager pages = home.findViewById(R.id.vp);
        assertEquals(1, pages.getCurrentItem());
        RecyclerView pictures = (RecyclerView) ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(1).getView();
        PersonalImageAdapter shown = (PersonalImageAdapter) pictures.getAdapter();
        waitFor(() -> shown.getData().size() == 2, () -> tree(pictures));
        assertEquals(List.of(server.host() + "/second.png", server.host() + "/first.png"),
                shown.getData().get(1).getList().stream().map(PostImage::getImage_url).collect(Collectors.toList()));
        assertTrue(pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_two).isShown());
    }

    /** J53: a pull on the posts tab, inside the page-wide ScrollView, brings in a post made after the page opened. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the page's ScrollView can scroll
    public void pullOnThePostsTabShowsANewPost() throws Exception {
        logIn("13900000353", "Reader353");
        Store.User writer = otherUser("13900000453", "Writer453");
        add("posts", "uid", writer.id, "content", "first shelf", "images", new ArrayList<>(), "status", 1);
        PersonalHomeActivity home = show(PersonalHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("uid", writer.id));
        waitFor(() -> shownText(home, "first shelf") != null);
        add("posts", "uid", writer.id, "content", "later shelf", "images", new ArrayList<>(), "status", 1);
        View posts = home.findViewById(R.id.recyclerview);
        posts.requestRectangleOnScreen(new Rect(0, 0, posts.getWidth(), posts.getHeight()), true); // the page scrolls to it
        Screens.drag(home, posts, 900);
        waitFor(() -> shownText(home, "later shelf") != null);
    }

    /**
     * J53: another user's page offers follow and "more", not my profile editor; following shows the message
     * button, and "more" lists unfollow and block, which each take the follow back on the server; opened again after the
     * block, "more" takes the block back. My own page offers only
     * the profile editor and the publish button, which opens the publish screen.
     */
    @Test
    public void pageShowsOnlyTheButtonsForWhoseItIs() throws Exception {
        Store.User me = logIn("13900000054", "Reader54");
        Store.User writer = otherUser("13900000154", "Writer54");
        PersonalHomeActivity home = show(PersonalHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("uid", writer.id));
        LayoutPersonalInfoBinding info = DataBindingUtil.findBinding(home.findViewById(R.id.tv_name));
        waitFor(() -> info.imgMore.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.tvPersonInfo.getVisibility());
        assertEquals(View.GONE, info.tvSendMessage.getVisibility());
        // no badge, no signature line, no empty note, no publish control on another's page
        assertEquals(View.GONE, info.imgBadge.getVisibility());
        assertEquals(View.GONE, info.tvProfile.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_empty).getVisibility());
        assertNull(shownText(home, home.getString(R.string.publish)));

        for (int action = 0; action < 2; action++) { // unfollow, then (followed again) block: each ends the follow
            info.tvFollow.performClick();
            waitFor(() -> info.tvSendMessage.getVisibility() == View.VISIBLE);
            assertEquals(1, server.store.list("follows").size());
            RecyclerView rows = more(info);
            assertEquals(2, rows.getChildCount()); // unfollow, block
            rows.findViewHolderForAdapterPosition(action).itemView.performClick();
            waitFor(() -> server.store.list("follows").isEmpty());
        }
        // the page opened again offers to take the block back, which ends it on the server
        assertEquals(1, server.store.list("blocks").size());
        PersonalHomeActivity again = show(PersonalHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("uid", writer.id));
        LayoutPersonalInfoBinding shown = DataBindingUtil.findBinding(again.findViewById(R.id.tv_name));
        waitFor(() -> shown.imgMore.getVisibility() == View.VISIBLE);
        RecyclerView rows = more(shown);
        assertEquals(1, rows.getChildCount());
        assertNotNull(shownText(rows, "取消拉黑"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> server.store.list("blocks").isEmpty());

        PersonalHomeActivity mine = show(PersonalHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("uid", me.id));
        LayoutPersonalInfoBinding own = DataBindingUtil.findBinding(mine.findViewById(R.id.tv_name));
        waitFor(() -> shownText(mine, "Reader54") != null);
        assertEquals(View.VISIBLE, own.tvPersonInfo.getVisibility());
        assertEquals(View.GONE, own.imgMore.getVisibility());
        assertEquals(View.GONE, own.tvFollow.getVisibility());
        assertEquals(View.GONE, own.tvSendMessage.getVisibility());
        ((View) shownText(mine, mine.getString(R.string.publish)).getParent()).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(DynamicPublishActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** J53: a user's posts whose next page failed (no network) load it when asked again. */
    @Test
    public void postsLoadTheNextPageAfterAFailedOne() throws Exception {
        Store.User writer = logIn("13900000553", "Writer553");
        PersonalHomeViewModel page = new PersonalHomeViewModel();
        int port = java.net.URI.create(server.host()).getPort();
        server.stop();
        try {
            page.loadMoreDynamicList(writer.id, 1);
            waitFor(() -> page.getNetworkOperationEventMutableLiveData().getValue() != null);
        } finally {
            server.start(port);
        }
        page.loadMoreDynamicList(writer.id, 1);
        waitFor(() -> page.getCurrentDynamicList().getValue() != null);
    }

    /** J53: the profile's name, ID and mileage row fields hold those rows. */
    @Test
    public void profileRowFieldsHoldTheirRows() {
        LayoutPersonalInfoBinding info = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_personal_info, null, false);
        assertEquals(R.id.ll_name, info.nameLayout.getId());
        assertEquals(R.id.ll_id, info.idLayout.getId());
        assertEquals(R.id.ll_mileage, info.mileageLayout.getId());
    }

    /** Taps the page's "more" and lays out the action sheet's rows. */
    private static RecyclerView more(LayoutPersonalInfoBinding info) {
        info.imgMore.performClick();
        idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows;
    }

    private static void add(String list, Object... pairs) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put((String) pairs[i], pairs[i + 1]);
        }
        server.store.add(list, fields);
    }
}
