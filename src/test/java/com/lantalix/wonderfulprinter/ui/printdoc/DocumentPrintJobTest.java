package com.lantalix.wonderfulprinter.ui.printdoc;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Print a document (J29): a text file opened with the app is copied in and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPrintJobTest {

    /** The file's text is shown, ready to print. */
    @Test
    public void openedTextFileIsShown() throws Exception {
        openWith("shopping.txt", "eggs\nflour\nsugar\n");
        androidx.fragment.app.FragmentActivity shown = show(awaitStart(ShowTxtActivity.class.getName()));
        ShowTxtFragment txt = fragment(shown, ShowTxtFragment.class);
        waitFor(() -> txt.dataBinding.tvPreview.getText().length() > 0);
        assertEquals("eggs\nflour\nsugar", txt.dataBinding.tvPreview.getText().toString().trim());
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
