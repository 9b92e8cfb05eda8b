package com.welvavex.empower;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

/**
 * Class defining a SCIO pin configuration for a servo signal.
 */
public final class ScioConfiguration implements Parcelable
{
	/** Possible pin configurations for the SCIO signal mux. */
	public enum ScioPinType
	{
		/** HI-Z */
		HI_Z(0),
		/** Input */
		INPUT(1),
		/** Output */
		OUTPUT(2),
		/** Bidirectional */
		BIDIRECTIONAL(3),
		/** PPS */
		PPS(4);
		
		/** The integer value for the pin type defined in the service's IDL */
		private final int mValue;
		
		/**
		 * Private constructor.
		 * @param value Integer value for the pin type defined in the service's IDL
		 */
		private ScioPinType(int value)
		{
			mValue = value;
		}
		
		/**
		 * Gets the integer value for the pin type defined in the service's IDL.
		 * @return The integer value associated with the pin type
		 */
		public int getIntValue()
		{
			return mValue;
		}
	}
	
	/**
	 * Version identifier, used to ensure that the <code>ScioConfiguration</code> object is properly 
	 * parceled/unparceled.
	 */
	private static final int CLASS_VERSION = 0x1001;
	
	/**
	 * Required by Parcelable; the system finds it by this exact field name.
	 */
	public static final Creator<ScioConfiguration> CREATOR = new Creator<ScioConfiguration>()
	{
		@Override
		public ScioConfiguration createFromParcel(Parcel src)
		{
			return new ScioConfiguration(src);
		}

		@Override
		public ScioConfiguration[] newArray(int size)
		{
			return new ScioConfiguration[size];
		}
		
	};
	
	/** The channel associated with the servo signal */
	private int mChannel;
	
	/** The name of the scenario */
	private String mScenarioName;
	
	/** The role of the host SCIO pin */
	private String mHostRole;
	
	/** The host SCIO pin type */
	private ScioPinType mHostPinType;
	
	/** The role of the module SCIO pin */
	private String mModuleRole;
	
	/** The module SCIO pin type */
	private ScioPinType mModulePinType;
	
	/** The module bay associated with the servo signal */
	private int mModuleBay;
	
	/**
	 * Default constructor, disabled.
	 */
	private ScioConfiguration()
	{
		// Blocks construction without the required fields.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Instantiates a new scenario configuration.
	 * @param channel The channel associated with the servo signal
	 * @param name The name of the scenario for the specified <b><i>channel</i></b>
	 * @param hostRole The role of the pin that is planned to be set up as a given <b><i>hostPinType</i></b> pin
	 * @param hostPinType The type of pin that is desired for the given <b><i>hostRole</i></b>
	 * @param moduleRole The role of the pin that is planned to be set up as a given <b><i>modulePinType</i></b> pin
	 * @param modulePinType The type of pin that is desired for the given <b><i>moduleRole</i></b>
	 * @param bayIndex The bay identifier (zero-indexed) associated with the module on which you want to configure the 
	 * servo signal
	 */
	public ScioConfiguration(int channel, @NonNull String name, 
							 @NonNull String hostRole, @NonNull ScioPinType hostPinType, 
							 @NonNull String moduleRole, @NonNull ScioPinType modulePinType, 
							 int bayIndex)
	{
		Util.requireNonNull(name);
		Util.requireNonNull(hostRole);
		Util.requireNonNull(hostPinType);
		Util.requireNonNull(moduleRole);
		Util.requireNonNull(modulePinType);
		
		mChannel = channel;
		mScenarioName = name;
		mHostRole = hostRole;
		mHostPinType = hostPinType;
		mModuleRole = moduleRole;
		mModulePinType = modulePinType;
		mModuleBay = bayIndex;
	}
	
	/**
	 * Constructor of this object.
	 * @param src Object being parceled - expected to be a {@link ScioConfiguration} object
	 */
	public ScioConfiguration(Parcel src)
	{
		readFromParcel(src);
	}
	
	/**
	 * Reads the values out of the given <code>Parcel</code> and assigns them to the appropriate fields.
	 * @param src <code>Parcel</code> object from which to read
	 */
	private void readFromParcel(Parcel src)
	{
		int version = src.readInt();
		// A version mismatch is rejected, since the remaining layout cannot be read safely.
		if (version != CLASS_VERSION)
		{
			throw new BadParcelableException("Unsupported ScioConfiguration parcel version: " + version);
		}
		
		// Read order must match writeToParcel field by field.
		mChannel = src.readInt();
		mScenarioName = src.readString();
		mHostRole = src.readString();
		// Pin types cross by enum name; an unrecognized name throws IllegalArgumentException.
		mHostPinType = ScioPinType.valueOf(src.readString());
		mModuleRole = src.readString();
		mModulePinType = ScioPinType.valueOf(src.readString());
		mModuleBay = src.readInt();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		
		final ScioConfiguration other = (ScioConfiguration)o;
		// Every field takes part, and strings are compared null-safely.
		if (mChannel != other.mChannel || mModuleBay != other.mModuleBay || 
			mHostPinType != other.mHostPinType || mModulePinType != other.mModulePinType || 
			(mScenarioName == null ? other.mScenarioName != null : ! mScenarioName.equals(other.mScenarioName)) 
		||	(mHostRole == null ? other.mHostRole != null : ! mHostRole.equals(other.mHostRole)) || 
			(mModuleRole == null ? other.mModuleRole != null : ! mModuleRole.equals(other.mModuleRole)))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Gets the channel number associated with the servo in this scenario.
	 * @return The channel number
	 */
	public int getChannel()
	{
		return mChannel;
	}
	
	/**
	 * Gets the host pin configuration associated with the SCIO signal.
	 * @return The type of host pin (<code>HI_Z</code>, <code>INPUT</code>, <code>OUTPUT</code>, 
	 * <code>BIDIRECTIONAL</code>, or <code>PPS</code>)
	 */
	@NonNull
	public ScioPinType getHostPinType()
	{
		return mHostPinType;
	}
	
	/**
	 * Gets the host pin's role.
	 * @return The host pin's role (e.g., "right wheel pulses")
	 */
	@NonNull
	public String getHostRole()
	{
		return mHostRole;
	}
	
	/**
	 * Gets the module bay associated with this servo signal configuration.
	 * @return The bay number on which this servo scenario will be configured
	 */
	public int getModuleBay()
	{
		return mModuleBay;
	}
	
	/**
	 * Gets the module pin configuration associated with the SCIO signal.
	 * @return The type of module pin
	 */
	@NonNull
	public ScioPinType getModulePinType()
	{
		return mModulePinType;
	}
	
	/**
	 * Gets the module pin's role.
	 * @return The module pin's role (e.g., "right wheel pulses")
	 */
	@NonNull
	public String getModuleRole()
	{
		return mModuleRole;
	}
	
	/**
	 * Gets the scenario name used to reference the specific scenario associated with the channel.
	 * @return The scenario name
	 */
	@NonNull
	public String getScenarioName()
	{
		return mScenarioName;
	}
	
	@Override
	public int hashCode()
	{
		// Uses the same fields as equals, so equal configurations hash equally; the 31 multiplier
		// may overflow and wrap, which is harmless.
		int result = mChannel;
		result = 31 * result + (mScenarioName != null ? mScenarioName.hashCode() : 0);
		result = 31 * result + (mHostRole != null ? mHostRole.hashCode() : 0);
		result = 31 * result + (mHostPinType != null ? mHostPinType.hashCode() : 0);
		result = 31 * result + (mModuleRole != null ? mModuleRole.hashCode() : 0);
		result = 31 * result + (mModulePinType != null ? mModulePinType.hashCode() : 0);
		result = 31 * result + mModuleBay;
		
		return result;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Order here defines the wire layout that readFromParcel depends on.
		dest.writeInt(CLASS_VERSION);
		dest.writeInt(mChannel);
		dest.writeString(mScenarioName);
		dest.writeString(mHostRole);
		dest.writeString(mHostPinType.name());
		dest.writeString(mModuleRole);
		dest.writeString(mModulePinType.name());
		dest.writeInt(mModuleBay);
	}
}
