package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code world} preset level of detail. */
public final class WorldPreset extends Lambda implements Function0 {
    public static final WorldPreset INSTANCE = new WorldPreset();
    
    public WorldPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:100,000,000, the largest preset and the last in the full list.
        return new LevelOfDetail(1.0E8, R.string.level_of_detail_world);
    }
    
}
