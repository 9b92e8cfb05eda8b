/*
 * View model holding one map view model reference; setSelected must come before getSelected, which
 * throws IllegalArgumentException while the reference is null, including after clearSelected.
 */
package selection;

import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;

public class SelectionHolder extends ViewModel {
    public MapViewModel selected;

    public final MapViewModel getSelected() {
        MapViewModel mapViewModel = this.selected;
        if (mapViewModel != null) {
            return mapViewModel;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final void setSelected(MapViewModel value) {
        // Null is rejected here, so clearSelected is the only way back to empty.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.selected = value;
    }

    public void clearSelected() {
        this.selected = null;
    }
}
