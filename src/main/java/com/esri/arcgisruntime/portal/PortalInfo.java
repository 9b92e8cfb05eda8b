package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OrganizationThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalThumbnailRequest;
import com.esri.arcgisruntime.internal.jni.CorePortalInfo;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.Basemap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * This class returns information about a Portal.
 */
public final class PortalInfo implements JsonSerializable {

	public enum Access {
		@com.google.gson.annotations.SerializedName("private")
		PRIVATE("private"),
		@com.google.gson.annotations.SerializedName("public")
		PUBLIC("public"),
		@com.google.gson.annotations.SerializedName("unknown")
		UNKNOWN("unknown");

		private final String mStringValue;

		/**
		 * The string value is what toString returns, so it is the form used when the access value
		 * is written out as text.
		 */
		Access(String stringVal) {
			mStringValue = stringVal;
		}

		@Override
		public String toString() {
			return mStringValue;
        }
    }

    /**
     * Marked transient so it is not part of serialized state. fromJson sets it after parsing, and
     * setPortal can set it later; the thumbnail loaders and getUrl need it.
     */
    private transient Portal mPortal;
    private final HelperServices mHelperServices;
    private transient LicenseInfo mLicenseInfo;
    private Access mAccess;
    private final String mBasemapGalleryGroupQuery;
    private final String mBingKey;
    private final long mCreated;
    private final String mCulture;
    private final String mCustomBaseUrl;
    private final Basemap mDefaultBasemap;
    private final Geometry mDefaultExtent;
    private final String mDescription;
    private final String mDeveloperBasemapGalleryGroupQuery;
    private final List<PortalGroup> mFeaturedGroups = new ArrayList<>();
    private final String mFeaturedItemsGroupQuery;
    private final String mHomePageFeaturedContent;
    private final String mId;
    private final String mIpCntryCode;
    private final long mModified;
    private final String mName;
    private final Portal.Mode mPortalMode;
    private final String mPortalName;
    private final String mPortalThumbnail;
    private final String mStylesGroupQuery;
    private final SubscriptionInfo mSubscriptionInfo;
    private final String mSymbolSetsGroupQuery;
    private final String mThumbnail;
    private final String mUrlKey;
    private final String mLivingAtlasGroupQuery;
    private final String mReadOnlyMessage;
    private final Basemap mDefaultVectorBasemap;
    private final String mVectorBasemapGalleryGroupQuery;
    /**
     * These maps and the raw JSON are transient, so serialization skips them. They are filled only
     * through the constructor.
     */
    private final transient Map<String, Object> mUnsupportedJson;
    private final transient Map<String, Object> mUnknownJson;
    private final transient String mJson;

	private final boolean mCanSearchPublic;
	private final boolean mShowHomePageDescription;
	private final boolean mCanShareBingPublic;
	private final boolean mSupportsOAuth;
	private final boolean mCanSharePublic;
	private final boolean mIsPortal;
	private final boolean mAllSSL;
	private final boolean mIsReadOnly;
	private final boolean mCommentsEnabled;
	private final int mHomePageFeaturedContentCount;
	private final boolean mUseVectorBasemaps;

    /**
     * Runs the request on the calling thread and blocks until it finishes. Returns null when no
     * thumbnail name is set.
     */
    public byte[] loadOrganizationThumbnail() {
        byte[] resultBytes = null;
        if (StringUtils.isNotEmpty(mThumbnail)) {
            // Download the Portal resource at the specified url
            OrganizationThumbnailRequest request = new OrganizationThumbnailRequest(mPortal, mThumbnail);
            resultBytes = request.getResult();
        }

        return resultBytes;
    }

    public void setPortal(Portal portal){
        mPortal = portal;
    }

    public PortalInfo(Access access, boolean allSSL, String basemapGalleryGroupQuery, String bingKey, boolean canSearchPublic, boolean canShareBingPublic, boolean canSharePublic, boolean commentsEnabled, long created, String culture, String customBaseUrl, Basemap defaultBasemap, Geometry defaultExtent, String description, String developerBasemapGalleryGroupQuery, List<PortalGroup> featuredGroups, String featuredItemsGroupQuery, HelperServices helperServices, String homePageFeaturedContent, int homePageFeaturedContentCount, String id, String ipCntryCode, boolean isPortal, boolean isReadonly, String livingAtlasGroupQuery, long modified, String name, Portal.Mode portalMode, String portalName, String portalThumbnail, String readOnlyMessage, boolean showHomePageDescription, String stylesGroupQuery, SubscriptionInfo subscriptionInfo, boolean supportsOAuth, String symbolSetsGroupQuery, String thumbnail, String urlKey, Basemap defaultVectorBasemap, boolean useVectorBasemaps, String vectorBasemapGalleryGroupQuery, Map<String, Object> unsupportedJson, Map<String, Object> unknownJson, String json) {
        mAccess = access;
        mAllSSL = allSSL;
        mBasemapGalleryGroupQuery = basemapGalleryGroupQuery;
        mBingKey = bingKey;
        mCanSearchPublic = canSearchPublic;
        mCanShareBingPublic = canShareBingPublic;
        mCanSharePublic = canSharePublic;
        mCommentsEnabled = commentsEnabled;
        mCreated = created;
        mCulture = culture;
        mCustomBaseUrl = customBaseUrl;
        mDefaultBasemap = defaultBasemap;
        mDefaultExtent = defaultExtent;
        mDescription = description;
        mDeveloperBasemapGalleryGroupQuery = developerBasemapGalleryGroupQuery;
        // A null group list leaves the featured groups empty instead of failing. The groups are
        // copied, so later changes to the caller's list do not show here.
        if (featuredGroups != null) {
            mFeaturedGroups.addAll(featuredGroups);
        }
        mFeaturedItemsGroupQuery = featuredItemsGroupQuery;
        mHelperServices = helperServices;
        mHomePageFeaturedContent = homePageFeaturedContent;
        mHomePageFeaturedContentCount = homePageFeaturedContentCount;
        mId = id;
        mIpCntryCode = ipCntryCode;
        mIsPortal = isPortal;
        mIsReadOnly = isReadonly;
        mLivingAtlasGroupQuery = livingAtlasGroupQuery;
        mModified = modified;
        mName = name;
        mPortalMode = portalMode;
        mPortalName = portalName;
        mPortalThumbnail = portalThumbnail;
        mReadOnlyMessage = readOnlyMessage;
        mShowHomePageDescription = showHomePageDescription;
        mStylesGroupQuery = stylesGroupQuery;
        mSubscriptionInfo = subscriptionInfo;
        mSupportsOAuth = supportsOAuth;
        mSymbolSetsGroupQuery = symbolSetsGroupQuery;
        mThumbnail = thumbnail;
        mUrlKey = urlKey;
        mDefaultVectorBasemap = defaultVectorBasemap;
        mUseVectorBasemaps = useVectorBasemaps;
        mVectorBasemapGalleryGroupQuery = vectorBasemapGalleryGroupQuery;
        // The maps are wrapped read-only without copying, so a caller that keeps the originals can
        // still change what is seen through them.
        mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
        mUnknownJson = Collections.unmodifiableMap(unknownJson);
        mJson = json;
    }

	/**
	 * Creates a new instance of PortalInfo from JSON.
	 *
	 * @param json         JSON representation
	 * @param parentPortal the PortalInfo was loaded from
	 * @return PortalInfo
	 * @throws IllegalArgumentException if json is null or empty
	 * @throws IllegalArgumentException if parentPortal is null
	 */
	public static PortalInfo fromJson(String json, Portal parentPortal) {
		// The checks run before parsing, so empty JSON or a missing portal never produces a
		// half-built object.
		ArgumentChecks.checkNotEmpty(json, "json");
		ArgumentChecks.checkNotNull(parentPortal, "portal");

		PortalInfo portalInfo = PortalItemUtils.createDefaultGsonBuilder().create().fromJson(json,
				PortalInfo.class);
		// The portal is attached right after parsing because the parsed object has no portal, and
		// getUrl and the thumbnail loaders depend on it.
		portalInfo.setPortal(parentPortal);
		return portalInfo;
	}

    /**
     * Blocks the calling thread until the request finishes. Returns null when no portal thumbnail
     * name is set.
     */
    public byte[] loadPortalThumbnail() {
        byte[] resultBytes = null;
        if (StringUtils.isNotEmpty(mPortalThumbnail)) {
            // Download the Portal resource at the specified url
            PortalThumbnailRequest request = new PortalThumbnailRequest(mPortal, mPortalThumbnail);
            resultBytes = request.getResult();
        }

        return resultBytes;
    }

    /**
     * Runs loadOrganizationThumbnail on the background executor. The returned task is both the
     * future and the cancel handle, and it completes with null when no thumbnail is set.
     */
    public ListenableFuture<byte[]> fetchOrganizationThumbnailAsync() {
        // Create callable to retrieve the thumbnail
        Callable<byte[]> getOrganizationThumbnailCallable = new Callable<byte[]>() {
            @Override
            public byte[] call() {
                return loadOrganizationThumbnail();
            }
        };
        // Create an executable task and execute it
        CancelableCallableTask<byte[]> task = new CancelableCallableTask<>(getOrganizationThumbnailCallable);
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

	/**
	 * Runs loadPortalThumbnail on the background executor, with the same null result when no
	 * thumbnail name is set.
	 */
	public ListenableFuture<byte[]> fetchPortalThumbnailAsync() {
		// Create callable to retrieve the thumbnail
		Callable<byte[]> getPortalThumbnailCallable = new Callable<byte[]>() {
			@Override
			public byte[] call() {
				return loadPortalThumbnail();
			}
		};

		// Create an executable task and execute it
		CancelableCallableTask<byte[]> task = new CancelableCallableTask<>(getPortalThumbnailCallable);
		BackgroundExecutor.getInstance().execute(task);
		return task;
    }

	/**
	 * Gets the portal access. Defaults to public when not set.
	 *
	 * @return The portal access
	 */
	public Access getAccess() {
		// A missing access value is replaced with PUBLIC on first read and stored, so later calls
		// return the same value.
		if (mAccess == null) {
			mAccess = Access.PUBLIC;
		}
		return mAccess;
	}

	/**
	 * Gets filter by which to get items for the basemap gallery.
	 *
	 * @return The query expression
	 */
	public String getBasemapGalleryGroupQuery() {
		return mBasemapGalleryGroupQuery;
	}

	/**
	 * Gets the Bing Key.
	 *
	 * @return The bing key
	 */
	public String getBingKey() {
		return mBingKey;
	}

	/**
	 * Gets the created time.
	 *
	 * @return The creation time of the portal
	 */
	public Calendar getCreated() {
		return PortalItemUtils.toCalendar(mCreated);
	}

	/**
	 * Gets the portal's culture setting.
	 *
	 * @return The culture setting, ie "en-us"
	 */
	public String getCulture() {
		return mCulture;
	}

	/**
	 * Gets the server version.
	 *
	 * @return The current version, ie "8.0"
	 */
	public String getCurrentVersion() {
		// The version is read from the unknown-JSON map, so it is present only when the JSON had a
		// currentVersion key. Any stored value is turned into text, for example a number 8.0
		// becomes "8.0".
		if (getUnknownJson().containsKey("currentVersion")) {
			return getUnknownJson().get("currentVersion").toString();
		}
		return null;
	}

    public String getCustomBaseUrl() { return mCustomBaseUrl; }

    public Basemap getDefaultBasemap() { return mDefaultBasemap; }

    public Envelope getDefaultExtent() {
        // Any geometry that is not an Envelope, and null, both give null here.
        return (mDefaultExtent instanceof Envelope) ? (Envelope) mDefaultExtent : null;
    }

    public Basemap getDefaultVectorBasemap() { return mDefaultVectorBasemap; }

	/**
	 * Gets the query expression for the developer basemap gallery group.
	 * @return The query expression string
	 */
	public String getDeveloperBasemapGalleryGroupQuery() {
		return mDeveloperBasemapGalleryGroupQuery;
	}

	/**
	 * Gets the featured groups queries.
	 *
	 * @return The collection of query expressions
	 */
	public List<String> getFeaturedGroupsQueries() {
		// Builds one query per featured group from its title, owner and id, joining the parts that
		// are present with AND. A group with none of the three adds an empty string, so the list
		// size always matches the group count.
		List<String> returnVal = new ArrayList<>();
		if (mFeaturedGroups != null) {
			for (PortalGroup group : mFeaturedGroups) {
				String title = group.getTitle();
				String owner = group.getOwner();
				String groupId = group.getGroupId();
				StringBuilder queryExpressionBuilder = new StringBuilder();
				if (StringUtils.isNotEmpty(title)) {
					queryExpressionBuilder.append("title:").append("\"").append(title).append("\"");
				}
				if (StringUtils.isNotEmpty(owner)) {
					if (queryExpressionBuilder.length() > 0) {
						queryExpressionBuilder.append(" AND ");
					}
					queryExpressionBuilder.append("owner:").append("\"").append(owner).append("\"");
                }
                if (StringUtils.isNotEmpty(groupId)) {
                    if (queryExpressionBuilder.length() > 0) {
                        queryExpressionBuilder.append(" AND ");
                    }
                    queryExpressionBuilder.append("id:").append("\"").append(groupId).append("\"");
                }
                returnVal.add(queryExpressionBuilder.toString());
            }
        }
        // The returned list is read-only; a new one is built on every call.
        return Collections.unmodifiableList(returnVal);
    }

    public String getFeaturedItemsGroupQuery() { return mFeaturedItemsGroupQuery; }

    public HelperServices getHelperServices() { return mHelperServices; }

    public int getHomePageFeaturedContentCount() {
        return mHomePageFeaturedContentCount;
    }

    public String getHomePageFeaturedContentGroupQuery() { return mHomePageFeaturedContent; }

    public String getIpCountryCode() {return mIpCntryCode; }

    @Deprecated
	public LicenseInfo getLicenseInfo() {
       // Built lazily from this object's raw JSON the first time it is asked for, then cached. It
       // is transient, so it is rebuilt after deserialization.
       if (mLicenseInfo == null) {
            mLicenseInfo = LicenseInfo.createFromInternal((new CorePortalInfo(toJson())).getLicenseInfo());
        }
        return mLicenseInfo;
    }

	/**
	 * Gets filter by which to get items for the living atlas gallery.
	 *
	 * @return The query expression
	 */
	public String getLivingAtlasGroupQuery() {
		return mLivingAtlasGroupQuery;
	}

	/**
	 * Gets the modified time.
	 *
	 * @return the time the portal was last modified on
	 */
	public Calendar getModified() {
		return PortalItemUtils.toCalendar(mModified);
	}

    public String getOrganizationDescription() { return mDescription; }

    public String getOrganizationId() { return mId; }

    public String getOrganizationName() { return mName; }

    /**
     * Obtain the location within the portal infrastructure that stores the organization thumbnail image.
     *
     * @return A String path to the organization thumbnail image
     */
    public String getOrganizationThumbnailFileName() {
        return mThumbnail;
    }

    public Portal getPortal() { return mPortal; }

    public Portal.Mode getPortalMode(){ return mPortalMode; };

    public String getPortalName() { return mPortalName; }

    /**
     * Obtain the location within the portal infrastructure that stores the portal thumbnail image.
     *
     * @return A String path to the portal thumbnail image
     */
    public String getPortalThumbnailFileName() {
        return mPortalThumbnail;
    }

    /**
     * A non-localized message stating whether a portal is in read only mode.
     *
     * @return A non-localized message stating whether a portal is in read only mode.
     */
    public String getReadOnlyMessage() {
        return mReadOnlyMessage;
    };

    public String getStylesGroupQuery() { return mStylesGroupQuery; }

    public SubscriptionInfo getSubscriptionInfo() { return mSubscriptionInfo; }

    public String getSymbolSetsGroupQuery() { return mSymbolSetsGroupQuery; }

    /**
     * @return Returns a map containing JSON that was unknown to this SDK when the object was deserialized.
     */
    @Override
    public Map<String, Object> getUnknownJson() {
        return mUnknownJson;
    }

    /**
     * @return Returns a map containing JSON that was unsupported by this version of the SDK when
     * the object was deserialized.
     */
    @Override
    public Map<String, Object> getUnsupportedJson() {
        return mUnsupportedJson;
    }

	/**
	 * Gets the portal's server url built from the portal scheme, the url key and the custom base url.
	 *
	 * @return The server url, or null if it cannot be built
	 */
	public String getUrl() {
		String portalUri = mPortal.getUri();
		if (StringUtils.isNotEmpty(portalUri) && StringUtils.isNotEmpty(mCustomBaseUrl)) {
			int schemeEnd = portalUri.indexOf("//");
			// A portal URI without "//" has no scheme to reuse, so null is returned.
			if (schemeEnd >= 0) {
				StringBuilder builder;
				builder = new StringBuilder(portalUri.substring(0, schemeEnd + 2));
				if (StringUtils.isNotEmpty(mUrlKey)) {
					builder.append(mUrlKey);
					builder.append('.');
				}
				builder.append(mCustomBaseUrl).append('/');
				return builder.toString();
			}
		}
		return null;
	}

    /**
     * Portals have the option to add a key that customizes the URL.
     *
     * @return A string representing the customized URL key
     */
    public String getUrlKey() {
        return mUrlKey;
    }

    public String getVectorBasemapGalleryGroupQuery() {return mVectorBasemapGalleryGroupQuery; }

	/**
	 * Gets the portal's security policy.
	 *
	 * @return True if the portal communications should be HTTPS, false otherwise
	 */
	public boolean isAllSsl() {
		return mAllSSL;
	}

	/**
	 * Gets the public search setting.
	 *
	 * @return True if public search is allowed, false otherwise
	 */
	public boolean isCanSearchPublic() {
		return mCanSearchPublic;
	}

	/**
	 * Gets the Bing share setting.
	 *
	 * @return True if Bing may be shared publicly, false otherwise
	 */
	public boolean isCanShareBingPublic() {
		return mCanShareBingPublic;
	}

	/**
	 * Gets the sharing public setting.
	 *
	 * @return True if sharing is allowed, false otherwise
	 */
	public boolean isCanSharePublic() {
		return mCanSharePublic;
	}

	/**
	 * Gets the comments enabled setting.
	 *
	 * @return True if comments are allowed, false otherwise
	 */
	public boolean isCommentsEnabled() {
		return mCommentsEnabled;
	}

    public boolean isPKCESupported() {
        final String version = getCurrentVersion();
        // True only when the version is present and compares at least "8.3" under
        // StringUtils.compareVersions, so a missing version gives false.
        return StringUtils.isNotEmpty(version) && StringUtils.compareVersions(version, "8.3") >= 0;
    };

    public boolean isPortal() {
        return mIsPortal;
    };

    public boolean isReadOnly() { return mIsReadOnly; };

    public boolean isShowHomePageDescription() {
        return mShowHomePageDescription;
    }

    /**
     * Does the portal support oauth.
     * @return true if oauth is supported
     */
    public boolean isSupportsOAuth() {
        return mSupportsOAuth;
    }

    @Override
    public String toJson() {
        return mJson;
    }

    public boolean useVectorBasemaps() {return mUseVectorBasemaps; }
}
