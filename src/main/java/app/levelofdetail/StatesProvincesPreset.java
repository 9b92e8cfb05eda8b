package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code states/provinces} preset level of detail. */
public final class StatesProvincesPreset extends Lambda implements Function0 {
    public static final StatesProvincesPreset INSTANCE = new StatesProvincesPreset();
    
    public StatesProvincesPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:6,000,000, twice the state or province scale and below countries-small.
        return new LevelOfDetail(6000000.0, R.string.level_of_detail_states_provinces);
    }
    
}
