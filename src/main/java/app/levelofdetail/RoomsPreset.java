package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code rooms} preset level of detail. */
public final class RoomsPreset extends k_2 implements a_2 {
    public static final RoomsPreset INSTANCE = new RoomsPreset();
    
    public RoomsPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:400, four times the room scale and below small building.
        return new LevelOfDetail2(400.0, R.string.level_of_detail_rooms);
    }
    
}
