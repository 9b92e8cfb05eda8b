/*
 * Copies a date picker's year, month and day into the date-time view model held by the owning
 * binding on each date change.
 */
package app.callback;

import android.widget.DatePicker;

import app.databinding2.DatePickerFragmentBindingImpl;

import app.velmeza.FormDateTimeViewModel;

public final class DateChangeAdapter implements DatePicker.OnDateChangedListener {

    public final DateChangeAdapter.DateChangeCallback owner;

    public DateChangeAdapter(DateChangeAdapter.DateChangeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
        // The owner must actually be a DatePickerFragmentBindingImpl, or this cast throws
        // ClassCastException.
        FormDateTimeViewModel model = ((DatePickerFragmentBindingImpl)owner).dateTimeModel;

        // With no bound model the change is dropped. monthOfYear is stored as the picker reports
        // it, which is zero-based, so January is stored as 0.
        if (model != null) {
            model.yearMutable.setValue(year);
            model.monthMutable.setValue(monthOfYear);
            model.dayMutable.setValue(dayOfMonth);
        }
    }

    public interface DateChangeCallback {
    }
}
