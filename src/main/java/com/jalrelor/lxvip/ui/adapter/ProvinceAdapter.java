/*
 * Lists NewLineMode.RetDataBean provinces, each with a name and an arrow. A province whose show
 * flag is set expands into a nested two-column grid of its ServListBean servers, built with
 * ServerCityAdapter. Tapping a server with a non-empty name posts a SelectLineEvent through
 * EventBus with an address, id and agreement type, then finishes ProvinceActivity through
 * ActivityStack. The line type held by LineManager decides which host and port form the address.
 */
package com.jalrelor.lxvip.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.listener.a;
import com.jalrelor.lxvip.ActivityStack;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.event.SelectLineEvent;
import com.jalrelor.lxvip.manager.LineManager;
import com.jalrelor.lxvip.model.NewLineMode;
import com.jalrelor.lxvip.ui.activity.ProvinceActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有省 city
 */
public class ProvinceAdapter extends b<NewLineMode.RetDataBean, c> {

    private List<NewLineMode.RetDataBean> provinces;

    public ProvinceAdapter(List<NewLineMode.RetDataBean> data) {
        super(R.layout.item_province, data);
        provinces = data;
    }

    @Override
    protected void a(final c helper, final NewLineMode.RetDataBean item) {
        helper.a(R.id.tv_province, item.getProvince());
        ImageView imageView = helper.b(R.id.iv_line_province);
        RecyclerView recyclerView = helper.b(R.id.recycleview_child);

        // Expanding builds a fresh layout manager and ServerCityAdapter on every bind, so the grid
        // reflects the current getServ_list().
        if (item.isShow()) {
            imageView.setImageResource(R.drawable.line_up);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(b_3, 2));
            List<NewLineMode.RetDataBean.ServListBean> datas = item.getServ_list();
            recyclerView.setAdapter(new ServerCityAdapter(datas));
            // The listener of an earlier bind of this row is replaced, so that a tap is handled once.
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerView.getTag());
            a listener = new a() {
                @Override
                public void e(b adapter, View view, int position) {

                }

                @Override
                public void a(b adapter, View view, int position) {
                    super.a(adapter, view, position);
                    // The tapped server is taken from the list that adapter.b() returns, at the
                    // reported position.
                    NewLineMode.RetDataBean.ServListBean serviceArea = (NewLineMode.RetDataBean.ServListBean)
                            adapter.b().get(position);
                    String city = serviceArea.getName();
                    // A server without a name is ignored: no event is posted and the activity
                    // stays open.
                    if (TextUtils.isEmpty(city)) {
                        return;
                    }

                    //选择线路级联
                    String type = LineManager.getInstance().getLineType();
                    // An empty line type and any type other than "1" both join getIp and
                    // getNewPort as "host:port". Only type "1" uses getProxyIp and getProxyPort,
                    // so a proxy port of 1080 yields "proxyIp:1080".
                    if(EmptyUtils.isEmpty(type)){
                        EventBus.getDefault().post(new SelectLineEvent("",city
                                ,serviceArea.getIp() + ":" + serviceArea.getNewPort(), serviceArea.getId(),
                                serviceArea.getAgreeType(),"1",null));
                    }else{
                        if(type.equals("1")){
                            EventBus.getDefault().post(new SelectLineEvent("",city
                                    ,serviceArea.getProxyIp() + ":" + serviceArea.getProxyPort(), serviceArea.getId(), serviceArea.getAgreeType(),"1",null));
                        }else{
                            EventBus.getDefault().post(new SelectLineEvent("",city,
                                    serviceArea.getIp() + ":" + serviceArea.getNewPort(), serviceArea.getId(), serviceArea.getAgreeType(),"1",null));
                        }
                    }

                    ActivityStack.getInstance().finishActivity(ProvinceActivity.class);

                }
            };
            // The tag is the only reference kept to this listener, so anything else that set a tag
            // on this RecyclerView would break the removal cast above.
            recyclerView.setTag(listener);
            recyclerView.addOnItemTouchListener(listener);


        } else {
            // Collapsing only hides the grid; the adapter and touch listener from an earlier
            // expanded bind stay attached.
            imageView.setImageResource(R.drawable.line_down);
            recyclerView.setVisibility(View.GONE);
        }

    }
}
