/*
 * Exposes the search-statistics call of SearchApi, whose client comes from the inherited
 * createService. searchStatistics passes the sign and parameter map through unchanged and returns
 * the API's Single as is.
 */
package repository;

import api.SearchApi;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.util.HashMap;

import io.reactivex.Single;

public class SearchStatisticsRepository extends FileDownloader {

    public SearchApi api = createService(SearchApi.class);

    public Single<Response<WrongBookEntityNew>> searchStatistics(
            String sign,
            HashMap<String, Object> params) {

        return api.searchStatistics(sign, params);
    }
}
