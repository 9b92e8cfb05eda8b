package welvavex.licensing.internal;

/*
 * Class lookup of the licence client's string-hiding helper: the class whose hidden name the arguments select.
 * The same lookup as ClassResolver.resolve, which it hands on to.
 */
public final class Status {

    private Status() {
    }

    public static Object lookupClass(int length, int offset, char key) {
        return ClassResolver.resolve(length, offset, key);
    }
}
