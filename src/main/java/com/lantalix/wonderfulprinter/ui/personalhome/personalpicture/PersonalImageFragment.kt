/*
 * Shows a user's posted images as a paged list and opens a full-screen viewer when one of them is
 * tapped. The view model pushes each page into the adapter through imageGroupsLiveData, and
 * loadMoreStatus moves the adapter's load-more footer between its states. onInit binds the
 * adapter, reads the uid from the hosting activity's intent and requests the first page. A tap
 * gathers the images of every row that shares the tapped row's mark into one list, so the viewer
 * can swipe across them. PreviewPopupView tracks the image on screen, loads that image's post text
 * through the view model, and offers print, save, collect and insert-into-paper actions for it.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personalpicture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentRecyclerviewBinding
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.PostImage
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener
import com.lantalix.wonderfulprinter.foundation.utils.highlightMentions
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialSaveGroupDialog
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.SharedMaterialRepository
import com.lantalix.wonderfulprinter.widget.LoadMoreView
import java.io.File

class PersonalImageFragment : BaseFragment<PersonalImageViewModel, FragmentRecyclerviewBinding>() {

    /**
     * Created once per fragment instance. observe appends to its data, so pages accumulate here,
     * and the positions used by notifyIndex and the click listener index into this list.
     */
    private val personalImageAdapter: PersonalImageAdapter = PersonalImageAdapter()

    override fun layoutResourseId() = R.layout.fragment_recyclerview

    override fun viewModelClass(): Class<PersonalImageViewModel> = PersonalImageViewModel::class.java

    override fun immersionBarEnabled() = false

    /**
     * Every observer uses the fragment itself as the lifecycle owner.
     */
    override fun observe() {
        // Each emission is appended rather than replacing the data, so each emission should hold
        // only rows that are not already in the list.
        viewModel.imageGroupsLiveData.observe(this, Observer {
            personalImageAdapter.addData(it)
        })
        // notifyIndex carries an adapter position, and only that one row is redrawn.
        viewModel.notifyIndex.observe(this, Observer {
            personalImageAdapter.notifyItemChanged(it)
        })
        // Success re-arms the load-more footer, NoMoreData ends paging by passing false, and Fail
        // shows the failure state. Any other status is ignored.
        viewModel.loadMoreStatus.observe(this, Observer {
            when (it) {
                LoadMoreStatus.Success -> {
                    personalImageAdapter.loadMoreComplete()
                }

                LoadMoreStatus.NoMoreData -> {
                    personalImageAdapter.loadMoreEnd(false)
                }

                LoadMoreStatus.Fail -> {
                    personalImageAdapter.loadMoreFail()
                }

                else -> {}
            }
        })
    }

    override fun onInit() {
        personalImageAdapter.bindToRecyclerView(dataBinding.recyclerView)
        // The uid is assigned before the first loadMore call. If the intent has no "uid" extra, it
        // becomes 0.
        viewModel.uid = requireActivity().intent.getIntExtra("uid", 0)
        viewModel.loadMore()
        personalImageAdapter.openLoadAnimation()
        personalImageAdapter.setEnableLoadMore(true)
        personalImageAdapter.setOnLoadMoreListener({ viewModel.loadMore() }, dataBinding.recyclerView)
        personalImageAdapter.setLoadMoreView(LoadMoreView())
        personalImageAdapter.setPreLoadNumber(20)
        personalImageAdapter.setEmptyView(R.layout.layout_empty_personal_home, dataBinding.recyclerView)

        // The row's image list and mark are read by position, and a row whose list is null ignores
        // the tap.
        personalImageAdapter.setOnItemChildClickListener(ThrottledChildClickListener { adapter, view, position ->
            val postImages = personalImageAdapter.data[position]?.list
            val mark = personalImageAdapter.data[position]?.mark
            if (postImages == null) return@ThrottledChildClickListener
            when (view.id) {
                // Each image slot maps to a fixed index, and the size check skips slots that have
                // no image. For example, a row with two images ignores taps on img_three.
                R.id.img_one -> {
                    if (postImages.size > 0) {
                        showPreviewDialog(view as ImageView, postImages[0], mark)
                    }
                }

                R.id.img_two -> {
                    if (postImages.size > 1) {
                        showPreviewDialog(view as ImageView, postImages[1], mark)
                    }
                }

                R.id.img_three -> {
                    if (postImages.size > 2) {
                        showPreviewDialog(view as ImageView, postImages[2], mark)
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Flattens the images of every row with the same mark, in adapter order. For example, with row
     * A holding 2 images and row B holding 3 under one mark, tapping B's second image opens a
     * 5-image list at index 3. A null mark matches other null marks.
     */
    private fun showPreviewDialog(view: ImageView, image: PostImage, mark: String?) {
        val filterGroups = personalImageAdapter.data.filter { it.mark == mark }
        val imageUrls = ArrayList<PostImage>()
        for (group in filterGroups) {
            group.list?.forEach {
                imageUrls.add(it)
            }
        }
        val index = imageUrls.indexOf(image)
        // The popup starts with the tapped image as postImage, so its onCreate loads the text of
        // that image's post.
        val imageViewerPopupView = PreviewPopupView(requireContext(), image)
        imageViewerPopupView.setSrcView(view, index)
            .setImageUrls(ArrayList<Any>(imageUrls))
            .setSrcViewUpdateListener { popupView, position ->
                (popupView as PreviewPopupView).run {
                    postImage = imageUrls[position]
                    showDynamicTextContent()
                }
            }
            .setXPopupImageLoader(object : XPopupImageLoader {
                override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                    // The shared progress bar is shown for each load and hidden on both success
                    // and failure.
                    imageViewerPopupView.progressBar.visibility = View.VISIBLE
                    Glide.with(imageView).asBitmap().load((uri as PostImage).image_url)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imageViewerPopupView.progressBar.visibility = View.INVISIBLE
                                // Returning true tells Glide the failure is handled, so the
                                // target's own failure handling is not called.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imageViewerPopupView.progressBar.visibility = View.INVISIBLE
                                // Returning false lets Glide put the bitmap into imageView as
                                // usual.
                                return false
                            }
                        })
                        .apply(
                            RequestOptions()
                                .override(Target.SIZE_ORIGINAL)
                        )
                        .into(imageView)
                }


                // No file is provided. The builder's save button is turned off below, and saving
                // is done by img_download.
                override fun getImageFile(context: Context, uri: Any): File? {
                    return null
                }
            })
            .isShowPlaceholder(false)
            .isShowSaveButton(false)
        XPopup.Builder(context)
            .asCustom(imageViewerPopupView)
            .show()
    }

    /**
     * Declared as an inner class so it can reach the fragment's viewModel, childFragmentManager
     * and requireContext. postImage is mutable because paging replaces it.
     */
    inner class PreviewPopupView(context: Context, var postImage: PostImage) :
        ImageViewerPopupView(context) {
        /**
         * These getters call findViewById on every access instead of caching the view.
         */
        private val img_back: android.widget.ImageView
            get() = findViewById(R.id.img_back)
        private val img_collect: android.widget.ImageView
            get() = findViewById(R.id.img_collect)
        private val img_download: android.widget.ImageView
            get() = findViewById(R.id.img_download)
        private val img_insert_paper: android.widget.ImageView
            get() = findViewById(R.id.img_insert_paper)
        private val progress_bar: android.widget.ProgressBar
            get() = findViewById(R.id.progress_bar)
        private val tv_content: android.widget.TextView
            get() = findViewById(R.id.tv_content)
        private val tv_print: android.widget.TextView
            get() = findViewById(R.id.tv_print)
        private val rlv: android.widget.RelativeLayout
            get() = findViewById(R.id.rlv)



        /**
         * Exposed so the image loader, which runs outside this class, can toggle the spinner.
         */
        val progressBar: ProgressBar
            get() = progress_bar


        override fun getImplLayoutId() = R.layout.layout_personal_dynamic_image_preview

        override fun onCreate() {
            bgColor = Color.parseColor("#161616")
            // Top padding equal to the status bar height keeps the header controls below the
            // status bar.
            rlv.setPadding(0, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this@PersonalImageFragment), 0, 0)
            img_back.setClickListener { dismiss() }
            showDynamicTextContent()
            tv_print.setClickListener {
                PrintUtils.openPicturePreview(postImage.image_url)
            }
            img_download.setClickListener {
                PrintUtils.savePicture(postImage.image_url)
            }
            img_collect.setClickListener {
                showCollectionDialog()
            }
            img_insert_paper.setClickListener {
                EditPaperActivity.startAction(requireContext(), postImage.image_url)
            }
        }

        /**
         * Any dialog already attached under the same tag is removed first, so only one save-group
         * dialog exists at a time.
         */
        private fun showCollectionDialog() {
            val existingDialogFragment =
                childFragmentManager.findFragmentByTag("MaterialSaveGroupDialog") as MaterialSaveGroupDialog?
            if (existingDialogFragment != null) {
                childFragmentManager.beginTransaction().remove(existingDialogFragment).commit()
            }
            val dialog = MaterialSaveGroupDialog()
            // The chosen group is sent with the image and post ids. The call runs on the io
            // scheduler and its result is handled on the main thread. The dialog closes only on
            // success and stays open on failure.
            dialog.setOnConfirmCallback {
                SharedMaterialRepository.getMaterialSquareRepository()
                    .updateMaterial(it!!, postImage.image_id.toString(), postImage.post_id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        ToastUtils.showShort(R.string.collect_success)
                        dialog.dismissDialog()
                    }, {
                        it.printStackTrace()
                        ToastUtils.showShort("收藏失败")
                    })
            }
            dialog.show(childFragmentManager, "MaterialSaveGroupDialog")
        }

        fun showDynamicTextContent() {
            // The tag holds the post id whose text is shown, so paging between images of the same
            // post skips a reload. The tag is set only inside post, so calls made before layout
            // still make a request.
            if (tv_content.tag == postImage.post_id) return
            // A reply is dropped if postImage has meanwhile moved to another post, which stops a
            // slow reply from overwriting newer text.
            viewModel.loadDynamicInfo(postImage.post_id) { entity ->
                if (entity.id != postImage.post_id) return@loadDynamicInfo
                // Mentions are highlighted, then line breaks are stripped so the text is measured
                // as one continuous run.
                val replaceString = highlightMentions(
                    requireContext(),
                    entity.atList,
                    entity.content
                )
                    .replace("\r\n".toRegex(), "")
                    .replace("\n".toRegex(), "")
                // A fresh builder is made per reply, so text from an earlier post never leaks into
                // it.
                val handledContent = SpannableStringBuilder()
                val lookAllText = "< 查看全部 >"
                val lookAllContent = "$replaceString$lookAllText"
                tv_content.setClickListener {
                    DynamicDetailActivity.start(requireContext(), entity.id)
                }
                // The full text is set first so the TextView lays it out. post then runs after
                // layout, when lineCount and layout are valid.
                tv_content.text = lookAllContent
                tv_content.post {
                    tv_content.tag = entity.id
                    // Text that fits on a single line needs no trimming, and the suffix is simply
                    // appended.
                    if (tv_content.lineCount == 1) {
                        showHandledTextNormal(handledContent, replaceString, lookAllText, this, entity)
                        return@post
                    }
                    // end is the character offset where the first line stops, and the first line
                    // is kept exactly as laid out.
                    val end = tv_content.layout.getLineEnd(0)
                    val andMoreString = "..."
                    val extraWidth =
                        tv_content.paint.measureText(andMoreString + lookAllText)
                    // Text overflows the second line: shorten its tail so the link still fits
                    if (tv_content.layout.getEllipsisCount(1) > 0) {
                        // The width left for the tail is the view width minus a 32dp margin and
                        // the measured "..." plus suffix. For example, 1000px minus 96px (at
                        // density 3) minus 150px leaves 754px.
                        val widthOfLine = tv_content.width - SizeUtils.dp2px(32f) - extraWidth
                        // The tail starts at the first character of the second line.
                        val tailContent = replaceString.substring(end)
                        val lineTail =
                            TextUtils.ellipsize(
                                tailContent,
                                tv_content.paint,
                                widthOfLine,
                                TextUtils.TruncateAt.END
                            )
                        // The result is the first line, the ellipsized tail and then the suffix,
                        // with the click span applied to the suffix only.
                        handledContent
                            .append(replaceString.subSequence(0, end))
                            .append(lineTail)
                            .append(lookAllText)
                        applyClickSpan(handledContent, lookAllText, entity.id)
                        tv_content.text = handledContent
                    } else {
                        showHandledTextNormal(handledContent, replaceString, lookAllText, this, entity)
                    }
                }
            }
        }

        /**
         * Appends the whole text plus the suffix, with no trimming.
         */
        private fun showHandledTextNormal(
            handledContent: SpannableStringBuilder,
            replaceString: String,
            lookAllText: String,
            popupView: PreviewPopupView,
            it: CommunityDynamicEntity
        ) {
            handledContent.append(replaceString).append(lookAllText)
            popupView.applyClickSpan(handledContent, lookAllText, it.id)
            popupView.tv_content.text = handledContent
        }

        /**
         * The span covers the last lookAllText.length characters. For example, a 10-character
         * suffix on a 120-character builder spans from 110 to 120.
         */
        private fun applyClickSpan(handledContent: SpannableStringBuilder, lookAllText: String, id: Int) {
            handledContent.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // The suffix is drawn in the highlight color and without an underline.
                        ds.color = ColorUtils.getColor(R.color.high_light_text_color)
                        ds.isUnderlineText = false
                    }

                    // Opens the same detail screen as the click listener on the whole text view,
                    // keyed by the post id captured when the span was built.
                    override fun onClick(widget: View) {
                        DynamicDetailActivity.start(requireContext(), id)
                    }

                },
                handledContent.length - lookAllText.length,
                handledContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Only defers to the base class, and no adapter or popup cleanup happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
