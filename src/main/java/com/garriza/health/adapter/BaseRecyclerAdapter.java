/*
 * Builds a RecyclerView list in three parts: an optional header view at the top, the item rows,
 * and an optional footer view at the end. getItemViewType splits adapter positions into header,
 * item and footer, onCreateViewHolder wraps header and footer in a SimpleViewHolder, and
 * onBindViewHolder binds only item rows, passing subclasses indexes with the header taken off.
 * Each setter calls notifyDataSetChanged, so any change redraws the whole list.
 */
package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items with an optional header and footer view. Subclasses
 * create and bind the item rows; positions given to them and to the listeners are item indexes,
 * the header not counted.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so they cannot equal the item type 0 that getItemViewType uses for every item row.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    /**
     * Owned by the adapter; only setItems changes it.
     */
    private final List<T> items = new ArrayList<>();
    private View headerView;
    private View footerView;
    private ItemClickListener2<T> itemClickListener;
    private ItemLongClickListener<T> itemLongClickListener;

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    /** The list is copied; later changes to the caller's list show after the next call. */
    public void setItems(List<T> items) {
        // A null list leaves the adapter with no items, and only the header and footer show.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Adding or removing the header shifts every item position, hence the full refresh.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener2<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<T> listener) {
        this.itemLongClickListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // E.g. a header, 3 items and a footer give 5 positions.
        return headerCount() + items.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // With a header and 3 items, position 1 is item 0 and position 4 gives 4-1 = 3, not below
        // 3, so it is the footer.
        return position - headerCount() < items.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SimpleViewHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            return new SimpleViewHolder(footerView);
        }
        // Item rows always arrive here with viewType 0.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as they are, never bound.
        if (getItemViewType(position) != 0) {
            return;
        }
        // The header is taken off, so subclasses and listeners see item indexes starting at 0.
        final int index = position - headerCount();
        final T item = items.get(index);
        bindItem(holder, index, item);
        // Listeners are set again on every bind, so a recycled holder reports its current item;
        // the listener field is read at click time, so setting it later needs no rebind.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, index, item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, index, item);
            }
            // The long press counts as handled only when a long-click listener is set.
            return itemLongClickListener != null;
        });
    }
}
