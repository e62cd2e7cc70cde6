/*
 * Shows function entries as icon-and-label cells and forwards each tap to the click listener
 * stored on that entry's bean.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FunctionBean;

public class FunctionAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public void convert(BaseViewHolder baseViewHolder, FunctionBean bean) {
        ((ImageView) baseViewHolder.getView(R.id.image_view_function)).setBackgroundResource(bean.getDrawableResId());
        ((TextView) (baseViewHolder.getView(R.id.tv_function))).setText(bean.getNameResId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Looks the bean up by the tapped index in mData; entries without a listener ignore the
        // tap.
        FunctionBean bean = mData.get(i);
        View.OnClickListener clickListener = bean.getClickListener();
        if (clickListener != null) {
            clickListener.onClick(view);
        }

    }
    protected FunctionAdapter() {
        super(0);
    }
}
