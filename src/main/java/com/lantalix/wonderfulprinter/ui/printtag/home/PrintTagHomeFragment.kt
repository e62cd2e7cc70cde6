/*
 * Shows the print tag template home screen: a tab strip and pager with one template list page per
 * category, plus a dismissible top tip, a one-time bottom pop tip and a free edit entry. onInit
 * sets up the views and the tip state from SPUtils flags, then asks the view model to load
 * categories. observe turns the category emission into pager pages and tabs. Template save events
 * that arrive on the event bus go to the view model, which records them as recently used, so a
 * later category load adds a recent category in front.
 */
package com.lantalix.wonderfulprinter.ui.printtag.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackEventWithLabel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTagHomeBinding
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagActivity
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter
import com.lantalix.wonderfulprinter.ui.printtag.template.PrintTagTemplateListFragment
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem

class PrintTagHomeFragment : BaseFragment<PrintTagHomeViewModel, FragmentPrintTagHomeBinding>() {

    /**
     * Lazy because requireContext only works once the fragment is attached; observe fills it with
     * one item per category.
     */
    private val pages: FragmentPagerItems by lazy {
        FragmentPagerItems(requireContext())
    }
    /**
     * Built on childFragmentManager, so the page fragments are nested in this fragment; it shares
     * the pages list, so appended items appear after notifyDataSetChanged.
     */
    private val pagerItemAdapter by lazy {
        FragmentStatePagerItemAdapter(childFragmentManager, pages)
    }

    override fun layoutResourseId() = R.layout.fragment_print_tag_home

    override fun viewModelClass() = PrintTagHomeViewModel::class.java

    override fun onInit() {
        dataBinding.smartTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Positions match categoryLiveData indices because pages are added in list order, so
            // the selected page's category name becomes the tracking label, or an empty string
            // when no value is loaded.
            override fun onPageSelected(position: Int) {
                changeSmartTabLayout(position)
                val labelName =
                    viewModel.categoryLiveData.value?.get(position)?.name ?: ""
                trackEventWithLabel(requireContext(), 
                    "St_打标签模版_模版分类", labelName
                )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        dataBinding.titleBar.setLineVisibility(false)
        dataBinding.titleBar.setTitleTextBold(true)

        // The empty layout starts hidden here, with its message, image and background set up
        // front.
        dataBinding.includeEmptyLayout.run {
            setMessage(StringUtils.getString(R.string.nothing_print_tag_template))
            errorImage.setImageResource(R.drawable.quanju_queshengtu_yi)
            root.setBackgroundColor(0xfff8f8f8.toInt())
            root.visibility = View.GONE
        }
        // The flag defaults to true, so the top tip shows on first launch and keeps showing until
        // the user dismisses it.
        dataBinding.setVisible(
            SPUtils.getInstance().getBoolean(
                PRINT_TAG_HOME_TOP_TIP,
                true
            )
        )
        // setVisible was just given a non-null Boolean, so the !! holds; the tab strip is pushed
        // down 38 dp to make room for the tip, and initViewClick undoes this.
        if (dataBinding.visible!!) {
            (dataBinding.smartTabLayout.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = SizeUtils.dp2px(38f)
                dataBinding.smartTabLayout.layoutParams = it
            }
        }
        // The bottom pop tip shows only once, because the flag is cleared before inflating; it
        // stays off on later visits no matter how the view is dismissed.
        if (SPUtils.getInstance().getBoolean(
                PRINT_TAG_HOME_BOTTOM_POP_TIP,
                true
            )
        ) {
            SPUtils.getInstance().put(
                PRINT_TAG_HOME_BOTTOM_POP_TIP,
                false
            )
            // viewStub is null once the stub has been inflated, so the safe call skips a second
            // inflate; the tip fades out after 1500 ms or when its cancel view is tapped,
            // whichever comes first.
            dataBinding.viewStubFirstTip.viewStub?.inflate()?.let { view ->
                view.postDelayed({
                    PrintUtils.setViewVisibilityFade(view, View.GONE)
                }, 1500L)
                view.findViewById<View>(R.id.cancel_view)!!.setClickListener {
                    PrintUtils.setViewVisibilityFade(view, View.GONE)
                }
            }
        }
        initViewClick()
        // Called after the listeners are set; results arrive through categoryLiveData in observe.
        viewModel.loadCategoryData()
    }

    /**
     * Sets the tab at index to 16sp and every other tab to 14sp; tabs that are not TextViews are
     * left alone. For example, index 2 of four tabs gives 14, 14, 16, 14.
     */
    private fun changeSmartTabLayout(index: Int) {
        (0 until pagerItemAdapter.count).forEach { i ->
            dataBinding.smartTabLayout.getTabAt(i)?.let { view ->
                if (view is TextView) {
                    view.textSize = if (i == index) {
                        16f
                    } else {
                        14f
                    }
                }
            }
        }
    }

    private fun initViewClick() {
        // Dismissing the top tip hides it and saves the choice so onInit will not show it again.
        // It also removes the 38 dp margin that onInit added.
        dataBinding.topView.setClickListener {
            dataBinding.setVisible(false)
            SPUtils.getInstance().put(
                PRINT_TAG_HOME_TOP_TIP,
                false
            )
            (dataBinding.smartTabLayout.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = 0
                dataBinding.smartTabLayout.layoutParams = it
            }
        }
        dataBinding.textViewFreeEdit.setClickListener {
            MakeTagActivity.start(requireContext())
            trackEventBasic(requireContext(), 
                "St_打标签模版_自由编辑"
            )
        }
    }

    override fun observe() {
        super.observe()
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            // The count is bound first, so an empty list still updates the binding before the
            // early return.
            dataBinding.setCount(it.size)
            if (it.isEmpty()) {
                // With no categories, the title bar's divider line is shown only when the top tip
                // is not visible.
                dataBinding.titleBar.setLineVisibility(dataBinding.topView.visibility != View.VISIBLE)
                return@observe
            }
            it.forEach { item ->
                val tag = item.name
                val bundle = Bundle()
                // Each page fragment receives its category entity under LABEL_ENTITY_KEY, and the
                // tab title is the category name.
                bundle.putParcelable(
                    "LABEL_ENTITY_KEY",
                    item
                )
                pages.add(
                    FragmentPagerItem.of(tag, PrintTagTemplateListFragment::class.java, bundle)
                )
            }
            // The adapter is attached only after pages are filled. The tab strip is bound to the
            // pager after that, so it builds one tab per page.
            dataBinding.viewPager.adapter = pagerItemAdapter
            dataBinding.smartTabLayout.setViewPager(dataBinding.viewPager)
            pagerItemAdapter.notifyDataSetChanged()
            // The pager does not fire onPageSelected for the initial page, so the first tab is
            // enlarged by hand.
            changeSmartTabLayout(0)
        }
        // Templates posted under this bus key are saved to the recently used list while this view
        // is alive.
        LiveEventBus.get("save_print_tag_template_to_local", PrintTagTemplateEntity::class.java)
            .observe(viewLifecycleOwner) {
                viewModel.saveTemplateToLocal(it)
            }
    }

    companion object {

        const val PRINT_TAG_HOME_TOP_TIP = "PRINT_TAG_HOME_TOP_TIP"
        const val PRINT_TAG_HOME_BOTTOM_POP_TIP = "PRINT_TAG_HOME_BOTTOM_POP_TIP"
        const val RECENT_USE_TEMPLATE_KEY = "RECENT_USE_TEMPLATE_KEY"

        fun newInstance(): PrintTagHomeFragment {
            return PrintTagHomeFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
