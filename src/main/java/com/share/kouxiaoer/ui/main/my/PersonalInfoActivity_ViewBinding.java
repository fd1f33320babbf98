/*
 * Connects PersonalInfoActivity's six display fields to views found by id in the root view, and
 * attaches a separate click listener to each of eleven clickable rows. Each listener is built with
 * this binding and the target activity. The row views are kept in fields so unbind can detach
 * their listeners and drop all references. The description passed for each row names the
 * activity's onClick method.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.PersonalInfoClickListener7;
import app.mine.PersonalInfoClickListener6;
import app.mine.PersonalInfoClickListener8;
import app.mine.PersonalInfoClickListener11;
import app.mine.PersonalInfoClickListener;
import app.mine.PersonalInfoClickListener2;
import app.mine.PersonalInfoClickListener3;
import app.mine.PersonalInfoClickListener5;
import app.mine.PersonalInfoClickListener9;
import app.mine.PersonalInfoClickListener10;
import app.mine.PersonalInfoClickListener4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  public PersonalInfoActivity target;

  public View viewHead; public View viewNickName;
  public View viewPhone; public View viewWechatStatus;
  public View viewSex; public View viewBirthdate;
  public View viewAddress; public View viewChangePassword;
  public View viewSuggest; public View viewVersion;
  public View viewExit;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The six typed fields are looked up first; each lookup passes the field name as a description
    // string.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_wechat_status = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tv_wechat_status'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // The same local is reused for each row: look up the view, keep it in its field, then attach
    // that row's own listener class.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    viewHead = view;
    view.setOnClickListener(new PersonalInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onClick'");
    viewNickName = view;
    view.setOnClickListener(new PersonalInfoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new PersonalInfoClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.ll_wechat_status, "method 'onClick'");
    viewWechatStatus = view;
    view.setOnClickListener(new PersonalInfoClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new PersonalInfoClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.ll_birthdate, "method 'onClick'");
    viewBirthdate = view;
    view.setOnClickListener(new PersonalInfoClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.ll_wechat_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new PersonalInfoClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onClick'");
    viewChangePassword = view;
    view.setOnClickListener(new PersonalInfoClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.ll_suggest, "method 'onClick'");
    viewSuggest = view;
    view.setOnClickListener(new PersonalInfoClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    viewVersion = view;
    view.setOnClickListener(new PersonalInfoClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new PersonalInfoClickListener11(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Clearing target before the field resets makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nick_name = null;
    target.tv_phone = null;
    target.tv_wechat_status = null;
    target.tv_birthday = null;
    target.tv_sex = null;

    // Each row's listener is set to null before the field is dropped, so a view that outlives the
    // binding no longer holds a listener that refers to this binding and the activity.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewWechatStatus.setOnClickListener(null);
    viewWechatStatus = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthdate.setOnClickListener(null);
    viewBirthdate = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
