/*
 * Renders ModelCity entries as a selectable list showing each city name. The show flag picks the
 * highlighted style (package_name background, white text) or the plain one (white background,
 * color_222222 text).
 */
package com.jalrelor.lxvip.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.ModelCity;

import java.util.List;

public class ModelCityAdapter extends b<ModelCity, c> {

    public ModelCityAdapter( List<ModelCity> data) {
        super(R.layout.item_model_city, data);
    }

    @Override
    protected void a(c helper, ModelCity item) {
        TextView textView = helper.b(R.id.tv_city_name);
        textView.setText(item.getCity());
        // Both branches set background and text color, so a reused view never keeps another row's
        // highlight.
        if (item.isShow()) {
            textView.setBackgroundColor(b_3.getResources().getColor(R.color.package_name));
            textView.setTextColor(b_3.getResources().getColor(R.color.color_white));
        } else {
            textView.setBackgroundColor(b_3.getResources().getColor(R.color.color_white));
            textView.setTextColor(b_3.getResources().getColor(R.color.color_222222));
        }

    }
}
