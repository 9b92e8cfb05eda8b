/*
 * Maps a StreamingInterval ordinal to true only when it equals Time's ordinal; null or any other
 * value gives false.
 */
package app.profile;

import app.settings.StreamingInterval;

public final class TimeModeMapper<I, O> implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        int ordinal = StreamingInterval.Time.ordinal();
        return num != null && num.intValue() == ordinal;
    }
}
