/*
 * Supplies the nested server grid that ProvinceAdapter builds for an expanded province, showing
 * each ServListBean name with tv_ctiy in layout item_city. Taps are handled by the listener
 * ProvinceAdapter attaches.
 */
package com.jalrelor.lxvip.ui.adapter;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.NewLineMode;

import java.util.List;

/**
 * 线路转接服务选择省市
 *
 */

public class ServerCityAdapter extends b<NewLineMode.RetDataBean.ServListBean, c> {

    public ServerCityAdapter(List<NewLineMode.RetDataBean.ServListBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void a(c helper, NewLineMode.RetDataBean.ServListBean item) {
        helper.a(R.id.tv_ctiy, item.getName());

    }
}
