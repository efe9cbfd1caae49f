/*
 * Renders ExceedUserEnetity rows with the login IP prefixed by "IP  " and a pc or phone icon
 * loaded through Glide, and the type string given to the constructor decides which rows are
 * filled. With type "2", only the row at adapter position 0 is filled in, with tv_item_coil hidden
 * and tv_local shown. Any other type fills every row and shows tv_item_coil.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.ExceedUserEnetity;

import java.util.List;

public class ExceedUserAdapter extends b<ExceedUserEnetity, c> {

    /**
     * Fixed at construction and compared with "2" on every bind, so it must not be null.
     */
    private String type;

    public ExceedUserAdapter(List data, String type) {
        super(R.layout.item_coil, data);
        this.type = type;
    }

    @Override
    protected void a(c helper, ExceedUserEnetity item) {
        if (type.equals("2")) {
            if (helper.getAdapterPosition() == 0) {
                helper.a(R.id.tv_item_ip, "IP  " + item.getLogin_ip()).a(R.id.tv_item_coil);
                if (type.equals("2")) {
                    helper.b(R.id.tv_item_coil).setVisibility(View.GONE);
                    helper.b(R.id.tv_local).setVisibility(View.VISIBLE);
                } else {
                    helper.b(R.id.tv_item_coil).setVisibility(View.VISIBLE);
                    helper.b(R.id.tv_local).setVisibility(View.GONE);
                }
                // Only the exact, case-sensitive platform "pc" gets the computer icon; every other
                // value, such as "PC" or "android", gets the phone icon.
                if (item.getPlatform().equals("pc")) {
                    Glide.with(b_3).load(R.drawable.coil_pc).into((ImageView) helper.b(R.id.iv_item_plat));
                } else {
                    Glide.with(b_3).load(R.drawable.coil_phone).into((ImageView) helper.b(R.id.iv_item_plat));
                }
            }
        } else {
            helper.a(R.id.tv_item_ip, "IP  " + item.getLogin_ip()).a(R.id.tv_item_coil);
            helper.b(R.id.tv_item_coil).setVisibility(View.VISIBLE);
            if (item.getPlatform().equals("pc")) {
                Glide.with(b_3).load(R.drawable.coil_pc).into((ImageView) helper.b(R.id.iv_item_plat));
            } else {
                Glide.with(b_3).load(R.drawable.coil_phone).into((ImageView) helper.b(R.id.iv_item_plat));
            }
        }
    }
}
