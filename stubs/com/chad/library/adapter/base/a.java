// Stand-in for the obfuscated list-adapter library com.chad.library.adapter.base (see c): a is the
// multi-type adapter, a layout per item type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

public abstract class a<T extends com.chad.library.adapter.base.entity.c, K extends c> extends b<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public a(List<T> data) {
        super(data);
    }

    /** Gives the layout of an item type. */
    protected void a(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return b().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
