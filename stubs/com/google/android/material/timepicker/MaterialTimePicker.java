// Stand-in for Material Components' MaterialTimePicker (com.google.android.material:material): a dialog fragment holding the platform TimePicker and an OK button.
package com.google.android.material.timepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialTimePicker extends DialogFragment {
    private final List<View.OnClickListener> positiveListeners = new ArrayList<>();
    private CharSequence titleText;
    private CharSequence positiveButtonText;
    private int hour;
    private int minute;
    private TimePicker picker;

    public static class Builder {
        private CharSequence titleText;
        private CharSequence positiveButtonText;
        private int hour;
        private int minute;

        public Builder setTitleText(CharSequence text) {
            titleText = text;
            return this;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            this.minute = minute;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence text) {
            positiveButtonText = text;
            return this;
        }

        public MaterialTimePicker build() {
            MaterialTimePicker p = new MaterialTimePicker();
            p.titleText = titleText;
            p.positiveButtonText = positiveButtonText;
            p.hour = hour % 24;
            p.minute = minute % 60;
            return p;
        }
    }

    public int getHour() {
        return picker != null ? picker.getHour() : hour;
    }

    public int getMinute() {
        return picker != null ? picker.getMinute() : minute;
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveListeners.add(listener);
    }

    @Override
    public Dialog Q0() {
        Context context = W();
        picker = new TimePicker(context);
        // The clock format follows the device's 24-hour setting in this stub, unlike
        // MaterialTimePicker, which shows a 12-hour clock unless the builder is given another time
        // format.
        picker.setIs24HourView(DateFormat.is24HourFormat(context));
        picker.setHour(hour);
        picker.setMinute(minute);
        CharSequence ok = positiveButtonText != null ? positiveButtonText : context.getText(android.R.string.ok);
        return new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(picker)
                .setPositiveButton(ok, (dialog, which) -> {
                    hour = picker.getHour();
                    minute = picker.getMinute();
                    View button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                    for (View.OnClickListener l : new ArrayList<>(positiveListeners)) l.onClick(button);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
