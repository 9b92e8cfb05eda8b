/*
 * Holds typed references to the views of a date and time picker layout: left and right buttons,
 * previous and next buttons, a date picker, a time picker, a divider, and title and subtitle
 * texts. It also holds the form view model they display. Concrete subclasses supply
 * setDateTimeModel and the binding logic; this base only stores what the constructor receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

import app.velmeza.FormDateTimeViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DateTimePickerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final MaterialButton leftButton;
  public final MaterialButton rightButton;
  public final DatePicker datePicker;
  public final MaterialButton previousButton;
  public final MaterialButton nextButton;
  public final View divider;
  public final MaterialTextView titleText;
  public final TimePicker timePicker;
  public final MaterialTextView subtitleText;
  public FormDateTimeViewModel dateTimeModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DateTimePickerBinding(Object component, View rootView, MaterialButton leftButton, MaterialButton rightButton, DatePicker datePicker, MaterialButton previousButton, MaterialButton nextButton, View divider, MaterialTextView titleText, TimePicker timePicker, MaterialTextView subtitleText) {
    // The third argument tells ViewDataBinding how many observable slots to reserve, here 6, for
    // LiveData or observables a subclass registers.
    super(component, rootView, 6);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.datePicker = datePicker;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.divider = divider;
    this.titleText = titleText;
    this.timePicker = timePicker;
    this.subtitleText = subtitleText;
  }

  public abstract void setDateTimeModel(FormDateTimeViewModel dateTimeModel);
}
