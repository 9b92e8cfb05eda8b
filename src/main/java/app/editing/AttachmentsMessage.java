package app.editing;

/**
 * A one-shot message of the attachments screen's shared view model (AttachmentsViewModel.messages).
 * Nothing in the tree posts or reads one yet, so it carries nothing.
 */
public final class AttachmentsMessage {
}
