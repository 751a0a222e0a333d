// Stand-in for Material Components' MaterialPickerOnPositiveButtonClickListener (com.google.android.material:material): told the selection when OK is pressed.
package com.google.android.material.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
