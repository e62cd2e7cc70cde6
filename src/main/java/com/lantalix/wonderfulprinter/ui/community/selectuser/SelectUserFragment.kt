/*
 * Lets the user pick someone to @-mention, either by searching by keyword or from the embedded
 * friend list. Typed text is stripped of spaces and debounced to 500 ms before
 * SelectUserViewModel.searchUser runs. Results come back through the view model's LiveData into
 * SearchUserAdapter. A pick is posted on the LiveEventBus key "on_at_user_select", and the
 * activity then backs out. Tapping the "@keyword" label posts a made-up UserBean instead of a
 * searched user.
 */
package com.lantalix.wonderfulprinter.ui.community.selectuser

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentSelectUserBinding
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity
import com.lantalix.wonderfulprinter.entity.UserBean
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.followandfan.myfollows.MyFriendFragment
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class SelectUserFragment : BaseFragment<SelectUserViewModel, FragmentSelectUserBinding>() {

    val searchUserAdapter = SearchUserAdapter()
    /**
     * The friend list is built once, when the fragment is constructed, using the user id that
     * PrinterDatabase holds at that moment.
     */
    val myFriendFragment = MyFriendFragment.newInstance(PrinterDatabase.peekInstance().getUserId(),true)

    private fun initAdapter() {
        searchUserAdapter.bindToRecyclerView(dataBinding.rclvSearchResult)
        searchUserAdapter.openLoadAnimation()
        searchUserAdapter.setOnItemClickListener { adapter, _, position ->
            LiveEventBus.get<UserBean>("on_at_user_select").post((adapter.data[position] as? FollowAndFanEntity)?.user)
            requireActivity().onBackPressed()
        }
    }

    private fun initEditText() {
        dataBinding.edtSearch.setClickListener {  }
        dataBinding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Spaces are removed before searching, so "to m" searches "tom".
                val keyword = dataBinding.edtSearch.text?.toString()?.replace(" ", "")
                if (!TextUtils.isEmpty(keyword)) {
                    // The IME search key searches right away, without waiting for the debounce.
                    viewModel.searchUser(keyword!!)
                }
            }
            // Returning false leaves the default editor-action handling in place.
            return@setOnEditorActionListener false
        }

        val searchCallback: (String) -> Unit = {
            viewModel.searchUser(it)
        }

        //输入停止500毫秒后再搜索
        val observable: Observable<String> = Observable.create<String> { emitter ->
            dataBinding.edtSearch.addTextChangedListener(object : TextWatcher {
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable) {
                    val newKeyword = s.toString().replace(" ", "")
                    dataBinding.tvAtName.text = "@$newKeyword"
                    // An empty keyword clears the results and hides both the list and the
                    // empty-result text, without emitting.
                    if (!TextUtils.isEmpty(newKeyword)) {
                        emitter.onNext(newKeyword)
                        showRecyclerView(true)
                    } else {
                        searchUserAdapter.data.clear()
                        searchUserAdapter.notifyDataSetChanged()
                        showEmptyResultView(false)
                        showRecyclerView(false)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        }.debounce(500, TimeUnit.MILLISECONDS)
        // debounce forwards a keyword only after 500 ms without a newer one. Typing "a", "ab",
        // "abc" quickly therefore searches "abc" once.
        autoDispose(observable.subscribe(searchCallback))
        dataBinding.edtSearch.requestFocus()
        // The soft keyboard is shown 200 ms after focus is requested, not in the same frame.
        dataBinding.edtSearch.postDelayed({
            KeyboardUtils.showSoftInput(requireActivity())
        },200)
    }

    override fun onInit() {
        // The friend list is attached before the adapter and the search box are wired up.
        addNewFragmentInternal(myFriendFragment, R.id.fl_my_friend_container)
        initAdapter()
        initEditText()

        dataBinding.tvCancel.setClickListener {
            requireActivity().onBackPressed()
        }

        dataBinding.tvAtName.setClickListener {
            var userBean = UserBean()
            userBean.nickname = dataBinding.tvAtName.text.toString()
            // The posted user has id -1, and its nickname is the label text, leading "@" included.
            userBean.id = -1
            LiveEventBus.get<UserBean>("on_at_user_select").post(userBean)
            requireActivity().onBackPressed()
        }
    }

    internal fun showEmptyResultView(isShow: Boolean) {
        // INVISIBLE hides the view but keeps its space in the layout.
        dataBinding.tvEmpty.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    internal fun showRecyclerView(isShow: Boolean) {
        dataBinding.llBlock.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun layoutResourseId(): Int = R.layout.fragment_select_user

    override fun viewModelClass(): Class<SelectUserViewModel> = SelectUserViewModel::class.java

    override fun observe() {
        viewModel.getUserListLiveData().observe(this, Observer { data ->
            if (!TextUtils.isEmpty(dataBinding.edtSearch.text?.toString()?.replace(" ", ""))) {
                // A null or empty result shows the empty-result text.
                if (data.isNullOrEmpty()) {
                    showEmptyResultView(true)
                } else {
                    showEmptyResultView(false)
                }
                if(!TextUtils.isEmpty(dataBinding.edtSearch.text)){
                    searchUserAdapter.setNewData(data)
                }
            } else {
                showEmptyResultView(false)
            }
        })
    }

    companion object {
        /**
         * The fragment is given an empty arguments bundle.
         */
        fun newInstance(): SelectUserFragment {
            val args = Bundle()
            val fragment = SelectUserFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
