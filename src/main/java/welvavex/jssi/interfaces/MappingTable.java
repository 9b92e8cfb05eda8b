package welvavex.jssi.interfaces;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import welvavex.jssi.internal.StringDecoderState;

/**
 * Abstract base class for mapping tables.
 *
 * @param <TValue> Value type for the mapping table.
 * @param <TKey>   Key type for the mapping table.
 */
public abstract class MappingTable<TKey, TValue> {
    private static int decodeOffset = 165;
    protected HashMap<TKey, TValue> table = new HashMap<TKey, TValue>();

    // Fills the table on construction
    {
        fill();
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(boolean reverse, int charShift, int rotation, int length, String encoded) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] decoded = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                StringDecoderState.currentChar = encodedChars[StringDecoderState.index];
                decoded[StringDecoderState.index] = (char) (StringDecoderState.currentChar + charShift);
                decoded[StringDecoderState.index] -= decodeOffset;
                StringDecoderState.index++;
            }
            if (rotation > 0) {
                StringDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - StringDecoderState.rotation, StringDecoderState.rotation);
                System.arraycopy(copy, StringDecoderState.rotation, decoded, 0, length - StringDecoderState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    reversed[StringDecoderState.index] = decoded[length - StringDecoderState.index - 1];
                    StringDecoderState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    /**
     * Adds a new mapping to the table.
     *
     * @param key    The key.
     * @param values The value.
     */
    public void add(TKey key, TValue values) {
        table.put(key, values);
    }

    public boolean hasValueForKey(TKey key) {
        return table.containsKey(key);
    }

    public boolean hasKeyForValue(TValue values) {
        return table.containsValue(values);
    }

    /**
     * Gets the value for the specified key.
     *
     * @param key The key to get the value for.
     * @return The value for the specified key.
     */
    public TValue mapKeyToValue(TKey key) {
        TValue value = table.get(key);
        if (value == null)
            throw new IllegalArgumentException(String.format(decode(true,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 259, 8 - MotionEvent.axisFromString(""),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31,
                    "")
                    .intern(), key.toString()));
        return value;
    }

    /**
     * Gets the last key that maps to the specified value.
     *
     * @param values The value to get the key for.
     * @return The key for the specified value.
     */
    public TKey mapValueToKey(TValue values) {
        Iterator<Map.Entry<TKey, TValue>> it = table.entrySet().iterator();
        TKey key = null;

        while (it.hasNext()) {
            Map.Entry<TKey, TValue> pair = it.next();
            if (pair.getValue().equals(values))
                key = pair.getKey();
        }
        if (key == null)
            throw new IllegalArgumentException(String.format(decode(true,
                    259 - (android.os.Process.myTid() >> 22), 9 - Color.red(0), TextUtils.indexOf("", '0', 0) + 32,
                    "")
                    .intern(), values.toString()));

        return key;
    }

    /**
     * Function, which will be called in the constructor
     */
    public abstract void fill();
}
