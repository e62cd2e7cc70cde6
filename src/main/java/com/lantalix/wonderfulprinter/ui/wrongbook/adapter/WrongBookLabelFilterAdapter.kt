/*
 * Renders tag filter chips that toggle on tap and keeps selectCount in step with the labelIsSelect
 * flags. It reports a summary string through changeNotifyListener. setList counts the preselected
 * tags, resetData clears them all, and each tap moves the count by one; all three end in
 * selectLabelNotifyChange. The summary is empty when count is 0 and the "more" string when nothing
 * is selected. Otherwise it is the selected names joined by commas, cut to 10 characters plus
 * "..." and the count when longer.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener

import layoutadapter.BaseLayoutAdapter

class WrongBookLabelFilterAdapter(val context: Context) : BaseLayoutAdapter<TagEntity>(context, null) {

    override fun generateLayout(position: Int): Int {
        return R.layout.item_wrong_issue_filter
    }

    var selectCount = 0

    val data: List<TagEntity>
        get() = list

    val isInitStatus: Boolean
        get() = selectCount == 0

    var changeNotifyListener: CommonCallBack<String>? = null

    /**
     * A non-empty str is forwarded as is; a null or empty one makes the summary be rebuilt from
     * data. Nothing happens when no listener is set.
     */
    private fun selectLabelNotifyChange(str: String? = null) {
        changeNotifyListener?.run {
            if (TextUtils.isEmpty(str)) {
                if (count == 0) {
                    result("")
                } else {
                    if (this@WrongBookLabelFilterAdapter.isInitStatus) {
                        result(StringUtils.getString(R.string.more))
                    } else {
                        val sb = StringBuilder()
                        data.forEach {
                            if (it.labelIsSelect) {
                                sb.append(it.name)
                                sb.append(",")
                            }
                        }
                        // With "Math", "Physics" and "Chemistry" selected, the builder is
                        // "Math,Physics,Chemistry," (23 characters), so the result is
                        // "Math,Physi...3". With only "Math" selected, it is "Math," and dropping
                        // the trailing comma gives "Math". removeRange returns a new sequence and
                        // leaves the builder unchanged.
                        result(if (sb.length > 10) sb.removeRange(10, sb.length).toString() + "..." + selectCount else sb.deleteCharAt(sb.length - 1).toString())
                    }
                }
            } else {
                result(str)
            }
        }
    }

    /**
     * Clears every flag and the count, redraws, then reports either the empty summary or, when
     * tags exist, the "more" string directly.
     */
    fun resetData() {
        selectCount = 0
        data.forEach {
            it.labelIsSelect = false
        }
        notifyDataChanged()
        if (count == 0) {
            selectLabelNotifyChange()
        } else {
            selectLabelNotifyChange(StringUtils.getString(R.string.more))
        }
    }

    /**
     * Recounts selectCount from the incoming flags, so it matches the new list and does not carry
     * over earlier taps. The redraw only happens in the non-empty branch.
     */
    override fun setList(list: List<TagEntity>) {
        super.setList(list)
        selectCount = 0
        if (count == 0) {
            selectLabelNotifyChange()
        } else {
            val sb = StringBuilder()
            list.forEach {
                if (it.labelIsSelect) {
                    selectCount += 1
                    sb.append(it.name)
                    sb.append(",")
                }
            }
            notifyDataChanged()
            // Uses the same shortening rule as selectLabelNotifyChange, so a list with preselected
            // tags shows the same text a tap would produce.
            val str = if (this@WrongBookLabelFilterAdapter.isInitStatus) StringUtils.getString(R.string.more) else {
                if (sb.length > 10) sb.removeRange(10, sb.length).toString() + "..." + selectCount else sb.deleteCharAt(sb.length - 1).toString()
            }
            selectLabelNotifyChange(str)
        }
    }

    /**
     * Each click listener captures its own tag, so a tap flips only that tag's flag, its selected
     * state and the count by one.
     */
    override fun getView(t: TagEntity, view: View) {
        view.findViewById<TextView>(R.id.text_view_title)?.run {
            this.text = t.name
            this.isSelected = t.labelIsSelect
            this.setClickListener {
                t.labelIsSelect = !t.labelIsSelect
                this.isSelected = t.labelIsSelect
                if (t.labelIsSelect) {
                    selectCount += 1
                } else {
                    selectCount -= 1
                }
                // Called with no argument, so the summary is rebuilt from the current flags.
                selectLabelNotifyChange()
            }
        }
    }
}
