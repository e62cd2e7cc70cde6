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
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfSettingActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordActivity;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import androidx.core.content.FileProvider;

import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
        RecyclerView list = main.findViewById(R.id.recycler_view_doc);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tapFile(list, "notes.docx");
        FragmentActivity word = show(awaitStart(ShowWordActivity.class.getName()));
        WebView page = ((CommonWebView) word.findViewById(R.id.webview)).getWebView();
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Buy milk"));

        tapFile(list, "report.pdf");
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

    /** Taps the row of the document list that shows the file name. */
    private static void tapFile(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_file_name)).getText().toString().contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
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
        Application app = RuntimeEnvironment.getApplication();
        // The person lets the app read their files when it asks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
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
