package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code street} preset level of detail. */
public final class StreetPreset extends Lambda implements Function0 {
    public static final StreetPreset INSTANCE = new StreetPreset();
    
    public StreetPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:5000, twice the buildings scale and half the streets scale.
        return new LevelOfDetail(5000.0, R.string.level_of_detail_street);
    }
    
}
