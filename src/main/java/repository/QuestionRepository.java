package repository;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.QuestionApi;
import io.reactivex.Single;

/**
 * Export of wrong-book questions: asks the server to prepare the export (the file is then fetched with FileDownloader.download); forwards to QuestionApi.
 */
public class QuestionRepository extends FileDownloader {

    public QuestionApi api = createService(QuestionApi.class);

    public Single<Response<Object>> getQuestionRequest(String questionIds) {
        return api.getQuestionRequest(questionIds);
    }

}
