/*
 * Shows a bottom sheet with two toggles, original text and translation, and hands the chosen pair
 * to confirmBlock on confirm before closing. onCreate selects both options and attaches all click
 * handlers. Each toggle goes through toggleSelect, which keeps selectCount equal to the number of
 * selected views and refuses to clear the last one. Assign confirmBlock before showPopup so the
 * confirm tap has something to call.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogChinesePoemsSelectContentBinding
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lxj.xpopup.XPopup

class ChinesePoemsSelectContentPopups constructor(ctx: Context) : BottomPopupView(ctx) {
    private val context: Context = ctx

    val ctx: Context
        get() = context

    /**
     * Must equal the number of selected options; it starts at 2 to match the two selections made
     * in onCreate.
     */
    var selectCount = 2
    var confirmBlock: ((isOriginal: Boolean, isTranslation: Boolean) -> Unit)? = null
    fun toggleSelect(view: View, callback: () -> Unit = {}) {
        if (view.isSelected) {
            // When only one option is on, tapping it shows a toast and changes nothing, so the
            // confirm callback never receives two false values.
            if (isOnlyOneSelected()) {
                ToastUtils.showShort(R.string.atlast_select_one)
            } else {
                view.isSelected = false
                selectCount--
                callback()
            }
        } else {
            view.isSelected = true
            selectCount++
        }
    }
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogChinesePoemsSelectContentBinding>(popupImplView)!!.let { binding ->
            setClickListener(binding.closeImage) {
                dismiss()
            }
            //确定按钮
            setClickListener(binding.confirmImage) {
                // Reads the flags straight from the views at confirm time.
                confirmBlock?.invoke(binding.chineseOriginal.isSelected,binding.chineseTranslations.isSelected)
                dismiss()
            }
            binding.chineseOriginal.isSelected = true
            binding.chineseTranslations.isSelected = true

            //原文
            setClickListener(binding.chineseOriginal) {
                toggleSelect(it)

            }
            //译文
            setClickListener(binding.chineseTranslations) {
                toggleSelect(it)

            }
        }
    }

    fun isOnlyOneSelected(): Boolean{
        return selectCount == 1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chinese_poems_select_content
    }

    fun showPopup(){
        XPopup.Builder(context).asCustom(this).show()
    }

}
