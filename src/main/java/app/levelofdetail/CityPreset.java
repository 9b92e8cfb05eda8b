/*
 * Initializer for LevelOfDetail.Presets.CITY, giving the city level at 1:80000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code city} preset level of detail. */
public final class CityPreset extends Lambda implements Function0 {
    public static final CityPreset INSTANCE = new CityPreset();
    
    public CityPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Sits between town (40000) and cities (160000) in the ascending preset list.
        return new LevelOfDetail(80000.0, R.string.level_of_detail_city);
    }
    
}
