/*
 * Lazily builds the building preset at scale 1:1250 for LevelOfDetail.Presets.BUILDING.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the `building` preset level of detail. */
public final class BuildingPreset extends Lambda implements Function0 {
    public static final BuildingPreset INSTANCE = new BuildingPreset();
    
    public BuildingPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Equality compares only the rounded scale, so any level at 1250 equals this one.
        return new LevelOfDetail(1250.0, R.string.level_of_detail_building);
    }
    
}
