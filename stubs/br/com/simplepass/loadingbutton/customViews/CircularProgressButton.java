// Stand-in for LoadingButtonAndroid's CircularProgressButton (br.com.simplepass:loading-button-android): a button that, while loading, hides its text, turns disabled and shows a progress arc, and can end on a done colour and icon.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.jvm.functions.Function0;
import progressstate.ButtonPresenter;
import progressstate.ProgressButton;
import y2.d_2;

public class CircularProgressButton extends Button implements ProgressButton {
    /** Called when a morph or a revert has ended. */
    public Function0<?> D = x2.m_2.r;
    /** The state holder. */
    public ButtonPresenter E = new ButtonPresenter(this);
    private CharSequence savedText;
    private boolean savedEnabled = true;
    private int doneColor;
    private Bitmap doneImage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::ready);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ready();
        super.onDraw(canvas);
        d_2 s = E.get();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f * 0.7f;
        if (s == d_2.PROGRESS || s == d_2.MORPHING) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5);
            paint.setColor(getCurrentTextColor());
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, 270, false, paint);
        } else if (s == d_2.DONE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(doneColor);
            canvas.drawCircle(cx, cy, r, paint);
            if (doneImage != null) {
                float ir = r * 0.7f;
                canvas.drawBitmap(doneImage, null, new RectF(cx - ir, cy - ir, cx + ir, cy + ir), null);
            }
        }
    }

    /** The first layout or draw ends BEFORE_DRAW, and starts a progress asked for before it. */
    private void ready() {
        d_2 s = E.get();
        if (s == d_2.BEFORE_DRAW) {
            E.set(d_2.IDLE);
        } else if (s == d_2.WAITING_PROGRESS) {
            E.set(d_2.IDLE);
            r();
        }
    }

    /** doneLoadingAnimation: shows the done colour and icon in place of the progress. */
    public void d(int fillColor, Bitmap bitmap) {
        doneColor = fillColor;
        doneImage = bitmap;
        d_2 s = E.get();
        if (s == d_2.IDLE || s == d_2.BEFORE_DRAW || s == d_2.WAITING_PROGRESS) hideContent();
        E.set(d_2.DONE);
        invalidate();
    }

    @Override
    public void r() {
        // The state goes to MORPHING and then PROGRESS at once, and D runs right away; the library
        // animates the morph and reaches PROGRESS only when that animation ends.
        E.set(d_2.MORPHING);
        hideContent();
        E.set(d_2.PROGRESS);
        invalidate();
        D.invoke();
    }

    @Override
    public void y() {
        E.set(d_2.STOPPED);
        invalidate();
    }

    @Override
    public void j() {
        if (E.get() == d_2.MORPHING) E.set(d_2.STOPPED);
    }

    @Override
    public void u() {
        // The revert has no animation: the saved text and enabled state come back and D runs at
        // once, while the library animates back to the button first.
        E.set(d_2.MORPHING_REVERT);
        if (savedText != null) {
            setText(savedText);
            setEnabled(savedEnabled);
            savedText = null;
        }
        E.set(d_2.IDLE);
        invalidate();
        D.invoke();
    }

    private void hideContent() {
        if (savedText == null) {
            savedText = getText();
            savedEnabled = isEnabled();
            setText("");
            setEnabled(false);
        }
    }
}
