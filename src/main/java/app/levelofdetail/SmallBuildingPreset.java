package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code small building} preset level of detail. */
public final class SmallBuildingPreset extends k_2 implements a_2 {
    public static final SmallBuildingPreset INSTANCE = new SmallBuildingPreset();
    
    public SmallBuildingPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:800, between rooms (400) and building (1250).
        return new LevelOfDetail2(800.0, R.string.level_of_detail_small_building);
    }
    
}
