package welvavex.jssi.interfaces.gnss.inertialnavigation;

/**
 * One reading of the receiver's inertial measurement unit: its attitude (pitch, roll, yaw), its tilt along x and y,
 * its tilt and the tilt distance.
 */
public class ImuData {

    private final double pitch;
    private final double roll;
    private final double yaw;
    private final double tiltX;
    private final double tiltY;
    private final double tilt;
    private final double tiltDistance;

    public ImuData(double pitch, double roll, double yaw, double tiltX, double tiltY, double tilt, double tiltDistance) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        this.tilt = tilt;
        this.tiltDistance = tiltDistance;
    }
}
