// Stand-in for Material Components' Chip (com.google.android.material:material): a rounded check box with an optional close icon
// (app:closeIcon, else the platform's close icon); its colours are the color resources chip_background and chip_text.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import no.zenroro.wattcat.R;

public class Chip extends CheckBox {
    private boolean checkable;
    private ColorStateList chipBackgroundColor;
    private Drawable closeIcon;
    private View.OnClickListener closeIconListener;
    private boolean closeIconPressed;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sorted attribute ids: android:checked, android:checkable, app:closeIcon.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.checked, android.R.attr.checkable, R.attr.closeIcon});
        checkable = a.getBoolean(1, false);
        boolean checked = a.getBoolean(0, false);
        closeIcon = a.getDrawable(2);
        a.recycle();
        if (checkable && checked) super.setChecked(true);
        float dp = getResources().getDisplayMetrics().density;
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (32 * dp));
        setPadding((int) (12 * dp), (int) (4 * dp), (int) (12 * dp), (int) (4 * dp));
        setTextColor(context.getColorStateList(R.color.chip_text));
        chipBackgroundColor = context.getColorStateList(R.color.chip_background);
        updateBackground();
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        if (!checkable && isChecked()) super.setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        // A chip that is not checkable stays unchecked.
        if (checkable || !checked) super.setChecked(checked);
        if (checked && isChecked() && getParent() instanceof ChipGroup) ((ChipGroup) getParent()).onChipChecked(this);
        updateBackground();
    }

    @Override
    public void toggle() {
        if (checkable) super.toggle();
    }

    public ColorStateList getChipBackgroundColor() {
        return chipBackgroundColor;
    }

    public void setChipBackgroundColor(ColorStateList color) {
        chipBackgroundColor = color != null ? color : getContext().getColorStateList(R.color.chip_background);
        updateBackground();
    }

    public void setChipBackgroundColorResource(int id) {
        setChipBackgroundColor(getContext().getColorStateList(id));
    }

    /**
     * Setting a listener here also shows the close icon as the end compound drawable; in Material
     * Components a listener alone shows nothing, and the icon appears only when closeIconVisible
     * is set.
     */
    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        closeIconListener = listener;
        Drawable[] ds = getCompoundDrawablesRelative();
        if (listener != null && ds[2] == null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(ds[0], ds[1],
                    closeIcon != null ? closeIcon : getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel), ds[3]);
        }
    }

    public boolean performCloseIconClick() {
        if (closeIconListener == null) return false;
        playSoundEffect(android.view.SoundEffectConstants.CLICK);
        closeIconListener.onClick(this);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the end icon goes to the close listener instead of the chip's click.
        boolean onIcon = closeIconListener != null && isEnabled() && inCloseIcon(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                closeIconPressed = onIcon;
                if (onIcon) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (closeIconPressed) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (closeIconPressed) {
                    closeIconPressed = false;
                    if (onIcon) performCloseIconClick();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (closeIconPressed) {
                    closeIconPressed = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean inCloseIcon(float x) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon == null) return false;
        int w = icon.getBounds().width() + getCompoundDrawablePadding() + getPaddingEnd();
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? x <= w : x >= getWidth() - w;
    }

    private void updateBackground() {
        if (chipBackgroundColor == null) return;
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(16 * dp);
        bg.setColor(chipBackgroundColor);
        if (isChecked()) bg.setStroke((int) (2 * dp), Color.DKGRAY);
        setBackground(bg);
    }
}
