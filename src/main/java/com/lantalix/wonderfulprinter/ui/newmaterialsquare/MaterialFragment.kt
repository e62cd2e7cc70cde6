/*
 * Shows a paged two-column staggered grid of material entries from MaterialViewModel, using
 * pull-to-refresh for the first page and the adapter's own load-more for later pages. The refresh
 * and load-more listeners set isRefresh before asking the view model to load. The materialList
 * observer reads that flag to decide whether to replace or append, and loadMoreStatus then tells
 * the adapter how the page ended. Tapping an entry opens BottomMaterialPopup, which lists that
 * entry's images and opens a full preview on tap, while the contribute button picks images and
 * hands them to the view model.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean
import com.lantalix.wonderfulprinter.entity.LoadMoreStatus
import com.lantalix.wonderfulprinter.entity.MaterialImageEntity
import com.lantalix.wonderfulprinter.entity.OverseaMaterialSquareListEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialSquareOverseaBinding
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewActivity
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView
import com.lantalix.wonderfulprinter.widget.LoadMoreView
import com.lxj.xpopup.util.XPopupUtils

class MaterialFragment :
    BaseFragment<MaterialViewModel, FragmentMaterialSquareOverseaBinding>() {

    private lateinit var materialAdapter: OverseaMaterialStaggerListAdapter

    /**
     * Set to true by the pull-to-refresh listener and to false by load-more; the materialList
     * observer clears it after replacing the list, so only the first result after a refresh
     * replaces existing data.
     */
    private var isRefresh: Boolean = false


    private fun initAdapter() {
        materialAdapter = OverseaMaterialStaggerListAdapter()
        val linearLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        dataBinding.materialList.apply {
            layoutManager = linearLayoutManager
        }
        materialAdapter.bindToRecyclerView(dataBinding.materialList)
        materialAdapter.openLoadAnimation()
        materialAdapter.setEmptyView(R.layout.layout_empty_personal_home, dataBinding.materialList)

        materialAdapter.setEnableLoadMore(true)
        // Load-more fires once the list scrolls to within 20 items of its end, so the next page is
        // requested before the user reaches the bottom.
        materialAdapter.setPreLoadNumber(20)

        materialAdapter.setLoadMoreView(LoadMoreView())
        // Paging passes false and clears isRefresh so that the observer appends the new page
        // instead of replacing the list.
        materialAdapter.setOnLoadMoreListener({
            isRefresh = false
            viewModel.loadMaterials(false)
        }, dataBinding.materialList)

        materialAdapter.setOnItemClickListener { _, _, position ->
            val data = materialAdapter.getItem(position)
            showPreviewDialog(data as OverseaMaterialSquareListEntity)
        }
    }

    /**
     * Shows the popup first and then reports the viewed entry's id to the view model through
     * lookMaterial.
     */
    private fun showPreviewDialog(entity: OverseaMaterialSquareListEntity) {
        val popup = BottomMaterialPopup(requireContext(), entity)
        XPopup.Builder(context)
            .asCustom(popup)
            .show()
        viewModel.lookMaterial(entity.id)
    }


    override fun observe() {
        viewModel.materialList.observe(this) {
            if (isRefresh) {
                //对于下拉刷新，我们希望清空原有数据
                isRefresh = false
                materialAdapter.data.clear()
                materialAdapter.addData(it)
                dataBinding.refreshLayout.finishRefresh()
            } else {
                materialAdapter.addData(it)
            }


        }
        // Success lets the adapter accept further load-more calls, NoMoreData shows the end view,
        // and Fail shows the retry view; any other status leaves the adapter unchanged.
        viewModel.loadMoreStatus.observe(this) {
            when (it) {
                LoadMoreStatus.Success -> materialAdapter.loadMoreComplete()
                LoadMoreStatus.NoMoreData -> materialAdapter.loadMoreEnd(false)
                LoadMoreStatus.Fail -> materialAdapter.loadMoreFail()
                else -> {

                }
            }
            // The refresh layout's own load-more state is closed for every status.
            dataBinding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onInit() {
        initAdapter()
        // Paging is done by the adapter, so the refresh layout only handles pull-down refresh.
        dataBinding.refreshLayout.setEnableLoadMore(false)

        dataBinding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            viewModel.loadMaterials(true)
        }
        // autoRefresh fires the listener registered just above, so the first page loads through
        // the refresh path; the listener must be set before this call.
        dataBinding.refreshLayout.autoRefresh()
        dataBinding.contributeImage.setClickListener {
            //投稿，需要选择图片
            PictureSelectorHelper.buildNoCompressPicker(this@MaterialFragment, 20)
                .imageSpanCount(3)
                .minSelectNum(1)
                .forResult(2, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        viewModel.contribute(result)
                    }

                    override fun onCancel() {
                    }
                })
        }
        // Toggles the tip panel with a fade, based on whether it is visible now; tapping the panel
        // itself (below) only hides it.
        dataBinding.tipImage.setClickListener {
            PrintUtils.setViewVisibilityFade(
                dataBinding.tipContainer,
                if (dataBinding.tipContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            )
        }
        dataBinding.tipContainer.setClickListener {
            PrintUtils.setViewVisibilityFade(
                dataBinding.tipContainer,
                View.GONE
            )
        }
    }


    override fun viewModelClass(): Class<MaterialViewModel> = MaterialViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_material_square_oversea
    fun notifyLabelFragmentRefresh() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bottom sheet for one entry, showing its owner's avatar and nickname above a two-column grid
     * of its images.
     */
    inner class BottomMaterialPopup(context: Context, val item: OverseaMaterialSquareListEntity) :
        BottomPopupView(context) {

        private fun convertData(data: List<MaterialImageEntity>): List<CommunityImagesBean> {
            return data.map {
                CommunityImagesBean().apply {
                    width = it.width
                    height = it.height
                    preview_url = it.preview_url
                    url = it.url
                }
            }
        }

        override fun onCreate() {
            // With no images, nothing is bound and no click handlers are set.
            if (item.image_list.isNullOrEmpty()) {
                return
            }
            findViewById<ImageView>(R.id.img_back).setClickListener {
                dismiss()
            }
            findViewById<CircleBorderImageView>(R.id.img_avatar).loadImage(
                item.user.preview_avatar,
                null
            )
            findViewById<TextView>(R.id.tv_name).text = item.user.nickname
            findViewById<RecyclerView>(R.id.rclv).apply {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                val adapter = MaterialPreviewAdapter(item.image_list)
                adapter.bindToRecyclerView(this)
                adapter.openLoadAnimation()
                // Opens the full preview at the tapped position, passing the entry id and the
                // image list converted into CommunityImagesBean on each tap.
                adapter.setOnItemClickListener { _, _, position ->
                    CommunityPicturePreviewActivity.start(
                        this@BottomMaterialPopup.context,
                        item.id,
                        position,
                        convertData(item.image_list)
                    )
                }
            }
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_material_preview_bottom
        }

        override fun getMaxHeight(): Int {
            // Caps the popup at 0.85 times XPopupUtils.getScreenHeight(context). For example, 2000 gives 1700.
            return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
        }
    }
}
