/*
 * Initializer for LevelOfDetail.Presets.CONTINENT, giving the continent level at 1:50000000.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code continent} preset level of detail. */
public final class ContinentPreset extends Lambda implements Function0 {
    public static final ContinentPreset INSTANCE = new ContinentPreset();
    
    public ContinentPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // 5.0E7 is 50000000, which fits in an int in hashCode, so equality compares that whole
        // number.
        return new LevelOfDetail(5.0E7, R.string.level_of_detail_continent);
    }
    
}
