package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code world} preset level of detail. */
public final class WorldPreset extends k_2 implements a_2 {
    public static final WorldPreset INSTANCE = new WorldPreset();
    
    public WorldPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:100,000,000, the largest preset and the last in the full list.
        return new LevelOfDetail2(1.0E8, R.string.level_of_detail_world);
    }
    
}
