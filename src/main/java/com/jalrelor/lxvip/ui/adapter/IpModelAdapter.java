/*
 * Fills an item_ip_model row for an IpModelEntity with its remark, mark, region and city, expiry
 * and last use time. It then sets the collected look and the time panel from the entity's flags. A
 * collected row (isCollect 1) gets a trailing note icon and a selected collect image. A row whose
 * show flag is set reveals ll_ip_time with an animation and disables the more button.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.IpModelEntity;
import com.jalrelor.lxvip.utils.common.RandomUtils;

import java.util.List;

public class IpModelAdapter extends b<IpModelEntity, c> {

    public IpModelAdapter(List<IpModelEntity> data) {
        super(R.layout.item_ip_model, data);
    }

    @Override
    protected void a(c helper, IpModelEntity item) {
        ImageView ivModeCollect = helper.b(R.id.iv_model_collect);
        ImageView ivModelMore = helper.b(R.id.iv_model_more);
        TextView tvNote = helper.b(R.id.tv_model_note);
        LinearLayout llIpTime = helper.b(R.id.ll_ip_time);

        // A remark of "0" is shown as empty text. updateTime is in seconds and is multiplied by
        // 1000 for formatTime, so 1500 becomes 1500000 ms, while 0 or less shows the not-yet-used
        // text instead.
        helper.a(R.id.tv_model_note, item.getRemark().equals("0") ? "" : item.getRemark())
                .a(R.id.tv_model_ip, item.getMark())
                .a(R.id.tv_model_address, item.getRegion() + "  " + item.getCity())
                .a(R.id.tv_model_expire, item.getMarkExpireTime())
                .a(R.id.tv_model_time, item.getUpdateTime() > 0 ? RandomUtils.formatTime(Long.valueOf(item.getUpdateTime())*1000, RandomUtils.TIME_FORMAT) : "暂无使用")
                .a(R.id.iv_model_more).a(R.id.rl_model_collect).a(R.id.tv_model_note);
        if (item.getIsCollect() == 1) {
            Drawable drawable = b_3.getResources().getDrawable(R.drawable.line_model_note);
            // setCompoundDrawables uses the drawable's bounds as they stand, so they are set to
            // its minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvNote.setCompoundDrawables(null, null, drawable, null);
            ivModeCollect.setSelected(true);
        } else {
            tvNote.setCompoundDrawables(null, null, null, null);
            ivModeCollect.setSelected(false);
        }

        if (item.isShow()) {
            llIpTime.setVisibility(View.VISIBLE);
            llIpTime.startAnimation(AnimationUtils.loadAnimation(b_3, R.anim.translate_star));
            ivModelMore.setEnabled(false);
        } else {
            ivModelMore.setEnabled(true);
            llIpTime.setVisibility(View.GONE);
        }
    }
}
