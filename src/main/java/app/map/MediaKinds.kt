package app.map

import app.media.isAudio
import app.media.isVideo
import app.quicklook.MediaKind
import com.esri.arcgisruntime.mapping.popup.PopupAttachment

/** The kind of media quick look shows the attachment as: video or audio by its type, an image otherwise. */
fun PopupAttachment.mediaKind(): MediaKind = when {
    isVideo(this) -> MediaKind.Video
    isAudio(this) -> MediaKind.Audio
    else -> MediaKind.Image
}
