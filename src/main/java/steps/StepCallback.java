package steps;

/**
 * Handed to a StepListener; finish() ends the current step.
 */
public interface StepCallback {
    void finish();
}
