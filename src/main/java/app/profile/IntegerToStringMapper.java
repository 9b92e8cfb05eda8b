/*
 * Maps a nullable Integer to its decimal text and null to an empty string, so 8080 becomes "8080".
 */
package app.profile;

public final class IntegerToStringMapper<I, O> implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        String text = num != null ? num.toString() : null;
        return text == null ? "" : text;
    }
}
