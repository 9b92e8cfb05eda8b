package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Represents a collection of points.
 * <p>
 * A New instance of this type can be created with a collection of points merged from geometry parts, or directly from a
 * collection of points. Add, remove, and clear methods as well as getters and setters are exposed for maintaining a
 * collection of {@link Point}s.
 */
public final class PointCollection extends AbstractList<Point> {

  /**
   * The only storage for points. AbstractList behaviour goes through get, size, add, set and
   * remove, which all delegate here.
   */
  private final CoreMutablePointCollection mCoreMutablePointCollection;
  /**
   * Filled lazily by getSpatialReference; no constructor sets it.
   */
  private SpatialReference mSpatialReference;

  /**
   * Constructor for {@code PointCollection} with the specified {@link SpatialReference} for the points to be added.
   *
   * @param spatialReference the spatial reference.
   */
  public PointCollection(SpatialReference spatialReference) {
    this(new CoreMutablePointCollection(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Creates a point collection from the given points, using the spatial reference of the first point.
   *
   * @param points a list of points that the {@code PointCollection} will contain.
   */
  public PointCollection(Iterable<Point> points) {
    this(points, null);
  }

  /**
   * Creates a point collection from the given points, using the specified spatial reference, or the spatial reference
   * of the first point if none is specified.
   *
   * @param points          the input points.
   * @param spatialReference the spatial reference of the collection.
   */
  public PointCollection(Iterable<Point> points, SpatialReference spatialReference) {
    // The spatial reference is resolved before any point is added. A plain Iterable is iterated
    // twice, once here for its first point and once in the loop below, so it must support repeated
    // iteration.
    this(resolveSpatialReference(points, spatialReference));
    if (points != null) {
      // Point and immutable point collections are copied core-to-core in one call instead of
      // wrapping each point.
      if (points instanceof PointCollection) {
        mCoreMutablePointCollection.addPoints(((PointCollection) points).getInternal());
      } else if (points instanceof ImmutablePointCollection) {
        mCoreMutablePointCollection.addPointsFromImmutable(((ImmutablePointCollection) points).getInternal());
      } else {
        // Use Java list operations
        for (Point point : points) {
          // A null element throws a NullPointerException here, and the points added before it stay
          // in the collection.
          add(point);
        }
      }
    }
  }

  /**
   * Creates a new point collection from the points of a part.
   * <p>
   * The spatial reference of the first point of the {@link Part} is used as the spatial reference of the new instance.
   *
   * @param part a part.
   */
  public PointCollection(Part part) {
    // A null part gives a null Iterable, which yields an empty collection with no spatial
    // reference.
    this(part != null ? part.getPoints() : null);
  }

  /**
   * Creates a new point collection from the points of a part, using the specified spatial reference.
   *
   * @param part          a part.
   * @param spatialReference the spatial reference of the collection.
   */
  public PointCollection(Part part, SpatialReference spatialReference) {
    this(part != null ? part.getPoints() : null, spatialReference);
  }

  /**
   * Wraps the given core collection directly without copying, so changes through either side are
   * seen by both.
   */
  private PointCollection(CoreMutablePointCollection coreMutablePointCollection) {
    mCoreMutablePointCollection = coreMutablePointCollection;
  }

  /**
   * Creates a {@code PointCollection} instance from the specified internal {@link CoreMutablePointCollection}.
   *
   * @param corePointCollection the internal point collection.
   * @return the point collection, or null if corePointCollection is null
   */
  public static PointCollection createFromInternal(CoreMutablePointCollection corePointCollection) {
    return corePointCollection != null ? new PointCollection(corePointCollection) : null;
  }

  /**
   * Takes the spatial reference as reported by the spatialReference parameter, if defined, or by the first point in the
   * Iterable parameter, or returns null.
   *
   * @param points  to search through
   * @param spatialReference (if non-null) to return
   * @return the referenced spatialReference
   */
  public static SpatialReference resolveSpatialReference(Iterable<Point> points, SpatialReference spatialReference) {
    // An explicit spatial reference wins. Otherwise the first point's is used, and null or empty
    // input gives null.
    if (spatialReference == null && points != null) {

      Iterator<Point> pointsItr = points.iterator();
      if (pointsItr != null && pointsItr.hasNext()) {
        spatialReference = pointsItr.next().getSpatialReference();
      }
    }
    return spatialReference;
  }

  /**
   * Adds a point to the collection.
   *
   * @param point a point to be added.
   */
  @Override
  public boolean add(Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    // The core returns the index of the new point, so any index of 0 or above counts as added.
    return mCoreMutablePointCollection.addPoint(point.getInternal()) > -1;
  }

  /**
   * Adds a point to the collection specifying the x and y values.
   *
   * @param x x axis value for point to add.
   * @param y y axis value for point to add.
   * @return true if added
   */
  public boolean add(double x, double y) {
    return mCoreMutablePointCollection.addPointXY(x, y) > -1;
  }

  /**
   * Adds a point to the collection specifying the x, y and z values.
   *
   * @param x x axis value for point to add.
   * @param y y axis value for point to add.
   * @param z z axis value for point to add.
   * @return true if added
   */
  public boolean add(double x, double y, double z) {
    return mCoreMutablePointCollection.addPointXYZ(x, y, z) > -1;
  }

  /**
   * Adds a new point to the collection.
   * If the new index is equal to the value returned by {@link #size() size}, the
   * element is added to the end of this collection.
   *
   * @param index of the new point.
   * @param point a point to be added.
   */
  @Override
  public void add(int index, Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    // index == size() is allowed and appends, whereas get and set require index < size().
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    mCoreMutablePointCollection.insertPoint(index, point.getInternal());
  }

  /**
   * Inserts a new point to the collection specifying the x and y values.
   * If the new index is equal to the value returned by {@link #size() size}, the
   * element is added to the end of this collection.
   *
   * @param index of the new point to be added.
   * @param x     axis value to be added to the new point.
   * @param y     axis value to be added to the new point.
   */
  public void add(int index, double x, double y) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    mCoreMutablePointCollection.insertPointXY(index, x, y);
  }


  /**
   * Inserts a new point to the collection specifying the x, y and z values.
   * If the new index is equal to the value returned by {@link #size() size}, the
   * element is added to the end of this collection.
   *
   * @param index of the new point to be added.
   * @param x     axis value to be added to the new point.
   * @param y     axis value to be added to the new point.
   * @param z     axis value to be added to the new point.
   */
  public void add(int index, double x, double y, double z) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    mCoreMutablePointCollection.insertPointXYZ(index, x, y, z);
  }


  /**
   * Removes all points from the collection.
   */
  @Override
  public void clear() {
    mCoreMutablePointCollection.removeAll();
  }

  /**
   * Gets the point at a specified index in the collection.
   *
   * @param index of a specified point.
   */
  @Override
  public Point get(int index) {

    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    // Each call returns a new Point wrapper, so two calls for the same index are equal but not
    // identical.
    return Point.createFromInternal(mCoreMutablePointCollection.getPoint(index));
  }

  /**
   * Returns the internal representation of this PointCollection.
   *
   * @return the internal representation
   */
  public CoreMutablePointCollection getInternal() {
    return mCoreMutablePointCollection;
  }

  /**
   * Returns the spatial reference for the point collection.
   */
  public SpatialReference getSpatialReference() {

    // create a spatial reference instance the first time it's required
    if (mSpatialReference == null) {
      // If the core has no spatial reference and this stays null, the core is asked again on the
      // next call.
      mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePointCollection.getSpatialReference());
    }
    return mSpatialReference;
  }

  @Override
  public int indexOf(Object obj) {
    if (obj == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "object"));
    }
    // A non-Point argument throws a ClassCastException. The core returns a long, which is narrowed
    // to int.
    return (int) mCoreMutablePointCollection.indexOf(((Point) obj).getInternal());
  }

  @Override
  public boolean isEmpty() {
    return mCoreMutablePointCollection.isEmpty();
  }

  /**
   * Removes a point from the collection at a specified index.
   *
   * @param index of a specified point to be removed.
   * @return removed point.
   */
  @Override
  public Point remove(int index) {

    // get the point so that it can be returned, before removing it
    Point point = get(index);

    // get has already checked the index, so an out-of-range index throws before anything is
    // removed.
    mCoreMutablePointCollection.removePoint(index);

    return point;
  }

  /**
   * Sets a point at a specified index in the collection.
   *
   * @param index of a specified point to be set.
   * @param point a point to be set to the collection.
   * @return An Point object that is the previous object.
   */
  @Override
  public Point set(int index, Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }

    // get the current point so that it can be returned, before updating it
    Point previousPoint = get(index);
    // get has already checked the index, so an out-of-range index throws before the core point is
    // replaced.
    mCoreMutablePointCollection.setPoint(index, point.getInternal());

    return previousPoint;
  }

  /**
   * Updates the collection by specifying an index and x,y values.
   *
   * @param index of the x and y values to be updated.
   * @param x     x axis value to be used in an update.
   * @param y     y axis value to be used in an update.
   */
  public Point set(int index, double x, double y) {
    // The replacement is a 2D point with no spatial reference and no z or m.
    return set(index, new Point(x, y));
  }

  @Override
  public int size() {
    // The core size is a long and is narrowed to int.
    return (int) mCoreMutablePointCollection.getSize();
  }

}
