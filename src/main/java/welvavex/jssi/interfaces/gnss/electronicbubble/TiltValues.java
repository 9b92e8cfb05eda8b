package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * The tilt of the receiver's electronic bubble along its x and y axes.
 */
public class TiltValues {

    private final double x;
    private final double y;

    public TiltValues(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
