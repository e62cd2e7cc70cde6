/*
 * Gives callers the curriculum network calls through one object that builds its CurriculumApi
 * client when constructed.
 */
package curriculum;

import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.util.List;

import api.CurriculumApi;
import io.reactivex.Single;

/**
 * Pass-through to CurriculumApi. Each method forwards its arguments unchanged and returns the
 * api's Single as is, with no caching or error handling.
 */
public class CurriculumRepository extends FileDownloader {

    /**
     * Public and not final, so a caller can replace the client after construction.
     */
    public CurriculumApi api;

    public CurriculumRepository() {
        // Built once per repository through the inherited createService; every method below
        // delegates to this instance.
        api = createService(CurriculumApi.class);
    }

    /**
     * id and str reach the api unchanged, and nothing here checks them.
     */
    public Single<Response<CurriculumTableDataiEntity.TimetableCourseListBean>> getTimetableCourse(int id, String str){
        return api.getTimetableCourse(id, str);
    }

    public Single<Response<Boolean>> deleteCurriculum(int id){
        return api.deleteCurriculum(id);
    }

    public Single<Response<List<CurriculumTableDataiEntity>>> getCurriculumTables(){
        return api.getCurriculumTables();
    }

    public Single<Response<List<CurricumTableTemplateEntity>>> getCourseTemplates(){
        return api.getCourseTemplates();
    }

    public Single<Response<List<CurriculumTableDataiEntity>>> getSavedCurriculumTables(){
        return api.getSavedCurriculumTables();
    }

    public Single<Response<CurriculumTableDataiEntity.TimetableCourseListBean>> updateTimetableCourse(int id, String str){
        return api.updateTimetableCourse(id, str);
    }
}
