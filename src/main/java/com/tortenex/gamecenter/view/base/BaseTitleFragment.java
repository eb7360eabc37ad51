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
   public void c() {
      super.c();
      Analytics.trackFragmentStart(e, this);
   }
   
   @Override
   public void d() {
      super.d();
      Analytics.trackFragmentEnd(e, this);
   }
}
