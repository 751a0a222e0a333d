// Stand-in for Glide's DiskCache (com.github.bumptech.glide) under its short name: b gets the file for a key, c writes one.
package g3;

import java.io.File;

public interface a_2 {

    File b(c3.f_2 key);

    void c(c3.f_2 key, e3.g_2 writer);
}
