/*
 * Initializer for LevelOfDetail.Presets.COUNTY, giving the county level at scale 1:750000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code county} preset level of detail. */
public final class CountyPreset extends Lambda implements Function0 {
    public static final CountyPreset INSTANCE = new CountyPreset();
    
    public CountyPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Follows metropolitan area (320000) and precedes counties (1500000) in ascending order.
        return new LevelOfDetail(750000.0, R.string.level_of_detail_county);
    }
    
}
