/*
 * Rebuilds the charging power line chart and refreshes the list adapter each time the observed
 * list of charging log entries changes. For a non-empty list it cancels any running chart
 * animation and resets the chart. It then adds one point per entry and sets the value axis from
 * the power range. After styling the points and line, it installs an EntryClickListener over an
 * unreversed copy of the entries and starts an enter animation. Last, the list goes to the
 * fragment's adapter, reversed when reverseOrder is set.
 */
package obbetra;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import c4.e_2;
import c4.f_2;
import c4.g_2;

import com.db.chart.view.LineChartView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.trips.ChargingLogEntryAdapter;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

public final class ChargingLogObserver implements Observer<Object> {
    public final ChargingLogEventsFragment fragment;
    /**
     * Fixed at construction; the fragment's own reverseOrder field is not read here.
     */
    public final boolean reverseOrder;

    public ChargingLogObserver(ChargingLogEventsFragment fragment, boolean reverseOrder) {
        this.fragment = fragment;
        this.reverseOrder = reverseOrder;
    }

    @Override
    public final void onChanged(Object obj) {
        // The list is reversed in place below when reverseOrder is set, so the caller's list
        // instance changes order.
        List<ChargingLogEntry> list = (List) obj;
        if (!list.isEmpty()) {
            int maxValue;
            // Copied before that reversal, so the copy keeps the order of the chart's points and
            // EntryClickListener can index it by entry position.
            ArrayList<ChargingLogEntry> entriesCopy = new ArrayList<>(list);
            LineChartView chart = this.fragment.V.findViewById(R.id.charginglogevents_linechart);
            f_2 dataSet = new f_2();
            List<Integer> powers = new ArrayList<>();
            // J may be null when no animation is set; one running animator is enough to cancel
            // every animator in its list.
            a4.a_2 animation = chart.J;
            if (animation != null) {
                boolean running = false;
                for (ValueAnimator animator : animation.k) {
                    if (animator.isRunning()) {
                        running = true;
                        break;
                    }
                }
                // A running chart animation is stopped before the chart is reset
                if (running) {
                    for (ValueAnimator animator : chart.J.k) {
                        animator.cancel();
                    }
                }
            }
            chart.c();
            chart.q.f();
            chart.r.f();
            chart.setOrientation(chart.u);
            com.db.chart.view.a_2.e_2 style = chart.s;
            style.i = null;
            style.j = null;
            // One point per entry in list order: getSoc 80 gives the label "80 %";
            // getChargingPower 7.4 is kept as 7.4f for the point and rounded to 7 for the axis
            // range.
            for (ChargingLogEntry chargingLogEntry : list) {
                String label = chargingLogEntry.getSoc() + " %";
                float power = (float) chargingLogEntry.getChargingPower();
                dataSet.a.add(new g_2(label, power));
                powers.add(Math.round((float) chargingLogEntry.getChargingPower()));
            }
            // Every set on the chart must have the same number of entries as the first set already
            // held in chart.t.
            if (!chart.t.isEmpty() && dataSet.b() != ((e_2) chart.t.get(0)).b()) {
                throw new IllegalArgumentException("The number of entries between sets doesn't match.");
            }
            chart.t.add(dataSet);
            // Axis range with a margin of 5 around the charging power values
            maxValue = Collections.max(powers) + 5;
            // Worked example: powers 7, 11 and 22 give max 27, min 2 and step 22 / 10 = 2 by
            // integer division. Powers 3 and 7 give max 12, min -2 clamped to 0, and step 0
            // replaced by 1, so step is never 0.
            int minValue = Collections.min(powers) - 5;
            if (minValue < 0) {
                minValue = 0;
            }
            int step = Collections.max(powers) / 10;
            if (Collections.max(powers) < 10) {
                step = 1;
            }
            ArrayList<c4.c_2> points = dataSet.a;
            int primaryColor = b0.a_2.d_2.a(this.fragment.W(), R.color.colorPrimary);
            for (c4.c_2 point : points) {
                point.q = true;
                point.v = primaryColor;
            }
            // Radius 5, thickness 2 and line thickness 3 go through f4.a_2.a, and each result is
            // rejected if negative before it is set on the points or the set.
            float dotRadius = f4.a_2.a(5.0f);
            if (dotRadius < 0.0f) {
                throw new IllegalArgumentException("Dots radius can't be < 0.");
            }
            for (c4.c_2 point : points) {
                g_2 linePoint = (g_2) point;
                linePoint.q = true;
                linePoint.A = dotRadius;
            }
            float dotThickness = f4.a_2.a(2.0f);
            if (dotThickness < 0.0f) {
                throw new IllegalArgumentException("Dots thickness can't be < 0.");
            }
            for (c4.c_2 point : points) {
                g_2 linePoint = (g_2) point;
                linePoint.q = true;
                linePoint.x = true;
                linePoint.y = dotThickness;
            }
            int accentColor = b0.a_2.d_2.a(this.fragment.W(), R.color.colorAccent);
            for (c4.c_2 point : points) {
                g_2 linePoint = (g_2) point;
                linePoint.q = true;
                linePoint.x = true;
                linePoint.z = accentColor;
            }
            dataSet.e = b0.a_2.d_2.a(this.fragment.W(), R.color.colorAccent);
            float lineThickness = f4.a_2.a(3.0f);
            if (lineThickness < 0.0f) {
                throw new IllegalArgumentException("Line thickness can't be <= 0.");
            }
            dataSet.d = lineThickness;
            v7.d_2.g(0, dataSet.b());
            // The set's f and g become 0 and dataSet.b(), and g is checked not to fall below f.
            dataSet.f = 0;
            int endIndex = dataSet.b();
            if (endIndex < dataSet.f) {
                throw new IllegalArgumentException("Index cannot be lesser than the start entry defined in beginAt(index).");
            }
            v7.d_2.g(endIndex, dataSet.b());
            dataSet.g = endIndex;
            d4.a_2.a_3 labelPosition = d4.a_2.a_3.OUTSIDE;
            style.k = labelPosition;
            style.l = labelPosition;
            style.g = 4;
            // The computed range and step go to r when the orientation is VERTICAL and to q
            // otherwise.
            if (chart.u == com.db.chart.view.a_2.d_2.VERTICAL) {
                chart.r.g(minValue, maxValue, step);
            } else {
                chart.q.g(minValue, maxValue, step);
            }
            style.b = false;
            style.c = false;
            // Axis values print as whole numbers with a unit, so 22 prints as "22 kW".
            style.r = new DecimalFormat("## 'kW'");
            // Locale.ENGLISH keeps day names English on any device, giving text such as "Mon
            // 14:05".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E HH:mm", Locale.ENGLISH);
            chart.setOnEntryClickListener(new EntryClickListener(this.fragment, chart, entriesCopy, simpleDateFormat));
            a4.a_2 enterAnimation = new a4.a_2(0);
            enterAnimation.d = 0.0f;
            enterAnimation.e = 0.5f;
            enterAnimation.f = 0;
            enterAnimation.b = new LinearInterpolator();
            style.f = 30;
            chart.J = enterAnimation;
            a4.b_2 animationListener = chart.L;
            enterAnimation.i = animationListener;
            for (e_2 set : chart.t) {
                set.c = true;
            }
            chart.getViewTreeObserver().addOnPreDrawListener(chart.K);
            // postInvalidate requests a redraw and may be called from any thread.
            chart.postInvalidate();
        }
        // Reversal comes after the chart is built, so the chart keeps the list's order while the
        // adapter gets it reversed. An empty list skips the chart but still reaches the adapter.
        if (this.reverseOrder) {
            Collections.reverse(list);
        }
        ChargingLogEntryAdapter adapter = this.fragment.adapter;
        adapter.entries = list;
        adapter.f();
    }
}
