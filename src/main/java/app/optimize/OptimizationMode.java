/*
 * Lists the unoptimized and optimized modes, each paired with a fixed lowercase string that
 * getValue returns.
 */
package app.optimize;

public enum OptimizationMode {
    Unoptimized("unoptimized"),
    Optimized("optimized");

    private final String value;

    OptimizationMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
