/*
 * Reads numeric arguments from a Bundle that may hold each value either as a String or as a native
 * number. Each getter first asks for a String under the key, using the random sentinel as the
 * default. It reads the typed value only when the sentinel comes back. Any exception returns the
 * caller's default, including a parse failure or a null Bundle.
 */
package app.extensions;

import android.os.Bundle;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUtils {
    // Random default for getString, so a missing string entry can be told apart from a stored one.
    public static final String sentinelValue;
    static {
        // A fresh random UUID each process makes it practically impossible for a real stored
        // string to equal the sentinel.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        sentinelValue = uuid;
    }

    public static final float getFloatArg(Bundle arguments, String key, float value) {
        Object result;
        float parsed;
        try {
            String valueFromString = arguments.getString(key, sentinelValue);
            // Bundle.getString returns the default when the key is absent or holds a non-String
            // such as a float, so the sentinel sends both cases to getFloat.
            if (Intrinsics.areEqual(valueFromString, sentinelValue)) {
                parsed = arguments.getFloat(key, value);
            } else {
                Intrinsics.checkNotNullExpressionValue(valueFromString, "valueFromString");
                // Example: a stored "2.5" gives 2.5f, while "abc" throws NumberFormatException and
                // the catch returns value.
                parsed = Float.parseFloat(valueFromString);
            }
            result = parsed;
        } catch (Exception unused) {
            result = value;
        }
        return ((Number) result).floatValue();
    }


    public static final int getIntArg(String key, int value, Bundle arguments) {
        Object result;
        int parsed;
        try {
            String valueFromString = arguments.getString(key, sentinelValue);
            if (Intrinsics.areEqual(valueFromString, sentinelValue)) {
                parsed = arguments.getInt(key, value);
            } else {
                Intrinsics.checkNotNullExpressionValue(valueFromString, "valueFromString");
                // Example: "12" gives 12, while "1.5" fails parseInt and the caller's value is
                // returned.
                parsed = Integer.parseInt(valueFromString);
            }
            result = parsed;
        } catch (Exception unused) {
            result = value;
        }
        return ((Number) result).intValue();
    }
}
