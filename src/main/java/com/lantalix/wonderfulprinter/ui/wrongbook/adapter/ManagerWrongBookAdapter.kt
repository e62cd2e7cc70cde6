/*
 * Drives a draggable grid of wrong books mixed with section titles, gaps and an empty placeholder.
 * The delegate set up in init maps each item's runtime class to one of four view types and
 * layouts. The span lookup gives a UserWrongBookEntity one of three columns and every other item a
 * full row. convert sizes each book tile from a third of the screen width and styles the titles.
 * onViewAttachedToWindow hides a placeholder once, using the tag that convert put on its root and
 * the flags it shares with callers.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

import kotlin.math.roundToInt

class ManagerWrongBookAdapter :
        BaseItemDraggableAdapter<IWrongBookMultiTypeInterface, BaseViewHolder>(null) {

    /**
     * View type codes; CONTENT is the fallback for any item that no other branch of the delegate
     * matches.
     */
    companion object {
        const val TITLE = 0x01
        const val CONTENT = 0x02
        const val GAP = 0x03
        const val EMPTY = 0x04
    }

    /**
     * Computed once at construction as the screen width minus 32dp, split into three columns with
     * integer division; for example, a 1080 px screen at density 3 gives (1080 - 96) / 3 = 328 px.
     */
    val bookConvertWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32F)) / 3
    /**
     * When true, the next attach of a hideable placeholder only clears this flag and leaves the
     * placeholder visible.
     */
    var normalEmptyContentFirstIsVisible = false
    var normalWrongBook = false

    init {
        // registerItemType below is called on the delegate set here, so this call has to come
        // first.
        setMultiTypeDelegate(object : MultiTypeDelegate<IWrongBookMultiTypeInterface>() {
            // Matches on runtime class; a UserWrongBookEntity, like any other unmatched item,
            // falls to CONTENT.
            override fun getItemType(t: IWrongBookMultiTypeInterface): Int {
                return when (t) {
                    is WrongBookMultiTypeTitle -> TITLE
                    is WrongBookMultiTypeGap -> GAP
                    is WrongBookMultiTypeEmptyContent -> EMPTY
                    else -> CONTENT
                }
            }
        })
        multiTypeDelegate.registerItemType(CONTENT, R.layout.item_wrong_book_manager)
        multiTypeDelegate.registerItemType(GAP, R.layout.item_wrong_book_manager_gap)
        multiTypeDelegate.registerItemType(TITLE, R.layout.item_wrong_book_manager_title)
        multiTypeDelegate.registerItemType(EMPTY, R.layout.include_empty_layout)

        // books take one column, every other item spans the whole row of three
        setSpanSizeLookup { _, position ->
            if (data[position] is UserWrongBookEntity) 1 else 3
        }
    }

    /**
     * Binds by runtime class, so a book, title or placeholder is each styled in its own branch; a
     * gap has no branch and keeps its layout as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: IWrongBookMultiTypeInterface) {
        when (item) {
            is UserWrongBookEntity -> {
                // setText returns the holder, so name and count are set in one chain that ends by
                // fetching the icon view.
                val imageViewBookIcon = helper.setText(R.id.text_view_book_name, item.name)
                        .setText(R.id.text_view_book_count, StringUtils.getString(R.string.total_count, item.number.toString()))
                        .getView<ImageView>(R.id.image_view_book_icon)
                imageViewBookIcon.loadImage(item.icon_url ?: "")

                val bookWidth = this.bookConvertWidth
                // Height and margins scale with the tile width; for a 328 px width, height is
                // round(394.22) = 394, the icon's top margin is round(50.43) = 50 and the name's
                // bottom margin is round(107.17) = 107.
                val bookHeight = (bookWidth * 1.2019f).roundToInt()
                val bookImageViewTopMargin = (bookHeight * 0.128F).roundToInt()

                //调整横纵比例
                helper.getView<View>(R.id.cl_drag).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.width = bookWidth
                    this.height = bookHeight
                }
                imageViewBookIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = bookImageViewTopMargin
                }
                helper.getView<View>(R.id.text_view_book_name).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = (bookHeight * 0.272F).roundToInt()
                }
                helper.getView<View>(R.id.text_view_book_count).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The count's bottom margin reuses the icon's top margin, so the spacing above
                    // and below matches.
                    this.bottomMargin = bookImageViewTopMargin
                }
            }
            is WrongBookMultiTypeTitle -> {
                // A title equal to "可见" selects the in-use header and a 19dp top margin; any other
                // title gives the hidden-books header and 25dp.
                val visibleNormally = item.title == "可见"
                val titleView = helper.getView<TextView>(R.id.text_view_title)
                SpanUtils.with(titleView)
                        .append(if (visibleNormally) "使用中" else "隐藏的错题本")
                        .setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                        .append("（长按拖动错题本）")
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_9b9b9b))
                        .create()
                titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = if (visibleNormally) SizeUtils.dp2px(19F) else SizeUtils.dp2px(25F)
                    this.leftMargin = SizeUtils.dp2px(9F)
                }
            }
            is WrongBookMultiTypeEmptyContent -> {
                val rootView = helper.getView<ConstraintLayout>(R.id.cl_root_view)
                val tipView = helper.getView<View>(R.id.text_view_error_tips)
                rootView.updateLayoutParams {
                    height = SizeUtils.dp2px(150F)
                }
                tipView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = SizeUtils.dp2px(10F)
                }
                // onViewAttachedToWindow compares this tag with
                // "WrongBookMultiTypeEmptyContentNORMAL", so only a placeholder whose type prints
                // as NORMAL can be faded there.
                rootView.tag = "WrongBookMultiTypeEmptyContent" + item.type

                helper.setImageResource(R.id.image_view_error, R.drawable.icon_cuotiben_meixuannianji_cuowu)
                        .setText(R.id.text_view_error_tips, "还没创建错题本")
            }
        }
    }

    /**
     * Runs on each attach; only a placeholder that still has alphaIsZeroIfNeed set can be
     * affected.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        getItem(holder.adapterPosition).run {
            // Any other item returns here, and so does null, since null is not a
            // WrongBookMultiTypeEmptyContent.
            if (this !is WrongBookMultiTypeEmptyContent || !this.alphaIsZeroIfNeed) {
                return
            }
            // Consumes the flag, so exactly one attach is skipped before hiding can happen.
            if (normalEmptyContentFirstIsVisible) {
                normalEmptyContentFirstIsVisible = false
                return
            }

            // Both the view type and the tag must match; clearing alphaIsZeroIfNeed makes the
            // hiding happen once per item.
            if (holder.itemViewType == EMPTY && "WrongBookMultiTypeEmptyContentNORMAL" == holder.itemView.tag) {
                holder.itemView.alpha = 0F
                this.alphaIsZeroIfNeed = false
            }
        }
    }
}
