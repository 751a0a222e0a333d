// Stand-in for Material Components' TextInputLayout (com.google.android.material:material): holds a text field, gives it the hint and shows an error line under it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final CharSequence hint;
    private EditText editText;
    private TextView errorView;
    private CharSequence error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The hint becomes the field's own hint, with no floating label; Material Components
            // shows it as a label above the field.
            if (TextUtils.isEmpty(editText.getHint()) && hint != null) editText.setHint(hint);
        }
        super.addView(child, index, params);
        // The error line stays last.
        if (errorView != null && child != errorView) {
            removeView(errorView);
            super.addView(errorView, -1, errorView.getLayoutParams());
        }
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        this.error = TextUtils.isEmpty(error) ? null : error;
        if (this.error == null) {
            if (errorView != null) errorView.setVisibility(GONE);
            return;
        }
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
            super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        errorView.setText(this.error);
        errorView.setVisibility(VISIBLE);
    }
}
