/*
 * Renders ModelProvince entries in the same selectable style as the city list, showing each
 * region. The show flag decides between a package_name background with white text and a white
 * background with color_222222 text.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.ModelProvince;

import java.util.List;

public class ModelProvinceAdapter extends b<ModelProvince, c> {

    public ModelProvinceAdapter(List<ModelProvince> data) {
        super(R.layout.item_model_province, data);
    }

    @Override
    protected void a(c helper, ModelProvince item) {
        TextView textView = helper.b(R.id.tv_proinvce_name);
        textView.setText(item.getRegion());
        // Setting both states on each bind resets views the list reuses from other rows.
        if (item.isShow()) {
            textView.setBackgroundColor(b_3.getResources().getColor(R.color.package_name));
            textView.setTextColor(b_3.getResources().getColor(R.color.color_white));
        } else {
            textView.setBackgroundColor(b_3.getResources().getColor(R.color.color_white));
            textView.setTextColor(b_3.getResources().getColor(R.color.color_222222));
        }

    }
}
