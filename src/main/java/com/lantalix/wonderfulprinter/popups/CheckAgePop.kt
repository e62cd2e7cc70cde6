/*
 * Asks whether the user is 18 or older. Either answer sets searchView's visibility and sends
 * setAutoSync with that answer through fragment.performRequest. The block passed to performRequest
 * rewrites is_adult in the SearchLimitDetail cached in MMKV under a per-user key. The popup
 * dismisses right away, and fragment, searchView and searchAction must be assigned before either
 * option is tapped.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.SearchLimitDetail
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.tencent.mmkv.MMKV
import repository.WrongBookRepository

class CheckAgePop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_check_age_18
    }

    lateinit var fragment: BaseFragment<*, *>

    /**
     * Created on first use, which is the first tap.
     */
    private val repositoryLazy = lazy {
        WrongBookRepository()
    }

    val repository: WrongBookRepository get() = repositoryLazy.value

    override fun onCreate() {
        findViewById<View>(R.id.tv_18).setClickListener {
            searchView.isVisible = true
            // Only the adult answer makes searchView run searchAction when clicked.
            searchView.setClickListener {
                searchAction.invoke()
            }

            fragment.performRequest(repository.setAutoSync(true)) {
                // Store the choice in the cached search limit of the current user
                val searchLimitDetail = MMKV.defaultMMKV().decodeParcelable(
                    "SEARCH_LIMIT" + PrinterDatabase.peekInstance().userId,
                    SearchLimitDetail::class.java
                )
                // When nothing is cached for this user, decodeParcelable yields null, the flag
                // isn't set and encode is still called with null.
                searchLimitDetail?.is_adult = true
                MMKV.defaultMMKV().encode("SEARCH_LIMIT" + PrinterDatabase.peekInstance().userId, searchLimitDetail)
            }
            dismiss()
        }
        findViewById<View>(R.id.tv_not_18).setClickListener {
            // Hiding the view leaves in place any click listener set by an earlier adult answer.
            searchView.isVisible = false
            fragment.performRequest(repository.setAutoSync(false)) {
                val searchLimitDetail = MMKV.defaultMMKV().decodeParcelable(
                    "SEARCH_LIMIT" + PrinterDatabase.peekInstance().userId,
                    SearchLimitDetail::class.java
                )
                searchLimitDetail?.is_adult = false
                MMKV.defaultMMKV().encode("SEARCH_LIMIT" + PrinterDatabase.peekInstance().userId, searchLimitDetail)
            }
            dismiss()

        }
    }

    lateinit var searchView: View

    lateinit var searchAction: () -> Unit
}
