/*
 * Holds a source name, a date and a pipe-delimited text, and pulls named fields out of that text.
 * extract builds a token from a decrypted prefix, the field name and a decrypted suffix, finds it,
 * and returns the text after it up to the next '|' or the end. parse splits that value on a
 * decrypted separator into a case-insensitive list of trimmed items, and entries calls parse with
 * a decrypted field name. Static step counters shared by all instances are rewritten on nearly
 * every call, and several branches test their parity, so behaviour depends on call order.
 */
package welvavex.jssi.internal;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.util.ArrayList;
import java.util.Date;

public final class ParsedRecord {

	public static int STATE_ZERO = 0;
	public static int STATE_ONE = 1;
	public static int STATE_TWO = 2;
	public static int STATE_THREE = 3;
	

	private String source;
	private Date timestamp;
	private String text;
	
	@SuppressWarnings("serial")
	public final class CaseInsensitiveList extends ArrayList<String> {
	    @Override
		public final boolean contains(Object object) {
	        String string = (String) object;
	        for (String elem : this)
	            if (string.equalsIgnoreCase(elem))
	                return true;
	        return false;
	    }
	}	
	
	public ParsedRecord(String source, Date timestamp, String text) {
	    this.source = source;
	    this.timestamp = timestamp;
	    this.text = text;
	}
	
	/**
	 * Returns the empty literal when the token is absent. For a match, if the token has length 4
	 * and starts at index 5, and the next '|' is at index 12, then the result is substring(9, 12),
	 * three chars long.
	 */
	private String extract(String field) {
		StringBuilder builder = new StringBuilder()
				.append(decrypt(new int[]{2080278966, 1182184121}, -ExpandableListView.getPackedPositionChild(0L)).intern()).append(field);
		int[] suffix = {137590695, -659853990};
		int shift = ViewConfiguration.getLongPressTimeout() >> 16;
		String token = builder.append(decrypt(suffix, 1 - shift)).toString();
		int start = text.indexOf(token);
		if (start == -1) {
			int step = counter + 33;
			sequence = step % 128;
	        return "";
		}
	
	    // 124 is the char code of '|'; the search starts one past the token start.
	    int end = text.indexOf(124, start + 1);
	    if (end == -1) {
	    	int step = counter + 23;
	    	sequence = step % 128;
	    	// With no later pipe, the field runs to the end of the text.
	    	end = text.length();
	    	if (step % 2 == 0) {
	    		// always throws ArithmeticException
	    		int failure = 49 / 0;
	    	}
	    }
		return text.substring(token.length() + start, end);
	}
	
	private CaseInsensitiveList parse(String field) {
		int step = sequence + 27;
		counter = step % 128;
		if (step % 2 == 0) {
			String str = extract(field);
		    // extract returns the interned empty literal when the field is missing, which this
		    // identity check catches, so an absent field gives an empty list.
		    if (str == null || "" == str)
		        return new CaseInsensitiveList();
		
		    CaseInsensitiveList result = new CaseInsensitiveList();
		    String[] parts = str.split(decrypt(new int[]{1153664178, -375911031}, -MotionEvent.axisFromString("")).intern());
		    int length = parts.length;
		    int loopStep = sequence + 49;
		    counter = loopStep % 128;
		    int i = 0;
		    while (i < length) {
		    	int itemStep = counter + 23;
		    	sequence = itemStep % 128;
		    	if (itemStep % 2 == 0) {
		    		// Items are trimmed before they are stored, so whitespace around separators is
		    		// not kept.
		    		result.add(parts[i].trim());
		    		i += 50;
		    		continue;
		    	}
		    	result.add(parts[i].trim());
		    	i++;
		    }
		
		    return result;
		}
		extract(field);
		throw null;
	}

	/**
	 * Returns the list parse builds for one fixed, decrypted field name of this record's text.
	 */
	public final CaseInsensitiveList entries() {
		int step = counter + 41;
		sequence = step % 128;
		int[] encoded = {};
		float complexToFloat = TypedValue.complexToFloat(0);
		CaseInsensitiveList result = parse(decrypt(encoded,
				12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
		int next = counter + 15;
		sequence = next % 128;
		if (next % 2 != 0) {
			return result;
		}
		throw null;
	}

	/**
	 * Returns the source given to the constructor; the counter updates around it do not change the
	 * value.
	 */
	public final String name() {
		int step = counter + 81;
		int current = sequence = step % 128;
		String result = source;
		int next = current + 91;
		counter = next % 128;
		return result;
	}

	public final Date date() {
		int current = sequence;
		int step = current + 113;
		counter = step % 128;
		Date result;
		if (step % 2 != 0) {
			result = timestamp;
			// always throws ArithmeticException
			int failure = 6 / 0;
		} else {
			result = timestamp;
		}
		current += 99;
		counter = current % 128;
		if (current % 2 == 0) {
			return result;
		}
		throw null;
	}

	// step counters used by the obfuscated control flow
	private static int counter;
    private static int sequence;
    /**
     * Cloned by decrypt on each call, so the per-block key changes made by transformKey stay local
     * to that call.
     */
    private static int[] emptyKey;
    
    public static void initEmptyKey()
    {
        emptyKey = new int[]{};
    }
    
    /**
     * Treats source as 64-bit blocks of two ints each, so its length must be even, since each step
     * reads index + 1. Each block is split into left and right halves and run through 16 rounds of
     * XOR with key[round] and CipherState.feistel, swapping the halves each round. The last swap
     * is then undone, the halves are XORed with key[17] and key[16], and the block becomes four
     * chars. A two-int source fills a four-char buffer, and a length of 2 keeps its first two
     * chars.
     */
    private static String decrypt(int[] source, int length)
    {
        // index, left and right are CipherState statics shared across calls, hence the lock around
        // the whole decode.
        synchronized (CipherState.lock)
        {
            char[] chars = new char[4];
            char[] result = new char[source.length << 1];
            int[] key = (int[])emptyKey.clone();
            
            for(CipherState.index = 0; CipherState.index < source.length; CipherState.index += 2)
            {
                chars[0] = (char)(source[CipherState.index] >> 16);
                chars[1] = (char)source[CipherState.index];
                chars[2] = (char)(source[CipherState.index + 1] >> 16);
                chars[3] = (char)source[CipherState.index + 1];
                CipherState.left = (chars[0] << 16) + chars[1];
                CipherState.right = (chars[2] << 16) + chars[3];
                CipherState.transformKey(key);
                for(int round = 0; round < 16; round++)
                {
                    CipherState.left ^= key[round];
                    CipherState.right = CipherState.feistel(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }

                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right ^= key[16];
                CipherState.left ^= key[17];
                int unPacked0 = CipherState.left;
                int unPacked1 = CipherState.right;
                chars[0] = (char)(unPacked0 >>> 16);
                chars[1] = (char)unPacked0;
                chars[2] = (char)(unPacked1 >>> 16);
                chars[3] = (char)unPacked1;
                CipherState.transformKey(key);
                // Block i of the loop, whose index steps by 2, writes chars 2i through 2i + 3. So
                // index 0 fills chars 0 to 3, and index 2 fills chars 4 to 7.
                result[CipherState.index << 1] = chars[0];
                result[(CipherState.index << 1) + 1] = chars[1];
                result[(CipherState.index << 1) + 2] = chars[2];
                result[(CipherState.index << 1) + 3] = chars[3];
            }

            return new String(result, 0, length);
        }
    }

    /**
     * Creates the key array before any decrypt call needs to clone it, and resets the counters and
     * state constants.
     */
    static 
    {
        counter = 0;
        sequence = 1;
        initEmptyKey();
        STATE_ZERO = 0;
        STATE_ONE = 1;
        STATE_TWO = 2;
        STATE_THREE = 3;
        int step = counter + 7;
        sequence = step % 128;
        if(step % 2 == 0)
        {
            throw null;
        }
    }
}
