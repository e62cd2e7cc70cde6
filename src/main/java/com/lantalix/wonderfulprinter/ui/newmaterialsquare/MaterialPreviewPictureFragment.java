/*
 * Shows the pictures of one material entity in a swipeable pager and offers print, collect,
 * download and insert actions on the picture currently shown. The entity and start page arrive as
 * fragment arguments, and onInit pushes the entity into MaterialPreviewPictureViewModel. The view
 * model's material LiveData feeds the pager adapter. Its position LiveData, updated from page
 * changes, drives the index label and tells each action which image to use. Pulling the footer up,
 * when allowed, opens MaterialRecommentActivity and closes this screen.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.MaterialPreviewPictureFragmentBinding;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.community.adapter.CommunityPicturePreviewAdapter;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;

import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MaterialPreviewPictureFragment extends BaseFragment<MaterialPreviewPictureViewModel, MaterialPreviewPictureFragmentBinding> implements OnRefreshLoadMoreListener {

    /**
     * Created in onInit only after the entity argument has been checked, so it stays null if that
     * check fails.
     */
    private CommunityPicturePreviewAdapter previewAdapter;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false)
                .fitsSystemWindows(true).keyboardEnable(true).init();
    }

    @Override
    public void onInit() {
        // Only pull-up load-more is used, as a gesture that opens the recommendation screen.
        // Refresh, auto load-more and over-scroll drag are switched off.
        dataBinding.smartRefreshLayout.setEnableRefresh(false);
        dataBinding.smartRefreshLayout.setEnableAutoLoadMore(false);
        dataBinding.smartRefreshLayout.setEnableOverScrollDrag(false);
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.smartRefreshLayout.setRefreshFooter(new SeeMoreMaterialFooter(requireContext()));
        dataBinding.smartRefreshLayout.setEnableRefresh(false);
        dataBinding.smartRefreshLayout.setEnableLoadMore(requireArguments().getBoolean(
                "MATERIAL_GOTO_RECOMMENT_MATERIAL"));
        // The footer height is a fifth of the screen width in pixels, passed through px2dp. For
        // example, a 1080-pixel-wide screen gives 216 px, which becomes 72 at density 3.
        dataBinding.smartRefreshLayout.setFooterHeight(SizeUtils.px2dp((float) (ScreenUtils.getScreenWidth() * 0.2)));


        // Without an entity there are no images to page through. The screen shows the error toast
        // and stays empty, with no listeners set up.
        if (getArguments() == null || getArguments().getParcelable("MATERIAL_DETAIL_ENTITY") == null) {
            ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
            return;
        }
        previewAdapter = new CommunityPicturePreviewAdapter();
        // Closing from the adapter goes through back handling. The guard skips it while the
        // activity is already finishing.
        previewAdapter.setCloseCallBack(o -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                requireActivity().onBackPressed();
            }
        });

        // Runs each time the entity is set, first at the setPictureFragmentMutableLiveData call
        // below. It rebuilds the pager and jumps to the start page taken from the arguments.
        viewModel.getMaterialLiveData().observe(getViewLifecycleOwner(), materialSquareListEntity -> {
            previewAdapter.setImgPreviewBean(materialSquareListEntity.getImages());
            dataBinding.viewPager.setAdapter(previewAdapter);
            dataBinding.viewPager.setCurrentItem(getArguments().getInt("MATERIAL_PREVIEW_SELECT_POSITION"));
        });
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the view model's position equal to the page shown. A setCurrentItem jump to a
            // different page also arrives here, so the actions use the right image from the start.
            @Override
            public void onPageSelected(int position) {
                viewModel.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewModel.setPictureFragmentMutableLiveData(getArguments().getParcelable("MATERIAL_DETAIL_ENTITY"));
        // The label is one-based: position 2 of 5 images shows 3/5.
        viewModel.getPosition().observe(getViewLifecycleOwner(), integer -> dataBinding.textViewIndex.setText(integer + 1 + "/" + viewModel.getImagesCount()));
        dataBinding.imageViewBack.setOnClickListener(v -> requireActivity().finish());
        // Each action button is debounced, logs an event and plays a scale animation before acting
        // on the current page's image.
        dataBinding.imageViewPrint.setOnClickListener(new DebouncedClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "M_素材广场_条目详情_素材条目_打印");
            PrintUtils.animateScaleDefault(dataBinding.imageViewPrint);
            viewModel.gotoPrint();
        }));
        dataBinding.imageViewCollection.setOnClickListener(new DebouncedClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "M_素材广场_条目详情_素材条目_收藏");
            PrintUtils.animateScaleDefault(dataBinding.imageViewCollection);
            // Collecting needs a signed-in user, so the dialog opens through the login check.
            LoginActivity.startLoginIfNeeded(requireContext(), this::showCollectionDialog);
        }));

        dataBinding.imageViewDownload.setOnClickListener(new DebouncedClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "M_素材广场_条目详情_素材条目_下载");
            PrintUtils.animateScaleDefault(dataBinding.imageViewDownload);
            viewModel.downLoadImage();
        }));
        dataBinding.imageViewInsert.setOnClickListener(new DebouncedClickListener(v -> {
            LantalixUtilKt.trackEventBasic(requireContext(), "M_素材广场_条目详情_素材条目_插入玩纸条");
            PrintUtils.animateScaleDefault(dataBinding.imageViewInsert);
            EditPaperActivity.startAction(requireContext(), viewModel.getCurrentImageUrl());
        }));
    }

    public static MaterialPreviewPictureFragment newInstance(MaterialSquareListEntity materialSquareListEntity, int position, boolean gotoRecomment) {
        MaterialPreviewPictureFragment fragment = new MaterialPreviewPictureFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATERIAL_DETAIL_ENTITY", materialSquareListEntity);
        args.putInt("MATERIAL_PREVIEW_SELECT_POSITION", position);
        args.putBoolean("MATERIAL_GOTO_RECOMMENT_MATERIAL", gotoRecomment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes any group dialog still registered under the same tag, then shows a new one. The
     * chosen group id and the current image id, as a string, go to batchCollect. The dialog closes
     * when that call's callback answers.
     */
    @SuppressLint("CheckResult")
    private void showCollectionDialog() {
        MaterialSaveGroupDialog savedGroupDialog = (MaterialSaveGroupDialog) requireFragmentManager().findFragmentByTag("MaterialSaveGroupDialog");
        if (savedGroupDialog != null) {
            requireFragmentManager().beginTransaction().remove(savedGroupDialog).commitAllowingStateLoss();
        }
        final MaterialSaveGroupDialog fragment = new MaterialSaveGroupDialog();
        fragment.setOnConfirmCallback(result -> {
            viewModel.batchCollect(result, String.valueOf(viewModel.getCurrentImageEntity().getId()), aBoolean -> fragment.dismissDialog());
        });
        fragment.show(requireFragmentManager(), "MaterialSaveGroupDialog");
    }

    @Override
    public int layoutResourseId() {
        return R.layout.material_preview_picture_fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Reached only when load-more was enabled by the argument. It resets the footer, opens the
     * recommendation screen for the same entity, and finishes this activity so the preview is not
     * left behind it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LantalixUtilKt.trackEventBasic(requireContext(), "M_素材广场_条目详情_更多素材条目");
        refreshLayout.finishLoadMore();
        MaterialRecommentActivity.start(requireContext(), viewModel.getMaterialLiveData().getValue());
        requireActivity().finish();
    }

    @Override
    public Class<MaterialPreviewPictureViewModel> viewModelClass() {
        return MaterialPreviewPictureViewModel.class;
    }
}
