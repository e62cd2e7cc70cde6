package api;

import com.lantalix.wonderfulprinter.entity.FontBean;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind FontRepository; paths are /api/v2_0/font/<method>.
 */
public interface FontApi {

    @GET("/api/v2_0/font/getUserFonts")
    Single<Response<List<FontEntity>>> getUserFonts();

    @GET("/api/v2_0/font/fetchFontList")
    Single<Response<List<FontBean>>> fetchFontList();

}
