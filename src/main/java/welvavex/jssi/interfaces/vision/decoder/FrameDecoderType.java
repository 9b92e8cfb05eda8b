package welvavex.jssi.interfaces.vision.decoder;

/**
 * Format of the video frames a frame decoder decodes: H.264 or JPEG (the two the driver maps to its proxy's).
 */
public enum FrameDecoderType
{
	FDT_H264,
	FDT_JPEG
}
