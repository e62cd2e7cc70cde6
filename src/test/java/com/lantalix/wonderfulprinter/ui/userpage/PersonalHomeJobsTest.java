package com.lantalix.wonderfulprinter.ui.userpage;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.lantalix.wonderfulprinter.AccountJobsSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** J53: another user's home page, opened from an avatar, shows that user's profile from the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeJobsTest extends AccountJobsSupport {

    @Test
    public void otherUsersHomeShowsTheirProfile() throws Exception {
        logIn("13900000053", "Reader53");
        Store.User writer = otherUser("13900000153", "Writer53");
        writer.declaration = "I print every day";

        // As PersonalHomeActivity.start(context, uid) builds it.
        PersonalHomeActivity home = show(PersonalHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("uid", writer.id));
        waitFor(() -> shownText(home, "I print every day") != null);

        assertNotNull(shownText(home, "Writer53"));
        assertNotNull(shownText(home, "ID: " + writer.lantalix_id));
    }
}
