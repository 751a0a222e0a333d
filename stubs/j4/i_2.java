// Stand-in for SingleDateAndTimePickerDialog (com.github.florent37:singledateandtimepicker), short name: a dialog with a date and time picker and an OK button that reports the picked date.
package j4;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Date;

public class i_2 {
    /** Told the picker once the dialog shows. */
    public interface b_2 {
        void a(SingleDateAndTimePicker picker);
    }

    /** Told the picked date. */
    public interface c_2 {
        void e(Date date);
    }

    public static class a_2 {
        public final Context context;
        /** Listener. */
        public c_2 b;
        /** Display listener. */
        public b_2 c;
        /** Title. */
        public String d;
        /** Shown at the bottom of the screen. */
        public boolean e;
        /** Curved wheels (no effect here). */
        public boolean f;
        /** Main colour, used for the title bar. */
        public int g = 0xFF3F51B5;
        /** Latest date that can be picked, or null. */
        public Date i;

        public a_2(Context context) {
            this.context = context;
        }

        /** Shows the dialog. */
        public i_2 a() {
            i_2 dialog = new i_2(this);
            dialog.show();
            return dialog;
        }
    }

    private final a_2 builder;
    public SingleDateAndTimePicker picker;
    public AlertDialog dialog;

    public i_2(a_2 builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        picker = new SingleDateAndTimePicker(context);
        if (builder.i != null) picker.setMaxDate(builder.i);
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (builder.b != null) builder.b.e(picker.getDate());
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (builder.d != null) {
            TextView title = new TextView(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            title.setText(builder.d);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            title.setBackgroundColor(builder.g);
            b.setCustomTitle(title);
        }
        dialog = b.create();
        if (builder.e && dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        if (builder.c != null) builder.c.a(picker);
    }
}
