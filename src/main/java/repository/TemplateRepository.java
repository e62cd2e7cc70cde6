package repository;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity;
import com.lantalix.wonderfulprinter.entity.TemplateCommonCategoryEntity;
import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.TemplateApi;
import io.reactivex.Single;

/**
 * Print templates: note and to-do templates, calendar templates and the common templates by category; every method forwards to TemplateApi.
 */
public class TemplateRepository extends FileDownloader {

    public TemplateApi api = createService(TemplateApi.class);

    public Single<Response<List<TemplateCommonCategoryEntity>>> getCategories() {
        return api.getCategories();
    }

    public Single<Response<List<Template>>> getTemplates(int type) {
        return api.getTemplates(type);
    }

    public Single<Response<List<TemplateCalendarEntity>>> getCalendarTemplateList(int page) {
        return api.getCalendarTemplateList(page);
    }

    public Single<Response<List<TemplateCommonEntity>>> getCommonTemplateList(Integer categoryId, int page, int count) {
        return api.getCommonTemplateList(categoryId, page, count);
    }

}
