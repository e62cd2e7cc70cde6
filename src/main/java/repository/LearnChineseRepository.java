package repository;

import com.lantalix.wonderfulprinter.entity.LearnChineseFilterEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.LearnChineseApi;
import io.reactivex.Single;

/**
 * Filters of the Chinese study pages (editions, grades, idiom, poem and composition tags) and print counts; every method forwards to LearnChineseApi.
 */
public class LearnChineseRepository extends FileDownloader {

    public LearnChineseApi api = createService(LearnChineseApi.class);

    public Single<Response<List<LearnChineseFilterEntity>>> getEditions() {
        return api.getEditions();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getGrades(int editionId) {
        return api.getGrades(editionId);
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getCompositionCegory() {
        return api.getCompositionCegory();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getCompositionGrade() {
        return api.getCompositionGrade();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getCompositionRecomment() {
        return api.getCompositionRecomment();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getIdiomParentTags() {
        return api.getIdiomParentTags();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getIdiomChildTags(int parentId) {
        return api.getIdiomChildTags(parentId);
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getIdiomStruct() {
        return api.getIdiomStruct();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getPomeParentTags() {
        return api.getPomeParentTags();
    }

    public Single<Response<List<LearnChineseFilterEntity>>> getPomeChildTags() {
        return api.getPomeChildTags();
    }

    public Single<Response<List<String>>> getPomeDynastys() {
        return api.getPomeDynastys();
    }

    public Single<Response<Object>> updateCompositionPrintCount(String word, int printCount) {
        return api.updateCompositionPrintCount(word, printCount);
    }

}
