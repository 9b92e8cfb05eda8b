package app.editing;

/**
 * Handles the IME next action of a text input; returns whether the action was consumed.
 */
public interface AttachmentTask {
    boolean onNextAction();
}
