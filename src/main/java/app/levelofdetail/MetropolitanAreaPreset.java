package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code metropolitan area} preset level of detail. */
public final class MetropolitanAreaPreset extends Lambda implements Function0 {
    public static final MetropolitanAreaPreset INSTANCE = new MetropolitanAreaPreset();
    
    public MetropolitanAreaPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:320,000, twice the cities scale and between cities and county.
        return new LevelOfDetail(320000.0, R.string.level_of_detail_metropolitan_area);
    }
    
}
