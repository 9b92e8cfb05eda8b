package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code room} preset level of detail. */
public final class RoomPreset extends Lambda implements Function0 {
    public static final RoomPreset INSTANCE = new RoomPreset();
    
    public RoomPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:100, the smallest preset and the first in the full list.
        return new LevelOfDetail(100.0, R.string.level_of_detail_room);
    }
    
}
