/*
 * Observer that recomputes a MediatorLiveData from the search view model whenever a source
 * changes, with the kind code picking which value it writes. The incoming value is only cast and
 * is not otherwise used.
 */
package app.search2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SearchLabelObserver implements Observer {
    public final PlaceSearchViewModel owner;
    public final MediatorLiveData target;
    public final int kind;

    public SearchLabelObserver(MediatorLiveData mutableLiveData, PlaceSearchViewModel placeSearchViewModel, int i) {
        this.kind = i;
        this.target = mutableLiveData;
        this.owner = placeSearchViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaceSearchViewModel placeSearchViewModel = this.owner;
        MutableLiveData liveData = this.target;
        // Kind 0 expects a Boolean and writes getEmpty(); any other kind expects a String and
        // writes createCoordinateSection(). A value of another type throws ClassCastException at
        // the cast.
        switch (this.kind) {
            case 0:
                obj = (Boolean) obj;
                liveData.setValue(placeSearchViewModel.getEmpty());
                return;
            default:
                obj = (String) obj;
                liveData.setValue(placeSearchViewModel.createCoordinateSection());
                return;
        }
    }
}
