// Stand-in for Glide's DiskCache.Writer (com.github.bumptech.glide) under its short name: writes an entry to a file.
package e3;

/**
 * Declares no method, where Glide's DiskCache.Writer declares boolean write(File).
 */
public interface g_2 {
}
