/*
 * Loads the choice tabs through CommunityRepository and publishes them with an extra leading tab.
 * isLoading blocks overlapping requests and is reset when the list is applied or by the fragment's
 * network event observer.
 */
package com.lantalix.wonderfulprinter.ui.community

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import app.community.CommunityRepository

class CommunityHomeViewModel : BaseViewModel() {
    var isLoading = false
    private val repository: CommunityRepository = CommunityRepository()

    /**
     * Holds the tab list including the leading tab; the fragment observes it directly.
     */
    val choiseTabList: MutableLiveData<List<CommunityChoiseTabEntity>> = MutableLiveData();

    /**
     * 加载精选tab数据
     */
    fun loadChoiseTabData() {
        // Drops calls while a request is pending.
        if (isLoading) {
            return
        }
        isLoading = true
        // On success the result is passed to applyChoiseTabList, which also clears isLoading.
        performRequestWithoutDialogShowNoNet(
            repository.getTabs(0)
        ) { communityChoiseTabEntities: MutableList<CommunityChoiseTabEntity> ->
            applyChoiseTabList(this, communityChoiseTabEntities)
        }
    }

    companion object {
        @JvmStatic
        fun applyChoiseTabList(viewModel: CommunityHomeViewModel, communityChoiseTabEntities: MutableList<CommunityChoiseTabEntity>) {
            // Prepends a tab with id 0 titled by home_page_title_study_info, modifying the
            // caller's list, so 5 server tabs become 6.
            val communityChoiseTabEntity = CommunityChoiseTabEntity()
            communityChoiseTabEntity.name = StringUtils.getString(R.string.home_page_title_study_info)
            communityChoiseTabEntity.id = 0
            communityChoiseTabEntities.add(0, communityChoiseTabEntity)
            viewModel.choiseTabList.value = communityChoiseTabEntities
            viewModel.isLoading = false
        }
    }
}
