/*
 * Enumerates battery charging states and builds a map from each ordinal to its constant, so
 * integer codes can be turned back into states.
 */
package tracking2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public enum BatteryState {
    Unknown,
    Unplugged,
    Charging,
    Charged;

    /**
     * Package-private, unlike ActivityType's public map; an ordinal with no constant gives null
     * from get.
     */
    static final Map<Integer, BatteryState> map;
    public static final BatteryStateCompanion Companion = new BatteryStateCompanion();

    public static final class BatteryStateCompanion {
    }

    static {
        BatteryState[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // Capacity never drops below 16, even for four constants.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (BatteryState batteryState : values) {
            linkedHashMap.put(Integer.valueOf(batteryState.ordinal()), batteryState);
        }
        map = linkedHashMap;
    }
}
