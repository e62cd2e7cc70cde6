/*
 * Shows one category's print-tag templates in a list with pull-to-refresh and paging, driven by
 * PrintTagTemplateListViewModel. onInit reads the category from the arguments, gives it to the
 * view model, then loads either the recently used templates or the first page. observe turns each
 * NetworkStatus into a refresh-layout animation and appends each delivered list to the adapter.
 * More pages come from the refresh layout's load-more callback or from a scroll listener near the
 * list's end, while the recently used category has refresh and load-more switched off.
 */
package com.lantalix.wonderfulprinter.ui.printtag.template

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTagTemplateListBinding
import com.lantalix.wonderfulprinter.entity.CommonLabelEntity
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.lantalix.wonderfulprinter.ui.printtag.adapter.PrintTagTemplateListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PrintTagTemplateListFragment: BaseFragment<PrintTagTemplateListViewModel, FragmentPrintTagTemplateListBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        const val LABEL_ENTITY_KEY = "LABEL_ENTITY_KEY"
    }

    override fun layoutResourseId() = R.layout.fragment_print_tag_template_list

    override fun viewModelClass() = PrintTagTemplateListViewModel::class.java

    private var lastPosition: Int = 0
    /**
     * The list the view model held before this view began loading, kept so the observer can skip
     * it when LiveData delivers it again.
     */
    private var replayed: List<PrintTagTemplateEntity>? = null
    private val templateListAdapter: PrintTagTemplateListAdapter by lazy {
        PrintTagTemplateListAdapter()
            .apply {
                // Opens the tapped template in the Flutter screen and records an analytics event;
                // a position with no item is ignored.
                setOnItemClickListener { _, _, position ->
                    val printTagTemplateEntity = getItem(position)?:return@setOnItemClickListener
                    LantalixFlutterActivity.startWithPrintTag(requireContext(), printTagTemplateEntity)
                    trackEventBasic(requireContext(), "St_打标签模版_模版条目")
                }
            }
    }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun observe() {
        super.observe()
        // INITIAL_EMPTY and COMPLETED also mark that no more data follows, while FAILED only stops
        // both animations so the user can pull again.
        viewModel.requestStatus.observe(viewLifecycleOwner) { state ->
            if (state == null) {
                return@observe
            }
            when (state) {
                NetworkStatus.INITIAL_LOADING -> {
                    dataBinding.refreshLayout.autoRefreshAnimationOnly()
                }
                NetworkStatus.INITIAL_EMPTY -> {
                    dataBinding.refreshLayout.finishRefreshWithNoMoreData()
                    dataBinding.refreshLayout.closeHeaderOrFooter()
                }
                NetworkStatus.LOADING -> {
                    // loadMore has already set LOADING, so any further onLoadMore call in this
                    // state sends nothing.
                    dataBinding.refreshLayout.autoLoadMore()
                }
                NetworkStatus.LOADED -> {
                    dataBinding.refreshLayout.finishRefresh()
                    dataBinding.refreshLayout.finishLoadMore()
                    dataBinding.refreshLayout.closeHeaderOrFooter()
                }
                NetworkStatus.COMPLETED -> {
                    dataBinding.refreshLayout.finishRefresh()
                    dataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    dataBinding.refreshLayout.closeHeaderOrFooter()
                }
                NetworkStatus.FAILED -> {
                    dataBinding.refreshLayout.finishLoadMore()
                    dataBinding.refreshLayout.finishRefresh()
                    dataBinding.refreshLayout.closeHeaderOrFooter()
                }
                else -> {}
            }
        }

        viewModel.templateLiveData.observe(viewLifecycleOwner) { result ->
            // The value kept from an earlier view is replayed here; onInit has loaded afresh.
            if (result === replayed) return@observe
            // Each delivery is one page and is appended, not swapped in; onRefresh clears the
            // adapter before page 0 is requested again.
            templateListAdapter.addData(result)
            // pageIndex gets the item count, not a page number: after two full pages of 20 it is
            // 40.
            dataBinding.pageIndex = templateListAdapter.data.size
        }
    }

    override fun onInit() {
        // Throws if the argument is absent or is not a CommonLabelEntity.
        val entity = requireArguments().getParcelable<Parcelable>(LABEL_ENTITY_KEY)!! as CommonLabelEntity
        viewModel.updateCategory(entity)
        //判断是否分类id为-1最近使用，否则走下拉加载更多的逻辑
        dataBinding.refreshLayout.setEnableRefresh(!viewModel.isLastNewUseHistory)
        dataBinding.refreshLayout.setEnableLoadMore(!viewModel.isLastNewUseHistory)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        dataBinding.includeEmptyLayout.setMessage(StringUtils.getString(R.string.nothing_print_tag_template))
        dataBinding.includeEmptyLayout.errorImage.setImageResource(R.drawable.quanju_queshengtu_yi)
        dataBinding.includeEmptyLayout.root.visibility = View.GONE
        // Each new view starts empty, so items from an earlier view are not shown twice.
        templateListAdapter.data.clear()
        dataBinding.recyclerView.adapter = templateListAdapter
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // With a first page of 20 and 40 items loaded, the margin is 10, so
                        // stopping with item 30 or later visible asks for the next page;
                        // canLoadMore limits this to the LOADED state.
                        if (viewModel.getAutoLoadMoreRequestItemPosition(
                                lastPosition,
                                templateListAdapter.itemCount
                            ) && viewModel.canLoadMore()
                        ) {
                            onLoadMore(dataBinding.refreshLayout)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastPosition = layoutManager.findLastVisibleItemPosition()
            }
        })

        // Captured before the load below begins, so the identity check in the observer skips only
        // the stale list and never a freshly loaded one.
        replayed = viewModel.templateLiveData.value
        if (viewModel.isLastNewUseHistory) {
            viewModel.loadLastNewUseTemplateList()
        } else {
            viewModel.refresh()
        }
    }

    /**
     * The list is cleared at once; the new first page reaches the adapter through the
     * templateLiveData observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        templateListAdapter.data.clear()
        templateListAdapter.notifyDataSetChanged()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Also called from the scroll listener; loadMore sends a request only from the LOADED or
     * FAILED state.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }
}
