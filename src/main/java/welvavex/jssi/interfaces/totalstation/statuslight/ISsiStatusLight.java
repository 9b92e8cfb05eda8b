/*
 * Reads and writes the status light configuration as a whole collection of
 * IStatusLightConfiguration, either blocking or through an AsyncCallback. Entries are built with
 * createStatusLightConfiguration for a supported StatusLightType.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and sets the configuration of the instrument's status lights.
 */
public interface ISsiStatusLight extends ISsiInterface
{
	void beginGetStatusLightConfiguration(AsyncCallback<Collection<IStatusLightConfiguration>> resultCB);

	void beginSetStatusLightConfiguration(Collection<IStatusLightConfiguration> config, AsyncCallback<Void> resultCB);

	IStatusLightConfiguration createStatusLightConfiguration(StatusLightType type);

	Collection<IStatusLightConfiguration> getStatusLightConfiguration();

	boolean isSupported(StatusLightType type);

	Collection<StatusLightType> listSupportedStatusLightTypes();

	/**
	 * Takes a collection of the same type that getStatusLightConfiguration returns.
	 */
	void setStatusLightConfiguration(Collection<IStatusLightConfiguration> config);
}
