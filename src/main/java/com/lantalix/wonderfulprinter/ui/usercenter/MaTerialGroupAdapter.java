package com.lantalix.wonderfulprinter.ui.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.x_2;
import com.blankj.utilcode.util.z_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialGroupEntity;

public class MaTerialGroupAdapter extends BaseQuickAdapter<MaterialGroupEntity, BaseViewHolder> {


    public MaTerialGroupAdapter(){
        super(R.layout.adapter_material_group);
    }

    private void setHeight(MaterialGroupEntity model,View view) {
        // By operator precedence only z_2.a(18 + 60) is halved, so the width is x_2.e() minus
        // z_2.a(78) / 2.
        float width = x_2.e() - z_2.a(18 + 60) / 2 ;
        float height = z_2.a(60);
        // The size is set on every bind, because rows are recycled.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialGroupEntity item) {
        RequestOptions options = new RequestOptions().l().a0(Integer.MIN_VALUE, Integer.MIN_VALUE).j(R.drawable.loader_failure);
        ImageView imageView = helper.getView(R.id.iv_content_pic);
        // The load starts before setHeight runs, and setHeight only changes the view's layout
        // params.
        Glide.v(mContext).a(options).m(item.getImage_url()).Q0(0.1f).C0(imageView);
        setHeight(item,imageView);
    }
}
