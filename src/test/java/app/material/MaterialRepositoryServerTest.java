package app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.entity.OverseaMaterialSquareListEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.AppServer;

/**
 * The material tab's feed (J50) and the material square's order (J51) through the app's
 * repositories to the server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialRepositoryServerTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The newest first, a load-more the next ones without repeats, then none. */
    @Test
    public void theFeedListsTheNewestMaterialFirstAndCountsItsViews() {
        Map<String, Object> older = server.store.add("oversea_materials", Map.of("print_count", 0, "view_count", 0, "image_list", List.of()));
        Map<String, Object> newest = server.store.add("oversea_materials",
                Map.of("print_count", 2, "view_count", 0, "image_list", List.of()));
        MaterialSquareRepository repository = new MaterialSquareRepository();

        List<OverseaMaterialSquareListEntity> feed = repository.loadFeed(1).blockingGet().getData();
        assertEquals(1, feed.size());
        assertEquals(newest.get("id"), feed.get(0).getId());
        repository.viewMaterial(feed.get(0).getId()).blockingGet();
        assertEquals(1, newest.get("view_count"));
        assertEquals(older.get("id"), repository.loadFeed(1).blockingGet().getData().get(0).getId());
        assertTrue(repository.loadFeed(1).blockingGet().getData().isEmpty());
    }

    @Test
    public void theSquareListsTheMostPrintedPostFirstWhenAsked() {
        server.store.add("material_posts", Map.of("print_count", 5));
        Map<String, Object> most = server.store.add("material_posts", Map.of("print_count", 9));
        server.store.add("material_posts", Map.of("print_count", 1));
        MaterialRepository repository = new MaterialRepository();

        List<MaterialSquareListEntity> square = repository.getMaterialSquare(0, 1, 0).blockingGet().getData();
        assertEquals(3, square.size());
        assertEquals(most.get("id"), square.get(0).getId());
    }
}
