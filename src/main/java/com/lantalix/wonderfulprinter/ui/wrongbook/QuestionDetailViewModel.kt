/*
 * Holds the state of one wrong-book question's detail screen: the question entity, where the
 * screen was opened from, and the answer HTML. The HTML has two sources: loadHtmlData fetches raw
 * text by URL, and getHtmlFileUrl asks the repository by answer id. Both write the same htmlData,
 * so observers see whichever result lands last.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity

import repository.WrongBookRepository

class QuestionDetailViewModel : BaseViewModel() {

    /**
     * Starts as null, so deleteQuestion must not run before a bean from setWrongBookEntity has
     * landed, or its !! throws.
     */
    private val _wrongBookEntity = MutableLiveData<WrongBookEntityNew?>(null)
    val wrongBookEntity : LiveData<WrongBookEntityNew?> get() = _wrongBookEntity
    private val _htmlData = MutableLiveData<String>()
    val htmlData: LiveData<String> get() = _htmlData
    private val repository = WrongBookRepository()
    /**
     * Stays TAKE until setFrom posts another origin.
     */
    private val _from = MutableLiveData(AddQuestionActivity.From.TAKE)
    val from : LiveData<AddQuestionActivity.From>
        get() = _from

    // 删除问题
    fun deleteQuestion() = repository.saveNote(wrongBookEntity.value!!.id.toString(),wrongBookEntity.value!!.wrongbook_id.toString())

    fun loadHtmlData(htmlFileUrl: String) {
        HttpClientManager.get(htmlFileUrl, object : HttpClientManager.ResultCallback<String?>() {
            override fun onResponse(response: String?) {
                response!!.let {
                    // An empty body is dropped, which keeps any HTML already shown.
                    if(it.isNotEmpty()){
                        _htmlData.postValue(it)
                    }
                }
            }
        })
    }

    fun getHtmlFileUrl(answerTextId: Int)=performRequest(repository.getAnswerText(answerTextId)) {
        _htmlData.value = it
    }

    fun setWrongBookEntity(bean: WrongBookEntityNew){
        // postValue applies the bean later on the main thread, so wrongBookEntity.value may still
        // hold the old entity right after this returns.
        _wrongBookEntity.postValue(bean)
    }

    fun setFrom(from:AddQuestionActivity.From){
        _from.postValue(from)
    }

    companion object {
        /**
         * Same as the getHtmlFileUrl response handler: the answer html replaces htmlData.
         */
        @JvmStatic
        fun postHtmlData(model: QuestionDetailViewModel, html: String?) {
            model._htmlData.value = html
        }
    }
}
