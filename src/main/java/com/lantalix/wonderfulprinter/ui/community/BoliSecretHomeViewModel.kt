/*
 * Loads the label tabs through CommunityRepository and publishes them as LiveData with an extra
 * leading tab. isLoading blocks parallel requests; it is cleared when the list is applied, or by
 * the fragment when a network event arrives.
 */
package com.lantalix.wonderfulprinter.ui.community

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import app.community.CommunityRepository

class BoliSecretHomeViewModel : BaseViewModel() {
    var isLoading = false
    private val repository = CommunityRepository()

    private val boliTabList = MutableLiveData<ArrayList<BoliSpeciaLabelEntity>>()


    fun getBoliTabLiveData(): MutableLiveData<ArrayList<BoliSpeciaLabelEntity>> {
        return boliTabList
    }

    @SuppressLint("CheckResult")
    fun loadBoliTabData() {
        // A call while a request is pending is dropped.
        if (isLoading) {
            return
        }
        isLoading = true
        performRequestWithoutDialog(
            repository.getBoliLabels(1)
        ) { boliSpeciaLabelEntities: MutableList<BoliSpeciaLabelEntity> ->
            applyBoliTabList(this, boliSpeciaLabelEntities)
        }
    }

    companion object {
        @JvmStatic
        fun applyBoliTabList(viewModel: BoliSecretHomeViewModel, boliSpeciaLabelEntities: MutableList<BoliSpeciaLabelEntity>) {
            // Builds a synthetic All tab with id 0 and inserts it at index 0 of the caller's list,
            // so 3 server labels become 4 tabs.
            val boliSpeciaLabelEntity = BoliSpeciaLabelEntity()
            boliSpeciaLabelEntity.name = StringUtils.getString(R.string.all)
            boliSpeciaLabelEntity.id = 0
            boliSpeciaLabelEntities.add(0, boliSpeciaLabelEntity)
            // The cast requires an ArrayList at runtime; the same list object is published.
            viewModel.boliTabList.value =
                boliSpeciaLabelEntities as ArrayList<BoliSpeciaLabelEntity>
            viewModel.isLoading = false
        }
    }
}
