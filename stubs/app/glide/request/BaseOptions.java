// Stand-in for Glide's BaseRequestOptions: the transformation to apply.
package app.glide.request;

import app.glide.bitmap.CenterCrop;
import app.glide.bitmap.DownsampleStrategy;

public class BaseOptions {

    protected boolean centerCrop;

    public BaseOptions transform(DownsampleStrategy strategy, CenterCrop transformation) {
        // Ignores both arguments and only sets centerCrop.
        centerCrop = true;
        return this;
    }

    public BaseOptions applyDefaults() {
        return this;
    }
}
