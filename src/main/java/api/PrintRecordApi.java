package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.PrintRecordService;
import io.reactivex.Single;

/**
 * Reports a finished label print (size, template, device, pages) to the server; forwards to PrintRecordService.
 */
public class PrintRecordApi extends FileDownloader {

    public PrintRecordService api = createService(PrintRecordService.class);

    public Single<Response<Object>> report(int height, int width, int templateId, String firmware, int totalFee, String url, int modelCode, String deviceCode, String sign, String label, int pages) {
        return api.report(height, width, templateId, firmware, totalFee, url, modelCode, deviceCode, sign, label, pages);
    }

}
