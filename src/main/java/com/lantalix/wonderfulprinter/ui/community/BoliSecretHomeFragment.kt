/*
 * Shows a tabbed pager whose tabs come from label entities loaded by BoliSecretHomeViewModel, each
 * page a BoliSecretbookFragment that gets its label as arguments. onInit creates an empty adapter,
 * observes the tab list and network events, marks the view ready and requests the labels; the
 * first list received fills the pager and sets mIsLazyLoaded. setUserVisibleHint retries the load
 * while no tabs exist, and a bottom-bar double tap either refreshes the current page or reloads
 * the labels. onResume and onPause send page-tracking events chosen by the connected printer
 * series.
 */
package com.lantalix.wonderfulprinter.ui.community

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.BoliSecretHomeFragmentBinding
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEventWithLabel
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem

@Deprecated("")
class BoliSecretHomeFragment : BaseFragment<BoliSecretHomeViewModel, BoliSecretHomeFragmentBinding>() {

    companion object {
        fun newInstance(): BoliSecretHomeFragment {
            return BoliSecretHomeFragment()
        }
    }

    /**
     * Set at the end of onInit; loads are not started before the observers exist.
     */
    private var mIsInitView: Boolean = false

    /**
     * Set once a tab list has filled the pager; after that, later list emissions are ignored and
     * loadData does nothing.
     */
    private var mIsLazyLoaded: Boolean = false

    private var mIsVisible: Boolean = false

    lateinit var pagerItemAdapter: FragmentStatePagerItemAdapter


    /**
     * Requests labels only after view setup and only while no tab list has been applied.
     */
    private fun loadData() {
        if (mIsInitView && mIsInitView && !mIsLazyLoaded) {
            viewModel.loadBoliTabData()
        }
    }

    /**
     * 双击底部导航进行刷新操作
     */
    fun doubleClickBottomBarRefresh() {
        // With tabs applied or a request still pending, only the visible page is refreshed, and
        // only if it is a BoliSecretbookFragment; otherwise the labels never arrived, so they are
        // requested again.
        if (mIsLazyLoaded || viewModel.isLoading) {
            val page =
                pagerItemAdapter.getPage(dataBinding.viewPager.currentItem)
            if (page is BoliSecretbookFragment) {
                page.refresh()
            }
        } else {
            viewModel.loadBoliTabData()
        }
    }

    override fun onInit() {
        val pagerItems = FragmentPagerItems(requireContext())
        pagerItemAdapter = FragmentStatePagerItemAdapter(childFragmentManager, pagerItems)
        viewModel.getBoliTabLiveData().observe(this, Observer { list: ArrayList<BoliSpeciaLabelEntity> ->
            if (pagerItemAdapter.count != 0 && mIsLazyLoaded) {
                return@Observer
            }
            // Example: a list of [All, A, B] adds three pages in that order, each with its entity
            // under MATERIAL_RECOMMENT_LABEL in the page arguments.
            for (boliSpeciaLabelEntity in list) {
                val bundle = Bundle()
                bundle.putParcelable(
                    "MATERIAL_RECOMMENT_LABEL",
                    boliSpeciaLabelEntity
                )
                pagerItems.add(FragmentPagerItem.of(boliSpeciaLabelEntity.name,
                    BoliSecretbookFragment::class.java,bundle))
            }
            // The adapter is attached after the pages are added, then the tab strip is bound so it
            // builds one tab per page.
            dataBinding.viewPager.adapter = pagerItemAdapter
            dataBinding.tabLayout.setViewPager(dataBinding.viewPager)
            pagerItemAdapter.notifyDataSetChanged()
            dataBinding.tabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Indexes the captured list; positions line up because pages were added in
                    // list order, with the leading All entry at position 0.
                    trackEventWithLabel(requireContext(), "De_发现_啵哩秘籍_二级分类", list[position].name)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            mIsLazyLoaded = true
        })
        // Any network operation event clears the loading flag, so after a failed request a double
        // tap or a visibility change can start a new one.
        viewModel.getNetworkOperationEventMutableLiveData()
            .observe(viewLifecycleOwner, Observer { event ->
                viewModel.isLoading = false
            })
        // Must be set before loadData, whose guard requires it.
        mIsInitView = true
        loadData()
    }

    override fun layoutResourseId(): Int {
        return R.layout.boli_secret_home_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ends the tracked page for A4 or FT800 printers; for any other printer nothing is sent here.
     */
    override fun onPause() {
        if (PrinterStateManager.isA4Printer()) {
            trackPageEnd(requireContext(), "Dis_发现_啵哩秘籍_seriesA")
        } else if (PrinterStateManager.isFt800Printer()) {
            trackPageEnd(requireContext(), "Dis_发现_啵哩秘籍_seriesHY")
        }
        super.onPause()
    }

    /**
     * For L1 printers baseFragmentHandleTCAgentEvent is set true and no start is sent here; for A4
     * and FT800 printers it is set false and this fragment sends its own start, paired with the
     * end in onPause. The flag is set before super.onResume runs.
     */
    override fun onResume() {
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageStart(requireContext(), "Dis_发现_啵哩秘籍_seriesA")
        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageStart(requireContext(), "Dis_发现_啵哩秘籍_seriesHY")
        }
        super.onResume()
    }

    override fun viewModelClass(): Class<BoliSecretHomeViewModel> {
        return BoliSecretHomeViewModel::class.java
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisible = isVisibleToUser
        // Retries when the page becomes visible after onInit while no tabs were applied, for
        // example after a failed first load.
        if (mIsInitView && isVisibleToUser && !mIsLazyLoaded) {
            loadData()
        }
    }
}
