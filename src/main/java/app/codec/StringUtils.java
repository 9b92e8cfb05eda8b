/*
 * Static helpers: concatenation through a presized builder, a one-entry map factory used to build
 * field annotation maps, one step of a double-based hash, and a String.format wrapper that checks
 * its result through Kotlin intrinsics.
 */
package app.codec;

import java.util.Arrays;
import java.util.HashMap;

public final class StringUtils {

    public static String concat(String obj, String str) {
        // String.valueOf counts a null argument as "null", four characters, which matches what
        // append writes for null.
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + String.valueOf(str).length() + 1);
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static HashMap singletonMap(Class cls, FieldConfig fieldConfig) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, fieldConfig);
        return hashMap;
    }

    public static void unsupported(int i, int i2, Class cls) {
        throw null;
    }

    public static int hashDouble(double d, int i, int i2) {
        // One step of a running hash. For example, hashDouble(d, 1, 31) returns (1 +
        // Double.hashCode(d)) * 31.
        return (i + Double.hashCode(d)) * i2;
    }

    public static String formatChecked(Object[] args, int length, String format, String string) {
        // Only the first length arguments are used; if length exceeds args.length, copyOf pads the
        // array with nulls.
        String result = String.format(format, Arrays.copyOf(args, length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, string);
        return result;
    }
}
