// Stand-in for LoadingButtonAndroid's ProgressButtonPresenter (br.com.simplepass:loading-button-android) under its second name. The state lives in two fields (a, state) that callers write by either name; get() takes whichever was written last.
package progressstate;

import y2.c_2;
import y2.d_2;

public class ButtonPresenter extends c_2 {
    public ButtonState state = ButtonState.BEFORE_DRAW;
    public ProgressButton view;
    private d_2 last = d_2.BEFORE_DRAW;

    public ButtonPresenter(ProgressButton view) {
        super(view);
        this.view = view;
    }

    public d_2 get() {
        if (a != last) {
            set(a);
        } else if (state.ordinal() != last.ordinal()) {
            set(d_2.values()[state.ordinal()]);
        }
        return last;
    }

    public void set(d_2 s) {
        a = s;
        state = ButtonState.values()[s.ordinal()];
        last = s;
    }
}
