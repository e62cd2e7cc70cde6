/*
 * Extends the tag view model with one call that passes a parameter map to the repository's
 * batchAddQuestionLabels and returns its Single for the caller to subscribe.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import io.reactivex.Single

class BatchAddTagViewModel : AddWrongBookTagViewModel() {


    fun batchAddQuestionLabels(map: HashMap<String, Any?>): Single<Response<List<WrongBookEntityNew>>> =
        repository.batchAddQuestionLabels(map)

}
