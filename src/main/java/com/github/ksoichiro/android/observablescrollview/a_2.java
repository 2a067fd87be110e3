package com.github.ksoichiro.android.observablescrollview;

import android.widget.AbsListView;

// Passes scroll events on to the grid's original listener and lets the grid react to them.
class a_2
  implements AbsListView.OnScrollListener
{
  a_2(ObservableGridView gridView)
  {
    this.a = gridView;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if (this.a.p_2 != null)
      this.a.p_2.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    this.a.b();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    if (this.a.p_2 != null)
      this.a.p_2.onScrollStateChanged(view, scrollState);
  }

  final ObservableGridView a;
}
