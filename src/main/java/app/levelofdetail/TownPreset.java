package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code town} preset level of detail. */
public final class TownPreset extends Lambda implements Function0 {
    public static final TownPreset INSTANCE = new TownPreset();
    
    public TownPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:40,000, twice the neighborhood scale and half the city scale.
        return new LevelOfDetail(40000.0, R.string.level_of_detail_town);
    }
    
}
