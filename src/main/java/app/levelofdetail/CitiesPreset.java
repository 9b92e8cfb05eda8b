/*
 * Initializer for LevelOfDetail.Presets.CITIES, producing the cities level at scale 1:160000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code cities} preset level of detail. */
public final class CitiesPreset extends Lambda implements Function0 {
    public static final CitiesPreset INSTANCE = new CitiesPreset();
    
    public CitiesPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Because a resource id is set, getDescription shows that string rather than 1:160000.
        return new LevelOfDetail(160000.0, R.string.level_of_detail_cities);
    }
    
}
