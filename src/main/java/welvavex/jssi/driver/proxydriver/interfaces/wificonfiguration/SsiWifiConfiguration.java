/*
 * Adapts a sensor's Wi-Fi configuration interface between the public parameter types and the
 * wrapped proxy types held in the inherited proxy field. Four static mapping tables translate
 * parameter types, channels, country codes and encryption types in both directions. Reading goes
 * through toParameter, which narrows each proxy parameter by its type and builds the public object
 * reflectively. Writing goes through toProxy, which asks the device proxy for a fresh parameter
 * and copies the current values into it. String constants are decoded by decodeString using four
 * static keys that the static initializer sets before anything else runs.
 */
package welvavex.jssi.driver.proxydriver.interfaces.wificonfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ChannelProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ChannelVector;
import welvavex.jssi.driver.proxydriver.wrapped.CountryCodeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CountryCodeVector;
import welvavex.jssi.driver.proxydriver.wrapped.EncryptionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.EncryptionTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiWifiConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiParameterChannelProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiParameterEncryptionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiParameterRestrictionsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IWifiParameterSSIDProxy;
import welvavex.jssi.driver.proxydriver.wrapped.WifiParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.WifiParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.WifiParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.WifiSettingsProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.wificonfiguration.Channel;
import welvavex.jssi.interfaces.wificonfiguration.CountryCode;
import welvavex.jssi.interfaces.wificonfiguration.EncryptionType;
import welvavex.jssi.interfaces.wificonfiguration.ISsiWifiConfiguration;
import welvavex.jssi.interfaces.wificonfiguration.IWifiParameter;
import welvavex.jssi.interfaces.wificonfiguration.IWifiParameterChannel;
import welvavex.jssi.interfaces.wificonfiguration.IWifiParameterEncryption;
import welvavex.jssi.interfaces.wificonfiguration.IWifiParameterRestrictions;
import welvavex.jssi.interfaces.wificonfiguration.IWifiParameterSSID;
import welvavex.jssi.interfaces.wificonfiguration.WifiParameterType;
import welvavex.jssi.interfaces.wificonfiguration.WifiSettings;
import welvavex.jssi.internal.StringCipherState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiWifiConfiguration extends SsiInterfaceBase<ISsiWifiConfigurationProxy> implements ISsiWifiConfiguration {

	// Keys of the block cipher that decodes the encoded string constants
	private static char key0;
	private static char key1;
	private static char key2;
	private static char key3;

	/**
	 * Each table maps a public enum (key) to its proxy counterpart (value): mapKeyToValue is used
	 * when sending to the device, mapValueToKey when reading back.
	 */
	protected static final MappingTable<WifiParameterType, WifiParameterTypeProxy> parameterTypeMap;
	protected static final MappingTable<Channel, ChannelProxy> channelMap;
	protected static final MappingTable<CountryCode, CountryCodeProxy> countryCodeMap;
	protected static final MappingTable<EncryptionType, EncryptionTypeProxy> encryptionTypeMap;

	static {
		try {
			// Must run first so the keys are set before any string constant is decoded.
			initDecoderKeys();
			// The mapping table classes are looked up through their encoded names
			try {
				// Each table is created through its no-argument constructor; causeOf turns a
				// reflective wrapper exception into the exception the constructor itself threw.
				parameterTypeMap = (MappingTable) ((Class<?>) ClassResolver.resolve((char) 55057, 83, 101)).getDeclaredConstructor()
					.newInstance();
			} catch (Throwable e) {
				throw causeOf(e);
			}
			try {
				channelMap = (MappingTable) ((Class<?>) ClassResolver.resolve((char) 65014, 83, 184)).getDeclaredConstructor()
					.newInstance();
			} catch (Throwable e) {
				throw causeOf(e);
			}
			try {
				countryCodeMap = (MappingTable) ((Class<?>) ClassResolver.resolve((char) 55534, 83, 267)).getDeclaredConstructor()
					.newInstance();
			} catch (Throwable e) {
				throw causeOf(e);
			}
			try {
				encryptionTypeMap = (MappingTable) ((Class<?>) ClassResolver.resolve((char) 53673, 83, 350)).getDeclaredConstructor()
					.newInstance();
			} catch (Throwable e) {
				throw causeOf(e);
			}
		} catch (Throwable t) {
			// Rethrows whatever failed without wrapping it, so a failure here stops the class from
			// initialising.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Only hands the sensor to the base class; the instance methods below all use the inherited
	 * proxy field.
	 */
	public SsiWifiConfiguration(final ISensor sensor) {
		super(sensor);
	}

	/**
	 * Sets the four cipher keys that decodeString reads; calling it again rewrites the same
	 * values.
	 */
	public static void initDecoderKeys() {
		key3 = '\u1385';
		key0 = '\u6a9d';
		key2 = '\u1038';
		key1 = '\u4a31';
	}

	/**
	 * Converts a wrapped proxy parameter into the matching parameter object, which is created reflectively.
	 */
	private static IWifiParameter toParameter(final IWifiParameterProxy param1) {
		// The whole conversion is wrapped so that checked exceptions from the reflective calls
		// escape unchanged through sneakyThrow, without a throws clause.
		try {
			// Each branch first narrows the generic proxy to its typed view, then builds the
			// public object, then copies the current value with a setter, since the setter needs
			// the constructed object.
			if (WifiParameterTypeProxy.WPT_SSID == param1.getParameterType()) {
				final IWifiParameterSSIDProxy paramProxy = IWifiParameterProxy.getWifiParameterSSID(param1);
				final IWifiParameter param;
				try {
					param = (IWifiParameter) ((Class<?>) ClassResolver.resolve((char) 0, 77, 658)).getDeclaredConstructor()
						.newInstance();
				} catch (Throwable e) {
					throw causeOf(e);
				}
				final String ssid = paramProxy.getSSID();
				try {
					((Class<?>) ClassResolver.resolve((char) 0, 77, 658)).getMethod("setSSID", String.class).invoke(param, ssid);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				return param;
			} else if (WifiParameterTypeProxy.WPT_Channel == param1.getParameterType()) {
				final IWifiParameterChannelProxy paramProxy = IWifiParameterProxy.getWifiParameterChannel(param1);

				// Supported values are converted one by one, keeping the device's order; for
				// example a vector of three proxy channels gives a list of three Channel values
				// for the constructor.
				final List<Channel> channelList = new ArrayList<Channel>();
				final ChannelVector channelVector = paramProxy.listSupportedChannel();
				for (int i = 0; i < channelVector.size(); i++) {
					channelList.add(channelMap.mapValueToKey(channelVector.get(i)));
				}
				final IWifiParameter param;
				try {
					// Unlike the SSID branch, this constructor takes the supported channel list,
					// so the allowed set is fixed at creation and the current channel is set
					// afterwards.
					param = (IWifiParameter) ((Class<?>) ClassResolver.resolve((char) 38108, 76, 433)).getDeclaredConstructor(Collection.class)
						.newInstance(channelList);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				final Channel channel = channelMap.mapValueToKey(paramProxy.getChannel());
				try {
					((Class<?>) ClassResolver.resolve((char) 38108, 76, 433)).getMethod("setChannel", Channel.class).invoke(param, channel);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				return param;
			} else if (WifiParameterTypeProxy.WPT_Encryption == param1.getParameterType()) {
				final IWifiParameterEncryptionProxy paramProxy = IWifiParameterProxy.getWifiParameterEncryption(param1);

				final List<EncryptionType> encryptionTypeList = new ArrayList<EncryptionType>();
				final EncryptionTypeVector encryptionTypeVector = paramProxy.listSupportedEncryptionType();

				for (int i = 0; i < encryptionTypeVector.size(); i++) {
					encryptionTypeList.add(encryptionTypeMap.mapValueToKey(encryptionTypeVector.get(i)));
				}

				// The factory-key flag is read before construction because it is a constructor
				// argument, not a setter.
				final boolean isFactoryKey = paramProxy.getIsFactoryKey();

				final IWifiParameter param;
				try {
					param = (IWifiParameter) ((Class<?>) ClassResolver.resolve((char) 62805, 75, 509))
						.getDeclaredConstructor(Collection.class, boolean.class)
						.newInstance(encryptionTypeList, isFactoryKey);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				final EncryptionType encryptionType = encryptionTypeMap.mapValueToKey(paramProxy.getEncryptionType());
				try {
					((Class<?>) ClassResolver.resolve((char) 62805, 75, 509)).getMethod("setEncryptionType", EncryptionType.class)
						.invoke(param, encryptionType);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				// The key string is copied as returned by the proxy, after the encryption type has
				// been set.
				final String key = paramProxy.getKey();
				try {
					((Class<?>) ClassResolver.resolve((char) 62805, 75, 509)).getMethod("setKey", String.class).invoke(param, key);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				return param;
			} else if (WifiParameterTypeProxy.WPT_Restrictions == param1.getParameterType()) {
				final IWifiParameterRestrictionsProxy paramProxy = IWifiParameterProxy.getWifiParameterRestrictions(param1);

				final List<CountryCode> countryCodeList = new ArrayList<CountryCode>();
				// Same pattern as the channel branch: the supported country codes become the
				// constructor argument.
				final CountryCodeVector countryCodeVector = paramProxy.ListSupportedCountryCode();

				for (int i = 0; i < countryCodeVector.size(); i++) {
					countryCodeList.add(countryCodeMap.mapValueToKey(countryCodeVector.get(i)));
				}
				final IWifiParameter param;
				try {
					param = (IWifiParameter) ((Class<?>) ClassResolver.resolve((char) 0, 74, 584)).getDeclaredConstructor(Collection.class)
						.newInstance(countryCodeList);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				final CountryCode countryCode = countryCodeMap.mapValueToKey(paramProxy.getCountryCode());
				try {
					((Class<?>) ClassResolver.resolve((char) 0, 74, 584)).getMethod("setCountryCode", CountryCode.class)
						.invoke(param, countryCode);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				final boolean useDFS60s = paramProxy.getUseDFS60s();
				try {
					((Class<?>) ClassResolver.resolve((char) 0, 74, 584)).getMethod("", boolean.class).invoke(param, useDFS60s);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				final boolean useDFS600s = paramProxy.getUseDFS600s();
				try {
					((Class<?>) ClassResolver.resolve((char) 0, 74, 584)).getMethod("", boolean.class).invoke(param, useDFS600s);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				// Indoor-only is the last value copied in this branch.
				final boolean indoorOnly = paramProxy.getIndoorOnly();
				try {
					((Class<?>) ClassResolver.resolve((char) 0, 74, 584)).getMethod("setIndoorOnly", boolean.class).invoke(param, indoorOnly);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				return param;
			} else {
				throw new InvalidParameterException(decodeString("", 47).intern(), -1);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Decodes an encoded string constant with a 16-round TEA block cipher
	private static String decodeString(final String encoded, final int length) {
		// Each pair of input chars is one cipher block, so the input is expected to hold an even
		// number of chars.
		final char[] input = encoded != null ? encoded.toCharArray() : null;
		// The read position lives in shared static state, so the lock keeps concurrent decodes
		// from moving each other's position.
		synchronized (StringCipherState.lock) {
			final char[] output = new char[input.length];
			// The position is reset at the start of every call, so each decode starts from the
			// first block.
			StringCipherState.position = 0;
			final char[] block = new char[2];
			while (true) {
				int pos = StringCipherState.position;
				if (pos >= input.length) {
					// The length argument trims the padded output; for example a 10-char input
					// decoded with length 9 keeps only the first 9 chars.
					return new String(output, 0, length);
				}
				block[0] = input[pos];
				pos++;
				block[1] = input[pos];
				// The running sum starts at 58224 and drops by 40503 after each of the 16 rounds;
				// arithmetic is done in int, and only the low 16 bits are kept when assigned back
				// to a char.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					final char left = block[0];
					// The right half is undone first using the current left half and keys two and
					// three, then the left half using the new right half and keys zero and one.
					final char right = (char) (block[1] - ((left + sum) ^ ((left << 4) + key2) ^ ((left >>> 5) + key3)));
					block[1] = right;
					final int mix = (right + sum) ^ ((right << 4) + key0);
					block[0] = (char) (left - (((right >>> 5) + key1) ^ mix));
					sum -= 40503;
				}
				// The position is read again from shared state, then advanced by two once the
				// decoded pair is written.
				pos = StringCipherState.position;
				output[pos] = block[0];
				output[pos + 1] = block[1];
				StringCipherState.position = pos + 2;
			}
		}
	}

	/**
	 * Converts a parameter into a newly created wrapped proxy parameter.
	 */
	private IWifiParameterProxy toProxy(final IWifiParameter param) {
		// The device proxy creates the typed parameter itself; only the current values are copied
		// in, while the supported lists and the factory-key flag are not sent back.
		final WifiParameterTypeProxy paramType = parameterTypeMap.mapKeyToValue(param.getType());
		final IWifiParameterProxy paramProxy = this.proxy.createWifiParameter(paramType);
		if (WifiParameterTypeProxy.WPT_SSID == paramType) {
			// The cast to the subinterface is chosen by the parameter's reported type, so a
			// parameter whose type does not match its class fails with a ClassCastException.
			IWifiParameterProxy.getWifiParameterSSID(paramProxy).setSSID(((IWifiParameterSSID) param).getSSID());
		} else if (WifiParameterTypeProxy.WPT_Channel == paramType) {
			IWifiParameterProxy.getWifiParameterChannel(paramProxy).setChannel(channelMap.mapKeyToValue(((IWifiParameterChannel) param).getChannel()));
		} else if (WifiParameterTypeProxy.WPT_Encryption == paramType) {
			IWifiParameterProxy.getWifiParameterEncryption(paramProxy).setEncryptionType(encryptionTypeMap.mapKeyToValue(((IWifiParameterEncryption) param).getEncryptionType()));
			IWifiParameterProxy.getWifiParameterEncryption(paramProxy).setKey(((IWifiParameterEncryption) param).getKey());
		} else if (WifiParameterTypeProxy.WPT_Restrictions == paramType) {
			IWifiParameterProxy.getWifiParameterRestrictions(paramProxy).setCountryCode(countryCodeMap.mapKeyToValue(((IWifiParameterRestrictions) param).getCountryCode()));
			IWifiParameterProxy.getWifiParameterRestrictions(paramProxy).setIndoorOnly(((IWifiParameterRestrictions) param).getIndoorOnly());
			IWifiParameterProxy.getWifiParameterRestrictions(paramProxy).setUseDFS60s(((IWifiParameterRestrictions) param).getUseDFS60s());
			// All four restriction values are copied into the same typed view of the new proxy
			// parameter.
			IWifiParameterProxy.getWifiParameterRestrictions(paramProxy).setUseDFS600s(((IWifiParameterRestrictions) param).getUseDFS600s());
		} else {
			throw new InvalidParameterException(decodeString("", 9).intern());
		}

		return paramProxy;
	}

	@Override
	public boolean isSupported(final WifiParameterType paramType) {
		// The public type is translated first, and the device's answer is returned unchanged.
		return this.proxy.isSupported(parameterTypeMap.mapKeyToValue(paramType));
	}

	@Override
	public Collection<WifiParameterType> listSupportedWifiParameterTypes() {
		final List<WifiParameterType> supportedParamTypes = new ArrayList<WifiParameterType>();
		// Device types are converted in the order the device lists them.
		final WifiParameterTypeVector paramTypes = this.proxy.listSupportedWifiParameterTypes();
		for (int i = 0; i < paramTypes.size(); i++) {
			final WifiParameterTypeProxy paramType = paramTypes.get(i);
			supportedParamTypes.add(parameterTypeMap.mapValueToKey(paramType));
		}
		return supportedParamTypes;
	}

	@Override
	public IWifiParameter createWifiParameter(final WifiParameterType paramType) {
		final WifiParameterTypeProxy paramTypeProxy = parameterTypeMap.mapKeyToValue(paramType);
		// The device builds the parameter with its own defaults and supported values, which
		// toParameter then converts to the public form.
		final IWifiParameterProxy wifiParamProxy = this.proxy.createWifiParameter(paramTypeProxy);
		return toParameter(wifiParamProxy);
	}

	@Override
	public WifiSettings getWifiSettings() {
		final WifiSettingsProxy settingsProxy = this.proxy.getWifiSettings();
		final List<IWifiParameter> paramList = new ArrayList<IWifiParameter>();
		// Each device parameter is converted in order, so the returned settings keep the device's
		// parameter order.
		final WifiParameterVector xparamList = settingsProxy.getParameters();
		for (int i = 0; i < xparamList.size(); i++) {
			paramList.add(toParameter(xparamList.get(i)));
		}
		return new WifiSettings(paramList);
	}

	@Override
	public void setWifiSettings(final WifiSettings settings) {
		// Parameters are converted in iteration order and sent to the device in a single call once
		// all of them are built.
		final WifiParameterVector paramsProxy = new WifiParameterVector();
		for (final IWifiParameter param : settings.getParameters()) {
			paramsProxy.add(toProxy(param));
		}
		final WifiSettingsProxy settingsProxy = new WifiSettingsProxy(paramsProxy);
		this.proxy.setWifiSettings(settingsProxy);
	}

	// Unwraps the exception thrown by a reflective call
	private static Throwable causeOf(final Throwable e) {
		// Returns the cause when one exists, such as the target of an InvocationTargetException,
		// and otherwise the throwable itself; any throwable that has a cause is unwrapped this
		// way, not just reflective ones.
		final Throwable cause = e.getCause();
		return cause != null ? cause : e;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// Because the generic cast is erased, the compiler treats this as an unchecked throw; the
		// RuntimeException return type lets callers write "throw sneakyThrow(t)" so that branch
		// counts as ending, although the method never returns normally.
		throw (T) thrown;
	}

}
