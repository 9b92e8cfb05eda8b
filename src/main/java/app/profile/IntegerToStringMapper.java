package app.profile;

/**
 * Maps a port to text; null becomes an empty string.
 */
public final class IntegerToStringMapper<I, O> implements o.a_2 {
    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        String text = num != null ? num.toString() : null;
        return text == null ? "" : text;
    }
}
