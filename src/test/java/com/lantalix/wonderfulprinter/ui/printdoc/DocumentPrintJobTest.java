package com.lantalix.wonderfulprinter.ui.printdoc;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfSettingActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfSettingFragment;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordActivity;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import com.xh.searchfile.bean.NormalFile;

import androidx.core.content.FileProvider;

import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.MultiplePrintPreviewFragment;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtChoosePageFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import standin.HprtStandIn;

/** Print a document (J29): a text file opened with the app is copied in, shown and printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPrintJobTest {

    /**
     * Robolectric's fake media store deletes only by a row's own address; the app deletes by path from the files
     * table, which a phone's media store takes (deleting the rows the app may delete).
     */
    @BeforeClass
    public static void noFakeMediaStore() {
        System.setProperty("robolectric.installFakeMediaProvider", "false");
    }

    /** The file's text is shown, and printing it sends its pages to the stand-in printer. */
    @Test
    public void openedTextFileIsShown() throws Exception {
        openWith("shopping.txt", "eggs\nflour\nsugar\n");
        androidx.fragment.app.FragmentActivity shown = show(awaitStart(ShowTxtActivity.class.getName()));
        ShowTxtFragment txt = fragment(shown, ShowTxtFragment.class);
        waitFor(() -> txt.dataBinding.tvPreview.getText().length() > 0);
        assertEquals("eggs\nflour\nsugar", txt.dataBinding.tvPreview.getText().toString().trim());

        // Print: the text is paged for the printer, every page is chosen, and the pages print.
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:29", "SN-L5-0029");
        txt.dataBinding.titleBar.findViewById(R.id.img_rigth).performClick();
        waitFor(() -> fragment(shown, TxtChoosePageFragment.class) != null);
        fragment(shown, TxtChoosePageFragment.class).requireView().findViewById(R.id.title_right_area).performClick();
        PrintJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_ok).performClick();
        waitFor(() -> fragment(shown, MultiplePrintPreviewFragment.class) != null);
        fragment(shown, MultiplePrintPreviewFragment.class).requireView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> printer.fedDots > 0);
        PrinterManager.Companion.applyCurrentPrinter(null);
        assertEquals(48, printer.bytesPerRow);
        // The printed page carries the text: some of its rows have black dots.
        assertTrue(printer.rows.stream().anyMatch(row -> {
            for (byte b : row) {
                if (b != 0) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** A text file saved as UTF-16 prints the same page as the same text saved as UTF-8. */
    @Test
    public void utf16TextFilePrintsLikeItsUtf8Copy() throws Exception {
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:30", "SN-L5-0030");
        String text = "\uFEFFeggs\nflour\nsugar\n"; // each file starts with its byte order mark
        java.util.List<byte[]> utf8 = printText("list8.txt", text.getBytes(StandardCharsets.UTF_8), printer);
        java.util.List<byte[]> utf16 = printText("list16.txt", text.getBytes(StandardCharsets.UTF_16LE), printer);
        PrinterManager.Companion.applyCurrentPrinter(null);
        assertTrue(PrintJobs.inked(utf8));
        assertEquals(utf8.size(), utf16.size());
        for (int i = 0; i < utf8.size(); i++) {
            org.junit.Assert.assertArrayEquals("row " + i, utf8.get(i), utf16.get(i));
        }
    }

    /** The text file's print preview, recreated (the phone turned), still prints the file's pages. */
    @Test
    public void textPrintPreviewPrintsWhenRecreated() throws Exception {
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:31", "SN-L5-0031");
        openWith("turned.txt", "eggs\nflour\nsugar\n");
        PrintJobs.phoneGpu();
        ActivityController<ShowTxtActivity> screen = Robolectric.buildActivity(ShowTxtActivity.class, awaitStart(ShowTxtActivity.class.getName())).setup();
        PrintJobs.idle();
        ShowTxtFragment txt = fragment(screen.get(), ShowTxtFragment.class);
        waitFor(() -> txt.dataBinding.tvPreview.getText().length() > 0);
        txt.dataBinding.titleBar.findViewById(R.id.img_rigth).performClick();
        waitFor(() -> fragment(screen.get(), TxtChoosePageFragment.class) != null);
        fragment(screen.get(), TxtChoosePageFragment.class).requireView().findViewById(R.id.title_right_area).performClick();
        PrintJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_ok).performClick();
        waitFor(() -> fragment(screen.get(), MultiplePrintPreviewFragment.class) != null);
        screen.recreate();
        PrintJobs.idle();
        fragment(screen.get(), MultiplePrintPreviewFragment.class).requireView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> printer.fedDots > 0);
        PrinterManager.Companion.applyCurrentPrinter(null);
        assertTrue(PrintJobs.inked(printer.rows));
    }

    /** Opens the file with the app, prints all its pages as in openedTextFileIsShown, and gives the rows printed. */
    private static java.util.List<byte[]> printText(String name, byte[] content, HprtStandIn printer) throws Exception {
        int rows = printer.rows.size();
        int fed = printer.fedDots;
        openWith(name, content);
        androidx.fragment.app.FragmentActivity shown = show(awaitStart(ShowTxtActivity.class.getName()));
        ShowTxtFragment txt = fragment(shown, ShowTxtFragment.class);
        waitFor(() -> txt.dataBinding.tvPreview.getText().length() > 0);
        txt.dataBinding.titleBar.findViewById(R.id.img_rigth).performClick();
        waitFor(() -> fragment(shown, TxtChoosePageFragment.class) != null);
        Thread.sleep(600); // title bars' right buttons share one 500 ms throttle: the last file's tap must be past it
        fragment(shown, TxtChoosePageFragment.class).requireView().findViewById(R.id.title_right_area).performClick();
        PrintJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_ok).performClick();
        waitFor(() -> fragment(shown, MultiplePrintPreviewFragment.class) != null);
        fragment(shown, MultiplePrintPreviewFragment.class).requireView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> printer.fedDots > fed);
        return new java.util.ArrayList<>(printer.rows.subList(rows, printer.rows.size()));
    }

    /**
     * A-series home page, documents, "from QQ": the QQ folder's Word and PDF files are listed; the
     * Word file shows its text, and the PDF's print button leads on to its print settings.
     */
    @Test
    @Config(shadows = NoPdfEngine.class)
    public void qqDocumentsOpenTheirPreviews() throws Exception {
        File qq = new File(Environment.getExternalStorageDirectory(), "Tencent/QQfile_recv");
        qq.mkdirs();
        try (XWPFDocument docx = new XWPFDocument(); FileOutputStream out = new FileOutputStream(new File(qq, "notes.docx"))) {
            docx.createStyles();
            docx.getDocument().getBody().addNewSectPr();
            docx.createParagraph().createRun().setText("Buy milk");
            docx.write(out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(qq, "report.pdf"))) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        PrinterStateManager.setProductLine(PrinterProductLine.A);
        FragmentActivity main = show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.view_doc_bg).performClick();
        PrintJobs.idle();
        main.findViewById(R.id.ll_doc_qq).performClick();
        PrintJobs.idle();
        // the QQ screen stands over the hidden all-documents screen
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.fg_container).requireView().findViewById(R.id.recycler_view_doc);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tapFile(main, list, "notes.docx");
        FragmentActivity word = show(awaitStart(ShowWordActivity.class.getName()));
        WebView page = ((CommonWebView) word.findViewById(R.id.webview)).getWebView();
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Buy milk"));

        tapFile(main, list, "report.pdf");
        FragmentActivity pdf = show(awaitStart(ShowPdfActivity.class.getName()));
        assertEquals("report.pdf", ((TextView) pdf.findViewById(R.id.tv_title)).getText().toString());
        PrintJobs.connectStandIn("AA:BB:CC:DD:EE:30", "SN-L5-0030");
        pdf.findViewById(R.id.img_rigth).performClick();
        PrinterManager.Companion.applyCurrentPrinter(null);
        assertEquals("report.pdf", awaitStart(PdfSettingActivity.class.getName()).getCharSequenceExtra("PDF_NAME").toString());
    }

    /** Robolectric has no PDF engine (PdfRenderer is native): a PDF opens as one the engine cannot read. */
    @Implements(PdfRenderer.class)
    public static class NoPdfEngine {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            throw new IOException("no PDF engine on this host");
        }
    }

    /** PDF print settings of a three-page file: the next-page arrow shows the second page, the previous-page arrow the first again. */
    @Test
    @Config(shadows = {ThreePagePdf.class, BlankPdfPage.class})
    public void pdfSettingArrowsTurnThePages() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "three.pdf");
        java.nio.file.Files.writeString(file.toPath(), "%PDF-1.4\n%%EOF\n");
        NormalFile pdf = new NormalFile();
        pdf.setPath(file.getPath());
        pdf.setName("three.pdf");
        show(new Intent(RuntimeEnvironment.getApplication(), ShowPdfActivity.class).putExtra("NORMAL_FILE", pdf));
        FragmentActivity setting = show(new Intent(RuntimeEnvironment.getApplication(), PdfSettingActivity.class).putExtra("PDF_NAME", "three.pdf"));
        PdfSettingFragment fragment = fragment(setting, PdfSettingFragment.class);
        fragment.dataBinding.nextImage.performClick();
        assertEquals(1, fragment.dataBinding.viewPager.getCurrentItem());
        fragment.dataBinding.prevImage.performClick();
        assertEquals(0, fragment.dataBinding.viewPager.getCurrentItem());
    }

    /** A PDF engine for Robolectric, which has none: every file opens as three blank A4 pages. */
    @Implements(PdfRenderer.class)
    public static class ThreePagePdf {
        @RealObject
        private PdfRenderer real;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            return 3;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real), ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class BlankPdfPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        @Implementation
        protected void render(android.graphics.Bitmap destination, android.graphics.Rect clip, android.graphics.Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    /** Taps the row of the document list that shows the file name. */
    private static void tapFile(FragmentActivity main, RecyclerView list, String name) {
        Screens.tap(main, fileName(main, list, name));
    }

    /** The file name of the document list's row that shows it, or null. */
    private static View fileName(FragmentActivity main, RecyclerView list, String name) {
        Screens.layOut(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView file = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (file != null && file.getText().toString().contains(name)) {
                return file;
            }
        }
        return null;
    }

    /**
     * All documents: a file put in the QQ folder after the screen opened comes on a pull; a swipe opens its row's
     * menu, whose delete item deletes it from storage and from the list.
     */
    @Test
    public void documentComesOnAPullAndIsDeletedFromItsRowMenu() throws Exception {
        File qq = new File(Environment.getExternalStorageDirectory(), "Tencent/QQfile_recv");
        qq.mkdirs();
        java.nio.file.Files.writeString(new File(qq, "kept.txt").toPath(), "kept");
        PrinterStateManager.setProductLine(PrinterProductLine.A);
        FragmentActivity main = show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = documents(main, "kept.txt");
        File late = new File(qq, "late.txt");
        java.nio.file.Files.writeString(late.toPath(), "late");
        Screens.drag(main, list, 900);
        Screens.waitFor(() -> fileName(main, list, "late.txt") != null);

        View row = list.findContainingItemView(fileName(main, list, "late.txt"));
        stroke(main, row, -600);
        TextView delete = Screens.find(row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right), TextView.class);
        Screens.waitFor(() -> ((SwipeMenuLayout) row).isRightCompleteOpen());
        assertEquals(main.getString(R.string.delete), delete.getText().toString());
        stroke(main, delete, 0);
        Screens.waitFor(() -> fileName(main, list, "late.txt") == null);
        assertTrue(!late.exists() && fileName(main, list, "kept.txt") != null);
    }

    /** A file deleted from its row menu on the txt tab is gone from the "all" tab too. */
    @Test
    public void fileDeletedOnTheTxtTabIsGoneFromAll() throws Exception {
        File qq = new File(Environment.getExternalStorageDirectory(), "Tencent/QQfile_recv");
        qq.mkdirs();
        java.nio.file.Files.writeString(new File(qq, "kept.txt").toPath(), "kept");
        java.nio.file.Files.writeString(new File(qq, "gone.txt").toPath(), "gone");
        PrinterStateManager.setProductLine(PrinterProductLine.A);
        FragmentActivity main = show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = documents(main, "gone.txt");
        main.findViewById(R.id.radio_btn_txt).performClick();
        PrintJobs.idle();

        View row = list.findContainingItemView(fileName(main, list, "gone.txt"));
        stroke(main, row, -600);
        TextView delete = Screens.find(row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right), TextView.class);
        Screens.waitFor(() -> ((SwipeMenuLayout) row).isRightCompleteOpen());
        stroke(main, delete, 0);
        Screens.waitFor(() -> fileName(main, list, "gone.txt") == null);
        main.findViewById(R.id.radio_btn_all).performClick();
        PrintJobs.idle();
        assertTrue(fileName(main, list, "kept.txt") != null);
        assertNull(fileName(main, list, "gone.txt"));
    }

    /** Opens the documents from the home page; returns their list once it shows the named file and has settled. */
    private static RecyclerView documents(FragmentActivity main, String shown) throws Exception {
        main.findViewById(R.id.view_doc_bg).performClick();
        PrintJobs.idle();
        RecyclerView list = main.findViewById(R.id.recycler_view_doc);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        Screens.waitFor(() -> fileName(main, list, shown) != null && refresh.getState() == RefreshState.None);
        return list;
    }

    /** A finger put down at the view's centre and drawn dx pixels across through the window (a tap when 0). */
    private static void stroke(FragmentActivity activity, View view, int dx) {
        View decor = Screens.layOut(activity);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x + dx * step / 10f, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        PrintJobs.idle();
    }

    /** A text file of 100 KB or more is refused and nothing opens. */
    @Test
    public void tooLargeTextFileIsRefused() throws Exception {
        openWith("big.txt", "x".repeat(100 * 1024));
        Thread.sleep(300);
        PrintJobs.idle();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent() == null ? null : ShowTxtActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null);
        }
    }

    /** "Open with" this app on a text file a file manager shares as a content URI. */
    private static void openWith(String name, String text) throws Exception {
        openWith(name, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void openWith(String name, byte[] content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The person lets the app read their files when it asks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // FileProvider keeps the roots it read first; Robolectric gives each test a new data folder.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Uri uri = FileProvider.getUriForFile(app, "com.lantalix.wonderfulprinter.fileProvider", file);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        show(view.setClass(app, MainActivity.class));
    }
}
