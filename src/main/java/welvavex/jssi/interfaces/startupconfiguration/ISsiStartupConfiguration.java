package welvavex.jssi.interfaces.startupconfiguration;

import java.util.Collection;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and sets how the instrument starts up.
 */
public interface ISsiStartupConfiguration extends ISsiInterface
{
	StartupMode getStartupMode();

	boolean isSupported(StartupMode startupMode);

	Collection<StartupMode> listSupportedStartupModes();

	void setStartupMode(StartupMode startupMode);
}
