package repository;

import com.lantalix.wonderfulprinter.entity.CommonLabelEntity;
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.PrintTemplateApi;
import io.reactivex.Single;

/**
 * Label templates by category; every method forwards to PrintTemplateApi.
 */
public class PrintTemplateRepository extends FileDownloader {

    public PrintTemplateApi api = createService(PrintTemplateApi.class);

    public Single<Response<List<CommonLabelEntity>>> getLabelCategories() {
        return api.getLabelCategories();
    }

    public Single<Response<List<PrintTagTemplateEntity>>> requestTemplateList(int categoryId, int page) {
        return api.requestTemplateList(categoryId, page);
    }

    public Single<Response<PrintTagTemplateEntity>> getTagTemplate(int id) {
        return api.getTagTemplate(id);
    }

}
