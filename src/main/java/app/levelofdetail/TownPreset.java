package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code town} preset level of detail. */
public final class TownPreset extends k_2 implements a_2 {
    public static final TownPreset INSTANCE = new TownPreset();
    
    public TownPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:40,000, twice the neighborhood scale and half the city scale.
        return new LevelOfDetail2(40000.0, R.string.level_of_detail_town);
    }
    
}
