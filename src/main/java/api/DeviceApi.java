package api;

import com.lantalix.wonderfulprinter.entity.FirmwareVersionBean;
import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind DeviceRepository; paths are /api/v2_0/device/<method>.
 */
public interface DeviceApi {

    @GET("/api/v2_0/device/checkNewFirmware")
    Single<Response<FirmwareVersionBean.DataBean>> checkNewFirmware(@Query("serialNumber") String serialNumber, @Query("productType") int productType, @Query("firmwareVersion") String firmwareVersion);

}
