/*
 * Shows one wrong-book question as HTML in a web view and offers actions on it: text zoom,
 * editing, moving, deleting, searching by its image and inserting it into a paper. onInit reads
 * the "bean" argument and settles its source code fro, guessing one when it is missing. It then
 * gives the entity to QuestionDetailViewModel and asks it for HTML, and observe() loads each HTML
 * value into the page. fontSize is state shared by the zoom buttons, the seek bar and the page's
 * onReady callback. Deleting or moving the question posts a list-refresh event and then leaves the
 * screen.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentQuestionDetailNewBinding
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.repository.legacy.db.Constant
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibWeViewBridge
import com.lantalix.wonderfulprinter.ui.question.result.SearchResultActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookMoveIssueDialogFragment
import com.lantalix.wonderfulprinter.ui.wrongbook.print.WrongDetailPrintFragment
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2
import com.lantalix.wonderfulprinter.widget.HybridWebView
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
import java.io.File
import repository.WrongBookRepository

class QuestionDetailFragmentNew :
    BaseFragment<QuestionDetailViewModel, FragmentQuestionDetailNewBinding>(), View.OnClickListener {

    companion object {
        /**
         * Both entities are stored under string keys, and onInit reads back only the "bean" key,
         * so these key strings must match the ones read there.
         */
        fun newInstance(
            bean: WrongBookEntityNew,
            wrongBookEntity: UserWrongBookEntity
        ) = QuestionDetailFragmentNew().apply {
            arguments = Bundle().apply {
                putParcelable("bean", bean)
                putParcelable("UserWrongBookEntity", wrongBookEntity)
            }
        }

        @JvmStatic
        fun onDeleteSuccess(fragment: QuestionDetailFragmentNew, result: Any?) {
            ToastHelper.showToast(fragment.getString(R.string.delete_succ))
            LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).post(1)
            fragment.requireActivity().finish()
        }
    }

    /**
     * Text zoom percent for the web view. onInit starts it at 115, and the step buttons move it by
     * 5 within 50 to 300.
     */
    private var fontSize = 0

    /**
     * Replaced in onInit and again on each refresh event. The dialogs and onClick read it at click
     * time, so they always see the current entity.
     */
    private var bookEntityNew: WrongBookEntityNew = WrongBookEntityNew()

    val repository: WrongBookRepository by lazy { WrongBookRepository() }

    /**
     * The sure button's handler refers to this same lazy property, which is already initialised by
     * the time the dialog can be clicked.
     */
    private val rejectSearchDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.newInstance(R.layout.dialog_searching_update_hint, 0.654f, 0f).apply {
            setOnViewCreateListener {
                val tvSure = it.findViewById<TextView>(R.id.tv_sure)
                tvSure.setOnClickListener {
                    rejectSearchDialog.dismiss()
                }
            }
        }
    }

    /**
     * Shared by both action sheets and the delete button. Confirming sends
     * viewModel.deleteQuestion() through performRequest, and only a successful result reaches
     * onDeleteSuccess.
     */
    private val deleteDialog by lazy {
        ConfirmDialog2(requireActivity(), getString(R.string.are_you_sure_delete))
            .apply {
                setOnClickListener {
                    performRequest(
                        viewModel.deleteQuestion(),
                        {
                            onDeleteSuccess(this@QuestionDetailFragmentNew, it)
                        })
                }
            }
    }

    /**
     * Menu for questions with fro == 3. The indices in the when match the list order: 0 inserts
     * into a paper, 1 moves, 2 deletes. Reordering the list means changing the branches too.
     */
    private val takeMoreDialog by lazy {
        ActionSheetDialog(
            requireContext(),
            listOf(
                getString(R.string.insert_into_playpaper),
                getString(R.string.shift),
                getString(R.string.delete_question)
            )
        ).apply {
            setOnClickListener {
                when (it) {
                    0 -> {
                        //插入试卷
                        insertPaper(bookEntityNew.title_image_url)

                    }

                    1 -> {
                        //移动
                        showSelectGradeDialog()
                    }

                    2 -> {
                        //删除,弹出提示
                        deleteDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Menu for every other source. It has no insert item, so the indices shift: 0 moves and 1
     * deletes.
     */
    private val searchMoreDialog by lazy {
        ActionSheetDialog(
            requireContext(),
            listOf(
                getString(R.string.shift),
                getString(R.string.delete_question)
            )
        ).apply {
            setOnClickListener {
                when (it) {
                    0 -> {
                        showSelectGradeDialog()
                    }

                    1 -> {
                        //删除,弹出提示
                        deleteDialog.show()
                    }
                }
            }
        }
    }


    //去打印预览
    private fun gotoPrintPreview() {
        // Sends the HTML already loaded in the web view, plus the current zoom, to the print
        // fragment. Nothing happens until some HTML has been loaded.
        val html = dataBinding.webView.data
        val zoom = fontSize
        if (html.isNullOrEmpty()) {
            return
        }
        // The print fragment is added only inside the callback given to the connection check.
        ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true) {
            addNewFragment(
                WrongDetailPrintFragment.newInstance(
                    html,
                    zoom, viewModel.wrongBookEntity.value, viewModel.from.value
                ), com.google.android.material.R.id.container
            )
        }

    }

    override fun observe() {
        super.observe()
        // Each new HTML value reloads the whole page, so the text zoom is applied again later,
        // when the page calls onReady.
        viewModel.htmlData.observe(viewLifecycleOwner) {
            requireView().findViewById<HybridWebView>(com.lantalix.wonderfulprinter.R.id.web_hybridwebview)
                .loadHtmlData("http://content-host.example", it, "text/html", "utf-8")
        }
        // Any post on this channel closes the screen, whatever its payload.
        LiveEventBus.get("remove_wrong_book_entity", Int::class.java)
            .observe(viewLifecycleOwner) {
                requireActivity().finish()
            }

        // Swaps in the edited entity, gives it to the view model and fetches its HTML again. fro
        // is not inferred here, so the more-menu choice follows the fro value that comes with the
        // event.
        LiveEventBus.get("notify_refresh_wrong_book_detail", WrongBookEntityNew::class.java)
            .observe(viewLifecycleOwner) {
                bookEntityNew = it
                viewModel.setWrongBookEntity(bookEntityNew)
                viewModel.getHtmlFileUrl(bookEntityNew.id)
            }
    }


    override fun layoutResourseId() = R.layout.fragment_question_detail_new

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Shows or hides the font panel, and the button's selected state follows the panel's
            // visibility.
            R.id.btn_font_size -> {
                //文字大小
                if (dataBinding.layoutBottom.visibility == View.VISIBLE) {
                    dataBinding.layoutBottom.visibility = View.GONE
                    requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_font_size).isSelected = false
                } else {
                    dataBinding.layoutBottom.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_font_size).isSelected = true
                }
            }
            //编辑
            R.id.btn_edit -> {
                // Editing opens only when a source has been set in the view model.
                val from = viewModel.from.value
                if (from != null) {
                    activity?.let {
                        AddQuestionActivity.start(
                            it,
                            viewModel.wrongBookEntity.value,
                            from
                        )
                    }
                }
            }
            R.id.btn_more -> {
                //更多
                if (bookEntityNew.fro == 3) {
                    takeMoreDialog.show()
                } else {
                    searchMoreDialog.show()
                }

            }

            R.id.btn_move -> {
                //移动
                showSelectGradeDialog()
            }

            R.id.btn_delete -> {
                deleteDialog.show()
            }

            R.id.btn_insert_paper -> {
                //插入试卷
                insertPaper(bookEntityNew.title_image_url)
            }

            // Reset reads the stored "htmlTextSize" value. The fallback is 85 when
            // PrinterDatabase.autoLogin is true and 125 otherwise, and toInt() throws if the
            // stored text is not a number. Like the step buttons, this branch only moves the seek
            // bar and does not call setmHybridwebViewSize itself.
            R.id.reset_block -> {
                //重置
                this.fontSize = if (PrinterDatabase.autoLogin) {
                    KeyValueStore.getString("htmlTextSize", "85")
                        .toInt()
                } else {
                    KeyValueStore.getString("htmlTextSize", "125")
                        .toInt()
                }
                dataBinding.seekBarProgress.setProgress(fontSize.toFloat())
            }
            // Example: 53 minus 5 gives 48, which is clamped to 50.
            R.id.smaller_font -> {
                fontSize -= 5
                if (fontSize < 50) {
                    fontSize = 50;
                }
                dataBinding.seekBarProgress.setProgress(fontSize.toFloat())
            }
            // Example: 298 plus 5 gives 303, which is clamped to 300.
            R.id.bigger_font -> {
                fontSize += 5
                if (fontSize > 300) {
                    fontSize = 300;
                }
                dataBinding.seekBarProgress.setProgress(fontSize.toFloat())
            }
        }
    }


    override fun viewModelClass(): Class<QuestionDetailViewModel> =
        QuestionDetailViewModel::class.java


    override fun onInit() {
        // Every opening starts at 115, not at the stored "htmlTextSize" value.
        fontSize = 115
        dataBinding.questionDetail = DebouncedClickListener(this)
        bookEntityNew = requireArguments().getParcelable<WrongBookEntityNew>("bean")!!
        if (bookEntityNew == null) {
            ToastUtils.showShort(R.string.data_empty)
            return
        }

        // fro codes map to sources: 1 ISSUE, 2 SEARCH, 3 TAKE, 4 NEW_ISSUE, 5 TRAINING_LEVEL.
        if (bookEntityNew.fro == 1) {
            //习题
            viewModel.setFrom(AddQuestionActivity.From.ISSUE)
        } else if (bookEntityNew.fro == 2) {
            //搜搜
            viewModel.setFrom(AddQuestionActivity.From.SEARCH)
        } else if (bookEntityNew.fro == 3) {
            //拍题
            viewModel.setFrom(AddQuestionActivity.From.TAKE)
        } else if (bookEntityNew.fro == 4) {
            viewModel.setFrom(AddQuestionActivity.From.NEW_ISSUE)
        } else if (bookEntityNew.fro == 5) {
            viewModel.setFrom(AddQuestionActivity.From.TRAINING_LEVEL)
        } else {
            //没有来源的数据，根据内容推断来源
            if (TextUtils.isEmpty(bookEntityNew.html_file_url) && bookEntityNew.question_id <= 0) {  //没有html_file_url且没有question_id的视为拍题数据
                // The guessed code is written back into fro so that the insert button and the
                // more-menu agree with it. For example, an empty html_file_url with question_id 0
                // becomes 3; a question_id of 42 becomes 1 whatever the URL; a URL with
                // question_id 0 becomes 2.
                viewModel.setFrom(AddQuestionActivity.From.TAKE)
                bookEntityNew.fro = 3
            } else if (bookEntityNew.question_id > 0) {
                viewModel.setFrom(AddQuestionActivity.From.ISSUE)
                bookEntityNew.fro = 1
            } else {
                viewModel.setFrom(AddQuestionActivity.From.SEARCH)
                bookEntityNew.fro = 2
            }
        }
        dataBinding.btnInsertPaper.isVisible =
            bookEntityNew.fro == 3  //来自拍摄的错题才显示插入试卷

        // The title bar's right button opens the print preview of the loaded page.
        dataBinding.titleBar.setRightBtnOnclickListener {
            gotoPrintPreview()
        }
        // The entity is set before the HTML request, so the view model already holds it when the
        // HTML arrives.
        viewModel.setWrongBookEntity(bookEntityNew)
        viewModel.getHtmlFileUrl(bookEntityNew.id)
        // The search button always searches with the question's title image. The page can start a
        // search with a URL of its own through the bridge.
        dataBinding.btnSearch.setClickListener {
            search(bookEntityNew.title_image_url)
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题")
        }

        PrintUtils.bindWebViewProgress(dataBinding.webView, dataBinding.progressLoading)
        // The page calls these methods through the "lantalixApp" object. Android runs such calls
        // on a WebView thread, not the main thread, so each method passes its work to launch
        // instead of touching views directly.
        dataBinding.webView.addJavascriptInterface(
            object : KnowsLibWeViewBridge(requireActivity()) {

                @JavascriptInterface
                fun onReady() {
                    launch({
                        setmHybridwebViewSize(fontSize)
                    })
                }

                @JavascriptInterface
                fun wrongbookGoSearchQuestion(url: String?) {
                    launch({
                        search(url)
                    })
                }

                @JavascriptInterface
                fun wrongbookGoPlayPaper(url: String?) {
                    launch({
                        insertPaper(url)
                    })
                }
            }, "lantalixApp"
        )
        dataBinding.seekBarProgress.setForEditPaper(true)
        // The seek bar shows the starting zoom before its listener is attached.
        dataBinding.seekBarProgress.setProgress(fontSize.toFloat())
        dataBinding.seekBarProgress.setOnProgressChangedListener(
            object : CustomSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    bubbleSeekBar: CustomSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // Every change of the seek bar becomes the zoom. At 300, imgBack is disabled
                    // and a toast says the size is largest; at 50, imgShare is disabled and a
                    // toast says it is smallest. Both are enabled in between.
                    fontSize = progress
                    setmHybridwebViewSize(fontSize)
                    if (fontSize == 300) {
                        dataBinding.imgBack.isEnabled = false
                        dataBinding.imgShare.isEnabled = true
                        ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest)
                    } else if (fontSize == 50) {
                        dataBinding.imgShare.isEnabled = false
                        dataBinding.imgBack.isEnabled = true
                        ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest)
                    } else {
                        dataBinding.imgBack.isEnabled = true
                        dataBinding.imgShare.isEnabled = true
                    }
                }

                override fun getProgressOnActionUp(
                    bubbleSeekBar: CustomSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {

                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: CustomSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }
            })
    }


    /**
     * Glide downloads the image into a local file, and the file path is handed to
     * SearchResultActivity. A failed download returns false and opens nothing; returning true from
     * onResourceReady marks the result as handled.
     */
    fun search(question_img_url: String?) {
        //先下载图片 后搜搜
        Glide.with(this).downloadOnly().load(
            question_img_url
        ).listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null)
                    SearchResultActivity.start(
                        requireContext(),
                        resource.absolutePath, false
                    )
                return true
            }
        }).submit()
    }

    /**
     * Sets the zoom in two ways: the WebView text zoom and a script run in the page. Every caller
     * passes fontSize, which is the value the script is built from.
     */
    fun setmHybridwebViewSize(size: Int) {
        dataBinding.webView.settings.textZoom = size
        dataBinding.webView.evaluateJavascript(Constant.ZYBJSCODE.buildZoomScript(fontSize)) {

        }
    }

    /**
     * 移动到新年级弹框
     */
    private fun showSelectGradeDialog() {
        // The move dialog gets the book's wrongbook_id and the question id as a string. After a
        // successful move, the screen goes back and list screens are told to reload.
        WrongBookMoveIssueDialogFragment.newInstance(
            bookEntityNew.wrongbook_id,
            bookEntityNew.id.toString()
        ).apply {
            moveCallback = CommonCallBack {
                //移动成功
                this@QuestionDetailFragmentNew.requireActivity().onBackPressed()
                //通知列表刷新
                LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).post(1)
            }
        }.show(childFragmentManager, "WrongBookMoveIssueDialogFragment")
    }

    /**
     * 插入试卷
     */
    @SuppressLint("CheckResult")
    fun insertPaper(questionId: String?) {
        // Callers pass the question's title image URL or a URL sent by the page, not a numeric id.
        EditPaperActivity.startAction(context, questionId)

    }
}
