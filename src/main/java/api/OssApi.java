package api;

import com.lantalix.wonderfulprinter.entity.Response;

import java.util.List;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's file storage: an upload under a key gives back the file's URL.
 */
public interface OssApi {

    @Multipart
    @POST("/api/v2_0/oss/upload")
    Single<Response<String>> upload(@Part("key") RequestBody key, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/api/v2_0/oss/labels")
    Single<Response<List<String>>> getLabels(@Field("names") String names);
}
