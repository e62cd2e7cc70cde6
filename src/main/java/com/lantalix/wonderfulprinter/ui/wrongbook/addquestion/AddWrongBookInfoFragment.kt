/*
 * Drives the screen where a wrong-book question is filled in: the stem as a picture or recognised
 * text, plus answer, knowledge-point and solving pictures and texts. The activity-scoped
 * AddQuestionActivityViewModel supplies wrongBookEntity and the source `from`. The fragment's
 * observer picks a stem picture or a web page for that source and loads the three picture lists
 * into this fragment's view model, which feeds three adapters. Adding a picture chains album or
 * camera, then crop, then the editor, and finishes in onActivityResult; editing one chains a crop
 * only. pictureEditFrom and pictureEditFromPosition carry the target section and index across
 * these activity round trips. The host calls needDataIsRead and then checkSubmitData, which fills
 * submitData and starts the upload through saveTakeToOss or saveSearchToOss.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.entity.LocalMedia
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.EditPictureActivity
import com.lantalix.wonderfulprinter.databinding.FragmentAddWrongBookInfoBinding
import com.lantalix.wonderfulprinter.entity.AddWrongBookImageEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.FileUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackEventWithLabel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.Constant
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment
import com.lantalix.wonderfulprinter.ui.usercenter.PictureCropActivity
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import com.lantalix.wonderfulprinter.widget.imageSelect.CommonSelectPictureDialog
import java.io.File
import java.util.concurrent.TimeUnit
import fileutil.UriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.PictureSelector
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * 题目信息
 */
class AddWrongBookInfoFragment : BaseFragment<AddWrongBookInfoViewModel, FragmentAddWrongBookInfoBinding>() {
    companion object {
        fun newInstance() = AddWrongBookInfoFragment()
    }

    /**
     * Obtained from the host activity in onInit, so it is the same instance the activity uses for
     * wrongBookEntity, from, apiUrl and submitData; it is null until onInit runs.
     */
    private var activityViewModel: AddQuestionActivityViewModel? = null
    /**
     * Used only as the fragment-manager tag when the album dialog is shown.
     */
    private val TAG = "SingleSelectPictureDialog"
    /**
     * Becomes true only when the stem picture is re-cropped. On a non-create TAKE submission, the
     * stem path is passed to saveTakeToOss only if this is true, and null is passed otherwise.
     */
    private var newStemPic: Boolean = false
    /**
     * Request codes for onActivityResult. A new picture goes camera (100) or album, then crop
     * (200), then editor (300); re-cropping an existing picture uses 400.
     */
    private val REQUES_CODE_CAMERA = 100
    private val REQUES_CODE_CROP = 200
    private val PICTURE_EDIT_REQUEST_CODE = 300
    private val REQUES_CODE_EDIT_PIC_CROP = 400
    /**
     * Filled by getScreenFilePath and getTitleScreenFilePath with snapshots of the two web views,
     * which are then saved as PNG files.
     */
    private var webScreenBitmap: Bitmap? = null
    private var webTitleScreenBitmap: Bitmap? = null

    /**
     * Records which section opened the picker. The add buttons and adapters set it next to
     * pictureEditFrom.
     */
    private var cameraModel = CameraModel.DEFAULT
    fun getCameraModel() = cameraModel
    fun setCameraModel(cameraModel: CameraModel) {
        this.cameraModel = cameraModel
    }

    /**
     * Survives the trip through the crop and edit activities, so onActivityResult can pick the
     * list and index to update. For a new picture the position is the list size when the section
     * button is used, or the tapped index when the add item is used. Example: an answer list of
     * size 1 opened from the button gives position 1, so the edited picture is inserted at index
     * 1.
     */
    var pictureEditFrom: PictureEditFrom = PictureEditFrom.DEFAULT
    var pictureEditFromPosition: Int = 0

    /**
     * 0 means the stem is printed as a picture and 1 means as recognised text. It is written to
     * submit.title_word_switch, and needDataIsRead requires non-empty stem text when it is 1.
     */
    private var questionStemType = 0
    /**
     * Stays empty until the NEW_ISSUE page snapshot is saved. The create branches for search and
     * issues pass it on.
     */
    var contentImgPath: String = ""

    /**
     * 相册/拍照选择
     */
    private val cameraDialog: ActionSheetDialog by kotlin.lazy() {
        ActionSheetDialog(requireContext(), listOf(getString(R.string.album), getString(R.string.photograph))).apply {
            setOnClickListener {
                when (it) {
                    0 -> {
                        albumDialog.show(parentFragmentManager, TAG)
                    }
                    else -> {
                        takePhoto()
                    }
                }
                when (pictureEditFrom) {
                    PictureEditFrom.STEM -> {
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加图片", getString(R.string.question_stem))
                    }
                    PictureEditFrom.ANSWER -> {
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加图片", getString(R.string.question_answer))
                    }
                    PictureEditFrom.IDEAS -> {
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加图片", getString(R.string.knowledge_point))
                    }
                    PictureEditFrom.SOLVING -> {
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加图片", getString(R.string.solving))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the first selected item is used, and its compressed path is preferred when compression
     * happened.
     */
    private val albumDialog: CommonSelectPictureDialog by kotlin.lazy() {
        CommonSelectPictureDialog.newInstance().apply {
            setResultCallback { result ->
                val localMedia = result[0] as LocalMedia
                gotoCrop(if (localMedia.isCompressed) localMedia.compressPath else localMedia.path)
            }
        }
    }

    /**
     * The captured photo comes back in onActivityResult under REQUES_CODE_CAMERA.
     */
    private fun takePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(REQUES_CODE_CAMERA)
    }

    /**
     * Opens a free-ratio crop, and the result returns under REQUES_CODE_CROP to continue into the
     * editor.
     */
    private fun gotoCrop(path: String) {
        Uri.fromFile(File(path))
        PictureCropActivity.start(this, path, PictureCropActivity.CropModel.AT_WILL, REQUES_CODE_CROP)
    }

    override fun layoutResourseId(): Int = R.layout.fragment_add_wrong_book_info


    /**
     * The activity scope must be used here, since the observers in observe() read wrongBookEntity
     * and from set by the activity.
     */
    override fun onInit() {
        activityViewModel = ViewModelProvider(requireActivity()).get(AddQuestionActivityViewModel::class.java)
        initView()
    }

    private fun initView() {
        // Assigning the lazy adapters here creates them, with their click listeners, before any
        // list observer pushes data.
        requireView().findViewById<RecyclerView>(com.lantalix.wonderfulprinter.R.id.recycler_view_answer)?.adapter = answerAdapter
        requireView().findViewById<RecyclerView>(com.lantalix.wonderfulprinter.R.id.recycler_view_ideas)?.adapter = ideasAdapter
        requireView().findViewById<RecyclerView>(com.lantalix.wonderfulprinter.R.id.recycler_view_solving)?.adapter = solvingAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<AddWrongBookInfoViewModel> = AddWrongBookInfoViewModel::class.java

    /**
     * Wires the stem mode switch, the section buttons, the entity observer, and the list and text
     * observers; every list or text change ends in monitorIntegrity.
     */
    override fun observe() {
        dataBinding.choiceGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_picture -> {//用图片去打印
                    trackEventBasic(requireContext(), "W_打错题_添加错题_题干_图片")
                    dataBinding.setShowStemText(false)
                    questionStemType = 0
                }
                R.id.btn_txt -> {//文本识别
                    // Recognition only runs when the stem text is still empty and a stem picture
                    // path exists, so switching back to text mode keeps earlier or hand-edited
                    // text.
                    dataBinding.etQuestionStem.contentText.isNotEmpty()?.let {
                        if (!it) {
                            trackEventBasic(requireContext(), "W_打错题_添加错题_题干_文本识别")
                            viewModel?.questionStemHandlePath?.value?.let { path ->
                                viewModel.loadText(path)
                            }
                        }
                    }

                    dataBinding.setShowStemText(true)
                    questionStemType = 1
                }
            }
        }
        // Unlike the radio switch, this clears the text first and always re-runs recognition on
        // the current stem picture.
        requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_ocr).setClickListener {
            trackEventBasic(requireContext(), "W_打错题_添加错题_题干_文本识别")
            dataBinding.etQuestionStem.setContentText("")
            viewModel?.questionStemHandlePath?.value?.let { path ->
                viewModel.loadText(path)
            }
            dataBinding.setShowStemText(true)
            questionStemType = 1
            dataBinding.optionBRadio.performClick()
        }
        requireView().findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.btn_question_stem_edit).setClickListener {
            pictureEditFrom = PictureEditFrom.STEM
            viewModel.questionStemHandlePath.value?.let { path ->
                editPic(path)
            }
        }
        // Once the list already holds two or more entries, a tip shows for 1.5 s instead of the
        // picker. Otherwise the new picture's index is set to the current size.
        requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_answer_add).setClickListener {
            viewModel.answerList.value?.let { result ->
                if (result.size >= 2) {
                    showTip(requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_answer_add), requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.show_tip_answer))
                } else {
                    cameraModel = CameraModel.ANSWER
                    cameraDialog.show()
                    pictureEditFrom = PictureEditFrom.ANSWER
                    pictureEditFromPosition = result.size
                }
            }
        }
        requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_ideas_add).setClickListener {
            viewModel.ideasList.value?.let { result ->
                if (result.size >= 2) {
                    showTip(requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_ideas_add), requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.show_tip_ideas))
                } else {
                    cameraModel = CameraModel.IDEAS
                    cameraDialog.show()
                    pictureEditFrom = PictureEditFrom.IDEAS
                    pictureEditFromPosition = result.size
                }
            }
        }
        requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_solving_add).setClickListener {
            viewModel.solvingList.value?.let { result ->
                if (result.size >= 2) {
                    showTip(requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.btn_solving_add), requireView().findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.show_tip_solving))
                } else {
                    cameraModel = CameraModel.SOLVING
                    cameraDialog.show()
                    pictureEditFrom = PictureEditFrom.SOLVING
                    pictureEditFromPosition = result.size
                }
            }
        }
        activityViewModel?.wrongBookEntity?.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) return@Observer
            dataBinding.setWrongBookEntity(it)
            when (activityViewModel?.from?.value) {
                AddQuestionActivity.From.TAKE -> {
                    dataBinding.setShowWeb(false)
                    // An id above zero means a saved question, so the stem is downloaded from its
                    // URL. Otherwise title_image_url is treated as a local file and used only if
                    // it exists.
                    if (it.id > 0) {
                        showQuestionStem(it.title_image_url!!)
                        dataBinding.setShowStemText(it.title_word_switch == 1)
                        viewModel?.questionStemText?.value = it.titleWord
                    } else {
                        initStemPic(it.title_image_url!!)
                    }
                }
                AddQuestionActivity.From.SEARCH, AddQuestionActivity.From.TRAINING_LEVEL -> {
                    // Only saved questions load their stored HTML and register the question id.
                    if (it.id > 0) {
                        dataBinding.setShowWeb(true)
                        viewModel.loadSearchHtmlFile(it.html_file_url)
                        activityViewModel?.setQuestionId(it.question_id)
                    }
                }
                AddQuestionActivity.From.ISSUE -> {
                    // The page is loaded with the print request headers, and the preview script
                    // runs after every page finish.
                    dataBinding.setShowWeb(true)
                    dataBinding.questionWebView.loadUrl(getIssueUrl(it.question_id), PrintUtils.getRequestHeaders())
                    dataBinding.questionWebView.addOnPageFinishedListener {
                        dataBinding.questionWebView.evaluateJavascript("javascript:window.lantalixWeb.knowlPrintPreview()") { }
                    }
                    activityViewModel?.setQuestionId(it.question_id)
                }
                // For NEW_ISSUE the save button stays disabled until the page has loaded and the
                // print-preview script has returned. When the activity is adding an issue, the
                // button is re-enabled once the page snapshot save finishes; on success its path
                // is stored in contentImgPath, which create passes to saveSearchToOss.
                AddQuestionActivity.From.NEW_ISSUE -> {
                    dataBinding.setShowWeb(true)
                    val activity = requireActivity()
                    if (activity is AddQuestionActivity) {
                        activity.modifyBtnSaveEnable(false)
                    }
                    dataBinding.questionWebView.loadUrl(getNewIssueUrl(it.question_id), PrintUtils.getRequestHeaders())
                    dataBinding.questionWebView.addOnPageFinishedListener {
                        dataBinding.questionWebView?.settings?.apply {
                            textZoom = 80
                        }
                        dataBinding.questionWebView.evaluateJavascript("javascript:window.lantalixWeb.knowledgeQuestionPrintPreview(1)") { _ ->
                            val publishActivity = requireActivity()
                            if (publishActivity is AddQuestionActivity && publishActivity.isAddIssue()) {
                                val path = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/print/webviewBmp/" + System.currentTimeMillis() + ".jpg"
                                val saveImage = PrintUtils.saveWebViewBitmap(dataBinding.questionWebView, path)
                                saveImage.subscribe({ savedPath ->
                                    contentImgPath = savedPath
                                    (requireActivity() as? AddQuestionActivity)?.modifyBtnSaveEnable(true)
                                }, {
                                    ToastUtils.showShort(R.string.get_bitmap_failed)
                                    (activity as? AddQuestionActivity)?.modifyBtnSaveEnable(true)
                                })
                            }else {
                                val publishActivity = requireActivity()
                                if (publishActivity is AddQuestionActivity) {
                                    publishActivity.modifyBtnSaveEnable(true)
                                }
                            }
                        }
                    }
                    activityViewModel?.setQuestionId(it.question_id)
                }
                else -> {}
            }
            // These run for every source, so the three lists are initialised whatever `from` is,
            // and monitorIntegrity can then read them.
            viewModel.loadAnswers(it.answer_images)
            viewModel.loadIdeas(it.knowledge_images)
            viewModel.loadSolving(it.remark_images)

        })
        viewModel.searchHtmlText.observe(viewLifecycleOwner, Observer {
            // HTML is loaded with a base URL so relative links and resources in the stored page
            // can resolve.
            dataBinding.questionWebView.loadDataWithBaseURL("http://service.example", it, "text/html", "utf-8", "")
        })
        viewModel.questionStemText?.observe(viewLifecycleOwner, Observer {
            dataBinding.etQuestionStem.setContentText(it)
        })
        viewModel.questionStemHandlePath?.observe(viewLifecycleOwner, Observer {
            // Memory and disk caching are off, so re-cropped output at a reused path is read from
            // the file again rather than served from Glide's cache.
            context?.let { context ->
                Glide.with(context).load(it).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.bg_f8f8f8_6dp).error(R.drawable.bg_f8f8f8_6dp).into(dataBinding.photoImage)
            }
        })
        viewModel.answerList?.observe(viewLifecycleOwner, Observer { it ->
            answerAdapter.setNewData(it)
            answerAdapter.notifyDataSetChanged()
            monitorIntegrity()
        })
        viewModel.ideasList?.observe(viewLifecycleOwner, Observer {
            ideasAdapter.setNewData(it)
            ideasAdapter.notifyDataSetChanged()
            monitorIntegrity()
        })
        viewModel.solvingList?.observe(viewLifecycleOwner, Observer {
            solvingAdapter.setNewData(it)
            solvingAdapter.notifyDataSetChanged()
            monitorIntegrity()
        })
        // Typing in the answer, ideas or solving boxes also changes the completeness score, so
        // length changes rerun it.
        dataBinding.etAnswer.setContentLengthChangeCallback {
            monitorIntegrity()
        }
        dataBinding.etIdeas.setContentLengthChangeCallback {
            monitorIntegrity()
        }
        dataBinding.etSolving.setContentLengthChangeCallback {
            monitorIntegrity()
        }

    }

    /**
     * Computes a 0–100 completeness score and hands it to the activity. A section counts when its
     * list has more than one entry or its text is non-empty. TAKE starts at 30 and adds 30 for the
     * answer and 20 each for ideas and solving. Other sources start at 50 and add 25 each for
     * ideas and solving. Example: TAKE with two answer entries, one ideas entry and empty texts
     * gives 30 + 30 = 60. The lists must already hold values, because of the `!!`.
     */
    private fun monitorIntegrity() {
        var completeness = 0
        when (activityViewModel?.from?.value) {
            AddQuestionActivity.From.TAKE -> {
                completeness = 30
                var answerArray = viewModel.answerList.value!!
                if (answerArray.size > 1) {
                    completeness += 30
                } else {
                    if (dataBinding.etAnswer.getContentText().isNotEmpty()) {
                        completeness += 30
                    }
                }
                var ideasArray = viewModel.ideasList.value!!
                if (ideasArray.size > 1) {
                    completeness += 20
                } else {
                    if (dataBinding.etIdeas.getContentText().isNotEmpty()) {
                        completeness += 20
                    }
                }
                var solvingArray = viewModel.solvingList.value!!
                if (solvingArray.size > 1) {
                    completeness += 20
                } else {
                    if (dataBinding.etSolving.getContentText().isNotEmpty()) {
                        completeness += 20
                    }
                }
            }
            else -> {
                completeness = 50
                var ideasArray = viewModel.ideasList.value!!
                if (ideasArray.size > 1) {
                    completeness += 25
                } else {
                    if (dataBinding.etIdeas.getContentText().isNotEmpty()) {
                        completeness += 25
                    }
                }
                var solvingArray = viewModel.solvingList.value!!
                if (solvingArray.size > 1) {
                    completeness += 25
                } else {
                    if (dataBinding.etSolving.getContentText().isNotEmpty()) {
                        completeness += 25
                    }
                }
            }

        }

        activityViewModel?.setIntegrity(completeness)
    }

    /**
     * Only RESULT_OK is handled. A cancelled picker, crop or editor leaves the lists and
     * pictureEditFrom as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUES_CODE_CAMERA -> {
                    // The camera returns a media list, and the first item is taken with its
                    // compressed path preferred, as in the album callback.
                    val avater = PictureSelector.obtainMultipleResult(data)
                    val path = if (avater[0].isCompressed) avater[0].getCompressPath() else avater[0].getPath()
                    gotoCrop(path)
                }
                REQUES_CODE_CROP -> {
                    // The cropped file goes on to the editor, and the static draft shared with
                    // EditPictureFragment is reset to null at this point.
                    data!!.data?.let { uri ->
                        EditPictureActivity.startForResultWithCode(this, UriUtils.getPath(activity, uri), PICTURE_EDIT_REQUEST_CODE)
                        EditPictureFragment.sEditPictureDraft = null
                    }

                }
                PICTURE_EDIT_REQUEST_CODE -> {
                    // The returned path becomes a new entity inserted at pictureEditFromPosition.
                    // The list is changed in place without a LiveData emit, so the adapter is
                    // notified and monitorIntegrity is called by hand.
                    var result: String? = data!!.getStringExtra("Result_Photo_Path")
                    when (pictureEditFrom) {
                        PictureEditFrom.ANSWER -> {
                            viewModel.answerList.value?.add(pictureEditFromPosition, AddWrongBookImageEntity("", result, true, false))
                            answerAdapter.notifyDataSetChanged()
                        }
                        PictureEditFrom.IDEAS -> {
                            viewModel.ideasList.value?.add(pictureEditFromPosition, AddWrongBookImageEntity("", result, true, false))
                            ideasAdapter.notifyDataSetChanged()
                        }
                        PictureEditFrom.SOLVING -> {
                            viewModel.solvingList.value?.add(pictureEditFromPosition, AddWrongBookImageEntity("", result, true, false))
                            solvingAdapter.notifyDataSetChanged()
                        }
                        else -> {
                        }
                    }
                    monitorIntegrity()
                }
                REQUES_CODE_EDIT_PIC_CROP -> {
                    // Re-crop result. For the stem, setting the path emits and reloads the
                    // picture. For a list item, the entry at pictureEditFromPosition gets the new
                    // local path and isNewData = true. That moves it from the kept URL string into
                    // the list of files to upload.
                    data!!.data?.let { uri ->
                        val result = UriUtils.getPath(activity, uri)
                        when (pictureEditFrom) {
                            PictureEditFrom.STEM -> {
                                newStemPic = true
                                viewModel.questionStemHandlePath?.value = result
                            }
                            PictureEditFrom.ANSWER -> {
                                viewModel.answerList.value?.get(pictureEditFromPosition)?.isNewData = true
                                viewModel.answerList.value?.get(pictureEditFromPosition)?.localPath = result
                                answerAdapter.notifyDataSetChanged()
                            }
                            PictureEditFrom.IDEAS -> {
                                viewModel.ideasList.value?.get(pictureEditFromPosition)?.isNewData = true
                                viewModel.ideasList.value?.get(pictureEditFromPosition)?.localPath = result
                                ideasAdapter.notifyDataSetChanged()
                            }
                            PictureEditFrom.SOLVING -> {
                                viewModel.solvingList.value?.get(pictureEditFromPosition)?.isNewData = true
                                viewModel.solvingList.value?.get(pictureEditFromPosition)?.localPath = result
                                solvingAdapter.notifyDataSetChanged()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Tapping an item flagged isAdd opens the picker with that item's index as the insert
     * position. The delete child removes the entity through the view model, and the edit child
     * re-crops the entity's local file.
     */
    private val answerAdapter: AddAnswerAdapter by lazy {
        AddAnswerAdapter().apply {
            this.setOnItemClickListener { adapter, view, position ->
                var entity = this.getItem(position)
                if (entity?.isAdd == true) {
                    cameraModel = CameraModel.ANSWER
                    cameraDialog.show()
                    pictureEditFrom = PictureEditFrom.ANSWER
                    pictureEditFromPosition = position
                }
            }
            this.setOnItemChildClickListener { adapter, view, position ->
                var entity = this.getItem(position)
                if (entity == null) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.iv_delete -> {
                        viewModel.removeAnswer(entity)
                        answerAdapter.notifyDataSetChanged()
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_删除图片", getString(R.string.question_answer))
                    }
                    R.id.iv_edit -> {
                        pictureEditFrom = PictureEditFrom.ANSWER
                        pictureEditFromPosition = position
                        val path: String = entity.localPath
                        editPic(path)
                    }
                }
            }
        }
    }
    /**
     * Same behaviour as answerAdapter, but for the knowledge-point list and its tracking label.
     */
    private val ideasAdapter: AddAnswerAdapter by lazy {
        AddAnswerAdapter().apply {
            this.setOnItemClickListener { adapter, view, position ->
                var entity = this.getItem(position)
                if (entity?.isAdd == true) {
                    cameraModel = CameraModel.IDEAS
                    cameraDialog.show()
                    pictureEditFrom = PictureEditFrom.IDEAS
                    pictureEditFromPosition = position
                }
            }
            this.setOnItemChildClickListener { adapter, view, position ->
                var entity = this.getItem(position)
                if (entity == null) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.iv_delete -> {
                        viewModel.removeIdeas(entity)
                        ideasAdapter.notifyDataSetChanged()
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_删除图片", getString(R.string.knowledge_point))
                    }
                    R.id.iv_edit -> {
                        pictureEditFrom = PictureEditFrom.IDEAS
                        pictureEditFromPosition = position
                        val path: String = entity.localPath
                        editPic(path)
                    }
                }
            }
        }
    }
    /**
     * Same behaviour as answerAdapter, but for the solving list and its tracking label.
     */
    private val solvingAdapter: AddAnswerAdapter by lazy {
        AddAnswerAdapter().apply {
            this.setOnItemClickListener { adapter, view, position ->
                var entity = this.getItem(position)
                if (entity?.isAdd == true) {
                    cameraModel = CameraModel.SOLVING
                    cameraDialog.show()
                    pictureEditFrom = PictureEditFrom.SOLVING
                    pictureEditFromPosition = position
                }
            }
            this.setOnItemChildClickListener { adapter, view, position ->
                var entity = this.getItem(position)
                if (entity == null) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.iv_delete -> {
                        viewModel.removeSolving(entity)
                        solvingAdapter.notifyDataSetChanged()
                        trackEventWithLabel(requireContext(), "W_打错题_添加错题_删除图片", getString(R.string.solving))
                    }
                    R.id.iv_edit -> {
                        pictureEditFrom = PictureEditFrom.SOLVING
                        pictureEditFromPosition = position
                        val path: String = entity.localPath
                        editPic(path)
                    }
                }
            }
        }
    }

    /**
     * 编辑图片
     */
    private fun editPic(path: String) {
        // Callers must set pictureEditFrom and pictureEditFromPosition first. The crop result
        // returns under REQUES_CODE_EDIT_PIC_CROP, which uses both values to pick what to replace.
        Uri.fromFile(File(path))
        PictureCropActivity.start(this, path, PictureCropActivity.CropModel.AT_WILL, REQUES_CODE_EDIT_PIC_CROP)
        when (pictureEditFrom) {
            PictureEditFrom.STEM -> {
                trackEventBasic(requireContext(), "W_打错题_添加错题_题干_修改图片")
            }
            PictureEditFrom.ANSWER -> {
                trackEventWithLabel(requireContext(), "W_打错题_添加错题_修改图片", getString(R.string.question_answer))
            }
            PictureEditFrom.IDEAS -> {
                trackEventWithLabel(requireContext(), "W_打错题_添加错题_修改图片", getString(R.string.knowledge_point))
            }
            PictureEditFrom.SOLVING -> {
                trackEventWithLabel(requireContext(), "W_打错题_添加错题_修改图片", getString(R.string.solving))
            }
            else -> {
            }
        }
    }

    /**
     * Joins the netUrl of entries already stored on the server, skipping add items and new local
     * pictures, with a comma after each one. Example: kept URLs a and b give "a,b,", and an empty
     * list gives "".
     */
    private fun getAnswerPicUrls(): String {
        var buffer = StringBuffer()
        viewModel.answerList.value?.let { result ->
            for (i in result.indices) {
                if (result[i].isAdd == true || result[i].isNewData == true) {
                    continue
                }
                buffer.append(result[i].netUrl)
                buffer.append(",")
            }
        }
        return buffer.toString()
    }

    /**
     * Returns the local paths of new pictures to upload. As a side effect it stores the kept-URL
     * string in the activity view model, so calling it is what records the answer images that
     * remain.
     */
    private fun getAnswerPics(): MutableList<String> {
        var arrayList = mutableListOf<String>()
        viewModel.answerList.value?.let { result ->
            for (i in result.indices) {
                if (result[i].isAdd == true || result[i].isNewData == false) {
                    continue
                }
                arrayList.add(result[i].localPath)
            }
        }
        activityViewModel?.setAnswerImages(getAnswerPicUrls())
        return arrayList
    }

    /**
     * Same rule as getAnswerPicUrls, applied to the knowledge-point list.
     */
    private fun getIdeasPicUrls(): String {
        var buffer = StringBuffer()
        viewModel.ideasList.value?.let { result ->
            for (i in result.indices) {
                if (result[i].isAdd == true || result[i].isNewData == true) {
                    continue
                }
                buffer.append(result[i].netUrl)
                buffer.append(",")
            }
        }
        return buffer.toString()
    }

    /**
     * Same split as getAnswerPics. The kept-URL string goes to setIdeasImages.
     */
    private fun getIdeasPics(): MutableList<String> {
        var arrayList = mutableListOf<String>()
        viewModel.ideasList.value?.let { result ->
            for (i in result.indices) {
                if (result[i].isAdd == true || result[i].isNewData == false) {
                    continue
                }
                arrayList.add(result[i].localPath)
            }
        }
        activityViewModel?.setIdeasImages(getIdeasPicUrls())
        return arrayList
    }

    /**
     * Same rule as getAnswerPicUrls, applied to the solving list.
     */
    private fun getSolvingPicUrls(): String {
        var buffer = StringBuffer()
        viewModel.solvingList.value?.let { result ->
            for (i in result.indices) {
                if (result[i].isAdd == true || result[i].isNewData == true) {
                    continue
                }
                buffer.append(result[i].netUrl)
                buffer.append(",")
            }
        }
        return buffer.toString()
    }

    /**
     * Same split as getAnswerPics. The kept-URL string goes to setSolvingImages.
     */
    private fun getSolvingPics(): MutableList<String> {
        var arrayList = mutableListOf<String>()
        viewModel.solvingList.value?.let { result ->
            for (i in result.indices) {
                if (result[i].isAdd == true || result[i].isNewData == false) {
                    continue
                }
                arrayList.add(result[i].localPath)
            }
        }
        activityViewModel?.setSolvingImages(getSolvingPicUrls())
        return arrayList
    }

    private fun setQuestionStemSize() {
        // Reads the pixel size of the current stem file into submitData. Index 0 is the width and
        // index 1 is the height.
        val widthHeight = ImageUtils.getSize(viewModel.questionStemHandlePath.value)
        ImageUtils.getSize(viewModel.questionStemHandlePath.value)
        activityViewModel?.submitData?.value?.title_image_width = widthHeight[0]
        activityViewModel?.submitData?.value?.title_image_height = widthHeight[1]
    }

    /**
     * Copies the texts into submitData and starts the upload for the current source. It returns
     * false only when a search create cannot capture a web view, and true otherwise.
     * wrongBookEntity must be loaded because of the `!!`. The getXPics arguments are evaluated
     * before the save call, so the kept-URL strings are already stored when the upload starts.
     */
    fun checkSubmitData(): Boolean {
        var model = activityViewModel?.wrongBookEntity?.value
        activityViewModel?.submitData?.value?.let { submit ->
            model!!.let {
                submit.id = it.id
                submit.knowledge_word = dataBinding.etIdeas.getContentText()
                submit.remarks = dataBinding.etSolving.getContentText()
                when (activityViewModel?.from?.value) {
                    AddQuestionActivity.From.TAKE -> {
                        submit.titleWord = dataBinding.etQuestionStem.getContentText()
                        submit.answer_word = dataBinding.etAnswer.getContentText()
                        submit.title_word_switch = questionStemType
                        setQuestionStemSize()
                        // Create or update is decided by comparing apiUrl with the create endpoint
                        // path. Create sends the original photo and the stem path. Update sends no
                        // photo and the stem only after a re-crop.
                        when (activityViewModel?.apiUrl?.value.equals("api/v2_0/wrongbooks/question/create")) {
                            true -> {
                                activityViewModel?.saveTakeToOss(it.photo, viewModel?.questionStemHandlePath?.value, getAnswerPics(), getIdeasPics(), getSolvingPics())
                            }
                            false -> {
                                activityViewModel?.saveTakeToOss(null, if (newStemPic) viewModel?.questionStemHandlePath?.value else null, getAnswerPics(), getIdeasPics(), getSolvingPics())
                            }
                        }
                    }
                    AddQuestionActivity.From.SEARCH -> {
                        when (activityViewModel?.apiUrl?.value.equals("api/v2_0/wrongbooks/question/create")) {
                            true -> {
                                // Create snapshots both web views. An empty path means a capture
                                // failed, a toast has been shown, and nothing is submitted.
                                if (getTitleScreenFilePath().isEmpty() || getScreenFilePath().isEmpty()) {
                                    return false
                                }
                                activityViewModel?.saveSearchToOss(it.photo, getTitleScreenFilePath(), getScreenFilePath(), getHtmlDataFilePath(), getIdeasPics(), getSolvingPics(), contentImgPath)
                            }
                            false -> {
                                activityViewModel?.saveSearchToOss(null, null, null, null, getIdeasPics(), getSolvingPics(), null)
                            }
                        }
                    }
                    AddQuestionActivity.From.TRAINING_LEVEL -> {
                            activityViewModel?.saveSearchToOss(null, null, null, null, getIdeasPics(), getSolvingPics(), null)
                    }
                    // Issue sources copy the question id and title size from the entity. Create
                    // also passes the entity's title image URL and the page snapshot path.
                    AddQuestionActivity.From.ISSUE,AddQuestionActivity.From.NEW_ISSUE -> {
                        submit.question_id =  it.question_id
                        submit.title_image_height = it.title_image_height
                        submit.title_image_width = it.title_image_width
                        when (activityViewModel?.apiUrl?.value.equals("api/v2_0/wrongbooks/question/create")) {
                            true -> {
                                activityViewModel?.saveSearchToOss(null, it.title_image_url, null, null, getIdeasPics(), getSolvingPics(), contentImgPath)
                            }
                            false -> {
                                activityViewModel?.saveSearchToOss(null, null, null, null, getIdeasPics(), getSolvingPics(), null)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        // Tracking runs after any upload call and only for non-empty text sections.
        if (!TextUtils.isEmpty(dataBinding.etAnswer.getContentText())) {
            trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加文字内容", getString(R.string.question_answer))
        }
        if (!TextUtils.isEmpty(dataBinding.etIdeas.getContentText())) {
            trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加文字内容", getString(R.string.knowledge_point))
        }
        if (!TextUtils.isEmpty(dataBinding.etSolving.getContentText())) {
            trackEventWithLabel(requireContext(), "W_打错题_添加错题_添加文字内容", getString(R.string.solving))
        }
        return true
    }

    private fun getTitleScreenFilePath(): String {
        // Captures answerWebView and writes its size, 0 when capture fails, into submitData. It
        // returns the saved PNG path, or "" after a toast.
        webTitleScreenBitmap = BitmapUtils2.captureView(dataBinding.answerWebView)
        activityViewModel?.submitData?.value?.title_image_width = webTitleScreenBitmap?.width ?: 0
        activityViewModel?.submitData?.value?.title_image_height = webTitleScreenBitmap?.height ?: 0
        if (webTitleScreenBitmap == null) {
            ToastUtils.showShort(R.string.get_bitmap_failed)
            return ""
        } else {
            return BitmapUtils2.saveBitmapAsPng(context, "htmlTitleBitmap", webTitleScreenBitmap)
        }
    }

    private fun getScreenFilePath(): String {
        // Captures questionWebView and returns the saved PNG path, or "" after a toast when
        // capture fails.
        webScreenBitmap = BitmapUtils2.captureView(dataBinding.questionWebView)
        if (webScreenBitmap == null) {
            ToastUtils.showShort(R.string.get_bitmap_failed)
            return ""
        } else {
            return BitmapUtils2.saveBitmapAsPng(context, "htmlBitmap", webScreenBitmap)
        }
    }

    private fun getHtmlDataFilePath(): String {
        // Writes the web view's HTML data to a file and returns whatever path FileUtils reports.
        return FileUtils.writeStringToFile(dataBinding.questionWebView.data, "htmlData.html")
    }

    /**
     * Checks the inputs before checkSubmitData. The ideas and solving texts may have at most 500
     * characters. For TAKE, the stem and answer texts share that limit, and text mode needs a
     * non-empty stem. Example: 501 characters in ideas shows a toast and returns false.
     */
    fun needDataIsRead(): Boolean {
        if ((dataBinding?.etIdeas?.getContentText()?.length ?: 0) > 500) {
            ToastUtils.showShort(getString(R.string.input_500_words_or_less))
            return false
        }
        if ((dataBinding?.etSolving?.getContentText()?.length ?: 0) > 500) {
            ToastUtils.showShort(getString(R.string.input_500_words_or_less))
            return false
        }
        var from = activityViewModel?.from?.value
        if (from == AddQuestionActivity.From.TAKE) {
            if (questionStemType == 1) {
                if (dataBinding.etQuestionStem.getContentText().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.question_stem_not_null))
                    return false
                }
            }
            if (dataBinding.etQuestionStem.getContentText().length > 500) {
                ToastUtils.showShort(getString(R.string.input_500_words_or_less))
                return false
            }
            if (dataBinding.etAnswer.getContentText().length > 500) {
                ToastUtils.showShort(getString(R.string.input_500_words_or_less))
                return false
            }
        }

        return true
    }

    fun setmHybridwebViewSize(size: Int) {
        // Applies the zoom both to the WebView text zoom and, through the injected script, to the
        // page itself.
        dataBinding.questionWebView?.settings?.apply {
            textZoom = size
        }
        dataBinding.questionWebView.evaluateJavascript(Constant.ZYBJSCODE.buildZoomScript(size)) { }
    }

    /**
     * Builds the issue detail page address with the given question id as the query parameter.
     */
    private fun getIssueUrl(iusseId: Int): String {
        return "http://service.example/api/v2_0/knowl/html/questionDetail?questionId=$iusseId"
    }

    /**
     * Builds the printable single-question page address used by NEW_ISSUE.
     */
    private fun getNewIssueUrl(iusseId: Int): String {
        return "http://service.example/api/v2_0/knowledge/paper/html/materialSingleQuestionPrint?questionId=$iusseId"
    }

    @SuppressLint("CheckResult")
    fun showTip(btn: View, tipView: View) {
        btn.isEnabled = false
        PrintUtils.setViewVisibilityFade(tipView, View.VISIBLE)
        Single.just(true).delay(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    btn.isEnabled = true
                    PrintUtils.setViewVisibilityFade(tipView, View.GONE)
                }

    }

    /**
     * Marks which section opened the picture picker.
     */
    enum class CameraModel {
        STEM,
        ANSWER,
        IDEAS,
        SOLVING,
        DEFAULT
    }
    /**
     * Marks which section an edit or crop result belongs to; DEFAULT matches no branch, so results
     * are ignored.
     */
    enum class PictureEditFrom {
        STEM,
        ANSWER,
        IDEAS,
        SOLVING,
        DEFAULT
    }
    private fun initStemPic(path: String) {
        // Empty or missing paths are ignored, which leaves the stem path LiveData unchanged.
        if (TextUtils.isEmpty(path) || !File(path).exists()) return
        viewModel?.questionStemHandlePath?.value = path
    }

    @SuppressLint("CheckResult")
    private fun showQuestionStem(imageUrl: String) {
        // Glide downloads the image to a local file on the io scheduler, and its path is applied
        // on the main thread. Download errors are swallowed, so the stem stays unset.
        Single.fromCallable {
            return@fromCallable Glide.with(this).downloadOnly().load(imageUrl).submit().get().absolutePath
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initStemPic(it)
                }, { })
    }

}
