/*
 * Saves a draft by Java-serializing an object to a timestamped file in the app cache, uploading
 * that file and a capture image, and registering both through DraftRepository. It also loads a
 * draft back by downloading the serialized file and deserializing it for the UI thread. Saving
 * chains createDraftFileSingle into saveDraft, which zips that result with uploadDraftCapture and
 * hands the combined metadata to uploadDraft. A failed registration keeps the local file and
 * stores its metadata in MMKV, keyed by the file path, and uploadLocalDrafts later reads that
 * entry to retry. Downloads are cached under the MD5 of the remote path.
 */
package com.lantalix.wonderfulprinter.foundation.utils

import android.text.TextUtils
import androidx.core.util.Consumer
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.EncryptUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.LocalDraftMetadata
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader
import com.lantalix.wonderfulprinter.fragment.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.tencent.mmkv.MMKV
import download.DownloadCallback
import repository.DraftRepository
import image.ImageRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Shared by the writer and by the scan in uploadLocalDrafts; each file's full path also serves as
 * its MMKV key.
 */
val draftDir = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/draft"

fun <T> createDraftFileSingle(realDraftObject: T): Single<String> {
    // The path is computed once, when this function is called, so every subscription to the
    // returned Single rewrites this same file.
    val draftLocalPath = "$draftDir/draft${System.currentTimeMillis()}"
    return Single.create {
        val file = File(draftLocalPath)
        com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file)
        try {
            // realDraftObject must be Serializable; otherwise ObjectOutputStream throws
            // NotSerializableException, an IOException handled below.
            ObjectOutputStream(FileOutputStream(file)).use { output ->
                output.writeObject(realDraftObject)
            }
            // Emits the path that saveDraft checks for emptiness.
            it.onSuccess(file.path)
        } catch (e: IOException) {
            e.logError()
            ToastUtils.showShort(R.string.draft_save_failed)
            it.onError(e)
        }
    }
}

fun saveDraft(
    draftId: Int,
    localDraftFilePath: Single<String>,
    capturePath: Single<String>,
    printFunType: Int,
    extraInfo: String,
    successCb: Consumer<Boolean>?
) {
    val imgRepository = ImageRepository()
    // zip emits only when both sources succeed; an error from either skips uploadDraft and goes to
    // the error handler.
    Single.zip(
        localDraftFilePath,
        uploadDraftCapture(capturePath, printFunType, extraInfo),
        BiFunction<String, LocalDraftMetadata, LocalDraftMetadata> { localDraftPath, draftMeta ->
            if (TextUtils.isEmpty(localDraftPath)) {
                // Throwing inside the zipper becomes onError, which reaches the failure handler
                // below.
                throw Exception("save local draft failed")
            }
            // uploadDraftCapture leaves the local path empty; it is filled here so uploadDraft
            // knows which file to send and which MMKV key to use.
            draftMeta.draftLocalPath = localDraftPath
            draftMeta
        }
    )
        .subscribeOn(Schedulers.io())
        .subscribe({
            uploadDraft(imgRepository, draftId, it, successCb)
        }, {
            it.printStackTrace()
            ToastUtils.showShort(R.string.draft_save_failed)
            successCb?.accept(false)
        }).isDisposed
}

// Retries the uploads whose metadata was kept in MMKV after a failure.
fun uploadLocalDrafts() {
    com.blankj.utilcode.util.FileUtils.listFilesInDir(draftDir)?.forEach {
        // Only files with an MMKV entry are retried; the others are skipped. Retries pass no
        // callback.
        val metadata = MMKV.defaultMMKV().decodeParcelable(it.path, LocalDraftMetadata::class.java) ?: return@forEach
        uploadDraft(ImageRepository(), metadata.draftId, metadata, null)
    }
}

// Uploads the draft file and registers it (updated when draftId > 0, created otherwise);
// on success the local file is deleted, on failure its metadata is stored for a later retry.
private fun uploadDraft(
    imgRepository: ImageRepository,
    draftId: Int,
    draftMetadata: LocalDraftMetadata,
    successCb: Consumer<Boolean>? = null
) {
    val repository = DraftRepository()
    val draftOssPath = CommonUtils.buildFileName("uploads/draft/data/", draftMetadata.draftLocalPath)
    // Stored in the metadata so that an entry persisted on failure keeps the id, and a retry
    // repeats the update instead of creating a new draft.
    draftMetadata.draftId = draftId
    imgRepository.uploadFile(draftOssPath, draftMetadata.draftLocalPath)
        .flatMap { url ->
            if (url.isEmpty()) {
                throw Exception("upload draft failed")
            }
            // ossImagePath is the capture URL set by uploadDraftCapture.
            if (draftId > 0) repository.updateDraft(
                draftId,
                url,
                draftMetadata.ossImagePath!!,
                draftMetadata.imgWidth,
                draftMetadata.imgHeight
            )
            else repository.addDraft(
                url,
                draftMetadata.ossImagePath!!,
                draftMetadata.imgWidth,
                draftMetadata.imgHeight,
                draftMetadata.printFunType,
                draftMetadata.extraInfo
            )
        }
        .map {
            if (it.isResult) {
                // Deleting both the file and its MMKV entry stops uploadLocalDrafts from retrying
                // a registered draft.
                com.blankj.utilcode.util.FileUtils.delete(draftMetadata.draftLocalPath)
                MMKV.defaultMMKV().removeValueForKey(draftMetadata.draftLocalPath)
                return@map true
            }
            return@map false
        }
        .subscribe(
            {
                if (it) {
                    successCb?.accept(true)
                } else {
                    successCb?.accept(false)
                    // Because the file still exists, uploadLocalDrafts will find this entry on its
                    // next scan.
                    MMKV.defaultMMKV().encode(draftMetadata.draftLocalPath, draftMetadata)
                }
            },
            {
                it.printStackTrace()
                successCb?.accept(false)
                MMKV.defaultMMKV().encode(draftMetadata.draftLocalPath, draftMetadata)
            }
        ).isDisposed
}

private fun uploadDraftCapture(
    pathSingle: Single<String>,
    printFunType: Int,
    extraInfo: String
): Single<LocalDraftMetadata> {
    return pathSingle.flatMap { path ->
        val captureOssFileName = CommonUtils.buildFileName("uploads/draft/capimg/", path)
        ImageRepository().uploadFile(captureOssFileName, path)
            .map { url ->
                val imgSize = ImageUtils.getSize(path)
                if (url.isEmpty()) {
                    throw Exception("upload capture failed")
                }
                // The local path is empty here and is filled in by saveDraft's zipper.
                LocalDraftMetadata("", url, imgSize[0], imgSize[1], printFunType, extraInfo)
            }
    }
}

fun <T> downloadDraft(fragment: BaseFragment, draftOssPath: String?, cb: Consumer<T>) {
    // A null or empty path returns without showing the progress dialog or calling cb.
    if (TextUtils.isEmpty(draftOssPath)) {
        return
    }

    fragment.showCustomProgressDialog(R.string.draft_loading, true)
    // The same remote path always maps to the same cache file, so a draft loaded before is read
    // directly without downloading.
    val downloadPath = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/downloadDraft/.draft" + EncryptUtils.encryptMD5ToString(draftOssPath)
    if (com.blankj.utilcode.util.FileUtils.isFileExists(downloadPath)) {
        readDraftFile(fragment, downloadPath, cb)
        return
    }

    FileDownloader().download(draftOssPath, downloadPath, object : DownloadCallback {
        override fun onProgress(progress: Int) {
        }

        override fun onStart() {
        }

        // Only this branch dismisses the dialog on failure; on success readDraftFile dismisses it.
        override fun onFail(e: Exception) {
            ToastUtils.showShort(R.string.download_failed)
            fragment.dismissCustomProgressDialog()
        }

        override fun onSuccess() {
            readDraftFile(fragment, downloadPath, cb)
        }
    })
}

private fun <T> readDraftFile(fragment: BaseFragment, downloadLocalPath: String, cb: Consumer<T>) {
    val file = File(downloadLocalPath)
    try {
        if (!fragment.isAdded || fragment.isRemoving) return
        // Deserialization runs on the calling thread; only the callback and the dialog dismissal
        // are posted to the UI thread.
        val realDraftObject = FileInputStream(file).use { input -> ObjectInputStream(input).readObject() }
        fragment.requireActivity().runOnUiThread {
            // The cast is unchecked, so T must match the type that createDraftFileSingle wrote.
            cb.accept(realDraftObject as T)
            fragment.dismissCustomProgressDialog()
        }
    } catch (e: Exception) {
        fragment.dismissCustomProgressDialog()
        e.printStackTrace()
        // The toast is shown only while the fragment is still attached.
        if (fragment.isAdded && !fragment.isRemoving) {
            ToastUtils.showShort(R.string.draft_load_failed)
        }
    }
}
