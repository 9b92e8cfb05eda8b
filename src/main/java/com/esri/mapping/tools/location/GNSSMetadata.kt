package com.esri.mapping.tools.location

import cb.InstanceFactory
import com.esri.arcgisruntime.data.Attachment

class GNSSMetadata {
    companion object {
        /** Orders attachments by descending id */
        class AttachmentIdComparator<T> : Comparator<T> {
            /**
             * Arguments are swapped so larger ids sort first; any element that is not an
             * Attachment throws ClassCastException.
             */
            override fun compare(a: T, b: T): Int = compareValues((b as Attachment).id, (a as Attachment).id)
        }
    }

    private val configuredInstance by lazy { InstanceFactory.create(MetadataConfiguration) }
}
