package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WebSitesEntity;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.WebSiteApi;
import io.reactivex.Single;

/**
 * The user's bookmarked web sites by group and adding a bookmark; every method forwards to WebSiteApi.
 */
public class WebSiteService extends FileDownloader {

    public WebSiteApi api = createService(WebSiteApi.class);

    public Single<Response<List<WebSitesEntity>>> getWebSites() {
        return api.getWebSites();
    }

    public Single<Response<Object>> collectGroupWebSite(int groupId, String name, String url) {
        return api.collectGroupWebSite(groupId, name, url);
    }

    public Single<Response<Object>> collectSingleWebSite(int groupId, String name, int siteId) {
        return api.collectSingleWebSite(groupId, name, siteId);
    }

}
