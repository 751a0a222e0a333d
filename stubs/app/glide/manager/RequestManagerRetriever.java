// Stand-in for Glide's RequestManagerRetriever: hands out a request manager for a context or a
// fragment.
package app.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {

    /** Waits for the first frame before hardware bitmaps; nothing to wait for here. */
    public static class FrameWaiter {
        public void registerSelf() {
        }
    }

    public final FrameWaiter frameWaiter = new FrameWaiter();
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager b(Context context) {
        // Each call makes a new RequestManager, ignoring any fragment; Glide reuses one per
        // application, activity or fragment.
        return new RequestManager(glide, context);
    }

    public RequestManager get(Context context) {
        return b(context);
    }

    public RequestManager supportFragmentGet(Context context, Object fragmentManager, Object fragment, boolean visible) {
        return b(context);
    }
}
