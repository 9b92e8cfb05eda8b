package app.melriria;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import app.ui.ScopedListItem;



import kotlin.jvm.functions.Function0;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.FloorSelectionCallback;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.auth.AuthSettings;

public final class FloorLevelViewModel extends ScopedListItem {

    /** Allows user to pick a floor. */
    public final Function0<Unit> onFloorClicked;

    /** Represents the level corresponding to this view model. */
    public final FloorLevel floor;

    /** Transmits the currently selected floor to create toggle button state for this view model. */
    public final MutableStateFlow<FloorLevel> currentFloor;

    /** Whether this view model's floor is the currently selected floor. */
    public final MediatorLiveData displayName;

    /** Changes the font depending on whether this view model's floor is the current selected floor. */
    public final MediatorLiveData fontLabel;

    public FloorLevelViewModel(FloorLevel floor, MutableStateFlow currentFloor, FloorSelectionCallback onFloorClicked,
            CoroutineScope scope, Context context) {
        super(context, scope);
        this.floor = floor;
        this.currentFloor = currentFloor;
        this.onFloorClicked = onFloorClicked;
        // displayName holds a Boolean despite its name: true when this row's floor equals the
        // current floor.
        displayName = AuthSettings.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(currentFloor), new FloorLabelMapper<>(this));
        // Built after displayName because it maps from it; a true value selects the selected-text
        // font.
        fontLabel = AuthSettings.map(displayName, new FloorFontMapper<>());
    }
}
