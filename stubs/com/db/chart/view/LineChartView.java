// Stand-in for WilliamChart's LineChartView (com.diogobernardino:williamchart 2.x): draws its line sets, with a dot per entry.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import c4.c_2;
import c4.f_2;
import c4.g_2;

/**
 * Draws each set as a straight stroked path with optional dots; WilliamChart 2.x LineSet also
 * offers smooth curves, fills, gradient fills and dashed lines, which this stub neither has nor
 * draws.
 */
public class LineChartView extends a_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSet(Canvas canvas, c4.e_2 set) {
        int count = set.b();
        int begin = 0, end = count;
        int color = 0xFF000000;
        float thickness = f4.a_2.a(2f);
        if (set instanceof f_2) {
            f_2 line = (f_2) set;
            begin = Math.max(line.f, 0);
            end = line.g > 0 ? Math.min(line.g, count) : count;
            color = line.e;
            thickness = line.d;
        }
        int alpha = progress < 1f && J != null && J.f >= 0 ? (int) (J.f + (255 - J.f) * progress) : 255;
        Path path = new Path();
        for (int i = begin; i < end; i++) {
            float x = xOf(i, count), y = yOf(set.a.get(i).value);
            if (i == begin) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        paint.setColor(color);
        paint.setAlpha(alpha * Math.max(0, color >>> 24) / 255);
        canvas.drawPath(path, paint);
        for (int i = begin; i < end; i++) {
            c_2 entry = set.a.get(i);
            if (!entry.q) continue;
            float x = xOf(i, count), y = yOf(entry.value);
            float radius = entry instanceof g_2 ? ((g_2) entry).A : f4.a_2.a(3f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(entry.v);
            canvas.drawCircle(x, y, radius, paint);
            if (entry instanceof g_2 && ((g_2) entry).x) {
                g_2 point = (g_2) entry;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(point.y);
                paint.setColor(point.z);
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }
}
