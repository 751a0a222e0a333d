// Stand-in for Glide (com.github.bumptech.glide): the image loader's entry point.
package com.bumptech.glide;

import android.content.Context;

import app.glide.manager.RequestManagerRetriever;

/**
 * Real Glide builds its engine, caches and registered modules on first get; this stub builds only
 * the request manager retriever.
 */
public class Glide {

    private static Glide instance;

    public final Context context;
    /** The request manager retriever (requestManagerRetriever). */
    public final RequestManagerRetriever v;
    public final RequestManagerRetriever requestManagerRetriever;

    private Glide(Context context) {
        this.context = context;
        this.v = new RequestManagerRetriever(this);
        this.requestManagerRetriever = v;
    }

    public static synchronized Glide b(Context context) {
        if (instance == null) instance = new Glide(context.getApplicationContext());
        return instance;
    }

    public static Glide get(Context context) {
        return b(context);
    }
}
