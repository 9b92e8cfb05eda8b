package welvavex.jssi.interfaces.vision.decoder;

/**
 * A decoder of the instrument camera's video frames, which ISsiVision creates. No code in this tree calls a member of it.
 */
public interface IFrameDecoder
{
}
