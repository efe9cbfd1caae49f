/*
 * Renders TimeEntity options as a selectable list. The show flag gives the chosen row a main check
 * color background with white text, and the others a white background with color_444444 text.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.TimeEntity;

import java.util.List;

public class TimeAdapter extends b<TimeEntity, c> {

    public TimeAdapter(List<TimeEntity> data) {
        super(R.layout.item_ip_time, data);
    }

    @Override
    protected void a(c helper, TimeEntity item) {
        TextView textView = helper.b(R.id.tv_time_name);
        textView.setText(item.getName());
        // Both branches set both colors, so reused rows lose any earlier highlight.
        if (item.isShow()) {
            textView.setBackgroundColor(b_3.getResources().getColor(R.color.main_text_check_color));
            textView.setTextColor(b_3.getResources().getColor(R.color.color_white));
        } else {
            textView.setBackgroundColor(b_3.getResources().getColor(R.color.color_white));
            textView.setTextColor(b_3.getResources().getColor(R.color.color_444444));
        }


    }
}
