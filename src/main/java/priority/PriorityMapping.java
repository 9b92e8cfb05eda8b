/*
 * Two-way lookup between transport Priority values and the ints 0, 1 and 2. The static block fills
 * the EnumMap first and then mirrors every entry into the SparseArray, so the two lookups agree.
 */
package priority;

import android.util.SparseArray;

import java.util.EnumMap;
import java.util.Iterator;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final EnumMap<Priority, Integer> valueByPriority;

    static {
        EnumMap<Priority, Integer> enumMap = new EnumMap<>(Priority.class);
        valueByPriority = enumMap;
        priorityByValue = new SparseArray<>();
        enumMap.put(Priority.DEFAULT, Integer.valueOf(0));
        enumMap.put(Priority.VERY_LOW, Integer.valueOf(1));
        enumMap.put(Priority.HIGHEST, Integer.valueOf(2));
        Iterator<Priority> it = enumMap.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = it.next();
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int getValue(Priority priority) {
        Integer num = valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Any Priority without an entry, including null, ends here.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Values other than 0, 1 or 2 are rejected. For example, fromValue(1) returns VERY_LOW and
        // fromValue(3) throws.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
