/*
 * Single-method contract for anything that can be told to stop.
 */
package tracking2;

public interface Stoppable {
    void stop();
}
