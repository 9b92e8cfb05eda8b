package welvavex.jssi.interfaces.gnss.nmeaoutput;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The ISsiNmeaOutput interface represents GNSS NMEA output capability of the GNSS Interface
 */
public interface ISsiNmeaOutput extends ISsiInterface
{
	/**
	 Creates NMEA Output settings for a device port.
	
	 @param devicePort GNSS NMEA port for which the NMEA Output configuration are requested.
	 @return NMEA output configuration for specified device port.
	 */
	INmeaOutputSettings createNmeaOutputSettings(NmeaDevicePort devicePort);
	
	/**
	 Begins configuring NMEA output.

	 Communication between the instrument and other controllers (external and/or internal)
	 do not synchronize with instrument control modules. With another words in the same time as
	 controller sends this command, instrument start sending some messages. Some of them are
	 cached by controller and in the same time some of them are not.
	 Minimal start delay is more like two seconds, but on some systems can be different.

	 Asynchronous method. Instrument reboot can be required depending on NMEA Output settings.
	
	 @param nmeaOutputSettings NMEA output configuration for specified device port.
	 @param cb Result callback function.
	 */
	void beginConfigureNmeaOutput(INmeaOutputSettings nmeaOutputSettings, AsyncCallback<Void> cb);
	
	/**
	 Configures NMEA output.
	 Communication between instrument and other controllers (external and/or internal)
	 do not synchronize with instrument control modules. In other words, in the same time as
	 controller sends this command instrument start sending some messages. Some of them are
	 cached by controller and in same time some of them are not.
	 Minimal start delay is more like two seconds, but on some systems can be different.

	 Instrument reboot can be required depending on NMEA Output settings.
	
	 @param nmeaOutputSettings NMEA output configuration for specified device port.
	 */
	void configureNmeaOutput(INmeaOutputSettings nmeaOutputSettings);
	
	/**
	 Retrieves supported NMEA ports.
	
	 @return NMEA ports supported by the connected instrument.
	 */
	Collection<NmeaDevicePort> listSupportedNmeaDevicePort();
	
	/**
	 Checks if specified NMEA device port is supported by the connected instrument.
	
	 @param nmeaDevicePort Specified NMEA device port.
	 @return False if specified NMEA device port are <b>not</b> supported otherwise true.
	 */
	boolean isSupported(NmeaDevicePort nmeaDevicePort);
	
	/**
	 Adds a listener for NMEA data received on registered output ports.
	 
	 @param inmeaOutputListener Listener for NMEA data.
	 */
	void addNmeaOutputListener(INmeaOutputListener inmeaOutputListener);
	
	/**
	 Removes a listener for NMEA data received on registered output ports.
	 
	 @param inmeaOutputListener Listener for NMEA data.
	 */
	void removeNmeaOutputListener(INmeaOutputListener inmeaOutputListener);
}
