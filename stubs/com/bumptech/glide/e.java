// Stand-in for Glide's obfuscated facade com.bumptech.glide.e: hands each call on to Glide 3.7.0.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class e {

    private final RequestManager manager;

    private e(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide.with(context). */
    public static e b(Context context) {
        return new e(Glide.with(context));
    }

    /** load(resId). */
    public Request a(int resId) {
        return new Request(manager.load(resId));
    }

    public static class Request {

        private final DrawableRequestBuilder<Integer> builder;

        Request(DrawableRequestBuilder<Integer> builder) {
            this.builder = builder;
        }

        /** placeholder(resId). */
        public Request a(int resId) {
            builder.placeholder(resId);
            return this;
        }

        /** error(resId). */
        public Request b(int resId) {
            builder.error(resId);
            return this;
        }

        /** into(view). */
        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
