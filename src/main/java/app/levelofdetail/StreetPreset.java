package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code street} preset level of detail. */
public final class StreetPreset extends k_2 implements a_2 {
    public static final StreetPreset INSTANCE = new StreetPreset();
    
    public StreetPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:5000, twice the buildings scale and half the streets scale.
        return new LevelOfDetail2(5000.0, R.string.level_of_detail_street);
    }
    
}
