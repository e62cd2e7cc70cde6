package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.VerificationCodeType;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * The app's UserRepository goes through Retrofit and OkHttp to the server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryServerTest {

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
    public void logInWithTheSentCodeGivesAToken() {
        server.store.register("13800000001", null);
        UserRepository repository = new UserRepository();
        assertTrue(repository.sendVerificationCode("13800000001", VerificationCodeType.Login).blockingGet().isResult());

        Response<RegisterResult.Meta> response =
                repository.login("13800000001", server.store.lastCode("13800000001")).blockingGet();

        assertTrue(response.isResult());
        assertEquals(200, response.getErrors().getCode());
        assertNotNull(server.store.userOfToken(response.getData().getAccess_token()));
        assertEquals("LX" + server.store.userByPhone("13800000001").id, response.getData().getUser().getLantalix_id());
    }

    @Test
    public void logInWithAWrongCodeIsRefusedWithTheCodeError() {
        server.store.register("13800000002", null);
        UserRepository repository = new UserRepository();
        repository.sendVerificationCode("13800000002", VerificationCodeType.Login).blockingGet();
        String code = server.store.lastCode("13800000002");
        String wrong = code.equals("123456") ? "654321" : "123456";

        Response<RegisterResult.Meta> response = repository.login("13800000002", wrong).blockingGet();

        assertFalse(response.isResult());
        assertEquals(1005, response.getErrors().getCode());
        assertNotEquals(null, server.store.lastCode("13800000002"));
    }
}
