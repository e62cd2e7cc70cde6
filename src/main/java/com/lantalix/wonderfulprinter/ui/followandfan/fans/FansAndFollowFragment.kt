/*
 * Shows one user's followers or followed users as a paged list with pull-to-refresh. newInstance
 * puts the uid and the chosen API path into the arguments, and onInit hands both to the view
 * model. onInit then sets up the adapter and observes the paged list and the network status. The
 * status controls the refresh header animation and switches between the list and the empty view,
 * and a pull-down asks the view model to reload.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FansFragmentBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator

class FansAndFollowFragment :
    BaseFragment<FansAndFollowViewModel, FansFragmentBinding>() {


    override fun layoutResourseId() = R.layout.fans_fragment
    override fun viewModelClass() = FansAndFollowViewModel::class.java

    companion object {
         var fansUidKey = "FansUidKey"
         var requestPath = "RequestPath"
        fun newInstance(uid: Int, isFans: Boolean): FansAndFollowFragment {
            val fragment = FansAndFollowFragment()
            val bundle = Bundle()
            bundle.putInt(fansUidKey, uid)
            // The flag only selects the endpoint: newInstance(5, true) stores uid 5 with the
            // followers path, and newInstance(5, false) stores it with the follows path.
            val path = if (isFans) "/api/v2_0/userIn/userFollowers" else "/api/v2_0/userIn/userFollows"
            bundle.putString(requestPath, path)
            fragment.arguments = bundle
            return fragment
        }

        
    }


    override fun onInit() {

        // The path must be assigned before uid, because the uid setter throws on an empty path and
        // builds its factory from it.
        viewModel.requestPath=requireArguments().getString(requestPath,"")
        viewModel.uid = requireArguments().getInt(fansUidKey)
        val adapter = FansAndFollowAdapter(viewModel)

        dataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FansAndFollowFragment.context)
            setAdapter(adapter)
            setNestedScrollingEnabled(true)
            itemAnimator = MyDefaultItemAnimator()
        }



        // Observers attach only after uid is set, because that setter replaces both LiveData
        // objects observed here.
        viewModel.mFansLiveData.observe(viewLifecycleOwner) {
            if (it != null)
                adapter.submitList(it)
        }
        viewModel.networkStatus.observe(viewLifecycleOwner) {
            adapter.updateNetworkStatus(it)
            if (it == NetworkStatus.INITIAL_LOADING) {
                // During the first load the header animation starts only if the header is not
                // already showing, for example after a user pull.
                if (!dataBinding.refreshLayout.state.isHeader) {
                    dataBinding.refreshLayout.autoRefreshAnimationOnly()
                }
            } else {
                dataBinding.refreshLayout.finishRefresh()
                if (it == NetworkStatus.INITIAL_EMPTY) {
                    dataBinding.recyclerView.setVisibility(View.GONE)
                    dataBinding.noDataBinding.getRoot().setVisibility(
                        View.VISIBLE
                    )
                } else {
                    dataBinding.recyclerView.setVisibility(View.VISIBLE)
                    dataBinding.noDataBinding.getRoot().setVisibility(
                        View.GONE
                    )
                }
            }
        }

        //refreshLayout的 网络完成和下拉刷新处理
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener({
            viewModel.refresh()
        })

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
