// Stand-in for AndroidX AppCompatActivity (androidx.appcompat:appcompat) under the app's own base name: `setToolbar` is `G`.
package base;

import androidx.appcompat.widget.Toolbar;

public class AppCompatBaseActivity extends f.f_2 {
    public void setToolbar(Toolbar toolbar) {
        G(toolbar);
    }
}
