/*
 * Shows a bottom sheet that saves the page at url into a website group the user picks, under a
 * name they type. On creation it loads the groups and preselects one: the group already holding an
 * entry for this url, or else the last group. A match turns singleMode off and stores that entry.
 * The save button then calls collectSingleWebSite with the entry's id instead of
 * collectGroupWebSite with the url. Every request goes into disposables, which dismiss disposes.
 */
package com.lantalix.wonderfulprinter.popups

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.LayoutWebFragmentCollectionBinding
import com.lantalix.wonderfulprinter.entity.SingleWebSiteEntity
import com.lantalix.wonderfulprinter.entity.WebSitesEntity
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import io.reactivex.disposables.CompositeDisposable
import api.WebSiteService
import com.lxj.xpopup.interfaces.SimpleCallback

class WebFragmentCollectionWebPopups(context: Context, val url:String):BottomPopupView(context) {

    private val maxLength = 20
    private val disposables = CompositeDisposable()
    private val webSiteService = WebSiteService()
    /**
     * Stays true until the group load finds an entry with this url. It decides which save request
     * is sent and whether the last group is preselected.
     */
    private var singleMode = true
    /**
     * Assigned in the same step that sets singleMode to false and read only when singleMode is
     * false, so it is initialised whenever it is read.
     */
    lateinit var singleWebSiteEntity:SingleWebSiteEntity

    override fun dismiss() {
        // Disposing before super stops pending load or save callbacks from touching this view
        // after it closes. A disposed CompositeDisposable also disposes anything added to it
        // later.
        disposables.dispose()
        super.dismiss()
    }

    class GroupsAdapter:BaseQuickAdapter<WebSitesEntity, BaseViewHolder>(R.layout.item_web_groups_select){

        /**
         * Kept so that a new click can refresh the previously selected row. It starts at 0 even
         * though nothing is selected yet.
         */
        var selectedPosition:Int = 0

        var selectedItem: WebSitesEntity? = null

        override fun convert(helper: BaseViewHolder, item: WebSitesEntity) {
            helper.setText(R.id.text_view_name, item.name)
            // A row is highlighted through the view's selected state when its item equals
            // selectedItem, so the row layout must style that state.
            helper.getView<TextView>(R.id.text_view_name).isSelected = item==selectedItem
        }
    }

    /**
     * Touching outside does not close the sheet, and the keyboard opened for the name field is
     * hidden once it closes.
     */
    fun showDialog(){
        com.lxj.xpopup.XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(popupView)
                }
            })
            .dismissOnTouchOutside(false)
            .asCustom(this@WebFragmentCollectionWebPopups).show()
    }

    val groupAdapter = GroupsAdapter()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId, so the generic binding can be cast
        // to its generated class.
        val binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!! as LayoutWebFragmentCollectionBinding
        binding.editTextName.addTextChangedListener(object :TextWatcher{

            override fun afterTextChanged(s: Editable?) {
                // Redraws the counter as count/max, with the count in red from maxLength on: 5
                // characters gives a grey "5/20", 20 gives a red "20/20". The length itself is not
                // capped here.
                val length = s?.length ?:0
                SpanUtils.with(binding.textViewCount)
                    .append(length.toString())
                    .setForegroundColor(if (length>=maxLength) Color.RED else Color.parseColor("#B3B3B3"))
                    .append("/$maxLength")
                    .create()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        groupAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        binding.recyclerViewGroups.apply {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.buttonSave.setClickListener {
            val websiteName = binding.editTextName.text
            if (websiteName.isNullOrEmpty()){
                ToastUtils.showShort(R.string.pls_input_sign)
                return@setClickListener
            }
            // With no group selected, for example after a failed load or when no group has
            // websites, the click does nothing.
            groupAdapter.selectedItem?.apply {
                val request = if(singleMode) {
                     webSiteService.collectGroupWebSite(this.group_id,websiteName.toString(),url)
                }else{
                    webSiteService.collectSingleWebSite(this.group_id,websiteName.toString(),singleWebSiteEntity.id)
                }
                disposables.add(request
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // A false result neither shows a toast nor dismisses, so the sheet stays
                        // open.
                        if (it.isResult){
                            ToastUtils.showShort(R.string.collection_success)
                            dismiss()
                        }
                    },{t->
                        t.logError()
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR)
                    }))
            }

        }
        binding.imageViewClose.setClickListener {
            dismiss()
        }
        binding.progressBarLoading.visibility = View.VISIBLE
        disposables.add(webSiteService.getWebSites()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isResult){
                    // Only groups with a non-negative uid are listed. A false result leaves the
                    // list empty and only hides the spinner.
                    groupAdapter.setNewData(it.data.filter { entity -> entity.uid>=0 })
                    // Groups without websites are skipped, so if none has any, nothing is
                    // preselected.
                    groupAdapter.data.forEachIndexed { index, websitesEntity ->
                        if (websitesEntity.websites.isNotEmpty()){
                            val matchResult = websitesEntity.websites.firstOrNull { entity -> entity.url==url }
                            if (matchResult==null){
                                // Until a match is found, each non-matching group selects the last
                                // group. A later match overrides that choice, and after a match
                                // this branch no longer runs.
                                if (singleMode){
                                    groupAdapter.selectedItem = groupAdapter.data.last()
                                    groupAdapter.selectedPosition = groupAdapter.data.lastIndex
                                    groupAdapter.notifyItemChanged(groupAdapter.data.lastIndex)
                                }
                            }else{
                                singleMode = false
                                groupAdapter.selectedPosition = index
                                groupAdapter.selectedItem = websitesEntity
                                singleWebSiteEntity = matchResult
                                // Prefills the stored title and, when it is non-null, moves the
                                // cursor to its end.
                                binding.editTextName.setText(matchResult.title)
                                matchResult.title?.apply {
                                    binding.editTextName.setSelection(this.length)
                                }
                                groupAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
                binding.progressBarLoading.visibility = View.GONE
            },{
                binding.progressBarLoading.visibility = View.GONE
                it.logError()
            }))
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        groupAdapter.getItem(position)?.apply {
            // The old position is refreshed so its highlight clears. Because selectedPosition
            // starts at 0, the first click also refreshes row 0.
            val oldPosition = groupAdapter.selectedPosition
            groupAdapter.selectedItem = this
            groupAdapter.notifyItemChanged(oldPosition)
            groupAdapter.selectedPosition = position
            groupAdapter.notifyItemChanged(position)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_web_fragment_collection
}
