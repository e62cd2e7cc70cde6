package api;

import com.lantalix.wonderfulprinter.entity.FeedbackTagEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind FeedbackRepository; paths are /api/v2_0/feedback/<method>.
 */
public interface FeedbackApi {

    @GET("/api/v2_0/feedback/feedbackTypes")
    Single<Response<List<FeedbackTagEntity>>> feedbackTypes();

    @FormUrlEncoded
    @POST("/api/v2_0/feedback/submitFeedback")
    Single<Response<Object>> submitFeedback(@Field("themes") String themes, @Field("content") String content, @Field("images") String images, @Field("deviceType") int deviceType);

}
