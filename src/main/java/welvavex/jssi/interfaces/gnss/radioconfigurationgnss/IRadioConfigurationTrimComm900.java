package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

/**Defines the configuration of the TrimComm900 radio.*/
public interface IRadioConfigurationTrimComm900 extends IRadioConfigurationOutputPower
{
	
}
