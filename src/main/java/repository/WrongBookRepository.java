package repository;

import android.graphics.Bitmap;

import api.WrongBookApi;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.d0_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.k_2;
import com.lantalix.wonderfulprinter.entity.AppType;
import com.lantalix.wonderfulprinter.entity.GradeIssueRankEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SearchQuestionResultEntity;
import com.lantalix.wonderfulprinter.entity.SubjectAnalysisEntity;
import com.lantalix.wonderfulprinter.entity.TagEntity;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.entity.WrongBookSubjectIconEntity;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.util.HashMap;
import java.util.List;

import network.RequestCall;

/**
 * Apart from searchByImage and uploadImageForText, every method forwards its arguments to
 * WrongBookApi unchanged, including sign strings the caller builds.
 */
public class WrongBookRepository extends FileDownloader {

    public WrongBookApi api = createService(WrongBookApi.class);

    public RequestCall<Response<List<SearchQuestionResultEntity>>> searchByImage(byte[] image) {
        // Integer division by 1000 drops the remainder, so 12999 gives 12. The timestamp is sent
        // but not part of the signed content.
        long timestamp = (d0_2.d() / 1000);
        // appType is signed but not sent as a request argument.
        int appType = AppType.getCurrentAppType().getCode();
        String encoded = j_2.b(image);
        // the request is signed over its parameters plus the app key
        String content = "appType=" + appType +
                "&" + "image=" + encoded +
                "&" + "key=SIGN_KEY_PLACEHOLDER";
        String sign = k_2.c(content);
        return api.searchByImage(encoded, sign, timestamp);
    }

    public RequestCall<Response<String>> uploadImageForText(Bitmap bitmap) {
        // The bitmap goes through ImageUtils.a as JPEG at quality 100, then j_2.b as in
        // searchByImage; no sign or timestamp is added here.
        return api.uploadImageForText(j_2.b(ImageUtils.a(bitmap,
                Bitmap.CompressFormat.JPEG, 100)));
    }

    public RequestCall<Response<SubjectAnalysisEntity>> getSubjectAnalysis(int subject, int range) {
        return api.getSubjectAnalysis(subject, range);
    }

    public RequestCall<Response<List<WrongBookSubjectIconEntity>>> getSubjectIcons(){
        return api.getSubjectIcons();
    }

    public RequestCall<Response<List<UserWrongBookEntity>>> getUserWrongBooks(int type){
        return api.getUserWrongBooks(type);
    }

    public RequestCall<Response<Object>> submitWrongBook(int subject, int book, int category, String sign) {

        return api.submitWrongBook(subject, book, category, sign);
    }


    public RequestCall<Response<String>> getAnswerText(int questionId) {
        return api.getAnswerText(questionId);
    }

    public RequestCall<Response<WrongBookEntityNew>> getWrongBookDetail(int id) {
        return api.getWrongBookDetail(id);
    }

    public RequestCall<Response<Object>> removeWrongBook(String sign) {
        return api.removeWrongBook(sign);
    }


    public RequestCall<Response<Boolean>> checkStatus(){
        return api.checkStatus();
    }

    public RequestCall<Response<Object>> addTagToWrongBook(int tagId , int bookId , String sign){
        return api.addTagToWrongBook(tagId , bookId , sign);
    }

    public RequestCall<Response<Object>> setAutoSync(boolean enable){
        return api.setAutoSync(enable);
    }

    public RequestCall<Response<WrongBookEntityNew>> findWrongBook(int userId , String sign){
        return api.findWrongBook(userId , sign);
    }

    public RequestCall<Response<WrongBookEntityNew>> searchWrongBooks(String q , HashMap<String, Object> params){
        return api.searchWrongBooks(q, params);
    }

    public RequestCall<Response<List<WrongBookEntityNew>>> listWrongBooks(HashMap<String, Object> params){
        return api.listWrongBooks(params);
    }

    public RequestCall<Response<Object>> updateRemark(String query , int tag){
        return api.updateRemark(query , tag);
    }

    public RequestCall<Response<Object>> renameTag(String sign , String tagQuery){
        return api.renameTag(sign , tagQuery);
    }

    public RequestCall<Response<Boolean>> isCollected(int tagId){
        return api.isCollected(tagId);
    }

    public RequestCall<Response<TagEntity>> getTagInfo(int tagId , String tagQuery){
        return api.getTagInfo(tagId , tagQuery);
    }

    public RequestCall<Response<UserWrongBookEntity>> getUserWrongBook(int userId , String bookQuery) {
        return api.getUserWrongBook(userId , bookQuery);
    }

    public RequestCall<Response<Object>> saveNote(String sign , String note){
        return api.saveNote(sign , note);
    }

    public RequestCall<Response<Boolean>> isEnabled(int tagId){
        return api.isEnabled(tagId);
    }

    public RequestCall<Response<Object>> removeTag(String sign){
        return api.removeTag(sign);
    }

    public RequestCall<Response<WrongBookEntityNew>> queryWrongBook(HashMap<String, Object> params) {
        return api.queryWrongBook(params);
    }

    public RequestCall<Response<Integer>> getWrongBookCount() {
        return api.getWrongBookCount();
    }

    public RequestCall<Response<List<WrongBookEntityNew>>> listFilteredWrongBooks(HashMap<String, Object> params) {
        return api.listFilteredWrongBooks(params);
    }

    public RequestCall<Response<GradeIssueRankEntity>> getGradeIssueRank(int grade) {
        return api.getGradeIssueRank(grade);
    }

    /**
     * Named getTagList here, but it calls the api's getLabel.
     */
    public RequestCall<Response<List<TagEntity>>> getTagList(){
        return api.getLabel();
    }

    public RequestCall<Response<List<WrongBookEntityNew>>> batchAddQuestionLabels(HashMap<String, Object> params) {
        return api.batchAddQuestionLabels(params);
    }
}
