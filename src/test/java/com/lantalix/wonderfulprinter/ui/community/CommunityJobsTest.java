package com.lantalix.wonderfulprinter.ui.community;

import static com.lantalix.wonderfulprinter.Screens.find;
import static com.lantalix.wonderfulprinter.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.piasy.biv.view.BigImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.PicturePrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.DialogPublishDynamicAddLabelBinding;
import com.lantalix.wonderfulprinter.databinding.DynamicDetailFragmentBinding;
import com.lantalix.wonderfulprinter.databinding.DynamicPublishFragmentBinding;
import com.lantalix.wonderfulprinter.databinding.FriendMessageActvityFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.imageSelect.CommonSelectPictureDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import repository.UserRepository;
import server.AppServer;
import server.Store;
import standin.HprtStandIn;

/**
 * Community, friends, print history and drafts (J43-J49): each screen is started as the app starts it,
 * logged in against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static final String APP = "com.lantalix.wonderfulprinter.";
    private static AppServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        System.setProperty("wonderfulprinter.api.host", server.host());
    }

    @After
    public void closeActivities() {
        Screens.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** J43: the friend list shows each mutual follow, a row each; tapping a friend opens the paper editor for them. */
    @Test
    public void conveyPaperListsFriendsAndOpensTheEditor() throws Exception {
        Store.User me = logIn();
        Store.User friend = user("Pippa");
        follow(me, friend);
        follow(friend, me);
        Store.User other = user("Pia");
        follow(me, other);
        follow(other, me);

        Activity select = show(APP + "ui.conveypaper.SelectFriendActvity", new Intent());
        RecyclerView list = waitForRows(select, 2);
        assertTrue(shows(list, "Pippa"));
        assertTrue(Screens.shows(select, list.findViewHolderForAdapterPosition(1).itemView));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> next() != null);
        Intent editor = next();
        assertEquals(APP + "ui.editpaper.EditPaperActivity", editor.getComponent().getClassName());
    }

    /** J43: the chat with a friend shows the friend's name and the notes between the two; a sent note shows in both chats. */
    @Test
    public void friendChatShowsTheirNotes() throws Exception {
        Store.User me = logIn();
        Store.User friend = user("Odile");
        follow(me, friend);
        follow(friend, me);
        server.store.add("friend_messages", fields("send_uid", friend.id, "to_uid", me.id, "content", "see you at the fair",
                "type", 1, "print", 0, "read", false));

        Activity chat = show(APP + "ui.conveypaper.FriendMessageActvity", new Intent().putExtra("userId", friend.id));
        RecyclerView notes = waitForRows(chat, 1);
        assertTrue(shows(chat.getWindow().getDecorView(), "Odile"));
        assertTrue(shows(notes, "see you at the fair"));
        // the note's row shows across the screen's width
        View row = notes.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Screens.shows(chat, row));
        assertEquals(1080, row.getWidth());

        EditText input = chat.findViewById(R.id.edit_text_content);
        input.setText("bring the stickers");
        ((FriendMessageActvityFragmentBinding) DataBindingUtil.findBinding(input)).sendButton.performClick();
        waitFor(() -> {
            layout(chat);
            return shows(notes, "bring the stickers");
        });
        logIn(friend);
        Activity theirs = show(APP + "ui.conveypaper.FriendMessageActvity", new Intent().putExtra("userId", me.id));
        assertTrue(shows(waitForRows(theirs, 2), "bring the stickers"));
    }

    /** J43: a chat longer than a page shows its newest page; pulls load the older messages, each once. */
    @Test
    public void chatLoadsOlderMessagesOnce() throws Exception {
        Store.User me = logIn();
        Store.User friend = user("Nell");
        follow(me, friend);
        follow(friend, me);
        for (int i = 0; i < 25; i++) {
            server.store.add("friend_messages", fields("send_uid", friend.id, "to_uid", me.id, "content", "note " + i,
                    "type", 1, "print", 0, "read", true));
        }
        Activity chat = show(APP + "ui.conveypaper.FriendMessageActvity", new Intent().putExtra("userId", friend.id));
        RecyclerView notes = waitForRows(chat, 20);
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData();
        assertEquals(20, rows.size());
        for (int i = 0; i < 3; i++) {
            Screens.drag(chat, notes, 900);
            idle();
        }
        waitFor(() -> rows.size() >= 25);
        assertEquals(25, rows.stream().map(m -> ((FriendMessageEntity) m).getContent()).distinct().count());
        assertEquals(25, rows.size());
    }

    /** J44: a print the app reported is listed in the print history. */
    @Test
    public void printHistoryListsTheUsersPrints() throws Exception {
        logIn();
        // a picture print (type 6), reported as the print job does
        new repository.PrintHistoryRepository().uploadPrintHistory(384, 200, 6, "SN1", 1,
                server.host() + "/static/p.png", 1, "2026-12-15 06:00:00", "", "", 1).blockingGet();

        Activity history = show(APP + "ui.printhistory.PrintHistoryActivity", new Intent());
        RecyclerView prints = waitForRows(history, 1);
        assertTrue(shows(prints, history.getString(R.string.picture_title)));

        // another user's delete leaves the record
        String id = String.valueOf(server.store.list("print_history").get(0).get("id"));
        logIn();
        new repository.PrintHistoryRepository().deletePrint(id).blockingGet();
        assertEquals(1, server.store.list("print_history").size());
    }

    /** J45: a paper saved as a draft on leaving the editor is listed in the draft box, and reopens with what was saved. */
    @Test
    public void draftBoxListsAndReopensDrafts() throws Exception {
        Store.User me = logIn();
        // a phone's GPU: OpenGL ES 2.0, which the editor's picture filters ask for
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setDeviceConfigurationInfo(gl);
        Activity editor = show(APP + "ui.editpaper.EditPaperActivity", new Intent());
        ((EditText) editor.findViewById(R.id.edit_text)).setText("eggs, milk, stamps");
        ((androidx.activity.ComponentActivity) editor).getOnBackPressedDispatcher().onBackPressed();
        idle();
        fragment(((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager(), CommonDialogFragment.class)
                .requireView().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> server.store.list("drafts").stream().anyMatch(d -> Integer.valueOf(me.id).equals(d.get("uid"))));

        Activity box = show(APP + "ui.draftbox.DraftBoxActivity", new Intent());
        RecyclerView drafts = waitForRows(box, 1);
        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity reopened = Screens.start(Class.forName(APP + "ui.editpaper.EditPaperActivity").asSubclass(Activity.class), next());
        waitFor(() -> "eggs, milk, stamps".equals(((EditText) reopened.findViewById(R.id.edit_text)).getText().toString()));
    }

    /** J45: a paper with one word made bold and another struck through from the selection's menu is saved as a draft, and reopens with both styles. */
    @Test
    public void styledWordsOfADraftReopenStyled() throws Exception {
        Store.User me = logIn();
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000; // the editor's picture filters ask for OpenGL ES 2.0
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setDeviceConfigurationInfo(gl);
        Activity editor = show(APP + "ui.editpaper.EditPaperActivity", new Intent());
        com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment paper = (com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment)
                fragment(manager(editor), com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment.class);
        paper.mEditText.setText("eggs, milk");
        paper.mEditText.setSelection(0, 4);
        paper.callBack.onActionItemClicked(null, new org.robolectric.fakes.RoboMenuItem(R.id.item_bold));
        paper.mEditText.setSelection(6, 10);
        paper.callBack.onActionItemClicked(null, new org.robolectric.fakes.RoboMenuItem(R.id.item_strikethrough));
        ((androidx.activity.ComponentActivity) editor).getOnBackPressedDispatcher().onBackPressed();
        idle();
        fragment(manager(editor), CommonDialogFragment.class).requireView().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> server.store.list("drafts").stream().anyMatch(d -> Integer.valueOf(me.id).equals(d.get("uid"))));

        waitForRows(show(APP + "ui.draftbox.DraftBoxActivity", new Intent()), 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity reopened = Screens.start(Class.forName(APP + "ui.editpaper.EditPaperActivity").asSubclass(Activity.class), next());
        com.lantalix.wonderfulprinter.widget.StyleEditText text = reopened.findViewById(R.id.edit_text);
        waitFor(() -> "eggs, milk".equals(text.getText().toString()));
        assertTrue(text.isStyleRange(android.graphics.Typeface.BOLD, 0, 4));
        assertTrue(text.isStrikethroughRange(6, 10));
    }

    /** J45: 25 drafts: the draft box shows 20, and scrolling to the end lists all 25, each once. */
    @Test
    public void draftBoxLoadsTheNextPageOnce() throws Exception {
        Store.User me = logIn();
        for (int i = 0; i < 25; i++) {
            server.store.add("drafts", fields("uid", me.id, "file_url", "", "image_url", "", "image_width", 100,
                    "image_height", 200, "print_fun_type", 1, "extra_info", "", "updated_at", Store.now()));
        }
        Activity box = show(APP + "ui.draftbox.DraftBoxActivity", new Intent());
        RecyclerView drafts = waitForRows(box, 20);
        scrollToEndFindsEachOnce(drafts, 25, d -> ((com.lantalix.wonderfulprinter.entity.DraftEntity) d).id);
    }

    /** J45: a bold style span written the way drafts are saved (Java serialization) reads back as bold. */
    @Test
    public void boldSpanOfADraftReadsBackBold() throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(new com.lantalix.wonderfulprinter.entity.SerializableStyleSpan(android.graphics.Typeface.BOLD));
        }
        Object read = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(android.graphics.Typeface.BOLD, ((android.text.style.StyleSpan) read).getStyle());
    }

    /** J46: the Discover tab's "latest" page lists the newest posts; its "follow" page only the followed authors'. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the page's ScrollView can scroll
    public void discoverListsLatestAndFollowedPosts() throws Exception {
        Store.User me = logIn();
        Store.User followed = user("Tamsin");
        follow(me, followed);
        server.store.add("posts", fields("uid", followed.id, "content", "fresh stamp designs",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        server.store.add("posts", fields("uid", user("Vera").id, "content", "unfollowed doodles",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        Activity main = show(APP + "activity.MainActivity", new Intent());
        main.findViewById(R.id.image_view_community).performClick();
        // the tab bar waits 300 ms to tell a single tap from a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View[] latest = new View[1];
        waitFor(() -> (latest[0] = withText(main.getWindow().getDecorView(), main.getString(R.string.last_new))) != null);
        latest[0].performClick();
        waitFor(() -> shows(main.getWindow().getDecorView(), "unfollowed doodles"));
        // a post made after the page opened comes on a pull
        server.store.add("posts", fields("uid", user("Wyn").id, "content", "later stamps",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        View news = fragment(manager(main), LastnewDynamicFragment.class).requireView();
        View pager = main.findViewById(R.id.view_pager_content);
        // the pager slides to the page as frames are drawn
        waitFor(() -> {
            pager.computeScroll();
            return news.getLeft() == pager.getScrollX();
        });
        Screens.drag(main, news.findViewById(R.id.recycler_view_dynamic), 900);
        waitFor(() -> shows(news, "later stamps"));

        withText(main.getWindow().getDecorView(), main.getString(R.string.follwo)).performClick();
        View follows = fragment(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager(), FollowDynamicFragment.class).requireView();
        waitFor(() -> shows(follows, "fresh stamp designs"));
        assertFalse(shows(follows, "unfollowed doodles"));
    }

    /** J46: "report" and "block" from a post's menu in the latest feed reach the server as a report and a block. */
    @Test
    public void feedReportsThePostAndBlocksItsAuthor() throws Exception {
        Store.User me = logIn();
        Store.User author = user("Umber");
        Map<String, Object> post = server.store.add("posts", fields("uid", author.id, "content", "odd stickers",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        LastnewDynamicViewModel feed = new LastnewDynamicViewModel();
        feed.reportDynamic((Integer) post.get("id"));
        feed.blockUser(author.id);
        waitFor(() -> server.store.list("reports").stream().anyMatch(r -> post.get("id").equals(r.get("post_id")))
                && server.store.list("blocks").stream().anyMatch(b -> Integer.valueOf(me.id).equals(b.get("uid"))
                        && Integer.valueOf(author.id).equals(b.get("blocked_uid"))));
    }

    /** J46: on a choice tab, a logged-out user's tap on a post's "share" opens the share sheet, not the log-in. */
    @Test
    public void choiceTabSharesAPostWhenLoggedOut() throws Exception {
        server.store.add("posts", fields("uid", user("Xan").id, "content", "washi tape swatches",
                "images", new java.util.ArrayList<>(), "labels", java.util.List.of(Map.of("id", 79, "name", "tape")), "status", 1));
        PrinterDatabase.peekInstance().logout();
        com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity tab = new com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity();
        tab.id = 79;
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("COMMUNITY_ENTITY", tab);
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Fragment page = new ChoicesDynamicFragment();
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = waitForRows(host, 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_share).performClick();
        idle();
        assertEquals(null, next());
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.share.ShareDialog);
    }

    /** J46: a post row's badge set anew (a recycled row) shows the new picture, even when the old one arrives later. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void badgeSetAnewKeepsTheNewPicture() throws Exception {
        java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
        byte[] red = png(Color.RED);
        byte[] blue = png(Color.BLUE);
        server.router.get("/badges/old.png", call -> {
            late.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return red;
        });
        server.router.get("/badges/new.png", call -> blue);
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.lantalix.wonderfulprinter.widget.BadgeView badge = new com.lantalix.wonderfulprinter.widget.BadgeView(activity);
        badge.setBadge(1, 1, server.host() + "/badges/old.png");
        badge.setBadge(2, 1, server.host() + "/badges/new.png");
        java.util.function.IntSupplier shown = () -> {
            badge.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            badge.layout(0, 0, badge.getMeasuredWidth(), badge.getMeasuredHeight());
            Bitmap drawn = Bitmap.createBitmap(badge.getWidth(), badge.getHeight(), Bitmap.Config.ARGB_8888);
            badge.draw(new Canvas(drawn));
            return drawn.getPixel(4, badge.getHeight() / 2);
        };
        waitFor(() -> shown.getAsInt() == Color.BLUE);
        late.countDown();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, shown.getAsInt());
    }

    private static byte[] png(int color) {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** J46: my collections show a collected post. */
    @Test
    public void myCollectionsShowTheCollectedPost() throws Exception {
        Store.User me = logIn();
        Store.User author = user("Quill");
        Map<String, Object> post = server.store.add("posts", fields("uid", author.id, "content", "sunset over the bay",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        server.store.add("collections", fields("uid", me.id, "post_id", post.get("id")));

        Activity collections = show(APP + "ui.usercenter.MyCollectionActivity", new Intent());
        RecyclerView list = waitForRows(collections, 1);
        assertTrue(shows(list, "sunset over the bay"));
    }

    /** J46: 26 collected posts: my collections show 20, and scrolling to the end lists all 26, each once. */
    @Test
    public void myCollectionsLoadTheNextPageOnce() throws Exception {
        Store.User me = logIn();
        Store.User author = user("Rook");
        for (int i = 0; i < 26; i++) {
            Map<String, Object> post = server.store.add("posts", fields("uid", author.id, "content", "harbour " + i,
                    "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
            server.store.add("collections", fields("uid", me.id, "post_id", post.get("id")));
        }
        Activity collections = show(APP + "ui.usercenter.MyCollectionActivity", new Intent());
        RecyclerView list = waitForRows(collections, 20);
        scrollToEndFindsEachOnce(list, 26, p -> ((com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity) p).getId());
    }

    /** J46: 25 collected topics: my collections' topic tab shows 20, and scrolling to the end lists all 25, each once. */
    @Test
    public void myCollectedTopicsLoadTheNextPageOnce() throws Exception {
        Store.User me = logIn();
        for (int i = 0; i < 25; i++) {
            Map<String, Object> topic = server.store.add("topics", fields("label_id", 0, "title", "Paper roll " + i,
                    "url", server.host() + "/static/t.html", "type", 0));
            server.store.add("topic_collections", fields("uid", me.id, "topic_id", topic.get("id")));
        }
        Activity collections = show(APP + "ui.usercenter.MyCollectionActivity", new Intent());
        ((View) withText(collections.getWindow().getDecorView(), collections.getString(R.string.strategy)).getParent().getParent()).performClick();
        RecyclerView list = waitForRows(collections, 20);
        scrollToEndFindsEachOnce(list, 25, t -> ((com.lantalix.wonderfulprinter.entity.SpecialTopicListBean) t).getId());
    }

    /** J46: a label's page whose next page failed (no network) loads it when asked again. */
    @Test
    public void labelPageLoadsTheNextPageAfterAFailedOne() throws Exception {
        logIn();
        CommunityLabelDetailListViewModel page = new CommunityLabelDetailListViewModel();
        int port = java.net.URI.create(server.host()).getPort();
        server.stop();
        try {
            page.loadMoreDynamicList(1);
            waitFor(() -> page.getNetworkOperationEventMutableLiveData().getValue() != null);
        } finally {
            server.start(port);
        }
        page.loadMoreDynamicList(1);
        waitFor(() -> page.getCurrentDynamicList().getValue() != null);
    }

    /** A list showing its first page of 20: scrolled to its end, it holds all n rows, each once. */
    private static void scrollToEndFindsEachOnce(RecyclerView list, int n,
                                                 java.util.function.Function<Object, Object> id) throws Exception {
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(20, rows.size());
        list.scrollBy(0, 100_000);
        waitFor(() -> rows.size() >= n);
        assertEquals(n, rows.stream().map(id).distinct().count());
        assertEquals(n, rows.size());
    }

    /** J47: a post with two pictures picked from the album (asking for the storage permission) and a label is published. */
    @Test
    public void publishingAPostSendsItToTheServer() throws Exception {
        logIn();
        server.store.add("community_labels", fields("name", "stickers"));
        Robolectric.setupContentProvider(Album.class, "media");
        Activity publish = show(APP + "ui.community.DynamicPublishActivity", new Intent());
        EditText text = find(publish.getWindow().getDecorView(), EditText.class);
        text.setText("my first label print");
        idle();
        layout(publish.getWindow().getDecorView());
        ((RecyclerView) publish.findViewById(R.id.recycler_view_pictures)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(publish).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        publish.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        View album = fragment(manager(publish), CommonSelectPictureDialog.class).requireView();
        RecyclerView pictures = album.findViewById(R.id.recycler_view);
        waitFor(() -> pictures.getAdapter().getItemCount() > 0);
        layout(album);
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick(); // the camera roll
        for (int i = 0; i < 2; i++) {
            layout(album);
            pictures.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        album.findViewById(R.id.text_view_sure).performClick();
        waitFor(() -> fragment(manager(publish), CommonSelectPictureDialog.class) == null);

        ((DynamicPublishFragmentBinding) DataBindingUtil.findBinding(text)).textViewAddLabel.performClick();
        idle();
        View labels = fragment(manager(publish), PublishDynamicSelectLabelDialogFragment.class).requireView();
        ViewGroup tags = labels.findViewById(R.id.recomment_label);
        waitFor(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        ((DialogPublishDynamicAddLabelBinding) DataBindingUtil.findBinding(tags)).confirmImage.performClick();
        idle();

        publish.findViewById(R.id.text_view_publish).performClick();
        Map<String, Object>[] post = new Map[1];
        waitFor(() -> (post[0] = server.store.list("posts").stream().filter(p -> "my first label print".equals(p.get("content")))
                .findFirst().orElse(null)) != null);
        assertEquals(2, ((java.util.List<?>) post[0].get("images")).size());
        assertEquals("stickers", ((Map<?, ?>) ((java.util.List<?>) post[0].get("labels")).get(0)).get("name"));
    }

    /** J47: a label picked from the search and tapped off again stays off when a new label is made from the search. */
    @Test
    public void labelTappedOffStaysOffWhenANewLabelIsAdded() throws Exception {
        logIn();
        Map<String, Object> washi = server.store.add("community_labels", fields("name", "washi tape"));
        try {
            Activity publish = show(APP + "ui.community.DynamicPublishActivity", new Intent());
            ((DynamicPublishFragmentBinding) DataBindingUtil.findBinding(find(publish.getWindow().getDecorView(), EditText.class)))
                    .textViewAddLabel.performClick();
            idle();
            View labels = fragment(manager(publish), PublishDynamicSelectLabelDialogFragment.class).requireView();
            ViewGroup tags = labels.findViewById(R.id.recomment_label);
            waitFor(() -> withText(tags, "#washi tape") != null);
            DialogPublishDynamicAddLabelBinding dialog = DataBindingUtil.findBinding(tags);

            pickFromSearch(dialog, "washi tape");
            assertTrue(withText(tags, "#washi tape").isSelected());
            withText(tags, "#washi tape").performClick();
            pickFromSearch(dialog, "ribbon");

            assertTrue(withText(tags, "#ribbon").isSelected());
            assertFalse(withText(tags, "#washi tape").isSelected());
        } finally {
            server.store.list("community_labels").remove(washi); // the other tests' label lists stay as they were
        }
    }

    /** J47: the label search field with its text menu switched on and off again still takes a tap, for typing. */
    @Test
    public void labelFieldTakesATapWithItsMenuSwitchedOff() throws Exception {
        logIn();
        Activity publish = show(APP + "ui.community.DynamicPublishActivity", new Intent());
        ((DynamicPublishFragmentBinding) DataBindingUtil.findBinding(find(publish.getWindow().getDecorView(), EditText.class)))
                .textViewAddLabel.performClick();
        idle();
        androidx.fragment.app.DialogFragment labels = (androidx.fragment.app.DialogFragment)
                fragment(manager(publish), PublishDynamicSelectLabelDialogFragment.class);
        DialogPublishDynamicAddLabelBinding dialog = DataBindingUtil.findBinding(labels.requireView().findViewById(R.id.recomment_label));
        withText(dialog.getRoot(), "Label").performClick();
        dialog.labelEditText.setOptionEnabled(false);
        layout(dialog.getRoot());
        Screens.tap(labels.requireDialog(), dialog.labelEditText);
        assertTrue(dialog.labelEditText.isFocused());
    }

    /**
     * J48: the post detail shows the post; its heart likes it on the server, a second tap takes the like back;
     * a comment's heart likes that comment.
     */
    @Test
    public void postDetailShowsThePostAndTogglesTheLike() throws Exception {
        logIn();
        Map<String, Object> post = server.store.add("posts", fields("uid", user("Rook").id, "content", "tiny cat stickers",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        Map<String, Object> comment = server.store.add("comments", fields("post_id", post.get("id"), "uid", user("Wren").id,
                "parent_id", 0, "replay_uid", 0, "content", "so cute", "images", new java.util.ArrayList<>()));

        Activity detail = show(APP + "ui.community.DynamicDetailActivity",
                new Intent().putExtra("DYNAMIC_POST_ID", (Integer) post.get("id")));
        waitFor(() -> shows(detail.getWindow().getDecorView(), "tiny cat stickers"));
        detail.findViewById(R.id.ll_like).performClick();
        waitFor(() -> likes(post) == 1);
        // the screen counts the like once the answer is back; the button ignores taps less than 250 ms apart
        String oneLike = detail.getString(R.string.how_many_people_like, 1);
        waitFor(() -> shows(detail.getWindow().getDecorView(), oneLike));
        Thread.sleep(300);
        detail.findViewById(R.id.ll_like).performClick();
        waitFor(() -> likes(post) == 0);

        View row = waitForRows(detail, 1).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.img_comment_like).performClick();
        waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.tv_comment_like_count)).getText().toString()));
        assertEquals(comment.get("id"), server.store.list("comment_likes").get(0).get("comment_id"));
    }

    /**
     * J48: a comment's reply block previews its first two replies and counts all 3; a tap on it opens the thread,
     * which lists the comment and its 3 replies.
     */
    @Test
    public void replyBlockOpensTheCommentsThread() throws Exception {
        logIn();
        Map<String, Object> post = server.store.add("posts", fields("uid", user("Rook").id, "content", "tiny cat stickers",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        Object parent = 0;
        for (String text : new String[]{"so cute", "agreed", "me too", "want one"}) {
            Object id = server.store.add("comments", fields("post_id", post.get("id"), "uid", user("Wren").id,
                    "parent_id", parent, "replay_uid", text.equals("want one") ? user("Rook").id : 0, "content", text, "images", new java.util.ArrayList<>())).get("id");
            parent = parent.equals(0) ? id : parent;
        }

        Activity detail = show(APP + "ui.community.DynamicDetailActivity",
                new Intent().putExtra("DYNAMIC_POST_ID", (Integer) post.get("id")));
        View row = waitForRows(detail, 1).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(row, "agreed") && shows(row, "me too") && shows(row, "共3条回复"));
        assertFalse(shows(row, "want one"));
        Screens.tap(detail, row.findViewById(R.id.ll_child_comment));
        RecyclerView thread = waitForRows(showNext(APP + "ui.community.commentdetail.CommentDetailActivity"), 4);
        for (String text : new String[]{"so cute", "agreed", "me too", "replyRook: want one"}) {
            assertTrue(text, shows(thread, text));
        }
    }

    /** J48/J49: a post liked by 3 users shows their avatars in its detail; a tap on them lists the 3 likers. */
    @Test
    public void postDetailShowsItsLikers() throws Exception {
        logIn();
        Map<String, Object> post = server.store.add("posts", fields("uid", user("Rook").id, "content", "tiny cat stickers",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        for (String name : new String[]{"Ada", "Bea", "Cy"}) {
            server.store.add("likes", fields("uid", user(name).id, "post_id", post.get("id")));
        }

        Activity detail = show(APP + "ui.community.DynamicDetailActivity",
                new Intent().putExtra("DYNAMIC_POST_ID", (Integer) post.get("id")));
        ViewGroup likers = ((DynamicDetailFragmentBinding) DataBindingUtil.findBinding(detail.findViewById(R.id.comment_block))).videoContainer;
        waitFor(() -> likers.getChildCount() == 3 && shows(likers.getRootView(), "tiny cat stickers")); // the post came too
        Screens.tap(detail, likers);
        idle();
        View dialog = fragment(manager(detail), com.lantalix.wonderfulprinter.ui.community.dialog.DynamicLikeUserListDialogFragment.class).requireView();
        RecyclerView list = dialog.findViewById(R.id.recycle_view_like_user);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        layout(dialog);
        for (String name : new String[]{"Ada", "Bea", "Cy"}) {
            assertTrue(name, shows(list, name));
        }
    }

    /** J48: Follow on the author in a post's detail follows the author on the server and likes nothing. */
    @Test
    public void postDetailFollowsTheAuthor() throws Exception {
        Store.User me = logIn();
        Store.User rook = user("Rook");
        Map<String, Object> post = server.store.add("posts", fields("uid", rook.id, "content", "tiny cat stickers",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));

        Activity detail = show(APP + "ui.community.DynamicDetailActivity",
                new Intent().putExtra("DYNAMIC_POST_ID", (Integer) post.get("id")));
        waitFor(() -> shows(detail.getWindow().getDecorView(), "tiny cat stickers"));
        View follow = ((DynamicDetailFragmentBinding) DataBindingUtil.findBinding(detail.findViewById(R.id.comment_block))).headerInclude.followButton;
        Screens.tap(detail, follow);
        waitFor(() -> follow.getVisibility() == View.GONE);
        assertTrue(server.store.list("follows").stream()
                .anyMatch(f -> me.id == ((Number) f.get("uid")).intValue() && rook.id == ((Number) f.get("followed_uid")).intValue()));
        assertFalse(server.store.list("likes").stream().anyMatch(like -> me.id == ((Number) like.get("uid")).intValue()));
    }

    /** J49: the daily smile screen shows the server's cards, each with its post's author. */
    @Test
    public void dailySmileShowsTheCards() throws Exception {
        logIn();
        Store.User author = user("Sunny");
        Map<String, Object> post = server.store.add("posts", fields("uid", author.id, "content", "a smiling toast",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        server.store.add("daily_smiles", fields("post_id", post.get("id"), "preview_url", server.host() + "/static/s.png"));

        Activity smile = show(APP + "ui.dailysmile.DailySmileActivity", new Intent());
        RecyclerView cards = waitForRows(smile, 1);
        assertTrue(shows(cards, "Sunny"));
    }

    /** J49: the tutorial home lists the topics of its first label. */
    @Test
    public void tutorialHomeListsTheLabelsTopics() throws Exception {
        Map<String, Object> label = server.store.add("boli_labels", fields("mark_id", 1, "name", "Basics"));
        server.store.add("topics", fields("label_id", label.get("id"), "title", "Loading the paper roll",
                "url", server.host() + "/static/t.html", "type", 0, "view_number", 3));

        Activity tutorials = show(APP + "ui.homepage.usetutorial.UseTutorialHomeActivity", new Intent());
        waitFor(() -> shows(tutorials.getWindow().getDecorView(), "Loading the paper roll"));
    }

    /**
     * J49: tutorials (a home banner, action 12): a topic search lists the matching topics; a found topic's
     * buttons show their words, its favourite button turns on, my collections' topic tab lists it, and a second
     * tap takes it back.
     */
    @Test
    public void topicSearchAndFavourite() throws Exception {
        logIn();
        server.store.add("home_banners", fields("location", 1, "action", 12, "action_param", "", "image", server.host() + "/static/b.png"));
        server.store.add("topics", fields("label_id", 0, "title", "Loading the paper roll", "url", server.host() + "/static/t.html", "type", 0));
        server.store.add("topics", fields("label_id", 0, "title", "Cleaning the print head", "url", server.host() + "/static/c.html", "type", 0));
        Activity main = Screens.startApp();
        // the banner opens once the home page has it
        waitFor(() -> {
            main.findViewById(R.id.banner_block).performClick();
            return next() != null;
        });
        Activity tutorials = showNext(APP + "ui.homepage.usetutorial.UseTutorialHomeActivity");
        tutorials.findViewById(R.id.view_search_view).performClick();
        Activity search = showNext(APP + "ui.homepage.search.SearchTutorialActivity");
        ((EditText) search.findViewById(R.id.edit_text_search)).setText("paper");
        RecyclerView found = waitForRows(search, 1);
        assertTrue(shows(found, "Loading the paper roll"));
        assertFalse(shows(found, "Cleaning the print head"));

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity topic = showNext(APP + "ui.community.BoliSpecialDetailActivity");
        // each of the title bar's buttons carries its word
        for (int[] button : new int[][]{{R.id.back_button, R.string.back}, {R.id.close_button, R.string.close},
                {R.id.favorite_button, R.string.collect}, {R.id.share_button, R.string.share}}) {
            assertTrue(shows((View) topic.findViewById(button[0]).getParent(), topic.getString(button[1])));
        }
        View favourite = topic.findViewById(R.id.favorite_button);
        waitFor(favourite::isEnabled);
        favourite.performClick();
        waitFor(favourite::isSelected);
        main.findViewById(R.id.image_view_usercenter).performClick();
        idle();
        main.findViewById(R.id.tv_my_favorite).performClick();
        Activity collections = showNext(APP + "ui.usercenter.MyCollectionActivity");
        ((View) withText(collections.getWindow().getDecorView(), collections.getString(R.string.strategy)).getParent().getParent()).performClick();
        waitFor(() -> shows(collections.getWindow().getDecorView(), "Loading the paper roll"));
        assertFalse(shows(collections.getWindow().getDecorView(), "Cleaning the print head"));

        favourite.performClick();
        waitFor(() -> !favourite.isSelected());
        assertTrue(server.store.list("topic_collections").isEmpty());
    }

    /**
     * J48: a post with pictures shows them; a tap on one opens it full size; the post's "more" sheet lists
     * "report", which reports the post.
     */
    @Test
    public void postWithPicturesOpensThePictureAndReportsFromTheSheet() throws Exception {
        logIn();
        String url = server.host() + "/static/p.png";
        java.util.List<Map<String, Object>> images = new java.util.ArrayList<>();
        images.add(fields("url", url, "preview_url", url));
        images.add(fields("url", url, "preview_url", url));
        Map<String, Object> post = server.store.add("posts", fields("uid", user("Ivy").id, "content", "two label rolls",
                "images", images, "labels", null, "status", 1));

        Activity detail = show(APP + "ui.community.DynamicDetailActivity",
                new Intent().putExtra("DYNAMIC_POST_ID", (Integer) post.get("id")));
        waitFor(() -> shows(detail.getWindow().getDecorView(), "two label rolls"));
        RecyclerView pictures = detail.findViewById(R.id.include_dynamic_list_pictures);
        layout(detail);
        assertEquals(2, pictures.getChildCount());
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = next();
        assertEquals(APP + "ui.community.CommunityPicturePreviewActivity", preview.getComponent().getClassName());
        Activity full = Screens.start(Class.forName(preview.getComponent().getClassName()).asSubclass(Activity.class), preview);
        assertTrue(shows(full.getWindow().getDecorView(), "2/2"));

        ((DynamicDetailFragmentBinding) DataBindingUtil.findBinding(detail.findViewById(R.id.comment_block))).moreImage.performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layout(sheet);
        assertTrue(shows(sheet, detail.getString(R.string.report)));
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> server.store.list("reports").stream().anyMatch(r -> post.get("id").equals(r.get("post_id"))));
    }

    /** J48: "save and print" of a picture of one's own post (overseas build) counts a print of the post and keeps it. */
    @Test
    public void printedPictureCountsAPrintOfThePost() throws Exception {
        Store.User me = logIn();
        Map<String, Object> post = server.store.add("posts", fields("uid", me.id, "content", "my label roll",
                "images", new java.util.ArrayList<>(), "labels", null, "status", 1));
        CommunityImagesBean picture = new CommunityImagesBean();
        picture.setUrl(server.host() + "/static/p.png");
        java.util.ArrayList<CommunityImagesBean> pictures = new java.util.ArrayList<>(java.util.List.of(picture));
        PrinterDatabase.firstLaunch = true;
        try {
            Activity preview = show(APP + "ui.community.CommunityPicturePreviewActivity", new Intent()
                    .putExtra("DYNAMIC_POST_ID", (Integer) post.get("id")).putParcelableArrayListExtra("DYNAMIC_IMAGE_BEAN_LIST", pictures));
            preview.findViewById(R.id.img_print_for_oversea).performClick();
            PicturePrintPreviewActivity.printSuccessCallback.run(); // the picture's print is done
        } finally {
            PrinterDatabase.firstLaunch = false;
        }
        waitFor(() -> Integer.valueOf(1).equals(post.get("print_count")));
        assertFalse(Boolean.TRUE.equals(post.get("deleted")));
    }

    /** J45: the draft box's "edit" button enters edit mode on the first tap: the tabs hide and it reads "complete". */
    @Test
    public void draftBoxEntersEditModeOnTheFirstTap() throws Exception {
        logIn();
        Activity box = show(APP + "ui.draftbox.DraftBoxActivity", new Intent());
        View titleBar = box.findViewById(R.id.title_bar);
        assertTrue(shows(titleBar, box.getString(R.string.edit)));
        titleBar.findViewById(R.id.title_right_area).performClick();
        idle();
        assertTrue(shows(titleBar, box.getString(R.string.complete)));
        assertEquals(View.GONE, box.findViewById(R.id.magic_indicator).getVisibility());
    }

    /** J43: a paper received from a friend prints with ink what the chat shows of it; the note is then marked printed and opens its page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receivedPaperPrintsWithInk() throws Exception {
        Store.User friend = user("Quentin");
        Map<String, Object> paper = paperFrom(friend, server.host() + "/static/paper.png", 0);
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:43", "SN-L5-0043");
        PrintJobs.phoneGpu();
        try {
            Activity chat = show(APP + "ui.conveypaper.FriendMessageActvity", new Intent().putExtra("userId", friend.id));
            RecyclerView notes = waitForRows(chat, 1);
            // laid out in its window again: a screen taller than its window reads as an open keyboard, and taps wait for it to close
            chat.getWindow().getDecorView().requestLayout();
            idle();
            notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_container).performClick();
            idle();
            ((CommonDialogFragment) fragment(manager(chat), CommonDialogFragment.class)).requireView().findViewById(R.id.tv_ok).performClick();
            waitFor(() -> Integer.valueOf(1).equals(paper.get("print")));
            // printed, the paper opens its page on the next tap, and the page shows its picture
            waitFor(() -> ((FriendMessageEntity) ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getItem(0)).getPrint() == 2);
            // (taps within half a second of the last are dropped)
            waitFor(() -> notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_container).performClick() && next() != null);
            BigImageView picture = showNext(APP + "ui.conveypaper.PaperDetailActivity").findViewById(R.id.image_view_paper);
            // its tiles load once the picture is first drawn
            waitFor(() -> {
                picture.draw(new Canvas(Bitmap.createBitmap(320, 32, Bitmap.Config.ARGB_8888)));
                return picture.getSSIV() != null && picture.getSSIV().isImageLoaded();
            });
        } finally {
            PrinterManager.Companion.applyCurrentPrinter(null);
        }
        assertTrue(PrintJobs.inked(printer.rows));
        // the paper's top strip prints light, not as a dark block
        int dots = 0;
        for (byte[] row : printer.rows.subList(0, 16)) {
            for (byte b : row) {
                dots += Integer.bitCount(b & 0xFF);
            }
        }
        assertTrue("dots in the top strip: " + dots, dots < 16 * 384 / 4);
    }

    /**
     * J43: a received paper's page saves it as a picture, shares it with a friend and deletes it, each by its own control;
     * the chat still shows the friend's other paper. With a photo and the two papers in it, the send bar stays on the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receivedPaperIsSavedSharedAndDeletedFromItsPage() throws Exception {
        Store.User friend = user("Rosa");
        // the page shares only papers of the cloud's address, which the server's own address carries here
        Map<String, Object> paper = paperFrom(friend, server.host() + "/static/paper.png#oss.paper-cloud.example", 2);
        server.store.add("friend_messages", fields("send_uid", friend.id, "to_uid", paper.get("to_uid"),
                "content", server.host() + "/static/paper.png", "type", 4, "print", 2, "read", true));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.store.add("friend_messages", fields("send_uid", friend.id, "to_uid", paper.get("to_uid"),
                "content", photo.getPath(), "type", 2, "print", 0, "read", true));
        Activity chat = show(APP + "ui.conveypaper.FriendMessageActvity", new Intent().putExtra("userId", friend.id));
        RecyclerView notes = waitForRows(chat, 3);
        // with the papers and the photo shown, the list scrolls by itself and the send bar stays on the screen
        waitFor(() -> {
            layout(chat);
            return ((ImageView) notes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_view_content)).getDrawable() != null;
        });
        chat.getWindow().getDecorView().requestLayout();
        idle();
        assertTrue(chat.findViewById(R.id.edit_text_content).getGlobalVisibleRect(new Rect()));
        notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_container).performClick();
        Activity page = showNext(APP + "ui.conveypaper.PaperDetailActivity");
        View words = page.getWindow().getDecorView();
        Screens.tap(page, withText(words, page.getString(R.string.save)));
        waitFor(() -> Screens.toasted(R.string.download_completed));
        Screens.tap(page, withText(words, page.getString(R.string.share)));
        assertEquals(APP + "ui.conveypaper.SelectFriendActvity", next().getComponent().getClassName());
        Screens.tap(page, withText(words, page.getString(R.string.delete)));
        CommonDialogFragment question = (CommonDialogFragment) fragment(manager(page), CommonDialogFragment.class);
        Screens.tap(question.getDialog(), withText(question.requireView(), page.getString(R.string.delete)));
        waitFor(() -> !server.store.list("friend_messages").contains(paper));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData().size() == 2);
        layout(chat);
        View kept = notes.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Screens.shows(chat, kept.findViewById(R.id.content_container)));
        assertEquals(1080, kept.getWidth());
        // and fully shown, though the list's item animator moved it up
        assertEquals(1f, kept.getAlpha(), 0f);
    }

    // ---- helpers

    /** A paper that the friend, followed both ways, sent the logged-in user; printed 2 it opens its page on a tap. */
    private static Map<String, Object> paperFrom(Store.User friend, String content, int print) {
        Store.User me = logIn();
        follow(me, friend);
        follow(friend, me);
        return server.store.add("friend_messages", fields("send_uid", friend.id, "to_uid", me.id,
                "content", content, "type", 4, "print", print, "read", print == 2));
    }

    private static Store.User user(String nickname) {
        Store.User user = server.store.register("139" + String.format("%08d", ++phones), "pw");
        user.nickname = nickname;
        return user;
    }

    private static Store.User logIn() {
        return logIn(user("Me" + phones));
    }

    /** Logs the user in through the app's own log-in call and keeps the token as the log-in screen does. */
    private static Store.User logIn(Store.User user) {
        Response<RegisterResult.Meta> answer = new UserRepository().login(user.phone, "pw").blockingGet();
        PrinterDatabase.peekInstance().saveToken(answer.getData().getAccess_token());
        PrinterDatabase.peekInstance().updateUserMeta(answer.getData());
        return user;
    }

    /** Opens the label dialog's search, types the words and, a second on, taps the first row offered. */
    private static void pickFromSearch(DialogPublishDynamicAddLabelBinding dialog, String words) throws Exception {
        withText(dialog.getRoot(), "Label").performClick();
        dialog.labelEditText.setText(words);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) dialog.labelRecyclerView.getAdapter()).getData().size() > 0);
        layout(dialog.getRoot());
        dialog.labelRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    private static FragmentManager manager(Activity activity) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
    }

    /** The phone's media store: two pictures in its camera folder. */
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor pictures = new MatrixCursor(projection); // _id, _data, mime_type, width, height, _size, date_added
            for (int i = 0; i < 2; i++) {
                File file = new File(getContext().getCacheDir(), "camera/photo" + i + ".jpg");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                pictures.addRow(new Object[]{i + 1, file.getPath(), "image/jpeg", 320, 240, file.length(), 1000 - i});
            }
            return pictures;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The fragment of that class under the manager, searched through the child managers. */
    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long likes(Map<String, Object> post) {
        return server.store.list("likes").stream().filter(like -> post.get("id").equals(like.get("post_id"))).count();
    }

    private static void follow(Store.User who, Store.User whom) {
        server.store.add("follows", fields("uid", who.id, "followed_uid", whom.id));
    }

    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Activity show(String name, Intent intent) throws Exception {
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        return Screens.start(Class.forName(name).asSubclass(Activity.class), intent);
    }

    /** Starts the screen that the app asked for first, which must be the named one. */
    private static Activity showNext(String name) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(name, intent.getComponent().getClassName());
        return Screens.start(Class.forName(name).asSubclass(Activity.class), intent);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until a list on the screen holds at least that many rows, and lays the screen out. */
    private static RecyclerView waitForRows(Activity activity, int rows) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = listWith(activity.getWindow().getDecorView(), rows);
            return list[0] != null;
        });
        layout(activity);
        return list[0];
    }

    private static RecyclerView listWith(View view, int rows) {
        RecyclerView.Adapter<?> adapter = view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : null;
        // a quick adapter counts its "empty" view as a row; its data are the real rows
        int count = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size()
                : adapter != null ? adapter.getItemCount() : 0;
        if (count >= rows) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) view).getChildAt(i), rows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper 50 ms on (delayed posts such as a list's auto refresh come due). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
