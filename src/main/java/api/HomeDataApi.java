package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import io.reactivex.Single;
import statistic.StatisticApi;

/**
 * Reports the app's start and exit to the statistics endpoints.
 */
public class HomeDataApi extends FileDownloader {

    public StatisticApi api = createService(StatisticApi.class);

    public Single<Response<Object>> appStartRequest() {
        return api.start();
    }

    public Single<Response<Object>> appExitRequest() {
        return api.exit();
    }
}
