// Stand-in for the obfuscated list-adapter library (see com.chad.library.adapter.base.c): a touch
// listener that turns a tap on a row into a(adapter, view, position).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.b;

public abstract class a implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    /** A row was tapped. */
    public void a(b adapter, View view, int position) {
        e(adapter, view, position);
    }

    public abstract void e(b adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Only single taps on a row count here; the library's listener also handles
                    // long presses, child views and header or footer rows.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) a((b) recyclerView.getAdapter(), child, position);
                    return false;
                }
            });
        }
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
