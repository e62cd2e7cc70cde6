/*
 * Lets the user pick up to 15 pictures from device folders or the camera, compress them and return
 * them to the hosting activity. Folders come from LocalMediaFolderLoader into a drop-down folder
 * list, and choosing a folder fills a three-column grid whose first cell is a camera sentinel
 * entry. Grid taps append to a horizontal strip of selected photos, strip taps remove from it, and
 * the count text is refreshed after each change. A camera shot is written to a cache file whose
 * path is kept in cameraPath and saved across recreation, then added when request 909 returns OK.
 * Confirm compresses the selection on the IO dispatcher, puts it in the activity result and
 * finishes the activity.
 */
package com.lantalix.wonderfulprinter.ui.editpaper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperSelectPictureBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledItemClickListener
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.widget.imageSelect.LocalMediaFolderLoader
import com.lantalix.wonderfulprinter.widget.imageSelect.adapter.PictureFolderAdapter
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.compress.OnCompressListener
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer

class EditPaperSelectPictureFragment : BaseFragment<EditPaperSelectPictureViewModel, FragmentEditPaperSelectPictureBinding>() {

    companion object {
        fun newInstance() = EditPaperSelectPictureFragment()
    }

    override fun viewModelClass(): Class<EditPaperSelectPictureViewModel> {
        return EditPaperSelectPictureViewModel::class.java
    }

    override fun layoutResourseId() = R.layout.fragment_edit_paper_select_picture

    /**
     * Upper bound on the selected strip. It is checked with == against the strip's itemCount
     * before each grid tap, so the camera cell is blocked too once 15 are chosen.
     */
    private val maxSelectPictureCount = 15

    private val mLocalMediaLoader by lazy {
        LocalMediaFolderLoader(requireActivity())
    }

    private val mPhotoListAdapter = PhotoListAdapter()

    private val mCurrentSelectPhotoAdapter = PhotoSelectListAdapter()
    private val mPhotoFolderAdapter = PictureFolderAdapter(R.layout.item_select_picture_album, emptyList())
    /**
     * Path and index of the chosen folder, remembered so the same folder can be found again after
     * the folder list is reloaded.
     */
    private var mSelectFolderPath = ""
    private var mSelectFolderPosition = 0
    /**
     * Absolute path of the file handed to the camera app. It must survive until onActivityResult,
     * which reads it to build the new LocalMedia.
     */
    private var cameraPath: String = "" // from Camera
    private val mSelectPhotoLayoutManager by lazy {
        LinearLayoutManager(context).also {
            it.orientation = RecyclerView.HORIZONTAL
        }
    }

    /**
     * Sentinel grid entry, recognised everywhere by comparing its path with this same literal. One
     * instance is inserted at index 0 of every folder's image list.
     */
    private val takePhoto by lazy {
        LocalMedia().also {
            it.path = "拍照"
        }
    }

    /**
     * Asks for the CAMERA permission and opens the camera only when it is granted. A denial shows
     * a toast, and errors are ignored.
     */
    private fun checkCameraPermission() {
        RxPermissions(requireActivity()).request(Manifest.permission.CAMERA).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: Boolean) {
                if (t) {
                    startCamera()
                } else {
                    ToastUtils.showShort(R.string.picture_camera)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
            }
        })
    }

    private fun startCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 判断是否有相机
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.CHINA
            ).format(Date())

            // The timestamp file name, down to seconds, sits under the external-first cache
            // directory. createFileByDeleteOldFile replaces any file with the same name, so the
            // camera writes into a fresh file.
            val cameraFile = File("${PathUtils.getCachePathExternalFirst()}/picselector_camera/${timeStamp}.JPEG").also {
                FileUtils.createFileByDeleteOldFile(it)
            }

            cameraPath = cameraFile.absolutePath

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, parUri(cameraFile))
            // 909 is the request code that onActivityResult matches before reading cameraPath.
            startActivityForResult(cameraIntent, 909)
        }

    }

    private fun parUri(cameraFile: File): Uri {
        val authority = requireActivity().packageName + ".fileProvider"
        return if (Build.VERSION.SDK_INT > 23) {
            FileProvider.getUriForFile(requireContext(), authority, cameraFile)
        } else {
            Uri.fromFile(cameraFile)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera path if the fragment was recreated while the camera app was
        // in front. Otherwise the field keeps its initializer value.
        cameraPath = savedInstanceState?.getString("camera_path") ?: cameraPath
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("camera_path", cameraPath)
    }

    /**
     * Only an OK result for request 909 counts. The captured file is appended to the selected
     * strip and passed to the media scanner so it appears in the gallery, and the count is
     * refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            val media = LocalMedia()
            media.path = cameraPath
            ImageUtils.getImageType(File(cameraPath))
            mCurrentSelectPhotoAdapter.addData(media)
            MediaScannerConnection.scanFile(requireContext(), arrayOf(cameraPath), null, null)
            dataBinding.selectCountText.text = StringUtils.getString(
                R.string.select_count_photo,
                mCurrentSelectPhotoAdapter.data.size
            )
        }
    }

    /**
     * Finds where the remembered folder now sits. The stored index is kept if the folder there
     * still has the stored path. Otherwise the list is scanned, the last matching index wins, and
     * 0 is used when nothing matches, so the field is also corrected as a side effect.
     */
    private fun getPrevSelectFolderPosition(): Int {
        val currentFolder = mPhotoFolderAdapter.getItem(mSelectFolderPosition)
        if (currentFolder != null && currentFolder.path == mSelectFolderPath) {
            return mSelectFolderPosition
        }
        mSelectFolderPosition = 0
        mPhotoFolderAdapter.data.forEachIndexed { index, localMediaFolder ->
            if (localMediaFolder.path == mSelectFolderPath) {
                mSelectFolderPosition = index
            }
        }
        return mSelectFolderPosition
    }

    /**
     * Toggles the folder drop-down based on its visibility at call time. When visible, the arrow
     * turns to 180 and the block and second overlay fade to GONE. Otherwise the arrow turns to 360
     * and both fade in.
     */
    private fun hideOrShowPhotoFolderBlock() {
        val isPhotoFolderShow = dataBinding.photoFolderBlock.visibility == View.VISIBLE
        PrintUtils.animateRotation(dataBinding.arrowImage, if (isPhotoFolderShow) 180 else 360, 250)
        PrintUtils.setViewVisibilityFade(
            dataBinding.photoFolderBlock,
            if (isPhotoFolderShow) View.GONE else View.VISIBLE
        )
        PrintUtils.setViewVisibilityFade(
            dataBinding.hideFolderTwoView,
            if (isPhotoFolderShow) View.GONE else View.VISIBLE
        )
    }

    private fun initAdapterClick() {
        // Grid taps are throttled. The limit check runs first, then the sentinel opens the
        // permission and camera flow, and any other photo is appended and the strip scrolls to its
        // new last item.
        mPhotoListAdapter.setOnItemClickListener(ThrottledItemClickListener { adapter, view, position ->
            val photo = mPhotoListAdapter.getItem(position)
            photo?.let {
                //选择了照片数量等于可选择的最大的数量时不在添加
                if (maxSelectPictureCount == mCurrentSelectPhotoAdapter.itemCount) {
                    ToastUtils.showShort(R.string.not_add_image)
                    return@ThrottledItemClickListener
                }
                // 如果是点击拍照选项
                if (it.path == "拍照") {
                    checkCameraPermission()
                } else {
                    mCurrentSelectPhotoAdapter.addData(it)
                    dataBinding.selectCountText.text = StringUtils.getString(
                        R.string.select_count_photo,
                        mCurrentSelectPhotoAdapter.data.size
                    )
                    mSelectPhotoLayoutManager.scrollToPosition(mCurrentSelectPhotoAdapter.itemCount - 1)
                }
            }
        })

        // Selecting a folder stores its index and path (an empty path is stored as ""), swaps the
        // grid data to its images, which include the sentinel, and sets the title. The overlay is
        // hidden at once while the block fades out.
        mPhotoFolderAdapter.setOnItemClickListener { adapter, view, position ->
            val folder = mPhotoFolderAdapter.getItem(position)
            folder?.let {
                mSelectFolderPosition = position
                mSelectFolderPath = if (TextUtils.isEmpty(it.path)) "" else it.path
                mPhotoListAdapter.setNewData(it.images)
                dataBinding.titleText.text = it.name
            }
            dataBinding.hideFolderTwoView.visibility = View.GONE
            PrintUtils.setViewVisibilityFade(
                dataBinding.photoFolderBlock, View.GONE
            )
        }

        // Tapping a selected thumbnail removes exactly that entry. Duplicates are allowed in the
        // strip, so the same photo may remain elsewhere in it.
        mCurrentSelectPhotoAdapter.setOnItemClickListener(ThrottledItemClickListener { adapter, view, position ->
            mCurrentSelectPhotoAdapter.remove(position)
            dataBinding.selectCountText.text = StringUtils.getString(
                R.string.select_count_photo,
                mCurrentSelectPhotoAdapter.data.size
            )
        })
    }

    /**
     * Binds the three recyclers and their layout managers, wires the header clicks that all toggle
     * the folder block, and starts the count at 0.
     */
    private fun initView() {
        dataBinding.apply {
            mCurrentSelectPhotoAdapter.bindToRecyclerView(selectedPicturesRecycler)
            mCurrentSelectPhotoAdapter.openLoadAnimation()
            selectedPicturesRecycler.layoutManager = mSelectPhotoLayoutManager

            // Limits the folder list to half of the available height, whatever the folder count.
            photoFolderRecycler.setMaxHeight(0.5f)
            photoFolderRecycler.adapter = mPhotoFolderAdapter
            photoFolderRecycler.layoutManager = LinearLayoutManager(requireContext())

            mPhotoListAdapter.bindToRecyclerView(pictureRecycler)
            mPhotoListAdapter.openLoadAnimation()
            pictureRecycler.layoutManager = GridLayoutManager(requireContext(), 3)

            confirmText.setClickListener {
                // The list passed to compressPhoto is the adapter's own data. Entries whose files
                // no longer exist are dropped, and entries Luban left without a compressPath get
                // their original path, so every returned item has a readable compressPath.
                val dataList = mCurrentSelectPhotoAdapter.data
                launch(
                    {
                        val compressPictureList = compressPhoto(dataList)
                        compressPictureList.forEach { photo ->
                            if (TextUtils.isEmpty(photo.compressPath)) {
                                photo.compressPath = photo.path
                            }
                        }
                        val intent = Intent().also {
                            // The result goes under the key "extra_result_media" as a parcelable
                            // list, and then the host activity is finished.
                            it.putParcelableArrayListExtra(
                                "extra_result_media",
                                compressPictureList
                            )
                        }
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                )
            }

            backImage.setClickListener {
                requireActivity().onBackPressed()
            }

            titleText.setClickListener {
                hideOrShowPhotoFolderBlock()
            }

            arrowImage.setClickListener {
                hideOrShowPhotoFolderBlock()
            }

            hideFolderView.setClickListener {
                hideOrShowPhotoFolderBlock()
            }

            hideFolderTwoView.setClickListener {
                hideOrShowPhotoFolderBlock()
            }

            selectCountText.text = StringUtils.getString(
                R.string.select_count_photo,
                0
            )
        }
    }

    /**
     * Each load inserts the sentinel at the front of every folder's images before publishing the
     * folders. It then asks the folder adapter to select the remembered folder position in
     * photoFolderRecycler.
     */
    private fun loadPictureFolder() {
        mLocalMediaLoader.loadAllFolders {
            it.forEach { folder ->
                folder.images.add(0, takePhoto)
            }
            mPhotoFolderAdapter.setNewData(it)
            mPhotoFolderAdapter.setOnItemClick(
                dataBinding.photoFolderRecycler,
                getPrevSelectFolderPosition()
            )
        }
    }

    /**
     * Views and adapters are bound before listeners are attached, and loading runs last so the
     * folder data arrives into adapters that are already in place.
     */
    override fun onInit() {
        initView()
        initAdapterClick()
        loadPictureFolder()
    }


    /**
     * Runs on the IO dispatcher. The value returned holds only the photos whose files exist,
     * compressed when compression succeeds.
     */
    suspend fun compressPhoto(list: List<LocalMedia>): ArrayList<LocalMedia> {
        return withContext(Dispatchers.IO) {
            val existing = ArrayList<LocalMedia>().also {
                for (localMedia in list) {
                    if (FileUtils.isFileExists(localMedia.path)) {
                        it.add(localMedia)
                    }
                }
            }
            // Returning early keeps Luban from being started with an empty list.
            if (existing.isEmpty()) return@withContext existing
            suspendCoroutine<ArrayList<LocalMedia>> { cont ->
                var resumed = false
                Luban.with(requireContext()).ignoreBy(500)
                    .loadMediaData<LocalMedia>(existing).setTargetDir("${PathUtils.getCachePathExternalFirst()}/srcPhotos")
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        override fun onError(e: Throwable?) {
                            if (!resumed) {
                                resumed = true
                                // On failure the uncompressed list of existing files is returned
                                // instead of an error.
                                cont.resume(existing)
                            }
                        }
                        override fun onSuccess(t: MutableList<LocalMedia>?) {
                            if (!resumed) {
                                resumed = true
                                // A null success list also falls back to the uncompressed existing
                                // files.
                                cont.resume(t?.let { ArrayList(it) } ?: existing)
                            }
                        }
                    }).launch()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PhotoListAdapter :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_edit_paper_selete_pictures) {
        /**
         * Square cell side. For example, if ScreenUtils.getScreenWidth() is 1080 and SizeUtils.dp2px(9f) is 27, each side is
         * (1080 - 27) / 3 = 351.
         */
        private val widthAndHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(9f)) / 3
        /**
         * Forces each cell to the square side computed below. The sentinel gets the camera icon
         * resource and real photos get -1.
         */
        override fun convert(helper: BaseViewHolder, item: LocalMedia) {
            helper.getView<ImageView>(R.id.image_view_photo).let { imageView ->
                imageView.layoutParams.height = widthAndHeight
                imageView.layoutParams.width = widthAndHeight
                imageView.loadImage(
                    item.path,
                    if (item.path != "拍照") -1 else R.drawable.icon_wanzhitiao_xuanze_tupian_paizhao
                )
            }
        }
    }

    inner class PhotoSelectListAdapter :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_edit_paper_current_select_pictures) {

        override fun convert(helper: BaseViewHolder, item: LocalMedia) {
            helper.getView<ImageView>(R.id.image_view_photo).let { imageView ->
                imageView.loadImage(item.path)
            }
        }
    }

}
