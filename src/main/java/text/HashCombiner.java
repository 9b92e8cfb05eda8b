package text;

/** Joins the four parts of a key string in order. */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static String combine(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
