/*
 * Robolectric tests for RegistActivity against a local AccountServer. Each test opens the screen
 * from the launcher intent and waits for its captcha image. It then sets fields and clicks, and
 * checks toasts, stored preferences, started activities and dialogs. waitFor runs main-looper
 * tasks while it polls, because network replies come back on other threads and post to the main
 * thread. The server is static and started once, so accounts and captchas from earlier tests stay
 * on it; for that reason, submit picks a fresh name every time.
 */
package com.jalrelor.lxvip.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import accountserver.AccountServer;

import com.jalrelor.lxvip.AppContext;
import com.jalrelor.lxvip.R;
import com.lzy.okgo.OkGo;

import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private static AccountServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // The port is taken from the base address so that the app's requests reach this
            // server; the null check starts it only once for the whole class.
            server = new AccountServer("127.0.0.1", URI.create(AppContext.getInstance().getBaseUrl()).getPort());
        }
    }

    /** Runs what the clicks posted, among them ButterKnife's re-enabling of clicks. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A ten-second limit: the assert fails the test with "timed out" instead of letting it
        // hang.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Idles before each sleep so that posted callbacks, such as an image load or a toast,
            // actually run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String verifyId(RegistActivity activity) {
        // The activity's private captcha id, read by reflection; the server's captchas map is
        // keyed by it.
        return ReflectionHelpers.getField(activity, "verifyId");
    }

    /** Opens the screen as the launcher does and waits for its captcha. */
    private static RegistActivity open() throws InterruptedException {
        Intent launch = AppContext.getInstance().getPackageManager().getLaunchIntentForPackage("com.jalrelor.lxvip");
        // Checks that the manifest makes RegistActivity the launcher screen before building the
        // activity from that intent.
        assertEquals(RegistActivity.class.getName(), launch.getComponent().getClassName());
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class, launch).setup().get();
        // The captcha image arrives asynchronously, so a drawable in the view shows that it has
        // loaded.
        waitFor(() -> activity.mTvRegistCode.getDrawable() != null);
        return activity;
    }

    /** Fills a valid form with the captcha the server gave, and submits it. */
    private static String submit(RegistActivity activity, String captcha) {
        // Base-36 digits of nanoTime keep the name to letters and digits and make it new on the
        // shared server.
        String name = "u" + Long.toString(System.nanoTime(), 36);
        activity.mEtRegistName.setText(name);
        activity.mEtRegistPass.setText("secret1");
        // Null means the correct answer, read from the server under the current captcha id; any
        // other value is typed in as given.
        activity.mEtRegistCode.setText(captcha == null ? server.captchas.get(verifyId(activity)) : captcha);
        // The agreement box must be checked, or submission stops at the agreement toast.
        activity.mCheckBox.setChecked(true);
        activity.mBtnLoginSubmit.performClick();
        return name;
    }

    @Test
    public void launcherOpensWithTitleUnderlinedAgreementAndCaptcha() throws Exception {
        RegistActivity activity = open();
        assertEquals("注册", activity.mTvGenericTitle.getText().toString());
        Spanned agreement = (Spanned) activity.mTvAgreement.getText();
        UnderlineSpan underline = agreement.getSpans(0, 99, UnderlineSpan.class)[0];
        assertEquals(6, agreement.getSpanStart(underline));
        // The span ends one character before the text's end, so the last character is not
        // underlined.
        assertEquals(agreement.length() - 1, agreement.getSpanEnd(underline));
        assertEquals(80, activity.mTvRegistCode.getDrawable().getIntrinsicWidth());
        assertTrue(server.captchas.containsKey(verifyId(activity)));
    }

    @Test
    public void refreshLoadsANewCaptcha() throws Exception {
        RegistActivity activity = open();
        String firstId = verifyId(activity);
        Drawable first = activity.mTvRegistCode.getDrawable();
        activity.mIvRegistRefresh.performClick();
        // The id changes as soon as the click runs, but the new image arrives later, hence the
        // wait for a different drawable.
        assertNotEquals(firstId, verifyId(activity));
        waitFor(() -> activity.mTvRegistCode.getDrawable() != first);
    }

    @Test
    public void passwordToggleHidesAndShows() throws Exception {
        RegistActivity activity = open();
        activity.mRlRegistPassword.performClick();
        // The first click hides the password and deselects the check icon.
        assertTrue(activity.mEtRegistPass.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(activity.mIvRegistCheck.isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        activity.mRlRegistPassword.performClick();
        assertTrue(activity.mEtRegistPass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(activity.mIvRegistCheck.isSelected());
    }

    @Test
    public void registrationSignsInKeepsTheSessionAndOpensMain() throws Exception {
        // Opened first so that the test can check that registration finishes it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity activity = open();
        String name = submit(activity, null);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(36, prefs.getString("session", "").length());
        // Both keys must hold the name, "username" from UserSessionManager.onLogin and
        // "user_username" from UserInfoManager; a name "uabc" must give "uabcuabc".
        assertEquals(name + name, prefs.getString("username", null) + prefs.getString("user_username", null));
    }

    @Test
    public void wrongCaptchaShowsTheServersMessageAndReloads() throws Exception {
        RegistActivity activity = open();
        String firstId = verifyId(activity);
        submit(activity, "abcd");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt also fetched a new captcha, so the id has changed.
        assertNotEquals(firstId, verifyId(activity));
    }

    @Test
    public void formChecksShowTheirToasts() throws Exception {
        RegistActivity activity = open();
        // Each row is a name, a password and the expected toast, and each row passes every check
        // before the one it fails. "abc_def1" has a password but breaks the letters-and-digits
        // rule; the last row is valid except that the box is still unchecked on a fresh screen.
        String[][] cases = {
                {"", "secret1", activity.getString(R.string.et_is_name_empty)},
                {"abcdef", "", activity.getString(R.string.et_is_password_empty)},
                {"abc_def1", "secret1", "用户名须是6~20位字母,数字"},
                {"abcdef", "12345", activity.getString(R.string.et_length)},
                {"abcdef", "secret1", "请阅读并同意《lxvip用户协议》"}};
        for (String[] form : cases) {
            activity.mEtRegistName.setText(form[0]);
            activity.mEtRegistPass.setText(form[1]);
            activity.mBtnLoginSubmit.performClick();
            // Toasts are posted, so the looper runs before the latest one is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(form[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void answersWithoutTheirDataFailTheSignInWithoutACrash() throws Exception {
        RegistActivity activity = open();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The answers to account/reg and account/login_new carry an empty array as their data.
        ReflectionHelpers.setField(OkGo.getInstance(), "client", client.newBuilder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // The regex runs from the first "data": to the closing brace at the end of the body,
            // so {"ret":"0","data":{"id":"1"}} becomes {"ret":"0","data":[]}.
            String body = response.body().string().replaceFirst("\"data\":.*}$", "\"data\":[]}");
            // string() consumed the original body, so a new body is built from the edited text.
            return response.newBuilder().body(ResponseBody.create(null, body)).build();
        }).build());
        try {
            submit(activity, null);
            waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
            // The app must report a failed request, not crash, and stay on the screen.
            assertFalse(activity.isFinishing());
        } finally {
            // Restored in finally so that a failure here does not leave the edited client in place
            // for later tests.
            ReflectionHelpers.setField(OkGo.getInstance(), "client", client);
        }
    }

    @Test
    public void thirdDeviceShowsTheSignedInDevices() throws Exception {
        RegistActivity activity = open();
        String id = verifyId(activity);
        String name = submit(activity, null);
        // Once the server has registered the account, and before the app goes on to sign in, two
        // other devices sign in.
        for (int i = 0; i < 500 && server.captchas.containsKey(id); i++) Thread.sleep(20);
        for (String device : new String[] {"pc", "android"}) {
            // The same credentials as the new account, with a different client_id for each device.
            String body = "{\"username\":\"" + name + "\",\"password\":\"secret1\",\"client_id\":\"" + device + "\"}";
            new OkHttpClient().newCall(new Request.Builder().url(AppContext.getInstance().getBaseUrl() + "account/login_new")
                    .post(RequestBody.create(null, body)).build()).execute().close();
        }
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("login_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("login_dialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycleview_terminal);
        // Rows are laid out after the dialog shows, so the test waits for the first view holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Two spaces separate "IP" from the address.
        assertEquals("IP  127.0.0.1", ((TextView) row.findViewById(R.id.tv_item_ip)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_local).getVisibility());
    }

    @Test
    public void agreementOpensTheWebScreen() throws Exception {
        RegistActivity activity = open();
        activity.mTvAgreement.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The captured intent is built into a real WebViewActivity so the test can see what it
        // shows.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("lxvip用户注册协议", ((TextView) web.findViewById(R.id.tv_generic_title)).getText().toString());
        assertEquals(AppContext.getInstance().getBaseUrl() + "agreement",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        RegistActivity activity = open();
        activity.mRlGenericBack.performClick();
        // Back finishes the registration screen.
        assertTrue(activity.isFinishing());
    }
}
