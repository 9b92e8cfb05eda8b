package welvavex.jssi.interfaces.totalstation.observations;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;


import app.map.AuthenticationChallengeDispatcher;

import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.internal.CharDecoderState;

/**
 * The exception that is thrown when the observation is not valid. See the error states for more information.
 */
public class InvalidTrackingObservationsException extends SsiException {

	private static final long serialVersionUID = 1L;
	
	// Counters of the obfuscated control flow; they only decide which branch runs.
	private static int flowState;
	private static int flowCounter = 1;
	// Subtracted from every character while decoding.
	private static int key = 174;

	private boolean isTiltOutOfRange;
	private boolean isWrongTargetDistance;
	private boolean isTargetLostOnMeasurement;
	private final boolean multipleReflectiveObjectsDetected ;

	/**
	 * Initializes a new instance of the {@link InvalidTrackingObservationsException} class.
	 *  {@code  isTiltOutOfRange }  Indicates if the tilt compensator is out of range.
	 *  {@code  isWrongTargetDistance }  Indicates that that the target distance is wrong.
	 *  {@code  isTargetLostOnMeasurement }  Indicates that the tracking was shut of during measurement.
	 *  {@code  multipleReflectiveObjectsDetected }  Indicates multiple reflection where detected and combined.
	 *  {@code  message }  The exception message.
	 *  {@code  result }  The result.
	 */
	public  InvalidTrackingObservationsException(boolean isTiltOutOfRange, boolean isWrongTargetDistance,
			boolean isTargetLostOnMeasurement, boolean multipleReflectiveObjectsDetected,
			String message, int result) {
		super(message, result);
		this.isTiltOutOfRange = isTiltOutOfRange;
		this.isWrongTargetDistance = isWrongTargetDistance;
		this.isTargetLostOnMeasurement = isTargetLostOnMeasurement;
		this.multipleReflectiveObjectsDetected = multipleReflectiveObjectsDetected;
	}

	/**
	 * Decodes an obfuscated string: shifts every character, rotates the result and optionally reverses it.
	 */
	private static String decode(boolean reverse, int offset, int rotate, int length, String hash) {

		char[] hashed = hash != null ? hash.toCharArray() : null;

		synchronized (CharDecoderState.lock) {
			char[] out = new char[length];

			for (CharDecoderState.index = 0; CharDecoderState.index < length; CharDecoderState.index++) {
				CharDecoderState.current = hashed[CharDecoderState.index];
				out[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
				out[CharDecoderState.index] -= key;
			}

			if (rotate > 0) {
				CharDecoderState.rotation = rotate;
				char[] temparray = new char[length];
				System.arraycopy(out, 0, temparray, 0, length);
				System.arraycopy(temparray, 0, out, length - CharDecoderState.rotation, CharDecoderState.rotation);
				System.arraycopy(temparray, CharDecoderState.rotation, out, 0, length - CharDecoderState.rotation);
			}

			if (reverse) {
				char[] temparray = new char[length];

				for (CharDecoderState.index = 0; CharDecoderState.index < length; CharDecoderState.index++) {
					temparray[CharDecoderState.index] = out[length - CharDecoderState.index - 1];
				}

				out = temparray;
			}

			return new String(out);
		}
	}

	/**
	 * Gets a message that describes the current exception.
	 */
	@Override
	public String getMessage() {
		int next = flowCounter + 87;
		flowState = next % 128;
		if (next % 2 == 0) {
			String message = super.getMessage();
			if (this.isTiltOutOfRange()) {
				StringBuilder temp = AuthenticationChallengeDispatcher.startBuilder(message);
				long uptimeMillis = SystemClock.uptimeMillis();
				message = temp.append(decode(false, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 262,
						(ViewConfiguration.getEdgeSlop() >> 16) + 13, Color.alpha(0) + 22,
						"")).toString();
				int afterTilt = flowState + 89;
				flowCounter = afterTilt % 128;
				int tiltParity = afterTilt % 2;
			}
			if (this.isWrongTargetDistance()) {
				StringBuilder temp = AuthenticationChallengeDispatcher.startBuilder(message);
				message = temp.append(decode(false, 269 - View.getDefaultSize(0, 0),
						25 - TextUtils.getTrimmedLength(""), 25 - Color.argb(0, 0, 0, 0),
						"")).toString();
			}
			if (this.isTargetLostOnMeasurement()) {
				StringBuilder temp = AuthenticationChallengeDispatcher.startBuilder(message);
				int offset = View.combineMeasuredStates(0, 0) + 267;
				float scrollFriction = ViewConfiguration.getScrollFriction();
				float minVolume = AudioTrack.getMinVolume();
				message = temp.append(decode(false, offset,
						12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
						25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
						"")).toString();
				int afterLost = flowState + 13;
				flowCounter = afterLost % 128;
				int lostParity = afterLost % 2;
			}
			if (this.multipleReflectiveObjectsDetected()) {
				StringBuilder temp = AuthenticationChallengeDispatcher.startBuilder(message);
				message = temp.append(decode(true, (ViewConfiguration.getTouchSlop() >> 8) + 272,
						37 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 37,
						"")).toString();
			}

			return message;
		}
		super.getMessage();
		isTiltOutOfRange();
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Gets a value indicating whether the tilt compensator is out of range.
	 * A value indicating whether the tilt compensator is out out of range.
	 */
	public boolean isTiltOutOfRange() {
		int state = flowState;
		int next = state + 65;
		flowCounter = next % 128;
		int parity = next % 2;
		boolean temp = isTiltOutOfRange;
		int after = state + 13;
		flowCounter = after % 128;
		if ((after % 2 == 0 ? 36 : 89) != 36) {
			return temp;
		}
		try {
			int temp2 = 50 / 0;
			return temp;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Gets a value indicating whether the distance to thetarget was wron.
	 * A value indicating whether the distance to thetarget was wron.
	 */
	public boolean isWrongTargetDistance() {
		int next = flowCounter + 123;
		int state = flowState = next % 128;
		int parity = next % 2;
		boolean temp = isWrongTargetDistance;
		int after = state + 121;
		flowCounter = after % 128;
		int afterParity = after % 2;
		return temp;
	}

	/**
	 * Gets a value indicating whether the tracking was shut of during measurement.
	 * A value indicating whether the the tracking was shut of during measurement.
	 */
	public boolean isTargetLostOnMeasurement() {
		int counter = flowCounter;
		int next = counter + 27;
		flowState = next % 128;
		int parity = next % 2;
		boolean temp = isTargetLostOnMeasurement;
		int after = counter + 91;
		flowState = after % 128;
		int afterParity = after % 2;
		return temp;
	}

	/**
	 * Gets a value indicating whether multiple reflective objects where detected.
	 * A value indicating whether multiple reflective objects where detected.
	 */
	public boolean multipleReflectiveObjectsDetected() {
		int next = flowCounter + 21;
		flowState = next % 128;
		boolean temp;
		if ((next % 2 != 0 ? 36 : 39) != 36) {
			temp = multipleReflectiveObjectsDetected;
		}
		else {
			temp = multipleReflectiveObjectsDetected;
			try {
				int temp2 = 80 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return temp;
	}
}
