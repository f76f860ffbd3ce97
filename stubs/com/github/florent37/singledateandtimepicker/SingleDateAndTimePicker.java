// Stand-in for SingleDateAndTimePicker (not served): a view, inflated from layouts, that holds a
// date and time and lets a user change it with Android's spinner date and time pickers.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    private final Calendar calendar = Calendar.getInstance();

    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    private final DatePicker datePicker;

    private final TimePicker timePicker;

    // Set while setDefaultDate moves the pickers, so no listener hears it.
    private boolean settingDate;

    /**
     * Starts at the current date and time.
     */
    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // With no style attribute both pickers take their spinner mode.
        datePicker = new DatePicker(context, null, 0);
        datePicker.setCalendarViewShown(false);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), (view, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    dateChanged();
                });
        timePicker = new TimePicker(context, null, 0);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            dateChanged();
        });
        addView(datePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(timePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows and holds date, without calling the listeners.
     */
    public void setDefaultDate(Date date) {
        // The pickers' listeners copy their fields back into calendar as they move, so the fields
        // are read from date first.
        Calendar newDate = Calendar.getInstance();
        newDate.setTime(date);
        settingDate = true;
        calendar.setTime(date);
        datePicker.updateDate(newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH),
                newDate.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(newDate.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(newDate.get(Calendar.MINUTE));
        settingDate = false;
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    private void dateChanged() {
        if (settingDate) {
            return;
        }
        Date date = calendar.getTime();
        String displayed = new SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault()).format(date);
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, date);
        }
    }

    public interface OnDateChangedListener {

        void onDateChanged(String displayed, Date date);
    }
}
