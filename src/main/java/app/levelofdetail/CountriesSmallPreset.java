package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code countries, small} preset level of detail. */
public final class CountriesSmallPreset extends k_2 implements a_2 {
    public static final CountriesSmallPreset INSTANCE = new CountriesSmallPreset();
    
    public CountriesSmallPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:12,000,000, between states and provinces and countries-big.
        return new LevelOfDetail2(1.2E7, R.string.level_of_detail_countries_small);
    }
    
}
