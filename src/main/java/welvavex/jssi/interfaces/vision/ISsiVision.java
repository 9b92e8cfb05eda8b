/*
 * Lists the instrument's cameras by CameraInformation, gives an ICamera for one of them, and
 * creates an IFrameDecoder for H.264 or JPEG frames.
 */
package welvavex.jssi.interfaces.vision;

import java.util.Collection;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;

/**
 * Gives the instrument's cameras and creates decoders for their video frames.
 */
public interface ISsiVision extends ISsiInterface
{
	IFrameDecoder createFrameDecoder(FrameDecoderType type);

	ICamera getCamera(CameraInformation camera);

	/**
	 * Tests one camera, while listAvailableCameras returns all available cameras at once.
	 */
	boolean hasCamera(CameraInformation camera);

	Collection<CameraInformation> listAvailableCameras();
}
