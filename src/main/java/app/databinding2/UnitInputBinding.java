/*
 * Binds a streaming-settings layout to a StreamingSettingsViewModel in both directions.
 * executeBindings reads four LiveData fields (distanceText, unitModeInput, unitMode,
 * intervalIndex) plus plain interval lists and a linear unit. It writes them to a text input, its
 * layout and two spinners. Three InverseBindingListener instances carry user edits back: typed
 * text goes to distanceText, startSpinner's position to unitModeInput and endSpinner's position to
 * intervalIndex. setFormModel, onFieldChange and invalidateAll set bits in dirtyFlags, and each
 * pass clears them and redoes only the matching work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ViewBindingAdapters;
import app.profile.StreamingSettingsViewModel;

import com.esri.arcgisruntime.geometry.Unit;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class UnitInputBinding extends SpinnerFormBinding {
    /**
     * Maps views that have no binding expression to slots 5 to 11, after the root and bound views
     * in slots 0 to 4.
     */
    public static final SparseIntArray idIndexMap;
    /**
     * These listeners carry user input back into the model; they are attached to the views only on
     * the first pass.
     */
    public final InverseBindingListener nameWatcher;
    public final InverseBindingListener typeSpinnerListener;
    public final InverseBindingListener unitSpinnerListener;
    // Bits 0-3: observed LiveData fields, bit 4: view model, bit 5: initial binding.
    public long dirtyFlags;

    static {
        SparseIntArray objectArray = new SparseIntArray();
        idIndexMap = objectArray;
        objectArray.put(R.id.body_content, 5);
        objectArray.put(R.id.streamingTitle, 6);
        objectArray.put(R.id.streamingMessage, 7);
        objectArray.put(R.id.optionValuePanel, 8);
        objectArray.put(R.id.buttons, 9);
        objectArray.put(R.id.okButton, 10);
        objectArray.put(R.id.cancelButton, 11);
    }

    public UnitInputBinding(DataBindingComponent component, View view) {
        // Allocates 12 slots, one more than the highest idIndexMap index (11).
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, idIndexMap));
    }

    private UnitInputBinding(DataBindingComponent component, View view, Object[] objectArr) {
        super(component, view, (Button) objectArr[11], (Button) objectArr[10], (TextInputEditText) objectArr[4], (TextInputLayout) objectArr[3], (Spinner) objectArr[1], (Spinner) objectArr[2]);
        // Every bit is set during construction; invalidateAll at the end leaves only bit 5.
        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) objectArr[5];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objectArr[9];
        Button button = (Button) objectArr[11];
        Button button2 = (Button) objectArr[10];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objectArr[8];

        TextInputEditText nameInput = (TextInputEditText) objectArr[4];
        TextInputLayout nameLayout = (TextInputLayout) objectArr[3];
        TextView streamingMessage = (TextView) objectArr[7];
        Spinner startSpinner = (Spinner) objectArr[1];
        Spinner endSpinner = (Spinner) objectArr[2];
        TextView streamingTitle = (TextView) objectArr[6];

        ConstraintLayout rootView = (ConstraintLayout) objectArr[0];
        // These tags were used by mapBindings to find the bound views and are cleared once the
        // views are found.
        rootView.setTag(null);

        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.startSpinner.setTag(null);
        this.endSpinner.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Copies the edited text into distanceText, and writes nothing if the model or that
        // LiveData is null. distanceText is also observed in slot 0, so the write comes back as a
        // field change. TextViewBindingAdapter.setText then leaves equal text untouched.
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textVal = TextViewBindingAdapter.getTextString(UnitInputBinding.this.nameInput);
                StreamingSettingsViewModel model = formModel;
                boolean modelSet = model != null;
                if (modelSet) {
                    MutableLiveData<String> distanceText = model.distanceText;
                    boolean textSet = distanceText != null;
                    if (textSet) {
                        distanceText.setValue(textVal);
                    }
                }
            }
        };
        // Writes startSpinner's selected position into unitModeInput, the same LiveData that
        // drives that spinner's selection.
        this.unitSpinnerListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                int selectedPos = UnitInputBinding.this.startSpinner.getSelectedItemPosition();
                StreamingSettingsViewModel model = formModel;
                boolean modelSet = model != null;
                if (modelSet) {
                    MutableLiveData<Integer> unitModeInput = model.unitModeInput;
                    boolean unitModeSet = unitModeInput != null;
                    if (unitModeSet) {
                        unitModeInput.setValue(selectedPos);
                    }
                }
            }
        };
        // Writes endSpinner's selected position into intervalIndex, and writes nothing if the
        // model or that LiveData is null.
        this.typeSpinnerListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                int selectedPos = UnitInputBinding.this.endSpinner.getSelectedItemPosition();
                StreamingSettingsViewModel model = formModel;
                boolean modelSet = model != null;
                if (modelSet) {
                    MutableLiveData<Integer> intervalIdx = model.intervalIndex;
                    boolean intervalSet = intervalIdx != null;
                    if (intervalSet) {
                        intervalIdx.setValue(selectedPos);
                    }
                }
            }
        };
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are taken and cleared under the lock that the setters and onFieldChange share,
        // so a change during the pass is kept for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StreamingSettingsViewModel streamingSettingsViewModel = this.formModel;
        String strText;
        int unitModeInput;
        ArrayList intervalLabels;
        List<String> intervalTitles;
        String str;
        int endSpinnerVisibility;
        int layoutVisibility;
        int intervalIndex;

        // 0x3f covers all six bits; if none is set, every write below is skipped, since their
        // masks all lie inside it.
        if ((0x3fL & j) != 0L) {
            // Mask 0x31 is distanceText (slot 0, flag value 1) plus the model (16) and initial
            // (32) bits.
            if ((j & 0x31L) != 0L) {
                MutableLiveData<String> distanceTextMutable;
                if (streamingSettingsViewModel != null) {
                    distanceTextMutable = streamingSettingsViewModel.distanceText;
                } else {
                    distanceTextMutable = null;
                }
                // Re-registering slot 0 with the current model's LiveData moves the observer off
                // any previous model's distanceText.
                updateLiveDataRegistration(0, distanceTextMutable);
                if (distanceTextMutable != null) {
                    strText = distanceTextMutable.getValue();
                } else {
                    strText = null;
                }
            } else {
                strText = null;
            }

            if ((j & 0x32L) != 0L) {
                MutableLiveData<Integer> unitModeLive;
                if (streamingSettingsViewModel != null) {
                    unitModeLive = streamingSettingsViewModel.unitModeInput;
                } else {
                    unitModeLive = null;
                }
                updateLiveDataRegistration(1, unitModeLive);
                // safeUnbox maps a null position to 0, which selects the first entry.
                unitModeInput = ViewDataBinding.safeUnbox(unitModeLive != null ? unitModeLive.getValue() : null);
            } else {
                unitModeInput = 0;
            }

            // The interval lists and the unit are plain fields, not LiveData, so they are read
            // only on a model set or the first pass; later changes to them raise no flag.
            if ((j & 0x30L) != 0L) {
                Unit linearUnit;
                if (streamingSettingsViewModel != null) {
                    intervalLabels = streamingSettingsViewModel.intervalLabels;
                    linearUnit = streamingSettingsViewModel.linearUnit;
                    intervalTitles = streamingSettingsViewModel.intervalTitles;
                } else {
                    intervalLabels = null;
                    intervalTitles = null;
                    linearUnit = null;
                }
                // A null unit gives a null suffix.
                str = linearUnit != null ? linearUnit.getAbbreviation() : null;
            } else {
                intervalLabels = null;
                intervalTitles = null;
                str = null;
            }

            // unitMode (slot 2, flag value 4) chooses which input is shown. Example: true makes
            // nameLayout GONE (8) and endSpinner VISIBLE (0); false or null makes nameLayout
            // VISIBLE and endSpinner GONE.
            long unitModeFlags = j & 0x34L;
            if (unitModeFlags != 0L) {
                LiveData<Boolean> unitModeData;
                if (streamingSettingsViewModel != null) {
                    unitModeData = streamingSettingsViewModel.unitMode;
                } else {
                    unitModeData = null;
                }
                updateLiveDataRegistration(2, unitModeData);
                boolean modeEnabled = ViewDataBinding.safeUnbox(unitModeData != null ? unitModeData.getValue() : null);

                if (unitModeFlags != 0L) {
                    if (modeEnabled) {
                        j |= 0x80L;
                        j |= 512L;
                    } else {
                        j |= 0x40L;
                        j |= 256L;
                    }
                }

                endSpinnerVisibility = 8;
                layoutVisibility = modeEnabled ? 8 : 0;
                if (modeEnabled) {
                    endSpinnerVisibility = 0;
                }
            } else {
                // These defaults are never applied, because the visibility writes use the same
                // 0x34 mask.
                endSpinnerVisibility = 0;
                layoutVisibility = 0;
            }

            if ((j & 0x38L) != 0L) {
                MutableLiveData<Integer> intervalIndexMutable;
                if (streamingSettingsViewModel != null) {
                    intervalIndexMutable = streamingSettingsViewModel.intervalIndex;
                } else {
                    intervalIndexMutable = null;
                }
                updateLiveDataRegistration(3, intervalIndexMutable);
                intervalIndex = ViewDataBinding.safeUnbox(intervalIndexMutable != null ? intervalIndexMutable.getValue() : null);
            } else {
                intervalIndex = 0;
            }
        } else {
            // This branch runs only when no tracked bit is set, in which case nothing below runs.
            strText = null;
            intervalLabels = null;
            intervalTitles = null;
            str = null;
            intervalIndex = 0;
            unitModeInput = 0;
            endSpinnerVisibility = 0;
            layoutVisibility = 0;
        }

        // On the first pass only, this step disables the selection menu and attaches the three
        // inverse listeners; setFormModel does not repeat it.
        if ((j & 0x20L) != 0L) {
            ViewBindingAdapters.disableSelectionMenu(this.nameInput);
            // The inverse listener passed last is called on every text change of nameInput.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.startSpinner, null, null, this.unitSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.endSpinner, null, null, this.typeSpinnerListener);
        }
        if ((j & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, strText);
        }
        if ((0x34L & j) != 0L) {
            this.nameLayout.setVisibility(layoutVisibility);
            this.endSpinner.setVisibility(endSpinnerVisibility);
        }
        // Entries and the suffix are written before the selection blocks, so on a pass that does
        // both, the position applies to the new list.
        if ((0x30L & j) != 0L) {
            this.nameLayout.setSuffixText(str);
            // startSpinner lists intervalTitles, while endSpinner lists intervalLabels.
            AbsSpinnerBindingAdapter.setEntries(this.startSpinner, intervalTitles);
            AbsSpinnerBindingAdapter.setEntries(this.endSpinner, intervalLabels);
        }
        if ((0x32L & j) != 0L) {
            AdapterView view = this.startSpinner;
            // setSelection is skipped when the spinner already shows that position. As a result, a
            // value just written by unitSpinnerListener is not set back on the spinner.
            if (view.getSelectedItemPosition() != unitModeInput) {
                view.setSelection(unitModeInput);
            }
        }
        if ((j & 0x38L) != 0L) {
            AdapterView view = this.endSpinner;
            // The same guard applies to endSpinner and the intervalIndex echoed back from
            // typeSpinnerListener.
            if (view.getSelectedItemPosition() != intervalIndex) {
                view.setSelection(intervalIndex);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any change bit waits for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 5. Every mask includes it, so the next pass recomputes everything and
            // attaches the listeners.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int referenceId) {
        // index is the registration slot, and its flag is 1 << index: distanceText 0,
        // unitModeInput 1, unitMode 2, intervalIndex 3. Only referenceId 0 marks a change, and
        // true asks data binding for a rebind.
        switch (index) {
            case 0:
                MutableLiveData<String> nameVal = (MutableLiveData<String>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                MutableLiveData<Integer> unitIdx = (MutableLiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;

            case 2:
                LiveData<Boolean> unitModeBool = (LiveData<Boolean>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;

            case 3:
                MutableLiveData<Integer> typeIdx = (MutableLiveData<Integer>) object;
                if (referenceId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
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
        // Variable id 4 is the only id accepted; any other id returns false.
        if (4 == variableId) {
            setFormModel((StreamingSettingsViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setFormModel(StreamingSettingsViewModel streamingSettingsViewModel) {
        this.formModel = streamingSettingsViewModel;
        synchronized (this) {
            // Bit 4 reruns the model-dependent blocks, including the plain-field block, but not
            // the first-pass listener setup.
            this.dirtyFlags |= 16L;
        }
        // Notifies property id 4, then schedules a pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
