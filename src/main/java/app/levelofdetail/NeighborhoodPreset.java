package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code neighborhood} preset level of detail. */
public final class NeighborhoodPreset extends k_2 implements a_2 {
    public static final NeighborhoodPreset INSTANCE = new NeighborhoodPreset();
    
    public NeighborhoodPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:20,000, twice the streets scale and half the town scale.
        return new LevelOfDetail2(20000.0, R.string.level_of_detail_neighborhood);
    }
    
}
