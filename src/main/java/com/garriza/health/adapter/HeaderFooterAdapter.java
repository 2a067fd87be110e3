package com.garriza.health.adapter;

import android.support.v7.widget.dp;
import android.support.v7.widget.eo;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with an optional header at row 0 and an optional footer as the last row. Subclasses only
 * create and bind the item rows.
 */
public abstract class HeaderFooterAdapter<T> extends dp<eo> {
    private List<T> items = new ArrayList();
    private View headerView;
    private View footerView;
    ItemClickListener2 itemClickListener;
    ItemLongClickListener itemLongClickListener;

    @Override
    public int a() {
        return items.size() + getHeaderFooterCount();
    }

    public abstract void bindItem(eo holder, int i, T t);

    public abstract eo createItemViewHolder(ViewGroup viewgroup, int i);

    @Override
    public void a(eo holder, int i) {
        // Header and footer rows are bound by their own views
        if (b(i) != 0 && 1 != b(i)) {
            // Listeners are created on every bind, so they always carry the item now at this row.
            int j = getPosition(holder);
            T t = items.get(j);
            bindItem(holder, j, t);
            if (itemClickListener != null) {
                holder.a.setOnClickListener(new ItemClickListener(this, j, t));
            }
            if (itemLongClickListener != null) {
                holder.a.setOnLongClickListener(new RowLongClickListener(this, j, t));
            }
        }
    }

    public int getHeaderFooterCount() {
        return (hasHeader() ? 1 : 0)
                + 0
                + (hasFooter() ? 1 : 0);
    }

    /**
     * Turns an adapter row into an item index by dropping the header row. With a header, row 3 is
     * item 2; without one, row 3 is item 3.
     */
    public int getPosition(eo holder) {
        int i = holder.d();
        if (headerView != null) {
            i--;
        }
        return i;
    }

    public void setOnItemClickListener(ItemClickListener2 itemClickListener2) {
        itemClickListener = itemClickListener2;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener1) {
        itemLongClickListener = itemLongClickListener1;
    }

    public void setHeaderView(View view) {
        headerView = view;
        c(0);
    }

    public void setFooterView(View view) {
        footerView = view;
        // a() is read after footerView is set, so it counts the footer and points at the new last
        // row.
        c(a() - 1);
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    // View types: 0 header, 1 footer, 2 item
    @Override
    public int b(int i) {
        // With a header, a footer and 5 items, row 0 is type 0, row 6 is type 1 and rows 1 to 5
        // are type 2.
        if (headerView != null && i == 0)
            return 0;
        if (footerView != null && a() - 1 == i)
            return 1;
        else
            return 2;
    }

    @Override
    public eo b(ViewGroup viewgroup, int i) {
        // Here i is a view type from b(int), not a row.
        if (headerView != null && i == 0)
            return new SimpleViewHolder(headerView);
        if (footerView != null && 1 == i)
            return new SimpleViewHolder(footerView);
        else
            return createItemViewHolder(viewgroup, i);
    }

    /**
     * The caller's list is kept, not copied.
     */
    public void setItems(List<T> list) {
        items = list;
        e();
    }

    /**
     * A null argument throws from addAll.
     */
    public void addItems(List<T> list) {
        if (items == null)
            items = new ArrayList<T>();
        items.addAll(list);
        e();
    }
}
