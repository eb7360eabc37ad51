/*
 * Tracks whether data is current. tryUpdate updates now when canUpdate allows and otherwise marks
 * the data stale; refreshIfStale catches up only when called with visible true.
 */
package com.tortenex.gamecenter.view.base;

public abstract class LazyUpdater {
   
   private boolean upToDate = true;
   
   public void setUpToDate(boolean upToDate) {
      this.upToDate = upToDate;
   }
   
   public abstract boolean canUpdate();
   
   public abstract void update();
   
   public void tryUpdate() {
      if (canUpdate()) {
         update();
         upToDate = true;
      } else {
         upToDate = false;
      }
   }
   
   public void refreshIfStale(boolean visible) {
      if (visible && !upToDate) {
         update();
         upToDate = true;
      }
   }
   
}
