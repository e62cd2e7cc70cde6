/*
 * Shows a web page in a WebView as a print preview for English-learning content, lets the user
 * adjust print density and width, and prints a bitmap captured from that page. onInit configures
 * the WebView first, then wires up the print settings view, then loads the URL. When the page
 * finishes loading, the estimated print length is measured and shown. Width changes rescale the
 * WebView text zoom, while density changes only set the alpha of a mask view over the preview. On
 * print, the page is captured off the main thread, scaled to the chosen width, checked against a
 * length limit, and handed to a print proxy whose data source wraps that single bitmap.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage.print

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewLearnLanguageBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.Logger
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class LearnEnglishPrintPreviewFragment :
    BaseFragment<LearnEnglishPrintPreviewViewModel, FragmentPrintPreviewLearnLanguageBinding>() {
    /**
     * Intent extra keys, each read from requireActivity().intent, so they must be put on the
     * hosting activity's intent, not on fragment arguments.
     */
    companion object {
        const val WEBURL = "WEBURL"
        const val WEB_VIEW_SCALE = "WEB_VIEW_SCALE"
        const val PRINT_WORD_COUNT = "PRINT_WORD_COUNT"
        const val BOOK_ID = "BOOK_ID"
        const val SELECTED_DAY_MILLIS = "SELECTED_DAY_MILLIS"
        const val PRINT_WORDS = "PRINT_WORDS"
        const val FORM_ENGLISH_WORD = "FORM_ENGLISH_WORD"
        const val FORM_SELF_TEST = "FORM_SELF_TEST"
        const val SHOW_PH = "SHOW_PH"
        const val SHOW_TRANSLATION = "SHOW_TRANSLATION"
        const val SHOW_WORD = "SHOW_WORD"
        const val SHOW_EXAMPLE = "SHOW_EXAMPLE"

        /**
         * Returns a fragment with no arguments, because all of its settings come from the activity
         * intent.
         */
        fun newInstance(): LearnEnglishPrintPreviewFragment {
            return LearnEnglishPrintPreviewFragment()
        }
    }

    // WebView 默认的文字缩放百分比
    private val defaultWebTextSize = 77

    // 中等打印宽度下的文字缩放比例
    private val l3MiddleScale = 0.75f

    // 最大打印宽度下的文字缩放比例
    private val l3LargeScale = 0.5192308f

    /**
     * Order matters: WebView settings and the initial text zoom are applied before loadUrl, so the
     * first layout and the onPageFinished length measurement already use them.
     */
    override fun onInit() {
        dataBinding.titleBar.setTitleTxt(R.string.print_preview_title)
        initWebView()
        initPrintSettingView()
        loadUrl()
    }

    private fun initPrintSettingView() {
        dataBinding.apply {
            // Density 1 gives a mask alpha of 0.5, density 2 and any unknown level give 0.3, and
            // density 3 gives 0.0, so the mask becomes more transparent as density rises from 1 to
            // 3.
            printSettingView.printDensityChangeListener = {
                val alpha = when (it) {
                    1 -> 0.50f
                    2 -> 0.30f
                    3 -> 0.00f
                    else -> 0.30f
                }
                viewMaskView.alpha = alpha
            }
            // A width change only rescales the text zoom and does not reload the page.
            printSettingView.printWidthChangeListener = {
                changeWebViewFontSize(it)
            }
            // Emits the estimated print length on request. A measured height of 0 emits 0 directly
            // and skips the ratio math.
            printSettingView.calculatePrintLength =
                Single.create<Int> { emitter ->
                    PrintUtils.measureWebViewHeight(customWebView) {
                        if (it == 0) {
                            emitter.onSuccess(0)
                        } else {
                            val pixelWidth = PrinterManager.getPixelWidth()
                            // The measured WebView height is converted to printer pixels by the
                            // ratio of the printer pixel width to (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)), then
                            // divided by bytes per line to get the print length.
                            val scaleRatio =
                                1.0f *
                                        pixelWidth /
                                        (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f))
                            // Example: a 648-pixel printer width on a 1080-pixel-wide screen where
                            // 56dp is 168px gives 648/912 ≈ 0.711, so a 2000px-high page becomes
                            // about 1421 printer pixels before division by bytes per line.
                            val width = it * scaleRatio
                            emitter.onSuccess((width / PrinterManager.getBytesPerLine()).roundToInt())
                        }
                    }
                }
            //点击打印
            printSettingView.printEvent = {
                //默认的宽度会是printSetting里面选的宽度
                launch({
                    // Capture and scaling run on Dispatchers.IO. The scaled bitmap returns to
                    // launch's context before the length check and dialog, which both need the
                    // fragment.
                    val printBitmap = withContext(Dispatchers.IO) {
                        val realBitmap: Bitmap = PrintUtils.captureViewBitmap(customWebView)
                        //所有打印数据需要缩放到对应的宽度
                        val scale = (it.printWidth * 1.0f) / realBitmap.width
                        // The scale is uniform, so the aspect ratio is kept: a 1080×3000 capture
                        // with printWidth 648 is scaled by 0.6 to 648×1800.
                        ImageUtils.scale(realBitmap, scale, scale, true)
                    }
                    // The total length is the per-copy length times the number of copies. Above
                    // 1000, the user must confirm in a dialog before printing; otherwise printing
                    // starts at once.
                    if (PrintUtils.calculatePrintLength(
                            printBitmap.width,
                            printBitmap.height,
                            it.printWidth
                        ) * it.copies > 1000
                    ) {
                        //长度超过限制需要提示
                        initPintLengthMaxTipDialog {
                            // Here it is still the PrintArg from printEvent, because the dialog
                            // callback takes no parameter.
                            print(it, printBitmap)
                        }
                    } else {
                        print(it, printBitmap)
                    }
                })
            }
        }
    }

    /**
     * 初始化长度最大提示的弹窗
     */
    private fun initPintLengthMaxTipDialog(printAction: () -> Unit) {
        // Both buttons dismiss the dialog, but only OK runs printAction, so cancel drops the print
        // entirely.
        CommonDialogFragment.newNormalInstance(R.layout.dialog_print_max_length_tip)
            .apply {
                setOnViewCreateListener {
                    setClickListener(it.findViewById<View>(R.id.text_view_ok)) {
                        dismissDialog()
                        printAction.invoke()
                    }
                    setClickListener(it.findViewById<View>(R.id.text_view_cancel)) {
                        dismissDialog()
                    }
                }
            }.show(childFragmentManager, "printLengthMaxTipDialog")

    }

    /**
     * Empty when the extra is missing, which makes loadUrl return without loading anything.
     */
    private val webUrl: String by lazy {
        requireActivity().intent.getStringExtra(WEBURL) ?: ""
    }

    /**
     * Decides whether loadUrl appends the display-flag query string to the URL.
     */
    private val fromSingleEnglishWord by lazy {
        requireActivity().intent.getBooleanExtra(FORM_ENGLISH_WORD, false)
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_print_preview_learn_language
    }

    override fun viewModelClass(): Class<LearnEnglishPrintPreviewViewModel> {
        return LearnEnglishPrintPreviewViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses the same measurement as calculatePrintLength, but writes the result into the settings
     * view's length text. When the height is 0, it skips the update.
     */
    private fun caculatePrintLength() {
        PrintUtils.measureWebViewHeight(dataBinding.customWebView) {
            if (it == 0) {
                return@measureWebViewHeight
            }
            val pixelWidth = PrinterManager.getPixelWidth()
            val scaleRatio =
                1.0f * pixelWidth / (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f))
            val width = it * scaleRatio
            dataBinding.printSettingView.updateLengthText((width / PrinterManager.getBytesPerLine()).roundToInt())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val sdk = Build.VERSION.SDK_INT;
        //允许绘制整个页面，便于截取完整内容
        WebView.enableSlowWholeDocumentDraw()
        val webSetting: WebSettings = dataBinding.customWebView.settings
        // Mixed content is allowed only above API 21, which lets an HTTPS page load HTTP
        // resources.
        if (sdk > 21) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webSetting.javaScriptEnabled = true
        // LOAD_NO_CACHE makes each load bypass the WebView cache, so the preview reflects the
        // current server content.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false

        webSetting.domStorageEnabled = true
        // The initial text zoom follows the printer's pixel width; later changes come from
        // printWidthChangeListener.
        changeWebViewFontSize(PrinterManager.getPixelWidth())
        dataBinding.customWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The length is recomputed after each page load, because the height is only
                // meaningful once the content is laid out.
                caculatePrintLength()
            }

            override fun onReceivedClientCertRequest(
                view: WebView,
                request: ClientCertRequest
            ) {
                // Only requests from one fixed host get the private key and certificate chain from
                // HttpClientManager, and all other hosts are ignored. If loading them throws, the
                // error is logged and the request gets no answer.
                val host = request.host
                if ("oversea-api.example".equals(host, ignoreCase = true)) {
                    try {
                        request.proceed(
                            HttpClientManager.loadPrivateKey(),
                            HttpClientManager.loadCertificates()
                        )
                    } catch (e: Exception) {
                        Logger.errorWithThrowable("加载https证书失败", e)
                    }
                } else {
                    request.ignore();
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel()
            }

        }
    }

    /**
     * 方法来修改 WebView 的字体大小以适应不同的宽度。
     *
     * @param printWidth 打印机的比特宽度，默认为648。
     */
    private fun changeWebViewFontSize(printWidth: Int = 648) {
        // Only the exact widths 648, 864 and 1248 pick a scale, and any other width falls back to
        // the 648 size. With the default 0.85 multiplier, 648 gives 77×0.85 = 65.45 → 65%, 864
        // gives 57.75×0.85 ≈ 49.09 → 49%, and 1248 gives about 39.98×0.85 ≈ 33.98 → 34%.
        val currentSize = when (printWidth) {
            648 -> (defaultWebTextSize * 1f)
            864 -> (defaultWebTextSize * l3MiddleScale)
            1248 -> (defaultWebTextSize * l3LargeScale)
            else -> (defaultWebTextSize * 1f)
        }
        // The intent's WEB_VIEW_SCALE (default 0.85) multiplies the width-based size, and textZoom
        // takes the rounded integer percentage.
        val percentage = (
            currentSize * requireActivity().intent.getFloatExtra(
                WEB_VIEW_SCALE,
                0.85f
            )
        ).roundToInt()
        dataBinding.customWebView.settings.run {
            textZoom = percentage
        }
    }

    /**
     * 加载url
     */
    private fun loadUrl() {
        if (webUrl.isEmpty()) return

        // For a single word, four display flags, each defaulting to true, are appended as a query
        // string such as ?showPh=true&showTranslation=false&showWord=true&showExamples=true.
        // Otherwise the URL is used unchanged.
        val url = if (fromSingleEnglishWord) {
            val targetUrl = StringBuilder()
                .append(webUrl)
            val intent = requireActivity().intent
            targetUrl.append(
                if (intent != null) {
                    StringBuilder()
                        .append("?showPh=").append(intent.getBooleanExtra(SHOW_PH, true))
                        .append("&showTranslation=").append(intent.getBooleanExtra(SHOW_TRANSLATION, true))
                        .append("&showWord=").append(intent.getBooleanExtra(SHOW_WORD, true))
                        .append("&showExamples=").append(intent.getBooleanExtra(SHOW_EXAMPLE, true))
                        .toString()
                } else null
            ).toString()
        } else {
            webUrl
        }
        // Headers from PrintUtils.getRequestHeaders are sent with the page request.
        dataBinding.customWebView.loadUrl(
            url,
            PrintUtils.getRequestHeaders()
        )
    }

    /**
     * 生成打印代理
     *
     * @param imageBitmap 图片的Bitmap，用于生成打印代理。
     *
     * @return 打印代理。
     */
    private fun generatePrintProxy(imageBitmap: Bitmap): PrintDataSource {
        //尝试获取打印的单词数
        var count = requireActivity().intent.getIntExtra(PRINT_WORD_COUNT, 1)
        //尝试获取 bookId
        val bookId = requireActivity().intent.getIntExtra(BOOK_ID, 0)
        //尝试获取选中的天数
        val day = requireActivity().intent.getIntExtra(SELECTED_DAY_MILLIS, 0)

        //尝试获取当前打印的单词
        val word = requireActivity().intent.getStringExtra(PRINT_WORDS) ?: ""
        // The intent values are read once, when the proxy is built, and captured by the data
        // source below.
        val wordCount = count
        // The source reports a count of 1 and returns the same captured bitmap for any index.
        return object : PrintDataSource {
            override val printFuncType: String get() {
                // Each read of printFuncType calls viewModel.printDayWords with the word count,
                // book id, day and words, so the call repeats as often as the proxy reads this
                // property.
                viewModel.printDayWords(wordCount, bookId, day, word)
                return "10"
            }

            override fun getBmp(index: Int): Single<Bitmap>? {
                return Single.create<Bitmap> {
                    it.onSuccess(imageBitmap)
                }
            }

            override val count: Int get() {
                return 1
            }
        }
    }


    /**
     * 打印
     *
     * @param printArg 打印参数
     * @param bitmap 位图对象
     */
    private fun print(printArg: PrintArg, bitmap: Bitmap) {
        // The proxy is chosen by the current product line. If the factory returns null,
        // printFromFragment is not called and nothing is printed.
        val printProxy = PrintProxyFactory.createProxy(
            generatePrintProxy(
                bitmap
            ),
            PrinterStateManager.currentProductLine
        )
        printProxy?.printFromFragment(this, printArg)
    }
}
