package app.media

import com.esri.arcgisruntime.mapping.popup.PopupAttachment

// The media kind of an attachment, read from its content type (for example "image/jpeg").

fun isImage(attachment: PopupAttachment): Boolean = attachment.contentType.orEmpty().startsWith("image", ignoreCase = true)

fun isVideo(attachment: PopupAttachment): Boolean = attachment.contentType.orEmpty().startsWith("video", ignoreCase = true)

fun isAudio(attachment: PopupAttachment): Boolean = attachment.contentType.orEmpty().startsWith("audio", ignoreCase = true)
