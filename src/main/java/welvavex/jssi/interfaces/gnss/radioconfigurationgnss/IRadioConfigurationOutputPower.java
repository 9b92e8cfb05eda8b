package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

import java.util.Collection;

/**Defines a radio configuration whose transmit output power can be set.*/
public interface IRadioConfigurationOutputPower
{
	double getOutputPower();

	void setOutputPower(double power);

	boolean isOutputPowerSupported(double power);

	Collection<Double> listSupportedOutputPowerModes();
}
