package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code cities} preset level of detail. */
public final class CitiesPreset extends k_2 implements a_2 {
    public static final CitiesPreset INSTANCE = new CitiesPreset();
    
    public CitiesPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:160,000, twice the city scale and half the metropolitan area scale.
        return new LevelOfDetail2(160000.0, R.string.level_of_detail_cities);
    }
    
}
