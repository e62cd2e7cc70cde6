package repository;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SystemMessageEntity;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.MessageApi;
import io.reactivex.Single;

/**
 * System messages of the user and their read state; every method forwards to MessageApi.
 */
public class MessageRepository extends FileDownloader {

    public MessageApi api = createService(MessageApi.class);

    public Single<Response<List<SystemMessageEntity>>> getSystemMessages(int page, int count) {
        return api.getSystemMessages(page, count);
    }

    public Single<Response<Object>> confirmMessageRead(int id) {
        return api.confirmMessageRead(id);
    }

}
