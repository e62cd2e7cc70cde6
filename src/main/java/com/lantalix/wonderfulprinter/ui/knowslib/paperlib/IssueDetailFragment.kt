/*
 * Shows one paper question in WebViews and offers font-size control, print preview, adding to the
 * wrong book and feedback. onInit reads the ISSUE_ID and MATERIAL_ID arguments. A material id of 0
 * loads a single question page into commonWebView; any other value builds a bottom-sheet layout
 * with a material page, a question page and a horizontal selector list filled from the bridge's
 * materialQuestions. A separate collect WebView loads the question's print page, and its rendering
 * is saved to a bitmap for the wrong book. curQuestionId and curSelectedIndex are shared by the
 * URL builders, the selector list and the JavaScript calls, so a selection change affects every
 * later request.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentIssueDetailBinding
import com.lantalix.wonderfulprinter.entity.MaterialQuestionEntity
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibWeViewBridge
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsPrintPreviewActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
import repository.KnowsLibRepository

class IssueDetailFragment : BaseFragment<BaseViewModel,FragmentIssueDetailBinding>() {
    /**
     * Starts as the ISSUE_ID argument and is replaced when a material question is picked in the
     * selector; every URL getter and the wrong-book entry read it at call time.
     */
    private var curQuestionId = 0
    /**
     * Adapter position of the selected material question; the click handler uses it to refresh the
     * old item and to pick the scroll direction.
     */
    private var curSelectedIndex = 0
    /**
     * WebView text zoom in percent, held between 50 and 200 by the font buttons; 125 matches the
     * seek bar's starting progress and is also passed to print preview.
     */
    private var fontSize = 125

    /**
     * Lazy, so requireActivity runs only on first use, when the fragment is attached. The same
     * instance is registered as "lantalixApp" in the question WebViews, and its hasMaterial and
     * materialQuestions are read here.
     */
    private val knowsLibWeViewBridge: KnowsLibWeViewBridge by lazy {
        KnowsLibWeViewBridge(requireActivity())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This process-wide WebView switch must be set before any WebView is created, so it runs
        // before super inflates the layout. It makes a WebView draw the whole document rather than
        // only the visible area when drawn to a canvas.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * The WebViews are released in onDestroy, after the view is gone, so dataBinding must still
     * hold them at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataBinding.commonWebView.destroyWebView()
        dataBinding.webViewForCollect.destroyWebView()
        dataBinding.commonWebViewMaterial.destroyWebView()
        dataBinding.commonWebViewQuestion.destroyWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_issue_detail
    }

    override fun onInit() {
        // Gives 0 when arguments or the key are missing.
        curQuestionId = arguments?.getInt(ISSUE_ID, 0) ?: 0
        // Both branches run only inside doWithCheckConnect's callback. hasMaterial is read at
        // click time, so whatever the bridge holds then decides between choosing a material
        // question and going straight to preview.
        dataBinding.titleBar.setRightBtnOnclickListener {
            ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true) {
                if (knowsLibWeViewBridge.hasMaterial) {//判断是否有材料题
                    addNewFragment(
                        ChooseMaterialIssueFragment.newInstance(previewUrl),
                        R.id.fg_container
                    )
                } else {
                    // Passes the current fontSize; the id sent is the ISSUE_ID argument, not
                    // curQuestionId.
                    KnowsPrintPreviewActivity.startActivity(
                        requireActivity(), previewUrl, fontSize,
                        requireArguments().getInt(ISSUE_ID)
                    )
                }
            }
        }
        // Runs before any page loads, so the font button stays disabled until a page-finished
        // listener enables it.
        initAboutFontSize()

        dataBinding.webViewForCollect.webView.isVerticalScrollBarEnabled = false
        dataBinding.commonWebViewMaterial.webView.isVerticalScrollBarEnabled = false

        // Throws if arguments is null. A value of 0, as newInstance(id, 0) produces, selects the
        // single-question layout.
        val materialId = arguments?.getInt(MATERIAL_ID)!!
        if (materialId == 0) {
            initAboutNotMaterial()
        } else {
            initAboutMaterial()
        }

        // If the font-size panel is open, the collect button only closes it; the wrong-book
        // capture starts only when the panel is already closed.
        dataBinding.collectText.setClickListener {
            if (dataBinding.fontSizeBlock.visibility == View.VISIBLE) {
                PrintUtils.setViewVisibilityFade(dataBinding.fontSizeBlock, View.GONE)
                dataBinding.fontSizeText.isSelected = false
            } else {
                goToAddWrongBook()
            }
        }

        // The feedback request uses the ISSUE_ID argument, and the success dialog appears only
        // from performRequest's callback.
        dataBinding.feedbackText.setClickListener {
            val kmBody = KnowsLibRepository()
                .feedbackQuestion(arguments?.getInt(ISSUE_ID)!!)
            performRequest(kmBody) {
                CommonDialogFragment.newInstance(
                    R.layout.dialog_feedback_success, 0, 0
                ).show(parentFragmentManager, "")
            }
        }

        // Loaded once here with the current curQuestionId; later selections do not reload this
        // view.
        dataBinding.webViewForCollect.loadUrlWithHeaders(getUrlForCollect())

        // Setting the seek bar's progress fires its listener, which writes textZoom, so the stored
        // fontSize reaches the page once it finishes. The page function is then called with 0.
        dataBinding.webViewForCollect.setPageStatusListener { _, _ ->
            dataBinding.fontSizeSeekBar.progress = fontSize.toFloat()
            dataBinding.fontSizeText.isEnabled = true
            dataBinding.webViewForCollect.evaluateJs("javascript:window.lantalixWeb.knowledgeQuestionShowAnswer(0)") {

            }
        }

    }

    //有材料题
    private fun initAboutMaterial() {
        // Material pages get no font-size button, and the zoom listener never touches the material
        // WebViews.
        dataBinding.fontSizeText.visibility = View.GONE //材料题隐藏字号按钮
        // Example on a 2000 px screen at density 3: defaultHeight 880, maxHeight 1300, baseHeight
        // 2000 − 294 = 1706, maxScrollViewHeight 1706 − 880 = 826.
        val defaultHeight = (ScreenUtils.getAppScreenHeight() * 0.44f).toInt()
        val maxHeight = (ScreenUtils.getAppScreenHeight()*0.65f).toInt()

        val baseHeight = ScreenUtils.getAppScreenHeight()-SizeUtils.dp2px(98f)
        val maxScrollViewHeight = baseHeight-defaultHeight

        //设置问题容器展开高度
        dataBinding.questionContainer.layoutParams = dataBinding.questionContainer.layoutParams.apply {
            height = maxHeight
        }

        //设置默认peek高度
        BottomSheetBehavior.from(dataBinding.questionContainer).peekHeight = defaultHeight
        // Resizes the material scroll view to fill the space above the sheet. When expanded, its
        // height becomes 1706 − 1300 = 406 in the example. Any other state restores 826, and the
        // height check skips the layout update when it is already that size.
        BottomSheetBehavior.from(dataBinding.questionContainer)
                .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {//打开最大
                            dataBinding.halfCircleImage.setImageResource(R.drawable.ic_half_circle_down)
                            dataBinding.materialScrollView.layoutParams = dataBinding.materialScrollView.layoutParams.apply {
                                height = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(98f) - maxHeight
                            }
                        } else if (dataBinding.materialScrollView.height != maxScrollViewHeight) {//打开默认
                            dataBinding.halfCircleImage.setImageResource(R.drawable.ic_half_circle)
                            dataBinding.materialScrollView.layoutParams = dataBinding.materialScrollView.layoutParams.apply {
                                height = maxScrollViewHeight
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })

        // Switches from the single-question view to the coordinator layout that holds the sheet.
        dataBinding.coordinatorLayout.visibility = View.VISIBLE
        dataBinding.commonWebView.visibility = View.GONE

        dataBinding.commonWebViewMaterial.webView.layoutParams = dataBinding.commonWebViewMaterial.webView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The material page gets no JavaScript bridge; only the question page below registers one.
        dataBinding.commonWebViewMaterial.loadUrlWithHeaders(getMaterialUrl())

        dataBinding.commonWebViewQuestion.webView.layoutParams = dataBinding.commonWebViewQuestion.webView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Auto height together with WRAP_CONTENT lets the question WebView grow to its content
        // inside the sheet.
        dataBinding.commonWebViewQuestion.setAutoHeight(true)
        // Registered before loadUrl so the page's scripts can reach lantalixApp on their first
        // run.
        dataBinding.commonWebViewQuestion.webView.addJavascriptInterface(knowsLibWeViewBridge, "lantalixApp")
        dataBinding.commonWebViewQuestion.loadUrlWithHeaders(getMaterialMultiQuestionUrl())

        // When the page finishes, the scroll view is set to its default height, the sheet fades in
        // and the selector is built. If materialQuestions is null the index is 0; if the id is not
        // in the list, indexOfFirst gives −1, which is stored. Each finish builds a new adapter.
        dataBinding.commonWebViewQuestion.setPageStatusListener { _, _ ->
            dataBinding.materialScrollView.layoutParams = dataBinding.materialScrollView.layoutParams.apply {
                height = maxScrollViewHeight
            }
            PrintUtils.setViewVisibilityFade(dataBinding.questionContainer, View.VISIBLE)
            val index = knowsLibWeViewBridge.materialQuestions?.indexOfFirst {
                it.question_id == curQuestionId
            } ?: 0
            curSelectedIndex = index
            initQuestionRclv()
        }
    }

    //没材料题
    private fun initAboutNotMaterial() {
        // The bridge is added before the load so the page script can see it.
        dataBinding.commonWebView.webView.addJavascriptInterface(knowsLibWeViewBridge, "lantalixApp")
        dataBinding.commonWebView.setPageStatusListener { _, _ ->
            dataBinding.fontSizeSeekBar.progress = fontSize.toFloat()
            dataBinding.fontSizeText.isEnabled = true
        }
        dataBinding.commonWebView.loadUrlWithHeaders(getQuestionDetailUrl())
    }

    /**
     * Each button steps by 5 and clamps. From 198, +5 gives 203 > 200, so it sets 200 and shows a
     * toast. Both buttons only move the seek bar; its listener is what applies the zoom.
     */
    private fun initAboutFontSize() {
        dataBinding.fontSizeText.isEnabled = false
        dataBinding.biggerFontIcon.setClickListener {
            if (fontSize + 5 > 200) {
                fontSize = 200
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest)
            } else {
                fontSize += 5
            }
            dataBinding.fontSizeSeekBar.progress = fontSize.toFloat()
        }
        dataBinding.smallerFontIcon.setClickListener {
            if (fontSize - 5 < 50) {
                fontSize = 50
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest)
            } else {
                fontSize -= 5
            }
            dataBinding.fontSizeSeekBar.progress = fontSize.toFloat()
        }
        // Reset only moves the seek bar; the listener then sets fontSize back to 125.
        dataBinding.resetText.setClickListener { dataBinding.fontSizeSeekBar.progress = 125f }
        dataBinding.fontSizeSeekBar.isForEditPaper = true
        dataBinding.fontSizeSeekBar.progress = 125.0f
        // The only place textZoom is written, for the collect and single-question views. Both
        // buttons are re-enabled first, then the one at a bound (200 or 50) is disabled. fontSize
        // takes the integer progress.
        dataBinding.fontSizeSeekBar.setOnProgressChangedListener(object : CustomSeekBar.OnProgressChangedListener() {
            override fun onProgressChanged(
                bar: CustomSeekBar?,
                progress: Int,
                value: Float,
                fromUser: Boolean
            ) {
                super.onProgressChanged(bar, progress, value, fromUser)
                dataBinding.biggerFontIcon.isEnabled = true
                dataBinding.smallerFontIcon.isEnabled = true
                fontSize = progress
                dataBinding.webViewForCollect.webView.settings.textZoom = fontSize
                dataBinding.commonWebView.webView.settings.textZoom = fontSize
                if (fontSize == 200) {
                    dataBinding.biggerFontIcon.isEnabled = false
                } else if (fontSize == 50) {
                    dataBinding.smallerFontIcon.isEnabled = false
                }
            }
        })
        // Toggles the panel, and the button's selected state mirrors whether the panel is now
        // shown.
        dataBinding.fontSizeText.setClickListener {
            val visible = dataBinding.fontSizeBlock.visibility == View.VISIBLE
            PrintUtils.setViewVisibilityFade(dataBinding.fontSizeBlock, if (visible) View.GONE else View.VISIBLE)
            dataBinding.fontSizeText.isSelected = !visible
        }
    }

    /**
     * PaperDetailFragment.paperId is read when the URL is built, so it must already be set.
     */
    private fun getQuestionDetailUrl(): String {
        return "https://oversea-api.example/api/v2_0/knowledge/paper/html/questionDetail?questionId=" +
                curQuestionId + "&paperId=" + PaperDetailFragment.paperId
    }

    /**
     * Public and rebuilt on every read, so it uses the curQuestionId current at that moment; the
     * title-bar handler passes it to both preview routes.
     */
    val previewUrl: String
        get() = "https://oversea-api.example/api/v2_0/knowledge/paper/html/materialQuestionPrint?questionId=" +
                curQuestionId + "&paperId=" + PaperDetailFragment.paperId

    /**
     * The print version of the question; this is the page whose rendering is saved for the wrong
     * book.
     */
    private fun getUrlForCollect(): String {
        return "http://oversea-api.example/api/v2_0/knowledge/paper/html/questionPrint?questionId=" +
                curQuestionId + "&paperId=" + PaperDetailFragment.paperId
    }

    /**
     * Built from the MATERIAL_ID argument, not from curQuestionId.
     */
    private fun getMaterialUrl(): String {
        return "http://oversea-api.example/api/v2_0/knowledge/paper/html/materialPrint?label=1&materialId=" +
                arguments?.getInt(MATERIAL_ID)
    }

    private fun getMaterialMultiQuestionUrl(): String {
        return "https://oversea-api.example/api/v2_0/knowledge/paper/html/materialMultiQuestionDetail?questionId=" +
                curQuestionId + "&paperId=" + PaperDetailFragment.paperId
    }

    /**
     * Called after the question page has finished loading, with the bridge's list as adapter data.
     * Each item shows its order number and is selected when its question_id equals curQuestionId.
     * Every item but the last gets a 20 dp right margin. The `!!` inside convert assumes the list
     * is not null.
     */
    private fun initQuestionRclv() {
        val materialQuestions = knowsLibWeViewBridge.materialQuestions
        val adapter = object : BaseQuickAdapter<MaterialQuestionEntity, BaseViewHolder>(
            R.layout.item_material_question,
            materialQuestions
        ) {
            override fun convert(helper: BaseViewHolder, item: MaterialQuestionEntity) {
                helper.setText(R.id.tv_question, item.order.toString())
                    .getView<TextView>(R.id.tv_question)
                    .isSelected = item.question_id == curQuestionId

                val itemView = helper.getView<TextView>(R.id.tv_question)
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin =
                    if (helper.adapterPosition != knowsLibWeViewBridge.materialQuestions!!.size - 1) {
                        SizeUtils.dp2px(20f)
                    } else {
                        0
                    }

                itemView.layoutParams = params
            }
        }
        // Scrolls one step past the clicked item in the direction of travel so its neighbour
        // shows. With 2 selected of 6, clicking 4 scrolls to 5 and clicking 1 scrolls to 0. It
        // then updates the id, redraws the old and new items, and asks the page to select the
        // question by id.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val positionTemp = position+1
            if (position>curSelectedIndex&&positionTemp<adapter.data.size){
                dataBinding.questionRecyclerView.scrollToPosition(positionTemp)
            }else if (position < curSelectedIndex&&position-1>=0){
                dataBinding.questionRecyclerView.scrollToPosition(position-1)
            }

            curQuestionId = knowsLibWeViewBridge.materialQuestions!![position].question_id
            adapter.notifyItemChanged(curSelectedIndex)
            adapter.notifyItemChanged(position)
            curSelectedIndex = position
            val jsScript = "window.lantalixWeb.knowledgeQuestionSelectMaterialQuestionById($curQuestionId)"
            dataBinding.commonWebViewQuestion.evaluateJs(jsScript) {}
        }
        adapter.bindToRecyclerView(dataBinding.questionRecyclerView)
        dataBinding.questionRecyclerView.scrollToPosition(curSelectedIndex)

        // Wraps around: at index 0, scrollToPosition becomes size, so size − 1 (the last item) is
        // targeted; otherwise the target is curSelectedIndex − 1.
        dataBinding.leftImage.setClickListener {
            val scrollToPosition =
                if ((curSelectedIndex - 1) == -1) adapter.data.size else curSelectedIndex
            dataBinding.questionRecyclerView.scrollToPosition(scrollToPosition - 1)
            //滚动后再点击目标项
            dataBinding.questionRecyclerView.post {
                adapter.getViewByPosition(scrollToPosition - 1, R.id.tv_question)?.performClick()
            }
        }

        // Past the last item this wraps to 0; the click is posted for the same reason as the left
        // arrow.
        dataBinding.rightImage.setClickListener {
            val scrollToPosition =
                    if ((curSelectedIndex + 1) > adapter.data.size - 1) 0 else curSelectedIndex + 1
            dataBinding.questionRecyclerView.scrollToPosition(scrollToPosition)
            //滚动后再点击目标项
            dataBinding.questionRecyclerView.post {
                adapter.getViewByPosition(scrollToPosition, R.id.tv_question)?.performClick()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun goToAddWrongBook() {
        // The progress dialog is closed in doFinally, so it goes away on both success and error.
        showCustomProgressDialog(R.string.processing)
        // Always the same file name, so each capture overwrites the previous image.
        val path = PathUtils.getCachePathExternalFirst() + "/knowsBmp/temp.jpg"
        // The page function runs first, and the bitmap is saved only in its callback, after the
        // script returns.
        dataBinding.webViewForCollect.evaluateJs("javascript:window.lantalixWeb.knowledgeQuestionPrintPreview(1)") {
            PrintUtils.saveWebViewBitmap(dataBinding.webViewForCollect.webView, path)
                .doFinally { dismissCustomProgressDialog() }
                .subscribe({
                    // `it` is the saved image path, and ImageUtils.getSize returns width at index
                    // 0 and height at index 1.
                    val wben = WrongBookEntityNew().apply {
                        isNeedData = true
                        question_id = curQuestionId
                        title_image_url = it
                        title_image_width = ImageUtils.getSize(it)[0]
                        title_image_height = ImageUtils.getSize(it)[1]
                    }
                    AddQuestionActivity.start(requireContext(), wben, AddQuestionActivity.From.NEW_ISSUE)
                }, { it.printStackTrace() })
        }
    }

    companion object {
        const val ISSUE_ID = "ISSUE_ID"
        const val MATERIAL_ID = "MATERIAL_ID"
        const val WRONG_BOOK_ENTITY = "WRONG_BOOK_ENTITY"
        const val ISSUE_WEB_FONT_SIZE = "ISSUE_WEB_FONT_SIZE"

        /**
         * Pass materialId 0 for a question without material; any other value selects the
         * bottom-sheet layout.
         */
        fun newInstance(questionId: Int, materialId: Int): IssueDetailFragment {
            val issueDetailFragment = IssueDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ISSUE_ID, questionId)
            bundle.putInt(MATERIAL_ID, materialId)
            issueDetailFragment.arguments = bundle
            return issueDetailFragment
        }

        /** The feedback reply step: shows the feedback-success dialog. */
        @JvmStatic
        fun onFeedbackSubmitted(fragment: IssueDetailFragment, result: Any?) {
            // Same dialog as the feedbackText callback in onInit; result is not used.
            CommonDialogFragment.newInstance(
                R.layout.dialog_feedback_success, 0, 0
            ).show(fragment.parentFragmentManager, "")
        }

        /** The collect page's finished step: applies the font size and hides the answer. */
        @JvmStatic
        fun onCollectPageLoaded(fragment: IssueDetailFragment, view: WebView, url: String) {
            // Same steps as the collect listener in onInit: setting progress goes through the seek
            // bar listener, which applies textZoom.
            fragment.dataBinding.fontSizeSeekBar.progress = fragment.fontSize.toFloat()
            fragment.dataBinding.fontSizeText.isEnabled = true
            fragment.dataBinding.webViewForCollect.evaluateJs("javascript:window.lantalixWeb.knowledgeQuestionShowAnswer(0)") {

            }
        }

        /** The question detail page's finished step: applies the font size. */
        @JvmStatic
        fun onQuestionDetailPageLoaded(fragment: IssueDetailFragment, view: WebView, url: String) {
            // Same as the commonWebView listener in initAboutNotMaterial.
            fragment.dataBinding.fontSizeSeekBar.progress = fragment.fontSize.toFloat()
            fragment.dataBinding.fontSizeText.isEnabled = true
        }

        /**
         * The material questions page's finished step: sizes the material scroll view to
         * [maxScrollViewHeight], shows the questions and selects the current one.
         */
        @JvmStatic
        fun onMaterialPageLoaded(fragment: IssueDetailFragment, maxScrollViewHeight: Int, view: WebView, url: String) {
            // Same as the question-page listener in initAboutMaterial; the caller must pass a
            // maxScrollViewHeight computed the same way.
            fragment.dataBinding.materialScrollView.layoutParams = fragment.dataBinding.materialScrollView.layoutParams.apply {
                height = maxScrollViewHeight
            }
            PrintUtils.setViewVisibilityFade(fragment.dataBinding.questionContainer, View.VISIBLE)
            // A null list gives 0, and a missing id gives −1, the same as in initAboutMaterial.
            val index = fragment.knowsLibWeViewBridge.materialQuestions?.indexOfFirst {
                it.question_id == fragment.curQuestionId
            } ?: 0
            fragment.curSelectedIndex = index
            fragment.initQuestionRclv()
        }
    }
}
