/*
 * Loads the user's wrong books into LiveData and sends question-move requests, both through
 * BaseViewModel's performRequestWithoutDialog. The fragment observes userWrongBookList, which is a
 * read-only view of the mutable field. Move results reach the caller only through a CommonCallBack
 * carrying true.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import repository.WrongBookRepository

class WrongBookMoveIssueViewModel : BaseViewModel(){
    private val repository = WrongBookRepository()
    private val mutableUserWrongBookList = MutableLiveData<List<UserWrongBookEntity>>()
    val userWrongBookList: LiveData<List<UserWrongBookEntity>> get()= mutableUserWrongBookList

    fun loadUserWrongBookList(){
        // The response is delivered into mutableUserWrongBookList, which the dialog observes.
        performRequestWithoutDialog(repository.getUserWrongBooks(2),mutableUserWrongBookList)
    }

    fun moveQuestionsToOtherSubject(questionIds: String, subjectId: Int, back: CommonCallBack<Boolean>? = null){
        // back gets true only when this response block runs.
        performRequestWithoutDialog(repository.updateRemark(questionIds, subjectId)) {
            back?.result(true)
        }
    }

    companion object {
        /**
         * Same as the moveQuestionsToOtherSubject response handler: a finished move reports true.
         */
        @JvmStatic
        fun onMoveQuestionsResult(back: CommonCallBack<Boolean>?, result: Any?) {
            // result is ignored, so any non-null back always receives true.
            back?.result(true)
        }
    }
}
