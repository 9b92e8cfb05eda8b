/*
 * Defines a two-value path strategy enumeration and maps its Java constants to and from the
 * integer codes used on the native side. Constant names are produced at class load by decode(),
 * which runs cipher rounds over pairs of ints. It uses a schedule copied from key and static state
 * in CipherState held under that class's lock. swigToEnum() turns a native code back into a
 * constant, and swigValue() supplies the code in the other direction.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.CipherState;

public final class PathStrategyTypeProxy {

	// Key schedule for string decoding: 16 round keys and two output words
	private static int[] key;

	// Counters driving the opaque branch predicates
	private static int branchSeed = 1;

	// Enum values
	public final static PathStrategyTypeProxy PST_Speed;
	public final static PathStrategyTypeProxy PST_Quality;

	// Values and strings
	private static PathStrategyTypeProxy[] swigValues;
	private static int swigNext;
	private static int branchState;
	private final int swigValue;
	private final String swigName;

	static {
		// Must run before either decode() call, because decode() clones key.
		initKey();
		PST_Speed = new PathStrategyTypeProxy(decode(new int[] { -2121608343, -1085380164, -1220889773, 864269411,
				15767078, -710853531 }, (KeyEvent.getMaxKeyCode() >> 16) + 9).intern());
		PST_Quality = new PathStrategyTypeProxy(decode(new int[] { -2121608343, -1085380164, -1745912485,
				2109362731, 237536343, 1337374125 }, 11 - TextUtils.indexOf("", "", 0)).intern());
		// The order matches the codes: the single-argument constructor gave PST_Speed 0 and
		// PST_Quality 1, so swigValues[code] holds the constant for that code.
		swigValues = new PathStrategyTypeProxy[] { PST_Speed, PST_Quality };
		swigNext = 0;
		int next = branchSeed + 101;
		branchState = next % 128;
		if (next % 2 != 0) {
			int unreachable = 64 / 0;
		}
	}

	// Methods
	private PathStrategyTypeProxy(String swigName) {
		this.swigName = swigName;
		// Takes the next sequential code; swigNext starts at 0, so the first constant gets 0 and
		// leaves swigNext at 1.
		swigValue = swigNext++;
	}

	private PathStrategyTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private PathStrategyTypeProxy(String swigName, PathStrategyTypeProxy swigEnum) {
		this.swigName = swigName;
		swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
	}

	// Decrypts an encoded string with a 16-round Feistel cipher, two chars per int
	private static String decode(int[] encoded, int length) {
		// The lock serialises use of CipherState's static fields, which every decode() call
		// overwrites.
		synchronized (CipherState.lock) {
			char[] block = new char[4];
			// Each pair of ints yields four chars, so six ints give twelve chars before the result
			// is cut to length; encoded needs an even length because each pass also reads
			// encoded[index + 1].
			char[] output = new char[encoded.length << 1];
			// Works on a copy because permuteKey() changes the schedule before and after every
			// block.
			int[] schedule = (int[]) key.clone();
			CipherState.index = 0;
			while (true) {
				int index = CipherState.index;
				if (index >= encoded.length) {
					// Only the first length chars of the decoded output become the string.
					return new String(output, 0, length);
				}
				int word = encoded[index];
				char high = block[0] = (char) (word >> 16);
				char low = block[1] = (char) word;
				char nextHigh = block[2] = (char) (encoded[index + 1] >> 16);
				index++;
				char nextLow = block[3] = (char) encoded[index];
				CipherState.left = (high << 16) + low;
				CipherState.right = (nextHigh << 16) + nextLow;
				CipherState.permuteKey(schedule);
				for (int round = 0; round < 16; round++) {
					CipherState.right = CipherState.roundFunction(CipherState.left ^= schedule[round])
							^ CipherState.right;
					int swap = CipherState.left;
					CipherState.left = CipherState.right;
					CipherState.right = swap;
				}
				int swap = CipherState.left;
				CipherState.left = CipherState.right;
				CipherState.right = swap;
				CipherState.right = swap ^ schedule[16];
				CipherState.left ^= schedule[17];
				int left = CipherState.left;
				block[0] = (char) (left >>> 16);
				block[1] = (char) left;
				int right = CipherState.right;
				block[2] = (char) (right >>> 16);
				block[3] = (char) right;
				CipherState.permuteKey(schedule);
				int position = CipherState.index;
				output[position << 1] = block[0];
				output[(position << 1) + 1] = block[1];
				output[(position << 1) + 2] = block[2];
				output[(position << 1) + 3] = block[3];
				// Advances two ints per block, matching the four chars written from position * 2.
				CipherState.index = position + 2;
			}
		}
	}

	public static void initKey() {
		key = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	public static PathStrategyTypeProxy swigToEnum(int swigValue) {
		int state = branchState;
		int next = state + 71;
		branchSeed = next % 128;
		if (next % 2 != 0) {
			// Fast path: because codes were assigned in order, the array index equals the code,
			// and this is checked before the candidate is returned.
			if (swigValue < swigValues.length && swigValue >= 0) {
				PathStrategyTypeProxy candidate = swigValues[swigValue];
				if (candidate.swigValue == swigValue) {
					state += 41;
					int seed = branchSeed = state % 128;
					branchState = (seed + 97) % 128;
					return candidate;
				}
			}
			// Fallback linear scan for a constant whose code differs from its position.
			for (PathStrategyTypeProxy value: swigValues) {
				if (value.swigValue == swigValue)
					return value;
			}
			StringBuilder builder = new StringBuilder();
			builder.append(decode(new int[] { -706099664, 124156751, 1503057980, -1045536868 },
					7 - ImageFormat.getBitsPerPixel(0))).append(PathStrategyTypeProxy.class);
			String message = builder.append(decode(new int[] { -54873883, 1136226239, 456908146,
					1344786285, -47482652, -297675126 }, 12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).append(swigValue).toString();
			// Any code with no matching constant, such as 2 or -1, ends here.
			throw new IllegalArgumentException(message);
		}
		int length = swigValues.length;
		throw null;
	}

	public final int swigValue() {
		int next = branchSeed + 45;
		int state = branchState = next % 128;
		int value = swigValue;
		int after = state + 125;
		branchSeed = after % 128;
		if (after % 2 == 0) {
			throw null;
		}
		return value;
	}

	@Override
	public final String toString() {
		int seed = branchSeed;
		branchState = (seed + 77) % 128;
		final String swigName1 = swigName;
		branchState = (seed + 55) % 128;
		return swigName1;
	}
}
