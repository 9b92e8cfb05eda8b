package app.binding;

/**
 * A dimension in pixels as the int size data binding's padding adapters apply: rounded to the
 * nearest pixel, but never 0 for a non-zero value (then 1 or -1).
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int toPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    public static int toDimensionPixelSize(float pixels) {
        return toPixelSize(pixels);
    }
}
