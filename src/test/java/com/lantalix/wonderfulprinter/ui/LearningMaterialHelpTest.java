package com.lantalix.wonderfulprinter.ui;

import static com.lantalix.wonderfulprinter.Screens.find;
import static com.lantalix.wonderfulprinter.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterModel;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.activity.MyMaterialActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentKnowsPrintPreviewBinding;
import com.lantalix.wonderfulprinter.entity.EveryDayWordsEntity;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.fontshop.FontShopViewModel;
import com.lantalix.wonderfulprinter.ui.helpfeedback.HelpFeedbackFragment;
import com.lantalix.wonderfulprinter.ui.usercenter.MaterialPictureDetailActivity;
import com.lantalix.wonderfulprinter.ui.usercenter.MaterialPictureDetailFragment;
import com.lantalix.wonderfulprinter.ui.usercenter.MyMaterialDetailFragment;
import com.lantalix.wonderfulprinter.ui.usercenter.MyMaterialDetailViewModel;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.LinesEditView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import net.zalrorix.ApiRequests;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import repository.FontRepository;
import server.AppServer;
import server.Store;

/**
 * Learning (J39-J42), materials (J50-J52), help and feedback (J61) and the font shop (J62), each
 * from the screen the app opens, against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningMaterialHelpTest {

    private static final String APP = "com.lantalix.wonderfulprinter.";
    private static AppServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(ApiRequests.API_HOST_PROPERTY) == null) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty(ApiRequests.API_HOST_PROPERTY, "http://127.0.0.1:" + free.getLocalPort());
            }
        }
        // The app reads the host once; the server listens where the app already calls.
        server = new AppServer();
        server.start(URI.create(ApiRequests.API_HOST).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        Screens.closeAll();
        PrinterDatabase database = PrinterDatabase.peekInstance();
        if (database != null && database.isLoggedIn()) {
            database.logout();
        }
    }

    /** J39: the knowledge library shows the user's grade and its subjects; a subject opens its papers, no other's. */
    @Test
    public void knowledgeLibraryListsTheSubjectsOfTheUsersGrade() throws Exception {
        Store.User user = logIn();
        Map<String, Object> grade = server.store.add("knows_grades", Map.of("cat_id", 2, "name", "Grade 8"));
        grade.put("grade_id", grade.get("id"));
        server.store.add("knows_subjects", Map.of("grade_id", grade.get("id"), "subject_id", 7, "subject_name", "Fractions",
                "course_id", 2, "course_name", "Math", "prefix", "", "icon", "", "paper_num", 3));
        server.store.add("user_grades", Map.of("uid", user.id, "grade_id", grade.get("id")));
        for (int subject : new int[]{7, 9}) {
            server.store.add("papers", Map.of("paper_id", subject, "title", "Paper of " + subject, "type_name", "exam",
                    "grade", grade.get("id"), "subject", subject, "subject_name", "", "year", 2024));
        }

        Activity library = open("15", "ui.knowslib.KnowsLibHomeActivity");
        waitFor(() -> hasText(root(library), "Fractions"));
        assertTrue(hasText(root(library), "Grade 8"));
        RecyclerView subjects = library.findViewById(R.id.recycle_view_subject);
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent papers = nextStarted();
        assertEquals(APP + "ui.knowslib.PaperLibHomeActivity", papers.getComponent().getClassName());
        Activity list = show(papers);
        waitFor(() -> hasText(root(list), "Paper of 7"));
        assertFalse(hasText(root(list), "Paper of 9"));
    }

    /** J39: without a grade the library asks for one; the picked grade is saved and its subjects are shown. */
    @Test
    public void knowledgeLibraryAsksForAGradeFirst() throws Exception {
        Store.User user = logIn();
        Map<String, Object> grade = server.store.add("knows_grades", Map.of("cat_id", 1, "name", "Grade 1"));
        grade.put("grade_id", grade.get("id"));
        server.store.add("knows_subjects", Map.of("grade_id", grade.get("id"), "subject_id", 8, "subject_name", "Reading",
                "course_id", 1, "course_name", "Chinese", "prefix", "", "icon", "", "paper_num", 1));

        Activity library = open("15", "ui.knowslib.KnowsLibHomeActivity");
        waitFor(() -> library.findViewById(R.id.text_view_select_grade) != null
                && server.store.count("GET /api/v2_0/knowslib/getGrades") > 0);
        // The grade list's answer fills the picker.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        library.findViewById(R.id.text_view_select_grade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> hasText(root(library), "Reading"));
        Map<String, Object> saved = server.store.list("user_grades").stream()
                .filter(choice -> user.id == ((Number) choice.get("uid")).intValue()).findFirst().orElseThrow();
        assertEquals(grade.get("id"), saved.get("grade_id"));
    }

    /** J39: the paper print preview's sawtooth fields hold the edges they are named for. */
    @Test
    public void printPreviewSawtoothFieldsHoldTheirEdges() {
        FragmentKnowsPrintPreviewBinding preview = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_knows_print_preview, null, false);
        assertEquals(R.id.h_sawtooth_view, preview.topSawtoothView.getId());
        assertEquals(R.id.h_sawtooth_bottom_view, preview.bottomSawtoothView.getId());
        assertEquals(R.id.v_sawtooth_view, preview.leftSawtoothView.getId());
        assertEquals(R.id.v_sawtooth_end_view, preview.rightSawtoothView.getId());
    }

    /** J40: learn Chinese; the words tile opens the word screen, which loads the editions and the first one's grades. */
    @Test
    public void learnChineseWordsLoadTheFirstEditionsGrades() throws Exception {
        Map<String, Object> edition = server.store.add("chinese_editions", Map.of("name", "Spring edition"));
        server.store.add("chinese_grades", Map.of("edition_id", edition.get("id"), "name", "First grade"));
        Activity main = open("14", "ui.learnchinese.LearnChineseMainActivity");
        main.findViewById(R.id.text_view_word).performClick();
        idle();
        Intent words = nextStarted();
        assertEquals(APP + "ui.learnchinese.LearnChineseWordActivity", words.getComponent().getClassName());
        show(words);
        waitFor(() -> server.store.count("GET /api/v2_0/chinese/getGrades") > 0);
    }

    /** J41: learn English opens its web page; the page's "word books" call lists the user's books; a book opens. */
    @Test
    public void learnEnglishPageOpensTheUsersWordBooks() throws Exception {
        Store.User user = logIn();
        server.store.add("word_books", Map.of("uid", user.id, "name", "Travel words", "icon_id", 0));
        Activity english = open("10", "ui.learnforeignlanguage.LearnForeignLanguageActivity");
        WebView web = ((CommonWebView) english.findViewById(R.id.common_web_view)).getWebView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/study/foreign"));
        ((LantalixWebViewBridge) shadowOf(web).getJavascriptInterface("lantalixApp")).goStudyNewWordNotebooks();
        Intent glossary = nextStarted();
        assertEquals(APP + "ui.learnforeignlanguage.GlossaryActivity", glossary.getComponent().getClassName());
        int asked = server.store.count("GET /api/v2_0/study/getUserWordbookList");
        Activity books = show(glossary);
        RecyclerView list = books.findViewById(R.id.recycler_view_wrong_book);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // the page asks for its list twice as it opens (its refresh and its data), each answer replacing the list:
        // both are let land before the pull, so that neither comes after the pull's answer
        waitFor(() -> hasText(list, "Travel words") && refresh.getState() == RefreshState.None
                && server.store.count("GET /api/v2_0/study/getUserWordbookList") == asked + 2);
        Thread.sleep(300); // the second answer's way back from the server replacement
        idle();
        // a book made after the page opened comes on a pull
        server.store.add("word_books", Map.of("uid", user.id, "name", "Food words", "icon_id", 0));
        Screens.drag(books, list, 900);
        waitFor(() -> hasText(list, "Food words"));
        // out of edit mode, a tap on a book opens it
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertNotNull(((FragmentActivity) books).getSupportFragmentManager().findFragmentByTag(APP + "ui.learnforeignlanguage.GlossaryWebFragment"));
    }

    /** J41: the word-book page makes a book in its create dialog and deletes it through its confirm dialog, each tapped on its words. */
    @Test
    public void wordBookIsCreatedAndDeleted() throws Exception {
        Store.User user = logIn();
        server.store.add("word_book_icons", Map.of("icon", server.host() + "/static/paper.png"));
        Activity english = open("10", "ui.learnforeignlanguage.LearnForeignLanguageActivity");
        WebView web = ((CommonWebView) english.findViewById(R.id.common_web_view)).getWebView();
        ((LantalixWebViewBridge) shadowOf(web).getJavascriptInterface("lantalixApp")).goStudyNewWordNotebooks();
        Activity books = show(nextStarted());
        RecyclerView list = books.findViewById(R.id.recycler_view_wrong_book);
        books.findViewById(R.id.iv_create).performClick();
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) create.findViewById(R.id.view_pager_content)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the first icon is picked 200 ms after the icons arrive
        ((TextView) create.findViewById(R.id.edit_text_name)).setText("Travel");
        tapWords(create, R.id.text_view_create, R.string.create);
        waitFor(() -> hasText(list, "Travel"));
        assertTrue(server.store.list("word_books").stream().anyMatch(b -> user.id == ((Number) b.get("uid")).intValue()));

        Thread.sleep(300); // the page's buttons ignore taps less than 250 ms apart
        books.findViewById(R.id.iv_edit).performClick();
        idle();
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Thread.sleep(300);
        books.findViewById(R.id.text_view_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapWords(confirm, R.id.tv_confirm, R.string.confirm);
        waitFor(() -> server.store.list("word_books").stream().noneMatch(b -> user.id == ((Number) b.get("uid")).intValue()));
    }

    /** Taps the dialog's control after checking that it shows these words. */
    private static void tapWords(Dialog dialog, int id, int words) {
        TextView control = dialog.findViewById(id);
        idle();
        assertEquals(dialog.getContext().getString(words), control.getText().toString());
        assertTrue(control.isShown() && control.getWidth() > 0);
        control.performClick();
        idle();
    }

    /** J41: the page's "today's words" lists the first day's words of the user's plan; a word shows its detail. */
    @Test
    public void learnEnglishTodaysWordsShowTheirDetail() throws Exception {
        Store.User user = logIn();
        Map<String, Object> lib = server.store.add("word_libs", Map.of("name", "Travel", "icon", ""));
        for (String word : new String[]{"ticket", "plane"}) {
            server.store.add("lib_words", Map.of("lib_id", lib.get("id"), "word", word, "ph_en", word + "-uk", "ph_us", word + "-us",
                    "explain", List.of("n. " + word), "sentence", List.of(), "tts_en", word + "-uk.mp3", "tts_us", word + "-us.mp3"));
        }
        // Robolectric's media player plays what it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Map<String, Object> plan = server.store.add("study_plans", Map.of("uid", user.id, "book_id", lib.get("id"), "daily_count", 1));
        Activity english = open("10", "ui.learnforeignlanguage.LearnForeignLanguageActivity");
        WebView web = ((CommonWebView) english.findViewById(R.id.common_web_view)).getWebView();
        ((LantalixWebViewBridge) shadowOf(web).getJavascriptInterface("lantalixApp")).goStudyTodayWords((Integer) plan.get("id"), 0);
        Activity today = show(nextStarted());
        RecyclerView words = find(root(today), RecyclerView.class);
        waitFor(() -> words.getAdapter() != null && words.findViewHolderForAdapterPosition(0) != null);
        List<?> listed = ((BaseQuickAdapter<?, ?>) words.getAdapter()).getData();
        assertEquals(1, listed.size());
        assertEquals("ticket", ((EveryDayWordsEntity) listed.get(0)).getWord());
        words.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView detail = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        waitFor(() -> String.valueOf(detail.getText()).contains("ticket-uk"));
    }

    /**
     * J41: a study plan of 20 words a day is made for the word library tapped on the plan screen; another library
     * replaces it, and abandoning that one leaves no plan.
     */
    @Test
    public void studyPlanIsMadeReplacedAndAbandoned() throws Exception {
        Store.User user = logIn();
        Map<String, Object> category = server.store.add("word_categories", Map.of("name", "Travel"));
        for (int type = 7; type <= 8; type++) {
            Map<String, Object> lib = server.store.add("word_libs", Map.of("name", "Travel" + type, "icon", "", "category_id", category.get("id"), "type", type, "num", 2));
            for (String word : new String[]{"ticket", "plane"}) {
                server.store.add("lib_words", Map.of("lib_id", lib.get("id"), "word", word));
            }
        }
        Activity plan = planOnTheFirstLibrary(user);
        TextView current = plan.findViewById(R.id.adapter_word_lib).findViewById(R.id.tv_name); // the current plan's card

        PrintJobs.tapRow(find(root(plan), RecyclerView.class), 1); // the other library: replace the plan
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "Travel8".contentEquals(current.getText()));
        plan.findViewById(R.id.iv_delete).performClick(); // abandon the plan
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_title).performClick();
        waitFor(() -> plans(user).isEmpty() && ((View) plan.findViewById(R.id.adapter_word_lib).getParent()).getVisibility() == View.GONE);
        assertFalse(plan.findViewById(R.id.iv_edit).isShown()); // the plan's edit goes with its card
    }

    /** J41: after another library's replace prompt is cancelled, the plan's edit changes the current plan's daily count. */
    @Test
    public void studyPlanEditAfterACancelledReplaceKeepsTheLibrary() throws Exception {
        Store.User user = logIn();
        Map<String, Object> category = server.store.add("word_categories", Map.of("name", "Travel"));
        List<Map<String, Object>> added = new ArrayList<>();
        for (int type = 7; type <= 8; type++) {
            added.add(server.store.add("word_libs", Map.of("name", "Travel" + type, "icon", "", "category_id", category.get("id"), "type", type, "num", 2)));
            added.add(server.store.add("lib_words", Map.of("lib_id", added.get(added.size() - 1).get("id"), "word", "ticket")));
        }
        try {
            Activity plan = planOnTheFirstLibrary(user);
            Object book = plans(user).get(0).get("book_id");

            PrintJobs.tapRow(find(root(plan), RecyclerView.class), 1); // the other library, then no to replacing the plan
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            Thread.sleep(300); // the page's buttons ignore taps less than 250 ms apart
            plan.findViewById(R.id.iv_edit).performClick();
            idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2); // 30 words a day
            picker.findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> plans(user).size() == 1 && Integer.valueOf(30).equals(plans(user).get(0).get("daily_count")));
            assertEquals(book, plans(user).get(0).get("book_id"));
        } finally {
            // the plan screen lists every category: this one goes, so that the other plan test sees its own first
            server.store.list("word_categories").remove(category);
            server.store.list("word_libs").removeAll(added);
            server.store.list("lib_words").removeAll(added);
        }
    }

    /** Opens the plan screen from the English page and plans the first library at 20 words a day; returns the screen once its card shows "Travel7". */
    private static Activity planOnTheFirstLibrary(Store.User user) throws Exception {
        Activity english = open("10", "ui.learnforeignlanguage.LearnForeignLanguageActivity");
        WebView web = ((CommonWebView) english.findViewById(R.id.common_web_view)).getWebView();
        ((LantalixWebViewBridge) shadowOf(web).getJavascriptInterface("lantalixApp")).goStudyMakePlan();
        Activity plan = show(nextStarted());
        RecyclerView[] libs = new RecyclerView[1];
        waitFor(() -> (libs[0] = find(root(plan), RecyclerView.class)) != null && libs[0].getAdapter() != null && libs[0].getAdapter().getItemCount() > 1);
        PrintJobs.tapFirstRow(libs[0]);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1); // "20 words a day, 1 days"
        picker.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> plans(user).size() == 1 && Integer.valueOf(20).equals(plans(user).get(0).get("daily_count")));
        TextView current = plan.findViewById(R.id.adapter_word_lib).findViewById(R.id.tv_name); // the current plan's card
        waitFor(() -> "Travel7".contentEquals(current.getText()));
        return plan;
    }

    private static List<Map<String, Object>> plans(Store.User user) {
        return server.store.list("study_plans").stream().filter(p -> user.id == ((Number) p.get("uid")).intValue()).toList();
    }

    /** J42: the study note opens the Flutter screen on its route; the module's print call asks for a printer first. */
    @Test
    public void studyNotePrintFromFlutterAsksForAPrinter() throws Exception {
        logIn();
        Activity flutter = open("22", "ui.flutter.LantalixFlutterActivity");
        assertEquals("/studyNote", flutter.getIntent().getStringExtra("changeHomeRoute"));
        String engine = flutter.getIntent().getStringExtra("cached_engine_id");
        FlutterEngineCache.getInstance().get(engine).getDartExecutor().callHost("printer.lantalix.com/navigation",
                new MethodCall("printStudyNote", "/sdcard/note.png"), new NoAnswer());
        idle();
        assertEquals(ConnectDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once a printer is connected the remembered print runs: the study note's preview.
        ConnectDeviceActivity.Companion.getActionOnConnected().invoke();
        Intent preview = nextStarted();
        assertEquals(APP + "ui.studynote.StudyNotePrintPreviewActivity", preview.getComponent().getClassName());
    }

    /** J50: the material tab shows the feed; tapping a material shows it and counts a view. */
    @Test
    public void materialTabShowsTheFeedAndCountsAView() throws Exception {
        Map<String, Object> material = server.store.add("oversea_materials", Map.of("print_count", 0, "view_count", 0,
                "image_list", List.of(Map.of("url", server.host() + "/none.png", "width", 10, "height", 10)),
                "user", Map.of("nickname", "Painter")));
        FragmentActivity main = main();
        main.findViewById(R.id.image_view_material).performClick();
        // The tab tells a single tap from a double tap after 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView feed = main.findViewById(R.id.rclv_material);
        // Until the feed arrives, row 0 is the adapter's empty view.
        waitFor(() -> feed.getAdapter() instanceof BaseQuickAdapter && !((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().isEmpty()
                && feed.findViewHolderForAdapterPosition(0) != null
                && feed.findViewHolderForAdapterPosition(0).getItemViewType() == feed.getAdapter().getItemViewType(0));
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ((Number) material.get("view_count")).intValue() >= 1);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview != null && hasText(preview.getWindow().getDecorView(), "Painter"));
    }

    /** J51: a jump of type 6 opens the material library's topic with its title and posts; a post opens. */
    @Test
    public void materialJumpOpensTheTopicDetail() throws Exception {
        Map<String, Object> image = Map.of("id", 1, "url", server.host() + "/none.png", "preview_url", server.host() + "/none.png");
        Map<String, Object> post = server.store.add("material_posts", Map.of("read_count", 0, "images", List.of(image, image, image),
                "labels", List.of(Map.of("id", 1, "name", "tulip")), "user", Map.of("nickname", "Painter")));
        Map<String, Object> topic = server.store.add("material_topics", Map.of("title", "Spring stickers",
                "items", List.of(Map.of("title", "Flowers", "content", "Pick one", "material_posts", List.of(post)))));
        PrintUtils.handleJumpAction(false, 6, String.valueOf(topic.get("id")));
        Intent detail = nextStarted();
        assertEquals(APP + "ui.newmaterialsquare.MaterialDetailActivity", detail.getComponent().getClassName());
        Activity screen = show(detail);
        waitFor(() -> hasText(root(screen), "Spring stickers"));
        assertTrue(hasText(root(screen), "Flowers"));
        // The post's card (three pictures) opens the post, which counts a read.
        ((View) screen.findViewById(R.id.text_view_label).getParent()).performClick();
        waitFor(() -> ((Number) post.get("read_count")).intValue() == 1);
    }

    /** J51: a topic whose post has no pictures still shows all its sections. */
    @Test
    public void materialTopicWithAPostWithoutPicturesOpens() throws Exception {
        Map<String, Object> post = server.store.add("material_posts", Map.of("read_count", 0, "images", List.of(),
                "labels", List.of(), "user", Map.of("nickname", "Painter")));
        Map<String, Object> topic = server.store.add("material_topics", Map.of("title", "Summer stickers",
                "items", List.of(Map.of("title", "Sand", "content", "Pick one", "material_posts", List.of(post)),
                        Map.of("title", "Shells", "content", "Pick two", "material_posts", List.of()))));
        PrintUtils.handleJumpAction(false, 6, String.valueOf(topic.get("id")));
        Activity screen = show(nextStarted());
        waitFor(() -> hasText(root(screen), "Summer stickers"));
        waitFor(() -> hasText(root(screen), "Shells"));
    }

    /** J52: Me, my materials: the groups are listed; a group opens its materials. */
    @Test
    public void myMaterialsListTheGroupsAndOpenOne() throws Exception {
        Store.User user = logIn();
        Map<String, Object> group = server.store.add("material_groups", Map.of("uid", user.id, "name", "Cats"));
        server.store.add("materials", Map.of("uid", user.id, "group_id", group.get("id"), "name", "cat.png",
                "image_url", server.host() + "/cat.png", "preview_image_url", server.host() + "/cat.png"));
        // Me, "my materials" (the Me tab's placeholder layout has no ids for its rows yet).
        MyMaterialActivity.start(RuntimeEnvironment.getApplication());
        Activity mine = show(nextStarted());
        waitFor(() -> hasText(root(mine), "Cats"));
        RecyclerView groups = mine.findViewById(R.id.rv_group);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(APP + "ui.usercenter.MyMaterialDetailActivity", detail.getComponent().getClassName());
        show(detail);
        waitFor(() -> server.store.count("GET /api/v2_0/material/getMaterialsPage") > 0);
    }

    /** J52: in edit mode a tap on a group selects it (for deleting) instead of opening it. */
    @Test
    public void myMaterialsEditModeSelectsTheTappedGroup() throws Exception {
        Store.User user = logIn();
        server.store.add("material_groups", Map.of("uid", user.id, "name", "Cats"));
        server.store.add("material_groups", Map.of("uid", user.id, "name", "Dogs"));
        MyMaterialActivity.start(RuntimeEnvironment.getApplication());
        Activity mine = show(nextStarted());
        waitFor(() -> hasText(root(mine), "Dogs"));
        mine.findViewById(R.id.iv_edit).performClick();
        idle();
        RecyclerView groups = mine.findViewById(R.id.rv_group);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(nextStarted());
        assertTrue(((MaterialEntity) ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getItem(0)).isSelected());
        assertFalse(((MaterialEntity) ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getItem(1)).isSelected());
    }

    /** J52 rules: renaming a group, moving materials to another group and deleting them reach the user's records. */
    @Test
    public void myMaterialsRenameMoveAndDelete() throws Exception {
        Store.User user = logIn();
        Map<String, Object> cats = server.store.add("material_groups", Map.of("uid", user.id, "name", "Cats"));
        Map<String, Object> dogs = server.store.add("material_groups", Map.of("uid", user.id, "name", "Dogs"));
        Map<String, Object> one = server.store.add("materials", Map.of("uid", user.id, "group_id", cats.get("id"), "name", "a"));
        Map<String, Object> two = server.store.add("materials", Map.of("uid", user.id, "group_id", cats.get("id"), "name", "b"));
        MyMaterialDetailViewModel model = new MyMaterialDetailViewModel();

        model.editCategory((Integer) cats.get("id"), "Kittens");
        waitFor(() -> "Kittens".equals(cats.get("name")));
        model.editMaterialCategory((Integer) dogs.get("id"), one.get("id") + ",").blockingGet();
        assertEquals(dogs.get("id"), one.get("group_id"));
        model.deleteMaterial(one.get("id") + "," + two.get("id") + ",").blockingGet();
        assertFalse(server.store.list("materials").contains(one) || server.store.list("materials").contains(two));
    }

    /** J61: Me, help and feedback shows the FAQ page; a feedback with a theme is sent. */
    @Test
    public void helpShowsTheFaqAndSendsAFeedback() throws Exception {
        server.store.add("feedback_types", Map.of("theme_id", 3, "theme", "Paper jams", "status", 1));
        // Me, "help and feedback" (the Me tab's placeholder layout has no ids for its rows yet).
        MainActivity main = (MainActivity) main();
        main.showFragment(new HelpFeedbackFragment(), null, false);
        idle();
        Fragment help = main.getSupportFragmentManager().findFragmentById(R.id.fg_container);
        assertEquals(APP + "ui.helpfeedback.HelpFeedbackFragment", help.getClass().getName());
        WebView faq = ((CommonWebView) help.requireView().findViewById(R.id.common_webview)).getWebView();
        assertTrue(shadowOf(faq).getLastLoadedUrl().contains("/faq?language="));
        help.requireView().findViewById(R.id.tv_feedback).performClick();
        Activity feedback = show(nextStarted());
        waitFor(() -> hasText(root(feedback), "Paper jams"));
        RecyclerView themes = feedback.findViewById(R.id.rclv_type);
        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(themes.findViewHolderForAdapterPosition(0).itemView.isSelected());
        Screens.tap(feedback, feedback.findViewById(R.id.tv_choose_product));
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2); // the L2
        Screens.tap(picker, picker.findViewById(R.id.btn_confirm));
        // typed through the box, as a keyboard does
        String text = "The paper jams at the cutter after every third label, also on new paper";
        EditText box = find(root(feedback), LinesEditView.class).getEditText();
        Screens.tap(feedback, box);
        box.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        int before = server.store.list("feedbacks").size();
        feedback.findViewById(R.id.title_right_area).performClick();
        waitFor(() -> server.store.list("feedbacks").size() > before);
        Map<String, Object> sent = server.store.list("feedbacks").get(before);
        assertEquals(text, sent.get("content"));
        assertEquals("3", sent.get("themes"));
        assertEquals(PrinterModel.LantalixL2.getModelCode(), sent.get("device_type"));
    }

    /** J61, overseas build: help and feedback opens the feedback form in place; a typed feedback of a chosen type with two pictures is sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overseasFeedbackFormSendsTheFeedback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PrinterDatabase.firstLaunch = true;
        try {
            MainActivity main = (MainActivity) main();
            main.showFragment(new HelpFeedbackFragment(), null, false);
            idle();
            main.findViewById(R.id.tv_feedback).performClick();
            idle();
            View form = main.getSupportFragmentManager().findFragmentById(R.id.fg_container).requireView();
            Screens.tap(main, form.findViewById(R.id.feedback_text_view_error));
            ((TextView) form.findViewById(R.id.content)).setText("The cutter jams");
            ((TextView) form.findViewById(R.id.contact_value)).setText("me@example.com");
            Screens.pastPickerGuard();
            form.findViewById(R.id.add_image).performClick();
            idle();
            Screens.pickInPicker(main, photo("jam1.jpg"), photo("jam2.jpg"));
            Screens.tap(main, form.findViewById(R.id.submit_btn));
            waitFor(() -> server.store.list("feedbacks").stream().anyMatch(f -> "The cutter jams".equals(f.get("content")) && "2,".equals(f.get("themes"))
                    && String.valueOf(f.get("images")).split(",").length == 2));
        } finally {
            PrinterDatabase.firstLaunch = false;
        }
    }

    /**
     * J62: the font panel's shop row opens the shop's products; a free font is the user's at once, a
     * paid one stays unlisted, its order unpaid, until its payment arrives.
     */
    @Test
    public void fontShopGivesFreeFontsAndPaidOnesOncePaid() throws Exception {
        logIn();
        Map<String, Object> free = server.store.add("fonts", Map.of("name", "Kai", "price", 0));
        Map<String, Object> paid = server.store.add("fonts", Map.of("name", "Song", "price", 300));
        main().findViewById(R.id.print_banner).performClick();
        Activity banner = show(nextStarted());
        waitFor(() -> ((ViewGroup) banner.findViewById(R.id.ll_font_container)).getChildCount() > 0);
        banner.findViewById(R.id.font_view_font_shop).performClick();
        Activity shop = show(nextStarted());
        WebView web = ((CommonWebView) shop.findViewById(R.id.common_webview)).getWebView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/shop/products"));
        LantalixWebViewBridge bridge = (LantalixWebViewBridge) shadowOf(web).getJavascriptInterface("lantalixApp");
        Fragment page = ((FragmentActivity) shop).getSupportFragmentManager().findFragmentById(R.id.container);
        FontShopViewModel model = new ViewModelProvider(page).get(FontShopViewModel.class);

        // A free font asks for the order's result at once: paid.
        bridge.goBuyFont((Integer) free.get("id"), 1, "Kai", 0f);
        waitFor(() -> model.getPayResultMutableLiveData().getValue() != null);
        assertEquals(1, model.getPayResultMutableLiveData().getValue().getPay_status());
        // The pay stand-in answers unpaid: the paid font's order stays unpaid and the font is not the user's.
        bridge.goBuyFont((Integer) paid.get("id"), 2, "Song", 1f);
        waitFor(() -> server.store.list("pay_orders").size() == 2);
        Map<String, Object> order = server.store.list("pay_orders").get(1);
        assertEquals(List.of("Kai"), userFonts());
        // The payment's answer, which only a test gives, then the pay screen's "paid" that asks for the result.
        order.put("pay_status", 1);
        EventBus.getDefault().post(new Event.QueryPayResultEvent());
        waitFor(() -> server.store.count("GET /api/v2_0/pay/queryPayResult") == 2);
        assertEquals(List.of("Kai", "Song"), userFonts());
    }

    /** J62: a link whose jump (4) names a font opens that font's page of the shop. */
    @Test
    public void fontLinkOpensTheFontsPage() throws Exception {
        String link = Base64.encodeToString("{\"action\":4,\"action_param\":\"7\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        show(new Intent(Intent.ACTION_VIEW, Uri.parse("wonderfulprinter://app/action/" + link)).setClassName(RuntimeEnvironment.getApplication(), APP + "activity.MainActivity"));
        WebView web = ((CommonWebView) show(nextStarted()).findViewById(R.id.common_webview)).getWebView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/shop/product/7"));
    }

    private static List<String> userFonts() {
        List<String> names = new ArrayList<>();
        new FontRepository().getUserFonts().blockingGet().getData().forEach(font -> names.add(font.getName()));
        return names;
    }

    // ---- helpers

    /** A user of the server whose token the app keeps, as after a log-in. */
    private static Store.User logIn() {
        Store.User user = server.store.register("1390000" + String.format("%04d", ++phones), "secret");
        String token = server.store.issueToken(user);
        PrinterDatabase database = PrinterDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.saveToken(token);
        RegisterResult.Meta meta = new RegisterResult.Meta();
        meta.setAccess_token(token);
        database.updateUserMeta(meta);
        return user;
    }

    /** Runs the home page's print function of the given type and shows the screen it starts. */
    private static Activity open(String type, String screen) throws Exception {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LantalixUtilKt.openPrintFunction(host, type);
        Intent next = nextStarted();
        assertNotNull("nothing started for " + type, next);
        assertEquals(APP + screen, next.getComponent().getClassName());
        return show(next);
    }

    private static FragmentActivity main() {
        return (FragmentActivity) show(new Intent().setClassName(RuntimeEnvironment.getApplication(), APP + "activity.MainActivity"));
    }

    private static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity show(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Screens.start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG photo in the app's cache. */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * J52: a group's materials show; its options sheet starts the batch edit; a chosen material moves to the
     * group picked in the move dialog; deleting the other from the delete sheet empties the group.
     */
    @Test
    public void myMaterialGroupMovesAndDeletesItsMaterials() throws Exception {
        Store.User user = logIn();
        Map<String, Object> cats = server.store.add("material_groups", Map.of("uid", user.id, "name", "Cats"));
        server.store.add("material_groups", Map.of("uid", user.id, "name", "Dogs"));
        for (String name : new String[]{"a", "b"}) {
            server.store.add("materials", Map.of("uid", user.id, "group_id", cats.get("id"), "name", name,
                    "image_url", server.host() + "/cat.png", "preview_image_url", server.host() + "/cat.png"));
        }
        MyMaterialActivity.start(RuntimeEnvironment.getApplication());
        Activity mine = show(nextStarted());
        waitFor(() -> hasText(root(mine), "Cats"));
        ((RecyclerView) mine.findViewById(R.id.rv_group)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity group = show(nextStarted());
        RecyclerView materials = group.findViewById(R.id.rv_group);
        waitFor(() -> materials.getAdapter().getItemCount() == 2);
        layout(materials);
        assertEquals(2, materials.getChildCount());

        assertTrue(Screens.shows(group, group.findViewById(R.id.title_right_btn)));
        group.findViewById(R.id.title_right_btn).performClick();
        sheetRow(group.getString(R.string.the_batch_edito)).performClick();
        layout(materials);
        materials.findViewHolderForAdapterPosition(0).itemView.performClick();
        group.findViewById(R.id.tv_move).performClick();
        Fragment[] move = new Fragment[1];
        waitFor(() -> (move[0] = fragment((FragmentActivity) group, MyMaterialDetailFragment.class)
                .getChildFragmentManager().findFragmentByTag("MoveSeletedMaterialDialog")) != null);
        RecyclerView targets = move[0].requireView().findViewById(R.id.recycler_view);
        layout(targets);
        View dogs = targets.getChildAt(1);
        assertTrue(hasText(dogs, "Dogs"));
        dogs.performClick();
        waitFor(() -> server.store.list("materials").stream().filter(m -> cats.get("id").equals(m.get("group_id"))).count() == 1);

        waitFor(() -> materials.getAdapter().getItemCount() == 1);
        Thread.sleep(600); // the title bar's buttons ignore taps less than 500 ms apart
        group.findViewById(R.id.title_right_btn).performClick();
        sheetRow(group.getString(R.string.the_batch_edito)).performClick();
        layout(materials);
        materials.findViewHolderForAdapterPosition(0).itemView.performClick();
        group.findViewById(R.id.tv_delete).performClick();
        sheetRow(group.getString(R.string.delete)).performClick();
        waitFor(() -> server.store.list("materials").stream().noneMatch(m -> cats.get("id").equals(m.get("group_id"))));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) materials.getAdapter()).getData().isEmpty());
        layout(materials); // the empty view
    }

    /** J52: a material's move dialog creates the group whose name is typed in its create dialog. */
    @Test
    public void materialMoveDialogCreatesTheTypedGroup() throws Exception {
        Store.User user = logIn();
        Map<String, Object> cats = server.store.add("material_groups", Map.of("uid", user.id, "name", "Cats"));
        MaterialEntity cat = new MaterialEntity("cat.png");
        cat.setId((Integer) server.store.add("materials", Map.of("uid", user.id, "group_id", cats.get("id"), "name", "cat.png")).get("id"));
        cat.setImage_url(server.host() + "/cat.png");
        // As MaterialPictureDetailActivity.start builds it.
        FragmentActivity detail = (FragmentActivity) show(new Intent(RuntimeEnvironment.getApplication(),
                MaterialPictureDetailActivity.class).putExtra("material", cat));
        detail.findViewById(R.id.iv_options).performClick();
        sheetRow(detail.getString(R.string.move_to)).performClick();
        Fragment[] move = new Fragment[1];
        waitFor(() -> (move[0] = fragment(detail, MaterialPictureDetailFragment.class)
                .getChildFragmentManager().findFragmentByTag("MoveSeletedMaterialDialog")) != null);
        move[0].requireView().findViewById(R.id.text_view_confirm).performClick();
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_content)).setText("Dogs");
        create.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> server.store.list("material_groups").stream().anyMatch(g -> "Dogs".equals(g.get("name"))));
    }

    /** J52: a material's move dialog over a group with pictures is kept when the app goes to the background. */
    @Test
    public void materialMoveDialogStateIsKept() throws Exception {
        Store.User user = logIn();
        Map<String, Object> cats = server.store.add("material_groups", Map.of("uid", user.id, "name", "Cats"));
        MaterialEntity cat = new MaterialEntity("cat.png");
        cat.setId((Integer) server.store.add("materials", Map.of("uid", user.id, "group_id", cats.get("id"), "name", "cat.png")).get("id"));
        FragmentActivity detail = (FragmentActivity) show(new Intent(RuntimeEnvironment.getApplication(),
                MaterialPictureDetailActivity.class).putExtra("material", cat));
        detail.findViewById(R.id.iv_options).performClick();
        sheetRow(detail.getString(R.string.move_to)).performClick();
        waitFor(() -> fragment(detail, MaterialPictureDetailFragment.class)
                .getChildFragmentManager().findFragmentByTag("MoveSeletedMaterialDialog") != null);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(detail, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0); // as the system keeps it
        parcel.recycle();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the open action sheet that reads the text. */
    private static View sheetRow(String text) {
        idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static final class NoAnswer implements MethodChannel.Result {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    }
}
