package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code streets} preset level of detail. */
public final class StreetsPreset extends k_2 implements a_2 {
    public static final StreetsPreset INSTANCE = new StreetsPreset();
    
    public StreetsPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:10,000, twice the street scale and half the neighborhood scale.
        return new LevelOfDetail2(10000.0, R.string.level_of_detail_streets);
    }
    
}
