/*
 * Holds a plain title string for a fragment and reports each visibility change to Analytics:
 * tracking starts when the fragment becomes visible and ends when it is hidden.
 */
package com.tortenex.gamecenter.view.base;

import com.tortenex.gamecenter.util.Analytics;

public class BaseTitleFragment extends BaseFragment {
   
   private String title;
   
   public String getTitle() {
      return title;
   }
   
   public void setTitle(String title) {
      this.title = title;
   }
   
   @Override
   public void onSupportVisible() {
      super.onSupportVisible();
      Analytics.trackFragmentStart(mActivity, this);
   }
   
   @Override
   public void onSupportInvisible() {
      super.onSupportInvisible();
      Analytics.trackFragmentEnd(mActivity, this);
   }
}
