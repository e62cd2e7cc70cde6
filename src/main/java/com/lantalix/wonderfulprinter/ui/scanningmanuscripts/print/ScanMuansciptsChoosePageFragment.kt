/*
 * Shows scanned pictures one per page in a ViewPager, lets the user tick pages with a checkbox,
 * and sends the ticked pages to printing. `mCheckedSet` holds zero-based page indexes. The
 * checkbox listener, the page-change listener and the page-select popup all share that same set.
 * When the view model signals that data has loaded, every page becomes selected.
 * `gotoPrintPreview` opens an in-app multi-page preview if a printer is connected, and otherwise
 * launches the A4 preview activity with the selected local picture paths.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.databinding.FragmentScanManuscriptsChoosePageBinding
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.SelectPagePopupView
import com.lantalix.wonderfulprinter.ui.printdoc.DocAdapter
import com.lantalix.wonderfulprinter.ui.printdoc.txt.MultiplePrintPreviewFragment
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.a4print.A4ManuscriptPrintPreviewActivity

class ScanMuansciptsChoosePageFragment :
    BaseFragment<ScanMuansciptsChoosePageViewModel, FragmentScanManuscriptsChoosePageBinding>() {

    companion object {
        const val PICTURE_PATH = "PICTURE_PATH"

        /**
         * `onInit` reads this argument back with `!!`, so passing no list would crash there.
         */
        fun newInstance(picturesPath: ArrayList<String>): ScanMuansciptsChoosePageFragment {
            val args = Bundle()
            args.putStringArrayList(PICTURE_PATH, picturesPath)
            val fragment = ScanMuansciptsChoosePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mDocAdapter: DocAdapter by lazy { DocAdapter(viewModel) }


    /**
     * The ViewPager is bound to its adapter first, so the later position and label updates run
     * against it. The picture list reaches the view model only at the end.
     */
    override fun onInit() {
        initViewPager()
        dataBinding.position = 0
        positionChange(0)
        initClickEvent()
        updateSelectText(0)
        val stringArrayList = requireArguments().getStringArrayList(PICTURE_PATH)
        viewModel.imagePictureNetworkUrl = stringArrayList!!
    }

    override fun layoutResourseId(): Int = R.layout.fragment_scan_manuscripts_choose_page

    /**
     * Passed to the popup as the same instance, so a selection made in either place is seen by
     * both.
     */
    private val mCheckedSet: MutableSet<Int> by lazy { mutableSetOf() }

    /**
     * Lazy, so viewModel.getCount() is evaluated when the popup is first created, on the first tap of
     * the title bar's right button.
     */
    val selectPagePopupView: SelectPagePopupView by lazy {
        SelectPagePopupView(
            requireContext(),
            viewModel.getCount(),
            mCheckedSet,
            { dataBinding.viewPager.currentItem },
            { this.gotoPrintPreview(it) })
    }

    private fun initClickEvent() {
        dataBinding.nextPager.setClickListener {
            // `dataBinding.position` is set in `onInit` before any click can happen. Setting
            // `currentItem` fires `onPageSelected`, which updates the position and enables or
            // disables the arrows at the ends.
            val newItem = dataBinding.position!! + 1
            dataBinding.viewPager.currentItem = newItem
        }
        dataBinding.previousPager.setClickListener {
            val newItem = dataBinding.position!! - 1
            dataBinding.viewPager.currentItem = newItem
        }

        dataBinding.titleBar.setRightBtnOnclickListener {
            selectPagePopupView.showWithCheckUpdate()
        }

        // This also fires when `onPageSelected` sets `isChecked` from code. In that case the state
        // already matches the set, so only the label is refreshed.
        dataBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val position = dataBinding.viewPager.currentItem
            if (isChecked && !mCheckedSet.contains(position)) {
                mCheckedSet.add(position)
            } else if (!isChecked && mCheckedSet.contains(position)) {
                mCheckedSet.remove(position)
            }
            updateSelectText(position)
        }
    }

    /**
     * Example with 5 pages: at position 0 the previous arrow is disabled and the next arrow is
     * enabled; at position 4, 4+1<5 is false, so the next arrow is disabled.
     */
    fun positionChange(position: Int) {
        dataBinding.position = position
        dataBinding.previousPager.isEnabled = position >= 1
        dataBinding.nextPager.isEnabled = position + 1 < viewModel.getCount()
    }

    private fun initViewPager() {
        dataBinding.viewPager.run {
            setPageTransformer(true, ZoomOutPageTransformer())
            // Keeps three pages on each side of the current page alive.
            offscreenPageLimit = 3
            adapter = mDocAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    positionChange(position)
                    // Syncs the checkbox to the new page's selection state before the label is
                    // redrawn.
                    dataBinding.checkBox.isChecked = mCheckedSet.contains(position)
                    updateSelectText(position)
                }
            })
        }
    }


    override fun viewModelClass(): Class<ScanMuansciptsChoosePageViewModel> =
        ScanMuansciptsChoosePageViewModel::class.java


    override fun observe() {
        viewModel.notifyAdapterSetChange.observe(viewLifecycleOwner) { ok ->
            if (ok) {
                mDocAdapter.notifyDataSetChanged()
                // All pages start out selected
                mCheckedSet.addAll((0 until viewModel.getCount()))
                dataBinding.viewPager.currentItem = 0
                dataBinding.checkBox.isChecked = mCheckedSet.contains(0)
                updateSelectText(0)
                // The arrows are shown only when there is more than one page.
                dataBinding.previousPager.visibility =
                    if (viewModel.getCount() > 1)
                        View.VISIBLE
                    else
                        View.GONE
                dataBinding.nextPager.visibility =
                    if (viewModel.getCount() > 1)
                        View.VISIBLE
                    else
                        View.GONE
                dataBinding.previousPager.isEnabled = (dataBinding.position ?: 0) >= 1
                dataBinding.nextPager.isEnabled = (dataBinding.position ?: 1) <= viewModel.getCount()
            }
        }
    }

    /**
     * Fills the string with the one-based current page, the total and the selected count. For
     * example, index 1 of 4 pages with 3 ticked gives "2", "4", "3".
     */
    private fun updateSelectText(currentPosition: Int) {
        dataBinding.checkBox.text = StringUtils.getString(
            R.string.current_pick_paper_count, (currentPosition + 1).toString(), viewModel.getCount().toString(),
            mCheckedSet.size.toString()
        )
    }

    private fun gotoPrintPreview(set: Set<Int>) {
        // An empty selection only shows a toast and does not navigate.
        if (set.size == 0) {
            ToastUtils.showShort(R.string.empty_print_content)
            return
        }
        // The page indexes and the shared view model go to the preview fragment, which is added
        // over `fg_container`.
        if (PrinterManager.isCurrentConnected()) {
            addNewFragment(
                MultiplePrintPreviewFragment.newInstance(
                    set.toIntArray(),
                    viewModel,
                    "17",
                    PrintMode.Halftone
                ),
                R.id.fg_container
            )
        } else {
            // Maps each selected index to its local path in the set's iteration order. The
            // activity is then started with both flags left false.
            val list = arrayListOf<String>()
            set.forEach {
                list.add(viewModel.localPicturePaths[it])
            }
            A4ManuscriptPrintPreviewActivity.start(requireContext(), list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
