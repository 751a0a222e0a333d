// Stand-in for Glide's DownsampleStrategy.
package app.glide.bitmap;

public class DownsampleStrategy {

    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
