package repository;

import com.lantalix.wonderfulprinter.entity.KnowsLibGradesEntity;
import com.lantalix.wonderfulprinter.entity.KnowsLibQuestionTypeEntity;
import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity;
import com.lantalix.wonderfulprinter.entity.PaperEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.HashMap;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.KnowsLibApi;
import io.reactivex.Single;

/**
 * Question and paper library: grades, subjects, question types, papers, print counts and error reports on a question; every method forwards to KnowsLibApi.
 */
public class KnowsLibRepository extends FileDownloader {

    public KnowsLibApi api = createService(KnowsLibApi.class);

    public Single<Response<List<PaperEntity>>> getPapers(int page, HashMap<String, String> params) {
        return api.getPapers(page, params);
    }

    public Single<Response<List<String>>> getAreas() {
        return api.getAreas();
    }

    public Single<Response<List<Integer>>> getYears() {
        return api.getYears();
    }

    public Single<Response<List<KnowsLibSubjectEntity>>> getSubjects() {
        return api.getSubjects();
    }

    public Single<Response<List<KnowsLibSubjectEntity>>> getSubjects(int gradeId) {
        return api.getSubjects(gradeId);
    }

    public Single<Response<List<KnowsLibSubjectEntity>>> requestSubjects() {
        return api.requestSubjects();
    }

    public Single<Response<List<KnowsLibGradesEntity>>> getGrades() {
        return api.getGrades();
    }

    public Single<Response<KnowsLibGradesEntity>> getUserGrades() {
        return api.getUserGrades();
    }

    public Single<Response<Object>> updateUserGrades(int gradeId) {
        return api.updateUserGrades(gradeId);
    }

    public Single<Response<List<KnowsLibQuestionTypeEntity>>> getQuestionTypeList(int gradeId, int subjectId) {
        return api.getQuestionTypeList(gradeId, subjectId);
    }

    public Single<Response<Object>> updatePrintCount(int printCount) {
        return api.updatePrintCount(printCount);
    }

    public Single<Response<Object>> updateQuestionPrintCount(int questionId) {
        return api.updateQuestionPrintCount(questionId);
    }

    public Single<Response<Object>> feedbackQuestion(int questionId) {
        return api.feedbackQuestion(questionId);
    }

}
