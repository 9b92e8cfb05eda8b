/*
 * Value holder for one share request: the portal user, an item name, organization and public
 * flags, and the target groups. Equality compares all five fields in turn, and hashCode combines
 * the same fields.
 */
package app.markup;


import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SharePortalItemInfo {
   public final PortalUser portalUser;
   public final String name;
   public final boolean shareToOrganization;
   public final boolean shareToPublic;
   /**
    * Compared with List.equals, so the same groups in a different order make two infos unequal.
    */
   public final List<PortalGroup> shareToGroups;
    public SharePortalItemInfo(PortalUser portalUser, String name, boolean shareToOrganization, boolean shareToPublic, ArrayList<PortalGroup> shareToGroups) {
      super();
      this.portalUser = portalUser;
      this.name = name;
      this.shareToOrganization = shareToOrganization;
      this.shareToPublic = shareToPublic;
      this.shareToGroups = shareToGroups;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharePortalItemInfo)) {
         return false;
      } else {
         SharePortalItemInfo info = (SharePortalItemInfo) other;
         // Each check is null-safe here, unlike hashCode.
         if (!Intrinsics.areEqual(this.portalUser, info.portalUser)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, info.name)) {
            return false;
         } else if (this.shareToOrganization != info.shareToOrganization) {
            return false;
         } else if (this.shareToPublic != info.shareToPublic) {
            return false;
         } else {
            return Intrinsics.areEqual(this.shareToGroups, info.shareToGroups);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Needs non-null portalUser, name and shareToGroups; a null in any of them throws. The value
      // is (((u*31+n)*31+o)*31+p)*31+g, with the flags counting 1 or 0. Example: u=1, n=2,
      // organization true, public false, g=3 gives 33, 1023, 1024, 31744, 31744, 984064, then
      // 984067. Int overflow wraps silently.
      int result = this.portalUser.hashCode() * 31;
      int withName = (result + this.name.hashCode()) * 31;
      int withOrganization = (withName + (this.shareToOrganization ? 1 : 0)) * 31;
      int withPublic = (withOrganization + (this.shareToPublic ? 1 : 0)) * 31;
      return this.shareToGroups.hashCode() + withPublic;
   }

   @Override
   public final String toString() {
      return "SharePortalItemInfo(portalUser=" + this.portalUser + ", name=" + this.name + ", shareToOrganization="
            + this.shareToOrganization + ", shareToPublic=" + this.shareToPublic + ", shareToGroups="
            + this.shareToGroups + ")";
   }
}
