package com.lantalix.wonderfulprinter.ui.printpiture;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.connectAndRun;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.next;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.printFromPreview;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity;
import com.lantalix.wonderfulprinter.activity.PicturePrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintPictureEditBinding;
import com.lantalix.wonderfulprinter.entity.PrintDensity;
import com.lantalix.wonderfulprinter.entity.PrintMode;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.photographprint.PrintPreviewActivity;
import com.lantalix.wonderfulprinter.ui.photographprint.PrintPreviewFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.home.PictureHomeActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.multiple.MultiPictureActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.multiple.MultiPictureFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.HprtStandIn;
import standin.StandInBluetoothDevice;

/** Print a picture (J20) and the multi-picture collage (J21). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePrintJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        PrintJobs.server();
    }

    /**
     * J20: the single tile opens the picker; the picked photo opens the picture editor, which shows it
     * and its print button; its crop tool shows the confirm button under the picture.
     */
    @Test
    public void pickedPictureOpensTheEditorWithIt() throws Exception {
        pick(1, R.id.rlv_single_pic);
        Intent open = next(PrintPictureActivity.class.getName());
        FragmentActivity editor = show(open);
        PictureFragment picture = fragment(editor, PictureFragment.class);
        assertNotNull(picture);
        waitFor(() -> picture.requireView().findViewById(R.id.image_view_display).getBackground() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) picture.requireView().findViewById(R.id.image_view_display).getBackground()).getBitmap();
        assertTrue(shown.getWidth() > 0);
        assertTrue(editor.findViewById(R.id.title_right).isShown());

        picture.dataBinding.cropButton.performClick();
        Activity crop = show(shadowOf(editor).getNextStartedActivityForResult().intent);
        PrintJobs.frame(crop);
        assertTrue(crop.findViewById(R.id.iv_cut_sure).getHeight() > 0);
    }

    /** J20 on the A series: the home page's picture block opens the picker; the picked photo opens the picture editor. */
    @Test
    public void aSeriesPictureBlockOpensTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        PrinterStateManager.setProductLine(PrinterProductLine.A);
        try {
            Activity main = Screens.startApp();
            Screens.pastPickerGuard();
            main.findViewById(R.id.view_picture_bg).performClick();
            answerPicker(main, 1);
            FragmentActivity editor = show(next(PrintPictureActivity.class.getName()));
            assertNotNull(fragment(editor, PictureFragment.class));
        } finally {
            Screens.closeAll();
            PrinterStateManager.currentProductLine = null;
            PrinterManager.Companion.setProductLine(null);
        }
    }

    /** J21: two picked photos open the collage; printing it captures the collage for the preview, which prints it. */
    @Test
    public void collageOfTwoPicturesGoesToThePreview() throws Exception {
        pick(2, R.id.rlv_multi_pic);
        FragmentActivity collage = show(next(MultiPictureActivity.class.getName()));
        MultiPictureFragment fragment = fragment(collage, MultiPictureFragment.class);
        assertNotNull(fragment);
        fragment.requireView().findViewById(R.id.title_right_area).performClick();
        connectAndRun();
        Intent preview = awaitStart(PicPrintPreviewActivity.class.getName());
        assertTrue(preview.getBooleanExtra("PRINT_MULTIP_PIC", false));
        assertTrue(new File(preview.getStringExtra("PATH")).length() > 0);
        printFromPreview(preview);
    }

    /** J21: two photos laid out by a collage template print with ink. */
    @Test
    public void collageTemplatePrintsWithInk() throws Exception {
        pick(2, R.id.rlv_multi_pic);
        FragmentActivity collage = show(next(MultiPictureActivity.class.getName()));
        MultiPictureFragment fragment = fragment(collage, MultiPictureFragment.class);
        PrintJobs.frame(collage);
        assertTrue(Screens.shows(collage, fragment.dataBinding.rclvTemplate));
        fragment.dataBinding.rclvTemplate.findViewHolderForAdapterPosition(1).itemView.performClick();
        PrintJobs.frame(collage);
        fragment.requireView().findViewById(R.id.title_right_area).performClick();
        connectAndRun();
        assertTrue(PrintJobs.inked(printFromPreview(awaitStart(PicPrintPreviewActivity.class.getName())).rows));
    }

    /** J20: the edit panel's brightness line is the one under the brightness tab, as contrast and sharpen are. */
    @Test
    public void editPanelBrightnessLineIsUnderItsTab() {
        LayoutPrintPictureEditBinding edit = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_print_picture_edit, null, false);
        assertEquals(R.id.text_view_brightness_line, edit.brightnessLine.getId());
    }

    /** J21: back on the collage asks whether to give it up; giving it up leaves the collage. */
    @Test
    public void collageGivenUpOnBackCloses() throws Exception {
        pick(2, R.id.rlv_multi_pic);
        FragmentActivity collage = show(next(MultiPictureActivity.class.getName()));
        collage.getOnBackPressedDispatcher().onBackPressed();
        PrintJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        PrintJobs.idle();
        assertTrue(collage.isFinishing());
    }

    /**
     * J20: a picture printed as two strips, with the preview's picture mode, heavy density, small
     * width and no rip: the strips come dithered, 648 dots wide, at the heavy density, one after
     * the other (with rip the printer waits after the first strip).
     */
    @Test
    public void printChoicesChangeWhatIsPrinted() throws Exception {
        pick(1, R.id.rlv_single_pic);
        FragmentActivity editor = show(next(PrintPictureActivity.class.getName()));
        PictureFragment picture = fragment(editor, PictureFragment.class);
        waitFor(() -> picture.requireView().findViewById(R.id.image_view_display).getBackground() instanceof BitmapDrawable);
        picture.dataBinding.printBigButton.performClick();
        picture.dataBinding.addCropButton.performClick();
        HprtStandIn printer = PrintJobs.connectStandIn("L2-0021", "AA:BB:CC:DD:EE:21", "SN-L2-0021");
        int heavy = PrintUtils.getPrintDensityValue("6", PrintDensity.HEAVY, PrintMode.Halftone);
        assertNotEquals(PrintUtils.getPrintDensityValue("6", PrintDensity.MODERATE, PrintMode.Halftone), heavy);
        try {
            editor.findViewById(R.id.title_right).performClick();
            waitFor(() -> fragment(editor, LantalixSinglePicturePrintPreviewFragment.class) != null);
            View preview = fragment(editor, LantalixSinglePicturePrintPreviewFragment.class).requireView();
            for (int choice : new int[]{R.id.rbtn_mode_picture, R.id.rbtn_heavy, R.id.rbtn_width_small, R.id.rbtn_diable_rip}) {
                preview.findViewById(choice).performClick();
            }
            preview.findViewById(R.id.btn_confirm).performClick();
            // after the last strip the preview closes
            waitFor(() -> fragment(editor, LantalixSinglePicturePrintPreviewFragment.class) == null);
        } finally {
            PrinterManager.Companion.applyCurrentPrinter(null);
        }
        assertEquals(81, printer.bytesPerRow);
        assertTrue(printer.commands.contains(String.format("01:%02x", heavy)));
        // a 320x240 photo in two strips of 160x240, each scaled to 648 dots
        assertEquals(2 * 972, printer.rows.size());
        assertTrue(printer.rows.stream().anyMatch(row -> row[0] != 0 && row[0] != -1));
    }

    /**
     * J20, from the app's start: while the preview is open, the L2 going off takes HD gray away, and the L2
     * connected again offers it; a picture printed in it reaches the printer as rows of one darkness byte per dot.
     */
    @Test
    @Config(shadows = StandInBluetoothDevice.class)
    public void hdGrayPictureReachesThePrinter() throws Exception {
        Activity main = Screens.startApp();
        HprtStandIn printer = PrintJobs.connectStandIn("L2-0022", "AA:BB:CC:DD:EE:22", "SN-L2-0022");
        try {
            main.findViewById(R.id.print_pic_block).performClick();
            Activity home = show(next(PictureHomeActivity.class.getName()));
            Screens.pastPickerGuard();
            home.findViewById(R.id.rlv_single_pic).performClick();
            answerPicker(home, 1);
            FragmentActivity editor = show(next(PrintPictureActivity.class.getName()));
            PictureFragment picture = fragment(editor, PictureFragment.class);
            waitFor(() -> picture.requireView().findViewById(R.id.image_view_display).getBackground() instanceof BitmapDrawable);
            editor.findViewById(R.id.title_right).performClick();
            waitFor(() -> fragment(editor, LantalixSinglePicturePrintPreviewFragment.class) != null);
            View preview = fragment(editor, LantalixSinglePicturePrintPreviewFragment.class).requireView();
            View gray = preview.findViewById(R.id.rbtn_mode_hd_gary);
            main.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer.device));
            waitFor(() -> PrinterManager.Companion.getCurrentPrinter() == null);
            assertNotEquals(View.VISIBLE, gray.getVisibility());
            HprtStandIn back = PrintJobs.connectStandIn("L2-0022", "AA:BB:CC:DD:EE:22", "SN-L2-0022");
            waitFor(() -> gray.getVisibility() == View.VISIBLE);
            waitFor(() -> PrinterManager.Companion.getCurrentPrinter().getStateInfo() != null);
            gray.performClick();
            preview.findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> fragment(editor, LantalixSinglePicturePrintPreviewFragment.class) == null);
            assertEquals(8, back.mode);
            assertTrue(back.rows.stream().anyMatch(row -> row[row.length / 2] != 0));
        } finally {
            Screens.closeAll();
            PrinterManager.Companion.applyCurrentPrinter(null);
        }
    }

    /** J20: the picture print screen of a saved picture, recreated (the phone turned), still holds one picture editor. */
    @Test
    public void savedPictureScreenKeepsOneEditorWhenRecreated() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PrintJobs.phoneGpu();
        ActivityController<PicturePrintPreviewActivity> screen = Robolectric.buildActivity(PicturePrintPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PicturePrintPreviewActivity.class).putExtra("path", file.getPath())).setup();
        PrintJobs.idle();
        screen.recreate();
        PrintJobs.idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PictureFragment).count());
    }

    /** J20, the photo print preview: once closed, the device events of the event bus no longer reach it. */
    @Test
    public void closedPhotoPrintPreviewLeavesTheEventBus() throws Exception {
        PrintPreviewFragment.sBitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        PrintJobs.phoneGpu();
        ActivityController<PrintPreviewActivity> screen = Robolectric.buildActivity(PrintPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintPreviewActivity.class).putExtra("PICTURE_MODE", 1)).setup();
        PrintJobs.idle();
        PrintPreviewFragment preview = fragment(screen.get(), PrintPreviewFragment.class);
        assertTrue(EventBus.getDefault().isRegistered(preview));
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(preview));
    }

    /** Opens the picture home, taps a tile and answers the picker with COUNT photos; the picker answers the fragment that asked. */
    private static void pick(int count, int tile) throws Exception {
        Activity home = show(new Intent(RuntimeEnvironment.getApplication(), PictureHomeActivity.class));
        Screens.pastPickerGuard();
        home.findViewById(tile).performClick();
        answerPicker(home, count);
    }

    /** Answers the picker that the screen opened with COUNT photos. */
    private static void answerPicker(Activity home, int count) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("picker not opened", asked);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", asked.intent.getComponent().getClassName());
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(i == 0 ? Color.DKGRAY : Color.LTGRAY);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setCompressed(true);
            m.setCompressPath(file.getPath());
            media.add(m);
        }
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        PrintJobs.idle();
    }
}
