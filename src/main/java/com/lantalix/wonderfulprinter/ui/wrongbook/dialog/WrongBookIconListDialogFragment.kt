/*
 * A dialog fragment for creating a wrong book, or for renaming and re-iconing an existing one. The
 * WRONG_BOOK_ENTITY argument picks the mode: null means create, non-null means edit, which also
 * turns the cancel button into a delete button. The subject icon list comes from a
 * WrongBookCommonViewModel scoped to the host activity. The observer fills the grid adapter and
 * picks a selection. Save sends either a create or a modify request through the same view model,
 * then reports the result through successCallback and closes the dialog. Delete opens one of two
 * child dialogs, depending on whether the book still holds entries.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookIconListBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.isNull
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookCommonViewModel
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongBookIconListAdapter
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment

/**
 * 修改错题本名称/添加错题本（带科目列表）
 */
class WrongBookIconListDialogFragment :
    BaseDialogFragment<BaseViewModel, DialogWrongBookIconListBinding>() {

    /**
     * 新建/修改回调
     */
    var successCallback: CommonCallBack<UserWrongBookEntity>? = null

    /**
     * 删除回调
     */
    var deleteCallback: CommonCallBack<UserWrongBookEntity>? = null

    /**
     * Both branches of the elvis expression give the same activity object, so the view model is
     * always scoped to the host activity. It is therefore shared with anything else that gets it
     * from that activity. Because it is lazy, first access must come after the fragment is
     * attached.
     */
    private val commonViewModel by lazy {
        ViewModelProvider(requireActivity() as? WrongBookHomeActivity ?: requireActivity())
            .get(WrongBookCommonViewModel::class.java)
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, which is what the one-argument onInstance
     * produces.
     */
    private val mGradeId: Int by lazy {
        requireArguments().getInt(GRADE_ID)
    }

    /**
     * Null selects create mode, and non-null selects edit mode. Most later branches test this
     * value.
     */
    private val wrongBookEntity: UserWrongBookEntity? by lazy {
        requireArguments().getParcelable(WRONG_BOOK_ENTITY)
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return R.layout.dialog_wrong_book_icon_list
    }

    /**
     * Built once, on first show. It is only shown from the delete branch, which runs when
     * wrongBookEntity is non-null and its number is 0, so the non-null assertions inside hold on
     * that path.
     */
    private val deleteConfirmDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.newInstance(
            R.layout.dialog_common_layout,
            0.72f, 0F
        )
            .apply {
                setOnViewCreateListener { contentView ->

                    val mCancelText: TextView = contentView.findViewById(R.id.text_view_cancel)
                    val mOkText: TextView = contentView.findViewById(R.id.tv_ok)
                    val mContentText: TextView = contentView.findViewById(R.id.text_view_content)

                    mCancelText.textSize = 17f
                    mOkText.textSize = 17f
                    mCancelText.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                    mOkText.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                    mOkText.typeface = Typeface.DEFAULT_BOLD

                    mContentText.setPadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(19f), SizeUtils.dp2px(15f), SizeUtils.dp2px(16f))
                    mContentText.setLineSpacing(1f * SizeUtils.dp2px(2f), 1f)

                    // Builds a two-line message. The first line is a bold title, and the second is
                    // a sentence with the book name set in its own color.
                    SpanUtils.with(mContentText)
                        .append(StringUtils.getString(R.string.delete_subject))
                        .setFontSize(17, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                        .setBold()
                        .appendLine()
                        .append("是否删除“")
                        .setFontSize(15, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                        .append(wrongBookEntity!!.name)
                        .setFontSize(15, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_view_color_FFFF3B30))
                        .append("”错题本，该操作不可撤回，请务必谨慎")
                        .setFontSize(15, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                        .create()

                    // The delete request is only sent while connected. On success, it closes the
                    // confirm dialog, reports the deleted entity, then closes this dialog.
                    mOkText.setOnClickListener {
                        if (NetworkUtils.isConnected()) {
                            commonViewModel.deleteUserWrongBook(wrongBookEntity!!.id) {
                                ToastUtils.showShort(R.string.delete_succ)
                                dismissDialog()
                                deleteCallback?.result(wrongBookEntity)
                                // Qualified so that the outer fragment is dismissed, not the
                                // confirm dialog that is the apply receiver.
                                this@WrongBookIconListDialogFragment.dismissAllowingStateLoss()
                            }
                        } else {
                            ToastUtils.showShort(R.string.network_no_connect)
                        }
                    }

                    mCancelText.setOnClickListener {
                        dismissDialog()
                    }
                }
            }
    }

    /**
     * Shown instead of the confirm dialog when the book still contains entries, so deleting a
     * non-empty book never reaches the delete request. Its only button closes it.
     */
    private val hasWrongBookDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.newInstance(
            R.layout.dialog_wrong_book_remove_tip,
            0.72f, 0F
        )
            .apply {
                setOnViewCreateListener { contentView ->
                    val mOkText: TextView = contentView.findViewById(R.id.tv_ok)
                    mOkText.setOnClickListener {
                        dismissDialog()
                    }
                }
            }
    }

    override fun onInit() {
        // The cancel button starts as "cancel" and becomes "delete" in edit mode. initViewClick
        // decides its action by comparing this visible text, so both must use the same string
        // resources.
        dataBinding.cancelText.setText(R.string.cancel)
        dataBinding.editTextName.setMaxLines(1)
        dataBinding.editTextName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the current length against the limit, for example 6 of 5. Input is not
            // truncated. Going over the limit only switches the counter to a warning color, and
            // the save button rejects the name.
            override fun afterTextChanged(editable: Editable?) {
                val wordNum: Int = editable?.length ?: 0
                dataBinding.bookNameCountText.text = StringUtils.getString(
                    R.string.page_count_checked,
                    wordNum,
                    WRONG_BOOK_NAME_MAX_LENGTH.toString()
                )

                if (wordNum > WRONG_BOOK_NAME_MAX_LENGTH) {
                    dataBinding.bookNameCountText.setTextColor(ColorUtils.getColor(R.color.text_view_color_FFFF3B30))
                } else {
                    dataBinding.bookNameCountText.setTextColor(ColorUtils.getColor(R.color.text_color_9b9b9b))
                }
            }
        })

        wrongBookEntity?.let {
            dataBinding.titleText.setText(R.string.edit_wrongbook_name)
            dataBinding.editTextName.setText(it.name)
            // Places the cursor after the prefilled name.
            dataBinding.editTextName.setSelection(it.name.length)
            dataBinding.cancelText.setText(R.string.delete)
        }

        dataBinding.iconRecycler.adapter = mIconAdapter
        // A five-column vertical grid.
        dataBinding.iconRecycler.layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)

        // Show the cursor only while the soft keyboard is open
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) {
            // The listener receives the keyboard height. Because it is registered on the activity,
            // it is removed again in onDestroyView.
            dataBinding.editTextName.isCursorVisible = it > 0
        }

        dataBinding.editTextName.imeOptions = EditorInfo.IME_ACTION_DONE

        initViewClick()

        // Called after the adapter and listeners are set up. The result arrives through the
        // observer.
        commonViewModel.loadWrongBookIconList()
    }

    override fun observer() {
        super.observer()
        // Replaces the adapter data, then chooses a selection. In edit mode, it selects the icon
        // whose id equals the book's k12_subject_id. For example, with icons of id 3 and 7 and
        // k12_subject_id 7, selectIndex becomes 1. If nothing matches, or in create mode, the
        // first icon is selected. An empty list leaves the selection unset.
        commonViewModel.wrongBookIconListLiveData.observe(viewLifecycleOwner) {
            mIconAdapter.setNewData(it)
            wrongBookEntity?.let { book ->
                mIconAdapter.data.forEachIndexed { index, iconEntity ->
                    if (iconEntity.id == book.k12_subject_id) {
                        mIconAdapter.selectIconEntity = iconEntity
                        mIconAdapter.selectIndex = index
                        mIconAdapter.notifyItemChanged(index)
                    }
                }

                // A fallback for edit mode when no icon matched the book's subject id.
                if (mIconAdapter.selectIconEntity.isNull() && it.isNotEmpty()) {
                    mIconAdapter.selectIconEntity = it.first()
                    mIconAdapter.selectIndex = 0
                    mIconAdapter.notifyItemChanged(mIconAdapter.selectIndex)
                }
            } ?: kotlin.run {
                if (it.isNotEmpty()) {
                    mIconAdapter.selectIconEntity = it.first()
                    mIconAdapter.selectIndex = 0
                    mIconAdapter.notifyItemChanged(mIconAdapter.selectIndex)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onInit, so the activity-level listener does not outlive
        // this view.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    /**
     * On tap, the old row is redrawn before selectIndex moves and the new row after it, so the old
     * highlight clears and the new one appears.
     */
    private val mIconAdapter: WrongBookIconListAdapter by lazy {
        WrongBookIconListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                getItem(position)?.let {
                    selectIconEntity = it
                    notifyItemChanged(selectIndex)
                    selectIndex = position
                    notifyItemChanged(selectIndex)
                }
            }
        }
    }

    private fun initViewClick() {
        setClickListener(dataBinding.backText) {
            dismiss()
        }

        setClickListener(dataBinding.cancelText) {
            // The mode is read from the button label set in onInit, not from wrongBookEntity
            // directly.
            if (it.text == StringUtils.getString(R.string.delete)) {
                wrongBookEntity!!.let {
                    // Any entry count above zero only shows the informational dialog. Deletion is
                    // offered only for an empty book.
                    if (it.number > 0) {
                        hasWrongBookDialog.show(childFragmentManager, "hasWrongBookDialog")
                    } else {
                        deleteConfirmDialog.show(childFragmentManager, "deleteConfirmDialog")
                    }
                }
            } else if (it.text == StringUtils.getString(R.string.cancel)) {
                dismiss()
            }
        }

        // Validation runs in this order: empty name, then no network, then length over the limit.
        // Each failure shows a toast and stops the save.
        setClickListener(dataBinding.saveText) {
            dataBinding.editTextName.text.toString().run {
                if (TextUtils.isEmpty(this)) {
                    ToastUtils.showShort(R.string.pls_input_wrong_book_name)
                    return@setClickListener
                } else if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect)
                    return@setClickListener
                } else if (this.length > WRONG_BOOK_NAME_MAX_LENGTH) {
                    ToastUtils.showShort(R.string.word_limit)
                    return@setClickListener
                }

                // Create mode requires a selected icon. Edit mode silently does nothing when no
                // icon is selected.
                if (wrongBookEntity == null) {
                    if (mIconAdapter.selectIconEntity == null) {
                        ToastUtils.showShort(R.string.please_choice_subject_icon)
                        return@setClickListener
                    }

                    // On success, the created entity from the view model is passed to
                    // successCallback and the dialog closes.
                    commonViewModel.createWrongBookSubject(
                        mIconAdapter.selectIconEntity!!.id,
                        this
                    ) {
                        ToastUtils.showShort(R.string.create_success)
                        successCallback?.result(it)
                        dismissAllowingStateLoss()
                    }
                } else {
                    mIconAdapter.selectIconEntity?.let { iconEntity ->

                        commonViewModel.modifyWrongBook(
                            wrongBookEntity!!.id,
                            iconEntity.id,
                            wrongBookEntity!!.hidden,
                            this
                        ) {
                            ToastUtils.showShort(R.string.update_success)
                            // Updates the argument entity in place, so successCallback receives
                            // the same object with the new icon and name.
                            wrongBookEntity!!.icon_id = iconEntity.id
                            wrongBookEntity!!.icon_url = iconEntity.icon
                            wrongBookEntity!!.name = this
                            successCallback?.result(wrongBookEntity)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val GRADE_ID = "GRADE_ID"

        const val WRONG_BOOK_ENTITY = "WRONG_BOOK_ENTITY"

        /**
         * Factory used when a grade id is known. A null bookEntity opens the dialog in create
         * mode.
         */
        fun onInstance(
            gradeId: Int,
            bookEntity: UserWrongBookEntity? = null
        ): WrongBookIconListDialogFragment {
            return WrongBookIconListDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(GRADE_ID, gradeId)
                    putParcelable(WRONG_BOOK_ENTITY, bookEntity)
                }
            }
        }

        /**
         * Factory without a grade id, so mGradeId reads as 0.
         */
        fun onInstance(
            bookEntity: UserWrongBookEntity? = null
        ): WrongBookIconListDialogFragment {
            return WrongBookIconListDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WRONG_BOOK_ENTITY, bookEntity)
                }
            }
        }

        /**
         * Limit on the book name length. Both the live counter and the save check use it.
         */
        const val WRONG_BOOK_NAME_MAX_LENGTH = 5
    }
}
