// Stand-in for Glide's RequestBuilder: loads an image from its URL or URI off the main thread
// and shows it in the target view, with the placeholder until then; the view's tag holds its current load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.glide.request.BaseOptions;

public class RequestBuilder<T> extends BaseOptions {

    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    private final Context context;
    private Object model;
    private Drawable placeholder;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
        this.context = context;
    }

    /** load. */
    public RequestBuilder<T> D(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        return D(model);
    }

    /** placeholder. */
    public RequestBuilder<T> k(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    /** into. As Glide, a new load into the view replaces the earlier one: its late answer is dropped. */
    public void B(ImageView view) {
        Object request = new Object();
        view.setTag(request);
        if (placeholder != null) view.setImageDrawable(placeholder);
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (model == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        String address = model.toString();
        // Every call downloads and decodes afresh, with no memory or disk cache and no
        // downsampling to the view's size, unlike Glide.
        LOADER.execute(() -> {
            try {
                Bitmap bitmap;
                if (address.startsWith("http")) {
                    // The address is rewritten through serverUrl, a setting Glide does not have.
                    try (InputStream in = new URL(serverUrl(address)).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(address))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                if (bitmap != null) main.post(() -> {
                    if (view.getTag() == request) view.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                // A failure only logs here and leaves the placeholder; Glide would show an error
                // drawable, if one is set, and tell its request listeners.
                Log.w("Glide", "Load failed for " + address, e);
            }
        });
    }

    /** The address on the server stand-in when the setting wattcat.server names one. */
    private static String serverUrl(String address) {
        String server = System.getProperty("wattcat.server");
        if (server == null) return address;
        Uri uri = Uri.parse(address);
        String rest = uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
        return server.replaceAll("/+$", "") + rest;
    }

    public void into(ImageView view) {
        B(view);
    }
}
