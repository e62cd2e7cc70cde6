package com.lantalix.wonderfulprinter.ui.wrongbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.EditPictureActivity;
import com.lantalix.wonderfulprinter.adapter.ScanEditViewPagerAdapter;
import com.lantalix.wonderfulprinter.activity.EditQuestionActivity;
import com.lantalix.wonderfulprinter.activity.OcrActivity;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.fragment.CustomCenterDialogFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.exportquestions.ExportQuestionsActivity;
import com.lantalix.wonderfulprinter.ui.exportquestions.ExportQuestionsFragment;
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment;
import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionFragment;
import com.lantalix.wonderfulprinter.ui.editquestion.print.TakeQuestionPrintActivity;
import com.lantalix.wonderfulprinter.ui.ocr.OcrFragment;
import com.lantalix.wonderfulprinter.ui.ocr.print.OcrPrintActivity;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment;
import com.lantalix.wonderfulprinter.ui.question.result.SearchResultActivity;
import com.lantalix.wonderfulprinter.ui.question.result.SearchResultAdapter;
import com.lantalix.wonderfulprinter.ui.question.result.SearchResultFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ChangeMuansciptsDialogFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print.ScanMuansciptsChoosePageFragment;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.MultiplePrintPreviewFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddWrongBookInfoFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddWrongBookTagFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.analysis.WrongAnalysisFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.filter.FilterWrongIssueDialogFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.filter.FilterWrongIssueFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.manager.ManagerWrongBookFragment;
import com.lantalix.wonderfulprinter.ui.wrongbook.print.BatchPrintFragment;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.Doodle.DoodleView;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AppServer;
import server.Envelope;
import server.Store;
import standin.HprtStandIn;

/**
 * The mistake notebook, photo question search, OCR and scanning jobs (J31-J38), each started the
 * way the app opens its screen, against the stand-in server on 127.0.0.1 with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongBookJobsTest {

    private static AppServer server;
    private Store.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        System.setProperty("wonderfulprinter.api.host", server.host());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device's shared storage is mounted; logs a fresh user in the way the log-in screen leaves it: token and user meta in PrinterDatabase. */
    @Before
    public void logIn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        user = server.store.register("1380000" + (1000 + server.store.nextId()), "secret");
        String token = server.store.issueToken(user);
        PrinterDatabase db = PrinterDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.saveToken(token);
        RegisterResult.Meta meta = new RegisterResult.Meta();
        meta.setAccess_token(token);
        UserBean bean = new UserBean();
        bean.setId(user.id);
        meta.setUser(bean);
        db.updateUserMeta(meta);
    }

    /** Destroys the activities the test started, so none of them (or their subscriptions) runs into the next test. */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** J34: the wrong-book home lists the user's books with their question counts. */
    @Test
    public void homeListsTheUsersBooks() throws Exception {
        Map<String, Object> book = book("Maths");
        question(book, "2+2=?", 1, 1);
        FragmentActivity home = start(new Intent(app(), WrongBookHomeActivity.class));
        WrongBookHomeFragment fragment = (WrongBookHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        View row = row(fragment.dataBinding.recyclerView, 1, 0);
        assertEquals("Maths", ((TextView) row.findViewById(R.id.text_view_book_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.text_view_book_count)).getText().toString().contains("1"));
    }

    /** J34: the new-book dialog closed before its icons arrive lets the late answer pass without a crash. */
    @Test
    public void bookDialogClosedBeforeItsIconsArrive() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        server.router.get("/api/v2_0/wrongbook/icon", call -> {
            closed.await(10, TimeUnit.SECONDS);
            return Envelope.ok(List.of(Map.of("id", 1, "image_url", "")));
        });
        FragmentActivity home = start(new Intent(app(), WrongBookHomeActivity.class));
        CustomCenterDialogFragment dialog = new CustomCenterDialogFragment();
        dialog.show(home.getSupportFragmentManager(), "book");
        idle();
        dialog.getDialog().findViewById(R.id.iv_add_wrong_close).performClick();
        idle();
        closed.countDown();
        waitFor(() -> HttpClientManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        assertEquals(1, server.store.count("GET /api/v2_0/wrongbook/icon"));
    }

    /** J34: the new-book dialog with two pages of icons draws a dot for each page, the current page's apart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bookDialogDrawsADotForEachIconPage() throws Exception {
        List<Map<String, Object>> icons = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            icons.add(server.store.add("wrongbook_icons", Map.of("icon", "", "name", "icon " + i)));
        }
        try {
            FragmentActivity home = start(new Intent(app(), WrongBookHomeActivity.class));
            com.lantalix.wonderfulprinter.ui.wrongbook.LantalixWrongBookDialogFragment dialog =
                    new com.lantalix.wonderfulprinter.ui.wrongbook.LantalixWrongBookDialogFragment();
            dialog.show(home.getSupportFragmentManager(), "book");
            idle();
            android.view.ViewGroup dots = dialog.requireDialog().findViewById(R.id.custom_indicator);
            waitFor(() -> dots.getChildCount() == 2);
            dots.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            dots.layout(0, 0, dots.getMeasuredWidth(), dots.getMeasuredHeight());
            Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
            dots.draw(new Canvas(drawn));
            int current = drawn.getPixel(dots.getChildAt(0).getLeft() + 1, dots.getHeight() / 2);
            int other = drawn.getPixel(dots.getChildAt(1).getLeft() + 1, dots.getHeight() / 2);
            assertTrue(Color.alpha(current) > 0 && Color.alpha(other) > 0 && current != other);
        } finally {
            server.store.list("wrongbook_icons").removeAll(icons);
        }
    }

    /**
     * J36: a book's list shows its questions under their date, a person's scroll to its end brings the next page (all
     * 25 of the book); a tap opens the question's page with its answer.
     */
    @Test
    public void bookListShowsItsQuestionsAndTheirDetail() throws Exception {
        Map<String, Object> book = book("Physics");
        Map<String, Object> q = question(book, "F=ma?", 1, 1);
        q.put("knowledge_word", "Newton");
        q.put("answer_word", "force");
        book.put("grade_id", 8); // not J38's grade, which ranks its user by question count
        for (int i = 2; i <= 25; i++) question(book, "q" + i, 1, 1);
        Intent intent = new Intent(app(), WrongBookListActivity.class)
                .putExtra("wrongBookEntity", entity(book)).putExtra("Difficulty", 0).putExtra("Grasp", 0);
        FragmentActivity list = start(intent);
        WrongBookListFragment fragment = fragment(list, WrongBookListFragment.class);
        RecyclerView rows = fragment.dataBinding.recyclerViewWrongBook;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 21);
        waitFor(() -> {
            Screens.drag(list, rows, -600);
            RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(25);
            return last != null && Screens.shows(list, last.itemView);
        });
        assertEquals(26, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        // row 0 is the date header, row 1 the question
        View row = row(rows, 26, 1);
        assertEquals("知识点: Newton", ((TextView) row.findViewById(R.id.tv_knows)).getText().toString());
        row.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity detail = start(next);
        WebView page = detail.findViewById(R.id.web_hybridwebview);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("F=ma?") && html.contains("force"));
    }

    /**
     * J37: batch print from a book's list: the chosen question goes to the print screen; with no
     * printer connected, printing opens the connect screen and nothing is logged as printed.
     */
    @Test
    public void batchPrintWithoutAPrinterAsksToConnect() throws Exception {
        Map<String, Object> book = book("Biology");
        Map<String, Object> q = question(book, "Cell?", 1, 1);
        Intent intent = new Intent(app(), WrongBookListActivity.class).putExtra("wrongBookEntity", entity(book));
        FragmentActivity list = start(intent);
        WrongBookListFragment fragment = fragment(list, WrongBookListFragment.class);
        row(fragment.dataBinding.recyclerViewWrongBook, 2, 1);
        tap(list, (View) fragment.dataBinding.btnPrint.getParent());
        row(fragment.dataBinding.recyclerViewWrongBook, 2, 1).performClick();
        idle();
        assertEquals(1, fragment.mSelectWrongBookIds.size());
        tap(list, fragment.dataBinding.viewAllMoveDelete.tvPrintNow);
        BatchPrintFragment print = fragment(list, BatchPrintFragment.class);
        assertTrue(Screens.shows(list, print.dataBinding.titleBar));
        tap(list, print.dataBinding.printPreviewBottom.btnPrint);
        idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ConnectDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, q.get("printed"));
    }

    /** J37: a question's page is captured for printing by drawing the web view (and what it holds) on the main thread. */
    @Test
    public void questionPageIsCapturedOnTheMainThread() throws Exception {
        WebView page = new WebView(app());
        Thread[] drawnOn = new Thread[1];
        View content = new View(app()) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn[0] = Thread.currentThread();
            }
        };
        page.addView(content);
        page.setRight(300);
        page.setBottom(200);
        content.layout(0, 0, 300, 200);
        Bitmap[] captured = new Bitmap[1];
        PrintUtils.captureWebViewBitmap(page).subscribe(bitmap -> captured[0] = bitmap);
        idle();
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("100");
        waitFor(() -> captured[0] != null);
        assertEquals(Looper.getMainLooper().getThread(), drawnOn[0]);
    }

    /** J36: moving a chosen question to another book from the book's list puts it in that book. */
    @Test
    public void movedQuestionGoesToTheChosenBook() throws Exception {
        Map<String, Object> from = book("Chemistry");
        Map<String, Object> to = book("Geography");
        Map<String, Object> q = question(from, "H2O?", 1, 1);
        FragmentActivity list = start(new Intent(app(), WrongBookListActivity.class).putExtra("wrongBookEntity", entity(from)));
        WrongBookListFragment fragment = fragment(list, WrongBookListFragment.class);
        row(fragment.dataBinding.recyclerViewWrongBook, 2, 1);
        tap(list, fragment.dataBinding.btnMore);
        row(fragment.dataBinding.recyclerViewWrongBook, 2, 1).performClick();
        idle();
        tap(list, fragment.dataBinding.viewAllMoveDelete.tvMove);
        idle();
        com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookMoveIssueDialogFragment move =
                (com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookMoveIssueDialogFragment)
                        fragment.getChildFragmentManager().findFragmentByTag("WrongBookMoveIssueDialogFragment");
        row(move.getDataBinding().subjectRecycler, 2, 1).performClick();
        idle();
        move.getDataBinding().createText.performClick();
        waitFor(() -> to.get("id").equals(q.get("wrongbook_id")));
    }

    /** J36: exporting chosen questions downloads the server's PDF and offers it for sharing. */
    @Test
    public void exportDownloadsThePdfAndSharesIt() throws Exception {
        Map<String, Object> q = question(book("Chemistry"), "H2O is?", 1, 1);
        q.put("answer_word", "water");
        Intent intent = new Intent(app(), ExportQuestionsActivity.class).putExtra("DATA", String.valueOf(q.get("id"))).putExtra("NAME", "Chemistry");
        FragmentActivity export = start(intent);
        ExportQuestionsFragment fragment = (ExportQuestionsFragment) export.getSupportFragmentManager().findFragmentById(R.id.fg_container);
        fragment.dataBinding.btnExport.performClick();
        Intent[] share = new Intent[1];
        waitFor(() -> (share[0] = shadowOf(app()).getNextStartedActivity()) != null);
        File dir = new File(PathUtils.getExternalAppCachePath(), "exportWord");
        File[] pdfs = dir.listFiles((d, name) -> name.startsWith("Chemistry") && name.endsWith(".pdf"));
        assertNotNull(pdfs);
        assertEquals(1, pdfs.length);
        String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("H2O is?"));
        assertTrue(pdf.contains("Answer: water"));
    }

    /**
     * J38: the analysis lists the user's book, ranks the user in the grade, sums up the book's
     * questions by level, and lists the most frequent causes with the rest as "其他".
     */
    @Test
    public void analysisShowsRankLevelsAndCauses() throws Exception {
        Map<String, Object> book = book("English");
        Map<String, Object> careless = label(901, "careless");
        Map<String, Object> grammar = label(902, "grammar");
        for (int i = 0; i < 15; i++) {
            Map<String, Object> q = question(book, "q" + i, i < 10 ? 1 : 2, 1);
            if (i < 6) ((List<Object>) q.get("reason_labels")).add(careless);
            else if (i < 10) ((List<Object>) q.get("reason_labels")).add(grammar);
        }
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WrongAnalysisFragment fragment = WrongAnalysisFragment.Companion.newInstance(7);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.dataBinding.analysisLayout.tvLevelNameOne.getText().length() > 0);
        assertEquals("排名第1", fragment.dataBinding.textView12.getText().toString());
        assertNotNull(row(fragment.dataBinding.recyclerView, 1, 0));
        assertEquals("很简单未掌握的(10)", fragment.dataBinding.analysisLayout.tvLevelNameOne.getText().toString());
        assertEquals("不难却未掌握的(5)", fragment.dataBinding.analysisLayout.tvLevelNameTwo.getText().toString());
        waitFor(() -> fragment.dataBinding.textView2.getText().length() > 0);
        assertEquals("careless 6", fragment.dataBinding.textView2.getText() + " " + fragment.dataBinding.textView6.getText());
        assertEquals("grammar 4", fragment.dataBinding.textView4.getText() + " " + fragment.dataBinding.textView8.getText());
        assertEquals("其他 5", fragment.dataBinding.textView3.getText() + " " + fragment.dataBinding.textView7.getText());
    }

    /** J35: editing a question's knowledge point saves it through question/edit. */
    @Test
    public void editedQuestionIsSaved() throws Exception {
        Map<String, Object> book = book("History");
        Map<String, Object> q = question(book, "1066?", 1, 1);
        WrongBookEntityNew bean = new WrongBookEntityNew();
        bean.setId((Integer) q.get("id"));
        Intent intent = new Intent(app(), AddQuestionActivity.class)
                .putExtra("wrongBookBean", bean).putExtra("from", AddQuestionActivity.From.ISSUE);
        FragmentActivity add = start(intent);
        AddWrongBookInfoFragment info = fragment(add, AddWrongBookInfoFragment.class);
        waitFor(() -> ((TextView) add.findViewById(R.id.tv_book_name)).isEnabled() == false);
        info.dataBinding.etIdeas.setContentText("Norman conquest");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Norman conquest".equals(q.get("knowledge_word")));
        waitFor(add::isFinishing);
    }

    /** J35: an edited question keeps the cause of error that its labels page shows chosen. */
    @Test
    public void editedQuestionKeepsItsCauseOfError() throws Exception {
        Map<String, Object> cause = new LinkedHashMap<>();
        cause.put("uid", user.id);
        cause.put("name", "careless");
        cause.put("type", 1);
        cause = server.store.add("wrongbook_labels", cause);
        Map<String, Object> q = question(book("Greek"), "Alpha?", 1, 1);
        ((List<Object>) q.get("reason_labels")).add(cause);
        WrongBookEntityNew bean = new WrongBookEntityNew();
        bean.setId((Integer) q.get("id"));
        FragmentActivity add = start(new Intent(app(), AddQuestionActivity.class)
                .putExtra("wrongBookBean", bean).putExtra("from", AddQuestionActivity.From.ISSUE));
        AddWrongBookInfoFragment info = fragment(add, AddWrongBookInfoFragment.class);
        AddWrongBookTagFragment tags = fragment(add, AddWrongBookTagFragment.class);
        waitFor(() -> tags.dataBinding.tflCauseOfError.getSelectedList().size() == 1);
        info.dataBinding.etIdeas.setContentText("Homer");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Homer".equals(q.get("knowledge_word")));
        List<?> reasons = (List<?>) q.get("reason_labels");
        assertEquals(1, reasons.size());
        assertEquals(cause.get("id"), ((Map<?, ?>) reasons.get(0)).get("id"));
    }

    /** J35: editing a photographed question shows its stored stem and saves it unchanged. */
    @Test
    public void editedPhotoQuestionKeepsItsStem() throws Exception {
        Map<String, Object> q = question(book("Latin"), "Veni vidi vici", 1, 1);
        q.put("title_image_url", server.host() + "/oss/none.jpg");
        WrongBookEntityNew bean = new WrongBookEntityNew();
        bean.setId((Integer) q.get("id"));
        FragmentActivity add = start(new Intent(app(), AddQuestionActivity.class)
                .putExtra("wrongBookBean", bean).putExtra("from", AddQuestionActivity.From.TAKE));
        AddWrongBookInfoFragment info = fragment(add, AddWrongBookInfoFragment.class);
        waitFor(() -> "Veni vidi vici".equals(info.dataBinding.etQuestionStem.getContentText()));
        info.dataBinding.etIdeas.setContentText("Caesar");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Caesar".equals(q.get("knowledge_word")));
        assertEquals("Veni vidi vici", q.get("title_word"));
    }

    /** J35: the question's photo, switched to black and white in the picture editor, still draws while the new picture is made. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editedPhotoStillDrawsWhileSwitchedToBlackAndWhite() throws Exception {
        FragmentActivity edit = start(new Intent(app(), EditPictureActivity.class).putExtra("PHOTO_PATH", picture("edit.jpg", "2 + 3 = ?").getPath()));
        waitFor(() -> Screens.find(edit.getWindow().getDecorView(), DoodleView.class) != null);
        DoodleView doodle = Screens.find(edit.getWindow().getDecorView(), DoodleView.class);
        edit.findViewById(R.id.rbtn_black_white).performClick();
        doodle.draw(new Canvas(Bitmap.createBitmap(doodle.getWidth() + 1, doodle.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }

    /** J35: a stroke drawn on the question's photo in the picture editor, taken back and then redone, is on the photo again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeTakenBackIsRedone() throws Exception {
        FragmentActivity edit = start(new Intent(app(), EditPictureActivity.class).putExtra("PHOTO_PATH", picture("redo.jpg", "4 - 1 = ?").getPath()));
        waitFor(() -> Screens.find(edit.getWindow().getDecorView(), DoodleView.class) != null);
        DoodleView doodle = Screens.find(edit.getWindow().getDecorView(), DoodleView.class);
        EditPictureFragment editor = fragment(edit, EditPictureFragment.class);
        tap(edit, editor.dataBinding.flEraserContainer);
        // a finger drawn down the photo (the placeholder layout gives the editor no height to aim at)
        long now = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        assertEquals(1, doodle.getAllItem().size());
        tap(edit, editor.dataBinding.ivRevoke);
        assertEquals(0, doodle.getAllItem().size());
        tap(edit, editor.dataBinding.ivUnrevoke);
        assertEquals(1, doodle.getAllItem().size());
    }

    /** J36: the list filter with two difficulties (sent as "1,5") lists the questions of either. */
    @Test
    public void listFilterWithTwoDifficulties() throws Exception {
        Map<String, Object> book = book("Music");
        question(book, "easy", 1, 1);
        question(book, "middle", 3, 1);
        question(book, "hard", 5, 1);
        FragmentActivity list = start(new Intent(app(), WrongBookListActivity.class).putExtra("wrongBookEntity", entity(book)));
        WrongBookListFragment fragment = fragment(list, WrongBookListFragment.class);
        row(fragment.dataBinding.recyclerViewWrongBook, 4, 1);
        fragment.dataBinding.btnFilter.performClick();
        idle();
        FilterWrongIssueDialogFragment dialog = (FilterWrongIssueDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("FilterWrongIssueDialogFragment");
        FilterWrongIssueFragment filter = fragment(dialog.getChildFragmentManager(), FilterWrongIssueFragment.class);
        filter.dataBinding.textDiffEasy.performClick();
        filter.dataBinding.textDiffHard.performClick();
        // confirm does nothing until the dialog's labels have come
        waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().findViewById(R.id.text_view_confirm).performClick());
        row(fragment.dataBinding.recyclerViewWrongBook, 3, 2);
    }

    /** J35: a new question with no book chosen is not saved. */
    @Test
    public void newQuestionWithoutABookIsNotSent() throws Exception {
        book("Art");
        int before = server.store.list("wrongbook_questions").size();
        Intent intent = new Intent(app(), AddQuestionActivity.class)
                .putExtra("wrongBookBean", new WrongBookEntityNew()).putExtra("from", AddQuestionActivity.From.NEW_ISSUE);
        FragmentActivity add = start(intent);
        add.findViewById(R.id.btn_save).performClick();
        Thread.sleep(300);
        idle();
        assertEquals(before, server.store.list("wrongbook_questions").size());
        assertTrue(!add.isFinishing());
    }

    /** J32: the scan list shows the user's manuscripts with their page counts. */
    @Test
    public void scanListShowsManuscripts() throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", user.id);
        m.put("name", "Notes");
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("id", server.store.nextId());
            image.put("url", server.host() + "/oss/p" + i + ".jpg");
            image.put("preview_url", server.host() + "/oss/p" + i + ".jpg");
            images.add(image);
        }
        m.put("image_list", images);
        server.store.add("manuscripts", m);
        FragmentActivity scan = start(new Intent(app(), ScanManuscriptsActivity.class));
        ScanManuscriptsFragment fragment = (ScanManuscriptsFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fg_container);
        View row = row(fragment.dataBinding.recyclerView, 1, 0);
        String title = ((TextView) row.findViewById(R.id.text_view_title_name)).getText().toString();
        assertTrue(title, title.startsWith("Notes") && title.contains("2"));
    }

    /** J32: the manuscript list, turned with the phone, still holds one list screen. */
    @Test
    public void scanListTurnedKeepsOneList() throws Exception {
        ActivityController<ScanManuscriptsActivity> scan = Robolectric.buildActivity(ScanManuscriptsActivity.class, new Intent(app(), ScanManuscriptsActivity.class)).setup();
        try {
            scan.recreate();
            idle();
            assertEquals(1, scan.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ScanManuscriptsFragment).count());
        } finally {
            scan.pause().stop().destroy();
        }
    }

    /**
     * J32, from the app's start: the pages of a manuscript, printed with an L5 connected, go through the
     * multi-page preview and reach the printer.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedPagesPrintOnAnLPrinter() throws Exception {
        byte[] page = Files.readAllBytes(picture("scanned.jpg", "Scanned page").toPath());
        server.router.get("/pics/scanned.jpg", call -> page);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", server.store.nextId());
        image.put("url", server.host() + "/pics/scanned.jpg");
        image.put("preview_url", server.host() + "/pics/scanned.jpg");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", user.id);
        m.put("name", "Notes");
        m.put("image_list", new ArrayList<>(List.of(image)));
        m.put("preview_image_list", new ArrayList<>(List.of(image)));
        server.store.add("manuscripts", m);
        FragmentActivity main = Screens.startApp();
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:32", "SN-L5-0032");
        try {
            tap(main, main.findViewById(R.id.scan_manuscript));
            ScanManuscriptsFragment list = fragment(start(PrintJobs.next(ScanManuscriptsActivity.class.getName())), ScanManuscriptsFragment.class);
            row(list.dataBinding.recyclerView, 1, 0).findViewById(R.id.text_view_title_name).performClick();
            FragmentActivity shown = start(PrintJobs.next(ScanMultiActivity.class.getName()));
            ScanMultiFragment pages = fragment(shown, ScanMultiFragment.class);
            waitFor(() -> pages.dataBinding.recycleViewManuscripts.getAdapter().getItemCount() == 1);
            tap(shown, pages.dataBinding.titleBar);
            ScanMuansciptsChoosePageFragment choose = PrintJobs.fragment(shown, ScanMuansciptsChoosePageFragment.class);
            waitFor(() -> choose.viewModel.getCount() == 1);
            tap(shown, choose.requireView().findViewById(R.id.title_right_area));
            ShadowDialog.getLatestDialog().findViewById(R.id.img_ok).performClick();
            waitFor(() -> PrintJobs.fragment(shown, MultiplePrintPreviewFragment.class) != null);
            PrintJobs.fragment(shown, MultiplePrintPreviewFragment.class).requireView().findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> printer.fedDots > 0);
            assertTrue(PrintJobs.inked(printer.rows));
        } finally {
            PrinterManager.Companion.applyCurrentPrinter(null);
        }
    }

    /**
     * J32: two gallery pictures taken on the scan camera are cut and saved as one manuscript, which
     * the page screen shows as two pages; renamed on the list, it opens again under its new name.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoScannedPagesAreSavedRenamedAndShown() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity home = start(new Intent(app(), ScanManuscriptsActivity.class));
        ScanManuscriptsFragment list = fragment(home, ScanManuscriptsFragment.class);
        list.new ViewClick().scanManuscripts();
        FragmentActivity camera = start(shadowOf(app()).getNextStartedActivity());
        ManuscriptsCameraFragment shots = fragment(camera, ManuscriptsCameraFragment.class);
        shots.dataBinding.cameraSwitch.setChecked(true);
        Screens.pastPickerGuard();
        shots.new ClickPresenter().openAlbum();
        pick(camera, picture("page1.jpg", "Page one"), picture("page2.jpg", "Page two"));
        shots.new ClickPresenter().complete();
        ShadowActivity.IntentForResult cutAsked = shadowOf(camera).getNextStartedActivityForResult();
        FragmentActivity cut = start(shadowOf(app()).getNextStartedActivity());
        DocumentPictureCuttingFragment cutting = fragment(cut, DocumentPictureCuttingFragment.class);
        waitFor(() -> cutting.viewModel.getInfo().getValue() != null);
        tap(cut, cutting.dataBinding.confirmButton);
        waitFor(cut::isFinishing);
        shadowOf(camera).receiveResult(cutAsked.intent, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        ActivityController<ScanMultiActivity> shown = Robolectric.buildActivity(ScanMultiActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        ScanMultiFragment pages = fragment(shown.get(), ScanMultiFragment.class);
        waitFor(() -> pages.dataBinding.recycleViewManuscripts.getAdapter().getItemCount() == 2);
        // each page's tile shows its page (white beside its line of text), not a cover over it
        RecyclerView tiles = pages.dataBinding.recycleViewManuscripts;
        waitFor(() -> {
            PrintJobs.frame(shown.get());
            Bitmap drawn = Bitmap.createBitmap(tiles.getChildAt(0).getWidth(), tiles.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
            tiles.getChildAt(0).draw(new Canvas(drawn));
            return Color.red(drawn.getPixel(drawn.getWidth() * 3 / 4, drawn.getHeight() / 2)) > 240;
        });
        shown.pause().stop().destroy();

        list.new ViewClick().manager();
        row(list.dataBinding.recyclerView, 1, 0).findViewById(R.id.text_view_title_name).performClick();
        idle();
        ChangeMuansciptsDialogFragment rename = (ChangeMuansciptsDialogFragment) list.getChildFragmentManager().findFragmentByTag("ChangeMuansciptsDialogFragment");
        ((TextView) rename.requireView().findViewById(R.id.edit_text)).setText("Lecture");
        rename.new ViewClick().sure();
        waitFor(() -> !rename.isAdded());
        // the rename ends the list's edit mode: a tap opens the manuscript
        row(list.dataBinding.recyclerView, 1, 0).findViewById(R.id.text_view_title_name).performClick();
        ScanMultiFragment reopened = fragment(start(shadowOf(app()).getNextStartedActivity()), ScanMultiFragment.class);
        waitFor(() -> reopened.dataBinding.recycleViewManuscripts.getAdapter().getItemCount() == 2);
        assertTrue(reopened.dataBinding.titleText.getText().toString().startsWith("Lecture"));
    }

    /** J32: on the edit page, a page replaced by its re-cut file and then erased is still collected with the other page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recutPageErasedIsStillCollected() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanEditViewPagerAdapter pages = new ScanEditViewPagerAdapter(new ArrayList<>(List.of(
                Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888))));
        FrameLayout pager = new FrameLayout(host);
        pages.setPrimaryItem(pager, 0, pages.instantiateItem(pager, 0));
        pages.replaceBitmapFromFile(0, picture("recut.jpg", "Page one").getPath());
        pages.applyResult(0);
        assertEquals(2, pages.getEditedBitmaps().size());
    }

    /** J32: a re-cut file that cannot be read leaves the edit page's picture as it was. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadableRecutKeepsThePage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanEditViewPagerAdapter pages = new ScanEditViewPagerAdapter(new ArrayList<>(List.of(
                Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888))));
        FrameLayout pager = new FrameLayout(host);
        pages.setPrimaryItem(pager, 0, pages.instantiateItem(pager, 0));
        pages.replaceBitmapFromFile(0, new File(app().getCacheDir(), "gone.jpg").getPath());
        pages.instantiateItem(pager, 0);
        assertTrue(pages.getEditedBitmaps().isEmpty());
    }

    /** J32: a cut page saved while the server cannot be reached fails its upload: the progress closes and the failure is shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedPageFailingToUploadEndsTheProgress() throws Exception {
        FragmentActivity cut = start(new Intent(app(), DocumentPictureCuttingActivity.class).putStringArrayListExtra(
                DocumentPictureCuttingFragment.PATH_KEY, new ArrayList<>(List.of(picture("unsent.jpg", "Page one").getPath()))));
        DocumentPictureCuttingFragment cutting = fragment(cut, DocumentPictureCuttingFragment.class);
        waitFor(() -> cutting.viewModel.getInfo().getValue() != null);
        int port = java.net.URI.create(server.host()).getPort();
        server.stop();
        try {
            tap(cut, cutting.dataBinding.confirmButton);
            waitFor(() -> shadowOf(app()).getShownToasts().stream().map(toast -> Screens.find(toast.getView(), TextView.class))
                    .anyMatch(text -> text != null && "上传文稿图片失败".contentEquals(text.getText())));
        } finally {
            server.start(port);
        }
        idle();
        assertFalse(cutting.mProgressDialog.isShowing());
    }

    /**
     * J31: from the home page's OCR button, a gallery picture of two printed lines, picked in the picker and cropped,
     * comes back as those lines; on an L printer the result page's copy copies them and its insert opens a paper with them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ocrReadsThePrintedLinesOfAPicture() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PrinterStateManager.setProductLine(PrinterProductLine.L);
        FragmentActivity main = Screens.startApp();
        tap(main, main.findViewById(R.id.ocr));
        FragmentActivity camera = start(shadowOf(app()).getNextStartedActivity());
        Screens.pastPickerGuard();
        tap(camera, fragment(camera, OcrCameraFragment.class).dataBinding.imageViewGallery);
        Screens.pickInPicker(camera, picture("ocr.jpg", "Thermal printers print", "without any ink"));
        FragmentActivity crop = start(shadowOf(app()).getNextStartedActivity());
        OcrCropFragment cropping = fragment(crop, OcrCropFragment.class);
        waitFor(() -> cropping.dataBinding.cropImageView.getCroppedImage() != null);
        cropping.new ViewClick().ocr();
        FragmentActivity page = start(PrintJobs.awaitStart(OcrActivity.class.getName()));
        OcrFragment ocr = fragment(page, OcrFragment.class);
        waitFor(() -> ocr.dataBinding.editText.length() > 0);
        assertEquals("Thermal printers print\nwithout any ink", ocr.dataBinding.editText.getText().toString());
        tap(page, ocr.dataBinding.copyButton);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Thermal printers print\nwithout any ink", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(page, ocr.dataBinding.insertButton);
        row(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), 2, 0).performClick();
        assertEquals("Thermal printers print\nwithout any ink", shadowOf(app()).getNextStartedActivity().getStringExtra("INSERT_TEXT"));
    }

    /**
     * J35, J33: on the captured question's screen, clear note (one of the user's uses) shows the server's
     * black-and-white copy, and the search finds the stored question whose stem the photo shows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void capturedQuestionIsClearedAndFound() throws Exception {
        Map<String, Object> book = book("Physics"); // no question yet: clear notes are uses left, not questions
        Intent intent = new Intent(app(), EditQuestionActivity.class).putExtra("PHOTO_PATH", picture("question.jpg", "State Newton", "second law").getPath());
        EditQuestionFragment edit = fragment(start(intent), EditQuestionFragment.class);
        edit.dataBinding.clearNoteButton.performClick();
        waitFor(edit.dataBinding.clearNoteButton::isSelected);
        assertNotNull(BitmapFactory.decodeFile(PathUtils.getCachePathExternalFirst() + "/clear_note.jpg"));
        question(book, "Photosynthesis in plants", 1, 1);
        Map<String, Object> q = question(book, "State Newton second law", 1, 1);
        edit.dataBinding.searchButton.performClick();
        FragmentActivity search = start(shadowOf(app()).getNextStartedActivity());
        SearchResultFragment fragment = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fg_container);
        waitFor(() -> fragment.dataBinding.vpResult.getAdapter() != null);
        SearchResultAdapter found = (SearchResultAdapter) fragment.dataBinding.vpResult.getAdapter();
        assertEquals(q.get("id"), found.getData().get(0).getQuestion_id());
        assertEquals(1, found.getCount());
    }

    /** J33: a photo whose text matches no stored question ends on the empty result, which offers a new framing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoSearchWithoutMatchShowsTheEmptyResult() throws Exception {
        question(book("Physics"), "Photosynthesis in plants", 1, 1);
        Intent intent = new Intent(app(), EditQuestionActivity.class).putExtra("PHOTO_PATH", picture("other.jpg", "Thermal paper").getPath());
        fragment(start(intent), EditQuestionFragment.class).dataBinding.searchButton.performClick();
        FragmentActivity search = start(shadowOf(app()).getNextStartedActivity());
        waitFor(() -> search.findViewById(R.id.tv_reframe_picture) != null);
    }

    /** J34: the manage button opens the book manager, which shows the in-use heading and the user's book. */
    @Test
    public void managerOpensWithTheBooks() throws Exception {
        book("History");
        FragmentActivity home = start(new Intent(app(), WrongBookHomeActivity.class));
        WrongBookHomeFragment fragment = (WrongBookHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        row(fragment.dataBinding.recyclerView, 1, 0);
        fragment.dataBinding.managerBlock.performClick();
        idle();
        RecyclerView books = fragment(home, ManagerWrongBookFragment.class).dataBinding.recycleView;
        waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 1);
        View title = row(books, books.getAdapter().getItemCount(), 0);
        assertTrue(((TextView) title.findViewById(R.id.text_view_title)).getText().toString().startsWith("使用中"));
        assertEquals("History", ((TextView) books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_view_book_name)).getText().toString());
    }

    /** J31: the recognised text, printed from the OCR screen on an L-series printer, prints with ink. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recognisedTextPrintsWithInk() throws Exception {
        LocalMedia crop = new LocalMedia();
        crop.setPath(picture("ocr.jpg", "Thermal printers print").getPath());
        FragmentActivity screen = start(new Intent(app(), OcrActivity.class).putParcelableArrayListExtra("datas", new ArrayList<>(List.of(crop))));
        OcrFragment ocr = fragment(screen, OcrFragment.class);
        waitFor(() -> ocr.dataBinding.editText.length() > 0);
        PrinterStateManager.setProductLine(PrinterProductLine.L);
        PrintJobs.frame(screen);
        screen.findViewById(R.id.title_right_area).performClick();
        PrintJobs.connectAndRun();
        assertTrue(PrintJobs.inked(PrintJobs.printFromPreview(PrintJobs.awaitStart(OcrPrintActivity.class.getName())).rows));
    }

    /** J35: the question-stem choice of a photographed question switches from its text to its picture, and the question is saved so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionStemSwitchesFromTextToPicture() throws Exception {
        Map<String, Object> q = question(book("Latin"), "Veni vidi vici", 1, 1);
        byte[] stem = Files.readAllBytes(picture("stem.jpg", "Veni vidi vici").toPath());
        server.router.get("/pics/stem.jpg", call -> stem);
        q.put("title_image_url", server.host() + "/pics/stem.jpg");
        q.put("title_word_switch", 1);
        WrongBookEntityNew bean = new WrongBookEntityNew();
        bean.setId((Integer) q.get("id"));
        FragmentActivity add = start(new Intent(app(), AddQuestionActivity.class)
                .putExtra("wrongBookBean", bean).putExtra("from", AddQuestionActivity.From.TAKE));
        AddWrongBookInfoFragment info = fragment(add, AddWrongBookInfoFragment.class);
        waitFor(() -> info.dataBinding.etQuestionStem.getVisibility() == View.VISIBLE);
        add.findViewById(R.id.btn_picture).performClick();
        waitFor(() -> info.dataBinding.photoImage.getVisibility() == View.VISIBLE);
        assertTrue(info.dataBinding.etQuestionStem.getVisibility() != View.VISIBLE);
        // the 800x180 stem picture shows across the page in its proportions
        View photo = info.dataBinding.photoImage;
        waitFor(() -> {
            PrintJobs.frame(add);
            return photo.getWidth() >= 800 && Math.abs(photo.getWidth() * 180 / 800 - photo.getHeight()) <= 2;
        });
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> Integer.valueOf(0).equals(q.get("title_word_switch")));
    }

    /**
     * J33, J37, J35: from the book home's photo button, a gallery picture picked in the picker is framed on the
     * crop screen; its search finds the book's question that it shows, and the edited photo prints with ink on an
     * L-series printer and is added to the chosen book.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photographedQuestionPrintsAndIsAdded() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Map<String, Object> book = book("Physics");
        Map<String, Object> q = question(book, "Define kinetic energy", 1, 1);
        FragmentActivity home = start(new Intent(app(), WrongBookHomeActivity.class));
        tap(home, home.findViewById(R.id.image_view_take));
        FragmentActivity camera = start(shadowOf(app()).getNextStartedActivity());
        Screens.pastPickerGuard();
        tap(camera, camera.findViewById(R.id.tv_album));
        Screens.pickInPicker(camera, picture("kinetic.jpg", "Define kinetic", "energy"));
        FragmentActivity crop = start(shadowOf(app()).getNextStartedActivity());
        tap(crop, crop.findViewById(R.id.tv_search));
        SearchResultFragment search = fragment(start(PrintJobs.awaitStart(SearchResultActivity.class.getName())), SearchResultFragment.class);
        waitFor(() -> search.dataBinding.vpResult.getAdapter() != null);
        assertEquals(q.get("id"), ((SearchResultAdapter) search.dataBinding.vpResult.getAdapter()).getData().get(0).getQuestion_id());
        // collect: the result page loads (a 1080x600 px page, its body 200 px high, as a browser engine gives it),
        // then the collect control files it in the user's book of the found question's subject, which the tip names
        WebView page = ((CommonWebView) search.dataBinding.vpResult.findViewWithTag(0).findViewById(R.id.common_webview)).getWebView();
        page.setRight(1080);
        page.setBottom(600);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        Screens.tap(search.requireActivity(), search.dataBinding.tvAddWrongBook);
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("200");
        waitFor(() -> "已添加错题本".equals(search.dataBinding.tvAddWrongBook.getText().toString()));
        assertEquals("已加入 Physics 错题本", search.dataBinding.tvTipContent.getText().toString());
        waitFor(() -> search.dataBinding.flCollectionTips.getVisibility() == View.VISIBLE);
        // the tip's modify link opens the found question's page, and the book's list holds both questions
        Screens.tap(search.requireActivity(), search.dataBinding.flCollectionTips);
        AddWrongBookInfoFragment modify = fragment(start(PrintJobs.awaitStart(AddQuestionActivity.class.getName())), AddWrongBookInfoFragment.class);
        WebView modified = modify.dataBinding.questionWebView;
        waitFor(() -> shadowOf(modified).getLastLoadDataWithBaseURL() != null && shadowOf(modified).getLastLoadDataWithBaseURL().data.contains("Define kinetic energy"));
        // the page shows (the web view takes its frame as a browser engine gives it; Robolectric's keeps none)
        modified.setRight(1080);
        modified.setBottom(160);
        assertTrue(Screens.shows(modify.requireActivity(), modified));
        FragmentActivity list = start(new Intent(app(), WrongBookListActivity.class).putExtra("wrongBookEntity", entity(book)));
        row(fragment(list, WrongBookListFragment.class).dataBinding.recyclerViewWrongBook, 3, 2);
        tap(crop, crop.findViewById(R.id.img_print));
        FragmentActivity edit = start(PrintJobs.awaitStart(EditQuestionActivity.class.getName()));
        tap(edit, edit.findViewById(R.id.title_right_area));
        PrintJobs.connectAndRun();
        assertTrue(PrintJobs.inked(PrintJobs.printFromPreview(PrintJobs.awaitStart(TakeQuestionPrintActivity.class.getName())).rows));

        tap(edit, fragment(edit, EditQuestionFragment.class).dataBinding.tvLabel1);
        FragmentActivity add = start(shadowOf(app()).getNextStartedActivity());
        ViewGroup books = add.findViewById(R.id.tfl_book);
        waitFor(() -> books.getChildCount() > 1);
        tap(add, books.getChildAt(0));
        tap(add, add.findViewById(R.id.btn_save));
        waitFor(() -> server.store.list("wrongbook_questions").stream().filter(added -> book.get("id").equals(added.get("wrongbook_id"))).count() == 3);
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static FragmentActivity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (FragmentActivity) Screens.start(type, intent);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view as a person does: it must show on the screen. */
    private static void tap(Activity activity, View view) {
        assertTrue(Screens.shows(activity, view));
        view.performClick();
        idle();
    }

    /** Waits until the list holds count rows, lays it out and returns the view of row position. */
    private static View row(RecyclerView list, int count, int position) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A JPEG of the lines printed in black on white (glyphs are drawn under NATIVE graphics). */
    private static File picture(String name, String... lines) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(800, 100 + 80 * lines.length, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        for (int i = 0; i < lines.length; i++) {
            new Canvas(bitmap).drawText(lines[i], 40, 100 + 80 * i, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the picker that the activity opened last with the pictures. */
    private static void pick(FragmentActivity activity, File... pictures) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(app()).getNextStartedActivity();
        List<LocalMedia> media = new ArrayList<>();
        for (File picture : pictures) {
            LocalMedia m = new LocalMedia();
            m.setPath(picture.getPath());
            m.setCompressed(true);
            m.setCompressPath(picture.getPath());
            media.add(m);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        idle();
    }

    private Map<String, Object> book(String name) {
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("uid", user.id);
        book.put("k12_subject_id", 2);
        book.put("name", name);
        book.put("number", 0);
        book.put("icon_id", 0);
        book.put("grade_id", 7);
        book.put("hidden", 0);
        return server.store.add("wrongbooks", book);
    }

    private static Map<String, Object> label(int id, String name) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("id", id);
        label.put("name", name);
        label.put("type", 1);
        return label;
    }

    private static UserWrongBookEntity entity(Map<String, Object> book) {
        UserWrongBookEntity entity = new UserWrongBookEntity();
        entity.setId((Integer) book.get("id"));
        entity.setName((String) book.get("name"));
        entity.setGrade_id((Integer) book.get("grade_id"));
        return entity;
    }

    private Map<String, Object> question(Map<String, Object> book, String title, int difficulty, int proficient) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("uid", user.id);
        q.put("wrongbook_id", book.get("id"));
        q.put("title_word", title);
        q.put("printed", 0);
        q.put("difficulty", difficulty);
        q.put("proficient", proficient);
        for (String labels : new String[]{"reason_labels", "question_type_labels", "custom_labels", "ques_from_labels"}) {
            q.put(labels, new ArrayList<>());
        }
        return server.store.add("wrongbook_questions", q);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (HTTP calls run in the background), at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }
}
