/*
 * Lets the user page through a Word document's rendered pages, tick the ones to print and open a
 * multi-page print preview. It shares a WordViewModel with ShowWordFragment, and mCheckedSet holds
 * the selected page indices that the checkbox, the page-count label and SelectPagePopupView all
 * work from. onInit sets up the pager and fills the set before it builds the popup and wires the
 * clicks. When the paper width changes, ShowWordFragment re-crops the page bitmaps, and then every
 * page is selected again.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.word

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.databinding.FragmentWordChoosePageBinding
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.SelectPagePopupView
import com.lantalix.wonderfulprinter.ui.printdoc.DocAdapter
import com.lantalix.wonderfulprinter.ui.printdoc.txt.MultiplePrintPreviewFragment

class WordChoosePageFragment : BaseFragment<WordViewModel, FragmentWordChoosePageBinding>() {
  private val mDocAdapter by lazy {
    DocAdapter(viewModel)
  }
  /**
   * Zero-based indices of the pages chosen for printing. It starts with every page and is refilled
   * with every page after a width change.
   */
  private val mCheckedSet: MutableSet<Int> by lazy {
    mutableSetOf()
  }
  lateinit var mSelectPagePopupView: SelectPagePopupView

  private fun initClickEvent() {
    dataBinding.paperWidthView.paperWidthChangeListener = { printWidth ->
      viewModel.printWidth.value = printWidth
    }

    dataBinding.nextButton.setClickListener {

      // Steps one page from the position that onPageSelected stores. ViewPager clamps the item to
      // the adapter's range, so pressing at the first or last page stays in bounds.
      dataBinding.viewPagerPreview.currentItem = dataBinding.position!! + 1
    }
    dataBinding.previousButton.setClickListener {
      dataBinding.viewPagerPreview.currentItem = dataBinding.position!! - 1
    }
    dataBinding.titleBar.setRightBtnOnclickListener { mSelectPagePopupView.showWithCheckUpdate() }
    // This also fires when onPageSelected sets isChecked from code. The contains checks keep those
    // calls from changing the set, and the label is still refreshed.
    dataBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
      val position = dataBinding.viewPagerPreview.currentItem
      if (isChecked && !mCheckedSet.contains(position)) {
        mCheckedSet.add(position)
      } else if (!isChecked && mCheckedSet.contains(position)) {
        mCheckedSet.remove(position)
      }
      updateSelectText(position)
    }
  }

  private fun initTitleBar() {
    dataBinding.titleBar.findViewById<TextView>(R.id.title_middle)!!.run {
      visibility = View.VISIBLE
      ellipsize = TextUtils.TruncateAt.MARQUEE
      setSingleLine()
      // -1 repeats the marquee forever, and isSelected must be true for the marquee to scroll.
      marqueeRepeatLimit = -1
      isSelected = true
      text = requireArguments().getString("NAME")
    }
  }

  private fun initViewPager() {
    dataBinding.viewPagerPreview.run {
      setPageTransformer(true, ZoomOutPageTransformer())
      // Keeps up to three pages on each side of the current one alive, so nearby pages don't
      // reload.
      offscreenPageLimit = 3
      adapter = mDocAdapter
      addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          dataBinding.position = position
          // Syncing the checkbox triggers its listener, which leaves the set unchanged because the
          // page's membership already matches.
          dataBinding.checkBox.isChecked = mCheckedSet.contains(position)
          updateSelectText(position)
        }
      })
    }
  }

  private fun showMultiPaperSelectIfNeed() {
    // Only L3-series printers show the paper width selector. Other printers hide it and give the
    // pager a 10dp top margin instead.
    if (PrinterManager.isL3Serials()) {
      dataBinding.paperWidthView.visibility = View.VISIBLE
    } else {
      dataBinding.paperWidthView.visibility = View.GONE
      dataBinding.viewPagerPreview.run {
        val lp = this.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = SizeUtils.dp2px(10f)
        this.layoutParams = lp
      }
    }

  }


  override fun onInit() {
    initTitleBar()
    showMultiPaperSelectIfNeed()
    dataBinding.position = 0
    initViewPager()

    // Every page starts selected. For example, 4 pages give {0, 1, 2, 3}.
    mCheckedSet.addAll(0 until viewModel.getCount())

    // The popup gets the page count, the selection set and a way to read the current page. Its
    // callback sends the chosen pages to gotoPrintPreview.
    mSelectPagePopupView = SelectPagePopupView(requireContext(), viewModel.getCount(), mCheckedSet,
      { dataBinding.viewPagerPreview.currentItem }) {
      gotoPrintPreview(it)
    }

    initClickEvent()
    updateSelectText(0)
  }

  private fun updateSelectText(position: Int) {
    dataBinding.checkBox.text = StringUtils.getString(
      R.string.current_pick_paper_count,
      (position + 1).toString(),
      viewModel.getCount().toString(),
      mCheckedSet.size.toString()
    )
  }

  override fun initViewModel() {
    // Scoped to ShowWordFragment, so this fragment sees the same pathList and printWidth that it
    // loaded.
    viewModel = getSharedViewModel(ShowWordFragment::class.java, WordViewModel::class.java)
  }

  override fun layoutResourseId(): Int {
    return R.layout.fragment_word_choose_page
  }

  override fun observe() {
    // If ShowWordFragment is not in the activity's fragment manager, the width change is ignored.
    // Otherwise, once its bitmaps are rebuilt, the adapter is refreshed and all pages are selected
    // again, because the page count may have changed.
    viewModel.printWidth.observe(this) {
      val showWordFragment = FragmentUtils.findFragment(
        requireActivity().supportFragmentManager,
        ShowWordFragment::class.java.name
      ) ?: return@observe
      (showWordFragment as ShowWordFragment).updateCropBmps(
        this,
        viewModel.printWidth.value!!
      ) {
        mDocAdapter.notifyDataSetChanged()
        mCheckedSet.clear()
        mCheckedSet.addAll(0 until viewModel.getCount())
        dataBinding.checkBox.isChecked = true
      }
    }
  }


  private fun gotoPrintPreview(pages: Set<Int>) {
    // An empty selection shows a toast and does not open the preview.
    if (pages.isEmpty()) {
      ToastUtils.showShort(R.string.empty_print_content)
      return
    }
    // 0 is passed as the paper width when the selector is hidden, that is, on printers other than
    // L3.
    val paperWidth = if (dataBinding.paperWidthView.visibility == View.VISIBLE) {
      dataBinding.paperWidthView.paperWidth
    } else {
      0
    }
    addNewFragment(
      MultiplePrintPreviewFragment.newInstance(
        pages.toIntArray(), viewModel,
        "7", PrintMode.Text, false, paperWidth
      ),
      R.id.fg_container
    )
  }

  companion object {
    /**
     * The name is stored under "NAME", which initTitleBar reads for the marquee title.
     */
    fun newInstance(txtName: CharSequence): WordChoosePageFragment {
      val args = Bundle().apply {
        putCharSequence("NAME", txtName)
      }
      return WordChoosePageFragment().apply {
        arguments = args
      }
    }
  }

  override fun viewModelClass(): Class<WordViewModel> {
    return WordViewModel::class.java
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
