/*
 * Focuses the telescope at a given distance, either blocking or through an AsyncCallback; the
 * focus distance can be set but not read back.
 */
package welvavex.jssi.interfaces.totalstation.servofocus;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Focuses the instrument's telescope at a distance.
 */
public interface ISsiServoFocus extends ISsiInterface {

    void beginSetFocusDistance(double focusDistance, AsyncCallback<Void> asyncCallback);

    void SetFocusDistance(double focusDistance);
}
