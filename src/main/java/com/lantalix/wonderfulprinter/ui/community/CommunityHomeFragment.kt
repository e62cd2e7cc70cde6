/*
 * Shows a tabbed pager of choice tabs loaded by CommunityHomeViewModel, each page a
 * ChoicesDynamicFragment that gets its tab entity as arguments. onInit creates an empty adapter,
 * observes the tab list and network events, marks the view ready and requests the tabs; the first
 * list fills the pager and sets mIsLazyLoaded. setUserVisibleHint retries while no tabs exist, and
 * a bottom-bar double tap refreshes the current page or reloads. onResume and onPause send page
 * tracking by printer series.
 */
package com.lantalix.wonderfulprinter.ui.community

import android.os.Bundle
import androidx.lifecycle.Observer
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.CommunityHomeFragmentBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem

class CommunityHomeFragment : BaseFragment<CommunityHomeViewModel, CommunityHomeFragmentBinding>() {
    companion object {
        fun newInstance(): CommunityHomeFragment {
            return CommunityHomeFragment()
        }
    }

    /**
     * Set at the end of onInit, after both observers are registered.
     */
    private var mIsInitView: Boolean = false

    /**
     * Set once tabs fill the pager; later list emissions and loads are then skipped.
     */
    private var mIsLazyLoaded: Boolean = false

    private var mIsVisible: Boolean = false

    lateinit var pagerItemAdapter: FragmentStatePagerItemAdapter

    /**
     * Starts the tab request only after view setup and while no tabs are applied.
     */
    private fun loadData() {
        if (mIsInitView && mIsInitView && !mIsLazyLoaded) {
            viewModel.loadChoiseTabData()
        }
    }

    fun doubleClickBottomBarRefresh() {
        // Tabs present or a request pending means only the visible ChoicesDynamicFragment page
        // refreshes; otherwise the tab list is requested again.
        if (mIsLazyLoaded || viewModel.isLoading) {
            val page =
                pagerItemAdapter.getPage(dataBinding.viewPager.currentItem)
            if (page is ChoicesDynamicFragment) {
                page.refresh()
            }
        } else {
            viewModel.loadChoiseTabData()
        }
    }

    override fun onInit() {
        val pagerItems = FragmentPagerItems(requireContext())
        pagerItemAdapter = FragmentStatePagerItemAdapter(childFragmentManager, pagerItems)
        viewModel.choiseTabList.observe(this, Observer { list ->
            if (pagerItemAdapter.count != 0 && mIsLazyLoaded) {
                return@Observer
            }
            // Each entity goes into its page arguments under COMMUNITY_ENTITY; [Info, X] yields
            // two pages in that order.
            for (communityChoiseTabEntity in list) {
                val bundle = Bundle()
                bundle.putParcelable("COMMUNITY_ENTITY", communityChoiseTabEntity)
                pagerItems.add(FragmentPagerItem.of(communityChoiseTabEntity.name,
                    ChoicesDynamicFragment::class.java,bundle))
            }
            // Attached after the pages exist, then the tab strip binds to build one tab per page.
            dataBinding.viewPager.adapter = pagerItemAdapter
            dataBinding.smartTabLayout.setViewPager(dataBinding.viewPager)
            pagerItemAdapter.notifyDataSetChanged()
            mIsLazyLoaded = true
        })
        // Any network event clears isLoading so a failed request can be retried later.
        viewModel.getNetworkOperationEventMutableLiveData()
            .observe(viewLifecycleOwner, Observer { event ->
                viewModel.isLoading = false
            })
        // Must come before loadData, which checks it.
        mIsInitView = true
        loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisible = isVisibleToUser
        // Retries on becoming visible while tabs are still missing.
        if (mIsInitView && isVisibleToUser && !mIsLazyLoaded) {
            loadData()
        }
    }

    override fun layoutResourseId(): Int {
        return R.layout.community_home_fragment
    }

    override fun viewModelClass(): Class<CommunityHomeViewModel> {
        return CommunityHomeViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ends page tracking only for A4 or FT800 printers.
     */
    override fun onPause() {
        if (PrinterStateManager.isA4Printer()) {
            trackPageEnd(requireContext(), "Dis_发现_精选_seriesA")
        } else if (PrinterStateManager.isFt800Printer()) {
            trackPageEnd(requireContext(), "Dis_发现_精选_seriesHY")
        }
        super.onPause()
    }

    /**
     * L1 printers set baseFragmentHandleTCAgentEvent true and send no start here; A4 and FT800 set
     * it false and send their own start, which onPause ends.
     */
    override fun onResume() {
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageStart(requireContext(), "Dis_发现_精选_seriesA")
        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageStart(requireContext(), "Dis_发现_精选_seriesHY")
        }
        super.onResume()
    }
}
