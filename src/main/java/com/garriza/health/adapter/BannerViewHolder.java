/*
 * Holds the image view that BannerAdapter keeps in each page's tag.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;

class BannerViewHolder
{
  ImageView image;
}
