/*
 * Loads the tutorial banners and tab labels from CommunityRepository and exposes them as read-only
 * LiveData. The fragment observes both LiveData and triggers loading through loadBannerList and
 * loadBoliTabData.
 */
package com.lantalix.wonderfulprinter.ui.homepage.usetutorial

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.community.CommunityRepository
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class UseTutorialHomeViewModel : BaseViewModel() {

    private val repository = CommunityRepository()

    private val boliTabList = MutableLiveData<ArrayList<BoliSpeciaLabelEntity>>()

    private val _bannerList = MutableLiveData<List<HomePageBannerEntity>>()

    val bannerList: LiveData<List<HomePageBannerEntity>>
        get() = _bannerList

    val boliTabLiveData: LiveData<ArrayList<BoliSpeciaLabelEntity>>
        get() = boliTabList

    fun loadBannerList(pageType: Int) {
        // The base helper runs the request and delivers its result into _bannerList.
        performRequestWithoutDialog(repository.getBanners(pageType), _bannerList)
    }

    @SuppressLint("CheckResult")
    fun loadBoliTabData(tabType: Int) {
        val observable = repository.getBoliLabels(tabType)
        // On success the labels are stored through the static helper, which writes the private
        // LiveData of this view model.
        performRequestWithoutDialogShowNoNet(observable) {
            updateBoliTabList(this, it)
        }
    }

    companion object {
        @JvmStatic
        fun updateBoliTabList(viewModel: UseTutorialHomeViewModel, list: List<BoliSpeciaLabelEntity>) {
            // The list must actually be an ArrayList, because the cast throws ClassCastException
            // otherwise. Setting value requires the main thread.
            viewModel.boliTabList.value = list as ArrayList<BoliSpeciaLabelEntity>
        }
    }
}
