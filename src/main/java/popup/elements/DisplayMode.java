/*
 * Chooses between list rows and gallery previews for attachments in AttachmentAdapter.
 */
package popup.elements;

public enum DisplayMode {
    List,
    Preview
}
