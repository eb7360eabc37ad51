/*
 * Defers a fragment's onLazyLoad until the fragment is first shown to the user and its view
 * exists, whichever of the two happens last.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;
import android.view.View;

public abstract class LazyFragment extends BaseTitleFragment {
   
   private boolean firstVisit = true;
   private boolean pendingLoad = false;
   private boolean viewCreated = false;
   
   protected abstract void onLazyLoad(View view);
   
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      viewCreated = true;
      // pendingLoad stays true once set, so each later view creation also calls onLazyLoad.
      if (pendingLoad) {
         onLazyLoad(view); //如果在创建视图前就触发了用户可见
      }
   }
   
   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if (isVisibleToUser && firstVisit) {
         firstVisit = false;
         pendingLoad = true;
         if (viewCreated) {
            onLazyLoad(getView());
         }
      }
   }
}
