/*
 * Holds the feedback form state and submits it. It loads tags into feedbackTags for the fragment
 * to observe. On submit it checks the content and selected tags, uploads the pictures, then sends
 * the tags, content, uploaded picture values and deviceType through FeedbackRepository.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.FeedbackTagEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils
import repository.FeedbackRepository
import io.reactivex.schedulers.Schedulers
import image.ImageRepository

class FeedbackViewModel : BaseViewModel() {

    val repository = FeedbackRepository()
    val feedbackTags = MutableLiveData<List<FeedbackTagEntity>>()
    val selectedThemeList = mutableSetOf<Int>()
    /**
     * Model code sent with the feedback until the fragment's picker sets one.
     */
    var deviceType = 2

    /**
     * The single placeholder instance the fragment appends as its "Add" tile; its path is what
     * both classes check to tell it apart from real pictures.
     */
    val addLocalMedia = LocalMedia().apply {
        path = "Add"
        duration = 0
        chooseModel = 0
        mimeType = ""
    }
    val localMediaList = arrayListOf<LocalMedia>()


    /**
     * 提交反馈
     * @param content 反馈内容
     * @param onSuccess 提交成功 callback
     */
    fun submitFeedback(
        content: String?,
        localMediaList: List<LocalMedia>,
        onSuccess: () -> Unit
    ) {
        // The content is checked first, then the tags; a failure shows a toast and returns before
        // anything is uploaded.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.input_content_please)
            return
        }
        if (selectedThemeList.isEmpty()) {
            ToastUtils.showShort(R.string.pls_select_feedback_type)
            return
        }

        // Joins ids in the set's insertion order, e.g. {3, 7} becomes "3,7" with no trailing
        // comma.
        val themeSb = StringBuilder()
        selectedThemeList.forEachIndexed { index, s ->
            themeSb.append(s)
            if (index != selectedThemeList.size - 1) {
                themeSb.append(",")
            }
        }


        //图片地址
        val picPathMap = HashMap<String, String>(localMediaList.size).apply {
            localMediaList.forEach {
                if (it.path == "Add") {
                    return@forEach
                }
                val path = it.compressPath ?: it.path
                val filename = CommonUtils.buildFileName("uploads/feedback/", path)
                put(filename, path)
            }
        }
        val uploadImages = ImageRepository().uploadImages(picPathMap)
        // The upload runs on the io scheduler; its result map's values are joined with commas for
        // the request, and any error is shown as a toast.
        uploadImages.subscribeOn(Schedulers.io()).subscribe({
            performRequest(
                repository.submitFeedback(
                    themeSb.toString(),
                    content,
                    CommonUtils.joinWithComma(it.values),
                    deviceType
                )
            ) {
                deliverResult(onSuccess, it)
            }
        }, { ToastUtils.showShort((it.message ?: it.toString()) as CharSequence) }).isDisposed


    }

    /**
     * The result is posted into feedbackTags, which the fragment observes to fill its tag grid.
     */
    fun requestFeedbackTypes() {
        performRequestWithoutDialog(
            repository.feedbackTypes(),
            feedbackTags
        )
    }

    companion object {
        @JvmStatic
        fun deliverResult(onSuccess: () -> Unit, result: Any?) {
            ToastUtils.showShort(R.string.Feedback_success)
            onSuccess.invoke()
        }
    }
}
