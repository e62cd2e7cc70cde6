package repository;

import com.lantalix.wonderfulprinter.entity.DailySmileEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.DailySmileApi;
import io.reactivex.Single;

/**
 * The daily-smile cards; forwards to DailySmileApi.
 */
public class DailySmileRepository extends FileDownloader {

    public DailySmileApi api = createService(DailySmileApi.class);

    public Single<Response<List<DailySmileEntity>>> fetchDailySmileList() {
        return api.fetchDailySmileList();
    }

}
