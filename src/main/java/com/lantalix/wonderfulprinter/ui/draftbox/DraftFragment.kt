/*
 * Shows a paged two-column grid of drafts for one print function type, and sends a tapped draft
 * either back to the caller or into the matching editor. onInit reads the function type from the
 * arguments and the extra info from the host activity's intent. It then builds the adapter and
 * starts a refresh that resets curPage to 1 and asks the view model for drafts. observe feeds each
 * draftLiveData value into the adapter, replacing the data on page 1 and appending it on later
 * pages. An "on_draft_edit" bus event turns check mode on or off; in check mode, taps toggle
 * selection, checkedSize counts the checked items, and the delete button removes them through the
 * view model.
 */
package com.lantalix.wonderfulprinter.ui.draftbox

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.wonderfulprinter.databinding.FragmentDraftBinding
import com.lantalix.wonderfulprinter.entity.DraftEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.downloadDraft
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditActivity
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagActivity
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity
import com.lantalix.wonderfulprinter.ui.printbanner.PrintBannerActivity
import com.lantalix.wonderfulprinter.ui.printtemplate.PrintTemplateActivity
import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateType
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2
import com.lantalix.wonderfulprinter.widget.LoadMoreView
import com.lantalix.beautifulprinter.R

class DraftFragment : BaseFragment<DraftViewModel, FragmentDraftBinding>() {
    /**
     * Assigned in initAdapter; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var draftAdapter: DraftAdapter
    /**
     * Number of loaded drafts currently checked. checkItem, select-all and leaving check mode keep
     * it up to date, and it is compared with data.size to pick the select-all label.
     */
    var checkedSize = 0

    companion object {
        /**
         * @param printFunctionType 功能类型
         */
        fun newInstance(printFunctionType: Int): DraftFragment {
            // The function type is stored under "FUNCTION_TYPE", which onInit reads back with
            // requireArguments.
            val args = Bundle()
            args.putInt("FUNCTION_TYPE", printFunctionType)
            val fragment = DraftFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onInit() {
        // A missing EXTRA_INFO extra falls back to an empty string, so this field is never null.
        viewModel.extraInfo = requireActivity().intent.getStringExtra("EXTRA_INFO") ?: ""
        viewModel.printFunType = requireArguments().getInt("FUNCTION_TYPE")

        initAdapter()
        // Paging is done by the adapter's load-more listener, so the refresh layout's own
        // load-more is switched off.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener {
            // A pull restarts at page 1 and empties the list first; because curPage is 1, the
            // observer then replaces the data with setNewData instead of appending.
            viewModel.curPage = 1
            if (draftAdapter.data.size > 0) {
                draftAdapter.data.clear()
                draftAdapter.notifyDataSetChanged()
            }
            viewModel.getDrafts()
        }
        // autoRefresh fires the listener above, so the first page loads without a user pull.
        dataBinding.refreshLayout.autoRefresh()
        initClick()
    }

    private fun initAdapter() {
        dataBinding.draftList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        draftAdapter = DraftAdapter()
        draftAdapter.bindToRecyclerView(dataBinding.draftList)
        draftAdapter.openLoadAnimation()
        draftAdapter.setEmptyView(R.layout.layout_empty_personal_home, dataBinding.draftList)
        draftAdapter.setLoadMoreView(LoadMoreView())
        // Load-more calls getDrafts without changing curPage here, so any page advance has to come
        // from the view model.
        draftAdapter.setOnLoadMoreListener({ viewModel.getDrafts() }, dataBinding.draftList)
        draftAdapter.setOnItemClickListener { adapter, view, position ->
            val draft = draftAdapter.getItem(position)!!
            if (draftAdapter.isCheckMode) {
                checkItem(draft, position)
            } else {
                startTargetPage(draft)
            }
        }

    }

    private fun checkItem(draftEntity: DraftEntity, position: Int) {
        draftEntity.checked = !draftEntity.checked
        // Example: with 2 of 5 drafts checked, tapping an unchecked one makes checkedSize 3 and
        // enables delete; tapping a checked one brings it back to 1.
        if (draftEntity.checked) checkedSize++ else checkedSize--
        dataBinding.deleteText.isEnabled = checkedSize > 0
        // The label switches to "unselect all" only when every loaded draft is checked, for
        // example 5 of 5.
        dataBinding.selectAllText.setText(if (checkedSize == draftAdapter.data.size) R.string.unselected_all else R.string.select_all)
        draftAdapter.notifyItemChanged(position)
    }

    private fun initClick() {
        dataBinding.selectAllText.setClickListener {
            // The label text currently shown decides whether this click checks everything or
            // clears everything.
            if (dataBinding.selectAllText.text == getString(R.string.select_all)) {
                dataBinding.selectAllText.setText(R.string.unselected_all)
                draftAdapter.data.forEach {
                    it.checked = true
                }
                checkedSize = draftAdapter.data.size
            } else {
                dataBinding.selectAllText.setText(R.string.select_all)
                draftAdapter.data.forEach {
                    it.checked = false
                }
                checkedSize = 0
            }
            dataBinding.deleteText.isEnabled = checkedSize > 0
            draftAdapter.notifyDataSetChanged()
        }
        dataBinding.deleteText.setClickListener {
            // The checked drafts are copied into a list before the dialog opens, so the delete
            // acts on what was checked at the moment of the click.
            val checkedList = draftAdapter.data.filter { it.checked }
            ConfirmDialog2(
                requireActivity(),
                getString(R.string.are_you_sure_delete),
                "",
                ""
            ) {
                // On success, the current draftLiveData list is cleared (the !! throws if it was
                // never set) and the deleted items are removed from the adapter. Then
                // "on_draft_delete_success" is posted so other listeners can react.
                viewModel.deleteDraft(checkedList) {
                    ToastUtils.showShort(R.string.delete_succ)
                    viewModel.draftLiveData.value!!.clear()
                    draftAdapter.data.removeAll(checkedList)
                    draftAdapter.notifyDataSetChanged()
                    LiveEventBus.get<Boolean>("on_draft_delete_success").post(true)
                }
            }.show()

        }
    }

    override fun observe() {
        viewModel.draftLiveData.observe(this, Observer {
            if (viewModel.curPage == 1) {
                // Page 1 replaces the data with a mutable copy; every later page is appended.
                draftAdapter.setNewData(it.toMutableList())
            } else {
                draftAdapter.addData(it)
            }
        })

        viewModel.loadMoreStatus.observe(this, Observer {
            when (it) {
                LoadMoreStatus.Success -> draftAdapter.loadMoreComplete()
                LoadMoreStatus.NoMoreData -> draftAdapter.loadMoreEnd(false)
                LoadMoreStatus.Fail -> draftAdapter.loadMoreFail()
                else -> {}
            }
            // Runs for every status, including load-more results. The refresh is marked as failed
            // only on Fail.
            dataBinding.refreshLayout.finishRefresh(it != LoadMoreStatus.Fail)
        })
        LiveEventBus.get("on_draft_edit", Boolean::class.java).observe(this, Observer {
            // true shows the bottom bar and enters check mode. false clears every check and resets
            // the label, the delete button and the count.
            dataBinding.containerLayout.visibility = if (it) View.VISIBLE else View.GONE
            draftAdapter.isCheckMode = it
            if (!it) {
                draftAdapter.data.forEach {
                    it.checked = false
                }
                dataBinding.selectAllText.setText(R.string.select_all)
                dataBinding.deleteText.isEnabled = false
                checkedSize = 0
            }
            draftAdapter.notifyDataSetChanged()
        })

    }

    private fun startTargetPage(item: DraftEntity) {
        // -1 means the activity was not launched with PRINT_FUN_TYPE; in that case the draft is
        // routed by this fragment's own printFunType.
        val intentFunType = requireActivity().intent.getIntExtra("PRINT_FUN_TYPE", -1)
        val intentExtraInfo = requireActivity().intent.getStringExtra("EXTRA_INFO")
        if (intentFunType != -1) {
            // Opened with a print function type: hand the selected draft back instead of opening an editor
            if (intentFunType == "13".toInt() && intentExtraInfo == "3"
                || intentFunType == "18".toInt()
                || intentFunType == "23".toInt()
            ) {
                // Downloads the draft file and passes the draft id and the downloaded content to
                // the Flutter "loadDraft" method. The activity finishes only inside the callback,
                // after the download returns.
                downloadDraft<String>(this@DraftFragment, item.file_url) {
                    LantalixFlutterActivity.getFlutterMethodChannel("FLUTTER_ENGINE_KEY").invokeMethod("loadDraft", listOf(item.id.toString(), it))
                    requireActivity().finish()
                }
            } else {
                // Every other caller type receives the whole draft through the "on_draft_select"
                // bus event.
                LiveEventBus.get<DraftEntity>("on_draft_select").post(item)
                requireActivity().finish()
            }
        } else {
            // Function types not listed here do nothing on tap.
            when (viewModel.printFunType) {
                "1".toInt() -> {
                    //编辑纸草稿箱列表点击操作

                    if (item.extra_info == "0") {
                        // extra_info "0" opens the standard editor; any other value opens the
                        // horizontal variant.
                        EditPaperActivity.startFromDraft(requireContext(), item)
                    } else {
                        EditPaperActivity.startHorizontalFromDraft(requireContext(), item)
                    }
                }
                "13".toInt() -> {
                    // extra_info "2" opens MakeTagActivity; any other value downloads the file and
                    // opens the Flutter tag page with it.
                    if (item.extra_info == "2") {
                        MakeTagActivity.startFromDraft(requireContext(), item)
                    } else {
                        downloadDraft<String>(this@DraftFragment, item.file_url) { fileJson ->
                            LantalixFlutterActivity.startWithPrintTag(requireContext(), null, item.id, fileJson)
                        }
                    }

                }
                "2".toInt() -> {
                    PrintTemplateActivity.startFromDraft(requireContext(), TemplateType.Todo.code, item)
                }
                "4".toInt() -> {
                    PrintTemplateActivity.startFromDraft(requireContext(), TemplateType.Note.code, item)
                }
                "18".toInt() -> {
                    downloadDraft<String>(this@DraftFragment, item.file_url) { fileJson ->
                        LantalixFlutterActivity.startWithCalendar(requireContext(), -1, item.id, fileJson)
                    }
                }
                "23".toInt() -> {
                    downloadDraft<String>(this@DraftFragment, item.file_url) { json ->
                        LantalixFlutterActivity.startCommonTemplate(requireContext(), -1, null, -1, item.id, json)
                    }
                }
                "8".toInt() -> {
                    PrintBannerActivity.startFromDraft(requireActivity(), item)
                }
                "11".toInt() -> {
                    CurriculumTableEditActivity.startForDraft(requireContext(), item)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutResourseId() = R.layout.fragment_draft

    override fun viewModelClass(): Class<DraftViewModel> = DraftViewModel::class.java
}
