package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code neighborhood} preset level of detail. */
public final class NeighborhoodPreset extends Lambda implements Function0 {
    public static final NeighborhoodPreset INSTANCE = new NeighborhoodPreset();
    
    public NeighborhoodPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:20,000, twice the streets scale and half the town scale.
        return new LevelOfDetail(20000.0, R.string.level_of_detail_neighborhood);
    }
    
}
