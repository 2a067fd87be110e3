/*
 * Base RecyclerView adapter that wraps a typed item list with an optional header view before it
 * and an optional footer view after it. getItemCount, getItemViewType and getPosition convert
 * between adapter positions and item indexes. onCreateViewHolder hands the header and footer their
 * fixed views, and subclasses supply item holders and binding through the two abstract methods.
 * Click and long-click listeners, when set, are attached per item on each bind.
 */
package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items = new ArrayList();
    private View headerView;
    private View footerView;
    ItemClickListener2 itemClickListener;
    ItemLongClickListener itemLongClickListener;

    @Override
    public int getItemCount() {
        // For example, 5 items with both a header and a footer give 7 rows: position 0 is the
        // header, 6 is the footer, and 1 to 5 map to items 0 to 4.
        return items.size() + getHeaderFooterCount();
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are bound by their own views
        if (getItemViewType(position) != 0 && 1 != getItemViewType(position)) {
            // The index comes from the holder's adapter position, minus one when a header exists,
            // not from the position argument.
            int index = getPosition(holder);
            T item = items.get(index);
            bindItem(holder, index, item);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new HeaderFooterItemClickListener(this, index, item));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new RowLongClickListener(this, index, item));
            }
        }
    }

    public int getHeaderFooterCount() {
        return (hasHeader() ? 1 : 0)
                + 0
                + (hasFooter() ? 1 : 0);
    }

    /**
     * With a header at row 0, adapter position 3 becomes item index 2; without a header the
     * position is returned unchanged.
     */
    public int getPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (headerView != null) {
            position--;
        }
        return position;
    }

    public void setOnItemClickListener(ItemClickListener2 listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /** Adding or removing a header shifts every row, so the whole list is refreshed. */
    public void setHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    /** Adding or removing a footer changes the row count, so the whole list is refreshed. */
    public void setFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    // View types: 0 header, 1 footer, 2 item
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0)
            return 0;
        // The footer test uses the full count, so with a header, a footer and no items, row 1 is
        // the footer.
        if (footerView != null && getItemCount() - 1 == position)
            return 1;
        else
            return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here viewType comes from getItemViewType(int), not a row.
        if (headerView != null && viewType == 0)
            return new SimpleViewHolder(headerView);
        // Item rows reach createItemViewHolder with viewType 2, the only value getItemViewType
        // returns for them.
        if (footerView != null && 1 == viewType)
            return new SimpleViewHolder(footerView);
        else
            return createItemViewHolder(parent, viewType);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the adapter.
     */
    public void setItems(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which after setItems is the caller's list; a null list is first
     * replaced by an empty one.
     */
    public void addItems(List<T> list) {
        if (items == null)
            items = new ArrayList<T>();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
