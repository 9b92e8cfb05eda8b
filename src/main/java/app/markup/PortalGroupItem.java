/*
 * List row for a portal group, titled with the group's title and keeping the group.
 */
package app.markup;

import com.esri.arcgisruntime.portal.PortalGroup;

public final class PortalGroupItem extends MarkupItemBase {
    public final PortalGroup group;

    public PortalGroupItem(PortalGroup group2) {
        String title = group2.getTitle();
        super(title);
        this.group = group2;
    }
}
