// Stand-in for WilliamChart's ChartView (com.diogobernardino:williamchart 2.x), short name: axes, labels, entry positions, entry clicks, tooltips and the entry animation of a chart.
package com.db.chart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

import c4.c_2;

public abstract class a_2 extends RelativeLayout {
    public enum d_2 {
        HORIZONTAL, VERTICAL
    }

    /** Chart style. */
    public static class e_2 {
        /** Whether the x axis (b) and the y axis (c) lines are drawn. */
        public boolean b = true;
        public boolean c = true;
        /** Label text size in px. */
        public int f;
        /** Space between labels and the plot, in px. */
        public int g;
        /** Grid and threshold paints; null draws none. */
        public Paint i;
        public Paint j;
        /** Where the x (k) and y (l) labels go. */
        public d4.a_2.a_3 k = d4.a_2.a_3.OUTSIDE;
        public d4.a_2.a_3 l = d4.a_2.a_3.OUTSIDE;
        /** Format of the value labels. */
        public DecimalFormat r = new DecimalFormat();
    }

    /** Entry animation, or null. */
    public a4.a_2 J;
    /** Starts J before the next draw. */
    public final ViewTreeObserver.OnPreDrawListener K = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(this);
            startAnimation(J);
            return true;
        }
    };
    /** Redraws on each animation step. */
    public final a4.b_2 L = sets -> {
        invalidate();
        return true;
    };
    /** X and y axis ranges. */
    public final d4.a_2 q = new d4.a_2();
    public final d4.a_2 r = new d4.a_2();
    public final e_2 s = new e_2();
    /** Data sets. */
    public final ArrayList<c4.e_2> t = new ArrayList<>();
    public d_2 u = d_2.VERTICAL;

    private b4.a_2 entryClickListener;
    private final ArrayList<e4.a_2> tooltips = new ArrayList<>();
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Animation progress 0..1. */
    protected float progress = 1f;
    protected float left, top, right, bottom, minValue, maxValue;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        s.f = (int) f4.a_2.a(12f);
        s.g = (int) f4.a_2.a(4f);
        axisPaint.setColor(0xFF757575);
        axisPaint.setStrokeWidth(f4.a_2.a(1f));
        labelPaint.setColor(0xFF757575);
    }

    /** Clears the data sets and the tooltips. */
    public void c() {
        t.clear();
        dismissAllTooltips();
        progress = 1f;
    }

    public void setOrientation(d_2 orientation) {
        u = orientation;
    }

    public void setOnEntryClickListener(b4.a_2 listener) {
        entryClickListener = listener;
    }

    public void showTooltip(e4.a_2 tooltip, Rect entryRect) {
        tooltip.prepare(entryRect);
        if (tooltip.getParent() == null) addView(tooltip);
        if (!tooltips.contains(tooltip)) tooltips.add(tooltip);
        if (tooltip.t != null) tooltip.t.start();
    }

    public void dismissAllTooltips() {
        for (e4.a_2 tip : tooltips) removeView(tip);
        tooltips.clear();
    }

    private void startAnimation(a4.a_2 animation) {
        if (animation == null) return;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(Math.max(animation.a, 0));
        if (animation.b != null) va.setInterpolator(animation.b);
        va.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            if (animation.i != null) animation.i.a(t);
        });
        animation.k.add(va);
        progress = 0f;
        va.start();
    }

    // Value axis: the set range, else the data's range.
    private d4.a_2 valueAxis() {
        return u == d_2.VERTICAL ? r : q;
    }

    private void computeFrame() {
        d4.a_2 axis = valueAxis();
        if (axis.hasBorders()) {
            minValue = axis.getMin();
            maxValue = axis.getMax();
        } else {
            minValue = Float.MAX_VALUE;
            maxValue = -Float.MAX_VALUE;
            for (c4.e_2 set : t) {
                for (c_2 e : set.a) {
                    minValue = Math.min(minValue, e.value);
                    maxValue = Math.max(maxValue, e.value);
                }
            }
            if (minValue > maxValue) {
                minValue = 0;
                maxValue = 1;
            }
            if (minValue == maxValue) maxValue = minValue + 1;
        }
        labelPaint.setTextSize(s.f);
        float labelHeight = labelPaint.getFontSpacing();
        left = getPaddingLeft();
        if (s.l == d4.a_2.a_3.OUTSIDE) left += labelPaint.measureText(s.r.format(maxValue)) + s.g;
        right = getWidth() - getPaddingRight();
        top = getPaddingTop() + labelHeight / 2;
        bottom = getHeight() - getPaddingBottom();
        if (s.k == d4.a_2.a_3.OUTSIDE) bottom -= labelHeight + s.g;
    }

    /** X position of entry index of count entries. */
    protected float xOf(int index, int count) {
        float slot = (right - left) / Math.max(count, 1);
        return left + slot * (index + 0.5f);
    }

    /** Y position of a value, moved toward the animation's start point while it runs. */
    protected float yOf(float value) {
        float y = bottom - (value - minValue) / (maxValue - minValue) * (bottom - top);
        // This stub uses only the y start point (J.e) and ignores the x start (J.d) and the start
        // alpha (J.f), whereas WilliamChart's Animation moves entries in from both start
        // coordinates and fades the sets in from that alpha.
        if (progress < 1f && J != null && J.e >= 0) {
            float startY = top + (bottom - top) * (1 - J.e);
            y = startY + (y - startY) * progress;
        }
        return y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeFrame();
        if (s.b) canvas.drawLine(left, bottom, right, bottom, axisPaint);
        if (s.c) canvas.drawLine(left, top, left, bottom, axisPaint);
        d4.a_2 axis = valueAxis();
        if (s.l != d4.a_2.a_3.NONE) {
            float step = axis.hasBorders() && axis.getStep() > 0 ? axis.getStep() : (maxValue - minValue) / 4;
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v = minValue; v <= maxValue + step / 1000; v += step) {
                float y = yOf(v) + labelPaint.getTextSize() / 3;
                canvas.drawText(s.r.format(v), left - s.g, y, labelPaint);
                if (s.i != null) canvas.drawLine(left, yOf(v), right, yOf(v), s.i);
            }
        }
        if (s.k != d4.a_2.a_3.NONE && !t.isEmpty()) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            ArrayList<c_2> entries = t.get(0).a;
            for (int i = 0; i < entries.size(); i++) {
                canvas.drawText(entries.get(i).label, xOf(i, entries.size()),
                        bottom + s.g + labelPaint.getTextSize(), labelPaint);
            }
        }
        for (c4.e_2 set : t) {
            if (set.c) drawSet(canvas, set);
        }
    }

    protected abstract void drawSet(Canvas canvas, c4.e_2 set);

    /** The touch area of an entry. */
    protected Rect entryRect(int index, c4.e_2 set) {
        float x = xOf(index, set.b());
        float y = yOf(set.a.get(index).value);
        int half = (int) f4.a_2.a(16f);
        return new Rect((int) x - half, (int) y - half, (int) x + half, (int) y + half);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entryClickListener == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            computeFrame();
            for (int si = 0; si < t.size(); si++) {
                c4.e_2 set = t.get(si);
                for (int ei = 0; ei < set.b(); ei++) {
                    Rect rect = entryRect(ei, set);
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        entryClickListener.a(si, ei, rect);
                        return true;
                    }
                }
            }
            performClick();
        }
        return true;
    }
}
