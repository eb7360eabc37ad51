/*
 * Fragment base that calls the subclass's reloadOnLogin on the main thread whenever a LoginEvent
 * is posted on the default EventBus, for as long as it is registered, from onCreate until
 * onDestroy.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;

import com.tortenex.gamecenter.bean.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LoginBaseFragment extends BaseTitleFragment {
   
   public abstract void reloadOnLogin(); //登录成功后需要执行的
   
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void loginSuccess(LoginEvent loginEvent) {
      reloadOnLogin();
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus.getDefault().register(this);
   }
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }
}
