package welvavex.licensing.internal;

/*
 * Class lookup of the licence client's string-hiding helper: the class whose hidden name the arguments select.
 * The helper and its tables are not part of this tree; the lookup is not reconstructed here, so it refuses and
 * the hidden names stay hidden.
 */
public final class Status {

    private Status() {
    }

    public static Object lookupClass(int length, int offset, char key) {
        throw new UnsupportedOperationException();
    }
}
