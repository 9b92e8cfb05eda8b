/*
 * Stand-in for the native core's geometry builders (CoreGeometryBuilder's JNI methods) as far as the
 * polyline, polygon and multipoint builders (ShadowCoreMultipartBuilder, ShadowCoreMultipointBuilder) reach them: a builder's kind, spatial
 * reference, flags, emptiness and extent, the geometry it holds (a copy of its parts), a geometry
 * put in its place, and its release; a builder made from a geometry (a point's: its kind and whether its sketch is valid);
 * an envelope builder's extent (ShadowCoreEnvelopeBuilder).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeometryBuilder.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeometryBuilder {

  /** The object behind a polyline, polygon or multipoint builder's handle: the geometry type it builds and its parts. */
  static final class Builder {
    final int geometryType;
    ShadowCoreGeometry.Parts parts;

    Builder(int geometryType, ShadowCoreGeometry.Parts parts) {
      this.geometryType = geometryType;
      this.parts = parts;
    }

    /** The geometry built so far, a copy of the parts. */
    ShadowCoreGeometry.Multipart geometry() {
      ShadowCoreGeometry.Parts copy = new ShadowCoreGeometry.Parts(parts.spatialReference);
      for (ShadowCoreGeometry.Part part : parts.parts) {
        copy.parts.add(part.copy());
      }
      return new ShadowCoreGeometry.Multipart(geometryType, copy);
    }
  }

  static Builder builder(long handle) {
    return RuntimeCore.get(handle, Builder.class);
  }

  /** A new builder of the type holding a copy of the geometry's parts (none for a handle of 0). */
  static long create(int geometryType, long geometry, ShadowCoreSpatialReference.SpatialReference spatialReference) {
    Builder builder = new Builder(geometryType, new ShadowCoreGeometry.Parts(spatialReference));
    if (geometry != 0) {
      builder.parts = new Builder(geometryType, RuntimeCore.get(geometry, ShadowCoreGeometry.Multipart.class).parts).geometry().parts;
    }
    return RuntimeCore.newHandle(builder);
  }

  /** The object behind a point builder's handle (a builder made from a point): the point. */
  static final class PointBuilder {
    final ShadowCorePoint.Point point;

    PointBuilder(ShadowCorePoint.Point point) {
      this.point = point;
    }
  }

  /** A new builder of the geometry: a point's, or one holding a copy of a polyline's, polygon's or multipoint's parts. */
  @Implementation
  protected static long nativeCreateFromGeometry(long geometry) {
    Object shape = RuntimeCore.get(geometry, Object.class);
    if (shape instanceof ShadowCorePoint.Point) {
      return RuntimeCore.newHandle(new PointBuilder((ShadowCorePoint.Point) shape));
    }
    ShadowCoreGeometry.Multipart multipart = (ShadowCoreGeometry.Multipart) shape;
    return create(multipart.type, geometry, multipart.parts.spatialReference);
  }

  /** GeometryBuilderType: MULTIPOINTBUILDER 1, POINTBUILDER 2, POLYGONBUILDER 3, POLYLINEBUILDER 4. */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    if (RuntimeCore.get(handle, Object.class) instanceof PointBuilder) {
      return 2;
    }
    int type = builder(handle).geometryType;
    return type == ShadowCoreGeometry.MULTIPOINT ? 1 : type == ShadowCoreGeometry.POLYGON ? 3 : 4;
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return RuntimeCore.handleOf(builder(handle).parts.spatialReference);
  }

  @Implementation
  protected static boolean nativeGetHasZ(long handle) {
    for (ShadowCorePoint.Point point : ShadowCoreGeometry.pointsOf(builder(handle).geometry())) {
      return point.hasZ;
    }
    return false;
  }

  @Implementation
  protected static boolean nativeGetHasM(long handle) {
    return false;
  }

  @Implementation
  protected static boolean nativeGetHasCurves(long handle) {
    return false;
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return ShadowCoreGeometry.extentOf(builder(handle).geometry()) == null;
  }

  /** A point needs its x and y, a polyline two points in a part, a polygon three. */
  @Implementation
  protected static boolean nativeGetIsSketchValid(long handle) {
    if (RuntimeCore.get(handle, Object.class) instanceof PointBuilder) {
      ShadowCorePoint.Point point = ((PointBuilder) RuntimeCore.get(handle, Object.class)).point;
      return !Double.isNaN(point.x) && !Double.isNaN(point.y);
    }
    Builder builder = builder(handle);
    int needed = builder.geometryType == ShadowCoreGeometry.POLYGON ? 3 : 2;
    for (ShadowCoreGeometry.Part part : builder.parts.parts) {
      if (part.points.size() >= needed) {
        return true;
      }
    }
    return false;
  }

  /** The builder's extent; an envelope builder's is the envelope it built (ShadowCoreEnvelopeBuilder). */
  @Implementation
  protected static long nativeGetExtent(long handle) {
    if (RuntimeCore.get(handle, Object.class) instanceof ShadowCoreEnvelopeBuilder.EnvelopeBuilder) {
      return RuntimeCore.newHandle(RuntimeCore.get(handle, ShadowCoreEnvelopeBuilder.EnvelopeBuilder.class).extent());
    }
    return RuntimeCore.handleOf(ShadowCoreGeometry.extentOf(builder(handle).geometry()));
  }

  @Implementation
  protected static long nativeToGeometry(long handle) {
    return RuntimeCore.newHandle(builder(handle).geometry());
  }

  @Implementation
  protected static void nativeReplaceGeometry(long handle, long geometry) {
    Builder builder = builder(handle);
    builder.parts = new Builder(builder.geometryType, RuntimeCore.get(geometry, ShadowCoreGeometry.Multipart.class).parts).geometry().parts;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
