/*
 * Hand-off state for creating an IdentifyViewModel: the identify location, a pending flag, the
 * LiveData of results and, through the inherited selection, the main view model. clearSelected
 * resets the location and selection but leaves pending and results untouched.
 */
package resultlist;

import androidx.lifecycle.MutableLiveData;

import app.identify2.IdentifySections;

import com.esri.arcgisruntime.geometry.Point;

import selection.SelectionHolder;

public final class IdentifySegue extends SelectionHolder {
    public Point location;
    public boolean pending;
    public final MutableLiveData<IdentifySections> results = new MutableLiveData<>();

    @Override
    public final void clearSelected() {
        // After clearing, a factory reading this holder again would pass a null location and a
        // null main view model.
        this.location = null;
        this.selected = null;
    }
}
