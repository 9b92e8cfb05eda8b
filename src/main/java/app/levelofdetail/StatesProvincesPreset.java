package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code states/provinces} preset level of detail. */
public final class StatesProvincesPreset extends k_2 implements a_2 {
    public static final StatesProvincesPreset INSTANCE = new StatesProvincesPreset();
    
    public StatesProvincesPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:6,000,000, twice the state or province scale and below countries-small.
        return new LevelOfDetail2(6000000.0, R.string.level_of_detail_states_provinces);
    }
    
}
