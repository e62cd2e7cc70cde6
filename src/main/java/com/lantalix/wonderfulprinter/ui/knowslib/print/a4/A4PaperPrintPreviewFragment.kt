/*
 * Shows an A4 print preview of a list of paper entities. Each entity's page is loaded into a
 * WebView one at a time, a JavaScript string toggles question, answer, material and preview
 * display, and the captured bitmap's saved path goes into the view model's picPathList, which a
 * ViewPager adapter shows. Capture chains through startCapture and onPageLoaded: each load runs
 * the script, waits 150 ms, asks the view model for a bitmap path, then starts the next index
 * until the last entity sets isCaptureFinished. Toggling an option rewrites the script and
 * restarts capture from index 0, at once if finished or when the current page is done. Printing is
 * refused until capture finishes.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print.a4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewIssueDeatilBinding
import com.lantalix.wonderfulprinter.entity.IssueContent
import com.lantalix.wonderfulprinter.entity.PaperPrintEntity
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.manuallyAdjustZoomForWebView
import com.lantalix.wonderfulprinter.kotlin.extent.printForASeries
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory

/**
 * Capture state lives in instance fields that the companion's onPageLoaded reads and writes
 * directly, such as totalJsCode, needReCapture, onPicPathAddListener and the adapter.
 */
class A4PaperPrintPreviewFragment : BaseFragment<A4PaperPrintPreviewViewModel,FragmentPrintPreviewIssueDeatilBinding>() {
    var curPosition: Int = 0
    lateinit var mKnowsPaperAdapter: A4KnowsPrintAdapter
    lateinit var mWebView: WebView
    /**
     * Raised by recapture while a capture is running. onPageLoaded checks it each time a page is
     * done and calls doOnRecapture instead of moving on, and doOnRecapture clears it.
     */
    var needReCapture: Boolean = false

    /**
     * Invoked by onPageLoaded right after a picture path is added. recapture clears it so it is
     * not run against a restarted list.
     */
    private var onPicPathAddListener: (() -> Unit)? = null
    /**
     * Working copy of the "DATA" argument. Its size decides which index onPageLoaded treats as the
     * last page.
     */
    lateinit var paperPrintEntityList: ArrayList<PaperPrintEntity>
    /**
     * Set in onPause when capture had not finished, so onResume restarts capture on return.
     */
    var shouldRecaptureWhenBack: Boolean = false

    /**
     * Mirrors the material toggle. Only changePaperPrintEntityList reads it, so it changes the
     * page list at the next recapture.
     */
    private var printMaterial: Boolean = true
    /**
     * Runs after every page load. onContentChange swaps each 1 or 0 argument by exact text
     * replacement, so each call must keep the "name(1)" or "name(0)" form.
     */
    private var totalJsCode: String =
        "window.lantalixWeb.knowledgeQuestionShowQuestion(1);" +
                "window.lantalixWeb.knowledgeQuestionShowAnswer(1);" +
                "window.lantalixWeb.knowledgeQuestionShowMaterial(1);" +
                "window.lantalixWeb.knowledgeQuestionPrintPreview(1)"

    /**
     * Lets the first onResume, which follows creation rather than a return, skip the recapture
     * check.
     */
    var isFirst: Boolean = true
    var uuid: String = ""


    /**
     * Resets everything a capture produced and starts again at index 0. Its callers run it only
     * when capture is finished, or from onPageLoaded once a page is done.
     */
    fun doOnRecapture() {
        changePaperPrintEntityList()
        this.needReCapture = false
        viewModel.isCaptureFinished = false
        // The adapter was given this list in onInit, so clearing it and notifying the adapter
        // empties the preview.
        viewModel.picPathList.value!!.clear()
        mKnowsPaperAdapter.notifyDataClear()
        startCapture(0, null)
    }

    /**
     * Toggles the option and runs action, unless that would deselect the last selected visible
     * option in ll_set_knows_content. For example, if only tv_answer is selected and it is tapped,
     * no other visible child is selected, allClosed stays false, a toast is shown and nothing
     * changes.
     */
    private fun exeWithcheck(textView: TextView, action: () -> Unit) {
        if (!textView.isSelected) {
            textView.isSelected = textView.isSelected.not()
            action.invoke()
        } else {
            // Deselecting is only allowed while another visible option stays selected
            var allClosed = false
            (requireView().findViewById<View>(R.id.ll_set_knows_content) as LinearLayout).children.iterator()
                .forEach {
                    // Once allClosed is true it stays true. An unselected sibling returns from the
                    // lambda and leaves it as it was.
                    if (it !== textView && it.visibility == View.VISIBLE) {
                        allClosed =
                            if (allClosed || it.isSelected) true else return@forEach
                    }
                }

            if (!allClosed) {
                ToastUtils.showShort("请至少选择一项")
            } else {
                // action runs after the toggle, so callers read the new isSelected value.
                textView.isSelected = textView.isSelected.not()
                action.invoke()
            }
        }
    }

    private fun initData() {
        paperPrintEntityList = ArrayList()
        // Elements are copied into a new list, so filtering paperPrintEntityList later never
        // alters the list held in the arguments.
        paperPrintEntityList.addAll((requireArguments().getSerializable("DATA") as ArrayList<PaperPrintEntity>))
    }

    private fun initPrintSettingView() {
        dataBinding.printSettingView.addLayout(com.lantalix.beautifulprinter.R.layout.layout_set_knows_content)
        requireView().findViewById<TextView>(R.id.tv_material).visibility = View.VISIBLE
        // Because exeWithcheck toggles first, it.isSelected in the action is already the new state
        // passed to onContentChange.
        setClickListener(requireView().findViewById<TextView>(R.id.tv_heading)) {
            exeWithcheck(
                it
            ) {
                dataBinding.printSettingView.refreshUi()
                onContentChange(IssueContent.Heading(it.isSelected))
            }
        }
        setClickListener(requireView().findViewById<TextView>(R.id.tv_answer)) {
            exeWithcheck(
                it
            ) {
                dataBinding.printSettingView.refreshUi()
                onContentChange(IssueContent.Answer(it.isSelected))
            }
        }
        setClickListener(requireView().findViewById<TextView>(R.id.tv_material)) {
            exeWithcheck(
                it
            ) {
                dataBinding.printSettingView.refreshUi()
                onContentChange(IssueContent.Material(it.isSelected))
            }
        }

        // All three start selected, matching the 1 arguments in the initial totalJsCode.
        requireView().findViewById<TextView>(R.id.tv_heading).isSelected = true
        requireView().findViewById<TextView>(R.id.tv_answer).isSelected = true
        requireView().findViewById<TextView>(R.id.tv_material).isSelected = true

        // The lambdas read the selection each time they are called. An unselected option yields an
        // empty string.
        dataBinding.printSettingView.tagTexts =
            listOf<() -> String>(
                { dataBinding.printSettingView.densityText },
                { getHeadingText(this) }, { getAnswerText(this) },
                { getMaterialText(this) }
            )
        dataBinding.printSettingView.printEvent = { printArg: PrintArg -> print(printArg) }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must be called before any WebView is created in the process, so that the whole
        // document, not just the visible part, can be drawn into a bitmap.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInit() {
        initData()
        this.mWebView = dataBinding.commonWebView.webView
        dataBinding.viewPager.setOffscreenPageLimit(2)
        mKnowsPaperAdapter =
            A4KnowsPrintAdapter(viewModel, viewModel.picPathList.value!!)
        (dataBinding.viewPager.parent as ViewGroup).setOnTouchListener { _, event -> dataBinding.viewPager.dispatchTouchEvent(event) }
        dataBinding.viewPager.setPageMargin(SizeUtils.dp2px(12f))
        dataBinding.viewPager.setAdapter(mKnowsPaperAdapter)
        initWebView()
        initPrintSettingView()
    }

    private fun initWebView() {
        this.mWebView.setVerticalScrollBarEnabled(false)
        PrintUtils.setViewWidth(dataBinding.commonWebView, 2336)
        // Posting defers the first capture until after onInit returns. With an empty list, no
        // capture starts.
        mWebView.post(Runnable {
            if (!paperPrintEntityList.isEmpty()) {
                startCapture(0, null)
            }
        })
    }

    /**
     * Replaces the old flag with the new one in totalJsCode, then recaptures. Unchecking the
     * answer gives selected false, so "knowledgeQuestionShowAnswer(1)" becomes
     * "knowledgeQuestionShowAnswer(0)", and checking it again reverses that. If the expected old
     * text is absent, the script is unchanged.
     */
    fun onContentChange(content: IssueContent) {
        if (content is IssueContent.Heading) {
            this.totalJsCode = this.totalJsCode.replace(
                "knowledgeQuestionShowQuestion(" + (if (!content.selected) 1 else 0) + ")",
                "knowledgeQuestionShowQuestion(" + (if (content.selected) 1 else 0) + ")",
                false
            )
        } else if (content is IssueContent.Answer) {
            this.totalJsCode = this.totalJsCode.replace(
                "knowledgeQuestionShowAnswer(" + (if (!content.selected) 1 else 0) + ")",
                "knowledgeQuestionShowAnswer(" + (if (content.selected) 1 else 0) + ")",
                false
            )
        } else if (content is IssueContent.Material) {
            // Material also decides which entities are captured, through
            // changePaperPrintEntityList.
            this.printMaterial = content.selected
            this.totalJsCode = this.totalJsCode.replace(
                "knowledgeQuestionShowMaterial(" + (if (!content.selected) 1 else 0) + ")",
                "knowledgeQuestionShowMaterial(" + (if (content.selected) 1 else 0) + ")",
                false
            )
        }
        recapture()
    }

    private fun printByIndex(i: Int, arg: PrintArg) {
        if (viewModel.isCaptureFinished && i > viewModel.getRealCount() - 1) {
            dismissCustomProgressDialog()
            requireActivity().onBackPressed()
            return
        }
        val realCount: Int = viewModel.getRealCount() - 1
        if (realCount >= i) {
            this.onPicPathAddListener = null
            BitmapFactory.decodeFile(
                viewModel.picPathList.value!!.get(
                    i
                )
            ).printForASeries(this, arg) { printByIndex(i + 1, arg) }
            return
        }
        // The page is not captured yet: retry once its picture path arrives
        this.onPicPathAddListener = {
            printByIndex(i, arg)
        }
    }

    /**
     * Restarts at once when capture is finished. Otherwise it only raises needReCapture, and
     * onPageLoaded restarts once the current page is done.
     */
    private fun recapture() {
        this.onPicPathAddListener = null
        this.needReCapture = true
        if (viewModel.isCaptureFinished) {
            doOnRecapture()
        }
    }

    /**
     * Loads the URL for index i and registers an onPageLoaded listener bound to this i and
     * previousPath, so each load carries its own index. Index 0 first empties the printBmps cache
     * directory.
     */
    fun startCapture(i: Int, previousPath: String?) {
        if (i == 0) {
            FileUtils.deleteAllInDir(PathUtils.getCachePathExternalFirst() + "/printBmps")
        }
        dataBinding.commonWebView.setPageStatusListener { view, url -> onPageLoaded(this, previousPath, i, view, url) }
        // Resets text zoom before each load. onPageLoaded then applies the SIZE argument through
        // manuallyAdjustZoomForWebView.
        mWebView.settings.setTextZoom(100)
        dataBinding.commonWebView.loadUrl(viewModel.getUrlByPosition(i, this.paperPrintEntityList))
    }

    /**
     * Rebuilds the working list from the arguments and drops entries of type "material" when
     * printMaterial is false.
     */
    fun changePaperPrintEntityList() {
        paperPrintEntityList.clear()
        paperPrintEntityList.addAll((arguments!!.getSerializable("DATA") as ArrayList<PaperPrintEntity>))
        if (!printMaterial) {
            // Removal goes through the iterator, because removing from the list inside a for loop
            // would throw ConcurrentModificationException.
            val it = paperPrintEntityList.iterator()
            while (it.hasNext()) {
                if (it.next().type == "material") {
                    it.remove()
                }
            }
        }
    }

    fun onCaptureFinish() {
    }

    override fun layoutResourseId(): Int {
        return com.lantalix.beautifulprinter.R.layout.fragment_print_preview_issue_deatil
    }

    override fun viewModelClass(): Class<A4PaperPrintPreviewViewModel> {
        return A4PaperPrintPreviewViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        // A capture left unfinished when the fragment pauses is redone on return.
        this.shouldRecaptureWhenBack = viewModel.isCaptureFinished.not()
    }

    override fun onResume() {
        super.onResume()
        if (!this.isFirst && this.shouldRecaptureWhenBack) {
            recapture()
        }
        this.isFirst = false
    }

    /**
     * Allowed only once all pages are captured. The proxy takes its count from getRealCount and
     * decodes each bitmap from picPathList at index i when asked. If createProxy returns null, the
     * safe call skips printing.
     */
    fun print(printArg: PrintArg) {
        if (viewModel.isCaptureFinished) {
            PrintProxyFactory.createProxy(object : PrintDataSource {
                override fun getBmp(i: Int): io.reactivex.Single<Bitmap> {
                    return io.reactivex.Single.just(
                        BitmapFactory.decodeFile(
                            viewModel.picPathList.value!!.get(
                                i
                            )
                        )
                    )
                }

                override val count: Int get() {
                    return viewModel.getRealCount()
                }

                override val printFuncType: String get() {
                    return "15"
                }
            }, PrinterStateManager.currentProductLine)?.printFromFragment(this, printArg)
            return
        }
        ToastUtils.showShort("图片加载中,请稍后再试")
    }

    companion object {
        private const val DATA: String = "DATA"
        private const val SIZE: String = "SIZE"

        /**
         * The literal "DATA" and "SIZE" keys must match those read by initData,
         * changePaperPrintEntityList and onPageLoaded.
         */
        fun newInstance(printPaperEntityList: ArrayList<PaperPrintEntity>, textSize: Int): A4PaperPrintPreviewFragment {
            val fragment: A4PaperPrintPreviewFragment = A4PaperPrintPreviewFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable("DATA", printPaperEntityList)
            bundle.putInt("SIZE", textSize)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * One capture step: apply the zoom, run totalJsCode, then after 150 ms request a bitmap
         * path. A saved path is appended and shown. A done page either restarts (needReCapture),
         * starts the next index, or, on the last index, marks capture finished. With three
         * entities, i=1 done starts index 2, and i=2 done finishes.
         */
        @JvmStatic
        fun onPageLoaded(
            fragment: A4PaperPrintPreviewFragment,
            previousPath: String?,
            i: Int,
            view: WebView?,
            url: String?,
        ) {
            manuallyAdjustZoomForWebView(
                fragment.mWebView, fragment.requireArguments().getInt("SIZE")
            )
            fragment.mWebView.evaluateJavascript(
                fragment.totalJsCode
            ) {
                fragment.mWebView.postDelayed(Runnable {
                    fragment.viewModel.getWebViewBmpPath(
                        fragment.mWebView,
                        previousPath,
                        3304
                    ) { path: String, isSaved: Boolean, isPageDone: Boolean ->
                        if (isSaved) {
                            fragment.viewModel.picPathList.value!!.add(path)
                            if (fragment.onPicPathAddListener != null) {
                                fragment.onPicPathAddListener!!.invoke()
                            }
                            fragment.mKnowsPaperAdapter.notifyDataSetChanged()
                        }
                        if (isPageDone && fragment.needReCapture) {
                            fragment.doOnRecapture()
                        } else if (!isPageDone || i != fragment.paperPrintEntityList.size - 1) {
                            if (isPageDone) {
                                // Capture the next page, handing on the path when this one was not saved
                                fragment.startCapture(
                                    i + 1,
                                    if (isSaved) null else path
                                )
                            }
                        } else {
                            // Set before the listener and adapter are notified, so print and
                            // recapture see the finished state from here on.
                            fragment.viewModel.isCaptureFinished = true
                            fragment.viewModel.picPathList.value!!.add(path)
                            if (fragment.onPicPathAddListener != null) {
                                fragment.onPicPathAddListener!!.invoke()
                            }
                            fragment.mKnowsPaperAdapter.notifyDataSetChanged()
                            fragment.onCaptureFinish()
                        }
                    }
                }, 150)
            }
        }

        /**
         * The three text getters feed tagTexts and return the option's label only while it is
         * selected.
         */
        private fun getAnswerText(fragment: A4PaperPrintPreviewFragment): String {
            return if (fragment.requireView().findViewById<TextView>(R.id.tv_answer)
                    .isSelected()
            ) fragment.requireView().findViewById<TextView>(R.id.tv_answer).text.toString() else ""
        }

        private fun getHeadingText(fragment: A4PaperPrintPreviewFragment): String {
            return if (fragment.requireView().findViewById<TextView>(R.id.tv_heading)
                    .isSelected()
            ) fragment.requireView().findViewById<TextView>(R.id.tv_heading).text.toString() else ""
        }

        private fun getMaterialText(fragment: A4PaperPrintPreviewFragment): String {
            return if (fragment.requireView().findViewById<TextView>(R.id.tv_material)
                    .isSelected()
            ) fragment.requireView().findViewById<TextView>(R.id.tv_material).text.toString() else ""
        }
    }
}
