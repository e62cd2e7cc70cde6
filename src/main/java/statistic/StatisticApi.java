/*
 * Declares GET endpoints reporting entry-state start and exit statistics; each returns a Single.
 */
package statistic;

import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface StatisticApi {

    @GET("/api/v2_0/statistic/entryState/start")
    Single<Response<Object>> start();

    @GET("/api/v2_0/statistic/entryState/exit")
    Single<Response<Object>> exit();
}
