package steps;

/**
 * One step of a multi-step flow: told when the step starts and asked to finish it through the
 * flow's callback.
 */
public interface StepListener {
    void onStartStep(StepCallback callback);

    void finishStep(StepCallback callback);
}
