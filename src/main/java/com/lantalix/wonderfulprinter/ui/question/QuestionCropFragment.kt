/*
 * Shows a photo in a crop view where the user picks and rotates a region, then crops it to a JPEG
 * and passes the file to OCR, question search or the print editor. newInstance stores the photo
 * path, the from-history flag and a starting rotation, and onInit wires the crop view, the
 * orientation listener and the buttons. Each action button stores its CropType in cropType before
 * starting an asynchronous crop, and the crop-complete listener reads that field back to choose
 * the output path and the next screen. The orientation listener turns the buttons to match how the
 * device is held; onPause disables it and onResume enables it again.
 */
package com.lantalix.wonderfulprinter.ui.question

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.luck.picture.lib.entity.LocalMedia
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.EditQuestionActivity
import com.lantalix.wonderfulprinter.activity.OcrActivity
import com.lantalix.wonderfulprinter.databinding.FragmentQuestionCropBinding
import com.lantalix.wonderfulprinter.entity.LantalixSearchResultEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.getImagePath
import com.lantalix.wonderfulprinter.foundation.utils.getTempPicPath
import com.lantalix.wonderfulprinter.foundation.utils.initSearchBtn
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.question.result.SearchResultActivity
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import com.gyf.immersionbar.ImmersionBar
import repository.WrongBookRepository

class QuestionCropFragment : BaseFragment<BaseViewModel, FragmentQuestionCropBinding>() {
    /**
     * Each view getter runs requireView().findViewById on every access and caches nothing, so
     * these can be used only while the fragment has a view.
     */
    private val crop_image_view: com.theartofdev.edmodo.cropper.CropImageView
        get() = requireView().findViewById(R.id.crop_image_view)
    private val img_close: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_close)
    private val img_print: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_print)
    private val tv_ocr: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_ocr)
    private val tv_rotate: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_rotate)
    private val tv_search: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_search)


    companion object {

        private const val PHOTO_PATH = "PHOTO_PATH"
        private const val FROM_HISTORY = "FROM_HISTORY"
        private const val ORIENTATION = "ORIENTATION"
        const val QUESTION_CROP_DIR = "question_crop"
        const val TAKE_PRINT_CROP_DIR = "take_print_crop"

        // initCropImageView reads PHOTO_PATH with !!, so the fragment must be built here. The
        // orientation is in degrees and is applied with rotateImage once the image has loaded.
        fun newInstance(photoPath: String, fromHistory: Boolean, orientation: Int): QuestionCropFragment {
            val fragment = QuestionCropFragment()
            val bundle = Bundle()
            bundle.putString(PHOTO_PATH, photoPath)
            bundle.putBoolean(FROM_HISTORY, fromHistory)
            bundle.putInt(ORIENTATION, orientation)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 裁剪命令
    enum class CropType {
        Ocr, Print, Search
    }

    private val mIsFromHistory: Boolean by lazy {
        requireArguments().getBoolean(FROM_HISTORY, false)
    }
    /**
     * Last device angle bucket (0, 90, 180 or 270). It starts at 0, so no button rotation is
     * animated until the device leaves that bucket.
     */
    private var mLastOrientation = 0
    private var mOrientationEventListener: OrientationEventListener? = null

    /**
     * startCrop sets this just before getCroppedImageAsync, and the crop-complete listener reads
     * it to choose the path and the next screen.
     */
    var cropType = CropType.Ocr
    val repository by lazy { WrongBookRepository() }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_question_crop
    }

    private fun initCropImageView() {
        val photoPath = requireArguments().getString(PHOTO_PATH)!!
        // The image loads asynchronously. The whole-image selection and the starting rotation are
        // set in the completion listener so that they apply to the loaded image.
        crop_image_view.setImageUriAsync(Uri.fromFile(File(photoPath)))
        crop_image_view.setOnSetImageUriCompleteListener { _, _, _ ->
            // 如果是在历史记录走过来的，直接全选就好
            if (mIsFromHistory) {
                crop_image_view.cropRect = crop_image_view.wholeImageRect
            }
            val mOrientation = requireArguments().getInt(ORIENTATION)
            crop_image_view.rotateImage(mOrientation)
        }
        crop_image_view.setOnCropImageCompleteListener { _, result ->
            if (result.bitmap == null) {
                ToastUtils.showShort("裁剪结果为空,请重试")
                return@setOnCropImageCompleteListener
            }
            var bitmap = result.bitmap
            // 如果是搜题需要单独处理一下
            if(cropType == CropType.Search){
                // Only Search turns the bitmap back by the view's rotation, about its centre. For
                // example, after one tap on rotate (rotatedDegrees -90) it is turned by +90. Ocr
                // saves the crop as it is, and Print passes the same angle to the editor.
                bitmap = ImageUtils.rotate(result.bitmap,
                    -crop_image_view.rotatedDegrees, result.bitmap.width / 2f, result.bitmap.height / 2f)
            }
            // Search saves into QUESTION_CROP_DIR through getImagePath. Ocr and Print use temp
            // paths with their own prefixes.
            val path = when(cropType) {
                CropType.Search -> getImagePath(QUESTION_CROP_DIR)
                CropType.Ocr ->  getTempPicPath("ocr")
                CropType.Print -> getTempPicPath("take_print")
            }
            // The last argument is false, so the bitmap is not recycled on save. This matters
            // because the Print branch uses it again in saveToLocalHistory.
            val flag = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, false)
            if (flag) {
                when(cropType) {
                    CropType.Search -> gotoSearch(path)
                    CropType.Ocr     -> gotoOcr(path)
                    CropType.Print    -> {
                        // 保存到本地历史记录
                        saveToLocalHistory(bitmap)
                        EditQuestionActivity.startQuestionEditor(
                            requireContext(),
                            path,
                            -crop_image_view.rotatedDegrees,
                            mIsFromHistory
                        )
                    }
                }
            } else {
                ToastUtils.showShort("截图保存失败")
            }
        }
    }

    private fun initOrientationEventListener() {
        mOrientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                var degree = 0
                // Splits the angle into four buckets: 45–134 gives 90, 135–224 gives 180, 225–314
                // gives 270, and 315–359 or 0–44 stays 0. For example, 100 falls in the 90 bucket
                // and leads to rotateUi(-90).
                if ((orientation < 315) && (orientation >= 45)) {
                    if ((45 <= orientation) && (orientation < 135)) {
                        degree = 90
                    } else if ((135 <= orientation) && (orientation < 225)) {
                        degree = 180
                    } else if ((225 <= orientation) && (orientation < 315)) {
                        degree = 270
                    }
                }
                // Animates only when the bucket changes, so small tilts inside one bucket cause no
                // animation.
                if (degree != mLastOrientation) {
                    mLastOrientation = degree
                    // Buttons turn the opposite way to the device angle for 90 and 270. For 180
                    // the direction does not matter.
                    when(mLastOrientation) {
                        0 -> rotateUi(0)
                        90 -> rotateUi(-90)
                        180 -> rotateUi(180)
                        270 -> rotateUi(90)
                    }
                }
            }
        }.apply { enable() }
    }

    override fun onPause() {
        super.onPause()
        // Stops orientation callbacks while the fragment is paused. onResume enables them again.
        mOrientationEventListener?.disable()
    }
    override fun onResume() {
        super.onResume()
        mOrientationEventListener?.enable()
    }

    override fun onInit() {
        initCropImageView()
        initOrientationEventListener()
        // Each click handler records its tracking event with trackEventBasic as well as doing its
        // action.
        img_close.setClickListener {
            trackEventBasic(requireContext(), "W_打错题_拍题_拍题框选_关闭")
            requireActivity().onBackPressed()
        }
        img_print.setClickListener {
            trackEventBasic(requireContext(), "W_打错题_拍题_拍题框选_确认按钮")
            startCrop(CropType.Print)
        }
        tv_ocr.setClickListener {
            startCrop(CropType.Ocr)
            trackEventBasic(requireContext(), "W_打错题_拍题_编辑_文本识别")
        }
        tv_rotate.setClickListener {
            trackEventBasic(requireContext(), "W_打错题_拍题_拍题框选_旋转")
            // Each tap turns the image a further -90 degrees. That changes rotatedDegrees, which
            // the Search and Print paths later undo.
            crop_image_view.rotateImage(-90)
        }
        // The search action runs a Search crop. Its result ends in gotoSearch once the file is
        // saved.
        initSearchBtn(this, tv_search){
            startCrop(CropType.Search)
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题")
        }
    }

    // 按屏幕方向旋转各按钮
    private fun rotateUi(endRotate: Int) {
        // All five buttons get the same target angle, so they stay in line with each other while
        // the device turns.
        PrintUtils.animateRotation(img_close, endRotate, 200)
        PrintUtils.animateRotation(img_print, endRotate, 200)
        PrintUtils.animateRotation(tv_ocr, endRotate, 200)
        PrintUtils.animateRotation(tv_rotate, endRotate, 200)
        PrintUtils.animateRotation(tv_search, endRotate, 200)
    }

    private fun gotoOcr(image: String) {
        // OCR takes a list of LocalMedia, so the single cropped file is wrapped in a one-item
        // list.
        val localMedia = LocalMedia()
        localMedia.path = image
        val imageList = ArrayList<LocalMedia>().apply { add(localMedia) }
        OcrActivity.start(
            context,
            imageList
        )
    }

    private fun gotoSearch(image: String) {
        // The history flag goes along with the path, so the result screen knows where the image
        // came from.
        SearchResultActivity.start(requireContext(), image, mIsFromHistory)
    }

    private fun saveToLocalHistory(bitmap: Bitmap) {
        // Undoes the view's rotation before the history copy is saved, in the same way as the
        // Search branch.
        val newCropBitmap = ImageUtils.rotate(bitmap,
            -crop_image_view.rotatedDegrees, bitmap.width / 2f, bitmap.height / 2f)
        val historyPath = getImagePath(TAKE_PRINT_CROP_DIR)
        // Recycling is on here because the rotated copy is not used after it is saved.
        val saved = ImageUtils.save(newCropBitmap, historyPath, Bitmap.CompressFormat.JPEG, true)
        // An image opened from history is already in history, so it is saved to disk but not added
        // again. A copy that failed to save is not added either.
        if (saved && !mIsFromHistory) {
            LantalixSearchResultEntity().addNewHistory(historyPath)
        }
    }

    private fun startCrop(cropType: CropType) {
        this@QuestionCropFragment.cropType = cropType
        // Ocr and Search ask the cropper for a 1000 by 1000 output size. Print asks for the screen
        // width by 8000.
        if (cropType != CropType.Print) {
            crop_image_view.getCroppedImageAsync(1000, 1000)
        } else {
            val x = ScreenUtils.getScreenWidth()
            val y = 8000
            crop_image_view.getCroppedImageAsync(x, y)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
