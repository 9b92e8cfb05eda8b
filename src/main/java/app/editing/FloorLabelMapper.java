/*
 * Maps a floor level to its display label. The level's short name, or the no-floor text when the
 * level or its short name is null, is inserted into the floor text resource.
 */
package app.editing;

import android.app.Application;

import androidx.arch.core.util.Function;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.R;

public final class FloorLabelMapper<I, O> implements Function {
    public final Application application;

    public FloorLabelMapper(Application application) {
        this.application = application;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        FloorLevel floorLevel = (FloorLevel) obj;
        String shortName = floorLevel != null ? floorLevel.getShortName() : null;
        Application application = this.application;
        if (shortName == null) {
            shortName = application.getString(R.string.edit_feature_no_floor_text);
        }
        return application.getString(R.string.edit_feature_floor_text, shortName);
    }
}
