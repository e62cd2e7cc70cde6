package repository;

import com.lantalix.wonderfulprinter.entity.BannedInfoEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.BannedInfoApi;
import io.reactivex.Single;

/**
 * Whether the logged-in user is banned from posting, messaging or feedback; forwards to BannedInfoApi.
 */
public class Repository extends FileDownloader {

    public BannedInfoApi api = createService(BannedInfoApi.class);

    public Single<Response<BannedInfoEntity>> getBannedInfo() {
        return api.getBannedInfo();
    }

}
