/*
 * Names the two pacing options for streaming, Time and Distance, each with a stored id but no
 * display title here. The shared converter maps an id to its constant by scanning values() and
 * throws NoSuchElementException for an id that matches neither option.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

public enum StreamingInterval implements ConvertibleItem<StreamingInterval> {
    Time("streaming_interval_option_time"),
    Distance("streaming_interval_option_distance");

    @Override
    public StringConverter<StreamingInterval> getConverter() {
        // Returns the same shared converter every time it is called.
        return Companion;
    }

    private final String id;

    StreamingInterval(String str) {
        this.id = str;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public static final class StreamingIntervalConverter implements StringConverter {
        @Override
        public final Object convert(String str) {
            // streamingInterval is null only when the index passes the end without a match.
            // Example: 'streaming_interval_option_distance' stops at index 1 and returns Distance.
            StreamingInterval streamingInterval;
            StreamingInterval[] values = StreamingInterval.values();
            int i10 = 0;
            while (true) {
                if (i10 >= values.length) {
                    streamingInterval = null;
                    break;
                }
                streamingInterval = values[i10];
                if (Intrinsics.areEqual(streamingInterval.getId(), str)) {
                    break;
                }
                i10++;
            }
            if (streamingInterval != null) {
                return streamingInterval;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    /**
     * Holds no state, so both constants share this one instance.
     */
    public static final StreamingInterval.StreamingIntervalConverter Companion
            = new StreamingInterval.StreamingIntervalConverter();
}
