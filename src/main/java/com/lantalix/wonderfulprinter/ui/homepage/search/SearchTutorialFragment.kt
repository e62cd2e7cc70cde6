/*
 * Lets the user type a keyword and lists matching tutorial topics. Each edit cancels and reposts a
 * delayed runnable, so a search runs only after 500 ms without typing. The runnable skips a
 * keyword it already searched, blanks the screen on empty input, and otherwise asks the view
 * model, whose LiveData refills the adapter in observe. A shared-element callback on the host
 * activity controls cursor and keyboard around the entry transition, and tapping a row opens the
 * detail screen for that item's id.
 */
package com.lantalix.wonderfulprinter.ui.homepage.search

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.app.SharedElementCallback

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentSearchTutorialBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.community.BoliSpecialDetailActivity
import com.lantalix.wonderfulprinter.ui.homepage.UseTutorialAdapter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class SearchTutorialFragment :
    BaseFragment<SearchTutorialViewModel, FragmentSearchTutorialBinding>() {
    /**
     * Replaced in onInit by the activity's "FORM" extra (also 1 when absent) and passed to every
     * search.
     */
    private var form = 1
    override fun viewModelClass(): Class<SearchTutorialViewModel> =
        SearchTutorialViewModel::class.java

    override fun observe() {
        super.observe()

        // Tied to the view lifecycle so results stop arriving once the view is gone; each emission
        // replaces the whole list before the empty view is toggled.
        viewModel.useTutorialLiveData.observe(viewLifecycleOwner) {
            mTutorialAdapter.setNewData(it)
            PrintUtils.toggleEmptyView(mTutorialAdapter, dataBinding.recycleViewTutorial, dataBinding.includeErrorView.root)
        }
    }


    private val mTutorialAdapter: UseTutorialAdapter by lazy {
        val mAdapter = UseTutorialAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // getItem can give null, in which case the click does nothing.
                item?.let {
                    BoliSpecialDetailActivity.start(
                        requireContext(),
                        it.id.toString()
                    )
                }
            }
        }
        mAdapter
    }
    /**
     * Last keyword actually searched; empty means nothing is searched yet.
     */
    private var preKeyWord: String = ""
    private val mSearchRunnable: Runnable by lazy {
        Runnable {
            val keyWord = dataBinding.editTextSearch.text?.toString() ?: ""
            // Example: a search ran for "ab", the user types "c" and deletes it within 500 ms; the
            // runnable sees "ab" again and sends no request.
            if (preKeyWord == keyWord) {
                return@Runnable
            }
            // Resetting preKeyWord lets the same keyword search again later, and both list and
            // empty view are hidden so a blank box shows nothing rather than the no-content tip.
            if (keyWord.isEmpty()) {
                preKeyWord = ""
                mTutorialAdapter.data.clear()
                mTutorialAdapter.notifyDataSetChanged()
                dataBinding.recycleViewTutorial.visibility = View.GONE
                dataBinding.includeErrorView.root.visibility = View.GONE
                return@Runnable
            }
            // Set before the request, so a repeat is skipped even while the request is still
            // pending.
            preKeyWord = keyWord
            viewModel.search(keyWord, form)
        }
    }

    override fun onInit() {
        form = requireActivity().intent.getIntExtra("FORM", 1)
        // True until the first onSharedElementEnd, which is treated as the entry transition; any
        // later call clears the text instead.
        var enter = true
        dataBinding.editTextSearch.isCursorVisible = false
        // Must match the shared element name the caller used in its ActivityOptions for the
        // transition to pair the views.
        dataBinding.editTextSearch.transitionName = SEARCH_TRANSITION_NAME
        requireActivity().setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementStart(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                dataBinding.editTextSearch.isCursorVisible = false
            }
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                dataBinding.editTextSearch.isCursorVisible = false
                if (enter) {
                    dataBinding.editTextSearch.isCursorVisible = true
                    enter = false
                    // The keyboard opens 350 ms after the entry transition has finished.
                    dataBinding.editTextSearch.postDelayed({
                        KeyboardUtils.showSoftInput(requireActivity())
                    }, 350)

                }else{
                    dataBinding.editTextSearch.setText("")
                    dataBinding.editTextSearch.isCursorVisible = false
                }
            }
        })
        //  无消息空布局
        dataBinding.includeErrorView.errorImage.setImageResource(
            R.drawable.quanju_queshengtu_meiyouneirong
        )
        dataBinding.includeErrorView.setMessage(StringUtils.getString(R.string.home_page_no_content_tip))
        dataBinding.recycleViewTutorial.adapter = mTutorialAdapter
        dataBinding.recycleViewTutorial.addItemDecoration(
            DefaultItemDecoration(
                Color.parseColor("#f4f4f4"), 4, 2
            )
        )
        dataBinding.recycleViewTutorial.itemAnimator = MyDefaultItemAnimator()

        dataBinding.imageViewBack.setClickListener {
            requireActivity().onBackPressed()
        }
        dataBinding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example: typing "a", "b", "c" 100 ms apart leaves one pending run, 500 ms after "c",
            // which searches "abc".
            override fun afterTextChanged(s: Editable?) {
                dataBinding.editTextSearch.removeCallbacks(mSearchRunnable)
                dataBinding.editTextSearch.postDelayed(mSearchRunnable, 500)
            }
        })
    }

    override fun layoutResourseId(): Int = R.layout.fragment_search_tutorial
    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending search so the runnable does not fire after the fragment is destroyed.
        dataBinding.editTextSearch.removeCallbacks(mSearchRunnable)
    }

    companion object {
        const val SEARCH_TRANSITION_NAME = "SEARCH_TRANSITION_NAME"
        fun newInstance(): SearchTutorialFragment = SearchTutorialFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
