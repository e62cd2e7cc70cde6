package com.lantalix.wonderfulprinter.ui.printweb;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.PrintJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/** Print a web page (J30): the bookmarks page first, then the address a person types. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPrintJobTest {

    @Test
    public void opensBookmarksThenTheTypedAddress() throws Exception {
        AppServer server = PrintJobs.server();
        FragmentActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), PrintWebActivity.class));
        View page = fragment(activity, WebFragment.class).requireView();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(server.host() + "/api/userIn/website", shadowOf(webView).getLastLoadedUrl());

        EditText address = page.findViewById(R.id.search_edit_text);
        address.requestFocus();
        address.setText(server.host().replace("http://", "") + "/help/page");
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PrintJobs.idle();
        assertEquals(server.host() + "/help/page", shadowOf(webView).getLastLoadedUrl());
    }
}
