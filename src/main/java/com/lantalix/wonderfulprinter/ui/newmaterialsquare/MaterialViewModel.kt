/*
 * Backs the material square screen by loading feed pages into LiveData, uploading user photos as a
 * new material, and reporting views. contribute runs the image upload and the label lookup on IO
 * threads and zips their results. It adds each image's pixel size, posts the material, then shows
 * the outcome on the main thread. loadMaterials merges each page into cacheMaterialList and sets
 * loadMoreStatus from the page size.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import callback.ResponseCallback
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.OverseaMaterialSquareListEntity
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import image.ImageRepository
import app.material.MaterialSquareRepository

class MaterialViewModel : BaseViewModel() {

    /**
     * After a refresh this emits the whole cache, but after a load-more it emits only the new
     * page, so observers must tell the two cases apart.
     */
    val materialList = MutableLiveData<List<OverseaMaterialSquareListEntity>>()
    /**
     * Collects every loaded entry, with refreshed pages inserted at the front and later pages
     * appended at the end.
     */
    val cacheMaterialList = mutableListOf<OverseaMaterialSquareListEntity>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    val repository = MaterialSquareRepository()
    /**
     * This is the page size passed to loadFeed, and a page at least this large means more data may
     * follow.
     */
    val maxCount = 20

    /**
     * A null or empty list does nothing, and no dialog is shown then.
     */
    fun contribute(photoList: List<LocalMedia>?) {
        if (photoList != null && photoList.isNotEmpty()) {
            showProgressDialog(R.string.processing)
            // Maps each remote object name to its local file path; iterating this one map drives
            // both the label request and the size string, so the two stay in the same order.
            val uploadFileList = HashMap<String, String>()
            photoList.forEach { photo ->
                var cropPath =
                    if (TextUtils.isEmpty(photo.compressPath)) photo.path else photo.compressPath
                val uuid = CommonUtils.buildFileName(
                    "uploads/material/" +
                            PrinterDatabase.peekInstance().userId + "/",
                    cropPath
                )
                uploadFileList[uuid] = cropPath
            }
            val imageRepository = ImageRepository()
            imageRepository.uploadImages(uploadFileList).map {
                // Any empty value in the upload result counts as a failed upload, and the
                // exception skips posting and reaches the error handler, which shows
                // upload_failed.
                if (it.values.contains("")) {
                    throw Exception("upload image failed")
                }
                return@map CommonUtils.joinWithComma(it.values)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .zipWith(imageRepository.getLabels(uploadFileList.values).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())) { url, label ->
                    return@zipWith arrayOf(
                        url,
                        label.joinToString(",")
                    )
                }
                .flatMap { arr ->
                    val size = StringBuilder()
                    // Builds width:height pairs joined by commas with no trailing comma, so two
                    // images of 800x600 and 400x300 give 800:600,400:300.
                    var index = 0
                    uploadFileList.forEach {
                        val sizeArray = ImageUtils.getSize(it.value)
                        size.append(sizeArray[0]).append(":").append(sizeArray[1])
                        if (index != uploadFileList.size - 1) {
                            size.append(",")
                        }
                        index++
                    }
                    // arr[0] holds the comma-joined URLs and arr[1] the comma-joined labels,
                    // passed here in the order labels, sizes, URLs.
                    return@flatMap repository.postMaterial(
                        arr[1],
                        size.toString(),
                        arr[0]
                    )
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isResult) {
                        ToastUtils.showShort(R.string.contribute_success_tip)
                    } else {
                        PrintUtils.handleResponseError(result.errors)
                    }
                    // The dialog is closed in both the success and the error branch.
                    dismissProgressDialog()
                }, { throwable ->
                    throwable.printStackTrace()
                    dismissProgressDialog()
                    ToastUtils.showShort(R.string.upload_failed)
                }).isDisposed
        }
    }

    fun loadMaterials(isRefresh: Boolean) {
        performRequestWithoutDialog(repository.loadFeed(maxCount),
            object : ResponseCallback<List<OverseaMaterialSquareListEntity>> {
                override fun callback(t: List<OverseaMaterialSquareListEntity>?) {
                    // A null or empty page only marks the end of the data and leaves the list
                    // untouched.
                    if (t != null && t.isNotEmpty()) {
                        if (isRefresh) {
                            cacheMaterialList.addAll(0, t)
                            materialList.value = cacheMaterialList
                        } else {
                            cacheMaterialList.addAll(t)
                            materialList.value = t
                        }
                        // With maxCount 20, a page of 20 entries gives Success and a page of 7
                        // gives NoMoreData.
                        loadMoreStatus.value =
                            if (t.size >= maxCount) LoadMoreStatus.Success else LoadMoreStatus.NoMoreData
                    } else {
                        loadMoreStatus.value = LoadMoreStatus.NoMoreData
                    }
                }

                // Server errors and network errors both set Fail and keep the cached list.
                override fun errorCallback(error: ResponseError?) {
                    loadMoreStatus.value = LoadMoreStatus.Fail
                }

                override fun netErrorCallback() {
                    loadMoreStatus.value = LoadMoreStatus.Fail
                }
            })
    }
    fun lookMaterial(materialId: Int) {
        performRequestWithoutDialog(repository.viewMaterial(materialId)) { ignoreResult(it) }
    }

    companion object {
        /** The answer to a material view report is not used. */
        @JvmStatic
        fun ignoreResult(result: Any?) {
        }
    }
}
