package statistic;

import com.lantalix.wonderfulprinter.entity.Response;

import network.RequestCall;

import retrofit2.http.GET;

/**
 * Entry-state reports for start and exit. Neither call takes parameters.
 */
public interface StatisticApi {

    @GET("/api/v2_0/statistic/entryState/start")
    RequestCall<Response<Object>> start();

    @GET("/api/v2_0/statistic/entryState/exit")
    RequestCall<Response<Object>> exit();
}
