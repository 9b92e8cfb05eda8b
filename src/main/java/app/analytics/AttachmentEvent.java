/*
 * Attachment analytics events: each constant holds the action string getAction returns, all report
 * the category "Attachments", and track() hands the constant to CategorizedTrackable's default
 * track implementation. The strings are used exactly as written and mix title-case phrases with
 * snake_case keys.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum AttachmentEvent implements CategorizedTrackable {

    TakePhoto("Take Photo"),
    AttachFromPhotoLibrary("Attach from Photo Library"),
    RecordVideo("Record Video"),
    RecordAudio("Record Audio"),
    UploadMetadataFailed("upload_metadata_attachment_failed"),
    MetadataInconsistency("geometry_metadata_inconsistency");

    private final String action;
    private final String category;

    AttachmentEvent(String action) {
        this.action = action;
        this.category = "Attachments";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void track() {
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
