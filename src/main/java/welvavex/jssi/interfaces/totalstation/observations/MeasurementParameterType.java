package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.internal.ByteDecoderState;

/**
 * Class that represents a type of measurement parameter. Used when reading from the interface.
 */
public class MeasurementParameterType {
	
	// Counters of the obfuscated control flow; they only decide which branch runs.
	private static int flowState;
	private static char[] keyChars;
	private String name;
	private static int flowCounter;

	/**
	 * Measurement parameter that represents the accuracy for distance measurements.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> DistancePrecision;
	/**
	 * Measurement parameter that represents the timout for EDM measurement.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> EdmTimeout;
	/**
	 * Measurement parameter that represents the desired angle to move to/measure.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> Angle;
	/**
	 * Measurement parameter that represents the desired distance to move to/measure.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> Distance;
	/**
	 * Measurement parameter that represents the measurement mode.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> Mode;
	/**
	 * Measurement parameter that represents a list of points to move to/measure.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> PointList;

	static {
		flowCounter = 1;
		initKeyChars();

		DistancePrecision = new MeasurementParameterTypeGeneric<IMeasurementParameter>(decode(true, new int[] { }, "").intern());
		EdmTimeout = new MeasurementParameterTypeGeneric<IMeasurementParameter>(decode(false, new int[] { }, "").intern());
		Angle = new MeasurementParameterTypeGeneric<IMeasurementParameter>(decode(true, new int[] { }, "").intern());
		Distance = new MeasurementParameterTypeGeneric<IMeasurementParameter>(decode(false, new int[] { }, "").intern());
		Mode = new MeasurementParameterTypeGeneric<IMeasurementParameter>(decode(false, new int[] { }, "").intern());
		PointList = new MeasurementParameterTypeGeneric<IMeasurementParameter>(decode(true, new int[] { }, "").intern());

		int next = flowState + 83;
		flowCounter = next % 128;
		int parity = next % 2;
	}

	/**
	 * Initializes the {@link MeasurementParameterType} class for the type with the provided name.
	 * {@code  name }  The short name of the type.
	 */
	public MeasurementParameterType(String name) {
		this.name = name;
	}

	/**
	 * Decodes a name from the key characters: the bytes of the encoded string select the low bits,
	 * then the result is rotated, optionally reversed and shifted.
	 */
	private static String decode(boolean reverse, int[] key, String encoded) {

		try {
			byte[] bits = encoded != null ? encoded.getBytes("") : null;
			String decoded;

			synchronized (ByteDecoderState.lock) {
				int start = key[0];
				int length = key[1];
				int shift = key[2];
				int rotate = key[3];
				char[] chars = new char[length];
				System.arraycopy(keyChars, start, chars, 0, length);
				if (bits != null) {
					char[] unpacked = new char[length];
					char previous = '\0';
					for (ByteDecoderState.index = 0; ByteDecoderState.index < length; ByteDecoderState.index++) {
						if (bits[ByteDecoderState.index] == 1) {
							unpacked[ByteDecoderState.index] = (char) ((chars[ByteDecoderState.index] << 1) + 1 - previous);
						}
						else {
							unpacked[ByteDecoderState.index] = (char) ((chars[ByteDecoderState.index] << 1) - previous);
						}
						previous = unpacked[ByteDecoderState.index];
					}

					chars = unpacked;
				}

				if (rotate > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int rest = length - rotate;
					System.arraycopy(copy, 0, chars, rest, rotate);
					System.arraycopy(copy, rotate, chars, 0, rest);
				}

				if (reverse) {
					char[] tempArray = new char[length];

					for (ByteDecoderState.index = 0; ByteDecoderState.index < length; ByteDecoderState.index++) {
						tempArray[ByteDecoderState.index] = chars[length - ByteDecoderState.index - 1];
					}

					chars = tempArray;
				}

				if (shift > 0) {
					for (ByteDecoderState.index = 0; ByteDecoderState.index < length; ByteDecoderState.index++) {
						chars[ByteDecoderState.index] -= key[2];
					}
				}

				decoded = new String(chars);
			}
			return decoded;
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static void initKeyChars() {
		keyChars = new char[] { };
	}

	/**
	 * This is the implementation of the overload from {@link Object}.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		MeasurementParameterType theRef = (MeasurementParameterType) obj;

		String name = this.name;
		if (name != null) {
			if (!name.equals(theRef.name)) {
				int next = flowState + 113;
				flowCounter = next % 128;
				int parity = next % 2;
				return false;
			}
		}
		else {
			int state = flowState;
			int next = state + 35;
			flowCounter = next % 128;
			if (next % 2 == 0) {
				String otherName = theRef.name;
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			if (theRef.name != null) {
				state += 79;
				flowCounter = state % 128;
				if (state % 2 != 0)
					return false;
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
		}
		return true;
	}

	/**
	 * This is the implementation of the overload from {@link Object}.
	 */
	@Override
	public int hashCode() {
		int next = flowState + 111;
		flowCounter = next % 128;
		int parity = next % 2;
		int nameHash = 0;
		int prime;
		if (parity != 0) {
			prime = 31;
			if (this.name != null) {
				nameHash = this.name.hashCode();
			}
		}
		else {
			prime = 15;
			if (this.name != null) {
				nameHash = this.name.hashCode();
			}
		}

		int result = prime + nameHash;
		int after = flowState + 89;
		flowCounter = after % 128;
		int afterParity = after % 2;
		return result;
	}

	/**
	 * This is the implementation of the overload from {@link Object}.
	 */
	@Override
	public String toString() {
		int next = flowCounter + 119;
		int state = flowState = next % 128;
		int parity = next % 2;
		String name = this.name;
		int after = state + 65;
		flowCounter = after % 128;
		int afterParity = after % 2;
		return name;
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
