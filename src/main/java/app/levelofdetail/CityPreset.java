package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code city} preset level of detail. */
public final class CityPreset extends k_2 implements a_2 {
    public static final CityPreset INSTANCE = new CityPreset();
    
    public CityPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:80,000, twice the town scale and half the cities scale.
        return new LevelOfDetail2(80000.0, R.string.level_of_detail_city);
    }
    
}
