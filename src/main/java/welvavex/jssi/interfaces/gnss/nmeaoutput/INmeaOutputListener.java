package welvavex.jssi.interfaces.gnss.nmeaoutput;

/**
* Listener for NMEA outputs.
*/
public interface INmeaOutputListener {
	/**
	 Notifies the client about the current NMEA output.

	 @param nmeaSentence NMEA sentence.
	 */
	 void onNmeaOuput(String nmeaSentence) ;
}
