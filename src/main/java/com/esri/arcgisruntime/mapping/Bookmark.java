package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBookmark;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A Bookmark is a named, saved viewpoint.
 */
public final class Bookmark {

  private static final String EXCEPTION_MSG_VIEWPOINT_NULL_ARG = "viewpoint argument must not be null";

  private final CoreBookmark mCoreBookmark;

  private Viewpoint mViewpoint;

  /**
   * Create from native instance.
   *
   * @param coreBookmark native
   */
  private Bookmark(CoreBookmark coreBookmark) {
    mCoreBookmark = coreBookmark;
  }

  /**
   * Instantiates an empty Bookmark.
   */
  public Bookmark() {
    this(new CoreBookmark());
  }

  /**
   * Instantiates a Bookmark with a name and Viewpoint.
   *
   * @param name Bookmark name
   * @param viewpoint Bookmark viewpoint
   */
  public Bookmark(String name, Viewpoint viewpoint) {
    // Validates the viewpoint before the core bookmark is built, so a null viewpoint throws
    // IllegalArgumentException.
    this(new CoreBookmark(name, toCoreViewpoint(viewpoint)));
    // Keeps the caller's Viewpoint so getViewpoint returns the same object without conversion.
    mViewpoint = viewpoint;
  }

  /**
   * Convenience method to get CoreViewpoint.
   *
   * @param viewpoint to use
   * @return CoreViewpoint
   */
  private static CoreViewpoint toCoreViewpoint(Viewpoint viewpoint) {
    if (viewpoint == null) {
      throw new IllegalArgumentException(EXCEPTION_MSG_VIEWPOINT_NULL_ARG);
    }
    return viewpoint.getInternal();
  }

  /**
   * Creates a Bookmark wrapper object as returned from a JNI call.
   *
   * @param coreBookmark returned
   * @return Bookmark object
   */
  public static Bookmark createFromInternal(CoreBookmark coreBookmark) {
    return coreBookmark != null ? new Bookmark(coreBookmark) : null;
  }

  /**
   * Creates a copy of the Bookmark.
   *
   * @return the new Bookmark
   */
  public Bookmark copy() {
    // The copy starts with no cached Viewpoint and converts one from the cloned core object on
    // first use.
    return new Bookmark(mCoreBookmark.clone());
  }

  /**
   * Get native Bookmark.
   *
   * @return native API obj
   */
  public CoreBookmark getInternal() {
    return mCoreBookmark;
  }

  /**
   * Get the name of the Bookmark.
   *
   * @return name of Bookmark
   */
  public String getName() {
    return mCoreBookmark.getName();
  }

  /**
   * Get the Viewpoint for the Bookmark.
   *
   * @return viewpoint of Bookmark
   */
  public Viewpoint getViewpoint() {
    // A cached value set by setViewpoint, including null, is reconverted from the core object only
    // while it is null.
    if (mViewpoint == null) {
      mViewpoint = Viewpoint.createFromInternal(mCoreBookmark.getViewpoint());
    }
    return mViewpoint;
  }

  /**
   * Set the Bookmark name.
   *
   * @param name new name
   */
  public void setName(String name) {
    mCoreBookmark.setName(name);
  }

  /**
   * Set the Bookmark Viewpoint.
   *
   * @param viewpoint new viewpoint
   */
  public void setViewpoint(Viewpoint viewpoint) {
    mViewpoint = viewpoint;
    // Updates the cache first and passes a null viewpoint on to the core object as null.
    mCoreBookmark.setViewpoint(viewpoint != null ? viewpoint.getInternal() : null);
  }
}
