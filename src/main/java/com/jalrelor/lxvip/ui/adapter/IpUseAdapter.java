/*
 * Renders IpUseEntity choices. The show flag marks a row as chosen, with a visible check image and
 * the main check color; otherwise the check is hidden and the text uses color_444444.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.IpUseEntity;

import java.util.List;

public class IpUseAdapter extends b<IpUseEntity, c> {

    public IpUseAdapter(List<IpUseEntity> data) {
        super(R.layout.item_ip_use, data);
    }

    @Override
    protected void a(c helper, IpUseEntity item) {
        TextView textView = helper.b(R.id.tv_use_name);
        textView.setText(item.getName());
        ImageView imageView = helper.b(R.id.iv_use_check);

        // Both states are set on every bind, so a reused row never keeps a previous row's check.
        if (item.isShow()) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(b_3.getResources().getColor(R.color.main_text_check_color));
        } else {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(b_3.getResources().getColor(R.color.color_444444));
        }


    }
}
