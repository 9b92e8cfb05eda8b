package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the `building` preset level of detail. */
public final class BuildingPreset extends k_2 implements a_2 {
    public static final BuildingPreset INSTANCE = new BuildingPreset();
    
    public BuildingPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:1250, between small building (800) and buildings (2500).
        return new LevelOfDetail2(1250.0, R.string.level_of_detail_building);
    }
    
}
