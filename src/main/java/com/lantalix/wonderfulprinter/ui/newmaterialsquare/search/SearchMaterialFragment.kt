/*
 * Runs a search screen for material labels. Text typed into the search box goes through a
 * debounced stream to the view model's label search, and the results fill a label list. Picking a
 * label from the results, history tags or hot tags writes its name into the box, records it in
 * history, stores its id and count on the view model and starts a refresh that fills a two-column
 * material grid. LiveData observers decide which of the result list, refresh layout, empty text
 * and label panels are visible. onInit registers with EventBus and sets isFromSearch; onDestroy
 * undoes both and saves the history list.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentSearchMaterialBinding
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent
import com.lantalix.wonderfulprinter.entity.SearchMaterialLabel
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialDetailBottomDialog
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.SharedMaterialRepository
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.MaterialStaggerListAdapter
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.SearchLabelResultAdapter
import com.lantalix.wonderfulprinter.widget.FlowLayout
import com.lantalix.wonderfulprinter.widget.flowlayout.TagAdapter
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * 素材搜索页面
 */
class SearchMaterialFragment :
    BaseFragment<SearchMaterialViewModel, FragmentSearchMaterialBinding>() {

    companion object {

        /**
         * Shared by every instance of the fragment: set true in onInit and false in onDestroy.
         */
        var isFromSearch = false

        fun newInstance() = SearchMaterialFragment()
    }

    /**
     * 程序设置输入框文本时，跳过一次文本变化回调
     */
    internal var disableTextChange = false
    /**
     * Set by the pull-to-refresh listener so the next materialList emission replaces the grid
     * instead of appending to it; cleared once that emission is used.
     */
    private var isRefresh = false
    /**
     * True only until the first materialList emission has been handled.
     */
    private var isFirst = true
    /**
     * Holds the debounced text subscription made in initEdt; it is disposed in onDestroyView and
     * before initEdt creates a new one.
     */
    private var searchDisposable: Disposable? = null

    internal val searchLabelResultAdapter = SearchLabelResultAdapter()
    private val materialStaggerListAdapter = MaterialStaggerListAdapter()

    override fun layoutResourseId(): Int {
        return R.layout.fragment_search_material
    }

    override fun viewModelClass(): Class<SearchMaterialViewModel> {
        return SearchMaterialViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops debounced searches from reaching the view model after the view is
        // destroyed.
        searchDisposable?.dispose()
        searchDisposable = null
    }

    override fun observe() {
        // A result hides the material grid and shows the result list. The empty text appears only
        // when the result is empty and the box still has text: no matches for "xyz" shows it, but
        // a cleared box hides it.
        viewModel.searchResult.observe(this) { data ->
            dataBinding.refreshLayout.visibility = View.INVISIBLE
            dataBinding.searchResultList.visibility = View.VISIBLE
            if (data.isNullOrEmpty() && !TextUtils.isEmpty(dataBinding.searchEdit.text)) {
                dataBinding.emptyText.visibility = View.VISIBLE
            } else {
                dataBinding.emptyText.visibility = View.GONE
            }
            // Results that arrive after the box was cleared are dropped. Their data list is
            // cleared without a notify, while the text watcher has already cleared and notified.
            if (!TextUtils.isEmpty(dataBinding.searchEdit.text)) {
                dataBinding.searchResultList.post {
                    searchLabelResultAdapter.setNewData(data)
                }
            } else {
                searchLabelResultAdapter.data.clear()
            }
        }
        // Material pages hide the label result list. The refresh layout is made visible only from
        // the second emission onward.
        viewModel.materialList.observe(this) { list ->
            dataBinding.searchResultList.visibility = View.INVISIBLE
            // The first emission leaves the refresh layout hidden; only later emissions reveal it.
            if (!isFirst) {
                dataBinding.refreshLayout.visibility = View.VISIBLE
            }
            isFirst = false
            dataBinding.searchResultList.post {
                // On a refresh the old items are cleared before adding page 0, so they are
                // replaced. Load-more pages skip this and are appended.
                if (isRefresh) {
                    materialStaggerListAdapter.data.clear()
                    isRefresh = false
                }
                materialStaggerListAdapter.addData(list)
            }
        }
        // When there is no more data, further load-more is disabled. Both spinners are then
        // stopped.
        viewModel.hasMoreData.observe(this) {
            dataBinding.refreshLayout.setNoMoreData(!it)
            finishLoading()
        }

        viewModel.networkOperationEventMutableLiveData.observe(this) { event ->
            val status: NetworkOperationEvent.Status? = event.status
            // Both ENDED and FAILED stop the spinners, so a failed request does not leave a
            // refresh or load-more indicator running.
            if (status == NetworkOperationEvent.Status.ENDED ||
                status == NetworkOperationEvent.Status.FAILED
            ) {
                finishLoading()
            }
        }
        // The history panel is shown only for a non-empty list. The adapter is notified in both
        // cases so the tags redraw from the data it holds.
        viewModel.historyLabelList.observe(this) { list ->
            if (list.isNotEmpty()) {
                showHistoryLabel(true)
                dataBinding.historyLabelFlow.adapter.notifyDataChanged()
            } else {
                dataBinding.historyLabelFlow.adapter.notifyDataChanged()
                showHistoryLabel(false)
            }

        }

        // An empty hot list leaves the hot tags as they are.
        viewModel.hotLabelList.observe(this) { list ->
            if (list.isNotEmpty()) {
                dataBinding.hotLabelFlow.adapter.notifyDataChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the history under a fixed key. The !! requires historyLabelList to hold a value by
        // the time the fragment is destroyed.
        KeyValueStore.putObject(
            "MATERIAL_HISTORY_LABEL",
            viewModel.historyLabelList.value!!
        )
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        isFromSearch = false
        // Clears the view model reference that the material item click hands to
        // SharedMaterialRepository.
        SharedMaterialRepository.getInstance().setSearchMaterialViewModel(null)
    }

    /**
     * The tag adapters are built from the lists' current values before loadHotMaterialLabels runs.
     * The observers' notifyDataChanged calls redraw whatever those adapters hold.
     */
    override fun onInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isFromSearch = true
        dataBinding.cancelText.setClickListener {
            // 返回键
            requireActivity().onBackPressed()
        }
        initSearchResultRclv()
        initMaterialRclv()


        dataBinding.refreshLayout.setOnRefreshListener {
            // isRefresh must be set before the request, so that the resulting emission clears the
            // old grid. Each refresh asks for page 0 of the currently selected label id.
            isRefresh = true
            viewModel.refresh(viewModel.curSelectLabelId, 0)
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreMaterials()
        }

        initEdt()

        dataBinding.searchEdit.requestFocus()
        // The keyboard is requested 200 ms after focus instead of immediately.
        dataBinding.searchEdit.postDelayed({
            KeyboardUtils.showSoftInput(requireActivity())
        }, 200)

        dataBinding.clearImage.setClickListener {
            // Clearing history empties the list, and the history observer then hides the history
            // panel.
            viewModel.clearHistory()
        }

        initHotAndHistoryLabels()
        viewModel.loadHotMaterialLabels()
    }

    private fun initHotAndHistoryLabels() {
        // Both flow layouts inflate the same TextView item and show the label name. A null label
        // gives null text.
        dataBinding.hotLabelFlow.adapter =
            object : TagAdapter<SearchMaterialLabel>(viewModel.hotLabelList.value) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    t: SearchMaterialLabel?
                ): View {
                    val view = LayoutInflater.from(parent!!.context).inflate(
                        R.layout.item_flow_layout_material_search_label, parent, false
                    ) as TextView
                    view.text = t?.name
                    return view
                }
            }
        dataBinding.historyLabelFlow.adapter = object :
            TagAdapter<SearchMaterialLabel>(viewModel.historyLabelList.value) {

            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: SearchMaterialLabel?
            ): View {
                val view = LayoutInflater.from(parent!!.context).inflate(
                    R.layout.item_flow_layout_material_search_label,
                    parent,
                    false
                ) as TextView
                view.text = t?.name
                return view
            }
        }
        // The one listener serves both flow layouts. It reads the label from whichever layout was
        // tapped, hides the label panel and takes the same path as a result-list click. Returning
        // true consumes the click.
        val tagClick = TagFlowLayout.OnTagClickListener { _, position, parent ->
            showLabel(false)
            onMaterialLabelSelected((parent as TagFlowLayout).adapter.getItem(position) as SearchMaterialLabel)
            true
        }
        dataBinding.historyLabelFlow.setOnTagClickListener(tagClick)
        dataBinding.hotLabelFlow.setOnTagClickListener(tagClick)
    }

    private fun initMaterialRclv() {
        // Sets up a two-column vertical staggered grid. A click passes this view model to
        // SharedMaterialRepository before opening the detail dialog, and onDestroy clears that
        // reference.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        dataBinding.materialList.layoutManager = layoutManager
        dataBinding.materialList.adapter = materialStaggerListAdapter
        materialStaggerListAdapter.setOnItemClickListener { _, _, position ->
            SharedMaterialRepository.getInstance().setSearchMaterialViewModel(viewModel)
            MaterialDetailBottomDialog.newInstance(materialStaggerListAdapter.getItem(position), true)
                .show(parentFragmentManager, "MaterialDetailBottomDialog")
        }
    }

    private fun initSearchResultRclv() {
        dataBinding.searchResultList.adapter = searchLabelResultAdapter
        // Looks up the tapped label by position in the adapter's current data.
        searchLabelResultAdapter.setOnItemClickListener { _, _, position ->
            val selectedLabel = searchLabelResultAdapter.data[position]
            onMaterialLabelSelected(selectedLabel)
        }
    }

    private fun onMaterialLabelSelected(selectedLabel: SearchMaterialLabel) {
        // Set before setText so the text watcher skips this one change and does not start a label
        // search for the label's own name.
        disableTextChange = true
        dataBinding.searchEdit.setText(selectedLabel.name)
        dataBinding.searchEdit.setSelection(dataBinding.searchEdit.text.length)
        viewModel.addHistoryLabel(selectedLabel)
        dataBinding.searchEdit.isCursorVisible = false
        KeyboardUtils.hideSoftInput(requireActivity())
        // The id and count must be stored before autoRefresh, because the refresh listener reads
        // curSelectLabelId to request page 0.
        viewModel.curSelectLabelId = selectedLabel.id
        viewModel.curSelectTotalCount = selectedLabel.count
        dataBinding.refreshLayout.autoRefresh()
    }

    private fun finishLoading() {
        // Stops both indicators no matter which one is running.
        dataBinding.refreshLayout.finishRefresh()
        dataBinding.refreshLayout.finishLoadMore()
    }

    internal fun showLabel(show: Boolean) {
        // INVISIBLE hides the labels but keeps their layout space.
        dataBinding.labelLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun showHistoryLabel(show: Boolean) {
        dataBinding.historyLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Delivered on the main thread. A null event or a null material shows a failure toast;
     * otherwise the detail dialog opens the same way as from a grid click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDialogEvent(event: Event.showMaterialDetailBottomDialogEvent?) {
        if (event == null || event.material == null) {
            ToastUtils.showShort(R.string.get_material_entity_failed)
            return
        }
        MaterialDetailBottomDialog.newInstance(event.material, true)
            .show(parentFragmentManager, "MaterialDetailBottomDialog")
    }

    private fun initEdt() {
        // Tapping the box brings back the cursor, empties the material grid and switches the view
        // back to the label result list.
        dataBinding.searchEdit.setClickListener {
            dataBinding.searchEdit.isCursorVisible = true
            materialStaggerListAdapter.data.clear()
            materialStaggerListAdapter.notifyDataSetChanged()
            dataBinding.refreshLayout.visibility = View.INVISIBLE
            dataBinding.searchResultList.visibility = View.VISIBLE
        }

        // The keyboard search action searches at once with spaces removed, so "red cat" becomes
        // "redcat". Blank input is ignored, and returning false leaves the default action handling
        // in place.
        dataBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = dataBinding.searchEdit.text?.toString()?.replace(" ", "")
                if (!content.isNullOrEmpty()) {
                    viewModel.searchLabel(content)
                }
            }
            return@setOnEditorActionListener false
        }
        searchDisposable?.dispose()
        // Wraps a TextWatcher in an Observable. debounce(500 ms) passes on only the last text
        // after a 500 ms pause: typing "c", "ca", "cat" quickly gives one search for "cat". With
        // no scheduler given, debounce emits on RxJava's computation scheduler, so searchLabel is
        // called off the main thread.
        searchDisposable = Observable.create<String> { emitter ->
            dataBinding.searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Skips exactly one change after a programmatic setText and then resets the
                    // flag.
                    if(disableTextChange) {
                        disableTextChange = false
                        return
                    }
                    // Spaces are stripped first. Non-empty text is emitted and hides the label
                    // panel. Empty text, such as "   ", immediately clears the results, hides the
                    // empty text and the grid, and shows the label panel again, without waiting
                    // for the debounce.
                    s.toString().replace(" ","").run {
                        if (!TextUtils.isEmpty(this)) {
                            emitter.onNext(this)
                            showLabel(false)
                        } else {
                            searchLabelResultAdapter.data.clear()
                            searchLabelResultAdapter.notifyDataSetChanged()
                            dataBinding.emptyText.visibility = View.GONE
                            dataBinding.refreshLayout.visibility = View.INVISIBLE
                            showLabel(true)
                        }
                    }

                }

            })
        }.debounce(500, TimeUnit.MILLISECONDS)
            .subscribe { content ->
                viewModel.searchLabel(content)
            }
    }
}
