package app.attachments

import com.esri.utilities.attachments.QuickLookItem

/** Told the renamed attachment's quick look item once a rename went through (RenameAttachmentJob's callback). */
typealias RenameListener = (QuickLookItem) -> Unit
