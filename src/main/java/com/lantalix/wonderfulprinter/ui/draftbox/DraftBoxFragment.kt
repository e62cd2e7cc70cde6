/*
 * Shows drafts grouped by print type, one DraftFragment per tab in a swipeable pager with a line
 * indicator. The screen has two modes. Without a PRINT_FUN_TYPE extra it shows all tabs and an
 * edit/complete button. With the extra it locks onto the matching tab and hides the tabs and the
 * button. Edit state is derived from the title button's label in editOrComplete and broadcast over
 * LiveEventBus so child fragments can react. Back presses and delete-success events both toggle
 * the mode through the same function.
 */
package com.lantalix.wonderfulprinter.ui.draftbox

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentDraftBoxBinding
import com.lantalix.wonderfulprinter.entity.PrintTypeBean
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import android.widget.TextView

class DraftBoxFragment : BaseFragment<BaseViewModel, FragmentDraftBoxBinding>() {

    companion object {
        /**
         * The flag set here is read in onInit to hide the title bar.
         */
        fun newInstanceForHideTitle(): DraftBoxFragment {
            return DraftBoxFragment().apply {
                arguments = bundleOf("FROM_DRAFT_HISTORY" to true)
            }
        }
    }

    override fun observe() {
        // Each delete-success event toggles the mode through editOrComplete, the same path the
        // button uses.
        LiveEventBus.get("on_draft_delete_success", Boolean::class.java)
            .observe(this) {
                editOrComplete()
            }
    }

    override fun layoutResourseId() = R.layout.fragment_draft_box

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
    /**
     * Mirrors the mode last chosen by editOrComplete and is read by the back callback.
     */
    var isEdit = false
    var backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In edit mode, back only leaves edit mode. Otherwise the callback disables itself
                // before re-dispatching back; while enabled, the dispatcher would hand the press
                // straight back to this callback.
                if (isEdit) {
                    editOrComplete()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }

    private fun initViewPager(){
        val sourceList: MutableList<PrintTypeBean> = ArrayList()
        val fragList: MutableList<Fragment> = ArrayList()
        // The tab order is fixed here. Each tab's id is the numeric print type, used later to
        // match PRINT_FUN_TYPE.
        sourceList.add(getPrintTypeBean("1"))
        sourceList.add(getPrintTypeBean("13"))
        sourceList.add(getPrintTypeBean("8"))
        sourceList.add(getPrintTypeBean("2"))
        sourceList.add(getPrintTypeBean("4"))
        sourceList.add(getPrintTypeBean("18"))
      // Types 23 and 11 are added only when PrinterDatabase.firstLaunch is false, so those tabs
      // and their fragments can be absent.
      if (!PrinterDatabase.firstLaunch) {
            sourceList.add(getPrintTypeBean("23"))
            sourceList.add(getPrintTypeBean("11"))
        }
        for (item in sourceList) {
            // Each page's fragment is keyed by the same id as its tab, keeping pages and titles
            // aligned by index.
            fragList.add(DraftFragment.newInstance(item.id))
        }
        val adapter =
            DraftFragmentAdapter(childFragmentManager, fragList)
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.setScroll(true)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return sourceList.size
            }

            // Each title view inflates its own layout and label from sourceList at the same index
            // as the page.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.draft_text_view_indicator)
                val titleTextView: TextView =
                    commonPagerTitleView.findViewById(R.id.tv_title)
                titleTextView.text = sourceList[index].name
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {}
                        override fun onDeselected(index: Int, totalCount: Int) {}
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                commonPagerTitleView.setOnClickListener {
                    dataBinding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }
            // Gives a fixed-width line of 15dp wide by 4dp high, with rounded 2dp corners, in the
            // main color.
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(ColorUtils.getColor(R.color.main_color))
                    lineHeight = SizeUtils.dp2px(4f).toFloat()
                    roundRadius = SizeUtils.dp2px(2f).toFloat()
                    lineWidth = SizeUtils.dp2px(15f).toFloat()
                }
            }
        }
        dataBinding.magicIndicator.setNavigator(commonNavigator)
        // Links indicator and pager so swipes move the indicator and title clicks move the pager.
        ViewPagerHelper.bind(
            dataBinding.magicIndicator,
            dataBinding.viewPager
        )
        val funType = requireActivity().intent.getIntExtra("PRINT_FUN_TYPE", -1)
        // Finds the tab whose id equals the requested type. The result is -1 when none matches,
        // such as when there is no extra or when type 23 or 11 is requested during first launch.
        val index = sourceList.indexOfFirst {
            it.id == funType
        }
        dataBinding.viewPager.setCurrentItem(index, true)
    }

    /**
     * The button label is the source of truth. If it currently reads edit, the screen enters edit
     * mode; otherwise it leaves. For example, "edit" becomes isEdit = true, the label becomes
     * complete, the indicator is hidden and paging stops. Both the new state and the new label are
     * posted, and the label is returned.
     */
    fun editOrComplete(): String {
        val rightBtnText = dataBinding.titleBar.rightBtn.text
        isEdit = getString(R.string.edit) == rightBtnText
        dataBinding.titleBar.rightBtn.setText(if (isEdit) R.string.complete else R.string.edit)
        dataBinding.magicIndicator.visibility = if (isEdit) View.GONE else View.VISIBLE
        dataBinding.viewPager.setScroll(!isEdit)
        LiveEventBus.get<Boolean>("on_draft_edit").post(isEdit)
        val text = dataBinding.titleBar.rightBtn.text.toString()
        LiveEventBus.get<String>("on_draft_back").post(text)
        return text
    }

    override fun onInit() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        arguments?.let {
            val fromHistory = it.getBoolean("FROM_DRAFT_HISTORY")
            if(fromHistory){
                dataBinding.titleBar.visibility = View.GONE
            }
        }
        // This must run before the branch below, since it enables paging and the single-type
        // branch then turns paging off.
        initViewPager()
        val printFunType =
            requireActivity().intent.getIntExtra("PRINT_FUN_TYPE", -1)
       // With a specific type, the screen stays on that tab with no edit button, tabs or swiping.
       // Without one, the right button toggles edit mode.
       if(printFunType != -1 ){
           dataBinding.titleBar.hideRightViews()
           dataBinding.magicIndicator.visibility = View.GONE
           dataBinding.viewPager.setScroll(false)
       }else{
           dataBinding.titleBar.setRightBtnOnclickListener {
               editOrComplete()
           }
       }
    }

    /**
     * The string type is parsed as the tab id, and the title comes from PrintUtils for the same
     * type.
     */
    private fun getPrintTypeBean(printFunType: String): PrintTypeBean{
      return  PrintTypeBean(
            printFunType.toInt(),
            PrintUtils.getPreviewTitle(printFunType)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
