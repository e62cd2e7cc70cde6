/*
 * Shows a report dialog with the user's avatar, frame and nickname from PrinterDatabase, then the
 * grade, total count, rank and up to four subject bars from a ReportEntity. newInstance packs the
 * entity, dialog size and layout id into the fragment arguments, and onViewCreated reads the
 * entity back and fills the views. ReportEntity travels through the Bundle as a Parcelable, so its
 * write order and read order must stay in step. The save button captures the report block as a
 * bitmap and stores it in the album.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.analysis

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.saveBmpToAlbum
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.ProgressStrokeView

class ReportDialogFragment : CommonDialogFragment() {

    companion object {
        private const val REPORT_ENTITY = "REPORT_ENTITY"
        private const val LAYOUT_RES_ID = "LAYOUT_RES_ID"
        /**
         * Width, height and layout id are stored only as arguments; this class reads back just
         * REPORT_ENTITY itself.
         */
        fun newInstance(width: Int, height: Int, reportEntity: ReportEntity): ReportDialogFragment {
            return ReportDialogFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable(REPORT_ENTITY, reportEntity)
                    putInt("DialogWidth", width)
                    putInt("DialogHeight", height)
                    putInt(LAYOUT_RES_ID, com.lantalix.beautifulprinter.R.layout.dialog_analysis_report)
                }
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the entity are missing, this is null and the grade, count, rank and
        // subject rows keep whatever the layout shows by default.
        val reportEntity: ReportEntity? = arguments?.getParcelable(REPORT_ENTITY)
        view.findViewById<CircleBorderImageView>(R.id.circle_img_avatar).loadImage(
            PrinterDatabase.peekInstance().avatarUrl,
            PrinterDatabase.peekInstance().avatarFrameUrl
        )
        view.findViewById<TextView>(R.id.tv_nick_name).text =
            PrinterDatabase.peekInstance().nickname
        reportEntity?.let {
            view.findViewById<TextView>(R.id.tv_grade).text = "年级: ${reportEntity.gradeName}"
            view.findViewById<TextView>(R.id.tv_total_count).text = reportEntity.issueCount.toString()
            // Ranks from 1000 up are capped in the text: rank 1500 shows "1000+", while rank 999
            // shows 999.
            view.findViewById<TextView>(R.id.tv_rank).text = "排名: ${if (reportEntity.rank >= 1000) "1000+" else reportEntity.rank}"

            val subjectList = reportEntity.subjectList
            // All four rows are hidden first, so only rows with a matching list index become
            // visible; a list of two shows rows one and two, and entries past the fourth are
            // ignored.
            view.findViewById<RelativeLayout>(R.id.rlv_subject_one).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.rlv_subject_two).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.rlv_subject_three).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.rlv_subject_four).visibility = View.GONE
            for (index in subjectList.indices) {
                if (index == 0) {
                    // The first subject always fills its bar, and the later bars are sized
                    // relative to its count.
                    view.findViewById<ProgressStrokeView>(R.id.progress_one).proportion = 1f
                    view.findViewById<RelativeLayout>(R.id.rlv_subject_one).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_name_one).text = subjectList[index].name
                    view.findViewById<TextView>(R.id.tv_count_one).text = "${subjectList[index].number}道"

                }
                if (index == 1) {
                    // Float division by the first subject's number: 20 for the first and 5 here
                    // gives a proportion of 0.25.
                    view.findViewById<ProgressStrokeView>(R.id.progress_two).proportion =
                        subjectList[index].number * 1f / subjectList[0].number
                    view.findViewById<RelativeLayout>(R.id.rlv_subject_two).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_name_two).text = subjectList[index].name
                    view.findViewById<TextView>(R.id.tv_count_two).text = "${subjectList[index].number}道"
                }
                if (index == 2) {
                    view.findViewById<ProgressStrokeView>(R.id.progress_three).proportion =
                        subjectList[index].number * 1f / subjectList[0].number
                    view.findViewById<RelativeLayout>(R.id.rlv_subject_three).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_name_three).text = subjectList[index].name
                    view.findViewById<TextView>(R.id.tv_count_three).text = "${subjectList[index].number}道"
                }
                if (index == 3) {
                    view.findViewById<ProgressStrokeView>(R.id.progress_four).proportion =
                        subjectList[index].number * 1f / subjectList[0].number
                    view.findViewById<RelativeLayout>(R.id.rlv_subject_four).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_name_four).text = subjectList[index].name
                    view.findViewById<TextView>(R.id.tv_count_four).text = "${subjectList[index].number}道"
                }
            }
        }

        // The save button captures only the block_report view, not the whole dialog.
        view.findViewById<TextView>(com.lantalix.beautifulprinter.R.id.tv_save_pic).setClickListener {
            val bitmap: Bitmap =
                PrintUtils.captureViewBitmap(view.findViewById(com.lantalix.beautifulprinter.R.id.block_report))
            // The current millisecond time in the name gives each saved image a new file name on
            // every tap.
            saveBmpToAlbum(bitmap, "report_${System.currentTimeMillis()}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Carries the report data from newInstance into the fragment arguments and back out in
     * onViewCreated.
     */
    data class ReportEntity(
        val gradeName: String,
        val rank: Int,
        val issueCount: Int,
        val subjectList: List<UserWrongBookEntity>
    ) : Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them: name, rank, count, then the
         * typed list. A null grade name is read back as an empty string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(UserWrongBookEntity.CREATOR) as List<UserWrongBookEntity>
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gradeName)
            parcel.writeInt(rank)
            parcel.writeInt(issueCount)
            // The list is written with writeTypedList so that createTypedArrayList with
            // UserWrongBookEntity.CREATOR can rebuild it in the parcel constructor.
            parcel.writeTypedList(subjectList)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable needs a static CREATOR field, and naming the companion CREATOR supplies it,
         * which lets getParcelable rebuild the entity from the Bundle.
         */
        companion object CREATOR : Parcelable.Creator<ReportEntity> {
            override fun createFromParcel(parcel: Parcel): ReportEntity {
                return ReportEntity(parcel)
            }

            override fun newArray(size: Int): Array<ReportEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
