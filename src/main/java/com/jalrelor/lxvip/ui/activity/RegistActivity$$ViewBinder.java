/*
 * Wires the registration screen's views into RegistActivity's fields and routes their clicks to
 * its single onClick method. bind looks up each view by id under the given source, casts it to the
 * field's declared type and stores it on the target. Clickable views also get a debouncing
 * listener. unbind clears the same fields, so the activity may use them only between the two
 * calls.
 */
package com.jalrelor.lxvip.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.widgets.ButtonTimer;

/**
 * The type parameter lets this binder serve RegistActivity or any subclass, since every field and
 * the onClick method are reached through the target.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides where views are looked up; source is the object searched, which is the
   * activity itself when ButterKnife.bind(this) is called. Every lookup here is required, so a
   * layout without one of these ids makes the bind fail at once instead of leaving a null field
   * for later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the id is absent, naming both the
    // field and the method that depend on the view.
    view = finder.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = finder.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'");
    // The listener passes the clicked view on so onClick can branch on its id. The debouncing base
    // drops a repeat click that arrives before the previous one has been handled, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step. castView fails if the found
    // view is not of the field's type, for example if tv_regist_code were not a
    // SelectableRoundedImageView.
    target.mTvGenericTitle = finder.castView(finder.findRequiredView(source, R.id.tv_generic_title, "field 'mTvGenericTitle'"), R.id.tv_generic_title, "field 'mTvGenericTitle'");
    target.mEtRegistName = finder.castView(finder.findRequiredView(source, R.id.et_regist_name, "field 'mEtRegistName'"), R.id.et_regist_name, "field 'mEtRegistName'");
    target.mRlRegistName = finder.castView(finder.findRequiredView(source, R.id.rl_regist_name, "field 'mRlRegistName'"), R.id.rl_regist_name, "field 'mRlRegistName'");
    target.mEtRegistPass = finder.castView(finder.findRequiredView(source, R.id.et_regist_pass, "field 'mEtRegistPass'"), R.id.et_regist_pass, "field 'mEtRegistPass'");
    target.mIvRegistCheck = finder.castView(finder.findRequiredView(source, R.id.iv_regist_check, "field 'mIvRegistCheck'"), R.id.iv_regist_check, "field 'mIvRegistCheck'");
    view = finder.findRequiredView(source, R.id.rl_regist_password, "field 'mRlRegistPassword' and method 'onClick'");
    target.mRlRegistPassword = finder.castView(view, R.id.rl_regist_password, "field 'mRlRegistPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtRegistCode = finder.castView(finder.findRequiredView(source, R.id.et_regist_code, "field 'mEtRegistCode'"), R.id.et_regist_code, "field 'mEtRegistCode'");
    view = finder.findRequiredView(source, R.id.iv_regist_refresh, "field 'mIvRegistRefresh' and method 'onClick'");
    target.mIvRegistRefresh = finder.castView(view, R.id.iv_regist_refresh, "field 'mIvRegistRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRegistCode = finder.castView(finder.findRequiredView(source, R.id.tv_regist_code, "field 'mTvRegistCode'"), R.id.tv_regist_code, "field 'mTvRegistCode'");
    target.mRlRegistCode = finder.castView(finder.findRequiredView(source, R.id.rl_regist_code, "field 'mRlRegistCode'"), R.id.rl_regist_code, "field 'mRlRegistCode'");
    view = finder.findRequiredView(source, R.id.btn_login_submit, "field 'mBtnLoginSubmit' and method 'onClick'");
    target.mBtnLoginSubmit = finder.castView(view, R.id.btn_login_submit, "field 'mBtnLoginSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'"), R.id.checkbox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and phone-code fields are bound like the others, and onClick reads both at the
    // start of every click.
    target.mRgPhone = finder.castView(finder.findRequiredView(source, R.id.et_regist_phone, "field 'mRgPhone'"), R.id.et_regist_phone, "field 'mRgPhone'");
    target.mRgPhoneCode = finder.castView(finder.findRequiredView(source, R.id.et_regist_phone_code, "field 'mRgPhoneCode'"), R.id.et_regist_phone_code, "field 'mRgPhoneCode'");
    view = finder.findRequiredView(source, R.id.bt_bind_phone_code, "field 'mButtonTimer' and method 'onClick'");
    target.mButtonTimer = finder.castView(view, R.id.bt_bind_phone_code, "field 'mButtonTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer holds its views. The click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mEtRegistName = null;
    target.mRlRegistName = null;
    target.mEtRegistPass = null;
    target.mIvRegistCheck = null;
    target.mRlRegistPassword = null;
    target.mEtRegistCode = null;
    target.mIvRegistRefresh = null;
    target.mTvRegistCode = null;
    target.mRlRegistCode = null;
    target.mBtnLoginSubmit = null;
    target.mCheckBox = null;
    target.mTvAgreement = null;
    target.mRgPhone = null;
    target.mRgPhoneCode = null;
    target.mButtonTimer = null;
  }
}
