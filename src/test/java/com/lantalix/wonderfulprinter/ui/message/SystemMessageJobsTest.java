package com.lantalix.wonderfulprinter.ui.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.community.CommunityRepository;
import repository.MessageRepository;
import server.Store;

/** J55: Me, message shows the system messages from the server. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageJobsTest extends AccountJobsSupport {

    @Test
    public void meMessageShowsSystemMessages() throws Exception {
        Store.User me = logIn("13900000055", "Reader55");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("to_uid", me.id);
        fields.put("action", 0);
        fields.put("content", "Welcome to the printer community");
        fields.put("read", false);
        server.store.add("messages", fields);
        for (int i = 0; i < 51; i++) {
            server.store.add("messages", Map.of("to_uid", me.id, "action", 0, "content", "Notice " + i, "read", true));
        }

        FragmentActivity main = show(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.image_view_usercenter).performClick();
        idle();
        main.findViewById(R.id.tv_message).performClick();
        waitFor(() -> shownText(main, "Welcome to the printer community") != null, () -> tree(main.findViewById(R.id.fg_container)));

        assertEquals(SystemMessageFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fg_container).getClass());
        // a page holds 50: the rest come as the list is scrolled to its end
        RecyclerView list = main.findViewById(R.id.recycle_view);
        waitFor(() -> {
            Screens.drag(main, list, -1500);
            return shownText(main, "Notice 50") != null;
        });
    }

    /** J55: a follow writes the followed user a message that opens the message center; only that user marks it read. */
    @Test
    public void followMessageOpensTheMessageCenter() throws Exception {
        Store.User me = otherUser("13900000155", "Reader155");
        logIn("13900000255", "Fan255");
        // as a home page's follow button does
        new CommunityRepository().followUser(me.id, 0).blockingGet();
        Map<String, Object> message = server.store.list("messages").stream().filter(m -> m.get("to_uid").equals(me.id)).findFirst().get();
        new MessageRepository().confirmMessageRead((Integer) message.get("id")).blockingGet();
        assertEquals(false, message.get("read"));

        logIn(me);
        new MessageRepository().confirmMessageRead((Integer) message.get("id")).blockingGet();
        assertEquals(true, message.get("read"));
        FragmentActivity main = show(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.image_view_usercenter).performClick();
        idle();
        main.findViewById(R.id.tv_message).performClick();
        waitFor(() -> shownText(main, "Fan255 follows you") != null);
        shownText(main, "Fan255 follows you").performClick();
        assertEquals(LantalixFlutterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
