package repository;

import com.lantalix.wonderfulprinter.entity.EnglishWrodDetailEntity;
import com.lantalix.wonderfulprinter.entity.EveryDayWordsEntity;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.entity.UserLearnPlanedEntity;
import com.lantalix.wonderfulprinter.entity.WordBookEntity;
import com.lantalix.wonderfulprinter.entity.WordBooksIconEntity;
import com.lantalix.wonderfulprinter.entity.WordLibCategoryBean;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.StudyPlanApi;
import io.reactivex.Single;

/**
 * Word books, study plans and daily words of the English study feature; every method forwards to StudyPlanApi.
 */
public class StudyPlanRepository extends FileDownloader {

    public StudyPlanApi api = createService(StudyPlanApi.class);

    public Single<Response<List<WordBooksIconEntity>>> getWordBooksIcons() {
        return api.getWordBooksIcons();
    }

    public Single<Response<List<UserGlossaryListEntity>>> getUserGlossaryList() {
        return api.getUserGlossaryList();
    }

    public Single<Response<List<UserGlossaryListEntity>>> getUserGlossaries() {
        return api.getUserGlossaries();
    }

    public Single<Response<List<UserGlossaryListEntity>>> getUserWordbookList() {
        return api.getUserWordbookList();
    }

    public Single<Response<UserGlossaryListEntity>> createGlossary(int iconId, String name) {
        return api.createGlossary(iconId, name);
    }

    public Single<Response<Boolean>> updateGlossary(int bookId, int iconId, String name) {
        return api.updateGlossary(bookId, iconId, name);
    }

    public Single<Response<Boolean>> changeWordbookName(int wordBookId, int iconId, String name) {
        return api.changeWordbookName(wordBookId, iconId, name);
    }

    public Single<Response<Boolean>> deleteWordbook(String wordBookId) {
        return api.deleteWordbook(wordBookId);
    }

    public Single<Response<Boolean>> deleteUserWordbooks(String wordBookIds) {
        return api.deleteUserWordbooks(wordBookIds);
    }

    public Single<Response<Boolean>> deleteWordsFromWordbook(int wordBookId, String wordIds) {
        return api.deleteWordsFromWordbook(wordBookId, wordIds);
    }

    public Single<Response<Boolean>> moveWordsToWordbook(Integer fromWordBookId, int toWordBookId, String wordIds) {
        return api.moveWordsToWordbook(fromWordBookId, toWordBookId, wordIds);
    }

    public Single<Response<Object>> addGlossaryWord(int wordBookId, int type, String word) {
        return api.addGlossaryWord(wordBookId, type, word);
    }

    public Single<Response<Object>> addWordToBook(int wordBookId, int type, String word) {
        return api.addWordToBook(wordBookId, type, word);
    }

    public Single<Response<Object>> removeWord(String word) {
        return api.removeWord(word);
    }

    public Single<Response<EnglishWrodDetailEntity>> getWordDetail(String word) {
        return api.getWordDetail(word);
    }

    public Single<Response<List<Integer>>> getStudyRecords(int studyId, int startTime, int endTime) {
        return api.getStudyRecords(studyId, startTime, endTime);
    }

    public Single<Response<WordBookEntity>> getBookPlanedStatus(int bookId) {
        return api.getBookPlanedStatus(bookId);
    }

    public Single<Response<List<EveryDayWordsEntity>>> getDayPlanedWords(int page, int studyId, int count) {
        return api.getDayPlanedWords(page, studyId, count);
    }

    public Single<Response<UserLearnPlanedEntity>> getUserCurrentStudy() {
        return api.getUserCurrentStudy();
    }

    public Single<Response<List<WordLibCategoryBean>>> getWordCategories() {
        return api.getWordCategories();
    }

    public Single<Response<UserLearnPlanedEntity>> createUserLearnPlaned(int bookId, int dailyCount) {
        return api.createUserLearnPlaned(bookId, dailyCount);
    }

    public Single<Response<Boolean>> deleteUserPlan(int id) {
        return api.deleteUserPlan(id);
    }

    public Single<Response<UserLearnPlanedEntity>> updateBookPlanedDailyCount(int id, int dailyCount) {
        return api.updateBookPlanedDailyCount(id, dailyCount);
    }

    public Single<Response<List<OfficialWorkLibEntity>>> getOfficialWordLibs(int categoryId) {
        return api.getOfficialWordLibs(categoryId);
    }

    public Single<Response<List<OfficialWorkLibEntity>>> getWordLibs(int categoryId) {
        return api.getWordLibs(categoryId);
    }

    public Single<Response<Object>> printDayWords(int bookId, int unitId, int day, String words) {
        return api.printDayWords(bookId, unitId, day, words);
    }

}
