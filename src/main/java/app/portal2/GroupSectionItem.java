/*
 * Lists a portal group as a section item titled by the given text, which is empty by default, and
 * keyed by the group id joined with the portal query.
 */
package app.portal2;

import app.datasource.PortalDataSource;
import app.datasource.SectionItem;

import text.HashCombiner;

import com.esri.arcgisruntime.portal.PortalGroup;

public final class GroupSectionItem extends SectionItem {
  public final PortalGroup group;
  public final String sectionTitle;

  public GroupSectionItem(PortalGroup group) {
    this(group, "");
  }

  public GroupSectionItem(PortalGroup group, String sectionTitle) {
    this.group = group;
    this.sectionTitle = sectionTitle;
  }

  @Override
  public String getTitle() {
    return sectionTitle;
  }

  @Override
  public String getKey() {
    PortalGroup group = this.group;
    // Items for the same group share a key whatever their titles.
    return HashCombiner.combine("group:", group.getGroupId(), " ", PortalDataSource.Companion.buildQuery());
  }
}
