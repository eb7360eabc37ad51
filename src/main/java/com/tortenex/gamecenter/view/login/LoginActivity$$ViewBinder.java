/*
 * Connects each annotated view field of a LoginActivity to its view in the layout, and later
 * detaches them. bind looks up every id through the supplied Finder on the given source, casts the
 * found view to the field's declared type and stores it on the target. unbind sets the same
 * seventeen fields back to null. bind has to run before the activity reads any of these fields,
 * and after unbind the target holds no view references.
 */
package com.tortenex.gamecenter.view.login;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * Writes the target's package-private fields directly, which works because this class sits in the
 * same package as LoginActivity; the type parameter T lets a subclass of LoginActivity be bound
 * too.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // Lookups run in field order, so the first missing id stops binding and every field after
        // it stays unset.
        view = finder.findRequiredView(source, R.id.tv_switch_account, "field 'tvSwitchAccount'");
        target.tvSwitchAccount = finder.castView(view, R.id.tv_switch_account, "field 'tvSwitchAccount'");
        view = finder.findRequiredView(source, R.id.tv_switch_sms, "field 'tvSwitchSms'");
        target.tvSwitchSms = finder.castView(view, R.id.tv_switch_sms, "field 'tvSwitchSms'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
        target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.iv_pwd_switch, "field 'ivPwdSwitch'");
        target.ivPwdSwitch = finder.castView(view, R.id.iv_pwd_switch, "field 'ivPwdSwitch'");
        // The two layout containers are bound like the inputs because switchLoginType shows one of
        // them and hides the other.
        view = finder.findRequiredView(source, R.id.layout_account, "field 'layoutAccount'");
        target.layoutAccount = finder.castView(view, R.id.layout_account, "field 'layoutAccount'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
        target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
        view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms'");
        target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
        view = finder.findRequiredView(source, R.id.layout_sms, "field 'layoutSms'");
        target.layoutSms = finder.castView(view, R.id.layout_sms, "field 'layoutSms'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
        target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
        view = finder.findRequiredView(source, R.id.qq_login, "field 'qqLogin'");
        target.qqLogin = finder.castView(view, R.id.qq_login, "field 'qqLogin'");
        view = finder.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin'");
        target.wechatLogin = finder.castView(view, R.id.wechat_login, "field 'wechatLogin'");
        view = finder.findRequiredView(source, R.id.weibo_login, "field 'weiboLogin'");
        target.weiboLogin = finder.castView(view, R.id.weibo_login, "field 'weiboLogin'");
        view = finder.findRequiredView(source, R.id.iv_account_dropdown, "field 'ivAccountDropdown'");
        target.ivAccountDropdown = finder.castView(view, R.id.iv_account_dropdown, "field 'ivAccountDropdown'");
        view = finder.findRequiredView(source, R.id.iv_phone_dropdown, "field 'ivPhoneDropdown'");
        target.ivPhoneDropdown = finder.castView(view, R.id.iv_phone_dropdown, "field 'ivPhoneDropdown'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind fills them; afterwards any access through these
        // fields dereferences null.
        target.tvSwitchAccount = null;
        target.tvSwitchSms = null;
        target.etAccount = null;
        target.etPwd = null;
        target.ivPwdSwitch = null;
        target.layoutAccount = null;
        target.etPhone = null;
        target.etSms = null;
        target.tvGetSms = null;
        target.layoutSms = null;
        target.tvRegister = null;
        target.loginButton = null;
        target.qqLogin = null;
        target.wechatLogin = null;
        target.weiboLogin = null;
        target.ivAccountDropdown = null;
        target.ivPhoneDropdown = null;
    }
}
