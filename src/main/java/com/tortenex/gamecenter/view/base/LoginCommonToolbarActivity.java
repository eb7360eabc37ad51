/*
 * Toolbar Activity that calls onUserLoggedIn on the main thread for each LoginEvent. It registers
 * with the EventBus in initDialogs, which CommonActivity's onCreate calls before the rest of
 * creation, and it unregisters after onDestroy.
 */
package com.tortenex.gamecenter.view.base;

import com.tortenex.gamecenter.bean.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LoginCommonToolbarActivity extends CommonToolbarActivity {
   
   public abstract void onUserLoggedIn();
   
   @Override
   protected void initDialogs() {
      EventBus.getDefault().register(this);
   }
   
   @Override
   protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }
   
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void loginSuccess(LoginEvent loginEvent) {
      onUserLoggedIn();
   }
}
