package api;

import com.lantalix.wonderfulprinter.entity.BubbleBean;
import com.lantalix.wonderfulprinter.entity.EmojiBean;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.ThemeBean;
import com.lantalix.wonderfulprinter.entity.VoiceEntity;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind EditPaperRepository; paths are /api/v2_0/editpaper/<method>.
 */
public interface EditPaperApi {

    @GET("/api/v2_0/editpaper/fetchEmojiBeans")
    Single<Response<List<EmojiBean>>> fetchEmojiBeans();

    @GET("/api/v2_0/editpaper/fetchBubbles")
    Single<Response<List<BubbleBean>>> fetchBubbles();

    @GET("/api/v2_0/editpaper/getThemes")
    Single<Response<List<ThemeBean>>> getThemes(@Query("orientation") int orientation);

    @GET("/api/v2_0/editpaper/getMakeTagThemes")
    Single<Response<List<ThemeBean>>> getMakeTagThemes();

    @FormUrlEncoded
    @POST("/api/v2_0/editpaper/uploadVoice")
    Single<Response<VoiceEntity>> uploadVoice(@Field("seconds") int seconds, @Field("url") String url);

}
