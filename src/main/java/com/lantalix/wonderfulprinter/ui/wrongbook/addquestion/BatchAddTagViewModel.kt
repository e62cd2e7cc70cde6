package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import ne.s_2

class BatchAddTagViewModel : AddWrongBookTagViewModel() {


    /**
     * Returns the stream unsubscribed, so the caller subscribes and disposes it.
     */
    fun batchAddQuestionLabels(map: HashMap<String, Any>): s_2<Response<List<WrongBookEntityNew>>> =
        repository.batchAddQuestionLabels(map)

}
