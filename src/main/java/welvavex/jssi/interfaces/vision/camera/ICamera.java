package welvavex.jssi.interfaces.vision.camera;

/**
 * A camera of the instrument, which ISsiVision gives by its CameraInformation. No code in this tree calls a member of it.
 */
public interface ICamera
{
}
