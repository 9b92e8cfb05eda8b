/*
 * Enumerates photo attachment size choices, each with a string id used to store the choice and to
 * turn it back into a constant through the shared converter Companion. getScaledSize gives the
 * target pixel dimensions, with null for Actual meaning no scaling. getTitle gives the localized
 * label from resources.
 */
package app.settings3;

import android.content.res.Resources;
import android.util.Size;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public enum AttachmentSize implements ConvertibleItem<AttachmentSize> {
    Actual("popup_attachment_id_actual"),
    Small("popup_attachment_id_small"),
    Medium("popup_attachment_id_medium"),
    Large("popup_attachment_id_large"),
    ExtraLarge("popup_attachment_id_extra_large");

    /**
     * One converter instance is shared by every constant and returned from getConverter.
     */
    public static final AttachmentSizeConverter Companion;
    /**
     * Stored identifier; convert matches on exact string equality with it.
     */
    private final String id;

    static {
        AttachmentSizeConverter attachmentSizeConverter = new AttachmentSizeConverter();
        Companion = attachmentSizeConverter;
    }

    AttachmentSize(String str) {
        this.id = str;
    }

    @Override // app.ui.ConvertibleItem
    public StringConverter<AttachmentSize> getConverter() {
        return Companion;
    }

    @Override // app.ui.ConvertibleItem
    public String getId() {
        return this.id;
    }

    /**
     * Small, Medium and Large keep a 3:4 width-to-height ratio, e.g. 480 / 640 = 0.75, while
     * ExtraLarge 1126 x 1500 is about 0.7507. Actual returns null, so callers must treat null as
     * keeping the original size.
     */
    public final Size getScaledSize() {
        switch (this) {
            case Actual:
                return null;
            case Small:
                return new Size(240, 320);
            case Medium:
                return new Size(480, 640);
            case Large:
                return new Size(960, 1280);
            case ExtraLarge:
                return new Size(1126, 1500);
            default:
                // Not reachable with the current constants; a constant added without a case throws
                // here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final String getTitle(Resources resources) {
        String string;
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Every branch ends by returning the looked-up string; the mix of return and break leads
        // to the same result.
        switch (this) {
            case Actual:
                string = resources.getString(R.string.profile_photo_upload_size_actual);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…photo_upload_size_actual)");
                return string;
            case Small:
                string = resources.getString(R.string.profile_photo_upload_size_small);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_photo_upload_size_small)");
                break;
            case Medium:
                string = resources.getString(R.string.profile_photo_upload_size_medium);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…photo_upload_size_medium)");
                break;
            case Large:
                string = resources.getString(R.string.profile_photo_upload_size_large);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_photo_upload_size_large)");
                break;
            case ExtraLarge:
                string = resources.getString(R.string.profile_photo_upload_size_extra_large);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_upload_size_extra_large)");
                return string;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return string;
    }

    public static final class AttachmentSizeConverter implements StringConverter<AttachmentSize> {
        @Override // app.ui.StringConverter
        public AttachmentSize convert(String str) {
            AttachmentSize[] attachmentSizes = AttachmentSize.values();
            int length = attachmentSizes.length;
            for (int i = 0; i < length; i++) {
                AttachmentSize attachmentSize = attachmentSizes[i];
                if (Intrinsics.areEqual(str, attachmentSize.getId())) {
                    return attachmentSize;
                }
            }
            return null;
        }
    }
}
