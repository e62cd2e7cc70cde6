package api;

import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.entity.HomePageCoverEntity;
import com.lantalix.wonderfulprinter.entity.HomePageEntity;
import com.lantalix.wonderfulprinter.entity.LiveEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind HomePageRepository; paths are /api/v2_0/home/<method>.
 */
public interface HomePageApi {

    @GET("/api/v2_0/home/getBanners")
    Single<Response<List<HomePageBannerEntity>>> getBanners(@Query("location") int location);

    @GET("/api/v2_0/home/getCoverPictures")
    Single<Response<List<HomePageCoverEntity>>> getCoverPictures();

    @GET("/api/v2_0/home/getHomePageAds")
    Single<Response<List<HomePageEntity>>> getHomePageAds();

    @FormUrlEncoded
    @POST("/api/v2_0/home/reportHomePageAd")
    Single<Response<Object>> reportHomePageAd(@Field("adId") int adId);

    @GET("/api/v2_0/home/getLiveInfo")
    Single<Response<LiveEntity>> getLiveInfo();

    @GET("/api/v2_0/home/getSpecialTopicList")
    Single<Response<List<SpecialTopicListBean>>> getSpecialTopicList(@Query("page") int page);

}
