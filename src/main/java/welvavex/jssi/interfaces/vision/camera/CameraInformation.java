package welvavex.jssi.interfaces.vision.camera;

/**
 * Identifies one camera of the instrument, as ISsiVision lists the available cameras. The cameras' names stand only
 * in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum CameraInformation
{
}
