package com.lantalix.wonderfulprinter.ui.message;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.SystemMessageEntity;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;

/**
 * One row per system message: its time and its text. A tap on the text goes to the fragment's
 * child-click listener, which runs the message's action.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageEntity, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.adapter_system_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessageEntity item) {
        helper.setText(R.id.tv_date, item.getCreated_at() == null ? "" : DateTimeUtils.formatChatTime(item.getCreated_at()))
                .setText(R.id.tv_content, item.getContent());
        helper.addOnClickListener(R.id.tv_content);
    }
}
