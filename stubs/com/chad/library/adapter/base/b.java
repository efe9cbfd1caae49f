// Stand-in for the obfuscated list-adapter library com.chad.library.adapter.base (see c): b is the
// base adapter, one layout for all rows, bound through a(K, T).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class b<T, K extends c> extends RecyclerView.Adapter<K> {

    protected Context b_3;
    private final int layoutResId;
    private final List<T> data;

    public b(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public b(List<T> data) {
        this(0, data);
    }

    /** The data of the rows. */
    public List<T> b() {
        return data;
    }

    /** Binds a row. */
    protected abstract void a(K helper, T item);

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b_3 = parent.getContext();
        // Always builds a plain c and casts it to K; the library builds the adapter's own holder
        // class K by reflection.
        return (K) new c(LayoutInflater.from(b_3).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Every position here is a data row; the library also keeps positions for header, footer,
        // empty and load-more views.
        a(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Expands the expandable item at position: its children follow it. */
    @SuppressWarnings("unchecked")
    public void c(int position) {
        com.chad.library.adapter.base.entity.b item = (com.chad.library.adapter.base.entity.b) data.get(position);
        if (item.isExpanded()) return;
        List<T> children = item.getSubItems();
        data.addAll(position + 1, children);
        item.setExpanded(true);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, children.size());
    }

    /** Collapses the expandable item at position: its children are removed. */
    public void d(int position) {
        com.chad.library.adapter.base.entity.b item = (com.chad.library.adapter.base.entity.b) data.get(position);
        if (!item.isExpanded()) return;
        int count = item.getSubItems().size();
        data.subList(position + 1, position + 1 + count).clear();
        item.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
    }
}
