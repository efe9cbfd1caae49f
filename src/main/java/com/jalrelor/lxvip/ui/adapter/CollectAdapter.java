/*
 * Renders each CollectEntity row: the name is handed to helper.a with tv_collect_name, and the
 * rl_group_delete layout is shown or hidden from the entity's show flag. The first row keeps the
 * layout hidden whatever its flag.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.CollectEntity;

import java.util.List;

public class CollectAdapter extends b<CollectEntity, c> {

    public CollectAdapter(List<CollectEntity> data) {
        super(R.layout.item_model_collect, data);
    }

    @Override
    protected void a(c helper, CollectEntity item) {
        helper.a(R.id.tv_collect_name, item.getName()).a(R.id.rl_group_delete);
        RelativeLayout relativeLayout = helper.b(R.id.rl_group_delete);
        if (helper.getAdapterPosition() == 0) {
            relativeLayout.setVisibility(View.GONE);
        }else {
            // Both branches set the visibility explicitly, so a reused row that was showing the
            // delete group is reset.
            if (item.isShow()) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
        }

    }
}
