/*
 * Initializer for LevelOfDetail.Presets.COUNTRIES_SMALL, the small-countries level at 1:12000000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code countries, small} preset level of detail. */
public final class CountriesSmallPreset extends Lambda implements Function0 {
    public static final CountriesSmallPreset INSTANCE = new CountriesSmallPreset();
    
    public CountriesSmallPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Follows states and provinces (6000000) and precedes countries big (25000000) in the
        // preset list.
        return new LevelOfDetail(1.2E7, R.string.level_of_detail_countries_small);
    }
    
}
