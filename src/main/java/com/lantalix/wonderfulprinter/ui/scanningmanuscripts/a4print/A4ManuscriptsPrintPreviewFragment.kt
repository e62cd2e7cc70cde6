/*
 * Shows a list of picture paths, read from the fragment arguments, as swipeable pages and sends
 * the pages the user has selected to a printer. The fragment keeps the set of selected page
 * indexes in mCheckedSet. Event-bus messages, the view model's refresh signal and the page
 * checkbox all rewrite that set, and each of them re-syncs the checkbox and the counter text.
 * onInit wires the pager and the settings panel first and then starts the load through
 * viewModel.initPictures. When the view model signals that the data has changed, every page is
 * selected. print wraps mCheckedSet as a PrintDataSource for whichever print proxy suits the
 * current product line.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.a4print

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewManuscriptsBinding
import com.lantalix.wonderfulprinter.entity.PageChooseType
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.ui.printdoc.DocAdapter
import com.lantalix.wonderfulprinter.widget.printsetting.DocPrintSettingView
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView
import jp.co.cyberagent.android.gpuimage.GPUImage
import io.reactivex.Single
import java.util.ArrayList

class A4ManuscriptsPrintPreviewFragment :
    BaseFragment<A4ManuscriptsPrintViewModel, FragmentPrintPreviewManuscriptsBinding>() {
    /**
     * Looked up again on every access, so these getters work only while the fragment's view
     * exists.
     */
    private val tv_page_count: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_page_count)
    private val vp: ViewPager
        get() = requireView().findViewById(R.id.vp)

    /**
     * Read from the arguments on first access and false when the key is missing.
     */
    val isDetailPrint: Boolean by lazy {
        requireArguments().getBoolean(
            IS_DETAIL_PRINTE,
            false
        )
    }

    /**
     * Built on first use in onInit, so it reads viewModel.getCount() as it stands then.
     */
    private val mPrintSettingView: PrintSettingView by lazy {
        (if (isDetailPrint) PrintSettingView(requireContext()) else DocPrintSettingView(requireContext())).apply {
            // Detail printing starts in halftone mode with the picture radio button checked, and
            // it uses the base PrintSettingView instead of the document variant.
            if (isDetailPrint) {
                dataBinding.checkBox.setVisibility(View.INVISIBLE)
                printMode = PrintMode.Halftone
                findViewById<RadioButton>(R.id.rbtn_mode_picture).isChecked = true
                findViewById<RadioButton>(R.id.rbtn_mode_text).isChecked = false

                // A print request with no page selected only shows a toast and does not call
                // print.
                printEvent = {
                    if (mCheckedSet.size == 0) {
                        ToastUtils.showShort(com.lantalix.beautifulprinter.R.string.please_select_what_you_want_to_print)
                    } else {
                        print(it)
                    }
                }
            } else {
                // The third tag lambda's cast holds because this branch runs only when the view
                // was built as a DocPrintSettingView.
                tagTexts = listOf({ densityText }, { printModeText }, { (this as DocPrintSettingView).pageText })
                printEvent = {
                    if (mCheckedSet.size == 0) {
                        ToastUtils.showShort(com.lantalix.beautifulprinter.R.string.please_select_what_you_want_to_print)
                    } else {
                        print(it)
                    }
                }
            }

            findViewById<View>(R.id.layout_print_mode).setVisibility(View.VISIBLE)
            // A mode change is stored on the view model, and the adapter is told to redraw its
            // pages.
            printModeChangeListener = {
                viewModel.printModel = it
                mDocAdapter.notifyDataSetChanged()
            }
            (this as? DocPrintSettingView)?.setPageCount((viewModel.getCount()).coerceAtLeast(1))
            addLayout(com.lantalix.beautifulprinter.R.layout.layout_print_block_for_pic)
            // The radio buttons map to scale types: current page gives 2 and paging gives 1. Any
            // other id falls back to 2.
            findViewById<RadioGroup>(R.id.rgp_print_content)
                .setOnCheckedChangeListener { group, checkedId ->
                    viewModel.switchScaleType(
                        when (checkedId) {
                            com.lantalix.beautifulprinter.R.id.rbtn_cur_page -> 2
                            com.lantalix.beautifulprinter.R.id.rbtn_paging -> 1
                            else -> 2
                        }
                    )
                }
        }
    }

    private val mDocAdapter: DocAdapter by lazy { DocAdapter(viewModel) }
    val mCheckedSet: MutableSet<Int> by lazy { mutableSetOf() }

    override fun layoutResourseId(): Int {
        return com.lantalix.beautifulprinter.R.layout.fragment_print_preview_manuscripts
    }

    override fun viewModelClass(): Class<A4ManuscriptsPrintViewModel> {
        return A4ManuscriptsPrintViewModel::class.java
    }

    /**
     * Listens for page-choice messages. Each choice replaces the whole selection, not just part of
     * it.
     */
    override fun observe() {
        LiveEventBus.get("on_page_changed", PageChooseType::class.java)
            .observe(this) { pageChooseType ->
                when (pageChooseType) {
                    is PageChooseType.All -> {
                        mCheckedSet.clear()
                        // With a count of 4 this selects {0, 1, 2, 3}. With a count of 0 the set
                        // stays empty.
                        mCheckedSet.addAll(0 until viewModel.getCount())
                    }
                    is PageChooseType.Current -> {
                        mCheckedSet.clear()
                        mCheckedSet.add(dataBinding.viewPager.currentItem)
                        LiveEventBus.get<Int>("on_current_page_index_get").post(vp.currentItem)
                    }
                    is PageChooseType.Custom -> {
                        mCheckedSet.clear()
                        // A Custom choice must carry a non-null intSet, or this line throws.
                        mCheckedSet.addAll(pageChooseType.intSet!!)
                    }
                }
                dataBinding.checkBox.isChecked =
                    mCheckedSet.contains(dataBinding.viewPager.currentItem)
                // Fills the counter with the 1-based current page, the total and the number
                // selected. For example, index 2 of 5 pages with 3 selected gives 3, 5, 3.
                tv_page_count.text = String.format(
                    getString(com.lantalix.beautifulprinter.R.string.page_count_checked),
                    (vp.currentItem + 1),
                    viewModel.getCount(),
                    mCheckedSet.size
                )
            }
        // Runs only for a true value. addAll keeps any indexes already in the set and then adds
        // every current page. The counter is written directly with 1, as the page is now 0.
        viewModel.notifyAdapterSetChange.observe(viewLifecycleOwner) {
            if (it) {
                mDocAdapter.notifyDataSetChanged()
                mCheckedSet.addAll(0 until viewModel.getCount())
                (mPrintSettingView as? DocPrintSettingView)?.apply {
                    resetPageCount(viewModel.getCount())
                    setPageCount(viewModel.getCount())
                }
                dataBinding.viewPager.currentItem = 0
                dataBinding.checkBox.isChecked = mCheckedSet.contains(0)
                dataBinding.tvPageCount.text = String.format(
                    getString(com.lantalix.beautifulprinter.R.string.page_count_checked),
                    1,
                    viewModel.getCount(),
                    mCheckedSet.size
                )
            }
        }
    }

    override fun onInit() {
        viewModel.gpuImage = GPUImage(requireContext())
        vp.setOffscreenPageLimit(3)
        // Touches on the pager's parent are passed on to the pager
        (vp.parent as ViewGroup).setOnTouchListener { v, event -> vp.dispatchTouchEvent(event) }
        // Sets a 12 dp gap between pages, converted to pixels.
        dataBinding.viewPager.pageMargin = com.blankj.utilcode.util.SizeUtils.dp2px(12f)
        dataBinding.viewPager.adapter = mDocAdapter
        dataBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Keeps the checkbox and counter in step with the page that has just been shown.
            override fun onPageSelected(position: Int) {
                tv_page_count.text = String.format(
                    getString(com.lantalix.beautifulprinter.R.string.page_count_checked),
                    (position + 1),
                    viewModel.getCount(),
                    mCheckedSet.size
                )

                dataBinding.checkBox.isChecked = mCheckedSet.contains(position)
            }
        })
        // A CompoundButton calls this only when its state actually changes. The contains checks
        // also make sure a page is added or removed, and its bus event posted, at most once per
        // change. So the programmatic isChecked updates elsewhere do not post duplicate events.
        dataBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!mCheckedSet.contains(vp.currentItem)) {
                    mCheckedSet.add(vp.currentItem)
                    LiveEventBus.get<Int>("on_page_checked").post(vp.currentItem)
                }
            } else if (mCheckedSet.contains(vp.currentItem)) {
                mCheckedSet.remove(vp.currentItem)
                LiveEventBus.get<Int>("on_page_unchecked").post(vp.currentItem)
            }

            dataBinding.tvPageCount.text = String.format(
                getString(com.lantalix.beautifulprinter.R.string.page_count_checked),
                (vp.currentItem + 1),
                viewModel.getCount(),
                mCheckedSet.size
            )
        }

        // The checkbox and counter are hidden, but the listeners above still keep them up to date.
        dataBinding.checkBox.visibility = View.GONE

        dataBinding.tvPageCount.visibility = View.GONE

        // This is the first access to mPrintSettingView, so it is built here, before initPictures
        // runs. The page count it sets is corrected later by the notifyAdapterSetChange handler.
        dataBinding.printSettingViewContainer.addView(
            mPrintSettingView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        (mPrintSettingView as? DocPrintSettingView)?.findViewById<LinearLayout>(R.id.ll_print_container)
            ?.findViewById<ConstraintLayout>(R.id.cl_choose_page)?.visibility = View.GONE
        // PICTURE_PATHS must be present. Otherwise the cast of a null list throws. newInstance
        // always supplies it.
        requireArguments().apply {
            viewModel.initPictures(
                getStringArrayList(
                    PICTURE_PATHS
                ) as List<String>, this.getBoolean(IS_NETWORK_PICTURES)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun print(printArg: PrintArg) {
        // The analytics event name depends on the printer product line.
        trackEventBasic(
            requireContext(),
            if (PrinterManager.isAProductLine()) "S_文稿扫描_立即打印_series_A" else "S_文稿扫描_立即打印_series_HY"
        )
        // Print positions are mapped onto selected page indexes in the set's iteration order.
        // mutableSetOf is insertion-ordered, so if pages 2 and then 0 were checked, print position
        // 0 is page 2.
        val printDataSource = object : PrintDataSource {
            override fun getBmp(index: Int): Single<Bitmap> {
                return viewModel.getPrintBmp(mCheckedSet.elementAt(index))
            }

            override val count: Int
                get() = mCheckedSet.size
            override val printFuncType: String
                get() = "17"
        }
        // If no proxy exists for the current product line, the safe call skips printing without
        // any message.
        PrintProxyFactory.createProxy(printDataSource, PrinterStateManager.currentProductLine)
            ?.printFromFragment(this, printArg)
    }

    companion object {
        const val PICTURE_PATHS = "PICTURE_PATHS"
        const val IS_NETWORK_PICTURES = "IS_NETWORK_PICTURES"
        const val IS_DETAIL_PRINTE = "IS_DETAIL_PRINTE"

        @JvmOverloads
        fun newInstance(
            paths: ArrayList<String>,
            isNetworkPictures: Boolean = false,
            isDetailPrint: Boolean = false
        ): A4ManuscriptsPrintPreviewFragment =
            A4ManuscriptsPrintPreviewFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(PICTURE_PATHS, paths)
                    putBoolean(IS_NETWORK_PICTURES, isNetworkPictures)
                    putBoolean(IS_DETAIL_PRINTE, isDetailPrint)
                }
            }
    }
}
