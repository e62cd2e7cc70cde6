/*
 * Shows a paged list of follow and fan rows in a RecyclerView, plus an optional status footer
 * after the last row. Rows come from the PagedListAdapter's list and are diffed by DIFF_CALLBACK.
 * The footer is not in that list; getItemCount adds it while hasFooter is set. updateNetworkStatus
 * stores the status the footer binds from and inserts, refreshes or removes the footer row.
 * Tapping a row's follow button either opens the messaging screen or asks the view model to follow
 * that user and rebinds the row, and tapping the footer's error text calls the view model's retry.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.R.id
import com.lantalix.wonderfulprinter.databinding.AdapterFollowAndFansBinding
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity

/**
 * Receives the view model that follow and retry requests are sent to.
 */
class FansAndFollowAdapter(private val fansAndFollowViewModel: FansAndFollowViewModel) :
    PagedListAdapter<FollowAndFanEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * True while the footer row is counted in getItemCount. It must change in step with the notify
     * calls in showFooter and hideFooter so the count RecyclerView holds matches getItemCount.
     */
    private var hasFooter = false
    /**
     * Last status passed to updateNetworkStatus. It is null until the first call, and the footer
     * binds a null status as loading.
     */
    private var networkStatus: NetworkStatus? = null

    init {
        // Calls the view model's retry once, as soon as the adapter is built.
        fansAndFollowViewModel.retry()
    }

    companion object {

        /**
         * Used by the paged list to diff pages. Identity is the id alone, while content compares
         * the fields the row binds, so a follow change on the same id rebinds that row in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FollowAndFanEntity>() {

            override fun areContentsTheSame(oldItem: FollowAndFanEntity, newItem: FollowAndFanEntity): Boolean {
                // Rows with the same id count as unchanged only when the follow state and the user
                // details the row shows match. Any difference makes DiffUtil rebind the row.
                val oldUser = oldItem.user
                val newUser = newItem.user
                return newItem.id == oldItem.id && newItem.followed == oldItem.followed &&
                        newUser?.follow_id == oldUser?.follow_id && newUser?.type == oldUser?.type &&
                        newUser?.nickname == oldUser?.nickname && newUser?.lantalix_id == oldUser?.lantalix_id &&
                        newUser?.preview_avatar == oldUser?.preview_avatar && newUser?.avatar_frame == oldUser?.avatar_frame

            }

            override fun areItemsTheSame(oldItem: FollowAndFanEntity, newItem: FollowAndFanEntity): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view types. Only the final position gets the footer type,
        // and only while hasFooter is true.
        return if (hasFooter && position == itemCount-1) {
            R.layout.bottom_footer_view
        } else {
            R.layout.adapter_follow_and_fans
        }
    }

    private fun hideFooter() {
        if (hasFooter) {
            // This is notified while hasFooter is still true, so itemCount-1 is the footer's own
            // index. Clearing the flag first would point at the last data row instead.
            notifyItemRemoved(itemCount - 1)
        }
        hasFooter = false
    }

    private fun showFooter() {
        if (hasFooter) {
            // An existing footer is only rebound, so it shows the new status.
            notifyItemChanged(itemCount - 1)
        } else {
            // The flag is set before notifying, so itemCount already includes the footer and
            // itemCount-1 is its new index; for example, 50 rows put the footer at 50.
            hasFooter = true
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {

            R.layout.adapter_follow_and_fans -> {

                val data = getItem(position)

                with(holder as ViewHolder) {

                    dataBinding?.let {
                        // Rows with no loaded item or no user skip every step below and keep
                        // whatever the recycled view last showed.
                        if (data != null) {
                            data.user?.let { user ->
                                it.nicknameView.text = user.nickname
                                it.avatarView.tag = user.preview_avatar
                                // A missing frame is passed as an empty string.
                                it.avatarView.loadImage(user.preview_avatar, user.avatar_frame
                                        ?: "")
                                it.idView.text = "ID:${user.lantalix_id}"
                                // Type 1 marks an official account: it shows the logo and, in the
                                // check below, always gets the mutual-follow label.
                                it.officialLogoView.visibility = if (user.type == 1) View.VISIBLE else View.GONE

                                // There are three button states. Official, or followed together
                                // with follow_id, gives the mutual label. follow_id alone gives
                                // the already-followed label. Neither gives the follow label.
                                if (user.type == 1 || (data.followed != null && (user.follow_id != null))) {
                                    it.followView.text = StringUtils.getString(R.string.focus_on_each_other)
                                    it.followView.setBackgroundResource(R.drawable.bg_ffffff_radius_14_border_2d2d2d)
                                    it.followView.visibility = View.VISIBLE
                                } else {
                                    if (user.follow_id != null) {
                                        it.followView.text = StringUtils.getString(R.string.already_follwo)
                                        it.followView.setBackgroundResource(R.drawable.bg_ffffff_border_c7c7c7_4dp)
                                        // The already-followed label is set but kept invisible, so
                                        // it still takes up layout space.
                                        it.followView.visibility = View.INVISIBLE

                                    } else {
                                        it.followView.text = StringUtils.getString(R.string.follwo_other)
                                        it.followView.setBackgroundResource(R.drawable.bg_ffffff_radius_14_border_2d2d2d)
                                        it.followView.visibility = View.VISIBLE
                                    }

                                }
                                // The signed-in user's own row hides the button, whichever state
                                // was chosen above.
                                if(user.id == PrinterDatabase.peekInstance().userId ){
                                    it.followView.visibility = View.INVISIBLE
                                }




                                // Opens the profile screen of this row's user.
                                it.avatarView.setOnClickListener { _ ->
                                    PersonalHomeActivity.start(it.avatarView.context, data.user.id)
                                }
                                it.followView.setOnClickListener {
                                    // Taps do nothing while nobody is logged in.
                                    if(!PrinterDatabase.peekInstance().isLoggedIn()){
                                        return@setOnClickListener
                                    }
                                    val followString = (it as TextView).text
                                    // The button's current text is the state it acts on, so the
                                    // labels set above and these branches must use the same string
                                    // resources. The already-followed label matches no branch and
                                    // does nothing.
                                    when (followString) {
                                        StringUtils.getString(R.string.focus_on_each_other) -> {

                                            if(data.user.id == PrinterDatabase.peekInstance().userId ){
                                                ToastUtils.showShort(R.string.can_not_sned_to_yourself)
                                                return@setOnClickListener
                                            }

                                            // Passes an event name to trackEventBasic, then opens
                                            // the chat screen with the user's id, avatar, frame
                                            // and nickname.
                                            trackEventBasic(it.context, "Me_个人中心_私信TA")
                                            //私信TA
                                            FriendMessageActvity.start(it.context,
                                                    data.user.id,
                                                    user.avatar,
                                                    user.avatar_frame,
                                                    user.nickname)
                                        }

                                        StringUtils.getString(R.string.follwo_other) -> {
                                            trackEventBasic(it.context, "Me_个人中心_关注TA")
                                            // Sends the follow request through the view model; the
                                            // row is then updated locally rather than waiting for
                                            // a reload.
                                            fansAndFollowViewModel.follow(1, data.user.id)
                                            // Marks the user followed so the rebind switches the
                                            // button. For example, with followed null the row
                                            // moves from the follow label to the hidden
                                            // already-followed label; with followed set it shows
                                            // the mutual label.
                                            data.user.follow_id = 1
                                            notifyItemChanged(position)
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            R.layout.bottom_footer_view -> {

                with(holder) {

                    // FAILED shows only the error text and COMPLETED hides everything. Every other
                    // status, null included, shows only the loading image.
                    when(networkStatus) {

                        NetworkStatus.FAILED -> {
                            itemView.findViewById<TextView>(id.text_view_network_error).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(id.text_view_no_more_data).visibility = View.GONE
                            itemView.findViewById<ImageView>(id.image_view_loading).visibility = View.GONE
                        }

                        NetworkStatus.COMPLETED -> {
                            itemView.findViewById<TextView>(id.text_view_network_error).visibility = View.GONE
                            itemView.findViewById<TextView>(id.text_view_no_more_data).visibility = View.GONE
                            itemView.findViewById<ImageView>(id.image_view_loading).visibility = View.GONE
                        }

                        else -> {
                            itemView.findViewById<TextView>(id.text_view_network_error).visibility = View.GONE
                            itemView.findViewById<TextView>(id.text_view_no_more_data).visibility = View.GONE
                            itemView.findViewById<ImageView>(id.image_view_loading).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            R.layout.bottom_footer_view -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.bottom_footer_view, parent, false)
                val holder = FooterViewHolder(view)
                // The error text is the retry control: tapping it asks the view model to retry.
                holder.itemView.findViewById<TextView>(id.text_view_network_error).setOnClickListener {
                    fansAndFollowViewModel.retry()
                }

                // The loading GIF is loaded once per footer holder when it is created; binding
                // only toggles its visibility.
                Glide.with(holder.itemView.findViewById<ImageView>(id.image_view_loading))
                        .asGif()
                        .load(R.drawable.gif_loading)
                        .into(holder.itemView.findViewById<ImageView>(id.image_view_loading))

                holder
            }
            else -> {
                val view = View.inflate(parent.context, R.layout.adapter_follow_and_fans, null)
                ViewHolder(view)
            }
        }
    }

    fun updateNetworkStatus(networkStatus: NetworkStatus?) {
        this.networkStatus = networkStatus
        // Only INITIAL_LOADING removes the footer. Every other status, INITIAL_EMPTY included,
        // inserts the footer or refreshes it.
        if (networkStatus == NetworkStatus.INITIAL_LOADING) {
            hideFooter()
        } else {
            showFooter()
        }
    }


    /**
     * Adds one position after the paged items while the footer is shown.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter) 1 else 0

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null when the inflated view is not a data-binding layout; such rows then bind nothing.
         */
        val dataBinding: AdapterFollowAndFansBinding? = DataBindingUtil.bind(itemView)
    }
}
