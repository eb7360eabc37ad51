/*
 * Callback reporting an account operation's request code, result code and login source as ints.
 */
package com.tortenex.gamecenter.listener;

public interface AccountListener {
    void onAccountResult(int requestCode, int resultCode, int loginSource);
}
