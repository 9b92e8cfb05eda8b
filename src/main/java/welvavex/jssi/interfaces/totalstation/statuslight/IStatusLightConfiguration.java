package welvavex.jssi.interfaces.totalstation.statuslight;

/**
 * The configuration of one status light of the instrument: its type, its state and its brightness.
 */
public interface IStatusLightConfiguration
{
	StatusLightType getLightType();

	StatusLightState getLightState();

	int getBrightness();
}
