package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code county} preset level of detail. */
public final class CountyPreset extends k_2 implements a_2 {
    public static final CountyPreset INSTANCE = new CountyPreset();
    
    public CountyPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:750,000, between metropolitan area and counties.
        return new LevelOfDetail2(750000.0, R.string.level_of_detail_county);
    }
    
}
