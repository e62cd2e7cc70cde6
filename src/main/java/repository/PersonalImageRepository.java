package repository;

import com.lantalix.wonderfulprinter.entity.PostImage;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.PersonalImageApi;
import io.reactivex.Single;

/**
 * The pictures a user has posted; forwards to PersonalImageApi.
 */
public class PersonalImageRepository extends FileDownloader {

    public PersonalImageApi api = createService(PersonalImageApi.class);

    public Single<Response<List<PostImage>>> getPersonalImages(int count, int page, int uid) {
        return api.getPersonalImages(count, page, uid);
    }

}
