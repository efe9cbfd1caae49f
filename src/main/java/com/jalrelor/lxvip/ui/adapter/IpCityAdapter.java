/*
 * Shows a list of ModelCity rows from layout item_ip_city, handing each city name to helper.a with
 * tv_city_name, with no selection state.
 */
package com.jalrelor.lxvip.ui.adapter;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.ModelCity;

import java.util.List;

public class IpCityAdapter extends b<ModelCity, c> {

    public IpCityAdapter(List<ModelCity> data) {
        super(R.layout.item_ip_city, data);
    }

    @Override
    protected void a(c helper, ModelCity item) {
        helper.a(R.id.tv_city_name,item.getCity());

    }
}
