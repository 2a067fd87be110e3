/*
 * Supplies the home screen's tab pages from a list of TabItem objects. Each TabItem is itself
 * returned as the page fragment. Its key serves as the fragment tag, and its title is read through
 * the given resources. Vertical scroll checks are passed on to the tab at the asked position.
 */
package com.garriza.health.adapter;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garriza.health.feed.TabItem;

import java.util.List;

public class HomePagerAdapter
  extends FragmentPagerAdapterExt
{
  private final Resources resources;
  private final List<TabItem> tabs;
  
  public HomePagerAdapter(FragmentManager fm, Resources resources, List<TabItem> tabs)
  {
    super(fm);
    this.resources = resources;
    this.tabs = tabs;
  }
  
  @Override
  public Fragment getFragment(int position)
  {
    return getTab(position);
  }
  
  @Override
  public String getFragmentTag(int position)
  {
    // Tags come from the tab keys, so each position's tag follows whichever tab sits at that index
    // in the list.
    return this.tabs.get(position).getKey();
  }
  
  @Override
  public int getCount()
  {
    // A null tab list gives zero pages instead of failing.
    if (this.tabs != null) {
      return this.tabs.size();
    }
    return 0;
  }
  
  @Override
  public CharSequence getPageTitle(int position)
  {
    return this.tabs.get(position).getTitle(this.resources);
  }
  
  public TabItem getTab(int position)
  {
    return this.tabs.get(position);
  }
  
  public boolean canScrollVertically(int position, int direction)
  {
    // Forwards the direction to the tab at position and returns that tab's result.
    return getTab(position).canScrollVertically(direction);
  }
}
