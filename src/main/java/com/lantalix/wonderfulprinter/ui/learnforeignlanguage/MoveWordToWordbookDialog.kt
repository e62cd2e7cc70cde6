/*
 * Shows a dialog listing the user's wordbooks so a word can be moved into one of them. onInit
 * builds the adapter, wires both buttons and the row click, then fetches the list through
 * StudyPlanRepository on an IO thread and appends it on the main thread. Tapping a row hands that
 * entity to moveWordbookCallback and closes the dialog. Creating a wordbook through
 * GlossaryDialogFragment inserts it at the top and posts its id on the event bus.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import repository.StudyPlanRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogMoveWordsToWordbookBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 移入生词本弹窗
 */
class MoveWordToWordbookDialog :
    BaseDialogFragment<BaseViewModel, DialogMoveWordsToWordbookBinding>() {


    /**
     * Assigned in onInit; both the network result and the create-wordbook listener write into it,
     * so neither may run before onInit.
     */
    private lateinit var mWordbookAdapter: WordbookAdapter
    /**
     * Set by the caller; if it is null, tapping a row only dismisses the dialog and the choice is
     * not reported.
     */
    var moveWordbookCallback: CommonCallBack<UserGlossaryListEntity>? = null

    private val languageRepository = StudyPlanRepository()

    /**
     * 加载单词本列表接口
     */
    @SuppressLint("CheckResult")
    private fun loadUserWordbooks() {
        languageRepository.getUserGlossaryList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a response whose errors.code is 200 fills the list; any other code leaves
                // it unchanged, and a failed request only prints its stack trace.
                if (it.errors.code == 200) {
                    // addData appends, so fetched wordbooks land after any that were inserted at
                    // index 0 before the response arrived.
                    mWordbookAdapter.addData(it.data)
                }
            }) { it.printStackTrace() }
    }

    /**
     * 创建新的生词本dialog
     */
    private fun showCreateNewWordbookDialog() {
        val f = GlossaryDialogFragment()
        f.show(parentFragmentManager, "GlossaryDialogFragment")
        f.setResultListerner(object : GlossaryDialogFragment.LantalixWrongBookListener {

            override fun createResult(subject: UserGlossaryListEntity) {
                // A newly created wordbook goes to index 0 so it shows first, and its id is posted
                // under request_user_wordbook_list for any observer of that key.
                mWordbookAdapter.addData(0, subject)
                LiveEventBus.get("request_user_wordbook_list", Int::class.java).post(subject.id)
            }

            // Updates reported by the glossary dialog are ignored here; only creation changes this
            // list.
            override fun updateResult(
                index: Int,
                count: Int,
                title: String?,
                description: String?
            ) {
            }
        })
    }

    override fun onInit() {
        mWordbookAdapter = WordbookAdapter()
        dataBinding.recyclerView.adapter = mWordbookAdapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(dataBinding.recyclerView.context)

        dataBinding.textViewSecond.setClickListener {
            dismissAllowingStateLoss()
        }
        dataBinding.textViewFirst.setClickListener { showCreateNewWordbookDialog() }

        loadUserWordbooks()

        initAdapterClickEvent()
    }

    /**
     * 生词本列表item点击事件
     */
    private fun initAdapterClickEvent() {
        // getItem can return null, in which case the tap does nothing, not even dismiss.
        mWordbookAdapter.setOnItemClickListener { _, _, position ->
            val entity = mWordbookAdapter.getItem(position)
            entity?.let {
                moveWordbookCallback?.result(it)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Supplies the layout that backs dataBinding.
     */
    override fun layoutResourseId(): Int {
        return R.layout.dialog_move_words_to_wordbook
    }

    /**
     * The plain BaseViewModel is used; the loading in this dialog goes through the repository
     * directly.
     */
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    companion object {
        fun newInstance(): MoveWordToWordbookDialog {
            return MoveWordToWordbookDialog()
        }
    }

    /**
     *生词本列表适配器
     */
    inner class WordbookAdapter :
        BaseQuickAdapter<UserGlossaryListEntity, BaseViewHolder>(R.layout.adapter_wordbook_list) {

        /**
         * Each row shows only the wordbook's name.
         */
        override fun convert(helper: BaseViewHolder, item: UserGlossaryListEntity) {
            helper.setText(R.id.tv_name, item.name)
        }
    }
}
