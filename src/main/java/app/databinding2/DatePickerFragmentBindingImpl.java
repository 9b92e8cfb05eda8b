/*
 * Binds a date/time picker layout to a FormDateTimeViewModel. The model's title, description, date
 * bounds and showsTime drive text and visibility. Six LiveData fields (month, year, hour, day,
 * isEnabled, minute) drive the two pickers, the toggle icon and the now button. setDateTimeModel,
 * onFieldChange and invalidateAll record changes as bits in dirtyFlags. Each executeBindings pass
 * takes and clears those bits, recomputes only the values whose masks match, and writes them to
 * the views. Clicks come back through onItemClick, keyed by the ids given to the ClickAdapter
 * instances, and act on the model.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.callback.DateChangeAdapter;
import app.callback.TimeChangeAdapter;
import app.editing.CoroutineLauncher;
import app.velmeza.ApplyDatePickerJob;
import app.velmeza.FormDateTimeViewModel;
import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;

/**
 * Each of the five listener adapters is built with this instance as its callback, so clicks and
 * picker changes arrive at this object.
 */
public final class DatePickerFragmentBindingImpl extends DateTimePickerBinding implements ClickAdapter.ClickCallback, TimeChangeAdapter.TimeChangeCallback, DateChangeAdapter.DateChangeCallback {
    /**
     * Maps views that have no binding expression to array slots 9 to 12. These come after slots 0
     * to 8, which the constructor reads as the bound views.
     */
    public static final SparseIntArray idIndexMap;

    // Bits 0-5: observed LiveData fields, bit 6: view model, bit 7: initial binding.
    public long dirtyFlags;

    /**
     * The click adapters carry ids 5, 3 and 4 so that onItemClick can tell the now, toggle and
     * confirm clicks apart.
     */
    public final ClickAdapter nowClickListener;
    public final TimeChangeAdapter timeChangedListener;
    public final DateChangeAdapter dateChangedListener;
    public final ClickAdapter toggleClickListener;
    public final ClickAdapter confirmClickListener;

    static {
        SparseIntArray objectArray = new SparseIntArray();
        idIndexMap = objectArray;
        objectArray.put(R.id.pickers, 9);
        objectArray.put(R.id.header, 10);
        objectArray.put(R.id.title_accessory, 11);
        objectArray.put(R.id.cancelButton, 12);
    }

    public DatePickerFragmentBindingImpl(DataBindingComponent component, View view) {
        // Allocates 13 view slots, one more than the highest index (12) in idIndexMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, idIndexMap));
    }

    private DatePickerFragmentBindingImpl(DataBindingComponent component, View view, Object[] objectArr) {
        super(component, view, (MaterialButton) objectArr[5], (MaterialButton) objectArr[12], (DatePicker) objectArr[2],
                (MaterialButton) objectArr[8], (MaterialButton) objectArr[7], (View) objectArr[4], (MaterialTextView) objectArr[6],
                (TimePicker) objectArr[1], (MaterialTextView) objectArr[3]);

        // Every bit is set while the constructor runs. invalidateAll at the end replaces them with
        // only the initial-binding bit.
        this.dirtyFlags = -1L;

        ConstraintLayout header = (ConstraintLayout) objectArr[10];
        ConstraintLayout pickers = (ConstraintLayout) objectArr[9];
        ConstraintLayout titleAccessory = (ConstraintLayout) objectArr[11];

        // These tags were used by mapBindings to locate the bound views and are cleared once the
        // views are found.
        this.leftButton.setTag(null);
        this.datePicker.setTag(null);

        ConstraintLayout layout = (ConstraintLayout) objectArr[0];
        layout.setTag(null);

        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.timePicker.setTag(null);
        this.titleText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, the key data binding uses
        // to find a view's binding.
        view.setTag(R.id.dataBinding, this);
        this.nowClickListener = new ClickAdapter(this, 5);
        this.timeChangedListener = new TimeChangeAdapter(this);
        this.dateChangedListener = new DateChangeAdapter(this);
        this.toggleClickListener = new ClickAdapter(this, 3);
        this.confirmClickListener = new ClickAdapter(this, 4);
        // Schedules the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the same lock that the setters and onFieldChange
        // use, so a change that arrives during the pass stays set for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so the whole pass works from a single model reference.
        FormDateTimeViewModel dateTimeModel = this.dateTimeModel;
        int dividerVisibility;
        int toggleVisibility;
        int descriptionVisibility;
        int currentYearVal;
        String titleStr;
        int nowBtnVis;
        String subtitleStr;
        Drawable toggleIcon;
        String buttonLabel;
        int timeVis;
        int dateVis;
        int currentDayVal;
        int currentMonthVal;
        int currentHourVal;
        int currentMinuteVal;

        // Nothing below runs unless a bit in the low byte is set, because every view-write mask
        // lies inside that byte.
        if ((0xffL & j) != 0L) {
            // Title, description, bounds and showsTime are recomputed only when the model was set
            // (bit 6) or on the first pass (bit 7).
            long modelFlags = j & 0xc0L;
            timeVis = 8;
            if (modelFlags != 0L) {
                boolean showsTime;
                boolean nowInRange;
                // With no model, nowInRange is false, which hides the now button, and all text
                // values are null.
                if (dateTimeModel != null) {
                    showsTime = dateTimeModel.showsTime;
                    titleStr = dateTimeModel.title;
                    Calendar minDate = dateTimeModel.minDate;
                    // The now button is allowed unless both minDate and maxDate exist and the
                    // current time falls outside them; equality compares as 0, so the bounds are
                    // inclusive. Example: minDate a year ago and maxDate yesterday give
                    // compareTo(maxDate) > 0, so nowInRange is false and the button is GONE.
                    if (minDate != null) {
                        Calendar maxDate = dateTimeModel.maxDate;
                        if (maxDate != null) {
                            Calendar now = Calendar.getInstance();
                            if (now.compareTo(minDate) < 0 || now.compareTo(maxDate) > 0) {
                                nowInRange = false;
                            } else {
                                nowInRange = true;
                            }
                        } else {
                            nowInRange = true;
                        }
                    } else {
                        nowInRange = true;
                    }
                    subtitleStr = dateTimeModel.description;
                } else {
                    nowInRange = false;
                    subtitleStr = null;
                    showsTime = false;
                    titleStr = null;
                }
                if (modelFlags != 0L) {
                    if (showsTime) {
                        j = j | 0x80000L | 8388608L;
                    } else {
                        j = j | 0x40000L | 4194304L;
                    }
                }
                if ((j & 0xc0L) != 0L) {
                    j |= nowInRange ? 8192L : 4096L;
                }
                // showsTime swaps the toggle and the divider. When true, the toggle is VISIBLE (0)
                // and the divider is GONE (8); when false, the reverse.
                dividerVisibility = showsTime ? 8 : 0;
                toggleVisibility = showsTime ? 0 : 8;
                if (nowInRange) {
                    nowBtnVis = 0;
                } else {
                    nowBtnVis = 8;
                }
                // Only a null description hides the subtitle, by setting it to GONE.
                boolean noDescription = subtitleStr == null;
                if ((j & 0xc0L) != 0L) {
                    j |= noDescription ? 2097152L : 1048576L;
                }
                if (noDescription) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                // These defaults never reach a view, because the text and visibility writes below
                // use the same bit 6/7 mask as the branch above.
                dividerVisibility = 0;
                nowBtnVis = 0;
                subtitleStr = null;
                toggleVisibility = 0;
                titleStr = null;
                descriptionVisibility = 0;
            }

            // Mask 0xcb covers month (bit 0), year (bit 1) and day (bit 3) plus the model and
            // initial bits. A change to any one of the three re-reads all three and re-inits the
            // date picker once.
            if ((j & 0xcbL) != 0L) {
                LiveData<Integer> monthLive;
                LiveData<Integer> yearLive;
                LiveData<Integer> dayLive;
                if (dateTimeModel != null) {
                    monthLive = dateTimeModel.month;
                    yearLive = dateTimeModel.year;
                    dayLive = dateTimeModel.day;
                } else {
                    monthLive = null;
                    dayLive = null;
                    yearLive = null;
                }
                // Slots 0, 1 and 3 must match the cases in onFieldChange. Re-registering a slot
                // with the current model's LiveData moves its observer off the previous object.
                updateLiveDataRegistration(0, monthLive);
                updateLiveDataRegistration(1, yearLive);
                updateLiveDataRegistration(3, dayLive);
                Integer month = monthLive != null ? monthLive.getValue() : null;
                Integer year = yearLive != null ? yearLive.getValue() : null;
                Integer day = dayLive != null ? dayLive.getValue() : null;
                // safeUnbox turns a null value into 0, which the date-picker step treats as
                // "unset" for year and day.
                currentMonthVal = ViewDataBinding.safeUnbox(month);
                currentYearVal = ViewDataBinding.safeUnbox(year);
                currentDayVal = ViewDataBinding.safeUnbox(day);
            } else {
                currentMonthVal = 0;
                currentDayVal = 0;
                currentYearVal = 0;
            }

            // Hour has its own slot 2 (flag value 4), so an hour change updates only the time
            // picker's hour.
            if ((j & 0xc4L) != 0L) {
                LiveData<Integer> hourLive;
                if (dateTimeModel != null) {
                    hourLive = dateTimeModel.hour;
                } else {
                    hourLive = null;
                }
                updateLiveDataRegistration(2, hourLive);
                currentHourVal = ViewDataBinding.safeUnbox(hourLive != null ? hourLive.getValue() : null);
            } else {
                currentHourVal = 0;
            }

            // isEnabled (slot 4, flag value 16) selects between date mode and time mode. The mode
            // sets the toggle icon, the now-button label and which picker is shown.
            long dateModeFlags = j & 0xd0L;
            if (dateModeFlags != 0L) {
                LiveData<Boolean> dateModeLive;
                if (dateTimeModel != null) {
                    dateModeLive = dateTimeModel.isEnabled;
                } else {
                    dateModeLive = null;
                }
                updateLiveDataRegistration(4, dateModeLive);
                boolean dateMode = ViewDataBinding.safeUnbox(dateModeLive != null ? dateModeLive.getValue() : null);
                if (dateModeFlags != 0L) {
                    if (dateMode) {
                        j = j | 0x200L | 0x800L | 0x8000L | 131072L;
                    } else {
                        j = j | 0x100L | 0x400L | 0x4000L | 65536L;
                    }
                }
                // In date mode the toggle gets the access-time icon and the now button gets the
                // today title. Otherwise the toggle gets the calendar icon and the button gets the
                // now title.
                if (dateMode) {
                    toggleIcon = AppCompatResources.getDrawable(this.leftButton.getContext(), R.drawable.ic_round_access_time_24);
                } else {
                    toggleIcon = AppCompatResources.getDrawable(this.leftButton.getContext(), R.drawable.ic_round_calendar_24);
                }
                // In date mode the date picker is VISIBLE (0) and the time picker stays GONE (8).
                // In time mode the date picker is INVISIBLE (4), so it still takes layout space,
                // and the time picker is VISIBLE.
                dateVis = dateMode ? 0 : 4;
                if (!dateMode) {
                    timeVis = 0;
                }
                buttonLabel = this.nextButton.getResources()
                        .getString(dateMode ? R.string.date_picker_today_title : R.string.date_picker_now_title);
            } else {
                // These defaults are never applied, because the icon, label and picker-visibility
                // writes use the same 0xd0 mask.
                toggleIcon = null;
                buttonLabel = null;
                timeVis = 0;
                dateVis = 0;
            }

            // Minute is tracked separately from hour, in slot 5 (flag value 32) with mask 0xe0.
            if ((j & 0xe0L) != 0L) {
                LiveData<Integer> minuteLive;
                if (dateTimeModel != null) {
                    minuteLive = dateTimeModel.minute;
                } else {
                    minuteLive = null;
                }
                updateLiveDataRegistration(5, minuteLive);
                currentMinuteVal = ViewDataBinding.safeUnbox(minuteLive != null ? minuteLive.getValue() : null);
            } else {
                currentMinuteVal = 0;
            }
        } else {
            // This branch runs only when no low-byte bit is set, in which case every write below
            // is skipped and these values go unused.
            nowBtnVis = 0;
            dateVis = 0;
            timeVis = 0;
            dividerVisibility = 0;
            currentMonthVal = 0;
            toggleIcon = null;
            toggleVisibility = 0;
            descriptionVisibility = 0;
            buttonLabel = null;
            subtitleStr = null;
            currentDayVal = 0;
            currentYearVal = 0;
            titleStr = null;
            currentMinuteVal = 0;
            currentHourVal = 0;
        }

        // Listeners are attached only on the first pass (bit 7), which only invalidateAll sets, so
        // swapping the model keeps the same adapters. The left button toggles the mode, the next
        // button sets now, and the previous button confirms.
        if ((j & 0x80L) != 0L) {
            this.leftButton.setOnClickListener(this.toggleClickListener);
            this.nextButton.setOnClickListener(this.nowClickListener);
            this.previousButton.setOnClickListener(this.confirmClickListener);
            this.timePicker.setOnTimeChangedListener(this.timeChangedListener);
        }
        if ((j & 0xc0L) != 0L) {
            this.leftButton.setVisibility(toggleVisibility);
            this.nextButton.setVisibility(nowBtnVis);
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleStr);
            this.subtitleText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleStr);
        }
        if ((0xd0L & j) != 0L) {
            this.leftButton.setIcon(toggleIcon);
            this.datePicker.setVisibility(dateVis);
            TextViewBindingAdapter.setText(this.nextButton, buttonLabel);
            this.timePicker.setVisibility(timeVis);
        }
        // The date listener is passed to init here, not in the first-pass block, so it is attached
        // again on every date re-init.
        if ((0xcbL & j) != 0L) {
            DatePicker picker = this.datePicker;
            DateChangeAdapter listener = this.dateChangedListener;
            // A year or day of 0 (from null LiveData or no model) falls back to what the picker
            // already shows. Month has no fallback because DatePicker months are zero-based and 0
            // is January. Example: with no model the call becomes init(pickerYear, 0, pickerDay,
            // listener).
            if (currentYearVal == 0) {
                currentYearVal = picker.getYear();
            }
            if (currentDayVal == 0) {
                currentDayVal = picker.getDayOfMonth();
            }
            picker.init(currentYearVal, currentMonthVal, currentDayVal, listener);
        }
        if ((0xc4L & j) != 0L) {
            TimePicker picker = this.timePicker;
            // The hour is written only when it differs from the picker's current value, so an
            // unchanged hour makes no setter call.
            if (picker.getHour() != currentHourVal) {
                picker.setHour(currentHourVal);
            }
        }
        // The minute uses the same guard as the hour and is set only when it differs from the
        // picker.
        if ((j & 0xe0L) != 0L) {
            TimePicker picker = this.timePicker;
            if (picker.getMinute() != currentMinuteVal) {
                picker.setMinute(currentMinuteVal);
            }
        }
    }

    @Override
    public final void onItemClick(View view, int index) {
        FormDateTimeViewModel dateTimeModel;
        // The ids come from the ClickAdapter constructors: 3 is toggle, 4 is confirm and 5 is now.
        // Any other id is ignored, and so is any click when no model is set.
        switch (index) {
            case 3:
                dateTimeModel = this.dateTimeModel;
                if (dateTimeModel != null) {
                    Boolean bool = (Boolean) dateTimeModel.isEnabled.getValue();
                    // Writes the negation of isEnabled into enabledMutable. If the current value
                    // is null, false is written instead of a flipped value.
                    dateTimeModel.enabledMutable.setValue(bool == null ? Boolean.FALSE : Boolean.valueOf(!bool.booleanValue()));
                    return;
                }
                return;

            case 4:
                dateTimeModel = this.dateTimeModel;
                if (dateTimeModel != null) {
                    // The field is marked as written by the user before the apply job starts.
                    dateTimeModel.formViewModel.valueWritten = true;
                    // Launches ApplyDatePickerJob in the model's viewModelScope, which ties the
                    // job to the model's lifetime rather than to this view.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(dateTimeModel), null, null, new ApplyDatePickerJob(dateTimeModel), 3);
                    return;
                }
                return;

            case 5:
                dateTimeModel = this.dateTimeModel;
                if (dateTimeModel != null) {
                    // Fills the model from the current date and time.
                    Calendar now = Calendar.getInstance();
                    dateTimeModel.updateFromCalendar(now);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any change bit is still waiting for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 7. Every mask includes this bit, so the next pass recomputes
            // everything and attaches the listeners.
            this.dirtyFlags = 128L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int referenceId) {
        switch (index) {
            case 0:
                LiveData<Integer> monthVal = (LiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                LiveData<Integer> yearVal = (LiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;

            case 2:
                LiveData<Integer> hourVal = (LiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;

            case 3:
                LiveData<Integer> dayVal = (LiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;

            case 4:
                LiveData<Boolean> dateModeVal = (LiveData<Boolean>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;

            case 5:
                LiveData<Integer> minuteVal = (LiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Variable id 4 is the only id accepted here; any other id returns false to show it was
        // not handled.
        if (4 == variableId) {
            setDateTimeModel((FormDateTimeViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setDateTimeModel(FormDateTimeViewModel dateTimeViewModel) {
        this.dateTimeModel = dateTimeViewModel;
        synchronized (this) {
            // Bit 6 reruns every model-dependent block, since each of those masks includes it, but
            // it does not reattach the listeners.
            this.dirtyFlags |= 64L;
        }
        // Notifies listeners of property id 4, then schedules executeBindings.
        super.notifyPropertyChanged(4);
        requestRebind();
    }
}
