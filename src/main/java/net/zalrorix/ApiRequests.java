package net.zalrorix;

import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserBean;

import java.util.Map;

/**
 * The base URLs of the app's server and the few plain-HTTP calls that go through
 * HttpClientManager. The host comes from one setting: the system property API_HOST_PROPERTY
 * (scheme, host and port, no trailing slash), read once; without it the app's own host is used.
 */
public class ApiRequests {

    public static final String API_HOST_PROPERTY = "wonderfulprinter.api.host";

    public static final String API_HOST = apiHost();
    public static final String BASE_URL = API_HOST + "/api/";
    public static final String BASE_URL_V1 = API_HOST + "/api/v1_0/";
    public static final String BASE_URL_V2 = API_HOST + "/api/v2_0/";
    public static String baseUrlV2 = BASE_URL_V2;

    private static String apiHost() {
        String host = System.getProperty(API_HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            host = "https://oversea-api.example";
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public static <T> void postRequest(String url, Map<String, String> params, HttpClientManager.ResultCallback<T> callback) {
        HttpClientManager.post(url, params, callback);
    }

    /**
     * Reloads the logged-in user and keeps it in PrinterDatabase's user meta.
     */
    public static void fetchUserInfo() {
        PrinterDatabase database = PrinterDatabase.peekInstance();
        if (database == null || !database.isTokenValid()) {
            return;
        }
        HttpClientManager.get(BASE_URL_V2 + "user/info", new HttpClientManager.ResultCallback<Response<UserBean>>() {
            @Override
            public void onResponse(Response<UserBean> response) {
                if (response != null && response.isResult() && response.getData() != null) {
                    RegisterResult.Meta meta = database.getUserMeta();
                    meta.setUser(response.getData());
                    database.updateUserMeta(meta);
                }
            }
        });
    }

    /**
     * Loads the names of the print types (type id to name) and stores them as PRINT_TYPE.
     */
    public static void fetchPrintTypes() {
        HttpClientManager.get(BASE_URL_V2 + "print/types", new HttpClientManager.ResultCallback<Response<Map<String, String>>>() {
            @Override
            public void onResponse(Response<Map<String, String>> response) {
                PrinterDatabase database = PrinterDatabase.peekInstance();
                if (database != null && response != null && response.isResult() && response.getData() != null) {
                    database.savePrintType(response.getData());
                }
            }
        });
    }
}
