/*
 * Antennas are chosen by AntennaType, and isSupported and listSupportedAntennaTypes tell which
 * types the receiver has; getting and setting each have a blocking form and a begin form that
 * reports through an AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.antenna;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and sets the antennas of the GNSS receiver.
 */
public interface ISsiAntenna extends ISsiInterface
{
	void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> asyncCallback);

	void beginSetAntenna(IAntenna iAntenna, AsyncCallback<Void> asyncCallback);

	IAntenna getAntenna(AntennaType antennaType);

	boolean isSupported(AntennaType antennaType);

	Collection<AntennaType> listSupportedAntennaTypes();

	void setAntenna(IAntenna iAntenna);
}
