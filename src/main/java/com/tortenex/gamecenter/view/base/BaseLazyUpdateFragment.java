/*
 * Reloads a fragment's data when a UserInfoChangedEvent arrives on the main thread, but only while
 * the fragment is visible. Otherwise the LazyUpdater marks the data stale, and reloadData runs on
 * the next onSupportVisible. The fragment registers with the EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;

import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLazyUpdateFragment extends BaseTitleFragment {
   
   /**
    * Starts true, so an event that comes before the first visibility callback reloads at once.
    */
   protected boolean visible = true;
   
   private LazyUpdater updater = new LazyUpdater() {
      @Override
      public boolean canUpdate() {
         return visible;
      }
      
      @Override
      public void update() {
         reloadData();
         // Here super is LazyUpdater, so this marks the data current.
         super.setUpToDate(true);
      }
   };
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus.getDefault().register(this);
   }
   
   @Override
   public void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }
   
   @Override
   public void onSupportVisible() {
      super.onSupportVisible();
      visible = true;
      updater.refreshIfStale(true);
   }
   
   @Override
   public void onSupportInvisible() {
      super.onSupportInvisible();
      visible = false;
   }
   
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onUserInfoChange(UserInfoChangedEvent event) {
      updater.tryUpdate();
   }
   
   public abstract void reloadData();
   
}
