package welvavex.jssi.interfaces.gnss.optioncode;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Installs option codes (feature unlock codes) on the GNSS receiver.
 */
public interface ISsiOptionCode extends ISsiInterface
{
	void beginInstallOptionCode(String optionCode, AsyncCallback<Void> callback);

	void installOptionCode(String optionCode);
}
