/*
 * Shows a WebView preview of paper questions and prints them page by page. newInstance stores the
 * question list and the text size in the arguments. initData reads the list, and initChild binds a
 * PrintPaperAdapter to the WebView and totals the paper length once every page completes. Each
 * reload sends totalJsCode, which shows or hides the question, answer and material. printByIndex
 * waits for a page bitmap, skips blank pages, and converts the rest to RGB_565 for printBitmap.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.LayoutPrintPaperBinding
import com.lantalix.wonderfulprinter.entity.PaperPrintEntity
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePrintFragment
import com.lantalix.wonderfulprinter.foundation.base.BasePrintViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.ui.knowslib.adapter.PrintPaperAdapter
import imaging.BitmapConverter

class PaperPrintPreviewFragment : BaseMutiplePrintFragment<BasePrintViewModel,LayoutPrintPaperBinding>() {
    lateinit var printPaperAdapter: PrintPaperAdapter
    /**
     * Makes the first width report do nothing, since initChild has already set the text size from
     * the view model's width.
     */
    private var isFirstInit = true
    lateinit var paperPrintEntityList: ArrayList<PaperPrintEntity>
    /**
     * Each flag is 1 or 0. The preview dialog listeners flip the flags by text replacement, so the
     * call names and the digit format must stay exactly as written.
     */
    private var totalJsCode = "window.lantalixWeb.knowledgeQuestionShowQuestion(1);"+
            "window.lantalixWeb.knowledgeQuestionShowAnswer(1);" +
            "window.lantalixWeb.knowledgeQuestionShowMaterial(1);" +
            "window.lantalixWeb.knowledgeQuestionPrintPreview(1)"
    override fun viewModelClass(): Class<BasePrintViewModel> {
        return BasePrintViewModel::class.java
    }

    override fun initData() {
        // Throws if the fragment was not built through newInstance, which fills DATA.
        paperPrintEntityList = arguments!!.getSerializable(DATA) as ArrayList<PaperPrintEntity>
    }
    /**
     * 计算打印纸长度
     */
    override fun caculatePrintLength() {
        calculatePrintLength(printPaperAdapter.picPathCacheMap, printPaperAdapter.isWhiteBmpMap)
    }

    /**
     * 累加每张图片的打印长度，纯白的图片不计入
     */
    private fun calculatePrintLength(array: SparseArray<String>, map: HashMap<Int, Boolean>) {
        var totalLength = 0
        for (i in 0 until array.size()) {
            val key = array.keyAt(i)
            val size = ImageUtils.getSize(array.valueAt(i))
            val bmpWidth = size[0]
            val bmpHeight = size[1]
            // Same formula as the view model's calculatePrintLength, applied to the size read from
            // each cached image file. Entries marked true in map add 0.
            var length = Math.round(bmpHeight * 1f / ((bmpWidth * 1.0f) / viewModel.printWidth.value!!) / PrinterManager.getBytesPerLine())
            if (map[key] == true) {
                length = 0
            }
            totalLength += length
        }
        viewModel.printLength.value = totalLength
    }

    /**
     * 打印单当前索引的图片
     */
    override fun printByIndex(index: Int) {
        if (index > paperPrintEntityList.size - 1) {
            return
        }

        //该项图片可能还没生成
        if (printPaperAdapter.picPathCacheMap.size() - 1 >= index) {
            printPaperAdapter.setOnBmpCreatedLisenter(null)
        } else {
            //注册回调，等card生成后才能去打印这张图片
            printPaperAdapter.setOnBmpCreatedLisenter {
                printByIndex(index)
            }
            return
        }

        //该项是纯白的，不打印
        if (printPaperAdapter.isWhiteBmpMap[index] != false) {
            mCurrentPrintIndex = mCurrentPrintIndex + 1
            if (mCurrentPrintIndex > paperPrintEntityList.size - 1) {
                //打印完所有的
                mRippedPaperDialog!!.dismissDialog()
                requireActivity().onBackPressed()
                printFinished = true
                ToastUtils.showShort("无内容,不执行打印")
            } else {
                printByIndex(mCurrentPrintIndex)
            }
            return
        }

        //打印
        val bmpPath = printPaperAdapter.picPathCacheMap.valueAt(index)
        val createdBmp = BitmapFactory.decodeFile(bmpPath)
        // The decoded page is recycled inside the converter callback, and the result is printed
        // only while the fragment is still added.
        val dstBmp = Bitmap.createBitmap(createdBmp.width, createdBmp.height, Bitmap.Config.RGB_565) //新建一个新的输出图片
        BitmapConverter.convert(requireActivity(), createdBmp, dstBmp, null) {
            createdBmp.recycle()
            if (isAdded) {
                printBitmap(dstBmp)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the current flags again each time the screen resumes.
        printPaperAdapter.reload(totalJsCode)
    }

    override fun initChild() {
        dbChild.commonWebView.webView.setVerticalScrollBarEnabled(false)
        printPaperAdapter = PrintPaperAdapter(dbChild.commonWebView, paperPrintEntityList!!)

        // The SIZE argument defaults to 125 and is scaled to the view model's print width.
        printPaperAdapter.textSize = PrintUtils.scaleForPaperWidth(arguments?.getInt(SIZE, 125)?:125, viewModel.printWidth.value!!)
        dbChild.pictureList.setAdapter(printPaperAdapter)
        printPaperAdapter.setOnAllCompletedListener {
            caculatePrintLength()
        }
    }

    /**
     * 单独设置 单题页面的 内容
     */
    override fun initPreviewDialog() {
        super.initPreviewDialog()
        mPreviewDialog.setWrongIssueQuestionChangeListener {
           // Switching on turns the flag's 0 into 1, and switching off turns 1 into 0, so
           // ShowQuestion(1) with false becomes ShowQuestion(0). If the flag already matches, the
           // text stays as it is and the page still reloads.
           totalJsCode = totalJsCode.replace("knowledgeQuestionShowQuestion(${if(it) 0 else 1})","knowledgeQuestionShowQuestion(${if(it) 1 else 0})",false)
           printPaperAdapter.reload(totalJsCode)
        }

        mPreviewDialog.setWrongIssueAnswerChangeListener {
            totalJsCode = totalJsCode.replace("knowledgeQuestionShowAnswer(${if(it) 0 else 1})","knowledgeQuestionShowAnswer(${if(it) 1 else 0})",false)
            printPaperAdapter.reload(totalJsCode)
        }

        mPreviewDialog.setKnowsMaterialChangeListener {
            totalJsCode = totalJsCode.replace("knowledgeQuestionShowMaterial(${if(it) 0 else 1})","knowledgeQuestionShowMaterial(${if(it) 1 else 0})",false)
            printPaperAdapter.reload(totalJsCode)
        }
    }

    override fun getCount(): Int {
        return paperPrintEntityList.size
    }

    override fun getBottomPreviewTagText(): String {
        return "适中 | 题目 | 答案"
    }

    override fun onPrintWidthChanged(width: Int) {
        if(!isFirstInit){
            // Later width changes rescale the text and reload the page.
            printPaperAdapter.textSize = PrintUtils.scaleForPaperWidth(arguments?.getInt(SIZE, 125)?:125, width)
            printPaperAdapter.reload(totalJsCode)
        }
        isFirstInit = false
    }

    override fun getPrintPreviewMode(): LantalixPrinPreviewtMode {
        return LantalixPrinPreviewtMode.printKnowsPaperPreview
    }

    override fun getPrintFunType(): String {
        return "15"
    }

    override val childLayoutResId: Int
        get() = R.layout.layout_print_paper

    override fun getRippedDialogText(pageRemainCount: Int): String {
        return "单题打印完成"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base class has done its own teardown.
        dbChild.commonWebView.destroyWebView()
    }

    companion object {
        private const val DATA = "DATA"
        private const val SIZE = "SIZE"
        fun newInstance(printPaperEntityList: ArrayList<PaperPrintEntity>,
                        textSize: Int): PaperPrintPreviewFragment {
            val fragment = PaperPrintPreviewFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATA, printPaperEntityList)
            bundle.putInt(SIZE, textSize)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be called before any WebView is created so that the whole page, not only its
        // visible part, can be drawn.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
