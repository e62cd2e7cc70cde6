/*
 * Binds each print-history record to a list cell. The cell shows a title looked up from the
 * record's type id, a formatted creation time, a Glide-loaded preview image, checked and selected
 * states, and a tint picked per type id. After starting the image load, convert sizes the image
 * view from the record's own width and height, capped at a fixed maximum. Cells use a view holder
 * subclass that carries the cell's data binding, which convert uses for the state and tint fields.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.AdapterPrintHistoryBinding;
import com.lantalix.wonderfulprinter.entity.PrintHistoryEntity;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

public class PrintHistoryAdapter extends BaseQuickAdapter<PrintHistoryEntity, PrintHistoryAdapter.BaseViewHolder> {

    public PrintHistoryAdapter() {
        super(R.layout.adapter_print_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrintHistoryEntity entity) {
        // The numeric type id is turned into a string because the title lookup takes a string key.
        helper.setText(R.id.tv_name, PrintUtils.getPreviewTitle(entity.getType_id() + ""));
        helper.setText(R.id.tv_time, DateTimeUtils.formatChatTime(entity.getCreated_at()));
        //获取iv
        ImageView mIvAddPic = helper.getView(R.id.iv_content_pic);
        // Integer.MIN_VALUE keeps the image's original size
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .error(R.drawable.loader_failure);

        // The preview URL is used unless it is null or empty, in which case the full image URL is
        // loaded. thumbnail(0.1f) first shows a tenth-size version of the image, and a failed load
        // shows the failure drawable.
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(TextUtils.isEmpty(entity.getPreviewImageUrl()) ? entity.getImage_url() : entity.getPreviewImageUrl())
                .thumbnail(0.1f)
                .into(mIvAddPic);
        // The height is set as soon as the load starts, so the cell's size does not depend on when
        // the image arrives.
        setHeight(entity, mIvAddPic);

        // checked mirrors the record's edit flag and selected mirrors its pick state; both are
        // passed to the layout's binding variables.
        helper.databinding.setChecked(entity.isEdit());
        helper.databinding.setSelected(entity.isSelected());
        // Type ids 1 to 19 each get their own tint on the type marker; any other id, including 0,
        // falls back to white.
        switch (entity.getType_id()) {
            case 1:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#D495F1"));
                break;
            case 2:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#A0C2F9"));
                break;
            case 3:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#20CFCF"));
                break;
            case 4:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#FFB74B"));
                break;
            case 5:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#5BB43B"));
                break;
            case 6:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#F09890"));
                break;
            case 7:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#A6A6A6"));
                break;
            case 8:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#AA6F3B"));
                break;
            case 9:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#3DADF4"));
                break;
            case 10:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#5655FF"));
                break;
            case 11:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#FF6602"));
                break;
            case 12:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#6077B6"));
                break;
            case 13:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#B0E49D"));
                break;
            case 14:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#A347CE"));
                break;
            case 15:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#FFE200"));
                break;
            case 16:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#FF88AB"));
                break;
            case 17:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#C3943A"));
                break;
            case 18:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#CC8A08"));
                break;
            case 19:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#4B5CA3"));
                break;
            default:
                helper.databinding.viewType.setColorFilter(Color.parseColor("#ffffff"));
                break;
        }

    }

    /**
     * Scales the record's height by the ratio of (screen width minus 42dp) / 2 to the record's
     * width, then caps the result at 260dp. For example, on a 1080px-wide screen at density 3,
     * (1080 - 126) / 2 = 477px. A 954x1200 record then gives a ratio of 0.5 and a height of 600px,
     * which is below the 780px cap, so the view is 600px tall. The local named width holds this
     * height.
     */
    private void setHeight(PrintHistoryEntity entity, ImageView ivPhoto) {
        float ratio = (float) ((PrintUtils.getScreenWidth(mContext) - PrintUtils.dpToPxViaTypedValue(mContext, 42)) / 2) / entity.getWidth();
        float imgWidth = entity.getHeight() * ratio;
        float imgHeight = PrintUtils.dpToPx(mContext, 260);

        float width = imgWidth > imgHeight ? imgHeight : imgWidth;
        ViewGroup.LayoutParams params = ivPhoto.getLayoutParams();
        params.height = (int) (width);
        ivPhoto.setLayoutParams(params);
    }

    /**
     * Holds the item view's data binding, created once per holder so convert can set fields
     * without looking up views again.
     */
    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public AdapterPrintHistoryBinding databinding;

        public BaseViewHolder(View view) {
            super(view);
            databinding = (AdapterPrintHistoryBinding) DataBindingUtil.bind(itemView);
        }
    }
}
