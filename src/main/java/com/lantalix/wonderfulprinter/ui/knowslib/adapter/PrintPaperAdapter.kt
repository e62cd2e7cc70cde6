/*
 * Turns each paper entry into a screenshot image, one position at a time, by loading its print
 * page into one shared web view. createBmp installs a page-finished listener and loads the URL,
 * and onWebPageFinished forwards the page event to that listener. The listener applies the text
 * zoom, runs the JS and waits briefly, then calls getBmpPath to capture the page, save it as a
 * JPEG on an IO thread and check whether it is blank. Back on the main thread it records the path
 * and the blank flag per position, rebinds that item and calls createBmp for the next position.
 * reload sets a flag that each step checks, and doOnReload then clears everything and restarts
 * from position 0; convert shows each saved picture or a progress bar.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PaperPrintEntity
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperDetailFragment
import com.lantalix.wonderfulprinter.widget.CommonWebView
import io.reactivex.disposables.CompositeDisposable
import app.rxandroid.MainThreadSchedulers
import io.reactivex.Single
import repository.WrongBookRepository
import android.graphics.drawable.BitmapDrawable
import io.reactivex.schedulers.Schedulers

class PrintPaperAdapter(
        val commonWebView: CommonWebView,
        val paperPrintEntityList: ArrayList<PaperPrintEntity>) : BaseQuickAdapter<PaperPrintEntity, BaseViewHolder>(R.layout.item_batch_picture, paperPrintEntityList) {

    /**
     * createBmp assigns this before any page event is expected; calling onWebPageFinished before
     * the first createBmp throws UninitializedPropertyAccessException.
     */
    private lateinit var onPageFinishedListener: CommonWebView.PageStatusListener
    private var onAllCompleteListener: (() -> Unit)? = null
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var onBmpCreateListener: (() -> Unit)? = null
    /**
     * Evaluated after every page load and before capture; reload replaces it, and when it is null
     * the capture runs at once without the delay.
     */
    private var totalJsCode: String? = "window.lantalixWeb.knowledgeQuestionShowQuestion(1);" +
            "window.lantalixWeb.knowledgeQuestionShowAnswer(1);" +
            "window.lantalixWeb.knowledgeQuestionShowMaterial(1);" +
            "window.lantalixWeb.knowledgeQuestionPrintPreview(1)"

    // 是否重新加载
    private var shouldReload = false

    // Set when a step fails and the sequence has stopped.
    private var isStopped = false

    // 是否所有图片都已生成
    var isAllCompleted: Boolean = false

    // 记录当前处理的item的position
    var curPosition: Int = 0

    /**
     * Applied as the web view's textZoom percentage once a page has finished loading.
     */
    var textSize = 100

    /**
     * Adapter position to saved JPEG path; convert reads it to decide whether a picture exists
     * yet.
     */
    val picPathCacheMap = SparseArray<String>()

    val repository: WrongBookRepository = WrongBookRepository()

    //图片输出目录
    val picRootPath = PathUtils.getCachePathExternalFirst() + "/printPaper"

    /**
     * picRootPath is declared above this block, so it is already set when the output directory is
     * emptied of files from earlier runs.
     */
    init {
        FileUtils.deleteAllInDir(picRootPath)
    }

    /**
     * Position to whether its image came out blank; convert collapses blank items.
     */
    val isWhiteBmpMap: HashMap<Int, Boolean> = HashMap()

    /**
     * 加载指定位置的页面，用于生成图片
     */
    fun createBmp(position: Int) {
        // Both flags are reset at the start of every step, so a stopped or finished run counts as
        // running again.
        isAllCompleted = false
        isStopped = false
        // A pending reload wins over loading this position; doOnReload clears the flag before it
        // calls back in, so this does not recurse.
        if (shouldReload) {
            doOnReload()
            return
        }
        //webview加载完成后
        onPageFinishedListener = CommonWebView.PageStatusListener { _, _ ->
            if (shouldReload) {
                doOnReload()
                return@PageStatusListener
            }
            commonWebView.webView.settings.textZoom=textSize
            //一切准备就绪
            val path = "${picRootPath}/${curPosition}_${System.currentTimeMillis()}.jpg"
            if (totalJsCode != null) {
                commonWebView.evaluateJs(totalJsCode!!) {
                    // Capture waits 250 ms after the JS callback before it runs.
                    commonWebView.postDelayed({
                        getBmpPath(path)
                    }, 250)
                }
            } else {
                getBmpPath(path)
            }
        }
        // Each page loads at 100 percent, and textSize is applied only in the finished listener
        // before the capture.
        commonWebView.webView.settings.textZoom=100
        // The listener is installed before loadUrl, so the finish event for this URL reaches it.
        commonWebView.setPageStatusListener(onPageFinishedListener)
        //加载问题打印数据
        commonWebView.loadUrl(getUrlByPosition(position))
    }

    //通过集合位置获取url (位置若超过列表尺寸，则返回空)
    private fun getUrlByPosition(position: Int): String {
        // Stays empty for an empty list or an out-of-range position. Question entries add the
        // current paperId, and all other types use the material URL.
        var resultUrl = ""
        if (paperPrintEntityList.isNotEmpty()) {
            if (position >= 0 && position < paperPrintEntityList.size) {
                if (paperPrintEntityList[position] != null) {
                    if (paperPrintEntityList[position].type == "question") {
                        resultUrl = "http://api.service.example/api/v2_0/knowledge/paper/html/questionPrint?questionId=" + paperPrintEntityList[position].id +
                                "&paperId=${PaperDetailFragment.paperId}"
                    } else {
                        resultUrl = "http://api.service.example/api/v2_0/knowledge/paper/html/materialPrint?label=0&materialId=" + paperPrintEntityList[position].id
                    }
                }
            }
        }
        return resultUrl
    }

    /**
     * 重新加载页面
     */
    public fun doOnReload() {
        // Detaches the listener, drops the cached paths and files, and rebinds every item so each
        // one shows its progress bar again.
        commonWebView.setPageStatusListener(null)

        picPathCacheMap.clear()
        FileUtils.deleteAllInDir(picRootPath)
        notifyDataSetChanged()

        // shouldReload must be cleared before createBmp(0); otherwise createBmp would call
        // straight back into doOnReload.
        shouldReload = false
        curPosition = 0
        createBmp(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Generation starts once the adapter is attached and resumes from curPosition.
        createBmp(curPosition)
    }

    fun release() {
        // Clearing disposes any capture or save still pending, which ends the chain; the files
        // already written stay on disk.
        compositeDisposable.clear()
        picPathCacheMap.clear()
    }

    fun setOnAllCompletedListener(listener: () -> Unit) {
        onAllCompleteListener = listener
    }

    fun setOnBmpCreatedLisenter(onBmpCreateListener: (() -> Unit)?) {
        this.onBmpCreateListener = onBmpCreateListener
    }

    /**
     * 获取截图地址
     */
    private fun getBmpPath(path: String) {
        // Capture result is handled on the main thread. Both subscriptions are added to
        // compositeDisposable so release can cancel them.
        PrintUtils.captureWebViewBitmap(commonWebView.webView)
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .doOnSubscribe { disposable -> compositeDisposable.add(disposable) }
            .subscribe({ it ->
                if (shouldReload) {
                    // Checking here means a reload requested during capture skips the save.
                    doOnReload()
                    return@subscribe
                }
                //图片压缩处理开启线程做
                Single.create<Boolean> { emitter ->
                    ImageUtils.save(it, path, Bitmap.CompressFormat.JPEG, true)
                    // Saving and decoding the file back run on the IO thread, and the blank check
                    // uses the decoded file.
                    emitter.onSuccess(BitmapImageUtils.isBlankBitmap(BitmapFactory.decodeFile(path)))
                }.subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .doOnSubscribe { d -> compositeDisposable.add(d) }
                    .subscribe(
                        { isWhiteBmp ->
                            isWhiteBmpMap[curPosition] = isWhiteBmp
                            // Path and flag are stored before notifyItemChanged, so convert finds
                            // them when it rebinds that position.
                            picPathCacheMap.put(curPosition, path)
                            notifyItemChanged(curPosition)
                            onBmpCreateListener?.invoke()
                            commonWebView.setPageStatusListener(null)
                            // With 3 items and curPosition 2, 3 < 3 fails, so the run marks itself
                            // complete instead of loading again.
                            if (curPosition + 1 < paperPrintEntityList.size) {
                                //加载下个item
                                curPosition += 1
                                createBmp(curPosition)
                            } else {
                                isAllCompleted = true
                                onAllCompleteListener?.invoke()
                            }
                        }, { e ->
                            e.printStackTrace()
                            ToastUtils.showShort("生成图片失败")
                            commonWebView.setPageStatusListener(null)
                            // isStopped lets a later reload restart at once, because no running
                            // step is left to notice shouldReload.
                            isStopped = true
                        })
            }, {
                it.printStackTrace()
                ToastUtils.showShort("生成图片失败")
                commonWebView.setPageStatusListener(null)
                isStopped = true
            })
            .isDisposed
    }

    /**
     * 重新加载数据
     */
    fun reload(js: String) {
        //清空创建图片成功的监听
        onBmpCreateListener = null
        // While generation is still running, the flag is picked up at its next check. Once
        // everything is done or the sequence has stopped, no check remains, so the restart
        // happens immediately.
        shouldReload = true
        // The new JS applies to every page of the restarted run.
        totalJsCode = js

        if (isAllCompleted || isStopped) {
            //图片已全部生成，直接重新加载
            doOnReload()
        }
    }


    /**
     * 渲染itemView的内容
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: PaperPrintEntity) {

        val imageView = helper.getView<ImageView>(R.id.photo_view_pic)
        imageView.tag = helper.adapterPosition
        // Recycled views may still carry the collapsed height and margin from a blank item, so
        // both are restored first.
        var layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        //可能WhiteSpace后曾设置为0，这里加入重置
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = layoutParams

        val itemView = helper.itemView
        layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = SizeUtils.dp2px(16f)
        itemView.layoutParams = layoutParams

        // The progress bar shows by default, and the branches below decide whether it stays.
        helper.setVisible(R.id.progress_bar, true)

        //图片回收
        val drawable = imageView.drawable
        // The previous bitmap is recycled before rebinding, but only when the drawable is a
        // BitmapDrawable.
        if (drawable is BitmapDrawable) {
            val cacheBitmap = drawable.getBitmap()
            // The view drops the bitmap before it is recycled, so it never draws a recycled
            // bitmap.
            imageView.setImageBitmap(null)
            cacheBitmap?.recycle()
        }

        // Null until this position has been generated.
        val picPath = picPathCacheMap.get(helper.adapterPosition)

        if (imageView.tag == helper.adapterPosition && !TextUtils.isEmpty(picPath) && FileUtils.isFileExists(picPath)) {
            //只刷新当前需要刷新的
            if (isWhiteBmpMap[helper.adapterPosition] != false) {
                layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = 0
                imageView.layoutParams = layoutParams

                val wrapView = helper.itemView
                layoutParams = wrapView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                wrapView.layoutParams = layoutParams

                // In this BaseViewHolder, setGone's flag means visible, so false hides the bar.
                helper.setGone(R.id.progress_bar, false)
            } else {
                //只有成功生成的图片再加载
                layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                imageView.layoutParams = layoutParams

                val wrapView = helper.itemView
                layoutParams = wrapView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = SizeUtils.dp2px(16f)
                wrapView.layoutParams = layoutParams

                helper.setGone(R.id.progress_bar, false)

                //宽度缩小为1/1.5
                imageView.setImageBitmap(ImageUtils.getBitmap(picPath,
                    (ImageUtils.getSize(picPath)[0] / 1.5f).toInt(), ImageUtils.getSize(picPath)[1] / 1))
            }
        } else {
            // No picture yet, so the progress bar stays visible.
            helper.setGone(R.id.progress_bar, true)
        }
    }

    companion object {
        /**
         * The page-finished step for [adapter]: runs the listener that createBmp installed for
         * the page being loaded.
         */
        @JvmStatic
        fun onWebPageFinished(adapter: PrintPaperAdapter, view: WebView, url: String) {
            // Forwards the web view's page-finished event to the listener that the latest
            // createBmp installed.
            adapter.onPageFinishedListener.onPageFinished(view, url)
        }
    }
}
