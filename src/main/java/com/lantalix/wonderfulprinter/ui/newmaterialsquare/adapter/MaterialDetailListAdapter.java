/*
 * Grid adapter that sets each picture cell's height from the image's own proportions at a fixed
 * column width, capped at 1.75 times that width. It then loads the preview with Glide at that
 * size, and items without positive dimensions get a fixed 205dp height.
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

import java.util.List;

public class MaterialDetailListAdapter extends BaseQuickAdapter<CommunityImagesBean, BaseViewHolder> {
    /**
     * Both operands are int, so the division truncates before widening to float. For example, a
     * 1080px screen with 36dp equal to 108px gives (1080 - 108) / 2 = 486.
     */
    private float width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36.0F)) / 2;
    /**
     * Field initializers run in declaration order, so width is already set here; 486 gives 486 *
     * 1.75 = 850.5 pixels.
     */
    private final float maxHeight = (float) (width * 1.75);

    public MaterialDetailListAdapter(int layoutResId, @Nullable List<CommunityImagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityImagesBean item) {
        ImageView imageView = helper.getView(R.id.image_view_picture);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Only a positive width and height can be scaled; zero or negative values fall back to the
        // fixed height.
        if (item.getWidth() > 0 && item.getHeight() > 0) {
            // Example: a 1000x2000 image in a 486px column gives scale 0.486 and height 972, which
            // exceeds 850.5 and is clamped. A 1000x800 image gives 388.8, truncated to 388.
            float scale = width / item.getWidth();
            float height = item.getHeight() * scale;
            if (height > maxHeight) {
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                height = maxHeight;
            }
            layoutParams.height = (int) height;
        } else {
            layoutParams.height = SizeUtils.dp2px(205.0F);
        }
        // The same 6dp margin is applied on both sides.
        layoutParams.leftMargin = SizeUtils.dp2px(6.0F);
        layoutParams.rightMargin = layoutParams.leftMargin;
        imageView.setLayoutParams(layoutParams);
        // The override uses whatever width the layout already had, since only the height is
        // changed above.
        Glide.with(imageView)
                .load(item.getPreview_url())
                .override(layoutParams.width, layoutParams.height)
                .into(imageView);
    }
}
