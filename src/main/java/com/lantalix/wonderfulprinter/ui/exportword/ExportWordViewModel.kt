/*
 * Exports questions to a Word document. It makes a question request first, and only if that
 * succeeds does it download the export URL to a timestamped .docx path and pass that path to the
 * caller's callback. The progress dialog opened at the start is dismissed only in the download's
 * success and failure handlers.
 */
package com.lantalix.wonderfulprinter.ui.exportword

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.ResponseError
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import java.text.SimpleDateFormat
import download.DownloadCallback
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import callback.CallbackDefaults
import callback.ResponseCallback
import repository.QuestionRepository

class ExportWordViewModel : BaseViewModel() {

    val repository = QuestionRepository()

    fun export(subjectName: String, questionId: String, content: Boolean, time: Int, typeSetting: String, callback: (String) -> Unit) {
        showProgressDialog(R.string.processing)
        // The response is ignored, so this request only gates the download, and its errors go to
        // CallbackDefaults.
        performRequestWithoutDialog(repository.getQuestionRequest(questionId), object : ResponseCallback<Any> {
            override fun callback(response: Any?) {
                val date = TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmm"))
                // The file name is the subject name followed by a twelve-digit minute timestamp,
                // so two exports in the same minute share one path.
                val localPath = "${PathUtils.getExternalAppDocumentsPath()}/exportWord/$subjectName$date.docx"
                // The fragment sets time to 1 when rbtnTimeReverse is checked and typesetting to
                // "1" when the analysis is centered.
                val url = "https://api.printer.example/api/v2_0/wrongbooks/question/batch/export/questions?content=$content&questionIds=$questionId&time=$time&typesetting=$typeSetting"
                repository.download(url, localPath, object : DownloadCallback {
                    override fun onFail(e: Exception?) {
                        dismissProgressDialog()
                        ToastUtils.showShort(R.string.download_failed)
                    }

                    override fun onSuccess() {
                        dismissProgressDialog()
                        callback(localPath)
                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onStart() {
                    }

                    override fun onCancel() {
                    }
                })
            }

            override fun errorCallback(e: ResponseError?) {
                CallbackDefaults.errorCallback(this, e)
            }

            override fun netErrorCallback() {
                CallbackDefaults.netErrorCallback(this)
            }

        })
    }

}
