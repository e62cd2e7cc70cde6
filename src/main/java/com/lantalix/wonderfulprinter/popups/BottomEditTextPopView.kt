/*
 * A bottom popup that inflates the edit-text dialog layout and hands itself to a caller-supplied
 * listener in onCreate so the caller can wire its views. View lookups by id are cached until the
 * popup is destroyed.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lantalix.beautifulprinter.R

//弹框
class BottomEditTextPopView(
    context: Context,
    private val onViewCreateListener: (BottomEditTextPopView) -> Unit,
    private val popCb: XPopupCallback
) :
    BottomPopupView(context) {

    private val cachedViews = HashMap<Int, View>()
    /**
     * Returns the cached view for an id, or else looks it up and caches only non-null results, so
     * a missing id is searched again on every call.
     */
    fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        val view = if (cachedViews.containsKey(id)) {
            cachedViews[id]!!
        } else {
            findViewById<View>(id).apply {
                if (this != null) {
                    cachedViews[id] = this
                }
            }
        }
        return view as T?
    }

    /**
     * Outside taps don't dismiss the popup, and popCb gets its lifecycle callbacks.
     */
    fun showEditDialog(){
        XPopup.Builder(context)
            .dismissOnTouchOutside(false).setPopupCallback(popCb)
            .asCustom(this).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        cachedViews.clear()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_edit_text

    }
    override fun doAfterShow() {
        super.doAfterShow()
    }

    override fun onCreate() {
        onViewCreateListener.invoke(this)
    }


}
