package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code countries, big} preset level of detail. */
public final class CountriesBigPreset extends k_2 implements a_2 {
    public static final CountriesBigPreset INSTANCE = new CountriesBigPreset();
    
    public CountriesBigPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:25,000,000, between countries-small and continent.
        return new LevelOfDetail2(2.5E7, R.string.level_of_detail_countries_big);
    }
    
}
