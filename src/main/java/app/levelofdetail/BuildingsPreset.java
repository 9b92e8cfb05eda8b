package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code buildings} preset level of detail. */
public final class BuildingsPreset extends k_2 implements a_2 {
    public static final BuildingsPreset INSTANCE = new BuildingsPreset();
    
    public BuildingsPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:2500, between building (1250) and street (5000).
        return new LevelOfDetail2(2500.0, R.string.level_of_detail_buildings);
    }
    
}
