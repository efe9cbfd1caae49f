/*
 * Shows LineEntity rows from layout item_line, handing each name to helper.a with tv_line; the
 * constructor takes an untyped list.
 */
package com.jalrelor.lxvip.ui.adapter;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.LineEntity;

import java.util.List;

/**
 * 线路Adapter
 */
public class LineAdapter extends b<LineEntity, c> {


    public LineAdapter(List data) {
        super(R.layout.item_line, data);
    }

    @Override
    protected void a(c helper, LineEntity item) {
        helper.a(R.id.tv_line, item.getName());
    }

}
