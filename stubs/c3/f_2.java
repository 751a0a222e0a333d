// Stand-in for Glide's Key (com.github.bumptech.glide) under its short name: the key of a cached resource.
package c3;

public interface f_2 {
}
