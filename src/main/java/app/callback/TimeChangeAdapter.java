/*
 * Copies a time picker's hour and minute into the date-time view model of the owning binding on
 * each time change, leaving the date fields alone.
 */
package app.callback;

import android.widget.TimePicker;

import app.databinding2.DatePickerFragmentBindingImpl;

import app.velmeza.FormDateTimeViewModel;

public final class TimeChangeAdapter implements TimePicker.OnTimeChangedListener {

    public final TimeChangeAdapter.TimeChangeCallback owner;

    public TimeChangeAdapter(TimeChangeAdapter.TimeChangeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The owner must be a DatePickerFragmentBindingImpl, or this cast throws ClassCastException.
        FormDateTimeViewModel model = ((DatePickerFragmentBindingImpl)owner).dateTimeModel;

        // Nothing is written when no model is bound. hourOfDay is on the 24-hour clock, so 3 PM is
        // stored as 15.
        if (model != null) {
            model.hourMutable.setValue(hourOfDay);
            model.minuteMutable.setValue(minute);
        }
    }

    public interface TimeChangeCallback {
    }
}
