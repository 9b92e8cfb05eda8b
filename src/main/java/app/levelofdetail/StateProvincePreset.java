package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code state/province} preset level of detail. */
public final class StateProvincePreset extends Lambda implements Function0 {
    public static final StateProvincePreset INSTANCE = new StateProvincePreset();
    
    public StateProvincePreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:3,000,000, twice the counties scale and half the states and provinces scale.
        return new LevelOfDetail(3000000.0, R.string.level_of_detail_state_province);
    }
    
}
