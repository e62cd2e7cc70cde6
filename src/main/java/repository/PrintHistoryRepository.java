package repository;

import com.lantalix.wonderfulprinter.entity.PrintHistoryEntity;
import com.lantalix.wonderfulprinter.entity.PrintTypeBean;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.PrintHistoryApi;
import io.reactivex.Single;

/**
 * The user's print history: what was printed (uploaded after each print), by type; every method forwards to PrintHistoryApi.
 */
public class PrintHistoryRepository extends FileDownloader {

    public PrintHistoryApi api = createService(PrintHistoryApi.class);

    public Single<Response<List<PrintTypeBean>>> getPrintTypes() {
        return api.getPrintTypes();
    }

    public Single<Response<List<PrintHistoryEntity>>> getPrintList(int page, int typeId) {
        return api.getPrintList(page, typeId);
    }

    public Single<Response<Object>> deletePrint(String ids) {
        return api.deletePrint(ids);
    }

    public Single<Response<Object>> uploadPrintHistory(int width, int height, int printFuncType, String deviceSn, int printData, String url, int deviceTypeCode, String time, String sign, String label, int copies) {
        return api.uploadPrintHistory(width, height, printFuncType, deviceSn, printData, url, deviceTypeCode, time, sign, label, copies);
    }

}
