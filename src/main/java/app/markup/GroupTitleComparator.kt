package app.markup

import com.esri.arcgisruntime.portal.PortalGroup

/**
 * Compares two [PortalGroup] based on their titles.
 *
 * @param comparator compares the titles of the two groups.
 */
class GroupTitleComparator(private val comparator: Comparator<String>) : Comparator<PortalGroup> {

    /**
     * Order depends only on titles, so groups with equal titles compare as equal.
     */
    override fun compare(a: PortalGroup, b: PortalGroup): Int {
        return comparator.compare(a.title, b.title)
    }
}
