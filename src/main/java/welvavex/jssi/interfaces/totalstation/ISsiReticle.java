package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and sets the brightness of the instrument's reticle.
 */
public interface ISsiReticle extends ISsiInterface
{
	void beginGetReticleBrightness(AsyncCallback<Integer> callback);

	void beginSetReticleBrightnesss(int brightness, AsyncCallback<Void> callback);

	int getReticleBrightness();

	void setReticleBrightness(int brightness);
}
