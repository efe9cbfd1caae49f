// Stand-in for the obfuscated list-adapter library com.chad.library.adapter.base (not served by any
// registry): c is the row's view holder.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c extends RecyclerView.ViewHolder {

    public c(View view) {
        super(view);
    }

    /** Sets the text of a child. */
    public c a(int viewId, CharSequence text) {
        TextView view = b(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the image resource of a child. */
    public c a(int viewId, int imageResId) {
        ImageView view = b(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Marks a child for clicks. */
    public c a(int viewId) {
        // Only makes the child clickable; the library also routes its clicks to the adapter's
        // item-child click listener.
        b(viewId).setClickable(true);
        return this;
    }

    /** Finds a child. */
    @SuppressWarnings("unchecked")
    public <T extends View> T b(int viewId) {
        return (T) itemView.findViewById(viewId);
    }
}
