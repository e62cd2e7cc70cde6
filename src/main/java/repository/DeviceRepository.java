package repository;

import com.lantalix.wonderfulprinter.entity.FirmwareVersionBean;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.DeviceApi;
import io.reactivex.Single;

/**
 * Printer firmware: whether a newer one exists (downloads go through downloadFirmware); forwards to DeviceApi.
 */
public class DeviceRepository extends FileDownloader {

    public DeviceApi api = createService(DeviceApi.class);

    public Single<Response<FirmwareVersionBean.DataBean>> checkNewFirmware(String serialNumber, int productType, String firmwareVersion) {
        return api.checkNewFirmware(serialNumber, productType, firmwareVersion);
    }

    public io.reactivex.disposables.Disposable downloadFirmware(String url, String localPath, download.DownloadCallback callback) {
        return download(url, localPath, callback);
    }

}
