// Stand-in for LoadingButtonAndroid's ProgressButtonPresenter (br.com.simplepass:loading-button-android), short name: the button's state (a) and view (b).
package y2;

import x2.n;

public class c_2 {
    public d_2 a = d_2.BEFORE_DRAW;
    public n b;

    public c_2(n view) {
        b = view;
    }
}
