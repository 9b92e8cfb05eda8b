/*
 * Reads the instrument's current face and changes it, either blocking or through an AsyncCallback,
 * and reports which InstrumentFace values are supported.
 */
package welvavex.jssi.interfaces.totalstation.face;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the face (telescope position) the instrument measures in.
 */
public interface ISsiFace extends ISsiInterface
{
	void beginChangeFace(AsyncCallback<Void> callback);

	void beginGetFace(AsyncCallback<InstrumentFace> callback);

	/**
	 * Takes no target face, and this interface offers no way to set a chosen face.
	 */
	void changeFace();

	InstrumentFace getFace();

	boolean isInstrumentFaceSupported(InstrumentFace instrumentFace);

	Collection<InstrumentFace> listSupportedInstrumentFaces();
}
