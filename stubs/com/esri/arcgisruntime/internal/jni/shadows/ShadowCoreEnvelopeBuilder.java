/*
 * Stand-in for the native core's envelope builders (CoreEnvelopeBuilder's JNI methods) as far as a
 * map's full extent (ArcGISMap.mapExtent, which the place search finds coordinates and features in)
 * reaches them: a builder of a spatial reference, empty until envelopes are united into it, each
 * widening it to hold them; its extent is read through the geometry builder stand-in
 * (ShadowCoreGeometryBuilder).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreEnvelopeBuilder.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreEnvelopeBuilder {

  /** The object behind an envelope builder's handle: its spatial reference and the envelope built so far (null while empty). */
  static final class EnvelopeBuilder {
    final ShadowCoreSpatialReference.SpatialReference spatialReference;
    ShadowCoreGeometry.Envelope envelope;

    EnvelopeBuilder(ShadowCoreSpatialReference.SpatialReference spatialReference) {
      this.spatialReference = spatialReference;
    }

    /** The envelope built; an empty one (no corners) while nothing was united into it. */
    ShadowCoreGeometry.Envelope extent() {
      return envelope != null ? envelope : new ShadowCoreGeometry.Envelope(Double.NaN, Double.NaN, Double.NaN, Double.NaN, spatialReference);
    }
  }

  @Implementation
  protected static long nativeCreateFromSpatialReference(long spatialReference) {
    return RuntimeCore.newHandle(new EnvelopeBuilder(spatialReference != 0
        ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null));
  }

  /** The envelope (in the builder's spatial reference, as the caller projected it) united with the one built so far. */
  @Implementation
  protected static void nativeUnionWithEnvelope(long handle, long envelope) {
    EnvelopeBuilder builder = RuntimeCore.get(handle, EnvelopeBuilder.class);
    ShadowCoreGeometry.Envelope other = RuntimeCore.get(envelope, ShadowCoreGeometry.Envelope.class);
    ShadowCoreGeometry.Envelope built = builder.envelope;
    builder.envelope = built == null ? new ShadowCoreGeometry.Envelope(other.xmin, other.ymin, other.xmax, other.ymax, builder.spatialReference)
        : new ShadowCoreGeometry.Envelope(Math.min(built.xmin, other.xmin), Math.min(built.ymin, other.ymin),
            Math.max(built.xmax, other.xmax), Math.max(built.ymax, other.ymax), builder.spatialReference);
  }
}
