package download;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads any file by its full URL, streamed.
 */
public interface DownloadService {

    @Streaming
    @GET
    Single<ResponseBody> download(@Url String url);
}
