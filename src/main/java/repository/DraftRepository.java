package repository;

import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.DraftApi;
import io.reactivex.Single;

/**
 * Drafts kept on the server (the draft file and its preview image); every method forwards to DraftApi.
 */
public class DraftRepository extends FileDownloader {

    public DraftApi api = createService(DraftApi.class);

    public Single<Response<List<DraftEntity>>> queryDrafts(int count, int page, int printFunType, String extraInfo) {
        return api.queryDrafts(count, page, printFunType, extraInfo);
    }

    public Single<Response<DraftEntity>> addDraft(String fileUrl, String imageUrl, int imageWidth, int imageHeight, int printFunType, String extraInfo) {
        return api.addDraft(fileUrl, imageUrl, imageWidth, imageHeight, printFunType, extraInfo);
    }

    public Single<Response<DraftEntity>> updateDraft(int id, String fileUrl, String imageUrl, int imageWidth, int imageHeight) {
        return api.updateDraft(id, fileUrl, imageUrl, imageWidth, imageHeight);
    }

    public Single<Response<Object>> deleteDrafts(String ids) {
        return api.deleteDrafts(ids);
    }

}
