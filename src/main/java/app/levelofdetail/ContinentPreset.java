package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code continent} preset level of detail. */
public final class ContinentPreset extends k_2 implements a_2 {
    public static final ContinentPreset INSTANCE = new ContinentPreset();
    
    public ContinentPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:50,000,000, twice the countries-big scale and half the world scale.
        return new LevelOfDetail2(5.0E7, R.string.level_of_detail_continent);
    }
    
}
