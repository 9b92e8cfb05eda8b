package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code streets} preset level of detail. */
public final class StreetsPreset extends Lambda implements Function0 {
    public static final StreetsPreset INSTANCE = new StreetsPreset();
    
    public StreetsPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:10,000, twice the street scale and half the neighborhood scale.
        return new LevelOfDetail(10000.0, R.string.level_of_detail_streets);
    }
    
}
