/*
 * View model exposing the names of the floor facility and level selected in a repository as string
 * LiveData, plus a LiveData of Unit events. Each name comes from turning a repository flow into
 * LiveData on the view model scope's coroutine context and mapping each value through a small
 * mapper; a null facility or level becomes a null name.
 */
package veltevio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import app.melriria.MelriRiaViewModel;

import app.ui.ConsumableEvent;

public final class VelteVioViewModel extends ViewModel {
    public final LiveData<String> facilityName;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> facility;
    public final LiveData<String> levelName;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> mutableFacility;
    public final MelriRiaViewModel repository;

    public VelteVioViewModel(MelriRiaViewModel repository) {
        this.repository = repository;
        this.mutableFacility = new MutableLiveData<>();
        // Both fields point to the same MutableLiveData, so a value set through either is seen by
        // observers of both.
        this.facility = this.mutableFacility;
        kotlin.coroutines.CoroutineContext facilityContext = androidx.lifecycle.ViewModelKt.getViewModelScope(this).getCoroutineContext();
        // asLiveData collects the flow while the LiveData has active observers, and map applies a
        // new FacilityNameMapper to each emitted value on the main thread.
        this.facilityName = androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.selectedFacilityFlow, facilityContext), value -> (String) new FacilityNameMapper().apply(value));
        kotlin.coroutines.CoroutineContext levelContext = androidx.lifecycle.ViewModelKt.getViewModelScope(this).getCoroutineContext();
        // Same pipeline as the facility name, but the level's long name is what gets shown.
        this.levelName = androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.selectedLevel, levelContext), value -> (String) new LevelNameMapper().apply(value));
    }

    public static final class FacilityNameMapper<I, O> implements androidx.arch.core.util.Function {
        @Override
        public final Object apply(Object value) {
            FloorFacility floorFacility = (FloorFacility) value;
            // With no facility selected the mapper yields a null name instead of throwing.
            if (floorFacility != null) {
                return floorFacility.getName();
            }
            return null;
        }
    }

    public static final class LevelNameMapper<I, O> implements androidx.arch.core.util.Function {
        @Override
        public final Object apply(Object value) {
            FloorLevel floorLevel = (FloorLevel) value;
            if (floorLevel != null) {
                // A null level likewise maps to a null name.
                return floorLevel.getLongName();
            }
            return null;
        }
    }
}
