/*
 * Emulates an enum of three target modes, each pairing a sequential native integer with a name
 * decoded at class initialization. The static block first loads the decoding settings through
 * initKeys, then builds each constant through the one-argument constructor. Construction order
 * therefore fixes their values at 0, 1 and 2, and swigValues holds them in that same order.
 * swigToEnum maps an integer from native code back to its constant, and swigValue supplies the
 * integer that native calls expect. Decoding shares static index and length fields in
 * TableCipherState, guarded by its lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.TableCipherState;

public final class TargetModeProxy {
	private static int seed;
	private static boolean useBytes;
	private static boolean useChars;
	/**
	 * Lookup table that decrypt indexes with each input element; initKeys sets it together with
	 * the flags and the shift, and the static block runs initKeys before the first decode.
	 */
	private static char[] charTable;
	private static int counter;
	private static int offset;
	/**
	 * Takes value 0 because it is constructed first in the static block.
	 */
	public final static TargetModeProxy TM_Prism;
	
	/**
	 * Dedicated mode for cat's eye.
	 */
	public final static TargetModeProxy TM_Cateye;
	
	/**
	 * Dedicated mode for reflective foil target.
	 */
	public final static TargetModeProxy TM_Foil;
	
	/**
	 * Holds the constants in value order so swigToEnum can find a value by direct index.
	 */
	private static TargetModeProxy[] swigValues;
	/**
	 * Next value handed out by the one-argument constructor; the other two constructors move it
	 * past the value they assign.
	 */
	private static int swigNext;
	private final int swigValue;
	private final String swigName;
	static
	{
		seed = 1;
		initKeys();
		// Each decoded name is interned, so equal names share a single String instance.
		TM_Prism = new TargetModeProxy(decrypt("", null, null, 127 - Gravity.getAbsoluteGravity(0, 0)).intern());
		TM_Cateye = new TargetModeProxy(decrypt("", null, null, Drawable.resolveOpacity(0, 0) + 127).intern());
		TM_Foil = new TargetModeProxy(decrypt("", null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern());
		swigValues = new TargetModeProxy[] { TM_Prism, TM_Cateye, TM_Foil };
		// Resets the counter after the three constants have taken 0, 1 and 2.
		swigNext = 0;
		// counter-based check inserted by the obfuscator
		int c = counter + 27;
		seed = c % 128;
		if (c % 2 == 0)
			throw null;
	}

	// Decodes a string by reverse lookup into the character table
	private static String decrypt(String in, int[] ints, String hash, int hashSeed)
	{
		// Walks the input from its last element to its first, so for a three-element input the
		// element at index 2 becomes result[0].
		try
		{
			char[] chars = hash != null ? hash.toCharArray() : null;
			byte[] bytes = in != null ? in.getBytes("") : null;
			// The loop index and length are shared static fields of TableCipherState, so the lock
			// keeps concurrent decodes from overwriting each other's position.
			synchronized (TableCipherState.lock)
			{
				char[] table = charTable;
				int shift = offset;
				int hsLen = hashSeed;

				// The first enabled source wins: bytes are offset upward by hashSeed, then chars
				// are offset downward, then the int array is offset downward; each looked-up table
				// entry is reduced by the shift.
				if (useBytes)
				{
					TableCipherState.length = bytes.length;
					char[] result = new char[TableCipherState.length];
					for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; TableCipherState.index++)
					{
						result[TableCipherState.index] = (char) 
								(table[bytes[TableCipherState.length - 1 - TableCipherState.index]  + hsLen] - shift);
					}
					return new String(result);
				}
				if(useChars)
				{
					TableCipherState.length = chars.length;
					char[] result = new char[TableCipherState.length];
					for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; TableCipherState.index++)
					{
						result[TableCipherState.index] = (char) 
								(table[chars[TableCipherState.length - 1 - TableCipherState.index] - hsLen] - shift);
					}
					return new String(result);
				}
				TableCipherState.length = ints.length;
				char[] result = new char[TableCipherState.length];
				for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; TableCipherState.index++)
				{
					result[TableCipherState.index] = (char) 
							(table[ints[TableCipherState.length - 1 - TableCipherState.index] - hsLen] - shift);
				}
				return new String(result);
			}
		}
		catch (Throwable ex)
		{
			// Any failure, checked or not, leaves through rethrow as the same exception rather
			// than wrapped.
			throw rethrow(ex);
		}
	}

	/**
	 * The unchecked cast to T lets a checked exception escape without a throws clause naming it,
	 * and the RuntimeException return type lets callers write throw rethrow(ex) so the compiler
	 * sees the call site end the method.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	public static void initKeys()
	{
		useBytes = true;
		charTable = new char[]{};
		offset = 33;
		useChars = true;
	}

	private TargetModeProxy(String swigName)
	{
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	/**
	 * Used for an explicit native value; later one-argument constants continue numbering right
	 * after it.
	 */
	private TargetModeProxy(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Gives a second name to an existing constant's value.
	 */
	private TargetModeProxy(String swigName, TargetModeProxy swigEnum)
	{
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Tries the direct index first, which matches when values run densely from 0, then scans
	 * linearly; a value with no constant ends in an IllegalArgumentException whose message
	 * includes this class and the value.
	 */
	public static TargetModeProxy swigToEnum(int swigValue)
	{
		if (swigValue < swigValues.length)
		{
			int c = counter + 53;
			seed = c % 128;
			if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
		}
		for (int i = 0; i < swigValues.length; i++)
		{
			int c = (counter + 19) % 128;
			seed = c;
			if (swigValues[i].swigValue == swigValue)
			{
				c += 69;
				counter = c % 128;
				if (c % 2 != 0)
					throw null;
				return swigValues[i];
			}
		}
		StringBuilder builder = new StringBuilder().append(decrypt("", null, null,
				(ViewConfiguration.getKeyRepeatDelay() >> 16) + 127).intern()).append(TargetModeProxy.class);
		long time = SystemClock.currentThreadTimeMillis();
		throw new IllegalArgumentException(builder.append(decrypt("", null, null,
				(time < -1L ? -1 : time == -1L ? 0 : 1) + 126)).append(swigValue).toString());
	}

	/**
	 * Returns the integer that native calls expect for this constant.
	 */
	public final int swigValue()
	{
		int c = seed + 37;
		counter = c % 128;
		if (c % 2 != 0)
			throw null;
		return swigValue;
	}

	/**
	 * Returns the decoded name rather than the numeric value.
	 */
	public final String toString()
	{
		int c = counter + 107;
		seed = c % 128;
		if (c % 2 == 0)
			throw null;
		return swigName;
	}
}
