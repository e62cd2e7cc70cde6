/*
 * Lets the user page through a text document in a ViewPager, choose which pages to print, and open
 * a multi-page print preview. Page data and the print width come from a TxtViewModel shared with
 * ShowTxtFragment. The chosen zero-based page indices live in mCheckedSet, which the checkbox, the
 * counter text and SelectPagePopupView all use. Changing the paper width writes printWidth, and
 * the observer in observe() passes it to ShowTxtFragment, whose callback refreshes the pages and
 * reselects all of them.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.txt

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.databinding.FragmentTxtChoosePageBinding
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.SelectPagePopupView
import com.lantalix.wonderfulprinter.ui.printdoc.DocAdapter

class TxtChoosePageFragment : BaseFragment<TxtViewModel, FragmentTxtChoosePageBinding>() {
    /**
     * Lazy, so it is built on first use in initViewPager and reads viewModel at that point, not
     * when the fragment is constructed.
     */
    private val mDocAdapter by lazy { DocAdapter(viewModel) }

    /**
     * Zero-based indices of the pages chosen for printing; the same set object is handed to
     * SelectPagePopupView.
     */
    private val mCheckedSet by lazy { mutableSetOf<Int>() }
    lateinit var mSelectPagePopupView: SelectPagePopupView

    companion object {
        /**
         * The name is stored under "NAME" and read back by initTitleBar for the title.
         */
        fun newInstance(txtName: CharSequence): TxtChoosePageFragment {
            val bundle = Bundle()
            bundle.putCharSequence("NAME", txtName)
            val fragment = TxtChoosePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInit() {
        initTitleBar()
        showMultiPaperSelectIfNeed()
        initViewPager()
        dataBinding.apply {
            selectedPage = 0
        }
        // Every page starts selected: a 5-page document gives {0, 1, 2, 3, 4}.
        mCheckedSet.addAll(0 until viewModel.getCount())
        // The popup gets the page count, the shared selection, a way to read the current page, and
        // gotoPrintPreview as its confirm action.
        mSelectPagePopupView =
            SelectPagePopupView(
                requireContext(),
                viewModel.getCount(),
                mCheckedSet,
                { dataBinding.viewPager.currentItem },
                { pages -> gotoPrintPreview(pages) })
        initClickEvent()
        updateSelectText(0)
    }

    private fun gotoPrintPreview(pages: Set<Int>) {
        // An empty selection only shows a toast and opens no preview.
        if (pages.isEmpty()) {
            ToastUtils.showShort(R.string.empty_print_content)
            return
        }
        // A width of 0 is sent when the width selector is hidden, which happens on printers
        // outside the L3 series.
        val paperWidth =
            if (dataBinding.paperWidthView.isVisible)
                dataBinding.paperWidthView.paperWidth else 0

        addNewFragment(
            MultiplePrintPreviewFragment.newInstance(
                pages.toIntArray(),
                viewModel,
                "7",
                PrintMode.Text,
                true,
                paperWidth
            ), R.id.fg_container
        )
    }

    private fun initClickEvent() {
        dataBinding.apply {
            // Writing printWidth triggers the observer registered in observe().
            paperWidthView.paperWidthChangeListener = {
                viewModel.printWidth.value = it
            }

            // Left moves one page forward and right one page back; ViewPager clamps indices
            // outside the page range.
            leftImage.setClickListener {
                viewPager.currentItem = selectedPage!! + 1
            }
            rightImage.setClickListener {
                viewPager.currentItem = selectedPage!! - 1
            }
            titleBar.setRightBtnOnclickListener {
                mSelectPagePopupView.showWithCheckUpdate()
            }
            // Adds or removes the current page so the set matches the checkbox; the guards make a
            // redundant call do nothing except refresh the text.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                val page = viewPager.currentItem
                if (isChecked && !mCheckedSet.contains(page)) {
                    mCheckedSet.add(page)
                } else if (!isChecked && mCheckedSet.contains(page)) {
                    mCheckedSet.remove(page)
                }
                updateSelectText(page)
            }
        }
    }

    private fun initTitleBar() {
        // The marquee scrolls only while the view is single-line and selected; a repeat limit of
        // -1 scrolls forever.
        val title = dataBinding.titleBar.findViewById<View>(R.id.title_middle) as TextView
        title.apply {
            visibility = View.VISIBLE
            ellipsize = TextUtils.TruncateAt.MARQUEE
            setSingleLine()
            marqueeRepeatLimit = -1
            isSelected = true
            text = requireArguments().getString("NAME")
        }
    }

    private fun initViewPager() {
        dataBinding.viewPager.apply {
            setPageTransformer(true, ZoomOutPageTransformer())
            // Keeps three pages on each side of the current one alive.
            offscreenPageLimit = 3
            adapter = mDocAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    dataBinding.selectedPage = position
                    // Syncs the checkbox to the new page; the change listener then fires but finds
                    // the set already matching.
                    dataBinding.checkBox.isChecked = mCheckedSet.contains(position)
                    updateSelectText(position)
                }
            })
        }
    }

    private fun showMultiPaperSelectIfNeed() {
        // On the L3 series the paper width selector is shown; otherwise it is hidden and the pager
        // gets a 10dp top margin instead.
        if (PrinterManager.isL3Serials()) {
            dataBinding.paperWidthView.isVisible = true
        } else {
            dataBinding.paperWidthView.isVisible = false
            val params = dataBinding.viewPager.layoutParams
            (params as ViewGroup.MarginLayoutParams).topMargin = SizeUtils.dp2px(10f)
            dataBinding.viewPager.layoutParams = params
        }
    }

    private fun updateSelectText(page: Int) {
        // Arguments are the 1-based current page, the total and the selected count: index 2 of 10
        // with 4 chosen gives "3", "10", "4".
        dataBinding.checkBox.text = StringUtils.getString(
            R.string.current_pick_paper_count,
            (page + 1).toString(),
            viewModel.getCount().toString(),
            mCheckedSet.size.toString()
        )
    }


    override fun layoutResourseId(): Int {
        return R.layout.fragment_txt_choose_page
    }

    override fun viewModelClass(): Class<TxtViewModel> {
        return TxtViewModel::class.java
    }

    override fun initViewModel() {
        // Scoped to ShowTxtFragment, so both fragments read the same pages and print width.
        viewModel =
            getSharedViewModel(ShowTxtFragment::class.java, TxtViewModel::class.java)
    }

    override fun observe() {
        viewModel.printWidth.observe(this, Observer {
            val fragment =
                FragmentUtils.findFragment(
                    requireActivity().supportFragmentManager,
                    ShowTxtFragment::class.java.name
                )
            // If no ShowTxtFragment is in the activity's fragment manager, the width change goes
            // no further.
            if (fragment != null) {
                (fragment as ShowTxtFragment).updatePrintWidth(viewModel.printWidth.value!!) {
                    // The page count can change with the width, so the selection is reset to all
                    // pages of the new count, and the checkbox is set to checked to match.
                    mDocAdapter.notifyDataSetChanged()
                    mCheckedSet.clear()
                    mCheckedSet.addAll(0 until viewModel.getCount())
                    dataBinding.checkBox.isChecked = true
                    updateSelectText(dataBinding.viewPager.currentItem)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
