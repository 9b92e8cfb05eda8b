package math;

public final class IntMath {
    /**
     * Returns (x + length - remainder) % modulo.
     **/
    public static int wrapAround(int x, int length, int remainder, int modulo) {
        // Java's % keeps the sign of the sum. Example: 3 + 4 - 9 = -2 gives -2, not 8.
        return (x + length - remainder) % modulo;
    }
}
