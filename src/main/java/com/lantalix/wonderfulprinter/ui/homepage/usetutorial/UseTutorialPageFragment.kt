/*
 * Shows a paged list of topics for one label, which arrives as JSON in the arguments, and opens a
 * detail screen when an item is tapped. The first page loads lazily, only once onInit has finished
 * and the fragment is visible; the flags isInitView, mIsVisible and isLazyLoaded gate this.
 * Pull-to-refresh, pull-up and scrolling near the end all call the view model. Pages come back
 * through LiveData and are appended to the adapter. The load state drives the refresh layout
 * animations and the empty or error view.
 */
package com.lantalix.wonderfulprinter.ui.homepage.usetutorial

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentUseTutorialPageBinding
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.ui.community.BoliSpecialDetailActivity
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.lantalix.wonderfulprinter.ui.homepage.UseTutorialAdapter
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class UseTutorialPageFragment :
    BaseFragment<UseTutorialPageViewModel, FragmentUseTutorialPageBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Set only at the end of onInit, so it stays false when the label argument is missing and no
     * load ever starts.
     */
    private var isInitView = false
    /**
     * Becomes true when the first page arrives; while it is false, loadData and setUserVisibleHint
     * may still start a refresh.
     */
    private var isLazyLoaded = false

    private var mIsVisible = false
    private val mUseTutorialAdapter: UseTutorialAdapter = UseTutorialAdapter()
    /**
     * Last visible adapter position, updated on every scroll and read when scrolling stops to
     * decide whether to load more.
     */
    private var lastPosition = 0
    /**
     * Holds the identity of the last list appended. LiveData hands its current value again to a
     * new observer, and the adapter outlives the view, so without this check a recreated view
     * would append the same page twice.
     */
    private var lastAppendedPage: Any? = null

    companion object {
        fun newInstance() = UseTutorialPageFragment()
    }

    override fun viewModelClass(): Class<UseTutorialPageViewModel> =
        UseTutorialPageViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_use_tutorial_page

    /**
     * Starts the first load only when the view is set up and the fragment is visible, and only
     * until a page has arrived. refresh in the view model also ignores calls while a load is
     * running.
     */
    private fun loadData() {
        if (isInitView && mIsVisible) {
            if (!isLazyLoaded) {
                viewModel.refresh()
            }
        }
    }

    override fun onInit() {
        val linerLayoutManager = CatchRecyclerBugLinerLayoutManager(context)
        dataBinding!!.recyclerView.apply {
            adapter = mUseTutorialAdapter
            layoutManager = linerLayoutManager
            addItemDecoration(
                DefaultItemDecoration(
                    Color.parseColor("#f4f4f4"),
                    4,
                    2
                )
            )
            itemAnimator = MyDefaultItemAnimator()
        }

        // The label comes as JSON under this key. An empty or missing value stops setup here,
        // before the refresh listener, the observers and isInitView are set.
        val stringLabel = requireArguments().getString("MATERIAL_RECOMMENT_LABEL", "")
        if (TextUtils.isEmpty(stringLabel)) {
            ToastUtils.showShort("当前数据为空")
            return
        }
        val recommentLabel = GsonUtils.fromJson(stringLabel, BoliSpeciaLabelEntity::class.java)
        viewModel.updateLabel(recommentLabel)

        dataBinding!!.refreshLayout.setOnRefreshLoadMoreListener(this@UseTutorialPageFragment)

        viewModel.useTutorialLiveData.observe(viewLifecycleOwner, Observer {
            if (it === lastAppendedPage) {
                return@Observer
            }
            lastAppendedPage = it
            if (!isLazyLoaded) {
                isLazyLoaded = true
            }
            // Each page is appended, not replaced; onRefresh clears the adapter before asking for
            // page one.
            mUseTutorialAdapter.addData(it)
            PrintUtils.toggleEmptyView(
                mUseTutorialAdapter,
                dataBinding!!.recyclerView,
                dataBinding!!.errorView.root
            )
        })

        // Maps each load state to the refresh layout. INITIAL_LOADING only plays the header
        // animation, LOADED and COMPLETED end both animations, and COMPLETED and INITIAL_EMPTY
        // also mark that no more data exists.
        viewModel.networkStatusLiveData.observe(viewLifecycleOwner, Observer { networkStatus ->
            if (networkStatus == null) {
                return@Observer
            }
            dataBinding!!.apply {
                val refreshLayout = this.refreshLayout
                when (networkStatus) {
                    NetworkStatus.INITIAL_LOADING -> {
                        refreshLayout.autoRefreshAnimationOnly()
                    }
                    NetworkStatus.INITIAL_EMPTY -> {
                        errorView.errorImage.setImageResource(R.drawable.quanju_queshengtu_meiyouneirong)
                        errorView.setMessage(StringUtils.getString(R.string.home_page_no_content_tip))
                        refreshLayout.finishRefreshWithNoMoreData()
                    }
                    NetworkStatus.LOADING -> {
                        refreshLayout.autoLoadMore()
                    }
                    NetworkStatus.LOADED -> {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                    NetworkStatus.COMPLETED -> {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    NetworkStatus.FAILED -> {
                        // The network error image and text are set only when nothing is listed
                        // yet, so a failed next page keeps the items already shown.
                        if (mUseTutorialAdapter.data.size == 0) {
                            errorView.errorImage.setImageResource(R.drawable.quanju_queshengtu_wangluoyichang)
                            errorView.setMessage(StringUtils.getString(R.string.network_fly))
                        }
                        refreshLayout.finishLoadMore()
                        refreshLayout.finishRefresh()
                    }
                }
                // While a load is still running, the empty view is left as it is; it is checked
                // again once the state settles.
                if (networkStatus != NetworkStatus.LOADING && networkStatus != NetworkStatus.INITIAL_LOADING) {
                    PrintUtils.toggleEmptyView(
                        mUseTutorialAdapter,
                        dataBinding!!.recyclerView,
                        dataBinding!!.errorView.root
                    )
                }
            }
        })
        dataBinding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val diff = 20
                // Loads more when scrolling stops within 20 items of the end, and only while the
                // view model reports LOADED. For example, with 30 items any last visible position
                // of 10 or more qualifies.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition >= mUseTutorialAdapter.itemCount - diff) {
                    if (viewModel.canLoadMore()) {
                        val refreshLayout = dataBinding!!.refreshLayout
                        onLoadMore(refreshLayout)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastPosition = linerLayoutManager.findLastVisibleItemPosition()
            }
        })

        mUseTutorialAdapter.setOnItemClickListener { adapter, view, position ->
            val listBean = mUseTutorialAdapter.getItem(position)
            if (listBean != null) {
                BoliSpecialDetailActivity.start(requireContext(), listBean.id.toString())
            }
        }
        isInitView = true
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the list first so that page one replaces the old items rather than following
        // them.
        mUseTutorialAdapter.data.clear()
        mUseTutorialAdapter.notifyDataSetChanged()
        viewModel.refresh()
    }

    /**
     * Records visibility; becoming visible after onInit and before the first page arrives starts
     * the lazy load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.mIsVisible = isVisibleToUser
        if (mIsVisible && isInitView && !isLazyLoaded) {
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
