/*
 * Builds a material detail page at runtime from the entity that MaterialDetailViewModel loads.
 * onInit observes the view model's LiveData and then requests the id from its arguments. When the
 * entity arrives, the title is set and, for each item, a title text, a content text and one
 * shadowed card per post with images are appended to contentBlock. Cards pick a one-, two- or
 * multi-image layout by image count and open MaterialDetailBottomDialog when tapped. The choosy
 * link is hidden when the hosting activity was started with FROM_CHOOSY.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.MaterialDetailFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.MaterialDetailEntity;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;

import java.util.List;

public class MaterialDetailFragment extends BaseFragment<MaterialDetailViewModel, MaterialDetailFragmentBinding> {
    /**
     * The id is stored in the arguments and read back in onInit, so it survives recreation.
     */
    public static MaterialDetailFragment newInstance(int id) {
        MaterialDetailFragment fragment = new MaterialDetailFragment();
        Bundle args  = new Bundle();
        args.putInt("MATERIAL_BANNER_DETAIL_ID",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<MaterialDetailViewModel> viewModelClass() {
        return MaterialDetailViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.material_detail_fragment;
    }

    @Override
    public void onInit() {
        // The observer is registered before the load starts. A null entity ends with a toast, and
        // dismissCustomProgressDialog is reached only for a non-null entity. Views are appended,
        // not replaced, so each emission adds another set.
        viewModel.getMaterialDetailEntityMutableLiveData().observe(getViewLifecycleOwner(), entity -> {
            if (entity==null){
                ToastUtils.showShort(R.string.load_material_failed);
                return;
            }
            dataBinding.textViewTitle.setText(entity.getTitle());

            // For each item, the title and content views are added only when non-empty, followed
            // by that item's post cards.
            for (int i = 0; i < entity.getItems().size(); i++) {
                MaterialDetailEntity.ItemsBean itemsBean = entity.getItems().get(i);

                if (!TextUtils.isEmpty(itemsBean.getTitle())){
                    dataBinding.contentBlock.addView(buildTitleView(itemsBean.getTitle()));
                }

                if (!TextUtils.isEmpty(itemsBean.getContent())){
                    dataBinding.contentBlock.addView(buildContentView(itemsBean.getContent()));
                }

                // Null posts and posts without images are skipped. The last-card flag compares j
                // against the full list size, skipped posts included.
                for (int j = 0; j < itemsBean.getMaterial_posts().size(); j++) {
                    MaterialSquareListEntity materialEntity = itemsBean.getMaterial_posts().get(j);
                    if (materialEntity!=null&&!materialEntity.getImages().isEmpty()){
                        dataBinding.contentBlock.addView(buildMaterialView(materialEntity,j+1>=itemsBean.getMaterial_posts().size()));
                    }
                }
            }
            dismissCustomProgressDialog();
        });

        // getInt returns 0 when the key is absent.
        viewModel.loadMaterialDetail(requireArguments().getInt("MATERIAL_BANNER_DETAIL_ID"));

        dataBinding.imageViewBack.setOnClickListener(v -> requireActivity().finish());

        // Reads the activity's intent, not this fragment's arguments, because startFromChoosy puts
        // the flag there.
        if (requireActivity().getIntent().getBooleanExtra("FROM_CHOOSY", false)){
            dataBinding.tvLookChoosy.setVisibility(View.GONE);
        }
        dataBinding.tvLookChoosy.setOnClickListener(v -> ChoosyMaterialActivity.Companion.start(requireContext()));
    }

    /**
     * Section heading: full width, 17sp, bold, dark text.
     */
    private View buildTitleView(String title){
        TextView textView = new TextView(requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ColorUtils.getColor(R.color.text_view_color_2d2d2d));
        textView.setText(title);
        return textView;
    }

    /**
     * Body text at 14sp with 8dp extra line spacing. The 17dp top padding separates it from the
     * view above.
     */
    private View buildContentView(String content){
        TextView textView = new TextView(requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(14);
        textView.setLineSpacing(SizeUtils.dp2px(8),1.0f);
        textView.setPadding(0,SizeUtils.dp2px(17),0,0);
        textView.setTextColor(ColorUtils.getColor(R.color.text_view_color_2d2d2d));
        textView.setText(content);
        return textView;
    }

    /**
     * Labels render as at most the first two, each written "#name " with a trailing space. For
     * example, labels A, B and C give "#A #B ".
     */
    private View buildMaterialView(MaterialSquareListEntity entity,boolean isLastEntity){
        View view  = null;

        StringBuilder sb = new StringBuilder();
        if (entity.getLabels()!=null&&entity.getLabels().size()>0){
            List<MaterialSquareListEntity.LabelsBean> tempBeans = entity.getLabels();
            int size = tempBeans.size()>2?2:tempBeans.size();
            for (int i = 0; i < size; i++) {
                sb.append("#").append(tempBeans.get(i).getName()).append(" ");
            }
        }

        // Layout is chosen by image count: one, two, or the default for three or more. The default
        // branch reads images 0 to 2. Callers skip posts with no images.
        switch (entity.getImages().size()){
            case 1:
                view = getLayoutInflater().inflate(R.layout.item_material_list_picture_one,null);
                ImageView imageViewPictureOne =  view.findViewById(R.id.image_view_picture_one);
                ViewGroup.LayoutParams layoutParams = imageViewPictureOne.getLayoutParams();
                // A single image is shown square, its side being the screen width minus 56dp.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56);
                layoutParams.height = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56);
                imageViewPictureOne.setLayoutParams(layoutParams);
                loadImage(imageViewPictureOne,entity.getImages().get(0).getUrl());
                break;
            case 2:
                view = getLayoutInflater().inflate(R.layout.item_material_list_picture_two,null);
                initTypeTwo(view,entity.getImages());
                break;
            default:
                view = getLayoutInflater().inflate(R.layout.item_material_list_picture_more,null);
                initTypeMore(view,entity.getImages());
                break;
        }



        // All three layouts share these view ids. The look, collection and print counts are always
        // hidden on this page.
        TextView textViewTag = view.findViewById(R.id.text_view_label);
        textViewTag.setText(sb.toString());
        view.findViewById(R.id.text_view_look_count).setVisibility(View.GONE);
        view.findViewById(R.id.text_view_collection_count).setVisibility(View.GONE);
        view.findViewById(R.id.text_view_print_count).setVisibility(View.GONE);
        view.setOnClickListener(v -> {
            showDialogEvent(entity);
        });

        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(SizeUtils.dp2px(12),SizeUtils.dp2px(16),SizeUtils.dp2px(12),0);
        // Wraps the card in a ShadowLayout with a 32dp top margin. The 52dp bottom margin applies
        // only to the last post of an item.
        ShadowLayout shadowLayout = new ShadowLayout(requireContext());
        ViewGroup.MarginLayoutParams shadowLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        shadowLayoutParams.setMargins(0,SizeUtils.dp2px(32),0,isLastEntity?SizeUtils.dp2px(52):0);
        shadowLayout.setLayoutParams(shadowLayoutParams);
        shadowLayout.setmShadowLimit(6);
        shadowLayout.setmCornerRadius(SizeUtils.dp2px(12));
        shadowLayout.addView(view);
        shadowLayout.setmShadowColor(0x1A979797);
        return shadowLayout;
    }

    /**
     * Replaces any dialog already under the tag. It passes false as the goto-recomment flag, which
     * the dialog forwards to the preview.
     */
    public void showDialogEvent(MaterialSquareListEntity entity){
        Fragment tempDlg = requireFragmentManager().findFragmentByTag("MaterialDetailBottomDialog");
        if (tempDlg != null) {
            requireFragmentManager().beginTransaction().remove(tempDlg).commitAllowingStateLoss();
        }
        MaterialDetailBottomDialog bottomDialog = MaterialDetailBottomDialog.newInstance(entity,false);
        bottomDialog.show(requireFragmentManager(),"MaterialDetailBottomDialog");
    }

    private void initTypeMore(View view, List<CommunityImagesBean> imagesBeans){
        ImageView imageViewOne = view.findViewById(R.id.image_view_picture_one);
        ImageView imageViewTwo = view.findViewById(R.id.image_view_picture_two);
        ImageView imageViewThree = view.findViewById(R.id.image_view_picture_three);
        // Large square = 0.6698 × materialWidth; e.g. a width of 1000 gives 669. Each small square
        // is (669 - SizeUtils.dp2px(4)) / 2, so the two stacked with their SizeUtils.dp2px(2) margins come out at
        // about the large square's height.
        int materialWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60) - 12;
        ViewGroup.MarginLayoutParams layoutParamsTwo = (ViewGroup.MarginLayoutParams) imageViewTwo.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParamsOne = (ViewGroup.MarginLayoutParams) imageViewOne.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParamsThree = (ViewGroup.MarginLayoutParams) imageViewThree.getLayoutParams();

        layoutParamsOne.width =(int) (materialWidth * 0.6698f);
        layoutParamsOne.height = (int) (materialWidth * 0.6698f);

        layoutParamsTwo.width = (layoutParamsOne.height-SizeUtils.dp2px(4))/2;
        layoutParamsTwo.height = (layoutParamsOne.height-SizeUtils.dp2px(4))/2;

        layoutParamsThree.width = layoutParamsTwo.width;
        layoutParamsThree.height = layoutParamsTwo.height;

        // A 2dp gap separates the large square from the small column and the two stacked small
        // squares from each other.
        int margin_2_dp = SizeUtils.dp2px(2);


        layoutParamsTwo.leftMargin = margin_2_dp;
        layoutParamsThree.leftMargin = margin_2_dp;

        layoutParamsOne.rightMargin = margin_2_dp;

        layoutParamsTwo.bottomMargin = margin_2_dp;
        layoutParamsThree.topMargin = margin_2_dp;



        imageViewOne.setLayoutParams(layoutParamsOne);
        imageViewTwo.setLayoutParams(layoutParamsTwo);
        imageViewThree.setLayoutParams(layoutParamsThree);

        // The more-pictures badge appears only when there are more than three images and shows the
        // total count. For example, five images show "5" over the three visible ones.
        view.findViewById(R.id.more_picture_container).setVisibility(imagesBeans.size()>3?View.VISIBLE:View.GONE);
        TextView textViewCount = view.findViewById(R.id.text_view_count);
        textViewCount.setText(String.valueOf(imagesBeans.size()));

        loadImage(imageViewOne,imagesBeans.get(0).getUrl());
        loadImage(imageViewTwo,imagesBeans.get(1).getUrl());
        loadImage(imageViewThree,imagesBeans.get(2).getUrl());
    }

    private void initTypeTwo(View view,List<CommunityImagesBean> imagesBeans){
        ImageView imageViewOne = view.findViewById(R.id.image_view_picture_one);
        ImageView imageViewTwo = view.findViewById(R.id.image_view_picture_two);
        // Sizes two equal squares at half of (screen width minus 60dp), less 12px. For example, a
        // 1080px width at 3x density gives (1080 - 180) / 2 - 12 = 438px.
        int materialWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
        int singleProjectList = materialWidth / 2 - 12;
        ViewGroup.MarginLayoutParams layoutParamsTwo = (ViewGroup.MarginLayoutParams) imageViewTwo.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParamsOne = (ViewGroup.MarginLayoutParams) imageViewOne.getLayoutParams();
        layoutParamsTwo.width = singleProjectList;
        layoutParamsTwo.height = singleProjectList;

        layoutParamsOne.width = singleProjectList;
        layoutParamsOne.height = singleProjectList;

        layoutParamsTwo.leftMargin = SizeUtils.dp2px(2);
        layoutParamsOne.rightMargin = SizeUtils.dp2px(2);



        imageViewOne.setLayoutParams(layoutParamsOne);
        imageViewTwo.setLayoutParams(layoutParamsTwo);

        loadImage(imageViewOne,imagesBeans.get(0).getUrl());
        loadImage(imageViewTwo,imagesBeans.get(1).getUrl());
    }

    /**
     * Glide.with(View) ties the request to the lifecycle of the fragment or activity holding the
     * view.
     */
    private void loadImage(ImageView imageView,String url){

        Glide.with(imageView).load(url).into(imageView);
    }
}
