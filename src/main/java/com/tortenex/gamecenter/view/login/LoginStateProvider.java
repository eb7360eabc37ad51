/*
 * Contract for a login check: promptLogin returns true when the user is logged in, and otherwise
 * starts the login flow and returns false.
 */
package com.tortenex.gamecenter.view.login;

import android.content.Context;

/**
 * 登录门槛：已登录返回 true，未登录时引导去登录并返回 false
 */
public interface LoginStateProvider {
    boolean promptLogin(Context context);
}
