// Stand-in for SingleDateAndTimePicker's picker view (com.github.florent37:singledateandtimepicker): the platform DatePicker above the platform TimePicker.
package j4;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends LinearLayout {
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    /** Latest moment that can be picked, or null. */
    private Date maxDate;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
        addView(datePicker);
        addView(timePicker);
        setDate(new Date());
    }

    public void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
    }

    public void setMaxDate(Date date) {
        maxDate = date;
        datePicker.setMaxDate(date.getTime());
    }

    /** The picked day and time, to the minute, in the default time zone; no later than the max date. */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return maxDate != null && c.getTime().after(maxDate) ? maxDate : c.getTime();
    }
}
