/*
 * Lists wrong books as single-line rows with the count hidden. A selector icon marks only the book
 * whose id matches currentSelectWrongBook, and no row is marked while it is null.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookGradeBinding
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity

class WrongBookMoveAdapter  :
    BaseQuickAdapter<UserWrongBookEntity, WrongBookMoveAdapter.WrongBookGradeViewHolder>(R.layout.item_wrong_book_grade) {
    class WrongBookGradeViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Throws when the holder is built if the item layout is not a data-binding layout.
         */
        val dataBinding: ItemWrongBookGradeBinding = DataBindingUtil.bind(view)!!
    }
    /**
     * Compared by id on each bind, so a change shows only after the rows are rebound.
     */
    var currentSelectWrongBook: UserWrongBookEntity? = null

    var selectIndex: Int = 0

    override fun convert(helper: WrongBookGradeViewHolder, item: UserWrongBookEntity) {
        helper.dataBinding.textViewCount.visibility = View.GONE
        helper.dataBinding.setGrade(item.name)
        if (currentSelectWrongBook != null && currentSelectWrongBook!!.id == item.id) {
            helper.dataBinding.imageViewSelector.visibility = View.VISIBLE
        } else {
            helper.dataBinding.imageViewSelector.visibility = View.GONE
        }
    }
}
