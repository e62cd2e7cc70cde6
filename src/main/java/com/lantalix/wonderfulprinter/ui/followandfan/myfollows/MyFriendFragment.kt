/*
 * Shows a user's friend list in a RecyclerView fed by MyFriendViewModel, either as a normal list
 * where a long press toggles a star mark, or as a picker that posts the tapped user on the
 * "on_at_user_select" event and then goes back. onInit reads the arguments, builds the adapter and
 * triggers autoRefresh. Pull-to-refresh calls viewModel.refresh and sets isRefresh, so the next
 * list emission replaces the data instead of appending to it. Later pages are appended, and
 * loadMoreStatus drives the adapter footer and the no-data view.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.myfollows

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentMyFriendBinding
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.UserBean
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.ui.followandfan.FollowAndFanSearchActivity
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import com.lantalix.wonderfulprinter.widget.LoadMoreView

/**
 * 我的好友列表
 */
class MyFriendFragment : BaseFragment<MyFriendViewModel, FragmentMyFriendBinding>() {

    private lateinit var myFriendAdapter: MyFriendAdapter
    private var userId: Int = 0
    private var isRefresh = false //标识是否是下拉刷新
    /**
     * Selects picker mode; it must be set before initAdapter because the adapter and its click
     * listeners depend on it.
     */
    private var isFromAt = false

    companion object {
        /**
         * The bundle keys "USERID" and "IS_FROM_AT" must match the keys that onInit reads back;
         * isForAt defaults to normal list mode.
         */
        fun newInstance(userId: Int, isForAt: Boolean = false): MyFriendFragment {
            val fragment = MyFriendFragment()
            val bundle = Bundle()
            bundle.putInt("USERID", userId)
            bundle.putBoolean("IS_FROM_AT", isForAt)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun viewModelClass(): Class<MyFriendViewModel> = MyFriendViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_my_friend

    private fun initAdapter() {
        myFriendAdapter =
            MyFriendAdapter(
                viewModel.starMarkList,
                isFromAt
            )
        myFriendAdapter.bindToRecyclerView(dataBinding.recycleViewFriend)
        myFriendAdapter.setEnableLoadMore(true)
        // Paging is handled by the adapter: each load-more asks the view model for the next page
        // of the same userId.
        myFriendAdapter.setOnLoadMoreListener({
            viewModel.getMyFollows(userId)
        }, dataBinding.recycleViewFriend)
        myFriendAdapter.setLoadMoreView(LoadMoreView())
        myFriendAdapter.setPreLoadNumber(20)
        myFriendAdapter.setEmptyView(R.layout.view_no_data, dataBinding.recycleViewFriend)
        // Turns off the adapter's own empty view, because setEmptyStatus shows or hides
        // viewNoFriendData instead.
        myFriendAdapter.isUseEmpty(false)
        myFriendAdapter.openLoadAnimation()
        if (!isFromAt) {
            myFriendAdapter.setOnItemLongClickListener { adapter, _, position ->
                val item = adapter.data[position] as FollowAndFanEntity
                // The sheet offers one option, worded from the current star state, and the handler
                // below matches on that exact text, so any wording change must be made in both
                // places.
                val items = listOf(if (item.isStar_mark) "取消星标好友" else "设为星标好友")
                ActionSheetDialog(requireContext(), items) { which ->
                    val option = items[which]
                    if (option == "设为星标好友") {
                        viewModel.changeStarMark(true, item)
                    } else if (option == "取消星标好友") {
                        viewModel.changeStarMark(false, item)
                    }
                }.show()
                // Returning false reports the long click as not consumed.
                false
            }
        } else {
            myFriendAdapter.setOnItemClickListener {adapter, _, position ->
                LiveEventBus.get<UserBean>("on_at_user_select").post((adapter.data[position] as? FollowAndFanEntity)?.user)
                requireActivity().onBackPressed()
            }
        }
    }

    override fun observe() {
        viewModel.followsLiveData.observe(this) {
            // A refresh swaps in the new first page, for example five old rows become the three
            // returned ones, instead of appending to them.
            if (isRefresh) {
                isRefresh = false
                dataBinding.smartRefresh.finishRefresh()
                myFriendAdapter.data.clear()
                myFriendAdapter.addData(it)
                myFriendAdapter.notifyDataSetChanged()
            } else {
                myFriendAdapter.addData(it)
            }
        }
        viewModel.loadMoreStatus.observe(this) {
            when (it) {
                LoadMoreStatus.Success -> {
                    setEmptyStatus()
                    myFriendAdapter.loadMoreComplete()
                }
                LoadMoreStatus.NoMoreData -> {
                    setEmptyStatus()
                    myFriendAdapter.loadMoreEnd(false)
                }
                LoadMoreStatus.Fail -> {
                    myFriendAdapter.loadMoreFail()
                }
                else -> {
                }
            }
            dataBinding.smartRefresh.finishLoadMore(false)
            // A failed load or an empty later page emits no list, so the refresh is also finished here.
            dataBinding.smartRefresh.finishRefresh()
        }
        viewModel.insertPosition.observe(this) {
            // The index points into starMarkList, and the entry at that index is inserted at the
            // same adapter position.
            myFriendAdapter.data.add(it, viewModel.starMarkList[it])
            myFriendAdapter.notifyItemInserted(it)
        }
        viewModel.removePosition.observe(this) {
            myFriendAdapter.data.removeAt(it)
            myFriendAdapter.notifyItemRemoved(it)
            // When the first row is removed and star-marked entries remain, the new row 0 is
            // rebound.
            if (it == 0 && viewModel.starMarkList.size > 0) {
                myFriendAdapter.notifyItemChanged(0)
            }
        }
    }

    override fun onInit() {
        userId = requireArguments().getInt("USERID")
        isFromAt = requireArguments().getBoolean("IS_FROM_AT")
        if (isFromAt) {
            dataBinding.titleBar.visibility = View.GONE
        }
        viewModel.isFromAt = isFromAt
        initAdapter()
         dataBinding.titleBar.setRightBtnOnclickListener {
            FollowAndFanSearchActivity.start(requireContext(), userId, false)
            trackEventBasic(requireContext(), "Me_个人中心_添加好友")
        }

        // SmartRefresh's own load-more is disabled so that only the adapter's footer pages.
        dataBinding.smartRefresh.setEnableLoadMore(false)
        dataBinding.smartRefresh.setOnRefreshListener {
            viewModel.refresh(userId)
            // The flag is read and cleared by the followsLiveData observer on the next emission.
            isRefresh = true
        }
        dataBinding.smartRefresh.autoRefresh()
    }

    /**
     * This only acts on the first page: if curPage is 1 and the list value is null or empty, the
     * RecyclerView is hidden and the no-data view is shown; on later pages it does nothing.
     */
    fun setEmptyStatus() {
        if (viewModel.curPage == 1) {
            if (viewModel.followsLiveData.value?.isEmpty() == true || viewModel.followsLiveData.value == null) {
                dataBinding.recycleViewFriend.visibility = View.GONE
                dataBinding.viewNoFriendData.root.visibility = View.VISIBLE
            } else {
                dataBinding.recycleViewFriend.visibility = View.VISIBLE
                dataBinding.viewNoFriendData.root.visibility = View.GONE
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
