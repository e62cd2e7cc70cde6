/*
 * Gives the app one object for the wrong-book calls of WrongBookApi, whose client is built once
 * per instance by the inherited createService. Nearly every method forwards its arguments
 * unchanged and returns the API's Single. searchByImage alone builds its own request: it
 * Base64-encodes the image, signs an MD5 over the app type and image, and adds a timestamp in
 * seconds. Methods that take a sign string expect the caller to have computed it.
 */
package repository;

import android.graphics.Bitmap;

import api.WrongBookApi;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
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

import io.reactivex.Single;

public class WrongBookRepository extends FileDownloader {

    /**
     * Public and non-final, so callers can reach the API directly or replace it; every method
     * below goes through this field.
     */
    public WrongBookApi api = createService(WrongBookApi.class);

    public Single<Response<List<SearchQuestionResultEntity>>> searchByImage(byte[] image) {
        // Current time in whole seconds, truncated by integer division; it is sent with the
        // request but is not part of the signed content.
        long timestamp = (TimeUtils.getNowMills() / 1000);
        // Numeric code of the running app type; it is the first parameter in the signed string.
        int appType = AppType.getCurrentAppType().getCode();
        // The same encoded string is both signed and sent, so the two must stay identical or the
        // digest will not match the payload.
        String encoded = EncodeUtils.base64Encode2String(image);
        // the request is signed over its parameters plus the app key
        String content = "appType=" + appType +
                "&" + "image=" + encoded +
                "&" + "key=SIGN_KEY_PLACEHOLDER";
        // Hex MD5 of the content string; the parameters stand in alphabetical order (appType,
        // image, key), and any added or reordered parameter changes the digest.
        String sign = EncryptUtils.encryptMD5ToString(content);
        return api.searchByImage(encoded, sign, timestamp);
    }

    public Single<Response<String>> uploadImageForText(Bitmap bitmap) {
        // The bitmap goes through ImageUtils.a as JPEG at quality 100, then EncodeUtils.b as in
        // searchByImage; no sign or timestamp is added here.
        return api.uploadImageForText(EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap,
                Bitmap.CompressFormat.JPEG, 100)));
    }

    /**
     * Subject and range are sent as given; no range check happens here.
     */
    public Single<Response<SubjectAnalysisEntity>> getSubjectAnalysis(int subject, int range) {
        return api.getSubjectAnalysis(subject, range);
    }

    public Single<Response<List<WrongBookSubjectIconEntity>>> getSubjectIcons(){
        return api.getSubjectIcons();
    }

    /**
     * Forwards type unchanged and returns whatever list the API yields for it.
     */
    public Single<Response<List<UserWrongBookEntity>>> getUserWrongBooks(int type){
        return api.getUserWrongBooks(type);
    }

    /**
     * The sign is passed through as given; unlike searchByImage, this class computes no signature
     * for this call.
     */
    public Single<Response<Object>> submitWrongBook(int subject, int book, int category, String sign) {

        return api.submitWrongBook(subject, book, category, sign);
    }


    public Single<Response<String>> getAnswerText(int questionId) {
        return api.getAnswerText(questionId);
    }

    public Single<Response<WrongBookEntityNew>> getWrongBookDetail(int id) {
        return api.getWrongBookDetail(id);
    }

    /**
     * Takes only a caller-built sign; the same pass-through holds for the other sign-taking
     * methods below.
     */
    public Single<Response<Object>> removeWrongBook(String sign) {
        return api.removeWrongBook(sign);
    }


    public Single<Response<Boolean>> checkStatus(){
        return api.checkStatus();
    }

    public Single<Response<Object>> addTagToWrongBook(int tagId , int bookId , String sign){
        return api.addTagToWrongBook(tagId , bookId , sign);
    }

    public Single<Response<Object>> setAutoSync(boolean enable){
        return api.setAutoSync(enable);
    }

    public Single<Response<WrongBookEntityNew>> findWrongBook(int userId , String sign){
        return api.findWrongBook(userId , sign);
    }

    /**
     * The query string and the parameter map go to the API together, with no filtering of the
     * map's entries.
     */
    public Single<Response<WrongBookEntityNew>> searchWrongBooks(String q , HashMap<String, Object> params){
        return api.searchWrongBooks(q, params);
    }

    public Single<Response<List<WrongBookEntityNew>>> listWrongBooks(HashMap<String, Object> params){
        return api.listWrongBooks(params);
    }

    public Single<Response<Object>> updateRemark(String query , int tag){
        return api.updateRemark(query , tag);
    }

    public Single<Response<Object>> renameTag(String sign , String tagQuery){
        return api.renameTag(sign , tagQuery);
    }

    public Single<Response<Boolean>> isCollected(int tagId){
        return api.isCollected(tagId);
    }

    public Single<Response<TagEntity>> getTagInfo(int tagId , String tagQuery){
        return api.getTagInfo(tagId , tagQuery);
    }

    public Single<Response<UserWrongBookEntity>> getUserWrongBook(int userId , String bookQuery) {
        return api.getUserWrongBook(userId , bookQuery);
    }

    public Single<Response<Object>> saveNote(String sign , String note){
        return api.saveNote(sign , note);
    }

    public Single<Response<Boolean>> isEnabled(int tagId){
        return api.isEnabled(tagId);
    }

    public Single<Response<Object>> removeTag(String sign){
        return api.removeTag(sign);
    }

    public Single<Response<WrongBookEntityNew>> queryWrongBook(HashMap<String, Object> params) {
        return api.queryWrongBook(params);
    }

    public Single<Response<Integer>> getWrongBookCount() {
        return api.getWrongBookCount();
    }

    public Single<Response<List<WrongBookEntityNew>>> listFilteredWrongBooks(HashMap<String, Object> params) {
        return api.listFilteredWrongBooks(params);
    }

    /** Moves questions between books: newSubjectId, oldSubjectId, questionIds. */
    public Single<Response<WrongBookEntityNew>> editQuestion(HashMap<String, Object> params) {
        // The map is forwarded without checking that the listed keys are present.
        return api.editQuestion(params);
    }

    public Single<Response<GradeIssueRankEntity>> getGradeIssueRank(int grade) {
        return api.getGradeIssueRank(grade);
    }

    /**
     * Named getTagList here but calls api.getLabel, so look for getLabel when tracing this request
     * in the API.
     */
    public Single<Response<List<TagEntity>>> getTagList(){
        return api.getLabel();
    }

    /**
     * Returns the affected books as a list; params go through unchanged.
     */
    public Single<Response<List<WrongBookEntityNew>>> batchAddQuestionLabels(HashMap<String, Object> params) {
        return api.batchAddQuestionLabels(params);
    }
}
