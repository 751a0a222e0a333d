// Stand-in for WeekdaysPicker's change listener (com.github.DavidProdinger:weekdays-selector): told the clicked day and the selected days (Calendar day numbers).
package com.dpro.widgets;

import android.view.View;

import java.util.List;

public interface OnWeekdaysChangeListener {
    void onChange(View view, int clickedDayOfWeek, List<Integer> selectedDays);
}
