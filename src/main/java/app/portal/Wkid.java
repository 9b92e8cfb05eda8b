/*
 * Enumerates four spatial reference ids, each constant carrying its integer id, which getWkid
 * returns.
 */
package app.portal;

public enum Wkid {
  WKID_WGS_1984_WEB_MERCATOR(102113),

  WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE(102100),

  WKID_POPULAR_VISUALISATION_CRS_MERCATOR(3785),

  WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE_10(3857);

  private final int wkid;

  Wkid(int wkid) {
    this.wkid = wkid;
  }

  public final int getWkid() {
    return wkid;
  }
}
