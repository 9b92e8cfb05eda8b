package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code rooms} preset level of detail. */
public final class RoomsPreset extends Lambda implements Function0 {
    public static final RoomsPreset INSTANCE = new RoomsPreset();
    
    public RoomsPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Scale 1:400, four times the room scale and below small building.
        return new LevelOfDetail(400.0, R.string.level_of_detail_rooms);
    }
    
}
