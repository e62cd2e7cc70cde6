/*
 * Lets the user grade a wrong-book question and tag it. Two radio groups set difficulty and
 * mastery to 1, 3 or 5, and four tag flow layouts show the cause, question type, custom and source
 * tag lists that the view model publishes as LiveData. observe() pre-fills the grades and
 * selections from the activity-scoped wrongBookEntity and asks for the labels. Each tag-list
 * observer then rebuilds its adapter, adds a trailing "create" entry with id -1 and restores the
 * selection by tag id. Clicking that entry opens a naming dialog, and long-pressing a real tag
 * asks to delete it. The host calls checkSubmitData to copy the current choices into the activity
 * view model's submitData.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.R as WonderfulR
import com.lantalix.wonderfulprinter.databinding.FragmentAddWrongBookTagBinding
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.widget.FlowLayout
import com.lantalix.wonderfulprinter.widget.flowlayout.TagAdapter
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2
import com.lantalix.wonderfulprinter.widget.EditNameDialog
import java.util.HashSet

class AddWrongBookTagFragment(
) : BaseFragment<AddWrongBookTagViewModel, FragmentAddWrongBookTagBinding>() {

    /**
     * Difficulty score: 0 means none chosen yet, and observe() shows the difficulty tip only while
     * it is 0. Otherwise it holds 1, 3 or 5 from the radio group, or whatever value the loaded
     * entity carries.
     */
    private var mDifficulty: Int = 0
    /**
     * Mastery score, with the same rules as mDifficulty. The mastery tip is shown while it is 0.
     */
    private var mProficient: Int = 0
    /**
     * Activity-scoped view model, assigned in onInit. While it is null, observe() skips binding
     * the entity and checkSubmitData does nothing.
     */
    var activityViewModel: AddQuestionActivityViewModel? = null

    companion object {
        @JvmField
        var ADD_WRONGBOOK_SUBJECT_ID = 0
        /**
         * Caps each tag list, counting the create entry. For example, 12 real tags are not below
         * 9, so no create entry is added and the list is cut to 9. 8 tags get the create entry and
         * end at exactly 9.
         */
        const val MAX_FLOW_ITEM_COUNT = 9
        fun newInstance() = AddWrongBookTagFragment()
    }

    /**
     * The dialog limits names to 5 characters. getSelectTagIndex runs inside the confirm lambda,
     * so it passes the selection as it stands at confirm time, not when the dialog opened.
     */
    private fun createTag(type: Int) {
        val editNameDialog = EditNameDialog(requireContext(), getString(R.string.create_tag), getString(R.string.input_a_tag_name),"最多不超过5个字符") {
            viewModel.createLabel(type, it,getSelectTagIndex(type))
        }.setMaxLength(5)
        editNameDialog.show()
    }

    /**
     * labelIndex is the tag's position in its flow list, and id is the tag's id. As with
     * createTag, the selection positions are read only when the user confirms.
     */
    private fun deleteTag(type: Int, id: Int, labelIndex: Int, name: String) {
        val confirmDialog = ConfirmDialog2(requireContext(), "是否删除“$name”标签")
        confirmDialog.setOnClickListener {
            viewModel.deleteLabel(id, labelIndex, type, getSelectTagIndex(type))
        }
        confirmDialog.show()
    }

    /**
     * Turns selected positions into a comma-joined id string with a trailing comma. For example,
     * positions {0, 2} over ids 7 and 9 give "7,9,", in the set's iteration order. No selection
     * gives an empty string. The position-to-id lookup is the same one the layout's adapter was
     * built from.
     */
    private fun getSelectCauseTag(): String {
        val sb = StringBuilder()
        for (t in dataBinding.tflCauseOfError.selectedList) {
            sb.append(viewModel.causeTag.value!![t].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    /**
     * Same id-string building as getSelectCauseTag, for the custom tag layout.
     */
    private fun getSelectCustomTag(): String {
        val sb = StringBuilder()
        for (t in dataBinding.tflCustomTag.selectedList) {
            sb.append(viewModel.customTag.value!![t].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    /**
     * Same id-string building as getSelectCauseTag, for the source tag layout.
     */
    private fun getSelectFromTag(): String {
        val sb = StringBuilder()
        for (t in dataBinding.tflCauseFrom.selectedList) {
            sb.append(viewModel.fromTag.value!![t].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    // Selected positions of the tag flow layout that belongs to the given tag type
    private fun getSelectTagIndex(type: Int): MutableSet<Int> {
        // The type codes match the third argument of the create entries built in observe(): 1
        // cause, 2 question type, 3 custom, 4 source. Any other code yields a new empty set.
        // view!! throws if the fragment has no view at that moment.
        return when (type) {
            1 -> view!!.findViewById<TagFlowLayout>(WonderfulR.id.tfl_cause_of_error).selectedList
            2 -> view!!.findViewById<TagFlowLayout>(WonderfulR.id.tfl_question_type).selectedList
            3 -> view!!.findViewById<TagFlowLayout>(WonderfulR.id.tfl_custom_tag).selectedList
            4 -> view!!.findViewById<TagFlowLayout>(WonderfulR.id.tfl_cause_from).selectedList
            else -> mutableSetOf()
        }
    }

    /**
     * Same id-string building as getSelectCauseTag, for the question type layout.
     */
    private fun getSelectTypeTag(): String {
        val sb = StringBuilder()
        for (t in dataBinding.tflQuestionType.selectedList) {
            sb.append(viewModel.typeTag.value!![t].id.toString())
            sb.append(",")
        }
        return sb.toString()
    }

    private fun initView() {
        // Maps the three mastery buttons to 1, 3 and 5, and hides the mastery tip on any change.
        // An unknown id leaves mProficient as it was.
        dataBinding.radioGroupTwo.setOnCheckedChangeListener { radioGroup, id ->
            trackEventBasic(requireContext(), "W_打错题_添加错题_标签_掌握程度")
            dataBinding.showMasteryTip = false
            when (id) {
                R.id.rb_mastery_1 -> mProficient = 1
                R.id.rb_mastery_2 -> mProficient = 3
                R.id.rb_mastery_3 -> mProficient = 5
                else -> {
                }
            }
        }

        // Maps the three difficulty buttons to 1, 3 and 5 in the same way, and hides the
        // difficulty tip.
        dataBinding.radioGroupOne.setOnCheckedChangeListener { radioGroup, id ->
            trackEventBasic(requireContext(), "W_打错题_添加错题_标签_难度")
            dataBinding.showTip = false
            when (id) {
                R.id.rb_difficulty_1 -> mDifficulty = 1
                R.id.rb_difficulty_2 -> mDifficulty = 3
                R.id.rb_difficulty_3 -> mDifficulty = 5
                else -> {
                }
            }
        }

        // type inside apply is the tapped TagEntity's own type, so the create entry passes 1 here.
        // Tapping it returns false and opens the dialog; every other tag returns true.
        dataBinding.tflCauseOfError.setOnTagClickListener { view: View?, position: Int, parent: FlowLayout? ->
            trackEventBasic(requireContext(), "W_打错题_添加错题_标签_错题原因")
            viewModel.causeTag.value!![position].apply {
                if (this.id == -1) {
                    createTag(type)
                    return@setOnTagClickListener false
                }
            }
            true
        }
        // Long-pressing the create entry (id -1) does nothing; any real tag opens the delete
        // confirmation.
        dataBinding.tflCauseOfError.setmOnLantalixTagLongClickListener {
            viewModel.causeTag.value!![it].apply {
                if (this.id != -1) {
                    deleteTag(type, this.id, it, this.name)
                }
            }
        }
        // Selecting a cause tag sets editable to false, and unselecting one sets it back to true.
        // The cause observer also recomputes editable whenever the list reloads.
        dataBinding.tflCauseOfError.setmOnLantalixSelectListener(object :
            TagFlowLayout.OnLantalixSelectListener<TagEntity> {
            override fun onSelected(position: Int, bean: TagEntity?) {
                dataBinding.editable = false
            }

            override fun onUnslelected(position: Int, bean: TagEntity?) {
                dataBinding.editable = true
            }
        })

        // Same click handling as the cause layout; the create entry here carries type 2.
        dataBinding.tflQuestionType.setOnTagClickListener { view: View?, position: Int, parent: FlowLayout? ->
            trackEventBasic(requireContext(), "W_打错题_添加错题_标签_题型")
            viewModel.typeTag.value!![position].apply {
                if (this.id == -1) {
                    createTag(type)
                    return@setOnTagClickListener false
                }
            }
            true
        }
        // Long-press deletion for question type tags, skipping the create entry.
        dataBinding.tflQuestionType.setmOnLantalixTagLongClickListener {
            viewModel.typeTag.value!![it].apply {
                if (this.id != -1) {
                    deleteTag(type, this.id, it, this.name)
                }
            }
        }

        // Same click handling as the cause layout; the create entry carries type 3.
        dataBinding.tflCustomTag.setOnTagClickListener { view: View?, position: Int, parent: FlowLayout? ->
            trackEventBasic(requireContext(), "W_打错题_添加错题_标签_自定义标签")
            viewModel.customTag.value!![position].apply {
                if (this.id == -1) {
                    createTag(type)
                    return@setOnTagClickListener false
                }
            }
            true
        }
        // Long-press deletion for custom tags, skipping the create entry.
        dataBinding.tflCustomTag.setmOnLantalixTagLongClickListener {
            viewModel.customTag.value!![it].apply {
                if (this.id != -1) {
                    deleteTag(type, this.id, it, this.name)
                }
            }
        }

        // Same click handling as the cause layout; the create entry carries type 4.
        dataBinding.tflCauseFrom.setOnTagClickListener { view: View?, position: Int, parent: FlowLayout? ->
            trackEventBasic(requireContext(), "W_打错题_添加错题_标签_错题来源")
            viewModel.fromTag.value!![position].apply {
                if (this.id == -1) {
                    createTag(type)
                    return@setOnTagClickListener false
                }
            }
            true

        }
        // Long-press deletion for source tags, skipping the create entry.
        dataBinding.tflCauseFrom.setmOnLantalixTagLongClickListener {
            viewModel.fromTag.value!![it].apply {
                if (this.id != -1) {
                    deleteTag(type, this.id, it, this.name)
                }
            }
        }
    }

    override fun observe() {
        // Each non-null entity triggers a label reload and stores the saved selections in the view
        // model's select lists. The tag-list observers read those lists whenever they next run to
        // restore the checked positions.
        activityViewModel?.wrongBookEntity?.observe(viewLifecycleOwner, { wben ->
            if (wben==null) return@observe
            viewModel.getWrongBookLabel()
            dataBinding.wrongBookEntity = wben
            mProficient = wben.proficient
            mDifficulty = wben.difficulty
            dataBinding.showMasteryTip = (mProficient == 0)
            dataBinding.showTip = mDifficulty == 0
            // Only the first reason label and the first question type label are kept. Custom and
            // source labels keep the whole saved list.
            if (wben.reason_labels != null && wben.reason_labels.size > 0) {
                viewModel.selectCauseList.value = mutableListOf(wben.reason_labels[0])
            }
            if (wben.question_type_labels != null && wben.question_type_labels.size > 0) {
                viewModel.selectTypeList.value = mutableListOf(wben.question_type_labels[0])
            }
            if (wben.custom_labels != null) {
                viewModel.selectCustomList.value = wben.custom_labels
            }
            if (wben.ques_from_labels != null) {
                viewModel.selectFromList.value = wben.ques_from_labels
            }
        })

        // The observer edits the delivered list in place, so the create entry and the trimming
        // also change the list the view model holds.
        viewModel.causeTag.observe(viewLifecycleOwner, { data ->

            // Append the "create tag" entry (id -1) and keep at most MAX_FLOW_ITEM_COUNT items
            if (data.size == 0 || (data.size < MAX_FLOW_ITEM_COUNT && data[data.size - 1].id != -1)) {
                data.add(TagEntity(-1, getString(R.string.hint_tag_create), 1))
            }
            while (data.size > MAX_FLOW_ITEM_COUNT) {
                data.removeAt(MAX_FLOW_ITEM_COUNT)
            }

            // Rows with id -1 use the create-entry layout and all others use the normal tag
            // layout. Both are cast to TextView so the name can be set.
            dataBinding.tflCauseOfError.adapter = object : TagAdapter<TagEntity>(data) {
                override fun getView(parent: FlowLayout, position: Int, bean: TagEntity): View {
                    val view = if (data[position].id == -1) {
                        activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag_create,
                            parent,
                            false
                        ) as TextView
                    } else {
                        activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag,
                            parent,
                            false
                        ) as TextView
                    }
                    view.text = bean.name
                    return view
                }
            }

            // Restores the selection by comparing ids, not positions, so positions found after a
            // reload still match. value!! requires selectCauseList to have a value when tags
            // arrive.
            val selectedSet: MutableSet<Int> = HashSet()
            for (i in data.indices) {
                for (t in viewModel.selectCauseList.value!!) {
                    if (t!!.id == data[i].id) {
                        selectedSet.add(i)
                    }
                }
            }

            dataBinding.tflCauseOfError.adapter.setSelectedList(selectedSet)
            // editable is true only when no cause tag is selected. The other three observers leave
            // editable unchanged.
            dataBinding.editable = selectedSet.size == 0
        })
        // Same rebuild as the cause observer for question type tags: create entry of type 2,
        // trimming, and selection restored from selectTypeList.
        viewModel.typeTag!!.observe(viewLifecycleOwner, { data ->
            if (data.size == 0 || (data.size < MAX_FLOW_ITEM_COUNT && data[data.size - 1].id != -1)) {
                data.add(TagEntity(-1, getString(R.string.hint_tag_create), 2))
            }
            while (data.size > MAX_FLOW_ITEM_COUNT) {
                data.removeAt(MAX_FLOW_ITEM_COUNT)
            }

            dataBinding.tflQuestionType.adapter = object : TagAdapter<TagEntity>(data) {
                override fun getView(parent: FlowLayout, position: Int, bean: TagEntity): View {
                    val view: TextView
                    if (data[position].id == -1) {
                        view = activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag_create,
                            parent,
                            false
                        ) as TextView
                    } else {
                        view = activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag,
                            parent,
                            false
                        ) as TextView
                    }
                    view.text = bean.name
                    return view
                }

            }
            val selectedSet: MutableSet<Int> = HashSet()
            for (i in data.indices) {
                for (t in viewModel.selectTypeList.value!!) {
                    if (t!!.id == data[i].id) {
                        selectedSet.add(i)
                    }
                }
            }

            dataBinding.tflQuestionType.adapter.setSelectedList(selectedSet)
        })
        // Same rebuild for custom tags: create entry of type 3, with selection restored from
        // selectCustomList.
        viewModel.customTag!!.observe(viewLifecycleOwner, { data ->
            if (data.size == 0 || (data.size < MAX_FLOW_ITEM_COUNT && data[data.size - 1].id != -1)) {
                data.add(TagEntity(-1, getString(R.string.hint_tag_create), 3))
            }
            while (data.size > MAX_FLOW_ITEM_COUNT) {
                data.removeAt(MAX_FLOW_ITEM_COUNT)
            }
            dataBinding.tflCustomTag.adapter = object : TagAdapter<TagEntity>(data) {
                override fun getView(parent: FlowLayout, position: Int, bean: TagEntity): View {
                    val view: TextView
                    if (data[position].id == -1) {
                        view = activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag_create,
                            parent,
                            false
                        ) as TextView
                    } else {
                        view = activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag,
                            parent,
                            false
                        ) as TextView
                    }
                    view.text = bean.name
                    return view
                }

            }
            val selectedSet: MutableSet<Int> = HashSet()
            for (i in data.indices) {
                for (t in viewModel.selectCustomList.value!!) {
                    if (t.id == data[i].id) {
                        selectedSet.add(i)
                    }
                }
            }

            dataBinding.tflCustomTag.adapter.setSelectedList(selectedSet)
        })
        // Same rebuild for source tags: create entry of type 4, with selection restored from
        // selectFromList.
        viewModel.fromTag!!.observe(viewLifecycleOwner, { data ->
            if (data.size == 0 || data.size < MAX_FLOW_ITEM_COUNT && data[data.size - 1].id != -1) {
                data.add(TagEntity(-1, getString(R.string.hint_tag_create), 4))
            }
            while (data.size > MAX_FLOW_ITEM_COUNT) {
                data.removeAt(MAX_FLOW_ITEM_COUNT)
            }
            dataBinding.tflCauseFrom.adapter = object : TagAdapter<TagEntity>(data) {
                override fun getView(parent: FlowLayout, position: Int, bean: TagEntity): View {
                    val view: TextView
                    if (data[position].id == -1) {
                        view = activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag_create,
                            parent,
                            false
                        ) as TextView
                    } else {
                        view = activity!!.layoutInflater.inflate(
                            R.layout.item_wrongbook_tag,
                            parent,
                            false
                        ) as TextView
                    }
                    view.text = bean.name
                    return view
                }
            }
            val selectedSet: MutableSet<Int> = HashSet()
            for (i in data.indices) {
                for (t in viewModel.selectFromList.value!!) {
                    if (t.id == data[i].id) {
                        selectedSet.add(i)
                    }
                }
            }

            dataBinding.tflCauseFrom.adapter.setSelectedList(selectedSet)
        })

    }

    /**
     * Does nothing if activityViewModel or its submitData value is null. Otherwise it fills the
     * current submit object and publishes it again through setSubmitData. For example, choosing
     * the second mastery button and the third difficulty button sends proficient 3 and difficulty
     * 5.
     */
    fun checkSubmitData(wrongbookId: Int) {
        activityViewModel?.submitData?.let {
            it?.value?.let {
                it.wrongbook_id = wrongbookId
                it.proficient = mProficient
                it.difficulty = mDifficulty
                it.quesFromLabelIds = getSelectFromTag()
                it.reasonLabelIds = getSelectCauseTag()
                it.questionTypeLabelIds = getSelectTypeTag()
                it.customLabelIds = getSelectCustomTag()
                activityViewModel!!.setSubmitData(it)
            }
        }
    }

    /**
     * Only forwards to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ViewModelProvider on the activity returns the instance kept by the host activity. initView
     * must run after this so the listeners are attached once the view model is available.
     */
    override fun onInit() {
        activityViewModel = ViewModelProvider(requireActivity()).get(AddQuestionActivityViewModel::class.java)
        initView()

    }

    override fun viewModelClass(): Class<AddWrongBookTagViewModel> {
        return AddWrongBookTagViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_add_wrong_book_tag
    }


}
