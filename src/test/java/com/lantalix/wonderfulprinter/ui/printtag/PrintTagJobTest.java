package com.lantalix.wonderfulprinter.ui.printtag;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.next;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.tapFirstRow;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.printtag.template.PrintTagTemplateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import server.AppServer;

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
        tapFirstRow(fragment(home, PrintTagTemplateListFragment.class).dataBinding.recyclerView);

        Intent flutter = next(LantalixFlutterActivity.class.getName());
        assertEquals("/tagged", flutter.getStringExtra("changeHomeRoute"));
        assertEquals(((Number) template.get("id")).intValue(), flutter.getIntExtra("templateId", -1));
        FragmentActivity host = show(flutter);
        assertFalse(host.isFinishing());
    }
}
