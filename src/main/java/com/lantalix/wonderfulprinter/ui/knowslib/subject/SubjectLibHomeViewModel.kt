/*
 * Holds the subject list for its screen. loadSubject hands the repository's subject request to
 * performRequest with the private mutable LiveData as its target, and observers read it through
 * subjectLiveData, which is typed as plain LiveData.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.subject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

import repository.KnowsLibRepository

/**
 * desc   : 学科列表
 */
class SubjectLibHomeViewModel : BaseViewModel(){

    private val repository = KnowsLibRepository()
    private val _subjectLiveData = MutableLiveData<List<KnowsLibSubjectEntity>>()
    var subjectLiveData:LiveData<List<KnowsLibSubjectEntity>> = _subjectLiveData

    fun loadSubject(){
        performRequest(repository.requestSubjects(), _subjectLiveData)
    }
}
