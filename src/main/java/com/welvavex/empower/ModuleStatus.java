package com.welvavex.empower;

import android.hardware.usb.UsbDevice;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

/**
 * Defines a module status object.  This object contains all of the information known about a module cradled 
 * in a module manager service.
 */
public final class ModuleStatus implements Parcelable
{
	/**
	 * The possible error conditions associated with a module.
	 */
	public enum ErrorCode
	{
		/** No error */
		NO_ERROR(0),
		/** Unspecified error */
		UNSPECIFIED_ERROR(1),
		/** Incompatible module */
		INCOMPATIBLE_MODULE(2),
		/** Agent unavailable */
		AGENT_UNAVAILABLE(3),
		/** Authorization failed */
		AUTHORIZATION_FAILED(4),
		/** Agent validity period expired */
		AGENT_VALIDITY_PERIOD_EXPIRED(5),
		/** Module overcurrent condition */
		MODULE_OVERCURRENT_CONDITION(6),
		/** Agent callback failed */
		AGENT_CALLBACK_FAILED(7),
		/** Agent released */
		AGENT_RELEASED(8),
		/** Global overcurrent condition */
		GLOBAL_OVERCURRENT_CONDITION(9);
		
		/** The integer value for the error code defined in the service's IDL */
		private final int mValue;
		
		/**
		 * Private constructor.
		 * @param value Integer value for the error code defined in the service's IDL
		 */
		private ErrorCode(int value)
		{
			// The IDL integer is kept apart from ordinal; parceling uses name() instead, so
			// neither renaming nor reordering is free across sides.
			mValue = value;
		}
		
		/**
		 * Gets the integer value for the error code defined in the service's IDL.
		 * @return The integer value associated with the error code
		 */
		public int getIntValue()
		{
			return mValue;
		}
	}
	
	/**
	 * The possible detailed states for a module.
	 */
	public enum DetailedState
	{
		/** State unknown */
		UNKNOWN(0),
		/** Module power off and all ports mapped to agent idle */
		OFF_VACANT(1),
		/** Module power off and at least one active desired-reported mismatch */
		OFF_ERROR(2),
		/** Module power off and agent unused */
		OFF_AGENTIDLE(3),
		/** Module power off due to user state */
		OFF_USER(4),
		/** Module power off due to Airplane mode */
		OFF_AIRPLANE(5),
		/** Module power off due to system suspend state */
		OFF_SUSPEND(6),
		/** Module power on but no port mapped to agents */
		ON_PREAUTH(7),
		/** Module power on and at least one port mapped to agents */
		ON(8),
		/** Module suspended by agent */
		ON_SUSPEND(9),
		/** Intermediate (ready but <i>rebooting</i> into agent idle state) */
		BUSY(10);
		
		/** The integer value for the state defined in the service's IDL */
		private final int mValue;
		
		/**
		 * Private constructor.
		 * @param value Integer value for the state defined in the service's IDL
		 */
		private DetailedState(int value)
		{
			mValue = value;
		}
		
		/**
		 * Gets the integer value for the state defined in the service's IDL.
		 * @return The integer value associated with the state
		 */
		public int getIntValue()
		{
			return mValue;
		}
	}
	
	/**
	 * Version identifier, used to ensure that the <code>ModuleStatus</code> object is properly 
	 * parceled/unparceled.
	 */
	private static final int CLASS_VERSION = 0x1003;
	
	/**
	 * Required by Parcelable; the system finds it by this exact field name.
	 */
	public static final Parcelable.Creator<ModuleStatus> CREATOR = new Parcelable.Creator<ModuleStatus>()
	{
		@Override
		public ModuleStatus createFromParcel(Parcel src)
		{
			return new ModuleStatus(src);
		}

		@Override
		public ModuleStatus[] newArray(int size)
		{
			return new ModuleStatus[size];
		}
		
	};
	
	/** Zero-indexed bay identifier */
	private int mBayIndex;
	
	/** Indication of whether the module is authorized to use agent services. */
	private boolean mAuthorized;
	
	/** The desired state of the module. */
	private DetailedState mState;
	
	/** The previous state.  In the case of {@link DetailedState#BUSY}, this contains the state to which 
	 * the bay/module is heading.
	 */
	private DetailedState mPrevState;
	
	/** The present error condition (read-only). */
	private ErrorCode mErrorCode;
	
	/** The previous error condition (read-only). */
	private ErrorCode mPrevErrCode;
	
	/** Human-readable error message in the user's language (read-only). */
	private String mErrorMsg;
	
	/** Previous human-readable error message in the user's language (read-only). */
	private String mPrevErrMsg;
	
	/** The package name identifying the provider that has reserved the module exclusively.  If the module is 
	 * available, this value will be empty.
	 */
	private String mOwner;
	
	/** Indication of whether Vbus is enabled. */
	private boolean mVbus;
	
	/**
	 * An array of zero or more {@link UsbDevice} objects.
	 */
	private UsbDevice[] mUsbDevices;
	
	/**
	 * Private constructor, disabled.
	 */
	private ModuleStatus()
	{
		// Blocks construction without the required states and codes.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Instantiates a new {@link ModuleStatus} object.
	 * @param bayIndex Zero-indexed bay identifier
	 * @param usbDevices An array of zero or more {@link UsbDevice} objects cradled in the associated bay
	 * @param state The desired state of the module
	 * @param prevState The previous state of the module
	 * @param errCode The present error condition
	 * @param prevErrCode The previous error condition
	 * @param errMsg Human-readable error message in the user's language
	 * @param prevErrMsg Previous human-readable error message in the user's language
	 * @param owner The package name identifying the provider that has reserved the module exclusively
	 * @param authorized Indication of whether the module is authorized to use agent services
	 * @param vbus Indication of whether Vbus is enabled
	 */
	public ModuleStatus(int bayIndex, @NonNull UsbDevice[] usbDevices, 
						@NonNull DetailedState state, @NonNull DetailedState prevState, 
						@NonNull ErrorCode errCode, @NonNull ErrorCode prevErrCode, 
						String errMsg, String prevErrMsg, 
						String owner, boolean authorized, boolean vbus)
	{
		// Enforced here because the getters are @NonNull and writeToParcel calls name() on each
		// enum.
		Util.requireNonNull(usbDevices);
		Util.requireNonNull(state);
		Util.requireNonNull(prevState);
		Util.requireNonNull(errCode);
		Util.requireNonNull(prevErrCode);
		
		mBayIndex = bayIndex;
		mUsbDevices = usbDevices;
		mState = state;
		mPrevState = prevState;
		mErrorCode = errCode;
		mPrevErrCode = prevErrCode;
		
		// A missing message falls back to the code's enum name, e.g. AGENT_RELEASED, so
		// getErrorMessage never returns null.
		if (errMsg == null)
		{
			errMsg = errCode.name();
		}
		mErrorMsg = errMsg;
		
		if (prevErrMsg == null)
		{
			prevErrMsg = prevErrCode.name();
		}
		mPrevErrMsg = prevErrMsg;
		
		// An empty owner means the module is not reserved.
		if (owner == null)
		{
			owner = "";
		}
		mOwner = owner;
		
		mAuthorized = authorized;
		mVbus = vbus;
	}
	
	/**
	 * Constructor of this object.
	 * @param src Object being parceled - expected to be a {@link ModuleStatus} object
	 */
	public ModuleStatus(Parcel src)
	{
		readFromParcel(src);
	}
	
	/**
	 * Private helper method to read a boolean from a parcel.
	 * @param src Object being parceled
	 * @return A <code>boolean</code> value (<code>false</code> if source byte was 0 or <code>true</code> 
	 * otherwise)
	 */
	private boolean readBoolean(Parcel src)
	{
		// Any nonzero byte reads as true, matching writeBoolean's 1/0.
		return src.readByte() != 0;
	}
	
	/**
	 * Private helper method to write a boolean to a parcel.
	 * @param dest Object being parceled
	 * @param val Boolean value to be represented as a byte in the destination parcel
	 */
	private void writeBoolean(Parcel dest, boolean val)
	{
		dest.writeByte((byte)(val? 1 : 0));
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Gets the zero-indexed bay identifier associated with this module.
	 * @return The bay number (zero-indexed)
	 */
	public int getBayIndex()
	{
		return mBayIndex;
	}
	
	/**
	 * Gets the desired state of the module.
	 * 
	 * @return The {@link DetailedState}-defined state value
	 */
	@NonNull
	public DetailedState getDetailedState()
	{
		return mState;
	}
	
	/**
	 * Gets the error code.
	 * <p>
	 * Note that if the module's state is {@link DetailedState#BUSY}, this method pulls from the <i>previous</i> value 
	 * of the error code while the module reboots.  Otherwise, it returns the current error code.
	 * 
	 * @return The current error code, or the previous one while the module is {@link DetailedState#BUSY}
	 */
	@NonNull
	public ErrorCode getErrorCode()
	{
		// While BUSY the current code is transitional, so the one from before the reboot is
		// reported.
		if (mState == DetailedState.BUSY)
		{
			return mPrevErrCode;
		}
		return mErrorCode;
	}
	
	/**
	 * Gets the human-readable error message in the user's language.
	 * <p>
	 * Note that if the module's state is {@link DetailedState#BUSY}, this method pulls from the <i>previous</i> 
	 * value of the error message while the module reboots.  Otherwise, it returns the current error message.
	 * 
	 * @return The current error message, or the previous one while the module is {@link DetailedState#BUSY}
	 */
	@NonNull
	public String getErrorMessage()
	{
		if (mState == DetailedState.BUSY)
		{
			return mPrevErrMsg;
		}
		return mErrorMsg;
	}
	
	/**
	 * Gets the package name identifying the provider that has reserved the module exclusively.
	 * @return The owner, or an empty <code>String</code> if the module is available
	 */
	@NonNull
	public String getOwner()
	{
		return mOwner;
	}
	
	/**
	 * Gets an array of zero or more {@link UsbDevice} objects.
	 * @return An array of {@link UsbDevice} objects
	 */
	@NonNull
	public UsbDevice[] getUsbDevices()
	{
		return mUsbDevices;
	}
	
	/**
	 * Tells the caller if the module is authorized to use agent services.
	 * @return <code>true</code> if the module is authorized to use agent services, <code>false</code> otherwise
	 */
	public boolean isAuthorized()
	{
		return mAuthorized;
	}
	
	/**
	 * Tells the caller if there is an active desired - reported mismatch.
	 * @return <code>true</code> if there is an active desired-reported mismatch 
	 * ({@link DetailedState#OFF_ERROR}, or {@link DetailedState#BUSY} with previous state 
	 * {@link DetailedState#OFF_ERROR}), or <code>false</code> otherwise
	 */
	public boolean isInErrorState()
	{
		// While BUSY, mPrevState holds the state being headed to, so BUSY toward OFF_ERROR counts
		// as an error.
		if (mState == DetailedState.OFF_ERROR || (mState == DetailedState.BUSY && mPrevState == DetailedState.OFF_ERROR))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Tells the caller if the module is switched on and ready to function.
	 * @return <code>true</code> if the module is switched on and ready to function (present or 
	 * previous state {@link DetailedState#ON} or {@link DetailedState#OFF_AGENTIDLE}), or <code>false</code> otherwise
	 */
	public boolean isReady()
	{
		if (mState == DetailedState.ON || mState == DetailedState.OFF_AGENTIDLE)
		{
			return true;
		}
		else if (mState == DetailedState.BUSY && (mPrevState == DetailedState.ON || mPrevState == DetailedState.OFF_AGENTIDLE))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Tells the caller if Vbus is enabled.
	 * @return <code>true</code> if Vbus in enabled, <code>false</code> if Vbus is disabled
	 */
	public boolean isVbusEnabled()
	{
		return mVbus;
	}
	
	/**
	 * Reads the values out of the given <code>Parcel</code> and assigns them to the appropriate fields.
	 * @param src <code>Parcel</code> object from which to read
	 */
	public void readFromParcel(Parcel src)
	{
		// A version mismatch is rejected, since the remaining layout cannot be read safely.
		int version = src.readInt();
		if (version != CLASS_VERSION)
		{
			throw new BadParcelableException("Unsupported ModuleStatus parcel version: " + version);
		}
		
		mBayIndex = src.readInt();
		// Field order must match writeToParcel exactly; any reordering on one side shifts every
		// later read.
		mUsbDevices = src.createTypedArray(UsbDevice.CREATOR);
		// Enums cross by name, so an unknown name from another build throws
		// IllegalArgumentException from valueOf.
		mState = DetailedState.valueOf(src.readString());
		mPrevState = DetailedState.valueOf(src.readString());
		mErrorCode = ErrorCode.valueOf(src.readString());
		mPrevErrCode = ErrorCode.valueOf(src.readString());
		mErrorMsg = src.readString();
		mPrevErrMsg = src.readString();
		mOwner = src.readString();
		mAuthorized = readBoolean(src);
		mVbus = readBoolean(src);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The version goes first so readFromParcel can reject a layout it does not know before
		// reading any field.
		dest.writeInt(CLASS_VERSION);
		dest.writeInt(mBayIndex);
		dest.writeTypedArray(mUsbDevices, 0);
		dest.writeString(mState.name());
		dest.writeString(mPrevState.name());
		dest.writeString(mErrorCode.name());
		dest.writeString(mPrevErrCode.name());
		dest.writeString(mErrorMsg);
		dest.writeString(mPrevErrMsg);
		dest.writeString(mOwner);
		writeBoolean(dest, mAuthorized);
		writeBoolean(dest, mVbus);
	}
}
