package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code counties} preset level of detail. */
public final class CountiesPreset extends k_2 implements a_2 {
    public static final CountiesPreset INSTANCE = new CountiesPreset();
    
    public CountiesPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:1,500,000, twice the county scale and half the state or province scale.
        return new LevelOfDetail2(1.5E6, R.string.level_of_detail_counties);
    }
    
}
