/*
 * Pager adapter that keeps page fragments in the FragmentManager under a position-based tag. Pages
 * leaving the pager are detached and are reattached when they return, instead of being created
 * again. The adds, attaches and detaches of one update are batched into a single transaction,
 * which finishUpdate commits and runs at once. setPrimaryItem moves the menu and user-visible hint
 * from the previous current fragment to the new one, and subclasses supply new fragments through
 * getFragment.
 */
package com.garriza.health.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapterExt extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction = null;
    private Fragment curFragment = null;

    public FragmentPagerAdapterExt(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Called only when no fragment with this position's tag exists yet; the result is added under
     * that tag.
     */
    public abstract Fragment getFragment(int position);

    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * Tags depend only on position, so position 3 always maps to fragmentPagerAdapterExt:3 and
     * reuses whatever fragment was stored under it.
     */
    protected String getFragmentTag(int position) {
        return "fragmentPagerAdapterExt:" + position;
    }

    public void startUpdate(ViewGroup container) {
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if(this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        this.curTransaction.detach((Fragment)object);
    }

    public void finishUpdate(ViewGroup container) {
        if(this.curTransaction != null) {
            // commitAllowingStateLoss lets the commit proceed even after the host's state was
            // saved, and executePendingTransactions applies it immediately rather than on a later
            // main-thread pass.
            this.curTransaction.commitAllowingStateLoss();
            this.curTransaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if(this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        long itemId = this.getItemId(position);
        // Reuse a fragment already added under this position's tag, otherwise create one
        String tag = getFragmentTag(position);
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if(fragment != null) {
            this.curTransaction.attach(fragment);
        } else {
            fragment = this.getFragment(position);
            this.curTransaction.add(container.getId(), fragment, getFragmentTag(position));
        }

        // New or reattached pages start hidden from menus and user visibility; setPrimaryItem
        // turns these on when a page becomes current.
        if(fragment != this.curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null means the pager saves no state of its own; fragments are found again by tag.
     */
    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if(fragment != this.curFragment) {
            if(this.curFragment != null) {
                this.curFragment.setMenuVisibility(false);
                this.curFragment.setUserVisibleHint(false);
            }

            if(fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.curFragment = fragment;
        }

    }
}
