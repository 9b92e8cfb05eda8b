package welvavex.jssi.interfaces;

/**
 * This event is thrown when a sensor's data streaming state changes.
 */
public class StreamingStateChangedEvent {

    private final StreamingState streamingState;

    public StreamingStateChangedEvent(StreamingState streamingState) {
        this.streamingState = streamingState;
    }

    /**
     * The new streaming state.
     */
    public StreamingState getStreamingState() {
        return streamingState;
    }
}
