/*
 * Displays messages as a two-level expandable list of Level0Item headers (view type 0) and
 * ChildMsg bodies (type 1). Each is drawn black when its read flag is "0" and light grey
 * otherwise. Tapping a header calls d with its position when expanded and c when collapsed. Only
 * the second case posts a MessageExpandEvent with the header and position through EventBus.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.a;
import com.chad.library.adapter.base.c;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.event.MessageExpandEvent;
import com.jalrelor.lxvip.model.ChildMsg;
import com.jalrelor.lxvip.model.Level0Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends a<com.chad.library.adapter.base.entity.c, c> {

    public MessageAdapter(List<com.chad.library.adapter.base.entity.c> data) {
        super(data);
        // The numbers 0 and 1 given here with the level 0 and level 1 layouts are the same values
        // the bind switch tests with getItemViewType.
        a(0, R.layout.item_expandable_lv0);
        a(1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void a(final c holder, com.chad.library.adapter.base.entity.c item) {
        switch (holder.getItemViewType()) {
            case 0:
                // The cast relies on every type 0 item being a Level0Item; the arrow shows line_up
                // while expanded and line_down while collapsed.
                final Level0Item level0 = (Level0Item) item;
                holder.a(R.id.tv_title, level0.getTitle())
                        .a(R.id.tv_date, level0.getSend_date())
                        .a(R.id.iv_index, level0.isExpanded() ? R.drawable.line_up : R.drawable.line_down);

                TextView textView = holder.b(R.id.tv_title);
                TextView tvDate = holder.b(R.id.tv_date);
                if(level0.getReadFlag().equals("0")){
                    textView.setTextColor(Color.parseColor("#000000"));
                    tvDate.setTextColor(Color.parseColor("#000000"));
                }else{
                    textView.setTextColor(Color.parseColor("#c6c6c6"));
                    tvDate.setTextColor(Color.parseColor("#c6c6c6"));
                }

                RelativeLayout relativeLayout = holder.b(R.id.rl_bg);
                TextView textView1 = holder.b(R.id.tv_msg_bg);

                // Only the row at layout position 0 shows rl_bg, holding the first character of
                // its title, e.g. "System notice" gives "S"; the title needs at least one
                // character.
                if (holder.getLayoutPosition() == 0) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    textView1.setText(level0.getTitle().substring(0, 1));
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured at bind, so it
                        // stays correct after rows above have been added or removed.
                        int pos = holder.getAdapterPosition();
                        if (level0.isExpanded()) {
                            d(pos);
                        } else {
                            c(pos);
                            EventBus.getDefault().post(new MessageExpandEvent(level0, pos));
                        }
                    }
                });
                break;
            case 1:
                // Child rows must be ChildMsg; they read getRead_flag, while headers read
                // getReadFlag.
                final ChildMsg contentMsg = (ChildMsg) item;
                holder.a(R.id.tv_child_title, contentMsg.getTitle())
                        .a(R.id.tv_child_desc, contentMsg.getContent());

                TextView tvChildTitle = holder.b(R.id.tv_child_title);
                TextView tvChildDesc = holder.b(R.id.tv_child_desc);
                if(contentMsg.getRead_flag().equals("0")){
                    tvChildTitle.setTextColor(Color.parseColor("#000000"));
                    tvChildDesc.setTextColor(Color.parseColor("#000000"));
                }else{
                    tvChildTitle.setTextColor(Color.parseColor("#c6c6c6"));
                    tvChildDesc.setTextColor(Color.parseColor("#c6c6c6"));
                }
                break;
        }
    }
}
