// Stand-in for WeekdaysPicker (com.github.DavidProdinger:weekdays-selector): a row of seven day toggles, Monday first; days are Calendar day numbers.
package com.dpro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekdaysPicker extends LinearLayout {
    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
    private final ToggleButton[] toggles = new ToggleButton[DAYS.length];
    private OnWeekdaysChangeListener listener;

    public WeekdaysPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < DAYS.length; i++) {
            int day = DAYS[i];
            ToggleButton t = new ToggleButton(context);
            t.setTextOn(names[day]);
            t.setTextOff(names[day]);
            t.setChecked(false);
            t.setOnCheckedChangeListener((button, checked) -> {
                if (listener != null) listener.onChange(this, day, getSelectedDays());
            });
            toggles[i] = t;
            addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public List<Integer> getSelectedDays() {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < DAYS.length; i++) {
            if (toggles[i].isChecked()) days.add(DAYS[i]);
        }
        return days;
    }

    public void setOnWeekdaysChangeListener(OnWeekdaysChangeListener listener) {
        this.listener = listener;
    }
}
