package numberformat;

/** A helper class to format numbers in the UI */
public abstract class NumberFormatter {

    public abstract String format(final float value);

    /**
     * Defaults to format. PercentFormatter overrides it to omit the suffix.
     */
    public String formatPlain(final float value) {
        return format(value);
    }
}
