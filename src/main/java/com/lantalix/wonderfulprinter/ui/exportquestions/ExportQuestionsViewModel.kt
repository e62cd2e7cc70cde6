/*
 * Runs the export in two steps. export shows a progress dialog and sends the question request
 * without a dialog of its own. On the response, handleExportResponse downloads the export into the
 * app's external cache and returns the local path through the callback. The dialog stays up across
 * both steps and is dismissed in the download's success or failure handler.
 */
package com.lantalix.wonderfulprinter.ui.exportquestions

import net.zalrorix.ApiRequests
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import download.DownloadCallback
import repository.QuestionRepository
import java.text.SimpleDateFormat

class ExportQuestionsViewModel : BaseViewModel() {

    val repository = QuestionRepository()

    fun export(
        subjectName:String,
        questionId:String,
        content:Boolean,
        time:Int,
        typeSetting:String,
        callback: (String) -> Unit
    ) {
        showProgressDialog(R.string.processing)
        performRequestWithoutDialog(repository.getQuestionRequest(questionId)) {
            handleExportResponse(subjectName, content, questionId, time, typeSetting, this, callback, it)
        }
    }

    companion object {
        /**
         * Question request answered: downloads the exported file and hands its local path to
         * [callback].
         */
        @JvmStatic
        fun handleExportResponse(
            subjectName: String,
            content: Boolean,
            questionId: String,
            time: Int,
            typeSetting: String,
            viewModel: ExportQuestionsViewModel,
            callback: (String) -> Unit,
            response: Any?
        ) {
            val localPath = "exportWord".let {
                // The name is the subject name plus a minute timestamp, so two exports of the same
                // subject within one minute get the same path.
                val nowMinute = TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmm"))
                PathUtils.getExternalAppCachePath() + "/$it/${subjectName}${nowMinute}.pdf"
            }
            // The query carries the fragment's choices: content as true or false, the question id
            // string as given, time as 1 or 0, and typesetting as "1" or "0".
            val downloadUrl = "${ApiRequests.API_HOST}/api/v2_0/wrongbooks/question/batch/export/questions" +
                "?content=$content&questionIds=$questionId&time=$time&typesetting=$typeSetting"
            viewModel.repository.download(downloadUrl, localPath, object : DownloadCallback {
                override fun onFail(e: Exception?) {
                    // On failure, the dialog is dismissed and a toast is shown; callback is not
                    // called, so nothing is shared.
                    viewModel.dismissProgressDialog()
                    ToastUtils.showShort(R.string.download_failed)
                }

                override fun onSuccess() {
                    viewModel.dismissProgressDialog()
                    callback(localPath)
                }

                override fun onProgress(progress: Int) {
                }

                override fun onStart() {
                }
            })
        }
    }
}
