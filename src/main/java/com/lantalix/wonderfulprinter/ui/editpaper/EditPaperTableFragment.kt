/*
 * A panel for editing a table's row count, column count, orientation and font size. It keeps these
 * values in fields and mirrors them into the data binding. onInit reads the arguments built by
 * newInstance once, then wires each button so that a click changes a field, refreshes the binding
 * and passes the new value to the matching optional callback. The host can push new values later
 * through updateArguments, which fires no callbacks and needs the binding to exist. Font size
 * moves in fixed steps between a minimum and a maximum, and each font button is disabled once its
 * bound is reached.
 */
package com.lantalix.wonderfulprinter.ui.editpaper

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.Dimension
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperTableBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener

class EditPaperTableFragment : BaseFragment<BaseViewModel, FragmentEditPaperTableBinding>() {

    var row = 2
    var column = 3

    var isVertical = false

    @SuppressLint("SupportAnnotationUsage")
    @Dimension(unit = Dimension.PX)
    var fontSize = SizeUtils.sp2px(15F) * 1.0F
    /**
     * The step is an Int pixel value, so adding it to the Float font size promotes the result to
     * Float.
     */
    private val mStepTextSize =SizeUtils.sp2px(3F)  //每次放大缩小的步长
    private val mMaxTextSize = SizeUtils.sp2px(6 * 17 - 20F) * 1.0F  //最大
    private val mMinTextSize = SizeUtils.sp2px(15F) * 1.0F  //最小

    /**
     * Adds one step but clamps to the maximum. The result is true only when the value ends exactly
     * at the maximum. For example, if the size is half a step below the maximum, it becomes the
     * maximum and the method returns true.
     */
    private fun enlargeTextSize(): Boolean {
        fontSize =
            Math.min((fontSize + mStepTextSize), mMaxTextSize) //运用Math.min保证字号不超过mMaxTextSize
        return fontSize == mMaxTextSize
    }


    /**
     * The mirror of enlargeTextSize: it subtracts one step, clamps at the minimum and returns true
     * once the minimum is hit.
     */
    private fun reduceTextSize(): Boolean {

        fontSize = Math.max((fontSize - mStepTextSize), mMinTextSize) //运用Math.max保证字号不低于mMinTextSize
        return fontSize == mMinTextSize
    }
    companion object {
        const val ROW = "ROW"
        const val COLUMN = "COLUMN"
        const val ORIENTATION = "ORIENTATION"
        const val FONT_SIZE = "FONT_SIZE"

        /**
         * Packs the four values into the arguments bundle under the constants above, so onInit can
         * read them back.
         */
        fun newInstance(
            row: Int = 2,
            column: Int = 2,
            isVertical: Boolean = false,
            @Dimension(unit = Dimension.PX) fontSize: Float = SizeUtils.sp2px(24F) * 1.0F
        ) = EditPaperTableFragment().apply {
            arguments = Bundle().apply {
                putInt(ROW, row)
                putInt(COLUMN, column)
                putBoolean(ORIENTATION, isVertical)
                putFloat(FONT_SIZE, fontSize)
            }
        }

        /**
         * Leaves arguments null, so onInit keeps the field defaults.
         */
        fun newInstance() = EditPaperTableFragment()
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onInit() {
        val bundle = arguments
        if (bundle != null) {
            // With no default given, getInt and getFloat return zero for any key missing from a
            // non-null bundle.
            row = bundle.getInt(ROW)
            column = bundle.getInt(COLUMN)
            isVertical = bundle.getBoolean(ORIENTATION, false)
            fontSize = bundle.getFloat(FONT_SIZE
            )
        }
        // Float equality is exact, so a button is disabled only when the value matches a bound
        // precisely.
        dataBinding.ivFontSizeReduce.isEnabled = !(fontSize == mMinTextSize)
        dataBinding.ivFontSizeEnlarge.isEnabled = !(fontSize == mMaxTextSize)

        // The binding variable named fontSize receives the row count, and lineCount receives the
        // column count.
        dataBinding.fontSize = row
        dataBinding.lineCount = column
        dataBinding.vertical = isVertical

        // Each row or column click changes the count by one and then reports the new count.
        dataBinding.ivRowReduce.setClickListener {
            dataBinding.fontSize = --row
            updateRowCountListener?.result(row)
        }
        dataBinding.ivRowAdd.setClickListener {
            dataBinding.fontSize = ++row
            updateRowCountListener?.result(row)
        }
        dataBinding.ivColumnAdd.setClickListener {
            dataBinding.lineCount = ++column
            updateColumnCountListener?.result(column)
        }
        dataBinding.ivColumnReduce.setClickListener {
            dataBinding.lineCount = --column
            updateColumnCountListener?.result(column)
        }
        // The callback fires only when the orientation actually changes, so tapping the option
        // that is already active does nothing.
        dataBinding.tvVertical.setClickListener {
            if(!isVertical) {
                isVertical = true
                dataBinding.vertical = true
                updateTableOrientationListener?.result(true)
            }
        }
        dataBinding.tvHorizontal.setClickListener {
            if(isVertical) {
                isVertical = false
                dataBinding.vertical = false
                updateTableOrientationListener?.result(false)
            }
        }
        // This button disables itself when the size reaches the maximum. Reduce is re-enabled
        // because any size above the minimum can shrink.
        dataBinding.ivFontSizeEnlarge.setClickListener {
            it.isEnabled = !enlargeTextSize()
            dataBinding.ivFontSizeReduce.isEnabled = true
            updateTableFontSizeListener?.result(fontSize)
        }
        dataBinding.ivFontSizeReduce.setClickListener {
            it.isEnabled = !reduceTextSize()
            dataBinding.ivFontSizeEnlarge.isEnabled = true
            updateTableFontSizeListener?.result(fontSize)
        }
        // The callback always receives true here.
        dataBinding.viewHide.setClickListener {
            hideListener?.result(true)
        }
    }

    /**
     * Replaces all four values and refreshes the binding and the button states in the same way
     * onInit does, but reports nothing to the listeners.
     */
    fun updateArguments(
        row: Int,
        column: Int,
        isVertical: Boolean,
        @Dimension(unit = Dimension.PX) fontSize: Float
    ){
        this.row = row
        this.column = column
        this.isVertical = isVertical
        this.fontSize = fontSize
        dataBinding.ivFontSizeReduce.isEnabled = !(fontSize == mMinTextSize)
        dataBinding.ivFontSizeEnlarge.isEnabled = !(fontSize == mMaxTextSize)
        dataBinding.fontSize = row
        dataBinding.lineCount = column
        dataBinding.vertical = this.isVertical
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_edit_paper_table
    }

    override fun onStart() {
        super.onStart()
    }


    /**
     * The host assigns these listeners. While a listener is null, its events are silently dropped.
     */
    var updateRowCountListener: CommonCallBack<Int>? = null
    var updateColumnCountListener: CommonCallBack<Int>? = null
    var updateTableOrientationListener: CommonCallBack<Boolean>? = null
    var updateTableFontSizeListener: CommonCallBack<Float>? = null
    var hideListener: CommonCallBack<Boolean>? = null

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
