/*
 * Builds the tutorial home screen: a collapsing header with a search entry and an auto-playing
 * banner, above a tab strip whose pages each show one label. onInit wires up the views, subscribes
 * to the view model's banner and label LiveData, and then asks it to load both. The tabs and pages
 * are created only when the label list arrives. pagerItems is shared by reference with
 * pagerItemAdapter, so adding to it grows the adapter. changeSmartTabLayout restyles the tab
 * titles whenever the selection changes.
 */
package com.lantalix.wonderfulprinter.ui.homepage.usetutorial

import android.app.ActivityOptions
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentUseTutorialBinding
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener
import com.lantalix.wonderfulprinter.ui.homepage.search.SearchTutorialActivity
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.MaterialBannerAdapter
import com.youth.banner.listener.OnBannerListener

class UseTutorialHomeFragment :
    BaseFragment<UseTutorialHomeViewModel, FragmentUseTutorialBinding>() {

    /**
     * Set at the start of onInit, before any observer or tab callback can read it.
     */
    private lateinit var pagerItemAdapter: FragmentStatePagerItemAdapter

    /**
     * Stays null until the first banner list arrives, and that null check decides between creating
     * the adapter and swapping its data.
     */
    private var adapter: MaterialBannerAdapter? = null

    companion object {
        fun newInstance() = UseTutorialHomeFragment()
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_use_tutorial
    }

    override fun viewModelClass(): Class<UseTutorialHomeViewModel> =
        UseTutorialHomeViewModel::class.java

    override fun onInit() {
        val pagerItems = FragmentPagerItems(requireContext())
        pagerItemAdapter =
            FragmentStatePagerItemAdapter(childFragmentManager, pagerItems)
        dataBinding.titleBar.setTitleTextFontSize(17)
        dataBinding.titleBar.setTitleTextBold(true)
        // Show the tab divider only while the app bar is fully collapsed
        dataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                // verticalOffset runs from 0 down to -totalScrollRange, so its absolute value
                // equals the range only when the bar is fully collapsed. At that point the tab
                // line takes over from the title bar's line.
                dataBinding.tabLineView.visibility = View.VISIBLE
                dataBinding.titleBar.setLineVisibility(false)
            } else {
                dataBinding.tabLineView.visibility = View.GONE
                dataBinding.titleBar.setLineVisibility(true)
            }
        })

        dataBinding.searchView.setOnClickListener(DebouncedClickListener {
            // The same name is passed to makeSceneTransitionAnimation below, which ties the
            // shared-element animation to this view.
            it.transitionName = "SEARCH_TRANSITION_NAME"
            val activityOption =
                ActivityOptions.makeSceneTransitionAnimation(
                    requireActivity(),
                    it, "SEARCH_TRANSITION_NAME"
                )
            SearchTutorialActivity.start(
                requireContext(),
                activityOption,
                1
            )
        })

        val bannerLayoutParam = dataBinding.banner.layoutParams as ViewGroup.MarginLayoutParams
        // This is a provisional height taken from the screen height, for example 2000 px gives 578
        // px. The post block further down sets the height again after layout.
        bannerLayoutParam.height = (ScreenUtils.getScreenHeight() * 0.2893).toInt()
        bannerLayoutParam.topMargin = SizeUtils.dp2px(58.0f)
        dataBinding.banner.layoutParams = bannerLayoutParam

        // Passing false keeps the indicator in its own place in the layout instead of placing it
        // inside the banner.
        dataBinding.banner.setIndicator(dataBinding.circleIndicator, false)
        dataBinding.circleIndicator.indicatorConfig.setSelectedColor(ColorUtils.getColor(com.just.agentweb.R.color.white))
        // 0xff342c17 is an ARGB literal too large for Int, so Kotlin types it as Long and toInt()
        // is required.
        dataBinding.circleIndicator.indicatorConfig.setNormalColor(0xff342c17.toInt())

        // Tabs are built only once. If the adapter already has pages, for example when the
        // LiveData delivers its value again, the list is ignored.
        viewModel.boliTabLiveData.observe(this) { list: List<BoliSpeciaLabelEntity> ->
            if (pagerItemAdapter.count != 0) return@observe
            list.forEach {
                val bundle = Bundle()
                // Each page receives its label serialized as JSON under this key.
                bundle.putString(
                    "MATERIAL_RECOMMENT_LABEL",
                    GsonUtils.toJson(it)
                )
                pagerItems.add(
                    FragmentPagerItem.of(it.name, UseTutorialPageFragment::class.java, bundle)
                )
            }
            // The adapter is attached only after the items exist, and setViewPager must follow it
            // because it builds the tabs from the adapter's page titles.
            dataBinding.viewPager.adapter = pagerItemAdapter
            dataBinding.smartTabLayout.setViewPager(dataBinding.viewPager)

            pagerItemAdapter.notifyDataSetChanged()
            // The call at the end of onInit ran while the count was 0 and styled nothing, so the
            // current tab is styled here once the tabs exist.
            changeSmartTabLayout(dataBinding.viewPager.currentItem)
        }

        // The first emission creates the adapter, starts autoplay and sets the click handler.
        // Later emissions only replace the data.
        viewModel.bannerList.observe(viewLifecycleOwner, Observer {
            if (adapter == null) {
                adapter = MaterialBannerAdapter(it)
                dataBinding.banner.setAdapter(adapter!!)
                dataBinding.banner.start()
                // A click forwards the clicked item's action and action_param; the position is not
                // used.
                dataBinding.banner.setOnBannerListener(OnBannerListener<HomePageBannerEntity> { data, position ->
                    PrintUtils.handleJumpAction(false, data.action, data.action_param)
                })
            } else {
                dataBinding.banner.setDatas(it)
            }
        })

        dataBinding.smartTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                changeSmartTabLayout(position)
            }
        })
        dataBinding.banner.post {
            val bannerLayoutParam = dataBinding.banner.layoutParams
            // The height follows the image ratio. For example, a 1080 px wide screen at density 3
            // gives a 72 px margin, and (1080 - 72) / 1.8 = 560 px.
            val picRatio = 1.8f
            val margin = SizeUtils.dp2px(24.0f)
            bannerLayoutParam.height =
                ((ScreenUtils.getScreenWidth() - margin) / picRatio).toInt()
            dataBinding.banner.layoutParams = bannerLayoutParam
        }

        // Both requests return asynchronously, and their results arrive through the observers
        // registered above.
        viewModel.loadBannerList(1)
        viewModel.loadBoliTabData(1)
        changeSmartTabLayout(0)
    }

    // Bold and enlarge the title of the selected tab
    private fun changeSmartTabLayout(position: Int) {
        // The cast requires every tab view to be a TextView. With no pages the loop does not run.
        for (index in 0 until pagerItemAdapter.count) {
            (dataBinding.smartTabLayout.getTabAt(index) as TextView).run {
                typeface = if (index == position) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                // The selected tab uses 15 sp and all other tabs 14 sp, which together with bold
                // marks the current page.
                textSize = if (index == position) {
                    15f
                } else {
                    14f
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
