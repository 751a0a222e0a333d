// Stand-in for Glide's CenterCrop transformation.
package app.glide.bitmap;

public class CenterCrop {
}
