package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code small building} preset level of detail. */
public final class SmallBuildingPreset extends Lambda implements Function0 {
    public static final SmallBuildingPreset INSTANCE = new SmallBuildingPreset();
    
    public SmallBuildingPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:800, between rooms (400) and building (1250).
        return new LevelOfDetail(800.0, R.string.level_of_detail_small_building);
    }
    
}
