package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantalix.wonderfulprinter.entity.FeedbackTagEntity;
import com.lantalix.wonderfulprinter.entity.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.AppServer;

/**
 * Help and feedback (J61): the themes come from what is stored and a sent feedback is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRepositoryServerTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSentFeedbackIsStoredUnderItsTheme() {
        server.store.add("feedback_types", Map.of("theme_id", 3, "theme", "Printing", "status", 1));
        FeedbackRepository repository = new FeedbackRepository();

        List<FeedbackTagEntity> themes = repository.feedbackTypes().blockingGet().getData();
        assertEquals("Printing", themes.get(0).getTheme());
        assertTrue(repository.submitFeedback("3", "The paper jams", "", 1).blockingGet().isResult());

        Map<String, Object> stored = server.store.list("feedbacks").get(0);
        assertEquals("The paper jams", stored.get("content"));
        assertEquals("3", stored.get("themes"));
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        Response<Object> response = new FeedbackRepository().submitFeedback("3", " ", "", 1).blockingGet();
        assertFalse(response.isResult());
        assertEquals(1003, response.getErrors().getCode());
    }
}
