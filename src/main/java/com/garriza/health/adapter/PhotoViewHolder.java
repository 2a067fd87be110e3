/*
 * Holds the image view that PhotoAdapter keeps in each row's tag for reuse.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;

class PhotoViewHolder
{
  public ImageView image;
  ImageView selectedTag;
}
