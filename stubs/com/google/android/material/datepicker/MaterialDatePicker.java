// Stand-in for Material Components' MaterialDatePicker (com.google.android.material:material): a dialog fragment holding the platform DatePicker and an OK button; the selection is a day's UTC midnight in milliseconds.
package com.google.android.material.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Shows the platform DatePicker in an AlertDialog instead of Material Components' calendar, and
 * only OK listeners exist; there are no negative, cancel or dismiss listeners as in Material
 * Components.
 */
public class MaterialDatePicker<S> extends DialogFragment {
    private final List<MaterialPickerOnPositiveButtonClickListener<? super S>> positiveListeners = new ArrayList<>();
    private CharSequence titleText;
    private Long selection;
    private DatePicker picker;

    public static class Builder<S> {
        private CharSequence titleText;
        private Long selection;

        public static Builder<Long> datePicker() {
            return new Builder<>();
        }

        public Builder<S> setTitleText(CharSequence text) {
            titleText = text;
            return this;
        }

        public Builder<S> setSelection(S selection) {
            this.selection = (Long) selection;
            return this;
        }

        public MaterialDatePicker<S> build() {
            MaterialDatePicker<S> p = new MaterialDatePicker<>();
            p.titleText = titleText;
            p.selection = selection;
            return p;
        }
    }

    private static Calendar utc() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    /** Today's date as UTC midnight in milliseconds. */
    public static long todayInUtcMilliseconds() {
        Calendar c = utc();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @SuppressWarnings("unchecked")
    public S getSelection() {
        return (S) selection;
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return positiveListeners.add(listener);
    }

    @Override
    public Dialog Q0() {
        Context context = W();
        Calendar c = utc();
        c.setTimeInMillis(selection != null ? selection : todayInUtcMilliseconds());
        picker = new DatePicker(context);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar day = utc();
                    day.clear();
                    day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    selection = day.getTimeInMillis();
                    for (MaterialPickerOnPositiveButtonClickListener<? super S> l : new ArrayList<>(positiveListeners)) {
                        l.onPositiveButtonClick(getSelection());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
