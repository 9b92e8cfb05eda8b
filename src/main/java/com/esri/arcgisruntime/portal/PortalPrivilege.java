package com.esri.arcgisruntime.portal;

/**
 * Contains the Portal user membership a Role and Privileges associated with the Role.
 */
public final class PortalPrivilege {
  private final Realm mRealm;
  private final Role mRole;
  private final Subtype mSubtype;
  private final Type mType;
  private final String mSubtypeName;
  private final String mTypeName;


  /**
   * Constructs a new PortalPrivilege with a realm, role, type, typeName, subtype, and subtypeName.
   * A null typeName or subtypeName is replaced by the string value of the type or subtype.
   */
  public PortalPrivilege(Realm realm, Role role, Type type, String typeName, Subtype subtype, String subtypeName) {
    mRealm = realm;
    mRole = role;
    mType = type;
    if (typeName == null) {
      // A null type here throws NullPointerException, since its string value is taken before any
      // check.
      mTypeName = type.toString();
    } else {
      mTypeName = typeName;
    }
    mSubtype = subtype;
    if (subtypeName == null) {
      // A null subtype with a null subtypeName throws NullPointerException; the four-argument
      // constructor avoids this by passing Subtype.NONE.
      mSubtypeName = subtype.toString();
    } else {
      mSubtypeName = subtypeName;
    }
  }

  /**
   * Constructs a new PortalPrivilege with a realm, role, type, and typeName.
   * Uses {@link Subtype#NONE} as the subtype.
   */
  public PortalPrivilege(Realm realm, Role role, Type type, String typeName) {
    // The subtype name becomes "none", the string value of Subtype.NONE.
    this(realm, role, type, typeName, Subtype.NONE, null);
  }

  /**
   * Specifies the realm on which the membership and privileges pertain.
   *
   * @return the Realm.
   */
  public Realm getRealm() {
    return mRealm;
  }

  /**
   * Specifies the type of users the role applies to in the portal.
   *
   * @return the Role.
   */
  public Role getRole() {
    return mRole;
  }

  /**
   * Specifies the subtype for the type of privilege being granted to the user.
   *
   * @return a Subtype
   */
  public Subtype getSubtype() {
    return mSubtype;
  }

  /**
   * Returns the name of the subtype.
   *
   * @return name of the subtype.
   */
  public String getSubtypeName() {
    return mSubtypeName;
  }

  /**
   * The type of privilege granted to the role.
   *
   * @return Type.
   */
  public Type getType() {
    return mType;
  }

  /**
   * Returns the name of the type.
   *
   * @return name of the type.
   */
  public String getTypeName() {
    return mTypeName;
  }

  /**
   * Specifies the subtype for the type of privilege being granted to the user.
   */
  public enum Subtype {
    UNKNOWN("unknown"),
    NONE("none"),
    STORED("stored"),
    TEMPORARY("temporary"),
    CLOSEST_FACILITY("closestfacility"),
    LOCATION_ALLOCATION("locationallocation"),
    OPTIMIZED_ROUTING("optimizedrouting"),
    ORIGIN_DESTINATION_COST_MATRIX("origindestinationcostmatrix"),
    ROUTING("routing"),
    SERVICE_AREA("servicearea"),
    VEHICLE_ROUTING("vehiclerouting");

    /**
     * The lowercase wire string, returned by toString and used as the default subtype name.
     */
    private final String mSubtype;

    Subtype(String value) {
      mSubtype = value;
    }

    @Override
    public String toString() {
      return mSubtype;
    }
  }

  /**
   * The type of privilege granted to the role. This helps identify the differences in the types of privileges.
   * In particular, there are differences between:
   *
   * <ul><li>View Items vs View Organization Items</li> <li>View Groups vs. View Organization Groups</li>
   * <li>View Users vs. View Organization Users</li> <li>Manage Collaborations vs Manage Collaboration Group
   * Members</li></ul>
   */
  public enum Type {
    EDIT("edit"),
    FULL_EDIT("fullEdit"),
    MANAGE("manage"),
    PURCHASE("purchase"),
    START_TRIAL("startTrial"),
    DESIGNATE_GROUP("designateGroup"),
    OPEN_DATA_ADMIN("openDataAdmin"),
    ASSIGN_TO_GROUPS("assignToGroups"),
    CHANGE_USER_ROLES("changeUserRoles"),
    DELETE_GROUPS("deleteGroups"),
    DELETE_ITEMS("deleteItems"),
    DELETE_USERS("deleteUsers"),
    DISABLE_USERS("disableUsers"),
    INVITE_USERS("inviteUsers"),
    MANAGE_ENTERPRISE_GROUPS("manageEnterpriseGroups"),
    MANAGE_LICENSES("manageLicenses"),
    MANAGE_REPLICATIONS("manageReplications"),
    REASSIGN_GROUPS("reassignGroups"),
    REASSIGN_ITEMS("reassignItems"),
    REASSIGN_USERS("reassignUsers"),
    UPDATE_GROUPS("updateGroups"),
    UPDATE_ITEMS("updateItems"),
    UPDATE_USERS("updateUsers"),
    VIEW_GROUPS("viewGroups"),
    VIEW_ITEMS("viewItems"),
    VIEW_USERS("viewUsers"),
    PUBLISH_FEATURES("publishFeatures"),
    PUBLISH_SCENES("publishScenes"),
    PUBLISH_TILES("publishTiles"),
    CREATE_GROUP("createGroup"),
    CREATE_ITEM("createItem"),
    JOIN_GROUP("joinGroup"),
    JOIN_NON_ORG_GROUP("joinNonOrgGroup"),
    SHARE_GROUP_TO_ORG("shareGroupToOrg"),
    SHARE_GROUP_TO_PUBLIC("shareGroupToPublic"),
    SHARE_TO_GROUP("shareToGroup"),
    SHARE_TO_ORG("shareToOrg"),
    SHARE_TO_PUBLIC("shareToPublic"),
    DEMOGRAPHICS("demographics"),
    ELEVATION("elevation"),
    GEOCODE("geocode"),
    GEOENRICHMENT("geoenrichment"),
    NETWORK_ANALYSIS("networkanalysis"),
    SPATIAL_ANALYSIS("spatialanalysis"),
    VIEW_ORG_USERS("viewOrgUsers"),
    VIEW_ORG_ITEMS("viewOrgItems"),
    VIEW_ORG_GROUPS("viewOrgGroups"),
    GEOANALYTICS("geoanalytics"),
    RASTER_ANALYSIS("rasteranalysis"),
    CREATE_UPDATE_CAPABLE_GROUP("createUpdateCapableGroup"),
    PUBLISH_SERVER_GP_SERVICES("publishServerGPServices"),
    PUBLISH_SERVER_SERVICES("publishServerServices"),
    UPDATE_ITEM_CATEGORY_SCHEMA("updateItemCategorySchema"),
    FEATURE_REPORT("featurereport"),
    MANAGE_COLLABORATIONS("manageCollaborations"),
    MANAGE_CREDITS("manageCredits"),
    MANAGE_ROLES("manageRoles"),
    MANAGE_SECURITY("manageSecurity"),
    MANAGE_SERVERS("manageServers"),
    MANAGE_UTILITY_SERVICES("manageUtilityServices"),
    MANAGE_WEBSITE("manageWebsite"),
    CREATE_NOTEBOOKS("createNotebooks"),
    CREATE_ADVANCED_NOTEBOOKS("createAdvancedNotebooks"),
    BULK_PUBLISH_FROM_DATA_STORES("bulkPublishFromDataStores"),
    ENUMERATE_DATA_STORES("enumerateDataStores"),
    REGISTER_DATA_STORES("registerDataStores"),
    CATEGORIZE_ITEMS("categorizeItems"),
    VIEW_TRACKS("viewTracks"),
    ADD_EXTERNAL_MEMBERS_TO_GROUP("addExternalMembersToGroup"),
    MANAGE_COLLABORATION_GROUP_MEMBERS("manageCollaborationGroupMembers"),
    MANAGE_VERSIONS("manageVersions"),
    PUBLISH_DYNAMIC_IMAGERY("publishDynamicImagery"),
    PUBLISH_TILED_IMAGERY("publishTiledImagery"),
    SCHEDULE_NOTEBOOKS("scheduleNotebooks"),
    /**
     * Kept for values that match no other constant; its string value is "unknown", like the
     * UNKNOWN value of the other enums.
     */
    UNKNOWN("unknown");

    /**
     * The string form of the type, with mixed case for most values, such as "fullEdit", and all
     * lowercase for a few, such as "networkanalysis"; toString returns it unchanged.
     */
    private final String mType;

    Type(String value) {
      mType = value;
    }

    @Override
    public String toString() {
      return mType;
    }
  }

  /**
   * The type of users the role applies to in the portal.
   */
  public enum Role {
    ADMIN("admin"),
    PUBLISHER("publisher"),
    USER("user"),
    UNKNOWN("unknown");

    /**
     * The lowercase string that toString returns for this role.
     */
    private final String mRole;

    Role(String value) {
      mRole = value;
    }

    @Override
    public String toString() {
      return mRole;
    }
  }

  /**
   * The portal realm.
   */
  public enum Realm {
    FEATURES("features"),
    MARKETPLACE("marketplace"),
    OPENDATA("opendata"),
    PORTAL("portal"),
    PREMIUM("premium"),
    UNKNOWN("unknown");

    /**
     * The lowercase string that toString returns for this realm.
     */
    private final String mRealm;

    Realm(String value) {
      mRealm = value;
    }

    @Override
    public String toString() {
      return mRealm;
    }
  }
}
