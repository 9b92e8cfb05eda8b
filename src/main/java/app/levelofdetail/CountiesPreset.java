/*
 * Initializer for LevelOfDetail.Presets.COUNTIES, the counties level at scale 1:1500000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code counties} preset level of detail. */
public final class CountiesPreset extends Lambda implements Function0 {
    public static final CountiesPreset INSTANCE = new CountiesPreset();
    
    public CountiesPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // 1.5E6 is 1500000, twice the county scale of 750000.
        return new LevelOfDetail(1.5E6, R.string.level_of_detail_counties);
    }
    
}
