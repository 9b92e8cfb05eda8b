/*
 * Stand-in for the native core's vector tile source infos (CoreVectorTileSourceInfo's JNI methods):
 * a vector tile service's description as its JSON gives it (ShadowCoreArcGISVectorTiledLayer reads
 * it): its URL, name, the tiling scheme's origin, levels of detail (ShadowCoreLevelOfDetail) and
 * spatial reference, and the most tiles it exports.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreVectorTileSourceInfo;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreVectorTileSourceInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreVectorTileSourceInfo {

  /** The object behind a source info's handle. */
  static final class SourceInfo {
    final String uri;
    final String name;
    final int wkid;
    final ShadowCorePoint.Point origin;
    final ShadowCoreVector.Vector levels = new ShadowCoreVector.Vector(ElementType.LEVELOFDETAIL.getValue());
    final int maxExportTilesCount;

    SourceInfo(String uri, JSONObject service) throws JSONException {
      this.uri = uri;
      this.name = service.optString("name");
      JSONObject tileInfo = service.getJSONObject("tileInfo");
      this.wkid = tileInfo.getJSONObject("spatialReference").getInt("wkid");
      JSONObject origin = tileInfo.getJSONObject("origin");
      this.origin = ShadowCorePoint.xy(origin.getDouble("x"), origin.getDouble("y"), new ShadowCoreSpatialReference.SpatialReference(wkid));
      JSONArray lods = tileInfo.getJSONArray("lods");
      for (int i = 0; i < lods.length(); i++) {
        JSONObject lod = lods.getJSONObject(i);
        levels.elements.add(new ShadowCoreElement.Element(ElementType.LEVELOFDETAIL,
            new ShadowCoreLevelOfDetail.LevelOfDetail(lod.getInt("level"), lod.getDouble("resolution"), lod.getDouble("scale"))));
      }
      this.maxExportTilesCount = service.optInt("maxExportTilesCount", 10000);
    }
  }

  private static SourceInfo info(long handle) {
    return RuntimeCore.get(handle, SourceInfo.class);
  }

  @Implementation
  protected static byte[] nativeGetURI(long address) {
    return info(address).uri.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static byte[] nativeGetName(long address) {
    return info(address).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeGetOrigin(long address) {
    return RuntimeCore.newHandle(info(address).origin);
  }

  @Implementation
  protected static long nativeGetSpatialReference(long address) {
    return ShadowCoreSpatialReference.nativeCreate(info(address).wkid);
  }

  @Implementation
  protected static long nativeGetLevelsOfDetail(long address) {
    return RuntimeCore.newHandle(info(address).levels);
  }

  @Implementation
  protected static int nativeGetMaxExportTilesCount(long address) {
    return info(address).maxExportTilesCount;
  }

  @Implementation
  public static void nativeDestroy(long paramAddress) {
    RuntimeCore.destroy(paramAddress);
  }
}
