package repository;

import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.entity.HomePageCoverEntity;
import com.lantalix.wonderfulprinter.entity.HomePageEntity;
import com.lantalix.wonderfulprinter.entity.LiveEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.HomePageApi;
import io.reactivex.Single;

/**
 * The home page: banners, cover pictures, ads, live info and special topics; every method forwards to HomePageApi.
 */
public class HomePageRepository extends FileDownloader {

    public HomePageApi api = createService(HomePageApi.class);

    public Single<Response<List<HomePageBannerEntity>>> getBanners(int location) {
        return api.getBanners(location);
    }

    public Single<Response<List<HomePageCoverEntity>>> getCoverPictures() {
        return api.getCoverPictures();
    }

    public Single<Response<List<HomePageEntity>>> getHomePageAds() {
        return api.getHomePageAds();
    }

    public Single<Response<Object>> reportHomePageAd(int adId) {
        return api.reportHomePageAd(adId);
    }

    public Single<Response<LiveEntity>> getLiveInfo() {
        return api.getLiveInfo();
    }

    public Single<Response<List<SpecialTopicListBean>>> getSpecialTopicList(int page) {
        return api.getSpecialTopicList(page);
    }

}
