/*
 * Connects chart clicks to the charging log entries, which are held in the same order as the
 * chart's points.
 */
package obbetra;

import android.graphics.Rect;

import com.db.chart.view.LineChartView;

import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import b4.a_2;

public final class EntryClickListener implements a_2 {
    public final List entries;
    public final ChargingLogEventsFragment fragment;
    public final LineChartView chart;
    public final SimpleDateFormat dateFormat;

    public EntryClickListener(ChargingLogEventsFragment fragment, LineChartView chart, ArrayList entries, SimpleDateFormat dateFormat) {
        this.fragment = fragment;
        this.chart = chart;
        this.entries = entries;
        this.dateFormat = dateFormat;
    }

    /** Shows the clicked entry's time in the indicator above its point. */
    @Override
    public void a(int setIndex, int entryIndex, Rect rect) {
        // Earlier tooltips are dismissed before the indicator is shown again.
        chart.dismissAllTooltips();
        // entryIndex is used directly on entries, the copy made before any reversal, so it matches
        // the point order; setIndex is not used.
        ChargingLogEntry entry = (ChargingLogEntry) entries.get(entryIndex);
        // Date reads timestamp as milliseconds since the epoch; with "E HH:mm" the text looks like
        // "Tue 09:30".
        fragment.indicator.setText(dateFormat.format(new Date(entry.timestamp)));
        chart.showTooltip(fragment.indicator, rect);
    }
}
