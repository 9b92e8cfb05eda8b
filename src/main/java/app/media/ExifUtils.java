/*
 * Copies a fixed list of EXIF tags from one ExifInterface onto the image file at a given path.
 * writeAttributes opens the target's EXIF, copies each listed tag the source has, and then saves
 * once.
 */
package app.media;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Copies EXIF data onto another image file.
 */
public final class ExifUtils {

    /**
     * Only these tags are carried over. A tag left out of this list is not copied even when the
     * source has it.
     */
    private static final String[] TAGS = {
            ExifInterface.TAG_IMAGE_LENGTH, ExifInterface.TAG_IMAGE_WIDTH,
            ExifInterface.TAG_PIXEL_X_DIMENSION, ExifInterface.TAG_PIXEL_Y_DIMENSION,
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_DATETIME_DIGITIZED, ExifInterface.TAG_OFFSET_TIME, ExifInterface.TAG_OFFSET_TIME_ORIGINAL,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_SOFTWARE,
            ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_ISO_SPEED_RATINGS,
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_FLASH, ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_IMG_DIRECTION, ExifInterface.TAG_GPS_IMG_DIRECTION_REF,
            ExifInterface.TAG_IMAGE_DESCRIPTION, ExifInterface.TAG_USER_COMMENT,
    };

    private ExifUtils() {
    }

    /** Writes each tag set in {@code exif} into the EXIF data of {@code file} and saves it. */
    public static void writeAttributes(ExifInterface exif, File file) throws IOException {
        // Opening the target reads its existing EXIF first, so any tag not written below keeps the
        // value the file already had.
        ExifInterface target = new ExifInterface(file.getPath());
        for (String tag : TAGS) {
            String value = exif.getAttribute(tag);
            // A tag the source lacks is skipped rather than cleared, so the target's own value for
            // it survives.
            if (value != null) {
                target.setAttribute(tag, value);
            }
        }
        // One save after the loop writes all the changes together. Any IOException from it reaches
        // the caller.
        target.saveAttributes();
    }
}
