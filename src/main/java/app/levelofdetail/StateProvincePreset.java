package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code state/province} preset level of detail. */
public final class StateProvincePreset extends k_2 implements a_2 {
    public static final StateProvincePreset INSTANCE = new StateProvincePreset();
    
    public StateProvincePreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:3,000,000, twice the counties scale and half the states and provinces scale.
        return new LevelOfDetail2(3000000.0, R.string.level_of_detail_state_province);
    }
    
}
