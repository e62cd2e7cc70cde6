/*
 * Shows a paged, pull-to-refresh list of special topics fed by StudyInformationViewModel. onInit
 * sets up the list and subscribes to two streams from the view model. Pages of items are appended
 * to the adapter, and load statuses drive the refresh layout's header, footer and error view;
 * onInit then starts the first load. Later pages are requested either by the refresh layout's
 * load-more callback or by the scroll listener when the list comes to rest near its end. A refresh
 * clears the adapter before asking for page one, so every emitted page can simply be appended.
 */
package com.lantalix.wonderfulprinter.ui.homepage

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentStudyInformationBinding
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.ui.community.BoliSpecialDetailActivity
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.lantalix.wonderfulprinter.widget.CatchRecyclerBugLinerLayoutManager
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class StudyInformationFragment :
    BaseFragment<StudyInformationViewModel, FragmentStudyInformationBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Last visible adapter position, updated on every scroll and read when scrolling stops to
     * decide whether to preload.
     */
    private var lastPosition: Int = 0
    private val studyInfoAdapter: StudyInformationAdapter = StudyInformationAdapter()
    override fun viewModelClass(): Class<StudyInformationViewModel> {
        return StudyInformationViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_study_information
    }

    override fun onInit() {
        val linearLayoutManager = CatchRecyclerBugLinerLayoutManager(context)
        val recyclerView: RecyclerView = dataBinding.recyclerView
        recyclerView.adapter = studyInfoAdapter
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(
            DefaultItemDecoration(
                Color.parseColor("#f4f4f4"), 4, 2
            )
        )
        recyclerView.itemAnimator = MyDefaultItemAnimator()
        dataBinding.titleBar.setTitleTextBold(true)
        dataBinding.titleBar.setTitleTextFontSize(17)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // The view model outlives this view, so the adapter is emptied before pages are appended
        // again.
        studyInfoAdapter.getData().clear()
        studyInfoAdapter.notifyDataSetChanged()
        // A LiveData hands its current value to each new observer; capturing it here lets the
        // observer below recognise that redelivered page by identity.
        var staleStudyInfos = viewModel.studyInfosLiveData.value
        viewModel.studyInfosLiveData
            .observe(viewLifecycleOwner, Observer {
                // Each emission is a single page and is appended. Resetting the list is left to
                // onRefresh and onInit, which clear it first; a page kept from an earlier view is skipped.
                if (it === staleStudyInfos) {
                    staleStudyInfos = null
                    return@Observer
                }
                studyInfoAdapter.addData(it)
            })
        // The view model sets the page before the status, so the adapter already holds the new
        // items when the layout is updated here.
        viewModel.networkStatusLiveData
            .observe(viewLifecycleOwner, Observer { networkStatus: NetworkStatus? ->
                if (networkStatus == null) {
                    return@Observer
                }
                val refreshLayout = dataBinding.refreshLayout
                when (networkStatus) {
                    NetworkStatus.INITIAL_LOADING -> {
                        // The request is already running in the view model, so here the header is
                        // only put into its refreshing state.
                        refreshLayout.autoRefreshAnimationOnly()
                    }
                    // INITIAL_EMPTY comes from a first page with no items; the footer is marked as
                    // having no more data, since loadMore will not run from this status.
                    NetworkStatus.INITIAL_EMPTY -> {
                        dataBinding.errorView.errorImage.setImageResource(R.drawable.quanju_queshengtu_meiyouneirong)
                        dataBinding.errorView.setMessage(StringUtils.getString(R.string.home_page_no_content_tip))
                        refreshLayout.finishRefreshWithNoMoreData()
                        refreshLayout.closeHeaderOrFooter()
                    }
                    NetworkStatus.LOADING -> {
                        // loadMore ignores calls while the status is LOADING, so if this reaches
                        // onLoadMore no second request is made.
                        refreshLayout.autoLoadMore()
                    }
                    NetworkStatus.LOADED -> {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        refreshLayout.closeHeaderOrFooter()
                    }
                    NetworkStatus.COMPLETED -> {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                        refreshLayout.closeHeaderOrFooter()
                    }
                    NetworkStatus.FAILED -> {
                        // The error picture and message are replaced only when nothing is listed;
                        // after a failed later page the items already shown stay.
                        if (studyInfoAdapter.getData().size == 0) {
                            dataBinding.errorView.errorImage.setImageResource(R.drawable.quanju_queshengtu_wangluoyichang)
                            dataBinding.errorView.setMessage(StringUtils.getString(R.string.network_fly))
                        }
                        refreshLayout.finishLoadMore()
                        refreshLayout.finishRefresh()
                        refreshLayout.closeHeaderOrFooter()
                    }
                    else -> {
                    }
                }
                // The empty or error view is reconsidered only once a load has settled, not while
                // a request is still running.
                if (!(networkStatus == NetworkStatus.LOADING || networkStatus == NetworkStatus.INITIAL_LOADING)) {
                    PrintUtils.toggleEmptyView(
                        studyInfoAdapter,
                        dataBinding.recyclerView,
                        dataBinding.errorView.getRoot()
                    )
                }
            })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastPosition = linearLayoutManager.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // preload the next page once the list stops close to its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 50 items, coming to rest with position 30 or later visible
                    // triggers a preload; with 20 items or fewer the threshold is zero or below,
                    // so any stop does.
                    if (lastPosition >= studyInfoAdapter.itemCount - 20) {
                        // canLoadMore is true only after a successful page, so stopping after a
                        // failure or after the last page starts no request.
                        if (viewModel.canLoadMore()) {
                            val refreshLayout: RefreshLayout = dataBinding.refreshLayout
                            onLoadMore(refreshLayout)
                        }
                    }
                }
            }
        })
        studyInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val specialTopicListBean: SpecialTopicListBean? = studyInfoAdapter.getItem(position)
            if(specialTopicListBean != null ){
                // The topic id is passed to the detail screen as a string; positions for which the
                // adapter returns no item are ignored.
                BoliSpecialDetailActivity.start(requireContext() , specialTopicListBean.id.toString())
            }
        }
        // Runs last so both observers are in place before the first status and page are emitted.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): StudyInformationFragment {
            return StudyInformationFragment()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing first keeps page one from being appended after the old pages.
        studyInfoAdapter.getData().clear()
        studyInfoAdapter.notifyDataSetChanged()
        viewModel.refresh()
    }
}
