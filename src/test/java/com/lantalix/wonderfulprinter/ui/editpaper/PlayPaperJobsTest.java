package com.lantalix.wonderfulprinter.ui.editpaper;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.connectAndRun;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.next;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.tapFirstRow;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.BarcodeFormat;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperBottomBinding;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.community.CommunityJobsTest;
import com.lantalix.wonderfulprinter.widget.BarCodeDialog;
import com.lantalix.wonderfulprinter.widget.RecordVoiceDialog;
import com.lantalix.wonderfulprinter.widget.StickerView;
import com.lantalix.wonderfulprinter.widget.LantalixEditPaperTableView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import server.AppServer;

/** Play paper (J22): the free note editor from the orientation choice to the print preview and the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayPaperJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        PrintJobs.server();
    }

    /** J22: portrait, a line of text, a theme tapped in its sheet, print: the captured note goes to the vertical preview, which prints it. */
    @Test
    public void typedNoteGoesToThePreview() throws Exception {
        Activity choose = show(new Intent(RuntimeEnvironment.getApplication(), ChooseOrientationActivity.class));
        choose.findViewById(R.id.img_portrait).performClick();
        Intent open = next(EditPaperActivity.class.getName());
        assertFalse(open.getBooleanExtra("IS_HORIZONTAL", false));

        FragmentActivity editor = show(open);
        EditPaperFragment paper = fragment(editor, EditPaperFragment.class);
        paper.mEditText.setText("Shopping: milk, bread");
        // the theme sheet opens with the server's theme shown; a tap on it puts the theme on the paper
        Screens.tap(editor, editor.findViewById(R.id.tv_theme));
        RecyclerView themes = editor.findViewById(R.id.rclv_theme);
        Screens.waitFor(() -> themes.getChildCount() > 0 && Screens.shows(editor, themes.getChildAt(0)));
        Screens.tap(editor, themes.getChildAt(0));
        Screens.waitFor(() -> paper.dataBinding.themeTop.getBackground() != null);
        // a picture of the phone's album, tapped and confirmed in the picture screen, is placed on the paper
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(CommunityJobsTest.Album.class, "media");
        Screens.tap(editor, editor.findViewById(R.id.tv_picture));
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        Activity album = show(asked.intent);
        RecyclerView photos = album.findViewById(R.id.recycle_view_picture);
        Screens.waitFor(() -> photos.getChildCount() > 1); // the camera tile comes first
        // the folder list, closed at first, opens from the title and closes on a folder pick
        RecyclerView folders = album.findViewById(R.id.recycle_view_photo_folder);
        assertFalse(Screens.shows(album, folders));
        Screens.tap(album, album.findViewById(R.id.text_view_title));
        Screens.waitFor(() -> folders.getChildCount() > 0 && Screens.shows(album, folders.getChildAt(0)));
        Screens.tap(album, folders.getChildAt(0));
        Screens.waitFor(() -> !folders.isShown());
        Screens.tap(album, photos.getChildAt(1));
        Screens.tap(album, album.findViewById(R.id.text_view_confirm));
        Screens.waitFor(album::isFinishing);
        shadowOf(editor).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        Screens.waitFor(() -> Screens.find(paper.dataBinding.stickerContainer, StickerView.class) != null);
        PrintJobs.frame(editor);
        // the paper shows beside its ruler
        assertTrue(paper.mEditText.getGlobalVisibleRect(new Rect()));
        editor.findViewById(R.id.img_print).performClick();
        connectAndRun();
        Intent preview = awaitStart(PlayPaperPrintPreviewActivity.class.getName());
        assertTrue(preview.getBooleanExtra("FROM_PRINT_PAPER_WITH_VERTICAL", false));
        assertTrue(BitmapFactory.decodeFile(preview.getStringExtra("PATH")).getWidth() > 0);
        PrintJobs.printFromPreview(preview);
    }

    /** J22 from the app's start: a free font of the server, tapped in the text panel's font list, is downloaded and set on the text. */
    @Test
    public void tappedFontIsUsedOnTheText() throws Exception {
        PrintJobs.serveFont("kai");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        try {
            Screens.startApp().findViewById(R.id.play_paper_block).performClick();
            show(next(ChooseOrientationActivity.class.getName())).findViewById(R.id.img_portrait).performClick();
            FragmentActivity editor = show(next(EditPaperActivity.class.getName()));
            EditText text = fragment(editor, EditPaperFragment.class).mEditText;
            Typeface before = text.getTypeface();
            editor.findViewById(R.id.tv_text).performClick();
            ViewGroup fonts = editor.findViewById(R.id.ll_font_container);
            Screens.waitFor(() -> fonts.getChildCount() == 2);
            // the text sheet, dragged up, lists the server's font under the default one
            BottomSheetBehavior.from(((FragmentEditPaperBottomBinding) fragment(editor, EditPaperBottomFragment.class).dataBinding)
                    .textLayout.bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Screens.waitFor(() -> Screens.shows(editor, fonts.getChildAt(1)));
            fonts.getChildAt(1).performClick();
            Screens.waitFor(() -> text.getTypeface() != before);
        } finally {
            Screens.closeAll();
        }
    }

    /** J22: a font of the server whose download fails is downloaded again when the user taps it once more. */
    @Test
    public void fontWhoseDownloadFailedIsTriedAgainOnTap() throws Exception {
        // the server lists a free font whose file it does not have
        AppServer server = PrintJobs.server();
        Map<String, Object> font = server.store.add("fonts", Map.of("name", "song", "price", 0, "typeface", "song.ttf", "download_url", server.host() + "/fonts/song.zip"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        try {
            Screens.startApp().findViewById(R.id.play_paper_block).performClick();
            show(next(ChooseOrientationActivity.class.getName())).findViewById(R.id.img_portrait).performClick();
            FragmentActivity editor = show(next(EditPaperActivity.class.getName()));
            editor.findViewById(R.id.tv_text).performClick();
            ViewGroup fonts = editor.findViewById(R.id.ll_font_container);
            Screens.waitFor(() -> fonts.getChildCount() == server.store.list("fonts").size() + 1);
            BottomSheetBehavior.from(((FragmentEditPaperBottomBinding) fragment(editor, EditPaperBottomFragment.class).dataBinding)
                    .textLayout.bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            View song = fonts.getChildAt(fonts.getChildCount() - 1);
            Screens.waitFor(() -> Screens.shows(editor, song));
            song.performClick();
            Screens.waitFor(() -> server.store.count("GET /fonts/song.zip") == 1);
            // the failed download takes its percent off the row
            TextView percent = song.findViewById(R.id.tv_download_percent);
            Screens.waitFor(() -> percent.length() == 0);
            song.performClick();
            Screens.waitFor(() -> server.store.count("GET /fonts/song.zip") == 2);
        } finally {
            Screens.closeAll();
            server.store.list("fonts").remove(font);
        }
    }

    /** J22: an emoji of the server's sticker group, tapped in the emoji panel, and a bar code of the type tapped in its dialog are placed on the paper. */
    @Test
    public void emojiAndBarCodeArePlaced() throws Exception {
        FragmentActivity editor = show(new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class));
        EmojiFragment emoji = fragment(editor, EmojiFragment.class);
        waitFor(() -> emoji.dataBinding.viewPager.getAdapter() != null);
        // Page 0 is the recent emojis, page 1 the server's group.
        tapFirstRow(((BubbleEmojiVpAdapter) emoji.dataBinding.viewPager.getAdapter()).getRecyclerViews().get(1));
        EditPaperFragment paper = fragment(editor, EditPaperFragment.class);
        waitFor(() -> Screens.find(paper.dataBinding.stickerContainer, StickerView.class) != null);
        ViewGroup stickers = paper.dataBinding.stickerContainer;
        int placed = stickers.getChildCount();
        Screens.tap(editor, editor.findViewById(R.id.tv_qrcode));
        Screens.waitFor(() -> Screens.shows(editor, editor.findViewById(R.id.tv_text_bar)));
        Screens.tap(editor, editor.findViewById(R.id.tv_text_bar));
        BarCodeDialog bar = (BarCodeDialog) ShadowDialog.getLatestDialog();
        bar.contentEdit.getEditText().setText("MILK-2");
        RecyclerView types = bar.findViewById(R.id.rv_bar_type);
        Screens.tap(bar, types.findViewHolderForAdapterPosition(1).itemView); // CODE128
        Screens.tap(bar, bar.findViewById(R.id.btn_confirm));
        waitFor(() -> stickers.getChildCount() > placed);
        assertEquals(BarcodeFormat.CODE_128, ((StickerView) stickers.getChildAt(placed)).getStickerStatus().getBarCode().getFormat());
    }

    /** J22: the voice dialog of the QR sheet records while its start is held, and plays the take back. */
    @Test
    public void voiceIsRecordedAndPlayedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity editor = show(new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class));
        Screens.tap(editor, editor.findViewById(R.id.tv_qrcode));
        Screens.waitFor(() -> Screens.shows(editor, editor.findViewById(R.id.tv_voice_qr)));
        Screens.tap(editor, editor.findViewById(R.id.tv_voice_qr));
        RecordVoiceDialog voice = (RecordVoiceDialog) ShadowDialog.getLatestDialog();
        // start is held down for a second, as a person records
        View decor = voice.getWindow().getDecorView();
        int[] at = new int[2];
        voice.startView.getLocationInWindow(at);
        float x = at[0] + voice.startView.getWidth() / 2f, y = at[1] + voice.startView.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Screens.waitFor(() -> voice.recordSeconds >= 1);
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Screens.waitFor(() -> voice.playButton.getWidth() > 0); // the play row, shown by the take, is laid out
        Screens.tap(voice, voice.playButton);
        assertEquals(editor.getString(R.string.stop_playing), voice.playButton.getText().toString());
        assertFalse(voice.startView.isShown()); // the take replaced the record control by play and clean
    }

    /** J22: the landscape editor, recreated (the phone turned), still asks for the landscape themes. */
    @Test
    public void landscapeEditorKeepsItsThemesWhenRecreated() throws Exception {
        AppServer server = PrintJobs.server();
        Map<String, Object> wide = server.store.add("themes", Map.of("orientation", 2, "name", "wide", "preview_image_url", "/static/preview.png"));
        try {
            PrintJobs.phoneGpu();
            ActivityController<EditPaperActivity> editor = Robolectric.buildActivity(EditPaperActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class).putExtra("IS_HORIZONTAL", true)).setup();
            Supplier<List<ThemeBean>> themes = () -> fragment(editor.get(), EditPaperBottomFragment.class).viewModel.getThemeList().getValue();
            waitFor(() -> themes.get() != null);
            List<ThemeBean> before = themes.get();
            editor.recreate();
            waitFor(() -> themes.get() != null && themes.get() != before); // the list asked for anew
            assertEquals("[wide]", themes.get().stream().map(ThemeBean::getName).collect(Collectors.toList()).toString());
        } finally {
            server.store.list("themes").remove(wide);
        }
    }

    /** J22: bold from the selection's menu over a word, then over a range that starts in it, leaves the whole range bold. */
    @Test
    public void boldOverAPartlyBoldRangeBoldsItAll() throws Exception {
        FragmentActivity editor = show(new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class));
        EditPaperFragment paper = fragment(editor, EditPaperFragment.class);
        paper.mEditText.setText("milk bread");
        paper.mEditText.setSelection(0, 4);
        paper.callBack.onActionItemClicked(null, new RoboMenuItem(R.id.item_bold));
        paper.mEditText.setSelection(2, 10);
        paper.callBack.onActionItemClicked(null, new RoboMenuItem(R.id.item_bold));
        assertTrue(paper.mEditText.isStyleRange(Typeface.BOLD, 0, 10));
    }

    /** J22: strikethrough over a word, then over a range that starts in it; taken off one letter inside both, it stays on the others. */
    @Test
    public void strikethroughTakenOffALetterStaysOnTheOthers() throws Exception {
        FragmentActivity editor = show(new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class));
        EditPaperFragment paper = fragment(editor, EditPaperFragment.class);
        paper.mEditText.setText("milk bread");
        for (int[] range : new int[][]{{0, 4}, {2, 7}, {3, 4}}) {
            paper.mEditText.setSelection(range[0], range[1]);
            paper.callBack.onActionItemClicked(null, new RoboMenuItem(R.id.item_strikethrough));
        }
        assertTrue(paper.mEditText.isStrikethroughRange(0, 3));
        assertFalse(paper.mEditText.isStrikethroughRange(3, 4));
        assertTrue(paper.mEditText.isStrikethroughRange(4, 7));
    }

    /** J22: printing an empty paper connects nothing and opens no preview. */
    @Test
    public void emptyPaperIsNotPrinted() throws Exception {
        FragmentActivity editor = show(new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class));
        editor.findViewById(R.id.img_print).performClick();
        PrintJobs.idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** J22: landscape, a line of text, print: the captured paper goes to the horizontal preview and prints with ink. */
    @Test
    public void landscapeNotePrintsWithInk() throws Exception {
        Activity choose = show(new Intent(RuntimeEnvironment.getApplication(), ChooseOrientationActivity.class));
        choose.findViewById(R.id.img_landscape).performClick();
        Intent open = next(EditPaperActivity.class.getName());
        assertTrue(open.getBooleanExtra("IS_HORIZONTAL", false));

        FragmentActivity editor = show(open);
        fragment(editor, EditPaperHorizontalFragment.class).mEditText.setText("Shopping: milk, bread");
        PrintJobs.frame(editor);
        // no table is edited: the table sheet does not lie over the tools
        assertFalse(editor.findViewById(R.id.fragment_table).isShown());
        editor.findViewById(R.id.img_print).performClick();
        connectAndRun();
        Intent preview = awaitStart(PlayPaperPrintPreviewActivity.class.getName());
        assertTrue(PrintJobs.inked(PrintJobs.printFromPreview(preview).rows));
    }

    /** J22: landscape, a table from the tools; a tap on "+row" in its open sheet gives the table a row. */
    @Test
    public void landscapeTableGetsARowFromItsSheet() throws Exception {
        show(new Intent(RuntimeEnvironment.getApplication(), ChooseOrientationActivity.class)).findViewById(R.id.img_landscape).performClick();
        FragmentActivity editor = show(next(EditPaperActivity.class.getName()));
        Screens.tap(editor, editor.findViewById(R.id.tv_table));
        EditPaperTableFragment sheet = fragment(editor, EditPaperTableFragment.class);
        Screens.waitFor(() -> sheet.isAdded() && Screens.shows(editor, sheet.dataBinding.ivRowAdd));
        LantalixEditPaperTableView table = Screens.find(editor.getWindow().getDecorView(), LantalixEditPaperTableView.class);
        int rows = table.getMTableStatus().getRowCount();
        Screens.tap(editor, sheet.dataBinding.ivRowAdd);
        assertEquals(rows + 1, table.getMTableStatus().getRowCount());
    }
}
