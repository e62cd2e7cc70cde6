/*
 * Runs tutorial topic searches for the fragment. search asks the repository with keyword and form,
 * does the work on the IO scheduler, delivers on the main thread and publishes the response's data
 * list to the LiveData the fragment observes. The subscription is handed to autoDispose. On error
 * it logs and calls dismissProgressDialog, leaving the LiveData unchanged, so earlier results stay
 * on screen.
 */
package com.lantalix.wonderfulprinter.ui.homepage.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.community.CommunityRepository
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.logError

class SearchTutorialViewModel() : BaseViewModel() {
    private val repository: CommunityRepository = CommunityRepository()
    private val useTutorialMutableLiveData: MutableLiveData<List<SpecialTopicListBean>?> =
        MutableLiveData()
    /**
     * Read-only view of the mutable holder, so only this class can publish results.
     */
    val useTutorialLiveData: LiveData<List<SpecialTopicListBean>?> = useTutorialMutableLiveData

    fun search(keyword: String, form: Int) {
        val call = repository.searchTopics(keyword, form)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        autoDispose(call.subscribe({
            // Runs on the main thread because of observeOn, so setting value directly is allowed;
            // a null data list is passed through as is.
            useTutorialMutableLiveData.value = it.data
        }) {
            it.logError()
            dismissProgressDialog()
        })
    }
}
