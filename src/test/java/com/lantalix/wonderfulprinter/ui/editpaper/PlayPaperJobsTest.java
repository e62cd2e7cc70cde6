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

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.widget.StickerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** Play paper (J22): the free note editor from the orientation choice to the print preview and the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayPaperJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        PrintJobs.server();
    }

    /** J22: portrait, a line of text, print: the captured note goes to the vertical preview, which prints it. */
    @Test
    public void typedNoteGoesToThePreview() throws Exception {
        Activity choose = show(new Intent(RuntimeEnvironment.getApplication(), ChooseOrientationActivity.class));
        choose.findViewById(R.id.img_portrait).performClick();
        Intent open = next(EditPaperActivity.class.getName());
        assertFalse(open.getBooleanExtra("IS_HORIZONTAL", false));

        FragmentActivity editor = show(open);
        EditPaperFragment paper = fragment(editor, EditPaperFragment.class);
        paper.mEditText.setText("Shopping: milk, bread");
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

    /** J22: an emoji of the server's sticker group, tapped in the emoji panel, is placed on the paper. */
    @Test
    public void emojiStickerIsPlaced() throws Exception {
        FragmentActivity editor = show(new Intent(RuntimeEnvironment.getApplication(), EditPaperActivity.class));
        EmojiFragment emoji = fragment(editor, EmojiFragment.class);
        waitFor(() -> emoji.dataBinding.viewPager.getAdapter() != null);
        // Page 0 is the recent emojis, page 1 the server's group.
        tapFirstRow(((BubbleEmojiVpAdapter) emoji.dataBinding.viewPager.getAdapter()).getRecyclerViews().get(1));
        EditPaperFragment paper = fragment(editor, EditPaperFragment.class);
        waitFor(() -> Screens.find(paper.dataBinding.stickerContainer, StickerView.class) != null);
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
        editor.findViewById(R.id.img_print).performClick();
        connectAndRun();
        Intent preview = awaitStart(PlayPaperPrintPreviewActivity.class.getName());
        assertTrue(PrintJobs.inked(PrintJobs.printFromPreview(preview).rows));
    }
}
