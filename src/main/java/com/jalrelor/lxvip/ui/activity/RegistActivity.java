/*
 * Drives account registration. It shows a captcha image, checks the entered name, password and
 * agreement checkbox, posts the registration, and on success logs straight in with the same
 * credentials. onCreate binds the views, then loads a captcha whose random verifyId is kept in a
 * field and sent back with the registration, so the typed code can be matched to that image. The
 * register callback either calls doLogin or reloads the captcha. The login callback fills
 * UserInfoManager and UserSessionManager and moves to MainActivity. Every request is tagged with
 * the activity and cancelled in onDestroy.
 */
package com.jalrelor.lxvip.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.jalrelor.lxvip.AppConfigManager;
import com.jalrelor.lxvip.AppContext;
import com.jalrelor.lxvip.ActivityStack;
import com.jalrelor.lxvip.HttpHeaderHelper;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.helper.UIHelper;
import com.jalrelor.lxvip.manager.UserInfoManager;
import com.jalrelor.lxvip.manager.UserSessionManager;
import com.jalrelor.lxvip.model.BaseModel;
import com.jalrelor.lxvip.model.ExceedUserEnetity;
import com.jalrelor.lxvip.model.RegistPhone;
import com.jalrelor.lxvip.model.SessionEnetity;
import com.jalrelor.lxvip.model.UserEnetity;
import com.jalrelor.lxvip.utils.DeviceInfo;
import com.jalrelor.lxvip.utils.ToastUtils;
import com.jalrelor.lxvip.utils.common.EncryptUtils;
import com.jalrelor.lxvip.utils.common.RandomUtils;
import com.jalrelor.lxvip.utils.common.ValidationUtils;
import com.jalrelor.lxvip.utils.core.StringCheckUtils;
import com.jalrelor.lxvip.widgets.ButtonTimer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RegistActivity extends BaseActivity {

    @Bind(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @Bind(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @Bind(R.id.et_regist_name)
    EditText mEtRegistName;
    @Bind(R.id.rl_regist_name)
    RelativeLayout mRlRegistName;
    @Bind(R.id.et_regist_pass)
    EditText mEtRegistPass;
    @Bind(R.id.rl_regist_password)
    RelativeLayout mRlRegistPassword;
    @Bind(R.id.iv_regist_check)
    ImageView mIvRegistCheck;
    @Bind(R.id.et_regist_code)
    EditText mEtRegistCode;
    @Bind(R.id.iv_regist_refresh)
    ImageView mIvRegistRefresh;
    @Bind(R.id.tv_regist_code)
    SelectableRoundedImageView mTvRegistCode;
    @Bind(R.id.rl_regist_code)
    RelativeLayout mRlRegistCode;
    @Bind(R.id.btn_login_submit)
    Button mBtnLoginSubmit;
    @Bind(R.id.checkbox)
    CheckBox mCheckBox;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.et_regist_phone)
    EditText mRgPhone;
    @Bind(R.id.bt_bind_phone_code)
    ButtonTimer mButtonTimer;
    @Bind(R.id.et_regist_phone_code)
    EditText mRgPhoneCode;


    /**
     * Id of the captcha currently shown. Every loadVerifyCode call replaces it, so a registration
     * always carries the id of the latest image requested.
     */
    private String verifyId;
    /**
     * Whether the password shows as plain text. It starts true, so the first tap on the toggle
     * switches the field to hidden.
     */
    private boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);


        // Binding must come after setContentView because the binder searches the inflated layout.
        // setupViews and loadVerifyCode both use bound fields, so they must run after it.
        ButterKnife.bind(this);
        setupViews();
        loadVerifyCode();
    }


    public void setupViews() {
        mTvGenericTitle.setText("注册");
        String content = mTvAgreement.getText().toString().trim();
        SpannableString spannableString = new SpannableString(content);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underlines the agreement text from index 6 up to, but not including, its last character.
        // For example, a 15-character text gets characters 6 to 13 underlined. The text must be at
        // least 7 characters long, or the end falls before the start and setSpan throws.
        spannableString.setSpan(underlineSpan, 6, content.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);
    }

    /**
     * Generates a new random verifyId, switches the shared OkGo headers to the captcha set and
     * posts the id as JSON. The returned bitmap replaces the captcha image. Only onSuccess is
     * overridden, so nothing here updates the image when the request fails.
     */
    public void loadVerifyCode() {
        verifyId = String.valueOf(RandomUtils.randomNumber());
        // addCommonHeaders changes the shared OkGo instance, so each request method sets its own
        // headers just before posting. doRegister and doLogin switch back to the regular set in
        // the same way.
        OkGo.getInstance().addCommonHeaders(HttpHeaderHelper.getVerifyHeaders(this));
        // tag(this) ties the request to this activity so that cancelTag in onDestroy can drop it.
        OkGo.post(AppContext.getInstance().getBaseUrl() + "account/verify")
                .tag(this)
                .upJson(buildVerifyJson(verifyId))
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap, Call call, Response response) {
                        setCaptchaBitmap(bitmap, call, response);
                    }

                    public void setCaptchaBitmap(Bitmap bitmap, Call call, Response response) {
                        mTvRegistCode.setImageBitmap(bitmap);
                    }
                });
    }

    /** The body of a captcha request. */
    public String buildVerifyJson(String verifyId) {
        // Produces a one-key JSON object. For example, id 4821 yields {"verify_id":"4821"}.
        Map<String, String> params = new HashMap<>();
        params.put("verify_id", verifyId);
        return new JSONObject(params).toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this activity, so pending callbacks do not write
        // into the views of a finished screen.
        OkGo.getInstance().cancelTag(this);
    }


    @OnClick({R.id.iv_regist_refresh, R.id.btn_login_submit, R.id.rl_regist_password, R.id.tv_agreement, R.id.rl_generic_back, R.id.bt_bind_phone_code})
    public void onClick(View v) {
        // The phone and phone-code fields are read on every click, but only the submit branch uses
        // them, passing both to doRegister.
        String phone = mRgPhone.getText().toString();
        String phoneCode = mRgPhoneCode.getText().toString();
        switch (v.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            // Flips passwordVisible and keeps the icon's selected state in step. Selected means
            // plain text through HideReturnsTransformationMethod; unselected means masked through
            // PasswordTransformationMethod.
            case R.id.rl_regist_password:
                if (passwordVisible) {
                    passwordVisible = false;
                    mIvRegistCheck.setSelected(false);
                    mEtRegistPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    mIvRegistCheck.setSelected(true);
                    mEtRegistPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Requests a redraw so the new transformation shows at once.
                mEtRegistPass.postInvalidate();
                break;
            case R.id.iv_regist_refresh:
                loadVerifyCode();
                break;
            // The checks run in a fixed order, and only the first failure is shown: empty name,
            // empty password, invalid username, password length outside 6 to 20 inclusive, and
            // finally the unchecked agreement box. For example, an accepted name with the password
            // "abc12" stops at the length check, because 5 is below 6. The captcha code is not
            // checked here and goes to the server as typed.
            case R.id.btn_login_submit:
                String name = mEtRegistName.getText().toString();
                String password = mEtRegistPass.getText().toString();
                String verifyCode = mEtRegistCode.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(password)) {
                        if (ValidationUtils.isValidUsername(name)) {
                            if (password.length() >= 6 && password.length() <= 20) {
                                if (mCheckBox.isChecked()) {
                                    doRegister(name, password, verifyCode,phone,phoneCode);
                                } else {
                                    ToastUtils.show("请阅读并同意《" + getResources().getString(R.string.app_name) + "用户协议》");
                                }
                            } else {
                                ToastUtils.show(getResources().getString(R.string.et_length));
                            }
                        } else {
                            ToastUtils.show("用户名须是6~20位字母,数字");
                        }
                    } else {
                        ToastUtils.show(getResources().getString(R.string.et_is_password_empty));
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.et_is_name_empty));
                }
                break;
            case R.id.tv_agreement:
                // Opens the registration agreement page, taken from the app config, in a web view
                // titled with the app name.
                UIHelper.goWebViewIntent(RegistActivity.this, getResources().getString(R.string.app_name) + "用户注册协议", AppConfigManager.getInstance().getConfig().getWaterRegAgreementUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the registration body. The password is sent twice, as password and re_password, and
     * verifyId pairs the typed code with the captcha last loaded. promoter is always empty, and
     * client_id is the encrypted device id. The regular headers are restored on the shared
     * instance before posting.
     */
    public void doRegister(final String username, final String password, String verifyCode,String phone,String phoneCode) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("re_password", password);
        params.put("verify", verifyCode);
        params.put("verify_id", verifyId);
        params.put("promoter", "");
        params.put("version", AppContext.versionName);
        params.put("platform", "android");
        params.put("client_id", EncryptUtils.encrypt(new DeviceInfo(AppContext.getInstance()).getDeviceId().toString()));

        params.put("phone",phone);
        params.put("phone_code",phoneCode);


        JSONObject json = new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HttpHeaderHelper.getHeaders(this));
        OkGo.post(AppContext.getInstance().getBaseUrl() + "account/reg")
                .tag(this)
                .upJson(json.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleRegisterResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network failure also loads a new captcha, so the next attempt uses a
                        // fresh image and a new verifyId.
                        loadVerifyCode();
                        ToastUtils.show("网络请求失败");
                    }

                    // First reads the response as an untyped BaseModel only to get ret. For "0" it
                    // parses again with the RegistPhone type, falling back to an empty model if
                    // that fails, then logs in with the same username and password. Any other ret
                    // reloads the captcha and shows the server's message.
                    public void handleRegisterResponse(String s, Call call, Response response) {
                        Logger.d("注册返回: " + s);
                        Gson gson = new Gson();
                        BaseModel baseModel = gson.fromJson(s, BaseModel.class);
                        String ret = baseModel.getRet();
                        if (ret.equals("0")) {
                            //去登录
                            Type type = new TypeToken<BaseModel<RegistPhone>>() {
                            }.getType();
                            BaseModel<RegistPhone> data;
                            try {
                                data = gson.fromJson(s, type);
                            } catch (Exception e) {
                                data = new BaseModel<>();
                            }

                            String isBind = data.getData() == null ? null : data.getData().getIsBind();
                            if(StringCheckUtils.isNotEmpty(isBind)){
                                isBind = data.getData().getIsBind();
                            }
                            doLogin(username, password);
                        } else {
                            loadVerifyCode();
                            ToastUtils.show(baseModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the username, password, encrypted device id and stored device token. The password is a
     * final parameter because the success branch stores it in UserSessionManager.
     */
    public void doLogin(final String username, final String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("client_id", EncryptUtils.encrypt(new DeviceInfo(AppContext.getInstance()).getDeviceId().toString()));
        params.put("device_token", UserSessionManager.getInstance().getDeviceToken());
        JSONObject json = new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HttpHeaderHelper.getHeaders(this));
        OkGo.post(AppContext.getInstance().getBaseUrl() + "account/login_new")
                .tag(this)
                .upJson(json.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleLoginResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        ToastUtils.show("网络请求失败");
                    }

                    // Branches on ret. "0" is a successful login, "1" is a refusal that may carry
                    // a list of users, and any other value shows the server's message.
                    public void handleLoginResponse(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        BaseModel model = gson.fromJson(s, BaseModel.class);
                        String ret = model.getRet();
                        if (ret.equals("0")) {
                            Type type = new TypeToken<BaseModel<SessionEnetity>>() {
                            }.getType();
                            BaseModel<SessionEnetity> data;
                            // If the typed parse fails, the empty model has null data. The check
                            // below then shows the generic failure toast and returns before any
                            // state is stored.
                            try {
                                data = gson.fromJson(s, type);
                            } catch (JsonSyntaxException e) {
                                data = new BaseModel<>();
                            }
                            SessionEnetity sessionEnetity = data.getData();
                            if (sessionEnetity == null || sessionEnetity.getUserInfo() == null) {
                                ToastUtils.show("网络请求失败");
                                return;
                            }
                            String session = sessionEnetity.getSession();
                            // The session and user details are copied into the two managers field
                            // by field. The session manager keeps showUsername as its username,
                            // keeps the plain password and sets remember-password to true; onLogin
                            // is then called with this activity.
                            UserSessionManager.getInstance().setSession(session);
                            //用户信息
                            UserEnetity user = sessionEnetity.getUserInfo();
                            UserInfoManager.getInstance().setAvatar(user.getAvatar());  //头像
                            UserInfoManager.getInstance().setAwardFlag(user.getAward_flag()); //是否领取福利
                            UserInfoManager.getInstance().setId(user.getId()); //用户ID
                            UserInfoManager.getInstance().setUsername(user.getUsername());   //用户名
                            UserInfoManager.getInstance().setShowUsername(user.getShowUsername());
                            UserInfoManager.getInstance().setNickName(user.getNick_name()); //昵称
                            UserInfoManager.getInstance().setChange(user.getChange());
                            UserInfoManager.getInstance().setEmail(user.getEmail());
                            UserInfoManager.getInstance().setPhone(user.getPhone()); //手机
                            UserInfoManager.getInstance().setMoney(Double.valueOf(user.getMoney())); //余额
                            UserInfoManager.getInstance().setLastTime(user.getLast_time());
                            UserInfoManager.getInstance().setLastTimeType(user.getLast_time_type());
                            UserInfoManager.getInstance().setStatus(user.getStatus()); // 用户状态
                            UserInfoManager.getInstance().setToken(user.getToken());
                            //用户组VIP时间
                            UserInfoManager.getInstance().setExpireTime(user.getExpire_time_format());
                            UserInfoManager.getInstance().setCoupoum(user.getCoupoum());
                            //保存登录信息
                            UserInfoManager.getInstance().setLoggedIn(true);
                            UserInfoManager.getInstance().setThreeDayExpire(user.getThreeDayExpire());
                            UserSessionManager.getInstance().setLoggedIn(true);
                            UserSessionManager.getInstance().setUsername(user.getShowUsername());//存用户名
                            UserSessionManager.getInstance().setPassword(password);
                            UserSessionManager.getInstance().setRememberPassword(true);
                            UserSessionManager.getInstance().onLogin(RegistActivity.this);

                            // Closes any LoginActivity on the ActivityStack, starts MainActivity
                            // and finishes this screen, so pressing back from MainActivity returns
                            // to neither screen.
                            ActivityStack.getInstance().finishActivity(LoginActivity.class);
                            Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (ret.equals("1")) {
                            // A ret of "1" is parsed again expecting a list of ExceedUserEnetity.
                            // If the data has another shape, the untyped fallback parse still
                            // supplies the code to branch on.
                            Type type = new TypeToken<BaseModel<List<ExceedUserEnetity>>>() {
                            }.getType();
                            BaseModel<List<ExceedUserEnetity>> to;
                            try {
                                to = gson.fromJson(s, type);
                            } catch (JsonSyntaxException e) {
                                to = gson.fromJson(s, BaseModel.class);
                            }
                            String code = to.getCode();
                            // The code "overtop" opens UIHelper.showTerminal with the user list
                            // and the literal arguments "login_dialog" and "2". Any other code
                            // shows the message from the first parse.
                            if (code.equals("overtop")) {
                                List<ExceedUserEnetity> userEnetityList = to.getData();
                                UIHelper.showTerminal(RegistActivity.this, userEnetityList, "login_dialog", "2");
                            } else {
                                ToastUtils.show(model.getMsg());
                            }
                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }

}
