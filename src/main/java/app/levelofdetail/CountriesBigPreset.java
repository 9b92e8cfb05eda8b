/*
 * Initializer for LevelOfDetail.Presets.COUNTRIES_BIG, the large-countries level at 1:25000000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code countries, big} preset level of detail. */
public final class CountriesBigPreset extends Lambda implements Function0 {
    public static final CountriesBigPreset INSTANCE = new CountriesBigPreset();
    
    public CountriesBigPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Falls between countries small (1.2E7) and continent (5.0E7) in the ascending preset
        // list.
        return new LevelOfDetail(2.5E7, R.string.level_of_detail_countries_big);
    }
    
}
