package com.lantalix.wonderfulprinter.ui.printtag;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.next;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.tapFirstRow;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity;
import com.lantalix.wonderfulprinter.popups.BottomEditTextPopView;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagFragment;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.printtag.template.PrintTagTemplateListFragment;
import com.lantalix.wonderfulprinter.widget.LinesEditView;
import com.lantalix.wonderfulprinter.widget.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import server.AppServer;
import standin.HprtStandIn;

/** Labels / tags (J23): the server's label templates, and a tapped one joined to the Flutter host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTagJobTest {

    @Test
    public void tappedLabelTemplateOpensTheFlutterLabelEditor() throws Exception {
        AppServer server = PrintJobs.server();
        Map<String, Object> template = server.store.list("label_templates").get(0);

        FragmentActivity home = show(new Intent(RuntimeEnvironment.getApplication(), PrintTagHomeActivity.class));
        waitFor(() -> fragment(home, PrintTagTemplateListFragment.class) != null);
        // the list shows once the server's templates are in, in place of the empty view
        Screens.waitFor(() -> fragment(home, PrintTagTemplateListFragment.class).dataBinding.recyclerView.isShown());
        tapFirstRow(fragment(home, PrintTagTemplateListFragment.class).dataBinding.recyclerView);

        Intent flutter = next(LantalixFlutterActivity.class.getName());
        assertEquals("/tagged", flutter.getStringExtra("changeHomeRoute"));
        assertEquals(((Number) template.get("id")).intValue(), flutter.getIntExtra("templateId", -1));
        FragmentActivity host = show(flutter);
        assertFalse(host.isFinishing());
    }

    /** J23: a free-edit label with a text sticker and a theme tapped in its sheet prints with ink; at a height of 40mm it prints longer than at 30mm. */
    @Test
    public void freeEditLabelPrintsWithInkAndAtItsHeight() throws Exception {
        PrintJobs.server().store.add("tag_themes", Map.of("name", "frame", "preview_image_url", "/static/preview.png",
                "top_image_url", "/static/top.png", "center_image_url", "/static/center.png", "bottom_image_url", "/static/bottom.png"));
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:23", "SN-L5-0023");
        try {
            FragmentActivity home = show(new Intent(RuntimeEnvironment.getApplication(), PrintTagHomeActivity.class));
            home.findViewById(R.id.text_view_free_edit).performClick();
            FragmentActivity tag = show(next(MakeTagActivity.class.getName()));
            tag.findViewById(R.id.tv_text).performClick();
            MakeTagFragment label = fragment(tag, MakeTagFragment.class);
            waitFor(() -> Screens.find(label.dataBinding.flSticker, StickerView.class) != null);
            // the theme sheet opens with the server's label theme shown; a tap on it frames the label
            Screens.tap(tag, tag.findViewById(R.id.tv_theme));
            RecyclerView themes = tag.findViewById(R.id.rclv_theme);
            Screens.waitFor(() -> themes.getChildCount() > 0 && Screens.shows(tag, themes.getChildAt(0)));
            Screens.tap(tag, themes.getChildAt(0));
            Screens.waitFor(() -> label.dataBinding.themeTop.getBackground() != null);
            int thirty = printLabel(tag, printer);
            assertTrue(printer.commands.contains("09:f000")); // form length 30 mm x 8 dots

            tag.findViewById(R.id.ll_select_paper_Height).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            Screens.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
            picker.findViewById(R.id.btn_confirm).performClick();
            assertEquals("40mm", ((TextView) tag.findViewById(R.id.tv_select_paper_Height)).getText().toString());
            assertTrue(printLabel(tag, printer) > thirty);
            assertTrue(printer.commands.contains("09:4001")); // 40 mm x 8 dots
        } finally {
            PrinterManager.Companion.applyCurrentPrinter(null);
        }
    }

    /** J23 from the app's start: a label text's words and font, changed in its popup and kept with OK, are on the printed label. */
    @Test
    public void textAndFontKeptWithOkArePrinted() throws Exception {
        PrintJobs.serveFont("hei");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:24", "SN-L5-0024");
        try {
            Screens.startApp().findViewById(R.id.make_tag).performClick();
            show(next(PrintTagHomeActivity.class.getName())).findViewById(R.id.text_view_free_edit).performClick();
            FragmentActivity tag = show(next(MakeTagActivity.class.getName()));
            tag.findViewById(R.id.tv_text).performClick();
            MakeTagFragment label = fragment(tag, MakeTagFragment.class);
            waitFor(() -> Screens.find(label.dataBinding.flSticker, StickerView.class) != null);
            StickerView text = Screens.find(label.dataBinding.flSticker, StickerView.class);
            String font = text.getTextSetting().getTypeFacePath();
            text.performClick();
            text.performClick(); // a double tap opens the text popup
            Dialog window = ShadowDialog.getLatestDialog();
            BottomEditTextPopView popup = Screens.find(window.getWindow().getDecorView(), BottomEditTextPopView.class);
            ((LinesEditView) popup.findViewById(R.id.edit_view)).getEditText().setText("Spices");
            Screens.tap(window, popup.findViewById(R.id.tv_font_style));
            assertTrue("the tap closed the popup", window.isShowing());
            ViewGroup fonts = popup.findViewById(R.id.ll_font_container);
            Screens.waitFor(() -> fonts.getChildCount() == 2);
            fonts.getChildAt(1).performClick();
            Screens.waitFor(() -> !font.equals(text.getTextSetting().getTypeFacePath()));
            popup.findViewById(R.id.img_ok).performClick();
            PrintJobs.idle();
            assertEquals("Spices", text.getText());
            assertTrue(text.getTextSetting().getTypeFacePath().endsWith(".ttf") && !font.equals(text.getTextSetting().getTypeFacePath()));
            printLabel(tag, printer);
        } finally {
            PrinterManager.Companion.applyCurrentPrinter(null);
            Screens.closeAll();
        }
    }

    /** J23: a label text moved leftward twice in a row, as a person places it, opens no text popup (a double tap does). */
    @Test
    public void textDraggedLeftOpensNoPopup() throws Exception {
        PrintJobs.server();
        show(new Intent(RuntimeEnvironment.getApplication(), PrintTagHomeActivity.class)).findViewById(R.id.text_view_free_edit).performClick();
        FragmentActivity tag = show(next(MakeTagActivity.class.getName()));
        tag.findViewById(R.id.tv_text).performClick();
        MakeTagFragment label = fragment(tag, MakeTagFragment.class);
        waitFor(() -> Screens.find(label.dataBinding.flSticker, StickerView.class) != null);
        StickerView text = Screens.find(label.dataBinding.flSticker, StickerView.class);
        Dialog before = ShadowDialog.getLatestDialog();
        for (int drag = 0; drag < 2; drag++) {
            // a finger down on the text, drawn 15 px left per frame, lifted; the next drag a moment later
            View decor = Screens.layOut(tag);
            int[] at = new int[2];
            text.getLocationInWindow(at);
            float x = at[0] + text.getWidth() / 2f, y = at[1] + text.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 3; step++) {
                decor.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x - 15 * step, y, 0));
                PrintJobs.frame(tag);
            }
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 64, MotionEvent.ACTION_UP, x - 45, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PrintJobs.frame(tag);
        }
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Prints the label through its preview; the printer takes the label's form length last. Returns the rows printed, which have ink. */
    private static int printLabel(FragmentActivity tag, HprtStandIn printer) throws Exception {
        int rows = printer.rows.size();
        long forms = printer.commands.stream().filter(c -> c.startsWith("09:")).count();
        PrintJobs.frame(tag);
        tag.findViewById(R.id.img_print).performClick();
        show(awaitStart(PlayPaperPrintPreviewActivity.class.getName())).findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> printer.commands.stream().filter(c -> c.startsWith("09:")).count() > forms);
        assertTrue(PrintJobs.inked(printer.rows.subList(rows, printer.rows.size())));
        return printer.rows.size() - rows;
    }
}
