/*
 * Renders a list of plain strings as action-sheet rows, colouring each row by matching its text
 * against string resources and hiding the divider under the last row.
 */
package com.lantalix.wonderfulprinter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;

import java.util.List;

public class ActionSheetAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ActionSheetAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_action_sheet, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        int color = ColorUtils.getColor(R.color.text_color_2d2d2d);
        // Matching is by displayed text: the delete entry and the print-content prompt each get
        // their own colour, and every other entry keeps the default text colour.
        if (StringUtils.getString(R.string.delete).equals(item)) {
            color = ColorUtils.getColor(R.color.text_view_color_FFFF3B30);
        } else if (StringUtils.getString(R.string.select_print_content).equals(item)) {
            color = ColorUtils.getColor(R.color.text_color_999999);
        }
        // setGone here takes a visible flag, so the line shows on every row except the final one,
        // where position + 1 equals the data size.
        baseViewHolder.setText(R.id.tv_content, item).setTextColor(R.id.tv_content, color)
                .setGone(R.id.line, baseViewHolder.getAdapterPosition() + 1 != getData().size());
    }
}
