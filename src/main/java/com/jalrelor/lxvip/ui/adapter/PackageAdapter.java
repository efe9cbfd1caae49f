/*
 * Renders PackageEntity offers with the name and a price prefixed by "￥". Positions 0, 1 and 2
 * each get their own top image, button background and left badges. The top image is loaded with
 * Glide into iv_package_bg.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.PackageEntity;

import java.util.List;

public class PackageAdapter extends b<PackageEntity, c> {

    public PackageAdapter(List<PackageEntity> data) {
        super(R.layout.item_package, data);
    }

    @Override
    protected void a(c helper, PackageEntity item) {
        ImageView imageView = helper.b(R.id.iv_package_bg);
        ImageView ivLeftOne = helper.b(R.id.iv_left_one);
        ImageView ivLeftThree = helper.b(R.id.iv_left_three);
        TextView tvSubmit = helper.b(R.id.tv_package_submit);
        helper.a(R.id.tv_package_name, item.getName())
                .a(R.id.tv_package_money, "￥" + item.getShowPrice())
                .a(R.id.tv_package_submit);
        // Stays 0 for position 3 and beyond, where no branch below runs. The badges and button
        // background are then left as they were, and Glide is passed 0, with package_top_one as
        // its placeholder and error image.
        int id = 0;
        // Position 0 shows only iv_left_one, position 1 shows neither badge, and position 2 shows
        // only iv_left_three.
        if (helper.getAdapterPosition() == 0) {
            ivLeftOne.setVisibility(View.VISIBLE);
            ivLeftThree.setVisibility(View.GONE);
            id = R.drawable.package_top_one;
            tvSubmit.setBackground(b_3.getResources().getDrawable(R.drawable.package_btn_one));
        } else if (helper.getAdapterPosition() == 1) {
            ivLeftOne.setVisibility(View.GONE);
            ivLeftThree.setVisibility(View.GONE);
            id = R.drawable.package_top_two;
            tvSubmit.setBackground(b_3.getResources().getDrawable(R.drawable.package_btn_two));
        } else if (helper.getAdapterPosition() == 2) {
            ivLeftOne.setVisibility(View.GONE);
            ivLeftThree.setVisibility(View.VISIBLE);
            id = R.drawable.package_top_three;
            tvSubmit.setBackground(b_3.getResources().getDrawable(R.drawable.package_btn_three));
        }
        Glide.with(b_3).load(id).placeholder(R.drawable.package_top_one).error(R.drawable.package_top_one).into(imageView);

    }
}
