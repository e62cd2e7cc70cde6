/*
 * Loads the label categories for the home screen and keeps a recently used template list as JSON
 * in SPUtils. loadCategoryData reads the stored list before requesting categories.
 * onCategoryLoaded then puts a recent category in front when that string is non-empty and
 * publishes the result. saveTemplateToLocal rewrites the stored list, so the next load sees it.
 */
package com.lantalix.wonderfulprinter.ui.printtag.home

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommonLabelEntity
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import java.lang.reflect.Type
import repository.PrintTemplateRepository

class PrintTagHomeViewModel : BaseViewModel() {
    private val repository = PrintTemplateRepository()
    /**
     * Read-only view of categoryMutableLiveData for the fragment; only this class sets values.
     */
    val categoryLiveData: LiveData<List<CommonLabelEntity>>
        get() = categoryMutableLiveData
    private val categoryMutableLiveData = MutableLiveData<List<CommonLabelEntity>>()

    fun loadCategoryData() {
        val keyStr =
            SPUtils.getInstance().getString(PrintTagHomeFragment.RECENT_USE_TEMPLATE_KEY, "")
        performRequestWithoutDialog(
            repository.getLabelCategories()
        ) { list ->
            onCategoryLoaded(keyStr, this, list)
        }
    }

    companion object {
        @JvmStatic
        fun onCategoryLoaded(
            keyStr: String?,
            model: PrintTagHomeViewModel,
            list: MutableList<CommonLabelEntity>?
        ) {
            // A null response becomes an empty list, so observers get a non-null value; a non-null
            // list is modified in place.
            val data = list ?: ArrayList()
            // prepend a "recently used" category when local history exists
            if (!TextUtils.isEmpty(keyStr)) {
                // The recent category gets id -1 and index 0, so categories [A, B] with stored
                // history become [recent, A, B].
                data.add(
                    0,
                    CommonLabelEntity(-1, StringUtils.getString(R.string.last_new_use))
                )
            }
            model.categoryMutableLiveData.value = data
        }

    }

    fun saveTemplateToLocal(template: PrintTagTemplateEntity) {
        val keyStr =
            SPUtils.getInstance().getString(PrintTagHomeFragment.RECENT_USE_TEMPLATE_KEY, "")
        val type: Type = GsonUtils.getListType(PrintTagTemplateEntity::class.java)
        val list = if (TextUtils.isEmpty(keyStr)) {
            ArrayList<PrintTagTemplateEntity>()
        } else {
            GsonUtils.fromJson(keyStr, type) as MutableList<PrintTagTemplateEntity>
        }
        // Any entry with the same id is removed first. The last entry is then dropped when 20
        // remain, and the new template goes to the front, so a list of at most 20 stays at most 20
        // with the newest first. For example, 20 stored entries with no match drop to 19 and then
        // return to 20 with the new one on top.
        if (list.size > 0) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == template.id) {
                    iterator.remove()
                }
            }
            // keep at most 20 recent templates
            if (list.size >= 20) {
                list.removeAt(list.lastIndex)
            }
        }
        list.add(0, template)
        val json = GsonUtils.toJson(list, type)
        SPUtils.getInstance().put(PrintTagHomeFragment.RECENT_USE_TEMPLATE_KEY, json)
    }
}
