/*
 * Shows the user's wrong books in a three-column grid with a visible section and a hidden section,
 * and lets the user reorder them, move them between sections, create, edit and delete them. The
 * shared list from WrongBookCommonViewModel is split on the hidden field into adapter rows: a
 * visible title, visible books or a placeholder, the hidden title, then hidden books or a
 * placeholder. A drag that changes section flips the book's hidden value, adjusts the two counters
 * and sends the new id lists to the view model. Dialog results adjust the same counters, and
 * updateEmptyContentView keeps the placeholders in step with them.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.manager

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import android.annotation.SuppressLint
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentManagerWrongBookBinding
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookCommonViewModel
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.IWrongBookMultiTypeInterface
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.ManagerWrongBookAdapter
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongBookMultiTypeEmptyContent
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongBookMultiTypeTitle
import com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookIconListDialogFragment
import com.chad.library.adapter.base.listener.OnItemDragListener

class ManagerWrongBookFragment : BaseFragment<ManagerWrongBookViewModel, FragmentManagerWrongBookBinding>() {
    lateinit var dragAdapter: ManagerWrongBookAdapter
    var normalTitleIndex = 0
        private set
    var hiddenTitleIndex = 0
    /**
     * One shared title instance, so its row can be found again with indexOf after drags and
     * inserts move it.
     */
    var hiddenTitle = WrongBookMultiTypeTitle(title = "不可见")
    /**
     * The counters are kept by hand on every drag, create and delete, and updateEmptyContentView
     * trusts them instead of counting the adapter rows.
     */
    var hiddenItemCount: Int = 0
    var normalItemCount: Int = 0
    /**
     * The normal placeholder's alpha flag is rewritten each time it is shown or hidden, so the
     * value given here is only the start.
     */
    val normalEmptyContent = WrongBookMultiTypeEmptyContent(alphaIsZeroIfNeed = true, type = "NORMAL")
    val hiddenEmptyContent = WrongBookMultiTypeEmptyContent(alphaIsZeroIfNeed = false, type = "HIDDEN")

    private val normalWrongBookLayoutManager by lazy {
        GridLayoutManager(requireContext(), 3)
    }
    private val commonViewModel by lazy {
        ViewModelProvider(requireActivity() as WrongBookHomeActivity).get(
                WrongBookCommonViewModel::class.java
        )
    }

    /**
     * Reloads the shared list only if this screen changed something. It then disables itself and
     * dispatches back again, so the dispatcher skips this callback and the normal back handling
     * runs instead of looping here.
     */
    private val onBackPressed by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    if (viewModel.whetherUpdateWrongBook || viewModel.whetherCreateWrongBook || viewModel.whetherDeleteWrongBook || viewModel.whetherUpdateWrongBookInfo) {
                        commonViewModel.loadUserWrongBook()
                    }
                }

                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun observe() {
        super.observe()
        // Appends rows to the adapter. With an empty adapter, 2 visible and 1 hidden books give
        // [title, v1, v2, hiddenTitle, h1], and hiddenTitleIndex becomes 3.
        commonViewModel.getUserWrongBookList().observe(viewLifecycleOwner) {
            val normalWrongBookList = arrayListOf<UserWrongBookEntity>()
            val hiddenWrongBookList = arrayListOf<UserWrongBookEntity>()

            it.forEach { entity ->
                if (entity.hidden == 0) normalWrongBookList.add(entity) else hiddenWrongBookList.add(
                        entity
                )
            }
            dragAdapter.addData(WrongBookMultiTypeTitle(title = "可见"))
            normalItemCount = normalWrongBookList.size
            if (normalItemCount == 0) {
                dragAdapter.normalEmptyContentFirstIsVisible = true
                normalEmptyContent.alphaIsZeroIfNeed = true
                dragAdapter.addData(normalEmptyContent)
            } else {
                normalEmptyContent.alphaIsZeroIfNeed = false
                dragAdapter.addData(normalWrongBookList)
            }
            // Read before the hidden title is added, so it is the position the title takes.
            hiddenTitleIndex = dragAdapter.data.size
            dragAdapter.addData(hiddenTitle)

            hiddenItemCount = hiddenWrongBookList.size

            if (hiddenItemCount == 0) {
                dragAdapter.addData(hiddenEmptyContent)
            } else {
                dragAdapter.addData(hiddenWrongBookList)
            }
        }

    }

    override fun onInit() {
        dataBinding.titleBar.findViewById<TextView>(R.id.title_middle).textSize = 17f
        dragAdapter = ManagerWrongBookAdapter()
        // Only book rows open the dialog, because titles and placeholders are not
        // UserWrongBookEntity. hidden == 1 is passed so a later delete lowers the right counter.
        dragAdapter.setOnItemClickListener { adapter, view, position ->
            val item = dragAdapter.getItem(position) as IWrongBookMultiTypeInterface
            if (item is UserWrongBookEntity) {
                showCreateWrongBookDialogFragment(position, item, item.hidden == 1)
            }
        }
        // These locals are shared by the touch callback and the drag listener: onItemDragStart
        // sets them and chooseDropTarget and onItemDragEnd read them.
        var startDragIndex = 0
        var isNormalItemDragging = false
        val mItemTouchHelpCallback = object : ItemDragAndSwipeCallback(dragAdapter) {
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // 类型 1 为标题；标题和空内容条目不能被移动，标题和类型 3 的条目也不能作为目标
                val sourceType = source.itemViewType
                val targetType = target.itemViewType
                // Sources of type 1, 3 or 4 never start a move, and targets of type 1 or 3 never
                // accept one.
                return sourceType != 1 && sourceType != 3 && sourceType != 4
                        && targetType != 1 && targetType != 3
            }

            override fun chooseDropTarget(
                selected: RecyclerView.ViewHolder,
                dropTargets: MutableList<RecyclerView.ViewHolder>,
                curX: Int,
                curY: Int
            ): RecyclerView.ViewHolder? {
                if (dropTargets.size == 0) return null
                val indexOfTitle = dragAdapter.data.indexOf(hiddenTitle)
                // The drag's vertical centre. For example, curY 400 with a 200 px item gives 500,
                // which is compared with the hidden title's top and bottom edges.
                val dragCenterY = curY + selected.itemView.height / 2

                // 拖过"不可见"标题时，改为落到标题的前一项或后一项
                dropTargets.forEach {
                    if (it.itemViewType == 1) {
                        val indexMoveTo = it.adapterPosition
                        if (indexMoveTo == indexOfTitle) {
                            // A hidden book pulled above the hidden title lands on the row just
                            // before the title. findViewHolderForAdapterPosition returns null if
                            // that row is not laid out, which leaves no drop target.
                            if (dragCenterY <= it.itemView.top && !isNormalItemDragging) {
                                val lastItem =
                                    dataBinding.recycleView.findViewHolderForAdapterPosition(
                                        indexMoveTo -1
                                    )
                                return lastItem
                            }

                            // A visible book pushed below the hidden title lands on the row just
                            // after the title.
                            if (dragCenterY >= it.itemView.bottom && isNormalItemDragging) {
                                val nextItem =
                                    dataBinding.recycleView.findViewHolderForAdapterPosition(
                                        indexMoveTo +1
                                    )
                                return nextItem
                            }
                        }
                    }
                }

                return super.chooseDropTarget(selected, dropTargets, curX, curY)

            }


            private var baseViewHolder: RecyclerView.ViewHolder? = null
            override fun onSelectedChanged(element: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(element, actionState)
                when (actionState) {
                    // Enlarges the picked item to 1.2 times its size and keeps its holder, so the
                    // scale can be undone when the drag ends.
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        baseViewHolder = element
                        element?.itemView?.animate()
                            ?.scaleX(1.2f)
                            ?.scaleY(1.2f)
                            ?.setDuration(100)
                            ?.start()
                    }
                    // At idle the kept holder is reset to normal size at once, then cleared so the
                    // reset runs once per drag.
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        baseViewHolder?.let {
                            it.itemView.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(0)
                                .start()
                            baseViewHolder = null
                        }

                    }
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(mItemTouchHelpCallback)
        itemTouchHelper.attachToRecyclerView(dataBinding.recycleView)

        dragAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startDragIndex = pos
                dragAdapter.apply {
                    // The hidden title's index is recomputed because creates and deletes shift it.
                    // A drag that starts before it is a drag of a visible book, e.g. from position
                    // 1 with the title at 3.
                    hiddenTitleIndex = data.indexOf(hiddenTitle)
                }
                isNormalItemDragging = startDragIndex < hiddenTitleIndex

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                // A drop at the starting position changes nothing, so no flag is set and no
                // request is sent.
                if (pos == startDragIndex) {
                    return
                }
                viewModel.whetherUpdateWrongBook = true
                dragAdapter.apply {
                    hiddenTitleIndex = data.indexOf(hiddenTitle)
                }

                // A visible book that ends at or after the hidden title becomes hidden. For
                // example, in [title, v1, v2, H, h1], moving v1 to position 3 moves H to index 2,
                // and 3 ≥ 2.
                if (isNormalItemDragging && pos >= hiddenTitleIndex) {
                    viewModel.whetherUpdateWrongBook = true
                    (dragAdapter.getItem(pos) as? UserWrongBookEntity)?.hidden = 1

                    normalItemCount--
                    hiddenItemCount++
                } else if (!isNormalItemDragging && pos <= hiddenTitleIndex) {
                    viewModel.whetherUpdateWrongBook = true
                    (dragAdapter.getItem(pos) as? UserWrongBookEntity)?.hidden = 0

                    hiddenItemCount--
                    normalItemCount++
                }

                // Each id is followed by a comma, so books 5 and 7 give "5,7,". All books are sent
                // each time, not only the moved one.
                val normalWrongBookId = StringBuilder()
                val hiddenWrongBookId = StringBuilder()

                dragAdapter.data.forEach {
                    if (it is UserWrongBookEntity) {
                        if (it.hidden == 0) normalWrongBookId.append(it.id)
                                .append(",") else hiddenWrongBookId.append(it.id).append(",")
                    }
                }
                // The hidden ids are passed first and the visible ids second.
                viewModel.batchModifySubjectHidden(
                    hiddenWrongBookId.toString(),
                    normalWrongBookId.toString()
                )
                updateEmptyContentView()
            }
        })

        // The 350 ms remove and move durations slow the placeholder and drag animations.
        dataBinding.recycleView.apply {
            layoutManager = normalWrongBookLayoutManager
            adapter = dragAdapter
            itemAnimator = MyDefaultItemAnimator().apply {
                setRemoveDuration(350)
                setMoveDuration(350)
            }
        }
        initViewClick()

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed)
    }

    @SuppressLint("Range")
    private fun showCreateWrongBookDialogFragment(
        position: Int = -1,
        entity: UserWrongBookEntity? = null,
        isHidden: Boolean = false
    ) {
        // A null entity means creation. The default position of -1 marks this case, so
        // deleteCallback ignores it.
        WrongBookIconListDialogFragment.onInstance(entity).also {
            it.successCallback = CommonCallBack { result ->
                //新建的错题本，插入到"可见"标题之后
                if (entity == null) {
                    viewModel.whetherCreateWrongBook = true
                    // Index 1 is just after the visible title. If the placeholder sits there, it
                    // is pushed to index 2 and then removed by updateEmptyContentView.
                    dragAdapter.addData(1, result)
                    normalItemCount++
                    updateEmptyContentView()
                } else {  //说明是编辑的是我们已经存在的错题子，需要更新
                    viewModel.whetherUpdateWrongBookInfo = true
                    // An edit replaces the row in place, so the counters and placeholders stay as
                    // they are.
                    dragAdapter.data[position] = result
                    dragAdapter.notifyItemChanged(position)
                }
            }
            it.deleteCallback = CommonCallBack {
                if (position == -1) return@CommonCallBack
                viewModel.whetherDeleteWrongBook = true
                if (isHidden) {
                    hiddenItemCount--
                } else {
                    normalItemCount--
                }
                // The counter is lowered before the row is removed, so updateEmptyContentView sees
                // the new count.
                dragAdapter.remove(position)
                updateEmptyContentView()
            }
        }.show(childFragmentManager, "WrongBookIconListDialogFragment")
    }

    /**
     * Makes the placeholders match the counters. The normal placeholder goes back to index 1,
     * right after the visible title, and the hidden placeholder is appended at the end, after the
     * hidden title. A placeholder is removed only if its section has a count above zero and the
     * placeholder is present.
     */
    fun updateEmptyContentView() {
        val normalEmptyIndex = dragAdapter.data.indexOf(normalEmptyContent)
        val hiddenEmptyIndex = dragAdapter.data.indexOf(hiddenEmptyContent)

        if (normalItemCount == 0 && normalEmptyIndex == -1) {
            normalEmptyContent.alphaIsZeroIfNeed = true
            dragAdapter.addData(1, normalEmptyContent)
        } else if (normalItemCount > 0 && normalEmptyIndex != -1) {
            dragAdapter.remove(normalEmptyIndex)
        }
        if (hiddenItemCount == 0 && hiddenEmptyIndex == -1) {
            dragAdapter.addData(hiddenEmptyContent)
        } else if (hiddenItemCount > 0 && hiddenEmptyIndex != -1) {
            dragAdapter.remove(hiddenEmptyIndex)
        }
    }

    /**
     * Layout and view model class are supplied to BaseFragment.
     */
    override fun layoutResourseId() = R.layout.fragment_manager_wrong_book
    override fun viewModelClass() = ManagerWrongBookViewModel::class.java
    companion object {
        fun newInstance() = ManagerWrongBookFragment()
    }

    /**
     * The create button opens the dialog with no entity, which leads to the insert branch of
     * successCallback. It also passes a fixed event name to trackEventBasic.
     */
    private fun initViewClick() {
        dataBinding.createBlock.setClickListener {
            showCreateWrongBookDialogFragment()
            trackEventBasic(requireActivity(), "W_打错题_错题本列表_管理错题本_创建错题本")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onStop() {
        super.onStop()
    }
}
