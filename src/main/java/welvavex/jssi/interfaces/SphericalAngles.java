package welvavex.jssi.interfaces;

/**
 * Represents horizontal and vertical angle pairs that point to one direction in space.
 *
 */
public class SphericalAngles implements Comparable<SphericalAngles> {
    private double horizontalAngle;
    private double verticalAngle;

    public boolean equals(SphericalAngles other){
        return (this.horizontalAngle == other.horizontalAngle &&  this.verticalAngle == other.verticalAngle );
    }

    @Override
    public int compareTo(SphericalAngles another) {
        if ((this.horizontalAngle > another.getHorizontalAngle()) || (this.horizontalAngle == another.getHorizontalAngle() && this.verticalAngle > another.getVerticalAngle()))
            return 1;
        if ((this.horizontalAngle < another.horizontalAngle) || (this.horizontalAngle == another.horizontalAngle && this.verticalAngle < another.getVerticalAngle()))
            return -1;
        else
            return 0;
    }

    @Override
    public boolean equals(Object other){
        if (other instanceof SphericalAngles){
            return this.equals((SphericalAngles)other);
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, which equals treats as the same angle.
        return 31 * Double.hashCode(this.horizontalAngle + 0.0) + Double.hashCode(this.verticalAngle + 0.0);
    }

    /**
     * Initializes a new instance of the SphericalAngles class. Both angles are normalized to [0..2*Pi).
     *
     * @param horizontalAngle horizontal angle in radians
     * @param verticalAngle   vertical angle in radians
     */
    public SphericalAngles(double horizontalAngle, double verticalAngle) {

        this.horizontalAngle = getNormalizedRadianAngle(horizontalAngle);
        this.verticalAngle = getNormalizedRadianAngle(verticalAngle);
    }

    private static double getNormalizedRadianAngle(double a) {
        if (0 > a)
            a = 2 * Math.PI - Math.abs(a) % (2 * Math.PI);
        return a % (2 * Math.PI);
    }

    /**
     * Adds the two vectors and ensures that the result is within the range [0..2*Pi]
     *
     * @param horizontalAngleDelta Horizontal angle [0..2*Pi]
     * @param verticalAngleDelta   Vertical angle [0..2*Pi]
     */
    public void add(double horizontalAngleDelta, double verticalAngleDelta) {

        if (Double.isNaN(horizontalAngleDelta) && Double.isNaN(verticalAngleDelta)) {
            this.invalidate();
            return;
        }

        this.horizontalAngle = getNormalizedRadianAngle(this.horizontalAngle + horizontalAngleDelta);
        this.verticalAngle = getNormalizedRadianAngle(this.verticalAngle + verticalAngleDelta);
    }

    /**
     * Gets the horizontal angle in radians.
     */
    public double getHorizontalAngle() {
        return this.horizontalAngle;
    }

    /**
     * Gets the vertical angle in radians.
     */
    public double getVerticalAngle() {
        return this.verticalAngle;
    }

    /**
     * Sets horizontal and Vertical Angle to NaN Then Angles are not valid any more
     */
    public void invalidate() {
        this.horizontalAngle = Double.NaN;
        this.verticalAngle = Double.NaN;
    }

    public boolean isValid() {
        return (!Double.isNaN(this.horizontalAngle) && !Double.isNaN(this.verticalAngle));
    }

}
