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
  
  public HomePagerAdapter(FragmentManager paramFragmentManager, Resources paramResources, List<TabItem> paramList)
  {
    super(paramFragmentManager);
    this.resources = paramResources;
    this.tabs = paramList;
  }
  
  @Override
  public Fragment getFragment(int paramInt)
  {
    // The tab itself is returned as the fragment, so TabItem must be a Fragment subtype.
    return getTab(paramInt);
  }
  
  @Override
  public String getFragmentTag(int paramInt)
  {
    return this.tabs.get(paramInt).getKey();
  }
  
  @Override
  public int getCount()
  {
    // A null tab list shows no pages, but the other methods index it without a check.
    if (this.tabs != null) {
      return this.tabs.size();
    }
    return 0;
  }
  
  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    return this.tabs.get(paramInt).getTitle(this.resources);
  }
  
  public TabItem getTab(int paramInt)
  {
    return this.tabs.get(paramInt);
  }
  
  public boolean canScrollVertically(int paramInt1, int paramInt2)
  {
    // Forwards the action code to the tab at paramInt1 and returns that tab's result.
    return getTab(paramInt1).canScrollVertically(paramInt2);
  }
}
