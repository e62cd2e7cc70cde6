/*
 * Backs the search result screen. searchQuestion sends a downscaled photo to the image search, and
 * the results arrive in searchResultsLiveData. collectionToServer saves a result to the
 * wrong-question book, and collectionsSparse records the saved entity by pager position.
 * checkTheResultHasCollection and removeWrongBookQuestion both depend on that record.
 * feedbackToServer creates a search statistic the first time, uploading the photo for it, and
 * stores the returned id in searchStatisticId. Later calls modify that same record instead.
 */
package com.lantalix.wonderfulprinter.ui.question.result

import android.graphics.Bitmap
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.wonderfulprinter.entity.LantalixSearchResultEntity
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.entity.SearchQuestionResultEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import image.ImageRepository
import repository.SearchStatisticsRepository
import repository.WrongBookRepository

class SearchResultViewModel : BaseViewModel() {
    var lastCollectWrongBookEntity: WrongBookEntityNew? = null
    private val wrongBookRepository: WrongBookRepository = WrongBookRepository()
    private val statisticRepository: SearchStatisticsRepository = SearchStatisticsRepository()
    val searchResultsLiveData = MutableLiveData<List<SearchQuestionResultEntity>>()
    /**
     * Holds -1 until an add-statistic response supplies an id; feedbackToServer treats any value
     * above 0 as an existing record.
     */
    private var searchStatisticId: Int = -1
    /**
     * Keyed by pager position. It holds the entity returned by a successful collect, so a missing
     * key means that result is not collected.
     */
    val collectionsSparse: SparseArray<WrongBookEntityNew> = SparseArray()
    var collectionWrongBookEntityNewLiveData: MutableLiveData<WrongBookEntityNew> = MutableLiveData<WrongBookEntityNew>()
    private val imageRepository: ImageRepository = ImageRepository()
    fun searchQuestion(resultPath: String?) {

        // The photo is decoded to fit within 1000 by 1000 pixels, which bounds the size of the
        // upload.
        val scaledBitmap = ImageUtils.getBitmap(resultPath, 1000, 1000)
        // Encoded as JPEG at full quality. A failed decode or encode leaves the bytes null.
        val imageBytes = ImageUtils.bitmap2Bytes(scaledBitmap, Bitmap.CompressFormat.JPEG, 100)
        if (imageBytes == null) {
            ToastUtils.showShort("搜题图片数据为空,无法搜题")
        } else {
            // The search result list is delivered through searchResultsLiveData.
            performRequestWithoutDialog(wrongBookRepository.searchByImage(imageBytes), searchResultsLiveData)
        }
        // The bytes are a separate array, so the bitmap can be freed once encoded; the safe call
        // covers a failed decode.
        scaledBitmap?.recycle()
    }

    /**
     * 收藏搜题结果到错题本
     */
    fun collectionToServer(
        position: Int,
        entity: WrongBookEntityNew,
        successAction: (WrongBookEntityNew) -> Unit
    ) {
        // Initial capacity 8 with load factor 1.0 gives a resize threshold of 8, so the seven
        // entries below fit without rehashing.
        val params = HashMap<String, Any>(8, 1.0f)
        params.apply {
            put("from", entity.fro)
            put(
                "titleImageHeight",
                entity.title_image_height
            )
            put(
                "titleImageWidth",
                entity.title_image_width
            )
            put("photo", entity.photo)
            put("questionId", entity.question_id)
            put(
                "contentImageUrl",
                entity.content_image_url
            )
            put("titleImageUrl", entity.title_image_url)
        }
        // The request runs on the IO scheduler, and the result is observed on the main thread,
        // where the toast and the callback run.
        autoDispose(wrongBookRepository.searchWrongBooks("api/v2_0/wrongbooks/question/create", params).run {
            this.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }.subscribe({ response ->
            if (response.isResult) {
                ToastUtils.showShort("收藏成功")
                // Recording the saved entity makes checkTheResultHasCollection true for this
                // position and lets removeWrongBookQuestion find its ids.
                collectionsSparse.put(position, response.data)
                successAction.invoke(response.data)
            }
        }, { e ->
            e.logError()
            ToastUtils.showShort("收藏失败")
        }))
    }

    /**
     * Updates the existing record, identified by staticId, with the current result count as star;
     * with no results star is 0.
     */
    private fun modifySearchStatistic() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["result"] = 1
        paramsMap["star"] = searchResultsLiveData.value?.size ?: 0
        paramsMap["staticId"] = searchStatisticId
        performRequestWithoutDialog(
            statisticRepository.searchStatistics("/api/v2_0/stastics/searchSubject/modify", paramsMap)
        ) { _: WrongBookEntityNew ->
            shotReportToast()
        }
    }

    /**
     * Creates the statistic record with the uploaded image URL. The callback keeps the returned id
     * so that later feedback takes the modify path.
     */
    private fun addSearchStatistic(remoteImageUrl: String) {

        val paramsMap = HashMap<String, Any>()
        paramsMap["result"] = 1
        paramsMap["star"] = searchResultsLiveData.value?.size ?: 0
        paramsMap["image"] = remoteImageUrl
        performRequestWithoutDialog(
            statisticRepository.searchStatistics("/api/v2_0/stastics/searchSubject/add", paramsMap)
        ) { entity: WrongBookEntityNew ->
            searchStatisticId = entity.id
            shotReportToast()
        }
    }


    /**
     * 上传统计数据以及反馈
     * @param picturePath 识别图片
     * 已经有过反馈则修改
     */
    fun feedbackToServer(picturePath: String) {
        // On the first call the id is still -1, so the photo is uploaded and a record is added;
        // after an add succeeds, calls modify instead.
        if (searchStatisticId > 0) {
            modifySearchStatistic()
        } else {
            val servicePath =
                CommonUtils.buildFileName("uploads/wrong_book/title_image/", picturePath)
            autoDispose(ImageRepository()
                .upload(servicePath, picturePath).subscribeOn(
                    io.reactivex.schedulers.Schedulers.io()
                )
                .subscribe(
                    { uploadUrl: String ->
                        if (uploadUrl.isNotEmpty()) {
                            dismissProgressDialog()
                            //统计
                            addSearchStatistic(uploadUrl)
                        } else {
                            LogUtils.e("上传图片到阿里云失败")
                        }
                    }
                ) { e ->
                    e.logError()
                    ToastUtils.showShort("反馈失败")
                })
        }
    }

    /**
     * 用户操作,删除搜题返回的问题
     */
    fun removeWrongBookQuestion(position: Int, removeSuccessAction: () -> Unit) {
        // Returns without a request when nothing was collected at this position.
        val entity = collectionsSparse.get(position, null) ?: return
        autoDispose(
            wrongBookRepository.saveNote(entity.id.toString(), entity.wrongbook_id.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isResult) {
                        // Runs only when the server reports success; a false result is silently
                        // ignored.
                        removeSuccessAction()
                    }
                }, { e ->
                    ToastUtils.showShort("删除失败")
                    e.logError()
                })
        )

    }

    private fun shotReportToast() {
        // The thanks toast appears only when the search returned at least one result, for example
        // not for an empty list.
        if ((searchResultsLiveData.value?.size ?: 0) > 0) {
            ToastUtils.showShort("感谢您的支持,小墨会努力改进的!")
        }
    }

    fun uploadPictureToOss(localPath: String, servicePath: String): io.reactivex.Single<String> {
        // An empty local or remote path skips the upload and yields an empty string, the same
        // value feedbackToServer treats as a failed upload.
        return if (localPath.isEmpty() || servicePath.isEmpty()) {
            io.reactivex.Single.just("")
        } else {
            imageRepository.upload(servicePath, localPath)
        }
    }

    /**
     * The null default makes a missing position read as not collected.
     */
    fun checkTheResultHasCollection(position: Int): Boolean = collectionsSparse.get(position, null) != null
    fun saveToLocalHistory(taskId: String?) {
        // A null task id leaves the local history unchanged.
        if (taskId != null) {
            LantalixSearchResultEntity().addNewHistory(taskId)
        }
    }

    companion object {
        /**
         * The modify-statistic request succeeded.
         */
        @JvmStatic
        fun onModifyStatisticSuccess(viewModel: SearchResultViewModel, entity: WrongBookEntityNew?) {
            // The returned entity is not read; only the toast rule applies.
            viewModel.shotReportToast()
        }

        /**
         * The add-statistic request succeeded: its id is kept so later feedback modifies the record.
         */
        @JvmStatic
        fun onAddStatisticSuccess(viewModel: SearchResultViewModel, entity: WrongBookEntityNew) {
            // Same steps as the callback in addSearchStatistic: the id is stored, then the toast
            // rule is applied.
            viewModel.searchStatisticId = entity.id
            viewModel.shotReportToast()
        }
    }
}
