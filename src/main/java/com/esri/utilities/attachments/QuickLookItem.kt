package com.esri.utilities.attachments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.quicklook.MediaKind

/**
 * Data class to hold items to be viewed in Quick Look
 *
 * @param type: type of media to be displayed in Quick Look
 * @param filePath: path of the media file
 * @param title: title of the item
 * @param contentType: content type of the media
 */

@Keep
data class QuickLookItem(
    val type: MediaKind,
    val filePath: String,
    val title: String,
    val contentType: String,
) : Parcelable {
    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so renaming a MediaKind constant breaks reading parcels
        // written before the rename.
        out.writeString(type.name)
        out.writeString(filePath)
        out.writeString(title)
        out.writeString(contentType)
    }
    companion object CREATOR: Parcelable.Creator<QuickLookItem> {
        /**
         * Fields are read in the same order writeToParcel writes them; a null string or an unknown
         * MediaKind name throws here.
         */
        override fun createFromParcel(parcel: Parcel) = QuickLookItem(
            MediaKind.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        /**
         * Required by Parcelable.Creator for typed array unparceling.
         */
        override fun newArray(size: Int): Array<QuickLookItem?> = arrayOfNulls(size)
    }
}
