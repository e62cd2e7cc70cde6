/*
 * Drives the question-taking camera. It picks a 9:16 picture size close to the screen width and
 * turns each shot into a JPEG whose short side matches the screen width. That file is then passed
 * to QuestionCropActivity. Device orientation changes are mapped to a signed angle kept in
 * mLastOrientation. That angle rotates the controls and goes to the crop screen with the photo. An
 * album picker is an alternative source and always hands over orientation 0. The click handlers
 * and camera listeners are wired once in onInit.
 */
package com.lantalix.wonderfulprinter.ui.question

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.otaliastudios.cameraview.controls.Flash
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentQuestionCameraBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.getTempPicPath
import com.lantalix.wonderfulprinter.foundation.utils.getWriteImagePermission
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.searchresulthistory.SearchResultHistoryActivity
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity
import com.luck.picture.lib.config.PictureConfig
import java.io.File
import java.util.ArrayList
import com.gyf.immersionbar.ImmersionBar

/**
 * Describe: 打错题——拍题界面
 *
 *
 */
class QuestionCameraFragment : BaseFragment<BaseViewModel, FragmentQuestionCameraBinding>() {
    /**
     * Each of these getters looks the view up again through requireView, so they work only while
     * the fragment's view exists.
     */
    private val camera_view: com.otaliastudios.cameraview.CameraView
        get() = requireView().findViewById(R.id.camera_view)
    private val guide_line_view: com.lantalix.wonderfulprinter.widget.CameraGuideLineView
        get() = requireView().findViewById(R.id.guide_line_view)
    private val img_cancel: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_cancel)
    private val img_light: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_light)
    private val img_take: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_take)
    private val img_video: android.widget.ImageView
        get() = requireView().findViewById(R.id.img_video)
    private val tv_album: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_album)
    private val tv_history: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_history)
    private val tv_tip_horizontal: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_tip_horizontal)
    private val tv_tip_vertical: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_tip_vertical)
    private val tv_video_bubble: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_video_bubble)


    /**
     * The signed rotation last applied to the controls, in degrees; it is read again when a
     * picture is saved, so the crop screen gets the orientation at save time.
     */
    private var mLastOrientation = 0

    companion object {
        fun newInstance(): QuestionCameraFragment {
            return QuestionCameraFragment()
        }
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun layoutResourseId(): Int {
        return R.layout.fragment_question_camera
    }

    /**
     * setLifecycleOwner ties camera opening and closing to this fragment's lifecycle, so no
     * explicit start or stop call is made here.
     */
    private fun initCameraView() {
        camera_view.addCameraListener(object : com.otaliastudios.cameraview.CameraListener() {
            override fun onCameraOpened(options: com.otaliastudios.cameraview.CameraOptions) {
            }
        })
        camera_view.setLifecycleOwner(this)
        val displayWidth = ScreenUtils.getScreenWidth()
        val ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        // The or-selector uses the first rule that yields any size, so later rules are only
        // fallbacks, ending with the biggest size available.
        camera_view.setPictureSize(SizeSelectors.or(
            // 9:16 sizes at least as wide as the screen, smallest first
            SizeSelectors.and(ratio, SizeSelector { list ->
                list.sortBy {
                    it.getWidth()
                }
                val newList = ArrayList<Size>()
                for (size in list) {
                    if (size.getWidth() >= displayWidth) {
                        newList.add(size)
                    }
                }
                newList
            }),
            SizeSelectors.and(ratio, SizeSelectors.minWidth(1080)),
            SizeSelectors.and(ratio, SizeSelectors.minWidth(720)),
            SizeSelectors.minWidth(displayWidth),
            //最大
            SizeSelectors.biggest()
        ))

        camera_view.addCameraListener(object : com.otaliastudios.cameraview.CameraListener() {

            // The old temporary file is deleted first, so each shot overwrites the same path; a
            // null saved file from toFile means nothing happens.
            override fun onPictureTaken(result: com.otaliastudios.cameraview.PictureResult) {
                val photoFile = File(getTempPicPath("ques_camera"))
                FileUtils.createFileByDeleteOldFile(photoFile)
                result.toFile(photoFile) { callBackSavedFile ->
                    callBackSavedFile?.let {
                        val stringArray = ImageUtils.getSize(it)
                        // The short side of the saved image decides whether it can go to cropping
                        // unchanged.
                        val min = Math.min(stringArray[0], stringArray[1])
                        // Fast path: no rotation is needed and the short side already equals the
                        // screen width, so the saved file is used as is.
                        if (result.getRotation() == 0 && min == displayWidth) {
                            gotoCrop(photoFile.path, mLastOrientation)
                        } else {
                            var bitmap = ImageUtils.getBitmap(callBackSavedFile)
                            // The bitmap is rotated about its centre by the camera-reported
                            // rotation so that the scaling below works on an upright image.
                            if (result.getRotation() != 0) {
                                bitmap = ImageUtils.rotate(bitmap,
                                    result.getRotation(),
                                    (bitmap.width / 2f),
                                    (bitmap.height / 2f))
                            }
                            val path = getTempPicPath("ques_camera_handled")
                            if (min != displayWidth) {
                                // Scales so the short side equals the screen width; for example, a
                                // short side of 1080 on a 720 px screen gives 720 / 1080 ≈ 0.667.
                                val scale = displayWidth * 1.0f / min
                                bitmap = ImageUtils.scale(bitmap, scale, scale)
                            }
                            // Cropping starts only if the JPEG was written; a failed save silently
                            // ends the flow.
                            if (ImageUtils.save(bitmap, File(path), Bitmap.CompressFormat.JPEG)) {
                                gotoCrop(path, mLastOrientation)
                            }
                        }
                    }
                }
            }

            override fun onOrientationChanged(orientation: Int) {
                // The sign of the previous value picks the direction. Starting from 0, turning to
                // 180 gives -180. From 90, stored as -90, turning to 180 gives 180. Turning to 270
                // gives -270 after a negative value and 90 otherwise. Any other reading gives 0.
                mLastOrientation = when (orientation) {
                    90 -> {
                        -90
                    }
                    180 -> {
                        if (mLastOrientation < 0) {
                            180
                        } else {
                            -180
                        }
                    }
                    270 -> {
                        if (mLastOrientation < 0) {
                            -270
                        } else 90
                    }
                    else -> 0
                }
                rotateUi(mLastOrientation)

                // Only 0 and 180 count as portrait; this toggles which tip is shown and the guide
                // line layout.
                val isPortrait = orientation == 0 || orientation == 180
                PrintUtils.setViewVisibilityFade(tv_tip_vertical, if (isPortrait) View.VISIBLE else View.GONE)
                PrintUtils.setViewVisibilityFade(tv_tip_horizontal, if (isPortrait) View.GONE else View.VISIBLE)
                guide_line_view.setPortrait(isPortrait)
            }
        })


    }

    /**
     * All six controls rotate to the same angle over 200 ms, so they stay aligned with each other.
     */
    private fun rotateUi(rotation: Int) {
        PrintUtils.animateRotation(img_cancel, rotation, 200)
        PrintUtils.animateRotation(img_video, rotation, 200)
        PrintUtils.animateRotation(tv_history, rotation, 200)
        PrintUtils.animateRotation(img_light, rotation, 200)
        PrintUtils.animateRotation(tv_album, rotation, 200)
        PrintUtils.animateRotation(img_take, rotation, 200)
    }

    /**
     * The parameter shadows the field; callers pass either the field or 0.
     */
    private fun gotoCrop(path: String, mLastOrientation: Int) {
        QuestionCropActivity.start(requireContext(), path, mLastOrientation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // CHOOSE_REQUEST must match the request code given to the picker in onInit.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val mSelected = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
            // Only the first picked item is used, and an empty result ends here.
            if (mSelected.size == 0) {
                return
            }
            val media = mSelected[0]
            // The picked media path is converted by BitmapUtils2 to a temporary photo path before
            // cropping; album images carry no orientation, so 0 is passed.
            val originalFile = File(BitmapUtils2.toTempPhotoPath(media.path))
            gotoCrop(originalFile.path, 0)
        }
    }

    override fun onInit() {
        setClickListener(img_cancel) {
            trackEventBasic(requireContext(), "W_打错题_拍题_关闭")
            requireActivity().onBackPressed()
        }
        setClickListener(img_take) {
            trackEventBasic(requireContext(), "W_打错题_拍题_拍照按钮")
            // The result arrives in onPictureTaken, registered in initCameraView.
            camera_view.takePicture()
        }
        setClickListener(tv_album) {
            trackEventBasic(requireContext(), "W_打错题_拍题_相册")
            // The picker opens only once the write-image permission is granted; otherwise a hint
            // toast is shown.
            checkPermissions(
                {
                    PictureSelectorHelper.buildSinglePicker(this@QuestionCameraFragment)
                        .isCamera(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                },
                {
                    ToastUtils.showShort(R.string.permission_hint)
                },
                R.string.write_storage_for_picture,
                getWriteImagePermission()
            )
        }
        setClickListener(img_light) {
            trackEventBasic(requireContext(), "W_打错题_拍题_闪光灯")
            // The selected state of the button is the only record of the torch; each click flips
            // it and sets the flash to TORCH or OFF to match.
            img_light.isSelected = !img_light.isSelected
            camera_view.setFlash(if (img_light.isSelected) Flash.TORCH else Flash.OFF)
        }
        setClickListener(tv_history) {
            trackEventBasic(requireContext(), "W_打错题_拍题_历史")
            SearchResultHistoryActivity.start(requireContext())
        }
        setClickListener(img_video) {
            PrintUtils.setViewVisibilityFade(tv_video_bubble, View.GONE)
            VideoWebViewActivity.start(requireContext(), "搜题")
        }

        // Called after the click handlers are set, once the view exists, since the camera view
        // getters need requireView.
        initCameraView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides the status bar so the preview fills the screen.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
    }
}
