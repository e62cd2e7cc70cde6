/*
 * List adapter for material posts that picks one of three item layouts by image count and fills it
 * with up to two hashtag labels, picture cells sized from the screen width, and read, collection
 * and print counts formatted by PrintUtils. The delegate's type number drives the switch in
 * convert, which hands two-image items to initTypeTwo and items with three or more images to
 * initTypeMore. Both helpers read images by index, relying on the counts the delegate guaranteed.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class MaterialListAdapter extends BaseQuickAdapter<MaterialSquareListEntity, BaseViewHolder> {

    public MaterialListAdapter(int layoutResId, @Nullable List<MaterialSquareListEntity> data) {
        super(layoutResId, data);
        // Must be set before getMultiTypeDelegate is used below, and the type numbers returned
        // here must match the registered layouts and the cases in convert.
        setMultiTypeDelegate(new MultiTypeDelegate<MaterialSquareListEntity>() {
            @Override
            public int getItemType(MaterialSquareListEntity entity) {
                // A null list counts as zero images, so it lands in the single-picture layout.
                int imageCount = entity.getImages() != null ? entity.getImages().size() : 0;
                // For example, 0 or 1 images give type 1, 2 give type 2, and 5 give type 3.
                if (imageCount == 0 || imageCount == 1) {
                    return 1;
                } else if (imageCount == 2) {
                    return 2;
                } else {
                    return 3;
                }
            }
        });

        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_material_list_picture_one)
                .registerItemType(2, R.layout.item_material_list_picture_two)
                .registerItemType(3, R.layout.item_material_list_picture_more);
    }

    /**
     * Values of 999 or less, negatives included, come back unchanged.
     */
    private String converCountToString(int count) {
        if (count <= 999) {
            return String.valueOf(count);
        } else if (count >= 10000) {
            return count + "k";
        } else {
            // For 1000 to 9999, the second character of the decimal string is the hundreds digit:
            // 2345 becomes "2.3k" and 2045 becomes "2k".
            String hundredString = String.valueOf(String.valueOf(count).toCharArray()[1]);
            if ("0".equals(hundredString)) {
                return (count / 1000) + "k";
            } else {
                return (count / 1000) + "." + hundredString + "k";
            }
        }
    }

    private void initTypeMore(@NonNull BaseViewHolder helper, List<CommunityImagesBean> images) {
        ImageView imageView = helper.getView(R.id.image_view_picture_one);
        ImageView imageView2 = helper.getView(R.id.image_view_picture_two);
        ImageView imageView3 = helper.getView(R.id.image_view_picture_three);
        // The large side is 0.6698 of this width; for example, 1000 gives 669 after truncation.
        // Each small side is (large - SizeUtils.dp2px(4.0F)) / 2, so the two small tiles plus their
        // SizeUtils.dp2px(2.0F) margins line up with the large tile's height.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0F);
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) imageView2.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) imageView3.getLayoutParams();
        layoutParams1.height = (int) (width * 0.6698F);
        layoutParams1.width = (int) (width * 0.6698F);
        layoutParams1.rightMargin = SizeUtils.dp2px(2.0F);
        int pictureWidth = (layoutParams1.height - SizeUtils.dp2px(4.0F)) / 2;
        layoutParams2.width = pictureWidth;
        layoutParams2.height = pictureWidth;
        layoutParams3.height = pictureWidth;
        layoutParams3.width = pictureWidth;
        int margin = SizeUtils.dp2px(2.0F);
        layoutParams2.leftMargin = margin;
        layoutParams3.leftMargin = margin;
        layoutParams2.bottomMargin = margin;
        layoutParams3.topMargin = margin;
        layoutParams1.rightMargin = margin;
        imageView.setLayoutParams(layoutParams1);
        imageView2.setLayoutParams(layoutParams2);
        imageView3.setLayoutParams(layoutParams3);

        // setGone shows the container only when its flag is true, so the overflow count appears
        // for four or more images; the text is set to the total either way.
        helper.setGone(R.id.more_picture_container, images.size() > 3)
                .setText(R.id.text_view_count, String.valueOf(images.size()));

        // The delegate sends only lists of three or more here, so indexes 0 to 2 exist.
        loadImage(imageView, images.get(0).getPreview_url());
        loadImage(imageView2, images.get(1).getPreview_url());
        loadImage(imageView3, images.get(2).getPreview_url());
    }

    private void initTypeTwo(@NonNull BaseViewHolder helper, List<CommunityImagesBean> images) {
        ImageView imageView = helper.getView(R.id.image_view_picture_one);
        ImageView imageView2 = helper.getView(R.id.image_view_picture_two);
        // Each square is half of the screen width minus 60dp: a 1080px screen with 60dp equal to
        // 180px gives 450px per side.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0F)) / 2;
        // layoutParams1 belongs to the second view and layoutParams2 to the first; both get the
        // same square size, so the naming has no effect.
        ViewGroup.LayoutParams layoutParams1 = imageView2.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = width;
        layoutParams2.width = width;
        layoutParams2.height = width;
        imageView.setLayoutParams(layoutParams2);
        imageView2.setLayoutParams(layoutParams1);

        // The delegate's type 2 guarantees exactly two images.
        loadImage(imageView, images.get(0).getPreview_url());
        loadImage(imageView2, images.get(1).getPreview_url());
    }

    private void loadImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url).into(imageView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialSquareListEntity item) {
        // Null and empty label lists both hide the label view.
        boolean haveLabels = item.getLabels() != null && item.getLabels().size() > 0;
        helper.setGone(R.id.text_view_label, haveLabels);
        if (haveLabels) {
            List<MaterialSquareListEntity.LabelsBean> labelList = item.getLabels();
            StringBuilder labelStringBuilder = new StringBuilder();
            // At most the first two labels are shown: [a, b, c] becomes "#a #b " with a trailing
            // space.
            int labelLength = labelList.size() > 2 ? 2 : labelList.size();
            for (int i = 0; i < labelLength; i++) {
                labelStringBuilder.append("#")
                        .append(labelList.get(i).getName())
                        .append(" ");
            }
            helper.setText(R.id.text_view_label, labelStringBuilder.toString());
        }

        // Reads the type the delegate assigned, which is always one of the three registered
        // layouts.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 1:
                ImageView imageView = helper.getView(R.id.image_view_picture_one);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // A single picture fills a square whose side is the screen width minus 56dp.
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56.0F);
                layoutParams.width = width;
                layoutParams.height = width;
                imageView.setLayoutParams(layoutParams);
                // When the list is null or empty, the URL passed on is null.
                loadImage(imageView, item.getImages() != null && !item.getImages().isEmpty()
                        ? item.getImages().get(0).getPreview_url() : null);
                break;
            case 2:
                initTypeTwo(helper, item.getImages());
                break;
            case 3:
                initTypeMore(helper, item.getImages());
                break;
        }

        // Counts are formatted by PrintUtils.formatCount, not by converCountToString in this
        // class.
        helper.setText(R.id.text_view_look_count, PrintUtils.formatCount(item.getRead_count()))
                .setText(R.id.text_view_collection_count, PrintUtils.formatCount(item.getCollection_count()))
                .setText(R.id.text_view_print_count, PrintUtils.formatCount(item.getPrint_count()));

    }
}
