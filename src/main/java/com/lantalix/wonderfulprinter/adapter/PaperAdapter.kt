/*
 * Shows a paged list of `PaperEntity` rows, optionally followed by one footer row that reports a
 * network error. `updateNetworkStatus` drives the footer: `FAILED` shows it, and any other status,
 * null included, hides it. While `footerVisible` is set, `getItemCount` adds one, and
 * `getItemViewType` marks the last position with the footer layout id. `onCreateViewHolder`
 * inflates whichever layout that id names. Tapping a row opens `PaperDetailFragment` in the host
 * activity, and tapping the footer calls `viewModel.retry`.
 */
package com.lantalix.wonderfulprinter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PaperEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperDetailFragment
import com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperLibHomeViewModel

class PaperAdapter(private val viewModel: PaperLibHomeViewModel) :
    PagedListAdapter<PaperEntity, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PaperEntity>() {
        /**
         * Rows are matched by `paper_id`, so an edited paper with the same id animates as a change
         * rather than a remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: PaperEntity,
            newItem: PaperEntity
        ): Boolean {
            return oldItem.paper_id == newItem.paper_id
        }

        override fun areContentsTheSame(
            oldItem: PaperEntity,
            newItem: PaperEntity
        ): Boolean {
            // Relies on `PaperEntity` equality to decide whether a matched row must rebind.
            return oldItem == newItem
        }
    }) {

    // Must be kept in step with the notify calls below, because `getItemCount` and
    // `getItemViewType` both read it.
    private var footerVisible = false
    private var networkStatus: NetworkStatus? = null

    fun showFooter() {
        if (footerVisible) {
            // When the footer is already shown, it is the last position, so it is only rebound.
            notifyItemChanged(itemCount - 1)
        } else {
            // The flag is set before notifying, so `itemCount - 1` already counts the footer; with
            // 20 papers that gives a count of 21 and an insert at position 20.
            footerVisible = true
            notifyItemInserted(itemCount - 1)
        }
    }

    fun hideFooter() {
        if (footerVisible) {
            // Notified while the flag is still true, so `itemCount - 1` still points at the
            // footer: 21 items gives position 20. The flag is cleared only afterwards.
            notifyItemRemoved(itemCount - 1)
        }
        footerVisible = false
    }

    fun updateNetworkStatus(status: NetworkStatus?) {
        this.networkStatus = status
        if (networkStatus == NetworkStatus.FAILED) {
            showFooter()
        } else {
            hideFooter()
        }
    }

    override fun getItemCount(): Int {
        // For example, 20 loaded papers with the footer shown gives 21, and 20 once it is hidden.
        return super.getItemCount() + (if (footerVisible) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // View types are layout ids, which `onCreateViewHolder` tests directly.
        return if (footerVisible && position == itemCount - 1) {
            R.layout.bottom_footer_view
        } else R.layout.item_paper
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                // Requires the view's context to be a BaseActivity, since the cast throws
                // otherwise. The item is looked up by the holder's current position at click time.
                holder.itemView.findViewById<View>(com.google.android.material.R.id.container).setClickListener {
                    val currentPosition = holder.adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setClickListener
                    val context = it.context
                    val activity = context as BaseActivity
                    activity.addNewFragment(
                        PaperDetailFragment.newInstance(getItem(currentPosition)?.paper_id, getItem(currentPosition)?.title),
                        R.id.fg_container
                    )
                }
                // Nothing is bound when `getItem` returns null for this position.
                getItem(position)?.let {
                    holder.bindText(R.id.tv_title, it.title)
                    holder.bindText(R.id.tv_type, it.type_name)
                    holder.bindText(R.id.tv_subject, it.subject_name)
                }
            }
            else -> {
                // This footer appears only for failures, so the error text is shown and the
                // no-more-data text and the loading image are hidden.
                val footerView = holder.itemView
                footerView.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_network_error).visibility =
                    View.VISIBLE
                footerView.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_no_more_data).visibility =
                    View.GONE
                footerView.findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.image_view_loading).visibility =
                    View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than the paper layout gets the footer.
        val holder = if (viewType == R.layout.item_paper) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_paper, parent, false)
            Holder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.bottom_footer_view, parent, false)
            // The retry listener is attached once, when the footer view is created, rather than on
            // each bind.
            view.setClickListener {
                viewModel.retry.invoke()
            }
            // A plain holder, not `Holder`, so `onBindViewHolder` sends it to the footer branch.
            object : RecyclerView.ViewHolder(view) {}
        }
        return holder
    }

    inner class Holder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Looks the view up by id on every call, with no caching.
         */
        fun bindText(id: Int, text: String) {
            rootView.findViewById<TextView>(id).text = text
        }
    }
}
