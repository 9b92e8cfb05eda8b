/*
 * Holds the state of a date picker, with optional time, for one attribute field. The constructor
 * reads the title, the range text, the date bounds and whether to show time from the
 * AttributePopupField and its DomainFieldEntry state. It then chooses a start calendar: the
 * field's current Calendar value, or else the current time clamped into the bounds. That calendar
 * is moved to the default time zone and split by updateFromCalendar into the year, month, day,
 * hour and minute LiveData that observers read; updateFromCalendar can be called again later.
 */
package app.velmeza;

import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputType;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeDatePicker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class FormDateTimeViewModel extends ViewModel {
    public final String title;
    public final String description;
    /**
     * Each public LiveData is the same object as its typed ...Mutable field, so values set through
     * one reach observers of the other.
     */
    public final MutableLiveData year;
    public final MutableLiveData month;
    public final MutableLiveData day;
    public final MutableLiveData hour;
    public final MutableLiveData minute;
    public final MutableLiveData isEnabled;
    public final Calendar minDate;
    public final Calendar maxDate;
    public final boolean showsTime;
    public final MutableLiveData dateSelected;
    public final AttributePopupField formViewModel;
    public final MutableLiveData<Boolean> enabledMutable;
    public final MutableLiveData<Integer> yearMutable;
    public final MutableLiveData<Integer> monthMutable;
    public final MutableLiveData<Integer> dayMutable;
    public final MutableLiveData<Integer> hourMutable;
    public final MutableLiveData<Integer> minuteMutable;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> dateSelectedMutable;

    public FormDateTimeViewModel(AttributePopupField attributePopupField) {
        this.formViewModel = attributePopupField;
        this.title = attributePopupField.displayLabel();
        this.description = attributePopupField.getRangeConstraintText();
        MutableLiveData<Integer> yearData = new MutableLiveData<>();
        this.yearMutable = yearData;
        this.year = yearData;
        MutableLiveData<Integer> monthData = new MutableLiveData<>();
        this.monthMutable = monthData;
        this.month = monthData;
        MutableLiveData<Integer> dayData = new MutableLiveData<>();
        this.dayMutable = dayData;
        this.day = dayData;
        MutableLiveData<Integer> hourData = new MutableLiveData<>();
        this.hourMutable = hourData;
        this.hour = hourData;
        MutableLiveData<Integer> minuteData = new MutableLiveData<>();
        this.minuteMutable = minuteData;
        this.minute = minuteData;
        // Enabled starts true, and this class never changes it.
        MutableLiveData<Boolean> enabledData = new MutableLiveData<>(Boolean.TRUE);
        this.enabledMutable = enabledData;
        this.isEnabled = enabledData;

        DomainFieldEntry domainFieldEntry = attributePopupField.state;
        DateRange dateRange = domainFieldEntry.dateRange();
        // minDate and maxDate stay null when the state has no date range. Each is also null on its
        // own side when that bound is open.
        this.minDate = dateRange == null ? null : dateRange.min;
        DateRange dateRange2 = domainFieldEntry.dateRange();
        this.maxDate = dateRange2 == null ? null : dateRange2.max;
        VelmeZaField field = domainFieldEntry.formField;
        VelmeZaInputType velmeZaInputType = field == null ? null : field.inputType;
        VelmeZaInputTypeDatePicker velmeZaInputTypeDatePicker = velmeZaInputType instanceof VelmeZaInputTypeDatePicker ? (VelmeZaInputTypeDatePicker) velmeZaInputType : null;
        boolean hasTime;
        // A date-picker form input decides by its useTime flag alone; only when there is no such
        // input does the popup field format decide.
        if (velmeZaInputTypeDatePicker != null) {
            hasTime = velmeZaInputTypeDatePicker.useTime;
        } else {
            PopupFieldFormat format = domainFieldEntry.popupField.getFormat();
            PopupFieldFormat.DateFormat dateFormat = format == null ? null : format.getDateFormat();
            hasTime = false;
            if (dateFormat != null) {
                // Only the eight short-date formats that include a time part set hasTime; every
                // other format, and a missing format, give a date-only picker.
                switch (dateFormat) {
                    case SHORT_DATE_LE_LONG_TIME:
                    case SHORT_DATE_LE_LONG_TIME_24:
                    case SHORT_DATE_LE_SHORT_TIME:
                    case SHORT_DATE_LE_SHORT_TIME_24:
                    case SHORT_DATE_LONG_TIME:
                    case SHORT_DATE_LONG_TIME_24:
                    case SHORT_DATE_SHORT_TIME:
                    case SHORT_DATE_SHORT_TIME_24:
                        hasTime = true;
                        break;
                    default:
                        break;
                }
            }
        }
        this.showsTime = hasTime;
        // Starts with no value.
        MutableLiveData<ConsumableEvent<kotlin.Unit>> dateSelectedData = new MutableLiveData<>();
        this.dateSelectedMutable = dateSelectedData;
        this.dateSelected = dateSelectedData;
        DateFormat.getDateInstance(2);
        DateFormat.getTimeInstance(3);
        Object currentValue = attributePopupField.currentValue();
        // A current value that is not a Calendar, including null, is treated as no value.
        Calendar calendar = currentValue instanceof Calendar ? (Calendar) currentValue : null;
        if (calendar == null) {
            // No value yet: start from now, clamped into the allowed range
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            DateRange dateRange3 = domainFieldEntry.dateRange();
            if (dateRange3 != null) {
                Calendar calendar3 = dateRange3.min;
                // Only one bound is applied. If now is before min, the start is min; otherwise it
                // is max when now is after max; else it stays now.
                if (calendar3 != null && calendar.compareTo(calendar3) < 0) {
                    calendar = CoroutineLauncher.copyCalendar(calendar3);
                } else {
                    Calendar calendar4 = dateRange3.max;
                    if (calendar4 != null && calendar.compareTo(calendar4) > 0) {
                        calendar = CoroutineLauncher.copyCalendar(calendar4);
                    }
                }
            }
        }
        String id = TimeZone.getDefault().getID();
        // Re-expresses the same instant in the device's default zone so the fields show local
        // wall-clock time. For example, 23:30 in a UTC calendar becomes 01:30 the next day on a
        // UTC+2 device.
        if (!id.equals(calendar.getTimeZone().getID())) {
            Calendar instance = Calendar.getInstance(TimeZone.getDefault());
            instance.setTimeInMillis(calendar.getTimeInMillis());
            calendar = instance;
        }
        updateFromCalendar(calendar);
    }

    /**
     * Splits a calendar into the five LiveData: year, month with January as 0, day of month, hour
     * from 0 to 23, and minute. The fields are read in the calendar's own zone, and calling this
     * again moves the picker to another calendar.
     */
    public final void updateFromCalendar(Calendar calendar) {
        this.yearMutable.setValue(calendar.get(1));
        this.monthMutable.setValue(calendar.get(2));
        this.dayMutable.setValue(calendar.get(5));
        this.hourMutable.setValue(calendar.get(11));
        this.minuteMutable.setValue(calendar.get(12));
    }
}
