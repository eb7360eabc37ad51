/*
 * Base RecyclerView adapter that declares a one-method item click callback. Its shared click
 * listener reads the clicked position from the view's tag key 3333 and forwards it to the callback
 * when one is set.
 */
package com.tortenex.gamecenter.view.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CommonAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
   
   private final View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         int position = (int) v.getTag(3333);
         if (CommonAdapter.this.listener != null) {
            CommonAdapter.this.listener.onItemClick(position);
         }
      }
   };
   private OnItemClickListener2 listener;
   
   public interface OnItemClickListener2 {
      void onItemClick(int position);
   }
}
