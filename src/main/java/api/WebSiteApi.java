package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WebSitesEntity;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind WebSiteService; paths are /api/v2_0/website/<method>.
 */
public interface WebSiteApi {

    @GET("/api/v2_0/website/getWebSites")
    Single<Response<List<WebSitesEntity>>> getWebSites();

    @FormUrlEncoded
    @POST("/api/v2_0/website/collectGroupWebSite")
    Single<Response<Object>> collectGroupWebSite(@Field("groupId") int groupId, @Field("name") String name, @Field("url") String url);

    @FormUrlEncoded
    @POST("/api/v2_0/website/collectSingleWebSite")
    Single<Response<Object>> collectSingleWebSite(@Field("groupId") int groupId, @Field("name") String name, @Field("siteId") int siteId);

}
