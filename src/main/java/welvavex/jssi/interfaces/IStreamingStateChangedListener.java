package welvavex.jssi.interfaces;

/**
 * Listener for changes of a sensor's data streaming state.
 */
public interface IStreamingStateChangedListener {

    void streamingStateChanged(StreamingStateChangedEvent event);
}
