/*
 * Collects tag, difficulty and mastery choices for a batch of questions and submits them as one
 * request. The view model feeds four tag lists (cause of error, question type, custom, source),
 * and each list is shown in its own TagFlowLayout with a trailing "create" entry of id -1. Taps on
 * that entry open a naming dialog, and long presses on real tags open a delete confirmation. Both
 * forward the current selected positions to the view model. On submit, the selected positions are
 * mapped back to tag ids through the same LiveData lists, which is why the observers edit those
 * lists in place. Success closes the screen and broadcasts a refresh event.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentBatchAddLabelsBinding
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.widget.CommonTitleBar
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2
import com.lantalix.wonderfulprinter.widget.EditNameDialog
import com.lantalix.wonderfulprinter.widget.FlowLayout
import com.lantalix.wonderfulprinter.widget.flowlayout.TagAdapter
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout
import java.util.HashSet

/**
 * The tag type numbers 1 to 4 used throughout match the four layouts: 1 cause of error, 2 question
 * type, 3 custom, 4 source. The same numbers are given to the create entries built in observe.
 */
class BatchAddTagFragment : BaseFragment<BatchAddTagViewModel, FragmentBatchAddLabelsBinding>() {
    /**
     * Holds 0 until a difficulty button is checked, then 1, 3 or 5. Whatever value it holds at
     * submit time is sent as-is.
     */
    private var mDifficulty = 0
    private var mProficient = 0

    /**
     * Built once and reused for every delete; deleteTag swaps its click listener before each show,
     * so a confirm always acts on the tag most recently long-pressed.
     */
    private val deleteDialog: ConfirmDialog2? by lazy {
        ConfirmDialog2(
            requireContext(),
            this.getString(R.string.do_you_want_to_delete_this_tag)
        )
    }

    companion object {
        /**
         * The comma-joined id string passed here is read back unchanged in subimt under the same
         * "questionIds" key. A fragment created without this factory would submit a null value for
         * it.
         */
        fun newInstance(questionIds: String): BatchAddTagFragment {
            val fragment = BatchAddTagFragment()
            val bundle = Bundle()
            bundle.putString("questionIds", questionIds)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Runs after the batch request succeeds: it leaves the screen first, then posts 1 on the
         * wrong-book refresh channel so listeners of that key can reload their list. The result
         * list is not read.
         */
        @JvmStatic
        fun onSubmitSuccess(fragment: BatchAddTagFragment, result: List<WrongBookEntityNew>?) {
            fragment.requireActivity().onBackPressed()
            LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java)
                .post(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun viewModelClass(): Class<BatchAddTagViewModel> {
        return BatchAddTagViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_batch_add_labels
    }

    override fun onInit() {

        // Requests the tag lists; the observers registered in observe render them whenever the
        // LiveData values change.
        viewModel.getWrongBookLabel()

        // Positions here index the same list the adapter was built from, because the observer
        // mutates the LiveData value in place. The id -1 entry is the create placeholder, so
        // tapping it opens the naming dialog for that entry's type and returns false, while real
        // tags return true.
        dataBinding.tflCauseOfError.setOnTagClickListener { view, position, parent ->
            val selectTag = viewModel.causeTag!!.value!![position]
            if (selectTag.id == -1) {
                createTag(selectTag.type)
                false
            } else true
        }
        // A long press on the create placeholder does nothing; for a real tag the tag's type, id
        // and its position are handed to deleteTag.
        dataBinding.tflCauseOfError.setmOnLantalixTagLongClickListener {
            val selectTag = viewModel.causeTag!!.value!![it]
            if (selectTag.id == -1) return@setmOnLantalixTagLongClickListener
            deleteTag(selectTag.type, selectTag.id, it)
        }

        dataBinding.tflQuestionType.setOnTagClickListener { view, position, parent ->
            val selectTag = viewModel.typeTag!!.value!![position]
            if (selectTag.id == -1) {
                createTag(selectTag.type)
                false
            } else true
        }
        dataBinding.tflQuestionType.setmOnLantalixTagLongClickListener {
            val selectTag = viewModel.typeTag!!.value!![it]
            if (selectTag.id == -1) return@setmOnLantalixTagLongClickListener
            deleteTag(selectTag.type, selectTag.id, it)
        }

        dataBinding.tflCustomTag.setOnTagClickListener { view, position, parent ->
            val selectTag = viewModel.customTag!!.value!![position]
            if (selectTag.id == -1) {
                createTag(selectTag.type)
                false
            } else true
        }
        dataBinding.tflCustomTag.setmOnLantalixTagLongClickListener {
            val selectTag = viewModel.customTag!!.value!![it]
            if (selectTag.id == -1) return@setmOnLantalixTagLongClickListener
            deleteTag(selectTag.type, selectTag.id, it)
        }

        dataBinding.tflCauseFrom.setOnTagClickListener { view, position, parent ->
            val selectTag = viewModel.fromTag!!.value!![position]
            if (selectTag.id == -1) {
                createTag(selectTag.type)
                false
            } else true
        }
        dataBinding.tflCauseFrom.setmOnLantalixTagLongClickListener {
            val selectTag = viewModel.fromTag!!.value!![it]
            if (selectTag.id == -1) return@setmOnLantalixTagLongClickListener
            deleteTag(selectTag.type, selectTag.id, it)
        }
    }

    /**
     * Besides wiring the title bar and the two radio groups, this registers one observer per tag
     * list. Each observer normalises the list, rebuilds the adapter and restores the selection
     * from the view model's matching select list.
     */
    override fun observe() {
        requireView().findViewById<CommonTitleBar>(com.lantalix.wonderfulprinter.R.id.toolbar_top)
            .setRightBtnOnclickListener {
                subimt()
            }

        // Maps the three mastery buttons to 1, 3 and 5. An id outside these three leaves
        // mProficient unchanged.
        dataBinding.rgMastery.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_mastery_1 -> {
                    mProficient = 1
                }
                R.id.rb_mastery_2 -> {
                    mProficient = 3
                }
                R.id.rb_mastery_3 -> {
                    mProficient = 5
                }
            }
        }

        dataBinding.rgDifficulty.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_difficulty_1 -> {
                    mDifficulty = 1
                }
                R.id.rb_difficulty_2 -> {
                    mDifficulty = 3
                }
                R.id.rb_difficulty_3 -> {
                    mDifficulty = 5
                }
            }
        }

        // The create entry is appended when the list is empty, or when it has fewer than 10 items
        // and the last is not already a placeholder; the list is then cut to 10. For example, 9
        // real tags gain a placeholder and reach 10; 10 real tags get none; 12 real tags get none
        // and drop to 10.
        viewModel.causeTag!!.observe(viewLifecycleOwner) { labelList: MutableList<TagEntity> ->

            //最多十个标签，多余的删除
            if (labelList.size == 0 || labelList.size < 10 && labelList[labelList.size - 1].id != -1) {
                labelList.add(
                    TagEntity(
                        -1,
                        getString(R.string.hint_tag_create), 1
                    )
                )
            }
            // Removing index 10 repeatedly trims from the end, so the first ten entries are kept.
            while (labelList.size > 10) labelList.removeAt(10)
            // A new adapter is built on every emission, which discards the layout's previous
            // selection; the loop below reapplies it.
            dataBinding.tflCauseOfError.adapter = object :
                TagAdapter<TagEntity>(labelList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    bean: TagEntity
                ): View {
                    val tv: TextView
                    // The placeholder uses its own item layout; both layouts are cast to TextView,
                    // so each must have a TextView as its root view.
                    if (labelList[position].id == -1) {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag_create,
                                parent,
                                false
                            ) as TextView
                    } else {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag,
                                parent,
                                false
                            ) as TextView
                    }
                    tv.text = bean.name
                    return tv
                }
            }

            //设置选中
            val tagList = HashSet<Int>()

            // Marks a position selected when its id equals the id of any entry in selectCauseList.
            // For example, ids [5, 8, -1] against a selection holding id 8 produce {1}. An id
            // matching several selected entries is added once, because the target is a set.
            for (i in 0 until labelList.size) {
                viewModel.selectCauseList.value!!.forEach {
                    if (it!!.id == labelList[i].id) {
                        tagList.add(i)
                    }
                }

            }
            // Applied after the adapter is set, since the selection belongs to that adapter.
            dataBinding.tflCauseOfError.adapter.setSelectedList(tagList)
        }
        // Same normalisation and selection restore as the cause list, with type 2 for the
        // placeholder and selectTypeList as the selection source.
        viewModel.typeTag!!.observe(viewLifecycleOwner) { labelList: MutableList<TagEntity> ->

            //最多十个标签，多余的删除
            if (labelList.size == 0 || labelList.size < 10 && labelList[labelList.size - 1].id != -1) {
                labelList.add(
                    TagEntity(
                        -1,
                        getString(R.string.hint_tag_create), 2
                    )
                )
            }
            while (labelList.size > 10) labelList.removeAt(10)
            dataBinding.tflQuestionType.adapter = object :
                TagAdapter<TagEntity>(labelList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    bean: TagEntity
                ): View {
                    val tv: TextView
                    if (labelList[position].id == -1) {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag_create,
                                parent,
                                false
                            ) as TextView
                    } else {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag,
                                parent,
                                false
                            ) as TextView
                    }
                    tv.text = bean.name
                    return tv
                }
            }
            //设置选中
            val tagList = HashSet<Int>()

            for (i in 0 until labelList.size) {
                viewModel.selectTypeList.value!!.forEach {
                    if (it!!.id == labelList[i].id) {
                        tagList.add(i)
                    }
                }

            }
            dataBinding.tflQuestionType.adapter.setSelectedList(tagList)
        }
        // Same steps for custom tags, with type 3 for the placeholder and selectCustomList as the
        // selection source.
        viewModel.customTag!!.observe(viewLifecycleOwner) { labelList: MutableList<TagEntity> ->
            //最多十个标签，多余的删除
            if (labelList.size == 0 || labelList.size < 10 && labelList[labelList.size - 1].id != -1) {
                labelList.add(
                    TagEntity(
                        -1,
                        getString(R.string.hint_tag_create), 3
                    )
                )
            }
            while (labelList.size > 10) labelList.removeAt(10)
            dataBinding.tflCustomTag.adapter = object :
                TagAdapter<TagEntity>(labelList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    bean: TagEntity
                ): View {
                    val tv: TextView
                    if (labelList[position].id == -1) {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag_create,
                                parent,
                                false
                            ) as TextView
                    } else {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag,
                                parent,
                                false
                            ) as TextView
                    }
                    tv.text = bean.name
                    return tv
                }
            }
            //设置选中
            val tagList = HashSet<Int>()

            for (i in 0 until labelList.size) {
                viewModel.selectCustomList.value!!.forEach {
                    if (it!!.id == labelList[i].id) {
                        tagList.add(i)
                    }
                }

            }
            dataBinding.tflCustomTag.adapter.setSelectedList(tagList)
        }
        // Same steps for source tags, with type 4 for the placeholder and selectFromList as the
        // selection source.
        viewModel.fromTag!!.observe(viewLifecycleOwner) { labelList: MutableList<TagEntity> ->
            //最多十个标签，多余的删除
            if (labelList.size == 0 || labelList.size < 10 && labelList[labelList.size - 1].id != -1) {
                labelList.add(
                    TagEntity(
                        -1,
                        getString(R.string.hint_tag_create), 4
                    )
                )
            }
            while (labelList.size > 10) labelList.removeAt(10)
            dataBinding.tflCauseFrom.adapter = object :
                TagAdapter<TagEntity>(labelList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    bean: TagEntity
                ): View {
                    val tv: TextView
                    if (labelList[position].id == -1) {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag_create,
                                parent,
                                false
                            ) as TextView
                    } else {
                        tv = activity!!.layoutInflater
                            .inflate(
                                R.layout.item_wrongbook_tag,
                                parent,
                                false
                            ) as TextView
                    }
                    tv.text = bean.name
                    return tv
                }
            }
            //设置选中
            val tagList = HashSet<Int>()

            for (i in 0 until labelList.size) {
                viewModel.selectFromList.value!!.forEach {
                    if (it!!.id == labelList[i].id) {
                        tagList.add(i)
                    }
                }

            }
            dataBinding.tflCauseFrom.adapter.setSelectedList(tagList)
        }
    }

    //创建标签
    private fun createTag(tagType: Int) {
        // The current selection of the matching layout is read when the dialog is confirmed, not
        // when it opens, and is passed along with the entered name and the type.
        EditNameDialog(
            requireContext(),
            this@BatchAddTagFragment.getString(R.string.create_tag),
            this@BatchAddTagFragment.getString(R.string.input_a_tag_name)
        ) { content: String ->
            viewModel.createLabel(
                tagType, content, getSelectTagIndex(tagType)
            )
        }.show()
    }

    //删除标签
    private fun deleteTag(type: Int, tagId: Int, selectIndex: Int) {
        // The listener captures this call's tag id, position, type, and the selection read at
        // confirm time, replacing whatever the shared dialog held before.
        deleteDialog?.setOnClickListener {
            viewModel.deleteLabel(tagId, selectIndex, type, getSelectTagIndex(type))
        }
        deleteDialog?.show()
    }

    // 获取选中的索引
    private fun getSelectTagIndex(tagType: Int): MutableSet<Int> {
        // Starts empty so that a type outside 1 to 4 yields an empty set instead of failing.
        var indexList: MutableSet<Int> = mutableSetOf()

        // The view is looked up by id instead of through dataBinding. Each branch returns the
        // selected position set of the layout matching the tag type.
        when (tagType) {
            1 -> {
                indexList = requireView().findViewById<TagFlowLayout>(com.lantalix.wonderfulprinter.R.id.tfl_cause_of_error)
                    .getSelectedList()
            }
            2 -> {
                indexList = requireView().findViewById<TagFlowLayout>(com.lantalix.wonderfulprinter.R.id.tfl_question_type)
                    .getSelectedList()
            }
            3 -> {
                indexList = requireView().findViewById<TagFlowLayout>(com.lantalix.wonderfulprinter.R.id.tfl_custom_tag)
                    .getSelectedList()
            }
            4 -> {
                indexList = requireView().findViewById<TagFlowLayout>(com.lantalix.wonderfulprinter.R.id.tfl_cause_from)
                    .getSelectedList()
            }
        }
        return indexList
    }

    /**
     * Turns selected positions into tag ids and joins each one with a trailing comma. For example,
     * positions {0, 2} over ids [5, 8, 9] give "5,9,". The order follows the selected set's
     * iteration order. An empty selection returns "", and subimt then leaves the key out.
     */
    private fun getSelectCauseTag(): String {
        val sb = StringBuffer()
        dataBinding.tflCauseOfError.selectedList.forEach {
            sb.append(viewModel.causeTag.value!![it].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    private fun getSelectTypeTag(): String {
        val sb = StringBuffer()
        dataBinding.tflQuestionType.selectedList.forEach {
            sb.append(viewModel.typeTag.value!![it].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    private fun getSelectCustomTag(): String {
        val sb = StringBuffer()
        dataBinding.tflCustomTag.selectedList.forEach {
            sb.append(viewModel.customTag.value!![it].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    private fun getSelectFromTag(): String {
        val sb = StringBuffer()
        dataBinding.tflCauseFrom.selectedList.forEach {
            sb.append(viewModel.fromTag.value!![it].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    /**
     * Assembles the request map: each tag key is added only when its category has a selection.
     * Difficulty, mastery and question ids are always added.
     */
    private fun subimt() {
        val map = hashMapOf<String, Any?>()
        // Each getter is called twice, once for the check and once for the value; both calls read
        // the same selection, so the stored string equals the checked one.
        if (getSelectCustomTag().isNotEmpty()) map["customLabelIds"] = getSelectCustomTag()

        if (getSelectFromTag().isNotEmpty()) map["quesFromLabelIds"] = getSelectFromTag()

        if (getSelectTypeTag().isNotEmpty()) map["questionTypeLabelIds"] = getSelectTypeTag()

        if (getSelectCauseTag().isNotEmpty()) map["reasonLabelIds"] = getSelectCauseTag()

        // Both values may still be 0 if the user never checked a button in that group.
        map["difficulty"] = mDifficulty

        map["proficient"] = mProficient

        // May be null if the fragment has no arguments, in which case the key is still present
        // with a null value.
        map["questionIds"] = this.arguments?.getString("questionIds")

        // The request is created by the view model; performRequest runs it and, on success, hands
        // the result to onSubmitSuccess with this fragment.
        val observable = viewModel.batchAddQuestionLabels(map)
        performRequest(observable) {
            onSubmitSuccess(this, it)
        }
    }
}
