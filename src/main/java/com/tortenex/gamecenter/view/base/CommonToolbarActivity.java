/*
 * Supplies initContentView for toolbar screens. It inflates the subclass's getLayoutId layout,
 * finds the title bar, back button and title text by ID, and shows the Activity title. Back-button
 * taps go through onToolbarBack, which defaults to onBackPressed.
 */
package com.tortenex.gamecenter.view.base;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.DensityUtil;

public abstract class CommonToolbarActivity extends CommonActivity {
   
   /**
    * Read once during initContentView, so it must be set before onCreate runs; when true, the
    * title bar gets 4dp of elevation.
    */
   public boolean showElevation = false;
   
   protected ViewGroup titleBar;
   protected ImageView backButton;
   protected TextView titleText;
   
   @Override
   protected void initContentView() {
      setContentView(getLayoutId());
      titleBar = (ViewGroup) findViewById(R.id.title_bar);
      backButton = (ImageView) findViewById(R.id.back_image_view);
      titleText = (TextView) findViewById(R.id.title_text_view);
      
      if (showElevation) {
         ViewCompat.setElevation(titleBar, DensityUtil.dpToPx(this, 4.0F));
      }
      titleText.setText(getTitle());
      backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onToolbarBack();
         }
      });
   }
   
   public void onToolbarBack() {
      onBackPressed();
   }
   
   protected abstract int getLayoutId();
}
