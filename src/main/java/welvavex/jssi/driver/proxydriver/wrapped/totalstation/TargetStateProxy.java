/*
 * Emulates an enum of two lock states, each pairing a sequential native integer with a name
 * decoded at class initialization. The static block runs initKey before decoding, then builds
 * TS_Locked and TS_Unlocked in that order, so they take values 0 and 1. TargetStateVector converts
 * through swigValue when adding and through swigToEnum when reading. Decoding shares the index and
 * multiplier fields of XorCipherState under its lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.XorCipherState;

/**
 * Defines the lock state of a target.
 */
public final class TargetStateProxy {
	private static int counter = 1;
	/**
	 * XOR key for decrypt; only its low 32 bits take part, through the int cast.
	 */
	private static long key;

	/**
	 * The reflector is locked.
	 */
	public final static TargetStateProxy TS_Locked;

	/**
	 * The reflector is unlocked.
	 */
	public final static TargetStateProxy TS_Unlocked;

	/**
	 * Constants kept in value order, so swigToEnum can index by value.
	 */
	private static TargetStateProxy[] swigValues;
	private static int swigNext;
	private static int seed;

	private final String swigName;

	private final int swigValue;

	static
	{
		initKey();
		// Constructed first, so it takes value 0 and TS_Unlocked takes 1.
		TS_Locked = new TargetStateProxy(decrypt("", 27581 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
		TS_Unlocked = new TargetStateProxy(decrypt("", Color.rgb(0, 0, 0) + 16832655).intern());
		swigValues = new TargetStateProxy[] { TS_Locked, TS_Unlocked };
		swigNext = 0;
		int c = counter + 41;
		seed = c % 128;
	}

	// XOR-decodes a string with the stored key and a per-position step
	private static String decrypt(String hash, int length)
	{
		char[] chars = hash != null ? hash.toCharArray() : null;
		// The loop index and multiplier are shared static fields, so the lock keeps concurrent
		// decodes from mixing their positions.
		synchronized (XorCipherState.lock)
		{
			XorCipherState.multiplier = length;
			char[] decryptedHash = new char[chars.length];
			XorCipherState.index = 0;
			while (XorCipherState.index < chars.length)
			{
				// Multiplication binds tighter than XOR, so character i becomes chars[i] ^ (length
				// * i) ^ low key bits; at index 0 the step term is 0 and only the key applies.
				decryptedHash[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ XorCipherState.multiplier * XorCipherState.index ^ (int) key);
				XorCipherState.index++;
			}
			return new String(decryptedHash);
		}
	}
	/**
	 * Must run before the first decrypt, which is why the static block calls it first.
	 */
	public static void initKey()
	{
		key = -4282317395199577566L;
	}

	private TargetStateProxy(String swigName)
	{
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private TargetStateProxy(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private TargetStateProxy(String swigName, TargetStateProxy swigEnum)
	{
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Uses the direct index when the value is in range and its constant matches, otherwise scans
	 * every constant; an unmatched value ends in an IllegalArgumentException naming this class and
	 * the value.
	 */
	public static TargetStateProxy swigToEnum(int swigValue)
	{
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
		{
			int c = counter + 103;
			seed = c % 128;
			if(c % 2 != 0)
			{
				int quotient = 69 / 0;
			}
			return swigValues[swigValue];
		}
		for (int i = 0; i < swigValues.length; i++)
		{
			int c = seed;
			counter = (c + 23) % 128;
			if (swigValues[i].swigValue == swigValue)
			{
				c += 37;
				counter = c % 128;
				if(c % 2 != 0)
					return swigValues[i];
				throw null;
			}
		}
		StringBuilder builder = new StringBuilder();
		float minVolume = AudioTrack.getMinVolume();
		builder.append(decrypt("", 5381 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).append(TargetStateProxy.class);
		throw new IllegalArgumentException(builder.append(decrypt("", TextUtils.indexOf("", '0', 0, 0) + 48662)).append(swigValue).toString());
	}

	/**
	 * Returns the integer that TargetStateVector.add sends to native code.
	 */
	public final int swigValue()
	{
		int i = seed + 117;
		counter = i % 128;
		if(i % 2 != 0)
			return swigValue;
		throw null;
	}

	/**
	 * Returns the decoded name rather than the numeric value.
	 */
	public final String toString()
	{
		int i = counter;
		seed = (i + 33) % 128;
		seed = (i + 27) % 128;
		return swigName;
	}
}
