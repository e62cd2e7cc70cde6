package repository;

import com.lantalix.wonderfulprinter.entity.FeedbackTagEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.FeedbackApi;
import io.reactivex.Single;

/**
 * Help and feedback: the feedback themes and sending a feedback; every method forwards to FeedbackApi.
 */
public class FeedbackRepository extends FileDownloader {

    public FeedbackApi api = createService(FeedbackApi.class);

    public Single<Response<List<FeedbackTagEntity>>> feedbackTypes() {
        return api.feedbackTypes();
    }

    public Single<Response<Object>> submitFeedback(String themes, String content, String images, int deviceType) {
        return api.submitFeedback(themes, content, images, deviceType);
    }

}
