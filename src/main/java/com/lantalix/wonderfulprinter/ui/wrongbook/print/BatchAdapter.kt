/*
 * Renders each wrong-book entry to a JPEG in sequence and shows the images in a RecyclerView list.
 * An entry's HTML is fetched or taken from cache, loaded into the shared HybridWebView, adjusted
 * by a JavaScript snippet, captured, saved under picRootPath and checked for blankness. Then the
 * next position starts. All steps share curPosition, the web view and one page-finished listener,
 * so only one entry is processed at a time. reload() sets shouldReload, and the running chain
 * checks it at each stage, then restarts from position 0.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.widget.HybridWebView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import repository.WrongBookRepository

class BatchAdapter(val hybridWebView: HybridWebView, val wrongBookEntityNews: ArrayList<WrongBookEntityNew>) :
    BaseQuickAdapter<WrongBookEntityNew, BaseViewHolder>(R.layout.item_batch_picture, wrongBookEntityNews) {
    /**
     * Declared but never initialised or read by the code shown here.
     */
    lateinit var contentVisibleMap: HashMap<String, Int>
    /**
     * Index of the entry being rendered, advanced by getBmpPath and reset to 0 by doOnReload.
     */
    var curPosition = 0
    /**
     * Runs in the page after each load; 1 or 0 switches each section on or off, and the final call
     * triggers the preview layout. reload() replaces it, and when it is null the capture runs
     * without any script.
     */
    private var totalJsCode: String? = "window.lantalixWeb.wrongbookShowQuestionTitle(1);" +
            "window.lantalixWeb.wrongbookShowQuestionAnalysis(1);" +
            "window.lantalixWeb.wrongbookShowQuestionAnswer(1);" +
            "window.lantalixWeb.wrongbookShowQuestionLabels(0);" +    //是否展示题目标签
            "window.lantalixWeb.wrongbookShowQuestionRemark(1);" +
            "window.lantalixWeb.wrongbookShowQuestionKnowledge(1);" +
            "window.lantalixWeb.wrongbookPrintPreview()"//打印预览,
    /**
     * Checked after the HTML arrives, after the page finishes and after capture, so a reload
     * requested mid-run takes effect at the next of these points.
     */
    private var shouldReload = false// 有待执行的reload操作，在下一步生成时执行
    var isAllCompleted = false
    private var onBmpCreateListener: (() -> Unit)? = null
    private var onAllCompleteListener: (() -> Unit)? = null
    private var compositeDisposable = CompositeDisposable()
    /**
     * HTML by adapter position; only successful responses are stored, so a failed fetch is retried
     * the next time that position is rendered.
     */
    private val htmlCacheMap = SparseArray<String>()
    /**
     * Image file path by adapter position, read by convert to decide whether an item is ready.
     */
    val picPathCacheMap = SparseArray<String>()
    var textSize = 100
    val repository = WrongBookRepository()
    private lateinit var onPageFinishedListener: HybridWebView.PageFinishedListener
    val picRootPath: String = PathUtils.getCachePathExternalFirst() + "/batchPrint"
    /**
     * Blank-check result by position; doOnReload does not clear it, but each new capture
     * overwrites the entry.
     */
    val isWhiteBmpMap = hashMapOf<Int, Boolean>()

    init {
        // Removes images left from an earlier adapter instance so stale files are not shown.
        FileUtils.deleteAllInDir(picRootPath)
    }


    /**
     * Renders the entry at position. The listener is registered before loadHtmlData so the
     * page-finished callback is not missed. The image path and the rest of the chain use
     * curPosition, so callers pass curPosition.
     */
    fun createBmp(position: Int) {
        isAllCompleted = false
        getHtmlByPosition(position).subscribe({ html ->
            if (shouldReload) {
                doOnReload()
                return@subscribe
            }
            // A new listener replaces the field each round, and getBmpPath removes it once the
            // capture finishes so callbacks do not pile up on the shared web view.
            onPageFinishedListener = HybridWebView.PageFinishedListener {
                if (shouldReload) {
                    doOnReload()
                    return@PageFinishedListener
                }

                // Applies the requested zoom only after loading, which was done at 100.
                hybridWebView.settings.textZoom = textSize

                // The timestamp makes each run's file name unique, e.g. "3_<millis>.jpg" for
                // position 3, so an image from before a reload is never reused.
                val bmpPath = "$picRootPath/${curPosition}_${System.currentTimeMillis()}.jpg"
                if (totalJsCode != null) {
                    hybridWebView.evaluateJavascript(totalJsCode!!) {
                        // Waits 250 ms after the script returns before capturing.
                        hybridWebView.postDelayed({
                            getBmpPath(bmpPath)
                        }, 250L)
                    }
                } else {
                    getBmpPath(bmpPath)
                }
            }
            hybridWebView.settings.textZoom = 100
            hybridWebView.addOnPageFinishedListener(onPageFinishedListener)
            hybridWebView.loadHtmlData("http://oversea-api.example", html, "text/html", "utf-8")
        }, {
            it.printStackTrace()
        }).isDisposed
    }

    /**
     * Captures the web view and saves it to bmpPath. Decoding and the blank check run on the IO
     * scheduler, and the result is handled on the main thread. If the capture, or the save and
     * check, fails, a toast is shown and no next position is started.
     */
    private fun getBmpPath(bmpPath: String) {
        PrintUtils.captureWebViewBitmap(hybridWebView).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            compositeDisposable.add(it)
        }.subscribe({ bitmap ->
            if (shouldReload) {
                doOnReload()
                return@subscribe
            }
            Single.create<Boolean> { emitter ->
                ImageUtils.save(bitmap, bmpPath, Bitmap.CompressFormat.JPEG, true)
                // Decodes the saved file instead of the in-memory bitmap, so the blank check sees
                // the JPEG as stored.
                emitter.onSuccess(BitmapImageUtils.isBlankBitmap(BitmapFactory.decodeFile(bmpPath)))
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ isWhite ->
                isWhiteBmpMap[curPosition] = isWhite
                picPathCacheMap.put(curPosition, bmpPath)
                // Redraws only this row; convert then picks up the new path.
                notifyItemChanged(curPosition)
                onBmpCreateListener?.invoke()
                hybridWebView.removeOnPageFinishedListener(onPageFinishedListener)
                // With 5 entries, position 4 gives 4 + 1 = 5, which is not below 5, so the run
                // completes instead of advancing.
                if (curPosition + 1 < wrongBookEntityNews.size) {
                    curPosition += 1
                    createBmp(curPosition)
                } else {
                    isAllCompleted = true
                    onAllCompleteListener?.invoke()
                }
            }, {
                it.printStackTrace()
                ToastUtils.showShort("\u751f\u6210\u56fe\u7247\u5931\u8d25")
                hybridWebView.removeOnPageFinishedListener(onPageFinishedListener)
            })
        }, {
            it.printStackTrace()
            ToastUtils.showShort("\u751f\u6210\u56fe\u7247\u5931\u8d25")
            hybridWebView.removeOnPageFinishedListener(onPageFinishedListener)
        }).isDisposed


    }

    /**
     * Always succeeds, never errors: a failed or unsuccessful response yields an empty string, so
     * createBmp still loads a page and the chain goes on to the next entry.
     */
    private fun getHtmlByPosition(position: Int): Single<String> {
        return Single.create<String> { e ->
            if (htmlCacheMap.get(position, null) != null) {
                e.onSuccess(htmlCacheMap.get(position))
            } else {
                repository.getAnswerText(wrongBookEntityNews[position].id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        compositeDisposable.add(it)
                    }
                    .subscribe({ response: Response<String> ->
                        if (response.isResult) {
                            e.onSuccess(response.data)
                            htmlCacheMap.put(position, response.data)
                        } else {
                            e.onSuccess("")
                        }
                    }) { throwable: Throwable ->
                        throwable.printStackTrace()
                        // Only I/O failures show the network toast; other errors are just logged.
                        if (throwable is IOException) { //网络链接错误或文件处理错误
                            ToastUtils.showShort(StringUtils.getString(R.string.NET_WORK_ERROR))
                        }
                        e.onSuccess("")
                    }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            compositeDisposable.add(it)
        }
    }

    /**
     * Restarts generation from position 0. It drops image paths and files but keeps the HTML
     * cache, so a restart only re-renders.
     */
    fun doOnReload() {
        if (::onPageFinishedListener.isInitialized) hybridWebView.removeOnPageFinishedListener(onPageFinishedListener)
        picPathCacheMap.clear()
        FileUtils.deleteAllInDir(picRootPath)
        notifyDataSetChanged()
        shouldReload = false
        curPosition = 0
        createBmp(curPosition)
    }

    /**
     * Generation starts once the adapter is attached, not at construction.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        createBmp(curPosition)
    }

    /**
     * Stops pending Rx work and detaches the listener; image files on disk are left in place.
     */
    fun release() {
        compositeDisposable.clear()
        if (::onPageFinishedListener.isInitialized) hybridWebView.removeOnPageFinishedListener(onPageFinishedListener)
        picPathCacheMap.clear()
        htmlCacheMap.clear()
    }

    fun setOnBmpCreatedLisenter(onBmpCreateListener: (() -> Unit)?) {
        this.onBmpCreateListener = onBmpCreateListener
    }

    fun setOnAllCompletedListener(listener: () -> Unit) {
        this.onAllCompleteListener = listener
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: WrongBookEntityNew) {
        val picImageView = helper.getView<ImageView>(R.id.photo_view_pic)
        picImageView.tag = helper.adapterPosition
        val firstParams = picImageView.layoutParams as ViewGroup.MarginLayoutParams
        firstParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        picImageView.layoutParams = firstParams

        val itemViewParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        itemViewParams.bottomMargin = SizeUtils.dp2px(16f)
        helper.itemView.layoutParams = itemViewParams

        helper.setVisible(R.id.progress_bar, true)
        val drawable = picImageView.drawable
        if (drawable is android.graphics.drawable.BitmapDrawable) {
            val bitmap = drawable.getBitmap()
            picImageView.setImageBitmap(null)
            bitmap?.recycle()
        }

        val picPath = picPathCacheMap.get(helper.adapterPosition)
        if (picImageView.tag == helper.adapterPosition) {
            if (!TextUtils.isEmpty(picPath) && FileUtils.isFileExists(picPath)) {
                // A missing entry counts as blank, so a blank page collapses to zero height with
                // no margin.
                if (isWhiteBmpMap[helper.adapterPosition] != false) {
                    val firstParams = picImageView.layoutParams as ViewGroup.MarginLayoutParams
                    firstParams.height = 0
                    picImageView.layoutParams = firstParams

                    val itemViewParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    itemViewParams.bottomMargin = 0
                    helper.itemView.layoutParams = itemViewParams
                    helper.setGone(R.id.progress_bar, false)
                } else {
                    val firstParams = picImageView.layoutParams as ViewGroup.MarginLayoutParams
                    firstParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    picImageView.layoutParams = firstParams

                    val itemViewParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    itemViewParams.bottomMargin = SizeUtils.dp2px(16f)
                    helper.itemView.layoutParams = itemViewParams

                    helper.setGone(R.id.progress_bar, false)
                    picImageView.setImageBitmap(
                        ImageUtils.getBitmap(
                            picPath,
                            (ImageUtils.getSize(picPath)[0] / (1.5f * 1)).toInt(),
                            ImageUtils.getSize(picPath)[1] / (1 * 1)
                        )
                    )
                }
            } else {
                // No image yet for this position, so the progress bar stays visible.
                helper.setGone(R.id.progress_bar, true)
            }
        }
    }

    /**
     * Swaps in a new script and marks a reload. If the run has finished it restarts at once;
     * otherwise the active chain restarts at its next check of shouldReload. The per-image
     * listener is cleared either way.
     */
    fun reload(js: String) {
        onBmpCreateListener = null
        shouldReload = true
        totalJsCode = js
        if (isAllCompleted) {
            doOnReload()
        }
    }

}
