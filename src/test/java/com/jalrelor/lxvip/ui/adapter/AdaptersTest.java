/*
 * Robolectric tests of the app's list adapters, each built from JSON rows and checked through its
 * bound views. items() turns lenient JSON with bare names and values into model lists. show()
 * hangs the adapter in a freshly built ProvinceActivity and lays the rows out, and the small
 * readers fetch texts, colours, visibility and images from a row. show() replaces the activity
 * field on every call, so later checks on activity refer to the latest list. The message and
 * province tests register this object on the default EventBus first, so the onEvent methods gather
 * what the adapters post into events, and unregister drops it after each test.
 */
package com.jalrelor.lxvip.ui.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.event.MessageExpandEvent;
import com.jalrelor.lxvip.event.SelectLineEvent;
import com.jalrelor.lxvip.model.*;
import com.jalrelor.lxvip.ui.activity.ProvinceActivity;
import com.jalrelor.lxvip.utils.common.RandomUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Events in the order they were posted; tests read index 0 as the first one.
     */
    private final List<Object> events = new ArrayList<>();
    private ProvinceActivity activity;

    /**
     * With no thread mode given, EventBus calls this on the posting thread during post, so an
     * event is in the list as soon as the click that posted it returns.
     */
    @Subscribe
    public void onEvent(MessageExpandEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(SelectLineEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        // The default bus is one static instance; removing the test object here keeps it from
        // receiving events after its test.
        EventBus.getDefault().unregister(this);
    }

    private static <T> List<T> items(Class<T> type, String json) {
        // The element type is erased from T at runtime, so the List-of-type token is built from
        // the Class; Gson's fromJson reads leniently, so {name:a} gives a name of "a".
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Sets the adapter on a list in an activity, as a screen does, and lays the rows out. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // Only create() runs here: the list must be the content view before start, resume and
        // visible attach the window and lay it out.
        ActivityController<ProvinceActivity> controller = Robolectric.buildActivity(ProvinceActivity.class).create();
        activity = controller.get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        controller.start().resume().visible();
        // Runs the layout passes posted to the main looper; without it the holders below may not
        // exist yet and row() would get null.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Holders exist only for laid-out rows, so the position must be on screen; the short lists
        // in these tests fit.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int textColor(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    private static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int color(int colorRes) {
        // Resolves a colour resource to its ARGB value, the same form getCurrentTextColor returns,
        // so the two compare directly.
        return activity.getResources().getColor(colorRes);
    }

    /** Asserts the text and background colours of a TextView row. */
    private void assertColors(View row, int textColorRes, int backgroundColorRes) {
        assertEquals(color(textColorRes), ((TextView) row).getCurrentTextColor());
        // The cast requires the adapter to have set a plain colour as the row's background.
        assertEquals(color(backgroundColorRes), ((ColorDrawable) row.getBackground()).getColor());
    }

    /** Waits for Glide to show an image, then tells whether it is wider than tall. */
    private static boolean wide(View row) throws InterruptedException {
        ImageView icon = row.findViewById(R.id.iv_item_plat);
        // Glide loads off the main thread, so this polls until a drawable appears: up to 100
        // rounds of draining the main looper and sleeping 20 ms, about 2 s.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Drawable drawable = icon.getDrawable();
        // A square image counts as not wide.
        return drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight();
    }

    @Test
    public void collectHidesDeleteOnFirstRowAndShowsItWhileIsShow() {
        // Three rows: row 0 has isShow but is first, row 1 has a name and isShow, and row 2 has
        // neither; only row 1 may show its delete button.
        RecyclerView list = show(new CollectAdapter(items(CollectEntity.class, "[{isShow:true},{name:a,isShow:true},{}]")));
        assertEquals("a", text(row(list, 1), R.id.tv_collect_name));
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1, visible(row(list, i), R.id.rl_group_delete));
        }
    }

    @Test
    public void exceedUserShowsIpAndPlatformAndType2FillsOnlyRowZero() throws Exception {
        String json = "[{login_ip:'1.2.3.4',platform:pc},{login_ip:'5.6.7.8',platform:android}]";
        // With type "1" every row is filled: the IP gets the "IP  " prefix with two spaces, the pc
        // icon of row 0 is wider than tall and the android icon of row 1 is not.
        RecyclerView list = show(new ExceedUserAdapter(items(ExceedUserEnetity.class, json), "1"));
        assertEquals("IP  5.6.7.8", text(row(list, 1), R.id.tv_item_ip));
        assertTrue(wide(row(list, 0)));
        assertFalse(wide(row(list, 1)));
        // With type "2" only row 0 is filled and marked local, and row 1's IP stays empty.
        list = show(new ExceedUserAdapter(items(ExceedUserEnetity.class, json), "2"));
        assertEquals("IP  1.2.3.4", text(row(list, 0), R.id.tv_item_ip));
        assertTrue(visible(row(list, 0), R.id.tv_local));
        assertEquals("", text(row(list, 1), R.id.tv_item_ip));
    }

    @Test
    public void ipCityAndLineShowNames() {
        // Each list starts with an empty item so the name is read from row 1, which shows that
        // binding goes by position.
        assertEquals("b", text(row(show(new IpCityAdapter(items(ModelCity.class, "[{},{city:b}]"))), 1), R.id.tv_city_name));
        assertEquals("b", text(row(show(new LineAdapter(items(LineEntity.class, "[{},{name:b}]"))), 1), R.id.tv_line));
    }

    @Test
    public void ipModelShowsRemarkAddressTimeCollectAndPanel() {
        // Row 0 holds every field, with remark "0"; row 1 has only a note and updateTime 0.
        // Together they cover the empty-note, never-used, uncollected and hidden-panel cases.
        RecyclerView list = show(new IpModelAdapter(items(IpModelEntity.class, "[{remark:'0',mark:m,region:r,city:c,"
                + "markExpireTime:e,updateTime:1500000000,isCollect:1,isShow:true},{remark:n,updateTime:0}]")));
        View first = row(list, 0);
        View second = row(list, 1);
        assertEquals("", text(first, R.id.tv_model_note));
        assertEquals("n", text(second, R.id.tv_model_note));
        // The three texts are joined by single spaces: ip "m", address "r  c" (region, two spaces,
        // city) and expire "e" give "m r  c e".
        assertEquals("m r  c e", text(first, R.id.tv_model_ip) + " " + text(first, R.id.tv_model_address) + " "
                + text(first, R.id.tv_model_expire));
        // updateTime is in seconds, so 1500000000 is multiplied by 1000 to give the milliseconds
        // the formatter takes.
        assertEquals(new SimpleDateFormat(RandomUtils.TIME_FORMAT, Locale.CHINA).format(1500000000000L),
                text(first, R.id.tv_model_time));
        // An updateTime of 0 shows this fixed text instead of a date.
        assertEquals("暂无使用", text(second, R.id.tv_model_time));
        assertTrue(first.findViewById(R.id.iv_model_collect).isSelected());
        assertFalse(second.findViewById(R.id.iv_model_collect).isSelected());
        assertTrue(visible(first, R.id.ll_ip_time));
        assertFalse(visible(second, R.id.ll_ip_time));
    }

    @Test
    public void ipUseChecksTheSelectedName() {
        RecyclerView list = show(new IpUseAdapter(items(IpUseEntity.class, "[{isShow:true},{name:b}]")));
        assertEquals("b", text(row(list, 1), R.id.tv_use_name));
        // Row 0, with isShow, uses the check colour and shows the tick; row 1 stays color_444444
        // without it.
        assertEquals(color(R.color.main_text_check_color), textColor(row(list, 0), R.id.tv_use_name));
        assertEquals(color(R.color.color_444444), textColor(row(list, 1), R.id.tv_use_name));
        assertTrue(visible(row(list, 0), R.id.iv_use_check));
        assertFalse(visible(row(list, 1), R.id.iv_use_check));
    }

    @Test
    public void messageHeaderExpandsPostsAndCollapses() {
        // Registered before the list is shown so the expand event from the click below is
        // collected.
        EventBus.getDefault().register(this);
        // The list is copied into an ArrayList because expanding inserts the child rows into it.
        // The header's flag is spelled readFlag and the child's read_flag.
        RecyclerView list = show(new MessageAdapter(new ArrayList<>(items(Level0Item.class, "[{title:Top,readFlag:'0',"
                + "subItems:[{title:t,content:c,read_flag:'1'}]},{title:x,send_date:d,readFlag:'1',subItems:[]}]"))));
        View header = row(list, 0);
        // An unread header (readFlag "0") gets black title text, and tv_msg_bg shows the title's
        // first letter, "T".
        assertEquals(0xff000000, textColor(header, R.id.tv_title));
        assertEquals("T", text(header, R.id.tv_msg_bg));
        // Before expanding, row 1 is still the second header "x".
        assertFalse(visible(row(list, 1), R.id.rl_bg));
        // The click expands header 0, so its single child is inserted at position 1; the idle lays
        // that new row out before it is read.
        header.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c", text(row(list, 1), R.id.tv_child_desc));
        // The child, with read_flag "1", gets grey title text.
        assertEquals(0xffc6c6c6, textColor(row(list, 1), R.id.tv_child_title));
        MessageExpandEvent event = (MessageExpandEvent) events.get(0);
        assertEquals("Top", event.item.getTitle());
        assertEquals(0, event.position);
        // The second click collapses the header: the count goes back from 3 to 2 and no second
        // event is posted.
        row(list, 0).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, events.size());
    }

    @Test
    public void modelCityAndProvinceHighlightTheSelectedOne() {
        RecyclerView list = show(new ModelCityAdapter(items(ModelCity.class, "[{city:a,isShow:true},{}]")));
        assertEquals("a", text(row(list, 0), R.id.tv_city_name));
        // A selected city has white text on the package_name colour; an unselected one has dark
        // text on white.
        assertColors(row(list, 0), R.color.color_white, R.color.package_name);
        assertColors(row(list, 1), R.color.color_222222, R.color.color_white);
        // The province adapter uses the same scheme, here with the selection on row 1.
        list = show(new ModelProvinceAdapter(items(ModelProvince.class, "[{region:a},{isShow:true}]")));
        assertEquals("a", text(row(list, 0), R.id.tv_proinvce_name));
        assertColors(row(list, 0), R.color.color_222222, R.color.color_white);
        assertColors(row(list, 1), R.color.color_white, R.color.package_name);
    }

    @Test
    public void packageShowsNamePriceAndTheArtOfTheFirstThree() {
        RecyclerView list = show(new PackageAdapter(items(PackageEntity.class, "[{name:a,showPrice:'30'},{},{},{name:d}]")));
        // showPrice "30" appears with a "￥" prefix, and the two texts are joined by one space.
        assertEquals("a ￥30", text(row(list, 0), R.id.tv_package_name) + " " + text(row(list, 0), R.id.tv_package_money));
        int[] buttons = {R.drawable.package_btn_one, R.drawable.package_btn_two, R.drawable.package_btn_three};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            // Robolectric records the resource a drawable was loaded from, so the button art of
            // rows 0 to 2 is compared by id.
            assertEquals(buttons[i], shadowOf(row.findViewById(R.id.tv_package_submit).getBackground()).getCreatedFromResId());
            assertEquals(i == 0, visible(row, R.id.iv_left_one));
            assertEquals(i == 2, visible(row, R.id.iv_left_three));
        }
        // Row 3, past the first three, still binds its name.
        assertEquals("d", text(row(list, 3), R.id.tv_package_name));
    }

    /** Taps a server of the expanded province in row 0. */
    private static void tapServer(RecyclerView list, int position) {
        // The server list inside row 0 holds rows only while that province is expanded.
        RecyclerView servers = row(list, 0).findViewById(R.id.recycleview_child);
        View server = servers.findViewHolderForAdapterPosition(position).itemView;
        // Sends a DOWN then an UP at the same instant and spot, one pixel inside the server's
        // top-left corner in the server list's coordinates, which a gesture detector takes as a
        // single tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            servers.dispatchTouchEvent(MotionEvent.obtain(now, now, action, server.getLeft() + 1, server.getTop() + 1, 0));
        }
    }

    @Test
    public void provinceServerTapPostsTheLineAndClosesTheScreen() {
        EventBus.getDefault().register(this);
        String json = "[{isShow:true,serv_list:[{name:c,ip:'1.1.1.1',newPort:'80',id:'7',proxyIp:'2.2.2.2',proxyPort:'90'},"
                + "{ip:'3.3.3.3',newPort:'81'}]},{province:p}]";
        RecyclerView list = show(new ProvinceAdapter(items(NewLineMode.RetDataBean.class, json)));
        // Without an item animator, the change below rebinds the existing holder in place instead
        // of creating a second one for a change animation.
        list.setItemAnimator(null);
        list.getAdapter().notifyItemChanged(0); // binds the expanded row's holder again
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("p", text(row(list, 1), R.id.tv_province));
        // Province "p" is collapsed, so its server list is hidden.
        assertFalse(visible(row(list, 1), R.id.recycleview_child));
        // Server 1 has no name or id; tapping it posts nothing and leaves the screen open.
        tapServer(list, 1);
        assertTrue(events.isEmpty());
        assertFalse(activity.isFinishing());
        // Server 0 posts its city, its ip:newPort address and its id, and finishes the activity.
        tapServer(list, 0);
        SelectLineEvent event = (SelectLineEvent) events.get(0);
        assertEquals("c 1.1.1.1:80 7", event.city + " " + event.address + " " + event.id);
        assertTrue(activity.isFinishing());
        assertEquals(1, events.size());

        // commit writes synchronously, so the new adapter sees line_type "1"; a tap on the same
        // server then posts the proxy address and port instead.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("line_type", "1").commit();
        tapServer(show(new ProvinceAdapter(items(NewLineMode.RetDataBean.class, json))), 0);
        assertEquals("2.2.2.2:90", ((SelectLineEvent) events.get(1)).address);
    }

    @Test
    public void timeHighlightsTheSelectedOne() {
        RecyclerView list = show(new TimeAdapter(items(TimeEntity.class, "[{name:a},{isShow:true}]")));
        assertEquals("a", text(row(list, 0), R.id.tv_time_name));
        assertColors(row(list, 0), R.color.color_444444, R.color.color_white);
        assertColors(row(list, 1), R.color.color_white, R.color.main_text_check_color);
    }
}
