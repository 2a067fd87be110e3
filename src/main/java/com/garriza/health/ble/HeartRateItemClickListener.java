/*
 * Forwards a row click to the item callback with the view captured at construction, not the
 * clicked one, and the holder's adapter position read at click time.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.health.activity.listener.ItemClickListener;

class HeartRateItemClickListener implements View.OnClickListener {
   final HeartRateAdapter.ItemViewHolder holder;
   final ItemClickListener callback;
   final View view;
   HeartRateItemClickListener(HeartRateAdapter.ItemViewHolder holder,ItemClickListener callback,View view){
      this.holder=holder;
      this.callback=callback;
      this.view=view;
   }

   @Override
   public void onClick(View view) {
      // A null callback makes the click a no-op.
      if(this.callback != null) {
         this.callback.onItemClick(this.view, this.holder.getAdapterPosition());
      }
   }
}
