/*
 * Shows a bottom sheet for choosing interpretation and practice content, plus a line count between
 * 1 and 10 that only applies while practice is selected. The plus and minus buttons change
 * textLineCount and show it in lineCount. Tapping the practice toggle also enables or greys out
 * those controls. toggleSelect keeps selectCount equal to the number of selected options and stops
 * the last one from being cleared. Confirm passes both flags and the count to confirmBlock, then
 * dismisses.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogChineseWordSelectContentBinding
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lxj.xpopup.XPopup

class ChineseWordSelectContentPopups constructor(ctx: Context) : BottomPopupView(ctx) {
    private val context: Context = ctx

    val ctx: Context
        get() = context

    /**
     * Matches the two options selected in onCreate; isOnlyOneSelected reads it.
     */
    var selectCount = 2
    /**
     * Starts at 3. The plus and minus handlers keep it within 1 to 10.
     */
    var textLineCount = 3
    var confirmBlock: ((isOriginal: Boolean, isTranslation: Boolean, lineCount: Int) -> Unit)? = null
    fun toggleSelect(view: View, callback: () -> Unit = {}) {
        if (view.isSelected) {
            if (isOnlyOneSelected()) {
                ToastUtils.showShort(R.string.atlast_select_one)
            } else {
                view.isSelected = false
                selectCount--
                callback()
            }
        } else {
            view.isSelected = true
            // The callback runs after isSelected has changed, so it sees the new state. Here
            // selectCount is incremented only after the callback returns.
            callback()
            selectCount++
        }
    }
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogChineseWordSelectContentBinding>(popupImplView)!!.let { binding ->
            //增加行数
            setClickListener(binding.addImage) {
                // Increment first, then clamp: at 10, a tap gives 11, which is reset to 10, so the
                // shown count stays 10.
                textLineCount++
                if (textLineCount > 10) {
                    textLineCount = 10
                }
                binding.lineCount.text = textLineCount.toString()
            }
            //减少行数
            setClickListener(binding.deleteImage) {
                // Same clamp at the bottom: at 1, a tap gives 0, which becomes 1.
                textLineCount--
                if (textLineCount < 1) {
                    textLineCount = 1
                }
                binding.lineCount.text = textLineCount.toString()
            }
            //关闭
            setClickListener(binding.closeImage) {
                dismiss()
            }
            //确定按钮
            setClickListener(binding.confirmImage) {
                // The line count is passed even when practice is deselected, carrying the last
                // value set.
                confirmBlock?.invoke(binding.chineseInterpretation.isSelected,binding.chinesePractise.isSelected,textLineCount)
                dismiss()
            }
            binding.chineseInterpretation.isSelected = true
            binding.chinesePractise.isSelected = true

            setClickListener(binding.chineseInterpretation) {
                toggleSelect(it)
            }
            //切换时同步行数控件的可用状态
            setClickListener(binding.chinesePractise) {
                // The block runs only when the toggle actually changes, never when the toast
                // refuses it. It mirrors the practice toggle's new state onto the plus and minus
                // buttons, their icons, the count and the label colours.
                toggleSelect(it) {
                    binding.addImage.isEnabled = it.isSelected
                    binding.deleteImage.isEnabled = it.isSelected
                    binding.deleteImage.setImageResource(if (it.isSelected) {
                        R.drawable.wendangdayin_jian_normal
                    } else {
                        R.drawable.wendangdayin_jian_disabled
                    })
                    binding.addImage.setImageResource(if (it.isSelected) {
                        R.drawable.wendangdayin_jia_normal
                    } else {
                        R.drawable.wendangdayin_jia_disabled
                    })
                    binding.lineCount.isEnabled = it.isSelected
                    val color = ColorUtils.getColor(if (it.isSelected) {
                        R.color.text_color_333333
                    } else {
                        R.color.text_color_9b9b9b
                    })
                    binding.addTextLine.setTextColor(color)
                    binding.lineCount.setTextColor(color)
                }
            }
        }
    }

    fun isOnlyOneSelected(): Boolean{
        return selectCount == 1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chinese_word_select_content
    }

    fun showPopup(){
        XPopup.Builder(context).asCustom(this).show()
    }

}
