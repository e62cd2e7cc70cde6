/*
 * Lets the user arrange several chosen pictures into one printable collage, either as a default
 * vertical stack of VerticalDragView items in llDefault or as a grid built from a TemplateEntity
 * inside llContainer. The picture paths and templates come from the arguments set by newInstance,
 * and each picture gets one DragImageView and one VerticalDragView that are reused as templates
 * change. Selecting a view shows a bottom panel whose mirror, filter and replace actions act on
 * the current selection, chosen by isDefaultMode. The border width held by the view model drives
 * the thickness of every divider through one observer. Printing draws the visible container to a
 * bitmap, saves it to the cache and opens the preview screen.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.multiple

import unnamed.isDead
import unnamed.recycleIfAlive
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity
import com.lantalix.wonderfulprinter.adapter.PictureFilterItem
import com.lantalix.wonderfulprinter.databinding.FragmentMultiPicBinding
import com.lantalix.wonderfulprinter.entity.ImageFilterType
import com.lantalix.wonderfulprinter.entity.MirrorType
import com.lantalix.wonderfulprinter.entity.PicItemEntity
import com.lantalix.wonderfulprinter.entity.TemplateEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.getWriteImagePermission
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.widget.DragImageView
import com.lantalix.wonderfulprinter.widget.VerticalDragView
import com.luck.picture.lib.PictureSelector
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * desc: 多图片模版
 */
class MultiPictureFragment : BaseFragment<MultiPictureViewModel, FragmentMultiPicBinding>() {
    /**
     * The border-width observer is registered only if this is still true when observe() runs; the
     * observer sets it to false on its first emission, so a later observe() call adds no second
     * observer.
     */
    private var isFirst = true
    /**
     * Largest width, in pixels, that pictures are loaded at; for example a 1080 px wide screen
     * where 56 dp is 168 px gives 912.
     */
    private val containerWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)
    /**
     * Row or column layouts for template mode, grown to the largest template count seen and reused
     * by every later applyTemplate call.
     */
    private val llList = ArrayList<LinearLayout>()
    /**
     * Position in dragImgViewList of the next picture to place; applyTemplate resets it to 0 and
     * addPicItems advances it once per placed picture.
     */
    var dragImgViewIndex = 0
    /**
     * One DragImageView per picture path, in argument order, built once, so filter, mirror and
     * replace edits stay with a picture when the template changes.
     */
    private val dragImgViewList = ArrayList<DragImageView>()
    private val picTemplateAdapter = PicTemplateAdapter()
    /**
     * Back-press confirmation dialog, created on the first back press and then shown again on
     * later ones.
     */
    private var tipDialogFragment: CommonDialogFragment? = null
    /**
     * True while the default stack is shown; it picks which selected view the actions change and
     * which container print() captures.
     */
    private var isDefaultMode = true
    private val filterAdapter = FastItemAdapter<PictureFilterItem>()
    /**
     * Orientation of the last applied grid template, read by the border observer to decide whether
     * a divider's width or height is the border.
     */
    private var curTemplateIsRow = false
    private var curSelectDragImgView: DragImageView? = null
    private var curSelectVerticalDragView: VerticalDragView? = null


    override fun layoutResourseId() = R.layout.fragment_multi_pic

    override fun viewModelClass() = MultiPictureViewModel::class.java

    /**
     * Order matters here: gpuImage is set before any filter work, and cacheDragViews runs before
     * any template click can call applyTemplate.
     */
    override fun onInit() {
        viewModel.gpuImage = GPUImage(context)
        dataBinding.rclvTemplate.adapter = picTemplateAdapter
        initBackDialog()


        // The as? casts give null when the key is missing or holds another type; the lists are
        // expected to come from newInstance.
        val templateList = requireArguments().getSerializable(TEMPLATE_DATA) as? ArrayList<TemplateEntity>

        val picLit = requireArguments().getSerializable(PIC_LIST) as? ArrayList<String>

        picTemplateAdapter.apply {
            setNewData(templateList)
        }

        cacheDragViews(picLit)
        // The cast throws unless the RecyclerView's layout manager is a CenterLayoutManager.
        val centerLayoutManager = dataBinding.rclvTemplate.layoutManager as CenterLayoutManager

        // The clicked template is always scrolled to the center, even when it is already selected,
        // and a click on the selected one stops after that.
        picTemplateAdapter.setOnItemClickListener { adapter, view, position ->
            centerLayoutManager.smoothScrollToPosition(dataBinding.rclvTemplate, RecyclerView.State(), position)
            if (position == picTemplateAdapter.curSelectPosition) return@setOnItemClickListener
            val prevSelect = picTemplateAdapter.curSelectPosition
            picTemplateAdapter.curSelectPosition = position
            // Only the old and new positions are refreshed, so just those two items redraw their
            // selected state.
            adapter.notifyItemChanged(prevSelect)
            adapter.notifyItemChanged(position)
            // Position 0 is the default stack, which has no grid to build.
            if (position == 0) {
                //默认模板
                performDefaultClick()
                return@setOnItemClickListener
            }

            switchDefault(false)
            val model = templateList!![position]
            applyTemplate(model)
            // Read only after applyTemplate, so the value holds the orientation of the grid that
            // was just built.
            curTemplateIsRow = templateList[position].isRow

            trackEventBasic(
                requireActivity(),
                "P_打图片模版_模版条目"
            )
        }


        // The default stack is built from the same paths as the cached drag views, so both modes
        // show the pictures in the same order.
        initFilterRecylerView()
        setDefaultTemplate(picLit)
        initClick()
        showTip()
    }

    /**
     * A view is added for every path even when its bitmap fails to load, so indexes in
     * dragImgViewList still match the argument list.
     */
    private fun cacheDragViews(picList: ArrayList<String>?) {
        picList?.let {
            for (path in picList) {
                val dragImageView = DragImageView(context).apply {
                    originPicPath = path
                    try {
                        val bitmap = viewModel.getBmpByMaxWidth(path, containerWidth)
                        setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        // the view is kept even if the picture cannot be loaded
                    }



                    // A tap on a picture drops its focus and the selection and slides the edit
                    // panels away.
                    setOnClickListener {
                        this.clearFocus()
                        curSelectDragImgView = null
                        handleUiCommon(View.INVISIBLE)
                    }

                    // Gaining focus selects the picture and shows the panels, except while a drag
                    // is hovering over it.
                    this.setOnFocusChangeListener { v, hasFocus ->
                        if (!isDragHovering() && hasFocus) {
                            curSelectDragImgView = this
                            handleUiCommon(View.VISIBLE)
                        }

                    }

                    // The panels slide away when a drag ends.
                    setOnDragEndListener {
                        handleUiCommon(View.INVISIBLE)
                    }
                }

                dragImgViewList.add(dragImageView)
            }

        }
    }

    /**
     * The help button and the one-time tip bubble appear only when this is not the first launch.
     */
    private fun showTip() {
        dataBinding.titleBar.setDoubtVisibility(!PrinterDatabase.firstLaunch)
        if (!PrinterDatabase.firstLaunch) {
            val hasShowTip = PrinterDatabase.peekInstance().preferences
                .getBoolean("BUBBLE_VIDEO_PUZZLE", false)

            if (!hasShowTip) {
                PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.VISIBLE)
                // The flag is written with commit(), synchronously, before the bubble fades, so
                // the tip is shown only once.
                PrinterDatabase.peekInstance().preferences
                    .edit().putBoolean("BUBBLE_VIDEO_PUZZLE", true).commit()
                // Handler() with no looper argument posts to the current thread's looper; the
                // bubble fades out after 3000 ms.
                Handler().postDelayed({
                    PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE)
                }, 3000)
            }

        }
    }

    private fun initFilterRecylerView() {
        dataBinding.layoutPuzzleFilter.filterRecyclerView.apply {
            itemAnimator = MyDefaultItemAnimator()
            adapter = filterAdapter
        }
        filterAdapterClickListener()


        // Every emission replaces all filter items, so the list always shows only the tab loaded
        // last.
        viewModel.imageFilters.observe(this) {
            filterAdapter.apply {
                set(it)
                notifyAdapterDataSetChanged()
            }

        }
        //初始化，加载第一个filter 数据。
        viewModel.loadImageFilters(ImageFilterType.GRAPHIC)

    }

    /**
     * Border values are in dp, so 8 becomes 24 px at a density of 3, and are applied as thickness
     * to every divider view in both modes.
     */
    override fun observe() {
        if (isFirst)
            viewModel.borderWidth.observe(this) {

                // In llDefault every child that is not a VerticalDragView is a divider added with
                // height 0 by setDefaultTemplate, so only this code gives it thickness.
                for (view in dataBinding.llDefault.children) {
                    if (view !is VerticalDragView) {
                        view.layoutParams.apply {
                            height = SizeUtils.dp2px(it.toFloat())
                        }.apply {
                            view.layoutParams = this
                        }
                    }
                }

                // Posted so the selection frame is placed after the new divider sizes have been
                // laid out.
                curSelectVerticalDragView?.post {
                    dataBinding.borderView.updateLayout(
                        curSelectVerticalDragView!!.top,
                        curSelectVerticalDragView!!.height
                    )
                }


                dataBinding.llContainer.apply {
                    for (index in 0 until childCount) {
                        val verticalLls = getChildAt(index)

                        // Children of llContainer that are not LinearLayouts are the dividers
                        // between rows or columns; a row template stacks vertically, so its
                        // dividers take the border as height.
                        if (verticalLls !is LinearLayout) {
                            verticalLls.layoutParams.apply {
                                if (curTemplateIsRow) {
                                    height = SizeUtils.dp2px(it.toFloat())
                                } else {
                                    width = SizeUtils.dp2px(it.toFloat())
                                }
                            }.apply {
                                verticalLls.layoutParams = this
                            }
                        } else {
                            (verticalLls as ViewGroup).apply {
                                for (innerViewIndex in 0 until childCount) {
                                    val innerView = getChildAt(innerViewIndex)
                                    // Inside one row or column, every non-picture child is a
                                    // divider between pictures, so it runs across the stacking
                                    // direction.
                                    if (innerView !is DragImageView) {
                                        innerView.layoutParams.apply {
                                            if (curTemplateIsRow) {
                                                width = SizeUtils.dp2px(it.toFloat())
                                            } else {
                                                height = SizeUtils.dp2px(it.toFloat())
                                            }
                                        }.apply {
                                            innerView.layoutParams = this
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                isFirst = false
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        dragImgViewList.clear()
        llList.clear()
        DragImageView.sDragSource = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 拼一个模版,并显示
     */
    private fun applyTemplate(model: TemplateEntity) {
        // The grid is sized from llContainer's measured width and height, so the container must
        // already have been laid out.
        val borderWidth = SizeUtils.dp2px(viewModel.borderWidth.value!!.toFloat())
        dragImgViewIndex = 0
        with(dataBinding) {
            // Each layout in llList is emptied as well so its DragImageViews lose their parent,
            // since a view that still has a parent cannot be added again.
            llContainer.removeAllViews()
            for (linearLayout in llList) {
                linearLayout.removeAllViews()
            }
            val isRow = model.isRow
            // Borders are taken off only along the stacking axis; for 3 columns with a 12 px
            // border in a 900 px container, 900 - 2 * 12 = 876 px is split by weight.
            val mainLinWidth = llContainer.width - if (!isRow) (model.count - 1) * borderWidth else 0
            val mainLinHeight = llContainer.height - if (isRow) (model.count - 1) * borderWidth else 0
            llContainer.orientation = if (isRow) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            for (count in 0 until model.count) {
                //添加线性布局lls
                with(if (llList.size > count) llList[count] else {
                    LinearLayout(context).apply {
                        llList.add(this)
                    }
                }) {
                    orientation = if (isRow) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                    llContainer.run {
                        // The weight scales only the stacking axis; for example a column with
                        // weight 0.5 gets 438 of those 876 px and the full main height.
                        val vp = if (isRow) 1f
                        else model.rowColumnData[count].weight.toFloat()
                        val hp = if (isRow) model.rowColumnData[count].weight.toFloat()
                        else 1f
                        val params = LinearLayout.LayoutParams((mainLinWidth * vp).toInt(),
                            (mainLinHeight * hp).toInt(), model.rowColumnData[count].weight)
                        addView(this@with, params)
                        // A divider goes between neighbours only, so count parts get count - 1
                        // dividers.
                        if (count != model.count - 1)
                            addView(View(this@MultiPictureFragment.context), if (isRow) {
                                mainLinWidth
                            } else {
                                borderWidth
                            }, if (isRow) {
                                borderWidth
                            } else {
                                mainLinHeight
                            })
                    }
                    //添加ImageView
                    addPicItems(!isRow, this, model.rowColumnData[count].data, count)
                }
            }

        }
    }

    /**
     * 添加ImageView
     */
    private fun addPicItems(
        row: Boolean,
        v: LinearLayout,
        items: ArrayList<PicItemEntity>,
        count: Int,
    ) {
        // Posted so the row or column has its own width and height from layout before the pictures
        // are sized.
        v.post {
            val borderWidth = SizeUtils.dp2px(viewModel.borderWidth.value!!.toFloat())
            val subtraction = if (row) 0 else (items.size - 1) * borderWidth
            val rowTotalSpace = v.width - subtraction
            val columnTotalSpace =
                v.height - (if (row) (items.size - 1) * borderWidth else 0)
            // When row is true pictures stack vertically and share the height left after borders:
            // a 1200 px column with 2 pictures of weight 0.6 and 0.4 and a 12 px border gives 1188
            // px, split into 712 and 475 px.
            items.forEachIndexed { index, entity ->
                val width = if (row) -1f else rowTotalSpace * entity.weight
                val height = if (row) columnTotalSpace * entity.weight else -1f
                val params =
                    LinearLayout.LayoutParams(width.toInt(), height.toInt(), 1f)
                // Once the pictures run out, the rest of this row or column stays empty, since the
                // template has more cells than pictures.
                if (dragImgViewIndex + 1 > dragImgViewList.size) return@post
                val imgView = dragImgViewList[dragImgViewIndex].also {
                    dragImgViewIndex++
                }
                v.addView(imgView, params)
                if (index != items.size - 1) {
                    v.addView(View(context), if (row) rowTotalSpace else borderWidth,
                        if (row) borderWidth else columnTotalSpace)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the picker opened by tvReplace; only the first picked item's
            // compressed path is used.
            if (requestCode == 1) {
                val select = PictureSelector.obtainMultipleResult(data)

                if (select.size != 0) {
                    val originPicPath = select[0].compressPath
                    replacePic(originPicPath)
                }
            }
        }
    }

    private fun initClick() {
        dataBinding.titleBar.apply {
            setRightBtnOnclickListener {
                print()
            }
            // Opening the help video also fades out the tip bubble if it is still showing.
            setTitleTxtOnclickListener {
                if (dataBinding.showTipContainer.visibility == View.VISIBLE) {
                    PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE)
                }
                VideoWebViewActivity.start(requireActivity(), "拼图")
            }
        }

        initBorderClick()


        // Closing the edit panel also clears focus in llContainer, which drops the selected
        // template picture, and hides the default-mode selection frame.
        dataBinding.imgCloseHandlePic.setClickListener {
            PrintUtils.setViewVisibilitySlide(this, View.INVISIBLE)
            dataBinding.llContainer.clearFocus()
            dataBinding.borderView.visibility = View.INVISIBLE
            PrintUtils.setViewVisibilitySlide(dataBinding.llHandlePic, View.INVISIBLE)
        }

        // Leaving the filter panel brings back the close button that tvFilter hid.
        dataBinding.imgCloseFilter.setClickListener {
            dataBinding.imgCloseHandlePic.visibility = View.VISIBLE
            PrintUtils.setViewVisibilitySlide(this, View.INVISIBLE)
            PrintUtils.setViewVisibilitySlide(dataBinding.layoutPuzzleFilter.getRoot(), View.INVISIBLE)
        }
        dataBinding.tvFilter.setClickListener {
            //打开滤镜
            dataBinding.imgCloseHandlePic.visibility = View.INVISIBLE
            PrintUtils.setViewVisibilitySlide(dataBinding.layoutPuzzleFilter.getRoot(), View.VISIBLE)
            PrintUtils.setViewVisibilitySlide(dataBinding.imgCloseFilter, View.VISIBLE)
            // Clicking the tab that matches the selected picture's filter type reloads that tab's
            // filters and marks the current filter; with no type nothing is clicked.
            val filterType = if (isDefaultMode) curSelectVerticalDragView?.filterEntity?.type
            else curSelectDragImgView?.filterEntity?.type
            when (filterType) {
                ImageFilterType.GRAPHIC -> {
                    dataBinding.layoutPuzzleFilter.labelTextView.performClick()
                }
                ImageFilterType.TEXT -> {
                    dataBinding.layoutPuzzleFilter.secondLabelTextView.performClick()
                }
                else -> {

                }
            }

        }
        dataBinding.tvHMirror.setClickListener {
            changeMirror(MirrorType.HMIRROR)
        }

        dataBinding.tvVMirror.setClickListener {
            changeMirror(MirrorType.VMIRROR)
        }

        dataBinding.tvReplace.setClickListener {
            // The picker opens only once write-image permission is granted; if it is refused, a
            // short toast shows instead.
            checkPermissions(
                {
                    PictureSelectorHelper.buildSelectPicker(this@MultiPictureFragment).forResult(1)
                },
                {
                    ToastUtils.showShort(R.string.permission_hint)
                },
                R.string.write_storage_for_picture,
                getWriteImagePermission())
        }

        // Each tab loads its filter list, moves the underline and then marks the selected
        // picture's filter if it belongs to this tab.
        dataBinding.layoutPuzzleFilter.labelTextView.setClickListener {

            viewModel.loadImageFilters(ImageFilterType.GRAPHIC)
            dataBinding.layoutPuzzleFilter.labelUnderlineView.visibility = View.VISIBLE
            dataBinding.layoutPuzzleFilter.secondUnderlineView.visibility = View.GONE

            restorePrevSelectPosition(ImageFilterType.GRAPHIC)
        }

        dataBinding.layoutPuzzleFilter.secondLabelTextView.setClickListener {
            viewModel.loadImageFilters(ImageFilterType.TEXT)
            dataBinding.layoutPuzzleFilter.secondUnderlineView.visibility = View.VISIBLE
            dataBinding.layoutPuzzleFilter.labelUnderlineView.visibility = View.GONE

            restorePrevSelectPosition(ImageFilterType.TEXT)
        }


    }

    /**
     * visible controls only the edit panel and its close button; the filter panel and its close
     * button are always hidden.
     */
    private fun handleUiCommon(visible: Int) {
        PrintUtils.setViewVisibilitySlide(dataBinding.imgCloseHandlePic, visible)
        PrintUtils.setViewVisibilitySlide(dataBinding.llHandlePic, visible)
        PrintUtils.setViewVisibilitySlide(dataBinding.layoutPuzzleFilter.getRoot(), View.INVISIBLE)
        PrintUtils.setViewVisibilitySlide(dataBinding.imgCloseFilter, View.INVISIBLE)
    }

    private fun changeMirror(mirrorType: MirrorType) {
        // 0 is passed to flipBitmap for a vertical flip and 1 for a horizontal one.
        val direction =
            if (mirrorType == MirrorType.VMIRROR) 0// 纵向镜像
            else 1 //横向镜像
        if (isDefaultMode) {
            val bitmap = BitmapUtils2.flipBitmap(curSelectVerticalDragView?.bitmap, direction, false)

            curSelectVerticalDragView?.loadBitmap(bitmap)

            curSelectVerticalDragView?.apply {
                // The combined mirror state is kept so a later filter, which rebuilds the image
                // from the original file, can apply the same flip again.
                mirror = viewModel.getMirrorType(mirror, mirrorType)
            }
        } else {
            val dragImageView = curSelectDragImgView
            val oldBitmap = dragImageView?.bitmap
            val flippedBitmap = BitmapUtils2.flipBitmap(oldBitmap, direction, false)

            // The old bitmap is detached from the view before it is recycled, so the view never
            // draws a recycled bitmap.
            dragImageView?.setImageBitmap(null)
            oldBitmap?.recycle()
            dragImageView?.setImageBitmap(flippedBitmap)
            dragImageView?.let {
                it.mirrorType = viewModel.getMirrorType(it.mirrorType, mirrorType)
            }

        }
    }

    private fun restorePrevSelectPosition(type: ImageFilterType) {
        val filter = if (isDefaultMode) curSelectVerticalDragView?.filterEntity
        else curSelectDragImgView?.filterEntity


        // The filter named filter_origin always maps to the first item, whichever tab is open.
        if (filter != null && filter.filterName == R.string.filter_origin) {
            (filterAdapter.getItem(0) as PictureFilterItem).setSelectStatus(true)
            filterAdapter.notifyAdapterItemChanged(0)
            return
        }

        // A filter from the other tab is not marked in this list.
        if (filter == null || filter.type != type) {
            return
        }

        // Items are matched by title resource, and the first match is marked.
        filterAdapter.getAdapterItems().forEachIndexed { index, item ->
            if (item.titleRes == filter.filterName) {
                (filterAdapter.getItem(index) as PictureFilterItem).setSelectStatus(true)
                filterAdapter.notifyAdapterItemChanged(index)
                return
            }
        }
    }

    private fun replacePic(originPicPath: String) {
        // In default mode the new picture loads through a callback, and the selection frame is
        // then resized to its height after the next layout.
        if (isDefaultMode) {
            curSelectVerticalDragView?.originPicPath = originPicPath
            viewModel.getScaleBmp(originPicPath,
                containerWidth) {
                curSelectVerticalDragView?.bitmap = it
            }

            curSelectVerticalDragView?.let { dragView ->
                dragView.post {
                    dataBinding.borderView.run {
                        maxDragHeight = dragView.bmpHeight
                        updateLayout(dragView.top,
                            dragView.bmpHeight)
                        topDragMaxHeight = dragView.topDragMaxHeight
                        bottomDragMaxHeight = dragView.bottomDragMaxHeight

                    }
                }
            }


        } else {
            // In template mode the picture loads right away and refit() fits it to the cell it
            // already has.
            curSelectDragImgView?.apply {
                this.originPicPath = originPicPath
                setImageBitmap(viewModel.getBmpByMaxWidth(originPicPath, containerWidth))
                refit()
            }

        }


    }

    private fun filterAdapterClickListener() {
        filterAdapter.apply {
            withOnClickListener { v, adapter, item, position ->

                viewModel.imageFilters.value!!.forEach {
                    it.setSelectStatus(false)
                }

                val filterName = (item).titleRes
                // The name goes to the view model before getFilterBitmap runs, since that call
                // receives only the bitmap and the mirror state.
                viewModel.selectFilterName = filterName
                item.setSelectStatus(true)
                filterAdapter.notifyAdapterDataSetChanged()

                if (isDefaultMode) {
                    //单击条目切换滤镜效果
                    curSelectVerticalDragView?.let {
                        val originPicPath = it.originPicPath!!
                        // The filter always starts from a fresh load of the original file, so
                        // filters do not stack, and the stored mirror is applied again.
                        viewModel.getScaleBmp(originPicPath, containerWidth) { bmp ->
                            it.loadBitmap(viewModel.getFilterBitmap(bmp, it.mirror))
                            it.filterEntity.filterName = filterName
                            it.filterEntity.type = viewModel.selectFilterType
                        }
                    }
                } else {
                    curSelectDragImgView?.apply {
                        val originPicPath = this.originPicPath
                        var curBmp: Bitmap? =
                            viewModel.getBmpByMaxWidth(originPicPath, containerWidth)
                        // The bitmap on screen is detached and recycled before the filtered one is
                        // set.
                        val oldBitmap = getBitmap()
                        setImageBitmap(null)
                        oldBitmap.recycleIfAlive()

                        curBmp = viewModel.getFilterBitmap(curBmp!!, mirrorType)


                        setImageBitmap(curBmp)

                        refit()
                        filterEntity.filterName = filterName
                        filterEntity.type = viewModel.selectFilterType
                    }
                }

                // Returning true marks the click as handled.
                true
            }
        }

    }

    /**
     * Hidden containers use INVISIBLE rather than GONE, which keeps them measured, so llContainer
     * still has the size applyTemplate reads.
     */
    private fun switchDefault(isDefault: Boolean) {
        isDefaultMode = isDefault
        dataBinding.scrollViewDefault.visibility =
            if (isDefault) View.VISIBLE else View.INVISIBLE
        dataBinding.llTemplate.visibility =
            if (isDefault) View.INVISIBLE else View.VISIBLE
    }

    private fun initBackDialog() {
        // The callback is tied to this fragment's lifecycle, so every back press first shows the
        // confirmation dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val backCallback = this
                if (tipDialogFragment == null) {
                    tipDialogFragment =
                        tipDialogFragment
                            ?: CommonDialogFragment.newInstance(R.layout.dialog_common_layout,
                                0.72f,
                                0f)
                    tipDialogFragment!!.setOnViewCreateListener {
                        it.findViewById<TextView>(R.id.text_view_cancel)!!
                            .setClickListener {
                                tipDialogFragment!!.dismissDialog()
                            }
                        it.findViewById<TextView>(R.id.tv_ok)!!.setClickListener {
                            // The callback is turned off before the second onBackPressed, so that
                            // press goes past it and leaves the screen instead of opening the
                            // dialog again.
                            backCallback.isEnabled = false
                            tipDialogFragment!!.dismissDialog()
                            requireActivity().onBackPressed()
                        }
                        it.findViewById<TextView>(R.id.text_view_content)!!
                            .setText(StringUtils.getString(R.string.if_give_up_cur_operation))
                    }
                }
                tipDialogFragment!!.show(parentFragmentManager, "")
            }
        })

    }

    private fun initBorderClick() {

        // Each click steps the border through 0, 4, 8 and 12 dp and back to 0; setting the value
        // runs the observer that resizes every divider.
        dataBinding.llBorder.setClickListener {
            viewModel.borderWidth.apply {
                this.value = when (this.value) {
                    0 -> {
                        dataBinding.tvBorder.setText(StringUtils.getString(R.string.small_border))
                        dataBinding.tvBorder.setTextColor(Color.parseColor("#818181"))
                        dataBinding.imgBorder.setImageResource(R.drawable.ic_small_border)
                        4
                    }
                    4 -> {
                        dataBinding.tvBorder.setText(StringUtils.getString(R.string.middle_border))
                        dataBinding.imgBorder.setImageResource(R.drawable.ic_middle_border)
                        8
                    }
                    8 -> {
                        dataBinding.tvBorder.setText(StringUtils.getString(R.string.big_border))
                        dataBinding.imgBorder.setImageResource(R.drawable.ic_big_border)
                        12
                    }
                    12 -> {
                        dataBinding.tvBorder.setText(StringUtils.getString(R.string.none_border))
                        dataBinding.tvBorder.setTextColor(Color.parseColor("#CCCCCC"))
                        dataBinding.imgBorder.setImageResource(R.drawable.ic_none_border)

                        0
                    }
                    else -> 0
                }
            }


            trackEventBasic(requireActivity(), "P_打图片模版_边框")
        }

    }

    private fun print() {
        // The capture runs only through doWithCheckConnect, passed true, with printing as its
        // callback.
        ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true) {
            launch({
                showCustomProgressDialog(R.string.pic_handling)
                // Selection frames, panels and focus are cleared before capture so the image holds
                // only the collage.
                hideAllBeforePrint()
                val path = withContext(Dispatchers.IO) {
                    PrintUtils.captureViewBitmap(if (isDefaultMode) dataBinding.llDefault else
                        dataBinding.llContainer).let { bitmap ->
                        if (bitmap.isDead()) "" else {
                            PrintUtils.saveBitmapToCache(bitmap, "srcPhotos").also {
                                // The captured bitmap is recycled right after it is saved, since
                                // only the file path is passed on.
                                bitmap.recycleIfAlive()
                            }
                        }
                    }
                }
                if (path.isNotEmpty()) {
                    PicPrintPreviewActivity.startMultiPicPreview(requireContext(),
                        path)
                }
            }) {
                // The second block passed to launch dismisses the progress dialog.
                dismissCustomProgressDialog()
            }

        }
    }

    /**
     * Visibility is set at once, without the slide animations, so nothing is still fading out when
     * the view is captured.
     */
    fun hideAllBeforePrint() {
        with(dataBinding) {
            borderView.visibility = View.INVISIBLE
            llContainer.clearFocus()
            llHandlePic.visibility = View.INVISIBLE
            //滤镜隐藏
            layoutPuzzleFilter.getRoot().visibility = View.INVISIBLE
            imgCloseFilter.visibility = View.INVISIBLE
            imgCloseHandlePic.visibility = View.INVISIBLE
        }
    }

    /**
     * Each picture becomes a VerticalDragView whose bitmap arrives through a callback, with a
     * zero-height divider between neighbours that the border observer sizes.
     */
    private fun setDefaultTemplate(picList: ArrayList<String>?) {
        picList?.let {
            it.forEachIndexed { index, path ->
                val v = VerticalDragView(requireContext()).apply {
                    originPicPath = path
                    viewModel.getScaleBmp(path, containerWidth) { bitmap ->
                        this.bitmap = bitmap
                    }
                    setClickListener {
                        // Tapping another view clears the previous one's selection so it is not
                        // left selected.
                        if (curSelectVerticalDragView != null && curSelectVerticalDragView != this) {
                            curSelectVerticalDragView!!.isSelected = false
                        }

                        curSelectVerticalDragView = this


                        dataBinding.borderView.run {
                            // The shared selection frame is bound to the tapped view: its drags
                            // change that view's offset and update the limits on the dragged edge.
                            dragListener = { offset, isBottom ->
                                this@apply.adjustOffset(offset, isBottom)
                                if (isBottom)
                                    bottomDragMaxHeight =
                                        this@apply.bottomDragMaxHeight
                                else
                                    topDragMaxHeight =
                                        this@apply.topDragMaxHeight
                            }
                            maxDragHeight = this@apply.bmpHeight
                            updateLayout(this@apply.top, this@apply.height)
                            topDragMaxHeight = this@apply.topDragMaxHeight
                            bottomDragMaxHeight = this@apply.bottomDragMaxHeight

                            // isSelected is read before it is toggled, so a first tap shows the
                            // frame and panel and a second tap on the same view hides them.
                            val visible = if (curSelectVerticalDragView!!.isSelected) {

                                View.INVISIBLE
                            } else View.VISIBLE
                            if (visible == View.INVISIBLE) {
                                // Hiding also clears focus in llContainer, dropping any
                                // template-mode selection.
                                dataBinding.llContainer.clearFocus()
                            }
                            dataBinding.borderView.visibility = visible

                            handleUiCommon(visible)
                        }

                        curSelectVerticalDragView!!.isSelected =
                            !curSelectVerticalDragView!!.isSelected

                    }
                }
                dataBinding.llDefault.addView(v)
                // No divider follows the last picture, so n pictures get n - 1 dividers.
                if (index != picList.size - 1) {
                    val divider = View(context)
                    dataBinding.llDefault.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 0)
                }
            }


        }
    }

    private fun performDefaultClick() {
        if (!isDefaultMode) {
            switchDefault(true)
        }
    }

    companion object {
        private const val PIC_LIST = "PIC_LIST"
        const val TEMPLATE_DATA = "TEMPLATE_DATA"

        /**
         * Both lists go into the arguments that onInit reads back with requireArguments.
         */
        fun newInstance(
            templateList: ArrayList<TemplateEntity>,
            pathList: ArrayList<String>,
        ): MultiPictureFragment {
            return MultiPictureFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TEMPLATE_DATA, templateList)
                    putSerializable(PIC_LIST, pathList)
                }
            }
        }

    }
}
