/*
 * Shows a refreshable list of daily-smile entries. onInit wires pull-to-refresh to the view
 * model's load and triggers it at once, while observe rebuilds the list whenever data arrives and
 * stops the refresh indicator after each load outcome. A button posts a tab-change event and
 * closes the activity.
 */
package com.lantalix.wonderfulprinter.ui.dailysmile

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentDailySmileBinding
import com.lantalix.wonderfulprinter.entity.DailySmileEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.dailysmile.DailySmileAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class DailySmileFragment : BaseFragment<DailySmileViewModel, FragmentDailySmileBinding>(){
    /**
     * Replaced by a new instance on every data delivery, so it is initialised only after the first
     * successful load.
     */
    lateinit var adapter: DailySmileAdapter

    override fun layoutResourseId(): Int = R.layout.fragment_daily_smile

    override fun viewModelClass(): Class<DailySmileViewModel> = DailySmileViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInit() {
        dataBinding.smartRefresh.setOnRefreshListener {
            viewModel.loadDailySmileData()
        }
        // autoRefresh shows the indicator and fires the refresh listener, so the listener must be
        // registered before this call.
        dataBinding.smartRefresh.autoRefresh()
        dataBinding.smartRefresh.setEnableLoadMore(false)
        dataBinding.imgBack.setClickListener { requireActivity().onBackPressed() }
        dataBinding.tvGoCommunity.setClickListener{
            // Posts 3 on the "on_change_tab" bus channel before finishing, so observers of that
            // channel receive it.
            LiveEventBus.get<Int>("on_change_tab").post(3)
            requireActivity().finish()
        }
    }

    override fun observe() {
        viewModel.dailySmileData.observe(this) { initRclv(it) }
        // Any load result ends the refresh indicator
        viewModel.loadMoreStatus.observe(this) {
            dataBinding.smartRefresh.finishRefresh()
        }
    }

    /**
     * A new adapter is built for each result instead of updating the old one, so each refresh
     * replaces the whole list and replays the load animation.
     */
    private fun initRclv(list: List<DailySmileEntity>) {
        adapter = DailySmileAdapter()
        adapter.setNewData(list)
        adapter.openLoadAnimation()
        adapter.bindToRecyclerView(dataBinding.rclv)
    }
}
