package api;

import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind QuestionRepository; paths are /api/v2_0/wrongbooks/<method>.
 */
public interface QuestionApi {

    @GET("/api/v2_0/wrongbooks/getQuestionRequest")
    Single<Response<Object>> getQuestionRequest(@Query("questionIds") String questionIds);

}
