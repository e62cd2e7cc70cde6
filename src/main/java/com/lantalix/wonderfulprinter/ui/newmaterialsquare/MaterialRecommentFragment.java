/*
 * Shows up to four materials recommended for one material passed in through the fragment
 * arguments, and lets the user pick one to open in a detail dialog. onInit reads the entity,
 * starts loadRecomment and wires the slot, back and reload listeners. loadRecomment shows a
 * progress dialog and asks SharedMaterialRepository for recommendations, using the search or the
 * normal call depending on the search screen flag. Its callback switches between the no-data text,
 * the load-failed block and the content layout, and on success stores the results in
 * recommentDatas and fills the slots. Tapping a slot posts the matching entity on EventBus and
 * finishes the host activity.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBinding;
import com.lantalix.wonderfulprinter.databinding.MaterialRecommentFragmentBinding;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.search.SearchMaterialFragment;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class MaterialRecommentFragment extends BaseFragment<MaterialRecommentViewModel, MaterialRecommentFragmentBinding> {

    /**
     * Results of the latest successful load, in result order; the slot click handlers index into
     * it by position, so it is null until the first success and is replaced on each reload.
     */
    private List<MaterialSquareListEntity> recommentDatas;

    public static MaterialRecommentFragment newInstance() {
        MaterialRecommentFragment fragment = new MaterialRecommentFragment();
        return fragment;
    }
    /**
     * Stores the entity as a Parcelable under the same key that onInit reads back, so the two keys
     * must stay equal.
     */
    public static MaterialRecommentFragment newInstance(MaterialSquareListEntity entity) {
        MaterialRecommentFragment fragment = new MaterialRecommentFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("MATERIAL_DETAIL_ENTITY", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.material_recomment_fragment;
    }

    @Override
    public Class<MaterialRecommentViewModel> viewModelClass() {
        return MaterialRecommentViewModel.class;
    }

    @Override
    public void initImmersionBar() {
        // Black status bar with light status icons, with the content kept clear of the system
        // bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onInit() {
        Bundle bundle = requireArguments();
        MaterialSquareListEntity squareListEntity = bundle.getParcelable("MATERIAL_DETAIL_ENTITY");
        // Without an entity nothing is loaded and no listener is set, so after the message the
        // screen stays as inflated.
        if (squareListEntity==null){
            ToastUtils.showShort(R.string.get_material_entity_failed);
            return;
        }
        loadRecomment(squareListEntity);


        // The slot-to-index mapping must match the order in which success fills the slots: first,
        // third, fourth, then second hold results 0 to 3.
        dataBinding.includeFirst.getRoot().setOnClickListener(v -> showMaterialBottomDialog(0));
        dataBinding.includeThird.getRoot().setOnClickListener(v -> showMaterialBottomDialog(1));
        dataBinding.includeFourth.getRoot().setOnClickListener(v -> showMaterialBottomDialog(2));
        dataBinding.includeSecond.getRoot().setOnClickListener(v -> showMaterialBottomDialog(3));
        dataBinding.imageViewBack.setOnClickListener(v -> requireActivity().finish());
        // Reload repeats the same request for the same entity, and recommentDatas is replaced only
        // if it succeeds.
        dataBinding.textViewReload.setOnClickListener(v->{
            PrintUtils.animateScaleDefault(dataBinding.textViewReload);
            loadRecomment(squareListEntity);
        });

    }

    /**
     * Each callback branch fades the three state views so that exactly one of them is visible,
     * then closes the progress dialog opened here.
     */
    private void loadRecomment(MaterialSquareListEntity squareListEntity) {
        showCustomProgressDialog(R.string.loading);
        LoadRecommentMaterialCallback<List<MaterialSquareListEntity>> listLoadRecommentMaterialCallback = new LoadRecommentMaterialCallback<List<MaterialSquareListEntity>>() {
                    @Override
                    public void empty() {
                        PrintUtils.setViewVisibilityFade(dataBinding.loadFailedBlock, View.GONE);
                        PrintUtils.setViewVisibilityFade(dataBinding.textViewNoMoreData, View.VISIBLE);
                        PrintUtils.setViewVisibilityFade(dataBinding.constraintLayout, View.GONE);
                        dismissCustomProgressDialog();
                    }

                    @Override
                    public void error() {
                        PrintUtils.setViewVisibilityFade(dataBinding.loadFailedBlock, View.VISIBLE);
                        PrintUtils.setViewVisibilityFade(dataBinding.textViewNoMoreData, View.GONE);
                        PrintUtils.setViewVisibilityFade(dataBinding.constraintLayout, View.GONE);
                        dismissCustomProgressDialog();
                    }

                    @Override
                    public void success(List<MaterialSquareListEntity> result) {
                        // A fresh list on every success, so a reload never appends to old results;
                        // the capacity of 4 is only a size hint, and longer results are copied
                        // whole.
                        recommentDatas=new ArrayList<>(4);
                        recommentDatas.addAll(result);

                        // A size of 0 fills no slot, yet the content layout is still made visible
                        // below; sizes above 4 fill all four. For example, 3 results fill first,
                        // third and fourth and hide second.
                        dataBinding.includeFirst.getRoot().setVisibility(View.INVISIBLE);
                        dataBinding.includeSecond.getRoot().setVisibility(View.INVISIBLE);
                        dataBinding.includeThird.getRoot().setVisibility(View.INVISIBLE);
                        dataBinding.includeFourth.getRoot().setVisibility(View.INVISIBLE);
                        // The cases are cumulative: each size fills the slots of the size below
                        // plus one more, and the fourth result goes to the second slot rather than
                        // the last.
                        switch (Math.min(result.size(), 4)) {
                            case 1:
                                setDataToRecommentView(dataBinding.includeFirst, result.get(0));
                                break;
                            case 2:
                                setDataToRecommentView(dataBinding.includeFirst, result.get(0));
                                setDataToRecommentView(dataBinding.includeThird, result.get(1));
                                break;
                            case 3:
                                setDataToRecommentView(dataBinding.includeFirst, result.get(0));
                                setDataToRecommentView(dataBinding.includeThird, result.get(1));
                                setDataToRecommentView(dataBinding.includeFourth, result.get(2));
                                break;
                            case 4:
                                setDataToRecommentView(dataBinding.includeFirst, result.get(0));
                                setDataToRecommentView(dataBinding.includeThird, result.get(1));
                                setDataToRecommentView(dataBinding.includeFourth, result.get(2));
                                setDataToRecommentView(dataBinding.includeSecond, result.get(3));
                                break;
                            default:
                                break;
                        }
                        PrintUtils.setViewVisibilityFade(dataBinding.loadFailedBlock, View.GONE);
                        PrintUtils.setViewVisibilityFade(dataBinding.textViewNoMoreData, View.GONE);
                        PrintUtils.setViewVisibilityFade(dataBinding.constraintLayout, View.VISIBLE);
                        dismissCustomProgressDialog();

                    }
                };
        // The search flag is read on every load, reloads included, to choose which repository call
        // supplies the recommendations.
        if (SearchMaterialFragment.Companion.isFromSearch()){
            SharedMaterialRepository.loadRecommentMaterialForSearch(squareListEntity, listLoadRecommentMaterialCallback);
        }else {
            SharedMaterialRepository.loadRecommentMaterial(squareListEntity, listLoadRecommentMaterialCallback);
        }
    }

    /**
     * 展示详情底部弹窗
     * @param position 第几个
     */
    private void showMaterialBottomDialog(int position) {
        // position is the slot's index into recommentDatas as set in onInit; the event is posted
        // before the activity finishes, so subscribers get the entity while this screen closes.
        EventBus.getDefault().post(new Event.showMaterialDetailBottomDialogEvent(recommentDatas.get(position)));
        requireActivity().finish();
    }

    /**
     * The first image's URL is loaded; an entity without images loads none. The title shows the
     * like count and the subtitle the image count.
     */
    private void setDataToRecommentView(IncludeRecommentMaterialBinding binding, MaterialSquareListEntity entity) {
        // Fading the root in here is what reveals a slot that success first made invisible; slots
        // never passed to this method stay invisible.
        PrintUtils.setViewVisibilityFade(binding.getRoot(), View.VISIBLE);
        // Both counts go through PrintUtils.formatCount before binding, so the layout receives the
        // formatted values, not the raw numbers.
        binding.setTitle(PrintUtils.formatCount(entity.getLike_count()));
        binding.setSubtitle(PrintUtils.formatCount(entity.getImages().size()));
        Glide.with(binding.pictureImage).load(entity.getImages().isEmpty() ? null : entity.getImages().get(0).getUrl()).into(binding.pictureImage);
    }

}
