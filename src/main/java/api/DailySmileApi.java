package api;

import com.lantalix.wonderfulprinter.entity.DailySmileEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind DailySmileRepository; paths are /api/v2_0/dailysmile/<method>.
 */
public interface DailySmileApi {

    @GET("/api/v2_0/dailysmile/fetchDailySmileList")
    Single<Response<List<DailySmileEntity>>> fetchDailySmileList();

}
