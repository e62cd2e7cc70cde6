/*
 * Holds the state for adding a wrong-book question: stem text from OCR, a search HTML page, and
 * three image lists for answers, ideas and solving steps. Each load method downloads its URLs
 * through Glide on the RxJava io scheduler, pairs each URL with its cached file path and publishes
 * the whole list on the main thread. The text and list fields are LiveData for the screen to
 * observe. Subscriptions go through autoDispose, and OCR progress is reported as STARTED, then
 * ENDED or FAILED, on networkOperationEventLiveData.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication
import com.lantalix.wonderfulprinter.entity.AddWrongBookImageEntity
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager
import com.lantalix.wonderfulprinter.repository.ocr.OcrRepository
import java.io.File

class AddWrongBookInfoViewModel : BaseViewModel() {
    private val ocrRepository = OcrRepository()

    val questionStemText = MutableLiveData<String>()
    val questionStemHandlePath = MutableLiveData<String>()
    /**
     * Set only by loadSearchHtmlFile, and only with a non-empty response.
     */
    val searchHtmlText = MutableLiveData<String>()
    /**
     * Starts as an empty list, so the remove methods find a list before any load finishes;
     * loadAnswers swaps in a new list instead of adding to this one.
     */
    var answerList: MutableLiveData<MutableList<AddWrongBookImageEntity>> = MutableLiveData(arrayListOf())
    var ideasList: MutableLiveData<MutableList<AddWrongBookImageEntity>> = MutableLiveData(arrayListOf())
    var solvingList: MutableLiveData<MutableList<AddWrongBookImageEntity>> = MutableLiveData(arrayListOf())

    /**
     * Replaces answerList as a whole. An empty URL list still emits, because collect produces its
     * empty seed list. If any one download fails, no list is published, answerList keeps its old
     * value and a toast is shown.
     */
    fun loadAnswers(imageURLs: List<String>) {
        var flow = io.reactivex.Observable.fromIterable(imageURLs)
                .map<AddWrongBookImageEntity> {
                    // submit().get() blocks until Glide has the file on disk, which is why the
                    // chain is moved onto Schedulers.io() below.
                    val path = Glide.with(WonderfulPrinterApplication.getInstance().applicationContext)
                            .downloadOnly()
                            .load(it)
                            .submit()
                            .get()
                            .absolutePath
                    AddWrongBookImageEntity(it, path)
                }
                .collect<MutableList<AddWrongBookImageEntity>>({ arrayListOf() }) { t, u -> t.add(u) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // On the main thread after observeOn, so setting value directly is allowed here.
        autoDispose(flow.subscribe(
                { list ->
                    answerList.value = list
                },
                {
                    it.printStackTrace()
                    ToastUtils.showShort(R.string.handle_pic_failde)
                })
        )
    }

    /**
     * Works like loadAnswers: the whole list is published, or none of it if any download fails.
     */
    fun loadIdeas(imageURLs: List<String>) {
        var flow = io.reactivex.Observable.fromIterable(imageURLs)
                .map<AddWrongBookImageEntity> {
                    val path = Glide.with(WonderfulPrinterApplication.getInstance().applicationContext)
                            .downloadOnly()
                            .load(it)
                            .submit()
                            .get()
                            .absolutePath
                    AddWrongBookImageEntity(it, path)
                }
                .collect<MutableList<AddWrongBookImageEntity>>({ arrayListOf() }) { t, u -> t.add(u) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        autoDispose(flow.subscribe(
                { list ->
                    ideasList.value = list
                },
                {
                    it.printStackTrace()
                    ToastUtils.showShort(R.string.handle_pic_failde)
                })
        )
    }

    /**
     * Works like loadAnswers, but the result goes to solvingList.
     */
    fun loadSolving(imageURLs: List<String>) {
        var flow = io.reactivex.Observable.fromIterable(imageURLs)
                .map<AddWrongBookImageEntity> {
                    val path = Glide.with(WonderfulPrinterApplication.getInstance().applicationContext)
                            .downloadOnly()
                            .load(it)
                            .submit()
                            .get()
                            .absolutePath
                    AddWrongBookImageEntity(it, path)
                }
                .collect<MutableList<AddWrongBookImageEntity>>({ arrayListOf() }) { t, u -> t.add(u) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        autoDispose(flow.subscribe(
                { list ->
                    solvingList.value = list
                },
                {
                    it.printStackTrace()
                    ToastUtils.showShort(R.string.handle_pic_failde)
                })
        )
    }

    /**
     * The argument is wrapped in File, so it has to be a local path and not a remote URL.
     */
    fun loadText(imageURL: String) {
        networkOperationEventLiveData.postValue(NetworkOperationEvent(NetworkOperationEvent.Status.STARTED))
        // Reduce turns the recognized parts into a Maybe. If recognize emits no parts, neither
        // callback below runs and no ENDED or FAILED event is posted. For the two single-line
        // parts "a" and "b", trimIndent strips the template's indent and its blank first and last
        // lines, which gives "a\nb".
        val flow = io.reactivex.Observable.just(imageURL)
                .flatMap { ocrRepository.recognize(File(it)).toObservable() }
                // Joins all recognized text parts into one text
                .reduce { left: String, right: String ->
                    """
                                ${left}
                                ${right}
                                """.trimIndent()
                }

        // There is no subscribeOn or observeOn here, so the callbacks may run on whatever thread
        // recognize uses; postValue works from any thread.
        autoDispose(flow.subscribe(
                { recognizeText ->
                    if (recognizeText.isEmpty()) {
                        // The spinner is still closed, because ENDED is posted below in both
                        // branches.
                        ToastUtils.showShort(R.string.no_content_recognized)
                    } else {
                        questionStemText.postValue(recognizeText)
                    }
                    networkOperationEventLiveData.postValue(NetworkOperationEvent(NetworkOperationEvent.Status.ENDED))
                },
                {
                    networkOperationEventLiveData.postValue(NetworkOperationEvent(NetworkOperationEvent.Status.FAILED))
                }
        ))
    }

    /**
     * Removes only the first equal entry, in place. The LiveData value is not reassigned, so
     * observers are not told about the change. A null value does nothing.
     */
    fun removeAnswer(entity: AddWrongBookImageEntity) {
        val imageList = answerList.value
        if (imageList?.contains(entity) == true) {
            imageList.remove(entity)
        }
    }

    fun removeIdeas(entity: AddWrongBookImageEntity) {
        val imageList = ideasList.value
        if (imageList?.contains(entity) == true) {
            imageList.remove(entity)
        }
    }

    fun removeSolving(entity: AddWrongBookImageEntity) {
        val imageList = solvingList.value
        if (imageList?.contains(entity) == true) {
            imageList.remove(entity)
        }
    }

    /**
     * Fetches the page as a string through HttpClientManager and does not change the network event
     * state.
     */
    fun loadSearchHtmlFile(htmlFileUrl: String) {
        HttpClientManager.get(htmlFileUrl, object : HttpClientManager.ResultCallback<String>() {
            override fun onResponse(response: String?) {
                // An empty body is dropped, so the previously loaded HTML stays in searchHtmlText.
                if (response!!.isNotEmpty()) {
                    searchHtmlText.value = response
                }
            }
        })
    }
}
