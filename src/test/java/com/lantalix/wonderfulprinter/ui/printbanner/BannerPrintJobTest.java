package com.lantalix.wonderfulprinter.ui.printbanner;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.connectAndRun;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.next;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.PrintJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Banner (J28): typed text becomes a long strip that goes to the banner preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerPrintJobTest {

    @Test
    public void typedBannerGoesToThePreviewAsALongStrip() throws Exception {
        PrintJobs.server();
        FragmentActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), PrintBannerActivity.class));
        PrintBannerFragment banner = fragment(activity, PrintBannerFragment.class);
        banner.dataBinding.inputEdit.setText("HAPPY BIRTHDAY");
        // The font list arrives from the server and sets the banner's default font.
        Thread.sleep(500);
        PrintJobs.frame(activity);
        assertEquals("HAPPY BIRTHDAY", banner.dataBinding.bannerText.getText().toString().trim());

        banner.dataBinding.titleBar.findViewById(R.id.title_right_area).performClick();
        connectAndRun();
        Intent preview = awaitStart(BannerPrintPreviewActivity.class.getName());
        Bitmap strip = BitmapFactory.decodeFile(preview.getStringExtra("PATH"));
        assertTrue("a strip longer than wide", strip.getHeight() > strip.getWidth());
    }
}
