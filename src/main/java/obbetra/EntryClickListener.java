package obbetra;

import com.db.chart.view.LineChartView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import b4.a_2;

/**
 * Keeps what an entry click needs. The entries are in the chart's point order, taken before any
 * reversal of the list.
 */
public final class EntryClickListener implements a_2 {
    public final List entries;
    public final ChargingLogEventsFragment fragment;
    public final LineChartView chart;
    public final SimpleDateFormat dateFormat;

    public EntryClickListener(ChargingLogEventsFragment ChargingLogEventsFragment, LineChartView lineChartView, ArrayList arrayList, SimpleDateFormat simpleDateFormat) {
        this.fragment = ChargingLogEventsFragment;
        this.chart = lineChartView;
        this.entries = arrayList;
        this.dateFormat = simpleDateFormat;
    }
}
