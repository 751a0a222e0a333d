// Stand-in for Glide's RequestManager: q is the Glide instance, r the context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    public final Glide q;
    public final Context r;
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.q = glide;
        this.r = context;
        this.glide = glide;
        this.context = context;
    }
}
