package repository;

import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.ScanManuscriptApi;
import io.reactivex.Single;

/**
 * Scanned manuscripts and their images; every method forwards to ScanManuscriptApi.
 */
public class ScanManuscriptRepository extends FileDownloader {

    public ScanManuscriptApi api = createService(ScanManuscriptApi.class);

    public Single<Response<List<ManuscriptEntity>>> getManuscriptList(int page) {
        return api.getManuscriptList(page);
    }

    public Single<Response<Object>> deletePapers(String ids) {
        return api.deletePapers(ids);
    }

    public Single<Response<ManuscriptEntity>> saveManuscript(String srcUrls, String cutUrls, String manuscriptId) {
        return api.saveManuscript(srcUrls, cutUrls, manuscriptId);
    }

    public Single<Response<ManuscriptEntity>> addManuscriptImages(String srcUrls, String cutUrls, int manuscriptId) {
        return api.addManuscriptImages(srcUrls, cutUrls, manuscriptId);
    }

    public Single<Response<ManuscriptEntity>> updateManuscriptImages(String manuscriptId, String imageIds, String urls) {
        return api.updateManuscriptImages(manuscriptId, imageIds, urls);
    }

    public Single<Response<ManuscriptEntity>> updateImageOrder(String manuscriptId, String imageIds) {
        return api.updateImageOrder(manuscriptId, imageIds);
    }

    public Single<Response<ManuscriptEntity>> batchDeleteImages(String manuscriptId, String imageIds) {
        return api.batchDeleteImages(manuscriptId, imageIds);
    }

    public Single<Response<ManuscriptEntity>> modifyManuscriptName(String name, String manuscriptId) {
        return api.modifyManuscriptName(name, manuscriptId);
    }

}
