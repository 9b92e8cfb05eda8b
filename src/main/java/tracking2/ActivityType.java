/*
 * Enumerates detected movement kinds and builds a lookup from each constant's ordinal to the
 * constant, so an integer code can be turned back into an ActivityType.
 */
package tracking2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public enum ActivityType {
    Unknown,
    Stationary,
    Walking,
    Running,
    Cycling,
    Automotive;

    /**
     * Keys are ordinals, so reordering the constants changes which number means which type;
     * looking up a number with no constant gives null.
     */
    public static final Map<Integer, ActivityType> map;
    public static final ActivityTypeCompanion Companion = new ActivityTypeCompanion();

    public static final class ActivityTypeCompanion {
    }

    static {
        ActivityType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // Capacity never drops below 16, even for six constants.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (ActivityType activityType : values) {
            linkedHashMap.put(Integer.valueOf(activityType.ordinal()), activityType);
        }
        map = linkedHashMap;
    }
}
