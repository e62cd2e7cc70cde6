/*
 * Shows each wrong-book entry's name in a subject list and marks the row at curSelection as
 * selected, leaving other rows unselected.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.analysis

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity

class AnalysisSubjectAdapter :
    BaseQuickAdapter<UserWrongBookEntity, BaseViewHolder>(R.layout.item_subject_analysis) {

    var lastSelectPosition = 0
    var curSelection = 0

    public override fun convert(helper: BaseViewHolder, entity: UserWrongBookEntity?) {
        helper.setText(R.id.tv_subject, entity?.name)
        // Rows are matched by adapter position, so changing curSelection restyles a row only after
        // that row is rebound.
        helper.getView<TextView>(R.id.tv_subject).isSelected = helper.adapterPosition == curSelection
    }
}
