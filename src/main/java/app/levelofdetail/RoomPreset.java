package app.levelofdetail;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.R;

/** Creates the {@code room} preset level of detail. */
public final class RoomPreset extends k_2 implements a_2 {
    public static final RoomPreset INSTANCE = new RoomPreset();
    
    public RoomPreset() {
        super(0);
    }
    
    @Override
    public final Object r() {
        // Scale 1:100, the smallest preset and the first in the full list.
        return new LevelOfDetail2(100.0, R.string.level_of_detail_room);
    }
    
}
