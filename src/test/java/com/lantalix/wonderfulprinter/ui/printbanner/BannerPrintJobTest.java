package com.lantalix.wonderfulprinter.ui.printbanner;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.connectAndRun;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity;
import com.lantalix.wonderfulprinter.widget.BannerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Banner (J28): typed text becomes a strip, turned a quarter, that goes to the banner preview and is printed on the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerPrintJobTest {

    @Test
    public void typedBannerGoesToThePreviewAsATurnedStrip() throws Exception {
        PrintJobs.server();
        FragmentActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), PrintBannerActivity.class));
        PrintBannerFragment banner = fragment(activity, PrintBannerFragment.class);
        banner.dataBinding.inputEdit.setText("HAPPY BIRTHDAY");
        // The font list arrives from the server and sets the banner's default font.
        Thread.sleep(500);
        PrintJobs.frame(activity);
        assertEquals("HAPPY BIRTHDAY", banner.dataBinding.bannerText.getText().toString().trim());
        // the font button shows the font sheet, which lists the default font under the shop row
        activity.findViewById(R.id.tv_font).performClick();
        assertTrue(Screens.shows(activity, ((ViewGroup) activity.findViewById(R.id.ll_font_container)).getChildAt(0)));

        banner.dataBinding.titleBar.findViewById(R.id.title_right_area).performClick();
        connectAndRun();
        Intent preview = awaitStart(BannerPrintPreviewActivity.class.getName());
        // The one-line banner is turned a quarter: the strip runs as long as the text is wide.
        Bitmap strip = BitmapFactory.decodeFile(preview.getStringExtra("PATH"));
        BannerTextView text = banner.dataBinding.bannerText;
        assertEquals((int) text.getPaint().measureText(text.getText().toString()), strip.getHeight());
        assertEquals(text.getHeight(), strip.getWidth());
        // the letters are nearly as tall as the strip is wide: their ink spans most of its 384 dots
        int first = 384, last = -1;
        for (byte[] row : PrintJobs.printFromPreview(preview).rows) {
            for (int dot = 0; dot < 384; dot++) {
                if ((row[dot / 8] & (0x80 >> dot % 8)) != 0) {
                    first = Math.min(first, dot);
                    last = Math.max(last, dot);
                }
            }
        }
        assertTrue(last - first > 384 / 2);
    }

    /** J28: the title opens the banner's video tutorial, which closes again without its full-screen button being tapped. */
    @Test
    public void tutorialVideoClosesWithoutFullScreen() throws Exception {
        PrintJobs.server();
        FragmentActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), PrintBannerActivity.class));
        activity.findViewById(R.id.title_middle).performClick();
        Intent video = awaitStart(VideoWebViewActivity.class.getName());
        Robolectric.buildActivity(VideoWebViewActivity.class, video).setup().pause().stop().destroy();
    }

    /** J28: the banner's video tutorial plays with music muted, and closed, gives music its volume back. */
    @Test
    public void tutorialVideoGivesTheMusicVolumeBack() throws Exception {
        PrintJobs.server();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        FragmentActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), PrintBannerActivity.class));
        activity.findViewById(R.id.title_middle).performClick();
        ActivityController<VideoWebViewActivity> video = Robolectric.buildActivity(VideoWebViewActivity.class,
                awaitStart(VideoWebViewActivity.class.getName())).setup();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        video.pause().stop().destroy();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
