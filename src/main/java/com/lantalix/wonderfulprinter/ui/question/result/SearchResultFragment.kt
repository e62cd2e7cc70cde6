/*
 * Runs a photo-based question search through the view model and shows each result as a ViewPager
 * page with a matching tab, from which the user can print parts of a result, change text zoom, or
 * add or remove it from a wrong-question book. onInit starts searchQuestion(path), and the
 * observer in observe() later builds the pager and tabs, or shows the empty state when no results
 * arrive. The webViewLoaded flag, set once the adapter reports its first loaded page, gates the
 * print, font-size and collect actions. viewModel.collectionsSparse, keyed by page position,
 * decides the add button's label and what removal deletes. Collecting starts in
 * collectionToWrongBook, which uploads three images and posts the entity to
 * collectionWrongBookEntityNewLiveData; the observer on that LiveData sends the entity to the
 * server and finishes in collectionSuccess.
 */
package com.lantalix.wonderfulprinter.ui.question.result

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.keyIterator
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentSearchResultBinding
import com.lantalix.wonderfulprinter.entity.SearchQuestionResultEntity
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackEventWithLabel
import com.lantalix.wonderfulprinter.kotlin.extent.isNull
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.FontSizePopupView
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebActivity
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.question.QuestionCameraActivity
import com.lantalix.wonderfulprinter.ui.question.edit.SearchQuestionEditActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity
import com.lantalix.wonderfulprinter.widget.CommonWebView
import com.lxj.xpopup.XPopup.Builder
import printing.PreviewImageLoader
import unnamed.isDead

/**
 * Reads the photo path and the history flag from its arguments, so instances should come from
 * newInstance. The view-lookup properties below call requireView and findViewById on every access,
 * so they only work while the view exists.
 */
class SearchResultFragment : BaseFragment<SearchResultViewModel, FragmentSearchResultBinding>(){
    private val app_bar_layout: com.google.android.material.appbar.AppBarLayout
        get() = requireView().findViewById(R.id.app_bar_layout)
    private val fl_collection_tips: android.widget.FrameLayout
        get() = requireView().findViewById(R.id.fl_collection_tips)
    private val img_preview: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_preview)
    private val progress_bar: android.widget.ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)
    private val tab_layout: com.google.android.material.tabs.TabLayout
        get() = requireView().findViewById(R.id.tab_layout)
    private val title_bar: com.lantalix.wonderfulprinter.widget.CommonTitleBar
        get() = requireView().findViewById(R.id.title_bar)
    private val tv_add_wrong_book: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_add_wrong_book)
    private val tv_font_size: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_font_size)
    private val tv_modify: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_modify)
    private val tv_search_again: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_search_again)
    private val view_stub_empty: android.view.ViewStub
        get() = requireView().findViewById(R.id.view_stub_empty)
    private val vp_result: androidx.viewpager.widget.ViewPager
        get() = requireView().findViewById(R.id.vp_result)

    lateinit var searchResultAdapter: SearchResultAdapter
    /**
     * Set to true only by the adapter's onFirstWebViewLoaded callback and never reset here;
     * checkWebViewLoaded reads it.
     */
    private var webViewLoaded = false//html是否加载完成
    /**
     * Falls back to an empty string when the argument is absent or null, and collectionToWrongBook
     * then gives the photo an empty upload name.
     */
    val path: String by lazy {
        requireArguments().getString(CROP_PATH) ?: ""
    }
    companion object {
        private const val CROP_PATH = "CROP_PATH"
        private const val FROM_HISTORY = "FROM_HISTORY"
        //最近搜题页面和搜题页面公用一个
        fun newInstance(photoPath: String?, fromHistory: Boolean): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString(CROP_PATH, photoPath)
                    putBoolean(FROM_HISTORY, fromHistory)
                }
            }
        }
    }

    override fun viewModelClass(): Class<SearchResultViewModel> = SearchResultViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_search_result

    /**
     * The search-result and wrong-book-removal observers are bound to the fragment's own
     * lifecycle, while the collection and notify observers are bound to the view lifecycle.
     */
    override fun observe() {
        viewModel.searchResultsLiveData.observe(this@SearchResultFragment, {
            // A null or empty list counts as no result: the empty UI is shown and the path is
            // reported through feedbackToServer.
            val items = it as List<SearchQuestionResultEntity>?
            if (!items.isNullOrEmpty()) {
                initViewPager(items)
                initTabLayout(items.size)
                //最近搜题不保存
                if (!requireArguments().getBoolean(FROM_HISTORY)) {
                    viewModel.saveToLocalHistory(path)
                }
            } else {
                showEmptyUi()
                viewModel.feedbackToServer(path)
            }
            // The app bar is collapsed with animation in both branches, after either the pager or
            // the empty view has been set up.
            app_bar_layout.setExpanded(false, true)
        })
        viewModel.collectionWrongBookEntityNewLiveData.observe(viewLifecycleOwner, {
            it?.apply {
                // An entity is sent only when all three image fields are non-empty;
                // collectionToWrongBook fills these fields from the zipped upload results just
                // before posting, so an empty upload name keeps that entity from being sent.
                if (this.photo.isNotEmpty() && this.content_image_url.isNotEmpty() && this.title_image_url.isNotEmpty()) {
                    // The page index passed here is the one visible when the observer runs, not
                    // the one captured when collecting began.
                    viewModel.collectionToServer(dataBinding.vpResult.currentItem, this) { collectionEntity ->
                        collectionSuccess(collectionEntity)//收藏成功刷新tab
                    }
                }
            }
        })
        // A collection reported from another screen only triggers a broadcast to refresh the
        // wrong-book list; this page's button and tip are left as they are.
        LiveEventBus.get("collection_success_notify_search_result_page", WrongBookEntityNew::class.java)
            .observe(viewLifecycleOwner, {
                LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).post(1)
            })
        // When an entry is removed elsewhere, this drops the first sparse-array entry whose id
        // matches the last collected entity, clears that reference and relabels the visible page.
        // If no entity is remembered, nothing is removed.
        LiveEventBus.get("remove_wrong_book_entity", Int::class.java).observe(this@SearchResultFragment, {
            for (index in viewModel.collectionsSparse.keyIterator()) {
                val entity = viewModel.collectionsSparse[index]
                if (viewModel.lastCollectWrongBookEntity != null && entity.id == viewModel.lastCollectWrongBookEntity!!.id) {
                    viewModel.collectionsSparse.remove(index)
                    break
                }
            }
            viewModel.lastCollectWrongBookEntity = null

            updateCollectText(dataBinding.vpResult.currentItem)
        })

    }

    /**
     * 收藏成功
     */
    private fun collectionSuccess(collectionEntity: WrongBookEntityNew) {
        trackEventBasic(requireContext(), "W_打错题_添加错题_保存错题")
        val position = dataBinding.vpResult.currentItem
        updateCollectText(position)
        dataBinding.tvModify.visibility = View.VISIBLE
        dataBinding.tvTipContent.text =
                "已加入 ${collectionEntity.wrongbook_name} 错题本"
        animateCollcetionTip()
        dismissCustomProgressDialog()
        viewModel.lastCollectWrongBookEntity = collectionEntity
        LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).post(1)
    }

    /**
     * The search starts before any UI setup; its results reach the observer registered in
     * observe().
     */
    override fun onInit() {
        viewModel.searchQuestion(path)
        // Memory and disk caching are both skipped, so the preview is decoded from the file at
        // that path each time rather than from a cached copy.
        Glide.with(this)
            .load(requireArguments().getString(CROP_PATH))
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(img_preview)
        initTitleBar()
        initClickEvent()
        dataBinding.vpResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the add button's label in step with whichever page is shown.
            override fun onPageSelected(position: Int) {
                updateCollectText(position)
            }
        })
    }

    /**
     * 更新mark状态
     * */
    private fun updateCollectText(position: Int) {
        // The label depends only on whether the view model reports a collection for that page
        // index.
        dataBinding.tvAddWrongBook.text = if (viewModel.checkTheResultHasCollection(position)) "已添加错题本" else "加入错题本"
    }

    /**
     * Makes the left title item visible with a home icon; clicking it opens the wrong-book home
     * screen.
     */
    private fun initTitleBar() {
        title_bar.findViewById<TextView>(R.id.title_left).visibility = View.VISIBLE
        title_bar.findViewById<TextView>(R.id.title_left)
            .setBackgroundResource(R.drawable.ic_title_bar_home)
        //返回错题本首页
        title_bar.findViewById<TextView>(R.id.title_left).setClickListener {
            WrongBookHomeActivity.start(requireContext())
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initClickEvent() {
        //返回
        title_bar.findViewById<ImageView>(R.id.title_left_btn).setClickListener {
            requireActivity().onBackPressed()
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题_返回")
        }
        //返回错题本首页
        title_bar.findViewById<TextView>(R.id.title_left).setClickListener {
            WrongBookHomeActivity.start(requireContext())
        }
        //打印
        title_bar.setRightBtnOnclickListener {
            if(checkWebViewLoaded()){
                showSelectPartPopupView()
                trackEventBasic(requireContext(), "W_打错题_拍题_搜题_搜题结果_打印")
            }
        }
        //照片预览大图
        img_preview.setClickListener { showImageViewerDialog() }
        //添加错题本
        tv_add_wrong_book.setClickListener {
            if(checkWebViewLoaded()){
                val currentItem = dataBinding.vpResult.currentItem
                // Works as a toggle: an uncollected page starts the upload-and-collect flow, and a
                // collected one is removed through the view model.
                if (!viewModel.checkTheResultHasCollection(currentItem)) {
                    collectionToWrongBook()
                    trackEventBasic(requireContext(), "W_打错题_拍题_搜题_搜题结果_加入错题本")
                } else {
                    viewModel.removeWrongBookQuestion(currentItem) {
                        // The user may have swiped away before the removal finished, so the label
                        // is reset only if the same page is still shown; the tip and the
                        // sparse-array entry still use the captured index.
                        if (currentItem == dataBinding.vpResult.currentItem) {
                            dataBinding.tvAddWrongBook.text = "加入错题本"
                        }
                        dataBinding.tvModify.visibility = View.GONE
                        dataBinding.tvTipContent.text =
                                "已移除 ${viewModel.collectionsSparse.get(currentItem, null).wrongbook_name} 错题本"
                        viewModel.collectionsSparse.remove(currentItem)
                        animateCollcetionTip()
                        LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java)
                            .post(1)
                    }
                }
            }
        }
        //重新搜题
        tv_search_again.setClickListener {
            QuestionCameraActivity.start(requireActivity())
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题_搜题结果_再搜一题")
        }
        tv_font_size.setClickListener {
            if(checkWebViewLoaded()){
                showFontSizePopupView()
            }
        }
        fl_collection_tips.setClickListener {
            // The tip frame only acts while it is visible and showing the edit link, which
            // collectionSuccess shows and removal hides.
            if (it.visibility == View.VISIBLE && tv_modify.visibility == View.VISIBLE) {
                modifyWrongBook()
            }
        }
    }


    /**
     * Built once on first use, with changeFontSize as its callback and three float arguments.
     */
    private val fontSizePopupView: FontSizePopupView by lazy {
        FontSizePopupView(
            requireContext(),
            ::changeFontSize,
            100f, 220f, 125f
        )
    }

    private fun showFontSizePopupView() {
        fontSizePopupView.showPopup()
    }

    private fun checkWebViewLoaded(): Boolean {
        if (!webViewLoaded) {
            ToastUtils.showShort(R.string.data_loading_hint)
            return false
        }
        return true
    }

    /**
     * 修改字号
     */
    private fun changeFontSize(fontSize: Int) {
        trackEventWithLabel(requireContext(), "W_打错题_拍题_搜题_搜题结果_字号", fontSize.toString())
        vp_result.children.forEach {
            it.findViewById<CommonWebView>(R.id.common_webview)?.apply {
                setTextZoom(fontSize)
            }
        }
        searchResultAdapter.fontSize = fontSize
    }

    /*
     *获取当前页的View
     */
    private fun getCurItemView(): View {
        // Finds only a page whose view tag equals the current position as an Int.
        return vp_result.findViewWithTag(vp_result.currentItem)
    }


    /**
     * 选择打印内容
     */
    private fun showSelectPartPopupView() {
        // Asks the current page's web content for its part names through JavaScript. Quote
        // characters are stripped and the text is split on commas, so a returned "A,B" wrapped in
        // quotes becomes [A, B]; an empty result opens no popup.
        getCurItemView().findViewById<CommonWebView>(R.id.common_webview).evaluateJs("window.lantalixWeb.questionGetParts();") {
            if (TextUtils.isEmpty(it)) return@evaluateJs
            val parts: List<String> = it.replace("\"", "").split(",")
            Builder(context)
                .asCustom(SelectContentPopupView(requireContext(), parts)).show()
        }
    }

    /**
     * Bottom sheet with one checkable row per part name. nameSet holds the selected names in the
     * order they were added, because mutableSetOf creates a LinkedHashSet.
     */
    inner class SelectContentPopupView(context: Context, private val partNames: List<String>) :
        BottomPopupView(context) {
        private val img_close_choose: android.view.View
            get() = findViewById(R.id.img_close_choose)
        private val img_ok: android.view.View
            get() = findViewById(R.id.img_ok)
        private val ll_question_content: android.widget.LinearLayout
            get() = findViewById(R.id.ll_question_content)

        var nameSet = mutableSetOf<String>()

        override fun addInnerContent() {
            super.addInnerContent()
            for (name in partNames) {
                val tv = TextView(getContext())
                tv.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), SizeUtils.dp2px(12f))
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_check, 0)
                tv.textSize = 15f
                tv.setTextColor(Color.parseColor("#333333"))
                tv.text = name
                // Every part except 知识点 starts selected and is already in nameSet.
                if ("知识点" != name) {
                    nameSet.add(name)
                    tv.isSelected = true
                }
                tv.setClickListener {
                    tv.isSelected = !tv.isSelected
                    if (tv.isSelected) {
                        nameSet.add(tv.text.toString())
                    } else {
                        nameSet.remove(tv.text.toString())
                    }
                }
                // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
                ll_question_content.addView(tv, -1, -2)
            }
        }


        override fun onCreate() {
            super.onCreate()
            img_close_choose.setClickListener {
                dismiss()
            }
            img_ok.setClickListener {
                // Confirming with nothing selected only shows a toast and keeps the popup open.
                if (nameSet.isEmpty()) {
                    ToastUtils.showShort(R.string.empty_print_content)
                    return@setClickListener
                }
                // Joins the names with commas in set order, so selections A then B give "A,B";
                // this string is passed on as the JavaScript part-name argument of the edit
                // screen.
                var params = ""
                nameSet.forEachIndexed { index, s ->
                    params += s
                    if (index != nameSet.size - 1) params += ","
                }
                trackEventWithLabel(requireContext(), "W_打错题_拍题_搜题_搜题结果_打印_选择打印页", params)
                // Navigation waits until the popup has finished dismissing, then goes through the
                // device connection check with the edit navigation as its callback.
                dismissWith {
                    //检查连接
                    ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true) {
                        gotoEditQuestion(params)
                    }
                }
            }
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_choose_question_content
        }
    }

    /**
     * 跳转到编辑
     */
    private fun gotoEditQuestion(jsPartName: String) {
        // Combines the current page's html_print_url, the adapter's current zoom and the
        // comma-joined part names.
        val htmlPrintUrl = (searchResultAdapter.data[vp_result.currentItem] as SearchQuestionResultEntity).html_print_url
        SearchQuestionEditActivity.start(requireContext(), htmlPrintUrl, searchResultAdapter.fontSize, jsPartName)
    }

    /**
     * reportAction reports this photo path and logs an event, and onFirstWebViewLoaded hides the
     * progress bar and sets webViewLoaded. offscreenPageLimit 2 keeps up to two pages alive on
     * each side, and those pages are the ones changeFontSize can reach.
     */
    private fun initViewPager(items: List<SearchQuestionResultEntity>) {
        searchResultAdapter = SearchResultAdapter(items).apply {
            reportAction = {
                viewModel.feedbackToServer(path)
                trackEventBasic(requireContext(), "W_打错题_拍题_搜题_搜题结果_没搜到结果_上报错误")
            }
            onFirstWebViewLoaded = {
                progress_bar.visibility = View.GONE
                webViewLoaded = true
            }
        }
        vp_result.offscreenPageLimit = 2
        vp_result.adapter = searchResultAdapter
    }

    /**
     * setupWithViewPager creates the tabs from the adapter, and each tab found gets an 80 by 30 dp
     * TextView. Index 0 reads 搜题结果 and every other index reads 相似题 followed by its number, so tab
     * 2 reads 相似题 2.
     */
    private fun initTabLayout(size: Int) {
        tab_layout.setupWithViewPager(vp_result)
        tab_layout.visibility = View.VISIBLE
        for (i in 0 until size) {
            tab_layout.getTabAt(i)?.apply {
                val tabView = TextView(requireContext()).apply {
                    text = if (i == 0) "搜题结果" else "相似题 $i"
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.shape_search_result_tv_bg)
                    setTextColor(Color.parseColor("#2d2d2d"))
                }
                customView = tabView
                // 加入Tab后才有LayoutParams
                val layoutParams = tabView.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = SizeUtils.dp2px(80f)
                layoutParams.height = SizeUtils.dp2px(30f)
                tabView.layoutParams = layoutParams
            }
        }
        // Restyles tabs as the selection changes; tab 0 is selected, styled and logged directly
        // below rather than relying on this listener alone.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    setBackgroundResource(R.drawable.shape_search_result_tv_bg_selected)
                    (this as TextView).setTextColor(Color.WHITE)
                }
                trackEventWithLabel(requireContext(), "W_打错题_拍题_搜题_搜题结果_序号", tab?.position.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    setBackgroundResource(R.drawable.shape_search_result_tv_bg)
                    (this as TextView).setTextColor(Color.parseColor("#2d2d2d"))
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        tab_layout.getTabAt(0)?.apply {
            this.select()
        }
        trackEventWithLabel(requireContext(), "W_打错题_拍题_搜题_搜题结果_序号", "0")
        (tab_layout.getTabAt(0)?.customView as TextView).apply {
            setBackgroundResource(R.drawable.shape_search_result_tv_bg_selected)
            (this as TextView).setTextColor(Color.WHITE)
        }
    }

    /**
     * 编辑错题
     */
    private fun modifyWrongBook() {
        // Acts only when a collected entity is remembered: it sets the entity's photo to the local
        // crop path and opens the add-question screen in SEARCH mode.
        viewModel.lastCollectWrongBookEntity?.apply {
            photo = requireArguments().getString(CROP_PATH)
            AddQuestionActivity.start(requireContext(), this, AddQuestionActivity.From.SEARCH)
        }
    }

    /**
     * 收藏的同时上传图片到oss
     * 1.原图
     * 2.识别的图
     * 3.html的截图
     */
    private fun collectionToWrongBook() {
        // Builds three upload sources for the current page: a web view capture as the title image,
        // the original photo, and a saved full-page bitmap as the content image. Each local path
        // maps to a remote name under uploads/wrong_book/, and an empty path gives an empty name.
        // Saving the content bitmap comes first, then zip waits for all three uploads on the io
        // scheduler and delivers them on the main thread in the order title, photo, content.
        showCustomProgressDialog(R.string.processing, false)
        val wrongBookEntity = WrongBookEntityNew()
        val position = dataBinding.vpResult.currentItem
        wrongBookEntity.question_id = (dataBinding.vpResult.adapter as SearchResultAdapter).data[position].question_id
        val webView = getCurItemView().findViewById<CommonWebView>(R.id.common_webview).webView

        //title_screen
        wrongBookEntity.fro = 2//拍摄后搜题收藏2
        val titleScreenFilePath = getTitleScreenFilePath(wrongBookEntity, webView)
        val titleImageUrl = if (TextUtils.isEmpty(titleScreenFilePath)) "" else CommonUtils.buildFileName("uploads/wrong_book/title_image/", titleScreenFilePath)
        wrongBookEntity.title_image_url = titleImageUrl
        val titleUploadSource = viewModel.uploadPictureToOss(titleScreenFilePath, titleImageUrl)
        //photo
        val photoImageUrl = if (TextUtils.isEmpty(path)) "" else CommonUtils.buildFileName("uploads/wrong_book/title_image/", path)
        wrongBookEntity.photo = photoImageUrl
        val photoUploadSource = viewModel.uploadPictureToOss(path, photoImageUrl)
        //content_image
        var contentLocalImagePath = ""
        var contentImageUrl = ""
        val contentImageSource = PrintUtils.saveWebViewBitmap(webView, "${PathUtils.getCachePathExternalFirst()}/print/webviewBmp/${System.currentTimeMillis()}.jpg")
        val size = contentImageSource.map {
            contentLocalImagePath = it
            contentImageUrl = if (TextUtils.isEmpty(it)) "" else CommonUtils.buildFileName("uploads/wrong_book/html_image/", contentLocalImagePath)
            wrongBookEntity.content_image_url = contentImageUrl
            viewModel.uploadPictureToOss(contentLocalImagePath, contentImageUrl)
        }.flatMap {
            io.reactivex.Single.zip(titleUploadSource, photoUploadSource, it, { v1, v2, v3 ->
                listOf(v1, v2, v3)
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }
        // The subscription is handed to autoDispose. On success, the upload results replace the
        // three URLs and posting to collectionWrongBookEntityNewLiveData hands off to the observer
        // in observe(). On error, the dialog is closed and a bitmap-failure toast is shown.
        autoDispose(size.subscribe({
            wrongBookEntity.title_image_url = it[0]
            wrongBookEntity.photo = it[1]
            wrongBookEntity.content_image_url = it[2]
            viewModel.collectionWrongBookEntityNewLiveData.value = wrongBookEntity
        }, {
            dismissCustomProgressDialog()
            it.logError()
            ToastUtils.showShort(R.string.get_bitmap_failed)
        }))
    }

    /**
     * Returns an empty string when there is no web view, or when isDead() is true for the capture,
     * in which case a toast is shown. Otherwise it records the bitmap's width and height on the
     * entity and returns the path from saveBitmapToCache.
     */
    private fun getTitleScreenFilePath(wrongBookEntity: WrongBookEntityNew, webView: WebView): String {
        return if (!webView.isNull()) {
            val bitmap = BitmapUtils2.captureView(webView)
            if (bitmap.isDead()) {
                ToastUtils.showShort(R.string.get_bitmap_failed)
                ""
            } else {
                wrongBookEntity.title_image_width = bitmap?.width ?: 0
                wrongBookEntity.title_image_height = bitmap?.height ?: 0
                PrintUtils.saveBitmapToCache(bitmap, "htmlTitleBitmap")
            }
        } else {
            ""
        }
    }

    /**
     * ViewStub.inflate throws if it is called twice, so this must run at most once per view; the
     * buttons are looked up only after the stub has been inflated.
     */
    private fun showEmptyUi() {
        title_bar.hideRightViews()
        view_stub_empty.inflate()
        requireView().findViewById<TextView>(R.id.tv_reframe_picture).setClickListener {
            requireActivity().onBackPressed()
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题_没搜到结果_重新框选")
        }
        requireView().findViewById<TextView>(R.id.tv_search_course).setClickListener {
            AboutUsWebActivity.start(requireContext(), resources.getString(R.string.search_course_html), false)
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题_没搜到结果_搜题教程")
        }
        requireView().findViewById<TextView>(R.id.tv_report).setClickListener {
            // The observer already sent the report when the empty list arrived, so this button
            // only confirms with a toast.
            ToastUtils.showShort(R.string.report_success_hint)
        }

    }

    /**
     * Image viewer with its own layout, a close button and a solid black background.
     */
    inner class SingleImagePopupView(context: Context) : ImageViewerPopupView(context) {
        override fun getImplLayoutId(): Int {
            return R.layout.layout_question_xpop_imageviewer
        }

        override fun onCreate() {
            super.onCreate()
            bgColor = Color.parseColor("#000000")
            findViewById<ImageView>(R.id.img_close).setClickListener {
                dismiss()
            }
        }
    }

    /**
     * 照片预览大图
     */
    private fun showImageViewerDialog() {
        // Shows the crop from the argument path in the viewer, with img_preview as the source view
        // and PreviewImageLoader loading the image, and without a save button.
        val singleImagePopupView = SingleImagePopupView(requireContext()).setSingleSrcView(img_preview, requireArguments().getString(CROP_PATH))
            .setXPopupImageLoader(PreviewImageLoader())
            .isShowSaveButton(false)

        Builder(context).asCustom(singleImagePopupView).show()
    }

    /**
     * Hides the tip and runs a 250 ms fade on the hidden view, which only serves as a delay. It
     * then shows the tip fully opaque for 1500 ms and fades it out over 250 ms before hiding it
     * and restoring alpha to 1 for the next call.
     */
    fun animateCollcetionTip() {
        val targetView = dataBinding.flCollectionTips
        targetView.visibility = View.GONE
        targetView.alpha = 1f
        targetView.animate().setDuration(250).alpha(0f).withEndAction {
            targetView.alpha = 1f
            targetView.visibility = View.VISIBLE
            targetView.postDelayed({
                targetView.animate().setDuration(250).alpha(0f).withEndAction {
                    targetView.visibility = View.GONE
                    targetView.alpha = 1f
                }
            }, 1500)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only after results have arrived, and reading an unset lateinit
        // property would throw.
        if (::searchResultAdapter.isInitialized) {
            searchResultAdapter.isDestroy = true
        }
    }
}
