package no.zenroro.wattcat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide-backed image loader installed from WattCatApplication.onCreate.
 */
public final class ImageLoader extends android.support.v4.media.a_2 {

    @Override
    public final void j(ImageView imageView, Uri uri, Drawable placeholder) {
        Context context = imageView.getContext();
        // A detached view has no context, so this fails before a request is built.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        // The request manager is resolved from the view's context. The load is for a Drawable from
        // uri, with placeholder passed to k, and its target is imageView.
        RequestManager requestManager = Glide.get(context).requestManagerRetriever.get(context);
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(uri)
                .k(placeholder)
                .into(imageView);
    }
}
